/*
 * Shows the pre-reading items for one scheduled course inside the drawer layout and opens the
 * chosen item's content list. onCreate inflates the layout and calls init, which reads ids from
 * the launching intent, queries DBHandler into preReadingList and turns each row into a
 * PreReadModel for PreReadingAdapter. The adapter reports taps as an index into its full list, and
 * the click handler reads that same index from preReadingList, so both lists must be built in the
 * same order. Typing in the search box refilters the adapter, and the back key reports pageCode to
 * BackPressed before the activity finishes.
 */
package com.rsa.digitalguru.PreReading;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.BackPressed;
import com.rsa.digitalguru.ContentsListActivity;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PreReading extends DrawerActivity {

    RecyclerView recyclerView;
    Context context;
    DBHandler dbHandler;
    SharedPreferences sharedPreferences;
    PreReadingAdapter adapter;
    List<PreReadModel> preReadModels;
    /**
     * Raw database rows; the click handler indexes it with positions taken from the adapter's
     * unfiltered copy of preReadModels.
     */
    ArrayList<PreReadingArraylist> preReadingList;
    /**
     * Ids are held as strings built from intent ints and parsed back with Integer.parseInt when
     * forwarded.
     */
    String userId,dmode,scheduleCourseTitle,scheduleCourseId,courseId;
    EditText searchEditText;
    TextView emptyText;
    Notify_sql notifySql;
    String notificationCount;

    String previousScreenId,previousScreenIds ="";
    String[] previousScreenArray = new String[100];
    /**
     * Starts as this screen's own code; init prefixes the incoming trail, so "MA" from the caller
     * becomes "MA,PRM", which is forwarded on each click.
     */
    String currentScreenId = "PRM";
    BackPressed backPressed;
    //PAGE_ID
    String pageCode = "4";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inflate the layout from subclass into frame layout of base ativity
        getLayoutInflater().inflate(R.layout.activity_pre_reading, contentFrame);
        /*
         ** highlights the menu item when the activity is recreated
        */
        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);

        context = this;

        notifySql = new Notify_sql(this);
        backPressed = new BackPressed(context);
        // Read once here; the count is not refreshed while this screen stays open.
        notificationCount = notifySql.getCount();
        init();
        // Records this screen's name under "page_name" in shared preferences.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "PreReading");

    }
    private void init() {

        searchEditText = findViewById(R.id.search_list_view);
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.rel_my_search);


        // Expects extras on the intent; getInt gives 0 for a missing key, so an absent user_id
        // becomes "0" rather than failing.
        Intent intent = getIntent();
        userId = String.valueOf(intent.getExtras().getInt("user_id"));
        dmode = String.valueOf(intent.getExtras().getInt("dmode"));
        scheduleCourseId = String.valueOf(intent.getExtras().getInt("sechedule_course_id"));
        courseId = String.valueOf(intent.getExtras().getInt("course_id"));
        // May be null if the extra is absent; it becomes the action bar title and is forwarded on
        // click.
        scheduleCourseTitle = intent.getExtras().getString("schedule_course_title");

        previousScreenId = intent.getExtras().getString("current_screen_id");
        // Appends this screen's code to the trail received from the caller.
        currentScreenId = previousScreenId +","+ currentScreenId;
        String screenLog = "Pro::- CourseSessionListActivity previous_screen_id: ** "+previousScreenId+" and current_screen_id:"+currentScreenId;
        String courseIdLog = "Pro::- CourseSessionListActivity schedule_course_id: ** "+scheduleCourseId;
        String courseTitleLog = "Pro::- CourseSessionListActivity schedule_course_title: ** "+scheduleCourseTitle;
        previousScreenArray = previousScreenId.split(",");
        previousScreenArray = new String[previousScreenArray.length];
        previousScreenId = "";
        previousScreenIds = "";
        for (int i = 0; i<= previousScreenArray.length-1;i++){
            if(i==0||i<previousScreenArray.length-1){
                previousScreenArray[i] = previousScreenArray[i]+",";
                previousScreenIds = previousScreenIds+previousScreenArray[i];
            }else if (i==previousScreenArray.length-1){
                previousScreenIds = previousScreenIds.substring(0,previousScreenIds.length()-1);
                previousScreenId = previousScreenArray[i];
            }
        }
        String splitLog = "Pro::- prereading splitted previous_screen_id:"+previousScreenId+" and  pre_previous_screen_id:"+previousScreenIds+" and current_screen_id:"+currentScreenId;
        String intentLog = "Pro::- prereading intent user_id:"+userId+" \n  dmode:"+dmode+" \n schedule_course_id:"+scheduleCourseId+" \n course_id:"+courseId+" \n schedule_course_title:"+scheduleCourseTitle+" \n previous_screen_id:"+previousScreenId;
        // Views and dbHandler are set before getPreReaddata runs, since it toggles these views and
        // queries the database.
        recyclerView = (RecyclerView)findViewById(R.id.preread_rv);
        emptyText = (TextView)findViewById(R.id.text) ;

        new LinearLayoutManager(this);
        context = this;
        dbHandler = new DBHandler(getApplicationContext());
        sharedPreferences = getSharedPreferences("loginData",0);
        sharedPreferences.edit();
        // Each getPreReaddata call re-queries the database and replaces both preReadingList and
        // preReadModels, so this line can run the query up to three times; the lists from the last
        // call are the ones the adapter and the click handler share.
        if (getPreReaddata()!=null && getPreReaddata().size()>0){
            preReadModels=getPreReaddata();

            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

            // The adapter keeps preReadModels as its visible list and copies it as the full list;
            // the position passed to this listener is an index into that full copy.
            adapter = new PreReadingAdapter(context, preReadModels, new RecyclerViewClickListener() {
                @Override
                public void onRecycleViewClick(View v, int position) {

                    String session = "Session"+position;
                    Intent intent1 = new Intent(PreReading.this,ContentsListActivity.class);
                    intent1.putExtra("dmode",Integer.parseInt(dmode));
                    intent1.putExtra("user_id",Integer.parseInt(userId));
                    // Per-row ids come from the database row, while dmode, user id and title come
                    // from this screen's intent; the outgoing key is spelled schedule_course_id,
                    // unlike the incoming sechedule_course_id, so each side must match its own
                    // reader.
                    intent1.putExtra("schedule_course_id",preReadingList.get(position).getSechedule_course_id());
                    intent1.putExtra("schedule_course_title",scheduleCourseTitle);
                    intent1.putExtra("course_id",preReadingList.get(position).getCourse_id());
                    intent1.putExtra("session_id",0);
                    intent1.putExtra("session_pro_id",0);
                    intent1.putExtra("subject_id",preReadingList.get(position).getSubject_id());
                    intent1.putExtra("pre_read_title",preReadingList.get(position).getPre_read_title());
                    intent1.putExtra("quiz_time",0);
                    intent1.putExtra("course_end_time","9999-99-99 99:99:99");
                    // The row's max_attempts travels under the "max_attempt" key.
                    intent1.putExtra("max_attempt",preReadingList.get(position).getMax_attempts());
                    intent1.putExtra("pre_reading",1);
                    intent1.putExtra("score_enable",1);
                    intent1.putExtra("current_screen_id",currentScreenId);

                    // This screen stays on the back stack under the opened list.
                    startActivity(intent1);


                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            recyclerView.setAdapter(adapter);

            if(preReadModels.size() > 0)
            {
                // Registered only when rows exist, so an empty screen has no live search.
                searchEditText.addTextChangedListener(new TextWatcher() {

                    public void afterTextChanged(Editable s)
                    {
                        // Runs after every edit; an empty query restores the full list inside the
                        // adapter's filter.
                        String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                        adapter.filter(text);
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after)
                    {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count)
                    {

                    }
                });
            }

        }


    }

    /**
     * Builds the display list from a fresh query: with rows it shows the list and hides the empty
     * message, otherwise the reverse, and it returns an empty list rather than null when nothing
     * is found.
     */
    private List<PreReadModel> getPreReaddata() {
        preReadModels = new ArrayList<>();

        preReadingList = dbHandler.getPreReadingdata(userId,dmode,scheduleCourseId,courseId);
        if (preReadingList.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.INVISIBLE);
            String size=""+preReadingList.size();
            for (PreReadingArraylist p:preReadingList){
                // Every row gets the same icon; only the title comes from the database row.
                preReadModels.add(new PreReadModel(R.drawable.manual,p.getPre_read_title()));

            }
        }else {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);

        }
        return preReadModels;
    }

    private void initToolbars() {

        final Toolbar toolbar = findViewById(R.id.toolbar_bottom);

        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        int itemId = item.getItemId();
                        if (itemId == R.id.action_save) {
                            Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        } else if (itemId == R.id.action_back) {

                            Intent intent = new Intent(PreReading.this,MainActivity.class);
                            startActivity(intent);

                        } else if (itemId == R.id.action_news) {
                            Intent intent1 = new Intent(PreReading.this, Notify.class);

                            startActivity(intent1);
                        }


                        return true;
                    }
                });
        // Inflate a menu to be displayed in the toolbar
        toolbar.inflateMenu(R.menu.main);

        MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_news);
        MenuItemCompat.setActionView(menuItem, R.layout.counter_menuitem_layout);
        View view = MenuItemCompat.getActionView(menuItem);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(PreReading.this, Notify.class);
                startActivity(intent1);
            }
        });
        String str = "123c "+notificationCount;
        final TextView counterTextView = (TextView) view
                .findViewById(R.id.count);
        String countStr = notificationCount;
        if (countStr != null) {
            if (countStr.equals("0")) {
                counterTextView.setVisibility(View.GONE);
            } else {
                counterTextView.setText(notificationCount);
            }
            if (Integer.parseInt(notificationCount) > 9) {
                counterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }

        }


    }

    @Override
    public void menu_title() {

        // Uses the schedule_course_title extra read in init.
        getSupportActionBar().setTitle(scheduleCourseTitle);
    }

    @Override
    public void onBackPressed() {

        // Every argument after pageCode and dmode is the string "1"; dmode parses cleanly because
        // init built it from an int.
        backPressed.backPressed( pageCode,  Integer.parseInt(dmode), ""+1, ""+1,  ""+1,  ""+1,  ""+1,  ""+1
                , ""+1,  ""+1,  ""+1,  ""+1,  ""+1,  ""+1,  ""+1,  ""+1,  ""+1,  ""+1,  ""+1,  ""+1
                , ""+1,  ""+1,  ""+1);
        // Finishing right after the report closes this screen in place of the default back
        // handling.
        finish();
    }
}

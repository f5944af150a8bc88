/*
 * Lists the participants of one scheduled course and lets the user filter them by name or open
 * one. It reads the rows from the local database, using the user, mode and schedule ids taken from
 * the launching intent. onCreate builds the shared helpers and then runs init, which parses the
 * screen-id trail, loads rows through getParticipantdata, and wires ParticipantAdapter to the same
 * participantModels list that the search box filters. A row tap starts SessionSubjectsListActivity
 * with the extended trail, and Back hands the earlier trail to BackPressed; both paths finish this
 * activity.
 */
package com.rsa.digitalguru.Participant;

import android.app.ProgressDialog;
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
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Participant extends DrawerActivity {
    RecyclerView participantRecyclerView;
    TextView emptyView;
    Context context;
    DBHandler dbHandler;
    /**
     * Raw database rows, replaced on every getParticipantdata call.
     */
    ArrayList<ParticipantArraylist> participantArrayList;
    /**
     * The list handed to the adapter; the adapter's filter clears and refills this same object, so
     * it holds the rows currently on screen.
     */
    List<ParticipantModel> participantModels;
    ParticipantAdapter participantAdapter;

    String userId, dmode, scheduleCourseTitle, scheduleCourseId, courseId,notificationCount;

    SharedPreferences loginPreferences;

    //For search
    EditText searchEditText;

    //Backpress
    String preScreenIds = "", currentScreenId = "6", defaultScreenId = "5", previousScreenId;
    BackPressed backPressed;

    //Progress dialog
    ProgressDialog progressDialog;

    //Notification
    Notify_sql notifySql;


    /**
     * init must run after the layout is inflated into contentFrame, because it looks its views up
     * there. progressDialog is built after init, which works because the dialog is only shown
     * later, from a row tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_participant, contentFrame);

        drawerList.setItemChecked(selectedGroup, true);


        context = Participant.this;

        notifySql = new Notify_sql(this);
        backPressed = new BackPressed(context);
        // Read once here; initToolbars shows this value as the badge.
        notificationCount = notifySql.getCount();

        init();

        progressDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);


        // Remember the current page for pending alarms
        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Participant");



    }

    /**
     * Precondition: the intent carries extras, including a non-null current_screen_id string,
     * which is dereferenced below; missing int extras read as 0 through getInt.
     */
    private void init(){
        //Search
        searchEditText = findViewById(R.id.search_list_view);

        RelativeLayout search_layout = findViewById(R.id.rel_my_search);

        Intent intent = getIntent();

        dmode = String.valueOf(intent.getExtras().getInt("dmode"));
        scheduleCourseId = String.valueOf(intent.getExtras().getInt("schedule_course_id"));
        courseId = String.valueOf(intent.getExtras().getInt("course_id"));
        userId = String.valueOf(intent.getExtras().getInt("user_id"));
        scheduleCourseTitle = intent.getExtras().getString("schedule_course_title");
        String crtPang = "dmode"+userId+"--"+dmode+"--";
        previousScreenId = intent.getExtras().getString("current_screen_id");

        // Appends this screen's id to the trail from the caller, e.g. previous "1,5" gives
        // "1,5,6"; this value is forwarded on a row tap.
        currentScreenId = previousScreenId + "," + currentScreenId;

        String screenInfo = "Pro::- SessionSubjectsListActivity previous_screen_id: ** " + previousScreenId
                + " and current_screen_id:" + currentScreenId;
        String intentInfo = " Pro::- SessionSubjectsListActivity intent values dmode: " + dmode
                + ", course_id: " + courseId
                + ", schedule_course_id: ** " + scheduleCourseId + " and schedule_course_title:" + scheduleCourseTitle+" userid"+userId;

        previousScreenId.split(",");
        // Splits the received trail into its last id (previousScreenId) and everything before it
        // (preScreenIds). Id "5" skips the split, and "1" leaves total_count at 0 so the loop does
        // not run; both keep preScreenIds empty.
        if (!previousScreenId.equals("5")) {
            String test[] = new String[100];
            int total_count = 0;
            if (!previousScreenId.equals("1")) {
                test = previousScreenId.split(",");
                total_count = test.length;
            } else {
                test[0] = previousScreenId;
            }

            preScreenIds = "";

            // Trace for "1,4,7": i=0 gives "1,", i=1 gives "1,4,", and i=2 trims the trailing
            // comma to "1,4" and sets previousScreenId to "7". With a single id such as "3", only
            // the i==0 branch runs, so preScreenIds ends as "3," and previousScreenId stays "3".
            for (int i = 0; i <= total_count - 1; i++) {

                if (i != 0) {
                    previousScreenId = "";
                }

                if (i == 0 || (i > 0 && i < total_count - 1)) {
                    test[i] = test[i] + ",";
                    preScreenIds = preScreenIds + test[i];
                } else if (i == total_count - 1) {
                    preScreenIds = preScreenIds.substring(0, preScreenIds.length() - 1);
                    previousScreenId = test[i];

                }
            }

            String splitInfo = "Pro::- Participant splitted previous_screen_id:" + previousScreenId + " and " +
                    " pre_previous_screen_id:" + preScreenIds + " and current_screen_id:" + currentScreenId + "";
        }



        String splitInfo = "Pro::- participant splitted previous_screen_id:" + previousScreenId + " and " +
                " pre_previous_screen_id:" + preScreenIds + " and current_screen_id:" + currentScreenId + "";


        // These views and dbHandler must exist before getParticipantdata runs, since it toggles
        // both views' visibility and queries through dbHandler.
        participantRecyclerView = (RecyclerView) findViewById(R.id.participant_rv);
        emptyView = findViewById(R.id.text);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        context = Participant.this;
        dbHandler = new DBHandler(getApplicationContext());

        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        SharedPreferences.Editor loginEditor = loginPreferences.edit();

        // Each getParticipantdata call re-queries and replaces participantModels; the list
        // assigned on the next line is the one shared with the adapter. With no rows nothing is
        // wired: the empty view stays visible and the search box gets no listener.
        if (getParticipantdata() != null && getParticipantdata().size() > 0) {
            participantModels = getParticipantdata();

            participantRecyclerView.setHasFixedSize(true);
            participantRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // On each tap, shows the progress dialog and forwards the user, the mode and the
            // chosen participant's ids to the subjects screen, then finishes this activity.
            participantAdapter = new ParticipantAdapter(context, participantModels, new RecyclerViewClickListener() {
                @Override
                public void onRecycleViewClick(View view, int position) {
                    progressDialog.show();
                    String position1 = "Session"+position;
                    // The adapter filters participantModels in place, so the position refers to it
                    ParticipantModel participant = participantModels.get(position);
                    Intent intent = new Intent(Participant.this, SessionSubjectsListActivity.class);
                    intent.putExtra("user_id", Integer.parseInt(userId));
                    intent.putExtra("dmode", Integer.parseInt(dmode));
                    intent.putExtra("participant_id", participant.getParticipant_id());
                    intent.putExtra("participant_name", participant.getParticipant_name());
                    intent.putExtra("schedule_course_id", participant.getSchedule_course_id());
                    intent.putExtra("schedule_course_title", scheduleCourseTitle);
                    intent.putExtra("course_id", participant.getCourse_id());
                    intent.putExtra("session_id", 0);
                    intent.putExtra("property_id", 0);
                    intent.putExtra("pre_reading", 0);
                    intent.putExtra("enable_nextscreen_sequence", 0);
                    // currentScreenId ends with this screen's id, so the next screen receives the
                    // full trail including this one.
                    intent.putExtra("current_screen_id", currentScreenId);
                    startActivity(intent);
                    finish();


                }
            });
            participantRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false)); // set LayoutManager to RecyclerView
            participantRecyclerView.setAdapter(participantAdapter);

            if (participantModels.size() > 0) {
                searchEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Lowercased with the default locale; the adapter lowercases again, and an
                        // empty box restores the full list.
                        String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                        participantAdapter.filter(text);
                    }
                });
            }
        }
    }

    /**
     * Queries rows for userId, dmode and scheduleCourseId and shows either the list or the empty
     * view, depending on whether any rows came back. Each row is mapped through the five-argument
     * ParticipantModel constructor, so image stays 0. Never returns null: with no rows it returns
     * the fresh empty list.
     */
    private List<ParticipantModel> getParticipantdata() {
        String participant_number="";

        participantModels = new ArrayList<>();
        participantArrayList = dbHandler.getParticipantdata(userId, dmode, scheduleCourseId);

        if (participantArrayList.size() > 0) {
            participantRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            participant_number= participantArrayList.size() + "";


            for (ParticipantArraylist pa : participantArrayList) {
                participantModels.add(new ParticipantModel(
                        pa.getParticipant_id(),
                        pa.getParticipant_name(),
                        pa.getDmode_id(),
                        pa.getSchedule_course_id(),
                        pa.getCourse_id()));
            }
        }else {
            participantRecyclerView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
        return participantModels;
    }

        /**
         * The save item only shows a toast, the news item opens Notify, and the back item starts
         * MainActivity; every click returns true, marking it handled.
         */
        private void initToolbars() {

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_bottom);
        myToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(),"refresh the page ",Toast.LENGTH_LONG).show();
                        break;
                    case R.id.action_news:
                        Intent intent=new Intent(Participant.this,Notify.class);
                        startActivity(intent);
                        break;
                    case R.id.action_back:
                        startActivity(new Intent(Participant.this, MainActivity.class));
                        break;
                }

                return true;
            }
        });
        myToolbar.inflateMenu(R.menu.main);
        //update the badge value
        android.view.MenuItem itemCart = myToolbar.getMenu().findItem(R.id.action_news);
        // With a custom action view, taps land on that view instead of the menu item, so it gets
        // its own listener to open Notify.
        MenuItemCompat.setActionView(itemCart, R.layout.counter_menuitem_layout);
        View view = MenuItemCompat.getActionView(itemCart);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Participant.this, Notify.class);
                startActivity(intent);
            }
        });
        String countInfo = "123c "+notificationCount;
        TextView notifCount = view.findViewById(R.id.count);

        // "0" hides the counter and any other value is shown; counts above 9, e.g. "12", drop to
        // 10sp text. The count must be a decimal integer string, since it is parsed.
        if (notificationCount != null) {
            if (notificationCount.equals("0"))
                notifCount.setVisibility(View.GONE);
            else
                notifCount.setText(notificationCount);

            int getCount=Integer.parseInt(notificationCount);
            if(getCount >9){
                notifCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            }
        }

    }
    /**
     * Sets the action bar title to the course title read from the intent in init; before init
     * runs, that title is null.
     */
    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(scheduleCourseTitle);
    }

    /**
     * Hands the default screen id "5", the mode, the trail before the previous screen and the
     * course ids to BackPressed, then finishes this activity. dmode must parse as an int.
     */
    @Override
    public void onBackPressed() {
        backPressed.backPressed(defaultScreenId, Integer.parseInt(dmode), "1",
                preScreenIds, scheduleCourseId, scheduleCourseTitle, courseId, "1",
                "1", "1", "1", "1", "1", "1", "1", "1",
                "1", "1", "1", "1", "1", "1", "1");
        finish();
    }
}

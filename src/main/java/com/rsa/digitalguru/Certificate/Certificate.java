/*
 * Shows a searchable list of course certificates for the user id passed in the launching intent,
 * and opens a detail screen for a tapped row. onCreate reads the submenu title and the
 * notification count, then init loads rows through getPreReaddata, which fills two lists in the
 * same order: certificateList holds the database rows and models holds the display rows. The
 * adapter shares the models list, so its search filter changes that list in place. Clicks report
 * an index into the full, unfiltered list, which picks the certificateList row whose fields go to
 * Certificate_View as extras.
 */
package com.rsa.digitalguru.Certificate;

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
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Certificate extends DrawerActivity {

    RecyclerView recyclerView;
    TextView emptyView;


    /**
     * Display rows built by getPreReaddata; the adapter keeps this same list object as its items,
     * so after a search it holds only the matching rows.
     */
    List<CertificateModel> models;
    /**
     * Database rows in the order getCertificatedata returns them; index i here matches index i of
     * the unfiltered models list.
     */
    ArrayList<CertificateArraylist> certificateList;
    CertificateAdapter adapter;
    /**
     * Read from a string extra, so a caller must put "user_id" as a String; a missing or
     * non-numeric value throws when init parses it.
     */
    int userId;
    EditText searchEditText;
    Context context5;
    DBHandler dbHandler5;
    SharedPreferences robiPrefs,loginPrefs;
    String notificationCount2;
    Notify_sql notifySql2;
    String submenuTitle;


    /**
     * Queries the database again on every call and replaces both models and certificateList with
     * fresh lists. It shows the list when there is at least one row and the empty text otherwise.
     * With 3 rows it returns 3 models, each using the manual drawable and that row's schedule
     * course title; with no rows it returns an empty list, never null.
     */
    private List<CertificateModel> getPreReaddata() {
        models = new ArrayList<>();
        certificateList = dbHandler5.getCertificatedata(userId);
        String crtcount="";
        if (certificateList.size()> 0) {

            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            crtcount = ""+certificateList.size();

            for (CertificateArraylist bean : certificateList) {
                models.add(new CertificateModel( R.drawable.manual, bean.getSchedule_course_title()));

            }
        }

        else {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
        return models;
    }



    /**
     * Needs the layout already inflated by onCreate, since it looks up the views and
     * getPreReaddata sets their visibility.
     */
    private void init() {

        searchEditText = findViewById(R.id.search_list_view);
        RelativeLayout rel_my_search = findViewById(R.id.rel_my_search);
        userId = Integer.parseInt(getIntent().getExtras().getString("user_id"));
        recyclerView = findViewById(R.id.preread_rv);
        emptyView = findViewById(R.id.text);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        context5 = this;
        dbHandler5 = new DBHandler(getApplicationContext());
        loginPrefs = getSharedPreferences("loginData", 0);
        SharedPreferences.Editor loginPrefsEditor = this.loginPrefs.edit();
        // Each getPreReaddata call here reloads both lists. The models from the last call and the
        // certificateList loaded with them are what the adapter and the click handler use, so the
        // two stay in step. When there are no rows, no adapter is attached and the search box gets
        // no listener.
        if (getPreReaddata() != null && getPreReaddata().size() > 0) {
            this.models = getPreReaddata();
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            adapter = new CertificateAdapter(context5,models, new RecyclerViewClickListener() {
                @Override
                public void onRecycleViewClick(View view, int position) {
                    // The position is the row's place in the full list, so it indexes
                    // certificateList also after a search filter.
                    String myPos = "Session" + position;
                    Intent intent = new Intent(Certificate.this, Certificate_View.class);
                    // Every extra comes from the same certificateList row; user_id is put as an
                    // int, which Certificate_View reads with getInt.
                    intent.putExtra("schedule_course_id",certificateList.get(position).getSchedule_course_id());
                    intent.putExtra("schedule_course_title",certificateList.get(position).getSchedule_course_title());
                    intent.putExtra("user_id",certificateList.get(position).getUser_id());
                    intent.putExtra("user_name",certificateList.get(position).getUser_name());
                    intent.putExtra("dmode_id",certificateList.get(position).getDmode_id());
                    intent.putExtra("dmode_name",certificateList.get(position).getDmode_name());
                    intent.putExtra("course_id",certificateList.get(position).getCourse_id());
                    intent.putExtra("course_name",certificateList.get(position).getCourse_name());
                    intent.putExtra("status",certificateList.get(position).getStatus());
                    startActivity(intent);

                }

            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            if (models.size()> 0) {

                searchEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                        // Only afterTextChanged acts: each edit lowercases the whole box text with
                        // the default locale and filters the adapter, so clearing the box restores
                        // every row.
                        String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                        adapter.filter(text);
                    }
                });

            }
        }


    }
    private void initToolbars() {
        Toolbar toolbarBottom = findViewById(R.id.toolbar_bottom);
        toolbarBottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle the menu item
                switch (item.getItemId()) {

                    case R.id.action_back:
                        startActivity(new Intent(Certificate.this, MainActivity.class));

                        break;


                    case R.id.action_news:
                        Intent intent = new Intent(Certificate.this, Notify.class);
                        startActivity(intent);


                        break;
                }


                return true;
            }
        });
        toolbarBottom.inflateMenu(R.menu.main);
        MenuItem menuItem = toolbarBottom.getMenu().findItem(R.id.action_news);
        MenuItemCompat.setActionView(menuItem, R.layout.counter_menuitem_layout);
        View notifCount = MenuItemCompat.getActionView(menuItem);
        notifCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Certificate.this, Notify.class);
                startActivity(intent);
            }
        });
        String countNumber = "123c "+notificationCount2;
        TextView tv = (TextView) notifCount.findViewById(R.id.count);
        if (notificationCount2 != null) {
            if (notificationCount2.equals("0")) {
                tv.setVisibility(View.GONE);
            }
            else {
                tv.setText(notificationCount2);
            }
            int notifications = Integer.parseInt(notificationCount2);

            if(notifications>9){
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            }
        }
    }

    /**
     * Sets the action bar title to the submenu title read from the ROBI preferences in onCreate;
     * an unset key gives an empty title.
     */
    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(submenuTitle);

    }



    /**
     * Back always opens MainActivity and finishes this screen, rather than returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Certificate.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The layout is inflated into the drawer's contentFrame instead of set with setContentView.
     * init must run after that so findViewById can find the list views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_pre_reading, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);
        robiPrefs = getSharedPreferences("ROBI", MODE_PRIVATE);
        submenuTitle = robiPrefs.getString("submenu_title", "");

        context5 = this;

        notifySql2 = new Notify_sql(this);
        BackPressed backPressed = new BackPressed(context5);
        notificationCount2 = notifySql2.getCount();

        init();

        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Certificate");
    }


}

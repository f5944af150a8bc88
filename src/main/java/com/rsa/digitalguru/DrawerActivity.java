/*
 * Subclasses inherit a drawer built from two parallel menu maps, the current user's id taken from
 * the local login records, a worker pool, and helpers for the network check and logout. onCreate
 * inflates the shared shell and fills these fields before a subclass's onCreate continues, so a
 * subclass can inflate into contentFrame and read user_id right after super.onCreate. A tap on a
 * drawer child looks up that child's code by position and hands it to NextActivity.
 */
package com.rsa.digitalguru;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.SimpleExpandableListAdapter;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.rsa.digitalguru.common.ExpandableListDataSource;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Base of the app's screens: a toolbar, a drawer of the stored main menus (groups) and their sub
 * menus (children), and the frame that each screen inflates its own layout into. A drawer child
 * runs its sub menu code through NextActivity. Subclasses set their title fields after
 * super.onCreate, so menu_title() is called once the subclass's onCreate is done.
 */
public class DrawerActivity extends AppCompatActivity {

    /** Index of the drawer group last chosen. */
    public static int selectedGroup;

    protected FrameLayout contentFrame;
    protected FrameLayout frameLayout;
    protected ExpandableListView drawerList;
    protected DrawerLayout drawerLayout;
    protected int drawer_selectedPostion;
    protected int drawerPosition;
    protected int selectedPosition;
    protected ThreadPoolExecutor executor;
    protected String displayMode;
    protected String user_id;

    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        contentFrame = findViewById(R.id.content_frame);
        // frameLayout is the same view as contentFrame under a second name.
        frameLayout = contentFrame;
        drawerList = findViewById(R.id.left_drawer);
        // Each screen built on this class creates its own pool.
        executor = getThreadPoolExecutor();

        String username = getSharedPreferences("loginData", MODE_PRIVATE).getString("username", null);
        ArrayList<UserLogin> users = new DBHandler(this).getUserLoginArrayList(username);
        // With several stored records for the name, the last one's id is kept; with none, user_id
        // stays null.
        if (users != null) {
            for (UserLogin user : users) {
                user_id = user.getUserid();
            }
        }
        setUpDrawer();
    }

    private void setUpDrawer() {
        Map<String, List<String>> titles = ExpandableListDataSource.getData(this);
        Map<String, List<String>> codes = ExpandableListDataSource.getData1(this);
        // Groups are ordered as titles.keySet() iterates, and that order fixes the group positions
        // the click handler receives.
        final List<String> groups = new ArrayList<>(titles.keySet());
        List<Map<String, String>> groupRows = new ArrayList<>();
        List<List<Map<String, String>>> childRows = new ArrayList<>();
        for (String group : groups) {
            groupRows.add(Collections.singletonMap("title", group));
            List<Map<String, String>> children = new ArrayList<>();
            for (String child : titles.get(group)) {
                children.add(Collections.singletonMap("title", child));
            }
            childRows.add(children);
        }
        drawerList.setAdapter(new SimpleExpandableListAdapter(this,
                groupRows, android.R.layout.simple_expandable_list_item_1, new String[]{"title"}, new int[]{android.R.id.text1},
                childRows, android.R.layout.simple_list_item_1, new String[]{"title"}, new int[]{android.R.id.text1}));
        // Positions index both maps: group p and child c must name the same menu in codes as they
        // do in titles, or a different sub menu code runs or get() finds nothing.
        drawerList.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            // Kept static so the next screen can mark the same group as chosen.
            selectedGroup = groupPosition;
            drawerLayout.closeDrawers();
            new NextActivity(this).nextActivity(codes.get(groups.get(groupPosition)).get(childPosition));
            return true;
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState sets the toggle icon to match whether the drawer is open, once the restored
        // state is known.
        drawerToggle.syncState();
        menu_title();
    }

    /** Sets the action bar title; each screen gives its own. */
    public void menu_title() {
        getSupportActionBar().setTitle(R.string.app_name);
    }

    /**
     * Core and maximum size are both twice the processor count and the queue is unbounded, so with
     * 4 processors at most 8 threads run and further tasks wait; the 60-second keep-alive applies
     * only to threads above the core size, of which there are none.
     */
    public ThreadPoolExecutor getThreadPoolExecutor() {
        int cores = Runtime.getRuntime().availableProcessors();
        return new ThreadPoolExecutor(cores * 2, cores * 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public boolean isInternetOn() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null and so false; a network that is still connecting already
        // counts as on.
        return network != null && network.isConnectedOrConnecting();
    }

    /** Asks to log out; on yes the stored user and data are cleared and Login opens. */
    public void exit_alerts() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to logout?")
                .setPositiveButton("Yes", (DialogInterface dialog, int which) -> {
                    // Both the local user tables and the loginData preferences are cleared, so no
                    // screen finds the old user name afterwards.
                    new DBHandler(this).Reset_Table();
                    SharedPreferences.Editor editor = getSharedPreferences("loginData", MODE_PRIVATE).edit();
                    editor.clear().apply();
                    Intent intent = new Intent(this, Login.class);
                    // These flags empty the task before Login starts, so Back cannot return to a
                    // signed-in screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton("No", null)
                .show();
    }
}

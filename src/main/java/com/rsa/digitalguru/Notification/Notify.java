/*
 * Lists the notifications for the user whose id is saved in the "loginData" preferences, as a
 * vertical list inside the drawer screen. onCreate inflates the layout into the inherited content
 * frame and opens Notify_sql. It then calls init, which copies the rows from
 * database3.getAllMessage into fresh Notify_data items and hands them to Notify_adapter. Tapping a
 * row goes through the adapter, which updates that message in Notify_sql and starts this activity
 * again, so the list is rebuilt from the database.
 */
package com.rsa.digitalguru.Notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class Notify extends DrawerActivity {
    Notify_sql database3;
    Context context7;
    ArrayList<Notify_data> notifications;
    RecyclerView recyclerView;
    Notify_adapter adapter;
    private List<Notify_data> data;
    private SharedPreferences loginPreferences;
    String userId;
    String unreadCount;

    /**
     * Builds the adapter's list from the rows for userId, so init must set userId before calling
     * it. Only mobile id, text, delivery time and read status are copied into each new item; id,
     * user id and unread keep their defaults of 0, 0 and null. With no rows the result is an empty
     * list.
     */
    private List<Notify_data> getNotifydata() {

        List<Notify_data> items = new ArrayList<>();
        notifications = database3.getAllMessage(userId);

        String notification_size = "" + notifications.size();
        if (notifications.size() > 0) {
            String item_sizeS = "" + notifications.size();

            for (Notify_data d : notifications) {
                items.add(new Notify_data(context7, d.getMobile_id(), d.getText(), d.getDelivery_time(), d.getRead_status()));
            }

        }
        return items;

    }

    private void init() {
        recyclerView = (RecyclerView) findViewById(R.id.notify_msg);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        context7 = this;
        loginPreferences = this.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        userId = loginPreferences.getString("user_id", null);
        data = getNotifydata();
        unreadCount = database3.getCount();
        if (unreadCount != null) {
            if (unreadCount.equals("0")) {
            }
        }


        recyclerView.setHasFixedSize(true);

        adapter = new Notify_adapter(context7, data, new RecyclerViewClickListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));


    }

    @Override
    public void menu_title() {

        getSupportActionBar().setTitle("Notifications");
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and closes this screen, instead of returning to whatever
        // opened it.
        Intent intent = new Intent(Notify.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_notify, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);

        // This must run before init, because init reads the messages and the unread count through
        // database3.
        database3 = new Notify_sql(getApplicationContext());
        init();
        String unreadLog = "unreadnoti " + unreadCount;
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Notification");

    }
}

/*
 * Shows the expert answers for one question, identified by the ask extra of the launching Intent,
 * in the same list layout the question screen uses. onCreate inflates the page into the drawer
 * frame and reads askId. It then runs onlineAsk before onlinedownload, since onlineAsk assigns the
 * loginData preferences that onlinedownload reads. Each login row matching the stored username
 * posts a getAskExpertview request carrying userid and ask_id, and a successful response is mapped
 * with Gson and installed as a new adapter. Back returns to the question list rather than the main
 * screen.
 */
package com.rsa.digitalguru.Ask_expert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Ask_expert_view_ans extends DrawerActivity implements View.OnClickListener {

    Ask_expert_ans_data_list answerDataList;
    Ask_expert_ans_adopter adapter;
    /**
     * Same endpoint as Ask_expert_view; only the module and extra fields differ.
     */
    public static final String url = "https://lms.example/web/webservice.php";
    /**
     * Per-attempt socket timeout in milliseconds for the Volley retry policy.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Assigned only in onlineAsk; onlinedownload reads it and must run afterwards.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    ImageView homeButton3, syncButton3, notifyButton3;
    DBHandler dbHandler4;
    Context context3;
    /**
     * Answers from the latest non-empty response, which is also the list the adapter renders.
     */
    ArrayList<Ask_expert_ans_data> answerList;
    RecyclerView recyclerView;
    /**
     * askId holds the question id taken from the ask Intent extra and sent as ask_id in every
     * request body; it is null when the extra is absent.
     */
    String notifyCount,askId;
    TextView countView;

    @Override
    public void menu_title() {
        // Fixed title, unlike Ask_expert_view, which reads its title from preferences.
        getSupportActionBar().setTitle("Expert Answers");
    }

    @Override
    public void onBackPressed() {
        // Back starts a new Ask_expert_view and finishes this screen, so the question list runs
        // its onCreate again and re-requests its data.
        Intent homeIntent = new Intent(Ask_expert_view_ans.this, Ask_expert_view.class);
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void onClick(View view) {

        // Only home, logout and notify have cases; a click on the sync button does nothing here.
        switch (view.getId()) {
            case R.id.action_home:
                Intent repoIntent = new Intent(Ask_expert_view_ans.this, MainActivity.class);
                startActivity(repoIntent);
                break;
            case R.id.logout:
                exit_alerts();
                break;
            case R.id.action_notify:
                Intent notifyIntent = new Intent(Ask_expert_view_ans.this, Notify.class);
                startActivity(notifyIntent);
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.LayoutInflater inflater = this.getLayoutInflater();
        // Reuses the question screen's layout, so answers appear in the same askid RecyclerView.
        inflater.inflate(R.layout.activity_ask_expert_view, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);
        // Records this screen's name under page_name in shared preferences.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Ask expert view answer page");
        recyclerView = (RecyclerView) findViewById(R.id.askid);

        downloadAsk_expert("userid");
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        new LinearLayoutManager(context3);
        // Vertical, non-reversed layout for the answers.
        recyclerView.setLayoutManager(new LinearLayoutManager(context3, LinearLayoutManager.VERTICAL, false));
        dbHandler4 = new DBHandler(getApplicationContext());
        TuneemDb mTuneemDb=new TuneemDb(Ask_expert_view_ans.this);
        {

            context3 = this;

            recyclerView.setHasFixedSize(true);
            Intent intt=getIntent();
            // getStringExtra returns null when the launching Intent carries no ask extra.
            askId=intt.getStringExtra("ask");
            // Must precede onlinedownload, which reads the loginPreferences assigned here.
            onlineAsk();
            onlinedownload();

            homeButton3 = (ImageView) findViewById(R.id.action_home);
            syncButton3 = (ImageView) findViewById(R.id.action_sync);
            notifyButton3 = (ImageView) findViewById(R.id.action_notify);
            homeButton3.setOnClickListener(this);
            syncButton3.setOnClickListener(this);
            notifyButton3.setOnClickListener(this);
        }
    }

    private void onlinedownload() {

        String userid = loginPreferences.getString("username", null);
        // Every login row returned for the stored username sends its own request, and with several
        // rows the last response with results decides what is shown.
        ArrayList<UserLogin> arrayData = dbHandler4.getUserLoginArrayList(userid);
        if (arrayData != null) {
            for (final UserLogin ld : arrayData) {
                downloadAsk_expert(ld.getUserid());
                ld.getUserid();

            }
        }
    }

    private void onlineAsk() {

        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        String userid = loginPreferences.getString("username", null);
        ArrayList<UserLogin> arrayUserId = dbHandler4.getUserLoginArrayList(userid);
        if (arrayUserId != null) {
            for (final UserLogin ld : arrayUserId) {

                // Writes the inherited user_id field, leaving it at the last row's userid.
                user_id = ld.getUserid();
            }
        }
    }

    //initialize toolbar menu listener
    private void initToolbars()
    {
        // bottom toolbar
        Toolbar toolbarbottom = (Toolbar) findViewById(R.id.toolbar_bottom);
        // Both bottom-toolbar actions start an activity and report the click as handled.
        toolbarbottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_back:
                        Intent newIntent = new Intent(Ask_expert_view_ans.this, MainActivity.class);
                        startActivity(newIntent);
                        break;
                    case R.id.action_news:
                        Intent indexIntent = new Intent(Ask_expert_view_ans.this, Notify.class);
                        startActivity(indexIntent);
                        break;
                }
                return true;
            }
        });
        toolbarbottom.inflateMenu(R.menu.main);
        MenuItem nitem = toolbarbottom.getMenu().findItem(R.id.action_news);
        // The counter action view gets its own click listener because custom action views don't
        // route clicks through onMenuItemClick.
        MenuItemCompat.setActionView(nitem, R.layout.counter_menuitem_layout);
        View news = MenuItemCompat.getActionView(nitem);
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notifyIntent = new Intent(Ask_expert_view_ans.this, Notify.class);
                startActivity(notifyIntent);
            }
        });
        String badge = "123c " + notifyCount;

        countView = (TextView) news.findViewById(R.id.count);
        // A count of "0" hides the badge and other values are shown; anything above 9, such as
        // "10", drops to 10sp. A non-numeric count makes parseInt throw.
        if(notifyCount!=null)
        {

            if (notifyCount.equals("0")) {
                countView.setVisibility(View.GONE);
            } else {
                countView.setText(notifyCount);
            }
            if (Integer.parseInt(notifyCount) > 9) {
                countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
            int count = Integer.parseInt(notifyCount);
        }
    }

    private void downloadAsk_expert(final String userID) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @NonNull
                    public ThreadPoolExecutor getThreadPoolExecutor() {
                        // Pool size is fixed at twice the processor count, so 8 threads on 4
                        // cores, and the unbounded queue absorbs any further tasks.
                        int threadCount = Runtime.getRuntime().availableProcessors();

                        ThreadPoolExecutor mThreadPoolExecutor = new ThreadPoolExecutor(threadCount * 2, threadCount * 2, 60L,
                                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()
                        );

                        return mThreadPoolExecutor;
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {

                        try {
                            // Needs message.success and message.data in the body; a missing key or
                            // malformed JSON ends in the JSONException handler, so nothing is
                            // shown.
                            JSONObject s = new JSONObject(response);
                            JSONObject jo = s.getJSONObject("message");
                            // Accepts either a boolean or the string "true", because the value is
                            // converted with toString.
                            String success = jo.get("success").toString();
                            if (success.equals("true")) {

                                Gson gson = new Gson();
                                jo.getString("data").toString();
                                // The data value, read as JSON text, is mapped by Gson onto
                                // Ask_expert_ans_data_list.
                                answerDataList = gson.fromJson(jo.getString("data").toString(), Ask_expert_ans_data_list.class);


                                String size = "" + answerDataList.getResult().size();
                                ThreadPoolExecutor mThreadPoolExecutor = getThreadPoolExecutor();
                                // With no answers, any adapter from an earlier response stays on
                                // the list.
                                if (answerDataList.getResult().size() > 0) {
                                    answerList = answerDataList.getResult();

                                    for (int i = 0; i < answerList.size(); i++) {


                                    }

                                    String sizeMessage = "onlinrscheduledCoursesArrayList UpComing size: " + answerList.size();
                                    // This adapter takes only the context, whereas the question
                                    // adapter also receives the activity.
                                    adapter = new Ask_expert_ans_adopter(context3, answerList);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    // Failures are dropped without feedback, leaving the list unchanged.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", "getAskExpertview");
                params.put("userid", userID);
                // ask_id narrows the server's getAskExpertview result to the answers for that
                // single question.
                params.put("ask_id",askId);
                return params;
            }


        };

        // Retries use MY_SOCKET_TIMEOUT_MS per attempt with Volley's default retry count and
        // backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the shared request queue owned by TuneemApplication.
        TuneemApplication.getAppInstance().addToRequestQueue(postRequest);

    }



}

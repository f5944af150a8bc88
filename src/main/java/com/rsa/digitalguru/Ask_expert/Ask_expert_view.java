/*
 * Shows the signed-in user's Ask Expert entries in a vertical list inside the drawer layout, and
 * offers an add action that opens the question-creation screen. onCreate inflates the page into
 * the drawer's content frame and prepares the RecyclerView. It then calls onlineAsk and
 * onlinedownload in that order: onlineAsk opens the loginData preferences that onlinedownload
 * reads, so swapping them would dereference a null loginPreferences. onlinedownload posts one
 * getAskExpert request per matching local login row, and each successful response is parsed with
 * Gson and installed as a new adapter on the list.
 */
package com.rsa.digitalguru.Ask_expert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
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
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Ask_expert_view extends DrawerActivity implements View.OnClickListener{

    Ask_expert_data_list askDataList;
    Ask_expert_adopter adapter;
    /**
     * Single web service endpoint shared by both Ask Expert screens; the module form field set in
     * getParams selects which operation the server runs.
     */
    public static final String url = "https://lms.example/web/webservice.php";
    /**
     * Socket timeout in milliseconds handed to the Volley retry policy, so each attempt waits up
     * to five seconds.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Assigned only in onlineAsk, so any method that reads it must run after that call.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    ImageView homeButton2,syncButton2,notifyButton2;
    /**
     * Holds the userid of the last login row onlineAsk iterates, and stays null when no rows
     * match.
     */
    public String user_id;
    DBHandler dbHandler3;
    Context context2;
    /**
     * Action bar title read in onCreate from the ROBI preferences under submenu_title, with an
     * empty string when unset.
     */
    String submenuTitle;
    SharedPreferences appPrefs;
    /**
     * Result list of the latest non-empty response; the adapter renders this same list.
     */
    ArrayList<Ask_expert_data> askList;
    RecyclerView recyclerView;
    String notifyCount;
    TextView countView;
    /**
     * Id given to the add item in onCreateOptionsMenu and matched again in onOptionsItemSelected.
     */
    private static final int MENU_ITEM_ITEM1 = 1;
    @Override
    public void menu_title() {

        getSupportActionBar().setTitle(submenuTitle);
    }

    @Override
    public void onBackPressed() {
        // Back always starts MainActivity and finishes this screen, instead of returning to
        // whichever screen opened it.
        Intent homeIntent=new Intent(Ask_expert_view.this,MainActivity.class);
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void onClick(View view) {

        // Ids without a case, such as action_sync, fall through with no effect even though that
        // button is registered with this listener.
        switch (view.getId()){
            case R.id.action_home:
                Intent repoIntent=new Intent(Ask_expert_view.this,MainActivity.class);
                startActivity(repoIntent);break;
            case R.id.logout:
                // exit_alerts comes from the DrawerActivity superclass.
                exit_alerts();break;
            case R.id.action_notify:
                Intent notifyIntent = new Intent(Ask_expert_view.this, Notify.class);
                startActivity(notifyIntent); break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.LayoutInflater inflater = this.getLayoutInflater();
        // Inflating into contentFrame keeps the drawer views supplied by DrawerActivity around
        // this page's own layout.
        inflater.inflate(R.layout.activity_ask_expert_view, contentFrame);
        // Keeps the drawer entry for this section highlighted.
        drawerList.setItemChecked(selectedGroup, true);
        recyclerView = (RecyclerView) findViewById(R.id.askid);
        dbHandler3=new DBHandler(getApplicationContext());
        appPrefs = getSharedPreferences("ROBI", 0);
        submenuTitle = appPrefs.getString("submenu_title","");
        homeButton2=(ImageView)findViewById(R.id.action_home);
        syncButton2=(ImageView)findViewById(R.id.action_sync);
        notifyButton2=(ImageView)findViewById(R.id.action_notify);
        homeButton2.setOnClickListener(this);
        syncButton2.setOnClickListener(this);
        notifyButton2.setOnClickListener(this);
        TuneemDb mTuneemDb=new TuneemDb(Ask_expert_view.this);
        // Records this screen's name under page_name in shared preferences.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Ask Expert view page");
        {
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            new LinearLayoutManager(context2);
            // Vertical, non-reversed layout for the list of entries.
            recyclerView.setLayoutManager(new LinearLayoutManager(context2, LinearLayoutManager.VERTICAL, false));
        }
        {
            context2 = this;
            Notify_sql notifySql = new Notify_sql(context2);
            new Quiz_Sqlfile(context2);


            // Item changes won't change the RecyclerView's own size, so it can skip a full
            // relayout when the adapter changes.
            recyclerView.setHasFixedSize(true);
            // Must come before onlinedownload, because it assigns loginPreferences, which
            // onlinedownload reads first.
            onlineAsk();
            onlinedownload();
          }
      }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one add action with MENU_ITEM_ITEM1 as its id, always shown on the action bar.
        MenuItem item = menu.add(Menu.NONE, MENU_ITEM_ITEM1, Menu.NONE, R.string.add);
        item.setIcon(R.drawable.menu_add);
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Opens Ask_expert_Create without finishing this screen, so back returns here.
            case MENU_ITEM_ITEM1:
                Intent createIntent = new Intent(Ask_expert_view.this, Ask_expert_Create.class);
                startActivity(createIntent);
                return true;
        }

        // Any other item falls back to the superclass handling.
        return super.onOptionsItemSelected(item);
    }
  //initialize toolbar menu listener
  private void initToolbars()
  {
      // bottom toolbar
      Toolbar toolbarbottom = (Toolbar) findViewById(R.id.toolbar_bottom);
      // Both bottom-toolbar actions start a new activity and consume the click by returning true.
      toolbarbottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
              switch (item.getItemId()) {
                  case R.id.action_back:
                      Intent newIntent = new Intent(Ask_expert_view.this, MainActivity.class);
                      startActivity(newIntent);
                      break;
                  case R.id.action_news:
                      Intent indexIntent = new Intent(Ask_expert_view.this, Notify.class);
                      startActivity(indexIntent);
                      break;
              }
              return true;
          }
      });
      toolbarbottom.inflateMenu(R.menu.main);
      MenuItem nitem = toolbarbottom.getMenu().findItem(R.id.action_news);
      // Swaps the news item for a custom action view that holds a counter; clicks on a custom
      // action view don't reach onMenuItemClick, so it gets its own listener below.
      MenuItemCompat.setActionView(nitem, R.layout.counter_menuitem_layout);
      View news = MenuItemCompat.getActionView(nitem);
      news.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent notifyIntent = new Intent(Ask_expert_view.this, Notify.class);
              startActivity(notifyIntent);
          }
      });
      String badge = "123c " + notifyCount;

      countView = (TextView) news.findViewById(R.id.count);
      // Badge rules: a count of "0" hides the counter and any other value is shown. Values above 9
      // shrink to 10sp, so "12" is drawn at 10sp while "5" keeps the layout size. Integer.parseInt
      // throws NumberFormatException for a non-numeric count.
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
    private void onlinedownload() {

        String userid = loginPreferences.getString("username", null);
        // Every UserLogin row returned for the stored username sends its own request, and with
        // several rows the list shows whichever response with results arrives last.
        ArrayList<UserLogin> arrayData = dbHandler3.getUserLoginArrayList(userid);
        if (arrayData != null) {
            for (final UserLogin ld : arrayData) {
                downloadAsk_expert(ld.getUserid());
                ld.getUserid();

            }
        }
    }
    private void onlineAsk() {

        // Opens the loginData preferences that onlinedownload depends on, then looks up the
        // matching local login rows.
        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        String userid = loginPreferences.getString("username", null);
        ArrayList<UserLogin> arrayUserId = dbHandler3.getUserLoginArrayList(userid);
        if (arrayUserId != null) {
            for (final UserLogin ld : arrayUserId) {

                user_id = ld.getUserid();
            }
        }
    }

  private void downloadAsk_expert(final String userID) {
      // POST to the shared endpoint; with Volley's default main-thread delivery, onResponse can
      // touch recyclerView directly.
      StringRequest postRequest = new StringRequest(Request.Method.POST, url,
              new Response.Listener<String>() {

                  @NonNull
                  public ThreadPoolExecutor getThreadPoolExecutor() {
                      // Core and maximum size are both twice the processor count, so 4 cores give
                      // 8 threads; the LinkedBlockingQueue is unbounded, so extra tasks wait in
                      // the queue instead of growing the pool.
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
                          // Expects a body shaped like {"message":{"success":...,"data":...}}. A
                          // missing key or a non-JSON body throws JSONException, which is caught
                          // below and leaves the list unchanged.
                          JSONObject s = new JSONObject(response);
                          JSONObject jo = s.getJSONObject("message");
                          // Calling toString lets both a JSON boolean true and the string "true"
                          // pass the check.
                          String success = jo.get("success").toString();
                          if (success.equals("true")) {

                              Gson gson = new Gson();
                              jo.getString("data").toString();
                              // getString returns the data value as JSON text, which Gson maps
                              // onto Ask_expert_data_list.
                              askDataList = gson.fromJson(jo.getString("data").toString(), Ask_expert_data_list.class);


                              String size = "" + askDataList.getResult().size();
                              ThreadPoolExecutor mThreadPoolExecutor = getThreadPoolExecutor();
                              // An empty result leaves any adapter from an earlier response in
                              // place.
                              if (askDataList.getResult().size() > 0) {
                                  askList = askDataList.getResult();

                                  for (int i = 0; i < askList.size(); i++) {


                                  }

                                  String sizeMessage = "onlinrscheduledCoursesArrayList UpComing size: " + askList.size();
                                  // A fresh adapter is built for every successful response rather
                                  // than updating the old one.
                                  adapter = new Ask_expert_adopter(Ask_expert_view.this,context2, askList);
                                  recyclerView.setAdapter(adapter);
                              }
                          }
                      } catch (JSONException e) {
                          e.printStackTrace();
                      }
                  }

              },
              new Response.ErrorListener() {
                  // Network and server errors are ignored, so a failed request leaves the list as
                  // it was.
                  @Override
                  public void onErrorResponse(VolleyError error) {
                  }
              }
      ) {
          @Override
          protected Map<String, String> getParams() {
              // Form fields for the POST: module names the server operation, and userid selects
              // whose entries come back.
              Map<String, String> params = new HashMap<String, String>();
              params.put("module", "getAskExpert");
              params.put("userid", userID);
              return params;
          }


      };

      // Each attempt times out after MY_SOCKET_TIMEOUT_MS, with Volley's default retry count and
      // backoff multiplier.
      postRequest.setRetryPolicy(new DefaultRetryPolicy(
              MY_SOCKET_TIMEOUT_MS,
              DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      // Queued on the application-wide request queue held by TuneemApplication.
      TuneemApplication.getAppInstance().addToRequestQueue(postRequest);

  }

}

/*
 * Shows the subjects of one online course session and starts the assessment for that session.
 * onCreate copies the course and session identifiers from the launching intent into fields. init
 * then finds the logged-in user's id in the local database and posts an encrypted request for the
 * subject list. The decrypted reply is parsed with Gson into Online_Subject_Model_List and handed
 * to Online_Subject_Adapter on the RecyclerView. The same identifier fields go to the quiz screen
 * from the assessment button and back to the session screen on back press, so onCreate must fill
 * them before init runs.
 */
package com.rsa.digitalguru.Online.Subject;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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
import com.rsa.digitalguru.Online.Session.Online_Session;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.CRT;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.SharedPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Online_Subject extends DrawerActivity
{
    RecyclerView recyclerView;
    private List<CRT> data;
    Online_Subject_Adapter adapter;
    Context context15;
    DBHandler dbHandler;
    Button takeAssessmentButton;
    /**
     * These strings come from the launching intent in onCreate and are parsed to int only when the
     * quiz intent is built. userId is set in init from the local login table and stays null when
     * no login row is found.
     */
    String courseId,userId,sessionId, dmodeId, scheduleCourseId, scheduleCourseTitle, sessionName,courseName,courseDescription,authorName,numberOfSession, notificationCount7;
    private ProgressDialog mProgressDialog;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * Per-attempt timeout in milliseconds, given to the Volley retry policy below.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd, yyyy");

    /**
     * Posts the request for the session's subjects. Every form value is encrypted with
     * AesEncryptionUtil, and the whole reply body is decrypted before JSON parsing. The reply must
     * wrap a "message" object whose "success" string equals "true" and whose "data" string holds
     * the JSON for Online_Subject_Model_List. dmodeId, scheduleCourseId and sessionId are read by
     * getParams when Volley sends the request, not when this method is called.
     */
    private void getOnlineCourseSessions(final String userId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://learning.example/portal/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {

                        String decryptedResponse = AesEncryptionUtil.decrypt(response);
                        JSONObject jObj = null;
                        try {
                            // A missing key or a malformed body throws JSONException, which is
                            // caught below and only printed, so the list is left as it was.
                            jObj = new JSONObject(decryptedResponse);
                            JSONObject jObj2 =  jObj.getJSONObject("message");

                            String success = jObj2.get("success").toString();
                            // Any value other than "true" leaves the RecyclerView untouched.
                            if (success.equals("true")) {
                                Gson gson = new Gson();
                                String users = jObj2.getString("data").toString();
                                // Gson maps the "data" JSON onto the wrapper, whose result list
                                // holds one Online_Subject_Model per subject.
                                Online_Subject_Model_List online_subject_model_list = gson.fromJson(jObj2.getString("data").toString(), Online_Subject_Model_List.class);
                                String Result=  "" + online_subject_model_list.getResult().size();

                                // An empty result skips the whole setup, so no adapter is
                                // attached.
                                if (online_subject_model_list.getResult().size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    recyclerView.setHasFixedSize(true);
                                    recyclerView.addItemDecoration(new DividerItemDecoration(Online_Subject.this, DividerItemDecoration.VERTICAL));


                                    List<Online_Subject_Model> data = fill_with_data(online_subject_model_list);
                                    String    logMsq8= "Online_Subject_Model size: " + online_subject_model_list.getResult().size();

                                    // This listener does nothing. Taps on a row and on its button
                                    // are handled inside Online_Subject_Adapter, which opens the
                                    // item's file.
                                    adapter = new Online_Subject_Adapter(Online_Subject.this, data, new RecyclerViewClickListener() {
                                        @Override
                                        public void onRecycleViewClick(View view, int position) {
                                        }
                                    });
                                    String    logMsq9= "  session data: 1 " + Online_Subject.this.data;

                                    // Each successful reply installs a new vertical layout manager
                                    // and a new adapter, replacing any earlier ones.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(Online_Subject.this, LinearLayoutManager.VERTICAL, false));
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Returns the parsed list itself, not a copy, so the adapter's items and the
                    // wrapper's result are the same list.
                    private List<Online_Subject_Model> fill_with_data(Online_Subject_Model_List online_subject_model_list)
                    {

                        List<Online_Subject_Model> data = online_subject_model_list.getResult();
                        return data;
                    }
                },
                new Response.ErrorListener() {
                    // Errors that remain after the retries are ignored, and the screen keeps
                    // whatever it showed.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Keys are sent as plain names and only the values are encrypted. userid comes
                // from the argument; the other values come from fields set in onCreate.
                Map<String, String> params = new HashMap<>();
                params.put("module", AesEncryptionUtil.encrypt("getOnlineSessionSubjects"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                params.put("dmode_id", AesEncryptionUtil.encrypt(dmodeId));
                params.put("schedule_course_id", AesEncryptionUtil.encrypt(scheduleCourseId));
                params.put("session_id", AesEncryptionUtil.encrypt(sessionId));
                return params;
            }
        };
        // Uses 5000 ms per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes on the app-wide queue. Volley delivers responses on the main thread,
        // which is why onResponse can change views directly.
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);
    }
    /**
     * Binds views, finds the user id for the stored username, sends the subject request and wires
     * the assessment button. It depends on onCreate having already set the intent fields, because
     * both the request and the button handler read them.
     */
    private void init()    {

        recyclerView = (RecyclerView) findViewById(com.rsa.digitalguru.R.id.recyclerview);

        TextView textView1 = (TextView) findViewById(com.rsa.digitalguru.R.id.text);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        context15 = this;
        dbHandler = new DBHandler(getApplicationContext());
        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        // Username saved under the loginData preferences, or null if none was saved.
        final String UserName = loginPreferences.getString("username", null);
        ArrayList<UserLogin> queryValues = dbHandler.getUserLoginArrayList(UserName);

        // One request is sent per returned login row, and userId ends up holding the last row's
        // id. With no rows, or a null list, userId stays null and no request is sent.
        if (queryValues != null) {

            for (UserLogin temp: queryValues) {
                userId=temp.getUserid();
                getOnlineCourseSessions(userId);
            }

        }

        takeAssessmentButton = (Button) findViewById(com.rsa.digitalguru.R.id.takeassesment);
        takeAssessmentButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // This check covers only userId. The extras dmode_id, schedule_course_id,
                // course_id and session_id must already be numeric strings, because they are
                // parsed below without a check and a null or non-numeric value throws
                // NumberFormatException.
                if (userId == null) {
                    Toast.makeText(getApplicationContext(), "Please log in to take the assessment", Toast.LENGTH_LONG).show();
                    return;
                }
                // The quiz intent sends the ids as ints. Values that don't apply to this screen go
                // as 0 or empty strings, and max_attempt is fixed at 1.
                Intent intent = new Intent(Online_Subject.this,Quiz.class);
                intent.putExtra("schedule_course_title", scheduleCourseTitle);
                intent.putExtra("session_name",sessionName);
                intent.putExtra("subject_name", "");
                intent.putExtra("current_screen_id", "o4");
                intent.putExtra("user_id", Integer.parseInt(userId));
                intent.putExtra("participant_id",0);
                intent.putExtra("dmode_id",Integer.parseInt(dmodeId));
                intent.putExtra("schedule_course_id", Integer.parseInt(scheduleCourseId));
                intent.putExtra("course_id",Integer.parseInt(courseId));
                intent.putExtra("session_id", Integer.parseInt(sessionId));
                intent.putExtra("session_pro_id",0);
                intent.putExtra("session_pro_name","");
                intent.putExtra("subject_id",0);
                intent.putExtra("max_attempt",1);
                intent.putExtra("score_enable",0);
                intent.putExtra("current_screen_id","o4");
                intent.putExtra("enable_nextscreen_sequence",0);
                intent.putExtra("prev_enable_nextscreen_sequence",0);
                intent.putExtra("course_name",courseName);
                intent.putExtra("course_description",courseDescription);
                intent.putExtra("author_name", authorName);
                intent.putExtra("number_of_session", numberOfSession);
                startActivity(intent);
            }

        });
    }


    /**
     * Inflates the bottom toolbar menu and puts a count badge on the news item. The click listener
     * is set before inflateMenu, but it covers the menu items once they exist.
     */
    private void initToolbars()
    {
        /**
         * Bottom Toolbar Logic
         * */
        Toolbar toolbarBottom =  findViewById(com.rsa.digitalguru.R.id.toolbar_bottom);
        toolbarBottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                int itemId = item.getItemId();
                // The toolbar back action opens MainActivity, while the system back key returns to
                // Online_Session.
                if (itemId == com.rsa.digitalguru.R.id.action_back) {
                    startActivity(new Intent(Online_Subject.this, MainActivity.class));
                } else if (itemId == com.rsa.digitalguru.R.id.action_news) {
                    Intent intentMessage = new Intent(Online_Subject.this, Notify.class);
                    startActivity(intentMessage);
                } else if (itemId == com.rsa.digitalguru.R.id.action_save) {
                    // The save action only shows a toast and does not reload the list.
                    Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                }
                return true;
            }
        });
        toolbarBottom.inflateMenu(com.rsa.digitalguru.R.menu.main);

        MenuItem new_item = toolbarBottom.getMenu().findItem(com.rsa.digitalguru.R.id.action_news);
        // Swaps the news item's view for a layout that holds a count badge. A custom action view
        // takes taps itself, so it needs its own listener to open Notify.
        MenuItemCompat.setActionView(new_item, com.rsa.digitalguru.R.layout.counter_menuitem_layout);
        View view4 = MenuItemCompat.getActionView(new_item);

        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMessage = new Intent(Online_Subject.this, Notify.class);
                startActivity(intentMessage);
            }
        });
        String  logMsq16 = "123c " + notificationCount7;
        TextView notifCount = (TextView) view4.findViewById(com.rsa.digitalguru.R.id.count);
        // When a count is set, "0" hides the badge and any other value is shown. A value above 9,
        // for example "12", gets a 10sp font so that two digits fit. The value must be an integer
        // string, or parseInt throws.
        if (notificationCount7 != null) {
            if(notificationCount7.equals("0")){
                notifCount.setVisibility(View.GONE);
            }else{
                notifCount.setText(notificationCount7);
            }
            if (Integer.parseInt(notificationCount7) > 9) {
                notifCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            }
        }
        // Stores this screen's name under page_name in shared preferences.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Online subject");
    }

    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(sessionName);
    }
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(this, Online_Session.class);
        intent.putExtra("session_id", sessionId);
        intent.putExtra("schedule_course_id", scheduleCourseId);
        intent.putExtra("dmode_id",dmodeId);
        intent.putExtra("schedule_course_title", scheduleCourseTitle);
        intent.putExtra("session_name",sessionName);
        intent.putExtra("course_name",courseName);
        intent.putExtra("course_description",courseDescription);
        intent.putExtra("author_name", authorName);
        intent.putExtra("number_of_session", numberOfSession);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(com.rsa.digitalguru.R.layout.online_sub_new, contentFrame);
        // Marks the drawer entry stored in DrawerActivity.selectedGroup as checked.
        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);

        Intent intent = getIntent();
        dmodeId = intent.getStringExtra("dmode_id");
        scheduleCourseId = intent.getStringExtra("schedule_course_id");
        courseId = intent.getStringExtra("course_id");
        scheduleCourseTitle = intent.getStringExtra("schedule_course_title");
        sessionId = intent.getStringExtra("session_id");
        sessionName = intent.getStringExtra("session_name");
        courseName = intent.getStringExtra("course_name");
        courseDescription = intent.getStringExtra("course_description");
        authorName = intent.getStringExtra("author_name");
        numberOfSession = intent.getStringExtra("number_of_session");
        context15 = this;
        Notify_sql notify_sql = new Notify_sql(this);
        String    logMsq15= " Online_Subject intent dmode_id:" +dmodeId + " \n  schedule_course_id:" +scheduleCourseId + " \n  schedule_course_title:" +scheduleCourseTitle
                + " \n  session_id:" +sessionId + " \n  session_name:" +sessionName + " \n  course_name:" +courseName
                + " \n  course_description:" +courseDescription + " \n  author_name:" +authorName + " \n  number_of_session:" +numberOfSession;

        init();
        initToolbars();
    }
}

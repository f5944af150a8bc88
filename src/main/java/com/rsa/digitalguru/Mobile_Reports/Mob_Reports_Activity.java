/*
 * Shows the mobile reports available to the signed-in user as a vertical list inside the drawer
 * layout. onCreate inflates the screen into the drawer's content frame, reads the submenu title,
 * records the page name and then calls init. init looks up the user rows for the stored username
 * and sends one encrypted POST per row. Each response is decrypted, its "message.data" payload is
 * parsed by Gson into Mob_Reports_Data, and a non-empty result list is handed to a new
 * Mob_Reports_Adapter on the RecyclerView.
 */
package com.rsa.digitalguru.Mobile_Reports;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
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
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Mob_Reports_Activity extends DrawerActivity {
RecyclerView recyclerView;
Mob_Reports_Adapter adapter;
    String submenuTitle;
    SharedPreferences prefs;
    /**
     * Initial socket timeout, in milliseconds, given to each request's DefaultRetryPolicy.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    DBHandler dbHandler8;
    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(submenuTitle);
    }

    /**
     * Back does not call super, so this activity is not finished; MainActivity is started on top
     * of it instead.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(this,MainActivity.class);
        startActivity(i);
    }

    @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into the drawer's content frame rather than calling setContentView, so the
        // drawer layout stays around this screen.
        getLayoutInflater().inflate(R.layout.activity_part_feed, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);
        prefs = getSharedPreferences("ROBI",MODE_PRIVATE);
        submenuTitle = prefs.getString("submenu_title","");
        recyclerView = findViewById(R.id.recyclerview);
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Mobile Reports");
        init();


        }
        private void init() {
            EditText search_evnt = (EditText) findViewById(R.id.search_list_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(Mob_Reports_Activity.this);
        dbHandler8 = new DBHandler(getApplicationContext());
        // The username saved in "loginData" selects which local user rows are queried; a missing
        // key passes null to the lookup.
        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        String username = loginPreferences.getString("username", null);
        ArrayList<UserLogin> userLoginArrayList = dbHandler8.getUserLoginArrayList(username);
        // One request goes out per user row. Each successful response builds a new adapter for the
        // same RecyclerView, so with two rows the list shown is from whichever response arrives
        // last.
        if (userLoginArrayList != null) {
            for (Iterator iterator = userLoginArrayList.iterator(); iterator.hasNext();) {
                UserLogin courseDetailsModel = (UserLogin) iterator.next();
                String userid = courseDetailsModel.getUserid();
                getParticipantFeedback(courseDetailsModel.getUserid());
            }
        }

    }
    /**
     * Posts the encrypted module name and user id; Volley delivers the response on the main
     * thread, so the listener may touch views directly.
     */
    private void getParticipantFeedback(final String userid) {
        Request<String> stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        // The body is encrypted as a whole and must be decrypted before it parses
                        // as JSON shaped like {"message": {"success": ..., "data": ...}}.
                        String dcrpt = AesEncryptionUtil.decrypt(response);

                        try {
                            JSONObject json = new JSONObject(dcrpt).getJSONObject("message");
                            // success is compared as text, so both a JSON true and the string
                            // "true" pass.
                            if(json.get("success").toString().equals("true")){
                                Gson gson = new Gson();
                                json.getString("data").toString();
                                // data is read as text and handed to Gson, whose "result" array
                                // fills Mob_Reports_Data.
                                Mob_Reports_Data mobReportEvents = gson.fromJson(json.getString("data").toString(), Mob_Reports_Data.class);
                                int l = mobReportEvents.getResult().size();
                                String size = l+"";
                                getThreadPoolExecutor();
                                // An empty result list leaves the RecyclerView without an adapter,
                                // or with the one an earlier response set.
                                if(mobReportEvents.getResult().size()>0) {
                                    recyclerView.setHasFixedSize(true);
                                    recyclerView.addItemDecoration(new DividerItemDecoration(Mob_Reports_Activity.this, DividerItemDecoration.VERTICAL));
                                    List<Mob_Reports_Model> crt = mobReportEvents.getResult();

                                    String size1 = "getTrainerCourse size: " + crt.size();

                                    // The row listener does nothing here; opening a report is
                                    // handled by the adapter's link area.
                                    adapter = new Mob_Reports_Adapter(Mob_Reports_Activity.this, crt, new RecyclerViewClickListener() {

                                        @Override
                                        public void onRecycleViewClick(View view, int position) {
                                        }
                                    });
                                    recyclerView.setLayoutManager(new LinearLayoutManager(Mob_Reports_Activity.this, RecyclerView.VERTICAL, false));
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Network and server errors are dropped, so a failed request shows nothing to
                    // the user.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getMobReports"));
                params.put("userid", AesEncryptionUtil.encrypt(userid));
                return params;
            }
        };
        // With Volley's default of one retry and a backoff multiplier of 1, the first attempt
        // waits 5000 ms and the retry waits 5000 + 5000 × 1 = 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // add the request object to the queue to be executed
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);
    }
    /**
     * Creates a new fixed pool on each call, with core and maximum sizes both twice the processor
     * count, e.g. 4 cores give 8 threads. Because the queue is unbounded, extra tasks wait instead
     * of adding threads, so the 60-second keep-alive does not apply unless core-thread timeout is
     * enabled.
     */
    @Override
    @NonNull
    public ThreadPoolExecutor getThreadPoolExecutor() {
        // Determine the number of cores
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        int KEEP_ALIVE_TIME = 60;
        TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        BlockingQueue<Runnable> taskQueue =
                new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(NUMBER_OF_CORES*2, NUMBER_OF_CORES*2,
                KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, taskQueue);
    }

}

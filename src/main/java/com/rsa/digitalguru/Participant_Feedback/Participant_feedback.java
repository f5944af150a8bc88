/*
 * Fetches the logged-in participant's course list from the sync service and shows it through the
 * accept/reject adapter. onCreate inflates the layout into the drawer's content frame and finds
 * the list. init then looks up login rows for the stored username and sends one encrypted request
 * per row. Each successful reply is decrypted, its data object is parsed with Gson, and if the
 * result list is non-empty, a new adapter and a vertical layout manager are attached. The server's
 * last_sync value is then saved to preferences.
 */
package com.rsa.digitalguru.Participant_Feedback;

import android.annotation.SuppressLint;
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
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Participant_feedback extends DrawerActivity {
    RecyclerView recyclerView;
    Participant_Feed_Adapter adapter;
    DBHandler dbHandler16;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * Initial socket timeout in milliseconds for the fetch request, used with Volley's default
     * retry count and backoff.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    @Override
    public void menu_title() {
        getSupportActionBar().setTitle("Participant Course Feedback");
    }

    /**
     * Posts an encrypted fetch for userId and returns at once; the list is filled later, in
     * onResponse, which Volley delivers on the main thread.
     */
    private void getParticipantFeedback(final String userId,final String last_sync_date)
    {
        final StringRequest loginRequest = new StringRequest(Request.Method.POST, "https://sync.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String originalString = AesEncryptionUtil.decrypt(response);
                        JSONObject jObject;
                        try {

                            jObject = new JSONObject(originalString);
                            JSONObject messgaeObject = jObject.getJSONObject("message");
                            // Success only when message.success reads as the text "true", whether
                            // it is sent as a boolean or a string.
                            if (messgaeObject.get("success").toString().equals("true")) {
                                Gson gson = new Gson();

                                String checker = messgaeObject.getString("data").toString();
                                // Gson maps the data string onto ParticipantFeed_Data, whose
                                // result field holds the rows for the adapter.
                                ParticipantFeed_Data getFeed = gson.fromJson(messgaeObject.getString("data").toString(), ParticipantFeed_Data.class);
                                    String TAG23=""+getFeed.getResult().size();
                                ThreadPoolExecutor executor = getThreadPoolExecutor();
                                // An empty result leaves any adapter that is already attached in
                                // place, so an empty reply does not clear the list.
                                if (getFeed.getResult().size() > 0) {

                                    // Tells RecyclerView that item changes do not change its own
                                    // size, so it can skip relaying out the list view itself.
                                    recyclerView.setHasFixedSize(true);
                                    recyclerView.addItemDecoration(new DividerItemDecoration(Participant_feedback.this , DividerItemDecoration.VERTICAL));
                                    final List<ParticipantFeed_Model> trainerCourseList = getFeed.getResult();
                                    String TAG = "getTrainerCourse size: "+trainerCourseList.size();
                                    // Row clicks reach this listener but do nothing; only the
                                    // accept and reject buttons act.
                                    adapter = new Participant_Feed_Adapter(Participant_feedback.this, trainerCourseList, new RecyclerViewClickListener() {
                                        @Override
                                        public void onRecycleViewClick(View v, int position) {

                                        }
                                    });
                                    recyclerView.setLayoutManager(new LinearLayoutManager(Participant_feedback.this, LinearLayoutManager.VERTICAL, false));
                                    recyclerView.setAdapter(adapter);
                                }


                            }
                            // Runs after the success branch whether or not success was "true", so
                            // any reply carrying last_sync updates the stored sync time. A missing
                            // key throws here and skips the save.
                            loginPrefsEditor.putString("getparticipant_feedback_sync_time", messgaeObject.get("last_sync").toString());

                            // commit writes to storage before returning, on the main thread.
                            loginPrefsEditor.commit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }// end onresponse method

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Three form fields, each encrypted on its own; the module name selects the fetch
                // operation on the server.
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getParticipantFeedback"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                params.put("last_sync_date", AesEncryptionUtil.encrypt(last_sync_date));
                return params;
            }
        };
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(loginRequest);
    }

    /**
     * Reads the stored username, loads the matching login rows and fires one fetch per row. With
     * no rows or a null list, nothing is requested and the list stays empty.
     */
    private void init() {

        EditText input_text = (EditText) findViewById(R.id.search_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dbHandler16 = new DBHandler(getApplicationContext());
        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        // An all-zero timestamp asks for the full history, as rows are not kept locally.
        String last_sync_date = "0000-00-00 00:00:00";
        loginPrefsEditor=loginPreferences.edit();
        String userName = loginPreferences.getString("username", null);
        ArrayList<UserLogin> userLoginList = dbHandler16.getUserLoginArrayList(userName);

        if (userLoginList != null) {
            for (UserLogin obj_login : userLoginList) {

                String userId = obj_login.getUserid();
                getParticipantFeedback(userId,last_sync_date);

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // contentFrame, drawerList and selectedGroup come from DrawerActivity; the layout must be
        // inflated before recyclerView can be found in it.
        getLayoutInflater().inflate(R.layout.activity_part_feed, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);
         recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // Must follow the lookup above, because the replies write into recyclerView.
        init();

        // Records the current screen's name in shared preferences.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name","Participant feedback");

    }


    @Override
    @NonNull
    public  ThreadPoolExecutor getThreadPoolExecutor() {

        int cores = Runtime.getRuntime().availableProcessors();

        int corePoolSize = cores * 2;
        int maxPoolSize = corePoolSize;
        long keepAliveTime = 60L;

        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

        return new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                workQueue
        );
    }
}

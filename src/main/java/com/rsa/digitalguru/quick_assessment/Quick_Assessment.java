/*
 * Builds the course list in three steps. onCreate reads the delivery mode and title and wires the
 * list taps. It then posts one encrypted request. The decrypted reply is parsed into the shared
 * courses list, and the list's names fill the adapter. Because the tap handler indexes that same
 * list, a tapped row's position always maps to the course it shows. The empty-list message is
 * updated after every reply and after every network error.
 */
package com.rsa.digitalguru.quick_assessment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quick assessment course list (sub menu "QA"): fetches the user's quick-assessment courses
 * (module getQuickCourse) and opens Quick_Search for the course tapped.
 */
public class Quick_Assessment extends DrawerActivity {

    /**
     * Per-try socket timeout in milliseconds, passed to the retry policy of the course request.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    String dmodeId;
    String submenuTitle;
    ListView courseList;
    TextView noListData;
    /**
     * Filled only by the response handler and read by the tap handler. Row n of the adapter is
     * course n because the names are built from this list in order.
     */
    final List<Quick_Search_Model> courses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.quick_assessment, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);

        dmodeId = getIntent().getStringExtra("dmode_id");
        // With no dmode_id extra, the fixed fallback is used, both in the request and for courses
        // that carry no dmode id of their own.
        if (dmodeId == null) {
            dmodeId = "23";
        }
        // Read once here; menu_title shows it, defaulting to "Quick Assessment" when nothing was
        // saved.
        submenuTitle = getSharedPreferences("ROBI", MODE_PRIVATE).getString("submenu_title", "Quick Assessment");
        courseList = (ListView) findViewById(R.id.course_lv);
        noListData = (TextView) findViewById(R.id.noListData);
        courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Quick_Search_Model course = courses.get(position);
                Intent intent = new Intent(Quick_Assessment.this, Quick_Search.class);
                // The course's own dmode id wins unless it is 0. A course with dmode id 4 sends
                // "4"; one with 0 sends this screen's dmodeId.
                intent.putExtra("dmode_id", String.valueOf(course.getDmode_id() != 0 ? course.getDmode_id() : dmodeId));
                intent.putExtra("schedule_course_id", String.valueOf(course.getSchedule_course_id()));
                // user_id is the field inherited from DrawerActivity and is forwarded unchanged as
                // a string.
                intent.putExtra("user_id", user_id);
                intent.putExtra("course_name", course.getCourse_name());
                startActivity(intent);
            }
        });
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Quick Assessment");
        // Without a user id no request is made, so the list stays empty and noListData keeps its
        // layout visibility.
        if (user_id != null) {
            getQuickCourse(user_id);
        }
    }

    private void getQuickCourse(final String userId) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://training-portal.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        // The whole reply body is encrypted, so it is decrypted before any JSON
                        // parsing.
                        String resp = AesEncryptionUtil.decrypt(response);
                        try {
                            JSONObject message = new JSONObject(resp).getJSONObject("message");
                            // success is compared as text, so both a JSON boolean true and the
                            // string "true" are accepted.
                            if (message.get("success").toString().equals("true")) {
                                // data is itself a JSON string nested inside message, so Gson
                                // parses it a second time.
                                Quick_Search_Data data = new Gson().fromJson(message.getString("data"), Quick_Search_Data.class);
                                // Cleared first so a repeated reply replaces the courses rather
                                // than appending duplicates.
                                courses.clear();
                                if (data.getResult() != null) {
                                    courses.addAll(data.getResult());
                                }
                                List<String> names = new ArrayList<>();
                                for (Quick_Search_Model course : courses) {
                                    names.add(course.getCourse_name());
                                }
                                courseList.setAdapter(new ArrayAdapter<String>(Quick_Assessment.this,
                                        android.R.layout.simple_list_item_1, names));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even after a JSON failure, so a bad reply shows the empty message
                        // when no courses were loaded.
                        noListData.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request leaves any earlier list in place and shows the empty
                        // message only when nothing was loaded.
                        noListData.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Every parameter, including the module name, is encrypted before it is sent.
                params.put("module", AesEncryptionUtil.encrypt("getQuickCourse"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                params.put("dmode_id", AesEncryptionUtil.encrypt(dmodeId));
                return params;
            }
        };
        // Each try waits up to five seconds, with Volley's default retry count and backoff.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(postRequest);
    }

    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(submenuTitle);
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity rather than the previous screen, and finish drops this
        // screen from the stack.
        startActivity(new Intent(Quick_Assessment.this, MainActivity.class));
        finish();
    }
}

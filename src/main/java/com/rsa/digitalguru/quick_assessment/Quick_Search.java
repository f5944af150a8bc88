/*
 * Shows a participant picker and a list of quick-assessment subjects, and when a subject is tapped
 * it fetches that subject's quiz, stores it locally and opens the Quiz screen. All three server
 * calls are POSTs to the same endpoint: the module name and every parameter are encrypted with
 * AesEncryptionUtil, and the reply is decrypted and read as JSON holding message.success and
 * message.data. The participant reply fills brand_ids and brand_names, which the spinner listener
 * reads to set selectedBrandId. A later subject tap sends selectedBrandId as the participant.
 * onCreate reads the intent extras and then calls init(), which starts the subject request, before
 * it starts the participant request. Both replies arrive asynchronously and in no fixed order.
 */
package com.rsa.digitalguru.quick_assessment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.Ask_expert.AskBrandData;
import com.rsa.digitalguru.Ask_expert.AskBrandModel;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.SearchableSpinner.SearchableSpinner;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseQuiz;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.modelListData.QuizListData;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Quick_Search extends DrawerActivity {


    String dmodeId, user_id, schedule_course_id;
    /**
     * These start as placeholders of 1000 nulls and are replaced by arrays of the exact size when
     * the participant list arrives; index i of both arrays describes the same participant.
     */
    String[] brand_ids = new String[1000];
    String[] brand_names = new String[1000];
    /**
     * Stays "0" until the spinner reports a selection, so a subject tapped before the participant
     * list loads sends participant "0".
     */
    String selectedBrandId = "0";
    String selectedBRANDNames;
    /**
     * Per-attempt timeout in milliseconds, shared by all three requests together with Volley's
     * default retry count and backoff multiplier.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    SearchableSpinner moduleSpinner;
    DBHandler dbHandler23;
    SharedPreferences loginPrefs;
    String courseName;
    RecyclerView subjectList;
    Quick_Search_Adapter adapter;
    ArrayList<CourseQuiz> courseQuizzes;
    /**
     * Participant passed in by the caller; it is used only to preselect the spinner once the
     * participant list loads.
     */
    String participant_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_quick_search, contentFrame);

        Intent intent23 = getIntent();
        // Expects the launching intent to carry extras; any key that is absent reads as null.
        dmodeId = intent23.getExtras().getString("dmode_id");
        schedule_course_id = intent23.getExtras().getString("schedule_course_id");
        user_id = intent23.getExtras().getString("user_id");
        participant_id = intent23.getExtras().getString("participant_id");
        courseName = intent23.getExtras().getString("course_name");

        moduleSpinner = (SearchableSpinner) findViewById(R.id.module_sp);
        // init() must run first because it binds subjectList and dbHandler23, which the response
        // callbacks use, and it may overwrite user_id with the stored login's id before
        // getParticipantList uses it.
        init();
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Quick Search");
        getParticipantList(user_id);

        AdapterView.OnItemSelectedListener spinnerTypeListener23 = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The spinner's adapter is built from brand_names, so the position it reports also
                // indexes the matching id in brand_ids.
                selectedBrandId = brand_ids[position];
                selectedBRANDNames = brand_names[position];
                String msg4 = " brand_id id  " + selectedBrandId;
                String msg5 = " brand_name_value id  " + selectedBRANDNames;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        moduleSpinner.setOnItemSelectedListener(spinnerTypeListener23);

    }

    /**
     * Posts the getQuickQuiz module for one subject and participant, and on success saves the
     * returned quiz list through dbHandler23 and starts Quiz with the ids parsed to ints. Every id
     * string must be a decimal integer, or Integer.parseInt throws inside the callback. courseId
     * is not sent to the server; it is only forwarded to Quiz.
     */
    final void getCourseQuiz_QuickAss(String user_id, String subjectId, String schedule_course_id, String subjectName, String d_mode_id, String participant_id, String courseId){
        String msg = " getCourseQuiz_Trainer dmode_id : " + d_mode_id;

        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.POST,"https://training-portal.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String resp = "";
                        // The body is encrypted as a whole, so it must be decrypted before JSON
                        // parsing; a malformed result raises JSONException, which is only printed.
                        resp = AesEncryptionUtil.decrypt(response);
                        try {
                            JSONObject mainObject = new JSONObject(resp);
                            JSONObject jsonObject23 = mainObject.getJSONObject("message");
                            String isSuccess = jsonObject23.get("success").toString();
                            // Only the exact string "true" continues, which covers both a JSON
                            // boolean true and the string "true", since both print as "true".
                            if (isSuccess.equals("true")){
                                Gson gson23 = new Gson();
                                QuizListData quizListData = gson23.fromJson(jsonObject23.getString("data").toString(),QuizListData.class);
                                int sizeOfList = quizListData.getResult().size();
                                String msg1 = "" + sizeOfList;
                                if (quizListData.getResult().size()>0){
                                    // courseQuizzes is replaced only by a non-empty list, but the
                                    // insert and the screen launch below still run when the list
                                    // is empty.
                                    courseQuizzes = quizListData.getResult();
                                }
                                dbHandler23.insertQuiz_Quick(quizListData);
                                Intent intent = new Intent(Quick_Search.this, Quiz.class);
                                intent.putExtra("user_id", Integer.parseInt(user_id));
                                intent.putExtra("participant_id", Integer.parseInt(participant_id));
                                intent.putExtra("dmode_id", Integer.parseInt(d_mode_id));
                                intent.putExtra("schedule_course_id", Integer.parseInt(schedule_course_id));
                                intent.putExtra("course_id", Integer.parseInt(courseId));
                                intent.putExtra("subject_id", Integer.parseInt(subjectId));
                                intent.putExtra("subject_name", subjectName);
                                intent.putExtra("course_name", courseName);
                                // These are constant values for this flow, not values read from
                                // the reply.
                                intent.putExtra("max_attempt", 1);
                                intent.putExtra("score_enable", 0);
                                intent.putExtra("pre_reading", 0);
                                intent.putExtra("current_screen_id", "qa6");
                                intent.putExtra("enable_nextscreen_sequence", 0);
                                intent.putExtra("prev_enable_nextscreen_sequence", 0);
                                startActivity(intent);
                            }

                        }  catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
        {
            @Override
            protected Map<String,String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("module", AesEncryptionUtil.encrypt("getQuickQuiz"));
                params.put("userid", AesEncryptionUtil.encrypt(user_id));
                params.put("dmode_id",AesEncryptionUtil.encrypt(d_mode_id));
                params.put("schedule_course_id", AesEncryptionUtil.encrypt(schedule_course_id));
                params.put("subject_id",AesEncryptionUtil.encrypt(subjectId));
                params.put("participant_id",AesEncryptionUtil.encrypt(participant_id));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers the listener callbacks on the main thread, so they can touch views
        // directly.
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Posts the getQuickParticipants module for the user. On success it rebuilds the parallel id
     * and name arrays, gives the names to the searchable spinner and preselects the participant
     * passed in the intent, if there is one. An empty result leaves the spinner and the arrays
     * untouched.
     */
    private void getParticipantList(final String userId) {
        StringRequest postRequest = new StringRequest(Request.Method.POST,"https://training-portal.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String datass = "Prm"+response;
                        String resp = AesEncryptionUtil.decrypt(response);
                        try {
                            JSONObject mainObject = new JSONObject(resp);
                            JSONObject jsonObject23 = mainObject.getJSONObject("message");
                            String isSuccess = jsonObject23.get("success").toString();
                            if (isSuccess.equals("true")){
                                Gson gson23 = new Gson();
                                String resultSingleMAIN = jsonObject23.getString("data").toString();
                                AskBrandData askBrandData = gson23.fromJson(jsonObject23.getString("data").toString(),AskBrandData.class);
                                String msg1 = "" + askBrandData.getResult().size();
                                if (askBrandData.getResult().size() > 0) {
                                    List<AskBrandModel> askBrandModels =  askBrandData.getResult();
                                    // Exact-size arrays keep the spinner from showing trailing
                                    // empty rows. Each successful reply replaces both arrays
                                    // together.
                                    brand_ids = new String[askBrandData.getResult().size()];
                                    brand_names = new String[askBrandData.getResult().size()];
                                    // For example, two participants with ids 7 and 9 named A and B
                                    // give brand_ids ["7","9"] and brand_names ["A","B"].
                                    for (int f = 0; f < askBrandData.getResult().size(); f++) {
                                        String orderNo = String.valueOf(askBrandModels.get(f).getAsk_brand_id());
                                        brand_ids[f] = orderNo;
                                        brand_names[f] = String.valueOf(askBrandModels.get(f).getAsk_brand_name());
                                    }
                                    moduleSpinner.setTitle("Select Participant");
                                    ArrayAdapter<String> dataAdapter23 = new ArrayAdapter<String>(Quick_Search.this,
                                            android.R.layout.simple_list_item_1, brand_names);
                                    dataAdapter23.notifyDataSetChanged();
                                    moduleSpinner.setAdapter(dataAdapter23);
                                    // This adapter is never attached to a view; it only turns
                                    // participant_id into a position by searching brand_ids. For
                                    // example, "9" gives position 1, so B is selected and the
                                    // listener sets selectedBrandId to "9".
                                    ArrayAdapter<String> myA = new ArrayAdapter<String>(getApplicationContext(),
                                            R.layout.spinner_item, brand_ids);
                                    // With no participant from the intent, the spinner keeps its
                                    // default selection.
                                    if (participant_id != null) {
                                        int spinnerPosition = myA.getPosition(participant_id);
                                        moduleSpinner.setSelection(spinnerPosition);
                                    }
                                }
                            }

                        }  catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
        {
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("module",AesEncryptionUtil.encrypt("getQuickParticipants"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(postRequest);
    }

    /**
     * Posts the getQuickSubject module using the dmodeId and schedule_course_id extras, then
     * builds the subject list. A tap on a row sends that row's subject ids, together with the
     * current spinner choice, to getCourseQuiz_QuickAss.
     */
    private void getQuickSubject(final String userId) {
        StringRequest postRequest = new StringRequest(Request.Method.POST,"https://training-portal.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String resp = AesEncryptionUtil.decrypt(response);
                        try {
                            JSONObject mainObject = new JSONObject(resp);
                            JSONObject jsonObject23 = mainObject.getJSONObject("message");
                            String isSuccess = jsonObject23.get("success").toString();
                            if (isSuccess.equals("true")){
                                Gson gson23 = new Gson();
                                String resultSingleMAIN = jsonObject23.getString("data").toString();
                                Quick_Search_Data data =  gson23.fromJson(jsonObject23.getString("data").toString(),Quick_Search_Data.class);
                                int sizeOfList = data.getResult().size();
                                String msg = "" + sizeOfList;
                                    getThreadPoolExecutor();
                                    if (data.getResult().size() > 0) {
                                        subjectList.setHasFixedSize(true);
                                        subjectList.addItemDecoration(new DividerItemDecoration(Quick_Search.this, DividerItemDecoration.VERTICAL));
                                        final List<Quick_Search_Model> result = data.getResult();
                                        String msg1 = "getTrainerCourse size: " + result.size();
                                        adapter = new Quick_Search_Adapter(Quick_Search.this, result, new RecyclerViewClickListener() {
                                            @Override
                                            public void onRecycleViewClick(View v, int position) {
                                                String value = "Session" + position;
                                                // The model's int ids are turned into strings for
                                                // the request parameters and parsed back to ints
                                                // when the Quiz intent is built.
                                                String dmode_idValue = String.valueOf(result.get(position).getDmode_id());
                                                String schedule_course_idVal = String.valueOf(result.get(position).getSchedule_course_id());
                                                String subject_id_val = String.valueOf(result.get(position).getSubject_id());
                                                String subject_name = String.valueOf(result.get(position).getSubject_name());
                                                String courseId = String.valueOf(result.get(position).getCourse_id());
                                                String msg_data = "Pro::- Quick Assessment intent values" + " \n dmode_id: "+dmode_idValue+" \n schedule_course_id: "+schedule_course_idVal+"\n subject_id_val: "+subject_id_val+"\n userid: "+userId+ "\n participant: "+selectedBrandId;
                                                // When the connectivity check fails, no request is
                                                // made and only a toast is shown.
                                                if (isInternetOn()) {
                                                    // The participant sent is the spinner's selection at
                                                    // tap time, not the participant_id extra.
                                                    getCourseQuiz_QuickAss(userId,subject_id_val,schedule_course_idVal,subject_name,dmode_idValue,selectedBrandId,courseId);
                                                }else{
                                                    Toast.makeText(getApplicationContext(), "Check your network conectivity!", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                        // Each successful reply creates a new adapter, which
                                        // replaces any list shown before.
                                        subjectList.setLayoutManager(new LinearLayoutManager(Quick_Search.this, LinearLayoutManager.VERTICAL, false));
                                        subjectList.setAdapter(adapter);
                                    }

                            }

                        }  catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
        {
            @Override
            protected Map<String,String> getParams() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("module",AesEncryptionUtil.encrypt("getQuickSubject"));
                params.put("userid",AesEncryptionUtil.encrypt(userId));
                params.put("dmode_id",AesEncryptionUtil.encrypt(dmodeId));
                params.put("schedule_course_id",AesEncryptionUtil.encrypt(schedule_course_id));
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(postRequest);
    }

    /**
     * Binds the subject RecyclerView, opens the local database and looks up the logins stored
     * under the "loginData" username. For each login it overwrites user_id and fires one subject
     * request. When no login list is returned, user_id keeps its intent value and no subject
     * request is made.
     */
    private void init() {
        subjectList = (RecyclerView) findViewById(R.id.subject_rv);
        RecyclerView.LayoutManager layoutManager23 = new LinearLayoutManager(this);
        dbHandler23 = new DBHandler(getApplicationContext());
        loginPrefs = getSharedPreferences("loginData", MODE_PRIVATE);
        SharedPreferences.Editor loginEditor = loginPrefs.edit();
        String username = loginPrefs.getString("username", null);
        ArrayList<UserLogin> userLoginItems = dbHandler23.getUserLoginArrayList(username);
        if (userLoginItems != null) {
            for (UserLogin userLogin : userLoginItems) {
                user_id = userLogin.getUserid();
                String msg = "user_id " + user_id;
                getQuickSubject(userLogin.getUserid());

            }
        }
    }

    @Override
    public void menu_title() {
        // The action bar shows the course_name extra, which is null if the caller did not pass it.
        getSupportActionBar().setTitle(courseName);
    }

    @Override
    public void onBackPressed() {
        // Back always opens Quick_Assessment with fixed dmode extras, and finish() removes this
        // screen from the back stack.
        Intent intent2 = new Intent(Quick_Search.this, Quick_Assessment.class);
        intent2.putExtra("dmode_id", "23");
        intent2.putExtra("dmode_code", "QA");
        startActivity(intent2);
        finish();
    }
}

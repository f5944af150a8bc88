/*
 * Shows, for one session participant named by the launching intent, a searchable list of session
 * property rows that an encrypted POST request returns. onCreate must read the intent extras
 * before init runs, because the request's parameters are built from those fields when Volley sends
 * it. Helper methods read scheduled courses, course content and quiz content from the local
 * DBHandler. Missing content files are queued on a thread pool, and workers report back through a
 * Handler to handleMessage. handleMessage moves the shared progress dialog forward using the
 * progressCount and progressMax fields. Back navigation rebuilds the participant list screen from
 * the same extras.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Prop_Trainer;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.rsa.digitalguru.Ask_expert.Ask_expert_view;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.TrainerDiary.ScheduledCoursesActivity_Trainer;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.TrainerDiary.Session_Participant_Trainer.Session_Participant_Activity_Trainer;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.CRT;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.model.QuizContent;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.DateUtils;
import com.rsa.digitalguru.utils.LongThread;
import com.rsa.digitalguru.utils.LongThreadQuiz;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements Handler.Callback, so every Handler built with this activity routes
 * download-finished messages to handleMessage on the thread that created that Handler.
 */
public class Session_Prop_Activity_Trainer extends DrawerActivity implements Handler.Callback {

    TextView emptyText;
    String dmodeId, scheduleCourseId, sessionId, sessionPartId,participantName,scheduleCourseTitle,sessionName;

    String contentTypeId;
    String participantKey;

    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd, yyyy");

    DBHandler dbHandler;
    Context context21;
    Session_Prop_Adapter_Trainer adapter;
    ArrayList<ScheduledCourses> scheduledCourses;
    ArrayList<CourseContnet> courseContents = null;
    ArrayList<QuizContent> quizContents = null;

    EditText searchEditText;
    RecyclerView recyclerView;
    /**
     * Socket timeout given to the Volley retry policy for the session request.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000 /*milliseconds*/;
    private List<CRT> data;

    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;

    String notificationCount14;
    Notify_sql notifySql15;

    /**
     * progressCount counts handled worker messages and progressMax counts queued downloads. The
     * two download methods and handleMessage share these fields, so their ratio is the dialog's
     * progress.
     */
    int progressCount=0;
    /**
     * Built once in onCreate and reused by each download batch, which shows it when it queues its
     * first missing file.
     */
    private ProgressDialog mProgressDialog;

    float progressMax = 100.00f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates this screen's layout into the content frame supplied by DrawerActivity, so the
        // drawer stays around it.
        getLayoutInflater().inflate(R.layout.session_prop_trainer, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);


        Intent intent = getIntent();

        // These extras feed the request parameters, the action bar title and the extras that
        // onBackPressed sends back to the participant list.
        dmodeId = intent.getStringExtra("dmode_id");
        scheduleCourseId = intent.getStringExtra("schedule_course_id");
        sessionId = intent.getStringExtra("session_id");
        sessionPartId = intent.getStringExtra("session_part_id");
        participantName=intent.getStringExtra("participant_name");
        scheduleCourseTitle=intent.getStringExtra("schedule_course_title");

        String titleInfo = "schedule_course_title45"+ scheduleCourseTitle;

        sessionName=intent.getStringExtra("session_name");
        String sessionInfo = "tun4 "+"schedule_course_title "+scheduleCourseTitle+"session_name "+sessionName+participantName;

        context21 = this;
        notifySql15 = new Notify_sql(this);

        String dmodeInfo = "ScheduledCoursesActivity_Trainer dmode : " + dmodeId + ", schedule_course_id " + scheduleCourseId;

        // Records the current page name in shared preferences under the "page_name" key.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Session property Trainer");


        // The dialog is horizontal and cannot be cancelled. It is closed only from handleMessage,
        // once every queued download has reported.
        mProgressDialog = new ProgressDialog(Session_Prop_Activity_Trainer.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);

        // Read before init, so initToolbars can size and hide the notification badge from this
        // count.
        notificationCount14 = notifySql15.getCount();

        // Runs after the extras are read, because init starts the request whose getParams reads
        // them.
        init();
    }
    private void init(){
        searchEditText = (EditText) findViewById(R.id.search_list_view);
        RelativeLayout relativelayoutStudy = findViewById(R.id.rel_my_search);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        emptyText = (TextView)findViewById(R.id.text);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        context21=this;
        dbHandler = new DBHandler(getApplicationContext());

        // Reads the saved username from the private "loginData" preferences and looks up its
        // matching rows in the local database.
        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        String username = loginPreferences.getString("username", null);
        // Sends one session request for each UserLogin row returned. No request is sent when the
        // lookup returns null or an empty list.
        ArrayList<UserLogin> checkUserLogIn = dbHandler.getUserLoginArrayList(username);
        if(checkUserLogIn != null){
            for(UserLogin cd : checkUserLogIn){
                String userId = cd.getUserid();
                getTrainerSession(cd.getUserid());
            }
        }

    }
    @Override
    public void menu_title() {
        // DrawerActivity hook that titles the action bar with the participant name taken from the
        // intent.
        getSupportActionBar().setTitle(participantName);
    }

    /**
     * Every delivery mode except AE opens the trainer's course list with that mode's "dmode_id"
     * extra, the key it reads.
     */
    public void nextActivity(String activity) {
        if (activity.equals("CRT")){
            Intent intent = new Intent(Session_Prop_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "2");
            startActivity(intent);
        }else if (activity.equals("VCRT")){
            Intent intent = new Intent(Session_Prop_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "8");
            startActivity(intent);
        }else if (activity.equals("INGT")){
            Intent intent = new Intent(Session_Prop_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "5");
            startActivity(intent);
        }else if (activity.equals("ADPL")){
            Intent intent = new Intent(Session_Prop_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "11");
            startActivity(intent);
        }else if (activity.equals("OJT")) {
            Intent intent = new Intent(Session_Prop_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "3");
            startActivity(intent);
        }else if (activity.equals("AL")) {
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
        }else if (activity.equals("OC")) {
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
        }else if (activity.equals("AE")) {
            // AE opens the ask-expert view with a fixed "user_id" extra of "2" instead of a
            // delivery mode.
            Intent intent = new Intent(Session_Prop_Activity_Trainer.this, Ask_expert_view.class);
            intent.putExtra("user_id", "2");
            startActivity(intent);

        }
    }

    /**
     * Builds one CRT item per scheduled course stored for dmodeId. It also swaps between the list
     * and the empty-text view, depending on whether any course exists. An empty result returns an
     * empty list and shows the empty text.
     */
    private List<CRT> getCRTdata() {
        List<CRT> enImage = new ArrayList<>();
        scheduledCourses = dbHandler.getScheduleCourseList(dmodeId);
        String scheduledCourseListSize = "" + scheduledCourses.size();
        if (scheduledCourses.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.INVISIBLE);
            String scheduleCourseListSize = "" + scheduledCourses.size();
            for (ScheduledCourses cd : scheduledCourses) {
                enImage.add(
                        new CRT(
                                R.drawable.manual,
                                cd.getSchedule_course_title(),
                                cd.getCourse_name(),
                                DateFormatchange(cd.getSchedule_start_date()),
                                DateFormatchange(cd.getSchedule_end_date()),
                                new DateUtils().getStatus(cd.getSchedule_start_date(), cd.getSchedule_end_date()),
                                cd.getPre_reading_enable()
                        )
                );
            }
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
        return enImage;
    }
    private void getTrainerSession(String userId){

        // Volley delivers both listeners on the main thread, so the response handler can touch the
        // RecyclerView and EditText directly.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, "https://learning.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {

                        // The response body arrives encrypted. It is decrypted before any JSON
                        // parsing, and a JSONException from either parse step is caught and
                        // printed.
                        String decryptedPassword = AesEncryptionUtil.decrypt(response);

                        try {
                            JSONObject jObject = new JSONObject(decryptedPassword);
                            JSONObject newJobject = jObject.getJSONObject("message");
                            // The "success" value is compared as text, so both a JSON boolean true
                            // and the string "true" pass.
                            String errorCode = newJobject.get("success").toString();
                            if (errorCode.equals("true")) {
                                Gson gson = new Gson();
                                newJobject.getString("data").toString();
                                // The "data" field holds a JSON string that Gson maps onto
                                // Session_Prop_Data_Trainer. Its result list becomes the adapter's
                                // rows.
                                Session_Prop_Data_Trainer scheduleCourseData = gson.fromJson(newJobject.getString("data").toString(), Session_Prop_Data_Trainer.class);
                                String schedule_course_size = "" + scheduleCourseData.getResult().size();

                                List<Session_Prop_Model_Trainer> rowListItem = null;

                                ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();

                                // An empty result list leaves the RecyclerView without an adapter
                                // and adds no search listener.
                                if (scheduleCourseData.getResult().size() > 0) {
                                    recyclerView.setHasFixedSize(true);
                                    RecyclerView.ItemDecoration itemDecoration = new
                                            DividerItemDecoration(Session_Prop_Activity_Trainer.this, DividerItemDecoration.VERTICAL);
                                    recyclerView.addItemDecoration(itemDecoration);
                                    rowListItem = scheduleCourseData.getResult();
                                    String getCourseSize = "getTrainerCourse size: " + rowListItem.size();
                                    // The click listener passed here does nothing, so tapping a
                                    // row starts no action from this activity.
                                    adapter = new Session_Prop_Adapter_Trainer(
                                            Session_Prop_Activity_Trainer.this,
                                            rowListItem,
                                            new RecyclerViewClickListener() {

                                                @Override
                                                public void onRecycleViewClick(View view, int position) {
                                                }
                                            }
                                    );
                                    String crtData = "  crt data: 1 " + data;

                                    recyclerView.setLayoutManager(new LinearLayoutManager(Session_Prop_Activity_Trainer.this, RecyclerView.VERTICAL, false));
                                    recyclerView.setAdapter(adapter);


                                    if ((rowListItem.size() > 0)) {
                                        // Each text change lowercases the whole search box and
                                        // hands it to the adapter, which does the filtering
                                        // itself.
                                        searchEditText.addTextChangedListener(new TextWatcher() {

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // Uses the device's default locale for lowercasing,
                                                // so the adapter gets the same casing on each
                                                // keystroke.
                                                String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                                                adapter.filter(text);
                                            }
                                        });
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Volley calls this when it sends the request. Every value, including the module name,
            // goes through AesEncryptionUtil.encrypt. The participant id sent is the
            // "session_part_id" extra.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                String module = AesEncryptionUtil.encrypt("getTrSesPartPro");
                params.put("module", module);
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                params.put("dmode_id", AesEncryptionUtil.encrypt(dmodeId));
                params.put("schedule_course_id", AesEncryptionUtil.encrypt(scheduleCourseId));
                params.put("session_id", AesEncryptionUtil.encrypt(sessionId));
                params.put("participant_id", AesEncryptionUtil.encrypt(sessionPartId));

                return params;
            }
        };
        // Each attempt waits up to 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy((new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)));
        // The request goes onto the application-wide Volley queue held by TuneemApplication, not a
        // queue owned by this activity.
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);

    }
    /**
     * Turns a "yyy-MM-dd HH:mm:ss" timestamp into the day and short month name, followed by a
     * space. For example, a value with day 05 in March gives "05 Mar " in an English locale.
     */
    private String DateFormatchange(String yyy_mm_dd) {
        String yyy_mm_dd_hh_mm_ss = yyy_mm_dd;
        String new_value = "";

        // Both formats use the default locale, so month names follow the device language.
        SimpleDateFormat sdfSource = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM ");
        Date date=null;
        try{
            date = sdfSource.parse(yyy_mm_dd_hh_mm_ss);
            new_value = sdf.format(date);
        }  catch (ParseException e1) {
            e1.printStackTrace();
        }
        // A string that fails to parse is printed and yields the empty string, so the list shows a
        // blank date instead of failing.
        return new_value;
    }

    private void downloadContent(String typeId,String scheduleCourseId1,String participantKey) {
        // Each getCourseContents call queries the database again. The check and the loop therefore
        // make separate reads of the same rows.
        if (!getCourseContents(typeId, scheduleCourseId1,participantKey).isEmpty() && getCourseContents(typeId, scheduleCourseId1,participantKey).size() > 0) {
            List<CourseContnet> courseContnets = getCourseContents(typeId, scheduleCourseId1,participantKey);
            ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();
            if (courseContnets.size()>0) {
                int i = 0;
                for (CourseContnet cc : courseContnets) {
                    i++;
                    try {
                        String fileUrl = "https://learning.example/web/" + cc.getFile_path();
                        String fileName = cc.getFile_name().trim();
                        File filePathCr;
                        // On API 24 and later, files go under the app's own external files
                        // directory. Older devices use the root of shared external storage.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            filePathCr = getExternalFilesDir(null);
                        } else {
                            filePathCr = Environment.getExternalStorageDirectory();
                        }
                        // A file counts as downloaded when a file with the trimmed file name
                        // already exists in the ".robiContent" folder. Existing files are not
                        // queued again.
                        File fileCr = new File(filePathCr.getAbsolutePath().toString() + "/.robiContent/" + fileName);
                        boolean exists = fileCr.exists();
                        String exist_checking = " " + filePathCr.getAbsolutePath() + "/.robiContent/" + fileName + "  " + exists;
                        if (exists == false) {
                            // Each queued download adds one to the denominator used by
                            // handleMessage.
                            progressMax++;
                            mProgressDialog.show();
                            // Created on the calling thread with this activity as callback, so the
                            // worker's message reaches handleMessage on that thread.
                            Handler handler = new Handler(this);
                            // The index i counts every content row, including ones already on
                            // disk. The numbers passed to LongThread can therefore skip values.
                            threadPoolExecutor.execute(new LongThread(i, fileUrl, fileName, handler, true));
                        } else {
                            String exist_checking_2 = "This file has already been downloaded " + fileName;
                        }
                    }catch (Exception e){
                        String message=e.getMessage();

                    }
                }
            }
        }
    }

    void downloadQuizContent(String typeId,String scheduleCourseId1,String participantKey) {
        // Resets both counters before queuing, so the progress ratio covers only this quiz batch.
        // For example, 3 queued files give 33, 66, then 100, which closes the dialog.
        progressCount = 0;
        progressMax = 0;
        if (!getQuizContents(typeId, scheduleCourseId1,participantKey).isEmpty() && getQuizContents(typeId, scheduleCourseId1,participantKey).size() > 0) {
            List<QuizContent> courseContnets = getQuizContents(typeId, scheduleCourseId1,participantKey);
            ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();
            if (courseContnets.size()>0) {
                int i = 0;
                for (QuizContent cc : courseContnets) {
                    i++;
                    try {
                        String fileUrl = "https://learning.example/web/" + cc.getFile_path();
                        // The name keeps the last slash. For example, "a/b/c.png" gives "/c.png".
                        // A path with no slash makes substring throw, and the catch skips that
                        // item.
                        String fileName = cc.getFile_path().substring(cc.getFile_path().lastIndexOf("/"));
                        File filePathCr;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            filePathCr = getExternalFilesDir(null);
                        } else {
                            filePathCr = Environment.getExternalStorageDirectory();
                        }
                        // Quiz files live in their own ".tunnemQuizContent" folder, kept apart
                        // from course content.
                        File fileCr = new File(filePathCr.getAbsolutePath().toString() + "/.tunnemQuizContent/" + fileName);
                        boolean exists = fileCr.exists();
                        String exist_checking = " " + filePathCr.getAbsolutePath() + "/.tunnemQuizContent/" + fileName + "  " + exists;
                        if (exists == false) {
                            progressMax++;
                            mProgressDialog.show();
                            Handler handler = new Handler(this);
                            threadPoolExecutor.execute(new LongThreadQuiz(i, fileUrl, fileName, handler, true));
                        } else {
                            String exist_checking_2 = "This file has already been downloaded " + fileName;
                        }
                    }catch (Exception e){
                        String message=e.getMessage();
                    }
                }
            }
        }
    }

    @Override
    @NonNull
    public ThreadPoolExecutor getThreadPoolExecutor() {
        // Each call builds a new pool with two threads per available core. For example, 4 cores
        // give 8 threads.
        final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        final int KEEP_ALIVE_TIME = 60;
        final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
        final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
        int corePoolSize = NUMBER_OF_CORES * 2;
        // Core and maximum sizes are equal and the queue is unbounded. Extra tasks wait in the
        // queue instead of adding threads, and the keep-alive time does not apply to core threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                corePoolSize,  /* core pool size */
                corePoolSize,  /* maximum pool size */
                KEEP_ALIVE_TIME, TIME_UNIT,
                taskQueue);
        return threadPoolExecutor;
    }

    @Override
    public void onBackPressed(){
        // Returns to the participant list with the same course, session and participant extras
        // instead of popping the back stack.
        Intent intent = new Intent(this,Session_Participant_Activity_Trainer.class);

        intent.putExtra("dmode_id", dmodeId);

        intent.putExtra("schedule_course_id", scheduleCourseId );
        intent.putExtra("session_id", sessionId );
        // The participant id goes back under the "session_participant_id" key.
        intent.putExtra("session_participant_id", sessionPartId);
        intent.putExtra("participant_name", participantName);
        intent.putExtra("schedule_course_title", scheduleCourseTitle);
        intent.putExtra("session_name", sessionName);

        startActivity(intent);
        // Finishes this activity, so it is not left behind the newly started participant list.
        finish();
    }

    /**
     * Progress is the count of handled messages (one per finished download) as a percent of
     * progressMax, the number of downloads queued. For example, 1 message of 4 gives 25 and the bar
     * reads 25; the dialog closes when every queued download has reported.
     */
    public boolean handleMessage(Message msg) {
        progressCount++;
        String gg = "mcount " + progressCount;
        // progressMax is a float, so the division is done in floating point. 1 of 3 gives 33.33,
        // and the cast below shows 33.
        float progress = (progressCount / progressMax) * 100;
        String ggg = "per " + progress;
        mProgressDialog.setProgress((int) progress);
        if (progress < 100) {
            mProgressDialog.setProgress((int) progress);
        } else {
            // Reaching or passing 100 closes the dialog. The setProgress call above has already
            // applied the final value.
            mProgressDialog.dismiss();
        }
        return true;
    }
    /**
     * Counts course content files not yet present in the ".robiContent" folder, using the same
     * existence test as downloadContent. It returns 0 when there is no content.
     */
    private int totalFileCount() {
        int i = 0;
        // Uses the contentTypeId, scheduleCourseId and participantKey fields rather than
        // parameters, so they must be set before this is called.
        if (!getCourseContents(contentTypeId, scheduleCourseId,  participantKey).isEmpty() && getCourseContents(contentTypeId, scheduleCourseId,  participantKey).size() > 0) {
            List<CourseContnet> courseContnets = getCourseContents(contentTypeId, scheduleCourseId,  participantKey);
            for (CourseContnet cc : courseContnets) {
                try {
                    String fileUrl = "https://learning.example/web/" + cc.getFile_path();
                    String fileName = cc.getFile_name().trim();
                    File filePathCr;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        filePathCr = getExternalFilesDir(null);
                    } else {
                        filePathCr = Environment.getExternalStorageDirectory();
                    }
                    File fileCr = new File(filePathCr.getAbsolutePath().toString() + "/.robiContent/" + fileName);
                    boolean exists = fileCr.exists();
                    if (exists == false) {
                        ++i;
                    }
                } catch (Exception e) {
                }

            }
            String ff = "totalCount " + i;
        }

        return i;
    }
    /**
     * Queries course content with the given mode, id and participant key, plus four "0" filter
     * arguments. It copies the rows into a new list.
     */
    private List<CourseContnet> getCourseContents(String dmode, String id,String participantKey) {
        List<CourseContnet> enImage = new ArrayList<>();
        // The raw result is also kept in the courseContents field. Each call replaces that field
        // with its latest query.
        courseContents=dbHandler.getCourseContent(dmode, id ,participantKey, "0", "0", "0", "0");
        if (courseContents.size() > 0) {
            String scheduledCourseListSize = "" + courseContents.size();
            for (CourseContnet cc : courseContents) {
                enImage.add(cc);
            }
        }

        return enImage;
    }

    /**
     * Same pattern as getCourseContents for quiz content, without the extra filter arguments. It
     * keeps the raw rows in the quizContents field.
     */
    private List<QuizContent> getQuizContents(String dmode, String id,String participantKey) {
        List<QuizContent> enImage = new ArrayList<>();
        quizContents=dbHandler.getQuizContent(dmode, id ,participantKey);
        if (quizContents.size() > 0) {
            String scheduledCourseListSize = "" + quizContents.size();
            for (QuizContent cc : quizContents) {
                enImage.add(cc);
            }
        }

        return enImage;
    }




    private void initToolbars() {
        // Wires the bottom toolbar: the listener handles back, news and save items, then the menu
        // is inflated and the news badge is set up.
        final Toolbar customToolbar = (Toolbar) findViewById(R.id.toolbar_bottom);
        customToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle the menu item

                int id = item.getItemId();

                // Back opens MainActivity as a new activity, rather than returning to the previous
                // screen as onBackPressed does.
                if (id == R.id.action_back) {
                    startActivity(new Intent(Session_Prop_Activity_Trainer.this, MainActivity.class));
                }
                else if(id == R.id.action_news) {
                    Intent caIntent = new Intent(Session_Prop_Activity_Trainer.this, Notify.class);
                    startActivity(caIntent);
                }
                else if(id == R.id.action_save) {
                    Toast.makeText(getApplicationContext(),"refresh the page ", Toast.LENGTH_LONG).show();
                }

                return true;

            }
        });
        customToolbar.inflateMenu(R.menu.main);

        MenuItem item = customToolbar.getMenu().findItem(R.id.action_news);
        // The news item is given a custom counter layout. That view gets its own click listener,
        // which opens the same Notify screen as the menu item.
        MenuItemCompat.setActionView(item, R.layout.counter_menuitem_layout);
        View view = MenuItemCompat.getActionView(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent caIntent = new Intent(Session_Prop_Activity_Trainer.this, Notify.class);
                startActivity(caIntent);
            }
        });
        String notificationValue = "123c " + notificationCount14;
        TextView tv = (TextView) view.findViewById(R.id.count);
        // A null count leaves the badge as the layout defines it. "0" hides the badge, and any
        // other value is shown as text.
        if (notificationCount14!= null) {
            if (notificationCount14.equals("0")) {
                tv.setVisibility(View.GONE);
            } else {

                tv.setText(notificationCount14);
            }
            // Counts above 9 shrink the badge text to 10sp. For example, "12" is shown smaller
            // than "7".
            if (Integer.parseInt(notificationCount14) > 9) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }

    }



}

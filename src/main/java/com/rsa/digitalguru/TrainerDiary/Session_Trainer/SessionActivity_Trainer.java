/*
 * Shows the sessions of one scheduled course to a trainer, and holds helpers that fetch course and
 * quiz files for offline use. onCreate reads dmode_id, schedule_course_id and
 * schedule_course_title from the launching Intent, prepares the progress dialog and notification
 * count, then calls init. init binds the views, looks up the logged-in user in the local database
 * and calls getTrainerSession for each matching row. getTrainerSession posts an encrypted Volley
 * request, and its reply fills the RecyclerView with a SessionAdapter_Trainer and a search filter.
 * The download helpers compare database rows with files in external storage, queue each missing
 * file on a thread pool, and handleMessage moves the shared progress counter.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Trainer;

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
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.TrainerDiary.ScheduledCoursesActivity_Trainer;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionActivity_Trainer extends DrawerActivity {

    RecyclerView sessionRecyclerView;
    TextView emptyTextView;
    EditText searchEditText;
    LinearLayoutManager linearLayoutManager;
    Context activityContext;
    /**
     * Shared with DateFormatchange, which reassigns this field on every call, so after its first
     * call the field holds the timestamp pattern instead of this full-day pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
    /**
     * dmodeId, scheduleCourseId and scheduleCourseTitle are filled from Intent extras in onCreate,
     * sent in the session request, and handed back to the course list in onBackPressed.
     */
    String dmodeId, scheduleCourseId, sessionId, trainingCode, sessionCode, scheduleCourseTitle;
    DBHandler dbHandler;
    ArrayList<ScheduledCourses> scheduledCourses;
    private List<CRT> data;
    SessionAdapter_Trainer sessionAdapter;
    Notify_sql notifySql;
    /**
     * Text from Notify_sql.getCount, read in onCreate. initToolbars parses it with
     * Integer.parseInt, so any non-null value must be numeric.
     */
    String notificationCount;
    //Offline Download
    ArrayList<CourseContnet> courseContents=null;
    ArrayList<QuizContent> quizContents=null;
    /**
     * Per-attempt socket timeout in milliseconds for the session request's retry policy.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    int progressCount = 0;
    /**
     * handleMessage computes progressCount / progressTotal * 100, and with a total of 100 the
     * percentage equals the call count: 37 calls give 37 percent, and the 100th call dismisses the
     * dialog.
     */
    float progressTotal = 100;
    /**
     * Built in onCreate. The download helpers show it and handleMessage updates and dismisses it,
     * so it must exist before either runs.
     */
    private ProgressDialog mProgressDialog;

    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;

    /**
     * Parses a timestamp such as "yyyy-MM-dd HH:mm:ss" and returns day, abbreviated month name and
     * a trailing space, with the month name set by the default locale. If parsing fails, the
     * exception is printed and the empty startDate is returned.
     */
    private String DateFormatchange(String dateTem) {
        String startDate = "";
        // Replaces the shared dateFormat field, not a local, so the field's earlier pattern is
        // lost.
        dateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM ");
        try {
            startDate = dateFormat2.format(dateFormat.parse(dateTem));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDate;
    }

    /**
     * Reads this session's course rows from the database, up to three times through
     * getCourseContents, and queues one LongThread for each file not yet on disk. The download URL
     * is the base address plus the row's file_path, and the local name is the trimmed file_name.
     * Files that already exist are skipped, and an exception on one row is swallowed so the loop
     * goes on to the rest.
     */
    private void downloadContent(String training_code, String schedule_course_id, String sessionCode){
        // No rows means nothing is shown or queued.
        if (getCourseContents(training_code, schedule_course_id, sessionCode).isEmpty() || getCourseContents(training_code, schedule_course_id, sessionCode).size() <= 0) {
        } else {
            List<CourseContnet> content_list = (List<CourseContnet>) getCourseContents(training_code, schedule_course_id, sessionCode);
            int i=0;
            // getThreadPoolExecutor builds a new pool on every call, so each run of this method
            // gets its own pool.
            ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();
            if (content_list.size() > 0) {
                for (CourseContnet getCourseData : content_list) {
                    // The index counts every row, including skipped ones. If only rows 1 and 3 are
                    // missing, their jobs get indices 1 and 3.
                    i++;
                    try {
                        String targetURL = "https://training.example/app/web/" + getCourseData.getFile_path();
                        String sdFileName = getCourseData.getFile_name().trim();
                        File sdPath;
                        // API 24 and above use the app-specific external directory, while older
                        // versions use the shared external storage root.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            sdPath = getExternalFilesDir(null);
                        } else {
                            sdPath = Environment.getExternalStorageDirectory();
                        }

                        File filedownload = new File(sdPath.getAbsolutePath().toString()+"/.robiContent/"+sdFileName);

                        boolean exists = filedownload.exists();
                        String logPathToShow=" " + sdPath.getAbsolutePath()+"/.robiContent/"+sdFileName+"  "+exists;

                        if (!exists){
                            mProgressDialog.show();
                            // new Handler() binds to the calling thread's Looper, so this must run
                            // on a thread that has one, such as the main thread.
                            threadPoolExecutor.execute(new LongThread(i, targetURL, sdFileName, new Handler(), true));
                        } else {
                            logPathToShow="This file has already been downloaded "+sdFileName;
                        }

                    } catch (Exception e) {
                        String error=e.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Same flow as downloadContent but for quiz rows, writing into a separate hidden folder and
     * queueing LongThreadQuiz jobs.
     */
    private void downloadQuizContent(String training_code, String schedule_course_id, String sessionCode){
        if (getQuizContents(training_code, schedule_course_id, sessionCode).isEmpty() || getQuizContents(training_code, schedule_course_id, sessionCode).size() <= 0) {
        } else {
            List<QuizContent> content_list = (List<QuizContent>) getQuizContents(training_code, schedule_course_id, sessionCode);
            int i=0;
            ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();
            if (content_list.size() > 0) {
                for (QuizContent getCourseData : content_list) {
                    i++;
                    try {
                        String targetURL = "https://training.example/app/web/" + getCourseData.getFile_path();
                        // The name keeps its leading slash: a file_path of "quiz/a/b.zip" gives
                        // "/b.zip". A path with no slash makes lastIndexOf return -1 and
                        // substring(-1) throw, and the catch below then skips that row.
                        String sdFileName = getCourseData.getFile_path().substring(getCourseData.getFile_path().lastIndexOf("/"));
                        File sdPath;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            sdPath = getExternalFilesDir(null);
                        } else {
                            sdPath = Environment.getExternalStorageDirectory();
                        }

                        File filedownload = new File(sdPath.getAbsolutePath().toString()+"/.tunnemQuizContent/"+sdFileName);

                        boolean exists = filedownload.exists();
                        String logPathToShow=" " + sdPath.getAbsolutePath()+"/.tunnemQuizContent/"+sdFileName+"  "+exists;

                        if (!exists){
                            mProgressDialog.show();
                            threadPoolExecutor.execute(new LongThreadQuiz(i, targetURL, sdFileName, new Handler(), true));
                        } else {
                            logPathToShow="This file has already been downloaded "+sdFileName;
                        }

                    } catch (Exception e) {
                        String error=e.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Loads the scheduled courses for dmodeId and maps each one to a CRT card holding an icon,
     * title, course name, reformatted start and end dates, a DateUtils status and the pre-reading
     * flag. It also switches between the list and the empty-text view, so it must run on the UI
     * thread after init has bound those views.
     */
    private List<CRT> getCRTdata() {
        List<CRT> data = new ArrayList<>();

        scheduledCourses = dbHandler.getScheduleCourseList(dmodeId);

            String logPathToShow="" + scheduledCourses.size();
            if (scheduledCourses.size() > 0) {
                sessionRecyclerView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.INVISIBLE);
                String log="" + scheduledCourses.size();
                for (ScheduledCourses section : scheduledCourses) {
                    DateUtils dateUtils = new DateUtils();
                    data.add(new CRT(R.drawable.manual, section.getSchedule_course_title(), section.getCourse_name(),
                            DateFormatchange(section.getSchedule_start_date()),
                            DateFormatchange(section.getSchedule_end_date()),
                            dateUtils.getStatus(section.getSchedule_start_date(), section.getSchedule_end_date()),section.getPre_reading_enable()));
                }
            }else {
                sessionRecyclerView.setVisibility(View.INVISIBLE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        return data;
    }

    /**
     * Copies the database rows into a new list. Callers get a separate list, but the elements are
     * the same objects held in courseContents.
     */
    private List<CourseContnet> getCourseContents(String training_code, String schedule_course_id, String session_code) {
        List<CourseContnet> data = new ArrayList<>();

          // Passes the three session keys plus four fixed "0" arguments. The result replaces the
          // courseContents field.
          courseContents = dbHandler.getCourseContent(training_code,schedule_course_id,session_code,"0","0","0","0");

        if (courseContents.size() > 0) {
            String counter="" + courseContents.size();
            for (CourseContnet fill : courseContents) {
                data.add(fill);
            }
        }
        return data;
    }
    private List<QuizContent> getQuizContents(String training_code, String schedule_course_id, String session_code) {
        List<QuizContent> data = new ArrayList<>();

        // Replaces the quizContents field with rows matched by the three session keys.
        quizContents = dbHandler.getQuizContent(training_code, schedule_course_id, session_code);

        if (quizContents.size() > 0) {
            String counter="" + quizContents.size();
            for (QuizContent fill : quizContents) {
                data.add(fill);
            }
        }
        return data;
    }

    //method for get trainer session list
    private void getTrainerSession(final String userID){
        // Volley delivers both listeners on the main thread, so onResponse may touch views
        // directly. The request runs asynchronously and this method returns at once.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://training.example/app/web/v2/webservice_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {

                // The whole response body is decrypted with AesEncryptionUtil before JSON parsing,
                // matching the encrypted request params below.
                String dresponse=AesEncryptionUtil.decrypt(response);
                //parse response to json format
                try {
                    JSONObject obj = new JSONObject(dresponse);
                    JSONObject coursedata = obj.getJSONObject("message");
                    // Expects an object with a "message" object inside it. success is compared as
                    // text, so both a boolean true and the string "true" pass. Any other value
                    // leaves the screen unchanged, and a missing key throws a JSONException that
                    // is caught and printed.
                    if(coursedata.get("success").toString().equals("true")){
                        Gson gson=new Gson();
                        //parse data to json format
                        JSONObject multiData=coursedata;
                        String trainerSessionString= multiData.getString("data").toString();

                        // The "data" value is read as a string and parsed by Gson into
                        // SessionData_Trainer, whose result list drives the adapter.
                        SessionData_Trainer sessionData_trainer=gson.fromJson(multiData.getString("data").toString(), SessionData_Trainer.class);
                        String m="" + sessionData_trainer.getResult().size();
                        ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();
                        // An empty result sets no adapter and no search listener, so the list
                        // keeps whatever it showed before.
                        if (sessionData_trainer.getResult().size() > 0) {
                            sessionRecyclerView.setHasFixedSize(true);

                            sessionRecyclerView.addItemDecoration(new DividerItemDecoration(SessionActivity_Trainer.this, DividerItemDecoration.VERTICAL));

                            List<SessionModel_Trainer> sessionContent =sessionData_trainer.getResult();
                            String sizeLog="getTrainerCourse size: " + sessionContent.size();
                            // A new adapter is built for each successful response, replacing any
                            // adapter set by an earlier response.
                            sessionAdapter = new SessionAdapter_Trainer(SessionActivity_Trainer.this, sessionContent, new RecyclerViewClickListener() {
                                @Override
                                public void onRecycleViewClick(View v, int position) {

                                }
                            });
                            String log="  crt data: 1 "+ data;
                            sessionRecyclerView.setLayoutManager(new LinearLayoutManager(SessionActivity_Trainer.this,LinearLayoutManager.VERTICAL,false));
                            sessionRecyclerView.setAdapter(sessionAdapter);

                            if (sessionContent.size() > 0) {
                                // Each successful response adds another TextWatcher to the search
                                // field, and each one filters the current adapter.
                                searchEditText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Lowercases the query with the default locale and passes
                                        // it to the adapter's filter on every edit.
                                        String query_text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                                        sessionAdapter.filter(query_text);
                                    }
                                });
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body. Each value, including the
                // module name, is encrypted on its own, and dmodeId and scheduleCourseId are read
                // at that moment.
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getTrainerSession"));
                params.put("userid", AesEncryptionUtil.encrypt(userID));
                params.put("dmode_id",AesEncryptionUtil.encrypt(dmodeId));
                params.put("schedule_course_id",AesEncryptionUtil.encrypt(scheduleCourseId));
                return params;
            }

        };
        // 5-second timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Views must be bound before getTrainerSession is called, because its async response uses
     * sessionRecyclerView and searchEditText.
     */
    private void init() {

        searchEditText = (EditText) findViewById(R.id.search_list_view);
        RelativeLayout linSearch = (RelativeLayout) findViewById(R.id.rel_my_search);

        sessionRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyTextView = (TextView) findViewById(R.id.text);
        linearLayoutManager = new LinearLayoutManager(this);
        activityContext = this;
        
        dbHandler = new DBHandler(getApplicationContext());

        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        // Null if no username was saved under "loginData". The null is still passed to the
        // database lookup.
        String username = loginPreferences.getString("username", null);

        ArrayList<UserLogin> user = dbHandler.getUserLoginArrayList(username);
        // Sends one session request per matching user row. When several responses arrive, the last
        // one to arrive decides which adapter is shown.
        if(user != null){
            for (UserLogin singleUser: user) {
                String u=singleUser.getUserid();
                getTrainerSession(singleUser.getUserid());
            }

        }
    }

    //Method for  toolbarInit initialization
    private void initToolbars() {

        // Wires the bottom toolbar: back opens MainActivity, news opens Notify, and save only
        // shows a toast. Returning true marks every item click as handled, including ids that
        // match no case.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_bottom);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                int id = item.getItemId();
                switch (id) {
                    case R.id.action_back:
                        Intent intent = new Intent(SessionActivity_Trainer.this, MainActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.action_news:
                        Intent intent2 = new Intent(SessionActivity_Trainer.this, Notify.class);
                        startActivity(intent2);
                        break;
                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        toolbar.inflateMenu(R.menu.main);
        Menu menu = toolbar.getMenu();
        View actionView;
        final Menu action_menu = menu;
        final MenuItem action_news = action_menu.findItem(R.id.action_news);
        // Clicks on a custom action view do not reach the menu-item listener, so the news item
        // gets its own onClick that opens Notify as well.
        MenuItemCompat.setActionView(action_news, R.layout.counter_menuitem_layout);
        actionView = MenuItemCompat.getActionView(action_news);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(SessionActivity_Trainer.this, Notify.class);

                startActivity(intent2);
            }
        });

        String log15="123c "+notificationCount;
        TextView notificationCart = (TextView) actionView.findViewById(R.id.count);
        // The badge hides for "0" and otherwise shows the count. A count above 9, such as "12",
        // drops to 10sp so two digits fit.
        if(notificationCount!=null){
            if (notificationCount.equals("0")){
                notificationCart.setVisibility(View.GONE);
            }else {
                notificationCart.setText(notificationCount);
            }
            if(Integer.parseInt(notificationCount) > 9){
                notificationCart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }

    }

    /**
     * Counts course files for trainingCode, scheduleCourseId and sessionCode that are not yet on
     * disk, using the same URL and path rules as downloadContent. With 5 rows of which 2 already
     * exist, it returns 3. A row that throws is not counted.
     */
    private int totalFileCount(){
        int total_count=0;
        if (getCourseContents(trainingCode, scheduleCourseId, sessionCode).isEmpty() || getCourseContents(trainingCode, scheduleCourseId, sessionCode).size() <= 0) {
        } else {
        List<CourseContnet> content_list = (List<CourseContnet>) getCourseContents(trainingCode, scheduleCourseId, sessionCode);
            for (CourseContnet getCourseData : content_list) {
                try {
                    String targetURL = "https://training.example/app/web/" + getCourseData.getFile_path();
                    String sdFileName = getCourseData.getFile_name().trim();
                    File sdPath;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sdPath = getExternalFilesDir(null);
                    } else {
                        sdPath = Environment.getExternalStorageDirectory();
                    }

                    File filedownload = new File(sdPath.getAbsolutePath().toString()+"/.robiContent/"+sdFileName);

                    boolean exists = filedownload.exists();
                    if (!exists){
                        total_count++;
                    }

                } catch (Exception e) {
                }
            }
            String logPathToShow="totalCount " + total_count;
        }
        return total_count;
    }

    @NonNull
    @Override
    public ThreadPoolExecutor getThreadPoolExecutor() {
        int CPU_COUNT = Runtime.getRuntime().availableProcessors();
        // Sets the Time Unit to seconds
        int KEEP_ALIVE_TIME = 60;
        TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        // Creates a thread pool manager
        return new ThreadPoolExecutor(
                CPU_COUNT * 2,       // Initial pool size
                CPU_COUNT * 2,       // Max pool size
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<Runnable>()
        );
    }

    /**
     * Each call counts one completed item and sets the bar to progressCount / 100 * 100 percent.
     * It touches the dialog, so it must run on the main thread, and it returns true to mark the
     * message handled.
     */
    public boolean handleMessage(Message msg){

        progressCount++;
        String log="mcount " + progressCount;
        float per = ((float) progressCount/progressTotal)*100;
        String logPathToShow="per " + per;

        // Progress is set before the branch, so the bar reaches 100 just before the dialog is
        // dismissed.
        mProgressDialog.setProgress((int)per);
        if (per < 100) {
            mProgressDialog.setProgress((int) per);
        }else{
            mProgressDialog.dismiss();
        }

        return true;
    }

    @Override
    public void menu_title() {
        // Uses the course title from the launching Intent as the action-bar title.
        getSupportActionBar().setTitle((CharSequence)scheduleCourseTitle);
    }

    /**
     * Maps a delivery-mode code to its numeric id and opens the trainer's course list with it. AL and OC only
     * show a toast, and AE opens Ask_expert. Any other code does nothing.
     */
    public void nextActivity(String dmodeID) {
        // dmodeID.equals is called directly, so a null code throws a NullPointerException.
        if(dmodeID.equals("CRT")){
            Intent intent = new Intent(SessionActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "2");
            startActivity(intent);
        }else if(dmodeID.equals("VCRT")){
            Intent intent = new Intent(SessionActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "8");
            startActivity(intent);
        }else if(dmodeID.equals("INGT")){
            Intent intent = new Intent(SessionActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "5");
            startActivity(intent);
        }else if(dmodeID.equals("ADPL")){
            Intent intent = new Intent(SessionActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "11");
            startActivity(intent);
        }else if(dmodeID.equals("OJT")){
            Intent intent = new Intent(SessionActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "3");
            startActivity(intent);
        }else if(dmodeID.equals("AL")){
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
        }else if(dmodeID.equals("OC")){
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
        }else if(dmodeID.equals("AE")){
            Intent intent = new Intent(SessionActivity_Trainer.this, Ask_expert_view.class);
            intent.putExtra("user_id", "2");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed(){
        // Opens the course list with this screen's ids, then finish removes this activity so it
        // does not stay on the back stack under the new one.
        Intent intent = new Intent(this, ScheduledCoursesActivity_Trainer.class);
        intent.putExtra("dmode_id",dmodeId);
        intent.putExtra("schedule_course_id",scheduleCourseId);
        intent.putExtra("schedule_course_title",scheduleCourseTitle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //inflate your activity layout here!
        LayoutInflater inflater = getLayoutInflater();
        // Inflates this screen into DrawerActivity's contentFrame and marks the drawer row held in
        // the static selectedGroup.
        inflater.inflate(R.layout.session_trainer, contentFrame);
        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);
        final Intent intent = getIntent();
        dmodeId=intent.getStringExtra("dmode_id");
        scheduleCourseId=intent.getStringExtra("schedule_course_id");
        // getExtras() returns null when the Intent has no extras, so launching without any extras
        // throws here. The two getStringExtra calls above just yield null.
        scheduleCourseTitle=intent.getExtras().getString("schedule_course_title");// receive course title

        activityContext = this;
        notifySql = new Notify_sql(this);

        String log="SessionActivity_Trainer"+" dmode : "+dmodeId+", schedule_course_id "+scheduleCourseId+", session_id "+
                sessionId+", schedule_course_title "+scheduleCourseTitle;

        String log1="ScheduledCoursesActivity_Trainer"+" dmode : "+dmodeId+", schedule_course_id "+scheduleCourseId;

        //add page name to shared preference
        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Session Trainer page");

        // instantiate it within the onCreate method
        mProgressDialog = new ProgressDialog(SessionActivity_Trainer.this);
        // Horizontal style shows a percentage bar. Because it is not cancelable, only
        // handleMessage can dismiss the dialog once it is shown.
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);

        // Read before init so the count is already set when the toolbar badge is built.
        notificationCount=notifySql.getCount();
        // Runs last because getTrainerSession's params read dmodeId and scheduleCourseId, which
        // are set above.
        init();
    }
}

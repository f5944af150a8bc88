/*
 * Shows a trainer's scheduled courses for the delivery mode passed in as the "dmode_id" extra, and
 * keeps local copies of course and quiz files. onCreate sets up the progress dialog, reads the
 * notification count and calls init. init finds the logged-in user in the local database and calls
 * getTrainerCourse, which posts an encrypted request with Volley. When a successful response comes
 * back, the decrypted JSON fills a RecyclerView, and a search box filters it through the adapter.
 * The download helpers read content rows from DBHandler and queue a background download for each
 * file not yet on disk, sharing the progress dialog that handleMessage advances.
 */
package com.rsa.digitalguru.TrainerDiary;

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
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledCoursesActivity_Trainer extends DrawerActivity {

    /**
     * Per-attempt timeout in milliseconds for the course request, passed to DefaultRetryPolicy in
     * getTrainerCourse.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;


    Context context;

    DBHandler dbHandler;
    TextView emptyView;
    RecyclerView recyclerView;
    EditText searchEditText;
    private List<CRT> data;
    MyCrtViewAdapter_Trainer adapter;
    Notify_sql notifySql;
    String notificationCount;

    private SharedPreferences.Editor loginPrefsEditor;
    private SharedPreferences loginPreferences;
    String userId;



    String dmodeCode;
    /**
     * Filled by getCRTdata from the local schedule table for the current dmodeId.
     */
    ArrayList<ScheduledCourses> scheduledCourses;

    private ProgressDialog mProgressDialog;

    String dmodeId;
    SharedPreferences submenuPreferences;
    String submenuTitle;
    SimpleDateFormat dfMonth = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
    /**
     * Holds the raw result of the last getCourseContents query. Each call replaces it.
     */
    ArrayList<CourseContnet> courseContents = null;
    /**
     * totalFileCount reads these three fields to choose which content rows to check on disk.
     */
    String moduleCode;
    String scheduleCourseId;
    String courseCode;

    ArrayList<QuizContent> quizContents = null;
    /**
     * Counted up by handleMessage. The total is fixed at 100, so each message moves the progress
     * dialog by one percent.
     */
    int progressCount = 0;
    float progressTotal = 100;



    /**
     * Turns a "yyy-MM-dd HH:mm:ss" timestamp into a short day-and-month label in the default
     * locale, keeping a trailing space. For example, day 5 of March comes out as "05 Mar " in an
     * English locale. If the input can't be parsed, the empty string is returned.
     */
    private String DateFormatchange(String oldDate) {
        SimpleDateFormat sdfInput = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfOutput = new SimpleDateFormat("dd MMM ");
        Date myDate = null;
        String strDate = "";
        try {
            // A ParseException is only printed, so strDate stays "" and the caller gets an empty
            // label, not an error.
            myDate = sdfInput.parse(oldDate);
            strDate = sdfOutput.format(myDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }


    /**
     * Queues a download for each course content row of the given course, schedule and module whose
     * file is not yet under the ".robiContent" folder. Each call builds a new executor from
     * getThreadPoolExecutor. The progress dialog is shown as soon as at least one file is missing.
     */
    private void downloadContent( String courseCode, String scheduleCourseId, String moduleCode) {

        if (!getCourseContents(courseCode, scheduleCourseId,moduleCode).isEmpty()) {
            if (getCourseContents(courseCode, scheduleCourseId,moduleCode).size() > 0) {

                List<CourseContnet> myContentList = getCourseContents(courseCode, scheduleCourseId,moduleCode);

                ThreadPoolExecutor executor = getThreadPoolExecutor();
                if (myContentList.size() > 0) {
                    int m = 0;
                    for (final CourseContnet cohort : myContentList) {

                        m = m + 1;

                        try {
                            final String fileName = cohort.getFile_name().trim();
                            // The remote URL is the fixed base plus the row's file_path. The local
                            // name is the row's trimmed file_name, so the two can differ.
                            final String link = "https://training-portal.example/app/web/" + cohort.getFile_path();
                            File file = null;
                            // On API 24 and up, files go under the app-specific external files
                            // directory. Below that, they go under the shared external storage
                            // root.
                            if (Build.VERSION.SDK_INT >= 24) {
                                file = this.getExternalFilesDir(null);
                            } else {
                                file = Environment.getExternalStorageDirectory();
                            }

                            String pathLog = " " + file.getAbsolutePath() + "/.robiContent/" + fileName + "  " + new File(file.getAbsolutePath().toString() + "/.robiContent/" + fileName).exists();
                            // Files already present are skipped, so calling this again only
                            // fetches what is still missing.
                            if (!new File(file.getAbsolutePath().toString() + "/.robiContent/" + fileName).exists()) {

                                mProgressDialog.show();
                                // m is the 1-based position of the row in the list. new Handler()
                                // binds to the calling thread's Looper, so this must run on a
                                // thread that has one, such as the main thread.
                                executor.execute(new LongThread(m, link, fileName, new Handler(), true));


                            } else {
                                String downloadLog = "This file has already been downloaded " + fileName;
                            }
                        } catch (Exception e) {
                            String tag = e.getMessage();
                        }
                    }

                }


            }


        }

    }

    /**
     * Same flow as downloadContent, but for quiz rows, saved under ".tunnemQuizContent" and run
     * with LongThreadQuiz.
     */
    private void downloadQuizContent(String courseCode, String scheduleCourseId, String moduleCode) {
        if (!getQuizContents(courseCode, scheduleCourseId,moduleCode).isEmpty()) {
            if (getQuizContents(courseCode, scheduleCourseId,moduleCode).size() > 0) {

                List<QuizContent> myContentList = getQuizContents(courseCode, scheduleCourseId, moduleCode);

                ThreadPoolExecutor executor = getThreadPoolExecutor();
                if (myContentList.size() > 0) {
                    int m = 0;
                    for (final QuizContent cohort : myContentList) {

                        m = m + 1;

                        try {
                            // The name is cut from the last "/" onward, so it keeps the leading
                            // slash: "a/b/quiz.zip" gives "/quiz.zip". A path with no "/" makes
                            // substring(-1) throw, and the catch below skips that row.
                            final String fileName = cohort.getFile_path().substring(cohort.getFile_path().lastIndexOf("/"));
                            final String link = "https://training-portal.example/app/web/" + cohort.getFile_path();
                            File file = null;
                            if (Build.VERSION.SDK_INT >= 24) {
                                file = this.getExternalFilesDir(null);
                            } else {
                                file = Environment.getExternalStorageDirectory();
                            }

                            String pathLog = " " + file.getAbsolutePath() + "/.tunnemQuizContent/" + fileName + "  " + new File(file.getAbsolutePath().toString() + "/.tunnemQuizContent/" + fileName).exists();
                            if (!new File(file.getAbsolutePath().toString() + "/.tunnemQuizContent/" + fileName).exists()) {

                                mProgressDialog.show();
                                executor.execute(new LongThreadQuiz(m, link, fileName, new Handler(), true));


                            } else {
                                String downloadLog = "This file has already been downloaded " + fileName;
                            }
                        } catch (Exception e) {
                            String tag = e.getMessage();
                        }


                    }

                }

            }
        }


    }

    /**
     * Builds list items from the local schedule table for dmodeId and switches between the list
     * and the empty view. With zero rows, the list is hidden, the empty text is shown, and an
     * empty list is returned.
     */
    private List<CRT> getCRTdata() {

        List<CRT> data = new ArrayList<CRT>();
        scheduledCourses = dbHandler.getScheduleCourseList(dmodeId);
        String countLog = "" + scheduledCourses.size();
        if (scheduledCourses.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);

            countLog = "" + scheduledCourses.size();


            for (ScheduledCourses row : scheduledCourses) {
                // Each row becomes a CRT with a fixed icon, both titles, the two dates formatted
                // by DateFormatchange, a status that DateUtils derives from the raw start and end
                // dates, and the pre-reading flag.
                data.add(new CRT(R.drawable.manual, row.getSchedule_course_title(), row.getCourse_name(), DateFormatchange(row.getSchedule_start_date()), DateFormatchange(row.getSchedule_end_date()), new DateUtils().getStatus(row.getSchedule_start_date(), row.getSchedule_end_date()), row.getPre_reading_enable()));
            }

        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);


        }
        return data;
    }


    /**
     * Returns a new list holding the DBHandler course content rows for the given course, schedule
     * and module. With no rows, the result is empty. The raw result is also kept in
     * courseContents.
     */
    private List<CourseContnet> getCourseContents(String courseId, String schedule_course_id, String module_code) {

        List<CourseContnet> data = new ArrayList<CourseContnet>();

        String courseType = "0";
        String courseLevel = "0";

        // Level, type and the last two filters are all passed as "0".
        courseContents = dbHandler.getCourseContent(courseId, schedule_course_id, module_code, courseLevel, courseType, "0", "0");

        if (courseContents.size() > 0) {


            String countLog = "" + courseContents.size();


            for (CourseContnet row : courseContents) {

                data.add(row);
            }

        }

        return data;
    }

    /**
     * Returns a new list of quiz content rows for the given course, schedule and module, empty
     * when none match. The raw result is also kept in quizContents.
     */
    private List<QuizContent> getQuizContents(String courseId, String schedule_course_id, String module_code) {

        List<QuizContent> data = new ArrayList<QuizContent>();


        quizContents = dbHandler.getQuizContent(courseId, schedule_course_id, module_code);

        if (quizContents.size() > 0) {

            String countLog = "" + quizContents.size();


            for (QuizContent row : quizContents) {

                data.add(row);
            }

        }

        return data;
    }


    /**
     * Posts a request for the user's courses in the current delivery mode. The Volley listeners
     * below run on the main thread. The screen changes only when the response decrypts to JSON
     * with message.success equal to "true" and a non-empty result list.
     */
    private void getTrainerCourse(final String UserId) {


        StringRequest request = new StringRequest(Request.Method.POST, "https://training-portal.example/app/web/v2/webservice_sync.php", new Response.Listener<String>() {

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {

                // The whole response body is encrypted and must be decrypted before it is parsed
                // as JSON.
                String result = AesEncryptionUtil.decrypt(response);


                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject message = obj.getJSONObject("message");

                    // success is compared as text, so both a boolean true and the string "true"
                    // pass.
                    if (message.get("success").toString().equals("true")) {
                        Gson gson = new Gson();
                        ScheduleData_Trainer cars = gson.fromJson(message.getString("data").toString(), ScheduleData_Trainer.class);
                        String totalScheduledCourses = "" + cars.getResult().size();
                        ThreadPoolExecutor executor = getThreadPoolExecutor();
                        // With an empty result, nothing is set up: no adapter is attached and the
                        // empty view is not touched.
                        if (cars.getResult().size() > 0) {
                            recyclerView.setHasFixedSize(true);
                            recyclerView.addItemDecoration(new DividerItemDecoration(ScheduledCoursesActivity_Trainer.this, LinearLayoutManager.VERTICAL));

                            List myList = cars.getResult();
                            String sizeLog = "getTrainerCourse size: "+ myList.size();
                            // The click listener does nothing, so taps are handled, if at all,
                            // inside MyCrtViewAdapter_Trainer.
                            adapter = new MyCrtViewAdapter_Trainer(ScheduledCoursesActivity_Trainer.this, myList, new RecyclerViewClickListener() {
                                @Override
                                public void onRecycleViewClick(View v, int position) {

                                }
                            });


                          String crt = "  crt data: 1 " + data;
                            recyclerView.setLayoutManager(new LinearLayoutManager(ScheduledCoursesActivity_Trainer.this, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(adapter);
                            if (myList.size() > 0) {
                                // After each edit, the search text is lowercased in the default
                                // locale and handed to adapter.filter, which narrows the list this
                                // response built.
                                searchEditText.addTextChangedListener(new TextWatcher() {


                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                        String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                                        adapter.filter(text);
                                    }

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start,
                                                                  int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start,
                                                              int before, int count) {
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

            // Network errors and timeouts are ignored, so the list just stays as it was.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() {
                // Every parameter value, including the module name, is encrypted with
                // AesEncryptionUtil. dmodeId is read when Volley builds the body, not when the
                // request is created.
                Map<String, String> params = new HashMap<>();


                params.put("module", AesEncryptionUtil.encrypt("getTrainerCourse"));
                params.put("userid", AesEncryptionUtil.encrypt(UserId));
                params.put("dmode_id", AesEncryptionUtil.encrypt(dmodeId));


                return params;
            }
        };
        // Each attempt times out after MY_SOCKET_TIMEOUT_MS, using Volley's default retry count
        // and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        TuneemApplication.getAppInstance().addToRequestQueue(request);


    }

    /**
     * Finds the views and opens the database, then finds the logged-in user and starts the course
     * request. It must run after dmodeId is set, because getParams sends it.
     */
    private void init() {


        searchEditText = (EditText) findViewById(R.id.search_list_view);
        RelativeLayout rel_my_search = (RelativeLayout) findViewById(R.id.rel_my_search);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyView = (TextView) findViewById(R.id.text);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        context = this;

        dbHandler = new DBHandler(getApplicationContext());

        loginPreferences = this.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        // The username comes from the "loginData" preferences. If none is stored, null is passed
        // to the user lookup.
        String username = loginPreferences.getString("username", null);
        ArrayList<UserLogin> user = dbHandler.getUserLoginArrayList(username);

        if (user != null) {
            // One request goes out per matching user. With more than one match, userId ends up
            // holding the last user's id.
            for (UserLogin cn : user) {
                userId = cn.getUserid();
                String user_id = "user_id " + userId;

                getTrainerCourse(cn.getUserid());


            }

        }
    }


    /**
     * Wires the bottom toolbar: back opens MainActivity, news opens Notify, and save only shows a
     * toast. It also puts a count badge on the news item.
     */
    private void initToolbars() {
        Toolbar bottomToolbar = findViewById(R.id.toolbar_bottom);
        bottomToolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Handle bottom menu item clicks here.
                        switch (item.getItemId()) {
                            case R.id.action_back:
                                Intent intent = new Intent(ScheduledCoursesActivity_Trainer.this, MainActivity.class);
                                startActivity(intent);
                                break;

                            case R.id.action_news:

                                Intent intent1 = new Intent(ScheduledCoursesActivity_Trainer.this, Notify.class);
                                startActivity(intent1);
                                break;
                            // Refresh only shows a toast. No data is reloaded here.
                            case R.id.action_save:

                                Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();

                                break;
                        }
                        return true;
                    }
                });
        bottomToolbar.inflateMenu(R.menu.main);

        // Initialize menu variable.
        Menu menu = bottomToolbar.getMenu();
        MenuItem menuItem = menu.findItem(R.id.action_news);
        // The news item gets a custom action view, so its taps must be caught by the view's own
        // click listener below, not by the menu listener.
        MenuItemCompat.setActionView(menuItem, R.layout.counter_menuitem_layout);


        final View menuItemView = MenuItemCompat.getActionView(menuItem);
        menuItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(ScheduledCoursesActivity_Trainer.this, Notify.class);
                startActivity(intent1);
            }
        });
        String notificationNo = "123c " + notificationCount;
        TextView textCartItemCount = (TextView) menuItemView.findViewById(R.id.count);
        // A null count leaves the badge as it is in the layout. A count of "0" hides it, and any
        // other value is shown as text.
        if (notificationCount != null) {
            if (notificationCount.equals("0")) {
                textCartItemCount.setVisibility(View.GONE);
            } else {
                textCartItemCount.setText(notificationCount);

            }
            // Counts of two or more digits, such as "12", are shrunk to 10sp to fit the badge.
            if (Integer.parseInt(notificationCount) > 9) {
                textCartItemCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            }
        }


    }

    /**
     * Counts how many course content files for the courseCode, scheduleCourseId and moduleCode
     * fields are missing under ".robiContent". For example, 5 rows with 2 files already present
     * give 3. A row that throws is skipped and not counted.
     */
    private int totalFileCount() {
        int countLog1 = 0;

        // Each call to getCourseContents queries the database again and replaces courseContents.
        if (!getCourseContents(this.courseCode, this.scheduleCourseId, this.moduleCode).isEmpty()) {
            if (getCourseContents(this.courseCode, this.scheduleCourseId, this.moduleCode).size() > 0) {


                int fileCount = 0;
                for (final CourseContnet cohort2 : getCourseContents(this.courseCode, this.scheduleCourseId, this.moduleCode)) {
                    try {
                        final String fileName = cohort2.getFile_name().trim();
                        final String link = "https://training-portal.example/app/web/" + cohort2.getFile_path();
                        File file = null;
                        if (Build.VERSION.SDK_INT >= 24) {
                            file = this.getExternalFilesDir(null);
                        } else {
                            file = Environment.getExternalStorageDirectory();
                        }
                        String pathLog = " " + file.getAbsolutePath().toString() + "/.robiContent/" + fileName + "  " + new File(file.getAbsolutePath().toString() + "/.robiContent/" + fileName).exists();
                        if (!new File(file.getAbsolutePath().toString() + "/.robiContent/" + fileName).exists()) {


                            fileCount = fileCount + 1;
                            countLog1 = fileCount;

                        }
                    } catch (Exception e) {

                    }


                }

                String totalCount = "totalCount " + countLog1;

            }


        }
        return countLog1;

    }

    @Override
    @NonNull
    public ThreadPoolExecutor getThreadPoolExecutor() {

        // The pool uses twice the number of available processors, so 4 cores give 8 threads. Each
        // call creates a new pool.
        int CORE_POOL_SIZE = 2 * Runtime.getRuntime().availableProcessors();
        int MAX_POOL_SIZE = CORE_POOL_SIZE;
        int KEEP_ALIVE_TIME = 60;

        // With an unbounded LinkedBlockingQueue, no more than the core threads ever run and extra
        // tasks wait in the queue. Idle threads past core size would time out after 60 seconds.
        return new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    }

    /**
     * Advances the progress dialog by one step per message: per = progressCount / 100 * 100. So
     * the 37th message sets 37%, and the 100th dismisses the dialog. progressCount is never reset
     * here.
     */
    public boolean handleMessage(Message msg) {

        progressCount = progressCount + 1;
        String mcount = "mcount " + progressCount;
        float per = (float) progressCount / progressTotal * 100;

        String percent = "per " + per;
        mProgressDialog.setProgress((int) per);
        // Once per reaches 100, the dialog is dismissed instead of updated.
        if (per < 100) {
            mProgressDialog.setProgress((int) per);

        } else {
            mProgressDialog.dismiss();
        }
        return true;
    }

    /**
     * The layout is inflated into the drawer's contentFrame. The extras, preferences, progress
     * dialog and notification count must all be ready before init starts the network request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_class_room_trainer_trainer, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);

        Intent intent = getIntent();
        // dmodeId is null if the extra is missing. It filters both the local schedule query and
        // the server request.
        dmodeId = intent.getStringExtra("dmode_id");
        context = this;
        notifySql = new Notify_sql(this);

        // Getting Submenu title from shared prefrence
        submenuPreferences = getSharedPreferences("ROBI", 0);
        // Defaults to "" when the preference is absent. menu_title later shows it as the action
        // bar title.
        submenuTitle = submenuPreferences.getString("submenu_title", "");


        String dmodeLog = "ScheduledCoursesActivity_Trainer dmode : " + dmodeId + " dmode_code " + dmodeCode;


        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Schdeule Courses  for Trainer");
        // A horizontal dialog that can't be cancelled, so the user can't dismiss it by hand. It
        // closes only through handleMessage.
        mProgressDialog = new ProgressDialog(ScheduledCoursesActivity_Trainer.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        // Read before init so the count is ready for the toolbar badge.
        notificationCount = notifySql.getCount();
        init();


    }





    /**
     * Sets the action bar title to the submenu title read in onCreate.
     */
    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(submenuTitle);
    }

    /**
     * Opens this screen again with a "dmode_id" extra chosen by the menu code, which onCreate
     * reads. "AL" and "OC" only show a toast.
     */
    public void nextActivity(String url) {

        if (url.equals("CRT")) {

            Intent intent = new Intent(this, ScheduledCoursesActivity_Trainer.class);
            String raw = "2";
            intent.putExtra("dmode_id", raw);
            startActivity(intent);
        }
        else if (url.equals("VCRT")) {

            Intent intent = new Intent(this, ScheduledCoursesActivity_Trainer.class);
            String raw = "8";
            intent.putExtra("dmode_id", raw);
            startActivity(intent);
        }
        else if (url.equals("INGT")) {

            Intent intent = new Intent(this, ScheduledCoursesActivity_Trainer.class);
            String raw = "5";
            intent.putExtra("dmode_id", raw);
            startActivity(intent);
        }
        else if (url.equals("ADPL")) {

            Intent intent = new Intent(this, ScheduledCoursesActivity_Trainer.class);
            String raw = "11";
            intent.putExtra("dmode_id", raw);
            startActivity(intent);
        }
        else if (url.equals("OJT")) {

            Intent intent = new Intent(this, ScheduledCoursesActivity_Trainer.class);
            String raw = "3";
            intent.putExtra("dmode_id", raw);
            startActivity(intent);
        }
        else if (url.equals("AL")) {

            Toast.makeText(getApplicationContext(),"under construction", Toast.LENGTH_SHORT).show();
        }
        else if (url.equals("OC")) {

            Toast.makeText(getApplicationContext(),"under construction", Toast.LENGTH_SHORT).show();
        }
        else if (url.equals("AE")) {
            // Opens the expert screen with a fixed "user_id" extra of "2", not the logged-in
            // userId.
            Intent intent = new Intent(this, Ask_expert_view.class);
            String raw = "2";
            intent.putExtra("user_id", raw);
            startActivity(intent);
        }
    }

    /**
     * Back always starts MainActivity and finishes this screen, however the screen was reached.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


}

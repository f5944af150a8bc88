/*
 * Shows one training session's records to a trainer: it sends an encrypted POST to the sync web
 * service with the stored user id and the dmode, schedule course and session ids from the
 * launching intent, then lists the decrypted result in a RecyclerView with a live search filter.
 * onCreate must read those intent extras, build the progress dialog and load the notification
 * count before init starts the request, because the request, back navigation, the download helpers
 * and the toolbar badge all read those fields. Other helpers download course and quiz files that
 * are not yet on external storage through a thread pool, and advance the progress dialog as
 * messages arrive. The rest handles toolbar, menu and drawer navigation.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Participant_Trainer;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.rsa.digitalguru.TrainerDiary.Session_Trainer.SessionActivity_Trainer;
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

public class Session_Participant_Activity_Trainer extends DrawerActivity {
    /**
     * Formats a date in the default locale as the full weekday name, full month name, two-digit
     * day and four-digit year.
     */
    SimpleDateFormat fmtOut = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
    String contentDmodeId, sessionId, scheduleCourseId, sessionName, courseId, scheduleCourseTitle;
    TextView noDataText;
    Context context;
    String dmodeId;
    int messageCount = 0;
    /**
     * Divisor for handleMessage, so each message counts as one percent of the progress dialog.
     */
    float totalProgress = 100;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    EditText searchEditText;
    private ProgressDialog mProgressDialog;
    private List<CRT> data;
    /**
     * Per-attempt socket timeout given to the Volley retry policy of the session request.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Hold the raw database results of the most recent getCourseContents and getQuizContents
     * calls; each call overwrites them.
     */
    ArrayList<CourseContnet> courseContentList = null;
    ArrayList<QuizContent> quizContentList = null;

    RecyclerView recyclerView;
    Session_Participant_Adapter_Trainer adapter;

    ArrayList<ScheduledCourses> scheduledCourses;
    DBHandler dbHandler;
    /**
     * Turns a "year-month-day hour:minute:second" timestamp into the day and short month name in
     * the default locale, followed by a trailing space, for example "05 Mar ".
     */
    private String DateFormatchange(String str2) {

        String outputPattern = "dd MMM ";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String str = "";

        try {
            // If parsing fails, the stack trace is printed and the empty string is returned, so a
            // bad date shows as blank instead of stopping the list.
            Date date = inputFormat.parse(str2);

            str = outputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Starts a background download for each course content row of the given dmode, schedule course
     * and course whose file is not yet stored locally, and shows the progress dialog whenever a
     * download is queued.
     */
    private void downloadContent(final String dmode_id, final String schedule_course_id, final String course_id) {

        if (!getCourseContents(dmode_id, schedule_course_id, course_id).isEmpty() && getCourseContents(dmode_id, schedule_course_id, course_id).size() > 0) {
            final List<CourseContnet> list = getCourseContents(dmode_id, schedule_course_id, course_id);
            // A new pool is built on every call, so downloads from separate calls do not share
            // threads.
            ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();

            if (list.size() > 0) {
                int i = 0;
                for (final CourseContnet item : list) {
                    i++;

                    try {
                        // One-based position of the item in the list, passed to the download task
                        // along with its URL and file name.
                        final int finalI = i;

                        final String DOWNLOAD_URL = "https://lms.example/web/" + item.getFile_path();

                        final String name = item.getFile_name().trim();

                        File file;
                        // Below Android N the files go under the shared external storage root;
                        // from N on they go under the app's own external files directory.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {

                            file = Environment.getExternalStorageDirectory();
                        } else {

                            file = getExternalFilesDir(null);

                        }

                        // The trimmed file name from the database row is the local name, so a file
                        // already present under that name is skipped and never downloaded again.
                        File mFile = new File(file.getAbsolutePath() + "/.robiContent/" + name);
                        boolean mBoolean = mFile.exists();
                        String msg = " " + file.getAbsolutePath() + "/.robiContent/" + name + "  " + mBoolean;


                        if (!mBoolean) {
                            mProgressDialog.show();
                            // The Handler is created on the calling thread and given to the task
                            // together with the index, URL and name.
                            threadPoolExecutor.execute(new LongThread(finalI, DOWNLOAD_URL, name, new Handler(), true));

                        } else {
                            String msg1 = "This file has already been downloaded " + name;
                        }

                    } catch (Exception ex) {

                        // Any exception while preparing one item is swallowed, so the loop goes on
                        // with the next item.
                        ex.getMessage();

                    }
                }
            }
        }
    }

    /**
     * Same flow as downloadContent, but for quiz rows: it stores them in a separate hidden
     * directory and runs LongThreadQuiz tasks.
     */
    private void downloadQuizContent(final String dmode_id, final String schedule_course_id, final String course_id) {

        if (!getQuizContents(dmode_id, schedule_course_id, course_id).isEmpty() && getQuizContents(dmode_id, schedule_course_id, course_id).size() > 0) {
            final List<QuizContent> list = getQuizContents(dmode_id, schedule_course_id, course_id);
            ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();


            if (list.size() > 0) {
                int i = 0;
                for (final QuizContent item : list) {
                    i++;

                    try {
                        final int finalI = i;

                        final String DOWNLOAD_URL = "https://lms.example/web/" + item.getFile_path();

                        // The local name is taken from the file path, not a name field, and keeps
                        // its leading slash: "quiz/a.pdf" gives "/a.pdf". A path with no slash
                        // makes substring(-1) throw, which the catch below absorbs, so that item
                        // is skipped.
                        final String name = item.getFile_path().substring(item.getFile_path().lastIndexOf("/"));

                        File file;
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {

                            file = Environment.getExternalStorageDirectory();
                        } else {

                            file = getExternalFilesDir(null);

                        }

                        File mFile = new File(file.getAbsolutePath() + "/.tunnemQuizContent/" + name);
                        boolean mBoolean = mFile.exists();
                        String msg = " " + file.getAbsolutePath() + "/.tunnemQuizContent/" + name + "  " + mBoolean;

                        if (!mBoolean) {
                            mProgressDialog.show();
                            threadPoolExecutor.execute(new LongThreadQuiz(finalI, DOWNLOAD_URL, name, new Handler(), true));

                        } else {
                            String msg1 = "This file has already been downloaded " + name;

                        }

                    } catch (Exception ex) {

                        ex.getMessage();

                    }
                }
            }
        }
    }

    /**
     * Builds one CRT row for each scheduled course stored for the current dmode, and also stores
     * the loaded list in scheduledCourses.
     */
    private List<CRT> getCRTdata() {
        List<CRT> data = new ArrayList<>();
        scheduledCourses = dbHandler.getScheduleCourseList(dmodeId);
        String count = scheduledCourses.size() + "";


        // Switches between the list and the no-data text, so an empty result shows the message
        // instead of a blank list.
        if (scheduledCourses.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.INVISIBLE);

            count = scheduledCourses.size() + "";

            for (ScheduledCourses coursesContenet : scheduledCourses) {
                // Each row carries a fixed drawable, the title, the course name, the formatted
                // start and end dates, a status that DateUtils derives from those two dates, and
                // the pre-reading flag.
                data.add(new CRT(R.drawable.manual, coursesContenet.getSchedule_course_title(), coursesContenet.getCourse_name(),
                        DateFormatchange(coursesContenet.getSchedule_start_date()), DateFormatchange(coursesContenet.getSchedule_end_date()), new DateUtils().getStatus(coursesContenet.getSchedule_start_date(), coursesContenet.getSchedule_end_date()), coursesContenet.getPre_reading_enable()));
            }

        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
        }
        return data;
    }

    /**
     * Reads the course content rows for the three ids, passing four fixed "0" arguments, and
     * returns a fresh copy of them; an empty result gives an empty list.
     */
    private List<CourseContnet> getCourseContents(String dmode_id, String schedule_course_id, String course_id) {
        courseContentList = dbHandler.getCourseContent(dmode_id, schedule_course_id, course_id, "0", "0", "0", "0");
        List<CourseContnet> data = new ArrayList<>();

        if (courseContentList.size() > 0) {
            String count = courseContentList.size() + "";

            for (CourseContnet courseContent : courseContentList) {
                data.add(courseContent);
            }

        }
        return data;
    }

    /**
     * Reads the quiz content rows for the three ids and returns them in a new list, keeping the
     * raw result in quizContentList.
     */
    private List<QuizContent> getQuizContents(String dmode_id, String schedule_course_id, String course_id) {
        quizContentList = dbHandler.getQuizContent(dmode_id, schedule_course_id, course_id);
        List<QuizContent> data = new ArrayList<>();

        if (quizContentList.size() > 0) {
            String count = quizContentList.size() + "";

            for (QuizContent quizContent : quizContentList) {
                data.add(quizContent);
            }

        }
        return data;
    }

    /**
     * Requests the session records for user id str, and on success installs a new adapter and
     * search watcher. Volley calls the listeners on the main thread, so the views can be touched
     * directly there.
     */
    private void getTrainerSession(final String str) {

        String url = "https://lms.example/web/v2/webservice_sync.php";

        final String method = "getTrainerSesPart";
        String msg = "getTrainerSesPart " +
                "userid: " + str + ", " +
                "dmode: " + dmodeId + ", " +
                "schedule_course_id: " + scheduleCourseId + ", " +
                "session_id: " + sessionId
                ;
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String msg = "getTrainerSesPart response: " + response;

                        // The whole response body is encrypted, so it must be decrypted before it
                        // can be parsed as JSON with a top-level "message" object.
                        String output = AesEncryptionUtil.decrypt(response);

                        try {
                            JSONObject jsonObject = new JSONObject(output);
                            jsonObject = jsonObject.getJSONObject("message");
                            // Comparing the string form accepts both a JSON boolean true and the
                            // string "true"; any other value leaves the screen unchanged.
                            if (jsonObject.get("success").toString().equals("true")) {
                                Gson gson = new Gson();
                                final String json = jsonObject.getString("data").toString();
                                // The "data" field holds a JSON string that Gson maps onto the
                                // wrapper whose getResult() gives the rows.
                                Session_Paricipant_Data_Trainer trainerCourse = gson.fromJson(jsonObject.getString("data").toString(), Session_Paricipant_Data_Trainer.class);

                                String count = trainerCourse.getResult().size() + "";
                                ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();

                                // An empty result leaves the recycler view and the no-data text
                                // exactly as they were.
                                if (trainerCourse.getResult().size() > 0) {
                                    recyclerView.setHasFixedSize(true);
                                    recyclerView.addItemDecoration(new DividerItemDecoration(Session_Participant_Activity_Trainer.this, LinearLayoutManager.VERTICAL));
                                    List<Session_Participant_Model_Trainer> item = trainerCourse.getResult();
                                    msg = "getTrainerCourse size: " + item.size();

                                    // Row clicks are given a listener that does nothing, so
                                    // tapping a row has no effect at this level.
                                    adapter = new Session_Participant_Adapter_Trainer(Session_Participant_Activity_Trainer.this, item, new RecyclerViewClickListener() {
                                        @Override
                                        public void onRecycleViewClick(View v, int position) {
                                        }
                                    });
                                    String dd = "  crt data: 1 " + String.valueOf(data);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(Session_Participant_Activity_Trainer.this, LinearLayoutManager.VERTICAL, false));
                                    recyclerView.setAdapter(adapter);
                                    if (item.size() > 0) {
                                        // The watcher is added only after the adapter exists,
                                        // because afterTextChanged calls adapter.filter.
                                        searchEditText.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
                                            }

                                            @Override
                                            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // The query is lower-cased in the default locale
                                                // before filtering, so typing "ABC" filters with
                                                // "abc".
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
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("module", AesEncryptionUtil.encrypt(method));
                params.put("userid", AesEncryptionUtil.encrypt(str));
                params.put("dmode_id", AesEncryptionUtil.encrypt(dmodeId));
                params.put("schedule_course_id", AesEncryptionUtil.encrypt(scheduleCourseId));
                params.put("session_id", AesEncryptionUtil.encrypt(sessionId));
                return params;
            }

        };

        // Each attempt waits 5000 ms, with Volley's default retry count and backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        TuneemApplication.getAppInstance().addToRequestQueue(strReq);
    }

    /**
     * Binds the views, opens the database, and starts one session request for each login row
     * stored under the saved user name.
     */
    private void init() {
        searchEditText = findViewById(R.id.search_list_view);
        RelativeLayout search_list_view_layout = findViewById(R.id.rel_my_search);


        recyclerView = findViewById(R.id.recyclerview);

        noDataText = findViewById(R.id.text);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);


        context = this;

        dbHandler = new DBHandler(getApplicationContext());

        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        String userName = loginPreferences.getString("username", null);
        // If several login rows match, one request is sent per row, and each successful response
        // replaces the adapter, so the response that arrives last is the one shown.
        ArrayList<UserLogin> loginData = dbHandler.getUserLoginArrayList(userName);
        if (loginData != null) {
            for (UserLogin list : loginData) {
                final String userid = list.getUserid();
                getTrainerSession(userid);
            }
        }
    }

    @Override
    public void onBackPressed() {

        Intent mintent = null;
        mintent = new Intent(this, SessionActivity_Trainer.class);

        mintent.putExtra("dmode_id", dmodeId);
        mintent.putExtra("schedule_course_id", scheduleCourseId);
        mintent.putExtra("session_id", sessionId);
        mintent.putExtra("session_name", sessionName);
        mintent.putExtra("schedule_course_title", scheduleCourseTitle);

        String id = "sesionpart123 " + dmodeId + scheduleCourseId + sessionId + sessionName + scheduleCourseTitle;


        // startActivity comes before finish so the session screen is already launching when this
        // activity ends.
        startActivity(mintent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.session_participant_trainer, frameLayout);
        drawerList.setItemChecked(selectedPosition, true);


        Intent intent = getIntent();
        // A missing extra gives null, and a null field is then encrypted and sent as that request
        // parameter.
        dmodeId = intent.getStringExtra("dmode_id");
        scheduleCourseId = intent.getStringExtra("schedule_course_id");
        scheduleCourseTitle = intent.getStringExtra("schedule_course_title");
        sessionId = intent.getStringExtra("session_id");
        sessionName = intent.getStringExtra("session_name");
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Session Participant Trainer");
        context = this;
        notifySql = new Notify_sql(this);


        String msg1 = "schedule_course_title12 " + scheduleCourseTitle;
        String msg2 = "ScheduledCoursesActivity_Trainer dmode : " + dmodeId + ", schedule_course_id " + scheduleCourseId + ", session_id " + sessionId + ", session_name " + sessionName;


        // Must exist before any download helper runs, since those call show() on it. The
        // horizontal style shows a percentage, and setCancelable(false) keeps the user from
        // dismissing it with back.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);

        // Stored in notificationCount, which the toolbar badge reads.
        String count = notifySql.getCount();
        notificationCount = count;


        // Runs last so that every field the request and its params read is already set.
        init();

    }


    /**
     * Counts the course content files for contentDmodeId, scheduleCourseId and courseId that are
     * missing on disk, using the same directory and name rule as downloadContent: five rows with
     * two already stored give 3.
     */
    private int totalFileCount() {
        int totalCount = 0;

        if (!getCourseContents(contentDmodeId, scheduleCourseId, courseId).isEmpty() && getCourseContents(contentDmodeId, scheduleCourseId, courseId).size() > 0) {

            final List<CourseContnet> list = getCourseContents(contentDmodeId, scheduleCourseId, courseId);


            if (list.size() > 0) {
                for (final CourseContnet item : list) {

                    try {
                        final String DOWNLOAD_URL = "https://lms.example/web/" + item.getFile_path();

                        final String name = item.getFile_name().trim();

                        File file;
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {

                            file = Environment.getExternalStorageDirectory();
                        } else {

                            file = getExternalFilesDir(null);

                        }

                        File mFile = new File(file.getAbsolutePath() + "/.robiContent/" + name);
                        boolean mBoolean = mFile.exists();

                        // A missing file is counted once; an item that throws is left out of the
                        // count.
                        if (!mBoolean) {
                            totalCount++;
                        }
                    } catch (Exception ex) {
                    }
                }

            }
        }
        String per = "totalCount " + totalCount;
        return totalCount;
    }


    Notify_sql notifySql;
    String notificationCount;

    @Override
    @NonNull
    public ThreadPoolExecutor getThreadPoolExecutor() {
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        // Core threads do not time out by default, so the 60-second keep-alive does not shrink
        // this pool.
        return new ThreadPoolExecutor(
                NUMBER_OF_CORES * 2, NUMBER_OF_CORES * 2,
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()
        );
    }

    // Advances the download progress dialog by one finished message
    public boolean handleMessage(Message msg) {
        messageCount = messageCount + 1;
        String pp = "mcount " + messageCount;

        // messageCount is an int divided by a float, so the result is fractional: 37 messages give
        // 37.0, and the dialog shows 37.
        float per = (messageCount / (totalProgress)) * 100;

        String p = "per " + per;
        // Once the value reaches 100, that is on the 100th message, the dialog is dismissed, and
        // every later message dismisses it again.
        mProgressDialog.setProgress((int) per);
        if (per < 100)
            mProgressDialog.setProgress((int) per);
        else
            mProgressDialog.dismiss();
        return true;
    }

    @Override
    public void menu_title() {

        // Uses the session name from the launching intent as the action bar title.
        getSupportActionBar().setTitle(sessionName);
    }

    /**
     * Sets up the bottom toolbar's menu actions and the notification badge on its news item.
     */
    private void initToolbars() {

        Toolbar toolbar = findViewById(R.id.toolbar_bottom);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_back) {
                    Intent backIntent = new Intent(Session_Participant_Activity_Trainer.this, MainActivity.class);
                    startActivity(backIntent);
                } else if (itemId == R.id.action_news) {
                    Intent intent = new Intent(Session_Participant_Activity_Trainer.this, Notify.class);
                    startActivity(intent);
                } else if (itemId == R.id.action_save) {
                    Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                }
                return true;
            }
        });
        // The click listener is attached before the menu is inflated; it handles back (opens the
        // main screen without finishing this one), news, and save, which only shows a toast.
        toolbar.inflateMenu(R.menu.main);


        MenuItem item = toolbar.getMenu().findItem(R.id.action_news);
        // With a custom action view the item's click goes to that view, not to onMenuItemClick, so
        // the view needs its own listener to open notifications.
        MenuItemCompat.setActionView(item, R.layout.counter_menuitem_layout);
        View view = MenuItemCompat.getActionView(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Session_Participant_Activity_Trainer.this, Notify.class);
                startActivity(intent);
            }
        });
        String msg = "123c " + notificationCount;

        TextView count_tv = view.findViewById(R.id.count);

        // With no count the badge is left as is, a count of "0" hides it, and any other value is
        // shown as text.
        if (notificationCount != null) {
            if (notificationCount.equals("0"))
                count_tv.setVisibility(View.GONE);
            else
                count_tv.setText(notificationCount);

            // Counts above 9 are drawn at 10sp so two digits fit: "12" shows as 12 in the smaller
            // size. A non-numeric count would make parseInt throw.
            if (Integer.parseInt(notificationCount) > 9)
                count_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }

    }

    /**
     * Maps a menu code to a dmode value and opens the trainer's course list with it. "AL" and "OC" only
     * show a toast, and an unknown code does nothing.
     */
    public void nextActivity(String f_name) {
        // Matching is exact and case-sensitive, so "crt" opens nothing, and a null code throws
        // when equals is called on it.
        if (f_name.equals("CRT")) {
            Intent intent = new Intent(Session_Participant_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "2");
            startActivity(intent);
        } else if (f_name.equals("VCRT")) {
            Intent intent = new Intent(Session_Participant_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "8");
            startActivity(intent);
        } else if (f_name.equals("INGT")) {
            Intent intent = new Intent(Session_Participant_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "5");
            startActivity(intent);
        } else if (f_name.equals("ADPL")) {
            Intent intent = new Intent(Session_Participant_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "11");
            startActivity(intent);

        } else if (f_name.equals("OJT")) {
            Intent intent = new Intent(Session_Participant_Activity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "3");
            startActivity(intent);
        } else if (f_name.equals("AL")) {
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
        }
         else if (f_name.equals("OC")) {
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
        }
        else if (f_name.equals("AE")) {
            Intent intent = new Intent(Session_Participant_Activity_Trainer.this, Ask_expert_view.class);
            // The expert screen always receives the fixed user_id "2", whoever is logged in.
            intent.putExtra("user_id", "2");
            startActivity(intent);
        }
    }
}

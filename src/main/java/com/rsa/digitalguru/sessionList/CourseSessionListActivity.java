/*
 * Lists the sessions of one scheduled course from local tables and decides, on each tap, whether
 * the learner may open a session and which screen comes next. onCreate reads the course
 * identifiers and the screen-id chain from its intent; init loads rows through getCSdata and binds
 * a SessionAdapter whose click callback does the gating. A permitted tap either asks for a
 * password in showPasswordDialog or builds an intent for one of three screens picked by
 * next_screen_id. For display modes 17, 23, 24 and 25, downloadThumnailImages first fetches
 * missing thumbnails on one worker thread and then opens the intent. The spinner shown on tap and
 * the courseSessions list, indexed by position, are shared by all these steps.
 */
package com.rsa.digitalguru.sessionList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.BackPressed;
import com.rsa.digitalguru.ContentsListActivity;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.Encrypt.ContentEncryption;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;
import com.rsa.digitalguru.utils.LongThread_content;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Members used in onCreate such as contentFrame, drawerList and selectedGroup, and helpers such as
 * exit_alerts and isInternetOn, are not declared in this class, so they are inherited through
 * DrawerActivity. The View.OnClickListener side handles the home, sync, notify and logout views in
 * onClick.
 */
public class CourseSessionListActivity extends DrawerActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate and again in init. It is the context for the adapter, the
     * password Dialog and each download task; a Dialog needs an Activity context, unlike the
     * database helpers, which get the application context.
     */
    Context context;
    /**
     * Created in init. downloadThumnailImages uses it for two things: the thumbnail paths of a
     * session, and the file size recorded for each stored file name.
     */
    DBHandler dbHandler;
    EditText searchEditText;
    RelativeLayout searchLayout;
    /**
     * All five come from intent extras in onCreate, and Bundle.getInt yields 0 for a missing key,
     * so an absent extra becomes id 0. userId, dmodeId, scheduleCourseId and courseId also select
     * the rows that getCSdata loads, and each of them is forwarded unchanged to the next screen.
     */
    int userId, dmodeId, courseId, preReading, scheduleCourseId;
    /**
     * Title extra from the intent. menu_title shows it in the action bar, and each next-screen
     * intent built in this class carries it as schedule_course_title.
     */
    String scheduleCourseTitle;
    /**
     * Raw session rows for this course. Each getCSdata call replaces the list, and the click
     * handler indexes it by adapter position, so its order must match data, which getCSdata builds
     * from it one element at a time. sessionRow searches it by session id.
     */
    ArrayList<CourseSessions> courseSessions;
    RecyclerView recyclerView;
    SessionAdapter sessionAdapter;
    /**
     * Gives the three per-session counts read on a sequenced tap (getAns_new, getGainScore_new and
     * getSubject_pending), each keyed by user, mode, scheduled course, course and session.
     */
    CourseSessions_Sqlfile courseSessionsSqlfile;
    /**
     * Quiz_Count and Clear_Answer both take a WHERE-style condition string built from the
     * session's five identifiers. They are reached when a session scores below its cutoff.
     */
    Quiz_Sqlfile quizSqlfile;
    TextView emptyView;
    /**
     * Display models, one per row of courseSessions and in the same order. They are handed to
     * SessionAdapter and also set the length of session_seq_order_enable.
     */
    private List<CourseSessionsModel> data;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Notification count as text, read once in onCreate. Null leaves the badge untouched, "0"
     * hides it, and any other value is shown as it stands.
     */
    String notificationCount;
    BackPressed backPressed;
    Notify_sql notifySql;
    /**
     * Non-cancelable spinner built at the end of onCreate. The click handler shows it at the start
     * of a tap. The routes that open a screen, show the password dialog or show a warning dismiss
     * it, and onBackPressed dismisses it before finishing.
     */
    ProgressDialog progressDialog;
    TextView countView;
    /**
     * Scratch values rewritten for each item in downloadThumnailImages. Each download task
     * receives the current encryptedFileName as a constructor argument, so later overwrites in the
     * loop do not change the name held by a task already queued.
     */
    String encryptedFileName = "";
    String encryptedFileExt = "";
    String encryptedFullName = "";
    /**
     * The "loginData" preferences opened in onCreate. For a session that already has answers, the
     * click handler reads from them the one position that may be opened.
     */
    private SharedPreferences sessionPreferences;
    /**
     * Key passed to getInt when reading that position. This class never reassigns it, and getInt
     * falls back to 0 when nothing is stored under it.
     */
    String lastCompletedSessionKey = "";
    /**
     * The enable_nextscreen_sequence extra this screen was opened with. Only the value 1 turns on
     * the ordered gating in the click handler; any other value sends the tap straight to the lock
     * check and routing. It is also copied into session_seq_order_enable for the adapter and
     * forwarded to the next screen as prev_enable_nextscreen_sequence.
     */
    int prevEnableNextScreenSequence;

    /**
     * This screen's own id until onCreate appends it to the incoming chain. From then on it holds
     * the whole path, which each next-screen intent receives as current_screen_id.
     */
    String currentScreenId = "2";
    /**
     * Starts as the current_screen_id extra; the loop in onCreate then rebuilds it.
     */
    String previousScreenId;
    String[] screenIdParts = new String[100];
    String preScreenIds = "";
    /**
     * Screen id that onBackPressed reports to BackPressed when the user leaves this screen.
     */
    String backPressedScreenId = "2";
    String fileName = "";
    /**
     * Created anew at the start of each downloadThumnailImages call. Its encrypt method and key
     * turn thumbnail file names into the names used on disk and in the size table.
     */
    ContentEncryption contentEncryption;
    /**
     * Holds the raw list from the most recent DBHandler query in getCourseContentsThumbnailImg;
     * each call overwrites it.
     */
    ArrayList<CourseContnet> contentList = null;

    private void Password_Alert(final String password, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("PassWord");
        builder.setMessage("Enter Password");
        final EditText input = new EditText(this);
        builder.setView(input);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String entered = input.getEditableText().toString();
                if (!entered.equals("")) {
                    password.equals(entered);
                    Toast.makeText(getApplicationContext(), "Password Wrong", Toast.LENGTH_LONG).show();
                }
                Toast.makeText(getApplicationContext(), "Enter Password", Toast.LENGTH_LONG).show();
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Tells BackPressed which screen is being left, then closes the spinner and finishes.
     * super.onBackPressed is not called, so finish() alone closes the screen.
     */
    @Override
    public void onBackPressed() {
        // Passes backPressedScreenId and the display mode, followed by a fixed run of "1" strings,
        // to BackPressed before anything is torn down.
        backPressed.backPressed(backPressedScreenId, dmodeId, "1", "1", "1", "1", "1", "1",
                "1", "1", "1", "1", "1", "1", "1", "1", "1", "1",
                "1", "1", "1", "1", "1");
        if (progressDialog != null)
            progressDialog.dismiss();
        // The spinner is dismissed just before this call, so its window is not left attached to a
        // finishing activity.
        finish();
    }

    /**
     * Overrides DrawerActivity's title hook with scheduleCourseTitle, which stays null until
     * onCreate reads the intent extra.
     */
    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(scheduleCourseTitle);
    }

    /**
     * Reads the launch extras and derives the screen-id chain. It then calls init to load and bind
     * the list, and finally sets up the notification badge and builds the spinner. The extras must
     * be read first because init filters rows by userId, dmodeId, scheduleCourseId and courseId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into the inherited contentFrame, so the drawer from DrawerActivity stays
        // around it. Every findViewById below depends on this inflation having run.
        getLayoutInflater().inflate(R.layout.activity_session_list, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);
        quizSqlfile = new Quiz_Sqlfile(CourseSessionListActivity.this);
        context = this;
        notifySql = new Notify_sql(CourseSessionListActivity.this);
        backPressed = new BackPressed(context);
        // The count is fetched once, before any view lookup, and the badge code below reuses it.
        notificationCount = notifySql.getCount();
        Intent getdatalist = getIntent();
        // Mode 0 is Context.MODE_PRIVATE.
        sessionPreferences = getSharedPreferences("loginData", 0);
        // getExtras() must be non-null, so this screen has to be started with an extras bundle.
        // Each getInt returns 0 for a missing key.
        userId = getdatalist.getExtras().getInt("user_id");
        dmodeId = getdatalist.getExtras().getInt("dmode");
        courseId = getdatalist.getExtras().getInt("course_id");
        preReading = getdatalist.getExtras().getInt("pre_reading");
        scheduleCourseId = getdatalist.getExtras().getInt("schedule_course_id");
        scheduleCourseTitle = getdatalist.getExtras().getString("schedule_course_title");
        // Stores "Session" under page_name through SharedPref, using the application context.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Session");
        prevEnableNextScreenSequence = getdatalist.getExtras().getInt("enable_nextscreen_sequence");
        // The chain extra must be present, because it is concatenated on the next line and split
        // on commas below.
        previousScreenId = getdatalist.getExtras().getString("current_screen_id");
        // Appends this screen's id to the incoming chain. For an incoming "1" the result is "1,2",
        // and for "1,3" it is "1,3,2".
        currentScreenId = previousScreenId + "," + currentScreenId;
        String screenIdInfo = "Pro::- CourseSessionListActivity " +
                "previous_screen_id: ** "
                + previousScreenId
                + " and current_screen_id:" + currentScreenId;
        String titleInfo = "Pro::- CourseSessionListActivity " +
                "schedule_course_title: ** " + scheduleCourseTitle;
        // Split the previous screen ids; the parts array is replaced by an empty one of the same length
        screenIdParts = previousScreenId.split(",");
        screenIdParts = new String[screenIdParts.length];
        previousScreenId = "";
        preScreenIds = "";
        for (int i = 0; i <= screenIdParts.length - 1; i++) {
            if (i == 0 | (i < (screenIdParts.length - 1))) {
                screenIdParts[i] = screenIdParts[i] + ",";
                preScreenIds = preScreenIds + screenIdParts[i];
            } else if (i == (screenIdParts.length - 1)) {
                preScreenIds = preScreenIds.substring(0, preScreenIds.length() - 1);
                previousScreenId = screenIdParts[i];
            }
        }

        String splitInfo = "Pro::- sessionlist splitted " +
                "previous_screen_id:" + previousScreenId
                + " and  pre_previous_screen_id:" + preScreenIds
                + " and current_screen_id:" + currentScreenId;
        String extrasInfo = " Pro::- CourseSessionListActivity " +
                "user_id: "
                + userId +
                " , dmode_id:" + dmodeId +
                " ,course_id: " + courseId +
                " ,pre_reading: " + preReading +
                " ,schedule_course_id:" + scheduleCourseId +
                " enable_nextscreen_sequence: " + prevEnableNextScreenSequence +
                " ,schedule_course_title: ** " + scheduleCourseTitle;

        // init reads dmodeId and the row-selecting ids, so it runs only after all the extras above
        // are stored.
        init();
        ImageView home = (ImageView) findViewById(R.id.action_home);
        ImageView sync = (ImageView) findViewById(R.id.action_sync);
        ImageView notify = (ImageView) findViewById(R.id.action_notify);
        // countView is the notification badge in this activity's own layout.
        countView = (TextView) findViewById(R.id.count);
        // Null skips the badge setup. "0" hides the badge, and any other text is shown as it
        // stands.
        if (notificationCount != null) {
            if (notificationCount.equals("0"))
                countView.setVisibility(View.GONE);
            else
                countView.setText(notificationCount);
        }
        // Created after init. init only registers callbacks that use the spinner, and those run
        // after onCreate returns, so the field is set by the time they need it.
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        // Back presses and outside taps cannot close it, so it stays up until code calls dismiss.
        progressDialog.setCancelable(false);

    }

    private void initToolbars() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_bottom);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                switch (id) {
                    case R.id.action_back:
                        Intent mainPage = new Intent(CourseSessionListActivity.this, MainActivity.class);
                        startActivity(mainPage);
                        break;
                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        break;
                    case R.id.action_news:
                        Intent intent = new Intent(CourseSessionListActivity.this, Notify.class);
                        startActivity(intent);
                        break;
                }
                return true;
            }
        });
        toolbar.inflateMenu(R.menu.main);
        MenuItem itemNew = toolbar.getMenu().findItem(R.id.action_news);
        MenuItemCompat.setActionView(itemNew, R.layout.counter_menuitem_layout);

        View view = MenuItemCompat.getActionView(itemNew);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseSessionListActivity.this, Notify.class);
                startActivity(intent);
            }
        });

        String countInToolbar = "123c " + notificationCount;
        TextView action_news = (TextView) view.findViewById(R.id.count);
        if (notificationCount != null) {
            if (notificationCount.equals("0"))
                action_news.setVisibility(View.GONE);
            else
                action_news.setText(notificationCount);

            if (Integer.parseInt(notificationCount) > 9)
                action_news.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }

    }

    /**
     * Looks up the list views and loads the session rows. When there is at least one row, it binds
     * a SessionAdapter with the gating click handler and adds a search listener. With no rows it
     * only leaves the empty view showing.
     */
    private void init() {
        searchEditText = (EditText) findViewById(R.id.search_list_view);
        searchLayout = (RelativeLayout) findViewById(R.id.rel_my_search);
        recyclerView = findViewById(R.id.recyclerSession);
        emptyView = findViewById(R.id.text);
        // The search bar is made visible only for display mode 17, but the search listener below
        // is registered for every mode that has rows.
        if (dmodeId == 17)
            searchLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        context = this;
        // The SQL helpers are built on the application context and must exist before getCSdata
        // runs, because getCSdata reads through courseSessionsSqlfile.
        courseSessionsSqlfile = new CourseSessions_Sqlfile(getApplicationContext());
        dbHandler = new DBHandler(getApplicationContext());
        // getCSdata runs once here, twice in the condition below and once more in the assignment.
        // Each run queries the table again, replaces courseSessions and resets the visibility of
        // the list and the empty view.
        String dataSizeInfo = " Pro::- CS list data size " + getCSdata().size();
        // getCSdata always returns a list and never null. An empty list skips the adapter and
        // search setup entirely and leaves the empty view visible.
        if (getCSdata() != null && getCSdata().size() > 0) {

            // This last call sets both data and courseSessions, so the two lists the adapter sees
            // come from the same query.
            data = getCSdata();
            // The RecyclerView's own size is declared independent of its contents, so adapter
            // changes do not force a full relayout of the view.
            recyclerView.setHasFixedSize(true);
            // Draws a vertical divider between session rows.
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

            // One entry per session, each with the same sequence flag that this screen received.
            int session_seq_order_enable[] = new int[data.size()];
            for (int i = 0; i < data.size(); i++) {
                session_seq_order_enable[i] = prevEnableNextScreenSequence;
            }
            String seqOrderInfo = "Pro::- CourseSessionListActivity " + "session_seq_order " + prevEnableNextScreenSequence;
            String dataInfo = "Pro::- CourseSessionListActivity " + "data " + data;
            String seqOrderEnableInfo = "Pro::- CourseSessionListActivity " + "session_seq_order_enable " + session_seq_order_enable;
            // The adapter receives the display models, the raw rows and the per-row sequence
            // flags. The callback below receives the tapped adapter position and uses it to index
            // courseSessions.
            sessionAdapter = new SessionAdapter(context, data, courseSessions, session_seq_order_enable, new RecyclerViewClickListener() {
                @Override
                public void onRecycleViewClick(View v, int position) {
                    String clickInfo = "Session" + position;
                    // The spinner goes up before the database counts are read, so each exit route
                    // below has to dismiss it or hand off to a method that does.
                    progressDialog.show();
                    // Only the value 1 enables gating; 0 or any other value falls to the else
                    // branch near the end of this callback.
                    if (prevEnableNextScreenSequence == 1) {
                        // These identifiers come from the tapped row, not from the activity
                        // fields. The counts, the quiz condition and the thumbnail download in the
                        // sequenced branches all use these row values.
                        int user_id = courseSessions.get(position).getUser_id();
                        int dmode_id = courseSessions.get(position).getDmode_id();
                        int schedule_course_id = courseSessions.get(position).getSchedule_course_id();
                        int course_id = courseSessions.get(position).getCourse_id();
                        int session_id = courseSessions.get(position).getSession_id();
                        int cutoff_score = courseSessions.get(position).getCutoff_score();
                        int session_seq_order = courseSessions.get(position).getSession_seq_order();

                        // The three counts come from courseSessionsSqlfile and are all keyed by
                        // the same five row ids. The branches test ans_new against 0, then either
                        // subject_pending against 0 (mode 11) or gain_score against cutoff_score
                        // (other modes).
                        int ans_new = courseSessionsSqlfile.getAns_new(user_id, dmode_id, schedule_course_id, course_id, session_id);
                        int gain_score = courseSessionsSqlfile.getGainScore_new(user_id, dmode_id, schedule_course_id, course_id, session_id);
                        int subject_pending = courseSessionsSqlfile.getSubject_pending(user_id, dmode_id, schedule_course_id, course_id, session_id);
                        // Counts the loop passes in which the session counts as done. It is
                        // compared with session_seq_order to find the single pass that acts.
                        int sessionCount = 0;
                        // Shows the "previous session" warning only once per click
                        boolean msg = false;
                        // The row's mode decides the test. Mode 11 judges a session by
                        // subject_pending, and every other mode judges it by gain_score against
                        // cutoff_score in the else branch.
                        if (dmode_id == 11) {
                            // The loop runs up to position+1 passes, but all the counts are fixed
                            // before it starts, so each pass tests the same values. Only the
                            // no-answers, no-pending case keeps looping; the other branches break
                            // after their first pass.
                            for (int i = 0; i <= position; i++) {
                                if (ans_new == 0) {
                                    if (subject_pending == 0) {
                                        sessionCount++;
                                        // sessionCount grows by one per pass, so this matches on
                                        // at most one pass: the session opens only if 1 <=
                                        // session_seq_order <= position+1. For example, with
                                        // position 2 and order 2 the passes give counts 1, 2 and
                                        // 3, and it opens on the second; with order 5 nothing
                                        // matches.
                                        if (session_seq_order == sessionCount) {
                                            // The matching pass closes the spinner before routing,
                                            // so a row whose next_screen_id is not 3, 4 or 5 does
                                            // not leave it spinning.
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            String URL = "user_id=" + user_id
                                                    + " and dmode_id=" + dmode_id
                                                    + " and schedule_course_id=" + schedule_course_id
                                                    + " and course_id=" + course_id
                                                    + " and session_id=" + session_id;
                                            // A locked row goes to the password dialog first. The
                                            // choice of next screen is made there, after a correct
                                            // password.
                                            if (courseSessions.get(position).getPass_lock() == 1) {
                                                showPasswordDialog(courseSessions.get(position).getPassword_text(),
                                                        courseSessions.get(position).getSession_id(),
                                                        courseSessions.get(position).getSession_name(),
                                                        courseSessions.get(position).getEnable_nextscreen_sequence(),
                                                        courseSessions.get(position).getNext_screen_id(),
                                                        prevEnableNextScreenSequence,
                                                        courseSessions.get(position).getQuiz_time());
                                            } else if (courseSessions.get(position).getNext_screen_id() == 3) {
                                                // Screen 3 gets the activity-level ids, the row's
                                                // session id and name, preReading and both sequence
                                                // flags. Unlike screens 4 and 5, it receives no
                                                // quiz_time, max_attempt or score_enable.
                                                Intent subjects_list = new Intent(CourseSessionListActivity.this, CourseSessionPropertyListActivity.class);
                                                subjects_list.putExtra("user_id", userId);
                                                subjects_list.putExtra("dmode", dmodeId);
                                                subjects_list.putExtra("course_id", courseId);
                                                subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                subjects_list.putExtra("pre_reading", preReading);
                                                subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                subjects_list.putExtra("current_screen_id", currentScreenId);
                                                // These four modes download the session's thumbnails
                                                // first and open the intent afterwards; any other
                                                // mode closes the spinner and opens the intent at
                                                // once. The mode tested here is the row's dmode_id.
                                                if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                    downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                } else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    startActivity(subjects_list);
                                                }
                                            } else if (courseSessions.get(position).getNext_screen_id() == 4) {
                                                // Screen 4 gets zeros for session_pro_id,
                                                // subject_id, pre_reading, quiz_time and
                                                // score_enable. It also gets the fixed
                                                // course_end_time string and the row's max_attempts.
                                                Intent subjects_list = new Intent(CourseSessionListActivity.this, SessionSubjectsListActivity.class);
                                                subjects_list.putExtra("user_id", userId);
                                                subjects_list.putExtra("dmode", dmodeId);
                                                subjects_list.putExtra("course_id", courseId);
                                                subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                subjects_list.putExtra("session_pro_id", 0);
                                                subjects_list.putExtra("subject_id", 0);
                                                subjects_list.putExtra("pre_reading", 0);
                                                subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                subjects_list.putExtra("quiz_time", 0);
                                                subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                subjects_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                subjects_list.putExtra("score_enable", 0);
                                                subjects_list.putExtra("current_screen_id", currentScreenId);
                                                subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                    downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                } else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    startActivity(subjects_list);
                                                }
                                            } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                                // Screen 5 carries the same extras as screen 4,
                                                // except that quiz_time comes from the row.
                                                Intent contents_list = new Intent(CourseSessionListActivity.this, ContentsListActivity.class);
                                                contents_list.putExtra("user_id", userId);
                                                contents_list.putExtra("dmode", dmodeId);
                                                contents_list.putExtra("course_id", courseId);
                                                contents_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                contents_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                contents_list.putExtra("session_pro_id", 0);
                                                contents_list.putExtra("subject_id", 0);
                                                contents_list.putExtra("pre_reading", 0);
                                                contents_list.putExtra("schedule_course_id", scheduleCourseId);
                                                contents_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                contents_list.putExtra("quiz_time", courseSessions.get(position).getQuiz_time());
                                                contents_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                contents_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                contents_list.putExtra("score_enable", 0);
                                                contents_list.putExtra("current_screen_id", currentScreenId);
                                                contents_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                contents_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25)
                                                    downloadThumnailImages(contents_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    startActivity(contents_list);
                                                }
                                            }
                                        }

                                    } else {
                                        String URL = "user_id=" + user_id
                                                + " and dmode_id=" + dmode_id
                                                + " and schedule_course_id=" + schedule_course_id
                                                + " and course_id=" + course_id
                                                + " and session_id=" + session_id;
                                        if (dmode_id != 11) {
                                            int aa = quizSqlfile.Quiz_Count(URL + " and attempt_status!='ANS'");
                                            if (aa == 0) {
                                                quizSqlfile.Clear_Answer(URL);
                                            }
                                        }
                                        // Reached in mode 11 when subject_pending is nonzero. The
                                        // tap opens the session without the sequence count,
                                        // checking the lock first, and the loop breaks after this
                                        // pass.
                                        if (courseSessions.get(position).getPass_lock() == 1) {
                                            showPasswordDialog(courseSessions.get(position).getPassword_text(),
                                                    courseSessions.get(position).getSession_id(),
                                                    courseSessions.get(position).getSession_name(),
                                                    courseSessions.get(position).getEnable_nextscreen_sequence(),
                                                    courseSessions.get(position).getNext_screen_id(),
                                                    prevEnableNextScreenSequence,
                                                    courseSessions.get(position).getQuiz_time());
                                        } else if (courseSessions.get(position).getNext_screen_id() == 3) {
                                            Intent subjects_list = new Intent(CourseSessionListActivity.this, CourseSessionPropertyListActivity.class);
                                            subjects_list.putExtra("user_id", userId);
                                            subjects_list.putExtra("dmode", dmodeId);
                                            subjects_list.putExtra("course_id", courseId);
                                            subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                            subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                            subjects_list.putExtra("pre_reading", preReading);
                                            subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                            subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                            subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                            subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                            subjects_list.putExtra("current_screen_id", currentScreenId);
                                            if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                            } else {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                startActivity(subjects_list);
                                            }
                                        } else if (courseSessions.get(position).getNext_screen_id() == 4) {
                                            Intent subjects_list = new Intent(CourseSessionListActivity.this, SessionSubjectsListActivity.class);
                                            subjects_list.putExtra("user_id", userId);
                                            subjects_list.putExtra("dmode", dmodeId);
                                            subjects_list.putExtra("course_id", courseId);
                                            subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                            subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                            subjects_list.putExtra("session_pro_id", 0);
                                            subjects_list.putExtra("subject_id", 0);
                                            subjects_list.putExtra("pre_reading", 0);
                                            subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                            subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                            subjects_list.putExtra("quiz_time", 0);
                                            subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                            subjects_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                            subjects_list.putExtra("score_enable", 0);
                                            subjects_list.putExtra("current_screen_id", currentScreenId);
                                            subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                            subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                            if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                            } else {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                startActivity(subjects_list);
                                            }
                                        } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                            Intent contents_list = new Intent(CourseSessionListActivity.this, ContentsListActivity.class);
                                            contents_list.putExtra("user_id", userId);
                                            contents_list.putExtra("dmode", dmodeId);
                                            contents_list.putExtra("course_id", courseId);
                                            contents_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                            contents_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                            contents_list.putExtra("session_pro_id", 0);
                                            contents_list.putExtra("subject_id", 0);
                                            contents_list.putExtra("pre_reading", 0);
                                            contents_list.putExtra("schedule_course_id", scheduleCourseId);
                                            contents_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                            contents_list.putExtra("quiz_time", courseSessions.get(position).getQuiz_time());
                                            contents_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                            contents_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                            contents_list.putExtra("score_enable", 0);
                                            contents_list.putExtra("current_screen_id", currentScreenId);
                                            contents_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                            contents_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                            if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                downloadThumnailImages(contents_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                            } else {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                startActivity(contents_list);
                                            }
                                        }
                                    }
                                } else if (ans_new > 0) {
                                    String positionInfo = " Pro::- CourseSessionListActivity " + "if else position : " + position;

                                    // When the session has answers, a row other than the first
                                    // opens only if its position equals the stored position. The
                                    // first row is handled in the else branch.
                                    if (position != 0) {
                                        // Example: if the stored value is 3, tapping position 3
                                        // routes to the session and tapping position 4 shows the
                                        // warning toast.
                                        if (position == sessionPreferences.getInt(lastCompletedSessionKey, 0)) {
                                            if (courseSessions.get(position).getPass_lock() == 1) {
                                                showPasswordDialog(courseSessions.get(position).getPassword_text(),
                                                        courseSessions.get(position).getSession_id(),
                                                        courseSessions.get(position).getSession_name(),
                                                        courseSessions.get(position).getEnable_nextscreen_sequence(),
                                                        courseSessions.get(position).getNext_screen_id(),
                                                        prevEnableNextScreenSequence,
                                                        courseSessions.get(position).getQuiz_time());
                                            } else if (courseSessions.get(position).getNext_screen_id() == 3) {
                                                Intent subjects_list = new Intent(CourseSessionListActivity.this, CourseSessionPropertyListActivity.class);
                                                subjects_list.putExtra("user_id", userId);
                                                subjects_list.putExtra("dmode", dmodeId);
                                                subjects_list.putExtra("course_id", courseId);
                                                subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                subjects_list.putExtra("pre_reading", preReading);
                                                subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                subjects_list.putExtra("current_screen_id", currentScreenId);
                                                if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                    downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                } else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    startActivity(subjects_list);
                                                }
                                            } else if (courseSessions.get(position).getNext_screen_id() == 4) {
                                                Intent subjects_list = new Intent(CourseSessionListActivity.this, SessionSubjectsListActivity.class);
                                                subjects_list.putExtra("user_id", userId);
                                                subjects_list.putExtra("dmode", dmodeId);
                                                subjects_list.putExtra("course_id", courseId);
                                                subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                subjects_list.putExtra("session_pro_id", 0);
                                                subjects_list.putExtra("subject_id", 0);
                                                subjects_list.putExtra("pre_reading", 0);
                                                subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                subjects_list.putExtra("quiz_time", 0);
                                                subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                subjects_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                subjects_list.putExtra("score_enable", 0);
                                                subjects_list.putExtra("current_screen_id", currentScreenId);
                                                subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                    downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                } else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    startActivity(subjects_list);
                                                }
                                            } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                                Intent contents_list = new Intent(CourseSessionListActivity.this, ContentsListActivity.class);
                                                contents_list.putExtra("user_id", userId);
                                                contents_list.putExtra("dmode", dmodeId);
                                                contents_list.putExtra("course_id", courseId);
                                                contents_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                contents_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                contents_list.putExtra("session_pro_id", 0);
                                                contents_list.putExtra("subject_id", 0);
                                                contents_list.putExtra("pre_reading", 0);
                                                contents_list.putExtra("schedule_course_id", scheduleCourseId);
                                                contents_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                contents_list.putExtra("quiz_time", courseSessions.get(position).getQuiz_time());
                                                contents_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                contents_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                contents_list.putExtra("score_enable", 0);
                                                contents_list.putExtra("current_screen_id", currentScreenId);
                                                contents_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                contents_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25)
                                                    downloadThumnailImages(contents_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    startActivity(contents_list);
                                                }
                                            }
                                        } else if (!msg) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            // Setting msg marks the warning as shown. Because this
                                            // branch breaks after one pass, the toast appears once
                                            // per tap.
                                            Toast.makeText(getApplicationContext(), "Kindly complete the previous session!", Toast.LENGTH_SHORT).show();
                                            msg = true;
                                        }
                                    } else {//for 1st Position
                                        // Position 0 opens when the stored value is 0. That
                                        // includes the case where nothing is stored, since getInt
                                        // defaults to 0. Any other stored value leaves this tap
                                        // with no route taken.
                                        if (position == sessionPreferences.getInt(lastCompletedSessionKey, 0)) {
                                            if (courseSessions.get(position).getPass_lock() == 1) {
                                                showPasswordDialog(courseSessions.get(position).getPassword_text(),
                                                        courseSessions.get(position).getSession_id(),
                                                        courseSessions.get(position).getSession_name(),
                                                        courseSessions.get(position).getEnable_nextscreen_sequence(),
                                                        courseSessions.get(position).getNext_screen_id(),
                                                        prevEnableNextScreenSequence,
                                                        courseSessions.get(position).getQuiz_time());
                                            } else {
                                                String nextScreenInfo = " Pro::- CourseSessionListActivity " + "if else next screen : " + courseSessions.get(position).getNext_screen_id();
                                                if (courseSessions.get(position).getNext_screen_id() == 3) {
                                                    Intent subjects_list = new Intent(CourseSessionListActivity.this, CourseSessionPropertyListActivity.class);
                                                    subjects_list.putExtra("user_id", userId);
                                                    subjects_list.putExtra("dmode", dmodeId);
                                                    subjects_list.putExtra("course_id", courseId);
                                                    subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                    subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                    subjects_list.putExtra("pre_reading", preReading);
                                                    subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                    subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                    subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    subjects_list.putExtra("current_screen_id", currentScreenId);
                                                    if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                        downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                    } else {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                        startActivity(subjects_list);
                                                    }
                                                } else if (courseSessions.get(position).getNext_screen_id() == 4) {
                                                    Intent subjects_list = new Intent(CourseSessionListActivity.this, SessionSubjectsListActivity.class);
                                                    subjects_list.putExtra("user_id", userId);
                                                    subjects_list.putExtra("dmode", dmodeId);
                                                    subjects_list.putExtra("course_id", courseId);
                                                    subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                    subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                    subjects_list.putExtra("session_pro_id", 0);
                                                    subjects_list.putExtra("subject_id", 0);
                                                    subjects_list.putExtra("pre_reading", 0);
                                                    subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                    subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    subjects_list.putExtra("quiz_time", 0);
                                                    subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                    subjects_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                    subjects_list.putExtra("score_enable", 0);
                                                    subjects_list.putExtra("current_screen_id", currentScreenId);
                                                    subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                    subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                        downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                    } else {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                        startActivity(subjects_list);
                                                    }
                                                } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                                    Intent contents_list = new Intent(CourseSessionListActivity.this, ContentsListActivity.class);
                                                    contents_list.putExtra("user_id", userId);
                                                    contents_list.putExtra("dmode", dmodeId);
                                                    contents_list.putExtra("course_id", courseId);
                                                    contents_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                    contents_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                    contents_list.putExtra("session_pro_id", 0);
                                                    contents_list.putExtra("subject_id", 0);
                                                    contents_list.putExtra("pre_reading", 0);
                                                    contents_list.putExtra("schedule_course_id", scheduleCourseId);
                                                    contents_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    contents_list.putExtra("quiz_time", courseSessions.get(position).getQuiz_time());
                                                    contents_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                    contents_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                    contents_list.putExtra("score_enable", 0);
                                                    contents_list.putExtra("current_screen_id", currentScreenId);
                                                    contents_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                    contents_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25)
                                                        downloadThumnailImages(contents_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                    else {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                        startActivity(contents_list);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // The loop stops after this pass, so the toast shows once.
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(getApplicationContext(), "Kindly complete the previous session!", Toast.LENGTH_SHORT).show();
                                }
                                // The loop continues only while both counts are 0. Any other
                                // outcome acts once and then leaves the loop.
                                if (!(ans_new == 0 && subject_pending == 0)) {
                                    break;
                                }
                            }
                            // After the loop, a session whose order is below 1 or above position+1
                            // never matched, so only the spinner is closed. Example: position 1
                            // and order 4 give sessionCount 2, and 4 > 2, so nothing opens.
                            if (ans_new == 0 && subject_pending == 0
                                    && (session_seq_order < 1 || session_seq_order > sessionCount)) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                        } else {// For Other courses
                            // Same loop shape as mode 11, but here a session counts as done when
                            // gain_score reaches cutoff_score. A done session is only reported,
                            // not reopened.
                            for (int i = 0; i <= position; i++) {
                                if (ans_new == 0) {
                                    // Example: with a cutoff of 60, a score of 60 counts as done,
                                    // while a score of 59 falls to the else branch and opens the
                                    // session again.
                                    if (gain_score >= cutoff_score) {
                                        sessionCount++;
                                        if (session_seq_order == sessionCount) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            // A done session whose order falls within range shows
                                            // "Session Completed", and no screen opens.
                                            Toast.makeText(getApplicationContext(), "Session Completed", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // Condition string over the session's five identifiers,
                                        // passed to both quiz calls below.
                                        String URL = "user_id=" + user_id
                                                + " and dmode_id=" + dmode_id
                                                + " and schedule_course_id=" + schedule_course_id
                                                + " and course_id=" + course_id
                                                + " and session_id=" + session_id;
                                        if (dmode_id != 11) {
                                            // If no quiz row for this session has an
                                            // attempt_status other than 'ANS', the session's
                                            // answers are cleared before it is reopened. If at
                                            // least one such row exists, the answers stay.
                                            int aa = quizSqlfile.Quiz_Count(URL + " and attempt_status!='ANS'");
                                            if (aa == 0) {
                                                quizSqlfile.Clear_Answer(URL);
                                            }

                                        }
                                        // Score below cutoff: the lock check and routing work as
                                        // in the other branches, and the loop breaks after this
                                        // pass.
                                        if (courseSessions.get(position).getPass_lock() == 1) {
                                            showPasswordDialog(courseSessions.get(position).getPassword_text(),
                                                    courseSessions.get(position).getSession_id(),
                                                    courseSessions.get(position).getSession_name(),
                                                    courseSessions.get(position).getEnable_nextscreen_sequence(),
                                                    courseSessions.get(position).getNext_screen_id(),
                                                    prevEnableNextScreenSequence,
                                                    courseSessions.get(position).getQuiz_time());
                                        } else if (courseSessions.get(position).getNext_screen_id() == 3) {
                                            Intent subjects_list = new Intent(CourseSessionListActivity.this, CourseSessionPropertyListActivity.class);
                                            subjects_list.putExtra("user_id", userId);
                                            subjects_list.putExtra("dmode", dmodeId);
                                            subjects_list.putExtra("course_id", courseId);
                                            subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                            subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                            subjects_list.putExtra("pre_reading", preReading);
                                            subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                            subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                            subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                            subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                            subjects_list.putExtra("current_screen_id", currentScreenId);
                                            if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                            } else {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                startActivity(subjects_list);
                                            }
                                        } else if (courseSessions.get(position).getNext_screen_id() == 4) {
                                            Intent subjects_list = new Intent(CourseSessionListActivity.this, SessionSubjectsListActivity.class);
                                            subjects_list.putExtra("user_id", userId);
                                            subjects_list.putExtra("dmode", dmodeId);
                                            subjects_list.putExtra("course_id", courseId);
                                            subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                            subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                            subjects_list.putExtra("session_pro_id", 0);
                                            subjects_list.putExtra("subject_id", 0);
                                            subjects_list.putExtra("pre_reading", 0);
                                            subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                            subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                            subjects_list.putExtra("quiz_time", 0);
                                            subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                            subjects_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                            subjects_list.putExtra("score_enable", 0);
                                            subjects_list.putExtra("current_screen_id", currentScreenId);
                                            subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                            subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                            if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                            } else {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                startActivity(subjects_list);
                                            }
                                        } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                            Intent contents_list = new Intent(CourseSessionListActivity.this, ContentsListActivity.class);
                                            contents_list.putExtra("user_id", userId);
                                            contents_list.putExtra("dmode", dmodeId);
                                            contents_list.putExtra("course_id", courseId);
                                            contents_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                            contents_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                            contents_list.putExtra("session_pro_id", 0);
                                            contents_list.putExtra("subject_id", 0);
                                            contents_list.putExtra("pre_reading", 0);
                                            contents_list.putExtra("schedule_course_id", scheduleCourseId);
                                            contents_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                            contents_list.putExtra("quiz_time", courseSessions.get(position).getQuiz_time());
                                            contents_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                            contents_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                            contents_list.putExtra("score_enable", 0);
                                            contents_list.putExtra("current_screen_id", currentScreenId);
                                            contents_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                            contents_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                            if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25)
                                                downloadThumnailImages(contents_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                            else {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                startActivity(contents_list);
                                            }
                                        }
                                    }

                                } else if (ans_new > 0) {
                                    String positionInfo = " Pro::- CourseSessionListActivity " + "if else position : " + position;
                                    // As in mode 11, a session with answers that is not the first
                                    // row opens only at the stored position; otherwise it shows a
                                    // single warning toast.
                                    if (position != 0) {
                                        if (position == sessionPreferences.getInt(lastCompletedSessionKey, 0)) {
                                            if (courseSessions.get(position).getPass_lock() == 1) {
                                                showPasswordDialog(courseSessions.get(position).getPassword_text(),
                                                        courseSessions.get(position).getSession_id(),
                                                        courseSessions.get(position).getSession_name(),
                                                        courseSessions.get(position).getEnable_nextscreen_sequence(),
                                                        courseSessions.get(position).getNext_screen_id(),
                                                        prevEnableNextScreenSequence,
                                                        courseSessions.get(position).getQuiz_time());
                                            } else if (courseSessions.get(position).getNext_screen_id() == 3) {
                                                Intent subjects_list = new Intent(CourseSessionListActivity.this, CourseSessionPropertyListActivity.class);
                                                subjects_list.putExtra("user_id", userId);
                                                subjects_list.putExtra("dmode", dmodeId);
                                                subjects_list.putExtra("course_id", courseId);
                                                subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                subjects_list.putExtra("pre_reading", preReading);
                                                subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                subjects_list.putExtra("current_screen_id", currentScreenId);
                                                if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                    downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                } else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    startActivity(subjects_list);
                                                }
                                            } else if (courseSessions.get(position).getNext_screen_id() == 4) {
                                                Intent subjects_list = new Intent(CourseSessionListActivity.this, SessionSubjectsListActivity.class);
                                                subjects_list.putExtra("user_id", userId);
                                                subjects_list.putExtra("dmode", dmodeId);
                                                subjects_list.putExtra("course_id", courseId);
                                                subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                subjects_list.putExtra("session_pro_id", 0);
                                                subjects_list.putExtra("subject_id", 0);
                                                subjects_list.putExtra("pre_reading", 0);
                                                subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                subjects_list.putExtra("quiz_time", 0);
                                                subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                subjects_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                subjects_list.putExtra("score_enable", 0);
                                                subjects_list.putExtra("current_screen_id", currentScreenId);
                                                subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                    downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                } else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    startActivity(subjects_list);
                                                }
                                            } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                                Intent contents_list = new Intent(CourseSessionListActivity.this, ContentsListActivity.class);
                                                contents_list.putExtra("user_id", userId);
                                                contents_list.putExtra("dmode", dmodeId);
                                                contents_list.putExtra("course_id", courseId);
                                                contents_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                contents_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                contents_list.putExtra("session_pro_id", 0);
                                                contents_list.putExtra("subject_id", 0);
                                                contents_list.putExtra("pre_reading", 0);
                                                contents_list.putExtra("schedule_course_id", scheduleCourseId);
                                                contents_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                contents_list.putExtra("quiz_time", courseSessions.get(position).getQuiz_time());
                                                contents_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                contents_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                contents_list.putExtra("score_enable", 0);
                                                contents_list.putExtra("current_screen_id", currentScreenId);
                                                contents_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                contents_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25)
                                                    downloadThumnailImages(contents_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                else {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    startActivity(contents_list);
                                                }
                                            }
                                        } else if (!msg) {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            Toast.makeText(getApplicationContext(), "Kindly complete the previous session!", Toast.LENGTH_SHORT).show();
                                            msg = true;
                                        }
                                    } else {//for 1st Position
                                        // First row with answers in the other modes: the same
                                        // stored-position test and routing as in the mode 11
                                        // branch.
                                        if (position == sessionPreferences.getInt(lastCompletedSessionKey, 0)) {
                                            if (courseSessions.get(position).getPass_lock() == 1) {
                                                showPasswordDialog(courseSessions.get(position).getPassword_text(),
                                                        courseSessions.get(position).getSession_id(),
                                                        courseSessions.get(position).getSession_name(),
                                                        courseSessions.get(position).getEnable_nextscreen_sequence(),
                                                        courseSessions.get(position).getNext_screen_id(),
                                                        prevEnableNextScreenSequence,
                                                        courseSessions.get(position).getQuiz_time());
                                            } else {
                                                String nextScreenInfo = " Pro::- CourseSessionListActivity " + "if else next screen : " + courseSessions.get(position).getNext_screen_id();
                                                if (courseSessions.get(position).getNext_screen_id() == 3) {
                                                    Intent subjects_list = new Intent(CourseSessionListActivity.this, CourseSessionPropertyListActivity.class);
                                                    subjects_list.putExtra("user_id", userId);
                                                    subjects_list.putExtra("dmode", dmodeId);
                                                    subjects_list.putExtra("course_id", courseId);
                                                    subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                    subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                    subjects_list.putExtra("pre_reading", preReading);
                                                    subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                    subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                    subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    subjects_list.putExtra("current_screen_id", currentScreenId);
                                                    if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                        downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                    } else {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                        startActivity(subjects_list);
                                                    }
                                                } else if (courseSessions.get(position).getNext_screen_id() == 4) {
                                                    Intent subjects_list = new Intent(CourseSessionListActivity.this, SessionSubjectsListActivity.class);
                                                    subjects_list.putExtra("user_id", userId);
                                                    subjects_list.putExtra("dmode", dmodeId);
                                                    subjects_list.putExtra("course_id", courseId);
                                                    subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                    subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                    subjects_list.putExtra("session_pro_id", 0);
                                                    subjects_list.putExtra("subject_id", 0);
                                                    subjects_list.putExtra("pre_reading", 0);
                                                    subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                                                    subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    subjects_list.putExtra("quiz_time", 0);
                                                    subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                    subjects_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                    subjects_list.putExtra("score_enable", 0);
                                                    subjects_list.putExtra("current_screen_id", currentScreenId);
                                                    subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                    subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25) {
                                                        downloadThumnailImages(subjects_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                    } else {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                        startActivity(subjects_list);
                                                    }
                                                } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                                    Intent contents_list = new Intent(CourseSessionListActivity.this, ContentsListActivity.class);
                                                    contents_list.putExtra("user_id", userId);
                                                    contents_list.putExtra("dmode", dmodeId);
                                                    contents_list.putExtra("course_id", courseId);
                                                    contents_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                    contents_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                    contents_list.putExtra("session_pro_id", 0);
                                                    contents_list.putExtra("subject_id", 0);
                                                    contents_list.putExtra("pre_reading", 0);
                                                    contents_list.putExtra("schedule_course_id", scheduleCourseId);
                                                    contents_list.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    contents_list.putExtra("quiz_time", courseSessions.get(position).getQuiz_time());
                                                    contents_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                    contents_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                                                    contents_list.putExtra("score_enable", 0);
                                                    contents_list.putExtra("current_screen_id", currentScreenId);
                                                    contents_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                    contents_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    if (dmode_id == 17 | dmode_id == 23 | dmode_id == 24 | dmode_id == 25)
                                                        downloadThumnailImages(contents_list, String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id));
                                                    else {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                        startActivity(contents_list);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Reached when ans_new is negative. The warning is shown, and
                                    // the loop breaks on the check below.
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(getApplicationContext(), "Kindly complete the previous session!", Toast.LENGTH_SHORT).show();
                                }
                                // The loop continues only for done sessions. A below-cutoff open,
                                // a row with answers or a negative count exits after one pass.
                                if (!(ans_new == 0 && gain_score >= cutoff_score)) {
                                    break;
                                }
                            }
                            // A done session whose order lies outside 1..position+1 only closes
                            // the spinner, and nothing else happens.
                            if (ans_new == 0 && gain_score >= cutoff_score
                                    && (session_seq_order < 1 || session_seq_order > sessionCount)) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    } else {
                        // Sequencing off: the lock check and the next-screen choice run without
                        // reading any counts.
                        if (courseSessions.get(position).getPass_lock() == 1) {
                            showPasswordDialog(courseSessions.get(position).getPassword_text(),
                                    courseSessions.get(position).getSession_id(),
                                    courseSessions.get(position).getSession_name(),
                                    courseSessions.get(position).getEnable_nextscreen_sequence(),
                                    courseSessions.get(position).getNext_screen_id(),
                                    prevEnableNextScreenSequence,
                                    courseSessions.get(position).getQuiz_time());
                        } else if (courseSessions.get(position).getNext_screen_id() == 3) {
                            // Printed to standard output before routing to screen 3.
                            System.out.println(" Pro::- CourseSessionListActivity " + "if else Move to Session Property!: ");
                            Intent subjects_list = new Intent(CourseSessionListActivity.this, CourseSessionPropertyListActivity.class);
                            subjects_list.putExtra("user_id", userId);
                            subjects_list.putExtra("dmode", dmodeId);
                            subjects_list.putExtra("course_id", courseId);
                            subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                            subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                            subjects_list.putExtra("pre_reading", preReading);
                            subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                            subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                            subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                            subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                            subjects_list.putExtra("current_screen_id", currentScreenId);
                            // This path tests the activity's dmodeId and passes the activity's
                            // scheduleCourseId and courseId as download keys. The sequenced paths
                            // use the row's values instead.
                            if (dmodeId == 17 | dmodeId == 23 | dmodeId == 24 | dmodeId == 25) {
                                downloadThumnailImages(subjects_list, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId), String.valueOf(courseSessions.get(position).getSession_id()));
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                startActivity(subjects_list);
                            }
                        } else if (courseSessions.get(position).getNext_screen_id() == 4) {
                            Intent subjects_list = new Intent(CourseSessionListActivity.this, SessionSubjectsListActivity.class);
                            subjects_list.putExtra("user_id", userId);
                            subjects_list.putExtra("dmode", dmodeId);
                            subjects_list.putExtra("course_id", courseId);
                            subjects_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                            subjects_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                            subjects_list.putExtra("session_pro_id", 0);
                            subjects_list.putExtra("subject_id", 0);
                            subjects_list.putExtra("pre_reading", 0);
                            subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                            subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                            subjects_list.putExtra("quiz_time", 0);
                            subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                            subjects_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                            subjects_list.putExtra("score_enable", 0);
                            subjects_list.putExtra("current_screen_id", currentScreenId);
                            subjects_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                            subjects_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                            if (dmodeId == 17 | dmodeId == 23 | dmodeId == 24 | dmodeId == 25) {
                                downloadThumnailImages(subjects_list, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId), String.valueOf(courseSessions.get(position).getSession_id()));
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                startActivity(subjects_list);
                            }
                        } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                            Intent contents_list = new Intent(CourseSessionListActivity.this, ContentsListActivity.class);
                            contents_list.putExtra("user_id", userId);
                            contents_list.putExtra("dmode", dmodeId);
                            contents_list.putExtra("course_id", courseId);
                            contents_list.putExtra("session_id", courseSessions.get(position).getSession_id());
                            contents_list.putExtra("session_name", courseSessions.get(position).getSession_name());
                            contents_list.putExtra("session_pro_id", 0);
                            contents_list.putExtra("subject_id", 0);
                            contents_list.putExtra("pre_reading", 0);
                            contents_list.putExtra("schedule_course_id", scheduleCourseId);
                            contents_list.putExtra("schedule_course_title", scheduleCourseTitle);
                            contents_list.putExtra("quiz_time", courseSessions.get(position).getQuiz_time());
                            contents_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                            contents_list.putExtra("max_attempt", courseSessions.get(position).getMax_attempts());
                            contents_list.putExtra("score_enable", 0);
                            contents_list.putExtra("current_screen_id", currentScreenId);
                            contents_list.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                            contents_list.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                            if (dmodeId == 17 | dmodeId == 23 | dmodeId == 24 | dmodeId == 25)
                                downloadThumnailImages(contents_list, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId), String.valueOf(courseSessions.get(position).getSession_id()));
                            else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                startActivity(contents_list);
                            }
                        }
                    }
                }
            });
            // The layout manager and the adapter are attached only after the adapter and its
            // callback have been built.
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(sessionAdapter);
            if (data.size() > 0) {
                // Every change to the search text filters the adapter.
                searchEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Reads the field rather than s; both hold the same text. The text is
                        // lowercased with the default locale before it reaches
                        // SessionAdapter.filter.
                        String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                        sessionAdapter.filter(text);
                    }
                });
            }
        }
    }

    /**
     * Loads the rows for the current user, mode, scheduled course and course into courseSessions,
     * and maps each one to a CourseSessionsModel for display. Order is kept, so index i means the
     * same session in both lists. It also switches between the list and the empty view, so
     * recyclerView and emptyView must be looked up before it runs. With no rows it returns an
     * empty list, never null.
     */
    private List<CourseSessionsModel> getCSdata() {
        List<CourseSessionsModel> data = new ArrayList<>();
        CourseSessionsModel current = null;
        // Overwrites the field on every call, so the click handler and sessionRow use whatever the
        // latest call loaded.
        courseSessions = courseSessionsSqlfile.getCourseSessionsList(userId, dmodeId, scheduleCourseId, courseId);
        String sizeInfo = " Pro::- getCSdata: " + courseSessions.size();
        // An empty result hides the list and shows emptyView; any rows reverse that.
        if (courseSessions.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            String value = courseSessions.size() + "";
            for (CourseSessions c : courseSessions) {
                // Every model uses the same sessionlist drawable and copies the row's ids, name,
                // lock flag, sequence order, cutoff score and image path.
                current = new CourseSessionsModel(R.drawable.sessionlist,
                        c.getUser_id(),
                        c.getDmode_id(),
                        c.getSchedule_course_id(),
                        c.getCourse_id(),
                        c.getSession_id(),
                        c.getSession_name(),
                        c.getPass_lock(),
                        c.getSession_seq_order(),
                        c.getCutoff_score(), c.getSession_image_path());
                data.add(current);
            }
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
        return data;
    }

    /**
     * Shows a custom password dialog for a locked session. On a correct entry it routes to next
     * screen 3, 4 or 5 with the same extras as the unlocked routes. Callers in this class pass
     * prevEnableNextScreenSequence as sessionSequenceOrder, and that value becomes the
     * prev_enable_nextscreen_sequence extra. quiz_time is used only for screen 5.
     */
    void showPasswordDialog(final String pwd_db, final int sessionId, final String sessionName,
                            final int enable_nextscreen_sequence,
                            final int nextScreenId,
                            final int sessionSequenceOrder, final int quiz_time) {

        // The password dialog takes the place of the click's spinner, which would otherwise stay
        // up behind it after a wrong password or a cancel.
        if (progressDialog != null)
            progressDialog.dismiss();
        // Built on the activity context, with no title bar and the password_validate layout. The
        // submit button, password field and cancel icon below all come from that layout.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.password_validate);

        // All the checking and routing happens in this submit listener; showing the dialog only
        // waits for input.
        Button dialogButton = (Button) dialog.findViewById(R.id.submit);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read on each submit, so a retry after a wrong password uses the new
                // text.
                EditText password = (EditText) dialog.findViewById(R.id.password);
                String txt = password.getText().toString();
                // Blank input leaves the dialog open with an error. Non-blank input is compared
                // exactly with the stored password, so case and spaces count.
                if (!txt.equals("")) {
                    // A match closes the dialog first and then builds the intent for nextScreenId.
                    // A value other than 3, 4 or 5 only closes the dialog.
                    if (pwd_db.equals(txt)) {
                        dialog.dismiss();
                        if (nextScreenId == 3) { //Session properties
                            Intent subjects_list = new Intent(CourseSessionListActivity.this, CourseSessionPropertyListActivity.class);
                            subjects_list.putExtra("user_id", userId);
                            subjects_list.putExtra("dmode", dmodeId);
                            subjects_list.putExtra("course_id", courseId);
                            subjects_list.putExtra("session_id", sessionId);
                            subjects_list.putExtra("session_name", sessionName);
                            subjects_list.putExtra("pre_reading", preReading);
                            subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                            subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                            subjects_list.putExtra("enable_nextscreen_sequence", enable_nextscreen_sequence);
                            // Receives sessionSequenceOrder, which callers in this class fill from
                            // prevEnableNextScreenSequence.
                            subjects_list.putExtra("prev_enable_nextscreen_sequence", sessionSequenceOrder);
                            subjects_list.putExtra("current_screen_id", currentScreenId);

                            // After a correct password, modes 17, 23, 24 and 25 also download
                            // thumbnails first. The download is keyed by the activity's ids and
                            // the session id passed in.
                            if (dmodeId == 17 | dmodeId == 23 | dmodeId == 24 | dmodeId == 25) {
                                downloadThumnailImages(subjects_list, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId), String.valueOf(sessionId));
                            } else {
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                startActivity(subjects_list);
                            }
                        } else if (nextScreenId == 4) { //Subject list
                            Intent subjects_list = new Intent(CourseSessionListActivity.this, SessionSubjectsListActivity.class);
                            subjects_list.putExtra("user_id", userId);
                            subjects_list.putExtra("dmode", dmodeId);
                            subjects_list.putExtra("course_id", courseId);
                            subjects_list.putExtra("session_id", sessionId);
                            subjects_list.putExtra("session_name", sessionName);
                            subjects_list.putExtra("session_pro_id", 0);
                            subjects_list.putExtra("subject_id", 0);
                            subjects_list.putExtra("pre_reading", 0);
                            subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                            subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                            // Screen 4 always gets quiz_time 0, as it does on the unlocked route.
                            subjects_list.putExtra("quiz_time", 0);
                            subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                            // max_attempt is read from the row of the clicked session.
                            subjects_list.putExtra("max_attempt", sessionRow(sessionId).getMax_attempts());
                            subjects_list.putExtra("score_enable", 0);
                            subjects_list.putExtra("current_screen_id", currentScreenId);
                            subjects_list.putExtra("enable_nextscreen_sequence", enable_nextscreen_sequence);
                            subjects_list.putExtra("prev_enable_nextscreen_sequence", sessionSequenceOrder);

                            if (dmodeId == 17 | dmodeId == 23 | dmodeId == 24 | dmodeId == 25)
                                downloadThumnailImages(subjects_list, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId), String.valueOf(sessionId));
                            else {
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                startActivity(subjects_list);
                            }
                        } else if (nextScreenId == 5) { //Content list
                            Intent subjects_list = new Intent(CourseSessionListActivity.this, ContentsListActivity.class);
                            subjects_list.putExtra("user_id", userId);
                            subjects_list.putExtra("dmode", dmodeId);
                            subjects_list.putExtra("course_id", courseId);
                            subjects_list.putExtra("session_id", sessionId);
                            subjects_list.putExtra("session_name", sessionName);
                            subjects_list.putExtra("session_pro_id", 0);
                            subjects_list.putExtra("subject_id", 0);
                            subjects_list.putExtra("pre_reading", 0);
                            subjects_list.putExtra("schedule_course_id", scheduleCourseId);
                            subjects_list.putExtra("schedule_course_title", scheduleCourseTitle);
                            // Only screen 5 receives the quiz_time passed in.
                            subjects_list.putExtra("quiz_time", quiz_time);
                            subjects_list.putExtra("course_end_time", "9999-99-99 99:99:99");
                            subjects_list.putExtra("max_attempt", sessionRow(sessionId).getMax_attempts());
                            subjects_list.putExtra("score_enable", 0);
                            subjects_list.putExtra("current_screen_id", currentScreenId);
                            subjects_list.putExtra("enable_nextscreen_sequence", enable_nextscreen_sequence);
                            subjects_list.putExtra("prev_enable_nextscreen_sequence", sessionSequenceOrder);
                            if (dmodeId == 17 | dmodeId == 23 | dmodeId == 24 | dmodeId == 25)
                                downloadThumnailImages(subjects_list, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId), String.valueOf(sessionId));
                            else {
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                startActivity(subjects_list);
                            }
                        }

                    } else {
                        // Wrong password: the dialog stays open, shows an error on the field and
                        // empties it for another try.
                        Toast.makeText(getApplicationContext(), "Password Wrong", Toast.LENGTH_LONG).show();
                        password.setError("Password Wrong");
                        password.setText("");
                    }
                } else {
                    // Blank submit: a toast and a field error are shown, and the dialog stays
                    // open.
                    Toast.makeText(getApplicationContext(), "Password Can not be blank", Toast.LENGTH_LONG).show();
                    password.setError("Password Can not be blank");
                }
            }
        });
        // The cancel icon only dismisses the dialog. The spinner was already closed when the
        // dialog opened.
        ImageView cancle = (ImageView) dialog.findViewById(R.id.cancel);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // After show(), the window's current attributes are copied, the width is set to match the
        // parent and the height wraps the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Linear search of courseSessions for the first row with this session id; returns null when
     * none matches. It searches the list loaded by the latest getCSdata call.
     */
    private CourseSessions sessionRow(int sessionId) {
        for (CourseSessions c : courseSessions) {
            if (c.getSession_id() == sessionId)
                return c;
        }
        return null;
    }

    /**
     * Handles taps on the toolbar icons. Home opens MainActivity, sync only tells the user to sync
     * from the home page, notify opens the notification list, and logout runs the inherited
     * exit_alerts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_home:
                startActivity(new Intent(CourseSessionListActivity.this, MainActivity.class));
                break;
            case R.id.action_sync:
                try {
                    // Sync does no work on this screen; it only shows the toast.
                    Toast.makeText(getApplicationContext(), "Go to Home Page to Sync", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    String exp = "" + e.getMessage();
                }
                break;
            case R.id.action_notify:
                startActivity(new Intent(this, Notify.class));
                break;
            // Logout handling is delegated entirely to exit_alerts.
            case R.id.logout:
                exit_alerts();
                break;
        }
    }

    /**
     * Checks every thumbnail of a session against local storage and queues downloads for files
     * that are missing or have the wrong size. When nothing needs downloading it opens the given
     * intent itself; otherwise it opens it once, after the last queued download.
     */
    private void downloadThumnailImages(final Intent intent, String dmode, String scheduleCourseId, String courseId, String sessionId) {
        // A fresh ContentEncryption is made for every call.
        contentEncryption = new ContentEncryption();

        // One call runs three separate queries: two here and one below. isEmpty and size <= 0 test
        // the same thing. When the session has no thumbnail rows, the spinner closes and the
        // intent opens at once.
        if (getCourseContentsThumbnailImg(dmode, scheduleCourseId, courseId, sessionId).isEmpty() &&
                getCourseContentsThumbnailImg(dmode, scheduleCourseId, courseId, sessionId).size() <= 0) {
            if (progressDialog != null)
                progressDialog.dismiss();
            startActivity(intent);

        } else {
            // The list that the loop walks. The running index over it decides when the final open
            // step runs.
            List<CourseContnet> courseContnetList = getCourseContentsThumbnailImg(dmode, scheduleCourseId, courseId, sessionId);

            // One worker thread and an unbounded LinkedBlockingQueue, so the thumbnails download in
            // order and the next screen, queued after them, opens once all are in.
            ThreadPoolExecutor threadPoolExecutor =
                    new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

            // index counts processed items starting from 1. flag turns true once any item needed a
            // download, whether it was queued or skipped because the device was offline.
            int index = 0;
            boolean flag = false;
            if (courseContnetList.size() > 0) {
                for (final CourseContnet courseContnet : courseContnetList) {
                    try {
                        // The download URL is a fixed base followed by the thumbnail path from the
                        // database row.
                        String url = "https://lms.example/portal/web/" + courseContnet.getThumbnail_image_path();
                        index++;

                        try {
                            int index1 = 0;
                            // Example: the path "img/s1/pic.png" gives fileName "pic.png" and the
                            // extension "png". For a name with no dot, lastIndexOf returns -1, the
                            // substring starts at 0 and the whole name becomes the extension.
                            fileName = String.valueOf(courseContnet.getThumbnail_image_path());
                            index1 = fileName.lastIndexOf("/") + 1;
                            fileName = fileName.substring(index1);
                            String fileExt = fileName.substring(fileName.lastIndexOf(".") + 1);
                            // Both the extension and the full name go through
                            // ContentEncryption.encrypt with its key. Only the name is then
                            // trimmed and reshaped below.
                            encryptedFileExt = String.valueOf(contentEncryption.encrypt(fileExt, contentEncryption.key));
                            encryptedFileName = String.valueOf(
                                    contentEncryption.encrypt(fileName, contentEncryption.key)).trim();
                            // The digits 1 to 9 and 0 become the letters a to i and j, and slashes
                            // and apostrophes are removed, so the stored name holds no digits,
                            // slashes or apostrophes. replaceAll takes regular expressions, but
                            // none of these characters has a special meaning in one.
                            encryptedFileName = encryptedFileName.replaceAll("1", "a");
                            encryptedFileName = encryptedFileName.replaceAll("2", "b");
                            encryptedFileName = encryptedFileName.replaceAll("3", "c");
                            encryptedFileName = encryptedFileName.replaceAll("4", "d");
                            encryptedFileName = encryptedFileName.replaceAll("5", "e");
                            encryptedFileName = encryptedFileName.replaceAll("6", "f");
                            encryptedFileName = encryptedFileName.replaceAll("7", "g");
                            encryptedFileName = encryptedFileName.replaceAll("8", "h");
                            encryptedFileName = encryptedFileName.replaceAll("9", "i");
                            encryptedFileName = encryptedFileName.replaceAll("0", "j");
                            encryptedFileName = encryptedFileName.replaceAll("/", "");
                            encryptedFileName = encryptedFileName.replaceAll("'", "");

                            encryptedFullName = encryptedFileName + "." + encryptedFileExt;

                        } catch (final IOException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        // If encryption threw, the catches above only print the trace and
                        // execution continues here. encryptedFileName then still holds the value
                        // from the previous item or an earlier call.
                        File path = null;
                        // Below API 24 the files live under the external storage root; from API 24
                        // on they live in the app's own external files directory.
                        if (Build.VERSION.SDK_INT < 24) {
                            path = Environment.getExternalStorageDirectory();
                        } else {
                            path = CourseSessionListActivity.this.getExternalFilesDir(null);
                        }

                        // Thumbnails are stored under ".robi" (where LongThread_content writes them)
                        // with an ".rtf" suffix. The size lookup on the next lines uses the same
                        // name plus ".rtf", so the two must change together.
                        File file = new File(path.getAbsolutePath().toString() + "/.robi/" + encryptedFileName + ".rtf");
                        // A file counts as present only when it exists and its length equals the
                        // size DBHandler records for the same name. Any mismatch, such as 2048
                        // bytes on disk against 4096 recorded, sends it for download again.
                        boolean fileBoolean = file.exists();
                        long fileLength = 0;
                        long dbfileLength = dbHandler.getFileSize(encryptedFileName + ".rtf");
                        if (fileBoolean) {

                            fileLength = (int) file.length();
                        }
                        String fileInfo = " " + path.getAbsolutePath() + "/.portalContent/" + encryptedFileName + "  " + fileBoolean + " \n file name in SDcard " + encryptedFileName + " \n file size in DB " + dbfileLength + " \n file length in SDcard " + fileLength;


                        if (fileBoolean && (fileLength == dbfileLength)) {
                            String downloadedInfo = "This file has already been downloaded " + encryptedFileName;
                        } else {
                            // Strips any slash from the name once more before the name is handed
                            // to the download task.
                            encryptedFileName = encryptedFileName.replace("/", "");
                            // Online: the file is queued on the single worker thread. A new
                            // Handler created here on the main thread is passed in with it.
                            if (isInternetOn()) {
                                flag = true;
                                // The last argument is false here and true in downloadContent. The
                                // next screen is queued after the last download, below.
                                threadPoolExecutor.execute(new LongThread_content(null, index, url, encryptedFileName, new Handler(), false, context));
                            } else {
                                // Offline: a toast is shown for each file that needs downloading,
                                // and flag is still set. At the end, only the spinner is closed
                                // and the intent is not opened.
                                Toast.makeText(getApplicationContext(), "No Content Downloaded. Please Download the Content with Network", Toast.LENGTH_SHORT).show();
                                flag = true;
                            }
                        }

                    } catch (Exception ex) {

                        // Any other exception for this item is dropped. The index check below sits
                        // outside the try, so the final step still runs for the last item.
                        ex.getMessage();
                    }

                    // After the last item, the next screen opens here if no download was queued,
                    // or after the queued downloads; not when the offline toast was shown.
                    if (index == courseContnetList.size()) {
                        String indexz = index + "";
                        // No item needed a download: the spinner closes and the intent opens right
                        // away, on the same main-thread call as the click.
                        if (!flag) {
                            if (progressDialog != null)
                                progressDialog.dismiss();
                            startActivity(intent);

                        } else if (isInternetOn()) {
                            // The opener is queued on the same one-thread executor, so it runs
                            // only after every task queued before it has returned from run.
                            // Because it runs on the worker thread, it switches to the UI thread
                            // with runOnUiThread before touching the dialog or starting the
                            // activity. Example: with three thumbnails and only the second
                            // missing, the queue holds download 2, then the opener.
                            threadPoolExecutor.execute(() -> runOnUiThread(() -> {
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                startActivity(intent);
                            }));
                        } else if (progressDialog != null) {
                            // Offline at the last item: only the spinner closes, and the user
                            // stays on the session list.
                            progressDialog.dismiss();
                        }
                    }


                }
            } else {
                // Reached if the third query returns an empty list; the intent then opens
                // directly.
                if (progressDialog != null)
                    progressDialog.dismiss();
                startActivity(intent);
            }
        }

    }

    private void downloadContent(final Intent intent, String dmode, String scheduleCourseId, String courseId, String sessionId) {
        contentEncryption = new ContentEncryption();

        if (getSessionContents(dmode, scheduleCourseId, courseId, sessionId).isEmpty() &&
                getSessionContents(dmode, scheduleCourseId, courseId, sessionId).size() <= 0) {
            startActivity(intent);

        } else {
            List<CourseContnet> sessionContentList = getSessionContents(dmode, scheduleCourseId, courseId, sessionId);
            ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();

            int index = 0;
            boolean flag = false;
            if (sessionContentList.size() > 0) {
                for (final CourseContnet courseContnet : sessionContentList) {
                    index++;
                    try {
                        String url = "https://lms.example/portal/web/" + courseContnet.getFile_path();

                        try {
                            fileName = courseContnet.getFile_name().trim();
                            int index1 = fileName.lastIndexOf(".") + 1;
                            String fileExt = fileName.substring(index1);
                            encryptedFileExt = String.valueOf(contentEncryption.encrypt(fileExt, contentEncryption.key));
                            encryptedFileName = String.valueOf(
                                    contentEncryption.encrypt(fileName, contentEncryption.key)).trim();
                            encryptedFileName = encryptedFileName.replaceAll("1", "a");
                            encryptedFileName = encryptedFileName.replaceAll("2", "b");
                            encryptedFileName = encryptedFileName.replaceAll("3", "c");
                            encryptedFileName = encryptedFileName.replaceAll("4", "d");
                            encryptedFileName = encryptedFileName.replaceAll("5", "e");
                            encryptedFileName = encryptedFileName.replaceAll("6", "f");
                            encryptedFileName = encryptedFileName.replaceAll("7", "g");
                            encryptedFileName = encryptedFileName.replaceAll("8", "h");
                            encryptedFileName = encryptedFileName.replaceAll("9", "i");
                            encryptedFileName = encryptedFileName.replaceAll("0", "j");
                            encryptedFileName = encryptedFileName.replaceAll("/", "");
                            encryptedFileName = encryptedFileName.replaceAll("'", "");

                            encryptedFullName = encryptedFileName + "." + encryptedFileExt;
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        File path = null;
                        if (Build.VERSION.SDK_INT < 24) {
                            path = Environment.getExternalStorageDirectory();
                        } else {
                            path = CourseSessionListActivity.this.getExternalFilesDir(null);
                        }

                        File file = new File(path.getAbsolutePath().toString() + "/.portalContent/" + encryptedFileName);
                        boolean fileBoolean = file.exists();
                        long fileLength = 0;
                        long dbfileLength = dbHandler.getFileSize(encryptedFileName);
                        if (fileBoolean) {
                            fileLength = (int) file.length();
                        }
                        String fileInfo = " " + path.getAbsolutePath() + "/.portalContent/" + encryptedFileName + "  " + fileBoolean + " \n file name in SDcard " + encryptedFileName + " \n file size in DB " + dbfileLength + " \n file length in SDcard " + fileLength;


                        if (fileBoolean && (fileLength == dbfileLength)) {
                            String downloadedInfo = "This file has already been downloaded " + encryptedFileName;
                        } else {
                            encryptedFileName = encryptedFileName.replace("/", "");
                            if (isInternetOn()) {
                                flag = true;
                                threadPoolExecutor.execute(new LongThread_content(intent, index, url, encryptedFileName, new Handler(), true, context));
                            } else {
                                Toast.makeText(getApplicationContext(), "No Content Downloaded. Please Download the Content with Network", Toast.LENGTH_SHORT).show();
                                flag = true;
                            }
                        }

                    } catch (Exception ex) {

                        ex.getMessage();
                    }

                    if (index == sessionContentList.size()) {
                        String indexz = index + "";
                        if (!flag) {
                            startActivity(intent);

                        }
                    }


                }
            } else {
                startActivity(intent);
            }
        }

    }

    private List<CourseContnet> getSessionContents(String dmode, String scheduleCourseId, String courseId, String sessionId) {
        List<CourseContnet> courseContnetList = new ArrayList<>();

        contentList = dbHandler.getSessionContent(dmode, scheduleCourseId, courseId, sessionId);
        if (contentList.size() > 0) {
            String value = contentList.size() + "";
            for (CourseContnet c : contentList) {
                courseContnetList.add(c);
            }
        }

        return courseContnetList;
    }

    /**
     * Queries the thumbnail paths for one session and keeps the raw result in contentList. It
     * returns a new list holding the same rows in the same order, which is empty when the query
     * finds none.
     */
    private List<CourseContnet> getCourseContentsThumbnailImg(String dmode, String scheduleCourseId, String courseId, String sessionId) {
        List<CourseContnet> courseContnetList = new ArrayList<>();

        // The ids arrive as strings, because the callers convert them with String.valueOf.
        contentList = dbHandler.getThumbnaiImagePath(dmode, scheduleCourseId, courseId, sessionId);
        if (contentList.size() > 0) {
            String value = contentList.size() + "";
            for (CourseContnet c : contentList) {
                courseContnetList.add(c);
            }
        }

        return courseContnetList;
    }
}

/*
 * Shows the sessions of one scheduled course from the local session database as a horizontal list,
 * and decides on each tap whether the tapped session may open. onCreate copies the course details
 * and the comma-separated screen trail from the launching Intent into fields, then calls init and
 * initToolbars in that order, because both read those fields. getCSdata loads the rows, and the
 * tap listener reads the same rows by adapter position. It gates each tap on the status string,
 * the sequence flag, the stored answer and score counts, the stored due position and an optional
 * password. Screen id 3 opens CourseSessionPropertyListActivity and 5 opens Offline_Content, each
 * with the same set of extras.
 */
package com.rsa.digitalguru.Offline.Session;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rsa.digitalguru.BackPressed;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.Offline.Content.Offline_Content;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionList.CourseSessions;
import com.rsa.digitalguru.sessionList.CourseSessionsModel;
import com.rsa.digitalguru.sessionList.CourseSessions_Sqlfile;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer host supplies frameLayout, drawerList and selectedGroup, which onCreate uses before
 * anything else is inflated.
 */
public class Offline_Session extends DrawerActivity  {

    /**
     * Filled from Intent extras in onCreate. These ids act both as query keys for the session and
     * quiz tables and as extras forwarded to every screen opened from here.
     */
    int userId;
    int dmode;
    int courseId;
    /**
     * Course-wide sequence flag from the Intent. When it is 1, a tap passes the score and
     * due-position checks before anything opens. Any other value opens the tapped session
     * directly, behind its password if it has one.
     */
    int enableNextscreenSequence;
    int preReading;
    int scheduleCourseId;
    int maxAttempt;

    TextView courseNameView, authorNameView, numberOfSessionView, courseDescriptionView, noDataView;
    /**
     * Shown in the header views and forwarded unchanged to every next screen and to the back
     * handler.
     */
    private String course_name, course_description, author_name;
    /**
     * Stays null until init sets it from the number of loaded sessions. The listeners read it when
     * they run, so they forward whatever value it holds at that moment.
     */
    private String number_of_session;
    /**
     * Compared with "UpComing" and "InProcess" through equals on this field, so the Intent must
     * carry a non-null status or init fails.
     */
    private String status;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Model rows bound to the adapter. They are built in the same order as courseSessions, so one
     * position indexes both.
     */
    List<CourseSessionsModel> data;

    Button contentButton;
    ImageView bookImage;


    /**
     * Raw rows reassigned on every getCSdata call. The tap handler reads session ids, pass lock,
     * password, cutoff and next screen id from here by position.
     */
    ArrayList<CourseSessions> courseSessions;
    /**
     * Must be created before getCSdata runs, because that method queries it straight away.
     */
    CourseSessions_Sqlfile courseSessionsDb;
    Quiz_Sqlfile quizDb;
    String scheduleCourseTitle;
    /**
     * previousScreenId, previousScreenIds and currentScreenId are rebuilt in onCreate from the
     * incoming "current_screen_id" extra.
     */
    String previousScreenId;
    String[] screenIds = new String[100];
    String previousScreenIds = "";
    /**
     * Starts as this screen's own id. onCreate prefixes it with the incoming trail, and the result
     * is forwarded as "current_screen_id" to the next screens.
     */
    String currentScreenId = "offline2";
    /**
     * Keeps the bare id after currentScreenId is extended; it is the only screen id passed to the
     * back handler.
     */
    String defaultScreenId = "offline2";
    /**
     * Notification count as a string, read once in onCreate and shown on the toolbar badge. It is
     * not re-read while the screen stays open.
     */
    String notificationCount5;


    Offline_Session_Adapter sessionAdapter;

    RecyclerView sessionRecycler;
    Notify_sql notifySql7;

    Context context11;

    int checkList = 0;
    int newCheckList = 0;
    /**
     * Preference key under which the tap handler looks up the stored due session position; a
     * missing entry reads as 0.
     */
    String sessionPositionKey = "";


    BackPressed backPressed;

    String meetingUrl = "";

    /**
     * The "loginData" preferences opened in onCreate and read in the tap handler for the stored
     * position.
     */
    private SharedPreferences sessionPreferences ;


    /**
     * Sets the action bar title to the scheduled course title taken from the Intent.
     */
    @Override
    public void menu_title() {
        this.getSupportActionBar().setTitle(scheduleCourseTitle);
    }



    /**
     * Runs the setup in a fixed order: inflate the layout, read the extras, rebuild the screen
     * trail, then build the list and the toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates into the drawer's frame, so the findViewById calls in init and initToolbars
        // find these views. It has to run before either of them.
        getLayoutInflater().inflate(R.layout.offline_ses_new, frameLayout);
        // Keeps the drawer entry for this section highlighted.
        drawerList.setItemChecked(selectedGroup, true);

        quizDb = new Quiz_Sqlfile(this);

        context11 = this;
        notifySql7 = new Notify_sql(this);

        backPressed = new BackPressed(context11);
        // Count taken as a string. initToolbars later compares it with "0" and parses it as an
        // int, so it needs to be numeric text.
        notificationCount5 =notifySql7.getCount();

        Intent intent = getIntent();




        // Same preferences file that the tap handler reads the due position from.
        sessionPreferences = getSharedPreferences("loginData", MODE_PRIVATE);



        // Records this screen's name under "page_name" through the shared preference helper.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Offline session");

        // getExtras() must be non-null, so the Intent needs extras. A missing int key reads as 0
        // and a missing string key reads as null.
        userId = intent.getExtras().getInt("user_id");
        dmode = intent.getExtras().getInt("dmode");
        courseId = intent.getExtras().getInt("course_id");
        preReading = intent.getExtras().getInt("pre_reading");
        maxAttempt = intent.getExtras().getInt("max_attempt");
        scheduleCourseId = intent.getExtras().getInt("schedule_course_id");
        scheduleCourseTitle = intent.getExtras().getString("schedule_course_title");
        course_name = intent.getExtras().getString("course_name");
        course_description = intent.getExtras().getString("course_description");
        author_name = intent.getExtras().getString("author_name");
        status = intent.getExtras().getString("status");
        enableNextscreenSequence = intent.getExtras().getInt("enable_nextscreen_sequence");

        // The incoming trail becomes the prefix of this screen's id. For example, an extra of
        // "a,b" gives currentScreenId "a,b,offline2".
        previousScreenId = intent.getExtras().getString("current_screen_id");
        currentScreenId=previousScreenId+","+currentScreenId;

        String prevPrev = "Pro::- CourseSessionListActivity previous_screen_id: ** " + previousScreenId + " and current_screen_id:" + currentScreenId;
        prevPrev = "Pro::- CourseSessionListActivity schedule_course_title: ** " + scheduleCourseTitle;
        // Only the number of comma-separated parts is kept: the array is reallocated with that
        // length, and both previous-id fields are reset before the loop refills them.
        screenIds = previousScreenId.split(",");
        screenIds = new String[screenIds.length];
        previousScreenId = "";
        previousScreenIds = "";

        // For n parts, indexes 0 to n-2 (and index 0 even when n is 1) append the element and a
        // comma to previousScreenIds. When n > 1, the last index trims the trailing comma and
        // takes that element as previousScreenId. With n = 1, only the first branch runs, so
        // previousScreenIds keeps its trailing comma and previousScreenId stays as reset.
        for (int i = 0; i <= (screenIds.length - 1); i++) {
            if (( i == 0 ) || ( i < (screenIds.length - 1) )) {
                screenIds[i] = screenIds[i] + ",";
                previousScreenIds = previousScreenIds + screenIds[i];
            } else if (i == (screenIds.length - 1)) {
                previousScreenIds = previousScreenIds.substring(0,previousScreenIds.length() - 1);
                previousScreenId = screenIds[i];
            }
        }

        prevPrev = "Pro::- sessionlist splitted previous_screen_id:" + previousScreenId + " and  pre_previous_screen_id:" + previousScreenIds + " and current_screen_id:" + currentScreenId;

        prevPrev = " Pro::- Offline_Session intent splitted " +
                "\nprevious_screen_id:" + previousScreenId +
                "\nuser_id:" + userId +
                " \ndmode:" + dmode +
                "\ncourse_id:" + courseId +
                " \nschedule_course_id:" + scheduleCourseId +
                "\npre_previous_screen_id:" + previousScreenIds +
                " \ncurrent_screen_id:" + currentScreenId +
                "\nmax_attempt:" + maxAttempt +
                " \npre_reading:" + preReading +
                "\ncourse_name:" + course_name +
                ",\ncourse_description:" + course_description +
                ",\nauthor_name:" + author_name +
                ",\nnumber_of_session:" + number_of_session +
                ",\nstatus:" + status +
                ",\nmeeting_url:" + meetingUrl;
        prevPrev = " Pro::- Offline_Session user_id: " + userId + " , " +
                "\ndmode_id:" + dmode + " ," +
                "\ncourse_id: " + courseId + " ," +
                "\npre_reading: " + preReading + " ," +
                "\nschedule_course_id:" + scheduleCourseId + " " +
                "\nenable_nextscreen_sequence: " + enableNextscreenSequence + " ," +
                "\nschedule_course_title: ** " + scheduleCourseTitle +
                "\ncourse_name: ** " + course_name +
                "\ncourse_description: ** " + course_description +
                "\nauthor_name: ** " + author_name;

        // init needs the course fields above, and the toolbar badge needs notificationCount5, so
        // both calls come last.
        init();
        initToolbars();
    }

    /**
     * Fills the header, loads the book animation, wires the content button, then loads the
     * sessions and builds the adapter and its tap routing. When no sessions are stored, no adapter
     * is created and the session count view is left unset.
     */
    private void init() {
        courseNameView = (TextView) findViewById(R.id.course_name);
        authorNameView = (TextView) findViewById(R.id.author_name);
        numberOfSessionView = (TextView) findViewById(R.id.number_of_session);
        courseDescriptionView = (TextView) findViewById(R.id.course_description);

        // The number of sessions is not set here; it is only known after the rows are loaded
        // further down.
        courseNameView.setText(course_name);
        authorNameView.setText(author_name);
        courseDescriptionView.setText(course_description);

        sessionRecycler = (RecyclerView) findViewById(R.id.recyclerview);
        noDataView = (TextView) findViewById(R.id.noListData);

        contentButton = (Button) findViewById(R.id.prmButton);
        bookImage = (ImageView) findViewById(R.id.book);
        // Glide plays the GIF bundled in the app assets and falls back to the static book drawable
        // if it fails to load. DATA caches the source bytes rather than transformed frames.
        Glide.with(context11)
                .asGif()
                .load("file:///android_asset/booknew.gif")
                .error(R.drawable.book)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(bookImage);

        // Only an "UpComing" course gets a working content button. In every other status the
        // button is shown but has no click listener, so tapping it does nothing.
        if (status.equals("UpComing")) {
            contentButton.setVisibility(View.VISIBLE);
            contentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens course-level content: the session-specific extras are zeroed or empty,
                    // because no session has been chosen.
                    Intent intent = new Intent(Offline_Session.this, Offline_Content.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("dmode", dmode);
                    intent.putExtra("course_id", courseId);
                    intent.putExtra("session_id", 0);
                    intent.putExtra("session_name", "");
                    intent.putExtra("session_pro_id", 0);
                    intent.putExtra("subject_id", 0);
                    intent.putExtra("pre_reading", preReading);
                    intent.putExtra("schedule_course_id", scheduleCourseId);
                    intent.putExtra("schedule_course_title", scheduleCourseTitle);
                    intent.putExtra("quiz_time", 0);
                    intent.putExtra("course_end_time", "9999-99-99 99:99:99");
                    intent.putExtra("max_attempt", maxAttempt);
                    intent.putExtra("score_enable", 0);
                    intent.putExtra("current_screen_id", currentScreenId);
                    // Both sequence flags are sent as 0 here, unlike session taps, which send the
                    // session's own flag and this screen's flag.
                    intent.putExtra("enable_nextscreen_sequence", 0);
                    intent.putExtra("prev_enable_nextscreen_sequence", 0);
                    intent.putExtra("course_name", course_name);
                    intent.putExtra("course_description", course_description);
                    intent.putExtra("author_name", author_name);
                    // Read when the click happens, so it carries the loaded session count once
                    // init has finished, and null when no rows were found.
                    intent.putExtra("number_of_session", number_of_session);
                    intent.putExtra("status", status);
                    startActivity(intent);
                }
            });
        } else {
            contentButton.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager llm = new LinearLayoutManager(this);

        context11 = this;
        // Must be set before the first getCSdata call on the next line, which queries it.
        courseSessionsDb = new CourseSessions_Sqlfile(getApplicationContext());
        String abcd = " Pro::- CS list data size " + getCSdata().size() ;
        // getCSdata always returns a list, empty when there are no rows, so the size check alone
        // decides whether the list is built. Each call re-runs the query and resets courseSessions
        // and the view visibility.
        if ((getCSdata() != null) && (getCSdata().size() > 0)) {

            // This last call is the one whose rows are kept. It refills courseSessions in the same
            // order as data, so the adapter and the tap handler agree on positions.
            data = getCSdata();
            // The count comes from the loaded rows; for example, 4 sessions give "4".
            number_of_session = String.valueOf(data.size());
            if (data.size() > 0) {
                numberOfSessionView.setText(number_of_session);
            } else {
                numberOfSessionView.setText("No Session Available");
            }

            // Tells the RecyclerView that item changes do not change its own size, which lets it
            // skip some layout passes.
            sessionRecycler.setHasFixedSize(true);

            // One flag per session; every slot holds the same course-wide flag.
            int session_seq_order_enable[] = new int[data.size()];
            for (int i = 0; i < data.size(); i++) {
                session_seq_order_enable[i] = enableNextscreenSequence;
            }

            String here = "Pro::- CourseSessionListActivity session_seq_order " + enableNextscreenSequence;
            here = "Pro::- CourseSessionListActivity data " + data;
            here = "Pro::- CourseSessionListActivity session_seq_order_enable " + session_seq_order_enable;

            // The adapter gets both the models and the raw rows, every course field, the screen
            // trail and the per-session flag array. The listener below handles every item tap.
            sessionAdapter = new Offline_Session_Adapter(context11, data, courseSessions, userId, dmode, courseId, preReading, scheduleCourseId, scheduleCourseTitle, enableNextscreenSequence, currentScreenId, course_name, course_description, author_name, number_of_session, status, session_seq_order_enable,
                    new RecyclerViewClickListener() {
                        @Override
                        public void onRecycleViewClick(View view, final int position) {

                            if (status.equals("InProcess")) {
                                String here = "Session"+position;

                                if (enableNextscreenSequence == 1) {

                                    // Shows the tapped session's next screen id as a short toast
                                    // before the checks run.
                                    final String reverentialTitle = "" + courseSessions.get(position).getNext_screen_id();

                                    Toast.makeText(getApplicationContext(), reverentialTitle, Toast.LENGTH_SHORT).show();

                                    // Key fields of the tapped row. They fix the query filter and
                                    // the cutoff used for every pass of the loop below.
                                    int user_id_chk = courseSessions.get(position).getUser_id();
                                    int dmode_id_chk = courseSessions.get(position).getDmode_id();
                                    int schedule_course_id_chk = courseSessions.get(position).getSchedule_course_id();
                                    int course_id_chk = courseSessions.get(position).getCourse_id();
                                    int session_id_chk = courseSessions.get(position).getSession_id();
                                    int cutoff_score_chk = courseSessions.get(position).getCutoff_score();
                                    int session_seq_enable_chk = courseSessions.get(position).getSession_seq_order();

                                    String just = " Pro::- CourseSessionListActivity user_id_chk:  " + user_id_chk + ", dmode_id_chk: " + dmode_id_chk + ", schedule_course_id_chk: " + schedule_course_id_chk + ", course_id_chk: " + course_id_chk + ", session_id_chk: " + session_id_chk + ", cutoff_score_chk: " + cutoff_score_chk + ", session_seq_enable_chk: " + session_seq_enable_chk;


                                    // Both values come from the session database for this exact
                                    // user, mode, schedule, course and session. attempt_ans picks
                                    // the branch below, and marks_gain is compared with the row's
                                    // cutoff.
                                    int attempt_ans = courseSessionsDb.getAns_new(user_id_chk, dmode_id_chk, schedule_course_id_chk, course_id_chk, session_id_chk);
                                    int marks_gain = courseSessionsDb.getGainScore_new(user_id_chk, dmode_id_chk, schedule_course_id_chk, course_id_chk, session_id_chk);

                                    String right = " Pro::- CourseSessionListActivity if marks_gain: " + marks_gain;
                                    int lock = 0;
                                    boolean already = false;
                                    // Runs from 0 to the tapped position, but every pass reuses
                                    // the tapped session's values, so each pass takes the same
                                    // branch. Branches that route a session end with break; the
                                    // passing-score branch does not break, so it runs position + 1
                                    // times.
                                    for (int i = 0; i <= position; i++) {
                                        right = " Pro::- CourseSessionListActivity if i: " + i;
                                        right = " Pro::- CourseSessionListActivity if attempt_ans: " + attempt_ans;
                                        if (attempt_ans == 0) {
                                            right = " Pro::- CourseSessionListActivity if cutoff_score_chk: " + cutoff_score_chk;

                                            // Score at or above the cutoff: lock counts the passes
                                            // made so far, and no screen opens from this branch.
                                            if (marks_gain >= cutoff_score_chk) {
                                                lock = lock + 1;
                                                right = " Pro::- CourseSessionListActivity if lock: " + lock;
                                                // The toast appears on the pass where the count
                                                // equals the row's session order. For example,
                                                // position 2 with order 2 toasts on the second pass;
                                                // with order 5 the count only reaches 3, so nothing
                                                // is shown.
                                                if (session_seq_enable_chk == lock) {
                                                    if (already == false) {
                                                        Toast.makeText(getApplicationContext(), "Already Completed Session!", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } else {
                                                // Filter on the five key columns built from int
                                                // values. It is shared by the quiz count and the
                                                // clear call below.
                                                String selection = "user_id=" + user_id_chk + " and dmode_id=" + dmode_id_chk + " and schedule_course_id=" + schedule_course_id_chk + " and course_id=" + course_id_chk + " and session_id=" + session_id_chk;
                                                // Counts this session's quiz rows whose
                                                // attempt_status is not 'ANS'. When none are left,
                                                // Clear_Answer is called on the same filter before
                                                // the session is reopened.
                                                int quiz_count = quizDb.Quiz_Count(selection + " and attempt_status!='ANS'");
                                                if (quiz_count == 0) {
                                                    quizDb.Clear_Answer(selection);
                                                }

                                                // Pass lock 2 sends the tap to the password dialog,
                                                // which routes by the next screen id itself. Any
                                                // other lock value opens directly.
                                                if (courseSessions.get(position).getPass_lock() == 2) {
                                                    promptPasswordAndOpen(courseSessions.get(position).getPassword_text(), courseSessions.get(position).getSession_id(), courseSessions.get(position).getSession_name(), courseSessions.get(position).getEnable_nextscreen_sequence(), courseSessions.get(position).getNext_screen_id());
                                                }

                                                else {

                                                    // Next screen id 3 opens the property list and 5
                                                    // opens the content screen. Any other id opens
                                                    // nothing.
                                                    if (courseSessions.get(position).getNext_screen_id() == 3) {
                                                        Intent intent = new Intent(Offline_Session.this, CourseSessionPropertyListActivity.class);
                                                        intent.putExtra("user_id", userId);
                                                        intent.putExtra("dmode", dmode);
                                                        intent.putExtra("course_id", courseId);
                                                        intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                        intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                        intent.putExtra("pre_reading", preReading);
                                                        intent.putExtra("schedule_course_id", scheduleCourseId);
                                                        intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                        // The next screen gets the session's own flag and,
                                                        // separately, this screen's course-wide flag.
                                                        intent.putExtra("prev_enable_nextscreen_sequence", enableNextscreenSequence);
                                                        intent.putExtra("current_screen_id", currentScreenId);
                                                        intent.putExtra("course_name", course_name);
                                                        intent.putExtra("course_description", course_description);
                                                        intent.putExtra("author_name", author_name);
                                                        intent.putExtra("number_of_session", number_of_session);
                                                        intent.putExtra("status", status);
                                                        startActivity(intent);
                                                    } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                                        Intent intent = new Intent(Offline_Session.this, Offline_Content.class);
                                                        intent.putExtra("user_id", userId);
                                                        intent.putExtra("dmode", dmode);
                                                        intent.putExtra("course_id", courseId);
                                                        intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                        intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                        intent.putExtra("session_pro_id", 0);
                                                        intent.putExtra("subject_id", 0);
                                                        intent.putExtra("pre_reading", preReading);
                                                        intent.putExtra("schedule_course_id", scheduleCourseId);
                                                        intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        intent.putExtra("quiz_time", 0);
                                                        intent.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        intent.putExtra("max_attempt", maxAttempt);
                                                        intent.putExtra("score_enable", 0);
                                                        intent.putExtra("current_screen_id", currentScreenId);
                                                        intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                        intent.putExtra("prev_enable_nextscreen_sequence", enableNextscreenSequence);
                                                        intent.putExtra("course_name", course_name);
                                                        intent.putExtra("course_description", course_description);
                                                        intent.putExtra("author_name", author_name);
                                                        intent.putExtra("number_of_session", number_of_session);
                                                        intent.putExtra("status", status);
                                                        startActivity(intent);
                                                    }
                                                }
                                                // Ends the loop after the first pass, so a session
                                                // below its cutoff is routed only once.
                                                break;
                                            }

                                        } else if (attempt_ans > 0) {
                                            right = " Pro::- CourseSessionListActivity if else position : " + position;
                                            // Both branches open the session only when the tapped
                                            // position equals the stored one. For a non-first
                                            // position, a mismatch shows a "Complete Previous
                                            // Session Property!" toast; for position 0, a mismatch
                                            // does nothing.
                                            if (position != 0) {
                                                // The position is read from the "loginData"
                                                // preferences, where the adapter saved the due
                                                // session, defaulting to 0. A session opens only
                                                // if its position matches the stored one.
                                                int session_position = sessionPreferences.getInt(sessionPositionKey, 0);

                                                right = " Pro::- CourseSessionListActivity if else session_position : " + session_position;

                                                // For example, with position 2 stored, tapping
                                                // position 1 shows the toast, and tapping position 2
                                                // opens that session.
                                                if (position == session_position) {

                                                    if (courseSessions.get(position).getPass_lock() == 2) {
                                                        promptPasswordAndOpen(courseSessions.get(position).getPassword_text(), courseSessions.get(position).getSession_id(), courseSessions.get(position).getSession_name(), courseSessions.get(position).getEnable_nextscreen_sequence(), courseSessions.get(position).getNext_screen_id());
                                                    } else {
                                                        if (courseSessions.get(position).getNext_screen_id() == 3) {
                                                            Intent intent = new Intent(Offline_Session.this, CourseSessionPropertyListActivity.class);
                                                            intent.putExtra("user_id", userId);
                                                            intent.putExtra("dmode", dmode);
                                                            intent.putExtra("course_id", courseId);
                                                            intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                            intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                            intent.putExtra("pre_reading", preReading);
                                                            intent.putExtra("schedule_course_id", scheduleCourseId);
                                                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                                            intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                            intent.putExtra("prev_enable_nextscreen_sequence", enableNextscreenSequence);
                                                            intent.putExtra("current_screen_id", currentScreenId);
                                                            intent.putExtra("course_name", course_name);
                                                            intent.putExtra("course_description", course_description);
                                                            intent.putExtra("author_name", author_name);
                                                            intent.putExtra("number_of_session", number_of_session);
                                                            intent.putExtra("status", status);
                                                            startActivity(intent);
                                                        } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                                            Intent intent = new Intent(Offline_Session.this, Offline_Content.class);
                                                            intent.putExtra("user_id", userId);
                                                            intent.putExtra("dmode", dmode);
                                                            intent.putExtra("course_id", courseId);
                                                            intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                            intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                            intent.putExtra("session_pro_id", 0);
                                                            intent.putExtra("subject_id", 0);
                                                            intent.putExtra("pre_reading", preReading);
                                                            intent.putExtra("schedule_course_id", scheduleCourseId);
                                                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                                            intent.putExtra("quiz_time", 0);
                                                            intent.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                            intent.putExtra("max_attempt", maxAttempt);
                                                            intent.putExtra("score_enable", 0);
                                                            intent.putExtra("current_screen_id", currentScreenId);
                                                            intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                            intent.putExtra("prev_enable_nextscreen_sequence", enableNextscreenSequence);
                                                            intent.putExtra("course_name", course_name);
                                                            intent.putExtra("course_description", course_description);
                                                            intent.putExtra("author_name", author_name);
                                                            intent.putExtra("number_of_session", number_of_session);
                                                            intent.putExtra("status", status);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                } else {
                                                    // already stops the toast from repeating, although
                                                    // the break below ends the loop after this pass
                                                    // anyway.
                                                    if (already == false) {
                                                        Toast.makeText(getApplicationContext(), "Complete Previous Session Property!", Toast.LENGTH_SHORT).show();
                                                        already = true;
                                                    }
                                                }
                                                right = " Pro::- CourseSessionListActivity if else check_list: " + checkList;
                                                right = " Pro::- CourseSessionListActivity if else new_check_list: " + newCheckList;

                                            } else {
                                                // With no stored value the default 0 is read, so the
                                                // first session can open while nothing has been
                                                // recorded yet.
                                                int session_position = sessionPreferences.getInt(sessionPositionKey, 0);
                                                right = " Pro::- CourseSessionPropertyListActivity if else position : " + position;
                                                right = " Pro::- CourseSessionPropertyListActivity if else session_position : " + session_position;
                                                if (position == session_position) {
                                                    if (courseSessions.get(position).getPass_lock() == 2) {
                                                        promptPasswordAndOpen(courseSessions.get(position).getPassword_text(), courseSessions.get(position).getSession_id(), courseSessions.get(position).getSession_name(), courseSessions.get(position).getEnable_nextscreen_sequence(), courseSessions.get(position).getNext_screen_id());
                                                    } else {
                                                        right = " Pro::- CourseSessionListActivity if else next screen : " + courseSessions.get(position).getNext_screen_id();
                                                        if (courseSessions.get(position).getNext_screen_id() == 3) {
                                                            Intent intent = new Intent(Offline_Session.this, CourseSessionPropertyListActivity.class);
                                                            intent.putExtra("user_id", userId);
                                                            intent.putExtra("dmode", dmode);
                                                            intent.putExtra("course_id", courseId);
                                                            intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                            intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                            intent.putExtra("pre_reading", preReading);
                                                            intent.putExtra("schedule_course_id", scheduleCourseId);
                                                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                                            intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                            intent.putExtra("prev_enable_nextscreen_sequence", enableNextscreenSequence);
                                                            intent.putExtra("current_screen_id", currentScreenId);
                                                            intent.putExtra("course_name", course_name);
                                                            intent.putExtra("course_description", course_description);
                                                            intent.putExtra("author_name", author_name);
                                                            intent.putExtra("number_of_session", number_of_session);
                                                            intent.putExtra("status", status);
                                                            startActivity(intent);
                                                        } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                                            Intent intent = new Intent(Offline_Session.this, Offline_Content.class);
                                                            intent.putExtra("user_id", userId);
                                                            intent.putExtra("dmode", dmode);
                                                            intent.putExtra("course_id", courseId);
                                                            intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                                                            intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                                                            intent.putExtra("session_pro_id", 0);
                                                            intent.putExtra("subject_id", 0);
                                                            intent.putExtra("pre_reading", preReading);
                                                            intent.putExtra("schedule_course_id", scheduleCourseId);
                                                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                                            intent.putExtra("quiz_time", 0);
                                                            intent.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                            intent.putExtra("max_attempt", maxAttempt);
                                                            intent.putExtra("score_enable", 0);
                                                            intent.putExtra("current_screen_id", currentScreenId);
                                                            intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                                            intent.putExtra("prev_enable_nextscreen_sequence", enableNextscreenSequence);
                                                            intent.putExtra("course_name", course_name);
                                                            intent.putExtra("course_description", course_description);
                                                            intent.putExtra("author_name", author_name);
                                                            intent.putExtra("number_of_session", number_of_session);
                                                            intent.putExtra("status", status);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                }
                                            }
                                            // Stops after one pass once the tapped session has
                                            // recorded answers, whatever the outcome.
                                            break;
                                        } else {
                                            // Reached only when attempt_ans is negative. It
                                            // repeats on each of the position + 1 passes; for
                                            // example, tapping position 2 shows it three times.
                                            Toast.makeText(getApplicationContext(), "Complete Previous Session Property!", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                } else {
                                    // Sequence flag not set: no score or position checks apply,
                                    // only the password when pass lock is 2.
                                    if (courseSessions.get(position).getPass_lock() == 2) {
                                        promptPasswordAndOpen(courseSessions.get(position).getPassword_text(), courseSessions.get(position).getSession_id(), courseSessions.get(position).getSession_name(), courseSessions.get(position).getEnable_nextscreen_sequence(), courseSessions.get(position).getNext_screen_id());
                                    } else {
                                        if (courseSessions.get(position).getNext_screen_id() == 3) {
                                            System.out.println(" Pro::- CourseSessionListActivity if else Move to Session Property!: " );
                                            Intent intent = new Intent(Offline_Session.this, CourseSessionPropertyListActivity.class);
                                            intent.putExtra("user_id", userId);
                                            intent.putExtra("dmode", dmode);
                                            intent.putExtra("course_id", courseId);
                                            intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                                            intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                                            intent.putExtra("pre_reading", preReading);
                                            intent.putExtra("schedule_course_id", scheduleCourseId);
                                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                            intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                            intent.putExtra("prev_enable_nextscreen_sequence", enableNextscreenSequence);
                                            intent.putExtra("current_screen_id", currentScreenId);
                                            intent.putExtra("course_name", course_name);
                                            intent.putExtra("course_description", course_description);
                                            intent.putExtra("author_name", author_name);
                                            intent.putExtra("number_of_session", number_of_session);
                                            intent.putExtra("status", status);
                                            startActivity(intent);
                                        } else if (courseSessions.get(position).getNext_screen_id() == 5) {
                                            Intent intent = new Intent(Offline_Session.this, Offline_Content.class);
                                            intent.putExtra("user_id", userId);
                                            intent.putExtra("dmode", dmode);
                                            intent.putExtra("course_id", courseId);
                                            intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                                            intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                                            intent.putExtra("session_pro_id", 0);
                                            intent.putExtra("subject_id", 0);
                                            intent.putExtra("pre_reading", preReading);
                                            intent.putExtra("schedule_course_id", scheduleCourseId);
                                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                            intent.putExtra("quiz_time", 0);
                                            intent.putExtra("course_end_time", "9999-99-99 99:99:99");
                                            intent.putExtra("max_attempt", maxAttempt);
                                            intent.putExtra("score_enable", 0);
                                            intent.putExtra("current_screen_id", currentScreenId);
                                            intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                                            intent.putExtra("prev_enable_nextscreen_sequence", enableNextscreenSequence);
                                            intent.putExtra("course_name", course_name);
                                            intent.putExtra("course_description", course_description);
                                            intent.putExtra("author_name", author_name);
                                            intent.putExtra("number_of_session", number_of_session);
                                            intent.putExtra("status", status);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    });

            // The list scrolls horizontally without reversal. The manager created earlier in init
            // is not the one attached here.
            int orientation = LinearLayoutManager.HORIZONTAL;
            sessionRecycler.setLayoutManager(new LinearLayoutManager(this, orientation, false));
            sessionRecycler.setAdapter(sessionAdapter);


            // Turns the list off for upcoming courses. The tap handler also ignores every status
            // other than "InProcess".
            if (status.equals("UpComing")) {
                sessionRecycler.setClickable(false);
                sessionRecycler.setEnabled(false);
            } else {
                sessionRecycler.setClickable(true);
                sessionRecycler.setEnabled(true);
            }


        }
    }


    /**
     * Passes the bare screen id, dmode, a run of "1" values and the course fields to the back
     * helper, then finish() removes this screen from the task.
     */
    @Override
    public void onBackPressed() {

        backPressed.backPressed(defaultScreenId,dmode, "1","1","1", "1","1","1", "1","1","1", "1","1","1", "1","1","1", "1","1","1", "1","1","1", course_name,
                course_description,
                author_name,
                number_of_session,
                status);
        finish();
    }

 /**
  * Shows a password dialog for a locked session. A blank entry or a mismatch stays in the dialog
  * with an error; a match opens screen 3 or 5 for the given session. The expected password must be
  * non-null, because equals is called on it. Both sequence extras receive next_session_seq.
  */
 void promptPasswordAndOpen(String passWord, final int course_session_id, final String session_name, final int next_session_seq, final int next_screen_id) {
        final Dialog dialog = new Dialog(context11);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.password_validate);

        Button btnDialog = (Button) dialog.findViewById(R.id.submit);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looked up on every submit, so the text is read at the moment of the click.
                EditText editText = (EditText) dialog.findViewById(R.id.password);
                String password = editText.getText().toString();
                if (!password.equals("")) {
                    // Exact, case-sensitive comparison with the stored password text.
                    if (passWord.equals(password)) {
                        if (next_screen_id == 3) {
                            Intent intent = new Intent(Offline_Session.this, CourseSessionPropertyListActivity.class);
                            intent.putExtra("user_id", userId);
                            intent.putExtra("dmode", dmode);
                            intent.putExtra("course_id", courseId);
                            intent.putExtra("session_id", course_session_id);
                            intent.putExtra("session_name", session_name);
                            intent.putExtra("pre_reading", preReading);
                            intent.putExtra("schedule_course_id", scheduleCourseId);
                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                            intent.putExtra("enable_nextscreen_sequence", next_session_seq);
                            intent.putExtra("prev_enable_nextscreen_sequence", next_session_seq);
                            intent.putExtra("current_screen_id", currentScreenId);
                            intent.putExtra("course_name", course_name);
                            intent.putExtra("course_description", course_description);
                            intent.putExtra("author_name", author_name);
                            intent.putExtra("number_of_session", number_of_session);
                            intent.putExtra("status", status);
                            startActivity(intent);
                            // After opening the property list this screen is finished; the content
                            // branch below leaves it on the back stack.
                            finish();
                        } else if (next_screen_id == 5) {
                            Intent intent = new Intent(Offline_Session.this, Offline_Content.class);
                            intent.putExtra("user_id", userId);
                            intent.putExtra("dmode", dmode);
                            intent.putExtra("course_id", courseId);
                            intent.putExtra("session_id", course_session_id);
                            intent.putExtra("session_name", session_name);
                            intent.putExtra("session_pro_id", 0);
                            intent.putExtra("subject_id", 0);
                            intent.putExtra("pre_reading", preReading);
                            intent.putExtra("schedule_course_id", scheduleCourseId);
                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                            intent.putExtra("quiz_time", 0);
                            intent.putExtra("course_end_time", "9999-99-99 99:99:99");
                            intent.putExtra("max_attempt", maxAttempt);
                            intent.putExtra("score_enable", 0);
                            intent.putExtra("current_screen_id", currentScreenId);
                            intent.putExtra("enable_nextscreen_sequence", next_session_seq);
                            intent.putExtra("prev_enable_nextscreen_sequence", next_session_seq);
                            intent.putExtra("course_name", course_name);
                            intent.putExtra("course_description", course_description);
                            intent.putExtra("author_name", author_name);
                            intent.putExtra("number_of_session", number_of_session);
                            intent.putExtra("status", status);
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Password Wrong", Toast.LENGTH_LONG).show();
                        editText.setError("Password Wrong");
                        editText.setText("");
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Password Can not be blank", Toast.LENGTH_LONG).show();
                    editText.setError("Password Can not be blank");
                }
            }
        });

        // The cancel icon only closes the dialog; nothing opens.
        ImageView btnCancel = (ImageView) dialog.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        // Applied after show(): copies the live window attributes and widens the dialog to full
        // width while the height follows its content.
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lWindowParams.copyFrom(window.getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lWindowParams);
    }

    private void Password_Alert(final String s, final int level1)
    {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("PassWord");
        alert.setMessage("Enter Password");

        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        alert.setView(input);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                String value = input.getEditableText().toString();

                if(!(value.equals(""))){
                    s.equals(value);
                    Toast.makeText(
                            getApplicationContext(),
                            "Password Wrong", Toast.LENGTH_LONG)
                            .show();
                }
                Toast.makeText(
                        getApplicationContext(),
                        "Enter Password", Toast.LENGTH_LONG)
                        .show();

            }
        });

        alert.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
        alert.create().show();

    }

    /**
     * Wires the bottom toolbar: news opens the notification list, back starts MainActivity without
     * finishing this screen, and save only shows a toast. The listener returns true for every
     * item, ids not listed included.
     */
    private void initToolbars() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_bottom);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle the menu item
                switch (item.getItemId()) {

                    case R.id.action_news:
                        Intent intent = new Intent(Offline_Session.this, Notify.class);
                        startActivity(intent);
                        break;

                    case R.id.action_back:
                        Intent intent1 = new Intent(Offline_Session.this, MainActivity.class);
                        startActivity(intent1);
                        break;

                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        break;
                }
                return true;
            }
        });
        // The menu is inflated after the listener is set; the action view lookup below needs the
        // inflated menu.
        toolbar.inflateMenu(R.menu.main);

        MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_news);
        // A custom action view takes the place of the default item view, so it gets its own click
        // listener that opens the same notification screen.
        MenuItemCompat.setActionView(menuItem, R.layout.counter_menuitem_layout);
        View view = MenuItemCompat.getActionView(menuItem);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Offline_Session.this, Notify.class);
                startActivity(intent);
            }
        });


        String aaa = "123c " + notificationCount5;


        // Badge text inside the custom action view.
        TextView notifCount = (TextView) view.findViewById(R.id.count);

        // A null count leaves the badge as laid out. "0" hides it, any other value is shown as
        // text, and values above 9 shrink to 10sp; for example, "12" is shown at 10sp. A
        // non-numeric count makes parseInt throw.
        if (notificationCount5 != null) {

            if (notificationCount5.equals("0")) {
                notifCount.setVisibility(View.GONE);
            } else {
                notifCount.setText(notificationCount5);
            }
            if (Integer.parseInt(notificationCount5) > 9) {
                notifCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }
    }
    /**
     * Queries the session rows for the current user, mode, schedule and course on every call,
     * replaces courseSessions, and shows either the list or the no-data view. Each row becomes one
     * model in the same order. courseSessionsDb, sessionRecycler and noDataView must be set before
     * it is called. It returns an empty list, never null, when there are no rows.
     */
    private List<CourseSessionsModel> getCSdata() {
        List<CourseSessionsModel> allData = new ArrayList<>();
        courseSessions = courseSessionsDb.getCourseSessionsList(userId, dmode, scheduleCourseId, courseId);
        String abcd1 = " Pro::- getCSdata: " + courseSessions.size();

        if (courseSessions.size() > 0) {
            sessionRecycler.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.INVISIBLE);
            String sessionCount = "" + courseSessions.size();
            String abc;
            for (CourseSessions cl : courseSessions) {


                abc = " getCSdata " + cl.getSession_image_path();
                // Every model gets the same bundled session drawable; the row's stored image path
                // is passed separately as the last argument.
                int sessionImage = R.drawable.sessionlist;
                allData.add(new CourseSessionsModel(sessionImage,
                        cl.getUser_id(),
                        cl.getDmode_id(),
                        cl.getSchedule_course_id(),
                        cl.getCourse_id(),
                        cl.getSession_id(),
                        cl.getSession_name(),
                        cl.getPass_lock(),
                        cl.getSession_seq_order(),
                        cl.getCutoff_score(),
                        cl.getSession_image_path()));
            }
        } else {
            // INVISIBLE keeps the list's space in the layout while the no-data message is shown.
            sessionRecycler.setVisibility(View.INVISIBLE);
            noDataView.setVisibility(View.VISIBLE);
        }

        return allData;
    }
}

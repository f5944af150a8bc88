/*
 * Shows the subjects of one scheduled course as a searchable list and decides, on each tap,
 * whether to open the subject's contents list or its quiz. onCreate reads the launching intent
 * into fields and splits the incoming screen-id chain before it calls init, because getSSdata
 * reads previousScreenId, the ids and the list views. init loads rows through
 * SessionSubjects_Sqlfile into sessionSubjects and gives model copies to SessionSubjectsAdapter.
 * The click listener reads sessionSubjects by adapter position. When enableNextScreenSequence is 1
 * it gates the tap on attempt and score counts plus a position stored in SharedPreferences, and
 * locked subjects go through showPasswordDialog.
 */
package com.rsa.digitalguru.sessionSubjectsList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.rsa.digitalguru.Ask_expert.Ask_expert_view;
import com.rsa.digitalguru.BackPressed;
import com.rsa.digitalguru.ContentsListActivity;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.ScheduledCoursesActivity;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.crtStaticModel.Session;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Runs inside the DrawerActivity frame, so its layout is inflated into the parent's contentFrame
 * and the parent's drawerList selection is set here. The fields below are shared by onCreate,
 * init, the row click listener and the password dialog. They are filled once from the intent and
 * then read at tap time, so a tap always uses the values this screen was opened with.
 */
public class SessionSubjectsListActivity extends DrawerActivity {


    EditText searchEditText;
    /**
     * currentScreenId starts as "4", and onCreate prefixes it with the incoming chain, so an
     * incoming "1,2" becomes "1,2,4". Every next screen receives that as "current_screen_id".
     * previousScreenId ends up as the last id of the incoming chain and prePreviousScreenIds as
     * the ids before it.
     */
    String previousScreenId, currentScreenId = "4", prePreviousScreenIds = "";
    /**
     * Passed as the first argument to BackPressed.backPressed when the user leaves this list with
     * the back key.
     */
    String backPressScreenId = "6";
    BackPressed backPressedHandler;
    Quiz_Sqlfile quizDb;
    /**
     * Filled from intent extras in onCreate, where a missing int key reads as 0.
     * enableNextScreenSequence equal to 1 switches taps to the gated path that checks attempts,
     * scores and the stored position, and any other value opens the tapped subject directly.
     * sessionProId is used to filter rows when the origin screen id is "3".
     */
    int dmode, userId, courseId, enableNextScreenSequence, preReading, scheduleCourseId, participantId, sessionId = 0, sessionProId, checkList = 0, newCheckList = 0, prevEnableNextScreenSequence;
    /**
     * Opened on the "loginData" preference file in onCreate and read only inside the gated click
     * path, to compare the tapped row with a stored position.
     */
    private SharedPreferences sessionPreferences;
    /**
     * Key for the stored position read through getInt, which yields the default 0 when no entry
     * exists under it.
     */
    String sessionPositionKey = "", participantName;


    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    ProgressDialog progressDialog;

    RecyclerView sessionRecyclerView;
    TextView emptyTextView;
    SessionSubjectsAdapter sessionSubjectsAdapter;
    /**
     * Model list shown by the adapter. It comes from the same getSSdata call that last set
     * sessionSubjects, so model i and row i describe the same subject when the adapter is built.
     */
    private List<SessionSubjectsModel> data;

    SessionSubjects_Sqlfile sessionSubjectsDb;


    Context context;
    /**
     * Raw database rows. Each getSSdata call replaces this list, and the click listener indexes it
     * with the adapter position to read ids, lock flag, password text, quiz time, attempt limit,
     * cutoff and next screen id.
     */
    ArrayList<SessionSubjects> sessionSubjects;

    String scheduleCourseTitle, session_name = "", sessionProName;

    /**
     * Count string read once from Notify_sql in onCreate and used by initToolbars to fill or hide
     * the badge.
     */
    String notificationCount;
    Notify_sql notifySql;

    /**
     * Course details taken from the intent and forwarded unchanged to the contents screen, the
     * quiz screen and BackPressed.
     */
    private String course_name, course_description, author_name, number_of_session, status;

    /**
     * Builds a stock AlertDialog with a plain EditText and compares the typed text with Pass when
     * OK is pressed. Blank input gives an "Enter Password" toast and a mismatch gives "Password
     * Wrong". A match shows nothing and starts no screen; showPasswordDialog is the variant that
     * navigates. The subject_id argument is not read.
     */
    private void Password_Alert(final String Pass, int subject_id) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("PassWord");
        alert.setMessage("Enter Password");

        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        alert.setView(input);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Read when OK is pressed, so the comparison uses whatever the user typed last.
                String value = input.getEditableText().toString();
                if (!value.equals("")) {
                    if (!Pass.equals(value)) {
                        Toast.makeText(getApplicationContext(), "Password Wrong", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Password", Toast.LENGTH_LONG).show();
                }
            }
        });

        alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // cancel dismisses the dialog without touching any field of the activity.
                dialog.cancel();
            }
        });
        // AlertDialog buttons dismiss the dialog after their onClick runs, so after a wrong entry
        // the dialog is already closed and a retry needs a new call.
        AlertDialog dialog = alert.create();
        dialog.show();

    }

    /**
     * Runs the subject query, narrows the rows for origin "3", switches the visible view between
     * the list and the empty text, and returns a new model list. The result is never null; it is
     * empty when no rows remain. Every call also overwrites sessionSubjects and the two
     * visibilities, so these side effects happen even when the return value is only used for its
     * size.
     */
    private List<SessionSubjectsModel> getSSdata() {

        List<SessionSubjectsModel> sessionList = new ArrayList<>();
        String sessionSubjectsListQuery = " Pro::- SessionSubjectsListActivity " +
                " user_id: " + userId +
                " ,dmode:" + dmode +
                " , schedule_course_id:" + scheduleCourseId +
                " ,course_id: " + courseId;

        // Rows from screens "2" and "3" use the session-filtered query; every other origin uses the
        // unfiltered one.
        if (!previousScreenId.equals("2") && !previousScreenId.equals("3")) {
            sessionSubjects = sessionSubjectsDb.getSessionSubjectsList(userId, dmode, scheduleCourseId, courseId, participantId);
        } else {
            // sessionId comes from the "session_id" extra and is 0 when the caller did not put it.
            sessionSubjects = sessionSubjectsDb.getSessionSubjectsListws(userId, dmode, scheduleCourseId, courseId, participantId, sessionId);
        }
        // Opened from a property ("3"): that property's subjects only
        if (previousScreenId.equals("3")) {
            // Walking from the end keeps the indexes still to be visited valid while rows are
            // removed. Example: property ids [5, 7, 5] with sessionProId 5 removes index 1 and
            // leaves two rows.
            for (int i = sessionSubjects.size() - 1; i >= 0; i--) {
                if (sessionSubjects.get(i).getProperty_id() != sessionProId) {
                    sessionSubjects.remove(i);
                }
            }
        }
        String subject_Count = " Pro::- getCSdata: " + sessionSubjects.size();


        // With no rows the RecyclerView is made INVISIBLE, so it keeps its layout space, and the
        // empty-text view is shown in its place.
        if (sessionSubjects.size() > 0) {
            sessionRecyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.INVISIBLE);
            String list_size = "" + sessionSubjects.size();
            for (SessionSubjects sessionSubject : sessionSubjects) {
                // Every model gets the same R.drawable.subject icon. Models are added in row
                // order, which keeps the list position and the index into sessionSubjects aligned.
                sessionList.add(new SessionSubjectsModel(R.drawable.subject, sessionSubject.getUser_id(),
                        sessionSubject.getDmode_id(), sessionSubject.getSchedule_course_id(), sessionSubject.getCourse_id(),
                        sessionSubject.getSession_id(), sessionSubject.getProperty_id(), sessionSubject.getSubject_id(), sessionSubject.getSubject_name(), sessionSubject.getSubject_lock_enable(), sessionSubject.getSubject_seq_order(), sessionSubject.getSub_cutoff_score(), sessionSubject.getStatus()));
            }
        } else {
            sessionRecyclerView.setVisibility(View.INVISIBLE);
            emptyTextView.setVisibility(View.VISIBLE);
        }


        return sessionList;
    }


    /**
     * Returns five Session entries that share the same icon and label; it builds them in memory
     * and does not touch the database.
     */
    private List<Session> getSesionList() {
        List<Session> sesionList = new ArrayList<>();

        sesionList.add(new Session(R.drawable.study, "ClassRoom Training "));
        sesionList.add(new Session(R.drawable.study, "ClassRoom Training "));
        sesionList.add(new Session(R.drawable.study, "ClassRoom Training "));
        sesionList.add(new Session(R.drawable.study, "ClassRoom Training "));
        sesionList.add(new Session(R.drawable.study, "ClassRoom Training "));
        return sesionList;
    }

    /**
     * Must run after onCreate has inflated the layout and read the extras, since getSSdata needs
     * the views, previousScreenId and the ids. The adapter, the click listener and the search
     * watcher are attached only when the query returns rows. Otherwise the empty text stays
     * visible and typing in the search box does nothing.
     */
    private void init() {

        searchEditText = (EditText) findViewById(R.id.search_list_view);
        RelativeLayout relMySearch = (RelativeLayout) findViewById(R.id.rel_my_search);

        sessionRecyclerView = (RecyclerView) findViewById(R.id.recyclerSession);
        emptyTextView = (TextView) findViewById(R.id.text);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);


        context = this;


        // Created before the first getSSdata call below, which queries through it.
        sessionSubjectsDb = new SessionSubjects_Sqlfile(getApplicationContext());
        String test_confirm = " Test confirm previous_screen_id :- " + previousScreenId;
        // Each getSSdata call here and on the next two lines reruns the query and replaces
        // sessionSubjects. The call that assigns data is the last one, so data and sessionSubjects
        // come from the same query.
        String subject_Count = " Pro::- CS list data size " + getSSdata().size();


        if (getSSdata() != null && getSSdata().size() > 0) {
            data = getSSdata();
            // Tells the RecyclerView that adapter changes do not alter its own size, so it can
            // skip a full re-layout when items change.
            sessionRecyclerView.setHasFixedSize(true);
            sessionRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // One entry per row, all holding the same value. Three rows with
            // enableNextScreenSequence 1 give {1, 1, 1}, and the adapter receives that array next
            // to the models.
            int[] session_seq_order_enable = new int[data.size()];

            for (int i = 0; i < data.size(); i++) {

                session_seq_order_enable[i] = enableNextScreenSequence;
            }

            String session_seq_order = "Pro::- SessionSubjectsListActivity  session_seq_order " + enableNextScreenSequence;

            String data1 = "Pro::- SessionSubjectsListActivity  data " + data;
            String session_seq_order_enable1 = "Pro::- SessionSubjectsListActivity  session_seq_order_enable " + session_seq_order_enable;

            sessionSubjectsAdapter = new SessionSubjectsAdapter(context, data, session_seq_order_enable,
                    new RecyclerViewClickListener() {
                        @Override
                        public void onRecycleViewClick(View v, int position) {
                            String message = "Session" + position;
                            if (enableNextScreenSequence == 1) {
                                // Everything below reads the row at the adapter position in
                                // sessionSubjects, so the adapter's row order must match that
                                // list's order.
                                int user_id_chk = sessionSubjects.get(position).getUser_id();
                                int dmode_chk = sessionSubjects.get(position).getDmode_id();
                                int schedule_course_chk = sessionSubjects.get(position).getSchedule_course_id();
                                int course_chk = sessionSubjects.get(position).getCourse_id();
                                int session_id_chk = sessionSubjects.get(position).getSession_id();
                                int property_chk = sessionSubjects.get(position).getProperty_id();
                                int subject_id_chk = sessionSubjects.get(position).getSubject_id();
                                int subject_lock_enable_chk = sessionSubjects.get(position).getSubject_lock_enable();
                                int cutoff_score_chk = sessionSubjects.get(position).getSub_cutoff_score();
                                int subject_seq_order_enable_chk = sessionSubjects.get(position).getSubject_seq_order();

                                String sessionPropertiesListQueryChk = " Pro::- SessionSubjectsListActivity " +
                                        " user_id: " + user_id_chk +
                                        " , dmode:" + dmode_chk +
                                        " ,course_id: " + course_chk +
                                        " ,session_id_chk: " + session_id_chk +
                                        " ,subject_id_chk: " + subject_id_chk +
                                        " ,schedule_course_id: " + subject_id_chk +
                                        " ,cutoff_score_chk: " + cutoff_score_chk +
                                        " ,subject_seq_enable_chk: " + subject_seq_order_enable_chk;


                                // getAns_new receives the row's schedule_course_id in third place,
                                // while getGainScore_new receives the activity's scheduleCourseId
                                // in last place, so the argument orders of the two lookups differ.
                                // The branches below treat an attempt_ans of 0, above 0 and below
                                // 0 differently.
                                int attempt_ans = sessionSubjectsDb.getAns_new(user_id_chk, dmode_chk, schedule_course_chk, course_chk, session_id_chk, property_chk, subject_id_chk);
                                int marks_gain = sessionSubjectsDb.getGainScore_new(user_id_chk, dmode_chk, course_chk, session_id_chk, property_chk, subject_id_chk, scheduleCourseId);
                                String sessionSubjectArray = " Pro::- SessionSubjectsListActivity  if sessionSubjectsArrayList: " + sessionSubjects;
                                String marks_g = " Pro::- SessionSubjectsListActivity  if marks_gain: " + marks_gain;
                                // lock counts the loop passes in which the score met the cutoff.
                                // lock_status is local to this tap, so the "previous session"
                                // toast can appear again on the next tap.
                                int lock = 0;
                                int lock_status = 0;
                                // The loop body does not read i. It repeats the checks only while
                                // a passing score has not yet counted up to the sequence order.
                                for (int i = 0; i <= position; i++) {
                                    String value = " Pro::- SessionSubjectsListActivity  if i: " + i;
                                    String attempt_check = " Pro::- SessionSubjectsListActivity  if attempt_ans: " + attempt_ans;
                                    // No pending attempt for this subject: the outcome now depends
                                    // on the score compared with the row's cutoff.
                                    if (attempt_ans == 0) {
                                        String marksGain = " Pro::- SessionSubjectsListActivity  if marks_gain: " + marks_gain;
                                        String cutOffScore = " Pro::- SessionSubjectsListActivity  if cutoff_score_chk: " + cutoff_score_chk;
                                        // Example: position 2, sequence order 2, marks 80, cutoff
                                        // 50. Pass i=0 makes lock 1, which is not 2, and the loop
                                        // goes on. Pass i=1 makes lock 2, the subject opens, and
                                        // the loop stops. With sequence order 5 the loop ends at
                                        // i=2 with lock 3, opens nothing and shows no message.
                                        if (marks_gain >= cutoff_score_chk) {

                                            lock = lock + 1;
                                            String value_check = " Pro::- SessionSubjectsListActivity  if lock: " + lock;
                                            // Navigation happens only on the pass where lock
                                            // equals the row's sequence order. A sequence order of
                                            // 0 or one above position+1 is never reached.
                                            if (subject_seq_order_enable_chk == lock) {
                                                String session_del_query = "user_id=" + user_id_chk + " and dmode_id=" + dmode_chk + " and schedule_course_id=" + schedule_course_chk + " and course_id=" + course_chk + " and subject_id=" + subject_id_chk;

                                                // A locked row always goes to the password dialog,
                                                // whatever its next screen id. The dialog looks the
                                                // cutoff up again by subject id through
                                                // cutoffForSubject.
                                                if (sessionSubjects.get(position).getSubject_lock_enable() == 1) {
                                                    showPasswordDialog(sessionSubjects.get(position).getSub_pass_text(), sessionSubjects.get(position).getSubject_id(), sessionSubjects.get(position).getSubject_name(), sessionSubjects.get(position).getQuiz_time(), sessionSubjects.get(position).getMax_attempts(), sessionSubjects.get(position).getNext_screen_id());
                                                } else if (sessionSubjects.get(position).getNext_screen_id() == 5) {
                                                    if (!previousScreenId.equals("offline6")) {
                                                        // The contents screen gets the row's own user and
                                                        // course ids under "user_id", "dmode" and
                                                        // "course_id", plus the real sessionId. The quiz
                                                        // intents use userId, "dmode_id" and a session_id of
                                                        // 0.
                                                        Intent contentListScreen = new Intent(SessionSubjectsListActivity.this, ContentsListActivity.class);
                                                        contentListScreen.putExtra("user_id", sessionSubjects.get(position).getUser_id());
                                                        contentListScreen.putExtra("dmode", sessionSubjects.get(position).getDmode_id());
                                                        contentListScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        contentListScreen.putExtra("session_id", sessionId);
                                                        contentListScreen.putExtra("session_name", session_name);
                                                        contentListScreen.putExtra("session_pro_id", sessionProId);
                                                        contentListScreen.putExtra("session_pro_name", sessionProName);
                                                        contentListScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        contentListScreen.putExtra("pre_reading", 0);
                                                        contentListScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        contentListScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        contentListScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        contentListScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        contentListScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        contentListScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        contentListScreen.putExtra("score_enable", 0);
                                                        contentListScreen.putExtra("current_screen_id", currentScreenId);
                                                        contentListScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        contentListScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        contentListScreen.putExtra("course_name", course_name);
                                                        contentListScreen.putExtra("course_description", course_description);
                                                        contentListScreen.putExtra("author_name", author_name);
                                                        contentListScreen.putExtra("number_of_session", number_of_session);
                                                        contentListScreen.putExtra("status", status);
                                                        contentListScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        // close_flag 1 appears only in this contents intent.
                                                        // The other ContentsListActivity intents in this
                                                        // class do not put it.
                                                        contentListScreen.putExtra("close_flag", 1);
                                                        startActivity(contentListScreen);
                                                    } else {
                                                        // With origin "offline6", next screen 5 still opens
                                                        // Quiz, carrying participant data and the full
                                                        // course details. This list stays open behind it.
                                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                        quizScreen.putExtra("user_id", userId);
                                                        quizScreen.putExtra("participant_id", participantId);
                                                        quizScreen.putExtra("participant_name", participantName);
                                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        quizScreen.putExtra("session_id", 0);
                                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        quizScreen.putExtra("pre_reading", 0);
                                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        quizScreen.putExtra("score_enable", 0);
                                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        quizScreen.putExtra("course_name", course_name);
                                                        quizScreen.putExtra("course_description", course_description);
                                                        quizScreen.putExtra("author_name", author_name);
                                                        quizScreen.putExtra("number_of_session", number_of_session);
                                                        quizScreen.putExtra("status", status);
                                                        quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(quizScreen);
                                                    }
                                                } else if (sessionSubjects.get(position).getNext_screen_id() == 7) {
                                                    if (!previousScreenId.equals("offline6")) {
                                                        // This quiz intent carries no course name,
                                                        // description, author, session count or status, and
                                                        // finish() below closes the list. The "offline6"
                                                        // quiz intent for the same next screen carries those
                                                        // details and leaves the list open.
                                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                        quizScreen.putExtra("user_id", userId);
                                                        quizScreen.putExtra("participant_id", participantId);
                                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        quizScreen.putExtra("session_id", 0);
                                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        quizScreen.putExtra("participant_name", participantName);
                                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        quizScreen.putExtra("pre_reading", 0);
                                                        quizScreen.putExtra("score_enable", 0);
                                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(quizScreen);
                                                        finish();
                                                    } else {
                                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                        quizScreen.putExtra("user_id", userId);
                                                        quizScreen.putExtra("participant_id", participantId);
                                                        quizScreen.putExtra("participant_name", participantName);
                                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        quizScreen.putExtra("session_id", 0);
                                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        quizScreen.putExtra("pre_reading", 0);
                                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        quizScreen.putExtra("score_enable", 0);
                                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        quizScreen.putExtra("course_name", course_name);
                                                        quizScreen.putExtra("course_description", course_description);
                                                        quizScreen.putExtra("author_name", author_name);
                                                        quizScreen.putExtra("number_of_session", number_of_session);
                                                        quizScreen.putExtra("status", status);
                                                        quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(quizScreen);
                                                    }
                                                }
                                            }

                                        } else {
                                            // Built only from the row's integer ids. The
                                            // Quiz_Count call appends a condition to it that
                                            // counts stored answers whose attempt_status is not
                                            // 'ANS'.
                                            String session_del_query = "user_id=" + user_id_chk + " and dmode_id=" + dmode_chk + " and schedule_course_id=" + schedule_course_chk + " and course_id=" + course_chk + " and subject_id=" + subject_id_chk;
                                            // clear the stored answers when none of them is left unanswered
                                            int del_count = quizDb.Quiz_Count(session_del_query + " and attempt_status!='ANS'");
                                            // Runs only when the score is below the cutoff and no
                                            // attempt is pending, and it runs before the subject
                                            // opens below. Clear_Answer then receives the same id
                                            // clause.
                                            if (del_count == 0) {
                                                quizDb.Clear_Answer(session_del_query);
                                            }

                                            // Same routing as the passing branch. Here it runs on
                                            // the first loop pass, and the break check ends the
                                            // loop right after it.
                                            if (sessionSubjects.get(position).getSubject_lock_enable() == 1) {
                                                showPasswordDialog(sessionSubjects.get(position).getSub_pass_text(), sessionSubjects.get(position).getSubject_id(), sessionSubjects.get(position).getSubject_name(), sessionSubjects.get(position).getQuiz_time(), sessionSubjects.get(position).getMax_attempts(), sessionSubjects.get(position).getNext_screen_id());
                                            } else if (sessionSubjects.get(position).getNext_screen_id() == 5) {
                                                if (!previousScreenId.equals("offline6")) {
                                                    // Unlike the passing branch's contents intent, this
                                                    // one has no close_flag extra.
                                                    Intent contentListScreen = new Intent(SessionSubjectsListActivity.this, ContentsListActivity.class);
                                                    contentListScreen.putExtra("user_id", sessionSubjects.get(position).getUser_id());
                                                    contentListScreen.putExtra("dmode", sessionSubjects.get(position).getDmode_id());
                                                    contentListScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                    contentListScreen.putExtra("session_id", sessionId);
                                                    contentListScreen.putExtra("session_name", session_name);
                                                    contentListScreen.putExtra("session_pro_id", sessionProId);
                                                    contentListScreen.putExtra("session_pro_name", sessionProName);
                                                    contentListScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                    contentListScreen.putExtra("pre_reading", 0);
                                                    contentListScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                    contentListScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    contentListScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                    contentListScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                    contentListScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                    contentListScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                    contentListScreen.putExtra("score_enable", 0);
                                                    contentListScreen.putExtra("current_screen_id", currentScreenId);
                                                    contentListScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                    contentListScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    contentListScreen.putExtra("course_name", course_name);
                                                    contentListScreen.putExtra("course_description", course_description);
                                                    contentListScreen.putExtra("author_name", author_name);
                                                    contentListScreen.putExtra("number_of_session", number_of_session);
                                                    contentListScreen.putExtra("status", status);
                                                    contentListScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                    startActivity(contentListScreen);
                                                } else {
                                                    Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                    quizScreen.putExtra("user_id", userId);
                                                    quizScreen.putExtra("participant_id", participantId);
                                                    quizScreen.putExtra("participant_name", participantName);
                                                    quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                    quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                    quizScreen.putExtra("session_id", 0);
                                                    quizScreen.putExtra("session_pro_id", sessionProId);
                                                    quizScreen.putExtra("session_pro_name", sessionProName);
                                                    quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                    quizScreen.putExtra("pre_reading", 0);
                                                    quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                    quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                    quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                    quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                    quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                    quizScreen.putExtra("score_enable", 0);
                                                    quizScreen.putExtra("current_screen_id", currentScreenId);
                                                    quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                    quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    quizScreen.putExtra("course_name", course_name);
                                                    quizScreen.putExtra("course_description", course_description);
                                                    quizScreen.putExtra("author_name", author_name);
                                                    quizScreen.putExtra("number_of_session", number_of_session);
                                                    quizScreen.putExtra("status", status);
                                                    quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                    startActivity(quizScreen);
                                                }
                                            } else if (sessionSubjects.get(position).getNext_screen_id() == 7) {
                                                if (!previousScreenId.equals("offline6")) {
                                                    Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                    quizScreen.putExtra("user_id", userId);
                                                    quizScreen.putExtra("participant_id", participantId);
                                                    quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                    quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                    quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                    quizScreen.putExtra("session_id", 0);
                                                    quizScreen.putExtra("session_pro_id", sessionProId);
                                                    quizScreen.putExtra("session_pro_name", sessionProName);
                                                    quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                    quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                    quizScreen.putExtra("participant_name", participantName);
                                                    quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                    quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                    quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                    quizScreen.putExtra("pre_reading", 0);
                                                    quizScreen.putExtra("score_enable", 0);
                                                    quizScreen.putExtra("current_screen_id", currentScreenId);
                                                    quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                    quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                    startActivity(quizScreen);
                                                    finish();
                                                } else {
                                                    Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                    quizScreen.putExtra("user_id", userId);
                                                    quizScreen.putExtra("participant_id", participantId);
                                                    quizScreen.putExtra("participant_name", participantName);
                                                    quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                    quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                    quizScreen.putExtra("session_id", 0);
                                                    quizScreen.putExtra("session_pro_id", sessionProId);
                                                    quizScreen.putExtra("session_pro_name", sessionProName);
                                                    quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                    quizScreen.putExtra("pre_reading", 0);
                                                    quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                    quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                    quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                    quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                    quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                    quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                    quizScreen.putExtra("score_enable", 0);
                                                    quizScreen.putExtra("current_screen_id", currentScreenId);
                                                    quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                    quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                    quizScreen.putExtra("course_name", course_name);
                                                    quizScreen.putExtra("course_description", course_description);
                                                    quizScreen.putExtra("author_name", author_name);
                                                    quizScreen.putExtra("number_of_session", number_of_session);
                                                    quizScreen.putExtra("status", status);
                                                    quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                    startActivity(quizScreen);
                                                }
                                            }
                                        }
                                    } else if (attempt_ans > 0) {
                                        String the_position = " Pro::- SessionSubjectsListActivity if else position : " + position;

                                        // Positions other than 0 show a one-time toast when they
                                        // differ from the stored value. Position 0 goes to the
                                        // else branch, which does the same comparison but shows no
                                        // toast on a mismatch.
                                        if (position != 0) {
                                            // getInt falls back to 0 when nothing is stored under
                                            // sessionPositionKey.
                                            int session_position = sessionPreferences.getInt(sessionPositionKey, 0);
                                            String sessionPositionSP = " Pro::- SessionSubjectsListActivity if else session_position : " + session_position;
                                            if (position == session_position) {

                                                if (sessionSubjects.get(position).getSubject_lock_enable() == 1) {
                                                    showPasswordDialog(sessionSubjects.get(position).getSub_pass_text(), sessionSubjects.get(position).getSubject_id(), sessionSubjects.get(position).getSubject_name(), sessionSubjects.get(position).getQuiz_time(), sessionSubjects.get(position).getMax_attempts(), sessionSubjects.get(position).getNext_screen_id());
                                                } else if (sessionSubjects.get(position).getNext_screen_id() == 5) {
                                                    if (!previousScreenId.equals("offline6")) {
                                                        // Identical routing to the zero-attempt branches.
                                                        // The cutoff sent is the row's value read before the
                                                        // loop.
                                                        Intent contentListScreen = new Intent(SessionSubjectsListActivity.this, ContentsListActivity.class);
                                                        contentListScreen.putExtra("user_id", sessionSubjects.get(position).getUser_id());
                                                        contentListScreen.putExtra("dmode", sessionSubjects.get(position).getDmode_id());
                                                        contentListScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        contentListScreen.putExtra("session_id", sessionId);
                                                        contentListScreen.putExtra("session_name", session_name);
                                                        contentListScreen.putExtra("session_pro_id", sessionProId);
                                                        contentListScreen.putExtra("session_pro_name", sessionProName);
                                                        contentListScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        contentListScreen.putExtra("pre_reading", 0);
                                                        contentListScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        contentListScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        contentListScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        contentListScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        contentListScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        contentListScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        contentListScreen.putExtra("score_enable", 0);
                                                        contentListScreen.putExtra("current_screen_id", currentScreenId);
                                                        contentListScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        contentListScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        contentListScreen.putExtra("course_name", course_name);
                                                        contentListScreen.putExtra("course_description", course_description);
                                                        contentListScreen.putExtra("author_name", author_name);
                                                        contentListScreen.putExtra("number_of_session", number_of_session);
                                                        contentListScreen.putExtra("status", status);
                                                        contentListScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(contentListScreen);
                                                    } else {
                                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                        quizScreen.putExtra("user_id", userId);
                                                        quizScreen.putExtra("participant_id", participantId);
                                                        quizScreen.putExtra("participant_name", participantName);
                                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        quizScreen.putExtra("session_id", 0);
                                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        quizScreen.putExtra("pre_reading", 0);
                                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        quizScreen.putExtra("score_enable", 0);
                                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        quizScreen.putExtra("course_name", course_name);
                                                        quizScreen.putExtra("course_description", course_description);
                                                        quizScreen.putExtra("author_name", author_name);
                                                        quizScreen.putExtra("number_of_session", number_of_session);
                                                        quizScreen.putExtra("status", status);
                                                        quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(quizScreen);
                                                    }
                                                } else if (sessionSubjects.get(position).getNext_screen_id() == 7) {
                                                    if (!previousScreenId.equals("offline6")) {
                                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                        quizScreen.putExtra("user_id", userId);
                                                        quizScreen.putExtra("participant_id", participantId);
                                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        quizScreen.putExtra("session_id", 0);
                                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        quizScreen.putExtra("participant_name", participantName);
                                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        quizScreen.putExtra("pre_reading", 0);
                                                        quizScreen.putExtra("score_enable", 0);
                                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(quizScreen);
                                                        finish();
                                                    } else {
                                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                        quizScreen.putExtra("user_id", userId);
                                                        quizScreen.putExtra("participant_id", participantId);
                                                        quizScreen.putExtra("participant_name", participantName);
                                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        quizScreen.putExtra("session_id", 0);
                                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        quizScreen.putExtra("pre_reading", 0);
                                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        quizScreen.putExtra("score_enable", 0);
                                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        quizScreen.putExtra("course_name", course_name);
                                                        quizScreen.putExtra("course_description", course_description);
                                                        quizScreen.putExtra("author_name", author_name);
                                                        quizScreen.putExtra("number_of_session", number_of_session);
                                                        quizScreen.putExtra("status", status);
                                                        quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(quizScreen);
                                                    }
                                                }
                                            } else {
                                                // show the hint only once per click
                                                if (lock_status != 1) {
                                                    Toast.makeText(getApplicationContext(), "Kindly complete the previous session", Toast.LENGTH_SHORT).show();
                                                    lock_status = 1;
                                                }
                                                String check_list_value = " Pro::- SessionSubjectsListActivity if else check_list: " + checkList;
                                                String new_check_list_value = " Pro::- SessionSubjectsListActivity if else new_check_list: " + newCheckList;
                                            }

                                        } else {
                                            // For position 0 the subject opens only when the
                                            // stored value is also 0, which includes the case
                                            // where nothing is stored. Any other stored value
                                            // ignores the tap silently.
                                            int session_position = sessionPreferences.getInt(sessionPositionKey, 0);
                                            String sessionPosition = " Pro::- CourseSessionPropertyListActivity if else position : " + position;
                                            String sessionPositionSP = " Pro::- CourseSessionPropertyListActivity if else session_position : " + session_position;
                                            if (position == session_position) {
                                                if (sessionSubjects.get(position).getSubject_lock_enable() == 1) {
                                                    showPasswordDialog(sessionSubjects.get(position).getSub_pass_text(), sessionSubjects.get(position).getSubject_id(), sessionSubjects.get(position).getSubject_name(), sessionSubjects.get(position).getQuiz_time(), sessionSubjects.get(position).getMax_attempts(), sessionSubjects.get(position).getNext_screen_id());
                                                } else if (sessionSubjects.get(position).getNext_screen_id() == 5) {
                                                    if (!previousScreenId.equals("offline6")) {
                                                        Intent contentListScreen = new Intent(SessionSubjectsListActivity.this, ContentsListActivity.class);
                                                        contentListScreen.putExtra("user_id", sessionSubjects.get(position).getUser_id());
                                                        contentListScreen.putExtra("dmode", sessionSubjects.get(position).getDmode_id());
                                                        contentListScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        contentListScreen.putExtra("session_id", sessionId);
                                                        contentListScreen.putExtra("session_name", session_name);
                                                        contentListScreen.putExtra("session_pro_id", sessionProId);
                                                        contentListScreen.putExtra("session_pro_name", sessionProName);
                                                        contentListScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        contentListScreen.putExtra("pre_reading", 0);
                                                        contentListScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        contentListScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        contentListScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        contentListScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        contentListScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        contentListScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        contentListScreen.putExtra("score_enable", 0);
                                                        contentListScreen.putExtra("current_screen_id", currentScreenId);
                                                        contentListScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        contentListScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        contentListScreen.putExtra("course_name", course_name);
                                                        contentListScreen.putExtra("course_description", course_description);
                                                        contentListScreen.putExtra("author_name", author_name);
                                                        contentListScreen.putExtra("number_of_session", number_of_session);
                                                        contentListScreen.putExtra("status", status);
                                                        contentListScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(contentListScreen);
                                                    } else {
                                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                        quizScreen.putExtra("user_id", userId);
                                                        quizScreen.putExtra("participant_id", participantId);
                                                        quizScreen.putExtra("participant_name", participantName);
                                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        quizScreen.putExtra("session_id", 0);
                                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        quizScreen.putExtra("pre_reading", 0);
                                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        quizScreen.putExtra("score_enable", 0);
                                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        quizScreen.putExtra("course_name", course_name);
                                                        quizScreen.putExtra("course_description", course_description);
                                                        quizScreen.putExtra("author_name", author_name);
                                                        quizScreen.putExtra("number_of_session", number_of_session);
                                                        quizScreen.putExtra("status", status);
                                                        quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(quizScreen);
                                                    }
                                                } else if (sessionSubjects.get(position).getNext_screen_id() == 7) {
                                                    if (!previousScreenId.equals("offline6")) {
                                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                        quizScreen.putExtra("user_id", userId);
                                                        quizScreen.putExtra("participant_id", participantId);
                                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        quizScreen.putExtra("session_id", 0);
                                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        quizScreen.putExtra("participant_name", participantName);
                                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        quizScreen.putExtra("pre_reading", 0);
                                                        quizScreen.putExtra("score_enable", 0);
                                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(quizScreen);
                                                        finish();
                                                    } else {
                                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                                        quizScreen.putExtra("user_id", userId);
                                                        quizScreen.putExtra("participant_id", participantId);
                                                        quizScreen.putExtra("participant_name", participantName);
                                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                                        quizScreen.putExtra("session_id", 0);
                                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                                        quizScreen.putExtra("pre_reading", 0);
                                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                                        quizScreen.putExtra("score_enable", 0);
                                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                                        quizScreen.putExtra("course_name", course_name);
                                                        quizScreen.putExtra("course_description", course_description);
                                                        quizScreen.putExtra("author_name", author_name);
                                                        quizScreen.putExtra("number_of_session", number_of_session);
                                                        quizScreen.putExtra("status", status);
                                                        quizScreen.putExtra("cutoff_score_chk_ad", cutoff_score_chk);
                                                        startActivity(quizScreen);
                                                    }
                                                }
                                            }

                                        }
                                    } else {
                                        // Reached only for a negative attempt count. The toast
                                        // appears once, because the break check below ends the
                                        // loop.
                                        Toast.makeText(getApplicationContext(), "Kindly complete the previous session!", Toast.LENGTH_SHORT).show();
                                    }
                                    // The loop continues only when attempt_ans is 0, the score
                                    // meets the cutoff and lock has not reached the sequence
                                    // order. Otherwise one pass is all. Example: attempt_ans 2
                                    // gives a single pass, whatever the position.
                                    if (attempt_ans != 0 || marks_gain < cutoff_score_chk || subject_seq_order_enable_chk == lock) {
                                        break;
                                    }
                                }
                            } else {
                                // Ungated path: no attempt, score or position check. The cutoff
                                // sent onward is read from the row here instead of the copy taken
                                // in the gated path, and both hold the same row value.
                                String sub_Max_Attempt = " Pro::- SessionSubjectsListActivity  if else Max attempt!: " + sessionSubjects.get(position).getMax_attempts();
                                if (sessionSubjects.get(position).getSubject_lock_enable() == 1) {
                                    showPasswordDialog(sessionSubjects.get(position).getSub_pass_text(), sessionSubjects.get(position).getSubject_id(), sessionSubjects.get(position).getSubject_name(), sessionSubjects.get(position).getQuiz_time(), sessionSubjects.get(position).getMax_attempts(), sessionSubjects.get(position).getNext_screen_id());
                                } else if (sessionSubjects.get(position).getNext_screen_id() == 5) {
                                    // System.out output goes to the standard output stream, which
                                    // Android routes to logcat.
                                    System.out.println(" Pro::- SessionSubjectsListActivity  if else Move to Session Property!: ");

                                    if (!previousScreenId.equals("offline6")) {
                                        // Same extras as the gated contents intents, without
                                        // close_flag. It is started without finish(), so back
                                        // returns to this list.
                                        Intent contentListScreen = new Intent(SessionSubjectsListActivity.this, ContentsListActivity.class);
                                        contentListScreen.putExtra("user_id", sessionSubjects.get(position).getUser_id());
                                        contentListScreen.putExtra("dmode", sessionSubjects.get(position).getDmode_id());
                                        contentListScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                        contentListScreen.putExtra("session_id", sessionId);
                                        contentListScreen.putExtra("session_name", session_name);
                                        contentListScreen.putExtra("session_pro_id", sessionProId);
                                        contentListScreen.putExtra("session_pro_name", sessionProName);
                                        contentListScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                        contentListScreen.putExtra("pre_reading", 0);
                                        contentListScreen.putExtra("schedule_course_id", scheduleCourseId);
                                        contentListScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                        contentListScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                        contentListScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                        contentListScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                        contentListScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                        contentListScreen.putExtra("score_enable", 0);
                                        contentListScreen.putExtra("current_screen_id", currentScreenId);
                                        contentListScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                        contentListScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                        contentListScreen.putExtra("course_name", course_name);
                                        contentListScreen.putExtra("course_description", course_description);
                                        contentListScreen.putExtra("author_name", author_name);
                                        contentListScreen.putExtra("number_of_session", number_of_session);
                                        contentListScreen.putExtra("status", status);
                                        contentListScreen.putExtra("cutoff_score_chk_ad", sessionSubjects.get(position).getSub_cutoff_score());
                                        startActivity(contentListScreen);
                                    } else {
                                        // Origin "offline6" with next screen 5: opens Quiz with
                                        // session_id 0 and keeps this list on the back stack.
                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                        quizScreen.putExtra("user_id", userId);
                                        quizScreen.putExtra("participant_id", participantId);
                                        quizScreen.putExtra("participant_name", participantName);
                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                        quizScreen.putExtra("session_id", 0);
                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                        quizScreen.putExtra("pre_reading", 0);
                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                        quizScreen.putExtra("score_enable", 0);
                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                        quizScreen.putExtra("course_name", course_name);
                                        quizScreen.putExtra("course_description", course_description);
                                        quizScreen.putExtra("author_name", author_name);
                                        quizScreen.putExtra("number_of_session", number_of_session);
                                        quizScreen.putExtra("status", status);
                                        quizScreen.putExtra("cutoff_score_chk_ad", sessionSubjects.get(position).getSub_cutoff_score());
                                        startActivity(quizScreen);
                                    }
                                } else if (sessionSubjects.get(position).getNext_screen_id() == 7) {

                                    if (!previousScreenId.equals("offline6")) {
                                        // For next screen 7 outside "offline6", the quiz replaces
                                        // this list through finish(). The "offline6" quiz below
                                        // leaves it open.
                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                        quizScreen.putExtra("user_id", userId);
                                        quizScreen.putExtra("participant_id", participantId);
                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                        quizScreen.putExtra("session_id", 0);
                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                        quizScreen.putExtra("participant_name", participantName);
                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                        quizScreen.putExtra("pre_reading", 0);
                                        quizScreen.putExtra("score_enable", 0);
                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                        quizScreen.putExtra("cutoff_score_chk_ad", sessionSubjects.get(position).getSub_cutoff_score());
                                        startActivity(quizScreen);
                                        finish();
                                    } else {
                                        Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                        quizScreen.putExtra("user_id", userId);
                                        quizScreen.putExtra("participant_id", participantId);
                                        quizScreen.putExtra("participant_name", participantName);
                                        quizScreen.putExtra("dmode_id", sessionSubjects.get(position).getDmode_id());
                                        quizScreen.putExtra("course_id", sessionSubjects.get(position).getCourse_id());
                                        quizScreen.putExtra("session_id", 0);
                                        quizScreen.putExtra("session_pro_id", sessionProId);
                                        quizScreen.putExtra("session_pro_name", sessionProName);
                                        quizScreen.putExtra("subject_id", sessionSubjects.get(position).getSubject_id());
                                        quizScreen.putExtra("pre_reading", 0);
                                        quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                        quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                        quizScreen.putExtra("subject_name", sessionSubjects.get(position).getSubject_name());
                                        quizScreen.putExtra("quiz_time", sessionSubjects.get(position).getQuiz_time());
                                        quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                        quizScreen.putExtra("max_attempt", sessionSubjects.get(position).getMax_attempts());
                                        quizScreen.putExtra("score_enable", 0);
                                        quizScreen.putExtra("current_screen_id", currentScreenId);
                                        quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                        quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                        quizScreen.putExtra("course_name", course_name);
                                        quizScreen.putExtra("course_description", course_description);
                                        quizScreen.putExtra("author_name", author_name);
                                        quizScreen.putExtra("number_of_session", number_of_session);
                                        quizScreen.putExtra("status", status);
                                        quizScreen.putExtra("cutoff_score_chk_ad", sessionSubjects.get(position).getSub_cutoff_score());
                                        startActivity(quizScreen);
                                    }
                                }
                            }

                        }

                    });
            // A fresh vertical LinearLayoutManager with reverseLayout false, so the first row from
            // the query sits at the top.
            sessionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            sessionRecyclerView.setAdapter(sessionSubjectsAdapter);

            if (data.size() > 0) {
                // Attached only once the list has rows. afterTextChanged does the work; the other
                // two callbacks are empty.
                searchEditText.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        // fetch the edittext input
                        String searchString = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                        // pass a filteredText to RecyclerView Adapter Class
                        sessionSubjectsAdapter.filter(searchString);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        }
    }


    /**
     * The title follows the origin: schedule title from "1", session name from "2", property name
     * from "3", participant name otherwise.
     */
    @Override
    public void menu_title() {
        // Compares against the last id of the incoming chain as trimmed in onCreate, so an origin
        // such as "offline6" falls through to the participant name.
        if (previousScreenId.equals("1")) {
            getSupportActionBar().setTitle(scheduleCourseTitle);
        } else if (previousScreenId.equals("2")) {
            getSupportActionBar().setTitle(session_name);
        } else if (previousScreenId.equals("3")) {
            getSupportActionBar().setTitle(sessionProName);
        } else {
            getSupportActionBar().setTitle(participantName);
        }


    }

    /**
     * Wires the bottom toolbar: the save item shows a toast, the back item opens MainActivity, and
     * the news item opens Notify. Because the news item gets a custom action view with a count
     * badge, that view needs its own click listener. The badge text comes from notificationCount,
     * which onCreate reads.
     */
    private void initToolbars() {

        Toolbar toolbar2 = (Toolbar) findViewById(R.id.toolbar_bottom);
        toolbar2.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_save) {
                    Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                } else if (itemId == R.id.action_back) {
                    // Opens MainActivity with no extras and without finish(), so this list stays
                    // on the back stack.
                    startActivity(new Intent(SessionSubjectsListActivity.this, MainActivity.class));
                } else if (itemId == R.id.action_news) {
                    Intent changeIntent = new Intent(SessionSubjectsListActivity.this, Notify.class);
                    startActivity(changeIntent);
                }

                // Returning true for every id marks every menu click as handled, including ids
                // that match no branch.
                return true;
            }
        });
        toolbar2.inflateMenu(R.menu.main);
        MenuItem menuItem = toolbar2.getMenu().findItem(R.id.action_news);
        // An item with a custom action view does not trigger onMenuItemClick when its view is
        // tapped, so the click listener on the view below opens Notify for that item.
        MenuItemCompat.setActionView(menuItem, R.layout.counter_menuitem_layout);
        View view = MenuItemCompat.getActionView(menuItem);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent changeIntent = new Intent(SessionSubjectsListActivity.this, Notify.class);
                startActivity(changeIntent);
            }
        });

        String NotifyCountShow = "123c " + notificationCount;
        TextView msgBadge = (TextView) view.findViewById(R.id.count);
        // A null count leaves the badge as the layout defines it. "0" hides the badge; any other
        // string becomes its text.
        if (notificationCount != null) {
            if (notificationCount.equals("0")) {
                msgBadge.setVisibility(View.GONE);
            } else {
                msgBadge.setText(notificationCount);
            }
            // Counts above 9 shrink the badge text to 10sp so two or more digits fit. A
            // non-numeric string would make Integer.parseInt throw NumberFormatException here.
            if (Integer.parseInt(notificationCount) > 9) {

                msgBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }
    }

    /**
     * Maps a short code to a screen. Five codes open ScheduledCoursesActivity with a fixed "dmode"
     * string, "AL" and "OC" show an "under construction" toast, and "AE" opens Ask_expert_view
     * with a fixed "user_id" string. Unknown codes do nothing, and a null code throws
     * NullPointerException at the first equals.
     */
    public void nextActivity(String dmodeName) {
        if (dmodeName.equals("CRT")) {
            Intent sessionList = new Intent(this, ScheduledCoursesActivity.class);
            sessionList.putExtra("dmode", "2");
            startActivity(sessionList);
        } else if (dmodeName.equals("VCRT")) {
            Intent sessionList = new Intent(this, ScheduledCoursesActivity.class);
            sessionList.putExtra("dmode", "8");
            startActivity(sessionList);
        } else if (dmodeName.equals("INGT")) {
            Intent sessionList = new Intent(this, ScheduledCoursesActivity.class);
            sessionList.putExtra("dmode", "5");
            startActivity(sessionList);
        } else if (dmodeName.equals("ADPL")) {
            Intent sessionList = new Intent(this, ScheduledCoursesActivity.class);
            sessionList.putExtra("dmode", "11");
            startActivity(sessionList);
        } else if (dmodeName.equals("OJT")) {
            Intent sessionList = new Intent(this, ScheduledCoursesActivity.class);
            sessionList.putExtra("dmode", "3");
            startActivity(sessionList);

        } else if (dmodeName.equals("AL")) {
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
        } else if (dmodeName.equals("OC")) {
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();

        } else if (dmodeName.equals("AE")) {
            Intent changeIntent = new Intent(SessionSubjectsListActivity.this, Ask_expert_view.class);
            changeIntent.putExtra("user_id", "2");
            startActivity(changeIntent);

        }

    }

    /**
     * Hands the screen ids, course ids, session data and course details to BackPressed, with fixed
     * "1" strings filling the remaining positions, then closes this list. The order of the
     * arguments must match BackPressed.backPressed's parameter list.
     */
    @Override
    public void onBackPressed() {

        backPressedHandler.backPressed(backPressScreenId, dmode, previousScreenId, prePreviousScreenIds, String.valueOf(scheduleCourseId), scheduleCourseTitle, String.valueOf(courseId), String.valueOf(preReading), String.valueOf(prevEnableNextScreenSequence), "1", String.valueOf(sessionId), session_name, "1", "1", "1",
                "1", "1", "1", "1", "1", "1", "1", "1", course_name, course_description, author_name, number_of_session, status);

        // finish() removes this list once the handler has run, so it is not left on the back
        // stack.
        finish();

    }

    /**
     * Reads everything from the launching intent, rebuilds the screen-id chain, fetches the
     * notification count and only then calls init. init's query and filter depend on the extras
     * and on previousScreenId. getExtras() must not be null, and "current_screen_id" must be
     * present, because the equals call below needs a non-null previousScreenId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in contentFrame before init looks up the list, search box and empty
        // text by id.
        getLayoutInflater().inflate(R.layout.activity_session_list, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);
        context = this;
        notifySql = new Notify_sql(SessionSubjectsListActivity.this);
        backPressedHandler = new BackPressed(context);
        quizDb = new Quiz_Sqlfile(SessionSubjectsListActivity.this);
        final Intent intent = getIntent();

        // Kept in a field because the click listener reads the stored position from it at tap
        // time.
        sessionPreferences = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        userId = intent.getExtras().getInt("user_id");
        dmode = intent.getExtras().getInt("dmode");
        courseId = intent.getExtras().getInt("course_id");
        preReading = intent.getExtras().getInt("pre_reading");
        scheduleCourseId = intent.getExtras().getInt("schedule_course_id");
        scheduleCourseTitle = intent.getExtras().getString("schedule_course_title");
        enableNextScreenSequence = intent.getExtras().getInt("enable_nextscreen_sequence");
        prevEnableNextScreenSequence = intent.getExtras().getInt("prev_enable_nextscreen_sequence");
        participantId = intent.getExtras().getInt("participant_id");
        participantName = intent.getExtras().getString("participant_name");
        sessionId = intent.getExtras().getInt("session_id");
        session_name = intent.getExtras().getString("session_name");
        sessionProId = intent.getExtras().getInt("session_pro_id");
        sessionProName = intent.getExtras().getString("session_pro_name");
        course_name = intent.getExtras().getString("course_name");
        course_description = intent.getExtras().getString("course_description");
        author_name = intent.getExtras().getString("author_name");
        number_of_session = intent.getExtras().getString("number_of_session");
        status = intent.getExtras().getString("status");

        // Records "Subject" under "page_name" through the shared SharedPref helper each time this
        // screen is created.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Subject");

        String intentValue = "dmode" + userId + "--" + dmode + "--";

        previousScreenId = intent.getExtras().getString("current_screen_id");
        // Appends this screen's "4" to the incoming chain before the chain is split, so the full
        // path is kept for the next screens. Example: "1,2,3" becomes "1,2,3,4".
        currentScreenId = previousScreenId + "," + currentScreenId;
        String session_pro_data = "Pro::- ContentListActivity previous_screen_id: ** " + previousScreenId + " and current_screen_id:" + currentScreenId;
        // An incoming "1" needs no split and leaves prePreviousScreenIds empty. Any other chain is
        // split on commas.
        if (!previousScreenId.equals("1")) {
            // the last id is the previous screen, the ones before it are kept as the chain of earlier screens
            String[] splitted = previousScreenId.split(",");
            previousScreenId = "";
            prePreviousScreenIds = "";
            int length = splitted.length;
            // Trace for "1,2,3": i=0 and i=1 build "1,2,", then i=2 drops the trailing comma,
            // giving prePreviousScreenIds "1,2" and previousScreenId "3". A single id such as
            // "offline6" leaves prePreviousScreenIds "" and previousScreenId "offline6".
            for (int i = 0; i <= length - 1; i++) {
                if (i < length - 1) {

                    splitted[i] = splitted[i] + ",";
                    prePreviousScreenIds = prePreviousScreenIds + splitted[i];
                } else if (i == length - 1) {
                    prePreviousScreenIds = length > 1 ? prePreviousScreenIds.substring(0, prePreviousScreenIds.length() - 1) : "";
                    previousScreenId = splitted[i];
                }
            }
            String split = "Pro::- session subject splitted previous_screen_id:" + previousScreenId + " and  pre_previous_screen_id:" + prePreviousScreenIds + " and current_screen_id:" + currentScreenId;
        }
        String split1 = "Pro::- session subject splitted previous_screen_id:" + previousScreenId + " and  pre_previous_screen_id:" + prePreviousScreenIds + " and current_screen_id:" + currentScreenId;
        String message2 = " Pro::- SessionSubjectsListActivity intent splitted " +
                "\ndmode:" + dmode +
                "\nschedule_course_id:" + scheduleCourseId +
                " \ncourse_id:" + courseId +
                "\npre_reading:" + preReading +
                "\nparticipant_id:" + participantId +
                "\nuser_id:" + userId +
                " \nschedule_course_title:" + scheduleCourseTitle +
                "\npre_previous_screen_id:" + prePreviousScreenIds +
                " \ncurrent_screen_id:" + currentScreenId +
                "\nprevious_screen_id:" + previousScreenId +
                "\ncourse_name:" + course_name +
                ",\ncourse_description:" + course_description +
                ",\nauthor_name:" + author_name +
                ",\nnumber_of_session:" + number_of_session +
                ",\nstatus:" + status;


        // Read once here, so the badge filled by initToolbars shows the count from the time this
        // screen was created.
        notificationCount = notifySql.getCount();
        // Runs after the chain is split, so getSSdata's choice of query and its property filter
        // see the trimmed previousScreenId.
        init();
        // Configured as a non-cancellable spinner with a "Loading..." message.
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

    }

    /**
     * Returns the cutoff of the first row whose subject id matches, or 0 when no row matches.
     * Example: rows with ids 4 and 9 and cutoffs 40 and 60 give 60 for id 9 and 0 for id 7. It
     * searches the current sessionSubjects, so it reflects the last getSSdata call.
     */
    private int cutoffForSubject(int subject_id) {
        for (SessionSubjects subject : sessionSubjects) {
            if (subject.getSubject_id() == subject_id) {
                return subject.getSub_cutoff_score();
            }
        }
        return 0;
    }

    /**
     * Shows a full-width custom dialog asking for the subject password. A correct entry opens the
     * subject and closes this list, a blank or wrong entry marks the field with an error and keeps
     * the dialog open, and the cancel icon closes it. Extras come from the activity's own fields
     * instead of the row, and the cutoff is looked up by subject id.
     */
    void showPasswordDialog(String password, int subject_id, String subject_name, int quiz_time, int max_attempt, int next_screen_id) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.password_validate);

        // Despite its variable name this is the layout's submit button, and its listener performs
        // the whole check.
        Button cancelButton = (Button) dialog.findViewById(R.id.submit);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText passwordEdit = (EditText) dialog.findViewById(R.id.password);
                String value = passwordEdit.getText().toString();
                // A blank field is rejected before any comparison, so the stored password is
                // compared only with non-empty input.
                if (!value.equals("")) {

                    // password.equals is called on the stored text, so a locked row must carry
                    // non-null password text or this throws NullPointerException.
                    if (password.equals(value)) {

                        if (next_screen_id == 5) {

                            if (!previousScreenId.equals("offline6")) {

                                Intent contentListScreen = new Intent(SessionSubjectsListActivity.this, ContentsListActivity.class);
                                // userId, dmode and courseId come from the intent extras, unlike
                                // the tap paths, which read user and course ids from the row.
                                contentListScreen.putExtra("user_id", userId);
                                contentListScreen.putExtra("dmode", dmode);
                                contentListScreen.putExtra("course_id", courseId);
                                contentListScreen.putExtra("session_id", sessionId);
                                contentListScreen.putExtra("session_name", session_name);
                                contentListScreen.putExtra("session_pro_id", sessionProId);
                                contentListScreen.putExtra("session_pro_name", sessionProName);
                                contentListScreen.putExtra("subject_id", subject_id);
                                contentListScreen.putExtra("subject_name", subject_name);
                                contentListScreen.putExtra("pre_reading", 0);
                                contentListScreen.putExtra("schedule_course_id", scheduleCourseId);
                                contentListScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                contentListScreen.putExtra("quiz_time", quiz_time);
                                contentListScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                contentListScreen.putExtra("max_attempt", max_attempt);
                                contentListScreen.putExtra("score_enable", 0);
                                contentListScreen.putExtra("current_screen_id", currentScreenId);
                                contentListScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                contentListScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                contentListScreen.putExtra("course_name", course_name);
                                contentListScreen.putExtra("course_description", course_description);
                                contentListScreen.putExtra("author_name", author_name);
                                contentListScreen.putExtra("number_of_session", number_of_session);
                                contentListScreen.putExtra("status", status);
                                // The cutoff is read from the row of the chosen subject.
                                contentListScreen.putExtra("cutoff_score_chk_ad", cutoffForSubject(subject_id));
                                startActivity(contentListScreen);

                            } else {

                                // Origin "offline6" with next screen 5 opens Quiz with session_id
                                // 0 and the full course details.
                                Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                                quizScreen.putExtra("user_id", userId);
                                quizScreen.putExtra("participant_id", participantId);
                                quizScreen.putExtra("participant_name", participantName);
                                quizScreen.putExtra("dmode_id", dmode);
                                quizScreen.putExtra("course_id", courseId);
                                quizScreen.putExtra("session_id", 0);
                                quizScreen.putExtra("session_pro_id", sessionProId);
                                quizScreen.putExtra("session_pro_name", sessionProName);
                                quizScreen.putExtra("subject_id", subject_id);
                                quizScreen.putExtra("subject_name", subject_name);
                                quizScreen.putExtra("pre_reading", 0);
                                quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                                quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                                quizScreen.putExtra("quiz_time", quiz_time);
                                quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                                quizScreen.putExtra("max_attempt", max_attempt);
                                quizScreen.putExtra("score_enable", 0);
                                quizScreen.putExtra("current_screen_id", currentScreenId);
                                quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                                quizScreen.putExtra("course_name", course_name);
                                quizScreen.putExtra("course_description", course_description);
                                quizScreen.putExtra("author_name", author_name);
                                quizScreen.putExtra("number_of_session", number_of_session);
                                quizScreen.putExtra("status", status);
                                quizScreen.putExtra("cutoff_score_chk_ad", cutoffForSubject(subject_id));
                                startActivity(quizScreen);

                            }


                        } else if (next_screen_id == 7) {
                            // Next screen 7 opens Quiz here without checking for "offline6", and
                            // this intent omits the course name, description, author, session
                            // count and status.
                            Intent quizScreen = new Intent(SessionSubjectsListActivity.this, Quiz.class);
                            quizScreen.putExtra("user_id", userId);
                            quizScreen.putExtra("participant_id", participantId);
                            quizScreen.putExtra("dmode_id", dmode);
                            quizScreen.putExtra("schedule_course_id", scheduleCourseId);
                            quizScreen.putExtra("schedule_course_title", scheduleCourseTitle);
                            quizScreen.putExtra("course_id", courseId);
                            quizScreen.putExtra("session_id", 0);
                            quizScreen.putExtra("session_pro_id", sessionProId);
                            quizScreen.putExtra("session_pro_name", sessionProName);
                            quizScreen.putExtra("subject_id", subject_id);
                            quizScreen.putExtra("subject_name", subject_name);
                            quizScreen.putExtra("participant_name", participantName);
                            quizScreen.putExtra("quiz_time", quiz_time);
                            quizScreen.putExtra("course_end_time", "9999-99-99 99:99:99");
                            quizScreen.putExtra("max_attempt", max_attempt);
                            quizScreen.putExtra("pre_reading", 0);
                            quizScreen.putExtra("score_enable", 0);
                            quizScreen.putExtra("current_screen_id", currentScreenId);
                            quizScreen.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                            quizScreen.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
                            quizScreen.putExtra("cutoff_score_chk_ad", cutoffForSubject(subject_id));
                            startActivity(quizScreen);
                            finish();
                        }
                        // Runs after the branch above, so a correct password closes this list. For
                        // next screen 7 finish() has already been called once.
                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(), "Password Wrong", Toast.LENGTH_LONG).show();
                        // A wrong entry clears the field and sets an error on it, leaving the
                        // dialog open for another try.
                        passwordEdit.setError("Password Wrong");
                        passwordEdit.setText("");
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Password Can not be blank", Toast.LENGTH_LONG).show();
                    // The error stays on the field until the user types, and the dialog remains
                    // open.
                    passwordEdit.setError("Password Can not be blank");
                }
            }
        });

        // Closing the dialog here starts no screen and leaves this list as it was.
        ImageView cancel_dialog = (ImageView) dialog.findViewById(R.id.cancel);
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the current attributes first keeps the window's other settings when only width
        // and height are changed.
        lp.copyFrom(window.getAttributes());
//This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height wraps the content, so the dialog grows only as tall as the password layout needs.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }
}

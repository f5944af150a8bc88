/*
 * Lists the properties of a session, decides whether a tapped property may open, and launches its
 * next screen with the flow's extras. onCreate reads the extras and extends the screen-id trail,
 * then init loads the rows through getPropertyData and wires up the adapter and the search box. A
 * tap goes from the click listener to onPropertyClick, then to showPasswordDialog or straight to
 * openProperty. The properties field holds the database rows these handlers index, while data
 * holds the list models the adapter shows. onBackPressed hands the saved extras to BackPressed so
 * the previous screen can be built again.
 */
package com.rsa.digitalguru.sessionPropertyList;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.BackPressed;
import com.rsa.digitalguru.ContentsListActivity;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.Offline.Content.Offline_Content;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen "3" of the learner course flow: the properties of one session (or, with session_id 0,
 * of every session of the course) read from course_session_properties. A tap, gated by the
 * sequence rules when enable_nextscreen_sequence is 1 and by the property password when it is
 * locked, opens the subject list (4), the content list (5) or the quiz (7). Opened from an
 * offline screen, content opens in Offline_Content.
 */
public class CourseSessionPropertyListActivity extends DrawerActivity {

    Context context;
    EditText searchEditText;
    RecyclerView recyclerView;
    TextView emptyView;
    SessionPropertyAdapter propertyAdapter;
    CourseSessionProperties_Sqlfile propertyDb;
    Quiz_Sqlfile quizDb;
    BackPressed backPressed;
    private SharedPreferences sessionPreferences;
    /**
     * Key of the saved position in the loginData preferences, which onPropertyClick compares a
     * tapped row's index against.
     */
    String positionKey = "";

    /**
     * Replaced by getPropertyData; onPropertyClick indexes it, so clicks rely on it holding the
     * rows loaded in init.
     */
    ArrayList<CourseSessionProperties> properties = new ArrayList<>();
    private List<CourseSessionPropertiesModel> data;

    /**
     * getInt yields 0 for a missing key, so an intent without session_id behaves as the
     * all-sessions case.
     */
    int userId, dmodeId, courseId, sessionId, preReading, scheduleCourseId, enableNextScreenSequence, prevEnableNextScreenSequence;
    String scheduleCourseTitle, sessionName, courseName, courseDescription, authorName, numberOfSession, status;
    /** Incoming trail plus this screen's id "3", passed on to the next screen. */
    String currentScreenId = "3";
    /** Last id of the incoming trail, and the ids before it, for the back handler. */
    String previousScreenId = "", prePreviousScreenIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_session_list, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);
        context = this;
        backPressed = new BackPressed(context);
        quizDb = new Quiz_Sqlfile(context);
        propertyDb = new CourseSessionProperties_Sqlfile(getApplicationContext());
        sessionPreferences = getSharedPreferences("loginData", Context.MODE_PRIVATE);

        Bundle extras = getIntent().getExtras();
        userId = extras.getInt("user_id");
        dmodeId = extras.getInt("dmode");
        courseId = extras.getInt("course_id");
        sessionId = extras.getInt("session_id");
        sessionName = extras.getString("session_name");
        preReading = extras.getInt("pre_reading");
        scheduleCourseId = extras.getInt("schedule_course_id");
        scheduleCourseTitle = extras.getString("schedule_course_title");
        enableNextScreenSequence = extras.getInt("enable_nextscreen_sequence");
        prevEnableNextScreenSequence = extras.getInt("prev_enable_nextscreen_sequence");
        // Offline_Content sends the course name as "cname", the other offline screens as "course_name".
        courseName = extras.getString("course_name", extras.getString("cname"));
        courseDescription = extras.getString("course_description");
        authorName = extras.getString("author_name");
        numberOfSession = extras.getString("number_of_session");
        status = extras.getString("status");
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Session Property");

        // "1,2" becomes the trail "1,2,3"; the previous screen is "2" and the ids before it "1".
        String trail = extras.getString("current_screen_id", "1");
        currentScreenId = trail + "," + currentScreenId;
        // With the default trail "1" the new trail is "1,3", previousScreenId is "1" and, since
        // there is no comma, prePreviousScreenIds is empty.
        int cut = trail.lastIndexOf(",");
        previousScreenId = trail.substring(cut + 1);
        prePreviousScreenIds = cut < 0 ? "" : trail.substring(0, cut);

        init();
        initBottomBar();
    }

    @Override
    public void menu_title() {
        // Falls back to the scheduled course title when the session name is null or empty.
        String title = sessionName != null && sessionName.length() > 0 ? sessionName : scheduleCourseTitle;
        getSupportActionBar().setTitle(title);
    }

    private void init() {
        RelativeLayout searchLayout = (RelativeLayout) findViewById(R.id.rel_my_search);
        searchEditText = (EditText) findViewById(R.id.search_list_view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerSession);
        emptyView = (TextView) findViewById(R.id.text);
        // Only dmode 17 shows the search box, although the text watcher is attached in every mode.
        if (dmodeId == 17)
            searchLayout.setVisibility(View.VISIBLE);

        data = getPropertyData();
        // Returning here leaves propertyAdapter null and also skips attaching the text watcher
        // below, so filter() is never called on a null adapter.
        if (data.size() == 0)
            return;

        // One sequence flag per row: the flag this screen was opened with.
        int[] seqEnableFlags = new int[data.size()];
        // Every row gets the same flag, so sequencing is on or off for the whole list.
        for (int i = 0; i < seqEnableFlags.length; i++)
            seqEnableFlags[i] = enableNextScreenSequence;

        propertyAdapter = new SessionPropertyAdapter(context, data, seqEnableFlags, new RecyclerViewClickListener() {
            @Override
            public void onRecycleViewClick(View v, int position) {
                // After a search the visible rows differ from the table order, so look the row up by id.
                if (position < 0 || position >= data.size())
                    return;
                CourseSessionPropertiesModel row = data.get(position);
                // Both ids must match because with session_id 0 the rows span several sessions; if
                // no row matches, the tap does nothing.
                for (int i = 0; i < properties.size(); i++) {
                    if (properties.get(i).getProperty_id() == row.getProperty_id()
                            && properties.get(i).getSession_id() == row.getSession_id()) {
                        onPropertyClick(i);
                        break;
                    }
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(propertyAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                propertyAdapter.filter(s.toString().toLowerCase(Locale.getDefault()));
            }
        });
    }

    /**
     * Loads the property rows (session_id 0 = every session of the course) into properties and
     * maps them to list models; shows the empty text when there are none.
     */
    private List<CourseSessionPropertiesModel> getPropertyData() {
        List<CourseSessionPropertiesModel> models = new ArrayList<>();
        // The list models are built from this same result, so properties and the unfiltered models
        // start in the same order.
        properties = propertyDb.getCourseSessionPropertiesList(userId, dmodeId, scheduleCourseId, courseId, sessionId);
        for (CourseSessionProperties p : properties) {
            CourseSessionPropertiesModel model = new CourseSessionPropertiesModel(R.drawable.study, p.getUser_id(), p.getDmode_id(),
                    p.getSchedule_course_id(), p.getCourse_id(), p.getSession_id(), p.getProperty_id(),
                    p.getProperty_name(), p.getProperty_lock_enable(), p.getProperty_seq_order(),
                    p.getProperty_cutoff_score());
            // The adapter clears a failed property's answers for a retry only while attempts remain
            model.setMax_attempts(p.getMax_attempts());
            models.add(model);
        }
        // With no rows, the list is hidden and the empty text is shown; INVISIBLE keeps the list's
        // space in the layout.
        recyclerView.setVisibility(properties.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        emptyView.setVisibility(properties.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        return models;
    }

    /**
     * With sequencing on: a property whose questions are all answered opens (its answers are
     * cleared first when it was failed and an attempt is left, so it can be retried); one still waiting for answers opens
     * only when it is the first row or the one the adapter unlocked.
     */
    private void onPropertyClick(int position) {
        CourseSessionProperties p = properties.get(position);
        // Without sequencing, every property opens, subject only to its password lock.
        if (enableNextScreenSequence == 1) {
            int pending = propertyDb.getAns_new(p.getUser_id(), p.getDmode_id(), p.getSchedule_course_id(),
                    p.getCourse_id(), p.getSession_id(), p.getProperty_id());
            // When every question is answered, the click always goes on to open the property,
            // passed or failed; only the clearing of answers depends on the score.
            if (pending == 0) {
                int gain = propertyDb.getGainScore_new(p.getUser_id(), p.getDmode_id(), p.getSchedule_course_id(),
                        p.getCourse_id(), p.getSession_id(), p.getProperty_id());
                // With a cutoff of 60, a gain of 59 takes this path and a gain of 60 does not.
                if (gain < p.getProperty_cutoff_score()) {
                    String where = "user_id=" + p.getUser_id() + " and dmode_id=" + p.getDmode_id()
                            + " and schedule_course_id=" + p.getSchedule_course_id() + " and course_id=" + p.getCourse_id()
                            + " and session_id=" + p.getSession_id() + " and session_pro_id=" + p.getProperty_id();
                    // Cleared only while an attempt is left, as Quiz allows one; a refused retry keeps the answers
                    if (quizDb.Quiz_Count(where + " and attempt_status!='ANS'") == 0
                            && quizDb.Quiz_Count(where + " and no_of_attempts<" + p.getMax_attempts()) > 0)
                        quizDb.Clear_Answer(where);
                }
            } else if (position != 0 && position != sessionPreferences.getInt(positionKey, 0)) {
                Toast.makeText(getApplicationContext(), "Kindly complete the previous session!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The lock is checked after the sequence gate, so a row that sequencing refuses never asks
        // for its password.
        if (p.getProperty_lock_enable() == 1)
            showPasswordDialog(p);
        else
            openProperty(p);
    }

    /** Opens the next screen of the property: 4 subjects, 5 contents, 7 quiz. */
    private void openProperty(CourseSessionProperties p) {
        // Only the content screen (5) switches to Offline_Content; the subject list and the quiz
        // open the same class online or offline.
        boolean offline = previousScreenId.startsWith("offline");
        Intent intent;
        // Any next_screen_id other than 4, 5 or 7 shows a toast and starts nothing.
        if (p.getNext_screen_id() == 4) {
            intent = new Intent(this, SessionSubjectsListActivity.class);
            intent.putExtra("dmode", dmodeId);
            intent.putExtra("property_id", p.getProperty_id());
            // The subject list gets this property's own flag as its sequence flag and this
            // screen's flag as the previous one, moving the pair one level down; screens 5 and 7
            // get both flags unchanged.
            intent.putExtra("enable_nextscreen_sequence", p.getEnable_nextscreen_sequence());
            intent.putExtra("prev_enable_nextscreen_sequence", enableNextScreenSequence);
        } else if (p.getNext_screen_id() == 5) {
            intent = new Intent(this, offline ? Offline_Content.class : ContentsListActivity.class);
            intent.putExtra("dmode", dmodeId);
            // ContentsListActivity sends both flags back unchanged when it returns here.
            intent.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
            intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
        } else if (p.getNext_screen_id() == 7) {
            intent = new Intent(this, Quiz.class);
            // Quiz reads the mode under dmode_id, while the other screens read dmode.
            intent.putExtra("dmode_id", dmodeId);
            intent.putExtra("participant_id", 0);
            intent.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
            intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);
        } else {
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("user_id", userId);
        intent.putExtra("course_id", courseId);
        // Uses the property's own session rather than this screen's sessionId, which is 0 for the
        // all-sessions list.
        intent.putExtra("session_id", p.getSession_id());
        intent.putExtra("session_name", sessionName);
        intent.putExtra("session_pro_id", p.getProperty_id());
        intent.putExtra("session_pro_name", p.getProperty_name());
        intent.putExtra("subject_id", 0);
        intent.putExtra("pre_reading", preReading);
        intent.putExtra("schedule_course_id", scheduleCourseId);
        intent.putExtra("schedule_course_title", scheduleCourseTitle);
        intent.putExtra("quiz_time", p.getQuiz_time());
        intent.putExtra("course_end_time", "9999-99-99 99:99:99");
        intent.putExtra("max_attempt", p.getMax_attempts());
        intent.putExtra("score_enable", 0);
        intent.putExtra("cutoff_score_chk_ad", p.getProperty_cutoff_score());
        // The extended trail, so the next screen can route back to this one.
        intent.putExtra("current_screen_id", currentScreenId);
        intent.putExtra("course_name", courseName);
        // Sent under both names so a receiver that reads either key finds it, as onCreate here
        // does.
        intent.putExtra("cname", courseName);
        intent.putExtra("course_description", courseDescription);
        intent.putExtra("author_name", authorName);
        intent.putExtra("number_of_session", numberOfSession);
        intent.putExtra("status", status);
        startActivity(intent);
    }

    /** Opens the property only when the typed text equals its property_pass_text. */
    void showPasswordDialog(final CourseSessionProperties p) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.password_validate);

        Button submit = (Button) dialog.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText password = (EditText) dialog.findViewById(R.id.password);
                String txt = password.getText().toString();
                // Empty input is reported before any comparison, and the dialog stays open.
                if (txt.equals("")) {
                    Toast.makeText(getApplicationContext(), "Password Can not be blank", Toast.LENGTH_LONG).show();
                    password.setError("Password Can not be blank");
                } else if (txt.equals(p.getProperty_pass_text())) {
                    dialog.dismiss();
                    openProperty(p);
                } else {
                    Toast.makeText(getApplicationContext(), "Password Wrong", Toast.LENGTH_LONG).show();
                    password.setError("Password Wrong");
                    password.setText("");
                }
            }
        });
        ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Applied after show(): the window's current attributes are copied, then the width is set
        // to the full screen and the height to the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** Home, sync and notification buttons of the bottom bar, and the unread badge. */
    private void initBottomBar() {
        findViewById(R.id.action_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MainActivity.class));
            }
        });
        findViewById(R.id.action_sync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Go to Home Page to Sync", Toast.LENGTH_LONG).show();
            }
        });
        findViewById(R.id.action_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, Notify.class));
            }
        });
        TextView countView = (TextView) findViewById(R.id.count);
        // Read once while the screen is being created, so the badge does not change while the
        // screen stays open.
        String notificationCount = new Notify_sql(context).getCount();
        // The badge is hidden for null or "0"; any other text is shown as it is.
        if (notificationCount == null || notificationCount.equals("0"))
            countView.setVisibility(View.GONE);
        else
            countView.setText(notificationCount);
    }

    /**
     * Back goes to the screen this one was opened from: ScheduledCourses ("1"), the session list
     * ("2") or, through the offline overload, Offline_Course / Offline_Session.
     */
    @Override
    public void onBackPressed() {
        // BackPressed takes ids and flags as strings, so the ints are converted here.
        String sc = String.valueOf(scheduleCourseId), course = String.valueOf(courseId);
        String prevFlag = String.valueOf(prevEnableNextScreenSequence);
        // An offline trail uses the longer overload, which also passes the course name,
        // description, author, session count and status.
        if (previousScreenId.startsWith("offline")) {
            backPressed.backPressed("3", dmodeId, previousScreenId, prePreviousScreenIds, sc, scheduleCourseTitle, course,
                    String.valueOf(preReading), prevFlag, String.valueOf(dmodeId), String.valueOf(sessionId), sessionName,
                    "0", "", "0", "", "", "0", "9999-99-99 99:99:99", "1", "", "0",
                    String.valueOf(enableNextScreenSequence), courseName, courseDescription, authorName, numberOfSession, status);
        } else {
            backPressed.backPressed("3", dmodeId, previousScreenId, prePreviousScreenIds, sc, scheduleCourseTitle, course,
                    String.valueOf(preReading), prevFlag, String.valueOf(dmodeId), String.valueOf(sessionId), sessionName,
                    "0", "", "0", "", "", "0", "9999-99-99 99:99:99", "1", "", "0",
                    String.valueOf(enableNextScreenSequence));
        }
        // Finished after handing over to BackPressed, so this screen leaves the back stack.
        finish();
    }
}

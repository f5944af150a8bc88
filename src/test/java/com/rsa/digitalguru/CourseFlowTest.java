/*
 * Robolectric tests that walk the learner from the synced home into the course lists, then
 * sessions, properties, subjects and contents, and back again. Each test starts from syncedHome,
 * which returns only once the synced rows the later screens read are stored. From there a test
 * clicks a row, takes the Intent that click started, and builds the next screen from that Intent
 * with open or Robolectric.buildActivity. The shared static helpers are chained this way: courses
 * opens a list, row finds a laid-out item by its label, tapped clicks it and returns the start,
 * and downloadedAndOpened adds a download before the tap.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.PreReading.PreReading;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionList.CourseSessionListActivity;
import com.rsa.digitalguru.sessionList.CourseSessions_Sqlfile;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The learner's course flow, from the home after its sync: courses, sessions, properties, subjects, contents, back. */
public class CourseFlowTest extends AppTest {

    /** FileProvider keeps each authority's roots in a static cache, while Robolectric gives every test new folders. */
    @org.junit.Before
    public void forgetFileProviderRoots() throws Exception {
        // The private static field is found by name and cast to a Map. Clearing it makes
        // FileProvider rebuild its roots from the current test's folders the next time it builds a
        // content URI. The ACTION_VIEW intents in eachTypeOpensInItsViewer carry such URIs.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Signs asha in, accepts the home's sync and waits until her course rows are stored. */
    static MainActivity syncedHome() throws Exception {
        // The sync writes its rows in the background, so the handles opened here are polled below
        // and not read once.
        MainActivity home = syncAccepted();
        DBHandler db = new DBHandler(home);
        CourseSessions_Sqlfile sessions = new CourseSessions_Sqlfile(home);
        // One condition covers every table the tests read, so the home is returned only when all
        // are filled. It needs three session rows for course 501, two and six rows from the two
        // thumbnail queries, and at least one subject and one property row for session 601.
        assertTrue(waitFor(() -> sessions.getCourseSessionsList(101, 2, 501, 51).size() == 3
                && db.getThumbnaiImageName(4, 101, 502, 52, 0, 0, 0).size() == 2
                && db.getThumbnaiImageName(2, 101, 501, 51, 601, 0, 801).size() == 6
                && !new com.rsa.digitalguru.sessionSubjectsList.SessionSubjects_Sqlfile(home).getSessionSubjectsList(101, 2, 501, 51, 0).isEmpty()
                && !new com.rsa.digitalguru.sessionPropertyList.CourseSessionProperties_Sqlfile(home).getCourseSessionPropertiesList(101, 2, 501, 51, 601).isEmpty()));
        // This consumes the activity start the sync queued. Without it, a test's first nextStarted
        // would return the sync's Intent instead of its own.
        nextStarted();
        return home;
    }

    /** Opens the course list of a menu code the way the home's tile does. */
    static ScheduledCoursesActivity courses(MainActivity home, String code) {
        // The tile's code goes through NextActivity as on the home. The Intent it started is then
        // built into a live list with setup(), which runs create, start and resume.
        new NextActivity(home).nextActivity(code);
        return Robolectric.buildActivity(ScheduledCoursesActivity.class, nextStarted()).setup().get();
    }

    /** The laid-out row of a list whose text view shows the given text. */
    static View row(Activity activity, int listId, int textId, String text) {
        // Robolectric draws no frames by itself, so each position is scrolled to and then measured
        // and laid out at a fixed 1000 by 4000 size. Only then does that row exist as a child that
        // can be searched.
        RecyclerView list = activity.findViewById(listId);
        // With no adapter the loop never runs and null is returned. A filtered-out label also ends
        // at null, which callers use with assertNull to show that a search hid a row.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(textId);
                // Only the children laid out at this point are compared. A match returns the child
                // itself, so the caller can click it or look up its other views.
                if (label != null && text.equals(label.getText().toString())) return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A missing row fails here with a plain assertion and not a NullPointerException on the click.
     */
    static Intent tapped(View row) throws Exception {
        assertNotNull(row);
        row.performClick();
        // A one-slot array holds the result because the lambda can only capture effectively final
        // locals.
        final Intent[] started = new Intent[1];
        // Some clicks start the next screen only after background work, such as a thumbnail
        // download, so the start is polled for. If polling gives up, null is returned.
        waitFor(() -> (started[0] = nextStarted()) != null);
        // Idling the main looper runs posted work, such as dialog dismissals, before the caller
        // asserts on the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return started[0];
    }

    static String title(Activity activity) {
        // String.valueOf turns a missing title into the text "null", so a test comparing titles
        // fails on that value instead of throwing.
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    @Test
    public void courseListsPerModeFilterAndOpenByNextScreen() throws Exception {
        MainActivity home = syncedHome();
        ScheduledCoursesActivity crt = courses(home, "CRT");
        String wse = "Workplace Safety Essentials - Classroom Batch 1";
        EditText search = crt.findViewById(R.id.search_list_view);
        search.setText("customer");
        // The search "customer" must hide the classroom course. Clearing the text on the next line
        // must bring it back for the tap.
        assertNull(row(crt, R.id.recyclerview, R.id.textView3, wse));
        search.setText("");
        Intent sessions = tapped(row(crt, R.id.recyclerview, R.id.textView3, wse));
        assertEquals(CourseSessionListActivity.class.getName(), sessions.getComponent().getClassName());
        assertEquals(501, sessions.getIntExtra("schedule_course_id", 0));
        // current_screen_id records the path of screens as a comma list. It grows one entry per
        // level: "1" here, then "1,2", "1,2,3" and "1,2,3,4" further down.
        assertEquals("1", sessions.getStringExtra("current_screen_id"));
        // The latest dialog may be null or already dismissed, and either case passes. Only a
        // dialog still showing fails.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // An EL course skips the session list and opens its contents directly.
        Intent contents = tapped(row(courses(home, "EL"), R.id.recyclerview, R.id.textView3, "Customer Service Fundamentals - Online"));
        assertEquals(ContentsListActivity.class.getName(), contents.getComponent().getClassName());
        assertEquals(502, contents.getIntExtra("schedule_course_id", 0));

        ScheduledCoursesActivity virtual = courses(home, "VCRT");
        Intent preReading = tapped(row(virtual, R.id.recyclerview, R.id.textView3, "First Aid Basics - Virtual Batch"));
        assertEquals(PreReading.class.getName(), preReading.getComponent().getClassName());
        // PreReading receives the id under the key spelled "sechedule_course_id", so this lookup
        // must use that exact key.
        assertEquals(503, preReading.getIntExtra("sechedule_course_id", 0));
    }

    /** The toast a tap on the named course shows; the tap must open nothing. */
    static String refused(ScheduledCoursesActivity list, String course) {
        // If the course has no row this throws on the click, because unlike tapped there is no
        // null check.
        row(list, R.id.recyclerview, R.id.textView3, course).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The course name is the assertion message, so a failure says which refused course opened
        // something.
        assertNull(course, nextStarted());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void courseListGatesCutOffAttemptsStartAndSequence() throws Exception {
        MainActivity home = syncedHome();
        Quiz_Sqlfile quiz = new Quiz_Sqlfile(home);
        DBHandler db = new DBHandler(home);
        // The gates depend on quiz answers for questions 521 to 525 and on course 504 allowing two
        // attempts. The list is opened only once both have been synced.
        assertTrue(waitFor(() -> quiz.Quiz_Count("question_id in (521,522,523,524,525)") == 5
                && db.getScheduleCourseList("4").stream().anyMatch(c -> c.getSchedule_course_id() == 504 && c.getMax_attempts() == 2)));
        ScheduledCoursesActivity el = courses(home, "EL");
        // Every answer in: passed the cut-off (50%) -> completed; failed the cut-off (80%) with its one attempt used -> refused
        assertEquals("Course Completed", refused(el, "Fire Warden Refresher - Online"));
        assertEquals("You have reached max attempts", refused(el, "Manual Handling - Online"));
        // This course has no answers recorded, so it is refused as not started.
        assertEquals("Course is not Started", refused(el, "Chemical Storage - Online"));
        // Failed, but a second attempt is allowed: the course opens
        assertEquals(ContentsListActivity.class.getName(), tapped(row(el, R.id.recyclerview, R.id.textView3, "Ladder Safety - Online")).getComponent().getClassName());
        // After a search the tapped row is still the course that opens
        ((EditText) el.findViewById(R.id.search_list_view)).setText("ladder");
        // After filtering, the row sits at a different adapter position. Getting id 504 shows that
        // the click is bound to the filtered item and not to its old index.
        assertEquals(504, tapped(row(el, R.id.recyclerview, R.id.textView3, "Ladder Safety - Online")).getIntExtra("schedule_course_id", 0));

        // Adaptive courses open in their batch order: part 2 waits for part 1
        ScheduledCoursesActivity adaptive = courses(home, "ADPL");
        // In the adaptive list, part 2 is refused while part 1's question is unanswered.
        assertEquals("Kindly complete the previous Course!", refused(adaptive, "Site Induction Part 2 - Adaptive"));
        assertEquals(510, tapped(row(adaptive, R.id.recyclerview, R.id.textView3, "Site Induction Part 1 - Adaptive")).getIntExtra("schedule_course_id", 0));
        // Part 1 answered: part 2 opens
        android.content.ContentValues answered = new android.content.ContentValues();
        answered.put("attempt_status", "ANS");
        // The row of question 525 is marked answered directly in the database. A fresh list is
        // opened next, because the list already shown worked out its locks when it was bound.
        new com.rsa.digitalguru.database.TuneemDb(home).getWritableDatabase().update("course_quiz", answered, "question_id=525", null);
        ScheduledCoursesActivity again = courses(home, "ADPL");
        // Part 2 is shown unlocked, and still is when the list is drawn again
        assertEquals(R.drawable.unlock, shadowOf(((android.widget.ImageView) row(again, R.id.recyclerview, R.id.textView3,
                "Site Induction Part 2 - Adaptive").findViewById(R.id.status_icon)).getDrawable()).getCreatedFromResId());
        ((RecyclerView) again.findViewById(R.id.recyclerview)).getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.unlock, shadowOf(((android.widget.ImageView) row(again, R.id.recyclerview, R.id.textView3,
                "Site Induction Part 2 - Adaptive").findViewById(R.id.status_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(509, tapped(row(again, R.id.recyclerview, R.id.textView3, "Site Induction Part 2 - Adaptive")).getIntExtra("schedule_course_id", 0));
        // The wait and the idle let any late, second start surface. The assertNull then proves the
        // tap opened exactly one screen.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }

    @Test
    public void aContentSessionOpensItsContentsOnceAfterItsThumbnailsAndReportsEachDownload() throws Exception {
        // Course "Spill Response" in the Content mode opens its session list first.
        CourseSessionListActivity sessions = open(CourseSessionListActivity.class, tapped(row(courses(syncedHome(), "Content"),
                R.id.recyclerview, R.id.textView3, "Spill Response - Content")));
        // Offline its thumbnails can't be fetched: nothing opens and the spinner closes
        android.net.ConnectivityManager network = sessions.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, fetching thumbnails must fail: a toast appears, nothing opens
        // and the spinner closes. The saved NetworkInfo is restored afterwards.
        shadowOf(network).setActiveNetworkInfo(null);
        row(sessions, R.id.recyclerSession, R.id.textView, "Containing a Spill").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Content Downloaded. Please Download the Content with Network", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(spinner(sessions).isShowing());
        shadowOf(network).setActiveNetworkInfo(online);
        Intent contents = tapped(row(sessions, R.id.recyclerSession, R.id.textView, "Containing a Spill"));
        assertEquals(ContentsListActivity.class.getName(), contents.getComponent().getClassName());
        // The contents screen is opened for session 603, the session behind "Containing a Spill".
        assertEquals(603, contents.getIntExtra("session_id", 0));
        // Thumbnails are stored in the ".robi" folder under the external files directory. Both
        // files must be non-empty before the download counts as done.
        java.io.File thumbnails = new java.io.File(sessions.getExternalFilesDir(null), ".robi");
        assertTrue(waitFor(() -> new java.io.File(thumbnails, "safety_handbook.png").length() > 0
                && new java.io.File(thumbnails, "spotting_hazards.png").length() > 0));
        // As in the adaptive check, the wait and idle prove the session tap started one contents
        // screen only, with the spinner closed.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertFalse(spinner(sessions).isShowing());

        // Each finished download of a content mode (17) is reported under its own name
        ContentsListActivity spill = open(ContentsListActivity.class, contents);
        downloadedAndOpened(spill, "Spill Kit Guide");
        downloadedAndOpened(spill, "Spill Cleanup Clip");
        // The report is matched by its JSON text in the server's content_reports table, under the
        // second content's own title.
        assertTrue(waitFor(() -> server.table("content_reports").toString().contains("\"content_title\":\"Spill Cleanup Clip\"")));
    }

    /** The session list's click spinner. */
    static Dialog spinner(CourseSessionListActivity sessions) throws Exception {
        // progressDialog is a private field, read by reflection and cast to Dialog so tests can
        // check that it is no longer showing.
        java.lang.reflect.Field spinner = CourseSessionListActivity.class.getDeclaredField("progressDialog");
        spinner.setAccessible(true);
        return (Dialog) spinner.get(sessions);
    }

    /** The session list of course 501, opened by a tap on the course in the CRT list. */
    static CourseSessionListActivity sessionsOf501(MainActivity home) throws Exception {
        return open(CourseSessionListActivity.class, tapped(row(courses(home, "CRT"), R.id.recyclerview, R.id.textView3,
                "Workplace Safety Essentials - Classroom Batch 1")));
    }

    @Test
    public void sessionListOpensByNextScreenAndLockedSessionAsksItsPassword() throws Exception {
        // The session list's title is the course name.
        CourseSessionListActivity sessions = sessionsOf501(syncedHome());
        assertEquals("Workplace Safety Essentials - Classroom Batch 1", title(sessions));
        Intent properties = tapped(row(sessions, R.id.recyclerSession, R.id.textView, "Hazard Awareness"));
        assertEquals(CourseSessionPropertyListActivity.class.getName(), properties.getComponent().getClassName());
        assertEquals(601, properties.getIntExtra("session_id", 0));
        assertEquals("1,2", properties.getStringExtra("current_screen_id"));

        // A locked session asks for a password in a dialog instead of opening.
        row(sessions, R.id.recyclerSession, R.id.textView, "Safety Assessment").performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.password)).setText("nope");
        password.findViewById(R.id.submit).performClick();
        assertEquals("Password Wrong", ShadowToast.getTextOfLatestToast());
        // A wrong password shows a toast, starts nothing and leaves the spinner closed. The same
        // dialog stays open for the second try below.
        assertNull(nextStarted());
        assertFalse(spinner(sessions).isShowing());
        ((EditText) password.findViewById(R.id.password)).setText("safe511");
        // The right password dismisses the dialog and opens contents for session 511, titled with
        // the session's name.
        password.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(password.isShowing());
        Intent contents = nextStarted();
        assertEquals(ContentsListActivity.class.getName(), contents.getComponent().getClassName());
        assertEquals(511, contents.getIntExtra("session_id", 0));
        assertEquals("Safety Assessment", open(ContentsListActivity.class, contents).getSupportActionBar().getTitle());
    }

    /** Session 601 -> its properties -> "Classroom Lecture" -> its subjects -> the contents of subject 801. */
    static Activity[] downToContents(MainActivity home) throws Exception {
        // The four screens are returned in path order: sessions at 0, properties at 1, subjects at
        // 2 and contents at 3. Tests index the array by these positions.
        CourseSessionListActivity sessions = sessionsOf501(home);
        CourseSessionPropertyListActivity properties = open(CourseSessionPropertyListActivity.class,
                tapped(row(sessions, R.id.recyclerSession, R.id.textView, "Hazard Awareness")));
        SessionSubjectsListActivity subjects = open(SessionSubjectsListActivity.class,
                tapped(row(properties, R.id.recyclerSession, R.id.textView, "Classroom Lecture")));
        ContentsListActivity contents = open(ContentsListActivity.class,
                tapped(row(subjects, R.id.recyclerSession, R.id.textView, "Identifying Workplace Hazards")));
        return new Activity[]{sessions, properties, subjects, contents};
    }

    @Test
    public void propertiesSubjectsAndContentsAreTitledAndCarryTheirIds() throws Exception {
        Activity[] screens = downToContents(syncedHome());
        assertEquals("Hazard Awareness", title(screens[1]));
        assertEquals("Classroom Lecture", title(screens[2]));
        // The subjects screen is keyed by property 701. The contents screen below carries session
        // 601, property 701 and subject 801 together.
        assertEquals(701, screens[2].getIntent().getIntExtra("session_pro_id", 0));
        assertEquals("1,2,3", screens[2].getIntent().getStringExtra("current_screen_id"));
        // Only the property's own subjects: not session 602's "Fire Evacuation Procedure"
        assertEquals(1, ((RecyclerView) screens[2].findViewById(R.id.recyclerSession)).getAdapter().getItemCount());
        Intent toContents = screens[3].getIntent();
        assertEquals(601, toContents.getIntExtra("session_id", 0));
        assertEquals(701, toContents.getIntExtra("session_pro_id", 0));
        assertEquals(801, toContents.getIntExtra("subject_id", 0));
        assertEquals("1,2,3,4", toContents.getStringExtra("current_screen_id"));
        assertEquals("Identifying Workplace Hazards", title(screens[3]));
        assertNotNull(row(screens[3], R.id.recyclerViewSession, R.id.textview_sesstion_name, "Exit Route Map"));

        CourseSessionPropertyListActivity properties = (CourseSessionPropertyListActivity) screens[1];
        // The property "Practical Drill" has no subject level, so its tap opens contents directly
        // with property 702.
        Intent drill = tapped(row(properties, R.id.recyclerSession, R.id.textView, "Practical Drill"));
        assertEquals(ContentsListActivity.class.getName(), drill.getComponent().getClassName());
        assertEquals(702, drill.getIntExtra("session_pro_id", 0));
        assertNotNull(row(open(ContentsListActivity.class, drill), R.id.recyclerViewSession, R.id.textview_sesstion_name, "Company Safety Portal"));
    }

    @Test
    public void backReturnsEachScreenToTheOneBeforeWithItsExtras() throws Exception {
        MainActivity home = syncedHome();
        Activity[] screens = downToContents(home);
        // Each back press starts the previous screen with an explicit Intent that carries its
        // extras. So the next start is read from the queue and not from the back stack.
        screens[3].onBackPressed();
        Intent subjects = nextStarted();
        assertEquals(SessionSubjectsListActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals("Classroom Lecture", title(open(SessionSubjectsListActivity.class, subjects)));
        screens[2].onBackPressed();
        Intent properties = nextStarted();
        assertEquals(CourseSessionPropertyListActivity.class.getName(), properties.getComponent().getClassName());
        assertEquals(601, properties.getIntExtra("session_id", 0));
        assertEquals("1,2", properties.getStringExtra("current_screen_id"));
        assertNotNull(row(open(CourseSessionPropertyListActivity.class, properties), R.id.recyclerSession, R.id.textView, "Classroom Lecture"));
        screens[1].onBackPressed();
        Intent sessions = nextStarted();
        assertEquals(CourseSessionListActivity.class.getName(), sessions.getComponent().getClassName());
        assertEquals(501, sessions.getIntExtra("schedule_course_id", 0));
        // The default -1 makes a stored 0 distinguishable from a missing pre_reading extra.
        assertEquals(0, sessions.getIntExtra("pre_reading", -1));
        assertNotNull(row(open(CourseSessionListActivity.class, sessions), R.id.recyclerSession, R.id.textView, "Hazard Awareness"));
        screens[0].onBackPressed();
        Intent courses = nextStarted();
        assertEquals(ScheduledCoursesActivity.class.getName(), courses.getComponent().getClassName());
        // dmode carries the mode of the list the course came from. It is "2" for the CRT list used
        // here.
        assertEquals("2", courses.getStringExtra("dmode"));
        // Back from the course list returns to MainActivity.
        Robolectric.buildActivity(ScheduledCoursesActivity.class, courses).setup().get().onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The content list of course 502, which the EL list opens straight away. */
    static ContentsListActivity contentsOf502(MainActivity home) throws Exception {
        return open(ContentsListActivity.class, tapped(row(courses(home, "EL"), R.id.recyclerview, R.id.textView3,
                "Customer Service Fundamentals - Online")));
    }

    static TextView label(View row) {
        // buttonOne is the row's action label. The tests see it read "Download", "View" or "Start"
        // as the download state changes.
        return row.findViewById(R.id.buttonOne);
    }

    @Test
    public void downloadFetchesTheFileFromTheStandInAndTheRowOffersView() throws Exception {
        MainActivity home = syncedHome();
        wifiOnly();
        ContentsListActivity contents = contentsOf502(home);
        View greeting = row(contents, R.id.recyclerViewSession, R.id.textview_sesstion_name, "Greeting a Caller");
        assertEquals("Download", label(greeting).getText().toString());
        label(greeting).performClick();
        // The download is saved in the external cache directory under the content's file name.
        java.io.File file = new java.io.File(contents.getExternalCacheDir(), "c7_greeting_call.mp3");
        assertTrue(waitFor(() -> "View".equals(label(greeting).getText().toString())));
        assertEquals("Greeting a Caller is Downloaded", ShadowToast.getTextOfLatestToast());
        // An exact length is checked and not just a non-zero one, so a truncated write fails.
        assertEquals(1668, file.length());
        // Tapping the type icon of a downloaded audio content opens AudioPlayer with the local
        // file path.
        greeting.findViewById(R.id.img_seestion_type).performClick();
        Intent audio = nextStarted();
        assertEquals(com.rsa.digitalguru.mediaPlayer.AudioPlayer.class.getName(), audio.getComponent().getClassName());
        assertEquals(file.getPath(), audio.getStringExtra("audio_url"));
        // A new screen built from the same Intent still shows View, so the downloaded state is
        // read back from storage and not held only by the first adapter.
        ContentsListActivity again = open(ContentsListActivity.class, contents.getIntent());
        assertEquals("View", label(row(again, R.id.recyclerViewSession, R.id.textview_sesstion_name, "Greeting a Caller")).getText().toString());
    }

    @Test
    public void aFailedDownloadIsReportedAndCanBeTriedAgain() throws Exception {
        ContentsListActivity contents = contentsOf502(syncedHome());
        View complaint = row(contents, R.id.recyclerViewSession, R.id.textview_sesstion_name, "Handling a Complaint");
        // The loop runs twice to prove that after a failure the row can be tried again and fails
        // the same way.
        for (int attempt = 1; attempt <= 2; attempt++) {
            // The failure toast has the same text each time, so the toast count is what shows that
            // a new toast appeared.
            int toasts = ShadowToast.shownToastCount();
            label(complaint).performClick();
            assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts));
            assertEquals("Handling a Complaint Downloading Failed.", ShadowToast.getTextOfLatestToast());
            assertEquals("Start", label(complaint).getText().toString());
        }
        // No partial file is left behind after the failures.
        assertFalse(new java.io.File(contents.getExternalCacheDir(), "c7_complaint_call.mp4").exists());
    }

    /** Downloads a content of the list and taps its thumbnail; returns what that starts. */
    static Intent downloadedAndOpened(ContentsListActivity contents, String name) throws Exception {
        View item = row(contents, R.id.recyclerViewSession, R.id.textview_sesstion_name, name);
        label(item).performClick();
        // The content name is the message, so a timeout names the download that never finished.
        assertTrue(name, waitFor(() -> "View".equals(label(item).getText().toString())));
        return tapped(item.findViewById(R.id.img_seestion_type));
    }

    @Test
    public void eachTypeOpensInItsViewer() throws Exception {
        Activity[] screens = downToContents(syncedHome());
        ContentsListActivity contents = (ContentsListActivity) screens[3];
        java.io.File dir = contents.getExternalCacheDir();

        Intent video = downloadedAndOpened(contents, "Spotting Hazards on the Shop Floor");
        assertEquals(new java.io.File(dir, "spotting_hazards.mp4").getPath(), video.getStringExtra("video_url"));
        com.rsa.digitalguru.mediaPlayer.Videoplayer player = open(com.rsa.digitalguru.mediaPlayer.Videoplayer.class, video);
        // The player field is private. Reading it by reflection checks that ExoPlayer was told to
        // start playing once ready.
        java.lang.reflect.Field exo = com.rsa.digitalguru.mediaPlayer.Videoplayer.class.getDeclaredField("player");
        exo.setAccessible(true);
        assertTrue(((com.google.android.exoplayer2.SimpleExoPlayer) exo.get(player)).getPlayWhenReady());

        Intent audio = downloadedAndOpened(contents, "Safety Briefing (audio)");
        // ShadowMediaPlayer needs media info registered for a data source before it is prepared.
        // This entry gives 3000 ms of duration and no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(audio.getStringExtra("audio_url")),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        com.rsa.digitalguru.mediaPlayer.AudioPlayer audioPlayer = open(com.rsa.digitalguru.mediaPlayer.AudioPlayer.class, audio);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c7_safety_briefing.mp3", ((TextView) audioPlayer.findViewById(R.id.audio_title)).getText().toString());
        TextView play = audioPlayer.findViewById(R.id.audio_play);
        // "Pause" on the button means playback began on open. A click toggles it to "Play".
        assertEquals("Pause", play.getText().toString());
        play.performClick();
        assertEquals("Play", play.getText().toString());

        Intent pdf = downloadedAndOpened(contents, "Workplace Safety Handbook");
        // PdfRenderer needs java.io opened to Robolectric (surefire's argLine), so the page itself is not drawn here.
        assertEquals(PDFWebViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF viewer gets the whole content row as a serializable extra and not a path.
        assertEquals("safety_handbook.pdf", ((CourseThumnailDisplay) pdf.getSerializableExtra("course_content")).getFile_name());
        assertTrue(new java.io.File(dir, "safety_handbook.pdf").isFile());

        // The image and the Word document go to outside viewers through ACTION_VIEW. Each carries
        // its MIME type and a content URI from the app's FileProvider authority.
        for (String[] viewed : new String[][]{{"Exit Route Map", "image/png"}, {"PPE Checklist", "application/msword"}}) {
            Intent view = downloadedAndOpened(contents, viewed[0]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(viewed[1], view.getType());
            assertEquals("content", view.getData().getScheme());
            assertEquals("com.rsa.digitalguru.provider", view.getData().getAuthority());
        }

        // The row itself is tapped here, with no download step, and the SCORM screen loads the
        // remote package in its WebView.
        Intent scorm = tapped(row(contents, R.id.recyclerViewSession, R.id.textview_sesstion_name, "Fire Drill Walkthrough"));
        Scorm_content scormView = open(Scorm_content.class, scorm);
        assertEquals("https://courses.example/app/web/uploads/content/c7_fire_drill.zip",
                shadowOf((android.webkit.WebView) scormView.findViewById(R.id.webView1)).getLastLoadedUrl());

        // The properties screen from downToContents is still usable, so the drill's contents are
        // opened from it again.
        ContentsListActivity drill = open(ContentsListActivity.class, tapped(row(screens[1], R.id.recyclerSession, R.id.textView, "Practical Drill")));
        Intent browser = tapped(row(drill, R.id.recyclerViewSession, R.id.textview_sesstion_name, "Company Safety Portal"));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // A web link content opens the browser with its address as the Intent data.
        assertEquals("https://www.example.org/safety", browser.getDataString());
    }

    @Test
    public void likesAndCommentsAreStoredAndShownAgainAndWatchHistoryIsUploaded() throws Exception {
        MainActivity home = syncedHome();
        ContentsListActivity clips = open(ContentsListActivity.class, tapped(row(courses(home, "TVC"), R.id.recyclerview, R.id.textView3,
                "Safety Awareness Clips - TVC")));
        View clip = row(clips, R.id.recyclerViewSession, R.id.textview_sesstion_name, "Safety Awareness Clip");
        TextView like = clip.findViewById(R.id.like_tv), comment = clip.findViewById(R.id.cmnt_tv);
        // The counts first appear in the texts the stored rows produce, so they are compared as
        // they stand. After a like, the label is written in a different format.
        assertTrue(waitFor(() -> "মন্তব্য(1)".equals(comment.getText().toString())));
        assertEquals("পছন্দ(0)", like.getText().toString());
        like.performClick();
        assertTrue(waitFor(() -> "Like (1)".equals(like.getText().toString())));

        comment.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_alertvideolist);
        // The existing comment must load before a new one is posted.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        ((EditText) dialog.findViewById(R.id.edtcmnt)).setText("Mind the wet floor sign");
        dialog.findViewById(R.id.txt_ok).performClick();
        // Posting updates both the row's count and the dialog list, so both reach 2.
        assertTrue(waitFor(() -> "মন্তব্য(2)".equals(comment.getText().toString()) && list.getAdapter().getItemCount() == 2));

        // A new screen built from the same Intent shows the like and both comments, so both were
        // stored.
        ContentsListActivity again = open(ContentsListActivity.class, clips.getIntent());
        View shownAgain = row(again, R.id.recyclerViewSession, R.id.textview_sesstion_name, "Safety Awareness Clip");
        assertTrue(waitFor(() -> "পছন্দ(1)".equals(((TextView) shownAgain.findViewById(R.id.like_tv)).getText().toString())
                && "মন্তব্য(2)".equals(((TextView) shownAgain.findViewById(R.id.cmnt_tv)).getText().toString())));

        Intent video = downloadedAndOpened(again, "Safety Awareness Clip");
        org.robolectric.android.controller.ActivityController<com.rsa.digitalguru.mediaPlayer.Videoplayer> player =
                Robolectric.buildActivity(com.rsa.digitalguru.mediaPlayer.Videoplayer.class, video).setup();
        // Pausing and stopping the video player starts VideoSyncservice. Its Intent is taken from
        // the application's queue of started services.
        player.pause().stop();
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(com.rsa.digitalguru.service.VideoSyncservice.class.getName(), sync.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so it is built and given one start
        // command with flags 0 and start id 1.
        Robolectric.buildService(com.rsa.digitalguru.service.VideoSyncservice.class, sync).create().startCommand(0, 1);
        // The upload is matched by content id 571 in the server's content_watch_history table.
        assertTrue(waitFor(() -> server.table("content_watch_history").toString().contains("\"content_id\":\"571\"")));
    }
}

/*
 * Drives the offline classroom screens under Robolectric against the courses, sessions,
 * participants and files a synced home stores, checking what each tap opens and where Back
 * returns. Every test first waits in synced for the expected rows, then starts Offline_Course for
 * a dmode and taps rows found by their title text. Started activities are taken one at a time
 * through nextStarted, so the tests assert both the screen opened and that no second start
 * followed; open wraps that pattern with the simulated download progress. Download checks read
 * files under the app's external files directory, and the static DrawerActivity.selectedGroup is
 * restored after the test that changes it.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Offline.Content.Offline_Content;
import com.rsa.digitalguru.Offline.Course.Offline_Course;
import com.rsa.digitalguru.Offline.Participant.Offline_Participant;
import com.rsa.digitalguru.Offline.Session.Offline_Session;
import com.rsa.digitalguru.Offline.Survey.Offline_Survey;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionList.CourseSessions_Sqlfile;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import standin.StandInServer;

/** Classroom (offline) courses of the stand-in's classroom.json, opened as BackPressed opens Offline_Course. */
public class ClassroomTest extends AppTest {

    /** The learner signed in with the home's sync accepted, once the classroom rows are stored. */
    private static void synced() throws InterruptedException {
        // Signs in and accepts the home's sync, which fills the database in the background, so the
        // checks below must poll.
        syncAccepted();
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        Quiz_Sqlfile quiz = new Quiz_Sqlfile(RuntimeEnvironment.getApplication());
        // Waits until each table the tests read holds its expected rows: thumbnails for the dmode
        // 8 and dmode 5 courses, two participants of schedule course 803, two quiz rows and two
        // sessions of 801. Checking them together avoids starting while the sync is only partly
        // written.
        assertTrue(waitFor(() -> db.getThumbnaiImageName_coursera(8, 101, 801, 81, 0, 0, 0).size() == 2
                && db.getThumbnaiImageName_coursera(5, 101, 805, 85, 0, 0, 0).size() == 1
                && db.getParticipantdata("101", "8", "803").size() == 2 && quiz.Quiz_Count("schedule_course_id=801") == 2
                && new CourseSessions_Sqlfile(RuntimeEnvironment.getApplication()).getCourseSessionsList(101, 8, 801, 81).size() == 2));
        // Drains every start queued so far, so the next nextStarted in a test sees only starts
        // caused by that test.
        while (nextStarted() != null) {
            // the home's own starts are not part of these jobs
        }
    }

    /**
     * The dmode extra is a string that picks which courses the list shows: "8" gives the VCRT list
     * and "5" the Info Nugget courses.
     */
    private static Offline_Course courses(String dmode) {
        return start(Offline_Course.class, new Intent().putExtra("dmode", dmode));
    }

    /** The laid-out row of a list whose title view reads title, or null. */
    private static View row(Activity screen, int list, int titleId, String title) {
        RecyclerView rows = screen.findViewById(list);
        // Measuring and laying out makes the RecyclerView bind its children. Only rows inside the
        // 4000 by 2000 area are created and searched, so a title further down returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 4000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(titleId);
            // The first child whose title view matches wins; rows without that view are skipped.
            if (text != null && title.contentEquals(text.getText())) return rows.getChildAt(i);
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String title(Activity screen) {
        // Expects an AppCompatActivity with a support action bar; String.valueOf turns a null
        // title into "null" rather than throwing.
        return String.valueOf(((AppCompatActivity) screen).getSupportActionBar().getTitle());
    }

    /** Taps a course and returns the one screen it opens, with the simulated download progress run to its end. */
    private static Intent open(Offline_Course list, int listId, String title) throws InterruptedException {
        row(list, listId, R.id.title, title).performClick();
        // Each call advances the loader one step; ten reach the end, after which the next screen
        // may start.
        for (int i = 0; i < 10; i++) list.progressloading();
        Intent[] started = {null};
        // The one-element array lets the lambda hand out the start it found.
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null));
        // Idling the main looper runs any posted work, so the following null check proves the tap
        // led to exactly one start.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        return started[0];
    }

    /**
     * Checks that dmode 8 sorts courses into current, upcoming and completed lists, that the first
     * tap fetches the course files before the next screen starts, that a second tap reuses them,
     * and that a file the server refuses is not kept.
     */
    @Test
    public void listsPerStatusAndATapFetchesTheFilesOnceThenOpensItsNextScreenOnce() throws Exception {
        synced();
        Offline_Course list = courses("8");
        assertEquals("VCRT", title(list));
        assertTrue(row(list, R.id.recyclerview_upcoming, R.id.title, "Negotiation Skills - Virtual Classroom") != null);
        assertTrue(row(list, R.id.recyclerview_completed, R.id.title, "Safety Drill Assessment - Virtual Classroom") != null);

        row(list, R.id.recyclerview, R.id.title, "Team Communication - Virtual Classroom").performClick();
        for (int i = 0; i < 10; i++) list.progressloading();
        // Content files land in .robiContent and quiz images in .tunnemQuizContent under the
        // external files directory.
        File dir = list.getExternalFilesDir(null);
        File[] files = {new File(dir, ".robiContent/listening_guide.pdf"), new File(dir, ".robiContent/listening_chart.png"),
                new File(dir, ".tunnemQuizContent/quiz_nod.png"), new File(dir, ".tunnemQuizContent/quiz_crossed_arms.png")};
        // A non-zero length on all four files shows each fetch finished writing.
        assertTrue(waitFor(() -> Arrays.stream(files).allMatch(f -> f.length() > 0)));
        // At the moment the files are complete no screen has started yet; that start is awaited
        // separately below.
        assertNull(nextStarted());

        Intent[] started = {null};
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null));
        assertEquals(Offline_Session.class.getName(), started[0].getComponent().getClassName());
        // Offline_Session receives the tapped row's schedule course id and the course name without
        // the title's suffix.
        assertEquals(801, started[0].getIntExtra("schedule_course_id", 0));
        assertEquals("Team Communication", started[0].getStringExtra("course_name"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());

        // The timestamp before the second tap; an equal value after it shows the file was not
        // fetched again.
        long fetched = files[0].lastModified();
        Intent again = open(list, R.id.recyclerview, "Team Communication - Virtual Classroom");
        assertEquals(Offline_Session.class.getName(), again.getComponent().getClassName());
        assertEquals(fetched, files[0].lastModified());

        // Another course with files to fetch waits for its own progress again; a file the server
        // refuses is not left behind as if fetched
        android.content.ContentValues missing = new android.content.ContentValues();
        missing.put("file_name", "missing.pdf");
        missing.put("file_path", "uploads/classroom/missing.pdf");
        // Points every content row of schedule course 802 at a file the server does not serve.
        new com.rsa.digitalguru.database.TuneemDb(list).getWritableDatabase().update("course_contnet", missing, "schedule_course_id=802", null);
        row(list, R.id.recyclerview_upcoming, R.id.title, "Negotiation Skills - Virtual Classroom").performClick();
        // The wait and idle give the fetch time to run; nothing may start until the progress below
        // is driven.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        for (int i = 0; i < 10; i++) list.progressloading();
        assertTrue(waitFor(() -> nextStarted() != null));
        // The refused file must not be left on disk as though it had been fetched.
        assertFalse(new File(dir, ".robiContent/missing.pdf").exists());
    }

    /**
     * A course the list treats as expired shows the Course Expired toast and opens nothing.
     */
    @Test
    public void anExpiredCourseIsRefused() throws Exception {
        synced();
        Offline_Course list = courses("8");
        row(list, R.id.recyclerview, R.id.title, "Fire Warden Refresher - Virtual Classroom").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Course Expired", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /**
     * Follows one trail through each offline screen (sessions, contents, quiz, participants and
     * the dmode 5 survey), checking titles and that each Back goes one step up.
     */
    @Test
    public void sessionsParticipantsSurveyAndContentsOpenTitledAndGoBackAlongTheTrail() throws Exception {
        synced();
        Offline_Course list = courses("8");
        Offline_Session sessions = start(Offline_Session.class, open(list, R.id.recyclerview, "Team Communication - Virtual Classroom"));
        assertEquals("Team Communication - Virtual Classroom", title(sessions));
        assertEquals("Team Communication", text(sessions, R.id.course_name));
        // Both sessions of schedule course 801 that synced waited for are counted.
        assertEquals("2", text(sessions, R.id.number_of_session));
        row(sessions, R.id.recyclerview, R.id.title, "Listening Actively").performClick();
        Offline_Content contents = start(Offline_Content.class, nextStarted());
        assertEquals("Listening Actively", title(contents));

        // The home's sync fetched the content thumbnails into .robi/: each row shows its image and subject name
        File served = new File(StandInServer.HOME.toFile(), "files/portal/web/uploads/classroom");
        File thumbnails = new File(contents.getExternalFilesDir(null), ".robi");
        // Each thumbnail the sync fetched into .robi must match the served file's length, which
        // shows the whole file was written.
        assertTrue(waitFor(() -> Arrays.stream(new String[]{"listening_guide.png", "listening_chart.png"})
                .allMatch(name -> new File(thumbnails, name).length() == new File(served, name).length())));
        RecyclerView rows = contents.findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        // Laid out so the content rows exist to read and tap.
        rows.layout(0, 0, 1000, 2000);
        Set<String> types = new HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("Listening Actively", ((TextView) rows.getChildAt(i).findViewById(R.id.subject)).getText().toString());
            assertNotNull(((ImageView) rows.getChildAt(i).findViewById(R.id.img_seestion_type)).getDrawable());
            // Each tap hands the file to another app: a VIEW intent with a content URI from the
            // app's provider and read permission granted.
            rows.getChildAt(i).performClick();
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("content", view.getData().getScheme());
            assertEquals("com.rsa.digitalguru.provider", view.getData().getAuthority());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            types.add(view.getType());
        }
        // The two rows open one PDF and one PNG, matching the two files fetched for the course.
        assertEquals(new HashSet<>(Arrays.asList("application/pdf", "image/png")), types);

        contents.findViewById(R.id.button).performClick();
        Intent quiz = nextStarted();
        // The quiz opens for session 811, the session whose contents are shown.
        assertEquals(811, quiz.getIntExtra("session_id", 0));
        Quiz exam = start(Quiz.class, quiz);
        assertTrue(text(exam, R.id.quiz_question).contains("listening"));

        contents.onBackPressed();
        Intent back = nextStarted();
        assertEquals(Offline_Session.class.getName(), back.getComponent().getClassName());
        // Going back drops the last id from the current_screen_id trail, leaving offline1.
        assertEquals("offline1", back.getStringExtra("current_screen_id"));
        assertEquals("Team Communication", text(start(Offline_Session.class, back), R.id.course_name));
        sessions.onBackPressed();
        // Back from the sessions returns to the dmode 8 course list.
        assertEquals("8", nextStarted().getStringExtra("dmode"));

        // In sequence the due session opens, whatever position another list saved under the shared key
        sessions.getSharedPreferences("loginData", 0).edit().putInt("", 1).commit();
        Offline_Session ordered = start(Offline_Session.class, new Intent(back).putExtra("enable_nextscreen_sequence", 1));
        row(ordered, R.id.recyclerview, R.id.title, "Listening Actively").performClick();
        assertEquals(Offline_Content.class.getName(), nextStarted().getComponent().getClassName());

        // selectedGroup is static and outlives the test, so it is saved here and restored in
        // finally even when open fails.
        int chosen = DrawerActivity.selectedGroup;
        DrawerActivity.selectedGroup = 3; // the drawer group last chosen, not a row of the completed list
        Intent assessment;
        try {
            assessment = open(list, R.id.recyclerview_completed, "Safety Drill Assessment - Virtual Classroom");
        } finally {
            DrawerActivity.selectedGroup = chosen;
        }
        // A completed assessment opens its participants list.
        Offline_Participant participants = start(Offline_Participant.class, assessment);
        assertEquals("Safety Drill Assessment - Virtual Classroom", title(participants));
        assertEquals("Safety Drill Assessment", text(participants, R.id.course_name));
        assertTrue(row(participants, R.id.participant_rv, R.id.title, "Nadia Karim") != null);
        participants.onBackPressed();
        assertEquals(Offline_Course.class.getName(), nextStarted().getComponent().getClassName());

        // dmode 5 courses open a survey card before their contents.
        Offline_Course nuggets = courses("5");
        Offline_Survey survey = start(Offline_Survey.class, open(nuggets, R.id.recyclerview, "Handling Complaints - Info Nugget"));
        assertEquals("Handling Complaints - Info Nugget", title(survey));
        assertEquals("Handling Complaints", text(survey, R.id.course_name));
        RecyclerView card = survey.findViewById(R.id.survey_rv);
        card.measure(0, 0);
        card.layout(0, 0, 1000, 2000);
        // The first card opens the nugget's contents under the course title.
        card.getChildAt(0).performClick();
        Offline_Content nugget = start(Offline_Content.class, nextStarted());
        assertEquals("Handling Complaints - Info Nugget", title(nugget));
        nugget.onBackPressed();
        assertEquals(Offline_Survey.class.getName(), nextStarted().getComponent().getClassName());
        survey.onBackPressed();
        assertEquals("5", nextStarted().getStringExtra("dmode"));
        nuggets.onBackPressed();
        // Back from the dmode 5 list leaves the offline screens for MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Starts the property list and the subjects list with the extras the other offline screens
     * send, and checks that Back returns to the screen each came from.
     */
    @Test
    public void anUpcomingCourseAndThePropertyListAndSubjectsGoBackToTheOfflineScreenTheyCameFrom() throws Exception {
        synced();
        // An upcoming course open for pre-class reading goes straight to its contents.
        Offline_Content notes = start(Offline_Content.class, open(courses("8"), R.id.recyclerview_upcoming, "Negotiation Skills - Virtual Classroom"));
        assertEquals("Negotiation Skills - Virtual Classroom", title(notes));
        // The upcoming course's notes were fetched before its contents opened.
        assertTrue(new File(notes.getExternalFilesDir(null), ".robiContent/negotiation_notes.pdf").length() > 0);
        notes.onBackPressed();
        assertEquals("8", nextStarted().getStringExtra("dmode"));

        // A session whose next screen is 3 opens the property list as Offline_Session sends it.
        Intent properties = new Intent().putExtra("user_id", 101).putExtra("dmode", 8).putExtra("course_id", 81)
                .putExtra("session_id", 811).putExtra("session_name", "Listening Actively").putExtra("schedule_course_id", 801)
                .putExtra("schedule_course_title", "Team Communication - Virtual Classroom").putExtra("current_screen_id", "offline1,offline2")
                .putExtra("course_name", "Team Communication").putExtra("course_description", "").putExtra("author_name", "Tanvir Hasan")
                .putExtra("status", "InProcess");
        start(CourseSessionPropertyListActivity.class, properties).onBackPressed();
        Intent back = nextStarted();
        // The property list drops offline2 from the trail and returns to Offline_Session.
        assertEquals("offline1", back.getStringExtra("current_screen_id"));
        Offline_Session sessions = start(Offline_Session.class, back);
        assertEquals("Team Communication", text(sessions, R.id.course_name));
        assertEquals("2", text(sessions, R.id.number_of_session));

        // A participant of an in-process assessment opens the subjects as Offline_Participant sends them.
        Intent subjects = new Intent().putExtra("user_id", 101).putExtra("dmode", 8).putExtra("participant_id", 891)
                .putExtra("participant_name", "Nadia Karim").putExtra("schedule_course_id", 803).putExtra("course_id", 83)
                .putExtra("schedule_course_title", "Safety Drill Assessment - Virtual Classroom").putExtra("current_screen_id", "offline1,offline6")
                .putExtra("course_name", "Safety Drill Assessment").putExtra("course_description", "").putExtra("author_name", "Tanvir Hasan")
                .putExtra("number_of_session", "2").putExtra("status", "InProcess");
        start(SessionSubjectsListActivity.class, subjects).onBackPressed();
        back = nextStarted();
        // The subjects list returns to Offline_Participant, which lists the same participant
        // again.
        assertEquals(Offline_Participant.class.getName(), back.getComponent().getClassName());
        Offline_Participant participants = start(Offline_Participant.class, back);
        assertEquals("Safety Drill Assessment", text(participants, R.id.course_name));
        assertTrue(row(participants, R.id.participant_rv, R.id.title, "Nadia Karim") != null);
    }
}

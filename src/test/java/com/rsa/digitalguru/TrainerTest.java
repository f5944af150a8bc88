/*
 * Robolectric tests drive the trainer's diary screen by screen, signed in as tanvir, and check
 * what each screen shows and which screen it starts next. They cover the home screen with its
 * diary modes, the course, session, participant and property lists, the Quiz screen, and the
 * attendance list, using the test server's trainer rows. The helpers `next`, `find` and `row`
 * carry a test from one screen to the next: `next` opens the activity that a screen started, and
 * `row` waits until a list row holding some text is laid out. The screens are checked for their
 * titles, their case-insensitive search filters, going back to the previous screen with its names,
 * and their effect on the server's trainer_attendance table and on local files. The static
 * `server` tables are shared by every test, so a test that edits one puts it back in a finally
 * block.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.TrainerDiary.Attendance_Trainer.AttendanceActivity_Trainer;
import com.rsa.digitalguru.TrainerDiary.MainActivity_Trainer;
import com.rsa.digitalguru.TrainerDiary.ScheduledCoursesActivity_Trainer;
import com.rsa.digitalguru.TrainerDiary.Session_Participant_Trainer.Session_Participant_Activity_Trainer;
import com.rsa.digitalguru.TrainerDiary.Session_Prop_Trainer.Session_Prop_Activity_Trainer;
import com.rsa.digitalguru.TrainerDiary.Session_Trainer.SessionActivity_Trainer;
import com.rsa.digitalguru.quiz.Quiz;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import standin.StandInServer;

/** The trainer's diary, signed in as the stand-in's trainer (tanvir, 201), against the stand-in's trainer rows. */
public class TrainerTest extends AppTest {

    /** The screen that the given one started last, started from that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity removes the intent it returns from the screen's
        // queue of started intents, so each start can be taken only once and a second call moves
        // on.
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    private static String title(AppCompatActivity screen) {
        // String.valueOf turns a null title into the text "null", so a missing title fails the
        // assertEquals with a message instead of throwing.
        return String.valueOf(screen.getSupportActionBar().getTitle());
    }

    /** The shown row of the screen's list that holds the given text, or null. */
    private static View find(Activity screen, int list, String text) {
        RecyclerView view = screen.findViewById(list);
        // The list is measured and laid out by hand so that the RecyclerView binds rows as child
        // views. Only the rows that fit in the 1000 by 5000 pixel box become children, so only
        // those can be found.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 5000);
        for (int i = 0; i < view.getChildCount(); i++) {
            ArrayList<View> hits = new ArrayList<>();
            // A TextView matches when its text contains the searched text, ignoring case, so a
            // part such as "Load Handling" finds a row whose title is longer. The first child row
            // with any match is returned.
            view.getChildAt(i).findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) return view.getChildAt(i);
        }
        return null;
    }

    /** The row of the screen's list that holds the given text, once the list shows it. */
    private static View row(Activity screen, int list, String text) throws InterruptedException {
        // The searched text is the assertion message, so a failed wait names the missing row. The
        // row is looked up again afterwards because the lambda keeps only a boolean.
        assertTrue(text, waitFor(() -> find(screen, list, text) != null));
        return find(screen, list, text);
    }

    private static ScheduledCoursesActivity_Trainer courses() {
        // Signs in, then opens the course list straight from an intent that carries dmode_id "2"
        // and dmode_code "CRT" as strings, without going through the home screen.
        signedIn("tanvir", true);
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ScheduledCoursesActivity_Trainer.class)
                .putExtra("dmode_id", "2").putExtra("dmode_code", "CRT");
        return open(ScheduledCoursesActivity_Trainer.class, tile);
    }

    @Test
    public void homeShowsTheDiaryModesWithIconsAndItsToolbarAndATileOpensItsTitledCourses() throws Exception {
        signedIn("tanvir", true);
        // setup() runs create, start, postCreate, resume and visible, so the toolbars and their
        // menus exist before they are used.
        MainActivity_Trainer home = Robolectric.buildActivity(MainActivity_Trainer.class).setup().get();
        assertEquals("Trainer Diary", title(home));
        row(home, R.id.communication_view, "Classroom Training");
        // Waits for two things: the tile icon file must be non-empty in the app's external files
        // folder, and the On the Job Training row's centre image must hold a drawable. Together
        // they check that the image is shown once it has been downloaded.
        File icon = new File(home.getExternalFilesDir(null), ".robiMenu_Trainer/td_ojt.png");
        assertTrue(waitFor(() -> icon.length() > 0
                && ((ImageView) find(home, R.id.communication_view, "On the Job Training").findViewById(R.id.imageView_center)).getDrawable() != null));

        Toolbar bottom = home.findViewById(R.id.toolbar_bottom);
        // The news item uses an action view, so the click goes to that view and not to the menu
        // item; it must start Notify.
        bottom.getMenu().findItem(R.id.action_news).getActionView().performClick();
        assertEquals(Notify.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // "synced" is removed first so that the assertion below proves the save action writes
        // "yes" itself and not an earlier run.
        home.getSharedPreferences("loginData", 0).edit().remove("synced").commit();
        // performIdentifierAction calls the item's handler as if the user had chosen it from the
        // menu.
        bottom.getMenu().performIdentifierAction(R.id.action_save, 0);
        assertEquals("sync datas", ShadowToast.getTextOfLatestToast());
        assertEquals("yes", home.getSharedPreferences("loginData", 0).getString("synced", null));

        // Clicking a tile's centre image opens the course list, which must take the mode's name as
        // its title.
        row(home, R.id.communication_view, "On the Job Training").findViewById(R.id.imageView_center).performClick();
        ScheduledCoursesActivity_Trainer courses = next(home, ScheduledCoursesActivity_Trainer.class);
        assertEquals("On the Job Training", title(courses));
        row(courses, R.id.recyclerview, "Machine Setup - On the Job");
    }

    @Test
    public void coursesSessionsParticipantsPropertiesOpenTheQuizAndGoBackWithTheNames() throws Exception {
        ScheduledCoursesActivity_Trainer courses = courses();
        // Waits for an unfiltered course first, so the search below runs over a list that has
        // already loaded.
        row(courses, R.id.recyclerview, "First Aid at Work - Trainer Batch B");
        ((EditText) courses.findViewById(R.id.search_list_view)).setText("forklift");
        RecyclerView courseList = courses.findViewById(R.id.recyclerview);
        // The adapter's count is the filtered total, not just the rows laid out. The lowercase
        // "forklift" still leaves one course, so the filter ignores case.
        assertTrue(waitFor(() -> courseList.getAdapter().getItemCount() == 1));
        // The course's feedback button opens its sessions; the attendance button opens a different
        // screen (see attendance()).
        row(courses, R.id.recyclerview, "Forklift Safety - Trainer Batch A").findViewById(R.id.feedback).performClick();

        SessionActivity_Trainer sessions = next(courses, SessionActivity_Trainer.class);
        assertEquals("Forklift Safety - Trainer Batch A", title(sessions));
        row(sessions, R.id.recyclerview, "Load Handling");
        // "in" is in both sessions' names and in one's status: each is listed once.
        ((EditText) sessions.findViewById(R.id.search_list_view)).setText("in");
        RecyclerView sessionList = sessions.findViewById(R.id.recyclerview);
        // A count of 2, not 3, shows that a session matching on both its name and its status is
        // not added twice.
        assertTrue(waitFor(() -> sessionList.getAdapter().getItemCount() == 2));
        row(sessions, R.id.recyclerview, "Pre-use Inspection").performClick();

        Session_Participant_Activity_Trainer participants = next(sessions, Session_Participant_Activity_Trainer.class);
        assertEquals("Pre-use Inspection", title(participants));
        row(participants, R.id.recyclerview, "Rafiq Islam").findViewById(R.id.ses_par_ll).performClick();

        Session_Prop_Activity_Trainer properties = next(participants, Session_Prop_Activity_Trainer.class);
        assertEquals("Rafiq Islam", title(properties));
        row(properties, R.id.recyclerview, "Practical Assessment").findViewById(R.id.ses_pro_ll).performClick();
        // A one-element array lets the lambda store the intent it polls for, since a captured
        // local must be effectively final. The Quiz is started only after the property screen's
        // background work, hence the wait.
        Intent[] quizIntent = new Intent[1];
        assertTrue(waitFor(() -> (quizIntent[0] = shadowOf(properties).getNextStartedActivity()) != null));
        assertEquals(Quiz.class.getName(), quizIntent[0].getComponent().getClassName());
        // Quiz receives its screen id as a string but the participant and property ids as ints,
        // 931 and 941, so the default 0 would mean an extra is missing.
        assertEquals("tr6", quizIntent[0].getStringExtra("current_screen_id"));
        assertEquals(931, quizIntent[0].getIntExtra("participant_id", 0));
        assertEquals(941, quizIntent[0].getIntExtra("session_pro_id", 0));
        // Before Quiz opens, both questions for property 941 and participant 931 must already be
        // in the app's local course_quiz table. The try-with-resources closes the cursor.
        try (android.database.Cursor stored = new com.rsa.digitalguru.database.TuneemDb(properties).getReadableDatabase().rawQuery(
                "select question_id from course_quiz where session_pro_id=941 and user_id=931 order by question_id", null)) {
            assertEquals(2, stored.getCount());
        }

        Quiz quiz = open(Quiz.class, quizIntent[0]);
        assertEquals("Did the participant check the forks shown here for cracks before use?",
                ((TextView) quiz.findViewById(R.id.quiz_question)).getText().toString());
        // Going back from Quiz starts the property screen again as a new activity, which must
        // rebuild its title and list from what Quiz passes back.
        quiz.onBackPressed();
        Session_Prop_Activity_Trainer back = next(quiz, Session_Prop_Activity_Trainer.class);
        assertEquals("Rafiq Islam", title(back));
        // A different property row is looked for here, which shows that the whole list was
        // reloaded and not just the row that was opened.
        row(back, R.id.recyclerview, "Trainer Observation");
        back.onBackPressed();
        // Each back step starts the screen one level up as a new activity; the following checks
        // compare its title with the name from the forward path.
        Session_Participant_Activity_Trainer backToParticipants = next(back, Session_Participant_Activity_Trainer.class);
        assertEquals("Pre-use Inspection", title(backToParticipants));
        row(backToParticipants, R.id.recyclerview, "Nusrat Jahan");
        backToParticipants.onBackPressed();
        SessionActivity_Trainer backToSessions = next(backToParticipants, SessionActivity_Trainer.class);
        assertEquals("Forklift Safety - Trainer Batch A", title(backToSessions));
        row(backToSessions, R.id.recyclerview, "Load Handling");
    }

    /**
     * Returns the first row in the server's trainer_attendance table whose participant_id matches,
     * or null when none does.
     */
    private static JsonObject attendanceRow(int participantId) {
        for (JsonElement row : server.table("trainer_attendance")) {
            if (row.getAsJsonObject().get("participant_id").getAsInt() == participantId) return row.getAsJsonObject();
        }
        return null;
    }

    private static AttendanceActivity_Trainer attendance() throws InterruptedException {
        ScheduledCoursesActivity_Trainer courses = courses();
        // The attendance button of the Forklift course opens the attendance list for that course.
        row(courses, R.id.recyclerview, "Forklift Safety - Trainer Batch A").findViewById(R.id.attendance).performClick();
        return next(courses, AttendanceActivity_Trainer.class);
    }

    @Test
    public void attendanceIsSentAndKeptAndTheSearchFilters() throws Exception {
        AttendanceActivity_Trainer screen = attendance();
        assertEquals("Trainer Diary", title(screen));
        Switch nusrat = row(screen, R.id.recyclerview, "Nusrat Jahan").findViewById(R.id.attendance);
        // The switch text follows its state: Absent before the click, Present right after it, set
        // before the upload answers.
        assertEquals("Absent", nusrat.getText().toString());
        nusrat.performClick();
        assertEquals("Present", nusrat.getText().toString());
        // The toast appears only after the upload has answered, so the test waits for this exact
        // text.
        assertTrue(waitFor(() -> "Attendance Marked Sucessfully!!".equals(ShadowToast.getTextOfLatestToast())));
        // The server row for participant 932 now holds attendance 1; getAsString reads it whether
        // it was stored as a number or as text.
        assertEquals("1", attendanceRow(932).get("attendance").getAsString());

        EditText search = screen.findViewById(R.id.search_list_view);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        search.setText("kamal");
        // "kamal" in lowercase leaves one row; clearing the search must bring back all 3
        // participants.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        row(screen, R.id.recyclerview, "Kamal Uddin");
        search.setText("");
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        // The row is rebuilt after filtering, so a checked switch here shows that the Present
        // state is kept with the data and not just in the old view.
        Switch kept = row(screen, R.id.recyclerview, "Nusrat Jahan").findViewById(R.id.attendance);
        assertTrue(kept.isChecked());
        assertEquals("Present", kept.getText().toString());
    }

    @Test
    public void aRefusedAttendanceUploadShowsItsMessage() throws Exception {
        AttendanceActivity_Trainer screen = attendance();
        Switch kamal = row(screen, R.id.recyclerview, "Kamal Uddin").findViewById(R.id.attendance);
        // Kamal is withdrawn from the course on the server after the list was loaded.
        JsonObject withdrawn = attendanceRow(933);
        // Removing the row makes the upload for participant 933 fail on the server side. The
        // finally block puts it back, because the table is shared by the other tests.
        server.table("trainer_attendance").remove(withdrawn);
        try {
            kamal.performClick();
            assertTrue(waitFor(() -> "Attendance Not Marked!".equals(ShadowToast.getTextOfLatestToast())));
            // The failed upload must not have added a row for 933 again.
            assertEquals(null, attendanceRow(933));
        } finally {
            server.table("trainer_attendance").add(withdrawn);
        }
    }

    @Test
    public void aPropertysQuizMediaAreDownloadedWhereTheQuizLooksForThem() throws Exception {
        signedIn("tanvir", true);
        // Opens the property screen directly with the string ids of participant 932, session 921
        // and course 901, together with the names it shows.
        Intent participant = new Intent(RuntimeEnvironment.getApplication(), Session_Prop_Activity_Trainer.class)
                .putExtra("session_part_id", "932").putExtra("session_id", "921").putExtra("schedule_course_id", "901")
                .putExtra("schedule_course_title", "Forklift Safety - Trainer Batch A").putExtra("session_name", "Pre-use Inspection")
                .putExtra("dmode_id", "2").putExtra("participant_name", "Nusrat Jahan");
        Session_Prop_Activity_Trainer properties = open(Session_Prop_Activity_Trainer.class, participant);
        row(properties, R.id.recyclerview, "Practical Assessment").findViewById(R.id.ses_pro_ll).performClick();
        File media = new File(properties.getExternalFilesDir(null), ".tunnemQuizContent/forklift_check.png");
        // The download is complete when the file under .tunnemQuizContent has the same length as
        // the server's file. A length check alone is enough because the download is renamed into
        // place only once it is whole.
        assertTrue(waitFor(() -> media.length() == new File(StandInServer.HOME.toFile(), "files/web/uploads/trainer/quiz/forklift_check.png").length()));
        assertEquals(Quiz.class.getName(), shadowOf(properties).getNextStartedActivity().getComponent().getClassName());
        // Waits for the most recent dialog to be dismissed after Quiz has been started.
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }
}

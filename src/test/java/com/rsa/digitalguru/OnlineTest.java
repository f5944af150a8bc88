/*
 * Walks the online course flow. The "OEL" code from the home opens Online_Course, and a tile there
 * opens Online_Session. A session's launch button opens Online_Subject, whose subject and
 * assessment buttons start a document viewer and the Quiz, and back steps up the chain again.
 * Lists fill from server replies after each screen starts, so rows(screen, count) waits for the
 * adapter to reach the expected count before laying the list out. nextStarted() and open() from
 * the base class pass each started Intent on to the next screen.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.rsa.digitalguru.Online.Course.Online_Course;
import com.rsa.digitalguru.Online.Session.Online_Session;
import com.rsa.digitalguru.Online.Subject.Online_Subject;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The online (OEL) course flow against the stand-in's classroom.json online rows. */
public class OnlineTest extends AppTest {

    /** The rows of a list once the stand-in's reply has filled it with count rows, laid out. */
    private static RecyclerView rows(Activity screen, int count) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Laying out before the reply arrives would leave no rows to click, so the test first
        // waits on the adapter's item count; waitFor's result is asserted, so a list that never
        // fills fails the test.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        return rows(screen);
    }

    private static RecyclerView rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // getChildAt returns null until a measure and layout pass has bound the rows; this is
        // repeated on every call so that rebinding after new data is picked up.
        list.measure(0, 0);
        list.layout(0, 0, 4000, 2000);
        return list;
    }

    private static String title(Activity screen) {
        // String.valueOf turns the CharSequence title, or null, into a plain string for
        // comparison.
        return String.valueOf(((AppCompatActivity) screen).getSupportActionBar().getTitle());
    }

    @Test
    public void coursesSessionsSubjectsContentAndQuizThenBackAndRefusedOffline() throws Exception {
        // The sync is accepted first, and the test waits until both quiz rows of schedule course
        // 821 are stored, because the quiz opened at the end of the flow reads them locally.
        MainActivity home = syncAccepted();
        assertTrue(waitFor(() -> new Quiz_Sqlfile(home).Quiz_Count("schedule_course_id=821") == 2));
        // Draining the starts the home queued leaves only the ones this flow triggers for the
        // nextStarted() calls below.
        while (nextStarted() != null) {
            // the home's own starts are not part of this job
        }

        new NextActivity(home).nextActivity("OEL");
        Intent oel = nextStarted();
        assertEquals("101", oel.getStringExtra("user_id"));
        Online_Course courses = open(Online_Course.class, oel);
        assertEquals("Online Learning", title(courses));
        File image = new File(courses.getExternalFilesDir(null), "onlinecourse/time_management.png");
        // The course image is saved under onlinecourse in the app's external files directory, and
        // the tile gets a drawable only after that; rows(courses) is re-run on each poll so the
        // rebound tile is seen.
        assertTrue(waitFor(() -> image.exists() && ((ImageView) rows(courses).getChildAt(0).findViewById(R.id.imageView_center)).getDrawable() != null));
        View tile = rows(courses, 1).getChildAt(0);
        assertEquals("Time Management Basics", ((TextView) tile.findViewById(R.id.textView_center)).getText().toString());
        // The tile starts the session list from a click on its image view.
        tile.findViewById(R.id.imageView_center).performClick();

        Online_Session sessions = open(Online_Session.class, nextStarted());
        // The session screen's title is the course name followed by " - Online".
        assertEquals("Time Management Basics - Online", title(sessions));
        rows(sessions, 2).getChildAt(0).findViewById(R.id.launch).performClick();
        // Two sessions are listed, and the header shows that count.
        assertEquals("2", ((TextView) sessions.findViewById(R.id.number_of_session)).getText().toString());

        Online_Subject subjects = open(Online_Subject.class, nextStarted());
        assertEquals("Planning Your Day", title(subjects));
        rows(subjects, 1).getChildAt(0).findViewById(R.id.subject).performClick();
        Intent content = nextStarted();
        assertEquals(Intent.ACTION_VIEW, content.getAction());
        // A subject opens its document in an external app through ACTION_VIEW, with a file URL
        // under the online uploads path.
        assertEquals("https://learning.example/portal/web/uploads/online/planning_worksheet.pdf", content.getDataString());

        subjects.findViewById(R.id.takeassesment).performClick();
        Intent quiz = nextStarted();
        // Using -1 as the default means a missing extra would fail here; the online subject sends
        // 0.
        assertEquals(0, quiz.getIntExtra("enable_nextscreen_sequence", -1));
        Quiz exam = open(Quiz.class, quiz);
        // The first question mentions planning, which matches the quiz rows stored for course 821.
        assertTrue(((TextView) exam.findViewById(R.id.quiz_question)).getText().toString().contains("plan"));

        subjects.onBackPressed();
        Intent back = nextStarted();
        // Back from the subjects restarts the session list with the schedule course id as a
        // string; opening it checks that this intent alone is enough to build the screen.
        assertEquals("821", back.getStringExtra("schedule_course_id"));
        open(Online_Session.class, back);
        // Back from the original session screen goes to the course list.
        sessions.onBackPressed();
        assertEquals(Online_Course.class.getName(), nextStarted().getComponent().getClassName());

        // Marking both network types as disconnected makes the same "OEL" code show the offline
        // toast and start nothing.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        new NextActivity(home).nextActivity("OEL");
        assertEquals("You are in Offline mode go to online", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void sessionImagesLoadThroughTheVolleyQueue() throws Exception {
        // The session list is opened straight from an intent carrying the extras a course tile
        // sends, without going through the home.
        signedIn("asha", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Online_Session.class)
                .putExtra("schedule_course_title", "Time Management Basics - Online").putExtra("dmode_id", "4")
                .putExtra("schedule_course_id", "821").putExtra("course_name", "Time Management Basics")
                .putExtra("course_description", "").putExtra("number_of_session", "1").putExtra("author_name", "Tanvir Hasan");
        RecyclerView list = rows(open(Online_Session.class, intent), 2);
        for (int i = 0; i < 2; i++) {
            NetworkImageView image = list.getChildAt(i).findViewById(R.id.imageView_1);
            // Each row's image loads asynchronously through Volley, so the test waits for a
            // BitmapDrawable whose bitmap is 32 pixels wide, the size of the image the server
            // returns.
            assertTrue(waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 32));
        }
    }
}

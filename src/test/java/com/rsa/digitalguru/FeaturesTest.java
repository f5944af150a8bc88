/*
 * Covers the screens that read what the home sync stored locally: pre-reading, participants,
 * certificates and attendance. syncedHome waits until the local database holds every expected row
 * before any screen opens, so lists are built from stored data instead of racing the sync. The
 * static list and row helpers are shared with FeaturesOnlineTest. Navigation is checked by reading
 * the intent a screen started and then starting that intent explicitly, including the back paths
 * through BackPressed.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Certificate.Certificate;
import com.rsa.digitalguru.Certificate.Certificate_View;
import com.rsa.digitalguru.Participant.Participant;
import com.rsa.digitalguru.PreReading.PreReading;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Pre-reading, participants, certificates and the attendance list, from the home sync's data (course 701, dmode 8). */
public class FeaturesTest extends AppTest {

    /** The learner signs in as the login leaves her, accepts the home sync, and it stores her course 701. */
    static MainActivity syncedHome() throws InterruptedException {
        // syncAccepted comes from the base class, and the sync it starts finishes asynchronously,
        // so the database is polled afterwards.
        MainActivity home = syncAccepted();
        DBHandler db = new DBHandler(home);
        // All four stores are checked in one condition so no screen opens before every table it
        // reads is filled. Certificates need at least two rows; the other queries need exact
        // counts.
        assertTrue(waitFor(() -> db.getPreReadingdata("101", "8", "701", "701").size() == 2
                && db.getParticipantdata("101", "8", "701").size() == 2 && db.getCertificatedata(101).size() >= 2
                && db.getCourseContent("8", "701", "701", "0", "0", "0", "0").size() == 1));
        return home;
    }

    /** The list's rows, laid out. */
    static RecyclerView list(android.app.Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // EXACTLY specs give the list a fixed 1000 by 4000 pixel viewport, tall enough that every
        // row of these short lists gets a child view. A row beyond that height would get no view,
        // and row() would not find it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Layout after measure is what attaches the child views.
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The row of a laid-out list whose text view `id` reads `text`. */
    static View row(RecyclerView list, int id, String text) {
        // Only the attached children are searched, so the list must have gone through list()
        // first; each child is expected to hold a TextView with the given id.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(id)).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void preReadingOpensItsContentsAndComesBack() throws Exception {
        syncedHome();
        // The intent carries the user, dmode and course ids that syncedHome waited for, so the
        // screen's query finds the two stored pre-readings.
        Intent open = new Intent().putExtra("user_id", 101).putExtra("dmode", 8).putExtra("sechedule_course_id", 701)
                .putExtra("course_id", 701).putExtra("schedule_course_title", "Store Operations Refresher - Batch 7")
                .putExtra("current_screen_id", "1");
        PreReading preReading = start(PreReading.class, open);
        RecyclerView list = list(preReading, R.id.preread_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, R.id.textView, "Before Class: Store Opening Checklist").performClick();
        Intent contents = shadowOf(preReading).getNextStartedActivity();
        assertEquals(ContentsListActivity.class.getName(), contents.getComponent().getClassName());
        assertEquals(711, contents.getIntExtra("subject_id", 0));
        assertEquals(701, contents.getIntExtra("schedule_course_id", 0));
        // The screen id grows by one level per screen: the incoming "1" becomes "1,PRM" for the
        // contents list.
        assertEquals("1,PRM", contents.getStringExtra("current_screen_id"));

        ContentsListActivity contentList = start(ContentsListActivity.class, contents);
        // Back from the content list starts a new pre-reading intent, so that intent is captured
        // and started again.
        contentList.onBackPressed();
        Intent back = shadowOf(contentList).getNextStartedActivity();
        assertEquals(PreReading.class.getName(), back.getComponent().getClassName());
        PreReading again = start(PreReading.class, back);
        assertEquals(2, list(again, R.id.preread_rv).getAdapter().getItemCount());
        // After a search, a tap opens the row it shows.
        ((TextView) again.findViewById(R.id.search_list_view)).setText("cash");
        list(again, R.id.preread_rv).getChildAt(0).performClick();
        assertEquals(712, shadowOf(again).getNextStartedActivity().getIntExtra("subject_id", 0));

        // Back from a pre-reading's quiz comes to the same list.
        new BackPressed(contentList).backPressed("7", 8, "PRM", "1", "701", "Store Operations Refresher - Batch 7", "701", "1", "0",
                "8", "0", "", "0", "", "711", "", "", "0", "9999-99-99 99:99:99", "1", "", "0", "0");
        // This back path starts its activity through the application context, so the intent is
        // read from the application's shadow.
        Intent fromQuiz = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, list(start(PreReading.class, fromQuiz), R.id.preread_rv).getAdapter().getItemCount());
    }

    @Test
    public void participantsShowTheirStatusFilterAndOpenTheirSubjects() throws Exception {
        syncedHome();
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        // The status labels for the bn locale come from a label table that the sync fills, so a
        // label is awaited before the screen renders its rows.
        assertTrue(waitFor(() -> !db.getLabelName("bn", "pending").isEmpty()));
        Intent open = new Intent().putExtra("schedule_course_id", 701).putExtra("schedule_course_title", "Store Operations Refresher - Batch 7")
                .putExtra("dmode", 8).putExtra("user_id", 101).putExtra("course_id", 701).putExtra("current_screen_id", "1");
        Participant participants = start(Participant.class, open);
        RecyclerView list = list(participants, R.id.participant_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // Nadia answered every question of the course: completed; Omar has none: pending.
        assertNull(row(list, R.id.textView, "Nadia Karim").findViewById(R.id.status).getBackground());
        assertTrue(row(list, R.id.textView, "Omar Faruk").findViewById(R.id.status).getBackground() != null);
        // The localised labels are compared as stored literals.
        assertEquals("সম্পন্ন", ((TextView) row(list, R.id.textView, "Nadia Karim").findViewById(R.id.status)).getText().toString());
        assertEquals("বাকি", ((TextView) row(list, R.id.textView, "Omar Faruk").findViewById(R.id.status)).getText().toString());

        ((TextView) participants.findViewById(R.id.search_list_view)).setText("omar");
        // After filtering, the list is laid out again; otherwise its children still show the
        // unfiltered rows.
        list = list(participants, R.id.participant_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent subjects = shadowOf(participants).getNextStartedActivity();
        assertEquals(SessionSubjectsListActivity.class.getName(), subjects.getComponent().getClassName());
        // The subjects screen gets the participant's id and name, and the screen id becomes "1,6"
        // from the incoming "1".
        assertEquals(712, subjects.getIntExtra("participant_id", 0));
        assertEquals("Omar Faruk", subjects.getStringExtra("participant_name"));
        assertEquals("1,6", subjects.getStringExtra("current_screen_id"));

        // Back from a participant's quiz comes to the same list.
        new BackPressed(participants).backPressed("7", 8, "6", "1", "701", "Store Operations Refresher - Batch 7", "701", "0", "0",
                "8", "0", "", "0", "", "0", "", "", "0", "9999-99-99 99:99:99", "1", "Omar Faruk", "712", "0");
        Intent fromQuiz = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The list restarted from the quiz shows both participants again, so the earlier search is
        // not carried over.
        assertEquals(2, list(start(Participant.class, fromQuiz), R.id.participant_rv).getAdapter().getItemCount());
    }

    @Test
    public void certificatesComeFromTheSyncAndOneOpens() throws Exception {
        MainActivity home = syncedHome();
        new NextActivity(home).nextActivity("CERT");
        Certificate certificates = start(Certificate.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Certificates", certificates.getSupportActionBar().getTitle());
        // The tap opens the certificate view for the row whose title matches, and that view shows
        // the signed-in user's name.
        row(list(certificates, R.id.preread_rv), R.id.textView, "Fire Warden Basics - Batch 2").performClick();
        Certificate_View view = start(Certificate_View.class, shadowOf(certificates).getNextStartedActivity());
        assertEquals("Asha Rahman", ((TextView) view.findViewById(R.id.uname)).getText().toString());
        assertEquals("Fire Warden Basics - Batch 2", ((TextView) view.findViewById(R.id.cname)).getText().toString());
        // After a search, a tap shows the certificate of the row it shows (newest first, so not the first row).
        ((TextView) certificates.findViewById(R.id.search_list_view)).setText("store operations");
        row(list(certificates, R.id.preread_rv), R.id.textView, "Store Operations Refresher - Batch 7").performClick();
        view = start(Certificate_View.class, shadowOf(certificates).getNextStartedActivity());
        assertEquals("Store Operations Refresher - Batch 7", ((TextView) view.findViewById(R.id.cname)).getText().toString());
    }

    @Test
    public void certificatesBeforeAnySyncShowTheEmptyText() {
        signedIn("asha", true);
        // With no sync there are no certificate rows, so the empty text is VISIBLE and the list is
        // INVISIBLE rather than GONE.
        Certificate certificates = start(Certificate.class, new Intent().putExtra("user_id", "101"));
        assertEquals(View.VISIBLE, certificates.findViewById(R.id.text).getVisibility());
        assertEquals(View.INVISIBLE, certificates.findViewById(R.id.preread_rv).getVisibility());
    }

    @Test
    public void attendanceTapDownloadsTheCourseFilesAndOpensItsNextScreen() throws Exception {
        syncedHome();
        // dmode is passed as the string "8" here, while the other screens get it as an int.
        AttendanceActivity attendance = start(AttendanceActivity.class, new Intent().putExtra("dmode", "8"));
        // Searched for (newest first, so it is not the first row of the full list).
        ((TextView) attendance.findViewById(R.id.search_list_view)).setText("store operations");
        row(list(attendance, R.id.recyclerview), R.id.title, "Store Operations Refresher - Batch 7").performClick();
        Intent next = shadowOf(attendance).getNextStartedActivity();
        assertEquals(Participant.class.getName(), next.getComponent().getClassName());
        assertEquals(701, next.getIntExtra("schedule_course_id", 0));
        // The tap also downloads the course's file into the dot-prefixed folder under the app's
        // external files directory.
        File file = new File(attendance.getExternalFilesDir(null), ".robiContent/store_opening_checklist.pdf");
        // Done means a non-empty file on disk and a dismissed progress dialog.
        assertTrue(waitFor(() -> file.length() > 0 && !ShadowDialog.getLatestDialog().isShowing()));
    }
}

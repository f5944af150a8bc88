/*
 * Drives the screens that fetch from or upload to the server, under Robolectric. Each test signs
 * in through home(), starts a screen from an intent, taps through its dialogs, and then checks the
 * rows the server stored or what the screen shows. The base class supplies server, start and
 * waitFor, and waitFor's result is asserted wherever the work finishes asynchronously. Lists are
 * laid out and searched with FeaturesTest's list and row helpers, and confirmations go through
 * yes().
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rsa.digitalguru.Mobile_Reports.Mob_Reports_Activity;
import com.rsa.digitalguru.Notification.AlarmReceiver;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.Participant_Feedback.Participant_feedback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens that ask the stand-in themselves: participant feedback, leaderboard, mobile reports, notifications. */
public class FeaturesOnlineTest extends AppTest {

    /**
     * Signs in before the activity is built so that MainActivity's setup already sees a session,
     * then returns the created, started and resumed activity so tests can launch screens from it
     * or read its system services.
     */
    private static MainActivity home() {
        signedIn("asha", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The stand-in's stored feedback reply for one course plan, or null. */
    private static JsonObject reply(String ccpId) {
        // Scans the server's reply table and returns the first row whose ccp_id matches; null
        // means the upload has not landed yet, which is the condition waitFor polls on.
        for (JsonElement row : server.table("participant_feedback_replies")) {
            if (row.getAsJsonObject().get("ccp_id").getAsString().equals(ccpId)) return row.getAsJsonObject();
        }
        return null;
    }

    private static void yes() {
        // Clicks only the most recent alert dialog, so this must follow directly after the tap
        // that opened the confirmation. Idling the main looper then runs the click's posted work
        // before the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void participantFeedbackListsAcceptsAndRejectsWithRemarks() throws Exception {
        home();
        // Starts with an empty intent and fills its list asynchronously, so the adapter is awaited
        // before any row is read.
        Participant_feedback feedback = start(Participant_feedback.class, new Intent());
        RecyclerView list = feedback.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        // Laying the list out creates the child views that row() searches; without it the list has
        // no children to match.
        RecyclerView rows = FeaturesTest.list(feedback, R.id.recyclerview);
        FeaturesTest.row(rows, R.id.title, "Store Operations Refresher - Batch 7").findViewById(R.id.accept).performClick();
        yes();
        // Acceptance is checked where the upload lands: the reply for plan 701 appears in the
        // server's table.
        assertTrue(waitFor(() -> reply("701") != null));
        assertEquals("Accepted", reply("701").get("participant_status").getAsString());

        FeaturesTest.row(rows, R.id.title, "Fire Warden Basics - Batch 2").findViewById(R.id.reject).performClick();
        yes();
        // Confirming a rejection opens a second dialog for remarks, and its text field has the id
        // password.
        Dialog remarks = ShadowDialog.getLatestDialog();
        // Refused without remarks: nothing is sent.
        remarks.findViewById(R.id.submit).performClick();
        // An empty remark shows this toast and sends no reply, so the entry must be filled before
        // the second submit.
        assertEquals("Enter Remarks", ShadowToast.getTextOfLatestToast());
        ((EditText) remarks.findViewById(R.id.password)).setText("Clashes with stock count week");
        remarks.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(() -> reply("702") != null));
        assertEquals("Rejected", reply("702").get("participant_status").getAsString());
        assertEquals("Clashes with stock count week", reply("702").get("participant_comments").getAsString());
        // The success toast can come after the stored row, so it is polled separately.
        assertTrue(waitFor(() -> "Upload Done!".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void leaderboardShowsThePodiumAndTheList() throws Exception {
        MainActivity home = home();
        // nextActivity only records a started intent on home, and the test starts that intent
        // itself.
        new NextActivity(home).nextActivity("LB");
        LeaderboardActivity board = start(LeaderboardActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = board.findViewById(R.id.recyclerView_leaderboard);
        // Waits until all four entries are bound, so the podium views below are filled by then.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
        assertEquals("Nadia Karim", ((TextView) board.findViewById(R.id.layout_rank_first).findViewById(R.id.textView_name)).getText().toString());
        assertEquals("Omar Faruk", ((TextView) board.findViewById(R.id.layout_rank_second).findViewById(R.id.textView_name)).getText().toString());
        assertEquals("870 Points", ((TextView) board.findViewById(R.id.layout_rank_third).findViewById(R.id.textView_points)).getText().toString());
        // row() throws an AssertionError when nothing matches, so this call alone asserts that the
        // entry is in the list.
        FeaturesTest.row(FeaturesTest.list(board, R.id.recyclerView_leaderboard), R.id.tV_name, "Rumana Akter");
    }

    @Test
    public void mobileReportsListOpensTheReportPage() throws Exception {
        MainActivity home = home();
        new NextActivity(home).nextActivity("MDA");
        Mob_Reports_Activity reports = start(Mob_Reports_Activity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Mobile Dashboard", reports.getSupportActionBar().getTitle());
        RecyclerView list = reports.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        // The tap goes to the row's inner layout, the view whose click is expected to open the
        // report page.
        FeaturesTest.row(FeaturesTest.list(reports, R.id.recyclerview), R.id.title, "Attendance Summary")
                .findViewById(R.id.mob_rep_ll).performClick();
        MobReports page = start(MobReports.class, shadowOf(reports).getNextStartedActivity());
        // The report page loads its WebView with an address carrying the signed-in user's id (101)
        // as a query parameter, and the shadow records the last URL loaded.
        assertEquals("https://portal.example/web/index.php?r=mobile-report/attendance&mobloginuserid=101",
                shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void theHomesAlarmFetchesAndPostsAndTheInboxMarksRead() throws Exception {
        MainActivity home = home();
        AlarmManager alarms = home.getSystemService(AlarmManager.class);
        // Setup schedules an alarm, and its PendingIntent's saved intent is read back out so the
        // receiver can be invoked directly rather than waiting for the alarm to fire.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());

        // Calling onReceive by hand runs one fetch, and the notification is posted only once the
        // fetched messages are stored.
        new AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), alarm);
        NotificationManager notifications = home.getSystemService(NotificationManager.class);
        assertTrue(waitFor(() -> shadowOf(notifications).size() == 1));
        assertEquals("You have 2 New Message ", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());

        Notify inbox = start(Notify.class, new Intent());
        RecyclerView list = FeaturesTest.list(inbox, R.id.notify_msg);
        assertEquals(3, list.getAdapter().getItemCount());
        FeaturesTest.row(list, R.id.textView, "Please give your feedback on Fire Warden Basics").findViewById(R.id.msg_ll).performClick();
        // Tapping one of the two new messages leaves a local unread count of 1, and the inbox
        // restarts itself.
        assertEquals("1", new Notify_sql(inbox).getCount());
        assertEquals(Notify.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        // A freshly built home reads the same unread count for the badge on the bottom toolbar's
        // news item.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        androidx.appcompat.widget.Toolbar bottom = again.findViewById(R.id.toolbar_bottom);
        assertEquals("1", ((TextView) bottom.getMenu().findItem(R.id.action_news).getActionView().findViewById(R.id.count)).getText().toString());

        // The next alarm uploads the read one and the fetch of the alarm after it keeps it read. An alarm
        // notifies once its fetch is stored when the server's last sync time has moved on, as it does here.
        for (String lastSync : new String[]{"2026-12-14 10:00:00", "2026-12-14 11:00:00"}) {
            // Moving the server's last sync time forward on each pass is what lets that pass post
            // a new notification.
            server.table("last_sync").get(0).getAsJsonObject().addProperty("last_sync", lastSync);
            android.app.Notification shown = shadowOf(notifications).getAllNotifications().get(0);
            new AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), alarm);
            // Compares by identity, so the wait ends only when a different Notification object has
            // replaced the one captured before the alarm.
            assertTrue(waitFor(() -> shadowOf(notifications).getAllNotifications().get(0) != shown));
        }
        // After both passes the server's count and the local unread count agree at one, so the
        // read message was neither counted again nor reset.
        assertEquals("You have 1 New Message ", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
        assertEquals("1", new Notify_sql(inbox).getCount());
    }
}

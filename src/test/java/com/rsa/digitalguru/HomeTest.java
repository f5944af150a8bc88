/*
 * Drives MainActivity under Robolectric for a learner signed in through the base class, with user
 * id 101. The tests cover the home tiles, the first-run sync prompt, the expandable drawer, logout
 * and the code-to-screen routing in NextActivity. Each test builds its own home through
 * home(synced), and the tests that pass false rely on the sync prompt being the latest dialog.
 * Started screens are read back one at a time with shadowOf(...).getNextStartedActivity(). The
 * main looper is idled after dialog clicks so that posted work runs before preferences and the
 * database are checked.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Ask_expert.Ask_expert_view;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.database.DBHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The home, its sync, the drawer and the menu routing, with a signed-in learner. */
public class HomeTest extends AppTest {

    /**
     * The learner must be signed in with the given synced flag before setup(), because the sync
     * tests expect the prompt to be showing as soon as setup() returns; setup() runs create, start
     * and resume.
     */
    private MainActivity home(boolean synced) {
        signedIn("asha", synced);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tilesShowEachMainMenuAndOpenTheirScreen() {
        MainActivity home = home(true);
        assertEquals("Home", home.getSupportActionBar().getTitle());
        assertEquals("Learning Center", ((TextView) home.findViewById(R.id.learning_title)).getText().toString());
        RecyclerView learning = home.findViewById(R.id.learning_view);
        // A RecyclerView has no child views until it is measured and laid out, and the 1000x2000
        // box binds at least the first tile clicked below.
        learning.measure(0, 0);
        learning.layout(0, 0, 1000, 2000);
        assertEquals(8, learning.getAdapter().getItemCount());
        // Starting the course list takes a click on the tile's image view, not on the row itself;
        // the first tile sends dmode as the string "2".
        learning.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ScheduledCoursesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("dmode"));

        androidx.appcompat.widget.Toolbar bottom = home.findViewById(R.id.toolbar_bottom);
        // The news item uses an action view, so the click goes to that view directly and not
        // through the menu item callback.
        bottom.getMenu().findItem(R.id.action_news).getActionView().performClick();
        assertEquals(Notify.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back on the home finishes the activity instead of returning to an earlier screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void syncDialogDownloadsTheLearnersCourseData() throws Exception {
        MainActivity home = home(false);
        // Because synced is false, the latest dialog is the sync prompt the home showed during
        // setup.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted before the database is polled.
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh DBHandler on the application context reads the same database the activity
        // writes.
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        // The download completes asynchronously, so the rows are polled: course 501 must be filed
        // under mode "2" and 502 under mode "4", which shows that each course is stored under its
        // own mode.
        assertTrue(waitFor(() -> db.getScheduleCourseList("2").stream().anyMatch(c -> c.getSchedule_course_id() == 501)
                && db.getScheduleCourseList("4").stream().anyMatch(c -> c.getSchedule_course_id() == 502)));
        // The flag is the same "synced" value in "loginData" that home(true) sets before setup.
        assertEquals("yes", home.getSharedPreferences("loginData", 0).getString("synced", null));
    }

    @Test
    public void laterMarksSyncedWithoutDownloading() {
        MainActivity home = home(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Later still records "yes", so the prompt is answered, but it downloads nothing and no
        // rows exist for mode "2".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yes", home.getSharedPreferences("loginData", 0).getString("synced", null));
        assertEquals(0, new DBHandler(home).getScheduleCourseList("2").size());
    }

    @Test
    public void drawerListsTheMenusAndRunsAChildsCode() {
        MainActivity home = home(true);
        ExpandableListView drawer = home.findViewById(R.id.left_drawer);
        // The drawer has four groups, and each child is a map whose "title" entry holds its label.
        assertEquals(4, drawer.getExpandableListAdapter().getGroupCount());
        assertEquals("Ask Expert", ((java.util.Map<?, ?>) drawer.getExpandableListAdapter().getChild(0, 0)).get("title"));
        // A group's children become list rows only after it is expanded and the looper has run the
        // resulting layout pass.
        drawer.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Flat position 1 is the first child of the expanded group 0, because position 0 is the
        // group header, so this taps Ask Expert; the learner id reaches it as the string "101".
        drawer.performItemClick(drawer.getChildAt(1), 1, drawer.getItemIdAtPosition(1));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Ask_expert_view.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("user_id"));
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        MainActivity home = home(true);
        // exit_alerts only shows the confirmation dialog; the positive button performs the logout.
        home.exit_alerts();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logout removes the stored username and empties the main menu table, so no earlier
        // learner's menu remains.
        assertNull(home.getSharedPreferences("loginData", 0).getString("username", null));
        assertTrue(new DBHandler(home).getMainMenu().isEmpty());
    }

    @Test
    public void routingOpensEachCodesScreenAndRefusesOnlineCodesOffline() {
        MainActivity home = home(true);
        // NextActivity maps a code string to a screen and starts it from the given home.
        NextActivity next = new NextActivity(home);
        next.nextActivity("LS");
        Intent leader = shadowOf(home).getNextStartedActivity();
        assertEquals(Leaderspeak.class.getName(), leader.getComponent().getClassName());
        assertEquals("101", leader.getStringExtra("user_id"));
        // Besides starting the screen, routing stores the submenu title in the "ROBI" preferences.
        assertEquals("Leader Speak", RuntimeEnvironment.getApplication().getSharedPreferences("ROBI", 0).getString("submenu_title", null));

        // An unknown code shows a toast and starts nothing, as the null next activity shows.
        next.nextActivity("NOPE");
        assertEquals("Coming Soon...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A Wi-Fi-only device has no mobile network: online codes still open
        wifiOnly();
        next.nextActivity("LS");
        assertEquals(Leaderspeak.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With both mobile and Wi-Fi set to disconnected the device counts as offline, and an
        // online code is refused with a toast instead of being started.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        next.nextActivity("LS");
        assertEquals("You are in Offline mode go to online", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}

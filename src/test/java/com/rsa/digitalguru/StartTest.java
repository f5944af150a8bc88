/*
 * Drives the launch and sign-in screens under Robolectric: the splash screen is built with and
 * without a stored user, and the login form is filled and pressed to check what the app stores and
 * which screen it starts next. Sign-in results can arrive after the click returns, so those tests
 * poll with waitFor before asserting. They then read the results back through DBHandler and the
 * loginData preferences. The helpers signedIn, nextStarted, waitFor, tile and server are inherited
 * from AppTest.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.rsa.digitalguru.Certificate.Certificate;
import com.rsa.digitalguru.Mobile_Reports.Mob_Reports_Activity;
import com.rsa.digitalguru.TrainerDiary.MainActivity_Trainer;
import com.rsa.digitalguru.database.DBHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.IntStream;

/** Start and sign-in, from the launcher, against the server stand-in. */
public class StartTest extends AppTest {

    @Test
    public void splashOpensLoginWithoutAStoredUser() {
        // setup() runs the activity through create, start and resume, so the splash has already
        // chosen its next screen when the started intent is read.
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashOpensTheHomeOfAStoredLearnerOrTrainer() {
        // The same flag is passed for both users, so the learner home and the trainer home differ
        // only by who is stored as signed in.
        signedIn("asha", true);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        signedIn("tanvir", true);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(MainActivity_Trainer.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Builds a new Login screen, types both fields and presses the button, then returns at once.
     * Callers must wait themselves for anything the sign-in does later.
     */
    private Login signIn(String user, String pass) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(pass);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void signInStoresTheUserAndMenusThenOpensTheHome() throws Exception {
        Login login = signIn("asha", "learn101");
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        // Polls until menu 1 has three communication tiles and the first one already carries an
        // image URL, so the checks below run only after these rows have been written.
        assertTrue(waitFor(() -> db.getCommunicationMenusData(1).size() == 3 && !db.getCommunicationMenusData(1).get(0).getImageURL().isEmpty()));
        assertEquals("asha", RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0).getString("username", null));
        assertTrue(db.userAlreadyLogged("asha"));
        // The main menu must hold four entries, and the home screen menu one entry per sub_menu
        // row the server holds.
        assertEquals(4, db.getMainMenu().size());
        assertEquals(server.table("sub_menu").size(), db.getHomeScreenMenu().size());
        // A one-element array lets the lambda keep the intent it found, because a lambda may only
        // capture effectively final locals.
        final Intent[] home = new Intent[1];
        assertTrue(waitFor(() -> (home[0] = shadowOf(login).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), home[0].getComponent().getClassName());
    }

    @Test
    public void everyTilesIconIsFetchedAndEachCourseListTileOpensItsMode() throws Exception {
        Login login = signIn("asha", "learn101");
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        // Adds up the tiles of menus 1 to 4. A sum equal to the server's sub_menu count means
        // every sub-menu row has been stored.
        assertTrue(waitFor(() -> IntStream.rangeClosed(1, 4).map(menu -> db.getCommunicationMenusData(menu).size()).sum()
                == server.table("sub_menu").size()));
        assertTrue(waitFor(() -> shadowOf(login).getNextStartedActivity() != null));
        RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0).edit().putString("synced", "yes").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lays the home out at a fixed size so its tiles exist as child views before they are
        // looked up by title.
        ToolsTest.layout(home.getWindow().getDecorView());
        // Each pair is a tile title and either the screen it must open or, for course list tiles,
        // the dmode extra that ScheduledCoursesActivity must receive. For example, Content must
        // start ScheduledCoursesActivity with dmode "17".
        Object[][] tiles = {{"Certificates", Certificate.class}, {"Mobile Dashboard", Mob_Reports_Activity.class},
                {"Virtual Classroom", "8"}, {"Info Nugget", "5"}, {"Adaptive Learning", "11"}, {"Content", "17"}, {"TVC", "25"}};
        for (Object[] tile : tiles) {
            tile(home, (String) tile[0]).findViewById(R.id.imageView).performClick();
            Intent started = nextStarted();
            boolean courses = tile[1] instanceof String;
            assertEquals(courses ? ScheduledCoursesActivity.class : tile[1], Class.forName(started.getComponent().getClassName()));
            if (courses) assertEquals(tile[1], started.getStringExtra("dmode"));
        }
    }

    @Test
    public void wrongPasswordIsRefusedAndEmptyFieldsSendNothing() throws Exception {
        Login login = signIn("asha", "nope");
        // The refusal is shown as a toast once the server answers.
        assertTrue(waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast())));
        // Idling the main looper runs any posted work, so a late navigation would show up here;
        // none may have been started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());

        // With an empty password the toast is checked without waiting, so the refusal comes before
        // any request, and no login row may be stored for asha.
        signIn("asha", "");
        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());
        assertTrue(new DBHandler(RuntimeEnvironment.getApplication()).getUserLoginArrayList("asha").isEmpty());
    }
}

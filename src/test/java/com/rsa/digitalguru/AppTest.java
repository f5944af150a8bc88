/*
 * Base for the app's Robolectric tests. One StandInServer starts per test class in a static field,
 * and subclasses read its tables to seed data and check uploads. Helpers store a signed-in user
 * and menus the way a sign-in would, start screens from intents, and take started intents off
 * Robolectric's queue. waitFor is how tests wait for background work, because it also runs
 * callbacks posted to the main looper.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rsa.digitalguru.crtStaticModel.HomeScreenData;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.SubMenu;
import com.rsa.digitalguru.modelListData.MainMenuListData;
import com.rsa.digitalguru.modelListData.SubMenuListData;
import com.rsa.digitalguru.modelListData.UserData;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Base of the app's tests: the server stand-in runs, and the main looper is idled in bounded loops. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    /** Idles the main looper until done holds (asked once a round), for at most about twenty seconds. */
    protected static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        boolean held = false;
        // held keeps the latest result. A condition that is already true returns before any
        // idling, and after 1000 false rounds the method returns false so the caller's assertTrue
        // fails.
        for (int i = 0; i < 1000 && !(held = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads time between idles, since idling only runs
            // main-thread work.
            Thread.sleep(20);
        }
        return held;
    }

    /** Makes this a Wi-Fi-only device: connected over Wi-Fi, with no mobile network at all. */
    protected static void wifiOnly() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        // Clearing the mobile entry and making Wi-Fi the active network means both per-type
        // lookups and the active network report Wi-Fi only.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
    }

    /** Signs asha in as a new user, opens the home and accepts its sync dialog. */
    protected static MainActivity syncAccepted() {
        // Passing false stores no synced value, so the user counts as new.
        signedIn("asha", false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button runs what the accepted sync posted to the main thread
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Starts the screen that intent names, checking that it names type. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts a screen from the extras of intent, as the screen that built them would. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass changes the caller's intent itself, so an intent that named another screen now
        // starts this one with the same extras.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    protected static Intent nextStarted() {
        // Each call removes the intent it returns from Robolectric's queue. Null means nothing is
        // pending, so looping until null empties the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Stores a user and the menus with icons as a sign-in leaves them, from the stand-in's data. */
    protected static void signedIn(String userName, boolean synced) {
        Gson gson = new Gson();
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        JsonArray signedInUser = new JsonArray();
        // Only rows whose user_name equals userName are kept. They are wrapped under a result key,
        // the shape parsed into UserData.
        for (JsonElement user : server.table("users")) {
            if (userName.equals(user.getAsJsonObject().get("user_name").getAsString())) signedInUser.add(user);
        }
        JsonObject users = new JsonObject();
        users.add("result", signedInUser);
        db.insertDataUserProfile(gson.fromJson(users, UserData.class));
        RuntimeEnvironment.getApplication().getSharedPreferences("loginData", 0).edit()
                .putString("username", userName).putString("synced", synced ? "yes" : null).commit();
        JsonObject menus = new JsonObject();
        menus.add("result", server.table("main_menu"));
        db.insertMainMenu(gson.fromJson(menus, MainMenuListData.class));
        JsonObject subMenus = new JsonObject();
        subMenus.add("result", server.table("sub_menu"));
        SubMenuListData subMenuList = gson.fromJson(subMenus, SubMenuListData.class);
        db.insertSubMenu(subMenuList);
        // Each sub menu gets a menu-image row keyed by its sub and main menu ids as text, with its
        // title and no image data.
        for (SubMenu sub : subMenuList.getResult()) {
            db.insertMenuImages(new HomeScreenData("" + sub.getSub_menu_id(), "" + sub.getMain_menu_id(), sub.getSub_menu_title(), ""));
        }
    }

    /** The home's tile titled title. */
    protected static View tile(Activity home, String title) {
        ArrayList<View> hits = new ArrayList<>();
        // findViewsWithText matches without case and by substring, so each hit is checked below
        // for an exact title.
        home.getWindow().getDecorView().findViewsWithText(hits, title, View.FIND_VIEWS_WITH_TEXT);
        for (View hit : hits) {
            View tile = hit;
            while (tile.getParent() instanceof View && !(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
            // A hit counts only if its text equals title exactly and it sits in a list item, so
            // matching text elsewhere on the screen is skipped.
            if (title.contentEquals(((TextView) hit).getText()) && tile.getParent() instanceof RecyclerView) return tile;
        }
        throw new AssertionError("no tile " + title);
    }
}

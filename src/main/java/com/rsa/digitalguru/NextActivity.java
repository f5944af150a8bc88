/*
 * Sends a submenu code to the screen that serves it and records which submenu was chosen. The
 * constructor opens the database handler and the loginData and ROBI preference files. nextActivity
 * then looks up the logged-in user's id and, for each known code, stores the submenu's display
 * name and code in ROBI before starting an activity. Course-list codes open
 * ScheduledCoursesActivity with a dmode extra, and feature codes open their own screen with
 * user_id. Several codes call isInternetOn first and show an offline toast instead of opening a
 * screen, and unknown codes show a Coming Soon toast.
 */
package com.rsa.digitalguru;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.rsa.digitalguru.Ask_expert.Ask_expert_view;
import com.rsa.digitalguru.utils.Utils;
import com.rsa.digitalguru.Certificate.Certificate;
import com.rsa.digitalguru.Emp_Speak.Emp_Speak;
import com.rsa.digitalguru.Evolution_1.Evolution_new;
import com.rsa.digitalguru.Mobile_Reports.Mob_Reports_Activity;
import com.rsa.digitalguru.Online.Course.Online_Course;
import com.rsa.digitalguru.TrainerDiary.ScheduledCoursesActivity_Trainer;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.quick_assessment.Quick_Assessment;
import com.rsa.digitalguru.robibot.Robibot;
import com.rsa.digitalguru.utilityTools.KpiFormActivity;
import com.rsa.digitalguru.video_webview.video_webview;

import java.util.ArrayList;

public class NextActivity {
    Context context;
    ProgressDialog progressDialog;
    /**
     * Set by nextActivity from the database. It stays null until a lookup returns a row and keeps
     * its earlier value when a later lookup returns none.
     */
    String userId;
    DBHandler dbHandler;
    /**
     * loginData supplies the username for the lookup. ROBI receives submenu_title and sm_code,
     * which opened screens such as MyTeamPerformence read back for their action bar title.
     */
    SharedPreferences loginPrefs, robiPrefs;

    public NextActivity(Context context) {
        // Every startActivity and toast in this class goes through this context, so it needs to be
        // one that can start activities, normally an Activity.
        this.context = context;
        // One handler serves both the login lookup and every getSubMenuName call that supplies the
        // stored title.
        dbHandler = new DBHandler(context);

        //Load data from pref
        loginPrefs = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        robiPrefs = context.getSharedPreferences("ROBI", Context.MODE_PRIVATE);
        //Progress Dialog
        progressDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
        // Set up once as a spinner that is not cancelable, so back cannot close it and whoever
        // shows it must dismiss it.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
    }

    //check for internet connection is on or not
    public final boolean isInternetOn() {

        // Either transport being CONNECTED or CONNECTING counts as online, so a link that is still
        // coming up passes; with Wi-Fi DISCONNECTED and mobile CONNECTING, the first test is
        // already true.
        ConnectivityManager connec =
                (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);

        // A device with no network of a type has no state for it.
        if (Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                NetworkInfo.State.CONNECTED ||
                Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                        NetworkInfo.State.CONNECTING ||
                Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTING ||
                Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTED) {

            // The first test alone decides the result whenever a transport is up; the rest of the
            // method only covers offline combinations.
            return true;

        } else if (
                Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                        NetworkInfo.State.DISCONNECTED ||
                        Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                                NetworkInfo.State.DISCONNECTED) {

            // Both this branch and the fall-through return false, so any case where neither
            // transport is connected or connecting counts as offline, including SUSPENDED or
            // UNKNOWN.
            return false;
        }
        return false;


    }

    /**
     * Each branch calls equals on sMCode, so it must not be null. Matching is case-sensitive, so a
     * code such as crt reaches the Coming Soon toast.
     */
    public void nextActivity(String sMCode) {
        //fetch login data
        String username = loginPrefs.getString("username", null);

        // The login rows are read again on every call, and the loop keeps the last row's id. For
        // example, rows with ids 7 then 9 leave userId at 9, and a null list leaves userId as it
        // was.
        ArrayList<UserLogin> arrayUser = dbHandler.getUserLoginArrayList(username);
        if (arrayUser != null) {
            for (UserLogin temp : arrayUser) {
                userId = temp.getUserid();
            }

        }

        // Course-list codes all follow one pattern: get the code's display name, store it as
        // submenu_title with the code as sm_code, then open ScheduledCoursesActivity with a string
        // dmode that picks the list. None of these branches checks connectivity or passes user_id,
        // so they work offline as far as this class is concerned.
        if (sMCode.equals("CRT")) {

            // The title is looked up with the same code that is stored as sm_code, so the two ROBI
            // values always describe the same submenu.
            String subTitle = dbHandler.getSubMenuName("CRT");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "CRT");
            // apply() updates the in-memory preferences at once and writes to disk afterwards, so
            // the activity started next already reads the new title and code.
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "2");
            context.startActivity(intent);
        } else if (sMCode.equals("VCRT")) {
            String subTitle = dbHandler.getSubMenuName("VCRT");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "VCRT");
            editor.apply();

            // VCRT differs from CRT only in its code and dmode 8.
            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "8");
            context.startActivity(intent);
        } else if (sMCode.equals("INGT")) {
            String subTitle = dbHandler.getSubMenuName("INGT");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "INGT");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            // INGT and INGTSRV both send dmode 5, so the two differ only in the title and sm_code
            // they store.
            intent.putExtra("dmode", "5");
            context.startActivity(intent);
        } else if (sMCode.equals("ADPL")) {

            String subTitle = dbHandler.getSubMenuName("ADPL");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "ADPL");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "11");
            context.startActivity(intent);
        } else if (sMCode.equals("OJT")) {
            String subTitle = dbHandler.getSubMenuName("OJT");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "OJT");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "3");
            context.startActivity(intent);
        } else if (sMCode.equals("FCQ")) {
            String subTitle = dbHandler.getSubMenuName("FCQ");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "FCQ");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "16");
            context.startActivity(intent);

        } else if (sMCode.equals("AL")) {
            String subTitle = dbHandler.getSubMenuName("AL");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "AL");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "10");
            context.startActivity(intent);

        } else if (sMCode.equals("QA")) {
            // Online-only branch: when isInternetOn returns false, no preference is written. The
            // previously stored title and sm_code remain, and only a long toast is shown.
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("QA");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "QA");
                editor.apply();

                // Quick_Assessment receives dmode_id and dmode_code instead of dmode, and no
                // user_id.
                Intent qaIntent = new Intent(context, Quick_Assessment.class);
                qaIntent.putExtra("dmode_id", "23"); // Quick Assessment
                qaIntent.putExtra("dmode_code", "QA"); // Quick Assessment
                context.startActivity(qaIntent);
            } else {
                Toast.makeText(context, "You are in Offline mode goto online", Toast.LENGTH_LONG).show();
            }

        } else if (sMCode.equals("OC")) {
            String subTitle = dbHandler.getSubMenuName("OC");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "OC");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "9");
            context.startActivity(intent);

        } else if (sMCode.equals("ES")) {
            String subTitle = dbHandler.getSubMenuName("ES");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "ES");
            editor.apply();

            // Single-feature screens get the resolved userId as user_id instead of a dmode. It is
            // null if no login row has been found since this object was created.
            Intent intentES = new Intent(context, Emp_Speak.class);
            intentES.putExtra("user_id", userId);
            context.startActivity(intentES);

        } else if (sMCode.equals("LS")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("LS");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "LS");
                editor.apply();

                // Leaderspeak opens only when online and receives just user_id.
                Intent videoIntent = new Intent(context, Leaderspeak.class);
                videoIntent.putExtra("user_id", userId);
                context.startActivity(videoIntent);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }

        } else if (sMCode.equals("ROBIBOT")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("ROBIBOT");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "ROBIBOT");
                editor.apply();

                // Robibot follows the same online-only pattern as LS, ARCH and OFFI.
                Intent robibot = new Intent(context, Robibot.class);
                robibot.putExtra("user_id", userId);
                context.startActivity(robibot);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }

        } else if (sMCode.equals("ARCH")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("ARCH");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "ARCH");
                editor.apply();

                // ARCH opens WebActivity and OFFI opens video_webview, each with user_id as its
                // only extra.
                Intent videoIntent = new Intent(context, WebActivity.class);
                videoIntent.putExtra("user_id", userId);
                context.startActivity(videoIntent);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }

        } else if (sMCode.equals("OFFI")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("OFFI");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "OFFI");
                editor.apply();

                Intent videoIntent = new Intent(context, video_webview.class);
                videoIntent.putExtra("user_id", userId);
                context.startActivity(videoIntent);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }

        } else if (sMCode.equals("AE")) {
            String subTitle = dbHandler.getSubMenuName("AE");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "AE");
            editor.apply();

            // The ask-expert screen opens without a connectivity check, as do ES, KPI and CERT.
            Intent intentAE = new Intent(context, Ask_expert_view.class);
            intentAE.putExtra("user_id", userId);
            context.startActivity(intentAE);
        } else if (sMCode.equals("EL")) {
            String subTitle = dbHandler.getSubMenuName("EL");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "EL");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "4");
            context.startActivity(intent);
        } else if (sMCode.equals("Content")) {
            String subTitle = dbHandler.getSubMenuName("Content");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "Content");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "17");
            context.startActivity(intent);
        } else if (sMCode.equals("PROOFF")) {
            String subTitle = dbHandler.getSubMenuName("PROOFF");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "PROOFF");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            // PROOFF sends dmode 23. Quick_Assessment's dmode_id of 23 uses a different key and
            // goes to a different activity.
            intent.putExtra("dmode", "23");
            context.startActivity(intent);
        } else if (sMCode.equals("Campaigns")) {

            String subTitle = dbHandler.getSubMenuName("Campaigns");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "Campaigns");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "24");
            context.startActivity(intent);
        } else if (sMCode.equals("TVC")) {

            String subTitle = dbHandler.getSubMenuName("TVC");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "TVC");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "25");
            context.startActivity(intent);
        } else if (sMCode.equals("MKU")) {
            String subTitle = dbHandler.getSubMenuName("MKU");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "MKU");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            // MKU sends dmode 24 like Campaigns, so ScheduledCoursesActivity gets the same extra
            // for both; only the stored title and sm_code tell them apart.
            intent.putExtra("dmode", "24");
            context.startActivity(intent);
        } else if (sMCode.equals("SRV")) {
            String subTitle = dbHandler.getSubMenuName("SRV");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "SRV");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "6");
            context.startActivity(intent);
        } else if (sMCode.equals("INGTSRV")) {
            String subTitle = dbHandler.getSubMenuName("INGTSRV");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "INGTSRV");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "5");
            context.startActivity(intent);
        } else if (sMCode.equals("TD")) {
            // Trainer diary is online-only like QA, and it also writes nothing when offline.
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("TD");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "TD");
                editor.apply();

                // The trainer screen gets dmode_id 2 and dmode_code CRT, the same number CRT sends
                // as dmode, while sm_code records TD.
                Intent qaIntent = new Intent(context, ScheduledCoursesActivity_Trainer.class);
                qaIntent.putExtra("dmode_id", "2");
                qaIntent.putExtra("dmode_code", "CRT");
                context.startActivity(qaIntent);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }
        } else if (sMCode.equals("MDA")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("MDA");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "MDA");
                editor.apply();

                // MDA and MR build identical intents to Mob_Reports_Activity, so the stored
                // submenu_title and sm_code are the only difference between them.
                Intent intent = new Intent(context, Mob_Reports_Activity.class);
                intent.putExtra("user_id", userId);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "You are in Offline mode goto online", Toast.LENGTH_LONG).show();
            }

        } else if (sMCode.equals("LB")) {
            // LB writes no preferences and skips the connectivity check, so afterwards the ROBI
            // values are still those of the previous selection.
            Intent intent = new Intent(context, LeaderboardActivity.class);
            intent.putExtra("user_id", userId);
            context.startActivity(intent);
        } else if (sMCode.equals("MTP")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("MTP");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "MTP");
                editor.apply();

                // MyTeamPerformence builds its report URL from this user_id and takes its action
                // bar title from the submenu_title stored just above.
                Intent intent = new Intent(context, MyTeamPerformence.class);
                intent.putExtra("user_id", userId);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }
        } else if (sMCode.equals("CL")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("CL");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "CL");
                editor.apply();

                // CL, EV, CCAT and OEL all follow the online-only pattern, each passing user_id to
                // its own screen.
                Intent intent = new Intent(context, CalenderEmbrowser.class);
                intent.putExtra("user_id", userId);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }
        } else if (sMCode.equals("EV")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("EV");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "EV");
                editor.apply();

                Intent intent = new Intent(context, Evolution_new.class);
                intent.putExtra("user_id", userId);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }
        } else if (sMCode.equals("CCAT")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("CCAT");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "CCAT");
                editor.apply();

                Intent intent = new Intent(context, Course_Catlogue.class);
                intent.putExtra("user_id", userId);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }
        } else if (sMCode.equals("OEL")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("OEL");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "OEL");
                editor.apply();

                Intent oel = new Intent(context, Online_Course.class);
                oel.putExtra("user_id", userId);
                context.startActivity(oel);
            } else {
                Toast.makeText(context, "You are in Offline mode go to online", Toast.LENGTH_LONG).show();
            }
        } else if (sMCode.equals("KPI")) {
            String subTitle = dbHandler.getSubMenuName("KPI");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "KPI");
            editor.apply();

            // A short toast appears just before KpiFormActivity opens, and this branch needs no
            // connection.
            Toast.makeText(context, "new work", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, KpiFormActivity.class);
            intent.putExtra("user_id", userId);
            context.startActivity(intent);
        } else if (sMCode.equals("CERT")) {
            String subTitle = dbHandler.getSubMenuName("CERT");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "CERT");
            editor.apply();

            // The certificate screen receives user_id and opens offline as well.
            Intent cert = new Intent(context, Certificate.class);
            cert.putExtra("user_id", userId);
            context.startActivity(cert);
        } else if (sMCode.equals("FS")) {
            String subTitle = dbHandler.getSubMenuName("FS");
            SharedPreferences.Editor editor = robiPrefs.edit();
            editor.putString("submenu_title", subTitle);
            editor.putString("sm_code", "FS");
            editor.apply();

            Intent intent = new Intent(context, ScheduledCoursesActivity.class);
            // FS sends dmode 21 and, like the other course-list codes, runs without a connectivity
            // check.
            intent.putExtra("dmode", "21");
            context.startActivity(intent);
        } else if (sMCode.equals("MR")) {
            if (isInternetOn()) {
                String subTitle = dbHandler.getSubMenuName("MR");
                SharedPreferences.Editor editor = robiPrefs.edit();
                editor.putString("submenu_title", subTitle);
                editor.putString("sm_code", "MR");
                editor.apply();

                Intent intent = new Intent(context, Mob_Reports_Activity.class);
                intent.putExtra("user_id", userId);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "You are in Offline mode goto online", Toast.LENGTH_LONG).show();
            }
        } else {
            // Any code without a branch, including an empty string, ends here: nothing is written
            // to ROBI and no activity starts.
            Toast.makeText(context, "Coming Soon...", Toast.LENGTH_LONG).show();
        }
    }
}

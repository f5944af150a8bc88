/*
 * Builds the learner's home screen and runs its data sync. onCreate opens the local stores and
 * fills up to four tile grids from menu rows in DBHandler. It then wires the bottom toolbar
 * through the static initToolbars, schedules a repeating notification alarm, and offers a sync
 * while the "synced" preference is not "yes". sync_progressdialog queues one encrypted POST per
 * module on the application's Volley queue. Each reply is decrypted, checked for message.success
 * and stored through DBHandler or one of the *_Sqlfile helpers. The result-list fields hold the
 * last non-empty reply of each call and are shared with the thumbnail download.
 */
package com.rsa.digitalguru;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.Notification.AlarmReceiver;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.adapter.CommunicationCenterAdapter;
import com.rsa.digitalguru.adapter.KnowledgeCenterAdapter;
import com.rsa.digitalguru.adapter.LearingCenterAdapter;
import com.rsa.digitalguru.adapter.MyTrainingCenterAdapter;
import com.rsa.digitalguru.common.IConstants;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.BatchSettingSessionListData;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.model.CourseParticipants;
import com.rsa.digitalguru.model.CoursePreReadingMeterial;
import com.rsa.digitalguru.model.CourseQuiz;
import com.rsa.digitalguru.model.MainMenu;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.modelListData.CertificateListData;
import com.rsa.digitalguru.modelListData.Lable_Data;
import com.rsa.digitalguru.modelListData.CourseContentData;
import com.rsa.digitalguru.modelListData.ParticipantListData;
import com.rsa.digitalguru.modelListData.PreReadingListData;
import com.rsa.digitalguru.modelListData.QuizDropDownListData;
import com.rsa.digitalguru.modelListData.QuizListData;
import com.rsa.digitalguru.modelListData.ScheduleData;
import com.rsa.digitalguru.quiz.Question_model;
import com.rsa.digitalguru.sessionList.CourseSessions;
import com.rsa.digitalguru.sessionList.CourseSessionsData;
import com.rsa.digitalguru.sessionList.CourseSessions_Sqlfile;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionProperties;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertiesData;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionProperties_Sqlfile;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjects;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsData;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjects_Sqlfile;
import com.rsa.digitalguru.utilityTools.KpiTracker;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.LongThread;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The learner's home: a grid of tiles for each main menu (the menus and icons stored at sign-in),
 * the bottom toolbar (notifications, sync) and the sync of the learner's course data. The sync
 * asks once per sign-in; a tile runs its sub menu code through NextActivity. Back leaves the app.
 */
public class MainActivity extends DrawerActivity {

    /**
     * Initial socket timeout in milliseconds, given to every DefaultRetryPolicy in this class, so
     * all sync calls time out and retry alike.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    /**
     * Delay in milliseconds before the sync dialog closes itself.
     */
    long syncDialogDelayMs = 1000;

    /**
     * The main local store. It provides the menu rows for the tiles and is the insert target for
     * most sync replies, the quiz update and the thumbnail path lookup.
     */
    DBHandler dbHandler20;
    /**
     * Gives syncCourseQuiz the readable database it queries directly for answers still to be
     * uploaded.
     */
    TuneemDb tuneemDatabase;
    /**
     * Read once in onCreate from Notify_sql and passed to initToolbars. Nothing in this class
     * assigns it again, so the badge keeps that value while the activity lives.
     */
    String notificationCount11;//notification counter
    /**
     * Supplies the notification count that becomes the toolbar badge.
     */
    Notify_sql notifySql12;
    /**
     * The "loginData" preferences. onCreate reads the "synced" key from them, and synced writes
     * that key through loginPrefsEditor.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * Assigned anew each time syncCourseQuiz runs and used only for its quiz query.
     */
    SQLiteDatabase sqLiteDatabase10;
    /**
     * Helper for the course session table. getCourseSessionDataFromServer clears it and refills it
     * on every successful reply.
     */
    CourseSessions_Sqlfile courseSessionsDb;
    /**
     * This field and the result lists below it hold the last non-empty result of their sync call.
     * They stay null until such a reply arrives, and an empty reply leaves the previous list in
     * place.
     */
    ArrayList<ScheduledCourses> scheduledCourses;
    ArrayList<CourseSessions> courseSessions;
    ArrayList<CourseQuiz> quizzes;
    /**
     * Helper for the session property table, cleared before every successful property insert.
     */
    CourseSessionProperties_Sqlfile courseSessionPropertiesDb;
    ArrayList<CourseSessionProperties> courseSessionProperties;
    /**
     * Helper for the session subject table, cleared before every successful subject insert.
     */
    SessionSubjects_Sqlfile sessionSubjectsDb;
    ArrayList<SessionSubjects> sessionSubjects;
    ArrayList<CourseContnet> courseContents;
    ArrayList<CoursePreReadingMeterial> preReadingMaterials;
    ArrayList<CourseParticipants> participants;
    /**
     * Overwritten on every call of getCourseContentsThumbnailImg with the rows returned by
     * getThumbnaiImagePath.
     */
    ArrayList<CourseContnet> thumbnailContents = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // contentFrame and drawerList come from DrawerActivity and are used right after
        // super.onCreate returns, so this call must stay first.
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_main, contentFrame);
        // Checks the drawer entry at DrawerActivity.selectedGroup, which keeps the drawer's
        // highlight in step with the screen being shown.
        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);

        // The stores are created before the tiles are built, because showTiles and the four
        // adapters read their menu rows from dbHandler20.
        dbHandler20 = new DBHandler(getApplicationContext());
        tuneemDatabase = new TuneemDb(this);
        courseSessionsDb = new CourseSessions_Sqlfile(this);
        courseSessionPropertiesDb = new CourseSessionProperties_Sqlfile(this);
        sessionSubjectsDb = new SessionSubjects_Sqlfile(this);
        notifySql12 = new Notify_sql(this);
        // MODE_PRIVATE limits the preference file to this app. The editor is kept in a field so
        // synced can write without calling edit again.
        loginPreferences = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        // Records "Home" as the current page under "page_name" through SharedPref.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Home");

        // Each grid gets the sub menus of one main menu id from 1 to 4, and showTiles uses the
        // same id to pick its heading. For example, id 2 fills learning_view with
        // LearingCenterAdapter and sets learning_title from the main menu row whose id is 2.
        showTiles(1, R.id.communication_title, R.id.communication_view, new CommunicationCenterAdapter(this, dbHandler20.getCommunicationMenusData(1)));
        showTiles(2, R.id.learning_title, R.id.learning_view, new LearingCenterAdapter(this, dbHandler20.getCommunicationMenusData(2)));
        showTiles(3, R.id.knowledge_title, R.id.knowledge_view, new KnowledgeCenterAdapter(this, dbHandler20.getCommunicationMenusData(3)));
        showTiles(4, R.id.training_title, R.id.training_view, new MyTrainingCenterAdapter(this, dbHandler20.getCommunicationMenusData(4)));

        // The count is read only here. A notification that arrives later changes the badge only
        // when the activity is created again.
        notificationCount11 = notifySql12.getCount();
        // The toolbar's sync action calls sync_progressdialog through this method reference, the
        // same code the Sync button of the prompt can lead to.
        initToolbars(this, notificationCount11, this::sync_progressdialog);
        // Checks for new notifications every hour while the user is signed in.
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                AlarmManager.INTERVAL_HOUR, PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE));

        // The prompt appears when the stored value is anything but exactly "yes". A missing key
        // gives null, which also prompts. Once synced has stored "yes", later creations of this
        // screen skip the dialog.
        if (!"yes".equals(loginPreferences.getString("synced", null))) {
            // MainActivity$8 and MainActivity$9 receive this activity through their mainActivity
            // field and become the Later and Sync button listeners of the dialog.
            MainActivity$8 later = new MainActivity$8();
            later.mainActivity = this;
            MainActivity$9 now = new MainActivity$9();
            now.mainActivity = this;
            // The dialog keeps the builder's default cancelable setting. Dismissing it with Back
            // runs neither listener, so this code writes no "synced" value and the prompt returns
            // on the next creation.
            new AlertDialog.Builder(this)
                    .setTitle("Sync")
                    .setMessage("Download your courses now?")
                    .setPositiveButton("Sync", now)
                    .setNegativeButton("Later", later)
                    .show();
        }
    }

    /** One main menu's tiles, two a row, under its title; hidden when the menu has none. */
    private void showTiles(int mainMenuId, int titleId, int listId, RecyclerView.Adapter<?> adapter) {
        // Both views are looked up in the inflated activity_main layout, so every titleId and
        // listId pair passed in must exist there.
        TextView title = findViewById(titleId);
        RecyclerView list = findViewById(listId);
        // An adapter with no items hides both the heading and the grid, so a main menu without sub
        // menus takes no space on the home screen.
        if (adapter.getItemCount() == 0) {
            title.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            return;
        }
        // Every main menu row is scanned. If several rows share the id, the last one's title wins.
        // If none matches, the heading keeps the text from the layout.
        for (MainMenu menu : dbHandler20.getMainMenu()) {
            if (menu.getMain_menu_id() == mainMenuId) title.setText(menu.getMenu_title());
        }
        // Two columns per row. For example, five tiles fill three rows, and the last row holds one
        // tile.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
    }

    @Override
    public void menu_title() {
        // Fixed action bar title for this screen, matching the "Home" page name stored in
        // onCreate.
        getSupportActionBar().setTitle("Home");
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the same task, so
        // Back leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    /**
     * Downloads the learner's course data (courses, sessions, properties, subjects, contents,
     * quiz, participants, pre-reading, certificates) and uploads the answered quiz rows, then
     * marks the user as synced and closes the spinner after syncDialogDelayMs.
     */
    void sync_progressdialog() {
        // The user cannot cancel the spinner. Only the delayed cancel at the end of this method
        // closes it.
        final ProgressDialog progress = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setMessage("Sync in progress...");
        progress.setCancelable(false);
        progress.show();

        // Answers go up before the quiz is fetched again, so the fetch brings them back marked
        syncCourseQuiz(user_id);
        // Each call below only builds a request, queues it and returns. The replies arrive later
        // on the main thread, in no fixed order, after this method has ended.
        getScheduleDataFromServer(user_id);
        getCourseSessionDataFromServer(user_id);
        getCourseSessionPropertyDataFromServer(user_id);
        getSessionSubjectsDataFromServer(user_id);
        getCourseContentData(user_id);
        getCourseQuiz(user_id);
        // getSyncData serves the modules whose reply needs just one Gson parse and one DBHandler
        // insert. Each lambda receives the data text of a successful reply.
        getSyncData(IConstants.QUIZ_DD_MODULE, user_id, data -> dbHandler20.insertQuizDropDown(new Gson().fromJson(data, QuizDropDownListData.class)));
        getSyncData(IConstants.GETLABEL, user_id, data -> dbHandler20.insertLable(new Gson().fromJson(data, Lable_Data.class)));
        getSyncData(IConstants.SETTING_SESSION_MODULE, user_id, data -> dbHandler20.insertBatch(new Gson().fromJson(data, BatchSettingSessionListData.class)));
        getCourseParticipant(user_id);
        getPreReadMat(user_id);
        getSyncData(IConstants.CER_MODULE, user_id, data -> dbHandler20.insertCertificate(new Gson().fromJson(data, CertificateListData.class)));
        // KpiTracker.putnotify runs as soon as the requests are queued, not after their replies.
        KpiTracker.putnotify(this);
        // synced is reached once every request has been queued. It stores "yes" regardless of how
        // the replies turn out later.
        synced();

        // The spinner closes after syncDialogDelayMs, 1000 ms by default. This is a fixed delay
        // and does not depend on how many replies have arrived by then.
        new Handler(Looper.getMainLooper()).postDelayed(progress::cancel, syncDialogDelayMs);
    }

    /**
     * Stores "yes" under "synced", so the home asks no more until the next sign-in.
     */
    void synced() {
        // putString only stages the value. commit writes it to disk on this thread and returns
        // whether it worked, and that result is not checked here.
        loginPrefsEditor.putString("synced", "yes");
        loginPrefsEditor.commit();
    }

    @NonNull
    @Override
    public ThreadPoolExecutor getThreadPoolExecutor() {
        // Every call builds a new pool whose core and maximum size are both twice the processor
        // count, for example 16 threads on 8 cores. Core equals maximum and core threads never
        // time out, so the 60 second keep-alive has no effect, and the unbounded queue never
        // rejects a task.
        return new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() * 2,
                Runtime.getRuntime().availableProcessors() * 2,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
        );
    }

    /**
     * Starts background downloads of course content thumbnails whose local file is not yet on
     * disk. The list comes from the local database, so it only covers content that a previous sync
     * has stored.
     */
    private void downloadThumnailImages() {
        // Each call to getCourseContentsThumbnailImg runs a fresh database query, so the test here
        // and the list taken below come from separate reads of the table.
        if (!getCourseContentsThumbnailImg().isEmpty() && getCourseContentsThumbnailImg().size() > 0) {
            List<CourseContnet> courseContents1 = getCourseContentsThumbnailImg();

            // The pool has a fixed size of twice the core count, for example 8 threads on 4 cores.
            // The queue is unbounded, so extra downloads wait in line rather than being rejected.
            ThreadPoolExecutor mThreadPoolExecutor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() * 2,
                    Runtime.getRuntime().availableProcessors() * 2,
                    60L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>()
            );

            // The outer index i picks the item. The inner loop over subList(i, i + 1) visits
            // exactly that one element, so each content row is handled once.
            for (int i = 0; i < courseContents1.size(); i++) {
                for (CourseContnet courseContent : courseContents1.subList(i, i + 1)) {
                    try {
                        // The URL joins the portal base with the row's relative thumbnail path.
                        // The file name is trimmed, so spaces around it do not end up in the local
                        // path.
                        String thumbnailImageUrl = "https://training.example/portal/web/" + courseContent.getThumbnail_image_path();
                        String thumbnailImageName = courseContent.getThumbnail_image().trim();
                        //Directory structure for storing media files:
                        String route;
                        // From API 24 the app-specific external directory is used, which needs no
                        // storage permission. Older releases write under the shared external
                        // storage root.
                        if (Build.VERSION.SDK_INT >= 24) {
                            // getExternalFilesDir(null) can return null when shared storage is
                            // unavailable. getAbsolutePath would then throw, and the catch below
                            // would skip only this item.
                            route = getExternalFilesDir(null).getAbsolutePath();
                        } else {
                            route = Environment.getExternalStorageDirectory().getAbsolutePath();
                        }
                        // A file already at this path makes the download be skipped. The check is
                        // the only guard against fetching the same thumbnail again.
                        File f = new File(route + "/.robi/" + thumbnailImageName);

                        String s = " " + route + "/.robi/" + thumbnailImageName + "  " + String.valueOf(f.exists());
                        // This only queues the download. The pool runs LongThread on its own
                        // threads, so this method returns before any file is written. A second
                        // sync started before a file lands can queue the same thumbnail again.
                        if (!f.exists()) {
                            // Each task gets its own Handler bound to the looper of the thread
                            // running this method. That is the main thread when this is called
                            // from a Volley reply.
                            String msg = "This file is downloading " + thumbnailImageName;
                            // The download task receives the outer index i and the flag false. The
                            // trainer menu icons pass true to their own task type.
                            mThreadPoolExecutor.execute(new LongThread(i, thumbnailImageUrl, thumbnailImageName, new Handler(), false));
                        } else {
                            String msg = "This file has already been downloaded " + thumbnailImageName;
                        }
                    } catch (Exception e) {
                        // An exception for one item is caught here, so the remaining thumbnails
                        // are still tried.
                        String msg = e.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Fetches course content for the given user and stores it in the local database. Every portal
     * sync call shares this shape: encrypted POST parameters, an encrypted reply, and a JSON
     * envelope holding message.success and message.data.
     */
    private void getCourseContentData(String created_by) {
        // The POST goes to the shared portal sync endpoint. The listener below runs only when
        // Volley receives a successful HTTP reply.
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                // The whole response body is ciphertext and must be decrypted before it is parsed.
                // A reply that does not decrypt to JSON ends in the JSONException branch, and
                // nothing is stored.
                String decryptedVal = AesEncryptionUtil.decrypt(response);
                try {
                    // The decrypted text must be a JSON object holding a "message" object. A
                    // missing key throws JSONException and the whole reply is dropped.
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    // success is compared as text, so both a JSON boolean true and the string
                    // "true" are accepted. Any other value takes the else branch.
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        // data is read as text and then parsed again by Gson. obj.getString turns
                        // a nested JSON object into its JSON text, so the server may send data as
                        // either an object or a string.
                        CourseContentData courseContentData = gson.fromJson(obj.getString("data").toString(), CourseContentData.class);

                        // getResult is used with no null check, so a data object without a result
                        // list would throw a NullPointerException, which the JSONException catch
                        // does not handle.
                        ArrayList<CourseContnet> courseContentArrayList = courseContentData.getResult();

                        if (courseContentArrayList.size() > 0) {
                            for (CourseContnet courseContent : courseContentArrayList) {
                                String msg = "onResponse:" + courseContent.getContent_unique_id()
                                        + courseContent.getContent_id() + courseContent.getContent_name();
                            }
                        }

                        // The in-memory list is replaced only when the server returns at least one
                        // row. An empty result keeps whatever the field held before.
                        if (courseContentData.getResult().size() > 0) {
                            String count = "" + courseContentData.getResult().size();
                            // The field keeps the list object Gson built. No copy is made, so
                            // changes to that list show through courseContents.
                            courseContents = courseContentData.getResult();
                        }

                        // The insert runs even when the result list is empty. What that does to
                        // existing rows depends on DBHandler.
                        dbHandler20.insertCourseContentData(courseContentData);
                        // The thumbnail pass runs after the insert and reads its list from the
                        // database, not from courseContentData.
                        downloadThumnailImages();

                        courseContentData.toString();
                    } else {
                        // A failure envelope shows a toast here. The other sync calls do nothing
                        // on failure.
                        Toast.makeText(getApplicationContext(), "nodata", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    // A parse failure is only printed to the log. The user sees nothing, and local
                    // data stays as it was because the insert is never reached.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()

        {
            // Network failures and timeouts leave local data as it was and show nothing to the
            // user.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }

        ) {
            // Volley calls getParams when it builds the request body and form-encodes the map. The
            // values are already ciphertext when they go in.
            @Override
            protected Map<String, String> getParams() {

                // Both the module name and the user id are encrypted one by one. The server
                // selects the operation from the decrypted "module" value.
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getCourseContent"));
                params.put("userid", AesEncryptionUtil.encrypt(created_by));

                return params;
            }
        };
        // 5000 ms timeout with Volley's default retries. The timeout grows by the backoff
        // multiplier on each retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request goes on the application-wide queue. The response is delivered later on the
        // main thread, after this method has returned.
        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    /**
     * Copies the rows from getThumbnaiImagePath into a new list. On an empty table it returns an
     * empty list. It also overwrites the thumbnailContents field on every call.
     */
    private List<CourseContnet> getCourseContentsThumbnailImg() {
        // A new list is returned, so a caller can change it without affecting thumbnailContents.
        List<CourseContnet> courseContentsFile = new ArrayList<>();
        // getThumbnaiImagePath must return a non-null list, because size() is called on the result
        // with no check.
        thumbnailContents = dbHandler20.getThumbnaiImagePath();
        if (thumbnailContents.size() > 0) {
            String count = "" + thumbnailContents.size();
            for (CourseContnet thumbnailContent : thumbnailContents) {
                courseContentsFile.add(thumbnailContent);
            }
        }
        return courseContentsFile;
    }

    /**
     * Fetches course participants for the user and inserts them through DBHandler.
     */
    private void getCourseParticipant(String created_by) {
        // Same request shape as getCourseContentData, using module "getParticipant" and the same
        // envelope checks.
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String msg = "participant;-" + response;
                String decryptedVal = AesEncryptionUtil.decrypt(response);

                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    // A failure envelope is ignored silently here. Only the course content call
                    // shows a toast.
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        ParticipantListData participantListData = gson.fromJson(obj.getString("data").toString(), ParticipantListData.class);


                        // participants is replaced only for a non-empty result, but the insert
                        // below runs in either case.
                        if (participantListData.getResult().size() > 0) {
                            String count = "" + participantListData.getResult().size();
                            participants = participantListData.getResult();
                        }

                        // No rows are cleared first. Whether existing participant rows are kept or
                        // replaced depends on DBHandler.insertParticipant.
                        dbHandler20.insertParticipant(participantListData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()

        {
            // Network errors and timeouts are swallowed, and the stored participant rows stay as
            // they were.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getParticipant"));
                params.put("userid", AesEncryptionUtil.encrypt(created_by));

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    /**
     * Fetches one module's rows for the user and hands the reply's data to store.
     */
    private void getSyncData(final String module, final String created_by, final Response.Listener<String> store) {
        // The reply is decrypted, parsed and its "message" object taken in one chain. Text that is
        // not JSON, or a missing key, lands in the catch below.
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", response -> {
            try {
                JSONObject obj = new JSONObject(AesEncryptionUtil.decrypt(response)).getJSONObject("message");
                if (obj.get("success").toString().equals("true")) {
                    // Only the data text reaches store. Parsing it into a model and inserting it
                    // is the caller's job, as in the lambdas of sync_progressdialog.
                    store.onResponse(obj.getString("data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
        }) {
            // The parameter names come from IConstants.MODULE and IConstants.CER_USERID rather
            // than the literals used by the other sync calls.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put(IConstants.MODULE, AesEncryptionUtil.encrypt(module));
                params.put(IConstants.CER_USERID, AesEncryptionUtil.encrypt(created_by));
                return params;
            }
        };
        // Same 5000 ms initial timeout and default retry count as every other sync request.
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(request);
    }

    /**
     * Fetches course quiz rows for the user and inserts them through DBHandler.
     */
    private void getCourseQuiz(String created_by) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String decryptedVal = AesEncryptionUtil.decrypt(response);
                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        QuizListData quizListData = gson.fromJson(obj.getString("data").toString(), QuizListData.class);

                        // quizzes is also written by the upload reply in syncCourseQuiz, so it
                        // holds whichever non-empty quiz reply was handled last.
                        if (quizListData.getResult().size() > 0) {
                            String count = "" + quizListData.getResult().size();
                            quizzes = quizListData.getResult();
                        }

                        // insertQuiz receives the whole result, empty or not. Nothing is cleared
                        // here first, unlike the three session tables.
                        dbHandler20.insertQuiz(quizListData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()

        {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getCourseQuiz"));
                params.put("userid", AesEncryptionUtil.encrypt(created_by));

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    /**
     * Fetches course sessions and replaces the local session table with them.
     */
    private void getCourseSessionDataFromServer(String created_by) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String decryptedVal = AesEncryptionUtil.decrypt(response);

                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        // The local is named scheduleData, but it holds the parsed course
                        // sessions.
                        CourseSessionsData scheduleData = gson.fromJson(obj.getString("data").toString(), CourseSessionsData.class);

                        // The table is cleared before the insert and before the size check. A
                        // successful reply with an empty result therefore leaves the local session
                        // table empty.
                        courseSessionsDb.clearCourseSessionTable();

                        if (scheduleData.getResult().size() > 0) {
                            String count = "Pro::- getCourseSessionDataFromServer courseSessionArrayList: " + scheduleData.getResult().size();
                            // courseSessions changes only for a non-empty result. After an empty
                            // reply, it can still hold rows that the table no longer has.
                            courseSessions = scheduleData.getResult();
                        }
                        courseSessionsDb.insertCourseSessions(scheduleData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()

        {
            // A network error leaves the session table untouched, because the clear happens only
            // inside a successful reply.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getCourseSessions"));
                params.put("userid", AesEncryptionUtil.encrypt(created_by));

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    /**
     * Fetches course session properties and replaces the local property table with them.
     */
    private void getCourseSessionPropertyDataFromServer(String created_by) {
        // Same flow as getCourseSessionDataFromServer, against the property table and the
        // "getCourseSessionProperties" module.
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String decryptedVal = AesEncryptionUtil.decrypt(response);

                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        CourseSessionPropertiesData scheduleData = gson.fromJson(obj.getString("data").toString(), CourseSessionPropertiesData.class);

                        // Cleared before the insert, so an empty successful reply empties the
                        // local property table.
                        courseSessionPropertiesDb.clearCourseSessionTable();

                        if (scheduleData.getResult().size() > 0) {
                            String count = "Pro::- getCourseSessionDataFromServer courseSessionArrayList: " + scheduleData.getResult().size();
                            // As with sessions, this field can keep the old rows after an empty
                            // reply has emptied the table.
                            courseSessionProperties = scheduleData.getResult();
                        }
                        courseSessionPropertiesDb.insertCourseSessionProperties(scheduleData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()

        {
            // Errors leave the property table as it was, since it is cleared only on success.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getCourseSessionProperties"));
                params.put("userid", AesEncryptionUtil.encrypt(created_by));

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    /**
     * Fetches pre-reading material for the user and inserts it through DBHandler.
     */
    private void getPreReadMat(String created_by) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String msg = "Prm" + response;

                String decryptedVal = AesEncryptionUtil.decrypt(response);

                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    // The pre-reading rows go to insertPrm whether the result is empty or not, and
                    // no clear comes first.
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        PreReadingListData preReadingListData = gson.fromJson(obj.getString("data").toString(), PreReadingListData.class);


                        if (preReadingListData.getResult().size() > 0) {
                            String count = "" + preReadingListData.getResult().size();
                            preReadingMaterials = preReadingListData.getResult();
                        }

                        dbHandler20.insertPrm(preReadingListData);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener()

        {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getCoursePreReadingMaterial"));
                params.put("userid", AesEncryptionUtil.encrypt(created_by));

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    /**
     * Fetches scheduled courses using the "getScheduledCourses_coursera" module and stores them in
     * the scheduled course table.
     */
    private void getScheduleDataFromServer(String userid) {

        // The module name is fixed in getParams. userid is this method's argument, which
        // sync_progressdialog passes as user_id.
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String decryptedVal = AesEncryptionUtil.decrypt(response);
                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        ScheduleData scheduleData = gson.fromJson(obj.getString("data").toString(), ScheduleData.class);

                        // The result becomes scheduledCourses only when it has rows.
                        if (scheduleData.getResult().size() > 0) {
                            String count = "" + scheduleData.getResult().size();
                            scheduledCourses = scheduleData.getResult();
                        }
                        // Inserted with no clear beforehand, unlike the three session tables.
                        dbHandler20.insertScheduledCourses(scheduleData);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()

        {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getScheduledCourses_coursera"));
                params.put("userid", AesEncryptionUtil.encrypt(userid));

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    /**
     * Fetches session subjects and replaces the local subject table with them.
     */
    private void getSessionSubjectsDataFromServer(String created_by) {
        // Same flow as the session download, against the subject table and the
        // "getSessionSubjects" module.
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String decryptedVal = AesEncryptionUtil.decrypt(response);

                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        SessionSubjectsData scheduleData = gson.fromJson(obj.getString("data").toString(), SessionSubjectsData.class);

                        // Cleared before the insert, so an empty successful reply leaves no
                        // session subjects stored.
                        sessionSubjectsDb.clearCourseSessionTable();

                        if (scheduleData.getResult().size() > 0) {
                            String count = "Pro::- getSessionSubjectsDataFromServer sessionSubjectsArrayList: " + scheduleData.getResult().size();
                            // sessionSubjects keeps its previous list when the reply is empty,
                            // even though the table itself has just been cleared.
                            sessionSubjects = scheduleData.getResult();
                        }
                        sessionSubjectsDb.insertsessionSubjects(scheduleData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()

        {
            // A network failure keeps the stored subjects, because the clear runs only for a
            // successful reply.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getSessionSubjects"));
                params.put("userid", AesEncryptionUtil.encrypt(created_by));

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    /**
     * Sets up the bottom toolbar of a home (this one and the trainer's). It handles the
     * notification and sync actions and shows the unread notification badge.
     */
    public static void initToolbars(DrawerActivity home, String notificationCount11, Runnable sync_progressdialog) {
        // toolbar_bottom is looked up through the given activity, so this works for any
        // DrawerActivity whose layout includes that view.
        Toolbar bottomToolbar = (Toolbar) home.findViewById(R.id.toolbar_bottom);

        // Set an OnMenuItemClickListener to handle menu item clicks
        bottomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item id picks the action. action_news opens Notify, and action_save runs the
                // sync callback and then shows a toast.
                int id = item.getItemId();
                switch (id) {
                    case R.id.action_news:
                        Intent intent = new Intent(home, Notify.class);
                        home.startActivity(intent);
                        break;
                    case R.id.action_save:
                        try {
                            // Any exception from the sync dialog is caught, so the toast below is
                            // still shown.
                            sync_progressdialog.run();
                        } catch (Exception e) {
                            String msg = "" + e.getMessage();
                        }
                        // The toast appears as soon as the callback returns. Because the sync only
                        // queues requests, that is before any reply arrives.
                        Toast.makeText(home.getApplicationContext(), "sync datas", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }

                // Returning true marks every item click as handled, including ids that fall to
                // default.
                return true;
            }
        });

        // Inflate a menu to be displayed in the toolbar
        bottomToolbar.inflateMenu(R.menu.main);

        // The news item can be found only after inflateMenu has added it. The click listener set
        // above was installed earlier but fires only on clicks.
        MenuItem menuItem = bottomToolbar.getMenu().findItem(R.id.action_news);
        // Let's make use of our custom layout
        MenuItemCompat.setActionView(menuItem, R.layout.counter_menuitem_layout);
        // A custom action view handles its own clicks, which do not reach the toolbar's
        // OnMenuItemClickListener. This listener opens Notify for them instead.
        View menuItemActionView = MenuItemCompat.getActionView(menuItem);
        menuItemActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Open the notifications screen
                Intent intent = new Intent(home, Notify.class);
                home.startActivity(intent);
            }
        });

        // Now we can retrieve the TextView and modify its text, filling in
        // our counter
        String count3 = "123c" + " " + notificationCount11;
        // The count TextView is inside counter_menuitem_layout, the action view just attached to
        // the news item.
        TextView textView = (TextView) menuItemActionView.findViewById(R.id.count);
        String count = notificationCount11;

        // A null count leaves the badge in its layout default.
        if (count != null) {
            // A count of "0" hides the badge completely.
            if (count.equals("0")) {
                textView.setVisibility(View.GONE);
            } else {
                // Any other value is shown exactly as given, with no cap or formatting. For
                // example, "120" shows as three digits.
                textView.setText(notificationCount11);
            }


            // A count over 9 gets a smaller 10sp font, so two or more digits fit. For example,
            // "12" is shown at 10sp. A non-numeric count makes parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(count) > 9) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }
    }

    /**
     * Uploads locally answered quiz rows whose sync_mode is 'RS' and applies the server's reply
     * through updateQuiz. The JSON payload is built before the request is queued.
     */
    private void syncCourseQuiz(String created_by) {

        //      add_sync_course_quiz_arr is array for json array ('[') and add_sync_course_quiz_obj is for json onject ('{')
        JSONObject add_sync_course_quiz_obj;
        // The array is filled completely before the request is built. If a put throws, adding
        // stops, and the rows already added are still sent.
        final JSONArray add_sync_course_quiz_arr = new JSONArray();
        try {

            // The query runs on the calling thread, which is the main thread when the sync starts
            // from the toolbar.
            sqLiteDatabase10 = tuneemDatabase.getReadableDatabase();
            // Only rows whose sync_mode is 'RS' are uploaded. Rows in any other mode are left out
            // of the payload.
            String query = "select * from  course_quiz where sync_mode='RS'";

            Cursor cursor = sqLiteDatabase10.rawQuery(query, null);
            String queryMsg = "Pro::- DBHandler getQuestionList query: " + query;

            String count = "Pro::- DBHandler getQuestionList cursor: " + cursor.getCount();

            ArrayList<Question_model> arr_map = new ArrayList<Question_model>();
            Question_model qm = new Question_model();


            // With no matching rows the loop is skipped, and the empty array "[]" is still sent.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    add_sync_course_quiz_obj = new JSONObject();
                    // getColumnIndex returns -1 for a missing column, and reading index -1 throws
                    // an exception that is not a JSONException, so it leaves this method. Every
                    // named column must exist in course_quiz.
                    add_sync_course_quiz_obj.put("dmode_id", cursor.getInt(cursor.getColumnIndex("dmode_id")));
                    add_sync_course_quiz_obj.put("user_id", cursor.getInt(cursor.getColumnIndex("user_id")));
                    add_sync_course_quiz_obj.put("schedule_course_id", cursor.getInt(cursor.getColumnIndex("schedule_course_id")));
                    add_sync_course_quiz_obj.put("course_id", cursor.getInt(cursor.getColumnIndex("course_id")));
                    add_sync_course_quiz_obj.put("session_id", cursor.getInt(cursor.getColumnIndex("session_id")));
                    add_sync_course_quiz_obj.put("session_pro_id", cursor.getInt(cursor.getColumnIndex("session_pro_id")));
                    add_sync_course_quiz_obj.put("subject_id", cursor.getInt(cursor.getColumnIndex("subject_id")));
                    add_sync_course_quiz_obj.put("question_id", cursor.getInt(cursor.getColumnIndex("question_id")));
                    add_sync_course_quiz_obj.put("option_type", cursor.getInt(cursor.getColumnIndex("option_type")));
                    add_sync_course_quiz_obj.put("comment_enable", cursor.getInt(cursor.getColumnIndex("comment_enable")));
                    // Text columns use getString. A NULL value comes back as null, and
                    // JSONObject.put with null removes the key, so that field is left out of the
                    // object.
                    add_sync_course_quiz_obj.put("user_response", cursor.getString(cursor.getColumnIndex("user_response")));
                    // Numeric columns use getInt, which turns a NULL into 0. For example, an
                    // unscored answer is sent with marks_gain 0.
                    add_sync_course_quiz_obj.put("marks_gain", cursor.getInt(cursor.getColumnIndex("marks_gain")));
                    add_sync_course_quiz_obj.put("score_gain", cursor.getInt(cursor.getColumnIndex("score_gain")));
                    add_sync_course_quiz_obj.put("rating_gain", cursor.getInt(cursor.getColumnIndex("rating_gain")));
                    add_sync_course_quiz_obj.put("comments", cursor.getString(cursor.getColumnIndex("comments")));
                    add_sync_course_quiz_obj.put("attempt_status", cursor.getString(cursor.getColumnIndex("attempt_status")));
                    add_sync_course_quiz_obj.put("no_of_attempts", cursor.getInt(cursor.getColumnIndex("no_of_attempts")));
                    add_sync_course_quiz_obj.put("user_response_time", cursor.getString(cursor.getColumnIndex("user_response_time")));
                    add_sync_course_quiz_obj.put("sync_mode", cursor.getString(cursor.getColumnIndex("sync_mode")));
                    add_sync_course_quiz_obj.put("upload_file_enable", cursor.getString(cursor.getColumnIndex("upload_file_enable")));
                    add_sync_course_quiz_obj.put("upload_file", cursor.getString(cursor.getColumnIndex("upload_file")));

                    String add_sync_course_quiz_obj_mobile_p_id = "Pro::- DBHandler syncCourseQuiz MOBILE_P_ID id: " + cursor.getInt(cursor.getColumnIndex("mobile_p_id"));

                    String questionIdMsg = "Pro::- DBHandler syncCourseQuiz question id: " + cursor.getInt(cursor.getColumnIndex("question_id"));
                    String objMsg = "Pro::- DBHandler syncCourseQuiz inside add_sync_course_quiz_obj: " + add_sync_course_quiz_obj;

                    // One JSON object is added per cursor row, in query order.
                    add_sync_course_quiz_arr.put(add_sync_course_quiz_obj);

                    String arrMsg = "Pro::- DBHandler syncCourseQuiz inside add_sync_course_quiz_arr: " + add_sync_course_quiz_arr;


                } while (cursor.moveToNext());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The payload is turned into a string once and kept final, so every Volley retry sends the
        // same body.
        final String add_sync_course_quiz_val = add_sync_course_quiz_arr.toString();
        String uploadMsg = "Pro::- Uploading add_sync_course_quiz_val Json " + add_sync_course_quiz_val;


        // The upload uses the same endpoint as the downloads. Only the module and the data
        // parameter are different.
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String decryptedVal = AesEncryptionUtil.decrypt(response);
                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        // The reply's data is parsed as QuizListData, the same model the quiz
                        // download uses.
                        QuizListData quizListData = gson.fromJson(obj.getString("data").toString(), QuizListData.class);
                        // quizzes takes the reply's rows only when there are some, but updateQuiz
                        // below receives the result in either case.
                        if (quizListData.getResult().size() > 0) {
                            String count = "" + quizListData.getResult().size();
                            quizzes = quizListData.getResult();
                        }
                        //update quiz on mobile database
                        dbHandler20.updateQuiz(quizListData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()

        {
            // A failed upload changes nothing locally. This method marks no rows, so the same 'RS'
            // rows are selected again on the next sync.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // The "data" parameter holds the encrypted JSON array of quiz answers. No user id
                // is sent with it.
                params.put("module", AesEncryptionUtil.encrypt("putCourseQuiz_FLD"));
                params.put("data", AesEncryptionUtil.encrypt(add_sync_course_quiz_val));

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The payload string was fixed before queuing. Answers saved after this point are not part
        // of this upload.
        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }
}

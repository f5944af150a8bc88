/*
 * Trainer home screen inside the drawer shell. onCreate reads the username from the "loginData"
 * preferences, looks up its login rows in the local database and posts an encrypted
 * getTrainerDiary request for each user id. A successful decrypted reply is parsed with Gson into
 * menu items shown in a RecyclerView. Each icon not yet cached on disk is downloaded on a thread
 * pool, and a main-thread Handler redraws its tile. A similar request saves schedule data to the
 * database, and the sync action shows a timed spinner and sets a "synced" preference flag.
 */
package com.rsa.digitalguru.TrainerDiary;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.HomeScreenData;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.model.CourseParticipants;
import com.rsa.digitalguru.model.CoursePreReadingMeterial;
import com.rsa.digitalguru.model.CourseQuiz;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.modelListData.CourseContentData;
import com.rsa.digitalguru.modelListData.ParticipantListData;
import com.rsa.digitalguru.modelListData.PreReadingListData;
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
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.LongThread;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_Trainer extends DrawerActivity {

    /**
     * Request code checked in onActivityResult; a result is treated as a picked image only when it
     * carries this code (1), RESULT_OK and a non-null Intent.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    RecyclerView recyclerView;
    /**
     * Replaced by each non-empty diary reply and shared with the adapter built from it.
     */
    private List<Menu_Trainer> trainerMenus;
    /**
     * Starts as an empty MenuData_Trainer in onCreate and is overwritten by every successful diary
     * reply, even one whose result list is empty.
     */
    MenuData_Trainer menuData;
    MainActivityAdapter_Trainer recyclerAdapter;
    CircleImageView profileImage;
    private List<HomeScreenData> data;
    /**
     * Set to this activity in onCreate; the response listener uses it to build the adapter and the
     * layout manager.
     */
    Context context;
    public static final String url = "https://training.example/portal/web/webservice_trainer.php";
    public static final String model = "module";
    public static final String formModule = "getKpimodel";
    /**
     * Initial socket timeout handed to both Volley retry policies; DefaultRetryPolicy grows it by
     * the backoff multiplier on each retry.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    // SYNC_DATA
    DBHandler dbHandler20;
    TuneemDb tuneemDatabase;
    /**
     * Holds the last non-empty schedule result; an empty reply leaves the previous list in place.
     */
    ArrayList<ScheduledCourses> scheduledCourses;
    String notificationCount11;//notification counter
    Notify_sql notifySql12;

    /**
     * Time in milliseconds that the sync spinner stays up before the timer cancels it.
     */
    long syncDialogDelayMs = 1000;

    /**
     * The "loginData" preferences: onCreate reads the username from them, and synced writes its
     * flag to them.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;

    /**
     * Opens the Uri read-only through the content resolver and decodes the image straight from the
     * file descriptor, then closes the descriptor. BitmapFactory returns null rather than throwing
     * when the data cannot be decoded. A failure to open the Uri reaches the caller as an
     * IOException.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Posts an encrypted getTrainerDiary request for the given user and stores the decrypted
     * schedule reply in the local database. Volley delivers the listener on the main thread.
     * Network failures go to the empty error listener and change nothing.
     */
    private void getScheduleDataFromServer_Trainer(String userid) {

        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                // The whole body is decrypted first. If the result is not JSON or lacks "message",
                // the JSONException is caught below and the reply is dropped.
                String decryptedVal = AesEncryptionUtil.decrypt(response);
                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    // success is compared as text, so both a JSON boolean true and the string
                    // "true" pass.
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        ScheduleData scheduleData = gson.fromJson(obj.getString("data").toString(), ScheduleData.class);

                        if (scheduleData.getResult().size() > 0) {
                            String count = "" + scheduleData.getResult().size();
                            scheduledCourses = scheduleData.getResult();
                        }
                        // Runs for every successful reply, including one with an empty result
                        // list, while scheduledCourses is replaced only when at least one course
                        // came back.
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

                // The module name and the user id are each encrypted separately before being sent
                // as form fields.
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getTrainerDiary"));
                params.put("userid", AesEncryptionUtil.encrypt(userid));

                return params;
            }
        };
        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    /**
     * Fetches the trainer diary menu for created_by, binds it to the communication_view list and
     * queues downloads for icons that are not yet on disk. Nothing is shown unless the reply's
     * success is "true" and its result list is non-empty. Errors reach an empty listener.
     */
    private void getTrainerDiary(String created_by) {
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
                        menuData = gson.fromJson(obj.getString("data").toString(), MenuData_Trainer.class);
                        menuData = menuData;
                        String s = menuData.getResult().size() + "";
                        // A new pool is built for each reply; see getThreadPoolExecutor for its
                        // sizing.
                        ThreadPoolExecutor mThreadPoolExecutor = getThreadPoolExecutor();

                        if ((menuData.getResult().size() > 0)) {

                            trainerMenus = menuData.getResult();

                            String sizeMsg = "gettrainerdiary size: " + trainerMenus.size();

                            // The adapter gets the menu list before any icon exists locally;
                            // finished downloads then refresh single rows through iconHandler.
                            recyclerView = (RecyclerView) findViewById(R.id.communication_view);
                            recyclerView.setHasFixedSize(true);
                            recyclerAdapter = new MainActivityAdapter_Trainer(context, trainerMenus);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(recyclerAdapter);
                            int pos = 0;
                            // A finished icon download redraws its tile.
                            Handler iconHandler = new Handler(msg -> { recyclerAdapter.notifyItemChanged(msg.what - 1); return true; });
                            for (Menu_Trainer menu_trainer : menuData.getResult()) {
                                // pos is incremented before use, so the positions passed to
                                // LongThread_Trainer start at 1, which lines up with the handler's
                                // minus one.
                                pos = pos + 1;
                                try {
                                    // The server's icon path is appended to the portal web root,
                                    // and the file name is the text after the last slash: a path
                                    // like icons/diary.png is cached as diary.png. Menus whose
                                    // icons share a file name share one cached file.
                                    String trainerMenuDownloadUrl = "https://training.example/portal/web/" + menu_trainer.getDmode_icon();
                                    String urlMsg = "getTrainerDiary Url:-" + trainerMenuDownloadUrl;
                                    String trainerMenuImageName = trainerMenuDownloadUrl.substring(trainerMenuDownloadUrl.lastIndexOf("/") + 1);
                                    String route;
                                    // API 24 and later store icons in the app-specific external
                                    // files directory; older versions use the shared external
                                    // storage root.
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        route = getExternalFilesDir(null).getAbsolutePath();
                                    } else {
                                        route = Environment.getExternalStorageDirectory().getAbsolutePath();
                                    }
                                    // Both branches below make the same check once the folder
                                    // exists: an icon is queued for download only when no file of
                                    // that name is present, so cached icons are not fetched again
                                    // on later loads.
                                    File trainerMenuImagesIconsFoler = new File(route + "/.robiMenu_Trainer");
                                    if (!trainerMenuImagesIconsFoler.exists()) {
                                        boolean wasSuccessful = trainerMenuImagesIconsFoler.mkdir();
                                        File f = new File(route + "/.robiMenu_Trainer/" + trainerMenuImageName);

                                        String s1 = " " + route + "/.robiMenu_Trainer/" + trainerMenuImageName + "  " + String.valueOf(f.exists());
                                        if (!f.exists()) {
                                            mThreadPoolExecutor.execute(new LongThread_Trainer(pos, trainerMenuDownloadUrl, trainerMenuImageName, iconHandler, true));
                                        } else {
                                            String msg = "This file has already been downloaded " + trainerMenuImageName;
                                        }
                                    } else {
                                        File f = new File(route + "/.robiMenu_Trainer/" + trainerMenuImageName);

                                        String s1 = " " + route + "/.robiMenu_Trainer/" + trainerMenuImageName + "  " + String.valueOf(f.exists());
                                        if (!f.exists()) {
                                            mThreadPoolExecutor.execute(new LongThread_Trainer(pos, trainerMenuDownloadUrl, trainerMenuImageName, iconHandler, true));
                                        } else {
                                            String msg = "This file has already been downloaded " + trainerMenuImageName;
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure for one menu is caught here so the remaining menus
                                    // are still processed. One such failure is getExternalFilesDir
                                    // returning null when external storage is unavailable.
                                    String msg = e.getMessage();
                                }
                            }
                        }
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
                params.put("module", AesEncryptionUtil.encrypt("getTrainerDiary"));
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

    private void downloadTrainerMenu() {
    }

    private void getTrainerDiary_Trainer() {
        String username = loginPreferences.getString("username", null);
        ArrayList<UserLogin> list = dbHandler20.getUserLoginArrayList(username);
        if (list != null) {


            for (UserLogin item : list) {


            }
        }
    }

    private void selectFirstItemAsDefault() {
        String firstMenu = getResources().getStringArray(R.array.LearningCenter)[0];
    }

    @Override
    public void menu_title() {
        // Action bar title for this screen, supplied through the overridden DrawerActivity method;
        // onCreate's setTitle("Home") sets the activity title separately.
        getSupportActionBar().setTitle("Trainer Diary");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the image-pick request code with RESULT_OK and a non-null Intent is handled.
        // Cancellations and other requests end after the super call.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};


            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();

            // The DATA column path is read and the cursor is closed, but the bitmap itself is
            // decoded from the content Uri, not from that path.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgDecodableString = cursor.getString(columnIndex);
            cursor.close();
            profileImage = (CircleImageView) findViewById(R.id.circleView);

            // If decoding throws IOException, the bitmap stays null and setImageBitmap(null)
            // leaves the avatar empty.
            Bitmap bitmap = null;
            try {
                bitmap = getBitmapFromUri(selectedImage);
            } catch (IOException e) {
                e.printStackTrace();
            }

            profileImage.setImageBitmap(bitmap);

        }
    }

    @Override
    public void onBackPressed() {
        //go back to the main screen
        Intent intent = new Intent(this, MainActivity.class);
        // Back starts MainActivity and finishes this one, instead of returning to whatever was
        // below it on the back stack.
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated into DrawerActivity's contentFrame, so the drawer shell stays
        // around this screen's content.
        getLayoutInflater().inflate(R.layout.activity_main_trainer, contentFrame);
        // Checks DrawerActivity's currently selected group in the drawer list.
        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);

        setTitle("Home");
        dbHandler20 = new DBHandler(getApplicationContext());
        tuneemDatabase = new TuneemDb(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        context = this;

        notifySql12 = new Notify_sql(this);

        // The preferences must be loaded before the username lookup below; a missing username is
        // passed to the database query as null.
        loginPreferences = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        menuData = new MenuData_Trainer();
        String username = loginPreferences.getString("username", null);
        ArrayList<UserLogin> list = dbHandler20.getUserLoginArrayList(username);
        if (list != null) {
            // Each login row for the username sets user_id and sends its own diary request. With
            // several rows, user_id ends as the last row's id, and each reply that arrives rebinds
            // the list.
            for (UserLogin item : list) {
                user_id = item.getUserid();

                getTrainerDiary(item.getUserid());

            }
        }
        // Records this screen under the "page_name" key.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Home Trainer");

        dbHandler20 = new DBHandler(getApplicationContext());

        // The stored notification count is read before the toolbar is built, and
        // sync_progressdialog is passed to it as the callback.
        notificationCount11 = notifySql12.getCount();
        MainActivity.initToolbars(this, notificationCount11, this::sync_progressdialog);
    }

    /**
     * Shows a spinner the user cannot dismiss and writes the synced flag at once. A one-shot Timer
     * then cancels the spinner after syncDialogDelayMs, 1000 ms by default.
     */
    void sync_progressdialog() {
        final ProgressDialog progress = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setMessage("Sync in progress...");
        progress.setCancelable(false);
        progress.show();

        synced();

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // The task runs on the Timer's own background thread; cancelling the timer inside
                // the task ends that thread after this single run.
                timer.cancel();
                progress.cancel();
            }
        }, syncDialogDelayMs);
    }

    /**
     * Sets "synced" to "yes" in the loginData preferences. commit writes synchronously on the
     * calling thread, so the flag is stored before this method returns.
     */
    final void synced() {
        loginPrefsEditor.putString("synced", "yes");
        loginPrefsEditor.commit();
    }

    /**
     * Each call builds a new pool whose core and maximum sizes are both twice the available
     * processors, for example 8 threads on a 4-core device. The LinkedBlockingQueue is unbounded,
     * so extra tasks wait instead of being rejected. The 60-second keep-alive applies only to
     * threads above the core size, and this pool has none.
     */
    @NonNull
    @Override
    public ThreadPoolExecutor getThreadPoolExecutor() {
        return new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() * 2,
                Runtime.getRuntime().availableProcessors() * 2,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
        );
    }

    /**
     * Stored menu entries for group 1; getLearningData and getUtilityData query groups 2 and 3 the
     * same way.
     */
    public List<HomeScreenData> getCommunicationData() {
        return dbHandler20.getCommunicationMenusData(1);
    }

    public List<HomeScreenData> getLearningData() {
        return dbHandler20.getCommunicationMenusData(2);
    }

    /**
     * Group 3 of the stored menus, read through the same DBHandler query.
     */
    public List<HomeScreenData> getUtilityData() {
        return dbHandler20.getCommunicationMenusData(3);
    }
}

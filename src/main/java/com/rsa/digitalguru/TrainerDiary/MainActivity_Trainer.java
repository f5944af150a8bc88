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

/**
 * Trainer home screen. It loads the trainer diary menu from the portal, shows it in a list, and
 * caches the menu icons on external storage. It also holds the portal sync requests that pull
 * course data into the local database.
 */
public class MainActivity_Trainer extends DrawerActivity {

    /**
     * Request code matched in onActivityResult. Only a result carrying this code is treated as a
     * picked profile image.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    RecyclerView recyclerView;
    private List<Menu_Trainer> trainerMenus;
    MenuData_Trainer menuData;
    MainActivityAdapter_Trainer recyclerAdapter;
    CircleImageView profileImage;
    private List<HomeScreenData> data;
    Context context;
    public static final String url = "https://training.example/portal/web/webservice_trainer.php";
    public static final String model = "module";
    public static final String formModule = "getKpimodel";
    /**
     * Per-attempt socket timeout in milliseconds for every portal request. It is paired with
     * Volley's default retry count and backoff multiplier.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    // SYNC_DATA
    DBHandler dbHandler20;
    TuneemDb tuneemDatabase;
    SQLiteDatabase sqLiteDatabase10;
    CourseSessions_Sqlfile courseSessionsDb;
    ArrayList<ScheduledCourses> scheduledCourses;
    ArrayList<CourseSessions> courseSessions;
    ArrayList<CourseQuiz> quizzes;
    String notificationCount11;//notification counter
    Notify_sql notifySql12;

    /**
     * Delay in milliseconds before the sync dialog closes itself. It is a fixed wait and is not
     * tied to any request finishing.
     */
    long syncDialogDelayMs = 1000;

    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    CourseSessionProperties_Sqlfile courseSessionPropertiesDb;
    ArrayList<CourseSessionProperties> courseSessionProperties;
    SessionSubjects_Sqlfile sessionSubjectsDb;
    ArrayList<SessionSubjects> sessionSubjects;
    ArrayList<CourseContnet> courseContents;
    ArrayList<CoursePreReadingMeterial> preReadingMaterials;
    ArrayList<CourseParticipants> participants;
    ArrayList<CourseContnet> thumbnailContents = null;

    /**
     * Starts background downloads of course content thumbnails whose local file is not yet on
     * disk. The list comes from the local database, so it only covers content that a previous sync
     * has stored.
     */
    private void downloadThumnailImages() {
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

            for (int i = 0; i < courseContents1.size(); i++) {
                for (CourseContnet courseContent : courseContents1) {
                    try {
                        String thumbnailImageUrl = "https://training.example/portal/web/" + courseContent.getThumbnail_image_path();
                        String thumbnailImageName = courseContent.getThumbnail_image().trim();
                        //Directory structure for storing media files:
                        String route;
                        // From API 24 the app-specific external directory is used, which needs no
                        // storage permission. Older releases write under the shared external
                        // storage root.
                        if (Build.VERSION.SDK_INT >= 24) {
                            route = getExternalFilesDir(null).getAbsolutePath();
                        } else {
                            route = Environment.getExternalStorageDirectory().getAbsolutePath();
                        }
                        // A file already at this path makes the download be skipped. The check is
                        // the only guard against fetching the same thumbnail again.
                        File f = new File(route + "/.robi/" + thumbnailImageUrl);

                        String s = " " + route + "/.robi/" + thumbnailImageName + "  " + String.valueOf(f.exists());
                        if (!f.exists()) {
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
     * Opens the picked image read-only through the content resolver and decodes it into a Bitmap.
     * BitmapFactory returns null when the data cannot be decoded. The descriptor is closed after
     * decoding, not on an exception path.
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
     * Fetches course content for the given user and stores it in the local database. Every portal
     * sync call shares this shape: encrypted POST parameters, an encrypted reply, and a JSON
     * envelope holding message.success and message.data.
     */
    private void getCourseContentData(String created_by) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://training.example/portal/web/v2/webservice_portal_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                // The whole response body is ciphertext and must be decrypted before it is parsed.
                // A reply that does not decrypt to JSON ends in the JSONException branch, and
                // nothing is stored.
                String decryptedVal = AesEncryptionUtil.decrypt(response);
                try {
                    JSONObject object_msg = new JSONObject(decryptedVal);
                    JSONObject obj = object_msg.getJSONObject("message");
                    String success = obj.get("success").toString();
                    // success is compared as text, so both a JSON boolean true and the string
                    // "true" are accepted. Any other value takes the else branch.
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        CourseContentData courseContentData = gson.fromJson(obj.getString("data").toString(), CourseContentData.class);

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
                            courseContents = courseContentData.getResult();
                        }

                        // The insert runs even when the result list is empty. What that does to
                        // existing rows depends on DBHandler.
                        dbHandler20.insertCourseContentData(courseContentData);

                        courseContentData.toString();
                    } else {
                        // A failure envelope shows a toast here. The other sync calls do nothing
                        // on failure.
                        Toast.makeText(getApplicationContext(), "nodata", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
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
        List<CourseContnet> courseContentsFile = new ArrayList<>();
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
                    if (success.equals("true")) {
                        Gson gson = new Gson();
                        String dd = obj.getString("data").toString();
                        ParticipantListData participantListData = gson.fromJson(obj.getString("data").toString(), ParticipantListData.class);


                        if (participantListData.getResult().size() > 0) {
                            String count = "" + participantListData.getResult().size();
                            participants = participantListData.getResult();
                        }

                        dbHandler20.insertParticipant(participantListData);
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

                        if (quizListData.getResult().size() > 0) {
                            String count = "" + quizListData.getResult().size();
                            quizzes = quizListData.getResult();
                        }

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
                        CourseSessionsData scheduleData = gson.fromJson(obj.getString("data").toString(), CourseSessionsData.class);

                        // The table is cleared before the insert and before the size check. A
                        // successful reply with an empty result therefore leaves the local session
                        // table empty.
                        courseSessionsDb.clearCourseSessionTable();

                        if (scheduleData.getResult().size() > 0) {
                            String count = "Pro::- getCourseSessionDataFromServer courseSessionArrayList: " + scheduleData.getResult().size();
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

                        if (scheduleData.getResult().size() > 0) {
                            String count = "" + scheduleData.getResult().size();
                            scheduledCourses = scheduleData.getResult();
                        }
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
     * Same as getScheduleDataFromServer, except that it sends the "getTrainerDiary" module. The
     * reply is still parsed as ScheduleData and stored as scheduled courses.
     */
    private void getScheduleDataFromServer_Trainer(String userid) {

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

                        if (scheduleData.getResult().size() > 0) {
                            String count = "" + scheduleData.getResult().size();
                            scheduledCourses = scheduleData.getResult();
                        }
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
                params.put("module", AesEncryptionUtil.encrypt("getTrainerDiary"));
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
     * Requests the trainer diary menu for the user, binds it to the list, and starts downloads for
     * any menu icon not yet cached.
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
                        // The parsed menu replaces the empty MenuData_Trainer set up in onCreate.
                        menuData = gson.fromJson(obj.getString("data").toString(), MenuData_Trainer.class);
                        menuData = menuData;
                        String s = menuData.getResult().size() + "";
                        // A fresh pool is created on every successful reply.
                        ThreadPoolExecutor mThreadPoolExecutor = getThreadPoolExecutor();

                        // With an empty menu the list is never bound and no icons are requested.
                        if ((menuData.getResult().size() > 0)) {

                            trainerMenus = menuData.getResult();

                            String sizeMsg = "gettrainerdiary size: " + trainerMenus.size();

                            // Volley calls this listener on the main thread, which is why the
                            // views can be touched here directly.
                            recyclerView = (RecyclerView) findViewById(R.id.communication_view);
                            recyclerView.setHasFixedSize(true);
                            recyclerAdapter = new MainActivityAdapter_Trainer(context, trainerMenus);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(recyclerAdapter);
                            // pos is 1-based. The first menu entry passes 1 to its download task.
                            int pos = 0;
                            for (Menu_Trainer menu_trainer : menuData.getResult()) {
                                pos = pos + 1;
                                try {
                                    String trainerMenuDownloadUrl = "https://training.example/portal/web/" + menu_trainer.getDmode_icon();
                                    String urlMsg = "getTrainerDiary Url:-" + trainerMenuDownloadUrl;
                                    // The file name is the last path segment of the URL. For
                                    // example, ".../icons/a.png" gives "a.png".
                                    String trainerMenuImageName = trainerMenuDownloadUrl.substring(trainerMenuDownloadUrl.lastIndexOf("/") + 1);
                                    String route;
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        route = getExternalFilesDir(null).getAbsolutePath();
                                    } else {
                                        route = Environment.getExternalStorageDirectory().getAbsolutePath();
                                    }
                                    // Menu icons are kept in their own folder, apart from the
                                    // course thumbnails under ".robi".
                                    File trainerMenuImagesIconsFoler = new File(route + "/.robiMenu_Trainer");
                                    if (!trainerMenuImagesIconsFoler.exists()) {
                                        // The folder is created only when it is missing. The
                                        // result of mkdir is not checked.
                                        boolean wasSuccessful = trainerMenuImagesIconsFoler.mkdir();
                                        File f = new File(route + "/.robiMenu_Trainer/" + trainerMenuImageName);

                                        String s1 = " " + route + "/.robiMenu_Trainer/" + trainerMenuImageName + "  " + String.valueOf(f.exists());
                                        if (!f.exists()) {
                                            // The flag true is passed here, while the thumbnail
                                            // downloads pass false.
                                            mThreadPoolExecutor.execute(new LongThread_Trainer(pos, trainerMenuDownloadUrl, trainerMenuImageName, new Handler(), true));
                                        } else {
                                            String msg = "This file has already been downloaded " + trainerMenuImageName;
                                        }
                                    } else {
                                        File f = new File(route + "/.robiMenu_Trainer/" + trainerMenuImageName);

                                        String s1 = " " + route + "/.robiMenu_Trainer/" + trainerMenuImageName + "  " + String.valueOf(f.exists());
                                        if (!f.exists()) {
                                            mThreadPoolExecutor.execute(new LongThread_Trainer(pos, trainerMenuDownloadUrl, trainerMenuImageName, new Handler(), true));
                                        } else {
                                            String msg = "This file has already been downloaded " + trainerMenuImageName;
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure for one icon is caught, so the loop goes on with
                                    // the next menu entry.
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

    /**
     * Reads the saved username and looks up the matching login rows. The loop body is empty, so
     * nothing is done with them.
     */
    private void getTrainerDiary_Trainer() {
        String username = loginPreferences.getString("username", null);
        ArrayList<UserLogin> list = dbHandler20.getUserLoginArrayList(username);
        if (list != null) {


            for (UserLogin item : list) {


            }
        }
    }

    /**
     * Sets up the bottom toolbar. It handles the notification and sync actions and shows the
     * unread notification badge.
     */
    private void initToolbars() {
        Toolbar bottomToolbar = (Toolbar) findViewById(R.id.toolbar_bottom);

        // Set an OnMenuItemClickListener to handle menu item clicks
        bottomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case R.id.action_news:
                        Intent intent = new Intent(MainActivity_Trainer.this, Notify.class);
                        startActivity(intent);
                        break;
                    case R.id.action_save:
                        try {
                            // Any exception from the sync dialog is caught, so the toast below is
                            // still shown.
                            sync_progressdialog();
                        } catch (Exception e) {
                            String msg = "" + e.getMessage();
                        }
                        Toast.makeText(getApplicationContext(), "sync datas", Toast.LENGTH_LONG).show();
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

        MenuItem menuItem = bottomToolbar.getMenu().findItem(R.id.action_news);
        // Let's make use of our custom layout
        MenuItemCompat.setActionView(menuItem, R.layout.counter_menuitem_layout);
        View menuItemActionView = MenuItemCompat.getActionView(menuItem);
        menuItemActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Open the notifications screen
                Intent intent = new Intent(MainActivity_Trainer.this, Notify.class);
                startActivity(intent);
            }
        });

        // Now we can retrieve the TextView and modify its text, filling in
        // our counter
        String count3 = "123c" + " " + notificationCount11;
        TextView textView = (TextView) menuItemActionView.findViewById(R.id.count);
        String count = notificationCount11;

        // A null count leaves the badge in its layout default.
        if (count != null) {
            // A count of "0" hides the badge completely.
            if (count.equals("0")) {
                textView.setVisibility(View.GONE);
            } else {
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

    private void selectFirstItemAsDefault() {
        String firstMenu = getResources().getStringArray(R.array.LearningCenter)[0];
    }

    /**
     * Uploads locally answered quiz rows whose sync_mode is 'RS' and applies the server's reply
     * through updateQuiz. The JSON payload is built before the request is queued.
     */
    private void syncCourseQuiz(String created_by) {

        //      add_sync_course_quiz_arr is array for json array ('[') and add_sync_course_quiz_obj is for json onject ('{')
        JSONObject add_sync_course_quiz_obj;
        final JSONArray add_sync_course_quiz_arr = new JSONArray();
        try {

            sqLiteDatabase10 = tuneemDatabase.getReadableDatabase();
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
                    add_sync_course_quiz_obj.put("user_response", cursor.getString(cursor.getColumnIndex("user_response")));
                    add_sync_course_quiz_obj.put("marks_gain", cursor.getInt(cursor.getColumnIndex("marks_gain")));
                    add_sync_course_quiz_obj.put("score_gain", cursor.getInt(cursor.getColumnIndex("score_gain")));
                    add_sync_course_quiz_obj.put("rating_gain", cursor.getInt(cursor.getColumnIndex("rating_gain")));
                    add_sync_course_quiz_obj.put("comments", cursor.getString(cursor.getColumnIndex("comments")));
                    add_sync_course_quiz_obj.put("attempt_status", cursor.getString(cursor.getColumnIndex("attempt_status")));
                    add_sync_course_quiz_obj.put("no_of_attempts", cursor.getInt(cursor.getColumnIndex("no_of_attempts")));
                    add_sync_course_quiz_obj.put("user_response_time", cursor.getString(cursor.getColumnIndex("user_response_time")));
                    add_sync_course_quiz_obj.put("sync_mode", cursor.getInt(cursor.getColumnIndex("sync_mode")));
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

        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    @Override
    public void menu_title() {
        getSupportActionBar().setTitle("Trainer Diary");
    }

    /**
     * Shows the image picked from the gallery in the profile avatar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on this request code, a successful result, and a non-null intent. Anything
        // else is ignored.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};


            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgDecodableString = cursor.getString(columnIndex);
            cursor.close();
            profileImage = (CircleImageView) findViewById(R.id.circleView);

            Bitmap bitmap = null;
            try {
                // If decoding fails, bitmap stays null and the avatar is given a null image.
                bitmap = getBitmapFromUri(selectedImage);
            } catch (IOException e) {
                e.printStackTrace();
            }

            profileImage.setImageBitmap(bitmap);

        }
    }

    /**
     * Back always starts MainActivity and finishes this screen, instead of returning to the
     * previous entry on the back stack.
     */
    @Override
    public void onBackPressed() {
        //go back to the main screen
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated into the drawer's content frame. This has to happen before any
        // view of this screen is looked up.
        getLayoutInflater().inflate(R.layout.activity_main_trainer, contentFrame);
        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);

        setTitle("Home");
        // The database handler must exist before the login lookup below.
        dbHandler20 = new DBHandler(getApplicationContext());
        tuneemDatabase = new TuneemDb(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // context is used later by the menu list adapter when the server reply arrives.
        context = this;

        notifySql12 = new Notify_sql(this);

        loginPreferences = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        // An empty menu is set up first, so menuData is not null before the first reply.
        menuData = new MenuData_Trainer();
        String username = loginPreferences.getString("username", null);
        // One diary request is sent for each login row matching the saved username. user_id ends
        // up holding the id from the last row.
        ArrayList<UserLogin> list = dbHandler20.getUserLoginArrayList(username);
        if (list != null) {
            for (UserLogin item : list) {
                user_id = item.getUserid();

                getTrainerDiary(item.getUserid());

            }
        }
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Home Trainer");

        dbHandler20 = new DBHandler(getApplicationContext());

        // The notification count is read once at creation. The badge shows this value until it is
        // read again.
        notificationCount11 = notifySql12.getCount();
    }

    /**
     * Shows a modal spinner, marks the user as synced, then closes the dialog after
     * syncDialogDelayMs. For example, with the default it closes after 1000 ms. No sync request is
     * started here.
     */
    void sync_progressdialog() {
        final ProgressDialog progress = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setMessage("Sync in progress...");
        // Not cancelable, so the user cannot dismiss the dialog before the timer fires.
        progress.setCancelable(false);
        progress.show();

        synced();

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // The timer is cancelled from inside its task, so its thread ends after this
                // single run.
                timer.cancel();
                progress.cancel();
            }
        }, syncDialogDelayMs);
    }

    /**
     * Stores "yes" under "synced". commit writes synchronously on the calling thread.
     */
    final void synced() {
        loginPrefsEditor.putString("synced", "yes");
        loginPrefsEditor.commit();
    }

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
     * Menu group 1. The learning and utility getters below use groups 2 and 3.
     */
    public List<HomeScreenData> getCommunicationData() {
        return dbHandler20.getCommunicationMenusData(1);
    }

    public List<HomeScreenData> getLearningData() {
        return dbHandler20.getCommunicationMenusData(2);
    }

    public List<HomeScreenData> getUtilityData() {
        return dbHandler20.getCommunicationMenusData(3);
    }
}

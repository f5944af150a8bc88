/*
 * Shows the user's scheduled courses from the local database in a searchable RecyclerView and
 * sends a tapped course to its next screen. onCreate reads preferences and the intent's dmode,
 * then init builds the rows through getCRTdata, which refills the shared scheduledCourses list
 * that the click handler indexes by adapter position. Before most next screens open,
 * downloadThumnailImages compares each thumbnail on external storage with the size recorded in the
 * database, queues downloads on a single-thread pool and starts the intent after them.
 * downloadQuizContent queues missing quiz files on a separate pool. The two request methods post
 * AES-encrypted form values through Volley, decrypt the JSON reply and store the parsed data in
 * the database.
 */
package com.rsa.digitalguru;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.Encrypt.ContentEncryption;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.Participant.Participant;
import com.rsa.digitalguru.PreReading.PreReading;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtAdapter.MyCrtViewAdapter;
import com.rsa.digitalguru.crtStaticModel.CRT;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.model.Courses_Deleted;
import com.rsa.digitalguru.model.DeletedCourses;
import com.rsa.digitalguru.model.QuizContent;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.modelListData.QuizListData;
import com.rsa.digitalguru.modelListData.ScheduleData;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionList.CourseSessionListActivity;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.DateUtils;
import com.rsa.digitalguru.utils.LongThread;
import com.rsa.digitalguru.utils.LongThreadQuiz;
import com.rsa.digitalguru.utils.LongThread_content;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As Handler.Callback it counts incoming messages against progressMax; as View.OnClickListener it
 * switches on the home, notification, sync and logout view ids. DrawerActivity supplies the
 * drawer, the content frame, drawer_selectedPostion and the getThreadPoolExecutor and menu_title
 * hooks that are overridden below.
 */
public class ScheduledCoursesActivity extends DrawerActivity  implements Handler.Callback, View.OnClickListener {
    /**
     * Local database access, created in init rather than onCreate. The label lookups, the schedule
     * list, the score and attempt queries of the click handler, the thumbnail size check and both
     * server inserts all go through it, so none of them can run before init has been called once.
     */
    DBHandler dbHandler18;
    Notify_sql notifySql11;
    /**
     * Notification count as text, read once in onCreate from Notify_sql. "0" hides the badge, any
     * other value is shown, and initToolbars also runs it through Integer.parseInt, so a non-null
     * value has to be numeric there.
     */
    String notificationCount10;
    EditText searchEditText;

    /**
     * data holds the CRT rows the adapter shows. contentEncryption is recreated on each thumbnail
     * pass and supplies the key for encrypting file names. loadingDialog is built at the end of
     * onCreate, after init, and is only touched from row taps, so it exists by the time it is
     * used.
     */
    private List<CRT> data;ContentEncryption contentEncryption;ProgressDialog loadingDialog;
    /**
     * Holds the schedule_course_id of the last entry in the server's deleted list; the loop
     * overwrites it for every entry, so earlier ids are not kept.
     */
    int deletedScheduleId;
    MyCrtViewAdapter crtAdapter;
    /**
     * backPressedHelper is built in onCreate and called from onBackPressed. loginPreferences is
     * the "loginData" store opened in init; its editor writes max_attempt on every row tap and
     * synced from synced().
     */
    BackPressed backPressedHelper; private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    private ProgressDialog mProgressDialog;
    /**
     * Opens the same "loginData" store as loginPreferences, but in onCreate. The in-order branch
     * of the click handler reads a stored row position from it under positionPrefKey.
     */
    private SharedPreferences sessionPreferences;
    Context context18;
    /**
     * dmode comes from the intent's "dmode" extra or from the two mode buttons and selects which
     * scheduled courses init loads. userId, courseId and scheduleCourseId are overwritten on every
     * row tap and read afterwards by totalFileCount and the in-order database queries.
     */
    String dmode,userId,courseId,scheduleCourseId;LinearLayout ingtSurveyLayout;
    Button ingtButton,surveyButton;
    RecyclerView recyclerView;
    TextView emptyText;

    /**
     * Deleted-course entries from the last server reply that listed any; only set when that list
     * is non-empty.
     */
    ArrayList<Courses_Deleted> deletedCourses;
    Quiz_Sqlfile quizSqlFile;
    /**
     * Shared by getCRTdata, the server callback and the click handler. getCRTdata replaces it with
     * the database rows for the current dmode, and the click handler reads the tapped course from
     * it by the position the adapter reports.
     */
    ArrayList<ScheduledCourses> scheduledCourses;
    SharedPreferences preferences;
    /**
     * smCode "INGTSRV" makes onCreate show the two mode buttons. currentScreenId is passed
     * unchanged to every next screen as the current_screen_id extra.
     */
    String smCode,subMenuTitle,currentScreenId ="1";
    TextView countText;

    /**
     * Initial socket timeout in milliseconds for both Volley requests; the retry count and backoff
     * multiplier keep Volley's defaults.
     */
    private final static int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Last rows fetched by getCourseContents or getCourseContentsThumbnailImg; each call replaces
     * the list, so it reflects whichever of the two ran last.
     */
    ArrayList<CourseContnet> courseContents= null;
    ArrayList<QuizContent> quizContents= null;
    int messageCount = 0;
    /**
     * Divisor for the percentage handleMessage computes. It starts at 100 and is reset from
     * totalFileCount each time a course that has not ended is tapped.
     */
    float progressMax = 100.0f;
    private Handler progressBarHandler = new Handler();
    private int progressBarStatus = 0;
    private long fileSize = 0;
    /**
     * Handed to BackPressed as the page the user returns from.
     */
    String previousPageId = "1";
    /**
     * Scratch values for the thumbnail being checked in downloadThumnailImages. Because they are
     * fields, after a pass they still hold the last item's names, and a failed encryption leaves
     * the previous item's values in place.
     */
    String fileName = "";
    String encryptedFileName = "";
    String fileExtension = "";
    String decryptedFileName = "";
    String lang_code = "";
    String positionPrefKey = "";

    /**
     * Turns a stored schedule date into the day number and short month name, with a trailing
     * space, for the list row. The month name follows the device's default locale. A date that
     * does not parse is logged and gives an empty string instead of throwing, so the row then
     * shows no date.
     */
    private String DateFormatchange(String schedule_start_date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat02 = new SimpleDateFormat("dd MMM ");
        Date date = null;
        String d = "";
        try {
            // For parsing, SimpleDateFormat reads the year as a plain number, so a four-digit year
            // still fits this pattern.
            date = dateFormat.parse(schedule_start_date);
            d=dateFormat02.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Queues a download for each quiz file of the course that is not yet in the .tunnemQuizContent
     * folder on external storage; files already there are skipped. Each call takes a fresh pool
     * from getThreadPoolExecutor, and the workers run on their own, independent of the screen that
     * opens at the same time.
     */
    private void downloadQuizContent(String dmodeId, String scheduleCourseId, String course_id) {

        // getQuizContents queries the database again on each of these three calls; an empty result
        // skips the whole method.
        if (!getQuizContents(dmodeId,scheduleCourseId,course_id).isEmpty()) {
            if (getQuizContents(dmodeId,scheduleCourseId,course_id).size() > 0) {
                List<QuizContent> quiz = getQuizContents(dmodeId,scheduleCourseId,course_id);
                ThreadPoolExecutor executor = getThreadPoolExecutor();

                int size = quiz.size();
                if (size > 0) {
                    int count = 0;
                    for (QuizContent quizContent : quiz) {
                        // count is the 1-based position of the quiz item and goes to
                        // LongThreadQuiz together with the URL and file name.
                        count++;

                        try {
                            String target_url = "https://lms.example/portal/web/" + quizContent.getFile_path();
                            // Without +1 the leading '/' stays in fileName, so the folder path
                            // below contains a double slash, which java.io.File collapses when it
                            // normalizes the path. A path with no '/' makes substring(-1) throw,
                            // and the catch below skips that item.
                            String fileName = quizContent.getFile_path().substring(quizContent.getFile_path().lastIndexOf("/"));

                            File root;

                            // From API 24 the app-specific external files directory is used, and
                            // below that the shared external storage root. The download methods
                            // repeat this same choice. If the directory is null, the call on root
                            // throws inside the try and only this item is skipped.
                            if (Build.VERSION.SDK_INT >= 24) {
                                root = getExternalFilesDir(null);
                            } else {
                                root = Environment.getExternalStorageDirectory();
                            }

                            File folder = new File(root.getAbsolutePath().toString() + "/.tunnemQuizContent/" + fileName);
                            boolean exists = folder.exists();
                            String path = " " + root.getAbsolutePath() + "/.tunnemQuizContent/" + fileName + "  " + exists;

                            if (!exists) {
                                // The new Handler binds to the calling thread's looper, the UI
                                // thread here, so the worker has a handler on that thread. The
                                // task waits in the pool's unbounded queue if every thread is
                                // busy.
                                executor.execute(new LongThreadQuiz(count, target_url, fileName, new Handler(), true));
                            } else {
                                String log_downloading = "This file has already been downloaded " + fileName;
                            }
                        } catch (Exception e) {
                            // Any failure for one item, such as a path without '/', only skips
                            // that item; the loop goes on with the next quiz file.
                            e.getMessage();

                        }
                    }
                }
            }
        }
    }


    /**
     * Starts the thumbnail downloads for a course and makes sure the prepared intent is launched
     * exactly once. It is launched here when every thumbnail is already present or the list is
     * empty. When at least one download is queued, it is launched from the download queue after
     * the last LongThread_content worker, each of which shows its own progress. loadingDialog is
     * shown while the thumbnails are checked.
     */
    private void downloadThumnailImages(Intent getIntent, String dmodeId, String scheduleCourseId, String course_id) {
        // The dialog is shown and dismissed within this same call on the UI thread, so it covers
        // only the synchronous checks below and not the queued downloads that follow.
        loadingDialog.show();
        // A new ContentEncryption per call; its key is what produces the encrypted names, so a
        // given file name must encrypt to the same value each time for the existence check to find
        // it.
        contentEncryption = new ContentEncryption();
        if (!getCourseContentsThumbnailImg(dmodeId,scheduleCourseId,course_id).isEmpty()) {
            if (getCourseContentsThumbnailImg(dmodeId,scheduleCourseId,course_id).size() > 0) {
                List<CourseContnet> c = getCourseContentsThumbnailImg(dmodeId,scheduleCourseId,course_id);
                int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
                // One worker thread and an unbounded queue, so the thumbnails download in order and
                // the next screen, queued after them, opens once all are in. A new pool is created
                // on every call.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, java.util.concurrent.TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                int size = c.size();
                if (size > 0) {
                    int i = 0;
                    // set once a download has been handed to a worker, which then opens the next screen itself
                    boolean isDownloading = false;
                    for (CourseContnet session : c) {

                        try {
                            // The remote URL uses the raw stored path, while the local copy is
                            // named from the encrypted form of its last path segment.
                            String imageUrl = "https://lms.example/portal/web/" + session.getThumbnail_image_path();

                            i++;
                            try {
                                // Only the text after the last '/' is kept. A path without '/'
                                // keeps the whole string, because lastIndexOf returns -1 and
                                // substring(0) is taken.
                                fileName = String.valueOf(session.getThumbnail_image_path());
                                int count = fileName.lastIndexOf("/");
                                fileName = fileName.substring(count + 1);

                                // extension is the text after the last '.', or the whole name when
                                // the name has no dot.
                                int pos = fileName.lastIndexOf(".");
                                String extension = fileName.substring(pos + 1);
                                // The encrypted extension only feeds decryptedFileName; the stored
                                // file itself uses the fixed .rtf suffix added further down.
                                fileExtension = String.valueOf(contentEncryption.encrypt(extension, contentEncryption.key)); ///encrypt extension only

                                // Trimmed so that no surrounding whitespace ends up in the local
                                // file name or in the database lookup.
                                encryptedFileName = String.valueOf(contentEncryption.encrypt(fileName, contentEncryption.key)).trim();
                                // digits of the encrypted name are mapped to letters
                                encryptedFileName = encryptedFileName.replaceAll("1", "a");
                                encryptedFileName = encryptedFileName.replaceAll("2", "b");
                                encryptedFileName = encryptedFileName.replaceAll("3", "c");
                                encryptedFileName = encryptedFileName.replaceAll("4", "d");
                                encryptedFileName = encryptedFileName.replaceAll("5", "e");
                                encryptedFileName = encryptedFileName.replaceAll("6", "f");
                                encryptedFileName = encryptedFileName.replaceAll("7", "g");
                                encryptedFileName = encryptedFileName.replaceAll("8", "h");
                                encryptedFileName = encryptedFileName.replaceAll("9", "i");
                                encryptedFileName = encryptedFileName.replaceAll("0", "j");

                                // A '/' would turn part of the name into a directory, so slashes
                                // are removed, as are single quotes. The resulting name is also
                                // the key the database size lookup uses, so the same steps must
                                // produce the same name every time.
                                encryptedFileName = encryptedFileName.replaceAll("/", "");
                                encryptedFileName = encryptedFileName.replaceAll("'", "");
                                decryptedFileName = encryptedFileName + '.' + fileExtension;

                                String fileName_log = " SchedulecourseActivity File Name fileName: " + fileName + " fileext: " + extension + " fileName_encrptd: " + encryptedFileName + " fileNameext_encrptd: " + fileExtension + " fileName_encdecryptd: " + decryptedFileName + "imageUrl : " + imageUrl;
                            } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
                                // If encryption throws, encryptedFileName and fileExtension keep
                                // the values from the previous item, and the existence and size
                                // checks below run against that earlier name.
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            File root;

                            if (Build.VERSION.SDK_INT >= 24) {
                                root = getExternalFilesDir(null);
                            } else {
                                root = Environment.getExternalStorageDirectory();
                            }
                            // Thumbnails are stored in the hidden .robi folder under the encrypted
                            // name plus an .rtf suffix.
                            File folder = new File(root.getAbsolutePath().toString() + "/.robi/" + encryptedFileName + ".rtf");
                            boolean success = folder.exists();


                            long localFileSize=0;
                            String path = " " + root.getAbsolutePath() + "/.robi/" + encryptedFileName + ".rtf  " + success;
                            // Expected size the database recorded for this stored name, compared
                            // below with the size of the file on disk.
                            int file_lenght_db = dbHandler18.getFileSize(encryptedFileName + ".rtf");

                            if (success) {
                                // The file length is narrowed to int so it can be compared with
                                // the database value; it stays 0 when the file is missing.
                                localFileSize = (int) folder.length();
                            }
                            path = " " + root.getAbsolutePath() + "/.robiContent/" + encryptedFileName + "  " + success;
                            path += " \n file name in SDcard " + encryptedFileName + " \n file size in DB " + file_lenght_db + " \n file length in SDcard " + localFileSize;


                            // A missing file, or one whose size differs from the database record,
                            // is downloaded again. Example: a partial file of 40000 bytes against
                            // a recorded 52310 gives a mismatch and a new download, while equal
                            // sizes leave the file as it is.
                            if (!success ||  localFileSize != file_lenght_db) {
                                isDownloading = true;

                                encryptedFileName = encryptedFileName.replace("/", "");

                                if (isInternetOn()) {
                                    // i is the 1-based position of this item in the list. The
                                    // next screen is queued after the last download, below.
                                    executor.execute(new LongThread_content(null, i, imageUrl, encryptedFileName, new Handler(), false, context18));
                                } else {
                                    // When offline, no download is queued for this item; the loop
                                    // still goes on to the next thumbnail.
                                    Toast.makeText(getApplicationContext(), "No Content Downloaded. Please Download the Content with Network", Toast.LENGTH_SHORT).show();
                                }



                            } else {
                                String log_downloading = "This file has already been downloaded " + encryptedFileName;
                            }


                        } catch (Exception e) {
                            // A failure for one item only skips it. i has already been
                            // incremented, and the last-item check below sits outside this try, so
                            // it still runs.
                            e.getMessage();

                        }

                        // After the last item has been checked, the next screen opens directly
                        // if nothing was queued, or else after the queued downloads.
                        if (i == c.size()) {

                            String s = "" + i;
                            if (!isDownloading) {
                                startActivity(getIntent);
                            } else if (isInternetOn()) {
                                // The pool has one thread and a FIFO queue, so this task runs only
                                // after every download queued before it has finished.
                                // runOnUiThread then starts the activity on the main thread
                                // instead of on the worker.
                                executor.execute(() -> runOnUiThread(() -> startActivity(getIntent)));
                            }
                        }
                    }

                } else {
                    Intent intent = getIntent;
                    startActivity(intent);
                }
            } else {
                Intent intent = getIntent;
                startActivity(intent);
            }
        } else {
            // The course has no recorded thumbnails, so the next screen opens straight away
            // without any download.
            Intent intent = getIntent;
            startActivity(intent);
        }
        loadingDialog.dismiss();
    }
    /**
     * Loads the scheduled courses for the current dmode into scheduledCourses and maps each to a
     * CRT row. Dates are shortened by DateFormatchange, and the status is computed by DateUtils
     * from the start and end dates. It also switches between the list and the empty text, so every
     * call has a visible side effect. The returned list is always new, and it is empty when there
     * are no rows.
     */
    private List<CRT> getCRTdata() {
       List<CRT> listdata=new ArrayList<>();

            scheduledCourses = dbHandler18.getScheduleCourseList(dmode);
            String schedule_size_log=scheduledCourses.size()+"";

            if (scheduledCourses.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.INVISIBLE);
                String size = "" + scheduledCourses.size();
                for (ScheduledCourses scheduledcourse : scheduledCourses) {

                    // The arguments follow the CRT constructor's order: icon, titles, the two
                    // shortened dates, the computed status, then the stored status, pre-reading
                    // flag, cutoff and gained score, max attempts and the four ids.
                    listdata.add(new CRT(R.drawable.manual,
                                         scheduledcourse.getSchedule_course_title(),
                                        scheduledcourse.getCourse_name(),
                                         DateFormatchange(scheduledcourse.getSchedule_start_date()),
                                        DateFormatchange(scheduledcourse.getSchedule_end_date()),
                            new DateUtils().getStatus(scheduledcourse.getSchedule_start_date(),scheduledcourse.getSchedule_end_date()),
                            scheduledcourse.getStatus(),
                            scheduledcourse.getPre_reading_enable(),
                            scheduledcourse.getCutoff_score(),
                            scheduledcourse.getScore_gain(),
                            scheduledcourse.getMax_attempts(),
                            scheduledcourse.getUser_id(),
                            scheduledcourse.getDmode_id(),
                            scheduledcourse.getSchedule_course_id(),
                            scheduledcourse.getCourse_id()));
                }
            } else {
                recyclerView.setVisibility(View.INVISIBLE);
                emptyText.setVisibility(View.VISIBLE);
            }
        return listdata;
    }

    /**
     * Copies the database content rows of the course into a new list and also caches them in
     * courseContents. The four "0" strings are passed to getCourseContent as its remaining
     * arguments. An empty result gives an empty list.
     */
    private List<CourseContnet> getCourseContents(String userId, String scheduleCourseId, String course_id) {
        List<CourseContnet> listdata = new ArrayList<CourseContnet>();
        courseContents = dbHandler18.getCourseContent(userId,scheduleCourseId,course_id,"0","0","0","0");

        if (courseContents.size()>0) {
            String size = "" + courseContents.size();
            for (CourseContnet  courseContnet : courseContents) {

                listdata.add(courseContnet);
            }
        }

        return listdata;
    }

    /**
     * Same as getCourseContents, but for thumbnail image paths. The thumbnail caller passes its
     * dmode id as the first argument, which goes to getThumbnaiImagePath in that position.
     */
    private List<CourseContnet> getCourseContentsThumbnailImg(String userId, String scheduleCourseId, String course_id) {
        List<CourseContnet> listdata = new ArrayList<CourseContnet>();
        courseContents = dbHandler18.getThumbnaiImagePath(userId,scheduleCourseId,course_id,"0");

        if (courseContents.size()>0) {
            String size = "" + courseContents.size();
            for (CourseContnet  courseContnet : courseContents) {

                listdata.add(courseContnet);
            }
        }

        return listdata;
    }

    /**
     * Posts an encrypted getCourseQuiz request for the user and schedule. When the decrypted
     * reply's message.success is "true", it stores message.data as QuizListData through
     * insertQuiz. The request runs asynchronously on the application's Volley queue, so the caller
     * returns before any quiz rows exist, and network errors reach an empty error listener.
     */
    private void getCourseQuiz(final String userId, final String scheduleCourseId) {

        String url = "https://lms.example/portal/web/v2/webservice_sync.php";

        final StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {

                        // The whole response body is AES-decrypted before JSON parsing; decrypted
                        // text that is not valid JSON ends in the JSONException catch and nothing
                        // is stored.
                        String temp = AesEncryptionUtil.decrypt(response);
                        try {
                            JSONObject json = new JSONObject(temp);
                            JSONObject json01 = json.getJSONObject("message");

                            // success is compared as text, so both a JSON boolean true and the
                            // string "true" pass.
                            if (json01.get("success").toString().equals("true")) {

                                Gson gson = new Gson();
                                json01.getString("data").toString();

                                // getString returns the data value as JSON text even when it is an
                                // object, and Gson maps that text onto QuizListData.
                                QuizListData quizListData = gson.fromJson(json01.getString("data").toString(), QuizListData.class);

                                dbHandler18.insertQuiz(quizListData);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // Every form value, including the module name, is AES-encrypted on its own before
                // it is posted.
                params.put("module", AesEncryptionUtil.encrypt("getCourseQuiz"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                params.put("schedule_course_id", AesEncryptionUtil.encrypt(scheduleCourseId));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Added to the application-wide request queue, which sends it on its own threads; the
        // listeners above run later on the main thread.
        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    private List<QuizContent> getQuizContents(String dmodeId, String scheduleCourseId, String courseId) {
        List<QuizContent> listData = new ArrayList<QuizContent>();

        quizContents = dbHandler18.getQuizContent(dmodeId, scheduleCourseId,courseId);

        if (quizContents.size()>0) {

            String size = "" + quizContents.size();

            for (QuizContent quizContent : quizContents) {
                listData.add(quizContent);
            }

        }

        return listData;
    }

    /**
     * Looks up the logged-in username from loginData and sends one schedule request for each
     * matching local login row. A null list sends nothing, and a null username is passed to the
     * database lookup as it is.
     */
    private  void getScheduleData(){
        String user_name=loginPreferences.getString("username",null);

        ArrayList<UserLogin> userLoginArrayList;
        userLoginArrayList = dbHandler18.getUserLoginArrayList(user_name);
        if (userLoginArrayList != null) {
            for (UserLogin user : userLoginArrayList) {
                getScheduleDataFromServer(user.getUserid());
            }
        }
    }

        /**
         * Requests the user's scheduled courses. On success it replaces scheduledCourses when the
         * reply is non-empty, inserts the whole reply into the database, records the deleted
         * schedule ids and then queues downloads into .robiContent for course images that are not
         * yet on disk. The list on screen is not rebuilt here, so new rows appear only after the
         * next init.
         */
        private void getScheduleDataFromServer(final String userId) {
        String url = "https://lms.example/portal/web/v2/webservice_sync.php";

        final StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String temp = AesEncryptionUtil.decrypt(response);
                        try {
                            JSONObject json = new JSONObject(temp);
                            JSONObject json01 = json.getJSONObject("message");

                            if (json01.get("success").toString().equals("true")) {

                                Gson gson = new Gson();
                                json01.getString("data").toString();
                                String dataschedulecours_log = "dataschedulecours" + json01.getString("data").toString();
                                // The same data JSON is parsed twice, once as ScheduleData and
                                // once as DeletedCourses, and each class picks up only the fields
                                // it declares.
                                ScheduleData scheduleData = gson.fromJson(json01.getString("data").toString(), ScheduleData.class);
                                if (scheduleData.getResult().size()>0)
                                {
                                    String scheduleData_log=scheduleData.getResult().size() + "";
                                    scheduledCourses= scheduleData.getResult();
                                }
                                // The reply is inserted even when its result list is empty, so the
                                // database handler sees every successful sync.
                                dbHandler18.insertScheduledCourses(scheduleData);
                                DeletedCourses dc = gson.fromJson(json01.getString("data").toString(), DeletedCourses.class);
                                String log_list_size = "dc.getDeleted().size():-  " + dc.getDeleted().size();
                                if (dc.getDeleted().size() > 0) {
                                    deletedCourses = dc.getDeleted();
                                    String Tag = "courses_deleteds" + deletedCourses.size();
                                    for (Courses_Deleted deleted : deletedCourses) {
                                        deletedScheduleId = deleted.getSchedule_course_id();
                                        String Tag2 = "schedule_id " + deletedScheduleId;
                                    }

                                    String TAG = "deleted_schedule_id " + deletedScheduleId;
                                }
                            for (int i=0;i<scheduledCourses.get(drawer_selectedPostion).getCourse_image_path().length();i++)
                            {
                                try {
                                    // Each image is fetched from the server path and saved in
                                    // .robiContent under the last segment of its stored path.
                                    String target_url = "https://lms.example/portal/web/" + scheduledCourses.get(i).getCourse_image_path();
                                    String fileName = scheduledCourses.get(i).getCourse_image_path().trim();
                                    fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                                    //download course image from server
                                    File root;
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        root = getExternalFilesDir(null);
                                    } else {
                                        root = Environment.getExternalStorageDirectory();
                                    }
                                    File folder = new File(root.getAbsolutePath().toString() + "/.robiContent");
                                    // mkdir creates only the last directory, so root must already
                                    // exist; a failure here surfaces later as a missing file.
                                    if (!folder.exists()) {
                                        folder.mkdir();
                                    }
                                    folder = new File(root.getAbsolutePath().toString() + "/.robiContent/" + fileName);
                                    boolean success = folder.exists();
                                    String path = " " + root.getAbsolutePath() + "/.robiContent/" + fileName + "  " + success;

                                    if (!success) {
                                        String log_downloading = "This file is downloading " + fileName;
                                        executor.execute(new LongThread(i, target_url, fileName, new Handler(), true));
                                    } else {
                                        String log_downloading = "This file has already been downloaded " + fileName;
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // The module name is encrypted like the user id, so the server sees only encrypted
                // form values.
                params.put("module", AesEncryptionUtil.encrypt("getScheduledCourses_coursera"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(request);
    }

    /**
     * Styles the two mode buttons for the current dmode, opens the database and the loginData
     * store, loads localized button labels and builds the list with its click routing and search
     * filter. onCreate and both mode buttons call it, so each call recreates the DBHandler and the
     * adapter and replaces the list's layout manager.
     */
    private void init() {

        // dmode "6" greys and enables the first button and colors the second while making it
        // unclickable; any other value does the reverse. dmode must be non-null here, because a
        // missing intent extra makes equals throw.
        if(dmode.equals("6")){
            ingtButton.setBackgroundResource(R.color.gray_color);
            ingtButton.setTextColor(getResources().getColor(R.color.black));
            surveyButton.setBackgroundResource(R.color.companyloges);
            surveyButton.setTextColor(getResources().getColor(R.color.white));
            surveyButton.setClickable(false);
            ingtButton.setClickable(true);
        }else {
            ingtButton.setBackgroundResource(R.color.companyloges);
            ingtButton.setTextColor(getResources().getColor(R.color.white));
            surveyButton.setBackgroundResource(R.color.gray_color);
            surveyButton.setTextColor(getResources().getColor(R.color.black));
            ingtButton.setClickable(false);
            surveyButton.setClickable(true);
        }
        // initializing ui
        searchEditText = (EditText) findViewById(R.id.search_list_view);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rel_my_search);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        context18 = ScheduledCoursesActivity.this;
        // The DBHandler is created before the label lookups and getCRTdata, which both depend on
        // it.
        dbHandler18 = new DBHandler(getApplicationContext());
        loginPreferences = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        // An empty label leaves the button's layout text. getLabelName is queried twice for each
        // button, once to test and once to set.
        if (!dbHandler18.getLabelName(lang_code,"ingt_bt").equals("")) {
            ingtButton.setText(dbHandler18.getLabelName(lang_code, "ingt_bt"));
        }
        if (!dbHandler18.getLabelName(lang_code,"survey_bt").equals("")) {
            surveyButton.setText(dbHandler18.getLabelName(lang_code, "survey_bt"));
        }
        // getCRTdata can run three times here, each time querying the database and resetting
        // scheduledCourses and the view visibility. With no rows the empty text is shown and the
        // previous adapter, if any, stays attached.
        if(getCRTdata() != null && getCRTdata().size()>0) {
            data = getCRTdata();
            // The adapter gets both the row models and scheduledCourses; the listener below reads
            // the tapped course from scheduledCourses by the position it is given.
            crtAdapter = new MyCrtViewAdapter(context18, data, scheduledCourses, new RecyclerViewClickListener() {
                @Override
                public void onRecycleViewClick(View v, final int position) {
                    // The tapped course's ids go into activity fields, which totalFileCount and
                    // the in-order branch read later; dmodeId stays a local string.
                    String dmodeId = String.valueOf(scheduledCourses.get(position).getDmode_id());
                    scheduleCourseId = String.valueOf(scheduledCourses.get(position).getSchedule_course_id());
                    courseId = String.valueOf(scheduledCourses.get(position).getCourse_id());
                    userId = String.valueOf(scheduledCourses.get(position).getUser_id());
                    String maxAttempt = String.valueOf(scheduledCourses.get(position).getMax_attempts());
                    // nextscreenType is the 1-based row number, compared with completedCount in
                    // the in-order branch.
                    int nextscreenType = position + 1;
                    // Max attempts are saved with commit, which writes synchronously, so the value
                    // is stored before a next screen can open.
                    loginPrefsEditor.putString("max_attempt", maxAttempt);
                    loginPrefsEditor.commit();
                    // Score gained so far for this course; the completion check below compares it
                    // with the cutoff.
                    int gain_score = dbHandler18.getGainScore_new(Integer.parseInt(userId), Integer.parseInt(dmodeId), Integer.parseInt(scheduleCourseId), Integer.parseInt(courseId));
                    int attemptsCount = dbHandler18.getNo_Of_Attempt(Integer.parseInt(userId), Integer.parseInt(dmodeId), Integer.parseInt(scheduleCourseId), Integer.parseInt(courseId), "");

                    // The current time is formatted and parsed back so that it compares at second
                    // precision with the stored start and end dates. If a stored date fails to
                    // parse, that variable and any after it keep the time they were created with.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String crtstarttime = dateFormat.format(new Date());
                    Date crtstD = new Date();
                    Date crtendD = new Date();
                    Date crtD = new Date();
                    try {
                        crtstD = dateFormat.parse(crtstarttime);
                        crtendD = dateFormat.parse(scheduledCourses.get(position).getSchedule_start_date());
                        crtD = dateFormat.parse(scheduledCourses.get(position).getSchedule_end_date());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // crtD is parsed from the end date and crtendD from the start date. A course
                    // whose end lies before now is refused with a toast.
                    if (crtstD.after(crtD)){
                        Toast.makeText(getApplicationContext(), "Course Expired", Toast.LENGTH_SHORT).show();
                    } else{
                        // totalFileCount reads the tapped row's ids from the activity fields. It
                        // returns 0 or 1, so progressMax ends up as -1 or 0.
                        progressMax = totalFileCount()-1;
                        // The where clause is built by joining the numeric ids as text; its
                        // answered count only goes into a local string.
                        String crtAnsWhere = "dmode_id=" + scheduledCourses.get(position).getDmode_id() + " and schedule_course_id=" + scheduledCourses.get(position).getSchedule_course_id() + " and course_id=" + scheduledCourses.get(position).getCourse_id();

                        String crtAnsWhereLog = " Crt ans where: " + crtAnsWhere;
                        String crtAnsWhereCount = " Crt ans Count: " + quizSqlFile.Quiz_Count(crtAnsWhere + " and attempt_status=='ANS'");

                        if (!crtstD.after(crtendD)) {
                            // course has not started yet, only pre-reading can be opened
                            if (scheduledCourses.get(position).getPre_reading_enable() == 1) {
                                // PreReading receives the schedule id under the key
                                // "sechedule_course_id", unlike the "schedule_course_id" the other
                                // screens get. The intent opens through the thumbnail pass, and
                                // quiz files are queued after that call returns.
                                Intent intent = new Intent(ScheduledCoursesActivity.this, PreReading.class);
                                intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                intent.putExtra("sechedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                intent.putExtra("current_screen_id", currentScreenId);
                                downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                            } else {
                                Toast.makeText(getApplicationContext(), "Course is not Started", Toast.LENGTH_LONG).show();
                            }
                        } else if (scheduledCourses.get(position).getDmode_id() != 11 && scheduledCourses.get(position).getDmode_id() != 9) {

                                String Qry = "";
                                // For dmode 2, quiz rows count only when they join a session
                                // property of the same course; for other modes every quiz row of
                                // the course counts.
                                if (scheduledCourses.get(position).getDmode_id() == 2) {
                                    Qry = "select a.* from course_quiz as a,course_session_properties as b where a.dmode_id=b.dmode_id and a.schedule_course_id=b.schedule_course_id and a.course_id=b.course_id and a.session_pro_id=b.property_id and b.dmode_id=" + scheduledCourses.get(position).getDmode_id() + " and b.schedule_course_id=" + scheduledCourses.get(position).getSchedule_course_id() + " and b.course_id=" + scheduledCourses.get(position).getCourse_id();
                                } else {
                                    Qry = "select * from course_quiz where dmode_id=" + scheduledCourses.get(position).getDmode_id() + " and schedule_course_id=" + scheduledCourses.get(position).getSchedule_course_id() + " and course_id=" + scheduledCourses.get(position).getCourse_id();
                                }
                                // No quiz rows: the course goes straight to its next_screen_id
                                // without any completion or attempt check.
                                if (quizSqlFile.Quiz_Count_New(Qry) == 0) {

                                    if (scheduledCourses.get(position).getNext_screen_id() == 2) {
                                        Intent intent = new Intent(ScheduledCoursesActivity.this, CourseSessionListActivity.class);
                                        intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                        intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                        intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                        intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                        intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                        intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                        intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                        intent.putExtra("current_screen_id", currentScreenId);intent.putExtra("course_max_attemts", scheduledCourses.get(position).getMax_attempts());


                                        // For these four dmode ids the session list opens at once
                                        // without the thumbnail pass; their quiz files are still
                                        // queued.
                                        if(dmodeId.equals("17") || dmodeId.equals("23") || dmodeId.equals("24") || dmodeId.equals("25"))
                                        {
                                            startActivity(intent);
                                        }
                                        else
                                        {
                                            downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));

                                        }
                                        downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                    } else if (scheduledCourses.get(position).getNext_screen_id() == 3) {
                                        Intent intent = new Intent(ScheduledCoursesActivity.this, CourseSessionPropertyListActivity.class);

                                        intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                        intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                        intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                        // Screens opened from here get 0 for the ids of levels
                                        // that have not been chosen yet.
                                        intent.putExtra("session_id", 0);
                                        intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                        intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                        intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                        intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                        intent.putExtra("prev_enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                        intent.putExtra("current_screen_id", currentScreenId);
                                        downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                        downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                    } else if (scheduledCourses.get(position).getNext_screen_id() == 4) {
                                        Intent intent = new Intent(ScheduledCoursesActivity.this, SessionSubjectsListActivity.class);

                                        intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                        intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                        intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                        intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                        intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                        intent.putExtra("session_id", 0);
                                        intent.putExtra("property_id", 0);
                                        intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                        intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                        intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                        intent.putExtra("current_screen_id", currentScreenId);
                                        downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                        downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                    } else if (scheduledCourses.get(position).getNext_screen_id() == 5) {
                                        // ContentsListActivity also receives the quiz time, the
                                        // course end date and max attempts, while score_enable is
                                        // fixed at 0.
                                        Intent intent = new Intent(ScheduledCoursesActivity.this, ContentsListActivity.class);
                                        intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                        intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                        intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                        intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                        intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                        intent.putExtra("session_id", 0);
                                        intent.putExtra("session_pro_id", 0);
                                        intent.putExtra("subject_id", 0);

                                        intent.putExtra("ques_title", scheduledCourses.get(position).getSchedule_course_title());
                                        intent.putExtra("quiz_time", scheduledCourses.get(position).getQuiz_time());
                                        intent.putExtra("course_end_time", scheduledCourses.get(position).getSchedule_end_date());

                                        intent.putExtra("max_attempt", scheduledCourses.get(position).getMax_attempts());
                                        intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                        intent.putExtra("score_enable", 0);
                                        intent.putExtra("current_screen_id", currentScreenId);

                                        downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                        downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                    } else if (scheduledCourses.get(position).getNext_screen_id() == 6) {
                                        Intent intent = new Intent(ScheduledCoursesActivity.this, Participant.class);

                                        intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                        intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                        intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                        intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                        intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                        intent.putExtra("current_screen_id", currentScreenId);
                                        downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                        downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                    }
                                } else {
                                    // Attempts are counted here with the "desc" argument, not the
                                    // "" used for attemptsCount at the top of the handler.
                                    int attempts = dbHandler18.getNo_Of_Attempt(scheduledCourses.get(position).getUser_id(), scheduledCourses.get(position).getDmode_id(), scheduledCourses.get(position).getSchedule_course_id(), scheduledCourses.get(position).getCourse_id(), "desc");

                                    String Wherestmt = "dmode_id=" + scheduledCourses.get(position).getDmode_id() + " and schedule_course_id=" + scheduledCourses.get(position).getSchedule_course_id() + " and course_id=" + scheduledCourses.get(position).getCourse_id();


                                    // Any quiz row still in NEW status keeps status at
                                    // "notcompleted", which lets the next screen open below.
                                    int newOTPCount = quizSqlFile.Quiz_Count(Wherestmt + " and attempt_status=='NEW'");
                                    String status = "notcompleted";
                                    if (newOTPCount == 0) {
                                        // With no NEW rows, a positive cutoff above the gained
                                        // score plus exhausted attempts (max 0 or less, or
                                        // attempts at least max) gives "maxattemptreached", and a
                                        // cutoff of 0 or less or one already reached gives
                                        // "completed". Example: cutoff 60, gain 45, max 3,
                                        // attempts 3 gives maxattemptreached, while attempts 2
                                        // stays notcompleted and the course reopens. Cutoff 60
                                        // with gain 70 gives completed.
                                        if (Integer.parseInt(scheduledCourses.get(position).getCutoff_score()) > 0 && Integer.parseInt(scheduledCourses.get(position).getCutoff_score()) > gain_score) {
                                            if (scheduledCourses.get(position).getMax_attempts() <= 0 || scheduledCourses.get(position).getMax_attempts() <= attempts) {
                                                status = "maxattemptreached";

                                            }
                                        } else {
                                            status = "completed";

                                        }
                                    } else if (quizSqlFile.Quiz_Count(Wherestmt + " and attempt_status!='NEW'") <= 0) {
                                        quizSqlFile.Quiz_Count(Wherestmt + " and attempt_status=='ANS'");
                                    }
                                    String status_check_log = " Batch Name : " + scheduledCourses.get(position).getCourse_name() + " , Status : " + status;

                                    // A completed course or one out of attempts only shows a
                                    // toast. Any other status opens the next screen as in the
                                    // no-quiz branch, with an "Under Construction" toast for any
                                    // other next_screen_id.
                                    if (status.equalsIgnoreCase("completed") && scheduledCourses.get(position).getDmode_id() != 11 && scheduledCourses.get(position).getDmode_id() != 9) {
                                        Toast.makeText(getApplicationContext(), "Course Completed", Toast.LENGTH_SHORT).show();
                                    } else if (status.equalsIgnoreCase("maxattemptreached") && scheduledCourses.get(position).getDmode_id() != 11 && scheduledCourses.get(position).getDmode_id() != 9) {
                                        Toast.makeText(getApplicationContext(), "You have reached max attempts", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String proLog = "Pro::- ScheduledCoursesActivity scid: " + scheduledCourses.get(position).getSchedule_course_id();
                                        if (scheduledCourses.get(position).getNext_screen_id() == 2) {
                                            String proLog1 = " Pro::- ScheduledCousesActivity user_id: " + scheduledCourses.get(position).getUser_id() + " , dmode_id:" + scheduledCourses.get(position).getDmode_id() + " ,course_id: " + scheduledCourses.get(position).getCourse_id() + " ,pre_reading: " + scheduledCourses.get(position).getPre_reading_enable() + " ,schedule_course_id:" + ScheduledCoursesActivity.this.scheduleCourseId + " enable_nextscreen_sequence: " + scheduledCourses.get(position).getEnable_nextscreen_sequence() + " ,schedule_course_title: ** " + scheduledCourses.get(position).getSchedule_course_title();
                                            Intent intent = new Intent(ScheduledCoursesActivity.this, CourseSessionListActivity.class);
                                            intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                            intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                            intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                            intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                            intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                            intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                            intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                            intent.putExtra("current_screen_id", currentScreenId);intent.putExtra("course_max_attemts", scheduledCourses.get(position).getMax_attempts());
                                            if(dmodeId.equals("17") || dmodeId.equals("23") || dmodeId.equals("24") || dmodeId.equals("25"))
                                            {
                                                startActivity(intent);
                                            }
                                            else
                                            {
                                                downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));

                                            }
                                            downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                        } else if (scheduledCourses.get(position).getNext_screen_id() == 3) {
                                            Intent intent = new Intent(ScheduledCoursesActivity.this, CourseSessionPropertyListActivity.class);

                                            intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                            intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                            intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                            intent.putExtra("session_id", 0);
                                            intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                            intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                            intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                            intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                            intent.putExtra("prev_enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                            intent.putExtra("current_screen_id", currentScreenId);
                                            downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                            downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                        } else if (scheduledCourses.get(position).getNext_screen_id() == 4) {
                                            Intent intent = new Intent(ScheduledCoursesActivity.this, SessionSubjectsListActivity.class);

                                            intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                            intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                            intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                            intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                            intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                            intent.putExtra("session_id", 0);
                                            intent.putExtra("property_id", 0);
                                            intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                            intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                            intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                            intent.putExtra("current_screen_id", currentScreenId);
                                            downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                            downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                        } else if (scheduledCourses.get(position).getNext_screen_id() == 5) {
                                            Intent intent = new Intent(ScheduledCoursesActivity.this, ContentsListActivity.class);
                                            intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                            intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                            intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                            intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                            intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                            intent.putExtra("session_id", 0);
                                            intent.putExtra("session_pro_id", 0);
                                            intent.putExtra("subject_id", 0);
                                            intent.putExtra("ques_title", scheduledCourses.get(position).getSchedule_course_title());
                                            intent.putExtra("quiz_time", scheduledCourses.get(position).getQuiz_time());
                                            intent.putExtra("course_end_time", scheduledCourses.get(position).getSchedule_end_date());
                                            intent.putExtra("max_attempt", scheduledCourses.get(position).getMax_attempts());
                                            intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                            intent.putExtra("score_enable", 0);
                                            intent.putExtra("current_screen_id", currentScreenId);

                                            downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                            downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                        } else if (scheduledCourses.get(position).getNext_screen_id() == 6) {
                                            Intent intent = new Intent(ScheduledCoursesActivity.this, Participant.class);

                                            intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                            intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                            intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                            intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                            intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                            intent.putExtra("current_screen_id", currentScreenId);
                                            downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                            downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Under Construction", Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                }

                        } else {
                            // dmode 11 and 9: courses have to be completed in order
                            int ansNewCourse = dbHandler18.getAns_new_course(userId, dmodeId, scheduleCourseId, courseId);
                            int subjectPendingCourse = dbHandler18.getSubject_pending_course(userId, dmodeId, scheduleCourseId, courseId);
                            int completedCount = 0;
                            boolean warningShown = false;
                            // The loop runs position + 1 times, once for each row up to and
                            // including the tapped one.
                            for (int index = 0; index <= position; index++) {
                                if (ansNewCourse == 0) {
                                    if (subjectPendingCourse == 0) {
                                        completedCount++;
                                        // With both counts at 0, completedCount reaches
                                        // nextscreenType on the last pass. Example: tapping row 2
                                        // gives nextscreenType 3, and passes 0, 1 and 2 raise
                                        // completedCount to 1, 2 and 3, so the toast and the
                                        // screen come once, on pass 2.
                                        if (nextscreenType == completedCount) {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            Toast.makeText(getApplicationContext(), "Course Completed", Toast.LENGTH_SHORT).show();
                                            // Even after the completed toast, a course with
                                            // next_screen_id 2 opens its session list through the
                                            // thumbnail pass; quiz files are not queued in this
                                            // branch.
                                            if (scheduledCourses.get(position).getNext_screen_id() == 2) {
                                                Intent intent = new Intent(ScheduledCoursesActivity.this, CourseSessionListActivity.class);
                                                intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                                intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                                intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                                intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                                intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                                intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                                intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                                intent.putExtra("current_screen_id", currentScreenId);intent.putExtra("course_max_attemts", scheduledCourses.get(position).getMax_attempts());
                                                downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));
                                            }
                                        }
                                    } else if (index == position && scheduledCourses.get(position).getNext_screen_id() == 2) {
                                        Intent intent = new Intent(ScheduledCoursesActivity.this, CourseSessionListActivity.class);
                                        intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                        intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                        intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                        intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                        intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                        intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                        intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                        intent.putExtra("current_screen_id", currentScreenId);intent.putExtra("course_max_attemts", scheduledCourses.get(position).getMax_attempts());
                                        if(dmodeId.equals("17") || dmodeId.equals("23") || dmodeId.equals("24") || dmodeId.equals("25"))
                                        {
                                            startActivity(intent);
                                        }
                                        else
                                        {
                                            downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));

                                        }
                                        downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                    }
                                } else if (ansNewCourse > 0) {
                                    // A row opens only when its position equals the int stored in
                                    // loginData under positionPrefKey (0 if absent) and
                                    // next_screen_id is 2. A later row that does not match shows
                                    // the warning once per tap, guarded by warningShown; row 0
                                    // without a match shows nothing.
                                    if (position != 0) {
                                        if (position == sessionPreferences.getInt(positionPrefKey, 0)) {
                                            if (index == position && scheduledCourses.get(position).getNext_screen_id() == 2) {
                                                Intent intent = new Intent(ScheduledCoursesActivity.this, CourseSessionListActivity.class);
                                                intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                                intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                                intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                                intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                                intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                                intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                                intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                                intent.putExtra("current_screen_id", currentScreenId);intent.putExtra("course_max_attemts", scheduledCourses.get(position).getMax_attempts());
                                                if(dmodeId.equals("17") || dmodeId.equals("23") || dmodeId.equals("24") || dmodeId.equals("25"))
                                                {
                                                    startActivity(intent);
                                                }
                                                else
                                                {
                                                    downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));

                                                }
                                                downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                            }
                                        } else if (!warningShown) {
                                            Toast.makeText(getApplicationContext(), "Kindly complete the previous Course!", Toast.LENGTH_SHORT).show();
                                            warningShown = true;
                                        }
                                    } else if (position == sessionPreferences.getInt(positionPrefKey, 0) && scheduledCourses.get(position).getNext_screen_id() == 2) {
                                        Intent intent = new Intent(ScheduledCoursesActivity.this, CourseSessionListActivity.class);
                                        intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                        intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                        intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                        intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                        intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                        intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                        intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                        intent.putExtra("current_screen_id", currentScreenId);intent.putExtra("course_max_attemts", scheduledCourses.get(position).getMax_attempts());
                                        if(dmodeId.equals("17") || dmodeId.equals("23") || dmodeId.equals("24") || dmodeId.equals("25"))
                                        {
                                            startActivity(intent);
                                        }
                                        else
                                        {
                                            downloadThumnailImages(intent, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId));

                                        }
                                        downloadQuizContent(dmodeId, scheduleCourseId, courseId);
                                    }
                                } else {
                                    // Reached only when ansNewCourse is negative; the toast then
                                    // repeats on each pass of the loop.
                                    Toast.makeText(getApplicationContext(), "Kindly complete the previous Course!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            });

            // A new vertical layout manager and the new adapter are attached on every init call.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(crtAdapter);
            if (data.size() > 0) {
                searchEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The search text is lower-cased with the device locale on each edit, and
                        // the adapter's filter decides which rows match.
                        String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                        crtAdapter.filter(text);
                    }
                });
            }
        }
    }
/**
 * Returns 1 when the course has content rows and the first row's file is missing from
 * .robiContent, and 0 otherwise. It reads userId, scheduleCourseId and courseId from the fields
 * set by the row tap, so it has to run after they are assigned, and getCourseContents is queried
 * up to three times.
 */
private int totalFileCount() {
    int total=0;
    if (!getCourseContents(userId, scheduleCourseId, courseId).isEmpty()) {
        if (getCourseContents(userId, scheduleCourseId, courseId).size() > 0) {
            for (CourseContnet courseContnet : getCourseContents(userId, scheduleCourseId, courseId)) {
                try {
                    String target_url = "https://lms.example/portal/web/" + courseContnet.getFile_path();
                    // The local name comes from the stored file name, not from the URL path, so
                    // both must refer to the same file.
                    String fileName = courseContnet.getFile_name().trim();

                    File root;

                    if (Build.VERSION.SDK_INT >= 24) {
                        root = getExternalFilesDir(null);
                    } else {
                        root = Environment.getExternalStorageDirectory();
                    }

                    File folder = new File(root.getAbsolutePath().toString() + "/.robiContent/" + fileName);

                    boolean success = folder.exists();

                    if (!success) {
                        total=1;
                    }

                } catch (Exception e) {
                }
                // only the first content file is checked
                return total;
            }
            String log= "totalCount "+total;
        }
    }
    // Reached only when the course has no content rows.
    return  0;
}

    /**
     * Returns a new pool on every call, with core and maximum size both twice the available
     * processors and an unbounded queue. Core threads do not time out, since
     * allowCoreThreadTimeOut is not set, so extra tasks wait in the queue rather than starting
     * more threads.
     */
    @NonNull
    @Override
    public ThreadPoolExecutor getThreadPoolExecutor() {
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(NUMBER_OF_CORES * 2, NUMBER_OF_CORES * 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

        return executor;

    }

    /**
     * Counts each message and works out a percentage of progressMax that goes only into a local
     * string, then consumes the message by returning true. The division is in floating point, so a
     * progressMax of 0 gives Infinity instead of throwing.
     */
    @Override
    public boolean handleMessage(Message message) {

        messageCount++;
        String mcount="mcount "+messageCount;
        String mc="per "+messageCount / progressMax * 100.0f;
        return true;
    }

    /**
     * Sets the action bar title to the submenu_title read from the ROBI preferences in onCreate.
     */
    @Override
    public void menu_title() {

        getSupportActionBar().setTitle(subMenuTitle);
    }

    /**
     * Hands the previous page id and the numeric dmode, followed by a fixed run of "1" arguments,
     * to BackPressed and then finishes this activity. dmode must parse as an int here or the call
     * throws.
     */
    @Override
    public void onBackPressed() {
        backPressedHelper.backPressed(previousPageId,Integer.parseInt(dmode),"1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1");
        finish();
    }

    /**
     * Wires the bottom toolbar's menu and shows notificationCount10 as a badge on the notification
     * item; the count has to be read before this runs.
     */
    private void initToolbars() {
        // Attaching the layout to the toolbar object
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_bottom);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle the menu item
                int id = item.getItemId();

                switch (id) {
                    case R.id.action_back: {

                        Intent myIntent = new Intent(ScheduledCoursesActivity.this, MainActivity.class);
                        startActivity(myIntent);
                        break;
                    }
                    // The save item only shows a toast; nothing is reloaded.
                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        break;
                    case R.id.action_news:
                        Intent myIntent = new Intent(ScheduledCoursesActivity.this, Notify.class);
                        startActivity(myIntent);
                        break;

                    default:
                        break;
                }
                return true;
            }
        });
        toolbar.inflateMenu(R.menu.main);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_news);
        // The item gets a custom action view, and taps on that view do not go through the menu
        // listener above, so the view gets its own click listener below.
        MenuItemCompat.setActionView(item, R.layout.counter_menuitem_layout);
        View view = MenuItemCompat.getActionView(item);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(ScheduledCoursesActivity.this, Notify.class);
                startActivity(myIntent);
            }
        });

        String log="123c "+notificationCount10;
        TextView counttitle = (TextView) view.findViewById(R.id.count);
        if (notificationCount10 != null) {

            // "0" hides the badge and any other value is shown as it is; a null count leaves the
            // badge untouched.
            if (notificationCount10.equals("0")) {
                counttitle.setVisibility(View.GONE);
            } else {
                counttitle.setText(notificationCount10);


            }int fplaysize=Integer.parseInt(notificationCount10);

            // Counts of two or more digits, for example "12", shrink the badge text to 10sp so it
            // fits.
            if (fplaysize > 9){
                counttitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            }
        }
    }

    /**
     * Marks the login store with synced=yes using commit, which writes synchronously.
     */
    private void synced() {
        loginPrefsEditor.putString("synced", "yes");
        loginPrefsEditor.commit();
    }

    /**
     * Routes the toolbar icons by view id. Sync only tells the user to sync from the home page,
     * and any other id does nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.action_home:

                Intent intentHome = new Intent(ScheduledCoursesActivity.this, MainActivity.class);
                startActivity(intentHome);

                break;

            case R.id.action_notify:
                Intent notifyIntent = new Intent(ScheduledCoursesActivity.this, Notify.class);
                startActivity(notifyIntent);

                break;

            case R.id.action_sync:
                try {

                    Toast.makeText(getApplicationContext(), "Go to Home Page to Sync", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    String log = "" + e.getMessage();
                }
                break;

            // Logout only opens Login; nothing here clears the stored login data or finishes this
            // activity.
            case R.id.logout:
                Intent intent4 = new Intent(ScheduledCoursesActivity.this, Login.class);
                startActivity(intent4);

                break;
        }
    }

    /**
     * Inflates the layout into the drawer's content frame, reads preferences, binds the views and
     * then calls init, which needs the buttons, recycler view and empty text bound first.
     * loadingDialog is created last, after init, which works because only row taps use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout goes into the drawer's content frame instead of setContentView, which is why
        // findViewById below can still find its views.
        getLayoutInflater().inflate(R.layout.activity_class_room_trainer, contentFrame);

        drawerList.setItemChecked(drawer_selectedPostion, true);
        context18 = this;
        notifySql11 = new Notify_sql(this);
        quizSqlFile = new Quiz_Sqlfile(context18);
        preferences = getSharedPreferences("ROBI", Context.MODE_PRIVATE);
        subMenuTitle = preferences.getString("submenu_title", "");
        smCode = preferences.getString("sm_code", "");
        // lang_code selects the localized button labels in init and defaults to "bn".
        lang_code = preferences.getString("lang_code", "bn");
        sessionPreferences = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        // Records the page name in shared preferences through SharedPref.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Batch");
        Intent getIntent = getIntent();
        ingtSurveyLayout =(LinearLayout) findViewById(R.id.ingtsurvey_ll);
        ingtButton =(Button) findViewById(R.id.ingt_bt);
        surveyButton =(Button) findViewById(R.id.survey_bt);
        recyclerView =(RecyclerView) findViewById(R.id.recyclerview);
        emptyText =(TextView) findViewById(R.id.text);

        backPressedHelper = new BackPressed(context18);
        // prepare the ProgressDialog
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Content list loading...");
        // set horizontal style
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // reset progress to value between 0 and 100%
        mProgressDialog.setProgress(0);
        // reset max progress to 100%
        mProgressDialog.setMax(100);
        // hide the progress number text
        mProgressDialog.setProgressNumberFormat(null);
        // set cancelable
        mProgressDialog.setCancelable(false);

        progressBarStatus = 0;
        fileSize = 0;

        // Fixed size lets the RecyclerView skip a full relayout of itself when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // With smCode INGTSRV the two buttons are shown. Tapping them sets dmode to "5" or "6" and
        // reruns init, which restyles the buttons and reloads the list.
        if(smCode.equals("INGTSRV")){
            ingtSurveyLayout.setVisibility(View.VISIBLE);
            dmode = getIntent.getStringExtra("dmode");
            init();
            ingtButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dmode ="5";
                    init();
                }
            });
            surveyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dmode ="6";
                    init();
                }
            });

        }else {

            ingtSurveyLayout.setVisibility(View.GONE);
            dmode = getIntent.getStringExtra("dmode");
            init();
        }


        // May be null, which is checked before the badge is set.
        notificationCount10= notifySql11.getCount();
        //Toolbar
        ImageView imageHome = (ImageView) findViewById(R.id.action_home);
        ImageView synchronize = (ImageView) findViewById(R.id.action_sync);

        ImageView imageNotify = (ImageView) findViewById(R.id.action_notify);
        countText = (TextView) findViewById(R.id.count);

        if(notificationCount10 !=null) {
            if (notificationCount10.equals("0")) {
                countText.setVisibility(View.GONE);
            } else {
                countText.setText(notificationCount10);
            }

        }


        loadingDialog = new ProgressDialog(ScheduledCoursesActivity.this,R.style.ProgressDialogStyle);

        // Style 0 is ProgressDialog.STYLE_SPINNER. The dialog cannot be cancelled, so it blocks
        // input while the thumbnails are checked.
        loadingDialog.setProgressStyle(0);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
    }
}

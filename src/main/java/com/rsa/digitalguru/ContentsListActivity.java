/*
 * Shows the content items for one course session or subject, opens or downloads each item, and
 * moves the learner on to a quiz screen, the participant screen, or back up the chain of screens.
 * onCreate reads every id from the launching Intent, splits the incoming screen chain, and then
 * calls init. init loads rows from the local database into one of two list adapters and sets up
 * the action button. Tapping an item goes through downloadContent, which checks the encrypted
 * local copy and either queues downloads or passes the item to chooseInstalledApp to open it.
 * Static helpers post encrypted requests to the course web service for comments and download
 * reports, and onResume and sync_progressdialog both lead to showQuizDialog.
 */
package com.rsa.digitalguru;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.rsa.digitalguru.Ask_expert.Ask_expert_view;
import com.rsa.digitalguru.Encrypt.ContentEncryption;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.Participant.Participant;
import com.rsa.digitalguru.PreReading.PreReading;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtAdapter.Alertvideoadapter;
import com.rsa.digitalguru.crtAdapter.ContentSessionAdapter;
import com.rsa.digitalguru.crtAdapter.ContentSessionAdapter_lc;
import com.rsa.digitalguru.crtAdapter.VideoCmntModel;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.crtStaticModel.SessionContent;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.mediaPlayer.AudioPlayer;
import com.rsa.digitalguru.mediaPlayer.Videoplayer;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionList.CourseSessionListActivity;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.Constants;
import com.rsa.digitalguru.utils.LongThread_content;
import com.rsa.digitalguru.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An activity inside the drawer shell that also implements Handler.Callback. Most of its state
 * lives in package-private fields: onCreate fills them from the Intent, and init, the click
 * listeners and onBackPressed read them later.
 */
public class ContentsListActivity extends DrawerActivity implements Handler.Callback{

    /**
     * Language code read from shared preferences in onCreate. It is passed to
     * dbHandler.getLabelName so that button and comment labels come from the local label table;
     * fixed English text is used when that lookup returns "".
     */
    String langCode;
    private SharedPreferences  sharedPreferences;

    /**
     * Created in init with the application context. It serves content rows, recorded file sizes,
     * labels and completion status, and every call on it runs synchronously on the calling thread.
     */
    DBHandler dbHandler;
    Button actionButton;
    /**
     * Ids and quiz settings copied from the Intent extras in onCreate, where a missing int extra
     * reads as 0. They are forwarded unchanged to Quiz, Participant and the list screens, so
     * changing one here changes what those screens receive.
     */
    int userId,participantId,dmodeId,courseId,sessionId,sessionProId,subjectId,quizTime,maxAttempt,preReading,scoreEnable;
    /**
     * nextScreenId starts at 7 and getSeeion overwrites it with each database row's next screen
     * id. The value 6 sends the action button and the quiz dialog to the Participant screen
     * instead of Quiz.
     */
    int scheduleCourseId,nextScreenId = 7;
    /**
     * Both come from the Intent. cutoffScoreCheck is passed on to Quiz. closeFlag is handed to the
     * list adapter and tested in the dmode 11 button logic.
     */
    int cutoffScoreCheck = 0,closeFlag = 0;
    /**
     * Number of rows found by totalFileCount for the current subject. It is set only as a side
     * effect of that call and is compared with the count of files present on disk.
     */
    int adplCount = 0;
    String subjectName,courseEndTime, sessionProName, sessionName, scheduleCourseTitle, preReadTitle, participantName,  previousScreenId;
    /**
     * contentId ends up as the content id of the last row that init walks, or "" when the list
     * holds only the empty placeholder row; the action button treats "" as having no content that
     * must be finished first. notificationCount3 is the unread count string shown on the toolbar
     * badge.
     */
    String contentId, notificationCount3;
    /**
     * Holds the result of totalFileCount. It starts at 100 and init replaces it before any
     * comparison; it is then compared as a float with the integer adplCount.
     */
    float totalFiles = 100.0F;
    Notify_sql notifySql3;
    /**
     * Recreated at the start of chooseInstalledApp and downloadContent. Both encrypt names with
     * its key, which is why the file names they derive agree.
     */
    ContentEncryption contentEncryption;
    Quiz_Sqlfile quizSqlFile;

    /**
     * Sequence settings from the Intent. They are forwarded to Quiz, and on back navigation to the
     * list screens.
     */
    int enableNextScreenSequence, prevEnableNextScreenSequence;

    EditText searchListView;
    RelativeLayout searchLayout;

    private final String TAG = ContentsListActivity.class.getSimpleName();
    /**
     * Socket timeout in milliseconds for every Volley request built here. Each setRetryPolicy call
     * combines it with Volley's default retry count and backoff multiplier.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    RecyclerView recyclerView;
    private VideoView myVideoView;
    private MediaController mediaControls;
    ProgressDialog progressDialog;
    /**
     * Created in onCreate on the main thread. sync_progressdialog posts its delayed task here, so
     * that method must not run before onCreate.
     */
    Handler handler;
    /**
     * How long sync_progressdialog keeps its spinner up before it calls showQuizDialog: 2000 ms.
     */
    long delayMs= 2000;

    /**
     * The rows shown in the list, built by getSeeion in init. Both adapters and both click
     * listeners index into this same list by position, and getCompletedStatus is given the whole
     * list.
     */
    private List<CourseThumnailDisplay> data;
    ContentSessionAdapter contentAdapter;

    /**
     * Raw database results. getCourseContents and getSeeion both write courseContentList, so
     * whichever ran last decides what it holds.
     */
    ArrayList<CourseContnet> courseContentList = null;
    ArrayList<CourseContnet> courseContentAdplList = null;
    /**
     * Id of this screen, "5". onCreate either prefixes it with "1," or replaces it with the
     * incoming chain, and it is forwarded as current_screen_id to the next screen.
     */
    String currentScreenId = "5";
    /**
     * The incoming screen chain without its last id, built in onCreate. onBackPressed sends it as
     * current_screen_id, so the previous screen receives the chain minus its own id.
     */
    String previousScreenIds = "";
    /**
     * Scratch fields for downloadContent. Each loop pass overwrites them with the current item's
     * name, status and encrypted names, so after the loop they describe the last item processed.
     */
    String contentStatus = "";
    String contentName = "";
    String fileName = "";
    String encryptedFileName = "";
    String encryptedFileExt = "";
    String encryptedFullName = "";

    Context context;

    /**
     * Index of the drawer list entry that onCreate marks as checked.
     */
    private int position = 1;


    /**
     * Builds a new fixed-size pool on each call. Core size and maximum size are both twice the
     * processor count, so 4 processors give 8 threads. The work queue is unbounded, so extra tasks
     * wait instead of being rejected. Because there are never threads above the core size, the
     * 60-second keep-alive never applies. downloadContent asks for one pool on each tap.
     */
    @Override
    @NonNull public ThreadPoolExecutor getThreadPoolExecutor() {
        int cores = Runtime.getRuntime().availableProcessors();
        int size = cores * 2;
        return new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }


    /**
     * Opens a full-screen, non-cancelable comment dialog for one content item and starts loading
     * that item's existing comments into the dialog's list. The context must be a
     * ContentsListActivity, because it is cast to get the inflater and the window; any exception,
     * including a failed cast, is caught and printed. Tapping OK posts the typed comment through
     * syncContent_Cmnt, which also updates countView and commmentView.
     */
    public static void alertdialogStream(final int userId, final String dmodeId,final String scheduleCourseId,final String courseId,final String sessionId, final String contentDmId, final String contentTitle,
                                         final String fileName, final Context context, final AlertDialog alertDialog,final TextView countView,final TextView commmentView, final DBHandler handler, final String langCode) {

        try{


            AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.FullScreenDialogStyle);
            // Get the layout inflater
            LayoutInflater inflater = ((ContentsListActivity)context).getLayoutInflater();
            // The inflated view gets no parent. The statement after it stretches the activity's
            // own window, not the dialog, to match the screen.
            View dialogView = inflater.inflate(R.layout.custom_addsttream, null);

            ((ContentsListActivity)context).getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

            builder1.setView(dialogView);
            builder1.setCancelable(false);
            TextView dcths=(TextView) dialogView.findViewById(R.id.txt_ok);
            TextView txt_title = (TextView) dialogView.findViewById(R.id.txt_title);
            TextView dcthscan=(TextView) dialogView.findViewById(R.id.txt_cancel);
            TextView dcthduration=(TextView) dialogView.findViewById(R.id.txtduration);
            TextView dcthname=(TextView) dialogView.findViewById(R.id.txtname);
            final EditText commentTxt=(EditText) dialogView.findViewById(R.id.edtcmnt);
            txt_title.setText(contentTitle);
            final RecyclerView recyclerView  = (RecyclerView) dialogView.findViewById(R.id.recycler_alertvideolist);
            // The comment request starts before the dialog is shown. Its response fills
            // recyclerView whenever it arrives, which can be after the dialog is already on
            // screen.
            getConentCmnt(userId,dmodeId, scheduleCourseId,courseId,sessionId,contentDmId,contentTitle,fileName,recyclerView,context);

            // Because setCancelable(false) was set, back presses and outside taps do not close the
            // dialog; only the cancel text dismisses it.
            final AlertDialog alert = builder1.create();
            alert.show();
            dcths.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        String commentStr= commentTxt.getText().toString();
                        // Only non-empty text is sent. syncContent_Cmnt clears the field only
                        // after the server reports success, so a failed post keeps the text for
                        // another try. Empty input only marks the field with an error.
                        if(!TextUtils.isEmpty(commentStr)) {
                            syncContent_Cmnt(userId, dmodeId, scheduleCourseId, courseId, sessionId, contentDmId, contentTitle, fileName, context,recyclerView,countView,commmentView,commentStr,commentTxt,handler,langCode);
                        }else{
                            commentTxt.setError("Enter the Comments");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Cancel only dismisses the dialog; comments already posted stay on the server.
            dcthscan.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try
                    {
                        alert.dismiss();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Opens one content item with a viewer chosen by its file type. The local copy is looked up in
     * a hidden content folder under the same encrypted name that downloadContent writes, with
     * ".rtf" appended. Each type test is a separate if, but a type can equal only one literal, so
     * at most one branch runs; an unknown type opens nothing.
     */
    private void chooseInstalledApp(int position, CourseThumnailDisplay thumnailDisplay) {

        File pathPrefix = null;
        // API 24 and above use the app's own external files directory, and older versions use the
        // shared external storage root. downloadContent picks the folder the same way, so the two
        // paths agree.
        if (Build.VERSION.SDK_INT >= 24) {
            pathPrefix = this.getExternalFilesDir(null);
        }else {
            pathPrefix = Environment.getExternalStorageDirectory();
        }

        contentEncryption = new ContentEncryption();
        String fileName_encrptd = "";
        try {
            String fileName = String.valueOf(thumnailDisplay.getFile_name());


            // Extension after the last dot. A name with no dot yields the whole name, because
            // lastIndexOf returns -1 and substring then starts at 0.
            String fileext = fileName.substring( fileName.lastIndexOf(".") + 1);
            String fileext_encrptd = String.valueOf(contentEncryption.encrypt(fileext, contentEncryption.key));
            // This must produce exactly the name that downloadContent derives, or the file will
            // not be found. The encrypted text is trimmed and stripped of "/" and "'", and each
            // digit becomes a letter (1 to a through 9 to i, 0 to j), so "x7/2'" becomes "xgb". If
            // encryption throws, fileName_encrptd stays "" and the path below ends in just ".rtf".
            fileName_encrptd = String.valueOf(contentEncryption.encrypt(fileName, contentEncryption.key));
            fileName_encrptd = fileName_encrptd.trim();
            fileName_encrptd = fileName_encrptd.replace("/","");
            fileName_encrptd = fileName_encrptd
                    .replaceAll("1", "a")
                    .replaceAll("2", "b")
                    .replaceAll("3", "c")
                    .replaceAll("4", "d")
                    .replaceAll("5", "e")
                    .replaceAll("6", "f")
                    .replaceAll("7", "g")
                    .replaceAll("8", "h")
                    .replaceAll("9", "i")
                    .replaceAll("0", "j")
                    .replaceAll("/", "")
                    .replaceAll("'", "");
            String fileNameext_encrptd = fileName_encrptd + "." + fileext_encrptd;

            String currentStatus = " File Name fileName: " + fileName +
                    " fileext: " + fileext +
                    " fileName_encrptd: " + fileName_encrptd +
                    " fileNameext_encrptd: " + fileext_encrptd +
                    " fileName_encdecryptd: " + fileNameext_encrptd;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Every downloaded item is stored with ".rtf" whatever its real type. The MIME type handed
        // to each viewer below comes from getFile_type instead.
        String fileNamerrtf = fileName_encrptd+ ".rtf";




        if (thumnailDisplay.getFile_type().equals("")) {
        }

        if (thumnailDisplay.getFile_type().equals("png")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "image/png");
            startActivity(intent);
        }
        if (thumnailDisplay.getFile_type().equals("jpg")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "image/*");
            startActivity(intent);
        }
        if (thumnailDisplay.getFile_type().equals("jpeg")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "image/*");
            startActivity(intent);
        }
        if (thumnailDisplay.getFile_type().equals("image")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "image/*");
            startActivity(intent);
        }
        // Video goes to the app's own player, with the local path string in "video_url".
        if (thumnailDisplay.getFile_type().equals("mp4")) {
            Intent intent = new Intent(ContentsListActivity.this, Videoplayer.class);
            intent.putExtra("video_url", String.valueOf(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)));
            startActivity(intent);
        }
        // The audio player receives a server URL built from getFile_path in "audio_url", so audio
        // plays from the server rather than from the local copy.
        if (thumnailDisplay.getFile_type().equals("mp3")) {
            Intent intent = new Intent(ContentsListActivity.this, AudioPlayer.class);
            String audio_url = String.valueOf(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf));
            intent.putExtra("audio_url", "https://courses.example/app/web/" + thumnailDisplay.getFile_path());
            startActivity(intent);
        }
        if (thumnailDisplay.getFile_type().equals("file")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "*/*");
            startActivity(intent);
        }
        // Packaged course content opens in Scorm_content with the package's server URL plus the
        // course, session and quiz fields. "user_id" is put twice with the same value, so the
        // second put changes nothing.
        if (thumnailDisplay.getFile_type().equals("zip")) {
            String imageurl = "https://courses.example/app/web/" + thumnailDisplay.getFile_path();
            Intent intent = new Intent(ContentsListActivity.this, Scorm_content.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("webURL", imageurl);
            intent.putExtra("file_name", thumnailDisplay.getFile_name());
            intent.putExtra("schedule_course_id", scheduleCourseId);
            intent.putExtra("schedule_course_title", scheduleCourseTitle);
            intent.putExtra("dmode", dmodeId);
            intent.putExtra("user_id", userId);
            intent.putExtra("course_id", courseId);
            intent.putExtra("current_screen_id", currentScreenId);

            intent.putExtra("subject_name", subjectName);
            intent.putExtra("session_name", sessionName);
            intent.putExtra("session_pro_name", sessionProName);
            intent.putExtra("participant_name", participantName);
            intent.putExtra("pre_read_title", preReadTitle);
            intent.putExtra("quiz_time", quizTime);
            intent.putExtra("course_end_time", courseEndTime);
            intent.putExtra("max_attempt", maxAttempt);
            intent.putExtra("pre_reading", preReading);


            startActivity(intent);
        }
        // A "url" item keeps its target in the file path field and is opened directly with
        // ACTION_VIEW; whichever external app handles it decides what happens.
        if (thumnailDisplay.getFile_type().equals("url")) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(thumnailDisplay.getFile_path()));
            startActivity(intent);

        }
        // Office documents are opened with FLAG_ACTIVITY_NEW_TASK and a legacy MIME type. xls and
        // xlsx share one type, ppt and pptx share one, and doc and docx share one.
        if (thumnailDisplay.getFile_type().equals("xls")) {

            String contentErrors = " content file name: " + thumnailDisplay.getFile_name();


            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "application/vnd.ms-excel");
            startActivity(intent);
        }

        if (thumnailDisplay.getFile_type().equals("xlsx")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "application/vnd.ms-excel");
            startActivity(intent);
        }

        if (thumnailDisplay.getFile_type().equals("ppt")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "application/vnd.ms-powerpoint");
            startActivity(intent);
        }

        if (thumnailDisplay.getFile_type().equals("pptx")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "application/vnd.ms-powerpoint");
            startActivity(intent);
        }
        // Before a PDF opens, the package manager is asked whether any activity handles
        // application/pdf, and the local file must exist as a regular file. If either check fails,
        // only a toast appears.
        if (thumnailDisplay.getFile_type().equals("pdf")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf);
            PackageManager pm = getPackageManager();
            Intent viewPDF = new Intent(Intent.ACTION_VIEW);
            viewPDF.setType("application/pdf");
            List<ResolveInfo> resInfo = pm.queryIntentActivities(viewPDF, PackageManager.MATCH_DEFAULT_ONLY);
            if (resInfo.size() > 0 && file.isFile()) {
                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                startActivity(intent);
            } else {
                Toast.makeText(context, "There is no PDF Viewer to Open", Toast.LENGTH_SHORT).show();
            }
        }

        if (thumnailDisplay.getFile_type().equals("doc")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "application/msword");
            startActivity(intent);
        }

        if (thumnailDisplay.getFile_type().equals("docx")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            intent.setDataAndType(Uri.fromFile(new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + fileNamerrtf)), "application/msword");
            startActivity(intent);

        }

        }

    /**
     * Checks that every database content row matching the given ids has a local copy whose length
     * equals the size recorded in the database, then opens the tapped item. If any row's file is
     * missing or has a different length, it queues a background download and opens nothing on this
     * tap; a later tap opens the item once all checks pass. With no matching rows, the item opens
     * at once.
     */
    private void downloadContent(CourseThumnailDisplay thumnailDisplay, int position, String dmodeId, String schedule_course_id, String course_id, String session_id, String session_pro_id, String subject_id, String content_id) {

        contentEncryption = new ContentEncryption();
        File pathPrefix = null;
        // The same query runs twice. The first result only decides between the download path and
        // opening at once.
        List<CourseContnet> contents = getCourseContents(dmodeId, schedule_course_id, course_id, session_id, session_pro_id, subject_id, content_id);
        if (!contents.isEmpty() && contents.size() > 0) {

        List<CourseContnet> contents1 = getCourseContents(dmodeId, schedule_course_id, course_id, session_id, session_pro_id, subject_id, content_id);
        ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();
        if (contents1.size() > 0) {
            // flag stays true only while every row checked so far is present with the right
            // length. currentPosition counts rows, so the last pass can act on the final flag, and
            // it is also handed to each download task.
            boolean flag = true;
            int currentPosition= 0;

            for (CourseContnet content : contents1) {
                currentPosition++;
                try {

                    String imageUrl = "https://courses.example/app/web/" + content.getFile_path();
                    try {
                        fileName = String.valueOf(content.getFile_name());
                        contentStatus = content.getContent_status();
                        contentName = content.getContent_name();
                        // The encrypted-name steps here must match chooseInstalledApp. This
                        // version does not strip "/" before mapping the digits, but the later
                        // replaceAll("/", "") removes it, so both end with the same name.
                        String fileext = fileName.substring(fileName.lastIndexOf(".") + 1);
                        encryptedFileExt = String.valueOf(contentEncryption.encrypt(fileext, contentEncryption.key));

                        encryptedFileName = String.valueOf(contentEncryption.encrypt(fileName, contentEncryption.key));
                        encryptedFileName = encryptedFileName.trim();
                        encryptedFileName = encryptedFileName
                                .replaceAll("1", "a")
                                .replaceAll("2", "b")
                                .replaceAll("3", "c")
                                .replaceAll("4", "d")
                                .replaceAll("5", "e")
                                .replaceAll("6", "f")
                                .replaceAll("7", "g")
                                .replaceAll("8", "h")
                                .replaceAll("9", "i")
                                .replaceAll("0", "j")
                                .replaceAll("/", "")
                                .replaceAll("'", "");
                        encryptedFullName = encryptedFileName + "." + encryptedFileExt;

                        String currentStatus = " contentlist activity File Name fileName: " + fileName +
                                " fileext: " + fileext +
                                " fileName_encrptd: " + encryptedFileName +
                                " fileNameext_encrptd: " + encryptedFileExt +
                                " fileName_encdecryptd: " + encryptedFullName+
                        "imageUrl : "+imageUrl;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }

                    if (Build.VERSION.SDK_INT >= 24) {
                        pathPrefix = ContentsListActivity.this.getExternalFilesDir(null);
                    } else {
                        pathPrefix = Environment.getExternalStorageDirectory();
                    }

                    // The local copy is the encrypted name plus ".rtf" in the hidden content
                    // folder, and the database size is looked up under that same name.
                    File file = new File(pathPrefix.getAbsolutePath().toString() + "/.robiContent/" + encryptedFileName + ".rtf");

                    // Size recorded in the database for this encrypted name. A missing file leaves
                    // lengthInSdCard at 0, yet the exists test still sends that row to download
                    // even when the recorded size is also 0.
                    int videoSize = dbHandler.getFileSize(encryptedFileName + ".rtf");
                    long lengthInSdCard = 0;
                    if (file.exists()) {
                        lengthInSdCard = (int) file.length();
                    }
                    String sizeCheck = " " + pathPrefix.getAbsolutePath() + "/.robiContent/" + encryptedFileName + "  " + file.exists() +
                            " \n file name in SDcard " + encryptedFileName +
                            " \n file size in DB " + videoSize +
                            " \n file length in SDcard " + lengthInSdCard;
                    // The single | evaluates both sides. A missing file, or any size difference
                    // (for example 1048576 bytes on disk against 1048000 recorded), sends the row
                    // to download.
                    if (file.exists() == false | lengthInSdCard != videoSize) {

                        //file is missing or its size does not match, download it again
                        flag = false;

                        encryptedFileName = encryptedFileName.replaceAll("1", "a").replaceAll("2", "b").replaceAll("3", "c").replaceAll("4", "d").replaceAll("5", "e").replaceAll("6", "f").replaceAll("7", "g")
                                .replaceAll("8", "h").replaceAll("9", "i").replaceAll("0", "j").replaceAll("/", "").replaceAll("'", "");

                        // Downloads are queued only when there is a network connection. Offline, a
                        // toast says nothing was downloaded and flag stays false, so nothing
                        // opens.
                        if (isInternetOn()){

                            // For dmodes 17, 23, 24 and 25, each download is also reported through
                            // syncContent_Report, with the content status sent as content_dm_id
                            // and the content name as the title.
                            if (dmodeId.equals("17") || dmodeId.equals("23") || dmodeId.equals("24") || dmodeId.equals("25")) {
                                String motoStatus = "fileName :- " + fileName + "\ndmode_id :- " + dmodeId + "\nuser_id :- " + userId +
                                        "\nschedule_course_id :- " + schedule_course_id + "\ncourse_id :- " + course_id + "\nsession_id :- " + session_id
                                        + "\nsession_pro_id :- " + session_pro_id + "\nsubject_id :- " + subject_id + "\ncontent_id :- " + content_id + "\ncontent_dm_id :-" + contentStatus
                                        + "\ncontent_title :-" + contentName;
                                syncContent_Report(userId, dmodeId, schedule_course_id, course_id, session_id, contentStatus, contentName,fileName);
                            }
                            // Each download runs on the pool with the row position, the server URL
                            // and the encrypted name. new Handler() binds to the looper of the
                            // calling thread, which is the main thread for taps.
                            threadPoolExecutor.execute(new LongThread_content(null, currentPosition, imageUrl, encryptedFileName, new Handler(), true,  context));

                        }else{
                            Toast.makeText(getApplicationContext(),"No Content Downloaded. Please Download the Content with Network",Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        String fileType = "This file has already been downloaded " + encryptedFileName;
                    }
                } catch (Exception e) {
                    // A failure on one row is caught here, so the loop goes on with the next row
                    // and flag is left as it was.
                    String errorsrtf = e.getMessage();
                }

            // This check sits inside the loop, so it fires only on the last pass, after every row
            // has been examined. The tapped item opens only when no row needed a download.
            if(currentPosition == contents1.size()){
                String currentNumber = "" + currentPosition;

                if (flag) {
                    chooseInstalledApp(position, thumnailDisplay);
                }
            }
            }
        } else {

            // The second query found no rows, so the item opens without any file check.
            chooseInstalledApp(position, thumnailDisplay);

        }
    }
        else {

            // No matching rows in the database, so the item opens without any file check.
            chooseInstalledApp(position, thumnailDisplay);

        }
    }


    /**
     * Fetches the comments for one content item and, if the server returns any, shows them in the
     * given list. The request body is a JSON array holding one object with the user, course,
     * session and content fields. The module name, the user id and this array are each encrypted
     * with AesEncryptionUtil and sent as POST form fields. Network errors are ignored, so the list
     * simply stays as it was.
     */
    public static void getConentCmnt(final int userId,final String dmodeId, final String scheduleCourseId, final String courseId,
                                     final String sessionId, final String contentDmId, final String contentTitle, final String fileName, final RecyclerView recyclerView, final Context ctx) {


        JSONArray course_content = new JSONArray();
        try {

            JSONObject obj = new JSONObject();
            obj.put("user_id", userId);
            obj.put("dmode_id", dmodeId);
            obj.put("schedule_course_id", scheduleCourseId);
            obj.put("course_id", courseId);
            obj.put("session_id", sessionId);
            obj.put("content_dm_id", contentDmId);
            obj.put("content_title", contentTitle);
            obj.put("fileName", fileName);

            course_content.put(obj);
            String courseProgress = "Pro::- DBHandler Content Like Comment inside add_sync_course_quiz_arr: " + course_content;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String courseContent = course_content.toString();

        String objFinish = "Pro::- Uploading syncevolution Json " + courseContent;
        StringRequest request = new StringRequest(Request.Method.POST, "https://courses.example/app/web/v2/webservice_app_sync.php",
                new Response.Listener<String>() {
                    private Alertvideoadapter commentadapter;
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        // The whole response body is encrypted and is decrypted before parsing. A
                        // JSON shape without "message" or "success" ends in the JSONException
                        // catch, and nothing is shown.
                        String decodeResponse = AesEncryptionUtil.decrypt(response);

                        String courseContentQuiz = " getCourseQuiz " + decodeResponse;


                        try {
                            JSONObject object = new JSONObject(decodeResponse);
                            JSONObject message = object.getJSONObject("message");
                            String success = message.get("success").toString();

                            if (success.equals("true"))
                            {
                                Gson gson = new Gson();
                                JSONObject jsonObj = message.getJSONObject("data");
                                // Gson maps the "data" object into the model classes. Only a
                                // non-empty result list sets an adapter, so a reply with zero
                                // comments leaves any earlier adapter in place.
                                VideoCmntModel.Message.Data data = gson.fromJson(message.getString("data"), VideoCmntModel.Message.Data.class);

                                final ArrayList<CourseContnet> courseContentslist = new ArrayList<>();

                                if (data.getResult().size() > 0) {



                                    try {
                                        List<VideoCmntModel.Message.Data.Result> dataItem = data.getResult();
                                        if (dataItem.size() > 0 && dataItem != null) {

                                            commentadapter = new Alertvideoadapter(dataItem, ctx);
                                            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
                                            // stackFromEnd anchors the list to its bottom, so the
                                            // last comments in the result are visible first.
                                            linearLayoutManager.setStackFromEnd(true);
                                            recyclerView.setAdapter(commentadapter);
                                            recyclerView.setLayoutManager(linearLayoutManager);




                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

            // A network or server error leaves the list unchanged and shows nothing to the user.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {


            // Volley calls getParams when it builds the POST body. Each value is encrypted
            // separately, so the server receives module, userid and data as three encrypted
            // strings.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> postParam = new HashMap<String, String>();

                String encrpRequest = AesEncryptionUtil.encrypt("getContentCmnt");
                postParam.put("module", encrpRequest);
                String encrpRequest2 = AesEncryptionUtil.encrypt(String.valueOf(userId));
                postParam.put("userid", encrpRequest2);
                String encrpRequest3 = AesEncryptionUtil.encrypt(courseContent);
                postParam.put("data", encrpRequest3);
                return postParam;
            }
        };


        // Each attempt waits up to 5000 ms, and Volley's default retry count and backoff
        // multiplier apply.
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request joins the application's shared Volley queue. Volley delivers callbacks on
        // the main thread, which lets the listener touch views directly.
        TuneemApplication.getAppInstance().addToRequestQueue(request);
    }

    /**
     * Returns a new list holding the rows the database returns for these ids, and also stores the
     * raw result in courseContentList. An empty result gives an empty list.
     */
    private List<CourseContnet> getCourseContents(String dmode_id, String schedule_course_id, String course_id, String session_id, String session_pro_id, String subject_id, String content_id){

        List<CourseContnet> courseContents = new ArrayList<>();
        courseContentList = dbHandler.getCourseContent(dmode_id, schedule_course_id, course_id, session_id, session_pro_id, subject_id, content_id);
        if (courseContentList.size() > 0) {

            String courseContentListsize = "" + courseContentList.size();


            for (CourseContnet content : courseContentList) {
                courseContents.add(content);
            }

        }
        return courseContents;
    }

    /**
     * Same as getCourseContents, but passes "0" for the session property id and the content id,
     * and stores the raw result in courseContentAdplList. totalFileCount is the caller.
     */
    private List<CourseContnet> getCourseContents_adpl(String dmode_id, String schedule_course_id, String course_id, String session_id, String subject_id){

        List<CourseContnet> courseContents = new ArrayList<>();
        courseContentAdplList = dbHandler.getCourseContent(dmode_id, schedule_course_id, course_id, session_id, "0", subject_id, "0");
        if (courseContentAdplList.size() > 0) {

            String courseContentListsize = "" + courseContentAdplList.size();


            for (CourseContnet content_adpl : courseContentAdplList) {
                courseContents.add(content_adpl);
            }

        }
        return courseContents;
    }

    /**
     * Builds the display rows from the thumbnail query for the current user and ids. Rows whose
     * session property id is 8 are left out, but nextScreenId is taken from every row, so the last
     * row returned decides it. When the query finds nothing, one placeholder row is returned
     * instead; if every row had property id 8, the list comes back empty.
     */
    private List<CourseThumnailDisplay> getSeeion() {
        List<CourseThumnailDisplay> courseContent = new ArrayList<>();

        courseContentList = dbHandler.getThumbnaiImageName(dmodeId, userId, scheduleCourseId, courseId, sessionId, sessionProId, subjectId);
        if (courseContentList.size() > 0) {

            String courseContentListsize = "" + courseContentList.size();



            for (CourseContnet content : courseContentList) {

                String thumnailImage = "" + content.getThumbnail_image();

                nextScreenId = content.getNext_screen_id();

                if (content.getSession_pro_id() != 8) {

                    courseContent.add(new CourseThumnailDisplay(content.getContent_status(), content.getUser_id(), content.getDmode_id(),
                            content.getSchedule_course_id(), content.getCourse_id(), content.getSession_id(), content.getSession_pro_id(), content.getSubject_id(), content.getSubject_name(), content.getContent_id(), content.getContent_name(), content.getThumbnail_image(), content.getFile_name(), content.getFile_type(), content.getFile_path()));
                }
            }
        } else {
            // The placeholder has blank strings and zero ids, and its content id is "". init
            // copies that "" into contentId, so in dmode 5 the action button then proceeds without
            // any completion check.
            courseContent.add(new CourseThumnailDisplay("","",0, "",0, 0,0,0,"","","","","","","") );
        }
        return courseContent;
    }

    /**
     * Returns a fixed list of seven entries, all using the same drawable.
     */
    private List<SessionContent> getSeeions() {
        List<SessionContent> session = new ArrayList<>();

        session.add(new SessionContent(R.drawable.vidio));
        session.add(new SessionContent(R.drawable.vidio));
        session.add(new SessionContent(R.drawable.vidio));
        session.add(new SessionContent(R.drawable.vidio));
        session.add(new SessionContent(R.drawable.vidio));
        session.add(new SessionContent(R.drawable.vidio));
        session.add(new SessionContent(R.drawable.vidio));

        return session;
    }

    /**
     * Wires the views, loads the rows, and sets up the action button, the list adapters and
     * search. It relies on onCreate having already set the ids, dmodeId, quizSqlFile and langCode,
     * so it must run after them. Every database read here runs synchronously on the main thread.
     */
    private void init() {
        searchListView = (EditText) findViewById(R.id.search_list_view);
        searchLayout = (RelativeLayout) findViewById(R.id.rel_my_search);
        dbHandler = new DBHandler(getApplicationContext());
        actionButton = (Button) findViewById(R.id.button);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewSession);
        RecyclerView.LayoutManager recyce = new LinearLayoutManager(this);

        context = this;

        // getSeeion() runs once here. The call queries the database and resets nextScreenId and
        // courseContentList.
        data = getSeeion();
        contentId = "";
        if (data != null && data.size()>0) {

            String dataseesion ="init:  data getseeion: "+data.size() + " "+data;

            // After the loop, contentId and sessionProId hold the last row's values. With the
            // placeholder row, sessionProId becomes 0, and that 0 is then sent to Quiz and used in
            // the download lookup.
            for (CourseThumnailDisplay ddd : data){

                String dddddd ="init: "+ddd.getFile_name()+" "+ddd.getContent_id()+" "+ddd.getDmode_id()+" "+ddd.getUser_id()+" "+ddd.getSchedule_course_id()+" "
                        +ddd.getCourse_id()+" "+ddd.getSession_id()+" "+ddd.getSession_pro_id()+" "+ddd.getSubject_id()+" "+ddd.getContent_name();

                contentId = ddd.getContent_id();
                sessionProId = ddd.getSession_pro_id();

                }
            recyclerView.setHasFixedSize(true);

        }
        // SQL filter text built by plain concatenation of the three int ids, for example
        // "dmode_id=9 and schedule_course_id=12 and course_id=40". It is passed to Quiz_Count.
        String where = "dmode_id="+ dmodeId +" and schedule_course_id="+scheduleCourseId+" and course_id="+courseId;

        String cond = "where123 "+where;
        // This call also sets adplCount as a side effect; the dmode 11 branch compares the two
        // values.
        totalFiles = totalFileCount(String.valueOf(dmodeId),String.valueOf(scheduleCourseId),String.valueOf(courseId),String.valueOf(sessionId), String.valueOf(subjectId));

        String currentStatus = "init: TotalFileCount:- " + totalFiles;

        // Within init, the button ends up visible in only two cases: dmode 9 with at least one
        // quiz row whose attempt_status is 'NEW', or, when nextScreenId is not 6, dmodes 6 and 21.
        // Every dmode 11 path hides it here.
        if (dmodeId == 11) {
            if (totalFiles == adplCount) {

                if (quizSqlFile.Quiz_Count(where) == 0 ) {
                    actionButton.setVisibility(View.GONE);

                } else {
                    if ( closeFlag != 1) {

                        actionButton.setVisibility(View.GONE);

                    } else {
                        actionButton.setVisibility(View.GONE);
                    }
                }
            } else {
                actionButton.setVisibility(View.GONE);
            }
        } else {
            if (quizSqlFile.Quiz_Count(where) == 0) {
                actionButton.setVisibility(View.GONE);
            } else if (dmodeId == 9) {
                where = where + " and attempt_status='NEW'";
                // Repeats the count with the filter narrowed to rows whose attempt_status is
                // 'NEW'. Two matching quiz rows with neither marked 'NEW' give 0, and the button
                // is hidden.
                if (quizSqlFile.Quiz_Count(where) == 0) {
                    actionButton.setVisibility(View.GONE);
                } else {
                    actionButton.setVisibility(View.VISIBLE);
                }
            } else {
                actionButton.setVisibility(View.GONE);
            }
        }
            String nextscreenidnew = "next_screen_id_new "+nextScreenId;
            // When nextScreenId is 6, this only sets the label: "Take OJT" for dmode 3 and "Take
            // Assessment" otherwise. Visibility stays as set above.
            if (nextScreenId == 6) {
                if (dmodeId == 3) {
                    actionButton.setText("Take OJT");
                } else {
                    actionButton.setText("Take Assessment");
                }
            } else {
                String cng = "dmode_id123 "+dmodeId;
                switch (dmodeId) {
                    // Case 6 has no break, so it falls through to case 21, and both show the
                    // button labelled "Take Survey".
                    case 6:

                    case 21:
                        actionButton.setVisibility(View.VISIBLE);
                        actionButton.setText("Take Survey");
                        break;
                    case 11:
                        actionButton.setVisibility(View.GONE);
                        break;
                    // Other dmodes take the label from the "startquiz" entry for the current
                    // language, and keep the layout's text when that entry is "".
                    default:
                        if (!dbHandler.getLabelName(langCode,"startquiz").equals(""))
                            actionButton.setText(dbHandler.getLabelName(langCode,"startquiz"));
                        break;
                }
            }

        // Decides where the action button leads, and every route that launches a screen calls
        // finish. For dmode 5, an empty contentId skips the completion check; otherwise
        // getCompletedStatus over all rows must be true. For other dmodes, nextScreenId 6 always
        // goes to Participant, dmode 11 needs completion before Quiz, and every other dmode goes
        // straight to Quiz.
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (dmodeId == 5) {
                    if (contentId.isEmpty()){
                        if ( nextScreenId == 6 ) {


                            // Participant receives the dmode under the key "dmode", while Quiz
                            // below receives it under "dmode_id". Each key has to match what the
                            // receiving screen reads.
                            Intent intent = new Intent(ContentsListActivity.this, Participant.class);

                            intent.putExtra("schedule_course_id", scheduleCourseId);
                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                            intent.putExtra("dmode", dmodeId);
                            intent.putExtra("user_id", userId);
                            intent.putExtra("course_id", courseId);
                            intent.putExtra("current_screen_id", currentScreenId);

                            startActivity(intent);
                            finish();

                        } else {

                            String Cont = " ******* current_screen_id:-" + currentScreenId;
                            // Quiz receives the full set of course, session, subject and quiz
                            // settings. The same block appears in all five Quiz launches in this
                            // file, so a new extra has to be added to each of them.
                            Intent intent = new Intent(ContentsListActivity.this, Quiz.class);
                            intent.putExtra("user_id", userId);
                            intent.putExtra("participant_id", participantId);
                            intent.putExtra("dmode_id", dmodeId);
                            intent.putExtra("schedule_course_id", scheduleCourseId);
                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                            intent.putExtra("course_id", courseId);
                            intent.putExtra("session_id", sessionId);
                            intent.putExtra("session_name", sessionName);
                            intent.putExtra("session_pro_id", sessionProId);
                            intent.putExtra("session_pro_name", sessionProName);
                            intent.putExtra("subject_id", subjectId);
                            intent.putExtra("subject_name", subjectName);
                            intent.putExtra("pre_read_title", preReadTitle);
                            intent.putExtra("participant_name", participantName);
                            intent.putExtra("quiz_time", quizTime);
                            intent.putExtra("course_end_time", courseEndTime);
                            intent.putExtra("max_attempt", maxAttempt);
                            String maxat = "max_attempt21 " + maxAttempt;
                            intent.putExtra("pre_reading", preReading);
                            intent.putExtra("score_enable", scoreEnable);
                            intent.putExtra("current_screen_id", currentScreenId);
                            intent.putExtra("cutoff_score_chk_ad", cutoffScoreCheck);

                            intent.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                            intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);

                            startActivity(intent);

                            finish();
                        }}
                    else{
                        // Here completion is required. If rows are present but not all complete,
                        // only an alert appears and the screen stays.
                        if(dbHandler.getCompletedStatus(data)){
                            if ( nextScreenId == 6 ) {


                                Intent intent = new Intent(ContentsListActivity.this, Participant.class);

                                intent.putExtra("schedule_course_id", scheduleCourseId);
                                intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                intent.putExtra("dmode", dmodeId);
                                intent.putExtra("user_id", userId);
                                intent.putExtra("course_id", courseId);
                                intent.putExtra("current_screen_id", currentScreenId);

                                startActivity(intent);
                                finish();

                            } else {

                                String Cont = " ******* current_screen_id:-" + currentScreenId;
                                Intent intent = new Intent(ContentsListActivity.this, Quiz.class);
                                intent.putExtra("user_id", userId);
                                intent.putExtra("participant_id", participantId);
                                intent.putExtra("dmode_id", dmodeId);
                                intent.putExtra("schedule_course_id", scheduleCourseId);
                                intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                intent.putExtra("course_id", courseId);
                                intent.putExtra("session_id", sessionId);
                                intent.putExtra("session_name", sessionName);
                                intent.putExtra("session_pro_id", sessionProId);
                                intent.putExtra("session_pro_name", sessionProName);
                                intent.putExtra("subject_id", subjectId);
                                intent.putExtra("subject_name", subjectName);
                                intent.putExtra("pre_read_title", preReadTitle);
                                intent.putExtra("participant_name", participantName);
                                intent.putExtra("quiz_time", quizTime);
                                intent.putExtra("course_end_time", courseEndTime);
                                intent.putExtra("max_attempt", maxAttempt);
                                String maxat = "max_attempt21 " + maxAttempt;
                                intent.putExtra("pre_reading", preReading);
                                intent.putExtra("score_enable", scoreEnable);
                                intent.putExtra("current_screen_id", currentScreenId);
                                intent.putExtra("cutoff_score_chk_ad", cutoffScoreCheck);

                                intent.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);

                                startActivity(intent);

                                finish();
                            }

                        }
                        else
                            Constants.showAlert(context,"Please watch the content completely");

                    }
                } else {
                    String currentnextstatus = "onClick: " + contentId;
                    String currntids = "onClick: " + data.size();
                    // nextStatus is false whenever contentId is "". So with the placeholder row,
                    // dmode 11 never gets past the completion alert.
                    boolean nextStatus = false;
                    if(!contentId.isEmpty()){
                        nextStatus = dbHandler.getCompletedStatus(data);

                    }else{
                        nextStatus = false;
                    }

                    String currntstatus = "onClick: " + nextStatus;


                    if (nextScreenId == 6) {

                        Intent intent = new Intent(ContentsListActivity.this, Participant.class);

                        intent.putExtra("schedule_course_id", scheduleCourseId);
                        intent.putExtra("schedule_course_title", scheduleCourseTitle);
                        intent.putExtra("dmode", dmodeId);
                        intent.putExtra("user_id", userId);
                        intent.putExtra("course_id", courseId);
                        intent.putExtra("current_screen_id", currentScreenId);
                        startActivity(intent);
                        finish();

                    } else {
                        if (dmodeId == 11) {
                            if (!nextStatus) {
                                Constants.showAlert(context, "Please watch the content completely");
                            } else {

                                String Cont = " ******* current_screen_id:-" + currentScreenId;
                                Intent intent = new Intent(ContentsListActivity.this, Quiz.class);
                                intent.putExtra("user_id", userId);
                                intent.putExtra("participant_id", participantId);
                                intent.putExtra("dmode_id", dmodeId);
                                intent.putExtra("schedule_course_id", scheduleCourseId);
                                intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                intent.putExtra("course_id", courseId);
                                intent.putExtra("session_id", sessionId);
                                intent.putExtra("session_name", sessionName);
                                intent.putExtra("session_pro_id", sessionProId);
                                intent.putExtra("session_pro_name", sessionProName);
                                intent.putExtra("subject_id", subjectId);
                                intent.putExtra("subject_name", subjectName);
                                intent.putExtra("pre_read_title", preReadTitle);
                                intent.putExtra("participant_name", participantName);
                                intent.putExtra("quiz_time", quizTime);
                                intent.putExtra("course_end_time", courseEndTime);
                                intent.putExtra("max_attempt", maxAttempt);
                                String maxat = "max_attempt21 " + maxAttempt;
                                intent.putExtra("pre_reading", preReading);
                                intent.putExtra("score_enable", scoreEnable);
                                intent.putExtra("current_screen_id", currentScreenId);
                                intent.putExtra("cutoff_score_chk_ad", cutoffScoreCheck);

                                intent.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);

                                startActivity(intent);

                                finish();

                            }
                        } else {

                            String Cont = " ******* current_screen_id:-" + currentScreenId;
                            Intent intent = new Intent(ContentsListActivity.this, Quiz.class);
                            intent.putExtra("user_id", userId);
                            intent.putExtra("participant_id", participantId);
                            intent.putExtra("dmode_id", dmodeId);
                            intent.putExtra("schedule_course_id", scheduleCourseId);
                            intent.putExtra("schedule_course_title", scheduleCourseTitle);
                            intent.putExtra("course_id", courseId);
                            intent.putExtra("session_id", sessionId);
                            intent.putExtra("session_name", sessionName);
                            intent.putExtra("session_pro_id", sessionProId);
                            intent.putExtra("session_pro_name", sessionProName);
                            intent.putExtra("subject_id", subjectId);
                            intent.putExtra("subject_name", subjectName);
                            intent.putExtra("pre_read_title", preReadTitle);
                            intent.putExtra("participant_name", participantName);
                            intent.putExtra("quiz_time", quizTime);
                            intent.putExtra("course_end_time", courseEndTime);
                            intent.putExtra("max_attempt", maxAttempt);
                            String maxat = "max_attempt21 " + maxAttempt;
                            intent.putExtra("pre_reading", preReading);
                            intent.putExtra("score_enable", scoreEnable);
                            intent.putExtra("current_screen_id", currentScreenId);
                            intent.putExtra("cutoff_score_chk_ad", cutoffScoreCheck);

                            intent.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                            intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);

                            startActivity(intent);

                            finish();
                        }
                    }
                }
            }
        });
        // The horizontal list adapter, which also receives actionButton, closeFlag and adplCount.
        // In this listener, a tap starts work only for items of type "zip" or "url", which go
        // through downloadContent. After each tap, the on-disk file count is refreshed, and for
        // dmode 11 the button is hidden on every path.
        contentAdapter = new ContentSessionAdapter(context,data, actionButton,closeFlag,adplCount, new RecyclerViewClickListener(){
            public void onRecycleViewClick(View view, int postion) {

                String stremo ="Session" + "sessionTypeAdopter" + postion;
                final CourseThumnailDisplay thumnailDisplay = data.get(postion);


                String file_name1 = " Pro::- ContentsListActivity chooseInstalledApp: ** " + thumnailDisplay.getFile_type();

                if ( ! thumnailDisplay.getFile_type().equals("")) {
                    // Besides having a non-empty type, the item needs either a thumbnail path or a
                    // file name before its type decides anything.
                    if (!thumnailDisplay.getThumbnail_image_path().isEmpty() || !thumnailDisplay.getFile_name().isEmpty()){
                        if (!thumnailDisplay.getFile_type().isEmpty()) {

                            if (thumnailDisplay.getFile_type().equals("zip") || thumnailDisplay.getFile_type().equals("url")) {
                                downloadContent(thumnailDisplay, postion, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId), String.valueOf(sessionId), String.valueOf(sessionProId), String.valueOf(subjectId), String.valueOf(thumnailDisplay.getContent_id()));
                            }

                        }
                    }
                }
                String where = "dmode_id="+ dmodeId +" and schedule_course_id="+scheduleCourseId+" and course_id="+courseId;

                String cond = "where123 "+where;
                // Reruns the file count right after the tap, while any downloads queued by
                // downloadContent may still be running in the background.
                totalFiles = totalFileCount(String.valueOf(dmodeId),String.valueOf(scheduleCourseId),String.valueOf(courseId),String.valueOf(sessionId), String.valueOf(subjectId));
                if(dmodeId==11) {
                    if (totalFiles == adplCount) {


                        if (quizSqlFile.Quiz_Count(where) == 0) {
                            actionButton.setVisibility(View.GONE);

                        } else {
                            if (closeFlag != 1) {
                                actionButton.setVisibility(View.GONE);

                            } else {
                                actionButton.setVisibility(View.GONE);
                            }
                        }

                    }
                    else {
                        actionButton.setVisibility(View.GONE);
                    }
                }
            }


        });

        // This second adapter, with likes and comments, has the same click handling; it serves the
        // vertical list of dmodes 23, 24 and 25.
        ContentSessionAdapter_lc contentSessionAdapter_lc = new ContentSessionAdapter_lc(context, data, new RecyclerViewClickListener() {
            @Override
            public void onRecycleViewClick(View view, int position) {

                String stremo ="Session" + "sessionTypeAdopter_lc" + position;
                final CourseThumnailDisplay thumnailDisplay = data.get(position);


                String file_name1 = " Pro::- ContentsListActivity chooseInstalledApp: ** " + thumnailDisplay.getFile_type();

                if ( ! thumnailDisplay.getFile_type().equals("")) {
                    if (!thumnailDisplay.getThumbnail_image_path().isEmpty() || !thumnailDisplay.getFile_name().isEmpty()){
                        if (!thumnailDisplay.getFile_type().isEmpty()) {

                            if (thumnailDisplay.getFile_type().equals("zip") || thumnailDisplay.getFile_type().equals("url")) {
                                downloadContent(thumnailDisplay, position, String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId), String.valueOf(sessionId), String.valueOf(sessionProId), String.valueOf(subjectId), String.valueOf(thumnailDisplay.getContent_id()));
                            }

                        }
                    }
                }



            }
        });

        // Dmodes 23, 24 and 25 show a vertical list with likes and comments. Every other dmode
        // scrolls horizontally.
        if ( dmodeId == 23 | dmodeId == 24 | dmodeId == 25){
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(contentSessionAdapter_lc);
        }else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(contentAdapter);
        }


        // The search bar appears only when there are more than two rows and the vertical list with
        // likes and comments is in use.
        if (data.size() > 2){
            if ( dmodeId == 23 | dmodeId == 24 | dmodeId == 25){
                searchLayout.setVisibility(View.VISIBLE);
            }
        }

        // The listener is added whenever rows exist, but the search layout is visible only for
        // dmodes 23, 24 and 25, and filtering reaches only contentSessionAdapter_lc.
        if (data.size() > 0) {
            searchListView.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence cs, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence cs, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Filter the list with the typed text
                    String text = searchListView.getText().toString()
                            .toLowerCase(Locale.getDefault());
                    // The typed text is lowercased with the device's default locale before it
                    // reaches the adapter's filter.
                    contentSessionAdapter_lc.filter(text);
                }
            });
        }


    }

    /**
     * Sets up the bottom toolbar menu and the notification badge. The badge reads
     * notificationCount3, which stays null, and the badge untouched, unless that count was loaded
     * first; onCreate loads it after init.
     */
    private void initToolbars() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_bottom);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Back opens MainActivity without finishing this screen, save only shows a toast,
                // logout opens Login, and news opens the notification list. Returning true marks
                // every click as handled.
                switch (item.getItemId()) {
                    case R.id.action_back:
                        startActivity(new Intent(ContentsListActivity.this, MainActivity.class));
                        break;
                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        break;
                    case R.id.logout:

                        Intent intent = new Intent(ContentsListActivity.this, Login.class);
                        startActivity(intent);
                        break;
                    case R.id.action_news:
                        {
                            Intent intentLo = new Intent(ContentsListActivity.this, Notify.class);
                            startActivity(intentLo);
                            break;
                        }
                }
                return true;
            }

        });
        toolbar.inflateMenu(R.menu.main);
        final MenuItem item = toolbar.getMenu().findItem(R.id.action_news);

        // The news item gets a custom action view that holds the badge. The click listener
        // attached below is what opens the notification list when that view is tapped.
        MenuItemCompat.setActionView(item, R.layout.counter_menuitem_layout);

        View notifCount = MenuItemCompat.getActionView(item);

        notifCount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ContentsListActivity.this, Notify.class);
                startActivity(intent);


            }
        });

        String badgeCount = "123c "+notificationCount3;
        TextView badgeTextView = (TextView) notifCount
                .findViewById(R.id.count);
        // A count of "0" hides the badge, and a count above 9, such as "12", shrinks the text to
        // 10 sp. The count must be a plain integer string, or parseInt throws.
        if (notificationCount3 != null) {
            if (notificationCount3.equals("0")) {
                badgeTextView.setVisibility(View.GONE);
            } else {
                badgeTextView.setText(notificationCount3);
            }
            if (Integer.parseInt(notificationCount3) > 9) {
                badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }


    }

    /**
     * Called from onResume and after the sync spinner. Any non-zero result from
     * isSubjectWiseQuizCompleted, called with "1" as its last argument, lets it continue, but only
     * for dmodes 11 and 5. It then hides the action button and, if getCompletedStatus over all
     * rows is true, shows a dialog offering the quiz.
     */
    private void showQuizDialog(){
        int countQuiz = dbHandler.isSubjectWiseQuizCompleted(String.valueOf(userId), String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(sessionId), String.valueOf(subjectId), "1");

        if (countQuiz != 0){
            String currentnextstatusc = "onResume: Not completed:-" + countQuiz;
            if (dmodeId == 11 | dmodeId == 5) {
                actionButton.setVisibility(View.GONE);

                String currentnextstatus = "onClick: " + contentId;
                String currntids = "onClick: " + data.size();
                boolean nextStatus = false;
                if(!contentId.isEmpty()){
                    nextStatus = dbHandler.getCompletedStatus(data);

                }else{
                    nextStatus = false;
                }



                String currntstatus = "onClick: " + nextStatus;


                // The dialog has no other button and cannot be cancelled, so Take Quiz is the only
                // way out. Because onResume calls this method, the dialog is offered again each
                // time the screen resumes while the conditions hold.
                if(nextStatus) {
                    android.app.AlertDialog.Builder d = new android.app.AlertDialog.Builder(context);
                    d.setMessage("You have completed the content. Please start the Quiz");

                    d.setCancelable(false);
                    d.setPositiveButton("Take Quiz", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Same routing as the action button: Participant when nextScreenId is
                            // 6, Quiz otherwise, and this activity finishes either way.
                            if (nextScreenId == 6) {


                                Intent intent = new Intent(ContentsListActivity.this, Participant.class);

                                intent.putExtra("schedule_course_id", scheduleCourseId);
                                intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                intent.putExtra("dmode", dmodeId);
                                intent.putExtra("user_id", userId);
                                intent.putExtra("course_id", courseId);
                                intent.putExtra("current_screen_id", currentScreenId);

                                startActivity(intent);
                                finish();

                            } else {

                                String Cont = " ******* current_screen_id:-" + currentScreenId;
                                Intent intent = new Intent(ContentsListActivity.this, Quiz.class);
                                intent.putExtra("user_id", userId);
                                intent.putExtra("participant_id", participantId);
                                intent.putExtra("dmode_id", dmodeId);
                                intent.putExtra("schedule_course_id", scheduleCourseId);
                                intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                intent.putExtra("course_id", courseId);
                                intent.putExtra("session_id", sessionId);
                                intent.putExtra("session_name", sessionName);
                                intent.putExtra("session_pro_id", sessionProId);
                                intent.putExtra("session_pro_name", sessionProName);
                                intent.putExtra("subject_id", subjectId);
                                intent.putExtra("subject_name", subjectName);
                                intent.putExtra("pre_read_title", preReadTitle);
                                intent.putExtra("participant_name", participantName);
                                intent.putExtra("quiz_time", quizTime);
                                intent.putExtra("course_end_time", courseEndTime);
                                intent.putExtra("max_attempt", maxAttempt);
                                String maxat = "max_attempt21 " + maxAttempt;
                                intent.putExtra("pre_reading", preReading);
                                intent.putExtra("score_enable", scoreEnable);
                                intent.putExtra("current_screen_id", currentScreenId);
                                intent.putExtra("cutoff_score_chk_ad", cutoffScoreCheck);

                                intent.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
                                intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);

                                startActivity(intent);

                                finish();

                            }
                        }
                    });
                    d.show();

                }
                else{
                    String currentstatusc = "onResume: Not completed" + nextStatus;
                }

            }
        }
    }

    /**
     * Posts a new comment for one content item with module "putContentCmnt", encrypted the same
     * way as getConentCmnt. On success it raises the number in countView by one, rewrites the
     * comment label, clears the input, and reloads the list through getConentCmnt. On failure,
     * everything stays unchanged.
     */
    public static void syncContent_Cmnt(final int userId,final String dmodeId, final String scheduleCourseId, final String courseId,
                                        final String sessionId, final String contentDmId,final String contentTitle, final String fileName,
                                        final Context context,final RecyclerView recyclerView,final TextView countView, final TextView commentView,
                                        final String comment, final EditText commentTxt, final DBHandler handler, final String langCode){


        JSONArray course_content = new JSONArray();
        try {

            JSONObject obj = new JSONObject();
            obj.put("user_id", userId);
            obj.put("dmode_id", dmodeId);
            obj.put("schedule_course_id", scheduleCourseId);
            obj.put("course_id", courseId);
            obj.put("session_id", sessionId);
            obj.put("content_dm_id", contentDmId);
            obj.put("content_title", contentTitle);
            obj.put("fileName", fileName);
            obj.put("comment", comment);

            course_content.put(obj);
            String courseProgress = "Pro::- DBHandler syncContent_Report inside add_sync_course_quiz_arr: " + course_content;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String courseContent = course_content.toString();

        String objFinish = "Pro::- Uploading syncevolution Json " + courseContent;
        StringRequest request = new StringRequest(Request.Method.POST, "https://courses.example/app/web/v2/webservice_app_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String decodeResponse = AesEncryptionUtil.decrypt(response);


                        try {
                            JSONObject object = new JSONObject(decodeResponse);
                            JSONObject message = object.getJSONObject("message");
                            String success = message.get("success").toString();

                            if (success.equals("true"))
                            {


                                // countView must hold a plain integer. For example, "4" becomes
                                // "5", and the label becomes "Comment (5)" or the localised
                                // "cmnt_tv" text followed by "(5)". A NumberFormatException here
                                // is not caught by the JSONException handler.
                                int countCurrent=Integer.parseInt(countView.getText().toString());
                                countView.setText(""+(countCurrent+1));
                                if (!handler.getLabelName(langCode,"cmnt_tv").equals(""))
                                    commentView.setText(handler.getLabelName(langCode,"cmnt_tv")+"("+(countCurrent+1)+")");
                                else
                                    commentView.setText("Comment ("+(countCurrent+1)+")"+"");
                                commentTxt.setText("");
                                // Fetches the full list again, so the new comment appears together
                                // with those already posted.
                                getConentCmnt(userId,dmodeId, scheduleCourseId,courseId,sessionId,contentDmId,contentTitle,fileName,recyclerView,context);


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

            // Errors are ignored, so the typed comment stays in the field and the count is not
            // raised.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> postParam = new HashMap<String, String>();

                String encrpRequest = AesEncryptionUtil.encrypt("putContentCmnt");
                postParam.put("module", encrpRequest);
                String encrpRequest2 = AesEncryptionUtil.encrypt(String.valueOf(userId));
                postParam.put("userid", encrpRequest2);
                String encrpRequest3 = AesEncryptionUtil.encrypt(courseContent);
                postParam.put("data", encrpRequest3);
                return postParam;
            }
        };


        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(request);
    }


    /**
     * Tells the server, with module "putContentReport", which content item is being downloaded.
     * Unlike the comment calls, it sends no separate userid field; the user id travels only inside
     * the encrypted data array. The reply is decrypted and parsed, but neither success nor failure
     * changes anything on screen.
     */
    public static void syncContent_Report(final int userId, final String dmodeId, final String scheduleCourseId, final String courseId,
                                          final String sessionId, final String contentDmId,final String contentTitle, final String fileName){


        JSONArray course_content = new JSONArray();
        try {

            JSONObject obj = new JSONObject();
            obj.put("user_id", userId);
            obj.put("dmode_id", dmodeId);
            obj.put("schedule_course_id", scheduleCourseId);
            obj.put("course_id", courseId);
            obj.put("session_id", sessionId);
            obj.put("content_dm_id", contentDmId);
            obj.put("content_title", contentTitle);
            obj.put("fileName", fileName);


            course_content.put(obj);
            String courseProgress = "Pro::- DBHandler syncContent_Report inside add_sync_course_quiz_arr: " + course_content;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String courseContent = course_content.toString();

        String objFinish = "Pro::- Uploading syncevolution Json " + courseContent;
        StringRequest request = new StringRequest(Request.Method.POST, "https://courses.example/app/web/v2/webservice_app_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String decodeResponse = AesEncryptionUtil.decrypt(response);

                        try {
                            JSONObject object = new JSONObject(decodeResponse);
                            JSONObject message = object.getJSONObject("message");
                            String success = message.get("success").toString();

                            success.equals("true");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> postParam = new HashMap<String, String>();

                String encrpRequest = AesEncryptionUtil.encrypt("putContentReport");
                postParam.put("module", encrpRequest);
                String encrpRequest3 = AesEncryptionUtil.encrypt(courseContent);
                postParam.put("data", encrpRequest3);
                return postParam;
            }
        };


        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(request);
    }

    /**
     * Shows a non-cancelable spinner for delayMs (2000 ms), then cancels it and runs
     * showQuizDialog. It posts through the handler field created in onCreate.
     */
    private void sync_progressdialog() {

        final ProgressDialog progressDialog = new ProgressDialog(this,R.style.ProgressDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();

        handler.postDelayed(new Runnable() {
            public void run() {
                progressDialog.cancel();
                showQuizDialog();
            }

        }, delayMs);
    }

    /**
     * Sets the action bar title from the last id of the incoming chain: "1" shows the course
     * title, "4" the subject name, and "PRM" the pre-reading title. Any other id leaves the title
     * as it is.
     */
    @Override
    public void menu_title() {
        if (previousScreenId.equals("1")) {
            getSupportActionBar().setTitle(scheduleCourseTitle);
        } else if (previousScreenId.equals("3")) {
            getSupportActionBar().setTitle(sessionProName);
        } else if (previousScreenId.equals("4")) {
            getSupportActionBar().setTitle(subjectName);
        } else if (previousScreenId.equals("2")) {
            getSupportActionBar().setTitle(sessionName);
        }else if (previousScreenId.equals("6")) {
            getSupportActionBar().setTitle(participantName);
        }else if (previousScreenId.equals("PRM")) {
            getSupportActionBar().setTitle(preReadTitle);
        }
    }

    /**
     * Opens the course list screen for a code, passing the matching dmode as a string: "CRT" 2,
     * "VCRT" 8, "INGT" 5, "ADPL" 11, "OJT" 3. "AL" and "OC" only show a toast, "AE" opens the
     * expert screen with the user id as a string, and any other code does nothing. This activity
     * is not finished here.
     */
    public void nextActivity(String activity_name) {
        if ( activity_name.equals("CRT") ) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "2");
            startActivity(intent);
        } else if ( activity_name.equals("VCRT") ) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "8");
            startActivity(intent);
        } else if ( activity_name.equals("INGT") ) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "5");
            startActivity(intent);
        } else if ( activity_name.equals("ADPL") ) {
            {
                Intent intent = new Intent(this, ScheduledCoursesActivity.class);
                intent.putExtra("dmode", "11");
                startActivity(intent);
            }
        } else if ( activity_name.equals("OJT") ) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "3");
            startActivity(intent);
        } else if ( activity_name.equals("AL") ) {
            Toast.makeText(getApplicationContext(),"under construction",Toast.LENGTH_SHORT).show();
        } else if ( activity_name.equals("OC") ) {
            Toast.makeText(getApplicationContext(),"under construction",Toast.LENGTH_SHORT).show();
        } else if ( activity_name.equals("AE") ) {
            Intent intent = new Intent(this, Ask_expert_view.class);
            intent.putExtra("user_id", String.valueOf(userId));
            startActivity(intent);
        }
    }

    /**
     * Returns to the screen named by the last id of the incoming chain and passes the rest of the
     * chain as its current_screen_id. For example, an incoming chain "1,2,3,4" gives
     * previousScreenId "4" and previousScreenIds "1,2,3", so SessionSubjectsListActivity receives
     * "1,2,3". An id with no branch consumes the press and the screen stays, since
     * super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        String pro = " Pro::- ContentsListActivity onBackPressed previous_screen_id: " + previousScreenId;
        String user_details = "Pro::- ContentListActivity onBackPressed user_id: " + userId
                + ",dmode_id: " + dmodeId + ", schedule_course_id: " + scheduleCourseId
                + ", course_id: " + courseId + ", schedule_course_title: " + scheduleCourseTitle;        
        // For the course list, only the dmode is sent, and it is sent as a string.
        if (previousScreenId.equals("1")) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", String.valueOf(dmodeId));
            startActivity(intent);
            finish();
        } else if (previousScreenId.equals("2")) {
            Intent intent = new Intent(this, CourseSessionListActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("dmode", dmodeId);
            intent.putExtra("schedule_course_id", scheduleCourseId);
            intent.putExtra("schedule_course_title", scheduleCourseTitle);
            intent.putExtra("course_id", courseId);
            intent.putExtra("pre_reading", preReading);

            // The session list receives prevEnableNextScreenSequence under the key
            // enable_nextscreen_sequence. The branches below send both sequence values under their
            // own keys.
            intent.putExtra("enable_nextscreen_sequence", prevEnableNextScreenSequence);

            intent.putExtra("current_screen_id",previousScreenIds);
            startActivity(intent);
            finish();
        } else if (previousScreenId.equals("3")) {
            Intent intent = new Intent(this, CourseSessionPropertyListActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("dmode", dmodeId);
            intent.putExtra("schedule_course_id", scheduleCourseId);
            intent.putExtra("schedule_course_title", scheduleCourseTitle);
            intent.putExtra("session_name", sessionName);
            intent.putExtra("course_id", courseId);
            intent.putExtra("session_id", sessionId);
            intent.putExtra("pre_reading", preReading);
            intent.putExtra("current_screen_id",previousScreenIds);

            intent.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
            intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);

            startActivity(intent);
            finish();
        } else if (previousScreenId.equals("4")) {
            Intent intent = new Intent(this, SessionSubjectsListActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("dmode", dmodeId);
            intent.putExtra("schedule_course_id", scheduleCourseId);
            intent.putExtra("schedule_course_title", scheduleCourseTitle);
            intent.putExtra("session_id", sessionId);
            intent.putExtra("session_name", sessionName);
            intent.putExtra("session_pro_id", sessionProId);
            intent.putExtra("session_pro_name", sessionProName);
            intent.putExtra("course_id", courseId);
            intent.putExtra("pre_reading", preReading);
            intent.putExtra("current_screen_id",previousScreenIds);

            intent.putExtra("enable_nextscreen_sequence", enableNextScreenSequence);
            intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextScreenSequence);

            startActivity(intent);
            finish();
        }else if (previousScreenId.equals("6")) {
            Intent intent = new Intent(this, Participant.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("dmode", dmodeId);
            intent.putExtra("schedule_course_id", scheduleCourseId);
            intent.putExtra("schedule_course_title", scheduleCourseTitle);
            intent.putExtra("course_id", courseId);
            intent.putExtra("current_screen_id",previousScreenIds);
            startActivity(intent);
            finish();
        }else if (previousScreenId.equals("PRM")) {
            Intent intent = new Intent(this, PreReading.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("dmode",dmodeId);
            // The pre-reading screen receives the schedule course id under the key
            // "sechedule_course_id", and this spelling has to match the key that screen reads.
            intent.putExtra("sechedule_course_id", scheduleCourseId);
            intent.putExtra("course_id", courseId);
            intent.putExtra("schedule_course_title", scheduleCourseTitle);
            intent.putExtra("current_screen_id",previousScreenIds);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reads every id, name and quiz setting from the launching Intent, splits the screen chain,
     * and then calls init. getExtras must be non-null and current_screen_id must be present,
     * because both are used without checks. Missing int extras become 0 and missing strings become
     * null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_contents_list, contentFrame);

        drawerList.setItemChecked(position, true);
        sharedPreferences = getSharedPreferences("ROBI", MODE_PRIVATE);
        langCode = sharedPreferences.getString("lang_code", "bn");
        TextView topHeading = (TextView) findViewById(R.id.textView);
        Intent intent = getIntent();
        handler = new Handler();
        userId = intent.getExtras().getInt("user_id");
        // participant_id is 0 when the sender did not include it, which happens for launches that
        // only carry the course ids.
        participantId = intent.getExtras().getInt("participant_id");
        dmodeId = intent.getExtras().getInt("dmode");
        courseId = intent.getExtras().getInt("course_id");
        scheduleCourseId = intent.getExtras().getInt("schedule_course_id");

        scheduleCourseTitle = intent.getExtras().getString("schedule_course_title");

        sessionId = intent.getExtras().getInt("session_id");
        sessionName= intent.getExtras().getString("session_name");

        sessionProId = intent.getExtras().getInt("session_pro_id");
        sessionProName = intent.getExtras().getString("session_pro_name");

        subjectId = intent.getExtras().getInt("subject_id");
        String cc ="onCreate: Subject id is"+subjectId;

        subjectName = intent.getExtras().getString("subject_name");
        quizTime = intent.getExtras().getInt("quiz_time");
        String quiz = "quiztime " + quizTime;
        courseEndTime = intent.getExtras().getString("course_end_time");
        maxAttempt = intent.getExtras().getInt("max_attempt");
        String asd = "max_attempt " + maxAttempt;
        preReading = intent.getExtras().getInt("pre_reading");
        scoreEnable = intent.getExtras().getInt("score_enable");
        cutoffScoreCheck = intent.getExtras().getInt("cutoff_score_chk_ad");
        closeFlag = intent.getExtras().getInt("close_flag");

        preReadTitle = intent.getExtras().getString("pre_read_title");
        participantName = intent.getExtras().getString("participant_name");

        enableNextScreenSequence = intent.getExtras().getInt("enable_nextscreen_sequence");
        prevEnableNextScreenSequence = intent.getExtras().getInt("prev_enable_nextscreen_sequence");

        context = this;
        // Records "Content" as the current page name in shared preferences.
        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Content");
        notifySql3= new Notify_sql(context);
        quizSqlFile = new Quiz_Sqlfile(context);
        previousScreenId = intent.getExtras().getString("current_screen_id");

        // Coming from the course list, "1" becomes "1,5" by appending this screen's id. Any other
        // chain, such as "1,2", becomes this screen's current id unchanged.
        if (previousScreenId.equals("1")) {
            currentScreenId = previousScreenId + "," + currentScreenId;
        } else {
            currentScreenId = previousScreenId;
        }
        String pro = " Pro::- ContentsListActivity schedule_course_title: " + scheduleCourseTitle +
                ", session_name: " + sessionName +
                ", session_pro_name: " + sessionProName;
        String user_details = "Pro::- ContentListActivity previous_screen_id: ** " + previousScreenId + " and current_screen_id:" + currentScreenId;

        // split starts as a 100-slot array only so that the "1" case has a place for the id; in
        // every other case it is replaced by the split result. For "1", j is 0 and the loop below
        // does not run, leaving previousScreenId as "1" and previousScreenIds as "".
        String[] split = new String[100];
        int j=0;

        if (!previousScreenId.equals("1")) {
            split = previousScreenId.split(",");
            j = split.length;
        } else {
            split[0] = previousScreenId;
            j = 0;
        }

        previousScreenIds = "";

        // Tracing "1,2,4" (j=3): pass 0 makes previousScreenIds "1,". Pass 1 blanks
        // previousScreenId and makes the chain "1,2,". Pass 2 trims it to "1,2" and sets
        // previousScreenId to "4".
        for(int i=0; i<=j-1;i++) {
            // Every pass after the first blanks previousScreenId, so the only value it can end
            // with is the one set at the last index. With a single segment such as "3" (j=1), only
            // i=0 runs, so previousScreenIds stays "" and previousScreenId is "3".
            if(i!=0) previousScreenId="";
            if(i<j-1)
            {split[i]= split[i]+",";
                previousScreenIds += split[i];
            }else if(i==j-1){
                // This trims the trailing comma that the earlier passes left behind; a single
                // segment leaves the chain empty.
                previousScreenIds = j > 1 ? previousScreenIds.substring(0,previousScreenIds.length()-1) : "";

                previousScreenId=split[i];
            }

        }

        String user_detailsCurrent = "Pro::- ContentListActivity splitted previous_screen_id:" + previousScreenId +
                " and " + " pre_previous_screen_id:" + previousScreenIds +" and current_screen_id:" + currentScreenId;
        String sarko ="user_id:-"+userId + " , participant_id:-"+participantId+" , dmode_id :-"
                +dmodeId + " :- course_id :-" + courseId ;
        // Forces the participant screen for dmode 3. getSeeion in init overwrites nextScreenId
        // with each row's value, so this 6 survives only when the query returns no rows.
        if (dmodeId == 3) {
            nextScreenId = 6;
        }
        // init must follow the extras and quizSqlFile set above. The notification count is read
        // after it.
        init();
        notificationCount3=notifySql3.getCount();
        progressDialog = new ProgressDialog(context,R.style.ProgressDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
    }

    /**
     * Runs after onCreate and again on every return to this screen, so the quiz offer is checked
     * each time, for example after a content viewer closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showQuizDialog();
    }

    /**
     * Counts how many of the subject's content rows have a file under their plain file name in the
     * root directory from Utils.getRootDirPath, and sets adplCount to the number of rows. For
     * example, 3 rows with 2 files present returns 2 and sets adplCount to 3, so the dmode 11
     * check sees them as unequal. With no rows it returns 0 and adplCount keeps its old value.
     */
    public int totalFileCount(String dmode_id, String schedule_course_id,String course_id,String session_id, String subject_id) {

        List<CourseContnet> contents = getCourseContents_adpl(dmode_id, schedule_course_id, course_id, session_id, subject_id);
        int total = 0;
        if (contents.isEmpty() == false && contents.size() > 0) {

            List<CourseContnet> contents1 = getCourseContents_adpl(dmode_id, schedule_course_id, course_id, session_id, subject_id);


            adplCount = contents1.size();
            for (CourseContnet content : contents1) {

                try {
                    String imageUrl = "https://courses.example/app/web/" + content.getFile_path();
                    // A null file name throws here and is caught by the empty handler, so that row
                    // is simply not counted.
                    String fileName = content.getFile_name().trim();


                    File pathPrefix = null;
                    if (Build.VERSION.SDK_INT >= 24) {
                        pathPrefix = getExternalFilesDir(null);
                    } else {
                        pathPrefix = Environment.getExternalStorageDirectory();
                    }
                    String rootDir = Utils.getRootDirPath(this);

                    // This looks for the unencrypted file name in the root directory, not the
                    // encrypted ".rtf" copy that downloadContent checks.
                    File file = new File(rootDir + "/" + fileName);
                    if (file.exists() == true) {
                        total = total + 1;
                    }
                    String currentTotal = "totalCount " + total;


                }catch(Exception e){

                }
            }
        }
        return total;
    }

    /**
     * Returning false means a Handler using this callback falls back to its own handleMessage; no
     * message is handled here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}

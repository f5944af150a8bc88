/*
 * Downloads one course file with PRDownloader and drives a list row's progress bar, status text
 * and buttons from the download's callbacks. run() starts the download and then posts a message to
 * the handler. When the file completes, entries of certain content modes are reported to a web
 * service through a Volley POST, and the thumbnail and status text are wired to viewer(). viewer()
 * recounts the course's files on disk through the database, then opens the file with an intent
 * chosen by fileType. The contentList entry at position supplies the ids for both the report and
 * viewer().
 */
package com.rsa.digitalguru.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.rsa.digitalguru.PDFWebViewActivity;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.mediaPlayer.AudioPlayer;
import com.rsa.digitalguru.mediaPlayer.Videoplayer;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LongThread_prdown implements Runnable {
    final public static String TAG = "LongThread";
    /**
     * Starts as the id given by the caller. getImageAndSave replaces it with the download id
     * PRDownloader returns, so the message posted from run() carries that id.
     */
    int threadId;
    String fileUrl;
    String saveDir;
    String fileName;
    String fileType;
    ProgressBar progressBar;
    TextView statusText;
    Button actionButton;
    TextView progressText;
    ImageView thumbnail;
    /**
     * Receives the message posted by sendMessage, with threadId as its what field.
     */
    Handler handler;
    Context context;
    /**
     * Initial socket timeout for the content report request; Volley's default retry count and
     * backoff multiplier are applied on top of it.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5 * 1000; // 5 seconds

    /**
     * Number of content rows for the course. Each totalFileCount call that finds rows overwrites
     * it, and viewer() compares it with downloadedCount.
     */
    int contentCount = 0;
    /**
     * Given by the caller and checked only in viewer(), for mode 11 entries.
     */
    int quizFlag = 0;
    int downloadedCount = 0;
    Quiz_Sqlfile quizSql;
    DBHandler dbHandler;
    String contentName;
    Button viewButton;

    /**
     * Holds the rows from the most recent query made by getCourseContents_adpl.
     */
    ArrayList<CourseContnet> courseContents = null;
    CourseThumnailDisplay currentContent = new CourseThumnailDisplay();
    List<CourseThumnailDisplay> contentList = new ArrayList<CourseThumnailDisplay>();
    /**
     * The place of currentContent in contentList, the adapter's shared queue of downloads.
     */
    int position = 0;

    /**
     * Leaves the views, handler, context and database helpers null; only the full constructor
     * prepares an instance for run().
     */
    public LongThread_prdown() {
    }

    /**
     * Queries the content rows for the given ids, passing "0" for two fixed arguments of the
     * query. It keeps the result in courseContents and returns a new list holding the same items;
     * an empty result gives an empty list. Every call queries the database again.
     */
    private List<CourseContnet> getCourseContents_adpl(String dmode_id, String schedule_course_id, String courseid, String sessionid, String subjectId) {
        List<CourseContnet> contentDownloadList = new ArrayList<>();
        courseContents = dbHandler.getCourseContent(dmode_id, schedule_course_id, courseid, sessionid, "0", subjectId, "0");
        if (courseContents.size() > 0) {
            String ss = "" + courseContents.size();
            for (CourseContnet item : courseContents) {
                contentDownloadList.add(item);
            }

        }
        return contentDownloadList;
    }

    /**
     * Stores the row's views and download parameters and opens the quiz and course database
     * helpers on context.
     */
    public LongThread_prdown(CourseThumnailDisplay currentContent, int count, List<CourseThumnailDisplay> contentList, int threadId, String fileUrl, String saveDir, String fileName, String fileType, ProgressBar progressBar, TextView statusText, Button actionButton, TextView progressText, ImageView thumbnail, Handler handler, Context context, String contentName, Button viewButton, int contentCount, int quizFlag) {
        this.threadId = threadId;
        this.fileUrl = fileUrl;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.fileType = fileType;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.actionButton = actionButton;
        this.progressText = progressText;
        this.thumbnail = thumbnail;
        this.handler = handler;
        this.context = context;
        quizSql = new Quiz_Sqlfile(context);
        dbHandler = new DBHandler(context);
        this.contentName = contentName;
        this.viewButton = viewButton;
        this.contentCount = contentCount;
        this.quizFlag = quizFlag;

        this.currentContent = currentContent;
        // indexOf matches by equals and gives the first match, or -1 when currentContent is not in
        // the passed list. It is looked up in the parameter before the field is assigned.
        this.position = contentList.indexOf(currentContent);
        this.contentList = contentList;
    }


    /**
     * Builds and starts the PRDownloader request for fileUrl into saveDir/fileName and maps each
     * download event onto the row's views. start() returns as soon as the request is queued, and
     * the listeners update the views later. Most parameters shadow the fields of the same name.
     */
    private void getImageAndSave(int threadId, String fileUrl, String saveDir, String fileName, String fileType, ProgressBar progressBar, TextView statusText, Button actionButton, TextView progressText, ImageView thumbnail, String contentName, Button viewButton, int contentCount, int quizFlag) {

        this.threadId = PRDownloader.download(fileUrl, saveDir, fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        // Once the download starts or resumes, the status text is hidden, the
                        // progress bar is shown and the action button is enabled.
                        progressBar.setIndeterminate(false);
                        statusText.setEnabled(false);
                        statusText.setText("Pause");
                        statusText.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        actionButton.setEnabled(true);
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        statusText.setText("Resume");
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Returns the row to its not-started look: the label reads "Start", the
                        // bar is at zero and the button is disabled.
                        statusText.setText("Start");
                        actionButton.setEnabled(false);
                        progressBar.setProgress(0);
                        progressText.setText("");
                        progressBar.setIndeterminate(false);
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // The bytes are multiplied before dividing so integer division keeps the
                        // percent. For 5,242,880 of 10,485,760 bytes: 524,288,000 / 10,485,760 =
                        // 50, and the text reads "5.00Mb/10.00Mb".
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        progressBar.setProgress((int) progressPercent);
                        progressText.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                        progressBar.setIndeterminate(false);
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The report fields come from the list entry at position, not from
                        // currentContent, and no report is sent when the list is empty.
                        // Integer.parseInt throws NumberFormatException if the stored user id is
                        // not numeric.
                        if (contentList.size() > 0) {
                            int ddd = Integer.parseInt(contentList.get(position).getUser_id());
                            String dmodeid = String.valueOf(contentList.get(position).getDmode_id());
                            String scheduleid = String.valueOf(contentList.get(position).getSchedule_course_id());
                            String courseid = String.valueOf(contentList.get(position).getCourse_id());
                            String sessionid = String.valueOf(contentList.get(position).getSession_id());
                            String SessionProid = String.valueOf(contentList.get(position).getSession_pro_id());
                            String subjectid = String.valueOf(contentList.get(position).getSubject_id());
                            String contentid = String.valueOf(contentList.get(position).getContent_id());
                            String contentDmId = String.valueOf(contentList.get(position).getContent_status());
                            String conteneTitel = String.valueOf(contentList.get(position).getContent_name());
                            String fileName2 = String.valueOf(contentList.get(position).getFile_name());
                            String aDefault = contentList.get(position).getContent_name();
                            String TAG2 = "onDownloadComplete: content_name=" + aDefault + "content_id=" + contentList.get(position).getContent_id();
                            String TAG22 = "onDownloadComplete: userid, dmode_id, course_id" + ddd + dmodeid + scheduleid + courseid + sessionid + SessionProid;
                            // Only these content modes report the finished download to the server
                            if (dmodeid.equals("17") || dmodeid.equals("23") || dmodeid.equals("24") || dmodeid.equals("25")) {
                                String Report_msg = String.format("fileName :- %s\ndmode_id :- %s\nuser_id :- %s\nschedule_course_id :- %s\ncourse_id :- %s\nsession_id :- %s\nsession_pro_id :- %s\nsubject_id :- %s\ncontent_id :- %s\ncontent_dm_id :-%s\ncontent_title :-%s", fileName2, dmodeid, ddd, scheduleid, courseid, sessionid, SessionProid, subjectid, contentid, contentDmId, conteneTitel);
                                syncContent_Report(ddd, dmodeid, scheduleid, courseid, sessionid, contentDmId, conteneTitel, fileName2);
                            }
                        }

                        // Switches the row to its finished state. The progress views are hidden,
                        // and the status text reads "View". Both the status text and the now fully
                        // opaque thumbnail open the file through viewer() when tapped.
                        statusText.setEnabled(true);
                        actionButton.setEnabled(true);
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setText("View");
                        progressBar.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);
                        actionButton.setText("Play");
                        progressText.setText("");
                        Toast.makeText(context, contentName + " is Downloaded", Toast.LENGTH_SHORT).show();

                        statusText.setClickable(true);
                        thumbnail.setClickable(true);
                        thumbnail.setAlpha(1f);
                        thumbnail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                viewer();
                            }
                        });
                        statusText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                viewer();
                            }
                        });
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Resets the row so the download can be started again, shows a failure
                        // toast, and leaves the status text visible and enabled.
                        statusText.setText("Start");
                        Toast.makeText(context, contentName + " Downloading Failed.", Toast.LENGTH_SHORT).show();
                        progressText.setText("");
                        progressBar.setProgress(0);
                        actionButton.setEnabled(false);
                        progressBar.setIndeterminate(false);
                        progressBar.setVisibility(View.GONE);
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setEnabled(true);
                    }
                });
    }

    /**
     * Posts one download report to the sync web service. The eight fields go into a single JSON
     * object inside an array; if building it fails, the array stays empty and "[]" is still sent.
     * The module name and the JSON text are both passed through AesEncryptionUtil.encrypt as form
     * parameters.
     */
    private void syncContent_Report(final int user_id, final String dmode_id, final String schedule_course_id, final String course_id, final String session_id, final String content_dm_id, final String content_title, final String fileName) {
        JSONArray add_sync_course_quiz_arr = new JSONArray();
        try {
            JSONObject add_sync_course_quiz = new JSONObject();
            add_sync_course_quiz.put("user_id", user_id);
            add_sync_course_quiz.put("dmode_id", dmode_id);
            add_sync_course_quiz.put("schedule_course_id", schedule_course_id);
            add_sync_course_quiz.put("course_id", course_id);
            add_sync_course_quiz.put("session_id", session_id);
            add_sync_course_quiz.put("content_dm_id", content_dm_id);
            add_sync_course_quiz.put("content_title", content_title);
            add_sync_course_quiz.put("fileName", fileName);
            add_sync_course_quiz_arr.put(add_sync_course_quiz);
            String TAG3 = "Pro::- DBHandler syncContent_Report inside add_sync_course_quiz_arr: " + add_sync_course_quiz_arr;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json_syncevolution = add_sync_course_quiz_arr.toString();
        String TAG1 = "Pro::- Uploading syncevolution Json " + json_syncevolution;

        final String json_syncevolution_final = json_syncevolution;
        StringRequest movieReq = new StringRequest(Request.Method.POST, "https://learning.example/app/web/v2/webservice_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                // The reply is decrypted before parsing, and then the success flag is read from
                // its "message" object. A JSONException at this point is only printed.
                String r = AesEncryptionUtil.decrypt(response);
                try {
                    JSONObject obj = new JSONObject(r);
                    JSONObject jsonObject = obj.getJSONObject("message");
                    String status = jsonObject.get("success").toString();
                    status.equals("true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            // Network failures that remain after the retry policy are ignored, and the row stays
            // in its finished state.
            @Override
            public void onErrorResponse(VolleyError error) {

            }


        }) {
            // Volley calls this when building the POST body, so the encrypted values are
            // form-encoded at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("putContentReport"));
                params.put("data", AesEncryptionUtil.encrypt(json_syncevolution_final));
                return params;
            }
        };
        movieReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes onto the application's shared Volley queue and runs asynchronously, so
        // this method returns at once.
        TuneemApplication.getAppInstance().addToRequestQueue(movieReq);
    }




    /**
     * Only starts the download. The "Thread Completed" message is posted as soon as start()
     * returns, before the file has finished, and its what field is the download id.
     */
    @Override
    public void run() {
        getImageAndSave(threadId, fileUrl, saveDir, fileName, fileType, progressBar, statusText, actionButton, progressText, thumbnail, contentName, viewButton, contentCount, quizFlag);
        sendMessage(threadId, "Thread Completed");
        String TAG1 = "Thread Completed " + threadId;
    }

    /**
     * obtainMessage binds the message to handler, so sendToTarget delivers it on that handler's
     * thread.
     */
    public void sendMessage(int what, String str) {
        handler.obtainMessage(what, str).sendToTarget();
    }

    /**
     * Counts how many of the course's content files exist in Utils.getRootDirPath, matching on the
     * trimmed file name, and stores the row count in contentCount as a side effect. For 4 rows of
     * which 3 files exist, it returns 3 and sets contentCount to 4. A row whose lookup throws,
     * such as one with a null file name, is skipped. With no rows it returns 0 and leaves
     * contentCount unchanged.
     */
    public int totalFileCount(String dmode_id, String schedule_course_id, String courseId, String sessionId, String subjectId) {
        int count = 0;
        if (!getCourseContents_adpl(dmode_id, schedule_course_id, courseId, sessionId, subjectId).isEmpty()) {
            if (getCourseContents_adpl(dmode_id, schedule_course_id, courseId, sessionId, subjectId).size() > 0) {
                List<CourseContnet> totalFileCount = getCourseContents_adpl(dmode_id, schedule_course_id, courseId, sessionId, subjectId);
                contentCount = totalFileCount.size();
                for (CourseContnet item : totalFileCount) {
                    try {
                        String MAIN_URL = "https://learning.example/app/web/";
                        String imagePath = MAIN_URL + item.getFile_path();
                        String imageName = item.getFile_name().trim();
                        String root = Utils.getRootDirPath(context);


                        // The check looks in the root directory from Utils, not in saveDir.
                        File file = new File(root + "/" + imageName);
                        if (file.exists()) {
                            count++;
                        }
                    } catch (Exception e) {
                    }
                }
                String aDefault = "totalCount " + count;
            }
        }
        return count;
    }

    /**
     * Opens the downloaded file with a viewer chosen by fileType, after refreshing downloadedCount
     * and contentCount for the entry's course. The image, video, audio and PDF intents add no
     * FLAG_ACTIVITY_NEW_TASK, so context must be an Activity for those to start.
     */
    public void viewer() {
        File file = null;
        Uri uri = null;
        String where123 = "dmode_id=" + contentList.get(position).getDmode_id() + " and " + "schedule_course_id=" + contentList.get(position).getSchedule_course_id() + " and " + "course_id=" + contentList.get(position).getCourse_id();
        String TAG3 = "where123 " + where123;
        // totalFileCount runs before the comparison below because it also refreshes contentCount.
        downloadedCount = totalFileCount(String.valueOf(contentList.get(position).getDmode_id()), String.valueOf(contentList.get(position).getSchedule_course_id()), String.valueOf(contentList.get(position).getCourse_id()), String.valueOf(contentList.get(position).getSession_id()), String.valueOf(contentList.get(position).getSubject_id()));

        // For mode 11 entries every branch hides viewButton. When all files are present, the quiz
        // count query on the where clause still runs first.
        if (contentList.get(position).getDmode_id() == 11) {
            if (downloadedCount == contentCount) {
                if (quizSql.Quiz_Count(where123) == 0) {
                    viewButton.setVisibility(View.GONE);
                } else {
                    if (quizFlag != 1) {
                        viewButton.setVisibility(View.GONE);
                    } else {
                        viewButton.setVisibility(View.GONE);
                    }
                }
            } else {
                viewButton.setVisibility(View.GONE);

            }
        }

        String TAG2 = "In LongThread_prdown " + contentList.get(position).getDmode_id();
        // uri is built only if the file exists; otherwise null is passed as the data of the image
        // and office intents. The FileProvider authority is the package name plus ".provider",
        // which must match the provider declared in the manifest.
        file = new File(saveDir + "/" + fileName);
        if (file.exists()) {
            String TAG1 = "viewer: " + file.getAbsolutePath();
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            String TAG = "onClick: URI " + uri;
        }

        // Each extension is compared exactly and case-sensitively, and a type that matches none of
        // the branches opens nothing.
        if (fileType.equals("png")) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "image/png");
            context.startActivity(i);
        }
        if (fileType.equals("jpg")) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "image/*");
            context.startActivity(i);
        }
        if (fileType.equals("jpeg")) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "image/*");
            context.startActivity(i);
        }
        if (fileType.equals("image")) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "image/*");
            context.startActivity(i);
        }
        if (fileType.equals("mp4")) {
            // The video and audio players receive the plain file path, not the content URI.
            Intent in = new Intent(context, Videoplayer.class);
            in.putExtra("video_url", String.valueOf(file));
            String TAG = "viewer: " + currentContent.getContent_id() + ":" + currentContent.getContent_name();
            in.putExtra("course_content", currentContent);
            context.startActivity(in);

        }
        if (fileType.equals("mp3")) {
            Intent in = new Intent(context, AudioPlayer.class);
            in.putExtra("audio_url", String.valueOf(file));
            context.startActivity(in);
        }
        if (fileType.equals("pdf")) {
            // The PDF view is given the server path built from the entry's file_path, not the
            // downloaded file.
            Intent in = new Intent(context, PDFWebViewActivity.class);
            String MAIN_URL = "https://learning.example/app/web/";
            String final_url = MAIN_URL + contentList.get(position).getFile_path();
            in.putExtra("url", final_url);
            in.putExtra("course_content", currentContent);
            String TAG = "viewer: FileName" + currentContent.getFile_name();
            context.startActivity(in);
        }
        // xls and xlsx share the Excel MIME type, ppt and pptx share the PowerPoint one, and doc
        // and docx share the Word one. These office intents add FLAG_ACTIVITY_NEW_TASK along with
        // read permission for the FileProvider URI.
        if (fileType.equals("xls")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.ms-excel");
            context.startActivity(intent);
        }
        if (fileType.equals("xlsx")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.ms-excel");
            context.startActivity(intent);
        }
        if (fileType.equals("ppt")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            context.startActivity(intent);
        }
        if (fileType.equals("pptx")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            context.startActivity(intent);
        }
        if (fileType.equals("doc")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/msword");
            context.startActivity(intent);
        }

        if (fileType.equals("docx")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/msword");
            context.startActivity(intent);

        }

    }
}

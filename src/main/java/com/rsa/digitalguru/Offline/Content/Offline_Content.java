/*
 * Lists the downloaded content items of one scheduled course, session, property and subject from
 * the local database, and opens a tapped item in an installed app chosen by its file type, in the
 * Scorm_content screen, or as a link. onCreate reads the context ids from the launching Intent and
 * splits the comma-separated "current_screen_id" trail into the previous screen id and the trail
 * before it. It then runs init, which queries content, pre-reading and subject rows, labels and
 * wires the action button, and fills the list. The action button leads to Participant or Quiz,
 * depending on the next screen id of the content rows and on dmode. The title and the back press
 * both branch on the previous screen id, and back hands the shortened trail to the screen it opens
 * so that screen can unwind one more level.
 */
package com.rsa.digitalguru.Offline.Content;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Ask_expert.Ask_expert_view;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Offline.Course.Offline_Course;
import com.rsa.digitalguru.Offline.Participant.Offline_Participant;
import com.rsa.digitalguru.Offline.Session.Offline_Session;
import com.rsa.digitalguru.Offline.Survey.Offline_Survey;
import com.rsa.digitalguru.Participant.Participant;
import com.rsa.digitalguru.PreReading.PreReadModel;
import com.rsa.digitalguru.PreReading.PreReading;
import com.rsa.digitalguru.PreReading.PreReadingArraylist;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.ScheduledCoursesActivity;
import com.rsa.digitalguru.Scorm_content;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.crtStaticModel.SessionContent;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjects;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsModel;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjects_Sqlfile;
import com.rsa.digitalguru.utils.SharedPref;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Inherits from DrawerActivity, whose contentFrame and drawerList this screen fills, and overrides
 * its menu_title and getThreadPoolExecutor. It is registered as a Handler.Callback that handles no
 * messages.
 */
public class Offline_Content extends DrawerActivity implements Handler.Callback {

    /**
     * Course status string from the Intent. menu_title compares it with "UpComing" and
     * "InProcess", and it is forwarded unchanged to every screen this one opens.
     */
    private String status;
    private String number_of_session;
    private VideoView myVideoView;
    private MediaController mediaControls;
    /**
     * Set to this activity in init and handed to the list adapter as its context.
     */
    Context context8;
    Button actionButton;
    /**
     * Ids read as int extras in onCreate. A missing key reads as 0, and that 0 then flows into the
     * database queries and the forwarded Intents.
     */
    int user_id, dmode, course_id, schedule_course_id, session_id, subject_id, session_pro_id, participant_id;
    String schedule_course_title, session_name, subjectName, session_pro_name, pre_read_title, participant_name, course_end_time;

    /**
     * Quiz and sequencing settings taken from the Intent and passed on to Quiz, Scorm_content and
     * the back-navigation targets. This screen decides nothing with them itself.
     */
    int quiz_time, max_attempt, pre_reading, score_enable, enable_nextscreen_sequence, prev_enable_nextscreen_sequence;
    int dmodeId;
    /**
     * Lifetime of the sync spinner in milliseconds: 50 000 ms closes it after 50 seconds.
     */
    long syncTimeoutMillis = 50000L;
    /**
     * Raw rows from the latest getSeeion call, in the same order as data. The click handler and
     * chooseInstalledApp index this list with the adapter position, so the two lists must stay
     * parallel.
     */
    ArrayList<CourseContnet> course_contents = null;
    /**
     * After onCreate this holds only the last id of the incoming trail, e.g. "offline2" out of
     * "offline1,offline2". onBackPressed, menu_title and the button visibility all branch on it.
     */
    String previous_screen_id;
    /**
     * Starts as "5". onCreate turns it into "1,5" when the caller sent "1", and otherwise into the
     * caller's whole trail. It is forwarded as "current_screen_id" to Quiz and Scorm_content.
     */
    String current_screen_id = "5";
    /**
     * The incoming trail without its last id. onBackPressed sends it as "current_screen_id", so
     * the screen it reopens sees a trail one level shorter.
     */
    String pre_previous_screen_id = "";
    private List<CourseThumnailDisplay> data;
    private List<SessionSubjectsModel> data_sub;
    ArrayList<PreReadingArraylist> preReadingList;

    List<PreReadModel> preReadModels;
    ArrayList<SessionSubjects> sessionSubjects;

    /**
     * Holds 7 until getSeeion overwrites it with the next screen id of its last row. With no
     * content rows it stays 7, which gives the "Take Quiz" label and route.
     */
    int nextScreenId = 7;
    private String cname, course_description, author_name;

    DBHandler dbHandler9;
    RecyclerView recyclerView;
    Offline_Content_Adapter_New contentAdapter;
    /**
     * Index of the drawer entry that onCreate marks as checked.
     */
    private int position = 1;
    SessionSubjects_Sqlfile sessionSubjectsDb;

    /**
     * Opens one content item. Local files resolve to <app external files
     * dir>/.robiContent/<file_name> on API 24 and above, or to the shared external storage root
     * below that, and are exposed through the FileProvider authority "<package>.provider" with
     * read permission granted to the viewer. "zip" opens Scorm_content with a web address built
     * from the file path. "url" opens the file path itself. A type that matches no branch launches
     * nothing. startActivity throws ActivityNotFoundException when no installed app accepts the
     * type.
     */
    private void chooseInstalledApp(int i, CourseThumnailDisplay content) {
        File file = null;
        if (Build.VERSION.SDK_INT >= 24) {
            file = getExternalFilesDir(null);
        } else {
            file = Environment.getExternalStorageDirectory();
        }
        String message = " Pro::- ContentsListActivity chooseInstalledApp: *** " + course_contents.get(i).getFile_type();

        // The branches up to "url" test the type of the passed content, and the branches from
        // "xls" on test course_contents at index i. The two must describe the same row for an item
        // to open.
        if (content.getFile_type().equals("png")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "image/png");
            startActivity(intent);

        }
        if (content.getFile_type().equals("jpg")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "image/*");
            startActivity(intent);

        }
        if (content.getFile_type().equals("jpeg")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "image/*");
            startActivity(intent);

        }
        // A type of "image" is handed over with the wildcard image MIME type, so any image viewer
        // can take it.
        if (content.getFile_type().equals("image")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "image/*");
            startActivity(intent);
        }

        if (content.getFile_type().equals("mp4")) {
            Intent intent1 = new Intent();
            intent1.setAction(Intent.ACTION_VIEW);
            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent1.setDataAndType(uri, "video/*");
            startActivity(intent1);


        }
        if (content.getFile_type().equals("mp3")) {
            Intent intent1 = new Intent();
            intent1.setAction(Intent.ACTION_VIEW);
            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent1.setDataAndType(uri, "audio/mpeg");
            startActivity(intent1);

        }
        if (content.getFile_type().equals("file")) {
            Intent intent1 = new Intent();
            intent1.setAction(Intent.ACTION_VIEW);
            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent1.setDataAndType(uri, "*/*");
            startActivity(intent1);

        }
        // The extras mirror this screen's own context, so Scorm_content can carry the same course,
        // session and trail state forward.
        if (content.getFile_type().equals("zip")) {
            String url = "https://lms.example/content/web/" + content.getFile_path();
            Intent intent = new Intent(this, Scorm_content.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("webURL", url);
            intent.putExtra("file_name", content.getFile_name());
            intent.putExtra("schedule_course_id", schedule_course_id);
            intent.putExtra("schedule_course_title", schedule_course_title);
            intent.putExtra("dmode", dmode);
            intent.putExtra("user_id", user_id);
            intent.putExtra("course_id", course_id);
            intent.putExtra("current_screen_id", current_screen_id);
            intent.putExtra("subject_name", subjectName);
            intent.putExtra("session_name", session_name);
            intent.putExtra("session_pro_name", session_pro_name);
            intent.putExtra("participant_name", participant_name);
            intent.putExtra("pre_read_title", pre_read_title);
            intent.putExtra("quiz_time", quiz_time);
            intent.putExtra("course_end_time", course_end_time);
            intent.putExtra("max_attempt", max_attempt);
            intent.putExtra("pre_reading", pre_reading);
            intent.putExtra("cname", cname);
            intent.putExtra("course_description", course_description);
            intent.putExtra("author_name", author_name);
            intent.putExtra("status", status);

            startActivity(intent);
        }
        // The stored file path is used as a full URI here, not as a local file name, so the system
        // opens whichever app handles its scheme.
        if (content.getFile_type().equals("url")) {
            String url = content.getFile_path();
            Intent ulurItntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(ulurItntent);
        }


        // These document branches also add FLAG_ACTIVITY_NEW_TASK. Both "xls" and "xlsx" are sent
        // as "application/vnd.ms-excel", and the PowerPoint and Word pairs likewise share one MIME
        // type each.
        if (course_contents.get(i).getFile_type().equals("xls")) {
            String fileMessage = " content file name: " + content.getFile_name();
            Toast.makeText(getApplicationContext(), " content file name: " + content.getFile_name(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.ms-excel");
            startActivity(intent);
        }
        if (course_contents.get(i).getFile_type().equals("xlsx")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.ms-excel");
            startActivity(intent);
        }
        if (course_contents.get(i).getFile_type().equals("ppt")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            startActivity(intent);
        }
        if (course_contents.get(i).getFile_type().equals("pptx")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            startActivity(intent);
        }
        if (course_contents.get(i).getFile_type().equals("pdf")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/pdf");
            startActivity(intent);
        }
        if (course_contents.get(i).getFile_type().equals("doc")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/msword");
            startActivity(intent);
        }
        if (course_contents.get(i).getFile_type().equals("docx")) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            File file1 = new File(file.getAbsolutePath() + "/" + ".robiContent" + "/" + content.getFile_name());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/msword");
            startActivity(intent);
        }
    }

    /**
     * Rebuilds preReadModels from the pre-reading rows for this user, mode, schedule and course,
     * with the ids passed as strings, and gives each row the manual icon and its title. With no
     * rows the result is an empty list and the list view's visibility is left alone.
     */
    private List<PreReadModel> getPreReaddata() {
        preReadModels = new ArrayList<>();

        preReadingList = dbHandler9
                .getPreReadingdata(String.valueOf(user_id), String.valueOf(dmode), String.valueOf(schedule_course_id), String.valueOf(course_id));
        if (preReadingList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);

            String count = "" + preReadingList.size();
            for (PreReadingArraylist model : preReadingList) {
                preReadModels.add(new PreReadModel(R.drawable.manual, model.getPre_read_title()));

            }

        }


        return preReadModels;
    }

    /**
     * Maps each session subject row for the current ids and participant to a SessionSubjectsModel
     * with the subject icon, copying the lock, order, cutoff and status fields. sessionSubjectsDb
     * must already exist, which init ensures by creating it just before the first call.
     */
    private List<SessionSubjectsModel> getSSdata() {
        List<SessionSubjectsModel> data2 = new ArrayList<>();
        String query = " Pro::- SessionSubjectsListActivity  user_id: " + user_id + " ,dmode:" + dmodeId + " , schedule_course_id:" + schedule_course_id + " ,course_id: " + course_id;
        sessionSubjects = sessionSubjectsDb.getSessionSubjectsList_offline(user_id, dmode, schedule_course_id, course_id, session_id, participant_id);

        String countMessage = " Pro::- getSSdata: " + sessionSubjects.size();
        String count = "" + sessionSubjects.size();
        for (SessionSubjects model : sessionSubjects) {
            data2.add(new SessionSubjectsModel(R.drawable.subject, model.getUser_id(),
                    model.getDmode_id(), model.getSchedule_course_id(),
                    model.getCourse_id(), model.getSession_id(),
                    model.getProperty_id(), model.getSubject_id(), model.getSubject_name(),
                    model.getSubject_lock_enable(),
                    model.getSubject_seq_order(),
                    model.getSub_cutoff_score(), model.getStatus()));

        }

        return data2;
    }


    /**
     * Each call queries the content rows again and replaces course_contents. It returns one
     * CourseThumnailDisplay per row in query order, so data and course_contents line up by index.
     * With no rows it shows a toast and returns an empty list.
     */
    private List<CourseThumnailDisplay> getSeeion() {
        List<CourseThumnailDisplay> data = new ArrayList<>();

        course_contents = dbHandler9.getThumbnaiImageName_coursera(dmode, user_id, schedule_course_id, course_id, session_id, session_pro_id, subject_id);
        if (course_contents.size() > 0) {

            String count = "" + course_contents.size();
            for (CourseContnet model : course_contents) {
                String thumbnail = "" + model.getThumbnail_image();
                String details = "Pro::- Offline_Content getSeeion \n" +
                        "content name:" + model.getContent_name() + "\n" +
                        "subject name:" + model.getSubject_name() + "\n" +
                        "thumbnail name:" + model.getThumbnail_image() + "\n" +
                        "file name:" + model.getFile_name() + "\n" +
                        "file type:" + model.getFile_type() + "\n" +
                        "file path:" + model.getFile_path();
                // Overwritten on every row, so the last row wins: next screen ids 6, 6, 7 give 7.
                nextScreenId = model.getNext_screen_id();
                data.add
                        (new CourseThumnailDisplay

                                (
                                        model.getContent_status(),
                                        model.getUser_id(),
                                        model.getDmode_id(),
                                        model.getSchedule_course_id(),
                                        model.getCourse_id(),
                                        model.getSession_id(),
                                        model.getSession_pro_id(),
                                        model.getSubject_id(),
                                        model.getSubject_name(),
                                        model.getContent_id(),
                                        model.getContent_name(),
                                        model.getThumbnail_image(),
                                        model.getFile_name(),
                                        model.getFile_type(),
                                        model.getFile_path()
                                ));

            }
        } else {
            Toast.makeText(getApplicationContext(), "No content data Available", Toast.LENGTH_SHORT).show();
        }


        return data;
    }


    /**
     * Builds seven SessionContent entries that all carry the same video drawable.
     */
    private List<SessionContent> getSeeions() {
        List<SessionContent> data = new ArrayList<>();

        data.add(new SessionContent(R.drawable.vidio));
        data.add(new SessionContent(R.drawable.vidio));
        data.add(new SessionContent(R.drawable.vidio));
        data.add(new SessionContent(R.drawable.vidio));
        data.add(new SessionContent(R.drawable.vidio));
        data.add(new SessionContent(R.drawable.vidio));
        data.add(new SessionContent(R.drawable.vidio));


        return data;
    }

    /**
     * Needs the extras and the reduced previous_screen_id that onCreate sets first, because the
     * queries use the ids and the button visibility uses the previous screen id.
     */
    private void init() {

        dbHandler9 = new DBHandler(getApplicationContext());

        actionButton = (Button) findViewById(R.id.button);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        final Context context = this;
        context8 = context;
        recyclerView.setHasFixedSize(true);
        // Each getSeeion call re-runs the query, so a non-empty result means three queries. With
        // no rows only one runs, one toast appears and data keeps its earlier value.
        if (getSeeion() != null && getSeeion().size() > 0) {
            data = getSeeion();
        }
        if (getPreReaddata() != null && getPreReaddata().size() > 0) {
            preReadModels = getPreReaddata();

        }
        // Must be created before the getSSdata calls below, because getSSdata reads
        // sessionSubjectsDb.
        sessionSubjectsDb = new SessionSubjects_Sqlfile(getApplicationContext());
        if (getSSdata() != null && getSSdata().size() > 0) {
            data_sub = getSSdata();
        }

        status.equals("UpComing");

        recyclerView.setHasFixedSize(true);

        // Example: nextScreenId 6 and dmode 3 give "Take OJT", 6 with any other dmode gives "Take
        // Assessment", and any other next id such as 7 gives "Take Quiz".
        if (nextScreenId == 6) {
            if (dmode == 3) {
                actionButton.setText("Take OJT");
            } else {
                actionButton.setText("Take Assessment");
            }
        } else {
            actionButton.setText("Take Quiz");
        }

        // The button stays in the layout but cannot be seen or tapped when the trail ended at
        // "offline6".
        if (previous_screen_id.equals("offline6")) {
            actionButton.setVisibility(View.INVISIBLE);
        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click routing matches the label logic. When nextScreenId is 6 and dmode is
                // not 3, the click opens Participant. Every other case opens Quiz with the full
                // context. Quiz reads dmode under the key "dmode_id", not "dmode". Participant
                // replaces this screen (finish()); the quiz stays above it, so its back returns here.
                if (nextScreenId == 6) {
                    if (dmode != 3) {
                        Intent intent = new Intent(Offline_Content.this, Participant.class);
                        intent.putExtra("schedule_course_id", schedule_course_id);
                        intent.putExtra("schedule_course_title", schedule_course_title);
                        intent.putExtra("dmode", dmode);
                        intent.putExtra("user_id", user_id);
                        intent.putExtra("course_id", course_id);
                        intent.putExtra("current_screen_id", current_screen_id);
                        startActivity(intent);
                        finish();
                    } else {
                        // The OJT case sends exactly the same extras as the outer Quiz route. Only
                        // the Participant route above sends the smaller set of six.
                        Intent intent = new Intent(Offline_Content.this, Quiz.class);
                        String message = " ******* current_screen_id:-" + current_screen_id;
                        intent.putExtra("user_id", user_id);
                        intent.putExtra("participant_id", participant_id);
                        intent.putExtra("dmode_id", dmode);
                        intent.putExtra("schedule_course_id", schedule_course_id);
                        intent.putExtra("schedule_course_title", schedule_course_title);
                        intent.putExtra("course_id", course_id);
                        intent.putExtra("session_id", session_id);
                        intent.putExtra("session_name", session_name);
                        intent.putExtra("session_pro_id", session_pro_id);
                        intent.putExtra("session_pro_name", session_pro_name);
                        intent.putExtra("subject_id", subject_id);
                        intent.putExtra("subject_name", subjectName);
                        intent.putExtra("pre_read_title", pre_read_title);
                        intent.putExtra("participant_name", participant_name);
                        intent.putExtra("quiz_time", quiz_time);
                        intent.putExtra("course_end_time", course_end_time);
                        intent.putExtra("max_attempt", max_attempt);
                        intent.putExtra("pre_reading", pre_reading);
                        intent.putExtra("score_enable", score_enable);
                        intent.putExtra("current_screen_id", current_screen_id);
                        intent.putExtra("enable_nextscreen_sequence", enable_nextscreen_sequence);
                        intent.putExtra("prev_enable_nextscreen_sequence", prev_enable_nextscreen_sequence);
                        intent.putExtra("cname", cname);
                        intent.putExtra("course_description", course_description);
                        intent.putExtra("author_name", author_name);
                        intent.putExtra("number_of_session", number_of_session);
                        intent.putExtra("status", status);

                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Offline_Content.this, Quiz.class);
                    String message = " ******* current_screen_id:-" + current_screen_id;
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("participant_id", participant_id);
                    intent.putExtra("dmode_id", dmode);
                    intent.putExtra("schedule_course_id", schedule_course_id);
                    intent.putExtra("schedule_course_title", schedule_course_title);
                    intent.putExtra("course_id", course_id);
                    intent.putExtra("session_id", session_id);
                    intent.putExtra("session_name", session_name);
                    intent.putExtra("session_pro_id", session_pro_id);
                    intent.putExtra("session_pro_name", session_pro_name);
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("subject_name", subjectName);
                    intent.putExtra("pre_read_title", pre_read_title);
                    intent.putExtra("participant_name", participant_name);
                    intent.putExtra("quiz_time", quiz_time);
                    intent.putExtra("course_end_time", course_end_time);
                    intent.putExtra("max_attempt", max_attempt);
                    intent.putExtra("pre_reading", pre_reading);
                    intent.putExtra("score_enable", score_enable);
                    intent.putExtra("current_screen_id", current_screen_id);
                    intent.putExtra("enable_nextscreen_sequence", enable_nextscreen_sequence);
                    intent.putExtra("prev_enable_nextscreen_sequence", prev_enable_nextscreen_sequence);

                    intent.putExtra("cname", cname);
                    intent.putExtra("course_description", course_description);
                    intent.putExtra("author_name", author_name);
                    intent.putExtra("number_of_session", number_of_session);
                    intent.putExtra("status", status);

                    startActivity(intent);
                }

            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

        // The adapter gets the data list built by getSeeion, and the listener's position indexes
        // both data and course_contents.
        contentAdapter = new Offline_Content_Adapter_New(context8,
                data, new RecyclerViewClickListener() {


            @Override
            public void onRecycleViewClick(View v, int position) {
                String abc = "Session" + position;
                CourseThumnailDisplay model = data.get(position);
                String message = " Pro::- ContentsListActivity chooseInstalledApp: ** " + course_contents.get(position).getFile_type();

                // Shows the thumbnail path only when it is non-empty. The file itself is opened in
                // the steps below.
                if (!model.getThumbnail_image_path().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Thumail name:  " + model.getThumbnail_image_path(), Toast.LENGTH_SHORT).show();
                }

                // A non-empty file type opens the item directly. With an empty type, a non-empty
                // file name still calls chooseInstalledApp, but no branch there matches "", so
                // only the toast appears.
                if (!course_contents.get(position).getFile_type().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "File_type:  " + course_contents.get(position).getFile_type(), Toast.LENGTH_SHORT).show();
                    chooseInstalledApp(position, model);

                } else {
                    if (!course_contents.get(position).getFile_name().isEmpty()) {
                        Toast.makeText(getApplicationContext(), "File name:  " + course_contents.get(position).getFile_name(), Toast.LENGTH_SHORT).show();
                        chooseInstalledApp(position, model);
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new

                LinearLayoutManager(this,

                LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(contentAdapter);

    }


    /**
     * Wires the bottom toolbar menu. Save and news only show toasts, and back starts MainActivity
     * on top of this screen without finishing it. Returning true marks every item click as
     * handled.
     */
    private void initToolbars() {

        Toolbar bottomToolbar = findViewById(R.id.toolbar_bottom);
        bottomToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        break;
                    case R.id.action_news:
                        Toast.makeText(getApplicationContext(), "under construction ", Toast.LENGTH_LONG).show();
                        break;
                    case R.id.action_back:
                        startActivity(new Intent(Offline_Content.this, MainActivity.class));
                        Toast.makeText(getApplicationContext(), "home icon is enable", Toast.LENGTH_LONG).show();
                        break;

                }
                return true;
            }
        });

        bottomToolbar.inflateMenu(R.menu.main);

    }


    /**
     * Shows a cancelable spinner and schedules a one-shot Timer that cancels both itself and the
     * dialog after syncTimeoutMillis. If the user dismisses the dialog earlier, the timer still
     * fires and cancels the dialog again.
     */
    private void sync_progressdialog() {

        final ProgressDialog dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Sync in progress...");
        dialog.setCancelable(true);
        dialog.show();

        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                // Cancelling the Timer inside its own task lets its background thread end once
                // this run returns.
                t.cancel();
                dialog.cancel();
            }
        }, syncTimeoutMillis);

    }

    @NonNull
    @Override
    public ThreadPoolExecutor getThreadPoolExecutor() {

        // Core and maximum sizes are equal, so the pool holds a fixed 2 × cores threads, e.g. 8 on
        // a 4-core device. Tasks beyond that wait in the unbounded LinkedBlockingQueue, and the
        // 60-second keep-alive has no threads above the core to remove. Each call builds a new
        // executor.
        final int CORES = Runtime.getRuntime().availableProcessors();

        final int MAX_POOL_SIZE = CORES * 2;
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(MAX_POOL_SIZE,
                MAX_POOL_SIZE,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        return executor;

    }


    /**
     * Returning false tells the Handler that this callback did not consume the message, so the
     * Handler's own handleMessage runs.
     */
    @Override
    public boolean handleMessage(final Message message) {
        return false;
    }

    /**
     * Sets the action bar title from the reduced previous screen id: course title for "1" and
     * "offline1/6/7", property name for "3", subject for "4", session for "2", participant for
     * "6", pre-reading title for "PRM". Any other id leaves the title unchanged.
     */
    @Override
    public void menu_title() {
        if (previous_screen_id.equals("1") || previous_screen_id.equals("offline1") || previous_screen_id.equals("offline6") || previous_screen_id.equals("offline7")) {


            String title = schedule_course_title;
            getSupportActionBar().setTitle(title);

        } else if (previous_screen_id.equals("3")) {
            String title = session_pro_name;
            getSupportActionBar().setTitle(title);

        } else if (previous_screen_id.equals("4")) {
            String title = subjectName;
            getSupportActionBar().setTitle(title);

        } else if (previous_screen_id.equals("2")) {
            String title = session_name;
            getSupportActionBar().setTitle(title);
        } else if (previous_screen_id.equals("6")) {
            String title = participant_name;
            getSupportActionBar().setTitle(title);
        } else if (previous_screen_id.equals("PRM")) {
            String title = pre_read_title;
            getSupportActionBar().setTitle(title);
        } else if (previous_screen_id.equals("offline2")) {
            String title = session_name;
            String title1 = schedule_course_title;
            if (status.equals("UpComing")) {
                getSupportActionBar().setTitle(title1);
            }
            if (status.equals("InProcess")) {
                getSupportActionBar().setTitle(title);
            }

        }

    }


    /**
     * Maps a menu code to a screen. Five codes open ScheduledCoursesActivity with "dmode" sent as
     * a String, unlike the int dmode this screen reads. "AL" and "OC" only show a toast, "AE"
     * opens Ask_expert_view with a String user_id, and unknown codes do nothing.
     */
    public void nextActivity(String name) {
        if (name.equals("CRT")) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "2");
            startActivity(intent);

        }
        else if (name.equals("VCRT")) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "8");
            startActivity(intent);

        }
        else if (name.equals("INGT")) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "5");
            startActivity(intent);

        }
        else if (name.equals("ADPL")) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "11");
            startActivity(intent);

        }
        else if (name.equals("OJT")) {
            Intent intent = new Intent(this, ScheduledCoursesActivity.class);
            intent.putExtra("dmode", "3");
            startActivity(intent);


        }
        else if (name.equals("AL")) {

            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();

        }
        else if (name.equals("OC")) {

            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();

        } else if (name.equals("AE")) {

            Intent intent = new Intent(this, Ask_expert_view.class);
            intent.putExtra("user_id", "2");
            startActivity(intent);
        }
    }


    /**
     * Reopens the screen named by previous_screen_id and finishes this one, passing
     * pre_previous_screen_id as that screen's "current_screen_id" so the trail shrinks by one
     * level per back press. No branch calls super.onBackPressed, so for an id with no branch, such
     * as "1" or "2", pressing back leaves this screen open.
     */
    @Override
    public void onBackPressed() {
        String previ = " Pro::- ContentsListActivity onBackPressed previous_screen_id: " + previous_screen_id;
        String userinfor = "Pro::- ContentListActivity onBackPressed user_id: " + user_id + ",dmode_id: " +
                dmode + ", schedule_course_id: " + schedule_course_id + ", course_id: " + course_id +
                ", schedule_course_title: " + schedule_course_title;
        // Offline_Course gets only dmode, sent as a String.
        if (previous_screen_id.equals("offline1")) {
            Intent intent = new Intent(this, Offline_Course.class);
            intent.putExtra("dmode", String.valueOf(dmode));
            startActivity(intent);
            finish();
        } else if (previous_screen_id.equals("offline2")) {

            // The previous sequence flag goes out under the plain "enable_nextscreen_sequence"
            // key, and the course name under "course_name", the key onCreate here reads it from.
            Intent intent = new Intent(this, Offline_Session.class);

            intent.putExtra("user_id", user_id);
            intent.putExtra("dmode", dmode);
            intent.putExtra("schedule_course_id", schedule_course_id);
            intent.putExtra("schedule_course_title", schedule_course_title);

            intent.putExtra("course_id", course_id);

            intent.putExtra("pre_reading", pre_reading);
            intent.putExtra("enable_nextscreen_sequence", prev_enable_nextscreen_sequence);


            intent.putExtra("current_screen_id", pre_previous_screen_id);
            intent.putExtra("course_name", cname);
            intent.putExtra("course_description", course_description);
            intent.putExtra("author_name", author_name);
            intent.putExtra("number_of_session", number_of_session);
            intent.putExtra("status", status);

            startActivity(intent);
            finish();

        } else if (previous_screen_id.equals("offline6")) {

            // Offline_Participant also gets the quiz settings so it can start the same flow again.
            // pre_reading is put twice with the same value, and the later put replaces the earlier
            // one.
            Intent intent = new Intent(this, Offline_Participant.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("dmode", dmode);
            intent.putExtra("schedule_course_id", schedule_course_id);
            intent.putExtra("schedule_course_title", schedule_course_title);

            intent.putExtra("course_id", course_id);

            intent.putExtra("pre_reading", pre_reading);
            intent.putExtra("enable_nextscreen_sequence", prev_enable_nextscreen_sequence);


            intent.putExtra("current_screen_id", pre_previous_screen_id);

            intent.putExtra("quiz_time", quiz_time);
            intent.putExtra("course_end_time", course_end_time);
            intent.putExtra("max_attempt", max_attempt);
            intent.putExtra("pre_reading", pre_reading);


            intent.putExtra("course_name", cname);
            intent.putExtra("course_description", course_description);
            intent.putExtra("author_name", author_name);
            intent.putExtra("number_of_session", number_of_session);
            intent.putExtra("status", status);


            startActivity(intent);
            finish();

        } else if (previous_screen_id.equals("offline7")) {

            Intent intent = new Intent(this, Offline_Survey.class);

            intent.putExtra("user_id", user_id);
            intent.putExtra("dmode", dmode);
            intent.putExtra("schedule_course_id", schedule_course_id);
            intent.putExtra("schedule_course_title", schedule_course_title);

            intent.putExtra("course_id", course_id);

            intent.putExtra("pre_reading", pre_reading);
            intent.putExtra("enable_nextscreen_sequence", prev_enable_nextscreen_sequence);


            intent.putExtra("current_screen_id", pre_previous_screen_id);

            intent.putExtra("quiz_time", quiz_time);
            intent.putExtra("course_end_time", course_end_time);
            intent.putExtra("max_attempt", max_attempt);
            intent.putExtra("pre_reading", pre_reading);


            intent.putExtra("course_name", cname);
            intent.putExtra("course_description", course_description);
            intent.putExtra("author_name", author_name);
            intent.putExtra("number_of_session", number_of_session);
            intent.putExtra("status", status);


            startActivity(intent);
            finish();

        } else if (previous_screen_id.equals("3")) {

            // This branch sends both sequence flags under their own keys, and the session id and
            // name, so the property list can rebuild its session context.
            Intent intent = new Intent(this, CourseSessionPropertyListActivity.class);

            intent.putExtra("user_id", user_id);
            intent.putExtra("dmode", dmode);
            intent.putExtra("schedule_course_id", schedule_course_id);

            intent.putExtra("schedule_course_title", schedule_course_title);
            intent.putExtra("session_name", session_name);
            intent.putExtra("course_id", course_id);
            intent.putExtra("session_id", session_id);

            intent.putExtra("pre_reading", pre_reading);
            intent.putExtra("current_screen_id", pre_previous_screen_id);
            intent.putExtra("enable_nextscreen_sequence", enable_nextscreen_sequence);
            intent.putExtra("prev_enable_nextscreen_sequence", prev_enable_nextscreen_sequence);
            intent.putExtra("course_name", cname);
            intent.putExtra("course_description", course_description);
            intent.putExtra("author_name", author_name);
            intent.putExtra("number_of_session", number_of_session);
            intent.putExtra("status", status);

            startActivity(intent);
            finish();


        } else if (previous_screen_id.equals("4")) {

            // SessionSubjectsListActivity gets the participant fields as well, so its subject
            // query can filter by participant.
            Intent intent = new Intent(this, SessionSubjectsListActivity.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("participant_id", participant_id);
            intent.putExtra("participant_name", participant_name);
            intent.putExtra("dmode", dmode);
            intent.putExtra("schedule_course_id", schedule_course_id);
            intent.putExtra("schedule_course_title", schedule_course_title);
            intent.putExtra("course_id", course_id);

            intent.putExtra("pre_reading", pre_reading);
            intent.putExtra("current_screen_id", pre_previous_screen_id);
            intent.putExtra("enable_nextscreen_sequence", enable_nextscreen_sequence);

            intent.putExtra("course_name", cname);
            intent.putExtra("course_description", course_description);
            intent.putExtra("author_name", author_name);
            intent.putExtra("number_of_session", number_of_session);
            intent.putExtra("status", status);

            startActivity(intent);
            finish();


        } else if (previous_screen_id.equals("6")) {

            Intent intent = new Intent(this, Participant.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("dmode", dmode);
            intent.putExtra("schedule_course_id", schedule_course_id);
            intent.putExtra("schedule_course_title", schedule_course_title);

            intent.putExtra("course_id", course_id);
            intent.putExtra("current_screen_id", pre_previous_screen_id);

            startActivity(intent);
            finish();
        } else if (previous_screen_id.equals("PRM")) {
            // The schedule id goes out under the key "sechedule_course_id", so PreReading must
            // read that exact key.
            Intent intent = new Intent(this, PreReading.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("dmode", dmode);
            intent.putExtra("sechedule_course_id", schedule_course_id);

            intent.putExtra("course_id", course_id);
            intent.putExtra("schedule_course_title", schedule_course_title);
            intent.putExtra("current_screen_id", pre_previous_screen_id);


            startActivity(intent);


            finish();


        }

    }


    /**
     * Extras are read before init and initToolbars run, because both use the ids, the titles and
     * the reduced previous screen id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen layout is inflated into the drawer's contentFrame and not set with
        // setContentView, so the drawer frame from the parent class stays around it.
        getLayoutInflater().inflate(R.layout.offline_sub_new, contentFrame);

        drawerList.setItemChecked(position, true);


        Intent intent = getIntent();

        // getExtras is read once per key. A missing int reads as 0 and a missing String as null.
        user_id = intent.getExtras().getInt("user_id");
        participant_id = intent.getExtras().getInt("participant_id");

        dmode = intent.getExtras().getInt("dmode");
        course_id = intent.getExtras().getInt("course_id");
        schedule_course_id = intent.getExtras().getInt("schedule_course_id");
        schedule_course_title = intent.getExtras().getString("schedule_course_title");
        session_id = intent.getExtras().getInt("session_id");
        session_name = intent.getExtras().getString("session_name");
        session_pro_id = intent.getExtras().getInt("session_pro_id");
        session_pro_name = intent.getExtras().getString("session_pro_name");
        subject_id = intent.getExtras().getInt("subject_id");
        subjectName = intent.getExtras().getString("subject_name");

        quiz_time = intent.getExtras().getInt("quiz_time");
        course_end_time = intent.getExtras().getString("course_end_time");
        max_attempt = intent.getExtras().getInt("max_attempt");
        pre_reading = intent.getExtras().getInt("pre_reading");
        score_enable = intent.getExtras().getInt("score_enable");
        // participant_id and participant_name are read again with the same keys, which gives the
        // same values as the earlier reads.
        participant_id = intent.getExtras().getInt("participant_id");
        participant_name = intent.getExtras().getString("participant_name");

        pre_read_title = intent.getExtras().getString("pre_read_title");

        participant_name = intent.getExtras().getString("participant_name");

        enable_nextscreen_sequence = intent.getExtras().getInt("enable_nextscreen_sequence");


        prev_enable_nextscreen_sequence = intent.getExtras().getInt("prev_enable_nextscreen_sequence");

        cname = intent.getExtras().getString("course_name");
        course_description = intent.getExtras().getString("course_description");
        author_name = intent.getExtras().getString("author_name");
        number_of_session = intent.getExtras().getString("number_of_session");
        status = intent.getExtras().getString("status");

        // Records this screen's page name in shared preferences under "page_name".
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Offline Content");


        previous_screen_id = intent.getExtras().getString("current_screen_id");
        // Example: an incoming "1" makes current_screen_id "1,5". An incoming "offline1,offline2"
        // is kept as the whole trail without "5".
        if (previous_screen_id.equals("1") == true) {
            current_screen_id = previous_screen_id + "," + current_screen_id;
        } else {
            current_screen_id = previous_screen_id;
        }


        String infor = "Pro::- ContentsListActivity schedule_course_title: " + schedule_course_title + ", session_name: " + session_name + ", session_pro_name: " + session_pro_name;
        String previ = "Pro::- ContentListActivity previous_screen_id: ** " + previous_screen_id + " and current_screen_id:" + current_screen_id;


        int length = 0;
        String getPVid = previous_screen_id;
        String[] getPVID = new String[100];


        // For "1" the length stays 0, so the loop below is skipped: previous_screen_id stays "1"
        // and the trail stays empty.
        if (previous_screen_id.equals("1") != true) {
            getPVID = getPVid.split(",");
            length = getPVID.length;
        } else {
            getPVID[0] = previous_screen_id;
        }

        // The last id of the trail becomes the previous screen, the ids before it the trail to pass back.
        pre_previous_screen_id = "";
        // Trace for "offline1,offline2": i=0 appends "offline1," to the trail. i=1 trims it to
        // "offline1" and sets previous_screen_id to "offline2", so back opens Offline_Session with
        // "offline1".
        for (int i = 0; i <= length - 1; i++) {

            // Blanks previous_screen_id from the second id on. The last iteration then sets it to
            // the final id.
            if (i != 0) {
                previous_screen_id = "";
            }

            if (i < length - 1) {

                getPVID[i] = getPVID[i] + ",";
                pre_previous_screen_id = pre_previous_screen_id + getPVID[i];

            } else if (i == length - 1) {
                // Drops the separator added after the second-to-last id. A single id leaves the
                // trail empty.
                pre_previous_screen_id = length > 1 ? pre_previous_screen_id.substring(0, pre_previous_screen_id.length() - 1) : "";
                previous_screen_id = getPVID[i];

            }
        }

        String userinformation = "Pro::- Offline_Content intent splitted \n" +
                "user_id:" + user_id + "\n" +
                "participant_id:" + participant_id + "\n" +
                "dmode_id:" + dmode + "\n" +
                "schedule_course_id:" + schedule_course_id + "\n" +
                "schedule_course_title:" + schedule_course_title + "\n" +
                "course_id:" + course_id + "\n" +
                "session_id:" + session_id + "\n" +
                "session_name:" + session_name + "\n" +
                "subject_id:" + subject_id + "\n" +
                "session_pro_id:" + session_pro_id + "\n" +
                "max_attempt:" + max_attempt + "\n" +
                "pre_reading:" + pre_reading + "\n" +
                "previous_screen_id:" + previous_screen_id + "\n" +
                "pre_previous_screen_id:" + pre_previous_screen_id + " \n" +
                "current_screen_id:" + current_screen_id + "\n" +
                "cname:" + cname + ",\n" +
                "course_description:" + course_description + ",\n" +
                "author_name:" + author_name + ",\n" +
                "number_of_session:" + number_of_session + ",\n" +
                "status:" + status;
        String userinfor = "user_id:-" + user_id + " , participant_id:-" + participant_id + " , dmode_id :-" + dmode + " :- course_id :-" + course_id;
        // init comes before initToolbars and after the trail is reduced, because the button
        // visibility check in init reads the final previous_screen_id.
        init();
        initToolbars();

    }


}

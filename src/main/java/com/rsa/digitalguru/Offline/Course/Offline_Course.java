/*
 * Shows the scheduled courses kept in the local database for one dmode, taken from the launching
 * intent, in three horizontal lists: upcoming, in process and completed. Tapping a row checks the
 * schedule dates and builds an intent for the screen chosen by the row's next-screen id. It then
 * queues downloads of any content and quiz files missing from app storage and opens that screen,
 * after a timed progress dialog if content files were missing. The progress dialog, the totalCount
 * and mcount counters and the dmodeId, scheduleCourseId and courseId fields are shared by the
 * click handlers, the download code and handleMessage.
 */
package com.rsa.digitalguru.Offline.Course;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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

import com.rsa.digitalguru.Ask_expert.Ask_expert_view;
import com.rsa.digitalguru.BackPressed;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.Offline.Content.Offline_Content;
import com.rsa.digitalguru.Offline.Participant.Offline_Participant;
import com.rsa.digitalguru.Offline.Session.Offline_Session;
import com.rsa.digitalguru.Offline.Survey.Offline_Survey;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.model.QuizContent;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;
import com.rsa.digitalguru.utils.DateUtils;
import com.rsa.digitalguru.utils.LongThread;
import com.rsa.digitalguru.utils.LongThreadQuiz;
import com.rsa.digitalguru.utils.SharedPref;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Places its layout inside DrawerActivity's contentFrame and uses the inherited drawerList. As a
 * Handler.Callback, handleMessage turns each message it receives into a step of the shared
 * progress dialog.
 */
public class Offline_Course extends DrawerActivity implements android.os.Handler.Callback {

    /**
     * These three lists are filled in init. Each getCRT* query hides its list and shows the
     * matching no-data text when it finds no rows, and does the reverse when it finds some, so
     * every query call also changes what the screen shows.
     */
    RecyclerView recyclerInProcess;
    RecyclerView recyclerUpcoming;
    RecyclerView recyclerCompleted;
    Context context9;

    /**
     * Each adapter gets both the display models and the raw rows from the same query. A clicked
     * position therefore indexes the raw row list directly. Both lists are in the same order
     * because the models are built by walking the rows one by one.
     */
    Offline_Course_Adapter adapterInProcess;
    Offline_Course_Adapter_Upcoming adapterUpcoming;
    Offline_Course_Adapter_Completed adapterCompleted;
    /**
     * Read from the intent extra "dmode" in init. It filters the three course queries, picks the
     * action bar title in menu_title and decides the target screen for next-screen id 5.
     * onBackPressed parses it as an int, so it must hold a number there.
     */
    String dmode;

    TextView noDataInProcessText, noDataUpcomingText, noDataCompletedText;

    /**
     * Created in init before the first course query. Every database read in this activity goes
     * through this one handler.
     */
    DBHandler dbHandler10 ;
    /**
     * Each getCRT* call replaces its list here with a fresh query result. The click handlers read
     * these fields at click time, so they index the list from the last query, which is the same
     * query whose models went to the adapter.
     */
    ArrayList<ScheduledCourses> scheduledCoursesInProcess;
    ArrayList<Offline_Course_Model_Upcoming> upcomingCourses;
    ArrayList<Offline_Course_Model_Completed> completedCourses;

    String dmodeIdArg;
    String courseIdArg;
    String scheduleCourseIdArg;

    /**
     * Reassigned once for each non-empty section in init. Each adapter is built right after the
     * assignment for its own section.
     */
    private List<Offline_Course_Model> data;
    Notify_sql notifySql5;
    /**
     * Set in onCreate from notifySql5 after init and read by initToolbars to fill the notification
     * badge, so it has to be assigned before initToolbars runs.
     */
    String notificationCount4;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;


    /**
     * Handles back navigation in onBackPressed, using backScreenName and the numeric dmode.
     */
    BackPressed backPressed;

    /**
     * One dialog shared by both download methods, handleMessage and the simulated-progress thread.
     * onCreate sets it up as a horizontal bar from 0 to 100 that the back key cannot close.
     */
    private ProgressDialog progressDialog;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
    /**
     * Ids of the last clicked upcoming or completed row. Those two click handlers write them, and
     * their navigation methods read them to decide which files to download. The in-process handler
     * keeps its own local copies and leaves these fields as they were.
     */
    String dmodeId, scheduleCourseId, courseId, userId;
    /**
     * Sent as the current_screen_id extra in every next-screen intent that the three navigation
     * methods build.
     */
    String currentScreenId = "offline1";
    /**
     * Overwritten with the raw database result by each getCourseContents or getQuizContents call.
     * Those methods hand back a separate list, and their callers work on local variables of the
     * same names.
     */
    ArrayList<CourseContnet> courseContents = null;
    ArrayList<QuizContent> quizContents = null;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    /**
     * Incremented once per handled message and not reset anywhere in this class, so it keeps
     * counting across clicks and across courses.
     */
    int mcount = 0; //mcount=mesage count
    /**
     * Denominator for the percentage in handleMessage. It starts at 100. Each row click that
     * passes the expiry check sets it to totalFileCount minus 1, which gives 0 when the first
     * content file is missing and -1 otherwise.
     */
    float totalCount = 100; //total file count
    /**
     * Built along with the activity on the main thread. Runnables posted to it from the
     * simulated-progress thread therefore run on the main thread, where the dialog can be updated.
     */
    private Handler progressBarHandler = new Handler();
    /**
     * Latest value returned by progressloading. The background thread writes it, and the runnable
     * it posts reads it. Reaching 100 ends the wait loop in downloadContent.
     */
    private int progressBarStatus = 0;
    /**
     * Step counter for progressloading(), advanced in units of 4500. Both values are reset in
     * onCreate and before each simulated download starts.
     */
    private long fileSize = 0;

    /**
     * Screen name handed to BackPressed when the user presses back.
     */
    String backScreenName = "offline1";
    @Override
    public void onBackPressed()
    {
        // Integer.parseInt throws NumberFormatException if dmode is null or not numeric, and then
        // finish below is not reached.
        backPressed.backPressed(backScreenName, Integer.parseInt(dmode), "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1",
                "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
        finish();
    }

    /**
     * Turns a database timestamp into a short label: the two-digit day, the abbreviated month name
     * in the default locale, and a trailing space that is part of the result. Input that does not
     * parse gives an empty string.
     */
    private String DateFormatchange(String originalDate) {
        String formattedDate = "";
        // With three y letters, SimpleDateFormat parses the year field literally, so a four-digit
        // year is read as written.
        SimpleDateFormat formatter = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        Date mDate;
        SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM ");

        try {
            mDate = formatter.parse(originalDate);

            formattedDate = newFormat.format(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return formattedDate;
    }
    /**
     * Queues a download for each course content file not yet in .robiContent. If at least one was
     * queued, a background thread shows simulated progress for about 46 seconds and then starts
     * the intent. If nothing is missing, the intent starts at once. Position is not used.
     */
    private void downloadContent(final Intent intent,int Position, String dmode, String schedule_course_id, String course_id) {

        // Each getCourseContents call queries the database again and replaces the courseContents
        // field. The local list assigned here is the one the loop below iterates.
        List<CourseContnet> courseContents = getCourseContents( dmode,  schedule_course_id, course_id);
        if (!courseContents.isEmpty()) {
            if (getCourseContents( dmode,  schedule_course_id, course_id).size() > 0 ) {
                boolean fl = false;
             courseContents = getCourseContents( dmode,  schedule_course_id, course_id);
                int count =0;
                // A new pool is built on every call, so downloads started by separate clicks run
                // in separate pools.
                final ThreadPoolExecutor pool = getThreadPoolExecutor();

                if (courseContents.size() > 0) {
                    // count is the 1-based position of the current file. It is passed to
                    // LongThread as the first argument and drives the last-item check below.
                    for (CourseContnet courseContnet : courseContents) {
                        count=count+1;
                        try {
                            // The download URL comes from the row's file path, while the local
                            // name below comes from its file name, so the remote path and the
                            // saved name can differ.
                            String url = "https://lms.example/content/web/"+courseContnet.getFile_path();
                              String destnation = courseContnet.getFile_name().trim();
                            File fulDir = null;
                            // From Android N on, files go under the app-specific external
                            // directory; older versions use the root of shared external storage.
                            // downloadQuizContent and totalFileCount make the same choice, so all
                            // three look for files in the same place.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fulDir = getExternalFilesDir(null);
                            } else {
                                fulDir = Environment.getExternalStorageDirectory();
                            }
                            // A file counts as downloaded only by its name; a failed download
                            // leaves none.
                            File file = new File(fulDir.getAbsolutePath().toString() + "/.robiContent/" + destnation);
                            boolean exists = file.exists();
                            String fileState = " "+fulDir.getAbsolutePath()+"/.robiContent/" + destnation+"  "+exists;
                            if (!exists) {
                                fl = true;
                                // The dialog is shown as soon as one file is missing. Later it is
                                // dismissed by the simulated-progress thread, by handleMessage or
                                // by the skip button.
                                progressDialog.show();
                                // The Handler is created here on the thread running the click,
                                // which is the main thread, and is handed to the download task
                                // together with the URL and the local name.
                                pool.execute(new LongThread(count, url, destnation, new Handler(),true));

                            } else {
                                String alreadyDownloaded = "This file has already been downloaded " + destnation;
                            }

                        } catch (Exception e) {
                            // Any failure while checking or queuing one file is swallowed, and the
                            // loop moves on. The last-item check sits after this catch, so an
                            // exception on the final file still lets the next screen open.
                            e.getMessage();
                        }
                        // This branch runs only on the last item, so the intent starts once.
                        if (count == courseContents.size()) {
                            String ccount=""+count;
                            // fl is set only when at least one file was queued, so the timed wait
                            // runs only in that case. When nothing was queued, the else branch
                            // below opens the next screen right away.
                            if(fl==true){
                                progressBarStatus = 0;
                                fileSize = 0;
                                // The wait is not linked to the queued downloads. progressloading
                                // reaches 100 on its tenth call, and each call is followed by a
                                // 4500 ms sleep. Ten rounds therefore pass before the one-second
                                // pause and the start of the intent, whether or not the files have
                                // finished.
                                new Thread(new Runnable() {
                                    public void run() {
                                        while (progressBarStatus < 100) {
                                            // Each round moves the bar about ten points forward
                                            // with some random jitter; see progressloading for the
                                            // exact ranges.
                                            progressBarStatus = progressloading();
                                            try {
                                                Thread.sleep(4500);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            // Update the progress bar
                                            progressBarHandler.post(new Runnable() {
                                                public void run() {
                                                    progressDialog.setProgress(progressBarStatus);
                                                }
                                            });
                                        }
                                        // The loop exits only once progressBarStatus is at least
                                        // 100, so this block runs after every finished wait.
                                        if (progressBarStatus >= 100) {
                                            // Sleep for 1 second to show the completed progress
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            // The next screen opens from this background thread
                                            // even if the user has already pressed skip.
                                            startActivity(intent);
                                            progressDialog.dismiss();
                                        }
                                    }
                                }).start();
                            }else {
                                // Every content file already exists locally, so the next screen
                                // opens at once without the timed wait.
                                startActivity(intent);
                                progressDialog.dismiss();
                            }

                        }
                    }
                }else{
                    startActivity(intent);
                    progressDialog.dismiss();
                }
            }else{
                startActivity(intent);
                progressDialog.dismiss();
            }
        }else{
            // The course has no content rows, so the next screen opens straight away and nothing
            // is downloaded here.
            startActivity(intent);
            progressDialog.dismiss();
        }
    }
    /**
     * Queues each quiz file of the course that is not yet under .tunnemQuizContent on a new pool.
     * Unlike downloadContent, it starts no activity and runs no timed wait. It is called right
     * after downloadContent, which may already have called startActivity.
     */
    private void downloadQuizContent(String dmode, String schedule_course_id, String course_id) {

        List<QuizContent> quizContents = getQuizContents( dmode,  schedule_course_id, course_id);
        if (!quizContents.isEmpty()) {
            if (getQuizContents( dmode,  schedule_course_id, course_id).size() > 0) {
                quizContents = getQuizContents( dmode,  schedule_course_id, course_id);


                final ThreadPoolExecutor pool = getThreadPoolExecutor();
                int count=0;
                if (quizContents.size() > 0) {

                    for (QuizContent quizContent: quizContents) {
                        count=count+1;
                        try {
                            String url = "https://lms.example/content/web/"+ quizContent.getFile_path();
                            // The name kept is everything from the last slash on, slash included:
                            // a path quiz/set1/q.pdf gives /q.pdf. A path without a slash makes
                            // lastIndexOf return -1, so substring throws and the catch below skips
                            // that file.
                            String destnation =  quizContent.getFile_path().substring(quizContent.getFile_path().lastIndexOf("/"));


                            File fulDir = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fulDir = getExternalFilesDir(null);
                            } else {
                                fulDir = Environment.getExternalStorageDirectory();
                            }
                            // Because of the leading slash the path contains a double separator,
                            // which java.io.File collapses, so the file is looked for directly
                            // inside .tunnemQuizContent.
                            File file = new File(fulDir.getAbsolutePath().toString() + "/.tunnemQuizContent/" + destnation);
                            boolean exists = file.exists();
                            String fileState = " "+fulDir.getAbsolutePath()+"/.tunnemQuizContent/" + destnation+"  "+exists;
                            if (!exists) {
                                // Shows the shared dialog for a missing quiz file. Nothing in this
                                // method dismisses it; that is left to the other code sharing the
                                // dialog.
                                progressDialog.show();
                                pool.execute(new LongThreadQuiz(count, url, destnation, new Handler(),true));

                            } else {
                                String alreadyDownloaded = "This file has already been downloaded " + destnation;
                            }

                        } catch (Exception e) {
                            // Errors for one quiz file are swallowed, and the loop continues with
                            // the next file.
                            e.getMessage();
                        }


                    }
                }
            }
        }
    }

    /**
     * Queries the completed rows for the current dmode and stores them in completedCourses. It
     * switches the completed list or its no-data text on, then returns one display model per row
     * in the same order. Each call repeats both the query and these view changes.
     */
    private List<Offline_Course_Model> getCRTcompleteddata(){
        List<Offline_Course_Model> data = new ArrayList<>();
         completedCourses = dbHandler10.getScheduleCourseList_Completed(dmode);
        String ccount=""+completedCourses.size();
        if(completedCourses.size()>0){
            recyclerCompleted.setVisibility(View.VISIBLE);
            noDataCompletedText.setVisibility(View.GONE);
            String ccount1=""+completedCourses.size();
            for (Offline_Course_Model_Completed row : completedCourses) {
                // Each model gets a fixed drawable and the title. It also gets both dates
                // shortened by DateFormatchange and a status that DateUtils derives from the raw
                // start and end timestamps. The row's pre-reading flag, image path, description,
                // author and attempt limit are carried over too.
                data.add(new Offline_Course_Model(R.drawable.manual, row.getSchedule_course_title(), DateFormatchange(row.getSchedule_start_date()), DateFormatchange(row.getSchedule_end_date()), new DateUtils().getStatus(row.getSchedule_start_date(),row.getSchedule_end_date()), row.getPre_reading_enable(), row.getCourse_image_path(), row.getCourse_description(),
                        row.getAuthor_name(), row.getMax_attempts()));
            }
        }else{
            recyclerCompleted.setVisibility(View.GONE);
            noDataCompletedText.setVisibility(View.VISIBLE);
        }
        return data;
    }
    /**
     * Same steps as getCRTcompleteddata, applied to the in-process rows, which are stored in
     * scheduledCoursesInProcess.
     */
    private List<Offline_Course_Model> getCRTinprocessdata(){
        List<Offline_Course_Model> data = new ArrayList<>();
         scheduledCoursesInProcess = dbHandler10.getScheduleCourseList_Inprocess(dmode);
        String ccount=""+scheduledCoursesInProcess.size();
        if(scheduledCoursesInProcess.size()>0){
            recyclerInProcess.setVisibility(View.VISIBLE);
            noDataInProcessText.setVisibility(View.GONE);
            String ccount1="scheduledCoursessize in process"+scheduledCoursesInProcess.size();
            for (ScheduledCourses row : scheduledCoursesInProcess) {
                data.add(new Offline_Course_Model(R.drawable.manual, row.getSchedule_course_title(), DateFormatchange(row.getSchedule_start_date()), DateFormatchange(row.getSchedule_end_date()), new DateUtils().getStatus(row.getSchedule_start_date(),row.getSchedule_end_date()), row.getPre_reading_enable(), row.getCourse_image_path(), row.getCourse_description(),
                       row.getAuthor_name(), row.getMax_attempts()));
            }
        }else{
            recyclerInProcess.setVisibility(View.GONE);
            noDataInProcessText.setVisibility(View.VISIBLE);
        }
        return data;
    }
    /**
     * Same steps again for the upcoming rows, which are stored in upcomingCourses.
     */
    private List<Offline_Course_Model> getCRTupcomingdata(){

        List<Offline_Course_Model> data = new ArrayList<>();
         upcomingCourses = dbHandler10.getScheduleCourseList_Upcoming(dmode);
        String ccount=""+upcomingCourses.size();
        if(upcomingCourses.size()>0){
            recyclerUpcoming.setVisibility(View.VISIBLE);
            noDataUpcomingText.setVisibility(View.GONE);
            String ccount1=""+upcomingCourses.size();
            for (Offline_Course_Model_Upcoming row : upcomingCourses) {
                data.add(new Offline_Course_Model(R.drawable.manual, row.getSchedule_course_title(), DateFormatchange(row.getSchedule_start_date()), DateFormatchange(row.getSchedule_end_date()), new DateUtils().getStatus(row.getSchedule_start_date(),row.getSchedule_end_date()), row.getPre_reading_enable(), row.getCourse_image_path(), row.getCourse_description(),
                        row.getAuthor_name(), row.getMax_attempts()));
            }
        }else{
            recyclerUpcoming.setVisibility(View.GONE);
            noDataUpcomingText.setVisibility(View.VISIBLE);
        }
        return data;
    }
    /**
     * Fetches the content rows for one course schedule by dmode and the two ids, with four further
     * "0" arguments, and copies them into a new list. An empty query result gives an empty list
     * rather than null.
     */
    private List<CourseContnet> getCourseContents(String dmode, String schedule_course_id, String course_id) {

        List<CourseContnet> data = new ArrayList<>();
        courseContents = dbHandler10.getCourseContent(dmode,schedule_course_id,course_id,"0","0","0","0");
        if(courseContents.size()>0){
            String ccount=""+courseContents.size();
            for (CourseContnet row : courseContents) {
                data.add(row);
            }
        }

        return data;
    }
    /**
     * Fetches the quiz rows for the schedule by dmode and both ids and copies them into a new
     * list, which is empty when there are none.
     */
    private List<QuizContent> getQuizContents(String dmode, String schedule_course_id, String course_id) {

        List<QuizContent> data = new ArrayList<>();
        quizContents = dbHandler10.getQuizContent(dmode,schedule_course_id,course_id);
        if(quizContents.size()>0){
            String ccount=""+quizContents.size();
            for (QuizContent row : quizContents) {
                data.add(row);
            }
        }

        return data;
    }
    /**
     * Reads dmode, finds the views and opens the database. It then fills each of the three lists
     * with its adapter and click handler. The view lookups and the DBHandler must come before the
     * first getCRT* call, because that call uses both.
     */
    private void init() {
        dmode = getIntent().getStringExtra("dmode");
        String showdmode ="dmode: "+dmode;

        recyclerInProcess = findViewById(R.id.recyclerview);
        recyclerUpcoming = findViewById(R.id.recyclerview_upcoming);
        recyclerCompleted = findViewById(R.id.recyclerview_completed);
        recyclerCompleted.setClickable(false);
        noDataUpcomingText = findViewById(R.id.noListData_upcoming);
        noDataInProcessText = findViewById(R.id.noListData_inprocess);
        noDataCompletedText = findViewById(R.id.noListData_completed);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Offline_Course.this);
        context9 = this;
        // Must exist before the getCRT* calls below, which query through it.
        dbHandler10 = new DBHandler(getApplicationContext());
        loginPreferences = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        // The two calls in this condition and the assignment below each run the query, three times
        // in all. The third query supplies both the models in data and the rows in upcomingCourses
        // that the adapter receives. The returned list is never null, so only the size test
        // decides.
        if (getCRTupcomingdata() != null  && getCRTupcomingdata().size() > 0) {
            data = getCRTupcomingdata();

            recyclerUpcoming.setHasFixedSize(true);
            String sdata =" "+" crt data: 1 " + data;
            String sdata1 =" "+" offline_course_model_upcoming data: 1 " + upcomingCourses;
            adapterUpcoming = new Offline_Course_Adapter_Upcoming(context9, data,upcomingCourses, new RecyclerViewClickListener() {
                @Override
                public void onRecycleViewClick(View view, int position) {
                    String str = "Session" + position;

                    // Written to the fields rather than to locals, because
                    // nextscreennavigation_upcoming takes its download ids from these fields.
                    dmodeId =  String.valueOf(upcomingCourses.get(position).getDmode_id());
                    scheduleCourseId= String.valueOf(upcomingCourses.get(position).getSchedule_course_id());
                    courseId =  String.valueOf(upcomingCourses.get(position).getCourse_id());
                    userId = String.valueOf(upcomingCourses.get(position).getUser_id());
                    String s = "Pro::- ScheduledCoursesActivity intent values \n user_id: " + userId + " \n dmode_id: " +dmodeId+
                            " \n schedule_course_id: " + scheduleCourseId +" \n course_id: "+courseId;
                    // Formatting the current time and parsing it back drops the milliseconds, so
                    // current_date is now truncated to the second. A schedule whose end equals the
                    // current second therefore still counts as not expired.
                    SimpleDateFormat date_format= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate= mdformat.format(new Date());
                    Date current_date=new Date();
                    Date start_date=new Date();
                    Date end_date=new Date();
                    // If the start date fails to parse, the end date is not parsed either, and
                    // both keep the new Date values made just above, which are not earlier than
                    // current_date. The row then counts as neither expired nor started and is
                    // decided by its pre-reading flag. If only the end date fails, the row is not
                    // treated as expired.
                    try {
                        current_date= date_format.parse(strDate);
                        start_date=date_format.parse(upcomingCourses.get(position).getSchedule_start_date());
                        end_date=date_format.parse(upcomingCourses.get(position).getSchedule_end_date());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String s1 = " Pro::- Offline_course Current_date: "+current_date+  " , Course_Start_date:"+start_date +
                            " ,Course_End_date: "+end_date;
                    // after() is strict, so the row counts as expired only when the current second
                    // is past the end.
                    if(current_date.after(end_date)==true){
                        Toast.makeText(getApplicationContext(),"Course Expired", Toast.LENGTH_SHORT).show();
                    }else {
                        // Sets the shared totalCount before navigating, so handleMessage works
                        // with this course's value while its files download.
                        totalCount = totalFileCount (dmodeId, scheduleCourseId, courseId)- 1;
                        // Not after the start means the current time is at or before the start.
                        // Such a row opens only when its pre-reading flag is 1; otherwise a toast
                        // says the course has not started.
                        if(current_date.after(start_date)==false){
                            if(upcomingCourses.get(position).getPre_reading_enable()==1){
                                nextscreennavigation_upcoming(position);

                            }else{
                                Toast.makeText(getApplicationContext(), "Course is not Started", Toast.LENGTH_LONG).show();

                            }

                        }else{
                            String s2 = "Pro::- ScheduledCoursesActivity scid: " + upcomingCourses.get(position).getSchedule_course_id();
                            String s3 = "Pro::- offline_course next screen id: " + upcomingCourses.get(position).getNext_screen_id();
                            nextscreennavigation_upcoming(position);

                        }
                    }


                }
            });
            // Each of the three lists scrolls horizontally.
            recyclerUpcoming.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            recyclerUpcoming.setAdapter(adapterUpcoming);
        }
        if (getCRTinprocessdata() != null  && getCRTinprocessdata().size() > 0) {
            data = getCRTinprocessdata();

            recyclerInProcess.setHasFixedSize(true);

            String sdata =" "+" crt data: 1 " + data;
            String sdata1 =" "+" scheduledCoursesArrayList data: 1 " + scheduledCoursesInProcess;
            // Unlike the other two handlers, this one keeps the ids in locals and passes them on.
            // nextscreennavigation_inprocess reads its download ids from the row again anyway.
            adapterInProcess = new Offline_Course_Adapter(context9, data,scheduledCoursesInProcess, new RecyclerViewClickListener() {
                @Override
                public void onRecycleViewClick(View view, int position) {
                    String str = "Session" + position;

                    String dmodeId =  String.valueOf(scheduledCoursesInProcess.get(position).getDmode_id());
                    String scheduleCourseId= String.valueOf(scheduledCoursesInProcess.get(position).getSchedule_course_id());
                    String courseId =  String.valueOf(scheduledCoursesInProcess.get(position).getCourse_id());
                    String s = "Pro::- ScheduledCoursesActivity intent values \n user_id: " + String.valueOf(scheduledCoursesInProcess.get(position).getUser_id()) + " \n dmode_id: " +dmodeId+
                            " \n schedule_course_id: " + scheduleCourseId +" \n course_id: "+courseId;
                    SimpleDateFormat date_format= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate= mdformat.format(new Date());
                    Date current_date=new Date();
                    Date start_date=new Date();
                    Date end_date=new Date();
                    try {
                        current_date= date_format.parse(strDate);
                        start_date=date_format.parse(scheduledCoursesInProcess.get(position).getSchedule_start_date());
                        end_date=date_format.parse(scheduledCoursesInProcess.get(position).getSchedule_end_date());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String s1 = " Pro::- Offline_course Current_date: "+current_date+  " , Course_Start_date:"+start_date +
                            " ,Course_End_date: "+end_date;
                    // Same expiry, start and pre-reading rules as in the upcoming handler, applied
                    // to the in-process row.
                    if(current_date.after(end_date)==true){
                        Toast.makeText(getApplicationContext(),"Course Expired", Toast.LENGTH_SHORT).show();
                    }else {
                        totalCount = totalFileCount (dmodeId, scheduleCourseId, courseId)- 1;
                        if(current_date.after(start_date)==false){
                            if(scheduledCoursesInProcess.get(position).getPre_reading_enable()==1){
                                nextscreennavigation_inprocess(position,dmodeId,scheduleCourseId,courseId);

                            }else{
                                Toast.makeText(getApplicationContext(), "Course is not Started", Toast.LENGTH_LONG).show();

                            }

                        }else{
                            nextscreennavigation_inprocess(position,dmodeId,scheduleCourseId,courseId);

                        }
                    }


                }
            });
            recyclerInProcess.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            recyclerInProcess.setAdapter(adapterInProcess);
        }

        // As in the upcoming section, the condition and the assignment query three times. The last
        // result feeds both data and completedCourses.
        if (getCRTcompleteddata() != null  && getCRTcompleteddata().size() > 0) {
            data =getCRTcompleteddata();
            recyclerCompleted.setHasFixedSize(true);


            String sdata =" "+" crt data: 1 " + data;
            String sdata1 =" "+" offline_course_model_completed data: 1 " + completedCourses;
            adapterCompleted = new Offline_Course_Adapter_Completed(context9, data, completedCourses, new RecyclerViewClickListener() {
                @Override
                public void onRecycleViewClick(View view, int position) {
                    String str = "Session" + position;

                    // Stored in the fields, because nextscreennavigation_completed downloads using
                    // the dmodeId, scheduleCourseId and courseId fields.
                    dmodeId =  String.valueOf(completedCourses.get(position).getDmode_id());
                    scheduleCourseId= String.valueOf(completedCourses.get(position).getSchedule_course_id());
                    courseId =  String.valueOf(completedCourses.get(position).getCourse_id());
                    String s = "Pro::- ScheduledCoursesActivity intent values \n user_id: " + String.valueOf(completedCourses.get(position).getUser_id()) + " \n dmode_id: " +dmodeId+
                            " \n schedule_course_id: " + scheduleCourseId +" \n course_id: "+courseId;
                    SimpleDateFormat date_format= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate= mdformat.format(new Date());
                    Date current_date=new Date();
                    Date start_date=new Date();
                    Date end_date=new Date();
                    try {
                        current_date= date_format.parse(strDate);
                        start_date=date_format.parse(completedCourses.get(position).getSchedule_start_date());
                        end_date=date_format.parse(completedCourses.get(position).getSchedule_end_date());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String s1 = " Pro::- Offline_course Current_date: "+current_date+  " , Course_Start_date:"+start_date +
                            " ,Course_End_date: "+end_date;
                    // Same date checks as the other two handlers, applied to the completed row at
                    // the clicked position.
                    if(current_date.after(end_date)==true){
                        Toast.makeText(getApplicationContext(),"Course Expired", Toast.LENGTH_SHORT).show();
                    }else {
                        totalCount = totalFileCount (dmodeId, scheduleCourseId, courseId)- 1;
                        if(current_date.after(start_date)==false){
                            if(completedCourses.get(position).getPre_reading_enable()==1){
                                nextscreennavigation_completed(position);

                            }else{
                                Toast.makeText(getApplicationContext(), "Course is not Started", Toast.LENGTH_LONG).show();

                            }

                        }else{
                            String s2 = "Pro::- ScheduledCoursesActivity scid: " + completedCourses.get(position).getSchedule_course_id();
                            String s3 = "Pro::- offline_course next screen id: " + completedCourses.get(position).getNext_screen_id();
                            nextscreennavigation_completed(position);

                        }
                    }


                }
            });
            recyclerCompleted.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            recyclerCompleted.setAdapter(adapterCompleted);
        }
    }
    /**
     * Wires the bottom toolbar menu and the notification badge. It reads notificationCount4, so
     * onCreate calls it after that field has been set.
     */
    private void initToolbars() {
        // Set toolbar
        Toolbar toolbarBottom = (Toolbar) findViewById(R.id.toolbar_bottom);
        // Set an OnMenuItemClickListener to handle menu item clicks
        toolbarBottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle the menu item
                int id = item.getItemId();
                if (id == R.id.action_back) {
                    // Starts MainActivity without finishing this activity.
                    startActivity(new Intent(Offline_Course.this, MainActivity.class));
                } else if (id == R.id.action_save) {
                    Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                } else if (id == R.id.action_news) {
                    Toast.makeText(getApplicationContext(), "under construction ", Toast.LENGTH_LONG).show();
                }

                // Returns true for every item, matched or not, so the toolbar treats each click as
                // handled.
                return true;
            }
        });
        // Inflate your menu
        toolbarBottom.inflateMenu(R.menu.main);
        // The news item gets a custom action view. Taps on that view go to the view's own listener
        // below, which opens Notify, instead of the menu listener above.
        MenuItem item = toolbarBottom.getMenu().findItem(R.id.action_news);
        MenuItemCompat.setActionView(item, R.layout.counter_menuitem_layout);
        View notifCount = MenuItemCompat.getActionView(item);
        notifCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Offline_Course.this, Notify.class);
                startActivity(intent);
            }
        });

        String s ="123c "+notificationCount4;
        TextView tv = (TextView) notifCount.findViewById(R.id.count);
        // A null count leaves the badge as laid out. "0" hides it; any other value is shown as
        // text, and values above 9 switch the text to 10sp.
        if(notificationCount4 != null){
            if(notificationCount4.equals("0")){
                tv.setVisibility(View.GONE);
            }else{
                tv.setText(notificationCount4);
            }
            // Integer.parseInt throws NumberFormatException if the stored count is not numeric.
            if(Integer.parseInt(notificationCount4) > 9) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }

    }
    // Returns 1 when the first content file of the course is not downloaded yet, else 0
    private int totalFileCount(String dmodeIdArg, String scheduleCourseIdArg, String courseIdArg) {
        // The clicked row's three ids are passed as query filters.
        List<CourseContnet> courseContents = getCourseContents( dmodeIdArg,  scheduleCourseIdArg, courseIdArg);
        // This totalCount is a local that shadows the field of the same name. The click handlers
        // subtract 1 from the result and store that in the field.
        int totalCount =0;
        if (!courseContents.isEmpty()) {
            if (getCourseContents( dmodeIdArg,  scheduleCourseIdArg, courseIdArg).size() > 0 ) {
                courseContents = getCourseContents( dmodeIdArg,  scheduleCourseIdArg, courseIdArg);


                if (courseContents.size() > 0) {
                    for (CourseContnet courseContnet : courseContents) {

                        try {
                            String url = "https://lms.example/content/web/"+courseContnet.getFile_path();
                            String destnation = courseContnet.getFile_name().trim();
                            File fulDir = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fulDir = getExternalFilesDir(null);
                            } else {
                                fulDir = Environment.getExternalStorageDirectory();
                            }
                            // The file is checked at the same place downloadContent saves it:
                            // .robiContent under the storage root chosen above, with the trimmed
                            // file name.
                            File file = new File(fulDir.getAbsolutePath().toString() + "/.robiContent/" + destnation);
                            boolean exists = file.exists();

                            if (!exists) {
                                totalCount=totalCount+1;
                            }

                        } catch (Exception e) {
                        }
                        // This return sits inside the loop, so only the first row is ever
                        // examined. For example, with three files where only the second is
                        // missing, the result is 0.
                        return totalCount;

                    }
                }
                String showdmode ="totalCount "+totalCount;
            }
        }
        // Reached when the course has no content rows, which gives 0.
        return totalCount;
    }
    @Override
    @NonNull
    public ThreadPoolExecutor getThreadPoolExecutor() {
        final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        final int KEEP_ALIVE_TIME = 60;
        final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
        return new ThreadPoolExecutor(
                NUMBER_OF_CORES * 2,
                NUMBER_OF_CORES * 2,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                taskQueue);

    }

    @Override
    public boolean handleMessage(Message message) {
        mcount = mcount + 1;
        String mcount1 = "mcount " + mcount;

        // Float division: with the starting totalCount of 100, the first message gives 1 and the
        // fortieth gives 40. The cast below drops the fraction.
        float per = (float)mcount / totalCount * 100;
        String per1 = "per " + per;
        progressDialog.setProgress((int) per );
        if ( (per) < 100) {
            progressDialog.setProgress((int) per);
        } else {
            // At 100 or more the dialog is dismissed instead of being updated.
            progressDialog.dismiss();
        }
        return true;
    }

    @Override
    public void menu_title() {
        if (dmode.equals("5")) {//ING
            getSupportActionBar().setTitle("Info Nuggets");
        }
        if (dmode.equals("8")) {//VCRT
            getSupportActionBar().setTitle("VCRT");
        }
        if (dmode.equals("2")) {// CRT
            getSupportActionBar().setTitle("CRT");
        }

        if (dmode.equals("11")) {// adpl
            getSupportActionBar().setTitle("ADPL");
        }
        if (dmode.equals("3")) { //OJT
            getSupportActionBar().setTitle("OJT");
        }
        if (dmode.equals("4")) {// ELEARNING
            getSupportActionBar().setTitle("E Learning");
        }
        if (dmode.equals("6")) {
            getSupportActionBar().setTitle("Survey");
        }

        if (dmode.equals("9")) {//OC
            getSupportActionBar().setTitle("Open Courses");
        }
        if (dmode.equals("10")) {//AL
            getSupportActionBar().setTitle("Action Learning");
        }
    }


    /**
     * Maps a label to a screen. CRT, VCRT, INGT, ADPL and OJT reopen this activity with dmode 2,
     * 8, 5, 11 and 3, whose titles menu_title sets. AL and OC only show a toast, AE opens
     * Ask_expert_view with user_id "2", and any other label does nothing.
     */
    public void nextActivity(String itemLabel) {

        if (itemLabel.equals("CRT")) {
            // Each of these starts a new instance of this activity with the new dmode; the current
            // instance is not finished.
            Intent intent = new Intent(this, Offline_Course.class);
            intent.putExtra("dmode", "2");
             startActivity(intent);
        } else if (itemLabel.equals("VCRT")) {
            Intent intent = new Intent(this, Offline_Course.class);
            intent.putExtra("dmode", "8");
             startActivity(intent);
        }else if (itemLabel.equals("INGT")) {
            Intent intent = new Intent(this, Offline_Course.class);
            intent.putExtra("dmode", "5");
             startActivity(intent);
        }else if (itemLabel.equals("ADPL")) {
            Intent intent = new Intent(this, Offline_Course.class);
            intent.putExtra("dmode", "11");
             startActivity(intent);
        }else if (itemLabel.equals("OJT")) {
            Intent intent = new Intent(this, Offline_Course.class);
            intent.putExtra("dmode", "3");
             startActivity(intent);
        }else if (itemLabel.equals("AL")) {
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
        }else if (itemLabel.equals("OC")) {
            Toast.makeText(getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();
        }else if (itemLabel.equals("AE")) {
            Intent intent = new Intent(this, Ask_expert_view.class);
            intent.putExtra("user_id", "2");
            startActivity(intent);
        }
    }

    /**
     * Builds the next-screen intent for a completed course, chosen by getNext_screen_id (2 to 6),
     * then downloads content and quiz files. The row is the clicked position in completedCourses.
     */
    public void nextscreennavigation_completed(int position){


        // Branches on the row's next-screen id. 2 opens Offline_Session, 3
        // CourseSessionPropertyListActivity and 4 SessionSubjectsListActivity. 5 opens a screen
        // picked by dmode and 6 opens Offline_Participant. Any other id only shows a toast and
        // downloads nothing.
        if(completedCourses.get(position).getNext_screen_id()==2){
            String s4=" Pro::- ScheduledCousesActivity user_id: "+completedCourses.get(position).getUser_id()+
                    " , dmode_id:"+completedCourses.get(position).getDmode_id()+
                    " ,course_id: "
                    +completedCourses.get(position).getCourse_id()+" ,pre_reading: "
                    +completedCourses.get(position).getPre_reading_enable()+" ,schedule_course_id:"+
                    scheduleCourseIdArg + " enable_nextscreen_sequence: "
                    +completedCourses.get(position).getEnable_nextscreen_sequence()+" ,schedule_course_title: ** "
                    +completedCourses.get(position).getSchedule_course_title();
            Intent intent = new Intent(this, Offline_Session.class);
            intent.putExtra("user_id",completedCourses.get(position).getUser_id());
            intent.putExtra("dmode",completedCourses.get(position).getDmode_id());
            intent.putExtra("schedule_course_id",completedCourses.get(position).getSchedule_course_id());
            intent.putExtra("course_id",completedCourses.get(position).getCourse_id());
            intent.putExtra("schedule_course_title",completedCourses.get(position).getSchedule_course_title());
            intent.putExtra("pre_reading",completedCourses.get(position).getPre_reading_enable());
            intent.putExtra("enable_nextscreen_sequence",completedCourses.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("current_screen_id",currentScreenId);
            intent.putExtra("course_name",completedCourses.get(position).getCourse_name());
            intent.putExtra("course_description",completedCourses.get(position).getCourse_description());
            intent.putExtra("author_name",completedCourses.get(position).getAuthor_name());
            intent.putExtra("status", completedCourses.get(position).getStatus());


            // The download ids come from the dmodeId, scheduleCourseId and courseId fields, which
            // the click handler sets.
            downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
            // Quiz downloads are queued after downloadContent returns. startActivity does not end
            // this method, so they are queued even when the next screen has already been
            // requested.
            downloadQuizContent(dmodeId,scheduleCourseId,courseId);
        }else if(completedCourses.get(position).getNext_screen_id()==3){

            // Id 3 starts at session 0 and passes the sequence flag twice, as both the current and
            // the previous value.
            Intent intent = new Intent(this, CourseSessionPropertyListActivity.class);
            intent.putExtra("user_id",completedCourses.get(position).getUser_id());
            intent.putExtra("dmode",completedCourses.get(position).getDmode_id());
            intent.putExtra("course_id",completedCourses.get(position).getCourse_id());
            intent.putExtra("session_id",0);
            intent.putExtra("pre_reading",completedCourses.get(position).getPre_reading_enable());
            intent.putExtra("schedule_course_id",completedCourses.get(position).getSchedule_course_id());
            intent.putExtra("schedule_course_title",completedCourses.get(position).getSchedule_course_title());
            intent.putExtra("enable_nextscreen_sequence",completedCourses.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("prev_enable_nextscreen_sequence",completedCourses.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("current_screen_id",currentScreenId);
            downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
            downloadQuizContent(dmodeId,scheduleCourseId,courseId);
        }else if(completedCourses.get(position).getNext_screen_id()==4){
            // Id 4 starts at session 0 and property 0.
            Intent intent = new Intent(this, SessionSubjectsListActivity.class);
            intent.putExtra("user_id",completedCourses.get(position).getUser_id());
            intent.putExtra("dmode",completedCourses.get(position).getDmode_id());
            intent.putExtra("schedule_course_id",completedCourses.get(position).getSchedule_course_id());
            intent.putExtra("schedule_course_title",completedCourses.get(position).getSchedule_course_title());
            intent.putExtra("course_id",completedCourses.get(position).getCourse_id());
            intent.putExtra("session_id",0);
            intent.putExtra("property_id",0);
            intent.putExtra("schedule_course_title",completedCourses.get(position).getSchedule_course_title());
            intent.putExtra("pre_reading",completedCourses.get(position).getPre_reading_enable());
            intent.putExtra("enable_nextscreen_sequence",completedCourses.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("current_screen_id",currentScreenId);
            downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
            downloadQuizContent(dmodeId,scheduleCourseId,courseId);
        }else if(completedCourses.get(position).getNext_screen_id()==5){

// Id 5 checks the activity's dmode field, not the row's dmode id. "3" opens Offline_Participant,
// "6" or "5" opens Offline_Survey, and any other value opens Offline_Content.
if(dmode.equals("3")) {
    Intent intent = new Intent(this, Offline_Participant.class);
    intent.putExtra("schedule_course_id", completedCourses.get(position).getSchedule_course_id());
    intent.putExtra("schedule_course_title", completedCourses.get(position).getSchedule_course_title());
    intent.putExtra("dmode", completedCourses.get(position).getDmode_id());
    intent.putExtra("user_id", completedCourses.get(position).getUser_id());
    intent.putExtra("course_id", completedCourses.get(position).getCourse_id());
    intent.putExtra("course_name", completedCourses.get(position).getCourse_name());
    intent.putExtra("course_description", completedCourses.get(position).getCourse_description());
    intent.putExtra("author_name", completedCourses.get(position).getAuthor_name());
    intent.putExtra("status", completedCourses.get(position).getStatus());

    intent.putExtra("current_screen_id", currentScreenId);
    downloadContent(intent, position, dmodeId, scheduleCourseId, courseId);
    downloadQuizContent(dmodeId, scheduleCourseId, courseId);
}else if(dmode.equals("6")||dmode.equals("5")){
                // The survey and content screens get the quiz settings: quiz time, the schedule
                // end as course_end_time, the attempt limit, and score_enable set to 0.
                Intent intent = new Intent(this, Offline_Survey.class);
                intent.putExtra("schedule_course_id",completedCourses.get(position).getSchedule_course_id());
                intent.putExtra("schedule_course_title",completedCourses.get(position).getSchedule_course_title());
                intent.putExtra("dmode",completedCourses.get(position).getDmode_id());
                intent.putExtra("user_id",completedCourses.get(position).getUser_id());
                intent.putExtra("course_id",completedCourses.get(position).getCourse_id());
                intent.putExtra("session_id",0);
                intent.putExtra("session_pro_id",0);
                intent.putExtra("subject_id",0);
                intent.putExtra("ques_title",completedCourses.get(position).getSchedule_course_title());
                intent.putExtra("quiz_time",completedCourses.get(position).getQuiz_time());
                intent.putExtra("course_end_time",completedCourses.get(position).getSchedule_end_date());
                intent.putExtra("max_attempt",completedCourses.get(position).getMax_attempts());
                intent.putExtra("pre_reading",completedCourses.get(position).getPre_reading_enable());
                intent.putExtra("score_enable",0);
                intent.putExtra("current_screen_id",currentScreenId);
                intent.putExtra("course_name",completedCourses.get(position).getCourse_name());
                intent.putExtra("course_description",completedCourses.get(position).getCourse_description());
                intent.putExtra("author_name",completedCourses.get(position).getAuthor_name());
                intent.putExtra("status", completedCourses.get(position).getStatus());
                downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
                downloadQuizContent(dmodeId,scheduleCourseId,courseId);
            }else {
                Intent intent = new Intent(this, Offline_Content.class);
                intent.putExtra("schedule_course_id", completedCourses.get(position).getSchedule_course_id());
                intent.putExtra("schedule_course_title", completedCourses.get(position).getSchedule_course_title());
                intent.putExtra("dmode", completedCourses.get(position).getDmode_id());
                intent.putExtra("user_id", completedCourses.get(position).getUser_id());
                intent.putExtra("course_id", completedCourses.get(position).getCourse_id());
                intent.putExtra("session_id", 0);
                intent.putExtra("session_pro_id", 0);
                intent.putExtra("subject_id", 0);
                intent.putExtra("ques_title", completedCourses.get(position).getSchedule_course_title());
                intent.putExtra("quiz_time", completedCourses.get(position).getQuiz_time());
                intent.putExtra("course_end_time", completedCourses.get(position).getSchedule_end_date());
                intent.putExtra("max_attempt", completedCourses.get(position).getMax_attempts());
                intent.putExtra("pre_reading", completedCourses.get(position).getPre_reading_enable());

                intent.putExtra("score_enable", 0);
                intent.putExtra("current_screen_id", currentScreenId);
                intent.putExtra("course_name", completedCourses.get(position).getCourse_name());
                intent.putExtra("course_description", completedCourses.get(position).getCourse_description());
                intent.putExtra("author_name", completedCourses.get(position).getAuthor_name());
                intent.putExtra("status", completedCourses.get(position).getStatus());
                downloadContent(intent, position, dmodeId, scheduleCourseId, courseId);
                downloadQuizContent(dmodeId, scheduleCourseId, courseId);
            }

        }else if(completedCourses.get(position).getNext_screen_id()==6){

            Intent intent = new Intent(this, Offline_Participant.class);
            intent.putExtra("schedule_course_id", completedCourses.get(position).getSchedule_course_id());
            intent.putExtra("schedule_course_title", completedCourses.get(position).getSchedule_course_title());
            intent.putExtra("dmode", completedCourses.get(position).getDmode_id());
            intent.putExtra("user_id", completedCourses.get(position).getUser_id());
            intent.putExtra("course_id", completedCourses.get(position).getCourse_id());
            intent.putExtra("status", completedCourses.get(position).getStatus());
            intent.putExtra("course_name", completedCourses.get(position).getCourse_name());
            intent.putExtra("course_description", completedCourses.get(position).getCourse_description());
            intent.putExtra("author_name", completedCourses.get(position).getAuthor_name());

            intent.putExtra("current_screen_id", currentScreenId);
            downloadContent(intent, position, dmodeId, scheduleCourseId, courseId);
            downloadQuizContent(dmodeId, scheduleCourseId, courseId);

        }
        else{
            // An unknown next-screen id builds no intent and starts no download.
            Toast.makeText(getApplicationContext(),
                    "Under Construction",
                    Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Routes an in-process row the same way as a completed one, with two differences. pre_reading
     * is always sent as 0, and every branch adds the row's attempt limit. The ids used for
     * downloads are read again from the row at position.
     */
    public void nextscreennavigation_inprocess(int position, String dmode_id, String schedule_course_id, String course_id){
        String s2 = "Pro::- ScheduledCoursesActivity scid: " + scheduledCoursesInProcess.get(position).getSchedule_course_id();
        String s3 = "Pro::- offline_course next screen id: " + scheduledCoursesInProcess.get(position).getNext_screen_id();

        // These locals shadow the fields of the same names, so the ids stored by the other two
        // click handlers stay as they were.
        String dmodeId = String.valueOf(scheduledCoursesInProcess.get(position).getDmode_id());
        String scheduleCourseId = String.valueOf(scheduledCoursesInProcess.get(position).getSchedule_course_id());
        String courseId = String.valueOf(scheduledCoursesInProcess.get(position).getCourse_id());

        String userId = String.valueOf(scheduledCoursesInProcess.get(position).getUser_id());
        if(scheduledCoursesInProcess.get(position).getNext_screen_id()==2){
            String s4=" Pro::- ScheduledCousesActivity user_id: "+scheduledCoursesInProcess.get(position).getUser_id()+
                    " , dmode_id:"+scheduledCoursesInProcess.get(position).getDmode_id()+
                    " ,course_id: "
                    +scheduledCoursesInProcess.get(position).getCourse_id()+" ,pre_reading: "
                    +scheduledCoursesInProcess.get(position).getPre_reading_enable()+" ,schedule_course_id:"+
                    schedule_course_id + " enable_nextscreen_sequence: "
                    +scheduledCoursesInProcess.get(position).getEnable_nextscreen_sequence()+" ,schedule_course_title: ** "
                    +scheduledCoursesInProcess.get(position).getSchedule_course_title();

            Intent intent = new Intent(this, Offline_Session.class);
            intent.putExtra("user_id", scheduledCoursesInProcess.get(position).getUser_id());
            intent.putExtra("dmode", scheduledCoursesInProcess.get(position).getDmode_id());
            intent.putExtra("schedule_course_id", scheduledCoursesInProcess.get(position).getSchedule_course_id());
            intent.putExtra("course_id", scheduledCoursesInProcess.get(position).getCourse_id());
            intent.putExtra("schedule_course_title", scheduledCoursesInProcess.get(position).getSchedule_course_title());

            intent.putExtra("max_attempt", scheduledCoursesInProcess.get(position).getMax_attempts());
            intent.putExtra("pre_reading", 0);
            intent.putExtra("enable_nextscreen_sequence", scheduledCoursesInProcess.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("current_screen_id", currentScreenId);
            intent.putExtra("course_name", scheduledCoursesInProcess.get(position).getCourse_name());
            intent.putExtra("course_description", scheduledCoursesInProcess.get(position).getCourse_description());
            intent.putExtra("author_name",scheduledCoursesInProcess.get(position).getAuthor_name());
            intent.putExtra("status", scheduledCoursesInProcess.get(position).getStatus());

            downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
            downloadQuizContent(dmodeId,scheduleCourseId,courseId);
        }else if(scheduledCoursesInProcess.get(position).getNext_screen_id()==3){
            Intent intent = new Intent(this, CourseSessionPropertyListActivity.class);
            intent.putExtra("user_id",scheduledCoursesInProcess.get(position).getUser_id());
            intent.putExtra("dmode",scheduledCoursesInProcess.get(position).getDmode_id());
            intent.putExtra("course_id",scheduledCoursesInProcess.get(position).getCourse_id());
            intent.putExtra("session_id",0);

            intent.putExtra("max_attempt", scheduledCoursesInProcess.get(position).getMax_attempts());
            intent.putExtra("pre_reading",0);
            intent.putExtra("schedule_course_id",scheduledCoursesInProcess.get(position).getSchedule_course_id());
            intent.putExtra("schedule_course_title", scheduledCoursesInProcess.get(position).getSchedule_course_title());
            intent.putExtra("enable_nextscreen_sequence",scheduledCoursesInProcess.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("prev_enable_nextscreen_sequence",scheduledCoursesInProcess.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("current_screen_id",currentScreenId);
            downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
            downloadQuizContent(dmodeId,scheduleCourseId,courseId);

        }
        else if(scheduledCoursesInProcess.get(position).getNext_screen_id()==4){

            Intent intent = new Intent(this, SessionSubjectsListActivity.class);
            intent.putExtra("user_id",scheduledCoursesInProcess.get(position).getUser_id());
            intent.putExtra("dmode",scheduledCoursesInProcess.get(position).getDmode_id());
            intent.putExtra("schedule_course_id", scheduledCoursesInProcess.get(position).getSchedule_course_id());
            intent.putExtra("schedule_course_title", scheduledCoursesInProcess.get(position).getSchedule_course_title());
            intent.putExtra("course_id",scheduledCoursesInProcess.get(position).getCourse_id());
            intent.putExtra("session_id",0);
            intent.putExtra("property_id",0);
            intent.putExtra("schedule_course_title",scheduledCoursesInProcess.get(position).getSchedule_course_title());
            intent.putExtra("max_attempt", scheduledCoursesInProcess.get(position).getMax_attempts());
            intent.putExtra("pre_reading",0);
            intent.putExtra("enable_nextscreen_sequence",scheduledCoursesInProcess.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("current_screen_id",currentScreenId);
            downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
            downloadQuizContent(dmodeId,scheduleCourseId,courseId);
        }


         else if(scheduledCoursesInProcess.get(position).getNext_screen_id()==5){
            // Id 5 again switches on the activity's dmode field, with the same three outcomes as
            // in the completed routing.
            if(dmode.equals("3")) {
                Intent intent = new Intent(this, Offline_Participant.class);
                intent.putExtra("schedule_course_id", scheduledCoursesInProcess.get(position).getSchedule_course_id());
                intent.putExtra("schedule_course_title", scheduledCoursesInProcess.get(position).getSchedule_course_title());
                intent.putExtra("dmode", scheduledCoursesInProcess.get(position).getDmode_id());
                intent.putExtra("user_id", scheduledCoursesInProcess.get(position).getUser_id());
                intent.putExtra("course_id", scheduledCoursesInProcess.get(position).getCourse_id());
                intent.putExtra("course_name", scheduledCoursesInProcess.get(position).getCourse_name());
                intent.putExtra("course_description", scheduledCoursesInProcess.get(position).getCourse_description());
                intent.putExtra("author_name",scheduledCoursesInProcess.get(position).getAuthor_name());
                intent.putExtra("status", scheduledCoursesInProcess.get(position).getStatus());
                intent.putExtra("current_screen_id", currentScreenId);
                intent.putExtra("max_attempt", scheduledCoursesInProcess.get(position).getMax_attempts());
                intent.putExtra("pre_reading",0);
                downloadContent(intent, position, dmodeId, scheduleCourseId, courseId);
                downloadQuizContent(dmodeId, scheduleCourseId, courseId);
            }else if(dmode.equals("6")||dmode.equals("5")){
                Intent intent = new Intent(this, Offline_Survey.class);
                intent.putExtra("schedule_course_id", scheduledCoursesInProcess.get(position).getSchedule_course_id());
                intent.putExtra("schedule_course_title", scheduledCoursesInProcess.get(position).getSchedule_course_title());
                intent.putExtra("dmode",scheduledCoursesInProcess.get(position).getDmode_id());
                intent.putExtra("user_id",scheduledCoursesInProcess.get(position).getUser_id());
                intent.putExtra("course_id",scheduledCoursesInProcess.get(position).getCourse_id());
                intent.putExtra("session_id",0);
                intent.putExtra("session_pro_id",0);
                intent.putExtra("subject_id",0);
                intent.putExtra("ques_title",scheduledCoursesInProcess.get(position).getSchedule_course_title());
                intent.putExtra("quiz_time", scheduledCoursesInProcess.get(position).getQuiz_time());
                intent.putExtra("course_end_time", scheduledCoursesInProcess.get(position).getSchedule_end_date());
                intent.putExtra("max_attempt", scheduledCoursesInProcess.get(position).getMax_attempts());
                intent.putExtra("pre_reading",0);
                intent.putExtra("score_enable",0);
                intent.putExtra("current_screen_id",currentScreenId);
                intent.putExtra("course_name", scheduledCoursesInProcess.get(position).getCourse_name());
                intent.putExtra("course_description", scheduledCoursesInProcess.get(position).getCourse_description());
                intent.putExtra("author_name",scheduledCoursesInProcess.get(position).getAuthor_name());
                intent.putExtra("status", scheduledCoursesInProcess.get(position).getStatus());


                downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
                downloadQuizContent(dmodeId,scheduleCourseId,courseId);
            }else {
                Intent intent = new Intent(this, Offline_Content.class);
                intent.putExtra("schedule_course_id", scheduledCoursesInProcess.get(position).getSchedule_course_id());
                intent.putExtra("schedule_course_title", scheduledCoursesInProcess.get(position).getSchedule_course_title());
                intent.putExtra("dmode", scheduledCoursesInProcess.get(position).getDmode_id());
                intent.putExtra("user_id", scheduledCoursesInProcess.get(position).getUser_id());
                intent.putExtra("course_id", scheduledCoursesInProcess.get(position).getCourse_id());
                intent.putExtra("session_id", 0);
                intent.putExtra("session_pro_id", 0);
                intent.putExtra("subject_id", 0);
                intent.putExtra("ques_title", scheduledCoursesInProcess.get(position).getSchedule_course_title());
                intent.putExtra("quiz_time", scheduledCoursesInProcess.get(position).getQuiz_time());
                intent.putExtra("course_end_time", scheduledCoursesInProcess.get(position).getSchedule_end_date());
                intent.putExtra("max_attempt", scheduledCoursesInProcess.get(position).getMax_attempts());
                intent.putExtra("pre_reading", 0);
                intent.putExtra("score_enable", 0);
                intent.putExtra("current_screen_id", currentScreenId);
                intent.putExtra("course_name", scheduledCoursesInProcess.get(position).getCourse_name());
                intent.putExtra("course_description", scheduledCoursesInProcess.get(position).getCourse_description());
                intent.putExtra("author_name",scheduledCoursesInProcess.get(position).getAuthor_name());
                intent.putExtra("status", scheduledCoursesInProcess.get(position).getStatus());
                downloadContent(intent, position, dmodeId, scheduleCourseId, courseId);
                downloadQuizContent(dmodeId, scheduleCourseId, courseId);
            }
        }else if(scheduledCoursesInProcess.get(position).getNext_screen_id()==6){

            Intent intent = new Intent(this, Offline_Participant.class);
            intent.putExtra("schedule_course_id", scheduledCoursesInProcess.get(position).getSchedule_course_id());
            intent.putExtra("schedule_course_title", scheduledCoursesInProcess.get(position).getSchedule_course_title());
            intent.putExtra("dmode", scheduledCoursesInProcess.get(position).getDmode_id());
            intent.putExtra("user_id", scheduledCoursesInProcess.get(position).getUser_id());
            intent.putExtra("course_id", scheduledCoursesInProcess.get(position).getCourse_id());
            intent.putExtra("status", scheduledCoursesInProcess.get(position).getStatus());
            intent.putExtra("course_name", scheduledCoursesInProcess.get(position).getCourse_name());
            intent.putExtra("course_description", scheduledCoursesInProcess.get(position).getCourse_description());
            intent.putExtra("author_name", scheduledCoursesInProcess.get(position).getAuthor_name());
            intent.putExtra("current_screen_id", currentScreenId);
            intent.putExtra("max_attempt", scheduledCoursesInProcess.get(position).getMax_attempts());
            intent.putExtra("pre_reading", 0);
            downloadContent(intent, position, dmodeId, scheduleCourseId, courseId);
            downloadQuizContent(dmodeId, scheduleCourseId, courseId);

        }
        else{
            Toast.makeText(getApplicationContext(),
                    "Under Construction",
                    Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Same routing as nextscreennavigation_completed, applied to upcomingCourses at the clicked
     * position.
     */
    public void nextscreennavigation_upcoming(int position){


        if(upcomingCourses.get(position).getNext_screen_id()==2){
            String s4=" Pro::- ScheduledCousesActivity user_id: "+upcomingCourses.get(position).getUser_id()+
                    " , dmode_id:"+upcomingCourses.get(position).getDmode_id()+
                    " ,course_id: "
                    +upcomingCourses.get(position).getCourse_id()+" ,pre_reading: "
                    +upcomingCourses.get(position).getPre_reading_enable()+" ,schedule_course_id:"+
                    scheduleCourseIdArg + " enable_nextscreen_sequence: "
                    +upcomingCourses.get(position).getEnable_nextscreen_sequence()+" ,schedule_course_title: ** "
                    +upcomingCourses.get(position).getSchedule_course_title();

            Intent intent = new Intent(this, Offline_Session.class);
            intent.putExtra("user_id",upcomingCourses.get(position).getUser_id());
            intent.putExtra("dmode",upcomingCourses.get(position).getDmode_id());
            intent.putExtra("schedule_course_id",upcomingCourses.get(position).getSchedule_course_id());
            intent.putExtra("course_id",upcomingCourses.get(position).getCourse_id());
            intent.putExtra("schedule_course_title",upcomingCourses.get(position).getSchedule_course_title());
            intent.putExtra("pre_reading",upcomingCourses.get(position).getPre_reading_enable());
            intent.putExtra("enable_nextscreen_sequence",upcomingCourses.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("current_screen_id",currentScreenId);
            intent.putExtra("course_name",upcomingCourses.get(position).getCourse_name());
            intent.putExtra("course_description",upcomingCourses.get(position).getCourse_description());
            intent.putExtra("author_name",upcomingCourses.get(position).getAuthor_name());
            intent.putExtra("status", upcomingCourses.get(position).getStatus());


            // dmodeId, scheduleCourseId and courseId here are the fields the upcoming click
            // handler set just before this call.
            downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
            downloadQuizContent(dmodeId,scheduleCourseId,courseId);
        }else if(upcomingCourses.get(position).getNext_screen_id()==3){

            Intent intent = new Intent(this, CourseSessionPropertyListActivity.class);
            intent.putExtra("user_id",upcomingCourses.get(position).getUser_id());
            intent.putExtra("dmode",upcomingCourses.get(position).getDmode_id());
            intent.putExtra("course_id",upcomingCourses.get(position).getCourse_id());
            intent.putExtra("session_id",0);
            intent.putExtra("pre_reading",upcomingCourses.get(position).getPre_reading_enable());
            intent.putExtra("schedule_course_id",upcomingCourses.get(position).getSchedule_course_id());
            intent.putExtra("schedule_course_title",upcomingCourses.get(position).getSchedule_course_title());
            intent.putExtra("enable_nextscreen_sequence",upcomingCourses.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("prev_enable_nextscreen_sequence",upcomingCourses.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("current_screen_id",currentScreenId);
            downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
            downloadQuizContent(dmodeId,scheduleCourseId,courseId);
        }else if(upcomingCourses.get(position).getNext_screen_id()==4){

            Intent intent = new Intent(this, SessionSubjectsListActivity.class);
            intent.putExtra("user_id",upcomingCourses.get(position).getUser_id());
            intent.putExtra("dmode",upcomingCourses.get(position).getDmode_id());
            intent.putExtra("schedule_course_id",upcomingCourses.get(position).getSchedule_course_id());
            intent.putExtra("schedule_course_title",upcomingCourses.get(position).getSchedule_course_title());
            intent.putExtra("course_id",upcomingCourses.get(position).getCourse_id());
            intent.putExtra("session_id",0);
            intent.putExtra("property_id",0);
            intent.putExtra("schedule_course_title",upcomingCourses.get(position).getSchedule_course_title());
            intent.putExtra("pre_reading",upcomingCourses.get(position).getPre_reading_enable());
            intent.putExtra("enable_nextscreen_sequence",upcomingCourses.get(position).getEnable_nextscreen_sequence());
            intent.putExtra("current_screen_id",currentScreenId);
            downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
            downloadQuizContent(dmodeId,scheduleCourseId,courseId);
        }else if(upcomingCourses.get(position).getNext_screen_id()==5){
if(dmode.equals("3")) {
    Intent intent = new Intent(this, Offline_Participant.class);
    intent.putExtra("schedule_course_id", upcomingCourses.get(position).getSchedule_course_id());
    intent.putExtra("schedule_course_title", upcomingCourses.get(position).getSchedule_course_title());
    intent.putExtra("dmode", upcomingCourses.get(position).getDmode_id());
    intent.putExtra("user_id", upcomingCourses.get(position).getUser_id());
    intent.putExtra("course_id", upcomingCourses.get(position).getCourse_id());
    intent.putExtra("course_name", upcomingCourses.get(position).getCourse_name());
    intent.putExtra("course_description", upcomingCourses.get(position).getCourse_description());
    intent.putExtra("author_name", upcomingCourses.get(position).getAuthor_name());
    intent.putExtra("status", upcomingCourses.get(position).getStatus());
    intent.putExtra("current_screen_id", currentScreenId);
    // This dmode 3 branch sends pre_reading as 0 and adds the attempt limit. The matching
    // completed branch sends neither.
    intent.putExtra("pre_reading", 0);
    intent.putExtra("max_attempt", upcomingCourses.get(position).getMax_attempts());
    downloadContent(intent, position, dmodeId, scheduleCourseId, courseId);
    downloadQuizContent(dmodeId, scheduleCourseId, courseId);
}else if(dmode.equals("6")||dmode.equals("5")){
                Intent intent = new Intent(this, Offline_Survey.class);
                intent.putExtra("schedule_course_id",upcomingCourses.get(position).getSchedule_course_id());
                intent.putExtra("schedule_course_title",upcomingCourses.get(position).getSchedule_course_title());
                intent.putExtra("dmode",upcomingCourses.get(position).getDmode_id());
                intent.putExtra("user_id",upcomingCourses.get(position).getUser_id());
                intent.putExtra("course_id",upcomingCourses.get(position).getCourse_id());
                intent.putExtra("session_id",0);
                intent.putExtra("session_pro_id",0);
                intent.putExtra("subject_id",0);
                intent.putExtra("ques_title",upcomingCourses.get(position).getSchedule_course_title());
                intent.putExtra("quiz_time",upcomingCourses.get(position).getQuiz_time());
                intent.putExtra("course_end_time",upcomingCourses.get(position).getSchedule_end_date());
                intent.putExtra("max_attempt",upcomingCourses.get(position).getMax_attempts());
                intent.putExtra("pre_reading",upcomingCourses.get(position).getPre_reading_enable());

                intent.putExtra("score_enable",0);
                intent.putExtra("current_screen_id",currentScreenId);
                intent.putExtra("course_name",upcomingCourses.get(position).getCourse_name());
                intent.putExtra("course_description",upcomingCourses.get(position).getCourse_description());
                intent.putExtra("author_name",upcomingCourses.get(position).getAuthor_name());
                intent.putExtra("status", upcomingCourses.get(position).getStatus());
                downloadContent(intent,position,dmodeId,scheduleCourseId,courseId);
                downloadQuizContent(dmodeId,scheduleCourseId,courseId);
            }else {

                Intent intent = new Intent(this, Offline_Content.class);
                intent.putExtra("schedule_course_id", upcomingCourses.get(position).getSchedule_course_id());
                intent.putExtra("schedule_course_title", upcomingCourses.get(position).getSchedule_course_title());
                intent.putExtra("dmode", upcomingCourses.get(position).getDmode_id());
                intent.putExtra("user_id", upcomingCourses.get(position).getUser_id());
                intent.putExtra("course_id", upcomingCourses.get(position).getCourse_id());
                intent.putExtra("session_id", 0);
                intent.putExtra("session_pro_id", 0);
                intent.putExtra("subject_id", 0);
                intent.putExtra("ques_title", upcomingCourses.get(position).getSchedule_course_title());
                intent.putExtra("quiz_time", upcomingCourses.get(position).getQuiz_time());
                intent.putExtra("course_end_time", upcomingCourses.get(position).getSchedule_end_date());
                intent.putExtra("max_attempt", upcomingCourses.get(position).getMax_attempts());
                intent.putExtra("pre_reading", upcomingCourses.get(position).getPre_reading_enable());

                intent.putExtra("score_enable", 0);
                intent.putExtra("current_screen_id", currentScreenId);
                intent.putExtra("course_name", upcomingCourses.get(position).getCourse_name());
                intent.putExtra("course_description", upcomingCourses.get(position).getCourse_description());
                intent.putExtra("author_name", upcomingCourses.get(position).getAuthor_name());
                intent.putExtra("status", upcomingCourses.get(position).getStatus());
                downloadContent(intent, position, dmodeId, scheduleCourseId, courseId);
                downloadQuizContent(dmodeId, scheduleCourseId, courseId);
            }
        }else if(upcomingCourses.get(position).getNext_screen_id()==6){

            Intent intent = new Intent(this, Offline_Participant.class);
            intent.putExtra("schedule_course_id", upcomingCourses.get(position).getSchedule_course_id());
            intent.putExtra("schedule_course_title", upcomingCourses.get(position).getSchedule_course_title());
            intent.putExtra("dmode", upcomingCourses.get(position).getDmode_id());
            intent.putExtra("user_id", upcomingCourses.get(position).getUser_id());
            intent.putExtra("course_id", upcomingCourses.get(position).getCourse_id());
            intent.putExtra("status", upcomingCourses.get(position).getStatus());
            intent.putExtra("course_name", upcomingCourses.get(position).getCourse_name());
            intent.putExtra("course_description", upcomingCourses.get(position).getCourse_description());
            intent.putExtra("author_name", upcomingCourses.get(position).getAuthor_name());
            intent.putExtra("current_screen_id", currentScreenId);

            downloadContent(intent, position, dmodeId, scheduleCourseId, courseId);
            downloadQuizContent(dmodeId, scheduleCourseId, courseId);

        }
        else{
            // An unknown next-screen id only shows this toast.
            Toast.makeText(getApplicationContext(),
                    "Under Construction",
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate with a root attaches the layout to DrawerActivity's contentFrame, so the
        // findViewById calls in init can find the lists.
        getLayoutInflater().inflate(R.layout.offline_crt_main, contentFrame);
        // Keeps the drawer highlight on the group last chosen in the drawer.
        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);

        context9 = this;
        notifySql5 = new Notify_sql(this);
        backPressed = new BackPressed(context9);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Content list loading...");
        progressDialog.setProgressStyle(progressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        // A null number format hides the numeric counter, so only the bar and the percentage are
        // shown.
        progressDialog.setProgressNumberFormat(null);
        // Not cancelable: the back key leaves it open, so only the skip button or the code can
        // dismiss it.
        progressDialog.setCancelable(false);
        // Skip only dismisses the dialog. The queued downloads and the timed wait keep going, and
        // the wait still opens the next screen.
        progressDialog.setButton(progressDialog.BUTTON_NEGATIVE, "skip", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                progressDialog.dismiss();
            }
        });
        progressBarStatus = 0;
        fileSize = 0;
        init();
        notificationCount4=notifySql5.getCount();
        initToolbars();
        //Call Save to shared prefs
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Offline Course");

    }

    // Simulated progress: each call advances fileSize by one step and returns a value in that step's range
    public int progressloading(){

        // fileSize only holds multiples of 4500 in this class, so every pass lands in one of the
        // branches below and returns on the first time through the loop.
        do {
            // Once past the last step, every further call returns 100.
            if (fileSize > 45000) {
                return 100;
            } else {
                fileSize = fileSize + 4500;
                Random num = new Random();
                // Steps map to ranges, and nextInt(9) yields 0 to 8. Step 1 (4500) gives 0 to 8,
                // step 2 (9000) gives 11 to 19, and so on up to step 9 (40500), which gives 81 to
                // 89.
                if (fileSize == 4500) {
                    return num.nextInt(9);
                } else if (fileSize == 9000) {
                    return 11 + num.nextInt(9);
                } else if (fileSize == 13500) {
                    return 21 + num.nextInt(9);
                } else if (fileSize == 18000) {
                    return 31 + num.nextInt(9);

                }else if (fileSize == 22500) {
                    return 41 + num.nextInt(9);
                } else if (fileSize == 27000) {
                    return 51 + num.nextInt(9);
                } else if (fileSize == 31500) {
                    return 61 + num.nextInt(9);

                }else if (fileSize == 36000) {
                    return 71 + num.nextInt(9);
                } else if (fileSize == 40500) {
                    return 81 + num.nextInt(9);
                }else if (fileSize == 45000) {
                    // Step 10 (45000) jumps straight to 100, which ends the wait loop in
                    // downloadContent after its tenth call.
                    return 100;
                }
            }
        } while (true);

    }

}

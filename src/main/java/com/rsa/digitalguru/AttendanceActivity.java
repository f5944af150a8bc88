/*
 * Lists the scheduled courses stored locally for the delivery mode passed in the launching intent,
 * lets the user filter them by typed text, and on a tap uses the course's schedule window to
 * decide where to go next. init builds the list through getCRTdata, which also stores the matching
 * ScheduledCourses rows in a field that the click handler later reads by list position. A tap on a
 * course that has not ended counts its missing content files, queues their downloads on a thread
 * pool, and opens either the pre-reading screen (before start) or the screen picked by the
 * course's next-screen id. Download tasks get a Handler bound to this activity, and handleMessage
 * advances a progress dialog until it reaches 100 percent.
 */
package com.rsa.digitalguru;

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
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Participant.Participant;
import com.rsa.digitalguru.PreReading.PreReading;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.crtAdapter.AttendanceViewAdapter;
import com.rsa.digitalguru.crtStaticModel.CRT;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.sessionList.CourseSessionListActivity;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;
import com.rsa.digitalguru.utils.DateUtils;
import com.rsa.digitalguru.utils.LongThread;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The layout is inflated into contentFrame from DrawerActivity, and the class is the
 * Handler.Callback for every download task it starts.
 */
public class AttendanceActivity extends DrawerActivity implements Handler.Callback {

    Context context;
    private List<CRT> data;

    AttendanceViewAdapter adapter;
    RecyclerView recyclerView;
    /**
     * dmode comes from the launching intent; courseId and scheduleCourseId are overwritten on each
     * tap.
     */
    String dmode,courseId,scheduleCourseId;
    TextView emptyTextView;
    DBHandler dbHandler;
    /**
     * Filled by getCRTdata in the same order as the CRT items, so an adapter position indexes
     * straight into it.
     */
    ArrayList<ScheduledCourses> scheduledCourses;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");

    /**
     * Sent as current_screen_id to every screen this activity opens.
     */
    String currentScreenId = "1";
    /**
     * Overwritten by every getCourseContents call.
     */
    ArrayList<CourseContnet> courseContents = null;
    EditText searchEditText;

    //For preference
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * Set on each tap together with courseId and scheduleCourseId so that totalFileCount, which
     * takes no arguments, can read the tapped course's ids.
     */
    String dmodeId;
    /**
     * Incremented once per message in handleMessage and divided by totalFiles to give the
     * percentage.
     */
    int progressCount = 0;
    /**
     * Replaced on each tap by the missing-file count minus one; for example, 5 missing files give
     * 4, so messages 1 to 4 yield 25, 50, 75 and 100 percent.
     */
    float totalFiles = 100;
    private ProgressDialog mProgressDialog;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first so that contentFrame and drawerList from DrawerActivity
        // exist before the layout is inflated into them.
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_class_room_trainer, contentFrame);
        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);
        // Stores which page is showing under the page_name key.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Attendance");
        // The horizontal dialog cannot be cancelled, so the user cannot dismiss it while files
        // download; handleMessage is the only place that dismisses it during use.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        // Runs after the dialog exists because taps on the list can show it.
        init();
    }

    private void init() {
        searchEditText = (EditText)findViewById(R.id.search_list_view);
        RelativeLayout rel_search = findViewById(R.id.rel_my_search);
        // Null when the intent has no dmode extra; it is passed as-is to the course query in
        // getCRTdata.
        dmode = getIntent().getStringExtra("dmode");

        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        emptyTextView = (TextView)findViewById(R.id.text);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Assigned before the adapter is built because the adapter receives this field.
        context = this;
        dbHandler = new DBHandler(getApplicationContext());
        loginPreferences                = getSharedPreferences("loginData", Context.MODE_PRIVATE);
        loginPrefsEditor                = loginPreferences.edit();

        // Each getCRTdata call re-queries the database, refreshes scheduledCourses and sets the
        // list and empty-text visibility. When no course is found, no adapter or search watcher is
        // attached and only the empty text shows.
        if (getCRTdata()!=null && getCRTdata().size() >0) {
            data = getCRTdata();
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

            // The click handler reads scheduledCourses by the position it receives, so it relies
            // on those rows being in the same order as the CRT items built from them.
            adapter = new AttendanceViewAdapter(context, data, new RecyclerViewClickListener() {
                @Override
                public void onRecycleViewClick(View v, int position) {
                    dmodeId = String.valueOf(scheduledCourses.get(position).getDmode_id());
                    scheduleCourseId = String.valueOf(scheduledCourses.get(position).getSchedule_course_id());
                    courseId = String.valueOf(scheduledCourses.get(position).getCourse_id());
                    // Uses the same pattern as the stored schedule dates. Formatting now and
                    // parsing it back drops the milliseconds, so the comparisons work to the
                    // second.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date resultdate = new Date();
                    String strDate = sdf.format(resultdate);
                    Date resultinCurrent = new Date();
                    // Each date defaults to the current time, and a value whose parse fails keeps
                    // that default.
                    Date resultin = new Date();
                    Date resultinExci = new Date();
                    try {
                        resultinCurrent = sdf.parse(strDate);
                        resultin = sdf.parse(scheduledCourses.get(position).getSchedule_start_date());
                        resultinExci = sdf.parse(scheduledCourses.get(position).getSchedule_end_date());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    /*
                     * download file
                     * */

                    if(!resultinCurrent.after(resultinExci)){

                        // totalFileCount must run before downloadContent, because finished
                        // downloads create files and would lower the count of missing ones. With
                        // exactly one missing file the divisor becomes 0.
                        totalFiles = totalFileCount();
                        totalFiles -= 1;
                        // Queues downloads whichever screen is opened next, including when the
                        // course has not started and only a toast is shown.
                        downloadContent(dmodeId, scheduleCourseId, courseId);

                        // Course has not started yet
                        if(!resultinCurrent.after(resultin)){
                            // A pre-reading flag of 1 opens PreReading; the schedule id goes under
                            // the key sechedule_course_id here, unlike the schedule_course_id key
                            // the other screens receive.
                            if( scheduledCourses.get(position).getPre_reading_enable() == 1){
                                Intent intent  = new Intent(AttendanceActivity.this, PreReading.class);
                                intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                intent.putExtra("sechedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                intent.putExtra("current_screen_id", String.valueOf(currentScreenId));
                                startActivity(intent);
                                // Finishing removes this list from the back stack, so returning
                                // goes past it.
                                finish();
                            }else{
                                Toast.makeText(getApplicationContext(), "Course is not Started", Toast.LENGTH_LONG).show();
                            }
                        }else{
                            // next_screen_id picks the target screen: 2 opens the session list, 3
                            // the session property list, 4 the subject list, 5 the contents list
                            // and 6 the participant screen.
                            if(scheduledCourses.get(position).getNext_screen_id() == 2){

                                Intent intent  = new Intent(AttendanceActivity.this, CourseSessionListActivity.class);
                                intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                intent.putExtra("current_screen_id", String.valueOf(currentScreenId));
                                startActivity(intent);
                                finish();
                            }else if(scheduledCourses.get(position).getNext_screen_id() == 3){
                                Intent intent = new Intent(AttendanceActivity.this, CourseSessionPropertyListActivity.class);
                                intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id() );
                                intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                // This route passes 0 for session_id.
                                intent.putExtra("session_id", 0);
                                intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                // Receives the same value as enable_nextscreen_sequence.
                                intent.putExtra("prev_enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                intent.putExtra("current_screen_id", String.valueOf(currentScreenId));
                                startActivity(intent);
                                finish();
                            }else if(scheduledCourses.get(position).getNext_screen_id() == 4){
                                Intent intent  = new Intent(AttendanceActivity.this, SessionSubjectsListActivity.class);
                                intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                // This route passes 0 for both session_id and property_id.
                                intent.putExtra("session_id", 0);
                                intent.putExtra("property_id", 0);
                                intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                intent.putExtra("enable_nextscreen_sequence", scheduledCourses.get(position).getEnable_nextscreen_sequence());
                                intent.putExtra("current_screen_id", String.valueOf(currentScreenId));
                                startActivity(intent);
                                finish();
                            }  else if(scheduledCourses.get(position).getNext_screen_id() == 5){                                Intent intent  = new Intent(AttendanceActivity.this, ContentsListActivity.class);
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
                                // The end date is passed as the raw stored string, not
                                // reformatted.
                                intent.putExtra("course_end_time", scheduledCourses.get(position).getSchedule_end_date());
                                intent.putExtra("max_attempt", scheduledCourses.get(position).getMax_attempts());
                                intent.putExtra("pre_reading", scheduledCourses.get(position).getPre_reading_enable());
                                // score_enable is always 0 on this route.
                                intent.putExtra("score_enable", 0);
                                intent.putExtra("current_screen_id", String.valueOf(currentScreenId));
                                startActivity(intent);

                            }    else if(scheduledCourses.get(position).getNext_screen_id() == 6){
                                Intent intent  = new Intent(AttendanceActivity.this,Participant.class);
                                intent.putExtra("schedule_course_id", scheduledCourses.get(position).getSchedule_course_id());
                                intent.putExtra("schedule_course_title", scheduledCourses.get(position).getSchedule_course_title());
                                intent.putExtra("dmode", scheduledCourses.get(position).getDmode_id());
                                intent.putExtra("user_id", scheduledCourses.get(position).getUser_id());
                                intent.putExtra("course_id", scheduledCourses.get(position).getCourse_id());
                                intent.putExtra("current_screen_id", String.valueOf(currentScreenId));
                                startActivity(intent);

                            }  else{
                                // Any next_screen_id outside 2 to 6 only shows this toast,
                                // although the downloads are already queued.
                                Toast.makeText(getApplicationContext(), "Under Construction", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        Toast.makeText(getApplicationContext(), "Course Expired", Toast.LENGTH_SHORT).show();
                    }



                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);

            // The search watcher is attached only when the list has rows.
            if(data.size() >0){
                searchEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start,int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Lowercases the text with the default locale before handing it to the
                        // adapter's filter, so the adapter gets lowercase input.
                        String text = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                        adapter.filter(text);
                    }
                });
            }

        }


    }

    /**
     * The listener returns true for every item, which consumes the click, and the back action
     * opens MainActivity without finishing this screen.
     */
    private void initToolbars() {

        //Bottom Menu
        Toolbar toolbar_bottom = (Toolbar)findViewById(R.id.toolbar_bottom);
        toolbar_bottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        break;

                    case R.id.action_news:
                        Toast.makeText(getApplicationContext(), "under construction ", Toast.LENGTH_LONG).show();
                        break;

                    case R.id.action_back:
                        Intent i = new Intent(AttendanceActivity.this, MainActivity.class);//connects to the main screen again
                        startActivity(i);
                        break;

                }
                return true;
            }
        });
        toolbar_bottom.inflateMenu(R.menu.main);
    }

    /**
     * Builds one CRT per scheduled course for the mode, using a fixed icon, the titles, short
     * start and end dates from DateFormatchange, and a status DateUtils works out from the raw
     * start and end strings. As a side effect it replaces scheduledCourses and switches between
     * the list and the empty text.
     */
    private List<CRT> getCRTdata(){

        List<CRT> data = new ArrayList<>();
        scheduledCourses = dbHandler.getScheduleCourseList(dmode);
        if(scheduledCourses.size() >0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.INVISIBLE);
            for (ScheduledCourses cs: scheduledCourses) {
                data.add(new CRT(R.drawable.manual,
                        cs.getSchedule_course_title(),
                        cs.getCourse_name(),
                        DateFormatchange(cs.getSchedule_start_date()),
                        DateFormatchange(cs.getSchedule_end_date()),
                        new DateUtils().getStatus(cs.getSchedule_start_date(), cs.getSchedule_end_date()),
                        cs.getPre_reading_enable()
                ));
            }
        }else{
            recyclerView.setVisibility(View.INVISIBLE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
        return data;
    }

    /**
     * Turns a stored timestamp in the form year-month-day hour:minute:second into a two-digit day,
     * a short month name in the default locale and a trailing space. When parsing fails it prints
     * the stack trace and returns an empty string.
     */
    private String DateFormatchange(String mdate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        String DateToStr = "";
        SimpleDateFormat format = new SimpleDateFormat("dd MMM ");
        try {
            Date date = sdf.parse(mdate);
            DateToStr = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DateToStr;
    }

    /**
     * Looks up the course's content rows and, for each file not yet in the local content folder,
     * shows the progress dialog and submits a LongThread to a new thread pool. Files already
     * present are skipped, so the number of tasks matches what totalFileCount reported just
     * before.
     */
    private void downloadContent(String dmode_id, String schedule_course_id, String course_id) {
        if(!getCourseContents( dmode_id, schedule_course_id, course_id).isEmpty() &&
                getCourseContents( dmode_id, schedule_course_id, course_id).size() >0){

            final List<CourseContnet> contents = getCourseContents( dmode_id, schedule_course_id, course_id);
            ThreadPoolExecutor mThreadPoolExecutor = getThreadPoolExecutor();
            if (contents.size() > 0) {
                // count is the 1-based position in the full contents list, so it also advances for
                // files that already exist; for example, the third row gets 3 even if the first
                // two were skipped.
                int count = 0;
               for(CourseContnet content: contents){
                   count++;
                   try {
                       // The download URL is a fixed base plus the row's file path, and the local
                       // name is the trimmed file name.
                       final String mUrl = "https://training.example/content/web/" + content.getFile_path();
                       final String mFileName = content.getFile_name().trim();
                       File mStorage;
                       // From Android N on, files go to the app-specific external directory; older
                       // versions use the shared external storage root.
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                       {
                           mStorage = getExternalFilesDir(null);
                       }
                       else {
                           mStorage = Environment.getExternalStorageDirectory();
                       }
                       String mFilePath = mStorage.getAbsolutePath().toString() + "/.robiContent/" + mFileName;
                       File mFile = new File(mFilePath);
                       boolean isFileAvailable = mFile.exists();
                       if (!isFileAvailable) {
                           mProgressDialog.show();
                           // new Handler(this) binds the task's messages to this activity's
                           // handleMessage on the thread running this tap, which is the UI thread.
                           Runnable mRunnable = new LongThread(count, mUrl, mFileName, new Handler(this), true);
                           mThreadPoolExecutor.execute(mRunnable);
                       }
                   }catch (Exception e){
                       String asd = e.getMessage();
                   }
                }

            }
        }

    }
    /**
     * Counts content files that are not yet on disk for the course saved by the last tap, building
     * each path the same way downloadContent does. If the paths differed, the progress divisor
     * would not match the number of downloads. A row that throws is skipped and not counted.
     */
    private int totalFileCount(){
        int tCount = 0;
        if(!getCourseContents( dmodeId, scheduleCourseId, courseId).isEmpty() &&
                getCourseContents( dmodeId, scheduleCourseId, courseId).size() >0){

            final List<CourseContnet> contents = getCourseContents( dmodeId, scheduleCourseId, courseId);
            if (contents.size() > 0) {

                for(CourseContnet content: contents){
                    try {
                        final String mUrl = "https://training.example/content/web/" + content.getFile_path();
                        final String mFileName = content.getFile_name().trim();
                        // Counts in the folder downloadContent checks and writes to.
                        File mStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
                        String mFilePath = mStorage.getAbsolutePath().toString() + "/.robiContent/" + mFileName;
                        File mFile = new File(mFilePath);
                        boolean isFileAvailable = mFile.exists();
                        if(!isFileAvailable){
                            tCount++;
                        }

                    }catch (Exception e){
                    }
                }

            }
        }
        return tCount;
    }

    @NonNull
    @Override
    public ThreadPoolExecutor getThreadPoolExecutor() {
        // The pool has a fixed size of twice the available processors (8 threads on a 4-core
        // device), keeps idle threads for 60 seconds and queues extra tasks without limit.
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        return new ThreadPoolExecutor(NUMBER_OF_CORES * 2, NUMBER_OF_CORES * 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Every message counts as one finished download, whatever its content. The int count is
     * divided by the float total, so for 2 of 4 the result is 50. With one missing file totalFiles
     * is 0, so the first message gives infinity and dismisses the dialog. Returning true marks the
     * message as handled.
     */
    public boolean handleMessage(Message msg) {
        progressCount++;
        float per = (progressCount/totalFiles)*100;
        mProgressDialog.setProgress((int) (per));
        if(per<100)
            mProgressDialog.setProgress((int) (per));
        else
            mProgressDialog.dismiss();
        return true;
    }

    /**
     * Queries content for the course with the four remaining filters set to "0" and copies the
     * rows into a new list; an empty result returns an empty list.
     */
    private List<CourseContnet> getCourseContents(String dmode_id, String schedule_course_id, String course_id) {
        List<CourseContnet> data = new ArrayList<>();

        courseContents = dbHandler.getCourseContent(dmode_id,schedule_course_id, course_id, "0", "0", "0", "0");
        if(courseContents.size() >0){

            for (CourseContnet cs: courseContents) {
                data.add(cs);
            }
        }
        return data;
    }

    /**
     * Back always opens MainActivity and finishes this screen rather than returning to whatever
     * opened it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so Android does not report a leaked
        // window when the activity is destroyed while it is showing.
        mProgressDialog.dismiss();
        super.onDestroy();
    }
}

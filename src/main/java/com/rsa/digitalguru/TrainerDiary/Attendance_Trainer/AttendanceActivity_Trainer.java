/*
 * Shows a trainer's attendance list for one scheduled course inside the drawer layout. onCreate
 * reads the delivery-mode id and schedule course id from the launching intent and builds a
 * progress dialog. It then calls init, which looks up the logged-in user in the local database and
 * posts one encrypted Volley request per matching login row. The decrypted JSON reply is mapped by
 * Gson and bound to a RecyclerView with a search filter. Alongside this, helpers read course and
 * quiz file lists from the local database and queue each file not yet on external storage onto a
 * thread pool, while handleMessage advances the shared progress dialog; navigation methods route
 * to the scheduled-course list or other screens.
 */
package com.rsa.digitalguru.TrainerDiary.Attendance_Trainer;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.Ask_expert.Ask_expert_view;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.TrainerDiary.ScheduledCoursesActivity_Trainer;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.CRT;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.model.QuizContent;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.DateUtils;
import com.rsa.digitalguru.utils.LongThread;
import com.rsa.digitalguru.utils.LongThreadQuiz;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * contentFrame, drawerList and the action bar hook come from DrawerActivity; this class only fills
 * the content area and reacts to navigation.
 */
public class AttendanceActivity_Trainer extends DrawerActivity {


    /**
     * Per-attempt socket timeout in milliseconds, used by the retry policies of both attendance
     * requests.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    private List<CRT> data;
    RecyclerView recyclerView;
    AttendanceAdapter_Trainer adapter;
    TextView emptyText;
    DBHandler dbHandler19;
    /**
     * Delivery-mode id from the intent extra "dmode_id". It is sent with the attendance request
     * and used by getCRTdata and menu_title, and menu_title sets a title only for "2".
     */
    String dmodeId;


    ArrayList<ScheduledCourses> scheduledCourses;
    /**
     * From the intent extra "schedule_course_id". getParams reads it when Volley builds the
     * request body, so the server receives its value at send time.
     */
    String scheduleCourseId;
    /**
     * Together with scheduleCourseId, courseCode and sessionCode are the keys totalFileCount uses
     * to select content rows.
     */
    String courseCode;
    String sessionCode;

    /**
     * Hold the raw lists from the latest database query. getCourseContents and getQuizContents
     * overwrite them on each call and return copies.
     */
    ArrayList<CourseContnet> courseContents;
    ArrayList<QuizContent> quizContents;
    /**
     * messageCount counts progress messages. With maxCount at 100, each message adds one
     * percentage point, so the dialog closes on the hundredth.
     */
    int messageCount = 0;
    float maxCount = 100f;


    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;


    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd, yyyy");

    /**
     * Horizontal, non-cancelable dialog built in onCreate. The download methods show it and
     * handleMessage advances and dismisses it, so it must exist before either runs.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Reformats a server timestamp in year-month-day hour:minute:second form into the day and the
     * abbreviated month followed by a trailing space. For example, day 05 of month 03 gives "05
     * Mar " under an English default locale. A value that fails to parse is logged and the empty
     * string is returned.
     */
    private String DateFormatchange(String value) {
        String result = "";
        // Three y letters still parse a four-digit year, because SimpleDateFormat reads the year
        // literally when the pattern has more than two letters.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");

        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM ");
        try {

            Date date = inputFormat.parse(value);
            result = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Queues a LongThread download for each course-content row whose file is not yet in the
     * .robiContent folder of external storage. The URL is the server base plus the row's file
     * path. Files already present are skipped, so calling this again fetches only what is still
     * absent.
     */
    private void downloadContent(String courseCode, String scheduleCourseId, String sessionCode) {

        // Each getCourseContents call runs a fresh database query, so this guard and the next line
        // query the same rows three times in all.
        if (!getCourseContents(courseCode, scheduleCourseId, sessionCode).isEmpty() && getCourseContents(courseCode, scheduleCourseId, sessionCode).size() > 0) {

            List<CourseContnet> list = getCourseContents(courseCode, scheduleCourseId, sessionCode);

            // A new pool is created on each call, and every download queued by this call shares
            // it.
            ThreadPoolExecutor executor = getThreadPoolExecutor();

            if (list.size() > 0) {
                // index is incremented before it is used, so the first row is passed to LongThread
                // as 1.
                int index = 0;

                for (CourseContnet data : list) {
                    index++;
                    // Any exception for one row, such as a null file name, leaves that row
                    // undownloaded, and the loop goes on with the next row.
                    try {


                        String file_path = "https://elearning.example/web/" + data.getFile_path();
                        String file_name = data.getFile_name().trim();


                        File files;
                        // From API 24 on, files go to the app's own external files directory;
                        // older devices use the shared external storage root. The same file name
                        // therefore resolves to different folders depending on the version.
                        if (Build.VERSION.SDK_INT >= 24)
                            files = this.getExternalFilesDir(null);
                        else
                            files = Environment.getExternalStorageDirectory();
                        String path = files.getAbsolutePath().toString();


                        // A file counts as present by name alone; size and contents are not
                        // checked.
                        boolean exists = new File(path + "/.robiContent/" + file_name).exists();
                        String ex = " " + files.getAbsolutePath() + "/.robiContent/" + file_name + "  " + exists;


                        if (!exists) {

                            // The no-argument Handler binds to the calling thread's Looper, so
                            // this method must run on a thread that has one, such as the main
                            // thread.
                            mProgressDialog.show();
                            executor.execute(new LongThread( index, file_path, file_name, new Handler(), true));


                        } else {
                            String msg = "This file has already been downloaded " + file_name;
                        }



                    } catch (Exception e) {

                        e.getMessage();

                    }

                }
            }
        }
    }

    /**
     * Same flow as downloadContent, but for quiz rows: files are saved under .tunnemQuizContent
     * and LongThreadQuiz tasks are queued.
     */
    private void downloadQuizContent(String courseCode, String scheduleCourseId, String sessionCode) {

        if (!getQuizContents(courseCode, scheduleCourseId, sessionCode).isEmpty() && getQuizContents(courseCode, scheduleCourseId, sessionCode).size() > 0) {

            List<QuizContent> list = getQuizContents(courseCode, scheduleCourseId, sessionCode);
            ThreadPoolExecutor executor = getThreadPoolExecutor();


            if (list.size() > 0) {
                int index = 0;

                for (QuizContent data : list) {
                    index++;
                    try {
                        String file_path = "https://elearning.example/web/" + data.getFile_path();
                        // The name runs from the path's last slash onward, so it keeps that slash:
                        // for a/b/q1.zip it is "/q1.zip". The doubled slash in the check below
                        // still resolves to the same file. A path with no slash makes lastIndexOf
                        // return -1, so substring throws and the catch skips the row.
                        String file_name = data.getFile_path().substring(data.getFile_path().lastIndexOf("/"));


                        File files;
                        if (Build.VERSION.SDK_INT >= 24)
                            files = this.getExternalFilesDir(null);
                        else
                            files = Environment.getExternalStorageDirectory();
                        String path = files.getAbsolutePath().toString();


                        boolean exists = new File(path + "/.tunnemQuizContent/" + file_name).exists();
                        String ex = " " + files.getAbsolutePath() + "/.tunnemQuizContent/" + file_name + "  " + exists;


                        if (!exists) {

                            mProgressDialog.show();
                            executor.execute(new LongThreadQuiz( index, file_path, file_name, new Handler(), true));


                        } else {
                            String msg = "This file has already been downloaded " + file_name;
                        }



                    } catch (Exception e) {

                        e.getMessage();

                    }

                }
            }
        }
    }

    /**
     * Builds one CRT row per scheduled course of the current delivery mode, with formatted start
     * and end dates and a status from DateUtils. As a side effect it shows either the list or the
     * empty-state text, depending on whether any course was found, and it replaces the
     * scheduledCourses field.
     */
    private List<CRT> getCRTdata() {
        List<CRT> data = new ArrayList<>();

        scheduledCourses = dbHandler19.getScheduleCourseList(dmodeId);
        String lst = "" + scheduledCourses.size();

        if (scheduledCourses.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.INVISIBLE);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }

        String size = "" + scheduledCourses.size();


        for (ScheduledCourses SC : scheduledCourses) {
            data.add(new CRT(R.drawable.manual, SC.getSchedule_course_title(), SC.getCourse_name(),
                    DateFormatchange(SC.getSchedule_start_date()), DateFormatchange(SC.getSchedule_end_date()), new DateUtils().getStatus(SC.getSchedule_start_date(), SC.getSchedule_end_date()), SC.getPre_reading_enable()));
        }

        return data;

    }

    /**
     * Queries course content for the three keys, with the four remaining filter arguments fixed at
     * "0". It stores the raw result in courseContents and returns a new list holding the same
     * rows, which is empty when nothing matches.
     */
    private List<CourseContnet> getCourseContents(String courseCode, String scheduleCourseId, String sessionCode) {
        List<CourseContnet> data = new ArrayList<>();

        courseContents = dbHandler19.getCourseContent(courseCode, scheduleCourseId, sessionCode, "0", "0", "0", "0");
        if (courseContents.size() > 0) {
            String lst = "" + courseContents.size();


            for (CourseContnet SC : courseContents) {
                data.add(SC);
            }

        }

        return data;

    }

    /**
     * Queries quiz content for the three keys, stores the raw result in quizContents, and returns
     * a new list holding the same rows, which is empty when nothing matches.
     */
    private List<QuizContent> getQuizContents(String courseCode, String scheduleCourseId, String sessionCode) {
        List<QuizContent> data = new ArrayList<>();

        quizContents = dbHandler19.getQuizContent(courseCode, scheduleCourseId, sessionCode);
        if (quizContents.size() > 0) {
            String lst = "" + quizContents.size();


            for (QuizContent SC : quizContents) {
                data.add(SC);
            }


        }


        return data;

    }


    /**
     * Posts an encrypted getTrainerAttendance request for one user. On a decrypted reply whose
     * message.success is true, it binds the result list from message.data to the RecyclerView and
     * hooks the search box to the adapter's filter. An empty result, a false flag, a reply
     * org.json cannot parse, or a network error leaves the screen unchanged.
     */
    @SuppressLint("LongLogTag")
    private void getTrainerAttendance(String userId) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://elearning.example/web/v2/webservice_sync.php", new com.android.volley.Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                // The whole response body is ciphertext; decrypting it yields JSON text with a
                // top-level "message" object.
                String json = AesEncryptionUtil.decrypt(response);
                try {
                    JSONObject obj1 = new JSONObject(json);
                    JSONObject obj = obj1.getJSONObject("message");
                    // Comparing the string form accepts both a JSON boolean true and the string
                    // "true".
                    if (obj.get("success").toString().equals("true")) {
                        Gson converttojson = new Gson();
                        String test = obj.getString("data").toString();
                        // Gson maps the data string onto AttendanceData_Trainer, whose getResult
                        // list feeds the adapter.
                        AttendanceData_Trainer crtStaticModdelList = converttojson.fromJson(obj.getString("data").toString(), AttendanceData_Trainer.class);
                        String size = "" + crtStaticModdelList.getResult().size();


                        ThreadPoolExecutor executor = getThreadPoolExecutor();


                        if (crtStaticModdelList.getResult().size() > 0) {

                            // Volley delivers responses on the main thread, so views can be
                            // changed here directly.
                            recyclerView.setHasFixedSize(true);
                            recyclerView.addItemDecoration(new DividerItemDecoration(AttendanceActivity_Trainer.this, DividerItemDecoration.VERTICAL));


                            List list = crtStaticModdelList.getResult();


                            String msg1 = "getTrainerCourse size: " + list.size();


                            // The click listener is empty, so rows are display-only.
                            adapter = new AttendanceAdapter_Trainer(AttendanceActivity_Trainer.this, list, new RecyclerViewClickListener() {
                                @Override
                                public void onRecycleViewClick(View v, int position) {

                                }
                            });


                            String msg2 = "  crt data: 1 " + data;


                            recyclerView.setLayoutManager(new LinearLayoutManager(AttendanceActivity_Trainer.this, LinearLayoutManager.VERTICAL, false));
                            // After the adapter is set, the search box is wired so that each edit
                            // filters this list.
                            recyclerView.setAdapter(adapter);
                            ((EditText) findViewById(R.id.search_list_view)).addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Filtering runs after the edit is applied, with the full
                                    // current text rather than the changed range. It reads the
                                    // adapter field at call time, so it always filters the newest
                                    // adapter.
                                    adapter.filter(s.toString());
                                }
                            });
                        }

                    }




                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            // Each parameter, including the module name, is encrypted on its own. The fields are
            // read when Volley builds the body, not when the request is created.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("module", AesEncryptionUtil.encrypt("getTrainerAttendance"));
                map.put("userid", AesEncryptionUtil.encrypt(userId));
                map.put("dmode_id", AesEncryptionUtil.encrypt(dmodeId));
                map.put("schedule_course_id", AesEncryptionUtil.encrypt(scheduleCourseId));

                return map;
            }
        };

        // Each attempt waits up to MY_SOCKET_TIMEOUT_MS, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)); // Time out is 5 second

        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest); // Proceed the request


    }

    // Sends the same request as getTrainerAttendance
    private void putTrainerAttendance(String userId) {

        // A successful reply here replaces the adapter without adding a search watcher. Any
        // watcher attached earlier by getTrainerAttendance reads the adapter field, so it then
        // filters the new adapter.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://elearning.example/web/v2/webservice_sync.php", new com.android.volley.Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String json = AesEncryptionUtil.decrypt(response);
                try {
                    JSONObject obj1 = new JSONObject(json);
                    JSONObject obj = obj1.getJSONObject("message");
                    if (obj.get("success").toString().equals("true")) {
                        Gson converttojson = new Gson();
                        String test = obj.getString("data").toString();
                        AttendanceData_Trainer crtStaticModdelList = converttojson.fromJson(obj.getString("data").toString(), AttendanceData_Trainer.class);
                        String size = "" + crtStaticModdelList.getResult().size();


                        ThreadPoolExecutor executor = getThreadPoolExecutor();


                        if (crtStaticModdelList.getResult().size() > 0) {

                            recyclerView.setHasFixedSize(true);
                            recyclerView.addItemDecoration(new DividerItemDecoration(AttendanceActivity_Trainer.this, DividerItemDecoration.VERTICAL));


                            List list = crtStaticModdelList.getResult();


                            String msg1 = "getTrainerCourse size: " + list.size();


                            adapter = new AttendanceAdapter_Trainer(AttendanceActivity_Trainer.this, list, new RecyclerViewClickListener() {
                                @Override
                                public void onRecycleViewClick(View v, int position) {

                                }
                            });


                            String msg2 = "  crt data: 1 " + data;


                            recyclerView.setLayoutManager(new LinearLayoutManager(AttendanceActivity_Trainer.this, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(adapter);
                        }

                    }




                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("module", AesEncryptionUtil.encrypt("getTrainerAttendance"));
                map.put("userid", AesEncryptionUtil.encrypt(userId));
                map.put("dmode_id", AesEncryptionUtil.encrypt(dmodeId));
                map.put("schedule_course_id", AesEncryptionUtil.encrypt(scheduleCourseId));

                return map;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)); // Time out is 5 second

        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest); // Proceed the request


    }

    /**
     * Finds the views and opens the database, then resolves the stored username to its local login
     * rows and requests attendance once per row. With several rows, several requests run, and
     * whichever reply arrives last sets the adapter. A missing username is passed to the lookup as
     * null.
     */
    private void init() {

        EditText inputSearch = (EditText) findViewById(R.id.search_list_view);
        RelativeLayout search_view = (RelativeLayout) findViewById(R.id.rel_my_search);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyText = (TextView) findViewById(R.id.text);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        dbHandler19 = new DBHandler(getApplicationContext());


        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        String username = loginPreferences.getString("username", null);

        ArrayList<UserLogin> userLoginArrayList = dbHandler19.getUserLoginArrayList(username);
        // A null list from the database means no request is sent, and the screen stays empty.
        if (userLoginArrayList != null) {
            for (UserLogin user : userLoginArrayList) {

                String userId = user.getUserid();
                getTrainerAttendance(userId);


            }
        }


    }

    /**
     * Wires the bottom toolbar: back opens MainActivity without finishing this screen, and the
     * news and save items only show a toast. Every item, matched or not, is reported as handled by
     * returning true.
     */
    private void initToolbars() {

        Toolbar toolbar_bottom = (Toolbar) findViewById(R.id.toolbar_bottom);
        toolbar_bottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                if (id == R.id.action_back) {
                    startActivity(new Intent(AttendanceActivity_Trainer.this, MainActivity.class));
                } else if (id == R.id.action_news) {
                    Toast.makeText(AttendanceActivity_Trainer.this.getApplicationContext(), "under construction ", Toast.LENGTH_LONG).show();
                } else if (id == R.id.action_save) {
                    Toast.makeText(AttendanceActivity_Trainer.this.getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                }


                return true;
            }
        });
        toolbar_bottom.inflateMenu(R.menu.main);

    }


    /**
     * Fills the drawer's title hook. Only delivery mode "2" sets a title; other modes keep
     * whatever the action bar already shows.
     */
    @Override
    public void menu_title() {
        if (dmodeId.equals("2")) {
            getSupportActionBar().setTitle("Trainer Diary");
        }
    }


    /**
     * Back always opens the scheduled-course list for mode id "2" and code "CRT", whichever mode
     * opened this screen. finish removes this activity so it is not left beneath the new one.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(AttendanceActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
        intent.putExtra("dmode_id", "2");
        intent.putExtra("dmode_code", "CRT");
        startActivity(intent);
        finish();

    }

    /**
     * Maps a mode code to a screen. CRT, VCRT, INGT, ADPL and OJT open the scheduled-course list
     * with ids 2, 8, 5, 11 and 3; AL and OC only show a toast; AE opens Ask_expert_view with
     * user_id "2". Any other code does nothing, and this activity stays open beneath the new one.
     */
    public void nextActivity(String dmode) {


        // Each mode code opens the trainer's course list under the extra key "dmode_id", which its
        // onCreate reads.
        if (dmode.equals("CRT")) {

            Intent intent = new Intent(AttendanceActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "2");

            startActivity(intent);

        } else if (dmode.equals("VCRT")) {

            Intent intent = new Intent(AttendanceActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "8");

            startActivity(intent);


        } else if (dmode.equals("INGT")) {

            Intent intent = new Intent(AttendanceActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "5");

            startActivity(intent);
        } else if (dmode.equals("ADPL")) {

            Intent intent = new Intent(AttendanceActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "11");

            startActivity(intent);



        } else if (dmode.equals("OJT")) {

            Intent intent = new Intent(AttendanceActivity_Trainer.this, ScheduledCoursesActivity_Trainer.class);
            intent.putExtra("dmode_id", "3");

            startActivity(intent);



        }

      else  if (dmode.equals("AL")) {

            Toast.makeText(AttendanceActivity_Trainer.this.getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();

        }
        else if (dmode.equals("OC")) {
            Toast.makeText(AttendanceActivity_Trainer.this.getApplicationContext(), "under construction", Toast.LENGTH_SHORT).show();


        }

        else if (dmode.equals("AE")) {
            Intent intent = new Intent(AttendanceActivity_Trainer.this, Ask_expert_view.class);
            intent.putExtra("user_id","2");
            startActivity(intent);


        }
    }

    /**
     * Method to get Thread Executor for downloading task
     */

    @Override
    @NonNull
    public ThreadPoolExecutor getThreadPoolExecutor() {
        // Core and maximum size are equal, so the pool is fixed at twice the processor count, for
        // example 8 threads on 4 cores. The queue is unbounded, so extra tasks wait rather than
        // being rejected. The 60-second keep-alive applies only to threads above core size, and
        // this pool has none.
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        return new ThreadPoolExecutor(NUMBER_OF_CORES * 2, NUMBER_OF_CORES * 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    /**
     * Advances the shared progress dialog by one message. The percentage is messageCount divided
     * by maxCount, times 100, so 37 messages give 37 percent. At 100 or more the dialog is
     * dismissed. messageCount is not reset here, so a later batch continues from the old count.
     */
    public boolean handleMessage(@NonNull Message msg) {
        messageCount++;
        float k = (float) messageCount;
        String count = "mcount " + messageCount;

        float m = (k / maxCount) * 100;
        String mm = "per " + m;

        // Progress is set before the check as well, so at 100 the bar shows full just before the
        // dismiss.
        mProgressDialog.setProgress((int) m);
        if (m < 100) {
            mProgressDialog.setProgress((int) m);
        } else {
            mProgressDialog.dismiss();
        }

        return true;
    }

    /**
     * Counts course-content files not yet present under .robiContent, using the same path rule as
     * downloadContent, with keys taken from the courseCode, scheduleCourseId and sessionCode
     * fields. Rows that throw are not counted, and the result is 0 when no rows match.
     */
    private int totalFileCount() {
        int mCount = 0;
        if (!getCourseContents(courseCode, scheduleCourseId, sessionCode).isEmpty() && getCourseContents(courseCode, scheduleCourseId, sessionCode).size() > 0) {


            List<CourseContnet> list = getCourseContents(courseCode, scheduleCourseId, sessionCode);


            if (list.size() > 0) {


                for (CourseContnet data : list) {


                    try {


                        String file_path = "https://elearning.example/web/" + data.getFile_path();
                        String file_name = data.getFile_name().trim();


                        File files;
                        if (Build.VERSION.SDK_INT >= 24)
                            files = this.getExternalFilesDir(null);
                        else
                            files = Environment.getExternalStorageDirectory();
                        String path = files.getAbsolutePath().toString();


                        boolean exists = new File(path + "/.robiContent/" + file_name).exists();


                        if (!exists) {
                            mCount++;

                        }

                    } catch (Exception e) {

                        e.getMessage();

                    }

                }
            }

            String count = "totalCount " + mCount;


        }


        return mCount;
    }

    /**
     * contentFrame and drawerList are inherited from DrawerActivity. The layout is inflated into
     * contentFrame before init, because init's findViewById calls need those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        LayoutInflater inflater = getLayoutInflater();

// set a custom layout for the container
        inflater.inflate(R.layout.attendance_trainer, contentFrame);

// select the correct nav_menu item
        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);



        Intent intent = getIntent();
        // Both ids must be read before init, which sends them straight away in the attendance
        // request.
        dmodeId = intent.getStringExtra("dmode_id");
        scheduleCourseId = intent.getStringExtra("schedule_course_id");


        // Records the current page name in shared preferences under "page_name".
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Attendance Trainer");

        String msg = "ScheduledCoursesActivity_Trainer dmode : " + dmodeId + ", schedule_course_id " + scheduleCourseId;


        // Created before init so the dialog exists for any download that shows it.
        mProgressDialog = new ProgressDialog(AttendanceActivity_Trainer.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        init();

    }
}

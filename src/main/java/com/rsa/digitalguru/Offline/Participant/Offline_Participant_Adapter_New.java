/*
 * Lists a course's sessions for offline use, one row per session with its name, a picture read
 * from local storage and a launch button. Three inputs run in parallel: sessions supplies only the
 * names, while courseSessions at the same index supplies ids, mode, next screen and image path,
 * and sessionSeqOrderEnabled is indexed the same way. Binding loads each row's picture from a
 * .robiContent folder on external storage. When status is "InProcess", the launch button routes by
 * the row's session: mode 3 opens Quiz, next screen 3 opens CourseSessionPropertyListActivity, and
 * next screen 5 opens Offline_Content. Each target gets the adapter's course context as extras,
 * and row taps go to the supplied listener.
 */
package com.rsa.digitalguru.Offline.Participant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Offline.Content.Offline_Content;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionList.CourseSessions;
import com.rsa.digitalguru.sessionList.CourseSessionsModel;
import com.rsa.digitalguru.sessionList.CourseSessions_Sqlfile;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
public class Offline_Participant_Adapter_New extends RecyclerView.Adapter<Offline_Participant_Adapter_New.CCViewHolder> {


    protected Context context;
    /**
     * Supplies only the row names and the item count; everything else about a row comes from
     * courseSessions at the same index.
     */
    List<CourseSessionsModel> sessions = Collections.emptyList();
    /**
     * Must be at least as long as sessions, since binding indexes it with every position up to
     * getItemCount minus one.
     */
    List<CourseSessions> courseSessions = Collections.emptyList();
    /**
     * Adapter-wide values from the constructor, sent unchanged with every launch;
     * prevEnableNextscreenSequence goes out as "prev_enable_nextscreen_sequence".
     */
    int userId, dmode, courseId, preReading, scheduleCourseId, prevEnableNextscreenSequence;
    /**
     * Both refer to the private "loginData" preferences file opened in the constructor.
     */
    private SharedPreferences sessionPreferences;
    private SharedPreferences.Editor sessionPrefsEditor;
    private ArrayList<CourseSessionsModel> arraylist;
    LayoutInflater inflater;
    /**
     * Held per instance, so each adapter's row clicks go to its own listener.
     */
    private RecyclerViewClickListener itemListener;
    /**
     * Holds one entry per position and is read whenever a row is bound, so it needs at least as
     * many entries as sessions.
     */
    int[] sessionSeqOrderEnabled;
    String scheduleCourseTitle, currentScreenId, courseName, courseDescription,
            authorName, numberOfSession, status;


    /**
     * sessions, courseSessions, sessionSeqOrderEnable, status and context must be non-null. The
     * constructor copies sessions and opens preferences, and binding indexes the other lists and
     * compares the status.
     */
    public Offline_Participant_Adapter_New(Context context, List<CourseSessionsModel> sessions, ArrayList<CourseSessions> courseSessions,
                                           int userId, int dmode, int courseId, int preReading,
                                           int scheduleCourseId, String scheduleCourseTitle, int prevEnableNextscreen_sequence,
                                           String currentScreenId, String courseName, String courseDescription, String authorName,
                                           String numberOfSession, String  status, int[] sessionSeqOrderEnable, RecyclerViewClickListener itemListener) {

        this.context = context;
        // The instance is not kept, so any effect comes from the helper's constructor alone; the
        // same holds for the Quiz_Sqlfile created below.
        new CourseSessions_Sqlfile(context);
        inflater = LayoutInflater.from(this.context);
        this.sessions = sessions;
        this.itemListener = itemListener;

        this.courseSessions = courseSessions;
        this.sessionSeqOrderEnabled = sessionSeqOrderEnable;

        String crtData = " Pro::- SessionAdapter horizontalList values: " + this.sessions;

        sessionPreferences = this.context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        sessionPrefsEditor = sessionPreferences.edit();

        new Quiz_Sqlfile(this.context);

        inflater = LayoutInflater.from(this.context);
        // A copy of sessions taken once here; later changes to the caller's list do not reach it.
        arraylist = new ArrayList<CourseSessionsModel>();
        arraylist.addAll(this.sessions);
        this.userId = userId;
        this.dmode = dmode;
        this.courseId = courseId;
        this.preReading = preReading;
        this.scheduleCourseId = scheduleCourseId;
        this.scheduleCourseTitle = scheduleCourseTitle;
        this.prevEnableNextscreenSequence = prevEnableNextscreen_sequence;
        this.currentScreenId = currentScreenId;
        this.courseName = courseName;
        this.courseDescription = courseDescription;
        this.authorName = authorName;
        this.numberOfSession = numberOfSession;
        this.status = status;
    }

    /**
     * Counts sessions only, so extra entries in courseSessions are never shown.
     */
    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {

        // The name comes from sessions, while the ids and image path below come from
        // courseSessions, so both lists must be in the same order.
        String sessionName = sessions.get(position).getSession_name();

        holder.sessionName.setText(sessionName);

        int userID = courseSessions.get(position).getUser_id();
        int dmodeID = courseSessions.get(position).getDmode_id();
        int courseID = courseSessions.get(position).getCourse_id();
        int sessionID = courseSessions.get(position).getSession_id();
        int cutOffScore = courseSessions.get(position).getCutoff_score();
        int sessionSeqOrder = courseSessions.get(position).getSession_seq_order();
        String sessionImagePath = courseSessions.get(position).getSession_image_path();

        String adpterData = " Pro::- SessionAdapter onBindViewHolder values " +
                "user id: " + userID + ", " +
                "dmode_id: \n" + dmodeID + ", " +
                "schedule course id: \n" + courseSessions.get(position).getSchedule_course_id() + ", " +
                "course id: \n" + courseID + ", " +
                "session id: \n" + sessionID + ", " +
                "cut off score: \n" + cutOffScore + ", " +
                "session seq order: \n" + sessionSeqOrder + ", " +
                "pass lock: \n" + courseSessions.get(position).getPass_lock() + ", " +
                "cut off score: \n" + courseSessions.get(position).getCutoff_score() + ", " +
                "position: \n" + position + ", " +
                "session name: \n" + courseSessions.get(position).getSession_name() + ", " +
                "session image path: \n" + courseSessions.get(position).getSession_image_path();


        // Indexing here throws ArrayIndexOutOfBoundsException when the array is shorter than
        // sessions.
        String enableOrNot = " Pro::- SessionAdapter session_seq_order_enable " + sessionSeqOrderEnabled[position];


            // Load the session image from the offline content folder
            for (int i = 0; i < courseSessions.size(); i++) {

                String sessionImagePathPro = " Offline_Session_Adapter Session Image Path: " + courseSessions.get(position).getSession_image_path();
                try {


                    String imageArrayLength = "" + i;

                    File SDCardRoot;

                    // From API level 24 the app-specific external files directory is used, and
                    // older devices use the shared external storage root. The content folder is
                    // looked up under whichever root is picked.
                    if (Build.VERSION.SDK_INT >= 24) {

                        SDCardRoot = context.getExternalFilesDir(null);
                    } else {
                        SDCardRoot = Environment.getExternalStorageDirectory();
                    }


                    File file = new File(SDCardRoot.getAbsolutePath() + "/.robiContent/");

                    String picName = (courseSessions.get(position).getSession_image_path());
                    // Keeps only the file name after the last slash. For example,
                    // "images/session1.png" becomes "session1.png", and the file read is
                    // root/.robiContent/session1.png. A path without a slash gives lastIndexOf -1,
                    // so the whole string is used.
                    String picUrl1 = picName.substring(picName.lastIndexOf("/") + 1);
                    File mypath = new File(file, picUrl1);


                    String headerImageLink = "" + courseSessions.get(position).getSession_image_path();

                    // A missing file is caught below and clears the image view, so a recycled
                    // row shows no previous session's picture. The stream is closed after
                    // decoding.
                    try (InputStream stream = new FileInputStream(mypath)) {
                        // decodeStream returns null for data it cannot decode, which leaves the
                        // image view empty.
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        holder.sessionImage.setImageBitmap(bitmap);
                    }


                } catch (FileNotFoundException fnfe) {
                    holder.sessionImage.setImageDrawable(null);
                } catch (IOException e) {
                }


            }



        // Compared case-sensitively, and status must be non-null. For any other status, binding
        // sets no listener on the button.
        if (status.equals("InProcess")){

            holder.launchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The branch is chosen from the row's own session mode, but the "dmode_id"
                    // extra carries the adapter-wide dmode.
                    if (courseSessions.get(position).getDmode_id() == 3) {
                        Intent intent = new Intent(context, Quiz.class);
                        intent.putExtra("user_id", userId);
                        intent.putExtra("dmode_id", dmode);
                        intent.putExtra("course_id", courseId);
                        intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                        intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                        intent.putExtra("session_pro_id", 0);
                        intent.putExtra("subject_id", 0);
                        intent.putExtra("pre_reading", preReading);
                        intent.putExtra("schedule_course_id", scheduleCourseId);
                        intent.putExtra("schedule_course_title", scheduleCourseTitle);
                        intent.putExtra("quiz_time", 0);
                        // End time, attempt limit, score flag and quiz time are fixed values here
                        // and in the Offline_Content branch, not taken from the session.
                        intent.putExtra("course_end_time", "9999-99-99 99:99:99");
                        intent.putExtra("max_attempt", 1);
                        intent.putExtra("score_enable", 0);
                        // The session's own sequence flag and the adapter's previous one are sent
                        // side by side, under separate keys.
                        intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                        intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextscreenSequence);
                        intent.putExtra("current_screen_id", currentScreenId);
                        intent.putExtra("course_name", courseName);
                        intent.putExtra("course_description", courseDescription);
                        intent.putExtra("author_name", authorName);
                        intent.putExtra("number_of_session", numberOfSession);
                        intent.putExtra("status", status);
                        context.startActivity(intent);


                    } else if (courseSessions.get(position).getNext_screen_id() == 3) {

                        System.out.println(" Pro::- CourseSessionListActivity if else Move to Session Property!: ");

                        Intent intent = new Intent(context, CourseSessionPropertyListActivity.class);
                        intent.putExtra("user_id", userId);
                        intent.putExtra("dmode", dmode);
                        intent.putExtra("course_id", courseId);
                        intent.putExtra("session_id", courseSessions.get(position).getSession_id());
                        intent.putExtra("session_name", courseSessions.get(position).getSession_name());
                        intent.putExtra("pre_reading", preReading);
                        intent.putExtra("schedule_course_id", scheduleCourseId);
                        intent.putExtra("schedule_course_title", scheduleCourseTitle);
                        intent.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                        intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextscreenSequence);
                        intent.putExtra("current_screen_id", currentScreenId);
                        intent.putExtra("course_name", courseName);
                        intent.putExtra("course_description", courseDescription);
                        intent.putExtra("author_name", authorName);
                        intent.putExtra("number_of_session", numberOfSession);
                        intent.putExtra("status", status);


                        context.startActivity(intent);

                    } else if (courseSessions.get(position).getNext_screen_id() == 5) {

                        Intent crtActivity = new Intent(context, Offline_Content.class);
                        crtActivity.putExtra("user_id", userId);
                        crtActivity.putExtra("dmode", dmode);
                        crtActivity.putExtra("course_id", courseId);
                        crtActivity.putExtra("session_id", courseSessions.get(position).getSession_id());
                        crtActivity.putExtra("session_name", courseSessions.get(position).getSession_name());
                        crtActivity.putExtra("session_pro_id", 0);
                        crtActivity.putExtra("subject_id", 0);
                        crtActivity.putExtra("pre_reading", preReading);
                        crtActivity.putExtra("schedule_course_id", scheduleCourseId);
                        crtActivity.putExtra("schedule_course_title", scheduleCourseTitle);
                        crtActivity.putExtra("quiz_time", 0);
                        crtActivity.putExtra("course_end_time", "9999-99-99 99:99:99");
                        crtActivity.putExtra("max_attempt", 1);
                        crtActivity.putExtra("score_enable", 0);
                        crtActivity.putExtra("enable_nextscreen_sequence", courseSessions.get(position).getEnable_nextscreen_sequence());
                        crtActivity.putExtra("prev_enable_nextscreen_sequence", prevEnableNextscreenSequence);
                        crtActivity.putExtra("current_screen_id", currentScreenId);
                        crtActivity.putExtra("course_name", courseName);
                        crtActivity.putExtra("course_description", courseDescription);
                        crtActivity.putExtra("author_name", authorName);
                        crtActivity.putExtra("number_of_session", numberOfSession);
                        crtActivity.putExtra("status", status);

                        context.startActivity(crtActivity);
                    }
                }
            });
        }
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the participant list, which must contain session_adapter_ll
        // for sessionLayout to be found.
        View itemView = inflater.inflate(R.layout.offline_par_adapter, parent, false);
        final CCViewHolder viewHolder = new CCViewHolder(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onRecycleViewClick(v, viewHolder.getLayoutPosition());

                // Runs after the listener has been told of the tap. status is fixed for the
                // adapter, so every tap sets the same value: not clickable for "UpComing",
                // clickable otherwise. The setting takes effect only from the first tap on.
                if (status.equals("UpComing")) {
                    viewHolder.sessionLayout.setClickable(false);
                } else {
                    viewHolder.sessionLayout.setClickable(true);
                }

            }
        });

        return viewHolder;
    }

    /**
     * Caches the row's views once per holder; sessionLayout is null if the layout lacks
     * session_adapter_ll, and a row tap would then throw.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {


        ImageView sessionImage;
         TextView sessionName;
        Button launchButton;
         LinearLayout sessionLayout;

        public CCViewHolder(View itemView) {

            super(itemView);


             sessionImage = (ImageView) itemView.findViewById(R.id.imageView);
             sessionName = (TextView) itemView.findViewById(R.id.title);
             launchButton = (Button) itemView.findViewById(R.id.launch);
             sessionLayout = (LinearLayout) itemView.findViewById(R.id.session_adapter_ll);

        }
    }


    /**
     * The position serves as the id, so ids shift when rows are inserted or removed before an
     * item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

/*
 * Lists a course's sessions in a RecyclerView for offline use and opens the chosen session's next
 * screen. The constructor stores the course values, saves the due session position to the
 * "loginData" preferences, and copies the session models so that filter can rebuild the shown list
 * from the full one. Each bind finds the row's index in that copy, reads ids and the image path
 * from courseSessions at that index, and loads the cached image from the .robiContent folder. When
 * the adapter's status is "InProcess", each bind also wires the launch button to an activity
 * chosen by the session's next screen id. A tap on the whole row is passed to the listener given
 * to the constructor, with the row's position.
 */
package com.rsa.digitalguru.Offline.Session;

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
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionList.CourseSessions;
import com.rsa.digitalguru.sessionList.CourseSessionsModel;
import com.rsa.digitalguru.sessionList.CourseSessions_Sqlfile;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter that lists a course's sessions for offline use. Titles and filtering come
 * from sessionModels, while images, ids and navigation read courseSessions at the session's index
 * in the full list, so both lists must be kept in the same order and at least as long as sessionModels.
 */
public class Offline_Session_Adapter extends RecyclerView.Adapter<Offline_Session_Adapter.CCViewHolder> {

    LayoutInflater inflater;
    /**
     * The list shown on screen. The constructor replaces this default with the caller's own list
     * object, and filter clears and refills that same object, so the caller sees its list change
     * too.
     */
    List<CourseSessionsModel> sessionModels = Collections.emptyList();
    /**
     * Full-length session data, read at a row's index in arraylist rather than at its display
     * position.
     */
    List<CourseSessions> courseSessions = Collections.emptyList();


    /**
     * Course-level values, set once in the constructor and copied unchanged into every launch
     * intent, whichever row is tapped.
     */
    int userId, dmode, courseId, preReading, scheduleCourseId, prevEnableNextscreenSequence;
    int[] sessionSeqOrderEnable;
    /**
     * status also decides whether the launch button is wired and whether the row layout stays
     * clickable; a null status throws when either check runs.
     */
    String scheduleCourseTitle, currentScreenId, courseName, courseDescription, authorName, numberOfSession, status;

    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    /**
     * Used for the preferences, the external files directory and starting the launch activities.
     */
    protected Context context;

    // SharedPreferences
    private SharedPreferences sessionPreferences;
    /**
     * Editor for the "loginData" preferences; the constructor commits the due position through it.
     */
    private SharedPreferences.Editor sessionPrefsEditor;
    private final String positionKey = "";

    /**
     * Copy of the full session list, taken once at construction. filter always rebuilds from it,
     * and its order is the one courseSessions must follow.
     */
    private ArrayList<CourseSessionsModel> arraylist;

    /**
     * Apart from storing its arguments, the constructor writes the due session position to
     * preferences, so creating the adapter changes saved state before any row is bound.
     */
    public Offline_Session_Adapter(Context context,
                                   List<CourseSessionsModel> sessionModels,
                                   ArrayList<CourseSessions> courseSessions,
                                   int user_id,
                                   int dmode,
                                   int course_id,
                                   int pre_reading,
                                   int schedule_course_id,
                                   String schedule_course_title,
                                   int prevEnableNextscreenSequence,
                                   String currentScreenId,
                                   String course_name,
                                   String course_description,
                                   String author_name,
                                   String number_of_session,
                                   String status,
                                   int[] sessionSeqOrderEnable,
                                   RecyclerViewClickListener itemListener) {
        this.context = context;
        // The session database helper lives only in this constructor and is used here to find the
        // due position.
        CourseSessions_Sqlfile sqlfile = new CourseSessions_Sqlfile(context);
        inflater = LayoutInflater.from(context);
        this.sessionModels = sessionModels;
        this.itemListener = itemListener;
        this.courseSessions = courseSessions;
        this.sessionSeqOrderEnable = sessionSeqOrderEnable;

        String TAG = " Pro::- SessionAdapter ";
        String msg = "horizontalList values: " + this.sessionModels;

        // SharedPreferences
        sessionPreferences = context.getSharedPreferences("loginData", 0);
        // Mode 0 opens the preferences as private to this app; the editor is kept in a field for
        // the write below.
        sessionPrefsEditor = sessionPreferences.edit();
        // The session that is due, the first with unanswered quiz rows, saved under the key
        // Offline_Session's tap compares its position with.
        int due = sqlfile.getDuePosition(courseSessions);
        // A negative result writes nothing, so any position saved earlier stays in place. commit
        // writes synchronously, before the constructor returns.
        if (due >= 0)
            sessionPrefsEditor.putInt(positionKey, due).commit();

        Quiz_Sqlfile quiz_sqlfile = new Quiz_Sqlfile(context);

        inflater = LayoutInflater.from(context);
        // A separate copy, so clearing sessionModels in filter does not also empty the source it
        // is refilled from.
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(this.sessionModels);
        userId = user_id;
        this.dmode = dmode;
        courseId = course_id;
        this.preReading = pre_reading;
        scheduleCourseId = schedule_course_id;
        scheduleCourseTitle = schedule_course_title;
        this.prevEnableNextscreenSequence = prevEnableNextscreenSequence;
        this.currentScreenId = currentScreenId;
        courseName = course_name;
        courseDescription = course_description;
        authorName = author_name;
        numberOfSession = number_of_session;
        this.status = status;
    }

    // Filter sessions by name
    public void filter(String charText) {
        // Matching is by substring and ignores case in the default locale; a null charText throws
        // here. Example: with names Intro, Basics and Intro Quiz, the query "INTRO" becomes
        // "intro", which keeps Intro and Intro Quiz in that order.
        charText = charText.toLowerCase(Locale.getDefault());
        sessionModels.clear();
        // An empty query restores every session in the copy's original order.
        if (charText.length() == 0) {
            sessionModels.addAll(arraylist);
        } else {
            for (CourseSessionsModel wp : arraylist) {
                if (wp.getSession_name().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    sessionModels.add(wp);
                }
            }
        }
        // A full refresh, because rows can drop out of or return to any place in the list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, not courseSessions, so every bound position is valid in
        // sessionModels.
        return sessionModels.size();
    }

    /**
     * Keeps the views of one offline_ses_adapter row, so each bind can set them without searching
     * the view tree again.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder{
        ImageView sessionImage;
        TextView sessionTitle;
        Button launchButton;
        LinearLayout sessionLayout;

        public CCViewHolder(View itemView) {
            super(itemView);
            sessionImage = (ImageView) itemView.findViewById(R.id.imageView);
            sessionTitle = (TextView) itemView.findViewById(R.id.title);
            launchButton = (Button) itemView.findViewById(R.id.launch);
            sessionLayout = (LinearLayout) itemView.findViewById(R.id.session_adapter_ll);
        }
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {
        // sessionModels supplies the title, and courseSessions is read at the session's index in
        // the full list, so a filtered row still shows its own image and launch target.
        final CourseSessionsModel mCurrent = sessionModels.get(position);
        // indexOf returns the first entry in the copy that equals mCurrent. As long as only filter
        // changes the shown list, every shown row comes from the copy, so the index is never -1.
        // Example: after the filter above, position 1 is Intro Quiz, sessionIndex is 2, and
        // courseSessions.get(2) supplies its data.
        final int sessionIndex = arraylist.indexOf(mCurrent);
        String sessionNameToDisplay = mCurrent.getSession_name();
        holder.sessionTitle.setText(sessionNameToDisplay);

        int user_id = courseSessions.get(sessionIndex).getUser_id();
        int dmode_id = courseSessions.get(sessionIndex).getDmode_id();
        int schedule_course_id = courseSessions.get(sessionIndex).getSchedule_course_id();
        int course_id = courseSessions.get(sessionIndex).getCourse_id();
        int session_id = courseSessions.get(sessionIndex).getSession_id();
        int cutoff_score = courseSessions.get(sessionIndex).getCutoff_score();
        int session_seq_order = courseSessions.get(sessionIndex).getSession_seq_order();
        String session_image_path = courseSessions.get(sessionIndex).getSession_image_path();

        String TAG = " Pro::- SessionAdapter ";

        String msg = "onBindViewHolder values user id: " + user_id +
                ", dmode_id: \n" + dmode_id +
                ", schedule course id: \n"+schedule_course_id +
                ", course id: \n" + course_id +
                ", session id: \n" + session_id +
                ", cut off score: \n" + cutoff_score +
                ", session seq order: \n" + session_seq_order +
                ", pass lock: \n" + courseSessions.get(sessionIndex).getPass_lock() +
                ", cut off score: \n" + courseSessions.get(sessionIndex).getCutoff_score() +
                ", position: \n" + position +
                ", session name: \n" + courseSessions.get(sessionIndex).getSession_name() +
                ", session image path: \n" + session_image_path;
        String msg2 = " Pro::- SessionAdapter session_seq_order_enable "+sessionSeqOrderEnable[position];

        for (int i = 0; i < courseSessions.size(); i++) {
            try{
                String i_str = "" + i;
                File mediaStorageDir;
                // From API 24 the app's own external files directory is used; before that, the
                // external storage root. In both cases images are looked up in a hidden
                // .robiContent folder under it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mediaStorageDir = context.getExternalFilesDir(null);
                } else {
                    mediaStorageDir = Environment.getExternalStorageDirectory();
                }
                File myDir = new File(mediaStorageDir.getAbsolutePath()+"/.robiContent/");
                String imgurl = courseSessions.get(sessionIndex).getSession_image_path();
                // Only the last path segment names the cached file: "a/b/s1.png" gives "s1.png". A
                // path with no slash is used whole, because lastIndexOf returns -1 and the
                // substring then starts at 0.
                String imgName = imgurl.substring(imgurl.lastIndexOf("/") + 1);
                File f=new File(myDir, imgName);
                String str = "" + courseSessions.get(sessionIndex).getSession_image_path();
                // If the file is missing, the catch clears the image, so a recycled holder keeps
                // no previous row's bitmap. A null image path throws a NullPointerException here,
                // which the catch does not handle.
                try (FileInputStream in = new FileInputStream(f)) {
                    // decodeStream returns null for data it cannot decode, which also leaves the
                    // image empty; try-with-resources closes the stream in every case.
                    Bitmap b = BitmapFactory.decodeStream(in);
                    holder.sessionImage.setImageBitmap(b);
                }
            } catch(FileNotFoundException e){
                // no cached image for this session
                holder.sessionImage.setImageDrawable(null);
            } catch (IOException e) {
            }
        }
        // status is fixed for the whole adapter, so either every row's launch button gets a
        // listener here or none does.
        if (status.equals("InProcess")){
            holder.launchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped session's next_screen_id picks the destination: 3 opens the
                    // session property list, 5 opens the offline content screen, and any other
                    // value does nothing. The listener reads the sessionIndex captured at bind
                    // time, and rebinding a recycled holder replaces the listener, so the index
                    // always matches the row on screen.
                    if(courseSessions.get(sessionIndex).getNext_screen_id() == 3){
                        System.out.println(" Pro::- CourseSessionListActivity if else Move to Session Property!: ");
                        Intent intent = new Intent(context, CourseSessionPropertyListActivity.class);

                        // Course-level extras come from the adapter's fields; session-level extras
                        // come from the tapped row's courseSessions entry.
                        intent.putExtra("user_id", userId);
                        intent.putExtra("dmode", dmode);
                        intent.putExtra("course_id", courseId);
                        intent.putExtra("session_id", courseSessions.get(sessionIndex).getSession_id());
                        intent.putExtra("session_name", courseSessions.get(sessionIndex).getSession_name());
                        intent.putExtra("pre_reading", preReading);
                        intent.putExtra("schedule_course_id", scheduleCourseId);
                        intent.putExtra("schedule_course_title", scheduleCourseTitle);
                        intent.putExtra("enable_nextscreen_sequence", courseSessions.get(sessionIndex).getEnable_nextscreen_sequence());
                        intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextscreenSequence);
                        intent.putExtra("current_screen_id", currentScreenId);
                        intent.putExtra("course_name", courseName);
                        intent.putExtra("course_description", courseDescription);
                        intent.putExtra("author_name", authorName);
                        intent.putExtra("number_of_session", numberOfSession);
                        intent.putExtra("status", status);
                        context.startActivity(intent);
                    } else if (courseSessions.get(sessionIndex).getNext_screen_id() == 5) {
                        Intent intent = new Intent(context, Offline_Content.class);

                        intent.putExtra("user_id", userId);
                        intent.putExtra("dmode", dmode);
                        intent.putExtra("course_id", courseId);
                        intent.putExtra("session_id", courseSessions.get(sessionIndex).getSession_id());
                        intent.putExtra("session_name", courseSessions.get(sessionIndex).getSession_name());
                        // These extras are constants rather than values read from the session, so
                        // every offline content launch gets the same values, whichever session is
                        // tapped.
                        intent.putExtra("session_pro_id", 0);
                        intent.putExtra("subject_id", 0);
                        intent.putExtra("pre_reading", preReading);
                        intent.putExtra("schedule_course_id", scheduleCourseId);
                        intent.putExtra("schedule_course_title", scheduleCourseTitle);
                        intent.putExtra("quiz_time", 0);
                        intent.putExtra("course_end_time", "9999-99-99 99:99:99");
                        intent.putExtra("max_attempt", 1);
                        intent.putExtra("score_enable", 0);
                        intent.putExtra("enable_nextscreen_sequence", courseSessions.get(sessionIndex).getEnable_nextscreen_sequence());
                        intent.putExtra("prev_enable_nextscreen_sequence", prevEnableNextscreenSequence);
                        intent.putExtra("current_screen_id", currentScreenId);
                        intent.putExtra("course_name", courseName);
                        intent.putExtra("course_description", courseDescription);
                        intent.putExtra("author_name", authorName);
                        intent.putExtra("number_of_session", numberOfSession);
                        intent.putExtra("status", status);

                        context.startActivity(intent);
                    }
                }
            });

        }
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.offline_ses_adapter, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position passed is the row's place in the filtered list, not its
                        // index in the copy or in courseSessions. The clickability of
                        // sessionLayout is set only after a tap, so before the first tap it keeps
                        // the setting from the layout.
                        itemListener.onRecycleViewClick(view, holder.getLayoutPosition());
                        if (status.equals("UpComing")) {
                            holder.sessionLayout.setClickable(false);
                        } else {
                            holder.sessionLayout.setClickable(true);
                        }
                    }
                }
        );
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids are display positions, so a session gets a different id once filter moves it.
        return position;
    }
}

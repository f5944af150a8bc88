/*
 * Gives the survey screen's list exactly one row, whatever data it holds, and carries the course
 * values needed to launch Offline_Content. A tap anywhere on the row goes to the listener supplied
 * by Offline_Survey, along with the row's position. The row's launch button starts Offline_Content
 * itself, only when status is "InProcess", with the same extras but without finishing the calling
 * screen.
 */
package com.rsa.digitalguru.Offline.Survey;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Offline.Content.Offline_Content;
import com.rsa.digitalguru.Participant.ParticipantModel;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Offline_SurveyAdapter extends RecyclerView.Adapter<Offline_SurveyAdapter.CCViewHolder> {
    protected Context context;
    /**
     * getItemCount ignores this list, so the row count stays at 1 however many participants it
     * holds.
     */
    List<ParticipantModel> participants = Collections.emptyList();
    LayoutInflater inflater;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    private ArrayList<ParticipantModel> arraylist;
    int userId, displayMode,courseId,scheduleCourseId, quizTime,maxAttempt,preReading;
    String scheduleCourseTitle,currentScreenId;
    String courseEndTime;
    String courseName,status;
    String courseDescription,authorName,numberOfSession;

    /**
     * Every course value is stored so the launch button can rebuild the Offline_Content extras.
     * status decides in onBindViewHolder whether the button does anything.
     */
    public Offline_SurveyAdapter(Context ctx, int user_id, int dMode, int course_id, int schedule_course_id, String title, String current_screen_id,int quiz_time, int max_attempt, int pre_reading, String course_end_time, String course_name, String course_description, String author_name, String number_of_session, String status, RecyclerViewClickListener listen) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        this.itemListener = listen;
        this.inflater = LayoutInflater.from(this.context);
        this.arraylist = new ArrayList<ParticipantModel>();
        this.arraylist.addAll(this.participants);
        userId = user_id;
        displayMode = dMode;
        courseId = course_id;
        scheduleCourseId = schedule_course_id;
        scheduleCourseTitle = title;
        currentScreenId = current_screen_id;
        courseName = course_name;
        courseDescription= course_description;
        authorName = author_name;
        numberOfSession = number_of_session;
        this.status = status;
        quizTime =quiz_time;
        maxAttempt =max_attempt;
        preReading = pre_reading;
        courseEndTime = course_end_time;
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder, final int position) {
        //check status send data to destionation screen
        String tag_string_req = " Offline_ParticipantAdapter intent_status: " + status;
        // Any other status sets no listener, so the launch button does nothing.
        if (status.equals("InProcess")) {
            holder.launchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Offline_Content.class);
                    intent.putExtra("schedule_course_id", scheduleCourseId);
                    intent.putExtra("schedule_course_title", scheduleCourseTitle);
                    intent.putExtra("dmode", displayMode);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("course_id", courseId);
                    intent.putExtra("session_id", 0);
                    intent.putExtra("session_pro_id", 0);
                    intent.putExtra("subject_id", 0);
                    intent.putExtra("ques_title", scheduleCourseTitle);
                    intent.putExtra("quiz_time", quizTime);
                    intent.putExtra("course_end_time", courseEndTime);
                    intent.putExtra("max_attempt", maxAttempt);
                    intent.putExtra("pre_reading", preReading);
                    intent.putExtra("score_enable", 0);
                    intent.putExtra("current_screen_id", currentScreenId);
                    intent.putExtra("course_name", courseName);
                    intent.putExtra("course_description", courseDescription);
                    intent.putExtra("author_name", authorName);
                    intent.putExtra("number_of_session", numberOfSession);
                    intent.putExtra("status", status);
                    // Started from the context passed to the constructor, which Offline_Survey
                    // sets to itself. Unlike the row click, this path leaves the survey screen
                    // open.
                    context.startActivity(intent);
                }
            });
        }
    }
    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.offline_sur_adapter, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);
        // getLayoutPosition is read when the tap happens, so the listener gets the row's current
        // position rather than its position at creation.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onRecycleViewClick(v, holder.getLayoutPosition());
            }
        });
        return holder;
    }
    /**
     * Only the launch button is kept, because onBindViewHolder attaches its listener.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {
        Button launchButton;
        public CCViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            launchButton = itemView.findViewById(R.id.launch);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, matching the session count of "1" shown by Offline_Survey.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the single row gets id 0.
        return position;
    }
}

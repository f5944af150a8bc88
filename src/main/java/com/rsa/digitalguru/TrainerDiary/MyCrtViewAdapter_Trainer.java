/*
 * Lists scheduled courses with title, dates, session and participant counts, plus an attendance
 * button and a feedback button that open activities for that course. Two lists are kept: crts, the
 * caller's list, which is what gets displayed and which filter() rewrites in place, and arraylist,
 * a copy taken in the constructor that filter() always draws from. A tap on a row goes to the
 * supplied listener with the row's current layout position. The feedback button is disabled for
 * courses with zero sessions.
 */
package com.rsa.digitalguru.TrainerDiary;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.TrainerDiary.Attendance_Trainer.AttendanceActivity_Trainer;
import com.rsa.digitalguru.TrainerDiary.Session_Trainer.SessionActivity_Trainer;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MyCrtViewAdapter_Trainer extends RecyclerView.Adapter<MyCrtViewAdapter_Trainer.CCViewHolder> {
    /**
     * This is the caller's own list, so filter() clears and refills it. It must be mutable, and
     * the caller sees the filtered contents.
     */
    List<ScheduledCoursesModel_Trainer> crts = Collections.emptyList();
    LayoutInflater inflater;
    /**
     * Snapshot of all courses at construction. Courses added to the caller's list later are lost
     * at the next filter() call.
     */
    private ArrayList<ScheduledCoursesModel_Trainer> arraylist;
    protected Context context;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;

    public MyCrtViewAdapter_Trainer(Context context, List<ScheduledCoursesModel_Trainer> crts, RecyclerViewClickListener itemListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.crts = crts;
        this.itemListener = itemListener;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<ScheduledCoursesModel_Trainer>();
        this.arraylist.addAll(crts);
    }

    @Override
    public MyCrtViewAdapter_Trainer.CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.crt_trainer, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);
        // Set once per inflated view, not per bind. getLayoutPosition is read at click time, so a
        // recycled view reports the row it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onRecycleViewClick(v,holder.getLayoutPosition());
            }
        });


        return holder;
    }

    /**
     * Lowercases the query and rebuilds crts from the snapshot in snapshot order: an empty query
     * restores every course; otherwise a course is kept if its title, session count, participant
     * count or status contains the query. The else-if chain adds each course at most once. Numbers
     * are matched as text, so "3" keeps a course with 13 sessions because "13" contains "3".
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        crts.clear();
        if (charText.length() == 0) {
            crts.addAll(arraylist);
        } else {
            for (ScheduledCoursesModel_Trainer wp : arraylist) {
                if (wp.getSchedule_course_title().toLowerCase(Locale.getDefault()).contains(charText)) {
                    crts.add(wp);
                } else if (String.valueOf(wp.getNo_of_session()).toLowerCase(Locale.getDefault()).contains(charText)) {
                    crts.add(wp);
                } else if (String.valueOf(wp.getNo_of_participant()).toLowerCase(Locale.getDefault()).contains(charText)) {
                    crts.add(wp);
                } else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                    crts.add(wp);
                }
            }
        }
        // Full refresh, since any number of rows may have been removed or restored.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return crts.size();
    }
    @Override
    public void onBindViewHolder(CCViewHolder holder, final int position) {
        String size="";
        int nro  		 = this.crts.size();
        size += nro;
        if (this.crts.size() > 0){

            holder.titleView.setText(this.crts.get(position).getSchedule_course_title());
            holder.startDateView.setText("Start Date : "+crts.get(position).getSchedule_start_date());
            holder.endDateView.setText("End Date : "+crts.get(position).getSchedule_end_date());

            // The count is compared as text: "0" disables the feedback button, and any other value
            // enables it.
            final String session_count=String.valueOf(crts.get(position).getNo_of_session());
            holder.sessionCountView.setText("Session:"+session_count);

            if(session_count.equals("0")){

                // Every setting is made in both branches, so a recycled holder never keeps the
                // previous course's button state.
                holder.feedbackButton.setEnabled(false);
                holder.feedbackButton.setClickable(false);
                holder.feedbackButton.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.feedbackButton.setBackgroundResource(R.drawable.button_bg_trainer_disabled);
            }else
            {
                // The layout's own text colour and background are restored here, since a recycled
                // holder may still carry the disabled look.
                holder.feedbackButton.setEnabled(true);
                holder.feedbackButton.setClickable(true);
                holder.feedbackButton.setTextColor(holder.feedbackTextColors);
                holder.feedbackButton.setBackground(holder.feedbackBackground);

            }

            // These values are copied into final locals so the click listeners use the course
            // bound here, not whatever crts holds at that index when the click happens.
            final String participant_count=String.valueOf(crts.get(position).getNo_of_participant());
            holder.participantCountView.setText("Participant:"+participant_count);
            final String schedule_course_id=String.valueOf(this.crts.get(position).getSchedule_course_id());
            final String dmode_id=String.valueOf(this.crts.get(position).getDmode_id());
            final String schedule_course_title=String.valueOf(this.crts.get(position).getSchedule_course_title());
            // Each bind replaces the listener, so a recycled holder does not open the previous
            // course.
            holder.attendanceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, AttendanceActivity_Trainer.class);
                    i.putExtra("schedule_course_title", schedule_course_title);
                    i.putExtra("schedule_course_id", schedule_course_id);
                    i.putExtra("dmode_id", dmode_id);
                    // Both buttons send the same fixed screen id "tr1" along with the course's
                    // title, id and dmode id.
                    i.putExtra("current_screen_id", "tr1");
                    context.startActivity(i);
                }
            });

            // Opens SessionActivity_Trainer with the same extras as the attendance button.
            holder.feedbackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, SessionActivity_Trainer.class);
                    i.putExtra("schedule_course_title", schedule_course_title);
                    i.putExtra("schedule_course_id", schedule_course_id);
                    i.putExtra("dmode_id", dmode_id);
                    i.putExtra("current_screen_id", "tr1");
                    context.startActivity(i);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView startDateView;
        TextView endDateView;
        TextView sessionCountView;
        TextView participantCountView;
        Button attendanceButton;
        Button feedbackButton;
        /**
         * Captured from the layout when the holder is created, before any bind can change the
         * button's look.
         */
        ColorStateList feedbackTextColors;
        Drawable feedbackBackground;


        public CCViewHolder(View itemView) {
            super(itemView);
            ImageView imgView = (ImageView) itemView.findViewById(R.id.imageView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            startDateView = (TextView) itemView.findViewById(R.id.sdate);
            endDateView = (TextView) itemView.findViewById(R.id.edate);
            sessionCountView = (TextView) itemView.findViewById(R.id.sessioncount);
            participantCountView = (TextView) itemView.findViewById(R.id.participantcount);
            TextView statusView = (TextView) itemView.findViewById(R.id.status);
            attendanceButton = (Button) itemView.findViewById(R.id.attendance);
            feedbackButton = (Button) itemView.findViewById(R.id.feedback);
            // Read before the first bind, so these hold the layout's own colours and background.
            feedbackTextColors = feedbackButton.getTextColors();
            feedbackBackground = feedbackButton.getBackground();
            // The label is set in code for every row, whatever text the layout gives the button.
            feedbackButton.setText("Give Feedback");

        }
    }
}

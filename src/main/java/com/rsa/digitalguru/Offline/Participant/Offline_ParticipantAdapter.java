/*
 * Shows offline course participants as a list of rows, each with the participant's name and a
 * launch button. The constructor stores the course context once, and binding reuses it for every
 * row: user, mode, course and schedule ids, titles, status and attempt limit. When status is
 * "InProcess", pressing a row's launch button opens Quiz if dmode is 3 and
 * SessionSubjectsListActivity otherwise. Either way it passes that context plus the row's
 * participant id and name as extras. A tap anywhere on a row goes to the supplied click listener
 * with the row's current position.
 */
package com.rsa.digitalguru.Offline.Participant;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Participant.ParticipantModel;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Offline_ParticipantAdapter extends RecyclerView.Adapter<Offline_ParticipantAdapter.CCViewHolder> {


    protected Context context;
    /**
     * Holds the caller's list itself rather than a copy. The item count, the row names and the
     * participant extras sent on launch all read it, so it must not shrink while rows are shown.
     */
    List<ParticipantModel> participants = Collections.emptyList();

    /**
     * A separate copy of the participants, taken once in the constructor; later changes to the
     * caller's list do not reach it.
     */
    private ArrayList<ParticipantModel> arraylist;
    LayoutInflater inflater;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;

    /**
     * Course context captured at construction and forwarded unchanged as intent extras from every
     * row's launch button.
     */
    int userId, maxAttempt, courseId, scheduleCourseId,dmode;
    String  scheduleCourseTitle,currentScreenId,courseName,courseDescription,
            authorName, numberOfSession,status;


    /**
     * Both participants and statuss must be non-null: addAll walks the list here, and binding
     * calls equals on the status.
     */
    public Offline_ParticipantAdapter(Context context, List<ParticipantModel> participants, int user_id,
                                      int d_mode , int course_id, int schedule_course_id, String schedule_course_title,
                                      String current_screen_id, String course_name, String course_description,
                                      String author_name, String number_of_session, String  statuss, int max_attempt,
                                      RecyclerViewClickListener itemListener) {

        String crtData = "  crt data: 2 "+participants;
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.participants=participants;
        this.itemListener=itemListener;
        inflater = LayoutInflater.from(this.context);
        arraylist = new ArrayList<ParticipantModel>();
        arraylist.addAll(this.participants);

        this.userId=user_id;
        this.dmode=d_mode;
        this.courseId=course_id;
        this.scheduleCourseId=schedule_course_id;
        this.scheduleCourseTitle=schedule_course_title;
        this.currentScreenId=current_screen_id;
        this.courseName=course_name;
        this.courseDescription=course_description;
        this.authorName=author_name;
        this.numberOfSession=number_of_session;
        this.status=statuss;
        this.maxAttempt=max_attempt;

        String pro= " Pro::- Offline_ParticipantAdapter intent splitted "+
                "\ndmode:"+d_mode+"" +
                "\nschedule_course_id:"+schedule_course_id+" " +
                "\ncourse_id:"+course_id+"" +
                "\nuser_id:"+user_id+" " +
                "\nschedule_course_title:"+schedule_course_title+"" +
                "\ncurrent_screen_id:"+current_screen_id+"" +
                "\ncourse_name:"+course_name+"," +
                "\ncourse_description:"+course_description+"," +
                "\nauthor_name:"+author_name+"," +
                "\nnumber_of_session:"+number_of_session+"" +
                ",\nstatus:"+statuss;

    }


    @Override
    public int getItemCount() {
        return participants.size();
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder,final int position) {

        String crtData =""+participants.size();

        // With an empty list getItemCount is 0, so RecyclerView binds no rows; this guard only
        // protects the name lookup.
        if (participants.size()>0){
            holder.participantName.setText(participants.get(position).getParticipant_name());

            String statusPro = " Offline_ParticipantAdapter intent_status: "+status;

            // The button listener is attached only for this exact, case-sensitive status; for any
            // other value binding sets no listener on the button.
            if (status.equals("InProcess")){
                holder.launchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Mode 3 goes straight to the quiz, and every other mode opens the session
                        // subject list. The mode key differs between branches: "dmode_id" here and
                        // "dmode" in the other one, so each target activity reads its own key.
                        if (dmode==3){
                            Intent examActivity = new Intent(context, Quiz.class);
                            examActivity.putExtra("user_id", userId);
                            examActivity.putExtra("dmode_id", dmode);
                            // position is the value captured at bind time, and the list is read
                            // only when the button is pressed, so the extras reflect the list
                            // contents at that moment.
                            examActivity.putExtra("participant_id", participants.get(position).getParticipant_id());
                            examActivity.putExtra("participant_name", participants.get(position).getParticipant_name());
                            examActivity.putExtra("schedule_course_id", scheduleCourseId);
                            examActivity.putExtra("schedule_course_title", scheduleCourseTitle);
                            examActivity.putExtra("course_id", courseId);
                            // Session, property, pre-reading and next-screen-sequence extras are
                            // fixed at 0 in both branches, and the attempt limit comes from the
                            // constructor.
                            examActivity.putExtra("session_id", 0);
                            examActivity.putExtra("property_id", 0);
                            examActivity.putExtra("pre_reading", 0);
                            examActivity.putExtra("max_attempt", maxAttempt);
                            examActivity.putExtra("enable_nextscreen_sequence", 0);

                            examActivity.putExtra("current_screen_id", currentScreenId);
                            examActivity.putExtra("course_name", courseName);
                            examActivity.putExtra("course_description", courseDescription);
                            examActivity.putExtra("author_name", authorName);
                            examActivity.putExtra("number_of_session", numberOfSession);
                            examActivity.putExtra("status", status);


                            context.startActivity(examActivity);
                        }else {

                                Intent intent = new Intent(context, SessionSubjectsListActivity.class);
                                intent.putExtra("user_id", userId);
                                intent.putExtra("dmode", dmode);
                                intent.putExtra("participant_id", participants.get(position).getParticipant_id());
                                intent.putExtra("participant_name", participants.get(position).getParticipant_name());
                                intent.putExtra("schedule_course_id", scheduleCourseId);
                                intent.putExtra("schedule_course_title", scheduleCourseTitle);
                                intent.putExtra("course_id", courseId);
                                intent.putExtra("session_id", 0);
                                intent.putExtra("property_id", 0);
                                intent.putExtra("pre_reading", 0);
                                intent.putExtra("max_attempt", maxAttempt);
                                intent.putExtra("enable_nextscreen_sequence", 0);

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
    }

    /**
     * Inflates without attaching to the parent (false), because RecyclerView adds the view itself.
     * The row listener reads getLayoutPosition at tap time, so a holder reused for another row
     * reports the row it currently shows.
     */
    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View itemView = inflater.inflate(R.layout.offline_par_adapter, parent, false);
        final CCViewHolder viewHolder = new CCViewHolder(itemView);




        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onRecycleViewClick(v, viewHolder.getLayoutPosition());
            }
        });

        return viewHolder;
    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {

        TextView participantName;
        Button launchButton;

        public CCViewHolder(View itemView) {

            super(itemView);
            ImageView icon = (ImageView) itemView.findViewById(R.id.imageView);
            participantName = (TextView) itemView.findViewById(R.id.title);
            launchButton = (Button) itemView.findViewById(R.id.launch);
        }
    }

    /**
     * Uses the position as the id, so an item's id changes when rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

/*
 * Shows session participants in a RecyclerView, one row per participant with a name and a status
 * badge, and lets the trainer narrow the list by text and open a participant's details. The
 * constructor keeps the passed list as the live backing list and copies it into a full snapshot.
 * filter rebuilds the live list from that snapshot and redraws. onCreateViewHolder inflates a row
 * and wires its root click to the shared listener. onBindViewHolder fills the row, and its inner
 * layout reports the click and starts Session_Prop_Activity_Trainer with the participant's ids as
 * string extras.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Participant_Trainer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.TrainerDiary.Session_Prop_Trainer.Session_Prop_Activity_Trainer;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Session_Participant_Adapter_Trainer extends RecyclerView.Adapter<Session_Participant_Adapter_Trainer.CCViewHolder> {

    /**
     * Live list the rows are drawn from; it is the same list object the caller passed in, so
     * filter changes that caller's list in place.
     */
    List<Session_Participant_Model_Trainer> participants = Collections.emptyList();
    protected Context context;
    LayoutInflater inflater;
    /**
     * Id of the participant clicked most recently, set in the row click handler just before it is
     * sent as an extra.
     */
    int selectedParticipantId;
    private RecyclerViewClickListener itemListener;
    /**
     * Full snapshot taken at construction; filter always searches this copy, so narrowing the list
     * again never loses rows.
     */
    private ArrayList<Session_Participant_Model_Trainer> arraylist;

    public Session_Participant_Adapter_Trainer(Context context, List<Session_Participant_Model_Trainer> participants,RecyclerViewClickListener itemListener) {
        String crtData = "  crt data: 2 " + (participants);

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.participants = participants;
        this.itemListener = itemListener;
        inflater = LayoutInflater.from(context);

        // The copy is needed because filter clears participants; without a separate list the full
        // set would be gone after the first search.
        this.arraylist = new ArrayList<Session_Participant_Model_Trainer>();
        this.arraylist.addAll(participants);
    }



    // Filters the shown participants by name or status
    public void filter(String charText) {
        // Both the query and each compared field are lowercased with the same default locale, so
        // matching ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        participants.clear();
        // An empty query restores every row from the snapshot in its original order.
        if (charText.length() == 0) {
            participants.addAll(arraylist);
        }
        else {

            // The name is checked before the status, so a row matching both is added only once.
            // For example, the query "comp" adds a row whose name lacks it but whose status is
            // "Completed".
            for (Session_Participant_Model_Trainer wp : arraylist) {
                if (wp.getParticipant_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    participants.add(wp);
                }

                else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                    participants.add(wp);
                }



            }
        }
        // Refreshes the whole list, since filtering can remove or reorder any row.
        notifyDataSetChanged();
    }






    @Override
    public int getItemCount() {
        return participants.size();
    }

        @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position)
        {
            String line = ""+participants.size();

            // Skips binding when the list is empty.
            if (participants.size()>0)
            {
                holder.participantNameView.setText(participants.get(position).getParticipant_name());
                holder.statusView.setText(participants.get(position).getStatus());

                // The badge is chosen by the status suffix: text ending in "Completed" gets
                // rounded_corner and text ending in "Inprocess" gets rounded_corner1. Any other
                // status sets no background here.
                if(participants.get(position).getStatus().endsWith("Completed"))
                {
                    holder.statusView.setBackgroundResource(R.drawable.rounded_corner);
                }
                if(participants.get(position).getStatus().endsWith("Inprocess"))
                {
                    holder.statusView.setBackgroundResource(R.drawable.rounded_corner1);

                }

                // First reports the click with the holder's current layout position, then reads
                // the row's data at the position given to this bind.
                holder.sessionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onRecycleViewClick(v, holder.getLayoutPosition());
                        selectedParticipantId = participants.get(position).getParticipant_id();
                        String sessionId = String.valueOf(participants.get(position).getSession_id());
                        String scheduleCourseId = String.valueOf(participants.get(position).getSchedule_course_id());
                        String dmodeId = String.valueOf(participants.get(position).getDmode_id());
                        String participantName = String.valueOf(participants.get(position).getParticipant_name());
                        String sessionNam = String.valueOf(participants.get(position).getSession_name());
                        String scheduleCourseTitle = String.valueOf(participants.get(position).getSchedule_course_title());

                        String crtCourseId = "schedule_course_id "+ scheduleCourseId;
                        String crtedmodeId = "dmode_id "+dmodeId;
                        String crtSessionId = "session_id "+sessionId;
                        // Every extra is sent as a String through String.valueOf, so the receiving
                        // activity must read them as strings; a session_id of 12 arrives as "12".
                        Intent intent = new Intent(context, Session_Prop_Activity_Trainer.class);
                        intent.putExtra("session_part_id", String.valueOf(selectedParticipantId));
                        intent.putExtra("session_id", sessionId);
                        intent.putExtra("schedule_course_id", scheduleCourseId);
                        intent.putExtra("schedule_course_title", scheduleCourseTitle);
                        intent.putExtra("session_name", sessionNam);
                        intent.putExtra("dmode_id", dmodeId);
                        intent.putExtra("participant_name", participantName);

                        context.startActivity(intent);
                    }
                });

            }
        }




    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View v = inflater.inflate(R.layout.sessionadapter_participant_trainer, parent, false);
        final CCViewHolder vh = new CCViewHolder(v);
        // A click on the row's root only reports to the listener; opening the details screen goes
        // through sessionLayout, wired in onBindViewHolder.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemListener.onRecycleViewClick(v, vh.getLayoutPosition());

            }
        });
        return vh;
    }



    @Override
    public long getItemId(int position) {
        // The item id is just the adapter position, so a row's id changes whenever filter moves
        // it.
        return position;
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder
    {
        TextView participantNameView, statusView,participantcountView;
        RelativeLayout sessionLayout;


        public CCViewHolder(View itemView)
        {
            super(itemView);
            sessionLayout = (RelativeLayout) itemView.findViewById(R.id.ses_par_ll);
            participantNameView = (TextView) itemView.findViewById(R.id.sessionname);
            statusView = (TextView) itemView.findViewById(R.id.status);
            participantcountView = (TextView) itemView.findViewById(R.id.participantcount);

        }
    }

}

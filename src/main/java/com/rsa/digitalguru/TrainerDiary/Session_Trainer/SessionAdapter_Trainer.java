/*
 * Shows a list of trainer sessions in a RecyclerView, one row per SessionModel_Trainer, with the
 * session name, participant count and a status badge. The constructor keeps the given list as the
 * displayed list and copies it into a second list. filter rebuilds the displayed list from that
 * copy, so an empty query brings every row back. Tapping a row reports its position to the
 * supplied listener, then opens Session_Participant_Activity_Trainer with the session's ids and
 * titles as string extras.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Trainer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.TrainerDiary.Session_Participant_Trainer.Session_Participant_Activity_Trainer;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SessionAdapter_Trainer extends RecyclerView.Adapter<SessionAdapter_Trainer.CCViewHolder> {
   protected Context context;
   LayoutInflater inflater;
   /**
    * Displayed rows. The constructor replaces this with the caller's own list object, so the clear
    * and add calls in filter change that list too.
    */
   List<SessionModel_Trainer> sessions = Collections.emptyList();
   private RecyclerViewClickListener itemListener;
   /**
    * Id of the most recently tapped session, set just before the intent is built.
    */
   int sessionId;

    /**
     * Copy of the rows as first given. filter searches it, so rows removed from the displayed list
     * can be restored.
     */
    private ArrayList<SessionModel_Trainer> arraylist;

    public SessionAdapter_Trainer(Context context, List<SessionModel_Trainer> sessions, RecyclerViewClickListener itemListener) {
        String st = "  crt data: 2 " + sessions ;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sessions = sessions;
        this.itemListener=itemListener;
        inflater = LayoutInflater.from(context);

        this.arraylist = new ArrayList<SessionModel_Trainer>();
        this.arraylist.addAll(sessions);

    }


    /**
     * Rebuilds the displayed rows from the saved copy, keeping rows whose name, participant count
     * or status contains the query, ignoring case, in the copy's order. An empty query restores
     * every row. Example: the query "2" keeps a session with 12 participants, because the count is
     * turned into the text "12" before matching.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        sessions.clear();
        if (charText.length() == 0) {
            sessions.addAll(arraylist);
        }
        else
        {
            for (SessionModel_Trainer wp : arraylist)
            {
                // Each row is added once, at its first matching field.
                if (wp.getSession_name().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    sessions.add(wp);
                }
                else if (String.valueOf(wp.getNo_of_participant()).toLowerCase(Locale.getDefault()).contains(charText))
                {
                    sessions.add(wp);
                }
                else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    sessions.add(wp);
                }
            }
        }
        // Any number of rows may have changed, so every row is redrawn instead of reporting single
        // insertions or removals.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return (sessions.size());
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {

        TextView sessionNameView,participantCountView,statusView;
        RelativeLayout sessionLayout;

        public CCViewHolder(View itemView) {
            super(itemView);

            sessionLayout = (RelativeLayout) itemView.findViewById(R.id.session_rl);
            sessionNameView = (TextView) itemView.findViewById(R.id.sessionname);
            statusView = (TextView)itemView.findViewById(R.id.status);
            participantCountView = (TextView) itemView.findViewById(R.id.participantcount);
        }
    }


    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {
        String countt = sessions.size()+"";
        if(sessions.size() > 0) {
            holder.sessionNameView.setText(sessions.get(position).getSession_name());
            holder.participantCountView.setText("Number of participant: " + String.valueOf(sessions.get(position).getNo_of_participant()));
            holder.statusView.setText(sessions.get(position).getStatus());
            // The background is chosen by how the status text ends. A status ending in neither
            // word leaves the view's background as it was.
            if (sessions.get(position).getStatus().endsWith("Completed")) {
                holder.statusView.setBackgroundResource(R.drawable.rounded_corner);
            }
            if (sessions.get(position).getStatus().endsWith("Inprocess")) {
                holder.statusView.setBackgroundResource(R.drawable.rounded_corner1);
            }
            holder.sessionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the holder's current layout position, while the extras
                    // below use the position this row was bound with.
                    itemListener.onRecycleViewClick(view, holder.getLayoutPosition());
                    sessionId = sessions.get(position).getSession_id();
                    String sess_id = String.valueOf(sessions.get(position).getSchedule_course_id());
                    String crs_mode_id = String.valueOf(sessions.get(position).getDmode_id());
                    String sess_name = String.valueOf(sessions.get(position).getSession_name());
                    String scedule_course_title = String.valueOf(sessions.get(position).getSchedule_course_title());
                    String scedule_course_id1 = "schedule_course_id " + sess_id;
                    String dmode_id1 = "dmode_id " + crs_mode_id;
                    String session_id1 = "session_id " + sessionId;
                    Intent intent = new Intent(context, Session_Participant_Activity_Trainer.class);
                    intent.putExtra("session_name", String.valueOf(sess_name));
                    // The numeric ids are converted to String before being added, so every extra
                    // in this intent is a String.
                    intent.putExtra("session_id", String.valueOf(sessionId));
                    intent.putExtra("schedule_course_id", sess_id);
                    intent.putExtra("schedule_course_title", scedule_course_title);
                    intent.putExtra("dmode_id", crs_mode_id);
                    String print = "schedule_course_title21 " + scedule_course_title;
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so an id follows the position rather than the
        // session.
        return position;
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = inflater.inflate(R.layout.sessionadapter_trainer, parent, false);
        CCViewHolder holder = new CCViewHolder(v);
        // Taps on the row view itself do nothing here. Navigation is wired to session_rl in
        // onBindViewHolder.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return holder;
    }


}

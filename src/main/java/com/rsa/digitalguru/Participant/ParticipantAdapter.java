/*
 * Binds participant rows to list items that show an image, the name and a completion status taken
 * from quiz records. Two lists are kept: participants, the caller's own list that filter clears
 * and refills, and arraylist, a copy of all rows made at construction so filter can restore them.
 * Taps report the holder's current layout position to the supplied listener. Status labels are
 * localized through DBHandler using the lang_code preference, which defaults to "bn".
 */
package com.rsa.digitalguru.Participant;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.CCViewHolder> {

    protected Context context;
    Quiz_Sqlfile quizSqlfile;
    /**
     * Replaced in the constructor; the list passed in must be mutable, because filter calls clear
     * and add on it.
     */
    List<ParticipantModel> participants = Collections.emptyList();
    private ArrayList<ParticipantModel> arraylist;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    LayoutInflater inflater;
    DBHandler dbHandler;
    private SharedPreferences sharedPreferences;
    String langCode;

    public ParticipantAdapter(Context context, List<ParticipantModel> participants,RecyclerViewClickListener itemListener) {
        String dataInfo = "  crt data: 2 "+participants;


        this.context = context;
        inflater = LayoutInflater.from(context);
        this.participants = participants;
        this.itemListener = itemListener;
        quizSqlfile = new Quiz_Sqlfile(context);
        inflater = LayoutInflater.from(context);
        // Snapshot of the full set; without it, clearing participants in filter would lose the
        // rows that no longer match.
        this.arraylist = new ArrayList<ParticipantModel>();
        this.arraylist.addAll(participants);
        dbHandler=new DBHandler(context);
        sharedPreferences = context.getSharedPreferences("ROBI", Context.MODE_PRIVATE);
        langCode = sharedPreferences.getString("lang_code","bn");
    }
    // Filters the list by participant name
    public void filter(String charText) {
        // Case-insensitive substring match on the name, e.g. "ra" keeps "Rahim" and "Sara"; an
        // empty string restores every row. Each name must be non-null, since it is lowercased.
        charText = charText.toLowerCase(Locale.getDefault());
        participants.clear();
        if (charText.length() == 0) {
            participants.addAll(arraylist);
        } else {
            for (ParticipantModel wp : arraylist) {
                if (wp.getParticipant_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    participants.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CCViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.participant, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the index matches the filtered list
                // even after the holder is rebound.
                itemListener.onRecycleViewClick(v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CCViewHolder holder, int position) {
        String totalParticipants=participants.size()+"";

        if (participants.size() > 0) {
            holder.imageView.setImageResource(participants.get(position).getImage());
            holder.nameView.setText(participants.get(position).getParticipant_name());


            // Quiz rows are matched on the participant's ids, with the user_id column compared
            // against participant_id.
            String whereQry = "dmode_id=" + participants.get(position).getDmode_id() + " and schedule_course_id=" + participants.get(position).getSchedule_course_id() +
                    " and course_id=" + participants.get(position).getCourse_id() + " and user_id=" + participants.get(position).getParticipant_id();

            String whereInfo = " Crt ans where: " + whereQry;
            String countInfo = " Crt ans Count: " + quizSqlfile.Quiz_Count(whereQry+" and attempt_status=='ANS'");

            // No quiz rows gives "pending"; rows that all have attempt_status 'ANS' give
            // "completed"; any row with another status gives "pending". For example, with three
            // rows all 'ANS', the first count is 3 and the second is 0, so the label is
            // "completed".
            if (quizSqlfile.Quiz_Count(whereQry) == 0) {
                holder.statusView.setText(dbHandler.getLabelName(langCode, "pending"));
                holder.statusView.setBackgroundResource(R.drawable.rounded_corner1);

            } else {
                if (quizSqlfile.Quiz_Count(whereQry + " and attempt_status!=\'ANS\'") == 0)
                    holder.statusView.setText(dbHandler.getLabelName(langCode,"completed"));
                else{
                    holder.statusView.setText(dbHandler.getLabelName(langCode,"pending"));
                    holder.statusView.setBackgroundResource(R.drawable.rounded_corner1);
                }


            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameView, statusView;


        public CCViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView =  itemView.findViewById(R.id.imageView);
            nameView =  itemView.findViewById(R.id.textView);
            statusView =  itemView.findViewById(R.id.status);

        }
    }
}

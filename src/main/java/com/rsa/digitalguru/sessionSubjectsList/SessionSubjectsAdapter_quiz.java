/*
 * Backs a RecyclerView of session subjects on a quiz screen, where each row shows the subject
 * name, an optional title, a key icon and a sequence icon (lock, unlock or completed). The
 * constructor keeps the caller's list as the shown list and a copy as the full list. filter
 * rebuilds the shown list from that copy, and binding uses it to look up each subject's sequence
 * flag. Binding reads answer counts and gained scores through SessionSubjects_Sqlfile, may clear
 * stored answers through Quiz_Sqlfile, and keeps unlock state in instance flags and the
 * "loginData" preferences, so icons depend on the order in which rows are bound.
 */
package com.rsa.digitalguru.sessionSubjectsList;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SessionSubjectsAdapter_quiz extends RecyclerView.Adapter<SessionSubjectsAdapter_quiz.CCViewHolder> {

    protected Context context;
    List<SessionSubjectsModel> subjects= Collections.emptyList();
    LayoutInflater inflater;
    /**
     * One entry per subject in the full list, read at that subject's index there; a value of 1
     * turns on the sequence icons for the row.
     */
    int enableSequence[];
    String titleText;
    /**
     * checkFlag, newCheckFlag, prefSavedFlag and lockFlag persist across binds and are never reset
     * here; once a row has unlocked, a row bound again is unlocked only at the saved position.
     */
    int checkFlag=0;
    int newCheckFlag=0;
    int prefSavedFlag=0;
    int lockFlag=0;
    /**
     * Preferences key where the unlocked row's position is saved and later read back for rows
     * bound again.
     */
    String prefKey="";
    private SharedPreferences sessionPreferences;
    private SharedPreferences.Editor sessionPrefsEditor;
    SessionSubjects_Sqlfile sessionSqlFile;
    Quiz_Sqlfile quizSqlFile;
    // Full copy of the subjects, used to restore the list while filtering
    private ArrayList<SessionSubjectsModel> arraylist;

    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;

    /**
     * horizontalList is kept by reference as the shown list, and the full-list copy is taken only
     * here. enable_nextscreen_sequence needs at least as many entries as that list, or binding
     * throws.
     */
    public SessionSubjectsAdapter_quiz(Context context1, List<SessionSubjectsModel> horizontalList, int enable_nextscreen_sequence[],
                                       String title, RecyclerViewClickListener itemListener){
        context = context1;
        sessionSqlFile = new SessionSubjects_Sqlfile(context);
        inflater = LayoutInflater.from(context);
        subjects = horizontalList;
        this.itemListener = itemListener;
        enableSequence=enable_nextscreen_sequence;
        titleText=title;

        sessionPreferences = context.getSharedPreferences("loginData", 0);
        sessionPrefsEditor = sessionPreferences.edit();

        quizSqlFile = new Quiz_Sqlfile(context);
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<SessionSubjectsModel>();
        this.arraylist.addAll(subjects);
    }

    @Override
    public SessionSubjectsAdapter_quiz.CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.sessionsubjectslist_quiz,parent,false);

        final CCViewHolder viewHolder = new CCViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition gives the position in the shown list, which after filtering
                // differs from the index in the full list.
                itemListener.onRecycleViewClick(v, viewHolder.getLayoutPosition());
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SessionSubjectsAdapter_quiz.CCViewHolder holder, final int position) {

        holder.subjectNameView.setText(subjects.get(position).getSubject_name());

        // Takes the sequence flag by the subject's place in the full list, so a filter keeps it.
        final int session_seq_order_enable=enableSequence[arraylist.indexOf(subjects.get(position))];
        // Holders are reused, so the key icon is cleared and set again only for rows whose lock is
        // enabled.
        holder.passwordIcon.setImageDrawable(null);

        final int user_id=subjects.get(position).getUser_id();
        final int dmode_id=subjects.get(position).getDmode_id();
        final int schedule_course_id=subjects.get(position).getSchedule_course_id();
        final int course_id=subjects.get(position).getCourse_id();
        final int session_id=subjects.get(position).getSession_id();
        final int property_id=subjects.get(position).getProperty_id();
        final int subject_id= subjects.get(position).getSubject_id();
        final int cutoff_score_chk=subjects.get(position).getSub_cutoff_score();
        final int subject_seq_enable_chk=subjects.get(position).getSubject_seq_order();
        // Read once per bind; the loop branches on this count being zero or greater, and a
        // negative count sets no sequence icon at all.
        final int attempt_ans=sessionSqlFile.getAns_new(user_id,dmode_id,schedule_course_id,course_id,session_id,property_id,subject_id);
        final int marks_gain=sessionSqlFile.getGainScore_new(user_id,dmode_id,course_id,session_id,property_id,subject_id,schedule_course_id);
        if (subjects.get(position).getDmode_id()==3)
        {
            holder.titleView.setVisibility(View.VISIBLE);
            if (!titleText.equals(""))
            {
                holder.titleView.setText(titleText);
            }
            else
                holder.titleView.setVisibility(View.GONE);

        }

        if (session_seq_order_enable==1) {

            holder.seqLayout.setVisibility(View.VISIBLE);
            if(subjects.get(position).getSubject_lock_enable()==1)
            {
                holder.passwordIcon.setImageResource(R.drawable.key);
            }

            int lock=0;

            // Runs position + 1 passes with the same count and score, so the last pass decides the
            // icon. For a passed subject at position 2, lock ends at 3, so order 3 shows
            // completed. With order 2, the second pass shows completed and the third overwrites it
            // with unlock.
            for (int i = 0; i <=position ; i++)
            {

                if (attempt_ans==0) {

                    if (marks_gain >= cutoff_score_chk) {
                        lock++;
                        if (subject_seq_enable_chk == lock) {
                            holder.seqIcon.setImageResource(R.drawable.lock_completed);
                        } else
                            holder.seqIcon.setImageResource(R.drawable.unlock);
                    }
                    else
                    {
                        // A failed subject stops every row bound afterwards from unlocking in the
                        // attempted branch below.
                        lockFlag=1;
                        // Built from int ids without session_id and property_id, and run once per
                        // pass. Stored answers are cleared only when the count for rows whose
                        // attempt_status is not 'ANS' comes back zero.
                        String sql_condition="user_id="+user_id+" and dmode_id="+dmode_id+" and schedule_course_id="+schedule_course_id+" and course_id="+course_id+" and subject_id="+subject_id;
                        if(quizSqlFile.Quiz_Count(sql_condition+" and attempt_status!='ANS'")==0)
                        {
                            quizSqlFile.Clear_Answer(sql_condition);
                        }
                        holder.seqIcon.setImageResource(R.drawable.unlock);
                    }
                }
                else if(attempt_ans>0){
                    if (position != 0) {
                        // The first pass to reach here, across all binds, only sets this flag and
                        // leaves the icon unset; later passes count.
                        if (newCheckFlag != 1) {
                            newCheckFlag = 1;
                        } else if (checkFlag != 1) {
                            lock++;
                            // With newCheckFlag already 1, take subject_seq_order 3 at position 3.
                            // The first pass counts lock to 1 and shows lock. The second counts 2,
                            // unlocks and saves position 3. The last two passes take the
                            // saved-position branch and stay unlocked.
                            if (lock == (subject_seq_enable_chk - 1) && lockFlag!=1) {
                                checkFlag = 1;
                                if (prefSavedFlag != 1) {
                                    prefSavedFlag = 2;
                                    sessionPrefsEditor.remove(prefKey).commit();
                                    sessionPrefsEditor.putInt(prefKey, position).commit();
                                }
                                holder.seqIcon.setImageResource(R.drawable.unlock);
                            } else
                                holder.seqIcon.setImageResource(R.drawable.lock);
                        } else
                            // Bound again: the row whose position was saved stays unlocked.
                            holder.seqIcon.setImageResource(position == sessionPreferences.getInt(prefKey, 0) ? R.drawable.unlock : R.drawable.lock);

                    } else {
                        // An attempted row at position 0 is always unlocked and saved, and
                        // newCheckFlag lets later rows skip the first-pass step above.
                        newCheckFlag = 1;
                        prefSavedFlag = 1;
                        sessionPrefsEditor.remove(prefKey).commit();
                        sessionPrefsEditor.putInt(prefKey, position).commit();
                        holder.seqIcon.setImageResource(R.drawable.unlock);
                    }
                }
            }
        }

        else if(subjects.get(position).getSubject_lock_enable()==1)
        {
            holder.passwordIcon.setImageResource(R.drawable.key);
        }
        else
            holder.seqLayout.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return subjects.size();  // total number of elements in the list
    }

    // Filters the subjects by name
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // This clears the list given to the constructor, so the caller sees the filtered contents
        // too.
        this.subjects.clear();
        if (charText.length() == 0) {
            this.subjects.addAll(arraylist);
        } else {
            for (SessionSubjectsModel wp : this.arraylist)
            {
                if (wp.getSubject_name().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    this.subjects.add(wp);
                }
            }
        }
        // Rebinding every row reruns the lock logic with the flags still holding their earlier
        // values.
        notifyDataSetChanged();
    }


    public class CCViewHolder extends RecyclerView.ViewHolder {

        LinearLayout seqLayout;
        ImageView seqIcon,passwordIcon;
        TextView titleView;
        TextView subjectNameView;

        public CCViewHolder(View itemView)
        {
            super(itemView);

            LinearLayout speakerLayout = (LinearLayout) itemView.findViewById(R.id.tab_bg);
            seqLayout = (LinearLayout) itemView.findViewById(R.id.seq_ll);
            seqIcon=(ImageView)itemView.findViewById(R.id.seq_enable_icon);
            subjectNameView = (TextView) itemView.findViewById(R.id.textView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            passwordIcon=(ImageView)itemView.findViewById(R.id.password_iv);

        }
    }


    @Override
    public long getItemId(int position)
    {
        // The id is the position in the shown list, so it changes whenever filter changes that
        // list.
        return position;
    }
}

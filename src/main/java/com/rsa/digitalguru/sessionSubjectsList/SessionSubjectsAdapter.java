/*
 * Binds session subjects into RecyclerView rows, each with an icon, a name, a key badge and a lock
 * badge, and narrows the rows by a case-insensitive search on subject name. The constructor keeps
 * the caller's list for display and a full copy. filter restores from that copy, and bind uses it
 * to find each row's sequence flag. When that flag is 1, bind reads an attempt value and a gained
 * score from the subject database. It picks the lock badge from them, the sequence order and
 * fields kept across binds. Failing the cutoff may clear the subject's quiz answers, and both
 * failing and unlocking record a row position in the "loginData" preferences.
 */
package com.rsa.digitalguru.sessionSubjectsList;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SessionSubjectsAdapter extends RecyclerView.Adapter<SessionSubjectsAdapter.CCViewHolder> {

    /**
     * The constructor replaces this placeholder with the caller's list, which filter clears and
     * refills, so that list must be mutable.
     */
    List<SessionSubjectsModel> subjects = Collections.emptyList();
    LayoutInflater inflater;
    protected Context context;
    SessionSubjects_Sqlfile subjectDb;
    private SharedPreferences sessionPreferences;
    private SharedPreferences.Editor sessionPrefsEditor;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    /**
     * Indexed by each item's place in the unfiltered copy, so it needs one entry per original
     * item.
     */
    int[] seqEnableFlags;

    //Session
    int unlockDone = 0,firstPositionSeen = 0, positionSaved = 0, quizFailed = 0;
    String positionKey="";
    Quiz_Sqlfile quizDb;

    /**
     * The full list as it stood at construction; items that other code adds to the displayed list
     * later are not in it.
     */
    private ArrayList<SessionSubjectsModel> arraylist;

    public SessionSubjectsAdapter(Context ctx, List<SessionSubjectsModel> subjectList,
                                  int[] seq_flag, RecyclerViewClickListener itemListener) {
        this.context = ctx;
        subjectDb = new SessionSubjects_Sqlfile(ctx);
        inflater = LayoutInflater.from(context);
        this.subjects=subjectList;
        this.itemListener = itemListener;
        seqEnableFlags=seq_flag;
        //session preferences manage
        this.sessionPreferences = this.context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        this.sessionPrefsEditor = sessionPreferences.edit();
        quizDb = new Quiz_Sqlfile(ctx);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        arraylist = new ArrayList<>();
        arraylist.addAll(subjects);
    }

    /**
     * Example: "Phy" lowercases to "phy" and keeps both "Physics" and "Biophysics"; an empty
     * string brings back the whole copy.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        subjects.clear();
        if (charText.length() == 0) {
            subjects.addAll(arraylist);
        }
        else
        {
            for (SessionSubjectsModel model : arraylist) {
                if (model.getSubject_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    subjects.add(model);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {

        holder.iconView.setImageResource(subjects.get(position).getImage());
        holder.nameText.setText(subjects.get(position).getSubject_name());

        final int subsub_user_id = subjects.get(position).getUser_id();
        final int subsub_dmode_id = subjects.get(position).getDmode_id();
        final int subsub_course_id = subjects.get(position).getCourse_id();
        final int session_id = subjects.get(position).getSession_id();
        final int property_id = subjects.get(position).getProperty_id();
        final int subject_id = subjects.get(position).getSubject_id();
        final int session_cutOff_score = subjects.get(position).getSub_cutoff_score();
        final int session_seq_order = subjects.get(position).getSubject_seq_order();

        // Looking the flag up through the unfiltered copy ties it to the item rather than to its
        // filtered position.
        final int session_seq_enable = seqEnableFlags[arraylist.indexOf(subjects.get(position))];
        final int session_schedule_course_id = subjects.get(position).getSchedule_course_id();

        // Both queries run on every bind, including rows with sequencing off, where their results
        // are not used.
        int attempt_ans=subjectDb.getAns_new(subsub_user_id, subsub_dmode_id, session_schedule_course_id, subsub_course_id,session_id,property_id,subject_id);
        int marks_gain=subjectDb.getGainScore_new((int)subsub_user_id,(int)subsub_dmode_id,(int)subsub_course_id,(int)session_id,(int)property_id,(int)subject_id,session_schedule_course_id);

        holder.keyIcon.setImageDrawable(null);
        holder.lockIcon.setImageDrawable(null);
        if (subjects.get(position).getSubject_lock_enable()==1){
            holder.keyIcon.setImageResource(R.drawable.key);
        }
        if (session_seq_enable == 1) {
            int lock = 0;
            // The same branch runs position + 1 times with i unused, and each pass can overwrite
            // the badge, so the last pass decides it.
            for (int i = 0; i <= position; i++)
            {
                if(attempt_ans==0)
                {
                    if (marks_gain >= session_cutOff_score)
                    {
                        lock++;
                        // Example: row 4 with a passing score ends at lock 5, so it shows the
                        // completed badge only when the sequence order is 5; any other order ends
                        // as unlock.
                        if(session_seq_order==lock)
                        {
                            holder.lockIcon.setImageResource(R.drawable.lock_completed);
                        }
                        else
                        {
                            holder.lockIcon.setImageResource(R.drawable.unlock);
                        }
                    }
                    else
                    {
                        // A failure also stores this row's position, which the saved-position
                        // check below compares against when choosing unlock.
                        quizFailed=1;
                        sessionPrefsEditor.remove(positionKey).commit();
                        sessionPrefsEditor.putInt(positionKey, position).commit();
                        //Referring quiz table for data while failing test
                        String selectQuiz="user_id="+subsub_user_id+" and dmode_id="+subsub_dmode_id+" and schedule_course_id="+session_schedule_course_id+" and course_id="+subsub_course_id+" and subject_id="+subject_id;
                        // Answers are cleared only when no matching quiz row has a status other
                        // than 'ANS'. The filter matches on user, mode, schedule, course and
                        // subject, not on session or property.
                        int count=quizDb.Quiz_Count(selectQuiz+" and attempt_status!='ANS'");
                        if (count ==0){
                            quizDb.Clear_Answer(selectQuiz);
                        }
                        holder.lockIcon.setImageResource(R.drawable.unlock);
                    }
                }
                else if(attempt_ans>0)
                {
                    if (position != 0)
                    {
                        // A non-zero row's first pass only records that a first position has been
                        // seen when none was yet, so counting then starts on its second pass.
                        if (firstPositionSeen != 1)
                        {
                            firstPositionSeen = 1;
                        }
                        else
                        {
                            if (unlockDone != 1)
                            {
                                lock++;
                                // Example: with order 4, lockCheck is 3. Starting with
                                // firstPositionSeen at 1, row 5 shows lock on passes one and two
                                // and unlocks on pass three. unlockDone then sends the remaining
                                // passes to the saved-position check.
                                int lockCheck = session_seq_order - 1;
                                if (lock == lockCheck && quizFailed != 1)
                                {
                                    unlockDone = 1;
                                    if(positionSaved !=1 )
                                    {
                                        positionSaved =2;
                                        sessionPrefsEditor.remove(positionKey).commit();
                                        sessionPrefsEditor.putInt(positionKey, position).commit();
                                    }
                                    holder.lockIcon.setImageResource(R.drawable.unlock);
                                }
                                else
                                {
                                    holder.lockIcon.setImageResource(R.drawable.lock);
                                }
                            }
                            else
                            {
                                // Bound again: the row whose position was saved stays unlocked.
                                holder.lockIcon.setImageResource(position == sessionPreferences.getInt(positionKey, 0) ? R.drawable.unlock : R.drawable.lock);
                            }
                        }
                    } else {
                        // Row 0 on this path always unlocks, stores position 0, and sets
                        // positionSaved to 1 so a later unlock does not replace it.
                        firstPositionSeen = 1;
                        //unlocking first position
                        positionSaved =1;
                        sessionPrefsEditor.remove(positionKey).commit();
                        sessionPrefsEditor.putInt(positionKey, position).commit();
                        holder.lockIcon.setImageResource(R.drawable.unlock);
                    }
                }
            }
        }
        else
        {
            // With sequencing off, the lock badge stays cleared and only the key badge can appear.
            if (subjects.get(position).getSubject_lock_enable()==1){
                holder.keyIcon.setImageResource(R.drawable.key);
            }
        }
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sessionsubjectslist,parent,false);
        final CCViewHolder holder=new CCViewHolder(view);
        // to whether it select or not on recycler view item click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is taken at click time, so it is the row's current place in the
                // filtered list.
                itemListener.onRecycleViewClick(v,holder.getLayoutPosition());
            }
        });
        return holder;
    }



    public class CCViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView,lockIcon,keyIcon;

        TextView nameText;

        public CCViewHolder(View root) {
            super(root);
            lockIcon = (ImageView) root.findViewById(R.id.seq_enable_icon);
            iconView = (ImageView) root.findViewById(R.id.imageView);
            nameText = (TextView) root.findViewById(R.id.textView);
            keyIcon = (ImageView) root.findViewById(R.id.password_iv);
        }


    }
}

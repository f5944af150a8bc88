/*
 * Binds a list of course session properties into RecyclerView rows, each with an icon, a name, a
 * key badge and a lock badge, and narrows the rows by a name search. The constructor keeps the
 * caller's list for display and an unfiltered copy. That copy is used to restore the list and to
 * look up each row's sequence flag. For rows whose flag is 1, onBindViewHolder reads an attempt
 * value and a gained score from the property database, may clear quiz answers through the quiz
 * database, and saves an unlocked row's position in the "loginData" preferences. Several int
 * fields carry state between binds, so the badges shown depend on the order in which rows are
 * bound.
 */
package com.rsa.digitalguru.sessionPropertyList;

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

public class SessionPropertyAdapter extends RecyclerView.Adapter<SessionPropertyAdapter.CCViewHolder> {

    /**
     * Placeholder until the constructor swaps in the caller's list; filter clears and refills that
     * list in place, so it must support clear and add.
     */
    List<CourseSessionPropertiesModel> properties = Collections.emptyList();
    LayoutInflater inflater;
    protected Context context;
    CourseSessionProperties_Sqlfile propertyDb;

    private SharedPreferences sessionPreferences;
    private SharedPreferences.Editor sessionPrefsEditor;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    /**
     * One flag per item of the unfiltered list, in the same order; a value of 1 turns on the lock
     * logic for that row.
     */
    int[] seqEnableFlags;
    //Session
    int unlockDone = 0,firstPositionSeen = 0, positionSaved = 0, quizFailed = 0;
    String positionKey="";
    Quiz_Sqlfile quizDb;

    /**
     * Snapshot taken at construction; filter rebuilds the displayed list from it, and bind uses it
     * to find each model's original index.
     */
    private ArrayList<CourseSessionPropertiesModel> arraylist;

    public SessionPropertyAdapter(Context ctx, List<CourseSessionPropertiesModel> propertyList,
                                  int[] seq_flag,  RecyclerViewClickListener itemListener) {
        this.context = ctx;
        propertyDb = new CourseSessionProperties_Sqlfile(ctx);
        inflater = LayoutInflater.from(context);
        this.properties=propertyList;
        this.itemListener = itemListener;
        seqEnableFlags=seq_flag;


        //session preferences manage
        this.sessionPreferences = this.context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        this.sessionPrefsEditor = sessionPreferences.edit();
        quizDb = new Quiz_Sqlfile(ctx);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        arraylist = new ArrayList<CourseSessionPropertiesModel>();
        arraylist.addAll(properties);
    }

   /**
    * Matching is a substring test on lowercased names in the default locale: "MAT" becomes "mat",
    * which keeps "Maths Quiz" and drops "Algebra". Empty text restores every item in its original
    * order. charText must not be null.
    */
   public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        properties.clear();
        if (charText.length() == 0) {
            properties.addAll(arraylist);
        }
        else
        {
            for (CourseSessionPropertiesModel model : arraylist) {
                if (model.getProperty_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    properties.add(model);
                }
            }
        }
       notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return properties.size();
    }



    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position)
    {
        holder.iconView.setImageResource(properties.get(position).getImage());
        holder.nameText.setText(properties.get(position).getProperty_name());
        // Both badges are cleared first because a recycled holder still shows the drawables of the
        // row it held before.
        holder.keyIcon.setImageDrawable(null);
        holder.lockIcon.setImageDrawable(null);

        final int sub_user_id = properties.get(position).getUser_id();
        final int sub_dmode_id = properties.get(position).getDmode_id();
        final int sub_course_id = properties.get(position).getCourse_id();
        final int session_id = properties.get(position).getSession_id();
        final int property_id = properties.get(position).getProperty_id();
        final int session_cutOff_score = properties.get(position).getProperty_cutoff_score();
        final int session_seq_order = properties.get(position).getProperty_seq_order();

        String postext = " Pro::- SessionPropertyAdapter getGainScore values: "+properties.get(position).getUser_id()+","+properties.get(position).getDmode_id()+", "+properties.get(position).getCourse_id()+", "+properties.get(position).getSession_id()+", "+properties.get(position).getProperty_id()+", "+properties.get(position).getProperty_cutoff_score()+", "+properties.get(position).getProperty_seq_order()+", "+position+", "+properties.get(position).getProperty_name();

        // The flag is found by the item's index in the unfiltered snapshot, so filtering does not
        // shift flags. indexOf relies on the model's equals, and every displayed item must be in
        // the snapshot.
        final int session_seq_enable = seqEnableFlags[arraylist.indexOf(properties.get(position))];
        if (properties.get(position).getProperty_lock_enable()==1){
            // Recycled holders have their key and lock icons cleared above, so only this row's
            // badges are shown.
            holder.keyIcon.setImageResource(R.drawable.key);
        }
        if (session_seq_enable == 1)
        {
            final int session_schedule_course_id = properties.get(position).getSchedule_course_id();
            final int session_seq_enable_chk = properties.get(position).getProperty_seq_order();
            // attempt_ans picks the branch below: 0 leads to the score check, above 0 leads to the
            // sequence walk, and a negative value leaves the lock badge empty.
            int attempt_ans=propertyDb.getAns_new(sub_user_id, sub_dmode_id, session_schedule_course_id, sub_course_id,session_id,property_id);
            int marks_gain=propertyDb.getGainScore_new(sub_user_id,sub_dmode_id,session_schedule_course_id,sub_course_id,session_id,property_id);
            int lock=0;
            // The body never uses i. It repeats position + 1 times with the same values, so lock
            // can count up to position + 1, and the badge set on the last pass is the one that
            // stays.
            for (int i = 0; i <=position; i++)
            {
                if(attempt_ans==0)
                {
                    if (marks_gain >= session_cutOff_score)
                    {
                        lock++;
                        // Example: at position 2 with a passing score, lock ends at 3, so the
                        // completed badge stays only when the sequence order is 3. An order of 2
                        // matches on the second pass but is overwritten with unlock on the third.
                        if(session_seq_enable_chk==lock)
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
                        // Once set, this blocks the unlock at the lockCheck test for every row
                        // this adapter binds later.
                        quizFailed=1;
                        //Referring quiz table for data while failing test
                        String selectQuiz="user_id="+sub_user_id+" and dmode_id="+sub_dmode_id+" and schedule_course_id="+session_schedule_course_id+" and course_id="+sub_course_id+" and session_id="+session_id+" and session_pro_id="+property_id;
                        // Answers are cleared only when no quiz row for this property is in any
                        // state other than 'ANS', and an attempt is left for the retry.
                        int count=quizDb.Quiz_Count(selectQuiz+" and attempt_status!='ANS'");
                        if (count ==0 && quizDb.Quiz_Count(selectQuiz+" and no_of_attempts<"+properties.get(position).getMax_attempts()) > 0){
                            quizDb.Clear_Answer(selectQuiz);
                        }
                        holder.lockIcon.setImageResource(R.drawable.unlock);
                    }
                }
                else if(attempt_ans>0)
                {
                    if (position != 0)
                    {
                        if (firstPositionSeen != 1)
                        {
                            firstPositionSeen = 1;
                        }
                        else
                        {
                            if (unlockDone != 1)
                            {
                                lock++;
                                // Example: with order 3, lockCheck is 2. If firstPositionSeen was
                                // already 1, the second pass reaches lock 2 and unlocks. If it was
                                // 0, the first pass only sets it, and lock reaches 2 on the third
                                // pass. Passes after the unlock go to the saved-position check and
                                // may overwrite the badge.
                                int lockCheck = session_seq_enable_chk - 1;
                                if (lock == lockCheck && quizFailed != 1)
                                {
                                    unlockDone = 1;
                                    // positionSaved is 1 once row 0 has been bound on this path,
                                    // and then the stored position 0 is kept instead of being
                                    // replaced.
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
                        // Row 0 always unlocks on this path and claims the saved position;
                        // positionSaved stops later rows from overwriting it.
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
            // With sequencing off, only the key badge can be set, and the lock badge stays empty
            // from the reset above.
            if (properties.get(position).getProperty_lock_enable()==1){
                holder.keyIcon.setImageResource(R.drawable.key);
            }

        }
    }




    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sessionpropertylist,parent,false);
        final CCViewHolder holder=new CCViewHolder(view);
        // to whether it select or not on recycler view item click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the click happens, so the listener gets the row's
                // current index in the filtered list.
                itemListener.onRecycleViewClick(v,holder.getLayoutPosition());
            }
        });
        return holder;
    }



    public class CCViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameText;
        ImageView lockIcon;
        ImageView keyIcon;

        public CCViewHolder(View root) {

            super(root);
            lockIcon = (ImageView) root.findViewById(R.id.seq_enable_icon);
            iconView = (ImageView) root.findViewById(R.id.imageView);
            nameText = (TextView) root.findViewById(R.id.textView);
            keyIcon = (ImageView) root.findViewById(R.id.password_iv);
        }


    }
}

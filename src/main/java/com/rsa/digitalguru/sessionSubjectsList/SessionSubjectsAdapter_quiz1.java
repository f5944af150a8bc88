/*
 * Backs a RecyclerView of quiz questions, numbering each row from 1, rendering the question text
 * from HTML, and highlighting the clicked row. A click passes the view and position to the
 * listener and records the position in selectedPosition. It then rebinds every row, so the
 * highlight moves from the old row to the new one.
 */
package com.rsa.digitalguru.sessionSubjectsList;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.quiz.Question_model;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionSubjectsAdapter_quiz1 extends RecyclerView.Adapter<SessionSubjectsAdapter_quiz1.CCViewHolder> {

    protected Context context;
    List<SessionSubjectsModel> subjects= Collections.emptyList();
    List<Question_model> questions;
    LayoutInflater inflater;
    private SharedPreferences sessionPreferences;
    private SharedPreferences.Editor sessionPrefsEditor;
    private ArrayList<SessionSubjectsModel> arraylist;

    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    String quizText;

    /**
     * -1 matches no position, so nothing is highlighted before the first click.
     */
    int selectedPosition = -1;

    /**
     * The question list is kept by reference, so the caller's later changes show up after a notify
     * call.
     */
    public SessionSubjectsAdapter_quiz1(Context context1, List<Question_model> question_model,
                                        RecyclerViewClickListener itemListener){
        context = context1;
        new SessionSubjects_Sqlfile(context);
        inflater = LayoutInflater.from(context);

        this.itemListener = itemListener;
        this.questions = question_model;

        sessionPreferences = context.getSharedPreferences("loginData", 0);
        sessionPrefsEditor = sessionPreferences.edit();

        new Quiz_Sqlfile(context);
    }

    @Override
    public SessionSubjectsAdapter_quiz1.CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.activity_quiz_adapter,parent,false);

        final CCViewHolder viewHolder = new CCViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onRecycleViewClick(v, viewHolder.getLayoutPosition());
                // Only the clicked question shows the selected background; each bind sets it.
                selectedPosition = viewHolder.getLayoutPosition();
                notifyDataSetChanged();
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SessionSubjectsAdapter_quiz1.CCViewHolder holder, final int position) {
        // getQuiz_text must not return null, since toString is called on it.
        quizText = questions.get(position).getQuiz_text().toString();

        // At position 0 the row reads "1.  " followed by the text, and the appended <br/> adds a
        // trailing line break.
        holder.questionText.setText((position+1)+".  " +Html.fromHtml(quizText+"<br/>"));
        // Resource 0 clears the background, which reused holders need so a formerly selected row
        // loses its highlight.
        holder.questionText.setBackgroundResource(position == selectedPosition ? R.drawable.list_bg_quiz_selected : 0);

    }

    @Override
    public int getItemCount() {
        return questions.size();  // total number of elements in the list
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {

        TextView questionText;

        public CCViewHolder(View itemView)
        {
            super(itemView);

             questionText = (TextView) itemView.findViewById(R.id.qus_tv);

        }
    }


    @Override
    public long getItemId(int position)
    {
        return position;
    }
}

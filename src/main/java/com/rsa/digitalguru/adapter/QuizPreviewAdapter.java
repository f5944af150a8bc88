/*
 * Shows a review of answered quiz questions. Each row holds the numbered question, the user's
 * chosen answer coloured by whether it matches the correct one, and the correct answer.
 * onBindViewHolder turns each answer letter into text through getSelectAnswerText, which reads the
 * matching option of the same quiz.
 */
package com.rsa.digitalguru.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.model.CourseQuiz;

import java.util.ArrayList;

public class QuizPreviewAdapter extends RecyclerView.Adapter<QuizPreviewAdapter.ViewHolder> {
    Context context;
    ArrayList<CourseQuiz> quizzes;
    public QuizPreviewAdapter(Context context, ArrayList<CourseQuiz> quizzes){
        this.context = context;
        this.quizzes = quizzes;
    }

    @Override
    public int getItemCount() {
        return quizzes.size();
    }

    /**
     * Maps an option letter from A to H to that option's text for the quiz at position. Any other
     * letter returns the empty string, including a lowercase one, because the switch matches case.
     * A null letter makes the string switch throw a NullPointerException.
     */
    public String getSelectAnswerText(String selectedQuestion, int position){
        String selectedAnswer = "";
        switch (selectedQuestion){
            case "A": selectedAnswer = quizzes.get(position).getOption_A();
                break;
            case "B": selectedAnswer = quizzes.get(position).getOption_B();
                break;
            case "C": selectedAnswer = quizzes.get(position).getOption_C();
                break;
            case "D": selectedAnswer = quizzes.get(position).getOption_D();
                break;
            case "E": selectedAnswer = quizzes.get(position).getOption_E();
                break;
            case "F": selectedAnswer = quizzes.get(position).getOption_F();
                break;
            case "G": selectedAnswer = quizzes.get(position).getOption_G();
                break;
            case "H": selectedAnswer = quizzes.get(position).getOption_H();
                break;
        }
        return selectedAnswer;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (quizzes.size() > 0) {
            // Numbering is one-based: position 0 shows "1. " before the question text.
            String questionSeq = (position + 1) + ". ";
            String questionText = quizzes.get(position).getQuiz_text();
            String questions = questionSeq + questionText;
            holder.questionText.setText(questions);

            //Convert Selected Answer Text
            String selectedAnswerText = getSelectAnswerText(quizzes.get(position).getUser_response(), position);
            // For a response of B, the line reads "B) " followed by option B's text.
            String selectedAnswer = quizzes.get(position).getUser_response() + ") " +selectedAnswerText;
            holder.selectedAnswerText.setText(selectedAnswer);
            // The comparison ignores case, so a response of b matches a correct answer of B and
            // the line turns green; anything else turns it red.
            if(quizzes.get(position).getUser_response().equalsIgnoreCase(quizzes.get(position).getCorrect_answer())){
                holder.selectedAnswerText.setTextColor(context.getResources().getColor(R.color.green_300));
            } else {
                holder.selectedAnswerText.setTextColor(context.getResources().getColor(R.color.red_100));
            }

            //Convert Correct Answer Text
            String correctAnswerText =  getSelectAnswerText(quizzes.get(position).getCorrect_answer(), position);
            String correctAnswer = quizzes.get(position).getCorrect_answer() + ") " +correctAnswerText;
            holder.correctAnswerText.setText(correctAnswer);

            //Hide divider line
            if(position == quizzes.size()-1){
                holder.dividerLine.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(context, "No Quiz available", Toast.LENGTH_LONG).show();
        }



    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored one. attachToRoot stays false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_preview_items, parent, false);
        return new ViewHolder(view) ;
    }

    /**
     * Static, so each holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView questionText, selectedAnswerText, correctAnswerText;
        View dividerLine;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tV_question);
            selectedAnswerText = itemView.findViewById(R.id.tV_sel_ans);
            correctAnswerText = itemView.findViewById(R.id.tV_crt_ans);
            dividerLine = itemView.findViewById(R.id.divider_line);
        }
    }
}

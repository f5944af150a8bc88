/*
 * Shows the answers to one question in a RecyclerView. Each row is inflated from the
 * ask_expert_ans layout, and CCViewHolder caches its three text views. onBindViewHolder copies the
 * answer text, creator and date from the Ask_expert_ans_data at that position. The list given to
 * the constructor is kept as is and sets the row count.
 */
package com.rsa.digitalguru.Ask_expert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Ask_expert_ans_adopter extends RecyclerView.Adapter<Ask_expert_ans_adopter.CCViewHolder> {
    protected Context context;
    LayoutInflater inflater;
    List<Ask_expert_ans_data> items = Collections.emptyList();


    public class CCViewHolder extends RecyclerView.ViewHolder {

        TextView answers, createdBy, createdDate;

        public CCViewHolder(View itemView) {
            super(itemView);

            answers = (TextView) itemView.findViewById(R.id.ans);
            createdBy = (TextView) itemView.findViewById(R.id.byy);
            createdDate = (TextView) itemView.findViewById(R.id.date);
        }
    }

    /**
     * Keeps the caller's list by reference; a null list makes getItemCount throw
     * NullPointerException.
     */
    public Ask_expert_ans_adopter(Context context, ArrayList<Ask_expert_ans_data> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null field shows as empty text, since setText treats null as an empty string.
     */
    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int i) {
        holder.answers.setText(items.get(i).getAnswers());
        holder.createdBy.setText(items.get(i).getCreated_by());
        holder.createdDate.setText(items.get(i).getCreated_date());


        String imgURL = "" + items.get(i).getFile_path();

    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = inflater.inflate(R.layout.ask_expert_ans, viewGroup, false);
        CCViewHolder holder = new CCViewHolder(itemView);

        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

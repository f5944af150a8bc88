/*
 * A RecyclerView adapter that shows a list of VideoCmntModel results, one row per result, using
 * the singleitem_videocmnt layout. onCreateViewHolder inflates a row and the holder looks up its
 * three text views once. onBindViewHolder then copies three fields of the result at that position
 * into those views. notifyData swaps in a whole new list and redraws every row.
 */
package com.rsa.digitalguru.crtAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;

import java.util.List;

public class Alertvideoadapter extends RecyclerView.Adapter<Alertvideoadapter.CollectionAndDepositHolder> {


    /**
     * Must be non-null before the list is shown, since getItemCount calls size() on it directly.
     */
    List<VideoCmntModel.Message.Data.Result> results;
    public   Alertvideoadapter(List<VideoCmntModel.Message.Data.Result> results, Context context) {
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * on the next redraw.
     */
    public void notifyData(List<VideoCmntModel.Message.Data.Result> results){
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionAndDepositHolder CollectionAndDepositModel, int i) {
        // Any exception here is printed and swallowed, so the row keeps whatever text it was given
        // earlier.
        try {
            VideoCmntModel.Message.Data.Result CollectionAndDeposit = results.get(i);
            // The comment view gets the file URL, the date view the description and the duration
            // view the name.
            CollectionAndDepositModel.commentText.setText(CollectionAndDeposit.getExpFileUrl());
            CollectionAndDepositModel.dateTimeText.setText(CollectionAndDeposit.getExpDesc());
            CollectionAndDepositModel.durationText.setText(CollectionAndDeposit.getExpName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CollectionAndDepositHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.singleitem_videocmnt,viewGroup,false);
        return new CollectionAndDepositHolder(view);
    }

    public class CollectionAndDepositHolder extends RecyclerView.ViewHolder  {
        TextView commentText;
        TextView dateTimeText;
        TextView durationText;
        public CollectionAndDepositHolder(@NonNull View itemView) {
            super(itemView);
            commentText = (TextView) itemView.findViewById(R.id.txt_videocmnt);
            dateTimeText = (TextView) itemView.findViewById(R.id.txt_videodatetime);
            durationText = (TextView) itemView.findViewById(R.id.txt_videoduration);
        }
    }
}

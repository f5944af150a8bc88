/*
 * Binds each LeaderboardModel in the list to a leaderboard_items row, showing rank, name, score
 * with a " Points" suffix, role, city and a profile image read from the external cache directory.
 * The adapter keeps the caller's list reference rather than its own list, so later changes to that
 * list appear only after the caller notifies the adapter.
 */
package com.rsa.digitalguru;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Pojo.LeaderboardModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {

    ArrayList<LeaderboardModel> models;
    Context context;

    public LeaderboardAdapter(Context context, ArrayList<LeaderboardModel> models) {
        this.context = context;
        this.models = models;

    }

    @Override
    public int getItemCount() {
        // Both branches give models.size() for any list; a null list would throw here.
        if (models.size() > 0)
            return models.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LeaderboardModel model = models.get(position);
        holder.rankView.setText(model.getRank());
        holder.nameView.setText(model.getName());
        holder.pointsView.setText(model.getScore()+ " Points");
        // The role is shown in the view named userNameView (tV_userName).
        holder.userNameView.setText(model.getRole());
        holder.cityView.setText(model.getCity());
        // Unlike the activity's rank setters there is no null check: a missing local path is
        // concatenated as the text "null", giving <cache dir>/null, and that path is passed to
        // setImageURI.
        String file_local_path =  context.getExternalCacheDir().getAbsolutePath()+"/"+model.getProfileImageLocalPath();
        String logMessage = "onBindViewHolder: file_localPath "+ file_local_path;
        holder.profileImageView.setImageURI(Uri.parse(file_local_path));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leaderboard_items, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding does no repeated
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView rankView, nameView, pointsView, userNameView, cityView ;
        CircleImageView profileImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tV_rank);
            profileImageView = itemView.findViewById(R.id.profile_imageView);
            nameView= itemView.findViewById(R.id.tV_name);
            userNameView = itemView.findViewById(R.id.tV_userName);
            pointsView = itemView.findViewById(R.id.tV_points);
            cityView = itemView.findViewById(R.id.tV_city);

        }

    }

}

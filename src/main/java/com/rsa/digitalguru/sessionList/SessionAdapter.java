package com.rsa.digitalguru.sessionList;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter for the sessions of a scheduled course. Each row shows the session image (the
 * cached copy in .robiContent when there is one), its name, a key badge for password-locked
 * sessions and, when sequencing is on for the row, a completed / unlock / lock icon worked out
 * from the session's quiz rows. The first session still waiting for answers is the one unlocked;
 * its position in the session list is saved under the "" key of the "loginData" preferences,
 * which CourseSessionListActivity reads to gate clicks.
 */
public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.CCViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<CourseSessionsModel> sessions;
    /** Unfiltered snapshot that filter() rebuilds the visible list from. */
    private final ArrayList<CourseSessionsModel> arraylist = new ArrayList<>();
    private final int[] seqEnableFlags;
    private final RecyclerViewClickListener itemListener;
    private final CourseSessions_Sqlfile sessionDb;
    /** Session id of the first session that still has unanswered quiz rows, or -1. */
    private int currentSessionId = -1;
    private final String positionKey = "";

    public SessionAdapter(Context context, List<CourseSessionsModel> sessions, ArrayList<CourseSessions> courseSessions,
                          int[] seqEnableFlags, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sessions = sessions;
        this.seqEnableFlags = seqEnableFlags;
        this.itemListener = itemListener;
        this.sessionDb = new CourseSessions_Sqlfile(context);
        arraylist.addAll(sessions);

        // The click handler indexes courseSessions, so the saved position is the index there.
        int due = sessionDb.getDuePosition(courseSessions);
        if (due >= 0) {
            currentSessionId = courseSessions.get(due).getSession_id();
            SharedPreferences.Editor editor = context.getSharedPreferences("loginData", Context.MODE_PRIVATE).edit();
            editor.putInt(positionKey, due).commit();
        }
    }

    /**
     * Case-insensitive substring match on the session name; an empty text restores every row.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        sessions.clear();
        for (CourseSessionsModel model : arraylist) {
            if (charText.length() == 0 || (model.getSession_name() != null
                    && model.getSession_name().toLowerCase(Locale.getDefault()).contains(charText))) {
                sessions.add(model);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sessionpropertylist, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The handler indexes the unfiltered courseSessions, so the row's place there is passed
                    itemListener.onRecycleViewClick(v, arraylist.indexOf(sessions.get(position)));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder, int position) {
        CourseSessionsModel session = sessions.get(position);
        holder.nameText.setText(session.getSession_name());

        Bitmap image = cachedImage(session.getSession_image_path());
        if (image != null) {
            holder.iconView.setImageBitmap(image);
        } else {
            holder.iconView.setImageResource(session.getImage());
        }

        if (session.getPass_lock() == 1) {
            holder.keyIcon.setImageResource(R.drawable.key);
        } else {
            holder.keyIcon.setImageDrawable(null);
        }

        int flagIndex = arraylist.indexOf(session);
        if (flagIndex >= 0 && flagIndex < seqEnableFlags.length && seqEnableFlags[flagIndex] == 1) {
            int userId = session.getUser_id(), dmodeId = session.getDmode_id(), scheduleCourseId = session.getSchedule_course_id();
            int courseId = session.getCourse_id(), sessionId = session.getSession_id();
            int pending = sessionDb.getAns_new(userId, dmodeId, scheduleCourseId, courseId, sessionId);
            if (pending == 0) {
                // Every question answered: completed when passed, otherwise open again for a retry.
                boolean passed = dmodeId == 11
                        ? sessionDb.getSubject_pending(userId, dmodeId, scheduleCourseId, courseId, sessionId) == 0
                        : sessionDb.getGainScore_new(userId, dmodeId, scheduleCourseId, courseId, sessionId) >= session.getCutoff_score();
                holder.lockIcon.setImageResource(passed ? R.drawable.lock_completed : R.drawable.unlock);
            } else if (sessionId == currentSessionId) {
                holder.lockIcon.setImageResource(R.drawable.unlock);
            } else {
                holder.lockIcon.setImageResource(R.drawable.lock);
            }
        } else {
            holder.lockIcon.setImageDrawable(null);
        }
    }

    /** The session image saved under .robiContent by its file name, or null when not cached. */
    private Bitmap cachedImage(String imagePath) {
        if (imagePath == null || imagePath.length() == 0) {
            return null;
        }
        File baseDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? context.getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        if (baseDir == null) {
            return null;
        }
        File file = new File(baseDir.getAbsolutePath() + "/.robiContent/", imagePath.substring(imagePath.lastIndexOf("/") + 1));
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameText;
        ImageView keyIcon;
        ImageView lockIcon;

        public CCViewHolder(View root) {
            super(root);
            iconView = (ImageView) root.findViewById(R.id.imageView);
            nameText = (TextView) root.findViewById(R.id.textView);
            keyIcon = (ImageView) root.findViewById(R.id.password_iv);
            lockIcon = (ImageView) root.findViewById(R.id.seq_enable_icon);
        }
    }
}

/*
 * Shows a list of offline courses in a RecyclerView, one row per Offline_Course_Model, with its
 * title and a cover image read from local storage. The constructor keeps the caller's list as the
 * displayed list and copies its items into a private snapshot. filter rebuilds the displayed list
 * from that snapshot. onCreateViewHolder builds each row and wires its click to the listener, and
 * onBindViewHolder fills the row from the course at that position.
 */
package com.rsa.digitalguru.Offline.Course;

import android.content.Context;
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
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Offline_Course_Adapter extends RecyclerView.Adapter<Offline_Course_Adapter.CCViewHolder> {

    LayoutInflater inflater;
    private RecyclerViewClickListener itemListener;
    /**
     * Snapshot of the courses taken at construction and never changed afterwards; filter refills
     * the displayed list only from here.
     */
    private ArrayList<Offline_Course_Model> arraylist;
    Context context;
    /**
     * The same list object the caller passed in, so filter clears and refills the caller's own
     * list, which must therefore be mutable.
     */
    List<Offline_Course_Model> courses = Collections.emptyList();
    List<ScheduledCourses> scheduledCourses = Collections.emptyList();

    public Offline_Course_Adapter(Context context, List<Offline_Course_Model> courses, ArrayList<ScheduledCourses> scheduledCourses, RecyclerViewClickListener listener) {

        String dataMessage = "  crt data: 2 " + courses;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.courses = courses;
        this.itemListener = listener;
        inflater = LayoutInflater.from(this.context);

        arraylist = new ArrayList<Offline_Course_Model>();
        this.arraylist.addAll(courses);

        Quiz_Sqlfile qz = new Quiz_Sqlfile(this.context);

    }

    /**
     * Matches case-insensitively on a substring of the title, lowering both sides with the default
     * locale; an empty query restores every snapshot item in its original order. With titles "Java
     * Basics" and "Intro to Android", the query "JAVA" becomes "java" and keeps only "Java
     * Basics". A null query or a null title throws NullPointerException.
     */
    public void filter(String passedname) {
        passedname = passedname.toLowerCase(Locale.getDefault());

        courses.clear();
        if (passedname.length() == 0) {
            courses.addAll(arraylist);
        } else {
            for (Offline_Course_Model wp : arraylist) {
                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(passedname)) {
                    courses.add(wp);
                }
            }
        }
        // A full refresh is used because any number of rows may have been added or removed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public void onBindViewHolder(Offline_Course_Adapter.CCViewHolder holder, final int position) {

        String sizeMessage = "  Offline_Course_Adapter size  " + this.courses.size();
        if (courses.size() > 0) {
            for (int i = 0; i < this.courses.size(); i++) {

                String imagePathMessage = " Offline_Course_Adapter Course Image Path: " + this.courses.get(position).getCourse_image_path();
                holder.titleView.setText(this.courses.get(position).getTitle());

                try
                {

                    // For set downloaded  image to view exist in file
                    File sdCardRobi = null;

                    String x = "" + i;

                    File sdCard = null;
                    // From API 24 (N) on, the app-specific external files folder is used; older
                    // versions use the shared external storage root, and both then look in the
                    // ".robiContent" subfolder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sdCard = context.getExternalFilesDir(null);
                    } else {
                        sdCard = Environment.getExternalStorageDirectory();
                    }
                    sdCardRobi = new File(sdCard.getAbsolutePath() + "/.robiContent/");
                    String course_image_path = this.courses.get(position).getCourse_image_path();
                    // Keeps the text after the last slash: "media/img/c1.png" gives "c1.png"; with
                    // no slash lastIndexOf returns -1, so substring(0) keeps the whole path.
                    String filename = course_image_path.substring(course_image_path.lastIndexOf("/") + 1);

                    String filenameMessage = " Offline_Course_Adapter filename " + filename;

                    File imgFile = new File(sdCardRobi, filename);
                    String xx = "" + this.courses.get(position).getCourse_image_path();
                    // If the file is absent the image view is cleared, so a recycled holder
                    // shows no earlier row's image.
                    try (FileInputStream imgStream = new FileInputStream(imgFile)) {
                        // BitmapFactory.decodeStream returns null for data it cannot decode, which
                        // leaves the view with no image; the stream is closed by the
                        // try-with-resources.
                        Bitmap bitmap = BitmapFactory.decodeStream(imgStream);
                        holder.imageView.setImageBitmap(bitmap);
                    }

                } catch (FileNotFoundException e) {
                    holder.imageView.setImageDrawable(null);
                } catch (IOException e) {
                }

            }
        }

    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params are resolved.
        View view = inflater.inflate(R.layout.offline_crt_adapter, parent, false);
        final CCViewHolder viewHolder = new CCViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so a recycled holder reports the
                // row it currently shows.
                itemListener.onRecycleViewClick(v, viewHolder.getLayoutPosition());
            }
        });

        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so after filtering the same course can get a different
        // id.
        return position;
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;


        public CCViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }
}

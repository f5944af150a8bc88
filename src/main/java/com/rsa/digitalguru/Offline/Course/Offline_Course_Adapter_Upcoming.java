/*
 * Displays courses in a RecyclerView, with each Offline_Course_Model row showing its title and an
 * image read from the device's content folder. The list handed to the constructor becomes the
 * displayed list, and its items are also copied into a private list that filter later restores or
 * narrows from. Rows are created in onCreateViewHolder with a click handler that reports the
 * current position to the listener. onBindViewHolder fills each row from the course at that
 * position.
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
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Offline_Course_Adapter_Upcoming extends RecyclerView.Adapter<Offline_Course_Adapter_Upcoming.CCViewHolder> {

    LayoutInflater inflater;
    private RecyclerViewClickListener itemListener;
    /**
     * Holds the courses as first given; filter always rebuilds from this copy, so narrowing never
     * loses items.
     */
    private ArrayList<Offline_Course_Model> arraylist;
    Context context;
    /**
     * Points at the caller's list, not a copy, so filtering mutates that list in place; an
     * immutable list would make clear fail.
     */
    List<Offline_Course_Model> courses = Collections.emptyList();
    List<Offline_Course_Model_Upcoming> upcoming_course = Collections.emptyList();

    public Offline_Course_Adapter_Upcoming(Context context, List<Offline_Course_Model> courses, ArrayList<Offline_Course_Model_Upcoming> completed_courses, RecyclerViewClickListener listener) {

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
     * Keeps courses whose title, lowercased in the default locale, contains the lowercased query,
     * and keeps snapshot order; an empty query shows them all again. Query "basics" against "Java
     * Basics" and "Intro to Android" leaves one row. Null query or null title throws
     * NullPointerException.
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
        // Notifies the view of a full data change because no per-row diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public void onBindViewHolder(Offline_Course_Adapter_Upcoming.CCViewHolder holder, final int position) {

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
                    // On API 24 (N) and newer, images come from the app-specific external files
                    // folder, otherwise from the shared external storage root, inside its
                    // ".robiContent" folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sdCard = context.getExternalFilesDir(null);
                    } else {
                        sdCard = Environment.getExternalStorageDirectory();
                    }
                    sdCardRobi = new File(sdCard.getAbsolutePath() + "/.robiContent/");
                    String course_image_path = this.courses.get(position).getCourse_image_path();
                    // Takes everything after the last slash, so "a/b/pic.png" becomes "pic.png";
                    // without a slash the index is -1 + 1 = 0 and the full path is the name.
                    String filename = course_image_path.substring(course_image_path.lastIndexOf("/") + 1);

                    String filenameMessage = " Offline_Course_Adapter filename " + filename;

                    File imgFile = new File(sdCardRobi, filename);
                    String xx = "" + this.courses.get(position).getCourse_image_path();
                    // When the file is missing the view is cleared, so it shows no image from an
                    // earlier row.
                    try (FileInputStream imgStream = new FileInputStream(imgFile)) {
                        // If the bytes cannot be decoded, decodeStream returns null and the view
                        // shows no image; the stream closes at the end of the try block.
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

        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView does the attaching.
        View view = inflater.inflate(R.layout.offline_crt_adapter, parent, false);
        final CCViewHolder viewHolder = new CCViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at click time keeps it correct after the holder has been
                // rebound to another row.
                itemListener.onRecycleViewClick(v, viewHolder.getLayoutPosition());
            }
        });

        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a course's id changes when filter shifts it.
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

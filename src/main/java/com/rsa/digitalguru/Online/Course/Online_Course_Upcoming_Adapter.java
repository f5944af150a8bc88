/*
 * Shows a list of courses as rows with an image and a title, and opens the session screen for the
 * course the user taps. Each bind looks for the course image in a local onlinecourse folder and
 * decodes it from disk instead of downloading it. The file name is the last segment of the
 * course's image path. Tapping the image packs the course's fields into string extras and starts
 * Online_Session, which reads them back by the same keys.
 */
package com.rsa.digitalguru.Online.Course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.NextActivity;
import com.rsa.digitalguru.Online.Session.Online_Session;
import com.rsa.digitalguru.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class Online_Course_Upcoming_Adapter extends RecyclerView.Adapter<Online_Course_Upcoming_Adapter.CCViewHolder> {

    /**
     * Starts as an empty list so getItemCount works before assignment. The constructor replaces it
     * with the caller's list, which is kept by reference.
     */
    List<Online_Course_Model> courses = Collections.emptyList();
    protected Context context;
    LayoutInflater inflater;

    public Online_Course_Upcoming_Adapter(Context context, List<Online_Course_Model> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.courses = items;

        NextActivity n = new NextActivity(this.context);
    }

    @Override
    public int getItemCount()
    {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {


        try {
            // Only the last path segment of this URL is used below, as the cached file name.
            // Nothing is fetched from it here.
            String url_1 = "https://elearning.example/app/web/"+courses.get(position).getCourse_image_path();

            String filepath1;
            // From API 24 the folder is under the app's external files directory; older devices
            // use a fixed shared-storage path.
            if(Build.VERSION.SDK_INT>=24) {
                filepath1 = context.getExternalFilesDir(null) + "/onlinecourse/";
            }
            else {
                filepath1 = "/sdcard/onlinecourse/";
            }

            File f1= new File(filepath1);

            // Takes the text after the last slash, e.g. an image path of img/c1.png gives c1.png,
            // and a bare c1.png also gives c1.png.
            String filename1=url_1.substring(url_1.lastIndexOf("/")+1);

            File file=new File(f1, filename1);
            // A missing cached file clears the image, so a recycled holder does not keep the
            // previous bitmap.
            try (FileInputStream imageStream = new FileInputStream(file)) {
                // decodeStream returns null for a file it cannot decode, which leaves the image
                // view empty.
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                holder.image.setImageBitmap(bitmap);
            }

            String getonlineurl="getonlineurl:-"+url_1;
        } catch (IOException e) {
            holder.image.setImageDrawable(null);
        }

        // The title is set outside the try, so it still shows when the image file is absent.
        holder.title.setText(courses.get(position).getCourse_name());

        String course_image_path = courses.get(position).getCourse_name();


        // The listener reads the list at the position captured when this row was bound, so it
        // relies on a rebind after the list changes.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String schedule_course_id = String.valueOf(courses.get(position).getSchedule_course_id());
                String dmode_id = String.valueOf(courses.get(position).getDmode_id());
                String schedule_course_title = String.valueOf(courses.get(position).getSchedule_course_title());
                String course_name = String.valueOf(courses.get(position).getCourse_name());
                String course_description = String.valueOf(courses.get(position).getCourse_description());
                // Carries the number of courses in this adapter's list. Online_Session shows it
                // until its own request returns the session count.
                String number_of_session = String.valueOf(courses.size());
                String author_name = String.valueOf(courses.get(position).getAuthor_name());

                String online = " Online schedile adapter schedule_course_id " + schedule_course_id + ", dmode_id " + dmode_id + ", schedule_course_title " + schedule_course_title + ", course_name " + course_name + ", course_description " + course_description + ", author_name " + author_name + ", number_of_session " + courses.size();

                // All extras are Strings because Online_Session reads them with getStringExtra and
                // getString, and a Bundle returns null when those reads meet a non-String value.
                Intent intent = new Intent(context, Online_Session.class);
                intent.putExtra("schedule_course_title", schedule_course_title);
                intent.putExtra("dmode_id", dmode_id);
                intent.putExtra("schedule_course_id", schedule_course_id);
                intent.putExtra("course_name", course_name);
                intent.putExtra("course_description", course_description);
                intent.putExtra("number_of_session", number_of_session);
                intent.putExtra("author_name", author_name);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, since RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.learning_items, viewGroup, false);
        CCViewHolder viewHolder = new CCViewHolder(view);

        return viewHolder;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify slots rather than courses.
        return position;
    }

    public void filter(String s) {
    }

    /**
     * Holds the row's image and title views, looked up once per created row and reused on each
     * rebind.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public CCViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imageView_center);
            title = (TextView) view.findViewById(R.id.textView_center);
        }
    }
}

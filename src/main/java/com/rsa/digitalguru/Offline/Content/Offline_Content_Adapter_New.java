/*
 * Binds a list of course thumbnails to rows, each pairing an image read from external storage with
 * a button that shows the subject name, and passes row taps to the given
 * RecyclerViewClickListener. getItemCount treats a null list as zero rows, and binding shows a "No
 * Content Available" placeholder if the list is empty. Images come from a ".robi" folder, not the
 * ".robiContent" folder that Offline_Content_Adapter uses.
 */
package com.rsa.digitalguru.Offline.Content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Shows the thumbnails of offline content with their subject names.
 */
public class Offline_Content_Adapter_New extends RecyclerView.Adapter<Offline_Content_Adapter_New.CCViewHolder> {
    LayoutInflater inflater;
    List<CourseThumnailDisplay> thumbnails = Collections.emptyList();
    protected Context context;
    private RecyclerViewClickListener itemListener;

    public Offline_Content_Adapter_New(Context context, List<CourseThumnailDisplay> thumnailsList, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.thumbnails = thumnailsList;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        if (thumbnails != null) {
            return thumbnails.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {

        if (thumbnails.size() > 0) {
            // Both views are made visible again because a recycled holder may have had its
            // thumbnail hidden by the empty-list branch.
            holder.thumbnailView.setVisibility(View.VISIBLE);
            holder.subjectButton.setVisibility(View.VISIBLE);

            for (int i = 0; i < thumbnails.size(); i++) {
                try {
                    String count = i + "";
                    String test_thumbnail_path = "" + thumbnails.get(position).getThumbnail_image_path();
                    File dir = null;
                    // On Android 7.0 (API 24) and later the folder sits under the app's external
                    // files directory; before that it sits under the shared external storage root.
                    // For example, a thumbnail path of "maths.png" is read from
                    // <dir>/.robi/maths.png.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        dir = context.getExternalFilesDir(null);
                    } else {
                        dir = Environment.getExternalStorageDirectory();
                    }
                    File yourDir = new File(dir.getAbsolutePath() + "/.robi/");

                    File f = new File(yourDir, thumbnails.get(position).getThumbnail_image_path());
                    String path_sql = "" + thumbnails.get(position).getThumbnail_image_path();

                    // When the file is missing, the row shows no image but still gets its own
                    // subject name.
                    holder.subjectButton.setText(String.valueOf(thumbnails.get(position).getSubject_name()));
                    try (FileInputStream in = new FileInputStream(f)) {
                        Bitmap b = BitmapFactory.decodeStream(in);
                        holder.thumbnailView.setImageBitmap(b);
                    }

                } catch (FileNotFoundException e) {
                    // Clearing the bitmap keeps a recycled row from showing the previous row's
                    // thumbnail.
                    holder.thumbnailView.setImageBitmap(null);
                } catch (IOException e) {

                }
            }
        } else {
            // INVISIBLE keeps the image's space in the layout, while the button carries the
            // placeholder text in black.
            holder.thumbnailView.setVisibility(View.INVISIBLE);
            holder.subjectButton.setVisibility(View.VISIBLE);
            holder.subjectButton.setText("No Content Available");
            holder.subjectButton.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }


    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same offline_content_adapter layout as the other adapter. The click handler
        // is attached once per holder and looks up the layout position at tap time.
        final View view = inflater.inflate(R.layout.offline_content_adapter, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemListener.onRecycleViewClick(v, holder.getLayoutPosition());

            }
        });
        return holder;


    }

    public class CCViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnailView;
        Button subjectButton;

        public CCViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in offline_content_adapter, or the holder's views are null and
            // binding fails.
            thumbnailView = (ImageView) itemView.findViewById(R.id.img_seestion_type);
            subjectButton = (Button) itemView.findViewById(R.id.subject);

        }
    }
}

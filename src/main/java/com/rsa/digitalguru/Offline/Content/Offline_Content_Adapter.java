/*
 * Shows offline content as rows, each with a thumbnail image loaded from external storage beside a
 * button that carries the content name. The row count and every bound value come from the
 * thumbnail list. Taps on a row's root view are passed to the RecyclerViewClickListener with the
 * row's layout position.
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

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.PreReading.PreReadModel;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class Offline_Content_Adapter extends RecyclerView.Adapter<Offline_Content_Adapter.CCViewHolder> {
    LayoutInflater inflater;
    List<CourseThumnailDisplay> thumbnails = Collections.emptyList();
    List<SessionSubjectsModel> subjects = Collections.emptyList();
    List<PreReadModel> preReads = Collections.emptyList();
    protected Context context;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;

    /**
     * Leaves preReads as the empty list assigned at its declaration.
     */
    public Offline_Content_Adapter(Context context, List<CourseThumnailDisplay> thumnailsList, List<SessionSubjectsModel> subjectsList, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.thumbnails = thumnailsList;
        this.subjects = subjectsList;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {
        String size_log = "  Offline_Content_Adapter size  " + thumbnails.size();
        if (thumbnails.size() > 0) {
            String thumb_nail_image_path = "  Offline_Content_Adapter thumbnail image name " + thumbnails.get(position).getThumbnail_image_path();
            String content_name = "  Offline_Content_Adapter content name " + thumbnails.get(position).getContent_name().toString();
            for (int i = 0; i < thumbnails.size(); i++) {
                String thumposition = " Offline_Content_Adapter thumbnail Image Path: " + thumbnails.get(position).getThumbnail_image_path();
                // The button text is set before the file is opened, so a missing thumbnail still
                // leaves the content name on the row.
                holder.subjectButton.setText(String.valueOf(thumbnails.get(position).getContent_name().toString()));

                try {
                    File dir = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        dir = context.getExternalFilesDir(null);
                    } else {
                        dir = Environment.getExternalStorageDirectory();
                    }
                    // The folder path ends in a slash, and the thumbnail path is then joined to it
                    // as a child of that folder.
                    File yourDir = new File(dir.getAbsolutePath() + "/.robiContent/");

                    File f = new File(yourDir, thumbnails.get(position).getThumbnail_image_path());
                    // A missing file clears the image on a recycled row.
                    try (FileInputStream in = new FileInputStream(f)) {
                        Bitmap b = BitmapFactory.decodeStream(in);
                        holder.thumbnailView.setImageBitmap(b);
                    }
                } catch (FileNotFoundException e) {
                    holder.thumbnailView.setImageDrawable(null);
                } catch (IOException e) {

                }
            }
        }


    }

    /**
     * Every row uses the offline_content_adapter layout. The click handler is set once per holder,
     * so it reads the layout position at tap time rather than a position fixed at bind time.
     */
    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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

    /**
     * All three lists must be non-null, because their sizes are read while the adapter is built.
     */
    public Offline_Content_Adapter(Context context, List<CourseThumnailDisplay> thumnailsList, List<SessionSubjectsModel> subjectsList, List<PreReadModel> preReadModelList, int fromAssessment, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.thumbnails = thumnailsList;
        this.subjects = subjectsList;
        this.preReads = preReadModelList;
        this.itemListener = itemListener;
        String verticallList = " Offline_Content_Adapter verticallList: " + thumbnails + " \nverticallList_sub: " + subjects + " \nverticallList_pre: " + preReads;
        String verticallList_size = " Offline_Content_Adapter verticallList size: " + thumbnails.size() + " \nverticallList_sub size: " + subjects.size() + " \nverticallList_pre size: " + preReads.size();
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnailView;
        Button subjectButton;

        public CCViewHolder(View itemView) {
            super(itemView);

            // These ids are the same ones Offline_Content_Adapter_New uses, since both adapters
            // inflate the same layout.
            thumbnailView = (ImageView) itemView.findViewById(R.id.img_seestion_type);
            subjectButton = (Button) itemView.findViewById(R.id.subject);

        }
    }
}

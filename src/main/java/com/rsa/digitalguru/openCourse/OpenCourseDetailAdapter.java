package com.rsa.digitalguru.openCourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;

import java.util.Collections;
import java.util.List;

/**
 * Binds OpenCourseDetail items to rows inflated from detailview_list, one row per item, and writes
 * the url, weak and upload strings into three text views. Clicking the upload view only shows its
 * text in a short toast; no upload or navigation happens here.
 */
public class OpenCourseDetailAdapter extends RecyclerView.Adapter<OpenCourseDetailAdapter.CCViewHolder> {
    /**
     * The constructor swaps this empty default for the caller's list, kept by reference; that list
     * must be non-null, because getItemCount calls size on it.
     */
    List<OpenCourseDetail> items= Collections.emptyList();
    LayoutInflater inflater;
    protected Context context;

    public OpenCourseDetailAdapter(Context context, List<OpenCourseDetail> items){
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder, final int position) {
        holder.url.setText(items.get(position).getUrl());
        holder.weak.setText(items.get(position).getWeak());
        holder.upload.setText(items.get(position).getUpload());
        holder.upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast text is the item's upload field, for example "upload" for each sample
                // row built in OpenCourse_DetailView.
                String strtitle=items.get(position).upload.toString();
                Toast.makeText(context,strtitle, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=inflater.inflate(R.layout.detailview_list,viewGroup,false);
        return new CCViewHolder(view);
    }

    public class CCViewHolder extends RecyclerView.ViewHolder{

        TextView url;
        TextView weak;
        TextView upload;

        public CCViewHolder(View view) {
            super(view);
            url=(TextView)view.findViewById(R.id.textView);
            weak=(TextView)view.findViewById(R.id.textView2);
            // The upload holder field is typed as TextView but bound to the view with id button;
            // the cast works for a TextView or any subclass such as Button.
            upload=(TextView)view.findViewById(R.id.button);
        }
    }

}

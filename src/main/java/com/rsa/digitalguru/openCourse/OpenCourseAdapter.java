package com.rsa.digitalguru.openCourse;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;

import java.util.Collections;
import java.util.List;

/**
 * Binds a list of OpenCourse items to rows inflated from open_courselist, one row per item, and
 * each row shows the item's image resource and title. Clicking a row's image shows that title in a
 * short toast and then starts OpenCourse_DetailView. The intent carries no extras, so the detail
 * screen cannot tell which item was tapped.
 */
public class OpenCourseAdapter extends RecyclerView.Adapter<OpenCourseAdapter.CCViewHolder> {
    /**
     * The constructor replaces this empty default with the caller's list, keeping the reference
     * rather than copying it; the list must not be null, because getItemCount calls size on it.
     */
    List<OpenCourse> items= Collections.emptyList();
    LayoutInflater inflater;
    protected Context context;

    public OpenCourseAdapter(Context context, List<OpenCourse> items){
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
        // getImage is treated as a drawable resource id, as in OpenCourseActivity, where each item
        // is built with R.drawable.openc.
        holder.image.setImageResource(items.get(position).getImage());
        holder.title.setText(items.get(position).getTitle());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the title field directly; with the sample data from OpenCourseActivity,
                // the toast reads "Open Cources" for every row.
                String strtitle=items.get(position).title.toString();
                Toast.makeText(context,strtitle,Toast.LENGTH_SHORT).show();
                // Starting an activity from the adapter's context relies on that context being an
                // Activity, which OpenCourseActivity supplies by passing itself.
                Intent intent = new Intent(context, OpenCourse_DetailView.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=inflater.inflate(R.layout.open_courselist,viewGroup,false);
        return new CCViewHolder(view);
    }

    public class CCViewHolder extends RecyclerView.ViewHolder{

        ImageView image;
        TextView title;

        public CCViewHolder(View view) {
            super(view);
            image=(ImageView)view.findViewById(R.id.imageView);
            title=(TextView)view.findViewById(R.id.textView);
        }
    }

}

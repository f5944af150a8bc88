/*
 * Binds subject names into RecyclerView rows, inflating the participant layout for each row. It
 * keeps the rows it shows in models and a snapshot of the full list in arraylist, so filter() can
 * narrow the rows and restore them. A tap on a row is passed to the caller's listener with the
 * row's current position.
 */
package com.rsa.digitalguru.quick_assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Quick_Search_Adapter extends RecyclerView.Adapter<Quick_Search_Adapter.CCViewHolder>{

    /**
     * After the constructor runs this holds the caller's own list, so filter() clears and refills
     * that same list as well.
     */
    List<Quick_Search_Model> models = Collections.emptyList();
    private RecyclerViewClickListener itemListener;
    protected Context context;
    LayoutInflater inflater;
    private ArrayList<Quick_Search_Model> arraylist;

    public Quick_Search_Adapter(Context context, List<Quick_Search_Model> models, RecyclerViewClickListener itemListener) {
        String logmessage = "  crt data: 2 "+models;
        this.context =context;
        this.inflater = LayoutInflater.from(context) ;
        this.models = models;
        this.itemListener = itemListener;
        LayoutInflater.from(this.context);
        // This snapshot of every item is taken once; filter() always searches it, so earlier
        // filtering never loses items.
        this.arraylist = new ArrayList<Quick_Search_Model>();
        this.arraylist.addAll(models);
    }

    // Filters the shown items by subject name
    public void filter(String charText) {
         // Both sides are lowercased with the default locale, so the match ignores case. For
         // example, "mat" keeps "Mathematics" and drops "Physics", and an empty string brings back
         // every item.
         charText = charText.toLowerCase(Locale.getDefault());
        models.clear();
        if (charText.length() == 0) {
            models.addAll(arraylist);
        }
        else
        {
            for (Quick_Search_Model wp : arraylist)
            {
                if (wp.getSubject_name().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    models.add(wp);
                }
            }
        }
        // The whole list is redrawn because the filter has no record of which rows changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder, final int position) {
        String totalSubject = "" + models.size();
        if (models.size() > 0) {
            holder.subjectName.setText(models.get(position).getSubject_name());
        }
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.participant, parent, false);
        CCViewHolder crtVH = new CCViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the holder is made, so a
                // recycled holder reports its current row.
                itemListener.onRecycleViewClick(v, crtVH.getLayoutPosition());

            }
        });
        return crtVH;
    }


    @Override
    public long getItemId(int position) {
        // A row's id is simply its position, so ids change whenever filtering reorders rows.
        return position;
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {
        TextView subjectName;

        public CCViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
            subjectName = (TextView) itemView.findViewById(R.id.textView);
        }
    }
}

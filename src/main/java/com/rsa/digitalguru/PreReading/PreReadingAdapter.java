/*
 * Binds PreReadModel rows to an icon and title layout and supports text filtering. It keeps two
 * lists: items, the caller's own list that is shown and rewritten by filter, and arraylist, a copy
 * of every row taken at construction that filter rebuilds from. Taps are reported through the
 * listener as positions in that full copy.
 */
package com.rsa.digitalguru.PreReading;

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

public class PreReadingAdapter extends RecyclerView.Adapter<PreReadingAdapter.CCViewHolder> {

    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    protected Context context;
    public class CCViewHolder extends RecyclerView.ViewHolder  {
        ImageView imageView;

        TextView titleView;
        public CCViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView)itemView.findViewById(R.id.imageView);
            titleView = (TextView)itemView.findViewById(R.id.textView);

        }
    }
    /**
     * Holds the caller's list object itself, so filter clears and refills the caller's list too;
     * it must be mutable.
     */
    List<PreReadModel> items = Collections.emptyList();
    LayoutInflater inflater;
    public PreReadingAdapter(Context context, List<PreReadModel> items, RecyclerViewClickListener itemListener) {
        String s = "  crt data: 2 "+items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.itemListener = itemListener;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<PreReadModel>();
        this.arraylist.addAll(items);
    }




    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.prereading, parent,false);
        final CCViewHolder viewHolder = new CCViewHolder(view);

        // Example: full list [A, B, C] and filter "c" leave [C]; tapping row 0 reports indexOf(C),
        // which is 2. indexOf matches with equals, which PreReadModel does not override, so it
        // compares by identity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tapped row's place in the full list, which the caller indexes.
                itemListener.onRecycleViewClick(v, arraylist.indexOf(items.get(viewHolder.getLayoutPosition())));
            }
        });
        return viewHolder;
    }
    /**
     * Unfiltered snapshot; later changes to the caller's list do not reach it.
     */
    private ArrayList<PreReadModel> arraylist;

    @Override
    public void onBindViewHolder(CCViewHolder holder, int  position) {

        String size = ""+items.size();
        // Skips binding if the list has been emptied.
        if (items.size()>0) {
            holder.imageView.setImageResource(items.get(position).getImage());

            holder.titleView.setText(items.get(position).getPre_read_title());

        }
    }

    /**
     * Lowercases the query with the default locale and keeps rows whose lowercased title contains
     * it; an empty query restores every row, and notifyDataSetChanged then redraws all rows.
     */
    public void filter(String s) {
        s = s.toLowerCase(Locale.getDefault());
        items.clear();
        if (s.length() == 0) {
            items.addAll(arraylist);
        }else {
            for (PreReadModel wp : arraylist) {
                if (wp.getPre_read_title().toLowerCase(Locale.getDefault()).contains(s)) {
                    items.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }


}

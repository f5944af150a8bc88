/*
 * Binds certificate display rows to a RecyclerView and filters them by title. The constructor
 * keeps the caller's list as items, which is what the view shows and what filter changes in place.
 * It also copies that list into arraylist as the full, unfiltered set. A click is turned back into
 * the row's index in that full set before the listener is called.
 */
package com.rsa.digitalguru.Certificate;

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

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CCViewHolder> {
    /**
     * The constructor replaces this with the caller's list, and filter clears and refills that
     * same object, so the caller's list changes too.
     */
    List<CertificateModel> items = Collections.emptyList();
    protected Context context;
    LayoutInflater inflater;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    /**
     * Snapshot of every row taken at construction; filter reads from it and never changes it.
     */
    private ArrayList<CertificateModel> arraylist;


    public CertificateAdapter(Context context, List<CertificateModel> models, RecyclerViewClickListener itemListener) {
        String sub1="  crt data: 2 " + models;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = models;
        this.itemListener = itemListener;

        inflater = LayoutInflater.from(this.context);
        this.arraylist = new ArrayList<CertificateModel>();
        this.arraylist.addAll(items);
    }

    /**
     * Rebuilds items from the snapshot, keeping the snapshot's order. Empty text restores every
     * row; otherwise it keeps rows whose lowercased title contains the text. For example, "an"
     * keeps "Android" but not "Java Basics".
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            items.addAll(arraylist);
        } else {
            for (CertificateModel wp : arraylist) {
                if (wp.getPre_read_title().toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;


        public CCViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            titleView = (TextView) view.findViewById(R.id.textView);

        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder, int position) {

        String sub="" + items.size();
        // Reads only the row at this position, and only when the list is not empty.
        if (items.size() > 0) {

            holder.imageView.setImageResource(items.get(position).getImage());
            holder.titleView.setText(items.get(position).getPre_read_title());

        }
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.prereading, parent, false);

        final CCViewHolder holder = new CCViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Layout position can lag the adapter position right after notifyDataSetChanged.
                // The tapped row's place in the full list is reported, which the caller indexes.
                itemListener.onRecycleViewClick(v, arraylist.indexOf(items.get(holder.getLayoutPosition())));
            }
        });

        return holder;

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

}

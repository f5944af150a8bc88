/*
 * Binds a list of FormNames to the rows of a RecyclerView, showing each form name trimmed in the
 * text_kpi_form layout. The list and the click listener both come from the constructor. A tap on a
 * row calls the listener with the row's current layout position, and the caller maps that position
 * back to its own list.
 */
package com.rsa.digitalguru.utilityTools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.Collections;
import java.util.List;

public class KpiFormNamesAdapter extends RecyclerView.Adapter<KpiFormNamesAdapter.CCViewHolder> {
    /**
     * Starts as an empty list so that getItemCount returns 0 until the constructor runs. The
     * constructor stores the caller's list itself, so changes the caller makes to it show here
     * once the adapter is notified.
     */
    List<FormNames> items = Collections.emptyList();
    LayoutInflater inflater;
    protected Context context;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;

    public KpiFormNamesAdapter(Context context, List<FormNames> data, RecyclerViewClickListener itemListener) {
        String s = "  crt data: 2 " + data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.itemListener = itemListener;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, int position) {
        if (items.size() > 0) {
            // getForm_name must not return null, because trim is called on it.
            holder.titleView.setText(items.get(position).getForm_name().trim());
        }


    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = inflater.inflate(R.layout.text_kpi_form, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);

        // The listener is attached once per created view, and holder.getLayoutPosition is read at
        // click time. A recycled view therefore reports the row it shows now, not the row it was
        // created for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onRecycleViewClick(v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow positions rather than items.
        return position;
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public CCViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.form_name);
        }

    }
}

/*
 * Feeds a RecyclerView from a list of Ask_Model messages and draws each row as either a pot-side
 * or a user-side bubble. Every row inflates the same layout, which holds both bubbles, and
 * onBindViewHolder hides one of them based on type_id. Row taps go to the listener passed in,
 * together with the row's layout position, so the caller can map the tap back to its own list.
 */
package com.rsa.digitalguru.Ask_expert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.Collections;
import java.util.List;

public class AskAdapter extends RecyclerView.Adapter<AskAdapter.CCViewHolder> {
    protected Context context;
    /**
     * The constructor replaces this with the caller's list object itself, so later changes the
     * caller makes to that list are what the adapter reads.
     */
    List<Ask_Model> items = Collections.emptyList();
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    LayoutInflater layoutInflater;

    public AskAdapter(Context context, List<Ask_Model> items, RecyclerViewClickListener itemListener) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.items = items;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }


    // Inflate the layout when ViewHolder created
    @Override
    public AskAdapter.CCViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.ask_expert_cust, parent, false);
        final AskAdapter.CCViewHolder holder = new AskAdapter.CCViewHolder(view);
        // The listener is attached once per holder; reading the position at click time keeps it
        // correct after rows move.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onRecycleViewClick(v,holder.getLayoutPosition());
            }



        });
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when rows are inserted or removed before it.
        return position;
    }

    // Bind data
    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {
        String s = items.size() + "";
        // When the list is empty, nothing is bound.
        if (!(items.size() > 0)) {
        } else {
            // type_id 2 draws the pot bubble; every other value, including 0, draws the user
            // bubble. Both branches set both visibilities each time, because a recycled holder may
            // still show the other bubble.
            if (items.get(position).getType_id() == 2) {
                holder.userLayout.setVisibility(View.GONE);
                holder.potLayout.setVisibility(View.VISIBLE);
                // The image ints are used directly as drawable resource ids.
                holder.potImage.setImageResource(items.get(position).getPotImage());
                holder.potMessage.setText(items.get(position).getMessage());
                holder.potDate.setText(items.get(position).getCreated_date());
            } else {
                holder.userLayout.setVisibility(View.VISIBLE);
                holder.potLayout.setVisibility(View.GONE);
                holder.userImage.setImageResource(items.get(position).getUserImage());
                holder.userMessage.setText(items.get(position).getMessage());
                holder.userDate.setText(items.get(position).getCreated_date());
            }
        }
    }

    /**
     * Caches both bubbles' views, so binding only toggles visibility and sets content.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage,potImage;
        LinearLayout userLayout,potLayout;
        TextView potMessage,userMessage,potDate,userDate;

        public CCViewHolder(View itemView) {
            super(itemView);

            userImage = (ImageView) itemView.findViewById(R.id.user_iv);
            potImage = (ImageView) itemView.findViewById(R.id.pot_iv);
            userMessage = (TextView) itemView.findViewById(R.id.user_tv);
            potMessage = (TextView) itemView.findViewById(R.id.pot_tv);
            userDate = (TextView) itemView.findViewById(R.id.user_date);
            potDate = (TextView) itemView.findViewById(R.id.pot_date);
            userLayout = (LinearLayout) itemView.findViewById(R.id.user_ll);
            potLayout = (LinearLayout) itemView.findViewById(R.id.pot_ll);

        }

    }


}

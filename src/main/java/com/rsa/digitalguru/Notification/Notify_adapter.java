/*
 * Binds notification items to rows that show the text, the delivery time and a read or unread
 * style, and marks a message read when its row is tapped. The constructor opens its own
 * Notify_sql. Each tap uses it to update the message by its mobile id, then starts a fresh Notify
 * screen that reloads the list. The fields from mobileId to unread are shared by all rows and hold
 * the values of the row most recently bound or tapped, not those of any one holder.
 */
package com.rsa.digitalguru.Notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.Collections;
import java.util.List;

public class Notify_adapter extends RecyclerView.Adapter<Notify_adapter.CCViewHolder> {
    LayoutInflater inflater;
    List<Notify_data> items = Collections.emptyList();
    protected Context context;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    int mobileId;
    int userId;
    String text;
    String deliveryTime;
    String readStatus;
    String unread;

    Notify_sql database;

    /**
     * The list is kept as passed in, so the caller's list is the one that getItemCount and
     * onBindViewHolder read.
     */
    public Notify_adapter(Context context, List<Notify_data> items, RecyclerViewClickListener itemListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.itemListener = itemListener;
        database = new Notify_sql(this.context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {

        userId = items.get(position).getUser_id();
        text = items.get(position).getText();
        deliveryTime = items.get(position).getDelivery_time();
        readStatus = items.get(position).getRead_status();
        unread = items.get(position).getUnread();
        String userId_sql = "user_id12" + userId;
        String title_sql = "Title12" + text;
        String delivery_time_sql = "Delivery_time12" + deliveryTime;
        String readStatus_sql = "Read_status " + readStatus;
        String unread_sql = "UnRead " + unread;

        holder.textView.setText(items.get(position).getText());
        holder.deliveryTimeView.setText(items.get(position).getDelivery_time());

        if (readStatus.equals("0")) {
            holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.unreadIcon.setImageResource(R.drawable.msg);
        } else {
            holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.unreadIcon.setImageResource(R.drawable.msg_read);
        }

        holder.messageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener and the item lookup both use the holder's current layout position,
                // because the captured position can be out of date when the click arrives.
                itemListener.onRecycleViewClick(v, holder.getLayoutPosition());
                mobileId = items.get(holder.getLayoutPosition()).getMobile_id();
                String mobileId_sql = "mobile_id " + mobileId;
                database.UpdateMessage(mobileId);
                Toast.makeText(context, "Message Read", Toast.LENGTH_SHORT).show();
                // The row is restyled as read straight away, before the restarted Notify screen
                // reloads the list.
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.unreadIcon.setImageResource(R.drawable.msg_read);
                Intent intent = new Intent(context, Notify.class);
                context.startActivity(intent);

            }
        });


    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = inflater.inflate(R.layout.detailnotify_list, parent, false);

        final CCViewHolder holder = new CCViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String mobileId_sql = "mobile_id " + mobileId;

            }
        });
        return holder;
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        TextView deliveryTimeView;
        ImageView unreadIcon;
        LinearLayout messageLayout;

        public CCViewHolder(View itemView) {
            super(itemView);

            // The click target that marks a message read is the msg_ll layout inside the row.
            messageLayout = (LinearLayout) itemView.findViewById(R.id.msg_ll);
            textView = (TextView) itemView.findViewById(R.id.textView);
            deliveryTimeView = (TextView) itemView.findViewById(R.id.textView2);
            unreadIcon = (ImageView) itemView.findViewById(R.id.msg_u);


        }
    }
}

/*
 * Shows CRT items as attendance rows, each with an icon, title, start and end dates, status text
 * and a Present/Absent switch. The constructor shows the caller's list as items and copies it into
 * arraylist, the full list that filter rebuilds items from. Switch changes are recorded in
 * presentItems by CRT object. Binding restores each switch from that set, so a recycled row shows
 * the mark of its new item. A row click reports the item's index in the full list, not its shown
 * position.
 */
package com.rsa.digitalguru.crtAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.CRT;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AttendanceViewAdapter extends RecyclerView.Adapter<AttendanceViewAdapter.CCViewHolder>{
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    LayoutInflater inflater;
    List<CRT> items = Collections.emptyList();
    protected Context context;
    /**
     * Snapshot of the full list, taken once in the constructor; later changes to the caller's list
     * are not copied in.
     */
    private ArrayList<CRT> arraylist;
    /**
     * Membership follows CRT's equals and hashCode, so marks stay with the item even after
     * filtering changes its position.
     */
    private final Set<CRT> presentItems = new HashSet<CRT>();

    public AttendanceViewAdapter(Context context, List<CRT> data,RecyclerViewClickListener recyclerViewClickListener){

        String s = "  crt data: 2 " + data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // items is the caller's own list, and filter clears and refills it in place, so data must
        // be a modifiable list.
        items = data;

        this.itemListener = recyclerViewClickListener;
        inflater.from(this.context);
        this.arraylist = new ArrayList<CRT>();
        this.arraylist.addAll(this.items);
    }

    public class CCViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView icon;
        TextView introText;
        Switch aSwitch;
        TextView statusText;
        TextView startDateText;
        TextView endDateText;

        public CCViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imageView);
            titleText = (TextView)itemView.findViewById(R.id.title);
            startDateText = (TextView) itemView.findViewById(R.id.sdate);
            endDateText = (TextView)itemView.findViewById(R.id.edate);
            statusText = (TextView) itemView.findViewById(R.id.status);
            aSwitch = (Switch) itemView.findViewById(R.id.simpleSwitch);
            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The switch label and colour change here, and the mark is kept per item so a
                    // recycled row is restored on bind.
                    int pos = getAdapterPosition();
                    // NO_POSITION occurs while the holder is detached or an update is pending;
                    // such a change is shown on the switch but not recorded.
                    if (pos != RecyclerView.NO_POSITION && pos < items.size()) {
                        if (isChecked) {
                            presentItems.add(items.get(pos));
                        } else {
                            presentItems.remove(items.get(pos));
                        }
                    }
                    // setChecked in onBindViewHolder fires this listener when it changes the
                    // state, so bound rows get their label and colour this way too.
                    if (aSwitch.isChecked()){
                        aSwitch.setText("Present");
                        aSwitch.setTextColor(Color.GREEN);


                    }

                    else {
                        aSwitch.setText("Absent");
                        aSwitch.setTextColor(Color.RED);


                    }


                }
            });

        }
    }

    /**
     * Both the query and the fields are lowercased with the default locale, so matching ignores
     * case. An empty query restores the full list. Otherwise the else-if chain adds each item at
     * most once if any of its four fields contains the query. For example, "exp" keeps an item
     * whose status is "Expired". A null query or null field throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            items.addAll(arraylist);
        } else {
            for (CRT crt : arraylist) {
                if (crt.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(crt);
                }
                else if(crt.getStart_date().toLowerCase(Locale.getDefault()).contains(charText)){
                    items.add(crt);
                }
                else if(crt.getEnd_date().toLowerCase(Locale.getDefault()).contains(charText)){
                    items.add(crt);
                }
                else if(crt.getStatus().toLowerCase(Locale.getDefault()).contains(charText)){
                    items.add(crt);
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
    public void onBindViewHolder(CCViewHolder holder, int position) {
        String s = "" + items.size();

        if(items.size()> 0){


            // A pre-reading flag of 0 shows the hide drawable; any other value shows the item's
            // own image resource.
            if (items.get(position).getPre_reading_enable() == 0) {
                holder.icon.setImageResource(R.drawable.hide);
            } else {  holder.icon.setImageResource(items.get(position).getImage());

            }


                holder.aSwitch.setChecked(presentItems.contains(items.get(position)));

                holder.titleText.setText(items.get(position).getTitle());

                holder.startDateText.setText(items.get(position).getStart_date());

                holder.endDateText.setText(items.get(position).getEnd_date());


                holder.statusText.setText(items.get(position).getStatus());

                // Status colour is chosen by suffix: green for "In Progress", red for "Expired",
                // orange for "UpComing". The suffixes differ, so at most one branch runs.
                if (items.get(position).getStatus().endsWith("In Progress")) {

                    holder.statusText.setTextColor(Color.parseColor("#1E8449"));

                }
                ;
                if (items.get(position).getStatus().endsWith("Expired")) {

                    holder.statusText.setTextColor(Color.RED);

                }
                ;
                if (items.get(position).getStatus().endsWith("UpComing")) {

                    holder.statusText.setTextColor(Color.parseColor("#FFA500"));

                }
                ;
            }

        }



    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { // This function to hold the view
        View view = inflater.inflate(R.layout.attendance, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trigger the callback when clicked with the clicked item view & its place in the full list
                itemListener.onRecycleViewClick(v, arraylist.indexOf(items.get(holder.getLayoutPosition())));
            }
        });
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same item gets a different id after filtering moves
        // it.
        return position;
    }
}

/*
 * Binds Mob_Reports_Model items to rows of the mob_reports layout, showing each item's title and
 * description. The constructor finds the logged-in user's id from the "loginData" username and the
 * local user table. Tapping a row's link area opens MobReports with the item's URL and title and
 * that user id. A tap elsewhere on the row is passed to the supplied listener with the holder's
 * layout position.
 */
package com.rsa.digitalguru.Mobile_Reports;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.MobReports;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Mob_Reports_Adapter extends RecyclerView.Adapter<Mob_Reports_Adapter.CCViewHolder> {
    LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so later changes to
     * that list show up here once the RecyclerView is notified.
     */
    List<Mob_Reports_Model> items = Collections.emptyList();
    protected Context context;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    /**
     * Id of the last user row found for the stored username; it stays null when there is none and
     * is then passed on as a null extra.
     */
    String userId;
    DBHandler dbHandler;
    private SharedPreferences loginPreferences;
    /**
     * Copy of the items as they were at construction.
     */
    private ArrayList<Mob_Reports_Model> arraylist;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    public Mob_Reports_Adapter(Context context, List<Mob_Reports_Model> items , RecyclerViewClickListener itemListener) {
        String crtnm = "  crt data: 2 " + items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.itemListener = itemListener;
        this.inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<Mob_Reports_Model>();
        this.arraylist.addAll(items);

        loginPreferences =this.context.getSharedPreferences("loginData",Context.MODE_PRIVATE);
        dbHandler = new DBHandler(this.context);
        String username = loginPreferences.getString("username", null);
        ArrayList<UserLogin> userLoginArrayList = dbHandler.getUserLoginArrayList(username);
        if (userLoginArrayList != null) {
            // Each pass overwrites userId, so with rows A then B the adapter keeps B's id.
            for (Iterator iterator = userLoginArrayList.iterator(); iterator.hasNext();) {
                UserLogin courseDetailsModel = (UserLogin) iterator.next();
                userId = courseDetailsModel.getUserid();
            }
        }
    }

    @Override
    public void onBindViewHolder(final Mob_Reports_Adapter.CCViewHolder holder, final int position) {
        String size = "";
        int l = items.size();
        size = l+"";
        if(items.size()>0){
            int prov_event_id = items.get(position).getMr_id();


            String title = items.get(position).getTitle();
            holder.titleView.setText(title);

            String desc = items.get(position).getDesc();
            holder.descView.setText(desc);




            // A fresh listener is set on every bind, replacing the one from the view's previous
            // item; it reads the item at the position captured at bind time.
            holder.linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String webURL = items.get(position).getUrl_link();
                    // The extras "webURL", "title" and "user_id" are what MobReports receives.
                    // When context is an activity, as Mob_Reports_Activity passes it, starting
                    // another activity needs no new-task flag.
                    Intent intent = new Intent(context, MobReports.class);
                    intent.putExtra("webURL", webURL);
                    intent.putExtra("title", items.get(position).getTitle());
                    intent.putExtra("user_id", userId);
                    context.startActivity(intent);

            }
        });

    }
    }

    @Override
    public int getItemCount() {

        return items.size();

    }




    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.mob_reports, parent, false);
        final Mob_Reports_Adapter.CCViewHolder holder = new Mob_Reports_Adapter.CCViewHolder(view);
        // Taps on the whole row go to the itemListener using the holder's current layout
        // position.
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
        return position;
    }





    /**
     * Caches the title, description and link-area views so binding avoids repeated lookups.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descView;

        LinearLayout linkLayout;

        public CCViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            descView = (TextView) itemView.findViewById(R.id.desc);
            linkLayout = (LinearLayout) itemView.findViewById(R.id.mob_rep_ll);
        }
    }

}

/*
 * Shows menu entries as grid cells with an icon, a title and two divider lines. Tapping an icon
 * resolves the stored user and then opens the screen for that entry's sub menu code. The
 * constructor prepares the inflater and navigator. The database handler, preferences and userId
 * are set only when a click happens.
 */
package com.rsa.digitalguru.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.NextActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.HomeScreenData;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LearingCenterAdapter extends RecyclerView.Adapter<LearingCenterAdapter.CCViewHolder>{


    /**
     * Replaced by the constructor's list; the empty default keeps size() callable before then.
     */
    List<HomeScreenData> items = Collections.emptyList();
    protected Context context;
    LayoutInflater inflater;
    NextActivity navigator;
    DBHandler dbHandler;
    SharedPreferences preferences;
    String userId;

    public LearingCenterAdapter(Context context, List<HomeScreenData> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.navigator = new NextActivity(this.context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder, int position) {
        // Taking position 0 as an example, counter is 1, which is odd, so the right line stays
        // visible. The bottom line disappears only when counter equals items.size() or one less,
        // which are the last two positions.
        int counter = position;
        counter = counter + 1;
        // Hide the divider line
        if(counter == items.size()-1 || counter == items.size() ){
            holder.bottomView.setVisibility(View.INVISIBLE);
        }

        // Hide Vertical divider line
        if(counter % 2 == 0) {
            holder.rightView.setVisibility(View.INVISIBLE);
        } else {
            holder.rightView.setVisibility(View.VISIBLE);
        }
        String TAG = "menuList.size()+:"+items.size();
        // An empty image string shows the add drawable nearly transparent at alpha 25. A non-empty
        // string is decoded to a bitmap through ImageUtils and shown at full alpha 255.
        if(items.get(position).getImageURL().equals("")) {
            holder.imageView.setImageResource(R.drawable.add);
            holder.imageView.setImageAlpha(25);
        } else {
            holder.imageView.setImageBitmap( new ImageUtils().StringToBitMap(items.get(position).getImageURL()));
            holder.imageView.setImageAlpha(255);
        }
        String title = items.get(position).getMenuTitle();
        holder.textView.setText(items.get(position).getMenuTitle());
        // The listener reads the entry through the position captured when this cell was bound, not
        // the holder's current position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = items.get(position).getMenuTitle();
                String sub_menu_code = items.get(position).getSub_menu_code();
                // Each click opens the database handler afresh and reads the stored username from
                // loginData. The for loop leaves userId set to the id of the final UserLogin in
                // the list.
                dbHandler = new DBHandler(context);
                preferences = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
                String username = preferences.getString("username",null);
                ArrayList<UserLogin> uLoginArrayList = dbHandler.getUserLoginArrayList(username);
                if (uLoginArrayList != null) {
                    for (UserLogin uLogin : uLoginArrayList) {
                        userId = uLogin.getUserid();
                    }
                }
                // Opens the screen chosen by the sub menu code, even if no user was found.
                navigator.nextActivity(sub_menu_code);
            }
        });

    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.activity_grid_adapter,viewGroup,false);
        CCViewHolder vh = new CCViewHolder(view);
        return vh;
    }

    @Override
    public long getItemId(int position){
        return position;
    }
    public class CCViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView bottomView;
        TextView rightView;
        public CCViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.imageView);
            textView = (TextView)itemView.findViewById(R.id.textView);
            bottomView = (TextView)itemView.findViewById(R.id.bottom_v);
            rightView = (TextView)itemView.findViewById(R.id.right_v);
        }
    }

}

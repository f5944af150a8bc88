/*
 * Shows menu entries as grid cells with an icon, a title and two divider lines. When the icon is
 * tapped, it looks up the signed-in user and then opens the entry's screen. One inflater and one
 * navigator are built in the constructor. The database handler, preferences and user id fields are
 * only filled inside the click listener.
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

public class KnowledgeCenterAdapter extends RecyclerView.Adapter<KnowledgeCenterAdapter.CCViewHolder>{

    /**
     * Stays empty until the constructor swaps in the caller's list.
     */
    List<HomeScreenData> items = Collections.emptyList();
    protected Context context;
    LayoutInflater inflater;
    NextActivity navigator;
    DBHandler dbHandler;
    SharedPreferences preferences;
    String userId;

    public KnowledgeCenterAdapter(Context context, List<HomeScreenData> items) {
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
    public void onBindViewHolder( CCViewHolder holder, int position) {
        // Position 3 gives counter 4, which is even, so the right line is hidden. With 4 items,
        // counter 4 also matches items.size(), so the bottom line is hidden too, as it is for
        // position 2.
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
        // Empty image strings fall back to the faint add drawable at alpha 25. Any other string is
        // turned into a bitmap by ImageUtils and shown at alpha 255.
        if(items.get(position).getImageURL().equals("")) {
            holder.imageView.setImageResource(R.drawable.add);
            holder.imageView.setImageAlpha(25);
        } else {
            holder.imageView.setImageBitmap( new ImageUtils().StringToBitMap(items.get(position).getImageURL()));
            holder.imageView.setImageAlpha(255);
        }
        String title = items.get(position).getMenuTitle();
        holder.textView.setText(items.get(position).getMenuTitle());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = items.get(position).getMenuTitle();
                String sub_menu_code = items.get(position).getSub_menu_code();

                // A new DBHandler is made on every tap. The username comes from the loginData
                // preferences and is null when it was never saved. When the lookup returns a list,
                // userId ends up holding the last entry's id; for an empty or null list it stays
                // unchanged.
                dbHandler = new DBHandler(context);
                preferences = context.getSharedPreferences("loginData",Context.MODE_PRIVATE);
                String username = preferences.getString("username",null);
                ArrayList<UserLogin> uLoginArrayList = dbHandler.getUserLoginArrayList(username);
                if (uLoginArrayList != null) {
                    for (UserLogin uLogin : uLoginArrayList) {
                        userId = uLogin.getUserid();
                    }
                }

                // Navigation happens whatever the lookup found, driven only by the sub menu code.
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

/*
 * Shows menu entries as grid cells with an icon, a title and two divider lines. Tapping an icon
 * looks up the current user's id and then opens the screen tied to the entry's sub menu code. The
 * inflater and navigator are created once in the constructor. The database handler, preferences
 * and userId fields are assigned inside the click listener.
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

public class MyTrainingCenterAdapter extends RecyclerView.Adapter<MyTrainingCenterAdapter.CCViewHolder>{


    /**
     * Holds the caller's list after construction and is empty before it.
     */
    List<HomeScreenData> items = Collections.emptyList();
    protected Context context;
    LayoutInflater inflater;
    NextActivity navigator;
    DBHandler dbHandler;
    SharedPreferences preferences;
    String userId;

    public MyTrainingCenterAdapter(Context context, List<HomeScreenData> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        navigator = new NextActivity(this.context);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( CCViewHolder holder, int position) {
        //For removing the bottom divider line
        int counter = position;
        // With items.size() of 5, counter runs 1 to 5, so positions 3 and 4 lose the bottom line.
        // Odd positions, whose counter is even, also lose the right line.
        counter = counter + 1;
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
        // An empty image string selects the add drawable at alpha 25 as a faint placeholder. The
        // other branch sets alpha back to 255.
        if(items.get(position).getImageURL().equals("")) {
            holder.imageView.setImageResource(R.drawable.add);
            holder.imageView.setImageAlpha(25);
        } else {
            // Convert the image string into a bitmap
            holder.imageView.setImageBitmap( new ImageUtils().StringToBitMap(items.get(position).getImageURL()));
            holder.imageView.setImageAlpha(255);
        }

        String title = items.get(position).getMenuTitle();
        holder.textView.setText(items.get(position).getMenuTitle());

        // Only taps on the icon trigger navigation; the title text has no listener.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = items.get(position).getMenuTitle();
                String sub_menu_code = items.get(position).getSub_menu_code();

                // The click first resolves the user. The username saved under loginData picks the
                // rows from getUserLoginArrayList, and the loop keeps the id of whichever row
                // comes last in userId.
                dbHandler = new DBHandler(context);
                preferences = context.getSharedPreferences("loginData",Context.MODE_PRIVATE);
                String username = preferences.getString("username",null);
                ArrayList<UserLogin> uLoginArrayList = dbHandler.getUserLoginArrayList(username);
                if (uLoginArrayList != null) {
                    for (UserLogin uLogin : uLoginArrayList) {
                        userId = uLogin.getUserid();
                    }
                }

                // nextActivity receives only the sub menu code; userId is not passed along.
                navigator.nextActivity(sub_menu_code);
            }
        });

    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the cell to the list itself.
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

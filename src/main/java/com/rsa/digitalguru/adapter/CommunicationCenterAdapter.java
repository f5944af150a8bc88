/*
 * Shows menu entries as grid cells, each with an icon, a title and two divider lines, and opens
 * the entry's screen when its icon is tapped. The constructor builds one inflater and one
 * navigator from the context. onCreateViewHolder inflates a cell and CCViewHolder finds its views,
 * then onBindViewHolder fills them from the entry at that position.
 */
package com.rsa.digitalguru.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.NextActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.HomeScreenData;
import com.rsa.digitalguru.utils.ImageUtils;

import java.util.Collections;
import java.util.List;

public class CommunicationCenterAdapter extends RecyclerView.Adapter<CommunicationCenterAdapter.CCViewHolder>{

    /**
     * Starts as an empty list, so the field is never null before the constructor replaces it with
     * the caller's list, which is kept as given.
     */
    List<HomeScreenData> items = Collections.emptyList();
    protected Context context;
    LayoutInflater inflater;
    NextActivity navigator;

    public CommunicationCenterAdapter(Context context, List<HomeScreenData> items) {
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
        // counter is the one-based position. With 6 items the bottom line is hidden at positions 4
        // and 5, the last two cells. The right line is hidden where counter is even, so position 0
        // keeps it and position 1 hides it.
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
        // An entry with an empty image string gets the add drawable at alpha 25 out of 255.
        // Otherwise ImageUtils decodes the string into a bitmap, which is shown fully opaque.
        if(items.get(position).getImageURL().equals("")) {
            holder.imageView.setImageResource(R.drawable.add);
            holder.imageView.setImageAlpha(25);
        } else {
            holder.imageView.setImageBitmap( new ImageUtils().StringToBitMap(items.get(position).getImageURL()));
            holder.imageView.setImageAlpha(255);
        }
        String title = items.get(position).getMenuTitle();
        holder.textView.setText(items.get(position).getMenuTitle());
        // Only the icon is clickable. The listener keeps the position from bind time and hands
        // that entry's sub menu code to the navigator.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = items.get(position).getMenuTitle();
                String sub_menu_code = items.get(position).getSub_menu_code();
                String TAG = "Pro::- CommunicationCenterAdapter Sub menu code: "+sub_menu_code;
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

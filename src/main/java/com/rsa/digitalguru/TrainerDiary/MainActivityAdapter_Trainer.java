/*
 * Shows one tile per Menu_Trainer, with the entry's name and an icon decoded from the local cache
 * folder, and opens ScheduledCoursesActivity_Trainer when an icon is tapped. The adapter holds the
 * caller's list itself, so the caller's later changes appear after the adapter is notified. A tap
 * stores the entry's name under "submenu_title" in the "ROBI" preferences and passes dmode_id and
 * dmode_code as extras.
 */
package com.rsa.digitalguru.TrainerDiary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.NextActivity;
import com.rsa.digitalguru.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class MainActivityAdapter_Trainer extends RecyclerView.Adapter<MainActivityAdapter_Trainer.CCViewHolder> {

    /**
     * Replaced by the constructor's list; the empty default only covers use before that
     * assignment.
     */
    List<Menu_Trainer> menus = Collections.emptyList();
    LayoutInflater inflater;
    protected Context context;
    public MainActivityAdapter_Trainer(Context context, List<Menu_Trainer> menus) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.menus = menus;

        NextActivity nextActivity=new NextActivity(context);

    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder,final int position) {


        try {
            // icons are cached locally by LongThread_Trainer
            File dir;
            // Uses the same SDK test and folder name as LongThread_Trainer.getImageAndSave, so
            // both sides agree on where icons live.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                dir = new File(context.getExternalFilesDir(null), ".robiMenu_Trainer");
            } else {
                dir = new File(Environment.getExternalStorageDirectory(), ".robiMenu_Trainer");
            }
            String img_1=menus.get(position).getDmode_icon();
            // Only the last path segment names the cached file: "icons/menu/a.png" gives "a.png".
            // With no slash, lastIndexOf returns -1 and the whole string is used.
            String filename = img_1.substring(img_1.lastIndexOf("/") + 1);
            File imgFile = new  File(dir,filename);

            // When the file is missing the image is cleared, since recycled views may still
            // hold another item's bitmap.
            if(imgFile.exists()){
                // try-with-resources closes the stream after decoding. decodeStream returns null
                // for data it cannot decode, which leaves the view empty.
                try (FileInputStream in = new FileInputStream(imgFile)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    holder.iconView.setImageBitmap(bitmap);
                }
            } else {
                holder.iconView.setImageDrawable(null);
            }

        } catch (IOException e) {
            // Only opening or closing the file can throw here; the name and click listener below
            // are still bound.
            e.printStackTrace();
        }
        menus.get(position).getDmode_name();

        holder.nameView.setText(menus.get(position).getDmode_name());
        // position is captured at bind time, and the listener reads the entry at that index when
        // clicked.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.getSharedPreferences("ROBI", Context.MODE_PRIVATE).edit().putString("submenu_title", menus.get(position).getDmode_name()).apply();
                Intent i = new Intent(context, ScheduledCoursesActivity_Trainer.class);
                // The id is sent as a String, so the receiving activity has to read it as a string
                // extra.
                i.putExtra("dmode_id", String.valueOf(menus.get(position).getDmode_id()));
                i.putExtra("dmode_code", menus.get(position).getDmode_code());
                context.startActivity(i);
            }
        });
    }


    @Override
    public MainActivityAdapter_Trainer.CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.learning_items, parent, false);
        CCViewHolder holder = new CCViewHolder(view);
        return holder;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the icon and name views once per inflated row, so binding does not search the
     * layout again.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        public CCViewHolder(View itemView) {
            super(itemView);
            iconView= (ImageView) itemView.findViewById(R.id.imageView_center);
            nameView = (TextView) itemView.findViewById(R.id.textView_center);
        }
    }


}

/*
 * Turns the subject list into rows, each showing a thumbnail and a button with the subject name.
 * Thumbnails load through the shared Volley image loader from a path that is appended to the
 * portal base address. Tapping the row or the button opens the item's file_path, built on the same
 * base, with an ACTION_VIEW intent. The adapter reads items by position from the caller's list,
 * and isInternetOn reports mobile and Wi-Fi state and shows a toast when offline.
 */
package com.rsa.digitalguru.Online.Subject;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.rsa.digitalguru.Online.CustomVolleyRequestQueue;
import com.rsa.digitalguru.utils.Utils;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("deprecation")
public class Online_Subject_Adapter extends RecyclerView.Adapter<Online_Subject_Adapter.CCViewHolder>
{
    private SharedPreferences loginPreferences;

    List<Online_Subject_Model> items = Collections.emptyList();
    protected Context context;
    LayoutInflater inflater;
    private NetworkImageView mNetworkImageView;
    private ImageLoader mImageLoader;
    private ImageLoader imageLoader;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    /**
     * Shallow copy of the items taken when the adapter is built, so later changes to the list do
     * not reach it.
     */
    private ArrayList<Online_Subject_Model> arraylist;

    /**
     * Keeps the caller's list as items and copies its entries into arraylist. The click listener
     * is stored but not called anywhere in this adapter.
     */
    public Online_Subject_Adapter(Context context,  List<Online_Subject_Model> items, RecyclerViewClickListener itemListener) {
        String logMsq = "  crt data: 2 " +items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.itemListener  = itemListener;
        inflater = LayoutInflater.from(this.context);
        arraylist = new ArrayList<Online_Subject_Model>();
        this.arraylist.addAll(items);
        DBHandler dbHandler = new DBHandler(this.context);
        loginPreferences = this.context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(com.rsa.digitalguru.R.layout.online_subadapter, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);
        // The row listener is set once per holder and reads the position at tap time, so a
        // recycled holder opens the item it is currently showing.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(context, "subject ", Toast.LENGTH_SHORT).show();

                final int pos = holder.getLayoutPosition();
                final Online_Subject_Model rowItem = items.get(pos);
                String    logMsq20= " Online_Subject_Model chooseInstalledApp: ** " +items.get(pos).getFile_type();
                chooseInstalledApp(pos);
            }
        });

        return holder;
    }
    /**
     * Uses the adapter position as the row id.
     */
    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder, final int position)
    {
        String    logMsq21= ""+items.size();
        // Extra guard. RecyclerView binds only positions below getItemCount, so this is false only
        // when items is empty.
        if(items.size()>0) {
            String    logMsq22= ""+items.get(position).getSubject_name();
            // Image URL
            String URL = "https://learning.example/portal/web/" + items.get(position).getContent_thumbnail_image();
            imageLoader = CustomVolleyRequestQueue.getInstance(this.context).getImageLoader();
            // The launcher icon shows while the thumbnail loads and the alert icon shows if
            // loading fails. setImageUrl then links the view to this URL, so a recycled view drops
            // its earlier image.
            imageLoader.get(URL, ImageLoader.getImageListener(holder.imageView,
                    com.rsa.digitalguru.R.mipmap.ic_launcher, android.R.drawable.ic_dialog_alert));
            holder.imageView.setImageUrl(URL, imageLoader);
            imageLoader.get(URL, ImageLoader.getImageListener(holder.imageView,
                    com.rsa.digitalguru.R.mipmap.ic_launcher, android.R.drawable.ic_dialog_alert));
            holder.subjectButton.setText(items.get(position).getSubject_name());

            // The button listener captures the position from this bind, unlike the row listener,
            // and a new listener is attached on every bind.
            holder.subjectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Appends the relative file_path to the portal base and gives the URL to any
                    // app that can view it. If no app can, startActivity throws
                    // ActivityNotFoundException.
                    String  url2 = "https://learning.example/portal/web/" + items.get(position).getFile_path();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url2));
                    context.startActivity(i);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the thumbnail and subject button of one row. They are looked up once here, so binding
     * does not repeat findViewById.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder
    {
        NetworkImageView imageView;
        Button subjectButton;

        public CCViewHolder(View v)
        {
            super(v);
            imageView = (NetworkImageView) v.findViewById(com.rsa.digitalguru.R.id.imageView_1);
            subjectButton =  (Button) v.findViewById(com.rsa.digitalguru.R.id.subject);
        }
    }

    /**
     * Opens the file at pos, building the URL the same way as the button tap, so both taps reach
     * the same file.
     */
    private void chooseInstalledApp(  int pos){
        String    logMsq19= " Pro::- ContentsListActivity chooseInstalledApp: *** " +items.get(pos).getFile_path();
        String  url2 = "https://learning.example/portal/web/" + items.get(pos).getFile_path();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url2));
        context.startActivity(i);
    }

    /**
     * Returns true if mobile or Wi-Fi is connected or connecting. Otherwise, if either network is
     * disconnected, it shows an offline toast and returns false; any other combination returns
     * false with no toast. For example, Wi-Fi DISCONNECTED with mobile CONNECTED returns true and
     * shows no toast.
     */
    public final boolean isInternetOn() {

        ConnectivityManager connec =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if ( Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED ) {
            return true;
        } else if (
                Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                        Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED  ) {
            Toast.makeText(context, " Not Connected application  go to offline  ", Toast.LENGTH_LONG).show();
            return false;
        }
        return false;
    }
}

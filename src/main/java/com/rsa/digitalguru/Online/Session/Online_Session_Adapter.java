/*
 * Shows a course's sessions as rows, each with an image loaded over the network and a launch
 * button. Binding builds the image URL from the session's image path and loads it through the
 * Volley image loader into a NetworkImageView. Pressing launch first notifies the listener given
 * by the screen. It then packs the session's fields into string extras and starts Online_Subject.
 */
package com.rsa.digitalguru.Online.Session;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.rsa.digitalguru.Online.CustomVolleyRequestQueue;
import com.rsa.digitalguru.Online.Subject.Online_Subject;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Online_Session_Adapter extends RecyclerView.Adapter<Online_Session_Adapter.CCViewHolder> {



    /**
     * Empty until the constructor assigns the screen's list, which is kept by reference.
     */
    List<Online_Session_Model> items = Collections.emptyList();
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;

    protected Context context;
    LayoutInflater inflater;
    private ArrayList<Online_Session_Model> arraylist;
    private ImageLoader imageLoader;


    public Online_Session_Adapter(Context context, List<Online_Session_Model> items, RecyclerViewClickListener listener) {

        String data_rsa2 = "  crt data: 2 "+items;

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.itemListener = listener;


        LayoutInflater.from(this.context);
        // A separate copy of the items, so later changes to the caller's list do not reach it.
        this.arraylist = new ArrayList<Online_Session_Model>();
        this.arraylist.addAll(items);
    }

    private ImageLoader mImageLoader;
    private NetworkImageView mNetworkImageView;

    @Override
    public int getItemCount() {


        // An empty list gives 0 rows, so onBindViewHolder is not called for it.
        if(items.size() > 0){
            int k = items.size();

            return k;

        }else {
            int k = 0;
            return k;

        }

    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {

        String data_rsa6 = "" +items.size();

        // Guards against an empty list; when rows are present, every bind takes this branch.
        if(items.size() > 0) {

                String url_1 = "https://elearning.example/app/web/"+items.get(position).getSession_image_path();


            imageLoader = CustomVolleyRequestQueue.getInstance(this.context)
                    .getImageLoader();
            // The listener shows the launcher icon while loading and the system alert icon if the
            // request fails.
            imageLoader.get(url_1, ImageLoader.getImageListener(holder.image,
                    R.mipmap.ic_launcher, android.R.drawable
                            .ic_dialog_alert));
            // NetworkImageView cancels its previous request when given a new URL, so a recycled
            // row does not keep the old session's image.
            holder.image.setImageUrl(url_1, imageLoader);


            imageLoader.get(url_1, ImageLoader.getImageListener(holder.image,
                    R.mipmap.ic_launcher, android.R.drawable
                            .ic_dialog_alert));


            // The listener is notified first, with the holder's current layout position. The
            // extras below use the position captured at bind time.
            holder.launchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onRecycleViewClick(v, holder.getLayoutPosition());

                    String schedule_course_id = String.valueOf(items.get(position).getSchedule_course_id());
                    String dmode_id = String.valueOf(items.get(position).getDmode_id());
                    String course_id = String.valueOf(items.get(position).getCourse_id());
                    String schedule_course_title = String.valueOf(items.get(position).getSchedule_course_title());
                    String session_name = String.valueOf(items.get(position).getSession_name());
                    String session_id = String.valueOf(items.get(position).getSession_id());
                    String course_name = String.valueOf(items.get(position).getCourse_name());
                    String course_description = String.valueOf(items.get(position).getCourse_description());
                    String author_name = String.valueOf(items.get(position).getAuthor_name());
                    // Passes the number of sessions in this list as the session count.
                    String number_of_session = String.valueOf(items.size());


                    String online = " Online_Session_Adapter dmode_id:" + dmode_id + " \n  schedule_course_id:" + schedule_course_id + " \n  course_id:" + course_id + " \n  schedule_course_title:" + schedule_course_title + " \n  session_id:" + session_id + " \n  session_name:" + session_name + " \n  course_name:" + course_name + " \n  course_description:" + course_description + " \n  author_name:" + author_name + " \n  number_of_session:" + number_of_session;

                    // Every extra is put as a String, including the numeric ids that
                    // String.valueOf turns into text.
                    Intent intent = new Intent(context, Online_Subject.class);
                    intent.putExtra("session_id", session_id);
                    intent.putExtra("schedule_course_id", schedule_course_id);
                    intent.putExtra("course_id", course_id);
                    intent.putExtra("dmode_id", dmode_id);
                    intent.putExtra("schedule_course_title", schedule_course_title);
                    intent.putExtra("session_name", session_name);
                    intent.putExtra("course_name", course_name);
                    intent.putExtra("course_description", course_description);
                    intent.putExtra("author_name", author_name);
                    intent.putExtra("number_of_session", number_of_session);

                    context.startActivity(intent);

                }
            });

            }
        }
    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows use online_sesadapter, inflated unattached because RecyclerView adds them itself.
        View view = inflater.inflate(R.layout.online_sesadapter, viewGroup, false);
        CCViewHolder viewHolder = new CCViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



            }
        });


        return viewHolder;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }




    /**
     * Caches the row's image view and launch button for reuse on rebind.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder


    {
        NetworkImageView image;
        Button launchButton;

        public CCViewHolder(View view) {

            super(view);
            image = (NetworkImageView)view.findViewById(R.id.imageView_1);
            launchButton = (Button) view.findViewById(R.id.launch);

        }




    }



}

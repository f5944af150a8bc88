/*
 * Shows a list of expert questions in a RecyclerView and lets the question's author answer or
 * delete it. onCreateViewHolder inflates one row layout, CCViewHolder caches its views, and
 * onBindViewHolder fills them from the Ask_expert_data at that position. The bind also wires the
 * clicks: expanding and collapsing long descriptions, opening the answer screen, opening the list
 * of answers, and deleting. A delete click finds the user id from the stored login and asks for
 * confirmation; DelAskQuestion then posts an encrypted request through the application's Volley
 * queue and reopens the question list on success. Holders are recycled, so each bind resets the
 * visibility and filters that earlier clicks changed.
 */
package com.rsa.digitalguru.Ask_expert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Ask_expert_adopter extends RecyclerView.Adapter<Ask_expert_adopter.CCViewHolder> {
    DBHandler dbHandler;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Set by a row's delete click from the stored login and read later by the confirm dialog's Yes
     * button; it is one field for the whole adapter, so it holds the last value found by any row.
     */
    String userId;
    protected Context context;
    LayoutInflater inflater;
    /**
     * Replaced by the constructor's list, which is kept by reference rather than copied; a null
     * list makes getItemCount throw NullPointerException.
     */
    List<Ask_expert_data> items = Collections.emptyList();

    /**
     * Socket timeout for each attempt of the delete request, in milliseconds.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;


    /**
     * The context is used to inflate rows and later to show toasts and the confirm dialog and to
     * start activities.
     */
    public Ask_expert_adopter(Activity activity, Context context, ArrayList<Ask_expert_data> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Looks up each row view once, so binds do not repeat findViewById; createdBy ends up bound to
     * R.id.create, the later of its two lookups.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {

        TextView contentText, createdBy, answerCount, expandButton, collapseButton, askId, createdDate;
        TextView description;

        Button answerButton;
        Button deleteButton;

        public CCViewHolder(View itemView) {
            super(itemView);

            contentText = (TextView) itemView.findViewById(R.id.ctx_text);
            description = (TextView) itemView.findViewById(R.id.desc);
            createdBy = (TextView) itemView.findViewById(R.id.created_by);
            createdBy = (TextView) itemView.findViewById(R.id.create);
            expandButton = (TextView) itemView.findViewById(R.id.plus);
            collapseButton = (TextView) itemView.findViewById(R.id.minus);
            answerCount = (TextView) itemView.findViewById(R.id.counts);
            answerButton = (Button) itemView.findViewById(R.id.btn);
            deleteButton = (Button) itemView.findViewById(R.id.del_btn);
            askId = (TextView) itemView.findViewById(R.id.askid);
            createdDate = (TextView) itemView.findViewById(R.id.byy);
        }
    }


    /**
     * Posts module, ask_id and userid, each encrypted with AesEncryptionUtil, to the web service;
     * the reply is decrypted, parsed as JSON, and its message.success decides the outcome. It
     * returns as soon as the request is queued, and the listeners run later.
     */
    final void DelAskQuestion(final String userId, final String askId) {


        Request<String> request = new StringRequest(Request.Method.POST, "https://learning-portal.example/api/web/v2/webservice_sync.php", new Response.Listener<String>() {

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {

                try {

                    String decrypted_data = AesEncryptionUtil.decrypt(response);
                    String JSOnData = decrypted_data;

                    JSONObject obj = new JSONObject(JSOnData);
                    // getJSONObject throws JSONException when message is missing or is not an
                    // object; the catch only prints it, so no toast appears.
                    JSONObject messageObject = obj.getJSONObject("message");

                    // Comparing through toString lets both a JSON boolean true and the string
                    // "true" count as success; any other value, such as "1", shows Delete Failed.
                    if (messageObject.get("success").toString().equals("true")) {

                        Toast.makeText(context, "Deleted", Toast.LENGTH_LONG).show();
                        // Starting Ask_expert_view brings up a fresh question list; this adapter's
                        // own items are not changed.
                        Intent go = new Intent(context, Ask_expert_view.class);
                        context.startActivity(go);


                    } else {
                        Toast.makeText(context, "Delete Failed", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();


                }

            }


        }, new Response.ErrorListener() {

            // Timeouts and HTTP errors arrive here once the retries are used up, and no action is
            // taken.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {


            // Volley calls getParams when it builds the form body, so the values are encrypted at
            // send time; askId and userId are the arguments given to DelAskQuestion.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("module", AesEncryptionUtil.encrypt("DelAskQuestion"));
                params.put("ask_id", AesEncryptionUtil.encrypt(askId));
                params.put("userid", AesEncryptionUtil.encrypt(userId));

                return params;
            }
        };


        // Each retry grows the timeout by timeout times the multiplier, so with a multiplier of 1
        // a 5000 ms first attempt waits 10000 ms on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //adding the string request to request queue
        TuneemApplication.getAppInstance().addToRequestQueue(request);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int i) {
        if (items.size() >0) {

            holder.contentText.setText(items.get(i).getContent_text());
            // Clears any length filter that a collapse click left on this recycled holder;
            // TextView applies its filters when text is set, so without this the next description
            // could be cut to 100 characters.
            holder.description.setFilters(new InputFilter[0]);
            holder.description.setText(items.get(i).getDescription());
            holder.createdBy.setText(items.get(i).getCreated_by());
            holder.answerCount.setText(items.get(i).getAnscount());
            holder.askId.setText(items.get(i).getAsk_id());
            holder.createdDate.setText(items.get(i).getCreated_date());


            // descc and questionDesc hold the same description; they are captured as finals for
            // the click listeners below.
            final String descc = items.get(i).getDescription();
            final String askId = items.get(i).getAsk_id();

            final String content_text = items.get(i).getContent_text();
            final String questionDesc = items.get(i).getDescription();

            final String kengh = "kength:-" + holder.description.length();
            // Each bind starts the row collapsed to three lines, even if this holder was expanded
            // for another item.
            holder.description.setMaxLines(3);

            // length() counts the full text, since the filters were cleared before setText.
            // Example: a 200-character description shows the plus button, while one of exactly 125
            // hides both buttons.
            if (holder.description.length() > 125) {
                holder.expandButton.setVisibility(View.VISIBLE);
                holder.collapseButton.setVisibility(View.GONE);
                holder.expandButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.expandButton.setVisibility(View.GONE);
                        holder.collapseButton.setVisibility(View.VISIBLE);
                        // Removes the line limit so the whole description shows.
                        holder.description.setMaxLines(Integer.MAX_VALUE);

                    }
                });
                holder.collapseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.collapseButton.setVisibility(View.GONE);
                        holder.expandButton.setVisibility(View.VISIBLE);
                        holder.description.setMaxLines(3);
                        // After collapsing, any text set later is cut to 100 characters until the
                        // next bind clears the filter.
                        holder.description.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

                    }
                });

            } else {
                holder.expandButton.setVisibility(View.GONE);
                holder.collapseButton.setVisibility(View.GONE);

            }

            // equals is called on the author field, so a null author throws here; the server sends
            // it with every question.
            if (items.get(i).getAuthor().equals("Yes")) {
                // Only rows whose author flag is exactly "Yes" get the answer and delete buttons;
                // the else branch hides both, so a recycled row cannot keep them visible.
                holder.answerButton.setVisibility(View.VISIBLE);
                holder.answerButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The answer screen receives the question text, description and ask id
                        // under "ques", "desc" and "ask".
                        Intent simpsonsIntent = new Intent(context, Ans.class);
                        simpsonsIntent.putExtra("ques", content_text);
                        simpsonsIntent.putExtra("desc", questionDesc);
                        simpsonsIntent.putExtra("ask", askId);
                        context.startActivity(simpsonsIntent);


                    }
                });

                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Reads the username from the loginData preferences and looks up its rows
                        // in the local database. With several rows, the last row's userid wins;
                        // with none or a null list, userId keeps whatever an earlier click stored,
                        // which starts as null.
                        dbHandler = new DBHandler(context);
                        preferences = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
                        editor = preferences.edit();

                        String userName = preferences.getString("username", null);

                        ArrayList<UserLogin> userData = dbHandler.getUserLoginArrayList(userName);
                        if (userData != null) {
                            for (UserLogin userLogin : userData) {
                                userId = userLogin.getUserid();

                                String user_id = "user_id " + userId ;
                            }
                        }


                        // The delete request is sent only after Yes is tapped; No just cancels the
                        // dialog.
                        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(context);
                        alert_confirm.setMessage("Do you Want to Delete this Question?");
                        alert_confirm.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        });

                        alert_confirm.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Reads the userId field at the moment Yes is tapped, not at the
                                // moment the dialog was built.
                                DelAskQuestion(userId, askId);
                            }
                        });

                        alert_confirm.show();


                    }
                });

            } else {
                holder.answerButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
            }


            // Tapping the answer count opens the answers for this question, or shows a toast when
            // it has none.
            holder.answerCount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {


                    // The count is text, and parseInt throws NumberFormatException if it is not a
                    // plain integer. Example: "3" opens the answers screen and "0" shows the
                    // toast. i is the position at bind time.
                    if( Integer.parseInt(items.get(i).getAnscount()) > 0){

                        Intent simpsonsIntent = new Intent(context, Ask_expert_view_ans.class);
                        // The answers screen receives the question description under "ans" and the
                        // ask id under "ask".
                        simpsonsIntent.putExtra("ans", descc);
                        simpsonsIntent.putExtra("ask", askId);
                        context.startActivity(simpsonsIntent);


                    } else {
                        Toast.makeText(context,"No answer for this question",Toast.LENGTH_SHORT).show();
                    }
                }
            });


        }
    }


    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View itemView = inflater.inflate(R.layout.ask_expert_view_adopter, viewGroup, false);
        CCViewHolder holder = new CCViewHolder(itemView);

        return holder;
    }

    /**
     * The position serves as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}

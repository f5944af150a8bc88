/*
 * Shows each course row with its title, start date and end date, and lets the participant accept
 * or reject it. Accepting asks for a yes/no confirmation. Rejecting asks for confirmation and then
 * for non-empty remarks in a second dialog. Either choice posts one encrypted feedback record
 * through the app's shared Volley queue and stores the choice per position in a map. Each bind
 * reads that map to restore button labels and enabled state on recycled rows. The user id sent
 * with each upload is looked up once, in the constructor, from the stored login name.
 */
package com.rsa.digitalguru.Participant_Feedback;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Participant_Feed_Adapter extends RecyclerView.Adapter<Participant_Feed_Adapter.CCViewHolder> {

    protected Context context;
    List<ParticipantFeed_Model> items= Collections.emptyList();
    LayoutInflater inflater;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    /**
     * Initial socket timeout in milliseconds for each feedback upload; Volley's default retry
     * count and backoff multiplier are used alongside it.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    DBHandler dbHandler;

    private SharedPreferences loginPreferences;

    private ArrayList<ParticipantFeed_Model> arraylist;
    String userId;
    /**
     * Choice made on each row, keyed by adapter position, holding "Accepted" or "Rejected"; a
     * missing key means no choice has been made yet. Entries live only in memory for the life of
     * this adapter.
     */
    private final Map<Integer, String> statusByPosition = new HashMap<Integer, String>();

    public Participant_Feed_Adapter(Context context, List<ParticipantFeed_Model> items, RecyclerViewClickListener itemListener) {
        String TAG = "  crt data: 2 "+items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so getItemCount and bind see any later changes
        // the caller makes to it.
        this.items = items;
        this.itemListener = itemListener;
        LayoutInflater.from(this.context);
        // A separate snapshot of the initial items, copied element by element, so later changes to
        // the caller's list do not reach it.
        this.arraylist = new ArrayList<ParticipantFeed_Model>();
        this.arraylist.addAll(this.items);

        loginPreferences = this.context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        dbHandler=new DBHandler(context);
        // Username saved at login; if none is stored, null is passed to the login lookup.
        String userName = loginPreferences.getString("username", null);
        ArrayList<UserLogin> userLoginList = dbHandler.getUserLoginArrayList(userName);

        if (userLoginList != null) {
            // When several login rows match, the loop leaves userId set to the last one. With a
            // null list, userId stays null.
            for (UserLogin obj_login : userLoginList) {

                userId = obj_login.getUserid();

            }
        }
    }
    /**
     * Last text read from a remarks dialog, shared by Password_Show and the reject flow; every
     * submit click overwrites it, even when the text is empty.
     */
    String remarks;

    /**
     * Shows the full-width remarks dialog and returns the current value of remarks. show does not
     * wait for input, so the returned value is whatever remarks held before the call. The typed
     * text is stored into remarks only when submit is clicked later.
     */
    private String Password_Show() {



        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.remarks_validate);

        Button button_submit = (Button) dialog.findViewById(R.id.submit);
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = (EditText) dialog.findViewById(R.id.password);
                remarks = editText.getText().toString();
                // Empty input keeps the dialog open and shows a prompt; only non-empty remarks
                // close it.
                if (remarks.equals("")) {
                    Toast.makeText(context, "Enter Remarks", Toast.LENGTH_LONG).show();
                } else {

                    dialog.cancel();
                    Toast.makeText(context, "Course Rejected", Toast.LENGTH_LONG).show();
                }
                String TAG = "rema123 " + remarks;
            }
        });

        ImageView imageView_submit = (ImageView) dialog.findViewById(R.id.cancel);
        imageView_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();

        // Params are copied from the window after show, so the existing attributes are kept and
        // only width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
//This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        return remarks;

    }
    /**
     * Uploads one feedback record: the five fields are wrapped in a single-element JSON array,
     * which is encrypted and posted together with an encrypted module name and user id. ccp_id and
     * plan_id are sent as decimal strings, so 42 becomes "42". The record's user_id comes from
     * useridr, while the userid form field comes from the userId field.
     */
    final void putParticipantFeedback(final String useridr, final int ccp_id, final int plan_id, final String participant_status, final String participant_comments)
    {
        JSONObject jsonObject=new JSONObject();
        final JSONArray jsonArray=new JSONArray();
        try {
            jsonObject.put("user_id",useridr);
            jsonObject.put("ccp_id",String.valueOf(ccp_id));
            jsonObject.put("plan_id",String.valueOf(plan_id));
            jsonObject.put("participant_status",participant_status);
            jsonObject.put("participant_comments",participant_comments);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String TAG="Uploading participant feedback Json "+jsonArray.toString();
        final StringRequest loginRequest = new StringRequest(Request.Method.POST, "https://sync.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String TAG = "Pro::- Login response" + response;
                        // The reply is itself encrypted, so it is decrypted before being parsed as
                        // JSON with a top-level message object.
                        String originalString = AesEncryptionUtil.decrypt(response);
                        JSONObject jObject;
                        try {

                            jObject = new JSONObject(originalString);
                            JSONObject messgaeObject = jObject.getJSONObject("message");
                            // Compares the text form, so both a boolean true and the string "true"
                            // count as success; any other value shows the failure toast.
                            if (messgaeObject.get("success").toString().equals("true")) {
                                Toast.makeText(context,"Upload Done!",Toast.LENGTH_LONG).show();
                            }else {
                                Toast.makeText(context,"Uploadn Not Done",Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing message or success key only prints a
                            // stack trace, so no toast appears at all.
                            e.printStackTrace();
                        }

                    }// end onresponse method

                }, new Response.ErrorListener() {

            // Network errors are reported with a toast, with no retry beyond the retry policy.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context,"Upload Not Done",Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("putParticipantFeedback"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                params.put("data", AesEncryptionUtil.encrypt(jsonArray.toString()));
                return params;
            }
        };
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the application-wide request queue and run asynchronously, so this method
        // returns before any toast appears.
        TuneemApplication.getAppInstance().addToRequestQueue(loginRequest);

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Returns the position itself as the id, so a row's id changes whenever it moves.
        return i;
    }
    @Override
    public void onBindViewHolder(final CCViewHolder holder, int position) {
        String TAG = "" + items.size();
        int size = items.size();
        // RecyclerView binds only when getItemCount is positive, so this branch is normally taken.
        if( items.size() > 0)
        {
            final int ccp_id=items.get(position).getCcp_id();
            final int plan_id=items.get(position).getPlan_id();
            // Restores this row's state on a possibly recycled holder. With status "Accepted",
            // accept shows "Accepted" and stays enabled, while reject shows its original label and
            // is disabled. With null, both buttons show their original labels and are enabled.
            String status = statusByPosition.get(position);
            holder.acceptButton.setText("Accepted".equals(status) ? "Accepted" : holder.acceptText);
            holder.acceptButton.setEnabled(!"Rejected".equals(status));
            holder.rejectButton.setText("Rejected".equals(status) ? "Rejected" : holder.rejectText);
            holder.rejectButton.setEnabled(!"Accepted".equals(status));
            String TAG1="ccp_id12 "+ccp_id;
            String TAG2="plan_id12 "+plan_id;
            holder.title.setText(items.get(position).getTitle());
            holder.startDate.setText(items.get(position).getStart_date());
            holder.endDate.setText(items.get(position).getEnd_date());


            // Listeners are replaced on every bind, so a click always uses the ids and position of
            // the row currently bound to this holder.
            holder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Do you Want to Accept the Course ?");
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The upload runs asynchronously, and the map and buttons below are
                            // updated at once, before the server answers; a failed upload does not
                            // undo them.
                            putParticipantFeedback(userId,ccp_id,plan_id,"Accepted","Accepted the course");

                            Toast.makeText(context, "Course Accepted", Toast.LENGTH_LONG).show();
                            // Stored under the bind-time position captured by this listener, which
                            // the next bind of that position reads back.
                            statusByPosition.put(position, "Accepted");
                            holder.acceptButton.setText("Accepted");
                            holder.rejectButton.setEnabled(false);

                            String check_status = "Accepted";
                            String TAG = "check_status123 " + check_status;

                        }
                    });
                    builder.show();
                }
            });

            holder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Do You Want to Reject the Course ?");
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ask for rejection remarks before sending the feedback
                            final Dialog dialog_remarks = new Dialog(context);
                            dialog_remarks.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog_remarks.setContentView(R.layout.remarks_validate);

                            Button button_submit = (Button) dialog_remarks.findViewById(R.id.submit);
                            button_submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EditText editText = (EditText) dialog_remarks.findViewById(R.id.password);
                                    remarks = editText.getText().toString();
                                    // Empty remarks keep the dialog open and nothing is sent; any
                                    // non-empty text, even spaces alone, is sent as the comment.
                                    if (remarks.equals("")) {
                                        Toast.makeText(context, "Enter Remarks", Toast.LENGTH_LONG).show();
                                    } else {

                                        // Sends the typed remarks as the comment, whereas accept
                                        // sends a fixed text.
                                        putParticipantFeedback(userId,ccp_id,plan_id,"Rejected",remarks);
                                        dialog_remarks.cancel();
                                        statusByPosition.put(position, "Rejected");
                                        holder.rejectButton.setText("Rejected");
                                        // Button text and enabled state live on the recycled
                                        // holder, so bind restores them from the stored
                                        // status.
                                        holder.acceptButton.setEnabled(false);
                                        Toast.makeText(context, "Course Rejected", Toast.LENGTH_LONG).show();
                                    }
                                    String TAG = "rema123 " + remarks;
                                }
                            });

                            ImageView imageView_submit = (ImageView) dialog_remarks.findViewById(R.id.cancel);
                            imageView_submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog_remarks.cancel();
                                }
                            });

                            dialog_remarks.show();

                            // Same full-width sizing as in Password_Show, applied after show so
                            // that the window's attributes exist.
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            Window window = dialog_remarks.getWindow();
                            lp.copyFrom(window.getAttributes());
//This makes the dialog take up the full width
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(lp);

                        }
                    });
                    builder.show();

                }
            });
        }

    }



    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View view =inflater.inflate(R.layout.participant_feedback, parent, false);
                final CCViewHolder holder = new CCViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at click time, so the listener reports the row's
                // current position rather than its position when the holder was created.
                itemListener.onRecycleViewClick(view, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    /**
     * Holds the views of one row; it is an inner, non-static class, so each holder keeps a
     * reference to its adapter.
     */
    public  class CCViewHolder extends RecyclerView.ViewHolder {


        TextView title, startDate, endDate;
        Button acceptButton,rejectButton;
        CharSequence acceptText, rejectText;



        public CCViewHolder(View itemView) {
            super(itemView);


            ImageView imageView=(ImageView) itemView.findViewById(R.id.imageView);
            title = (TextView) itemView.findViewById(R.id.title);
            startDate = (TextView) itemView.findViewById(R.id.sdate);
            endDate = (TextView) itemView.findViewById(R.id.edate);
            acceptButton=(Button) itemView.findViewById(R.id.accept);
            rejectButton=(Button) itemView.findViewById(R.id.reject);
            // Captures the layout's default button labels once, so bind can put them back when a
            // holder that showed "Accepted" or "Rejected" is reused for a row with no choice.
            acceptText = acceptButton.getText();
            rejectText = rejectButton.getText();


        }


    }

}

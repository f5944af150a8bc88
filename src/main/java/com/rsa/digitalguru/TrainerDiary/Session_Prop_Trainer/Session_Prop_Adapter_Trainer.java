/*
 * Shows a trainer's session property rows in a RecyclerView and, when a row is tapped, fetches
 * that row's quiz from the server and opens the Quiz screen. The constructor copies the given list
 * into arraylist, which filter treats as the full set while it refills sessionProps, the list the
 * view actually shows. A tap reads the logged-in username from the loginData preferences and looks
 * up its login rows in the local database. For each row it checks connectivity before calling
 * getCourseQuiz_Trainer. That call posts encrypted parameters through the app's Volley queue; on
 * success it stores the quiz, asks the hosting activity to download its content, then starts Quiz
 * with the row's ids and names as extras.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Prop_Trainer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.utils.Utils;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseQuiz;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.modelListData.QuizListData;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Context passed in must be a Session_Prop_Activity_Trainer, because a successful quiz
 * response casts it to that type to start the content download.
 */
public class Session_Prop_Adapter_Trainer extends RecyclerView.Adapter<Session_Prop_Adapter_Trainer.CCViewHolder> {
    protected Context context;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    LayoutInflater inflater;
    ArrayList<CourseQuiz> quizList;
    /**
     * Full, unfiltered snapshot taken in the constructor; filter always rebuilds sessionProps from
     * this, so rows added to the caller's list after construction never show up in searches.
     */
    private ArrayList<Session_Prop_Model_Trainer> arraylist;
    /**
     * The list the RecyclerView shows; the constructor replaces this empty default with the
     * caller's list itself, not a copy, so filter clears and refills the caller's list in place.
     */
    List<Session_Prop_Model_Trainer> sessionProps = Collections.emptyList();
    private SharedPreferences loginPreferences;
    DBHandler dbHandler;
    /**
     * Holds the userid of the login row most recently used for a quiz request; it is set on each
     * tap just before the request goes out.
     */
    String userId;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    /**
     * Holds the row's views; a tap on proLayout starts the quiz fetch, and the background of the
     * status view reflects completion.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {
        TextView  sessionNameView, statusView;
        RelativeLayout proLayout;
        public CCViewHolder(View v) {
            super(v);
            proLayout = v.findViewById(R.id.ses_pro_ll);
            sessionNameView = v.findViewById(R.id.sessionname);
            statusView = v.findViewById(R.id.status);
            TextView participantCountView= v.findViewById(R.id.participantcount);
        }
    }

    /**
     * Copies sessionprops into arraylist so filtering can restore rows later, and opens the local
     * database handler and the loginData preferences that the click path reads.
     */
    public Session_Prop_Adapter_Trainer(Context c, List<Session_Prop_Model_Trainer> sessionprops, RecyclerViewClickListener itemListener) {
        String print = "  crt data: 2 "+sessionprops;
        this.context = c;
        this.inflater = LayoutInflater.from(c);
        this.sessionProps = sessionprops;
        this.itemListener = itemListener;
        LayoutInflater.from(context);
        arraylist = new ArrayList<Session_Prop_Model_Trainer>();
        arraylist.addAll(sessionProps);
        dbHandler = new DBHandler(context);
        loginPreferences = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
    }

    /**
     * Posts a getTrSesPartProQuiz request for one participant's session property and, on success,
     * saves the quiz and opens Quiz. The ids arrive as strings because they are sent as request
     * parameters; userId, dmode_id, schedule_course_id, course_id and session_id must be decimal
     * integers, since Integer.parseInt turns them back into ints for the intent extras.
     */
    private void getCourseQuiz_Trainer(String userId, final int session_pro_id, final int participant_id, final String session_id, final String schedule_course_id, final String course_id, final String dmode_id, final String  session_pro_name, final String schedule_course_title, final String session_name, final String participant_name) {
        String print =" getCourseQuiz_Trainer dmode_id : "+dmode_id;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://lms.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        // The whole body is AES-encrypted text, so it is decrypted before any JSON
                        // parsing.
                        String res = AesEncryptionUtil.decrypt(response);

                        try {
                            //converting response to json object
                            JSONObject obj = new JSONObject(res);
                            // The reply wraps its status and payload in a message object; a
                            // missing key throws JSONException, which the catch below prints and
                            // otherwise ignores, so nothing opens.
                            JSONObject obj1 = obj.getJSONObject("message");

                            // success is compared as text, so both a boolean true and the string
                            // "true" pass; any other value skips storing and navigation entirely.
                            if (obj1.get("success").toString().equals("true")) {

                                Gson gson = new Gson();
                                String qizData = obj1.getString("data").toString();
                                QuizListData quizDataObj = gson.fromJson(qizData, QuizListData.class);
                                // quizList is replaced only when the result holds at least one
                                // quiz; with an empty result the previous list stays, but the quiz
                                // is still stored and Quiz still opens.
                                if (quizDataObj.getResult().size() > 0) {
                                    String print = "" + quizDataObj.getResult().size();
                                    quizList = quizDataObj.getResult();
                                }
                                // The quiz is stored, and its media files fetched, before Quiz starts.
                                dbHandler.insertQuiz_Trainer(quizDataObj);
                                ((Session_Prop_Activity_Trainer) context).downloadQuizContent(dmode_id, schedule_course_id, course_id);

                                // Volley delivers this callback on the main thread, which is what
                                // allows an activity to be started from here.
                                Intent nextpage = new Intent(context, Quiz.class);
                                nextpage.putExtra("user_id",Integer.parseInt(userId));
                                nextpage.putExtra("participant_id",participant_id);
                                nextpage.putExtra("dmode_id",Integer.parseInt(dmode_id));
                                nextpage.putExtra("schedule_course_id",Integer.parseInt(schedule_course_id));
                                nextpage.putExtra("course_id",Integer.parseInt(course_id));
                                nextpage.putExtra("session_id",Integer.parseInt(session_id));
                                nextpage.putExtra("session_pro_id",session_pro_id);

                                nextpage.putExtra("session_pro_name",session_pro_name);

                                String print = "tun2 schedule_course_title "+schedule_course_title+"session_name "+session_name+participant_name;
                                nextpage.putExtra("schedule_course_title",schedule_course_title);
                                nextpage.putExtra("session_name",session_name);
                                nextpage.putExtra("participant_name",participant_name);

                                // These values are the same for every launch from this adapter:
                                // subject 0, a single attempt and scoring off.
                                nextpage.putExtra("subject_id",0);
                                nextpage.putExtra("max_attempt",1);
                                nextpage.putExtra("score_enable",0);

                                // The screen id and the empty sequence strings are also fixed,
                                // whatever row was tapped.
                                nextpage.putExtra("current_screen_id","tr6");
                                nextpage.putExtra("enable_nextscreen_sequence","");
                                nextpage.putExtra("prev_enable_nextscreen_sequence","");
                                context.startActivity(nextpage);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body; each value, including the module
                // name, is encrypted separately, and the int ids are turned into strings first.
                Map<String, String> params = new HashMap<String, String>();
                //creating parameters for the post request
                params.put("module", AesEncryptionUtil.encrypt("getTrSesPartProQuiz"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                params.put("dmode_id", AesEncryptionUtil.encrypt(dmode_id));
                params.put("schedule_course_id", AesEncryptionUtil.encrypt(schedule_course_id));
                params.put("session_id", AesEncryptionUtil.encrypt(session_id));
                params.put("participant_id", AesEncryptionUtil.encrypt(String.valueOf(participant_id)));
                params.put("session_pro_id", AesEncryptionUtil.encrypt(String.valueOf(session_pro_id)));
                //returning parameter
                return params;
            }

        };

        // Each attempt may take up to MY_SOCKET_TIMEOUT_MS (5000 ms) before Volley retries, using
        // its default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //adding the string request to request queue
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Rebuilds sessionProps from the full snapshot: an empty query restores every row; otherwise a
     * row stays if its name or its status contains the query, ignoring case under the default
     * locale. The else-if adds a row at most once even when both match; for example "comp" keeps
     * rows whose status is Completed, whatever their name. Name and status must be non-null, or
     * toLowerCase throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Because the list is cleared first, a query with no matches leaves it empty, and
        // notifyDataSetChanged then redraws every row.
        sessionProps.clear();
        if (charText.length() == 0) {
            sessionProps.addAll(arraylist);
        } else {
            for (Session_Prop_Model_Trainer wp : arraylist) {
                if (wp.getPropertise_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    sessionProps.add(wp);
                } else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                    sessionProps.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sessionProps.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the current position, so after filter the same id can belong to a
        // different row.
        return position;
    }

    /**
     * Checks network types 0 and 1 by index; it shows a toast only when one of them is
     * DISCONNECTED, and otherwise returns false quietly. A type the device lacks has no state.
     */
    public final boolean isInternetOn()
    {

        ConnectivityManager connec = (ConnectivityManager) context
                .getSystemService(context.CONNECTIVITY_SERVICE);

        // ARE WE CONNECTED TO THE NET
        if ( Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED )
        {
            return true;

        } else if ( Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED  )
        {
            Toast.makeText(context, " Not Connected application  go to offline  ", Toast.LENGTH_LONG).show();

            return false;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {
        String print = ""+sessionProps.size();
        if( sessionProps.size() > 0 ) {

            holder.sessionNameView.setText(sessionProps.get(position).getPropertise_name());
            holder.statusView.setText(sessionProps.get(position).getStatus());

            // A status ending in Completed or Inprocess picks one of two rounded backgrounds; any
            // other status leaves the background as it already is.
            if(sessionProps.get(position).getStatus().endsWith("Completed")){
                holder.statusView.setBackgroundResource(R.drawable.rounded_corner);
            }else
            if(sessionProps.get(position).getStatus().endsWith("Inprocess")){
                holder.statusView.setBackgroundResource(R.drawable.rounded_corner1);
            }


            holder.proLayout.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){

                    // The listener hears of the tap first, using the holder's current position,
                    // while the ids below are read from the position captured when the row was
                    // bound.
                    itemListener.onRecycleViewClick(v,holder.getLayoutPosition());

                    final int session_pro_id = sessionProps.get(position).getSession_pro_id();
                    final int participant_id = sessionProps.get(position).getParticipant_id();
                    final String session_id = String.valueOf(sessionProps.get(position).getSession_id());
                    final String schedule_course_id = String.valueOf(sessionProps.get(position).getSchedule_course_id());
                    final String dmode_id = String.valueOf(sessionProps.get(position).getDmode_id());
                    final String session_pro_name = String.valueOf(sessionProps.get(position).getPropertise_name());
                    final String course_id = String.valueOf(sessionProps.get(position).getCourse_id());

                    final String schedule_course_title = String.valueOf(sessionProps.get(position).getSchedule_course_title());
                    final String session_name = String.valueOf(sessionProps.get(position).getSession_name());
                    final String participant_name = String.valueOf(sessionProps.get(position).getParticipant_name());


                    String print = "session_pro_adapter_trainer schedule_course_id "+schedule_course_id+", dmode_id "+dmode_id+", session_id "+session_id+", Session_pro_id "+session_pro_id+", Session_part_id "+participant_id;
                    print = "tun schedule_course_title "+schedule_course_title+"session_name "+session_name+participant_name;
                    // The username saved at login selects the local login rows, and a null lookup
                    // result means nothing is requested. Each returned row runs its own
                    // connectivity check and, when online, sends its own quiz request under that
                    // row's userid.
                    final String username = loginPreferences.getString("username", null);
                    ArrayList<UserLogin> userLoginArrayList = dbHandler.getUserLoginArrayList(username);
                    if (userLoginArrayList != null) {
                        for (UserLogin userLogin : userLoginArrayList) {
                            if(!isInternetOn()){
                                Toast.makeText(context, "Check your network conectivity!", Toast.LENGTH_SHORT).show();
                            }else {
                                userId = userLogin.getUserid();
                                getCourseQuiz_Trainer(userId, session_pro_id,participant_id, session_id, schedule_course_id, course_id,dmode_id,session_pro_name,schedule_course_title,session_name,participant_name);
                            }

                        }
                    }
                }
            });


        }
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row root also reports taps to itemListener by the holder's current position; only
        // the proLayout listener set in onBindViewHolder goes on to fetch a quiz.
        View v = inflater.inflate(R.layout.sessionadapter_prop_trainer, parent, false);
        final CCViewHolder crtViewHolder = new CCViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                itemListener.onRecycleViewClick(v,crtViewHolder.getLayoutPosition());
            }
        });
        return crtViewHolder;
    }
}

/*
 * Shows a list of participants, each with a present/absent switch, and sends every switch change
 * to a web service. The constructor keeps the caller's list for display and a shallow copy of it
 * for filter to rebuild from. It also looks up the logged-in user's id from stored preferences and
 * the local database, and that id goes into each upload. Binding sets the switch from the model's
 * attendance value, then attaches a listener that writes the new value into the model and posts it
 * through putTrainerAttendance. A failed request flips the matching model back and redraws the
 * list.
 */
package com.rsa.digitalguru.TrainerDiary.Attendance_Trainer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceAdapter_Trainer  extends RecyclerView.Adapter<AttendanceAdapter_Trainer.CCViewHolder> {


    /**
     * The list on screen; it is the caller's list object, so filter's clear and add change the
     * caller's list as well.
     */
    List<AttendanceModel_Trainer> attendanceList = Collections.emptyList();
    protected Context context;

    LayoutInflater inflater;
    private RecyclerViewClickListener itemListener;
    /**
     * Full set of rows copied at construction; the copy shares the model objects, so attendance
     * changes made through the switches show up here too.
     */
    private ArrayList<AttendanceModel_Trainer> arraylist;

    /**
     * Socket timeout in milliseconds for each try of the upload request.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    private SharedPreferences loginPreferences;
    DBHandler dbHandler;
    /**
     * Id of the logged-in user, sent encrypted with every upload; it stays null if no login row is
     * found.
     */
    String userId ;

    public AttendanceAdapter_Trainer(Context context, List<AttendanceModel_Trainer> training, RecyclerViewClickListener itemListener){
        String logLine = "  crt data: 2 " + training;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.attendanceList = training;
        this.itemListener = itemListener;
        inflater = LayoutInflater.from(this.context);

        this.arraylist = new ArrayList<AttendanceModel_Trainer>();
        this.arraylist.addAll(this.attendanceList);

        // The stored "username" selects the login rows; when several rows come back, the loop
        // leaves userId set to the last row's id.
        loginPreferences = context.getSharedPreferences("loginData",
                Context.MODE_PRIVATE);
        dbHandler =new DBHandler(context);
        String logedUserId = loginPreferences.getString("username", null);
        ArrayList<UserLogin> userLogin = dbHandler.getUserLoginArrayList(logedUserId);
        if (userLogin != null) {
            for (UserLogin userLogin1 : userLogin) {
                userId = userLogin1.getUserid();


            }
        }
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself.
        View convertView = inflater.inflate(R.layout.attendanceadapter_trainer, parent, false);
        final CCViewHolder holder = new CCViewHolder(convertView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after rows move.
                itemListener.onRecycleViewClick(view, holder.getLayoutPosition());
            }
        });
        return holder;


    }


    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {


        String sizeLine = "" + attendanceList.size();

        if (attendanceList.size() > 0) {
            holder.participantName.setText(attendanceList.get(position).getParticipant_name());

            // The ids are copied into finals so the switch listener can send them; they belong to
            // the row bound at this moment.
            final int participantId = attendanceList.get(position).getParticipant_id();
            final int scheduleCourseId = attendanceList.get(position).getSchedule_course_id();
            final int dmodeId = attendanceList.get(position).getDmode_id();
            // Detach the listener of a recycled holder so setting the state does not upload it
            holder.attendanceSwitch.setOnCheckedChangeListener(null);
            // Only the value 1 shows as Present in green; 0 or any other value shows as Absent in
            // red.
            if (attendanceList.get(position).getAttendance()==1) {
                holder.attendanceSwitch.setChecked(true);
                holder.attendanceSwitch.setText("Present");
                holder.attendanceSwitch.setTextColor(ContextCompat.getColor(context, R.color.darkgreen));
            }else{
                holder.attendanceSwitch.setChecked(false);
                holder.attendanceSwitch.setText("Absent");
                holder.attendanceSwitch.setTextColor(ContextCompat.getColor(context, R.color.darkred));
            }

            // Attached only after the state above is set, so only later changes to the switch
            // cause an upload.
            holder.attendanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    // The server gets 1 for present and 0 for absent, which matches the encoding
                    // read by getAttendance. The model keeps the new value for later rebinds.
                    attendanceList.get(position).setAttendance(isChecked ? 1 : 0);
                    // Label, colour and uploaded value all follow the switch's new state: 1 when
                    // checked, 0 otherwise.
                    if(holder.attendanceSwitch.isChecked()) {
                        holder.attendanceSwitch.setText("Present");

                        holder.attendanceSwitch.setTextColor(ContextCompat.getColor(context, R.color.darkgreen));
                        putTrainerAttendance(participantId, scheduleCourseId, dmodeId,1);
                    }else {
                        holder.attendanceSwitch.setText("Absent");
                        holder.attendanceSwitch.setTextColor(ContextCompat.getColor(context, R.color.darkred));
                        putTrainerAttendance(participantId, scheduleCourseId, dmodeId,0);
                    }



                }
            });


        }
    }


    @Override
    public int getItemCount() {
        // Counts the current list, which after filter may be only the matching rows.
        return attendanceList.size();


    }


    /**
     * The id is the row's current position, so after filter the same participant can get a
     * different id.
     */
    public long getItemId(int position)
    {
        return position;
    }



    /**
     * Matches a lower-cased substring of each name in the default locale; for example "an" keeps
     * both "Anita" and "Joan". An empty string restores every row in its original order, and a
     * null argument throws NullPointerException.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        attendanceList.clear();
        if (charText.length() == 0) {
            attendanceList.addAll(arraylist);
        } else {
            for (AttendanceModel_Trainer wp : arraylist) {
                if (wp.getParticipant_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    attendanceList.add(wp);
                }
            }
        }
        // A full refresh rebinds every visible row against the new list.
        notifyDataSetChanged();
    }


    /**
     * Caches the name text and the attendance switch so binding does not search the layout again.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {

        TextView participantName;

        Switch attendanceSwitch;


        public CCViewHolder(View itemView) {
            super(itemView);


            ImageView imageView=(ImageView)itemView.findViewById(R.id.imageView);
            participantName = (TextView) itemView.findViewById(R.id.participant_name);
            attendanceSwitch = (Switch) itemView.findViewById(R.id.attendance);

        }



    }



    /**
     * Builds a one-element JSON array with the four values and posts it with the module name and
     * user id. The reply or error is handled asynchronously on the main thread, where the toasts
     * and list refresh run.
     */
    private void putTrainerAttendance(int participantId, int scheduleCourseId, int dmodeId, int attendance) {


        JSONObject dataObk ;
        JSONArray jsonArray = new JSONArray();
        dataObk = new JSONObject();
        try {
            String imeiv="";
            String ospv="";
            String osversionv="";
            String fcmidv="";
            String appversionv="";
            String pin_no="";


            String logLine = "Pro::- Login registerUser"  +" pin_no: "+pin_no +", imei: " + imeiv + ", os: " + ospv + ", os_version: " + osversionv + ", fcm_id: " + fcmidv +", app_version: " + appversionv;

            // All four values go out as JSON strings, so a participant id of 42 is sent as "42".
            dataObk.put("participant_id", String.valueOf(participantId));
            dataObk.put("schedule_course_id", String.valueOf(scheduleCourseId));
            dataObk.put("dmode_id", String.valueOf(dmodeId));
            dataObk.put("attendance", String.valueOf(attendance));


            jsonArray.put(dataObk);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonLogLine = "Uploading add_trainer_attendance_val Json " + jsonArray.toString();
        String logLine = "Uploading add_trainer_attendance_val Json" +" putTrainerAttendance"  +", userid : " + userId ;

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://training-portal.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String logLine = "Pro::- Login response" + response;


                        // The response body is decrypted before parsing. It must hold a "message"
                        // object whose "success" value prints as "true" for the success toast. If
                        // keys are missing or the JSON is malformed, a JSONException is thrown and
                        // caught, and no toast is shown.
                        String decryptedResponse = AesEncryptionUtil.decrypt(response);
                        try {
                            JSONObject valObj = new JSONObject(decryptedResponse);
                            JSONObject message = valObj.getJSONObject("message");
                            String success = message.get("success").toString();

                            if (success.equals("true")) {

                                Toast.makeText(context, "Attendance Marked Sucessfully!!", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(context, "Attendance Not Marked!", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The server did not record the change, so put the row back to its
                        // previous state and tell the user.
                        for (AttendanceModel_Trainer item : attendanceList) {
                            if (item.getParticipant_id() == participantId && item.getSchedule_course_id() == scheduleCourseId
                                    && item.getDmode_id() == dmodeId && item.getAttendance() == attendance) {
                                item.setAttendance(attendance == 1 ? 0 : 1);
                            }
                        }
                        // The rebind detaches each switch's listener before setting the restored
                        // state, so the rollback is not uploaded again.
                        notifyDataSetChanged();
                        Toast.makeText(context, "Attendance Not Marked!", Toast.LENGTH_LONG).show();
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> getParam = new HashMap<String, String>();

                String moduleF = AesEncryptionUtil.encrypt("putTrainerAttendance");
                String useridF = AesEncryptionUtil.encrypt(userId);

                // The array prints as JSON text, for example
                // [{"participant_id":"42","schedule_course_id":"3","dmode_id":"1","attendance":"1"}].
                String jsonArrayF = AesEncryptionUtil.encrypt(String.valueOf(jsonArray));


                getParam.put("module", moduleF);
                getParam.put("userid", useridF);
                getParam.put("data", jsonArrayF);
                return getParam;
            }
        };

        // Uses a 5000 ms timeout together with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //Singletone Implementation using Volley
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);
    }


}

/*
 * Runs a notification sync whenever the broadcast arrives, if some network is connected and a
 * non-zero user id is saved. It queues an encrypted upload of the portal ids of notify rows whose
 * read_status is '1', plus a download of the user's notifications into DBHandler. When the later
 * sync record is stored, the unread count and messages are re-read from Notify_sql, and for a
 * count above zero one notification lists every message. The Volley callbacks run after onReceive
 * returns and share the receiver's fields, chiefly context, notsql, messages and unreadCount.
 */
package com.rsa.digitalguru.Notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.LastSyncData;
import com.rsa.digitalguru.model.Last_sync;
import com.rsa.digitalguru.model.NotificationListData;
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmReceiver extends BroadcastReceiver {

    Context context;
    DBHandler dbHandler;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Replaced by an array sized to messages each time a notification is built, so these initial
     * 100 slots are never filled.
     */
    String[] messageLines = new String[100];
    SQLiteDatabase db;
    ArrayList<String> messages;
    String unreadCount;
    private SharedPreferences loginPreferences;
    Notify_sql notsql;
    /**
     * Last non-empty result list from the notification download.
     */
    ArrayList<Notify_data> yearDatas;
    private NotificationUtils mNotificationUtils;
    /**
     * Last non-empty result list from the lastsync reply.
     */
    ArrayList<Last_sync> yearDatas_syn;
    TuneemDb tuneemDb;
    String userId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept in a field because the Volley callbacks and notification builders use it after
        // onReceive has returned.
        this.context = context;

        loginPreferences = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        // The id is kept as text. A missing key skips the sync, and any saved value must be
        // decimal digits, since Integer.parseInt throws on anything else.
        userId = loginPreferences.getString("user_id", null);

        notsql = new Notify_sql(context);
        mNotificationUtils = new NotificationUtils(context);
        // Both of these reads are replaced in getlastsync before a notification is built, so here
        // they only act as defaults.
        unreadCount = notsql.getCount();
        String urrr = "urrr" + unreadCount;


        messages = notsql.getMsg();
        tuneemDb = new TuneemDb(context);
        dbHandler = new DBHandler(context);
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);

            if (isConnected()) {
                if(userId!=null) {
                    // A stored id of "0" (or "00") parses to 0 and skips the sync, the same as
                    // having no id.
                    int user_id_1 =  0;
                    // Syncing happens for a signed-in user; the notify rows (and so the unread
                    // count) only come from this download.
                    if (Integer.parseInt(userId) != user_id_1) {
            getSyncDownload();
                    }
        }

            }

        }

    /**
     * Builds a NotificationCompat with one inbox line per message. On Android O and above this
     * builder is not shown; the channel version in sendChannelNotification is used instead.
     */
    private void createNotification(String msg) {

        // The sound and vibration defaults and the ticker apply only to this pre-O builder.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context).setAutoCancel(true)
                        .setSmallIcon(R.drawable.robi).setContentTitle("Digital Guru").setContentText(msg)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setTicker("Still you have some Unread Messages");

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("Digital Guru");

        // Sized to the current messages; String.valueOf turns a null message into the text "null".
        messageLines = new String[messages.size()];
        String msg_val = "msg_val " + messageLines;


        for (int i = 0; i < messages.size(); i++) {
            messageLines[i] = String.valueOf(messages.get(i));
            String not = " Notification msg: new " + messageLines[i];
            inboxStyle.addLine(messageLines[i]);

        }
        mBuilder.setStyle(inboxStyle);


        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(context, Notify.class);


        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every alarm. A
        // mutability flag such as FLAG_IMMUTABLE is required from Android 12.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(resultPendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendChannelNotification(msg);
        }
        else{
        // Fixed id 1, so each new notification replaces the previous one instead of stacking.
        mNotificationManager.notify(1, mBuilder.build());
    }
        }

    /**
     * Walks the rows from last to first, overwriting lst_sync each time, so rows A, B, C are read
     * as C, B, A and A is returned. With no rows it returns the zero timestamp "0000-00-00
     * 00:00:00".
     */
    private String getLastSync() {
        String selectQuery="SELECT last_sync FROM lastsync";
        db = tuneemDb.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        String lst_sync;
        if (cursor.moveToLast()) {
            do {
                lst_sync = cursor.getString(cursor.getColumnIndex("last_sync"));
            } while (cursor.moveToPrevious());
        }
        else{
            lst_sync = "0000-00-00 00:00:00";
        }

        return lst_sync;
    }
    /**
     * Downloads the user's notifications with module getNotifymodel. A failed request, or a reply
     * without success "true", ends the chain here, so lastsync and the notification are skipped.
     */
    private void getNotifytext(final String user_id){

        Request<String> stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String url_response = "notify;-" + response;
                        String dcrpt = AesEncryptionUtil.decrypt(response);

                        try {
                            JSONObject json = new JSONObject(dcrpt).getJSONObject("message");
                            // success is compared as text, so a JSON true and the string "true"
                            // both pass.
                            if(json.get("success").toString().equals("true")){
                                Gson gson = new Gson();
                                json.getString("data").toString();
                                NotificationListData yearDataResponse = gson.fromJson(json.getString("data").toString(), NotificationListData.class);

                                // yearDatas changes only for a non-empty result; the database
                                // insert below runs either way.
                                if(yearDataResponse.getResult().size()>0) {
                                    int l = yearDataResponse.getResult().size();
                                    String size = l+"";



                                    yearDatas = yearDataResponse.getResult();
                                }
                                dbHandler.insertNotify(yearDataResponse);
                                //for lastsync
                                getlastsync(user_id);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getNotifymodel"));
                params.put("userid", AesEncryptionUtil.encrypt(user_id));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // add the request object to the queue to be executed
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);

    }

    /**
     * The upload and the fetch are queued back to back; lastsync, whose response triggers the
     * notification, is asked once the fetched notifications are stored.
     */
    private void getSyncDownload() {

        // putnotify reads the notify rows on the calling thread before its request is queued, and
        // the download request is queued right after.
        putnotify(userId);

        String userid = userId;
        getNotifytext(userid);


    }
    /**
     * Requests the server's last-sync record; the form body holds only the module name.
     */
    private void getlastsync(final String user_id){

        Request<String> stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String url_response = "notify;-" + response;
                        String dcrpt = AesEncryptionUtil.decrypt(response);

                        try {
                            JSONObject json = new JSONObject(dcrpt).getJSONObject("message");
                            if(json.get("success").toString().equals("true")){
                                Gson gson = new Gson();
                                json.getString("data").toString();
                                LastSyncData yearDataResponse = gson.fromJson(json.getString("data").toString(), LastSyncData.class);

                                if(yearDataResponse.getResult().size()>0) {
                                    int l = yearDataResponse.getResult().size();
                                    String size = l+"";



                                    yearDatas_syn = yearDataResponse.getResult();
                                }
                                // insertLastSync's boolean gates everything below; a false result
                                // ends the chain without raising a notification.
                                boolean status = dbHandler.insertLastSync(yearDataResponse);
                                String size1 = " insertLastSync size: status " + status;
                                if(status){
                                    // The count and messages are re-read here, so the notifications
                                    // just inserted by getNotifytext's response are included.
                                    unreadCount = notsql.getCount();
                                    String urrr = "unreadnotif " + unreadCount;


                                    messages = notsql.getMsg();
                                    // The count is text: "3" shows "You have 3 New Message ", "0"
                                    // shows nothing, and a null count is skipped before
                                    // Integer.parseInt could throw.
                                    if (unreadCount!=null&&Integer.parseInt(unreadCount) > 0) {

                                        createNotification("You have " + unreadCount + " New Message ");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed, so no notification is raised
                            // for this alarm.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("lastsync"));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // add the request object to the queue to be executed
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Uploads one object per notify row whose read_status is '1', each holding that row's p_id as
     * portal_id. For example, rows with p_id 7 and 9 send [{"portal_id":7},{"portal_id":9}]. With
     * no such rows it still sends "[]".
     */
    private void putnotify(String userId) {
        String selectQuery= "select * from notify where read_status='1'";
        String msg = "Pro::- DBHandler getNotifylist query: " +
                selectQuery;

        db = tuneemDb.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        String msg1 = "Pro::- DBHandler getNotifylist cursor: " +
                cursor.getCount();

        ArrayList<Notify_data> insurance = new ArrayList<Notify_data>();
        Notify_data insuranceModel = new Notify_data(context);

        JSONArray notifycourse_quiz_arr = new JSONArray();
        String jsonString = "";
        try {
            if (cursor != null && cursor.getCount() > 0 &&
                    cursor.moveToFirst()) {
                do {

                    JSONObject jsondelqiuz = new JSONObject();
                    jsondelqiuz.put("portal_id",
                            cursor.getInt(cursor.getColumnIndex(
                                    "p_id")));


                    long notify_id = cursor.getInt(cursor.getColumnIndex(
                            "mobile_id"));
                    String msg_notify = "Pro::- DBHandler Notify MOBILE_P_ID id: " +
                            notify_id;


                    notifycourse_quiz_arr.put(jsondelqiuz);
                    String msg2 = "Pro::- DBHandler notifycourse inside notifycourse_quiz_arr: " +
                            notifycourse_quiz_arr;

                } while (cursor.moveToNext());
            }




        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }
        // If a JSONException ends the loop, the objects added before it are still sent.
        jsonString = notifycourse_quiz_arr.toString();
        // A final copy is needed so the anonymous request's getParams can capture it.
        final String crt1 =  jsonString ;
        String msg_json = "Pro::- Uploading notify Json " + jsonString;
        Request<String> stringRequest = new StringRequest(Request.Method.POST, "https://portal.example/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String dcrpt = AesEncryptionUtil.decrypt(response);

                        try {
                            JSONObject json = new JSONObject(dcrpt).getJSONObject("message");
                            if(json.get("success").toString().equals("true")){
                                Gson gson = new Gson();
                                json.getString("data").toString();
                                NotificationListData yearDataResponse = gson.fromJson(json.getString("data").toString(), NotificationListData.class);

                                if(yearDataResponse.getResult().size()>0) {
                                    int l = yearDataResponse.getResult().size();
                                    String size = l+"";
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("putNotify"));
                // The whole JSON array is encrypted as one form value.
                params.put("data", AesEncryptionUtil.encrypt(crt1));
                return params;
            }
        };

        // Same policy as the other requests: 5000 ms, then 10000 ms on Volley's single default
        // retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // add the request object to the queue to be executed
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);



    }





    /**
     * True when the lastsync table has at least one row.
     */
    public boolean getlastsyncdata() {
        String selectQuery="SELECT last_sync FROM lastsync";
        db = tuneemDb.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0)
            return true;
        else
            return false;
    }
    /**
     * Returns true as soon as any network reports CONNECTED; for example, Wi-Fi disconnected but
     * mobile data connected still gives true. A missing ConnectivityManager or network list gives
     * false.
     */
    public boolean isConnected() {
        ConnectivityManager
                cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] netInfoArray = cm.getAllNetworkInfo();
            if (netInfoArray != null){
                for (int i = 0; i < netInfoArray.length; i++){
                    if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }
        }

        return false;

    }

    /**
     * Shows the notification through NotificationUtils' builder as id 1001, separate from the id 1
     * used below Android O; an empty message shows nothing.
     */
    public void sendChannelNotification(String msg) {

// Only continue if the message isn't empty
        if (!TextUtils.isEmpty(msg)) {

            Notification.Builder builder =
                    mNotificationUtils.
                            getAndroidChannelNotification(msg);

            Notification.InboxStyle inboxStyle = new Notification.InboxStyle();
        inboxStyle.setBigContentTitle("Training Alerts");
            // Lines are added after setStyle; that still works because the builder keeps this
            // InboxStyle object and reads its lines when build() is called.
            builder.setStyle(inboxStyle);
            Intent resultIntent = new Intent(context, Notify.class);


            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(resultPendingIntent);

            // On the path from getlastsync, messages was re-read just before this call.
            messageLines = new String[messages.size()];
            String msg_val = "msg_val " + messageLines;


            for (int i = 0; i < messages.size(); i++) {
                messageLines[i] = String.valueOf(messages.get(i));
                String not = " Notification msg: new " + messageLines[i];
                inboxStyle.addLine(messageLines[i]);

            }
            mNotificationUtils.getManager().notify(1001, builder.build());
        }
    }
}

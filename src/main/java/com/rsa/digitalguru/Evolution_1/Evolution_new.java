/*
 * Builds the form from the local ev_module table first and then refreshes it from the server, so
 * stored modules appear at once and a failed fetch leaves them on screen. The modules and
 * checkBoxes lists are filled together by showModules, and index i in one always matches index i
 * in the other; putEvolution and saveStatuses both depend on that. Submitting sends the state of
 * every box, not just the changed ones, and only a successful reply writes those states back to
 * the table.
 */
package com.rsa.digitalguru.Evolution_1;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.IConstants;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.Evolution;
import com.rsa.digitalguru.modelListData.EvolutionListData;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Evolution form (sub menu "EV"): the evolution modules are fetched (getEvolutionModule, changes
 * since the last sync), kept in the ev_module table and shown as one check box each (status "1"
 * = done); Submit posts every module's status (putEvolution) and stores it locally.
 */
public class Evolution_new extends DrawerActivity {

    /**
     * Endpoint for both the fetch and the submit; the module parameter picks the operation.
     */
    private static final String URL = "https://sync.example/web/v2/webservice_sync.php";
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    LinearLayout moduleLayout;
    TextView noListData;
    Button submitButton;
    String userId;
    String submenuTitle;
    SharedPreferences loginPreferences;
    /**
     * Kept parallel: showModules clears and refills both together.
     */
    final List<Evolution> modules = new ArrayList<>();
    final List<CheckBox> checkBoxes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.evolution_new, contentFrame);
        // selectedGroup is the drawer group tapped to reach this screen.
        drawerList.setItemChecked(selectedGroup, true);

        // Read here so that menu_title, called from onPostCreate after onCreate returns, finds the
        // title already set.
        submenuTitle = getSharedPreferences("ROBI", MODE_PRIVATE).getString("submenu_title", "Evolution");
        // An explicit user_id extra takes precedence; otherwise the id DrawerActivity read from
        // the login records is used.
        userId = getIntent().getStringExtra("user_id");
        if (userId == null) {
            userId = user_id;
        }
        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        moduleLayout = (LinearLayout) findViewById(R.id.module_ll);
        noListData = (TextView) findViewById(R.id.noListData);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putEvolution();
            }
        });
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Evolution");

        showModules();
        // On first run no sync time is stored, so the default timestamp is sent.
        getEvolutionModule(loginPreferences.getString(IConstants.GETEVOLUTION_SYNC_TIME, "0000-00-00 00:00:00"));
    }

    /** Fetches modules changed since lastSyncDate into ev_module, then redraws the form. */
    private void getEvolutionModule(final String lastSyncDate) {
        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply is decrypted and then its message object is read; a parse
                            // failure skips the whole update.
                            JSONObject message = new JSONObject(AesEncryptionUtil.decrypt(response)).getJSONObject("message");
                            if (message.get("success").toString().equals("true")) {
                                EvolutionListData data = new Gson().fromJson(message.getString("data"), EvolutionListData.class);
                                // A null result skips the insert but still stores last_sync and
                                // redraws.
                                if (data.getResult() != null) {
                                    new DBHandler(getApplicationContext()).insertEv_Module(data);
                                }
                                // The sync time advances only on a successful reply that carries
                                // last_sync, so the next open asks from there.
                                if (message.has("last_sync")) {
                                    loginPreferences.edit().putString(IConstants.GETEVOLUTION_SYNC_TIME, message.getString("last_sync")).apply();
                                }
                                // Redrawing rebuilds both lists and the check boxes, discarding
                                // any boxes the user ticked but had not submitted.
                                showModules();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors change nothing; the form keeps what showModules drew from the table.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put(IConstants.MODULE, AesEncryptionUtil.encrypt(IConstants.EV_MODULE));
                params.put(IConstants.EV_USERID, AesEncryptionUtil.encrypt(userId));
                params.put(IConstants.LAST_SYNC_DATE, AesEncryptionUtil.encrypt(lastSyncDate));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(request);
    }

    /** Posts every module's status; on success the statuses are stored in ev_module. */
    private void putEvolution() {
        // With no modules Submit is hidden anyway; this also keeps an empty array from being
        // posted.
        if (modules.isEmpty()) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        try {
            // Example: modules 4, 7 and 9 with only the second box ticked give three objects with
            // statuses "0", "1" and "0"; the ids are sent as strings.
            for (int i = 0; i < modules.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("user_id", userId);
                obj.put("ev_module_id", String.valueOf(modules.get(i).getEv_module_id()));
                obj.put("ev_module_status", checkBoxes.get(i).isChecked() ? "1" : "0");
                jsonArray.put(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String data = jsonArray.toString();
        // Disabled until the reply or error arrives, so a second tap cannot post again meanwhile.
        submitButton.setEnabled(false);

        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        // Re-enabled before parsing, so even an unreadable reply leaves Submit
                        // usable.
                        submitButton.setEnabled(true);
                        boolean done = false;
                        try {
                            JSONObject message = new JSONObject(AesEncryptionUtil.decrypt(response)).getJSONObject("message");
                            done = message.get("success").toString().equals("true");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (done) {
                            // saveStatuses reads the boxes as they are now, when the reply
                            // arrives.
                            saveStatuses();
                            Toast.makeText(getApplicationContext(), "Upload Done!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Upload Not Done", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                submitButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "Check your network conectivity!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put(IConstants.MODULE, AesEncryptionUtil.encrypt(IConstants.PUTEVOLUTION));
                params.put(IConstants.EV_USERID, AesEncryptionUtil.encrypt(userId));
                params.put(IConstants.DATA, AesEncryptionUtil.encrypt(data));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(request);
    }

    /** Draws one check box per stored module. */
    private void showModules() {
        // Both lists and the layout are emptied first, so repeated calls do not stack duplicate
        // boxes.
        modules.clear();
        checkBoxes.clear();
        moduleLayout.removeAllViews();
        SQLiteDatabase db = new TuneemDb(this).getReadableDatabase();
        // Ordering by id fixes the box order, which is also the order in which putEvolution posts.
        Cursor cursor = db.rawQuery("SELECT ev_module_id, ev_module_name, ev_module_status FROM ev_module ORDER BY ev_module_id", null);
        while (cursor.moveToNext()) {
            Evolution module = new Evolution();
            module.setEv_module_id(cursor.getInt(0));
            module.setEv_module_name(cursor.getString(1));
            module.setEv_module_status(cursor.getString(2));
            modules.add(module);
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(module.getEv_module_name());
            // Only the exact string "1" ticks a box; null, "0" or any other value leaves it clear.
            checkBox.setChecked("1".equals(module.getEv_module_status()));
            moduleLayout.addView(checkBox);
            checkBoxes.add(checkBox);
        }
        cursor.close();
        // An empty table shows noListData and hides Submit; otherwise the reverse.
        noListData.setVisibility(modules.isEmpty() ? View.VISIBLE : View.GONE);
        submitButton.setVisibility(modules.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Stores the statuses just posted. */
    private void saveStatuses() {
        SQLiteDatabase db = new TuneemDb(this).getWritableDatabase();
        // Row i is keyed by the id in modules.get(i) and takes the state of checkBoxes.get(i),
        // relying on the two lists matching.
        for (int i = 0; i < modules.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("ev_module_status", checkBoxes.get(i).isChecked() ? "1" : "0");
            db.update("ev_module", values, "ev_module_id=?", new String[]{String.valueOf(modules.get(i).getEv_module_id())});
        }
    }

    @Override
    public void menu_title() {
        // Replaces the drawer's default title with the sub menu title read in onCreate.
        getSupportActionBar().setTitle(submenuTitle);
    }
}

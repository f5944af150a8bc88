/*
 * Shows one asked question with its description and lets the signed-in user post an answer to it.
 * onCreate reads the ask id, question and description from the launching intent, binds them to the
 * views and adds a more/less toggle for long descriptions. It then calls onlineAsk, which opens
 * the loginData preferences that the submit handler later reads to look up the user. On submit,
 * putAns builds a one-element JSON array, encrypts it with the module name and posts both through
 * the shared Volley queue. A decrypted success reply opens Ask_expert_view and closes this screen.
 */
package com.rsa.digitalguru.Ask_expert;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ans extends AppCompatActivity {
    Button submitButton;
    TextView questionText,descriptionText,showMoreButton,showLessButton;
    String askId,question;
    public String desc;
    private EditText result;
    public String user_id;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * One endpoint serves this screen; the operation is chosen by the encrypted module parameter,
     * here putAskAns.
     */
    public static final String Askurl =
            "https://service.example/web/webservice.php";
    /**
     * Per-attempt timeout in milliseconds handed to DefaultRetryPolicy in putAns.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    DBHandler dbHandler ;


    /**
     * Opens the loginData preferences and reads the stored username. This must happen before the
     * submit handler runs, because that handler reads loginPreferences directly. It then looks up
     * that user's login rows and leaves user_id set to the id of the last row, or unchanged when
     * the list is null or empty.
     */
    private void onlineAsk() {

        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        String user_name = loginPreferences.getString("username", null);

        //Fetching User Information....
        ArrayList<UserLogin> arrayList =dbHandler.getUserLoginArrayList(user_name);
        if(arrayList != null){
            for (UserLogin record : arrayList)
            {
                user_id = record.getUserid();
            }
        }

    }
    /**
     * Sends one answer for askId, with userid as both created_by and modified_by. The answer text
     * is trimmed from the edit field at call time, so it carries whatever is typed when submit is
     * tapped. The request is asynchronous, and its result arrives in the listeners below on the
     * main thread.
     */
    private void putAns(final String userid) {
        JSONObject obj = null;

        JSONArray jsonArray = new JSONArray();
        try {
            obj = new JSONObject();
            obj.put("ask_id", askId);
            obj.put("answers", result.getText().toString().trim());
            obj.put("created_by", userid);
            obj.put("modified_by", userid);
            obj.put("answered", "answered");
            jsonArray.put(obj);

            Object o1 = jsonArray;
            String s1 = o1 + "";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If a put above throws, obj is never added and the array is sent as it stands, which is
        // then "[]".
        final String data= jsonArray.toString();
        String s1 = data + "";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Askurl,
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {

                        // Replies come back encrypted with the same utility and must be decrypted
                        // before they can be parsed as JSON.
                        String decryptedResponse = AesEncryptionUtil.decrypt(response);

                        try {
                            JSONObject jObj = new JSONObject(decryptedResponse);
                            JSONObject jsonObject = jObj.getJSONObject("message");
                            // The check compares the string form, so both a JSON true and the
                            // string "true" count as success. Anything else, such as 1 or "1",
                            // takes the try-again branch.
                            boolean isReady = jsonObject.get("success").toString().equals("true");
                            if (isReady) {
                            Toast.makeText(getApplicationContext(), " success", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Ans.this,Ask_expert_view.class);
                            startActivity(intent);
                            // finish removes this screen, so going back from the list does not
                            // return to the question just answered.
                            finish();
                        } else {
                            Toast.makeText(Ans.this.getApplicationContext(),
                                    "please try again with valid credentials", Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            // Malformed or unexpected JSON, such as a missing message or success
                            // key, is only logged; no toast is shown and the screen stays open.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached on timeouts and on network or HTTP errors once retries run out.
                        Toast.makeText(Ans.this.getApplicationContext(),
                                "Unable to submit answer, please try again", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                // The module name and the payload are encrypted separately and sent as two form
                // fields.
                params.put("module", AesEncryptionUtil.encrypt("putAskAns"));
                params.put("data", AesEncryptionUtil.encrypt(data));
                return params;
            }
        };




        // Each attempt waits up to 5000 ms; Volley's default retry count and backoff multiplier
        // decide how many more attempts follow.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ans);
        result=(EditText)findViewById(R.id.ed);
        questionText=(TextView) findViewById(R.id.tv);
        descriptionText = (TextView) findViewById(R.id.desc_tv);
        showLessButton = (TextView) findViewById(R.id.minus);
        showMoreButton = (TextView) findViewById(R.id.plus);
        submitButton=(Button) findViewById(R.id.btn);
        dbHandler = new DBHandler(getApplicationContext());
        //Saving Last Page Info...
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Answer page");

        TuneemDb mDbHelper = new TuneemDb(this);
        Intent intent = getIntent();
        // The launching screen must supply the keys ask, ques and desc; a missing key gives null,
        // and the views then show no text.
        askId = intent.getStringExtra("ask");
        question = intent.getStringExtra("ques");
        desc=intent.getStringExtra("desc");
        questionText.setText(question);
        descriptionText.setText(desc);
        // The description starts collapsed to three lines.
        descriptionText.setMaxLines(3);
        // length counts the characters of the shown text. A 200-character description shows the
        // more control; 125 or fewer hides both controls.
        if(descriptionText.length()>125)
        {
            showMoreButton.setVisibility(View.VISIBLE);
            showLessButton.setVisibility(View.GONE);
            showMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMoreButton.setVisibility(View.GONE);
                    showLessButton.setVisibility(View.VISIBLE);
                    // Integer.MAX_VALUE lifts the line limit so the whole description shows.
                    descriptionText.setMaxLines(Integer.MAX_VALUE);
                }
            });
            showLessButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLessButton.setVisibility(View.GONE);
                    showMoreButton.setVisibility(View.VISIBLE);

                    descriptionText.setMaxLines(3);
                }
            });
        }
        else
        {
            showMoreButton.setVisibility(View.GONE);
            showLessButton.setVisibility(View.GONE);
        }

        // Must run before the submit listener can fire, since it assigns loginPreferences.
        onlineAsk();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_name = loginPreferences.getString("username", null);
                // The user is looked up again at click time rather than taken from the user_id
                // that onlineAsk stored.
                final ArrayList<UserLogin> arrayList =dbHandler.getUserLoginArrayList(user_name);
                if(arrayList != null){
                    for (UserLogin record : arrayList)
                    {
                        // putAns is called once per returned row, so each login row sends its own
                        // request; a null or empty list sends nothing.
                        putAns(record.getUserid());
                        record.getUserid();
                    }
                }
            }
        });

    }


}

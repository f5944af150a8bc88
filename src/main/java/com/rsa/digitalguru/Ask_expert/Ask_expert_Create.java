/*
 * Reads the signed-in user's id from the local database when the screen opens, checks the form on
 * Submit, and posts the question through the app's shared Volley queue. The Submit button is
 * disabled while a request is in flight and enabled again on any failure, so a second tap cannot
 * start another post while one is pending. A reply counts as success only when its decrypted JSON
 * has message.success equal to "true".
 */
package com.rsa.digitalguru.Ask_expert;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for asking the experts a new question: a title and a description are posted to the web
 * service (module putAskQuestion); on success the question list (Ask_expert_view) opens again.
 */
public class Ask_expert_Create extends AppCompatActivity {

    public static final String Askurl = "https://service.example/web/webservice.php";
    /**
     * Per-attempt timeout for the post, in milliseconds.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    EditText questionText, descriptionText;
    Button submitButton;
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ask_expert_create);
        questionText = (EditText) findViewById(R.id.question_et);
        descriptionText = (EditText) findViewById(R.id.desc_et);
        submitButton = (Button) findViewById(R.id.submit_btn);
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Ask Expert create page");

        SharedPreferences loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        ArrayList<UserLogin> users = new DBHandler(getApplicationContext())
                .getUserLoginArrayList(loginPreferences.getString("username", null));
        // The user name comes from loginData; when several stored records match it, the id of the
        // last one wins, and with none user_id stays null.
        if (users != null) {
            for (UserLogin record : users) {
                user_id = record.getUserid();
            }
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String question = questionText.getText().toString().trim();
                // Only the question is required and the description may be empty; both are
                // trimmed, so a question of spaces alone counts as blank.
                if (question.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Question can not be blank", Toast.LENGTH_SHORT).show();
                } else if (user_id == null) {
                    Toast.makeText(getApplicationContext(), "please login again", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before the request so repeated taps cannot post the same question
                    // twice while waiting.
                    submitButton.setEnabled(false);
                    putAskQuestion(question, descriptionText.getText().toString().trim());
                }
            }
        });
    }

    /** Posts the question as a one-element JSON array in the encrypted data field. */
    private void putAskQuestion(String question, String description) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            obj.put("content_text", question);
            obj.put("description", description);
            // The same user id fills both the creator and the modifier of a new question.
            obj.put("created_by", user_id);
            obj.put("modified_by", user_id);
            jsonArray.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Captured as a final string so getParams can read it when Volley builds the body.
        final String data = jsonArray.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Askurl,
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        // The reply is encrypted like the request, so it is decrypted before
                        // parsing.
                        String decryptedResponse = AesEncryptionUtil.decrypt(response);
                        boolean done = false;
                        try {
                            JSONObject message = new JSONObject(decryptedResponse).getJSONObject("message");
                            // Success is compared as text, so a boolean true and the string "true"
                            // both count; a missing key or an unparsable reply leaves done false.
                            done = message.get("success").toString().equals("true");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (done) {
                            Toast.makeText(getApplicationContext(), "Question posted", Toast.LENGTH_LONG).show();
                            // Finishing after opening the list keeps this form off the back stack,
                            // so Back does not return to the question just posted.
                            startActivity(new Intent(Ask_expert_Create.this, Ask_expert_view.class));
                            finish();
                        } else {
                            // The button comes back so the user can retry with the same text.
                            submitButton.setEnabled(true);
                            Toast.makeText(getApplicationContext(), "please try again", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        submitButton.setEnabled(true);
                        Toast.makeText(getApplicationContext(), "Check your network conectivity!", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Each value is encrypted separately before it is form-encoded.
                params.put("module", AesEncryptionUtil.encrypt("putAskQuestion"));
                params.put("data", AesEncryptionUtil.encrypt(data));
                return params;
            }
        };
        // Each attempt waits up to 5000 ms; retries and backoff use Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(stringRequest);
    }
}

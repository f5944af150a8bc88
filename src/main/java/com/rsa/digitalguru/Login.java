/*
 * Validates both fields, shows a non-cancelable spinner, and posts an encrypted login request
 * through the shared Volley queue. The reply is decrypted and parsed; on success the parsed user
 * data goes to signedIn, which hands it to DBHandler and then passes the still-showing spinner and
 * the chosen home screen to APIRequest.getMainMenu. Every failure path (refusal, unreadable reply,
 * network error) dismisses the spinner here.
 */
package com.rsa.digitalguru;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.TrainerDiary.MainActivity_Trainer;
import com.rsa.digitalguru.common.IConstants;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.modelListData.UserData;
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in: posts module "login" with the user name and password. On success the user is stored
 * (user_login, and loginData "username", which every screen reads), the menus and their icons are
 * downloaded, and the home opens (the trainer's home for a trainer). A refusal is shown and the
 * screen stays; an empty field is refused before any request.
 */
public class Login extends Activity {

    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    EditText usernameText;
    EditText passwordText;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        usernameText = findViewById(R.id.username);
        passwordText = findViewById(R.id.password);
        Button loginButton = findViewById(R.id.login);
        // The user name is trimmed, but the password is sent exactly as typed, spaces included.
        loginButton.setOnClickListener(v -> login(usernameText.getText().toString().trim(), passwordText.getText().toString()));

        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the user cannot dismiss it and sign in again while a request is
        // pending.
        progressDialog.setCancelable(false);
    }

    private void login(final String username, final String password) {
        // A name of spaces only is empty after trimming and is refused here.
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter user name and password", Toast.LENGTH_LONG).show();
            return;
        }
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, IConstants.BASE_URL, response -> {
            try {
                JSONObject message = new JSONObject(AesEncryptionUtil.decrypt(response)).getJSONObject("message");
                // Success is compared as text, so a boolean or string true both pass; a missing
                // key throws and lands in the catch.
                if (message.get("success").toString().equals("true")) {
                    // The spinner stays showing on success; signedIn hands it on.
                    signedIn(new Gson().fromJson(message.getString("data"), UserData.class));
                } else {
                    progressDialog.dismiss();
                    // The server's msg is shown when present, else a fixed message.
                    Toast.makeText(this, message.optString("msg", "Invalid user name or password"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // An unreadable reply only hides the spinner; no message is shown and the screen
                // stays.
                e.printStackTrace();
                progressDialog.dismiss();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "Server not reachable, try again", Toast.LENGTH_LONG).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(IConstants.MODULE, AesEncryptionUtil.encrypt(IConstants.LOGIN));
                params.put(IConstants.LOGIN_USERNAME, AesEncryptionUtil.encrypt(username));
                params.put(IConstants.LOGIN_PASSWORD, AesEncryptionUtil.encrypt(password));
                return params;
            }
        };
        // 5000 ms per attempt, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(request);
    }

    private void signedIn(UserData userData) {
        new DBHandler(this).insertDataUserProfile(userData);
        // Assumes the reply holds at least one user and takes the first.
        UserLogin user = userData.getResult().get(0);
        getSharedPreferences("loginData", MODE_PRIVATE).edit()
                .putString("username", user.getUser_name()).remove("synced").commit();
        // Istrainer must be exactly "1" for the trainer home; any other value, null included,
        // gives MainActivity.
        Class<?> home = "1".equals(user.getIstrainer()) ? MainActivity_Trainer.class : MainActivity.class;
        new APIRequest(this, this).getMainMenu(user.getUserid(), new Intent(this, home), progressDialog);
    }
}

/*
 * Runs a chat screen inside the drawer layout. onCreate fixes userId and akey, then wires the send
 * button. Each send stores the user's text, redraws the list from the table and posts the
 * question. The reply handler then stores an answer row and redraws again, so the list always
 * mirrors the table rather than an in-memory list. askId is the state shared between one reply and
 * the next request, and it carries the conversation forward.
 */
package com.rsa.digitalguru.robibot;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.rsa.digitalguru.Ask_expert.AskAdapter;
import com.rsa.digitalguru.Ask_expert.Ask_ArrayList;
import com.rsa.digitalguru.Ask_expert.Ask_Model;
import com.rsa.digitalguru.Ask_expert.Ask_Sqlfile;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.IConstants;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Robi chatbot: the user types a question, it is sent to the chatbot service (IConstants.ASK_URL)
 * and the reply is shown as a bot message. Both sides are kept in the local ask_expert table
 * (type 1 user, 2 bot) and shown with AskAdapter.
 */
public class Robibot extends DrawerActivity {

    /**
     * Per-try timeout for the question request; the retry policy grows it by the backoff
     * multiplier on each retry that the library's default count allows.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Written as the type of each stored row and read back through getType_id in showMessages.
     */
    private static final int TYPE_USER = 1;
    private static final int TYPE_BOT = 2;

    RecyclerView chatList;
    EditText messageText;
    Button sendButton;
    Ask_Sqlfile askSqlfile;
    String userId;
    /**
     * Stays empty when no login row is found for the stored username; a null read from a record
     * becomes "" in getParams.
     */
    String akey = "";
    /** Conversation id the service returns; "0" starts a new conversation. */
    String askId = "0";
    String submenuTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.robibot, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);

        // Read once here for menu_title, falling back to Robi Bot when the preference is unset.
        submenuTitle = getSharedPreferences("ROBI", MODE_PRIVATE).getString("submenu_title", "Robi Bot");
        // The intent extra wins; the inherited user_id is used only when no extra was passed.
        userId = getIntent().getStringExtra("user_id");
        if (userId == null) {
            userId = user_id;
        }
        ArrayList<UserLogin> users = new DBHandler(getApplicationContext())
                .getUserLoginArrayList(getSharedPreferences("loginData", MODE_PRIVATE).getString("username", null));
        if (users != null) {
            // With several rows, the last one's akey is kept.
            for (UserLogin record : users) {
                akey = record.getAkey();
            }
        }

        askSqlfile = new Ask_Sqlfile(this);
        chatList = (RecyclerView) findViewById(R.id.chat_rv);
        messageText = (EditText) findViewById(R.id.message_et);
        sendButton = (Button) findViewById(R.id.send_btn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Anchors the list to its bottom, so the newest message sits just above the input.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        showMessages();

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String say = messageText.getText().toString().trim();
                // Whitespace-only input trims to empty and is ignored.
                if (say.isEmpty()) {
                    return;
                }
                // Checked before the field is cleared, so text typed while offline is kept for
                // another try.
                if (!isInternetOn()) {
                    Toast.makeText(getApplicationContext(), "Check your network conectivity!", Toast.LENGTH_SHORT).show();
                    return;
                }
                messageText.setText("");
                // The question is stored and shown before the request goes out, so it stays in the
                // list even when the request fails; a non-numeric id is stored as 0.
                askSqlfile.InsertData(toInt(userId), say, TYPE_USER);
                showMessages();
                ask(say);
            }
        });
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Robi bot");
    }

    /** Sends one question; the answer is stored and shown as a bot message. */
    private void ask(final String say) {
        StringRequest request = new StringRequest(Request.Method.POST, IConstants.ASK_URL,
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String answer = null;
                        try {
                            // The whole body is decrypted first; message.data is itself a JSON
                            // string and is parsed a second time below.
                            JSONObject message = new JSONObject(AesEncryptionUtil.decrypt(response)).getJSONObject("message");
                            // Compared as text, so both a boolean true and the string "true" pass.
                            if (message.get("success").toString().equals("true")) {
                                JSONObject data = new JSONObject(message.getString("data"));
                                answer = data.optString("answer", null);
                                // Kept unchanged when the reply has no ask_id, so the next
                                // question continues the same conversation.
                                askId = data.optString("ask_id", askId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Every reply adds a bot row: a false flag, a parse error or an empty
                        // answer all store the fallback text.
                        askSqlfile.InsertData(toInt(userId),
                                answer == null || answer.isEmpty() ? "Sorry, I could not understand. Please try again." : answer,
                                TYPE_BOT);
                        showMessages();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error stores no bot row, so the question stays unanswered in
                // the list.
                Toast.makeText(getApplicationContext(), "Robi is not reachable, try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body, so askId is whatever the last handled
                // reply had set by then.
                Map<String, String> params = new HashMap<String, String>();
                params.put(IConstants.ASKMODULE, AesEncryptionUtil.encrypt("getBotAnswer"));
                params.put(IConstants.AKEY, AesEncryptionUtil.encrypt(akey == null ? "" : akey));
                // The raw id string is sent, not the toInt value that is stored locally.
                params.put(IConstants.ASKUSER, AesEncryptionUtil.encrypt(userId));
                params.put(IConstants.ASK_SAY, AesEncryptionUtil.encrypt(say));
                params.put(IConstants.ASK_ID, AesEncryptionUtil.encrypt(askId));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both listeners on the main thread, so they can touch the views directly.
        TuneemApplication.getAppInstance().addToRequestQueue(request);
    }

    /** Reloads the stored conversation and scrolls to its end. */
    private void showMessages() {
        List<Ask_ArrayList> rows = askSqlfile.getAllMessage();
        List<Ask_Model> items = new ArrayList<>();
        for (Ask_ArrayList row : rows) {
            items.add(new Ask_Model(R.drawable.robi, R.drawable.study, row.getMessage(), row.getType_id(), row.getCreated_date()));
        }
        // A new adapter is set on every call instead of notifying the old one, so each refresh
        // rebinds the whole list.
        chatList.setAdapter(new AskAdapter(this, items, new RecyclerViewClickListener()));
        // Prevents scrolling to position -1 when the table is empty.
        if (!items.isEmpty()) {
            chatList.scrollToPosition(items.size() - 1);
        }
    }

    /**
     * Null or non-numeric text gives 0; for example "12a" becomes 0, while "12" becomes 12.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(submenuTitle);
    }
}

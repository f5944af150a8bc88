/*
 * Sends real Volley requests through the application's shared queue to IConstants.BASE_URL, where
 * the base class's server answers them, and checks that the app's AES helper and that server agree
 * on the encoding. login() builds the same POST a sign-in makes, with every form field encrypted.
 * It waits until the listener or the error listener fills a one-element holder, then parses the
 * reply and returns its "message" object.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.rsa.digitalguru.common.IConstants;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.utils.AesEncryptionUtil;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class NetworkTest extends AppTest {

    private JSONObject login(String user, String pass) throws Exception {
        // Lambdas can capture only effectively final locals, so a one-element array carries the
        // reply out of the listeners.
        final String[] reply = new String[1];
        // A success is decrypted before parsing, and an error is wrapped as a JSON "message"
        // holding the error and its cause, so a failure still fills the holder and its text shows
        // up in the test output.
        StringRequest request = new StringRequest(Request.Method.POST, IConstants.BASE_URL,
                response -> reply[0] = AesEncryptionUtil.decrypt(response), error -> reply[0] = "{\"message\":\"" + error + error.getCause() + "\"}") {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The module name is encrypted just like the credentials, because every parameter
                // travels encrypted.
                params.put("module", AesEncryptionUtil.encrypt("login"));
                params.put("uname", AesEncryptionUtil.encrypt(user));
                params.put("pass", AesEncryptionUtil.encrypt(pass));
                return params;
            }
        };
        TuneemApplication.getAppInstance().addToRequestQueue(request);
        waitFor(() -> reply[0] != null);
        return new JSONObject(reply[0]).getJSONObject("message");
    }

    @Test
    public void loginThroughTheAppQueueIsAnsweredFromTheStandInsUsers() throws Exception {
        JSONObject accepted = login("asha", "learn101");
        // success comes back as the string "true", and the learner id "101" sits in the first row
        // of data.result.
        assertEquals("true", accepted.getString("success"));
        assertEquals("101", accepted.getJSONObject("data").getJSONArray("result").getJSONObject(0).getString("userid"));

        JSONObject refused = login("asha", "wrong");
        assertEquals("false", refused.getString("success"));
    }

    @Test
    public void appAndStandInShareTheProtocolsAes() throws Exception {
        String sent = AesEncryptionUtil.encrypt("getPrimaryMenu");
        assertEquals("getPrimaryMenu", server.decrypt(sent));
        assertEquals("{\"a\":1}", AesEncryptionUtil.decrypt(server.encrypt("{\"a\":1}")));
        // Input that is not ciphertext decrypts to an empty string instead of throwing, and an
        // encrypted null decrypts to empty on the server side.
        assertEquals("", AesEncryptionUtil.decrypt("not the protocol"));
        assertEquals("", server.decrypt(AesEncryptionUtil.encrypt(null)));
    }
}

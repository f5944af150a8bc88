/*
 * Gson reads only the success flag of a put reply, and a missing message object leaves getMessage
 * null.
 */
package com.rsa.digitalguru.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the put calls: {"message":{"success":"true"}}.
 */
public class Success {

    @SerializedName("message")
    @Expose
    private Message message;

    public Message getMessage() {
        return message;
    }

    public static class Message {

        /**
         * A string, so it is compared with "true" as text.
         */
        @SerializedName("success")
        @Expose
        private String success;

        public String getSuccess() {
            return success;
        }
    }
}

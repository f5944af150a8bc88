/*
 * Gson model for a JSON response shaped as message, then data, then a result list of
 * course-content items, with a success string beside data. The three levels are nested inner
 * classes reached through getMessage().getData().getResult(). All three implement Serializable, so
 * a parsed response can be placed in an Intent or a Bundle.
 */
package com.rsa.digitalguru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rsa.digitalguru.model.CourseContnet;

import java.io.Serializable;
import java.util.ArrayList;

public class Content implements Serializable {

    @SerializedName("message")
    @Expose
    private Message message;
    private final static long serialVersionUID = 3365932808344765959L;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public class Message implements Serializable
    {

        @SerializedName("data")
        @Expose
        private Data data;
        @SerializedName("success")
        @Expose
        private String success;
        private final static long serialVersionUID = 6201606081808742138L;

        public Data getData() {
            return data;
        }

        public String getSuccess() {
            return success;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setSuccess(String success) {
            this.success = success;
        }


        public class Data implements Serializable{

            @SerializedName("result")
            @Expose
            private ArrayList<CourseContnet> result = null;
            private final static long serialVersionUID = 1185142598214496727L;

            public ArrayList<CourseContnet> getResult() {
                return result;
            }

            public void setResult(ArrayList<CourseContnet> result) {
                this.result = result;
            }

        }
    }
}

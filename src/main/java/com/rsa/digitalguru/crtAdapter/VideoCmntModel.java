/*
 * Gson mapping for a JSON reply shaped as message, holding a success string and data, whose result
 * array lists entries with six string fields. Each class has private fields with getters and
 * setters, and the nested classes mirror the JSON nesting. @SerializedName ties each field to its
 * snake_case key, and Gson fills the tree on parsing; a key missing from the reply leaves its
 * field null.
 */
package com.rsa.digitalguru.crtAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoCmntModel {


        @SerializedName("message")
        @Expose
        private Message message;

        public Message getMessage() {
            return message;
        }

        public void setMessage(Message message) {
            this.message = message;
        }


    /**
     * Message is a non-static inner class, so creating one by hand needs an enclosing
     * VideoCmntModel, as in outer.new Message().
     */
    public class Message {
        @SerializedName("data")
        @Expose
        private Data data;
        /**
         * success is kept as text, not a boolean, so callers must compare strings.
         */
        @SerializedName("success")
        @Expose
        private String success;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public class Data {

            @SerializedName("result")
            @Expose
            private List<Result> result = null;

            public List<Result> getResult() {
                return result;
            }

            public void setResult(List<Result> result) {
                this.result = result;
            }

            /**
             * All six values, the amount included, are kept as strings, so numeric use needs
             * parsing by the caller.
             */
            public class Result {

                @SerializedName("exp_name")
                @Expose
                private String expName;
                @SerializedName("exp_desc")
                @Expose
                private String expDesc;
                @SerializedName("exp_amt")
                @Expose
                private String expAmt;
                @SerializedName("exp_type")
                @Expose
                private String expType;
                @SerializedName("exp_icon_url")
                @Expose
                private String expIconUrl;
                @SerializedName("exp_file_url")
                @Expose
                private String expFileUrl;

                public String getExpName() {
                    return expName;
                }

                public void setExpName(String expName) {
                    this.expName = expName;
                }

                public String getExpDesc() {
                    return expDesc;
                }

                public void setExpDesc(String expDesc) {
                    this.expDesc = expDesc;
                }

                public String getExpAmt() {
                    return expAmt;
                }

                public void setExpAmt(String expAmt) {
                    this.expAmt = expAmt;
                }

                public String getExpType() {
                    return expType;
                }

                public void setExpType(String expType) {
                    this.expType = expType;
                }

                public String getExpIconUrl() {
                    return expIconUrl;
                }

                public void setExpIconUrl(String expIconUrl) {
                    this.expIconUrl = expIconUrl;
                }

                public String getExpFileUrl() {
                    return expFileUrl;
                }

                public void setExpFileUrl(String expFileUrl) {
                    this.expFileUrl = expFileUrl;
                }

            }
        }
    }
}

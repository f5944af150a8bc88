/*
 * Gson maps the nested reply into Message, Data and a list of Result rows, with each nested class
 * mirroring one JSON object level. Callers walk getMessage, then getData, then getResult, in that
 * order.
 */
package com.rsa.digitalguru.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getLeaderboardDetails: {"message":{"success":"true","data":{"result":[...]}}}.
 */
public class Leaderboard {

    @SerializedName("message")
    @Expose
    private Message message;

    public Message getMessage() {
        return message;
    }

    public static class Message {

        /**
         * Kept as a string, so callers compare it with "true" as text rather than testing a
         * boolean.
         */
        @SerializedName("success")
        @Expose
        private String success;

        /**
         * Any level missing from the reply stays null, so each getter's result needs a null check
         * before the next getter is called.
         */
        @SerializedName("data")
        @Expose
        private Data data;

        public String getSuccess() {
            return success;
        }

        public Data getData() {
            return data;
        }

        public static class Data {

            @SerializedName("result")
            @Expose
            private List<Result> result;

            public List<Result> getResult() {
                return result;
            }

            public static class Result {

                @SerializedName("user_id")
                @Expose
                private String userId;
                @SerializedName("name")
                @Expose
                private String name;
                /**
                 * Score and rank arrive as strings, so sorting or arithmetic needs parsing first;
                 * compared as text, "10" sorts before "9".
                 */
                @SerializedName("score")
                @Expose
                private String score;
                @SerializedName("role")
                @Expose
                private String role;
                @SerializedName("rank")
                @Expose
                private String rank;
                @SerializedName("city")
                @Expose
                private String city;
                @SerializedName("profile_image")
                @Expose
                private String profile_image;

                public String getUserId() {
                    return userId;
                }

                public String getName() {
                    return name;
                }

                public String getScore() {
                    return score;
                }

                public String getRole() {
                    return role;
                }

                public String getRank() {
                    return rank;
                }

                public String getCity() {
                    return city;
                }

                public String getProfile_image() {
                    return profile_image;
                }
            }
        }
    }
}

/*
 * Blocking wrappers around APIInterface. Each method builds a fresh client through App and runs
 * the request on the calling thread with execute(). It returns the parsed body, or null if
 * anything throws. Callers must be off the Android main thread. On the main thread, the network
 * exception is caught here and shows up only as a null result.
 */
package com.rsa.digitalguru.Retrofit;

import com.google.gson.Gson;
import com.rsa.digitalguru.Pojo.Leaderboard;
import com.rsa.digitalguru.Pojo.Success;
import com.rsa.digitalguru.Pojo.WatchVideoResponseModel;

import retrofit2.Call;

public class Callmethod {
    /**
     * This is a plain App instance, not the running Application. It is used only for
     * createRestAdaptorForGingerBox, which reads no context.
     */
    App app=new App();

    public Leaderboard getLeaderboard(String module, String userid) {
        Leaderboard leaderboard = null;
        try {
            Call<Leaderboard> leaderboardCall = app.createRestAdaptorForGingerBox().getLeaderBoardDetails(module,userid);
            // Retrofit's body() is null for non-2xx responses, so a null result can mean a server
            // error as well as an exception.
            leaderboard = leaderboardCall.execute().body();
            String json = new Gson().toJson(leaderboard);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leaderboard;
    }
    public WatchVideoResponseModel getWatch(String module, String userid) {
        WatchVideoResponseModel watchVideoResponse = null;
        try {
            Call<WatchVideoResponseModel> watchhis = app.createRestAdaptorForGingerBox().getContentWatHis(module,userid);
            watchVideoResponse = watchhis.execute().body();
            String json = new Gson().toJson(watchVideoResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return watchVideoResponse;
    }
    public Success putAppUsageTime(String module, String userId,String data) {
        Success success = null;
        try {
        String c = "putAppUsageTime: timeSpent:-"+ data;
        Call<Success> ApUsagetime = app.createRestAdaptorForGingerBox().putAppUsageTime(module,userId,data);
        success = ApUsagetime.execute().body();
        String json = new Gson().toJson(success);
    } catch (Exception e) {
        e.printStackTrace();
    }
        return success;
    }
    public Success putWatch(String module, String userId,String data) {
        Success success = null;
        try {
            // Same pattern as putAppUsageTime, but the request goes through putWatchData.
            Call<Success> ApUsagetime = app.createRestAdaptorForGingerBox().putWatchData(module,userId,data);
            success = ApUsagetime.execute().body();
            String json = new Gson().toJson(success);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }



}

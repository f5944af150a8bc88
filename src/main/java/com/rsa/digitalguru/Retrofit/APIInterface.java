/*
 * Retrofit declarations for the backend. Each call is a form-encoded POST to the same script, so
 * only the module value and the other fields tell the requests apart. The implementation comes
 * from App.createRestAdaptorForGingerBox and is run by Callmethod.
 */
package com.rsa.digitalguru.Retrofit;

import com.rsa.digitalguru.Content;
import com.rsa.digitalguru.Pojo.Leaderboard;
import com.rsa.digitalguru.Pojo.Success;
import com.rsa.digitalguru.Pojo.WatchVideoResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {

    @FormUrlEncoded
    @POST("webservice_robi_sync.php")
    Call<WatchVideoResponseModel> getContentWatHis(@Field("module")String module, @Field("userid")String userId);

    @FormUrlEncoded
    @POST("webservice_robi_sync.php")
    Call<Content> getCourseContent(@Field("module")String module,@Field("userid")String userId,@Field("schedule_course_id")String schedule_course_id,@Field("last_sync_date")String last_sync_date);

    @FormUrlEncoded
    @POST("webservice_robi_sync.php")
    Call<Leaderboard> getLeaderBoardDetails(@Field("module")String module, @Field("userid")String userId);

    @FormUrlEncoded
    @POST("webservice_robi_sync.php")
    Call<Success> putAppUsageTime(@Field("module")String module, @Field("userid")String userId,@Field("data")String data);

    @FormUrlEncoded
    @POST("webservice_robi_sync.php")
    Call<Success> putWatchData(@Field("module")String module, @Field("userid")String userId,@Field("data")String data);

}

/*
 * Shows a leaderboard: a background thread requests the leaderboard for the user_id extra and
 * hands a successful result to DBHandler. The UI thread then reads the leaderboard list back from
 * DBHandler, gives it to a LeaderboardAdapter for the RecyclerView and fills three highlighted
 * layouts for ranks one to three. The rank setters all read the shared leaderboardList field, so
 * they must run only after it is assigned inside the runOnUiThread block. Each setter picks the
 * entries whose rank string equals its number and shows the last one. On devices below API 24 the
 * stream code is skipped and the three layouts stay as inflated.
 */
package com.rsa.digitalguru;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Pojo.Leaderboard;
import com.rsa.digitalguru.Pojo.LeaderboardModel;
import com.rsa.digitalguru.Retrofit.Callmethod;
import com.rsa.digitalguru.database.DBHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LeaderboardActivity extends AppCompatActivity  {

   /**
    * Set to this activity in onCreate; used to build the DBHandler and to find the external cache
    * directory that profile images are read from.
    */
   Context context;
    RecyclerView recyclerView;
    private SharedPreferences loginPreferences;
    ConstraintLayout firstRankLayout,secondRankLayout,thirdRankLayout;
    String userId;
    DBHandler dbHandler;
    /**
     * Null until the UI-thread block in onCreate assigns it; all three rank setters read it.
     */
    ArrayList<LeaderboardModel> leaderboardList ;
    LeaderboardAdapter adapter;


    /**
     * Runs on the worker thread started in onCreate because the Callmethod request is made
     * synchronously here. Only a response whose success field equals the string "true" is passed
     * to dbHandler. Any exception, including a null anywhere in the getMessage/getData chain, is
     * printed and swallowed, so the caller carries on to the UI step either way.
     */
    private void getLeaderboardData()
    {

        Callmethod callmethod = new Callmethod();
        try{
           Leaderboard leaderboard =callmethod.getLeaderboard("getLeaderboardDetails",userId);
           if(leaderboard.getMessage().getSuccess().equals("true"))
           {
              List<Leaderboard.Message.Data.Result> result ;
              result = leaderboard.getMessage().getData().getResult();
              dbHandler.insertLeaderboardData(result,context);
           }

        }catch (Exception exception)
        {
            exception.printStackTrace();
        }


    }

    /**
     * Fills the first-place layout from leaderboardList; unlike the second and third setters it
     * writes no rank text, and its image view id is profileImageView rather than profileImg.
     */
    private void setRankFirstData()
    {

        TextView nameFirstRank = firstRankLayout.findViewById(R.id.textView_name);
        TextView pointsFirstRank = firstRankLayout.findViewById(R.id.textView_points);
        TextView roleFirstRank = firstRankLayout.findViewById(R.id.textView_role);
        CircleImageView imageViewFirstRank = firstRankLayout.findViewById(R.id.profileImageView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Matches on the exact rank string "1", so for example "01" would not match; if
            // several entries share rank 1, the last one in list order is shown.
            List<LeaderboardModel> leaderboardSecondRank = leaderboardList.stream().
                    filter(leaderboardModel -> leaderboardModel.getRank().equals("1")).
                    collect(Collectors.toList());
            // With no rank-1 entry the layout is left as inflated.
            if (leaderboardSecondRank.isEmpty()) {
                return;
            }

            nameFirstRank.setText(leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getName());
            pointsFirstRank.setText(leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getScore()+ " Points");
            roleFirstRank.setText(leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getRole());

            // The image is set only when a local path is recorded; the path is relative to the
            // external cache directory, so a stored "p/42.jpg" becomes <cache dir>/p/42.jpg.
            if(leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getProfileImageLocalPath() != null)
            {
                String user_profile_picture_path = "" ;
                user_profile_picture_path = context.getExternalCacheDir().getAbsolutePath()+"/"+leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getProfileImageLocalPath();
                imageViewFirstRank.setImageURI(Uri.parse(user_profile_picture_path));              
            }




        }

    }

    /**
     * Same lookup as setRankFirstData but for rank "2", and it also writes the rank text into
     * textView_rank.
     */
    private void setRankSecondData()
    {

        TextView rankSecondRank = secondRankLayout.findViewById(R.id.textView_rank);
        TextView nameSecondRank = secondRankLayout.findViewById(R.id.textView_name);
        TextView pointsSecondRank = secondRankLayout.findViewById(R.id.textView_points);
        TextView roleSecondRank = secondRankLayout.findViewById(R.id.textView_role);
        CircleImageView imageViewSecondRank = secondRankLayout.findViewById(R.id.profileImg);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<LeaderboardModel> leaderboardSecondRank = leaderboardList.stream().
                    filter(leaderboardModel -> leaderboardModel.getRank().equals("2")).
                    collect(Collectors.toList());
            if (leaderboardSecondRank.isEmpty()) {
                return;
            }

            rankSecondRank.setText(leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getRank());
            nameSecondRank.setText(leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getName());
            pointsSecondRank.setText(leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getScore()+ " Points");
            roleSecondRank.setText(leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getRole());

            if(leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getProfileImageLocalPath() != null)
            {
                String user_profile_picture_path = "" ;
                user_profile_picture_path = context.getExternalCacheDir().getAbsolutePath()+"/"+leaderboardSecondRank.get(leaderboardSecondRank.size() - 1).getProfileImageLocalPath();
                imageViewSecondRank.setImageURI(Uri.parse(user_profile_picture_path));              }


        }

    }

    /**
     * Rank "3" version of the same lookup; the last matching entry wins when ranks repeat.
     */
    private void setRankThirdData()
    {

        TextView rankThirdRank = thirdRankLayout.findViewById(R.id.textView_rank);
        TextView nameThirdRank = thirdRankLayout.findViewById(R.id.textView_name);
        TextView pointsThirdRank = thirdRankLayout.findViewById(R.id.textView_points);
        TextView roleThirdRank = thirdRankLayout.findViewById(R.id.textView_role);
        CircleImageView imageViewThirdRank = thirdRankLayout.findViewById(R.id.profileImg);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<LeaderboardModel> leaderboardThirdRank = leaderboardList.stream().
                    filter(leaderboardModel -> leaderboardModel.getRank().equals("3")).
                    collect(Collectors.toList());
            if (leaderboardThirdRank.isEmpty()) {
                return;
            }

            rankThirdRank.setText(leaderboardThirdRank.get(leaderboardThirdRank.size() - 1).getRank());
            nameThirdRank.setText(leaderboardThirdRank.get(leaderboardThirdRank.size() - 1).getName());
            pointsThirdRank.setText(leaderboardThirdRank.get(leaderboardThirdRank.size() - 1).getScore()+ " Points");
            roleThirdRank.setText(leaderboardThirdRank.get(leaderboardThirdRank.size() - 1).getRole());

            if(leaderboardThirdRank.get(leaderboardThirdRank.size() - 1).getProfileImageLocalPath() != null)
            {
                String user_profile_picture_path = "" ;
                user_profile_picture_path = context.getExternalCacheDir().getAbsolutePath()+"/"+leaderboardThirdRank.get(leaderboardThirdRank.size() - 1).getProfileImageLocalPath();
                imageViewThirdRank.setImageURI(Uri.parse(user_profile_picture_path));              }


        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        context =  this;

        Toolbar toolbar = findViewById(R.id.leaderboard_toolbar);
        recyclerView = findViewById(R.id.recyclerView_leaderboard);
        secondRankLayout = findViewById(R.id.layout_rank_second);
        firstRankLayout = findViewById(R.id.layout_rank_first);
        thirdRankLayout = findViewById(R.id.layout_rank_third);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The bundle must be non-null; getString without a default leaves userId null when the
        // extra is missing.
        userId = bundle.getString("user_id");
        dbHandler = new DBHandler(context);
        // The call blocks, so it runs off the main thread; the screen is filled once it is stored.
        new Thread(() -> {
        // Failures are swallowed inside getLeaderboardData, so the runOnUiThread block below
        // always runs and reads whatever dbHandler returns.
        getLeaderboardData();
        runOnUiThread(() -> {

        // The empty list made here is replaced at once by the database result; the adapter keeps a
        // reference to that returned list.
        leaderboardList = new ArrayList<>();
        leaderboardList = dbHandler.getLeaderBoardData();
        adapter = new LeaderboardAdapter(getApplicationContext(),leaderboardList);
        recyclerView.setAdapter(adapter);

        // Must run after leaderboardList is assigned above; each setter fills its own layout, so
        // their order does not change the result.
        setRankSecondData();
        setRankFirstData();
        setRankThirdData();
        });
        }).start();




    }
}

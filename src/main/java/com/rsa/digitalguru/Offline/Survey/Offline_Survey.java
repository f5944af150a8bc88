/*
 * Shows the offline survey screen for one scheduled course. onCreate inflates the layout into the
 * drawer frame and reads the notification count. init then reads the course values from the
 * launching intent, fills the header views and attaches a horizontal list with a single row, and
 * initToolbars builds the bottom toolbar with a notification badge. A comma-separated trail of
 * screen ids arrives in the current_screen_id extra; this screen appends its own id before
 * forwarding the trail, and splits it into a previous id and a pre-previous id. Tapping the row
 * while status is "InProcess" opens Offline_Content with the same course values and closes this
 * screen.
 */
package com.rsa.digitalguru.Offline.Survey;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rsa.digitalguru.BackPressed;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.Offline.Content.Offline_Content;
import com.rsa.digitalguru.Participant.ParticipantArraylist;
import com.rsa.digitalguru.Participant.ParticipantModel;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * frameLayout, drawerList and drawerPosition, used in onCreate, come from DrawerActivity.
 */
public class Offline_Survey extends DrawerActivity {
    int userId, displayMode2,courseId,scheduleCourseId;
    TextView emptyView;
    String scheduleCourseTitle;
    List<ParticipantModel> participantModels;
    ArrayList<ParticipantArraylist> participantArraylists;
    DBHandler dbHandler12;
    private String courseName;
    Context context12;
    Toolbar toolbar;
    BackPressed backPressed;
    Offline_SurveyAdapter surveyAdapter;
    int quizTime,maxAttempt,preReading;
    String courseEndTime;
   SharedPreferences loginPreferences;
    private String  numberOfSession,authorName,courseDescription,status;
    TextView courseNameView ,courseDescriptionView,authorNameView ,numberOfSessionView;
    RecyclerView surveyList;
    ImageView bookImage;
    /**
     * currentScreenId starts as this screen's own id, and init puts the incoming trail in front of
     * it, so "offline3" becomes "offline3,offline7". offlineScreenId is the id handed to
     * BackPressed when the user goes back.
     */
    String previousScreenId, currentScreenId="offline7",prePreviousScreenId="",offlineScreenId="offline5";
    Notify_sql notifySql8;
    String notifyCount;
    /**
     * Needs init to have run first, since it uses dbHandler12 and surveyList. Each stored
     * participant row becomes a model with the same R.drawable.manual icon. An empty result
     * returns an empty list and still leaves the list view shown.
     */
    private List<ParticipantModel> getParticipantdata(){
        participantModels = new ArrayList<>();
        participantArraylists = dbHandler12.getParticipantdata(String.valueOf(userId),String.valueOf(displayMode2),String.valueOf(scheduleCourseId));
        if (participantArraylists.size() > 0) {
            surveyList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            String size = ""+participantArraylists.size();
            for (ParticipantArraylist participantArraylist : participantArraylists) {
                participantModels.add(new ParticipantModel(R.drawable.manual, participantArraylist.getParticipant_id(),participantArraylist.getParticipant_name()));
            }
        } else {
            surveyList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }
        return participantModels;

    }

    // reads the intent extras and sets up the views and the adapter
    private void init(){
        Intent intent =getIntent();
         displayMode2  =intent.getExtras().getInt("dmode");
        scheduleCourseId = intent.getExtras().getInt("schedule_course_id");
        courseId = intent.getExtras().getInt("course_id");
        userId = intent.getExtras().getInt("user_id");
        scheduleCourseTitle = intent.getExtras().getString("schedule_course_title");
        courseName= intent.getExtras().getString("course_name");
        courseDescription = intent.getExtras().getString("course_description");
        authorName = intent.getExtras().getString("author_name");
        status = intent.getExtras().getString("status");
        quizTime = intent.getExtras().getInt("quiz_time");
        courseEndTime = intent.getExtras().getString("course_end_time");
        maxAttempt = intent.getExtras().getInt("max_attempt");
        preReading = intent.getExtras().getInt("pre_reading");

        String userType = "dmode" + userId + "--"+displayMode2+"--";
        // splitting String
        previousScreenId = intent.getExtras().getString("current_screen_id");
        currentScreenId = previousScreenId+","+currentScreenId;
        String tag_screen_id = "Pro::- SessionSubjectsListActivity previous_screen_id: ** " + previousScreenId + " and current_screen_id:" + currentScreenId;
        String User = " Pro::- SessionSubjectsListActivity intent values dmode: " + displayMode2 + ", course_id: " + courseId + ", schedule_course_id: ** " + scheduleCourseId + " and schedule_course_title:" + scheduleCourseTitle  + " userid"+userId;

        // The incoming trail is split so that previousScreenId ends up as its last id and
        // prePreviousScreenId as everything before it. The value "5" is left exactly as it
        // arrived.
        String[] array = previousScreenId.split(",");
        if (previousScreenId.equals("5")){

        }else {
            int length;
            // For "1" the length is set to 0, so the loop never runs. prePreviousScreenId stays
            // empty and previousScreenId stays "1".
            if (previousScreenId.equals("1")){
                array[0]=previousScreenId;
                prePreviousScreenId="";
                length = 0;
            }else{
                array = previousScreenId.split(",");
                length = array.length;
            }
            prePreviousScreenId="";
            // Trace for "a,b,c": i=0 makes pre "a,". At i=1 previousScreenId is cleared and pre
            // becomes "a,b,". At i=2 the last branch runs: it trims the trailing comma to "a,b"
            // and sets previousScreenId to "c". A single id such as "3" only reaches the i == 0
            // branch, which leaves pre as "3," and previous as "3".
            for (int i = 0; i <=length-1; i++) {
                if (i!=0){
                    previousScreenId="";
                }
                if (i== 0||i< length-1){
                    array[i] = array[i]+",";
                    prePreviousScreenId= prePreviousScreenId+ array[i];
                }else if (i== length-1){
                    prePreviousScreenId =prePreviousScreenId.substring(0, prePreviousScreenId.length()-1);
                    previousScreenId= array[i];
                }
            }
            String User1 = "Pro::- Participant splitted previous_screen_id:" + previousScreenId+" and  pre_previous_screen_id:"+ prePreviousScreenId+" and current_screen_id:" + currentScreenId;
        }
        String Tag_tableLayout = "Pro::- Survey splitted previous_screen_id:" + previousScreenId+" and  pre_previous_screen_id:"+ prePreviousScreenId+" and current_screen_id:" + currentScreenId;
        String tag_string_req1 = " Pro::- Offline_Survey intent user_id: " + userId + " , \ndmode_id:" + displayMode2 + " ,\ncourse_id: " + courseId  + " ,\npre_reading: " + preReading + " ,\nschedule_course_id:" + scheduleCourseId+"\ncurrent_screen_id: ** " + prePreviousScreenId + "\nschedule_course_title: ** " + scheduleCourseTitle+"\nquiz_time: ** " + quizTime + "\ncourse_end_time: ** " + courseEndTime+"\nmax_attempt: ** " + maxAttempt + "\npre_reading: ** " + preReading+"\ncourse_name: ** " + courseName
                + "\ncourse_description: ** " + courseDescription+"\nauthor_name: ** " + authorName+"\nnumber_of_session: ** " + numberOfSession+"\nstatus: ** " + status;
        // These lookups succeed because onCreate has already inflated offline_sur_new into the
        // drawer frame.
        courseNameView = findViewById(R.id.course_name);
        authorNameView = findViewById(R.id.author_name);
        numberOfSessionView = findViewById(R.id.number_of_session);
        courseDescriptionView = findViewById(R.id.course_description);
        courseNameView.setText(courseName);
        authorNameView.setText(authorName);
        courseDescriptionView.setText(courseDescription);
        surveyList =  findViewById(R.id.survey_rv);
        emptyView = findViewById(R.id.noListData);
        surveyList.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        Button button =  findViewById(R.id.prmButton);
        bookImage = findViewById(R.id.book);
        // context12 was already set in onCreate, so Glide has a context here. If the gif asset
        // fails to load, R.drawable.book is shown instead, and DiskCacheStrategy.DATA keeps the
        // original data in the disk cache.
        Glide.with(context12).asGif().load("file:///android_asset/booknew.gif").error(R.drawable.book) .diskCacheStrategy(DiskCacheStrategy.DATA).into(bookImage);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        context12 = this;
        dbHandler12 = new DBHandler(getApplicationContext());
        loginPreferences = getSharedPreferences("loginData", 0);
        SharedPreferences.Editor loginPrefsEditor = loginPreferences.edit();
        // The session count is fixed at "1", which matches the adapter's single row.
        numberOfSessionView.setText("1");
        surveyList.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        surveyList.setHasFixedSize(true);
        // Row clicks come back to this listener. Only while status is "InProcess" does it open
        // Offline_Content, passing 0 for session, subject and score_enable and passing the
        // extended screen trail. It then calls finish so this screen leaves the back stack. In any
        // other status the click does nothing.
        surveyAdapter = new Offline_SurveyAdapter(context12,userId,displayMode2,courseId,scheduleCourseId,scheduleCourseTitle,currentScreenId,quizTime,maxAttempt,preReading,courseEndTime,courseName, courseDescription, authorName,numberOfSession,status, new RecyclerViewClickListener() {
            @Override
            public void onRecycleViewClick(View view, int position) {
                if (status.equals("InProcess")) {
                    String sessionId = "Session" + position;
                    Intent intent = new Intent(Offline_Survey.this, Offline_Content.class);
                    intent.putExtra("schedule_course_id", scheduleCourseId);
                    intent.putExtra("schedule_course_title", scheduleCourseTitle);
                    intent.putExtra("dmode", displayMode2);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("course_id", courseId);
                    intent.putExtra("session_id", 0);
                    intent.putExtra("session_pro_id", 0);
                    intent.putExtra("subject_id", 0);
                    intent.putExtra("ques_title", scheduleCourseTitle);
                    intent.putExtra("quiz_time", quizTime);
                    intent.putExtra("course_end_time", courseEndTime);
                    intent.putExtra("max_attempt", maxAttempt);
                    intent.putExtra("pre_reading", preReading);
                    intent.putExtra("score_enable", 0);
                    intent.putExtra("current_screen_id", currentScreenId);
                    intent.putExtra("course_name", courseName);
                    intent.putExtra("course_description", courseDescription);
                    intent.putExtra("author_name", authorName);
                    intent.putExtra("number_of_session", numberOfSession);
                    intent.putExtra("status", status);
                    startActivity(intent);
                    finish();
                }
            }
        });
        surveyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        surveyList.setAdapter(surveyAdapter);
    }

    /**
     * Must run after onCreate has read notifyCount, because the badge text comes from it.
     */
    private void initToolbars() {
        toolbar= findViewById(R.id.toolbar_bottom);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Every branch returns true, so the tap always counts as handled. The save action
                // only shows a toast and reloads nothing.
                switch (item.getItemId()) {
                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ",
                                Toast.LENGTH_LONG).show();
                        break;
                    case R.id.action_news:
                        Intent intent= new Intent(Offline_Survey.this, Notify.class);
                        startActivity(intent);
                        break;
                    case R.id.action_back:
                        startActivity(new Intent(Offline_Survey.this, MainActivity.class));
                        break;
                }
                return true;
            }
        });
        toolbar.inflateMenu(R.menu.main);
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_news);
        // Once a custom action view is set, taps on it do not reach the toolbar's menu listener,
        // so the same Notify launch is attached to the view directly.
        MenuItemCompat.setActionView(menuItem, R.layout.counter_menuitem_layout);
        View menuItems = MenuItemCompat.getActionView(menuItem);
        menuItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(Offline_Survey.this, Notify.class);
                startActivity(intent);
            }
        });
        String tag_string_req1 = "123c "+notifyCount;
        TextView backButton = (TextView) menuItems.findViewById(R.id.count);
        String Count = notifyCount;
        // A null count leaves the badge as the layout defines it. "0" hides the badge and any
        // other value is shown as text. Counts above 9 shrink to 10sp.
        if (Count != null) {
            if (Count.equals("0")){
                backButton.setVisibility(View.GONE);
            }else{
                backButton.setText(notifyCount);
            }
            int CountInt = Integer.parseInt(notifyCount);
            if ( CountInt > 9){
                backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            }
        }
    }
    @Override
    public void menu_title(){
        // Titles the action bar with the scheduled course title read in init.
        getSupportActionBar().setTitle(scheduleCourseTitle);
    }
    @Override
    public void onBackPressed() {
        // Going back is delegated to BackPressed with the fixed "offline5" id and the display
        // mode; all its remaining arguments are "1". finish then removes this screen.
        backPressed.backPressed(offlineScreenId,displayMode2,"1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1","1");
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen layout goes into the drawer's frameLayout, and then the drawer entry at
        // drawerPosition is marked as checked.
        getLayoutInflater().inflate(R.layout.offline_sur_new, frameLayout);
        drawerList.setItemChecked(drawerPosition, true);
        // The order matters: context12 must be set before init passes it to Glide, and notifyCount
        // must be read before initToolbars builds the badge.
        context12 = this;
        notifySql8= new Notify_sql(Offline_Survey.this);
        backPressed = new BackPressed(context12);
        notifyCount = notifySql8.getCount();
        init();
        initToolbars();
        // Records this screen under "page_name" in shared preferences.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Offline Survey");

    }

}

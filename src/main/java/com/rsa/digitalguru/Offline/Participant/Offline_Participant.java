/*
 * Shows the participants of one offline scheduled course, reading course details and a
 * comma-separated trail of screen ids from the launching Intent and participant rows from the
 * local database. onCreate inflates the layout into the drawer's content frame, creates the
 * notification and back-navigation helpers and reads the unread count, then runs init and
 * initToolbars in that order. init splits the screen trail, fills the header views and builds a
 * horizontal participant list. Clicks on that list open SessionSubjectsListActivity only while the
 * status is "InProcess", while an "UpComing" status instead shows a button leading to
 * Offline_Content. The Intents to those two screens carry the extended trail in current_screen_id.
 */
package com.rsa.digitalguru.Offline.Participant;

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
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.Offline.Content.Offline_Content;
import com.rsa.digitalguru.Participant.ParticipantArraylist;
import com.rsa.digitalguru.Participant.ParticipantModel;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class Offline_Participant extends DrawerActivity {

    TextView courseNameView, courseDescriptionView;
    ArrayList<ParticipantArraylist> participantList;
    SharedPreferences loginPrefs;
    private String course_name, course_description, author_name, number_of_session, status;
    /**
     * Holds the raw incoming trail until init splits it, and after that only its last entry.
     */
    String previousScreenId;
    TextView authorNameView, sessionCountView, emptyListView;
    Button actionButton;
    ImageView bookImage;
    int dmode, scheduleCourseId, courseId, userId, preReading;
    String unreadCount, scheduleCourseTitle;
    Offline_ParticipantAdapter adapter;
    List<ParticipantModel> participantModels;
    Notify_sql notifySql6;
    DBHandler dbHandler11;
    RecyclerView participantRecyclerView;
    Context context10;
    BackPressed backPressed;
    /**
     * currentScreenId starts as this screen's own id and is prefixed with the incoming trail in
     * init. previousScreenIds collects every trail entry except the last. backScreenId is the
     * fixed target handed to BackPressed.
     */
    String currentScreenId = "offline6", previousScreenIds = "", backScreenId = "offline5";
    /**
     * Forwarded to the adapter and to SessionSubjectsListActivity; the Offline_Content button
     * sends 1 instead.
     */
    int maxAttempt;
    /**
     * Calls the database again on every call and replaces both participantList and
     * participantModels with fresh lists built in the same order, so index i in one matches index
     * i in the other. It needs dbHandler11, participantRecyclerView and emptyListView to be set
     * already, which init does before calling it. An empty result hides the list and shows the
     * empty-list text; the returned list is empty then, never null.
     */
    private List<ParticipantModel> getParticipantdata() {

        participantModels = new ArrayList<>();
        participantList = dbHandler11.getParticipantdata(String.valueOf(userId), String.valueOf(dmode), String.valueOf(scheduleCourseId));
        if (participantList.size() > 0) {
            participantRecyclerView.setVisibility(View.VISIBLE);
            emptyListView.setVisibility(View.INVISIBLE);
            String size1 = "" + participantList.size();
            for (final ParticipantArraylist temp : participantList) {
                // Every participant gets the same fixed drawable; only its id and name vary.
                participantModels.add(new ParticipantModel(R.drawable.manual, temp.getParticipant_id(), temp.getParticipant_name()));
            }
        } else {
            participantRecyclerView.setVisibility(View.INVISIBLE);
            emptyListView.setVisibility(View.VISIBLE);
        }

        return participantModels;
    }

    /**
     * Reads every value from the Intent extras, so the launching screen must supply them; a null
     * extras bundle, or a missing status or current_screen_id string, would throw when
     * dereferenced. Views are looked up here, which works only because onCreate inflates the
     * layout first.
     */
    private void init() {

        Intent i = getIntent();
        dmode = i.getExtras().getInt("dmode");
        scheduleCourseId = i.getExtras().getInt("schedule_course_id");
        courseId = i.getExtras().getInt("course_id");
        userId = i.getExtras().getInt("user_id");
        scheduleCourseTitle = i.getExtras().getString("schedule_course_title");
        course_name = i.getExtras().getString("course_name");
        course_description = i.getExtras().getString("course_description");
        author_name = i.getExtras().getString("author_name");
        status = i.getExtras().getString("status");
        previousScreenId = i.getExtras().getString("current_screen_id");

        preReading = i.getExtras().getInt("pre_reading");
        maxAttempt = i.getExtras().getInt("max_attempt");


        // The incoming trail gains this screen's id: for example "a,b,c" becomes "a,b,c,offline6".
        // This combined value is what onward screens receive.
        currentScreenId = previousScreenId+","+currentScreenId;



        String user_details="dmode"+userId+"--"+ dmode +"--";
        String navigation_from_to="Pro::- SessionSubjectsListActivity previous_screen_id: ** "+previousScreenId+" and current_screen_id:"+currentScreenId;
        String intentValues= " Pro::- SessionSubjectsListActivity intent values dmode: "+dmode+", course_id: "+courseId+", schedule_course_id: ** "+scheduleCourseId
                +" and schedule_course_title:"+scheduleCourseTitle+" userid"+userId;

        // Split the comma separated screen trail into the last screen id and the ones before it
        String previousScreenSplitte[] = previousScreenId.split(",");
        // A trail of exactly "5" skips splitting, leaving previousScreenIds empty and
        // previousScreenId "5". A trail of "1" goes into an array with l set to 0, so the loop
        // does not run and previousScreenId stays "1" while previousScreenIds stays "".
        if (!previousScreenId.equals("5")) {
            int l;
            if (previousScreenId.equals("1")) {
                previousScreenSplitte = new String[100];
                previousScreenSplitte[0] = previousScreenId;
                l = 0;
            } else {
                previousScreenSplitte = previousScreenId.split(",");
                l = previousScreenSplitte.length;
            }

            previousScreenIds = "";
            // Trace for "a,b,c": j=0 appends "a,"; j=1 clears previousScreenId and appends "b,";
            // j=2 trims the trailing comma and sets previousScreenId to "c". The result is
            // previousScreenIds "a,b". A single entry "x" runs only j=0, so previousScreenId stays
            // "x" and previousScreenIds becomes "x,".
            for (int j = 0; j <= l - 1; j++) {
                if (j != 0) {
                    previousScreenId = "";
                }
                if (j != 0 && j >= l - 1) {
                    if (j == l - 1) {
                        previousScreenIds =
                                previousScreenIds.substring(0, previousScreenIds.length() - 1);
                        previousScreenId = previousScreenSplitte[j];
                    }
                } else {
                    previousScreenSplitte[j] = previousScreenSplitte[j] + ",";
                    previousScreenIds = previousScreenIds + previousScreenSplitte[j];
                }
            }
            navigation_from_to="Pro::- Participant splitted previous_screen_id:"+previousScreenId+" and  pre_previous_screen_id:"+previousScreenIds+" and current_screen_id:"+currentScreenId;
        }
        navigation_from_to="Pro::- participant splitted previous_screen_id:"+previousScreenId+" and  pre_previous_screen_id:"+previousScreenIds+" and current_screen_id:"+currentScreenId;



        String main_helper="";
        main_helper=" Pro::- Offline_Participant intent splitted \n" +
                "dmode:"+dmode+"\n" +
                "schedule_course_id:"+scheduleCourseId+" \n" +
                "course_id:"+courseId+"\n" +
                "user_id:"+userId+" \n" +
                "schedule_course_title:"+scheduleCourseTitle+"\n" +
                "pre_previous_screen_id:"+previousScreenIds+" \n" +
                "current_screen_id:"+currentScreenId+"\n" +
                "previous_screen_id:"+previousScreenId+"\n" +
                "pre_reading:"+preReading+"\n" +
                "max_attempt:"+maxAttempt+"\n" +
                "course_name:"+course_name+",\n" +
                "course_description:"+course_description+",\n" +
                "author_name:"+author_name+",\n" +
                "number_of_session:"+number_of_session+",\n" +
                "status:"+status;

        courseNameView = (TextView) findViewById(R.id.course_name);
        authorNameView = (TextView) findViewById(R.id.author_name);
        sessionCountView = (TextView) findViewById(R.id.number_of_session);
        courseDescriptionView = (TextView) findViewById(R.id.course_description);

        courseNameView.setText(course_name);
        authorNameView.setText(author_name);
        courseDescriptionView.setText(course_description);


        participantRecyclerView = (RecyclerView) findViewById(R.id.participant_rv);
        emptyListView = (TextView) findViewById(R.id.noListData);
        actionButton = (Button) findViewById(R.id.prmButton);
        bookImage = (ImageView) findViewById(R.id.book);

        // Uses context10, which onCreate sets before calling init. The static book drawable is
        // shown if the animated asset fails to load.
        Glide.with(context10).asGif().load("file:///android_asset/booknew.gif").error(R.drawable.book).diskCacheStrategy(DiskCacheStrategy.DATA).into(bookImage);

        // Only the exact status "UpComing" shows the button; any other value hides it.
        if (status.equals("UpComing")) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens content at course level. The session, subject and property fields are
                    // zero or empty, and course_end_time and max_attempt are fixed values rather
                    // than this screen's maxAttempt.
                    Intent intent = new Intent(Offline_Participant.this, Offline_Content.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("dmode", dmode);
                    intent.putExtra("schedule_course_id", scheduleCourseId);
                    intent.putExtra("schedule_course_id", scheduleCourseId);
                    intent.putExtra("course_id", courseId);
                    intent.putExtra("session_id", 0);
                    intent.putExtra("session_name", "");
                    intent.putExtra("session_pro_id", 0);
                    intent.putExtra("subject_id", 0);
                    intent.putExtra("pre_reading", 0);
                    intent.putExtra("schedule_course_id", scheduleCourseId);
                    intent.putExtra("schedule_course_title", scheduleCourseTitle);
                    intent.putExtra("quiz_time", 0);
                    intent.putExtra("course_end_time", "9999-99-99 99:99:99");
                    intent.putExtra("max_attempt", 1);
                    intent.putExtra("score_enable", 0);
                    intent.putExtra("current_screen_id", currentScreenId);
                    intent.putExtra("enable_nextscreen_sequence", 0);
                    intent.putExtra("prev_enable_nextscreen_sequence", 0);
                    intent.putExtra("course_name", course_name);
                    intent.putExtra("course_description", course_description);
                    intent.putExtra("author_name", author_name);
                    // number_of_session is read when the button is clicked. It therefore holds the
                    // participant count set later in init when participants exist, and stays null
                    // otherwise.
                    intent.putExtra("number_of_session", number_of_session);
                    intent.putExtra("status", status);


                    startActivity(intent);
                }
            });
        } else {
            actionButton.setVisibility(View.INVISIBLE);
        }


        new LinearLayoutManager(this);
        context10 = this;
        dbHandler11 = new DBHandler(getApplicationContext());
        loginPrefs = getSharedPreferences("loginData", MODE_PRIVATE);
        SharedPreferences.Editor loginPrefsEditor = loginPrefs.edit();

        // getParticipantdata is called up to three times here, and each call rebuilds both lists;
        // the last call supplies the lists the adapter and click handler use. The count and
        // adapter are set only when at least one participant exists; otherwise the count view
        // keeps its layout text.
        if ((getParticipantdata() != null) && (getParticipantdata().size() > 0)) {
            participantModels = getParticipantdata();
            // The displayed count is the number of participants, stored in number_of_session and
            // forwarded to onward screens.
            number_of_session = String.valueOf(participantModels.size());
            if (participantModels.size() > 0) {
                sessionCountView.setText(number_of_session);
            } else {
                sessionCountView.setText("Participants Not Available");
            }
            participantRecyclerView.setHasFixedSize(true);

            Toast.makeText(getApplicationContext(), "max_attempt" + maxAttempt, Toast.LENGTH_SHORT).show();

            adapter = new Offline_ParticipantAdapter(context10, participantModels, userId,dmode,courseId, scheduleCourseId, scheduleCourseTitle, currentScreenId, course_name, course_description, author_name, number_of_session, status, maxAttempt, new RecyclerViewClickListener() {

                @Override
                public void onRecycleViewClick(View v, int position) {
                    // Clicks act only while the status is "InProcess". position indexes
                    // participantList, which the last getParticipantdata call built in the same
                    // order as the adapter's models.
                    if (status.equals("InProcess")) {
                        String x = "Session" + position;
                        Intent intent = new Intent(Offline_Participant.this, SessionSubjectsListActivity.class);
                        intent.putExtra("user_id", userId);
                        intent.putExtra("dmode",dmode);
                        intent.putExtra("participant_id", participantList.get(position).getParticipant_id());
                        intent.putExtra("participant_name", participantList.get(position).getParticipant_name());
                        // schedule_course_id and course_id come from the clicked participant row,
                        // not from this screen's own extras.
                        intent.putExtra("schedule_course_id", participantList.get(position).getSchedule_course_id());
                        intent.putExtra("schedule_course_title", scheduleCourseTitle);
                        intent.putExtra("course_id", participantList.get(position).getCourse_id());
                        intent.putExtra("session_id", 0);
                        intent.putExtra("property_id",0);
                        intent.putExtra("pre_reading",0);
                        intent.putExtra("max_attempt", maxAttempt);
                        intent.putExtra("enable_nextscreen_sequence",0);
                        intent.putExtra("current_screen_id",currentScreenId);

                        intent.putExtra("course_name", course_name);
                        intent.putExtra("course_description", course_description);
                        intent.putExtra("author_name", author_name);
                        intent.putExtra("number_of_session", number_of_session);
                        intent.putExtra("status", status);

                        startActivity(intent);
                        // Closes this screen after launching the next one, so it is no longer on
                        // the back stack.
                        finish();
                    }
                }
            });

            participantRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            participantRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Must run after onCreate has read unreadCount, because the badge text depends on it.
     */
    private void initToolbars() {
        Toolbar toolbar = findViewById(R.id.toolbar_bottom);


        // The back item opens MainActivity without finishing this screen, and the save item only
        // shows a toast.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_back:
                        Intent backIntent = new Intent(Offline_Participant.this, MainActivity.class);
                        startActivity(backIntent);
                        break;
                    case R.id.action_news:
                        Intent intent = new Intent(Offline_Participant.this, Notify.class);
                        startActivity(intent);
                        break;
                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        break;
                }
                return true;
            }
        });

        toolbar.inflateMenu(R.menu.main);

        MenuItem item = toolbar.getMenu().findItem(R.id.action_news);
        // The news item gets a custom action view, which receives its own clicks, so a separate
        // listener opens Notify just as the menu listener does.
        MenuItemCompat.setActionView(item, R.layout.counter_menuitem_layout);
        View view1 = MenuItemCompat.getActionView(item);

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Offline_Participant.this, Notify.class);
                startActivity(intent);
            }
        });
        String x = "123c " + unreadCount;
        TextView txtCount = ((TextView) view1.findViewById(R.id.count));
        // A null count leaves the badge as the layout defines it. "0" hides the badge, and values
        // above 9 get 10sp text. A non-numeric count would make parseInt throw
        // NumberFormatException.
        if (unreadCount != null) {
            if (unreadCount.equals("0")) {
                txtCount.setVisibility(View.GONE);
            } else {
                txtCount.setText(unreadCount);
            }

            if (Integer.parseInt(unreadCount) > 9) {
                txtCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            }
        }
    }

    @Override
    public void menu_title() {
        // scheduleCourseTitle stays null until init has read the extras.
        getSupportActionBar().setTitle(scheduleCourseTitle);
    }

    @Override
    public void onBackPressed() {
        // Hands the fixed back target "offline5" and dmode to BackPressed, then closes this
        // screen.
        backPressed.backPressed(backScreenId, dmode, "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1",
                "1", "1", "1", "1", "1", "1", "1", "1");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated into the drawer's content frame before init looks up its
        // views.
        getLayoutInflater().inflate(R.layout.offline_par_new, contentFrame);

        drawerList.setItemChecked(selectedGroup, true);
        // context10, notifySql6 and backPressed are set before init, because init's Glide call
        // uses context10 and onBackPressed needs backPressed. unreadCount is read before
        // initToolbars builds the badge.
        context10 = this;
        notifySql6 = new Notify_sql(this);
        backPressed = new BackPressed(context10);
        unreadCount = notifySql6.getCount();
        init();
        initToolbars();

        // Records this page's name in shared preferences once setup has finished.
        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Offline Participant");
    }
}

/*
 * Shows one scheduled course's details and its sessions as a horizontal list. onCreate reads the
 * course fields from the launching intent, and init fills the header views from them. init then
 * looks up the logged-in user's ids in the local database and posts one encrypted request per row
 * found. The decrypted response is parsed into Online_Session_Model_List, and the session count
 * and list replace what the header showed. dmode_id and schedule_course_id, set in onCreate, are
 * read again when Volley builds the request body; the bottom toolbar opens notifications or the
 * main screen, and back returns to the course list.
 */
package com.rsa.digitalguru.Online.Session;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.Notification.Notify;
import com.rsa.digitalguru.Notification.Notify_sql;
import com.rsa.digitalguru.Online.Course.Online_Course;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.CRT;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.SharedPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Online_Session extends DrawerActivity {



    RecyclerView recyclerView;
    private ProgressDialog mProgressDialog;
    Online_Session_Adapter adapter;
    Context context14;
    String notificationCount6;
    DBHandler dbHandler14;
    String userId;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * Per-attempt socket timeout in milliseconds for the sessions request.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    TextView courseNameView;
    TextView courseDescriptionView;
    TextView authorNameView;
    TextView numberOfSessionView;
    String dmode_id;
    String schedule_course_id;
    String schedule_course_title;
    private List<CRT> data;
    private String course_name;
    private String course_description;
    private String author_name;
    private String number_of_session;

    public Online_Session() {
        new SimpleDateFormat("EEEE, MMMM dd, yyyy");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates into the inherited contentFrame, so init's findViewById calls can find these
        // views only after this line.
        getLayoutInflater().inflate(R.layout.online_ses_new, contentFrame);


        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);
        Intent intent = getIntent();
        // The extras must be read before init(), which shows them in the header and sends the
        // request that reads dmode_id and schedule_course_id.
        dmode_id = intent.getStringExtra("dmode_id");
        schedule_course_id = intent.getStringExtra("schedule_course_id");
        // getExtras() returns null for an intent without extras, so these reads rely on the
        // launcher supplying them, as the course adapter does.
        schedule_course_title = intent.getExtras().getString("schedule_course_title");
        course_name = intent.getExtras().getString("course_name");
        course_description = intent.getExtras().getString("course_description");
        author_name = intent.getExtras().getString("author_name");
        number_of_session = intent.getExtras().getString("number_of_session");

        context14 = this;
        Notify_sql notify_sql = new Notify_sql(this);

        init();
        initToolbars();

        String encode = " Online_Session intent dmode_id:" + dmode_id + " \n  schedule_course_id:" + schedule_course_id + " \n  schedule_course_title:" + schedule_course_title + " \n  course_name:" + course_name + " \n  course_description:" + course_description + " \n  author_name:" + author_name;
    }


    /**
     * Posts the sessions query for one user and, on success, fills the session count and list. The
     * work happens in Volley's callbacks, so this method returns at once.
     */
    private void getOnlineCourseSessions( final String userId) {


        String url =   "https://elearning.example/app/web/v2/webservice_app_sync.php";

        StringRequest req = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {

                        // The body is decrypted before parsing. Text that is not valid JSON after
                        // decryption ends in the JSONException handler below.
                        String dec = AesEncryptionUtil.decrypt(response);
                        try {

                            JSONObject mainObject = new JSONObject(dec);
                            // Expects a top-level object whose message object holds success and
                            // data; a missing key throws JSONException.
                            JSONObject uniObject = mainObject.getJSONObject("message");
                            // Comparing the text lets both a boolean true and the string "true"
                            // count as success. Any other value leaves the screen unchanged.
                            String aSuccess = uniObject.get("success").toString();




                            if (aSuccess.equals("true")) {

                                Gson gson = new Gson();
                                String hhf = uniObject.getString("data").toString();
                                // getString turns a nested object into its JSON text, so data may
                                // arrive either as an object or as an encoded string. Gson then
                                // maps its result array to Online_Session_Model objects by field
                                // name.
                                Online_Session_Model_List resultObj = gson.fromJson(uniObject.getString("data").toString(), Online_Session_Model_List.class);



                                String data_rsa = "" + resultObj.getResult().size();
                                // Replaces the count passed in by the course list with the number
                                // of sessions returned, e.g. 3 results show 3.
                                numberOfSessionView.setText(data_rsa);


                                // With no sessions no adapter is set, so the list stays empty
                                // while the count shows 0.
                                if (resultObj.getResult().size() > 0) {


                                    recyclerView.setHasFixedSize(true);
                                    recyclerView.addItemDecoration(new DividerItemDecoration(Online_Session.this, DividerItemDecoration.VERTICAL));

                                    List<Online_Session_Model> dataOnlineSession = resultObj.getResult();

                                    String data_rsa6 = "getTrainerCourse size: "+dataOnlineSession.size();

                                    // Each successful response builds a new adapter. The click
                                    // callback is empty because the adapter itself starts the
                                    // subject screen.
                                    adapter = new Online_Session_Adapter(Online_Session.this, dataOnlineSession, new RecyclerViewClickListener(){



                                        @Override
                                        public void onRecycleViewClick(View view, int position) {

                                        }
                                    });



                                    String data_rsa5 = "  session data: 1 "+data;

                                    // Sessions scroll sideways in a single row.
                                    recyclerView.setLayoutManager( new LinearLayoutManager(Online_Session.this, LinearLayoutManager.HORIZONTAL, false));
                                    recyclerView.setAdapter(adapter);







                                }
                            }



                        } catch (JSONException e){
                            // On a parse failure the header keeps the values from the intent.
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

            // Network errors are ignored, leaving the intent values on screen.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){


            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();

                params.put("module", AesEncryptionUtil.encrypt("getOnlineCourseSessions"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));

                params.put("dmode_id",AesEncryptionUtil.encrypt(dmode_id));
                params.put("schedule_course_id",AesEncryptionUtil.encrypt(schedule_course_id));


                return params;
            }
        };

        // Each attempt times out after MY_SOCKET_TIMEOUT_MS, with Volley's default retry count and
        // backoff.
        req.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued on the app-wide Volley queue, whose callbacks run on the main thread, so
        // onResponse may update views directly.
        TuneemApplication.getAppInstance().addToRequestQueue(req);
    }



    /**
     * Binds the header views to the intent values, then resolves the user and starts the request.
     * It must run after the layout is inflated and the extras are read.
     */
    private void init() {
        courseNameView = (TextView)findViewById(R.id.course_name);
        authorNameView = (TextView)findViewById(R.id.author_name);
        numberOfSessionView = (TextView)findViewById(R.id.number_of_session);
        courseDescriptionView = (TextView)findViewById(R.id.course_description);


        courseNameView.setText(course_name);
        authorNameView.setText(author_name);
        numberOfSessionView.setText(number_of_session);
        courseDescriptionView.setText(course_description);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        TextView text= (TextView) findViewById(R.id.text);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);



        context14 = this;
        dbHandler14 = new DBHandler(getApplicationContext());


        // The stored username is null when none was saved, and that null is passed on to the
        // database lookup.
        loginPreferences = getSharedPreferences("loginData", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        String username = loginPreferences.getString("username", null);


        ArrayList<UserLogin> userLogin = dbHandler14.getUserLoginArrayList(username);

        // One request is sent per matching login row, and userId ends as the last row's id. An
        // empty list sends none.
        if(userLogin !=null) {
            for (UserLogin model : userLogin) {
                userId = model.getUserid();
                getOnlineCourseSessions(userId);
            }
        }



            // Records this page's name under the key page_name.
            SharedPref.saveToPrefs(getApplicationContext(),"page_name","Online session");



    }



    /**
     * Wires the bottom toolbar: notifications, a refresh item that only shows a toast, a back item
     * to the main screen, and a count badge on the notifications item.
     */
    private void initToolbars() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_bottom);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {




                    case R.id.action_news:
                        Intent intent = new Intent(Online_Session.this, Notify.class);
                        startActivity(intent);
                        break;

                    case R.id.action_save:
                        Toast.makeText(getApplicationContext(), "refresh the page ", Toast.LENGTH_LONG).show();
                        break;

                    case R.id.action_back:
                        startActivity(new Intent(Online_Session.this, MainActivity.class));
                        break;

                    default:
                        break;
                }
                return true;
            }
        });
        toolbar.inflateMenu(R.menu.main);

        MenuItem item = toolbar.getMenu().findItem(R.id.action_news);
        // Taps on a custom action view do not go through onMenuItemClick, so it gets its own
        // listener below to open notifications.
        MenuItemCompat.setActionView(item, R.layout.counter_menuitem_layout);
        View actionView = MenuItemCompat.getActionView(item);
        actionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Online_Session.this, Notify.class);
                startActivity(intent);
            }
        });

        String notificationCountx = "123c " + notificationCount6;
        TextView notificationView = actionView.findViewById(R.id.count);

        // The badge hides for "0", and counts above 9 shrink to 10sp so two digits fit, e.g. "12".
        // Integer.parseInt throws on non-numeric text, so the count must be a decimal number.
        if (notificationCount6 != null) {

            if(notificationCount6.equals("0")) {notificationView.setVisibility(View.GONE);}
            else{
                notificationView.setText(notificationCount6);
            }

            if (Integer.parseInt(notificationCount6) > 9)
                notificationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }

    }



    @Override
    public void menu_title() {
        // Overrides DrawerActivity's title hook to show the scheduled course title.
        getSupportActionBar().setTitle(schedule_course_title);
    }

    @Override
    public void onBackPressed() {
        // finish() removes this screen from the back stack, so back from the course list does not
        // return here.
        startActivity(new Intent(Online_Session.this, Online_Course.class));
        finish();
    }

}

/*
 * Drawer screen that lists a user's online courses as a two-column grid of tiles. onCreate
 * resolves the user id and binds the adapter to the courses list, then getOnlineCourses posts
 * AES-encrypted form parameters through Volley, decrypts the reply and refills that same list.
 * After each successful load, downloadImages fetches any missing course images on executor tasks
 * and asks the adapter to redraw on the UI thread after each image is saved. The bottom toolbar
 * returns to MainActivity, reloads the list, opens notifications or logs out.
 */
package com.rsa.digitalguru.Online.Course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.SharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Online (e-learning) course list: fetches the signed-in user's online courses from the server,
 * caches each course image in the onlinecourse folder that Online_Course_Upcoming_Adapter reads,
 * and shows the courses as tiles; a tile opens Online_Session.
 */
public class Online_Course extends DrawerActivity {

    /**
     * Per-attempt timeout in milliseconds, combined with Volley's default retry count and backoff
     * multiplier.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    private static final String URL = "https://elearning.example/app/web/v2/webservice_app_sync.php";
    /**
     * Prefix for course_image_path; the last path segment of the combined URL becomes the cached
     * file name.
     */
    private static final String IMAGE_URL = "https://elearning.example/app/web/";

    RecyclerView recyclerView;
    TextView noListData;
    Online_Course_Upcoming_Adapter adapter;
    /**
     * The adapter holds this exact instance, so it is only ever changed in place with clear and
     * addAll; assigning a new list would leave the grid showing stale data.
     */
    List<Online_Course_Model> courses = new ArrayList<>();
    String userId;
    String submenuTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.online_course, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);

        // Title for the action bar, applied later by menu_title; falls back to "Online Courses"
        // when the "ROBI" preferences have no submenu_title.
        submenuTitle = getSharedPreferences("ROBI", MODE_PRIVATE).getString("submenu_title", "Online Courses");
        // Online_Session comes back here without extras; the signed-in user is used then.
        userId = getIntent().getStringExtra("user_id");
        if (userId == null) {
            userId = user_id;
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        noListData = (TextView) findViewById(R.id.noListData);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Bound while the list is still empty; tiles appear only after the server reply fills the
        // list.
        adapter = new Online_Course_Upcoming_Adapter(this, courses);
        recyclerView.setAdapter(adapter);

        initToolbars();
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Online course");
        getOnlineCourses();
    }

    /** Posts getOnlineCourses and shows the result list. */
    private void getOnlineCourses() {
        StringRequest req = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        // The whole response body is decrypted before any JSON parsing, so an
                        // undecryptable reply ends up in the JSONException branch.
                        String dec = AesEncryptionUtil.decrypt(response);
                        try {
                            JSONObject message = new JSONObject(dec).getJSONObject("message");
                            // Compared as text, so both a JSON boolean true and the string "true"
                            // count as success.
                            if (message.get("success").toString().equals("true")) {
                                // "data" is read as text and parsed again, which accepts it either
                                // as a nested object or as a JSON string containing one.
                                JSONObject data = new JSONObject(message.getString("data"));
                                Online_Course_Model[] result = new Gson().fromJson(data.getString("result"), Online_Course_Model[].class);
                                // Cleared only after a successful parse; on failure the previously
                                // loaded courses stay on screen.
                                courses.clear();
                                courses.addAll(Arrays.asList(result));
                                adapter.notifyDataSetChanged();
                                // Images are fetched only after a successful load, never after an
                                // error.
                                downloadImages();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not parsing succeeded, so the empty-state label always
                        // matches the list as it now stands.
                        noListData.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error leaves the list untouched; the label appears only if nothing was
                // loaded before.
                noListData.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Each value is encrypted on its own and sent as an ordinary POST form field.
                params.put("module", AesEncryptionUtil.encrypt("getOnlineCourses"));
                params.put("userid", AesEncryptionUtil.encrypt(userId));
                return params;
            }
        };
        req.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(req);
    }

    /**
     * Downloads every course image not yet cached into the folder the adapter reads (same paths
     * as Online_Course_Upcoming_Adapter) and refreshes the tiles after each one.
     */
    private void downloadImages() {
        // Must match the adapter's folder: the app-specific external directory on API 24 and
        // later, a fixed /sdcard path before that.
        final File folder = new File(Build.VERSION.SDK_INT >= 24
                ? getExternalFilesDir(null) + "/onlinecourse/"
                : "/sdcard/onlinecourse/");
        for (Online_Course_Model course : new ArrayList<>(courses)) {
            final String path = course.getCourse_image_path();
            if (path == null || path.isEmpty()) {
                continue;
            }
            final String url = IMAGE_URL + path;
            // For example, path "uploads/c/a.jpg" gives URL IMAGE_URL + "uploads/c/a.jpg" and file
            // "a.jpg"; two courses whose images share a last segment share one cached file.
            final File file = new File(folder, url.substring(url.lastIndexOf("/") + 1));
            // An image that is already cached is never downloaded again, so a changed image on the
            // server is not picked up under the same name.
            if (file.exists()) {
                continue;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (download(url, folder, file)) {
                        // The adapter may only be touched on the UI thread; one refresh is posted
                        // for each image saved successfully.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
        }
    }

    /** Saves url to file through a temporary file, so a broken download leaves no partial image. */
    private static boolean download(String url, File folder, File file) {
        // The ".part" name differs from the final name, so the exists() check in downloadImages
        // never treats an unfinished download as cached.
        File part = new File(folder, file.getName() + ".part");
        try {
            folder.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any non-200 status returns false before anything is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            // Returns true only when the rename succeeds, and only then is a redraw posted.
            return part.renameTo(file);
        } catch (Exception e) {
            // Any I/O or URL failure removes the partial file, so a later load starts the download
            // fresh.
            part.delete();
            return false;
        }
    }

    private void initToolbars() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_bottom);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_back:
                        startActivity(new Intent(Online_Course.this, MainActivity.class));
                        break;
                    case R.id.action_save:
                        // action_save repeats the server request and refreshes the list in place.
                        getOnlineCourses();
                        break;
                    case R.id.action_news:
                        startActivity(new Intent(Online_Course.this, Notify.class));
                        break;
                    case R.id.logout:
                        exit_alerts();
                        break;
                    default:
                        break;
                }
                // Every item counts as handled, including ids that no case matches.
                return true;
            }
        });
        toolbar.inflateMenu(R.menu.main);
        // Taps on a custom action view do not reach onMenuItemClick, so the notification badge
        // view needs its own click listener.
        View actionView = MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_news));
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Online_Course.this, Notify.class));
                }
            });
            String count = new Notify_sql(this).getCount();
            TextView countView = (TextView) actionView.findViewById(R.id.count);
            // The count badge is hidden when Notify_sql reports null or "0"; any other value is
            // shown as text.
            if (count == null || count.equals("0")) {
                countView.setVisibility(View.GONE);
            } else {
                countView.setText(count);
            }
        }
    }

    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(submenuTitle);
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen instead of returning to whatever
        // screen came before.
        startActivity(new Intent(Online_Course.this, MainActivity.class));
        finish();
    }
}

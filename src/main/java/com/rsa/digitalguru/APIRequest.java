/*
 * Syncs a user's menus from a remote web service into the local database, then moves on to the
 * next screen. getMainMenu posts an AES-encrypted request for the primary menu. On success it
 * decrypts the reply, parses its "data" field with Gson, stores it through DBHandler and chains
 * into getSubMenu. getSubMenu does the same for the secondary menu, also runs a delete pass on the
 * same data, and queues home-menu image downloads on a thread pool. Five seconds after any
 * parseable reply it dismisses the progress dialog and starts the supplied intent, while a network
 * error at either step opens the next screen at once.
 */
package com.rsa.digitalguru;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.HomeScreenData;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.DeleteSubmenuData;
import com.rsa.digitalguru.modelListData.MainMenuListData;
import com.rsa.digitalguru.modelListData.SubMenuListData;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
import com.rsa.digitalguru.utils.LongThreadForHomeMenu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class APIRequest {
    Context context;
    /**
     * Initial socket timeout for both requests, handed to Volley's DefaultRetryPolicy together
     * with its default retry count and backoff multiplier.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Set only inside a response callback, so it becomes true some time after the request was
     * queued, never during the call that queued it.
     */
    boolean mainMenuLoaded = false;
    boolean subMenuLoaded = false;
    DBHandler dbHandler;
    private SharedPreferences loginPreferences;

    public APIRequest(Context context, Activity activity) {
        this.context = context;
        dbHandler = new DBHandler(context);
        loginPreferences = this.context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
    }

    /**
     * Reads every home-screen row from the database and submits one LongThreadForHomeMenu task per
     * row to a new pool. It returns as soon as the tasks are queued, and the downloads run in the
     * background.
     */
    final void downloadHomeMenusImages() {
        Dialog dialog = new Dialog(context);
        dialog.setTitle("HomeMenusImages downloading...");


        int i = 0;
        String main_menu_id = "";
        String sub_menu_id = "";
        String sub_menu_code = "";
        String image_url = "";
        String item_menu_name = "";
        String item_name = "";
        List<HomeScreenData> homeScreenData = dbHandler.getHomeScreenMenu();

        ThreadPoolExecutor executor = getThreadPoolExecutor();

        for (HomeScreenData item : homeScreenData) {
            // Incremented before use, so the first row gets position 1.
            i++;

            String label = "";
            try {
                image_url = item.getImageURL();
                item_menu_name = item.getMenuTitle();
                sub_menu_id = item.getSub_menu_id();
                sub_menu_code = item.getSub_menu_code();
                main_menu_id = item.getMain_menu_id();

                label = item_menu_name + i;

                // new Handler() binds to the looper of the calling thread. Here that is the thread
                // running getSubMenu's response listener.
                executor.execute(new LongThreadForHomeMenu(context, i, sub_menu_id, sub_menu_code, main_menu_id, image_url, item_menu_name, new Handler()));
            } catch (Exception e) {
                e.getMessage();
            }
        }



    }

    /**
     * Fixed-size pool with core and maximum both set to twice the available cores, so 4 cores give
     * 8 threads. The queue is an unbounded LinkedBlockingQueue, so extra tasks wait instead of
     * adding threads or being rejected. For that reason the 60-second keep-alive never retires any
     * of these core threads.
     */
    @NonNull
    private ThreadPoolExecutor getThreadPoolExecutor() {
        // Gets the number of available cores
        // (not always the same as the maximum number of cores)
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

        // Initiate thread variables
        int KEEP_ALIVE_TIME = 60;
        TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

        // Initiate threads
        return new ThreadPoolExecutor(
                NUMBER_OF_CORES * 2,
                NUMBER_OF_CORES * 2,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                taskQueue
        );
    }


    /**
     * Queues the primary-menu request and returns immediately. The returned flag holds only what
     * an earlier response set, not the result of this request.
     */
    public boolean getMainMenu(final String user_id, final Intent intent, final ProgressDialog dialog) {

        Dialog dialog1 = new Dialog(context);
        dialog1.setTitle("MainMenu downloading...");

        StringRequest request = new StringRequest(Request.Method.POST, "https://portal.example/app/web/v2/webservice_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                // The whole body is decrypted before parsing. The code expects an object with
                // "message", which holds "success" and "data".
                String decrypt = AesEncryptionUtil.decrypt(response);
                String message = "onResponse: " + decrypt;

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(decrypt);
                    JSONObject object = jsonObject.getJSONObject("message");

                    // Compared as text, so both a JSON boolean true and the string "true" pass.
                    if (object.get("success").toString().equals("true")) {
                        Gson gson = new Gson();
                        String toString = object.getString("data").toString();

                        MainMenuListData mainMenuListData = gson.fromJson(object.getString("data").toString(), MainMenuListData.class);
                        if (mainMenuListData.getResult().size() > 0) {
                            String size = "" + mainMenuListData.getResult().size();
                        }
                        // The main menu is stored before the sub-menu request starts, so both
                        // tables are written in this order.
                        dbHandler.insertMainMenu(mainMenuListData);

                        dialog1.dismiss();
                        // Reached only on success. When success is not "true", only a toast is
                        // shown, and neither the sub-menu request nor navigation happens.
                        getSubMenu(user_id, intent, dialog);
                        mainMenuLoaded = true;

                    } else {
                        Toast.makeText(context.getApplicationContext(), "please try again with valid credentials", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // On a network error no sub-menu request runs; the progress dialog is closed and the
            // next screen is opened.
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog1.dismiss();
                openNextScreen(intent, dialog);
            }
        }) {
            // Builds the POST form body, with both the module name and the user id encrypted.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("module", AesEncryptionUtil.encrypt("getPrimaryMenu"));
                params.put("userid", AesEncryptionUtil.encrypt(user_id));

                String moduleMessage = "getParams: module " + AesEncryptionUtil.encrypt("getPrimaryMenu");
                String userIdMessage = "getParams: userid " + AesEncryptionUtil.encrypt(user_id);


                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Added to the application-wide request queue, and the listeners above run later when the
        // reply arrives.
        TuneemApplication.getAppInstance().addToRequestQueue(request);

        return mainMenuLoaded;
    }

    /**
     * Queues the secondary-menu request and returns at once, so the flag it returns reflects only
     * earlier replies.
     */
    public boolean getSubMenu(final String user_id, final Intent intent, final ProgressDialog dialog) {

        Dialog dialog1 = new Dialog(context);
        dialog1.setTitle("Submenu downloading...");

        StringRequest request = new StringRequest(Request.Method.POST, "https://portal.example/app/web/v2/webservice_sync.php", new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                String decrypt = AesEncryptionUtil.decrypt(response);
                String message = "onResponse: decrypt " + decrypt;

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(decrypt);
                    JSONObject object = jsonObject.getJSONObject("message");

                    if (object.get("success").toString().equals("true")) {
                        Gson gson = new Gson();
                        String toString = object.getString("data").toString();

                        // The same "data" JSON is mapped twice, first here for insertion and again
                        // below as DeleteSubmenuData for removal.
                        SubMenuListData loginResModel = gson.fromJson(object.getString("data").toString(), SubMenuListData.class);
                        if (loginResModel.getResult().size() > 0) {
                            String size = "" + loginResModel.getResult().size();
                        }

                        dbHandler.insertSubMenu(loginResModel);
                        subMenuLoaded = true;

                        dialog1.dismiss();

                        DeleteSubmenuData deleteSubmenuData = gson.fromJson(object.getString("data").toString(), DeleteSubmenuData.class);
                        dbHandler.deleteSubmenu(deleteSubmenuData);

                        // Starts after the inserts and the delete, so getHomeScreenMenu reads the
                        // updated rows.
                        downloadHomeMenusImages();

                    } else {
                        Toast.makeText(context.getApplicationContext(), "please try again with valid credentials", Toast.LENGTH_LONG).show();
                    }

                    // Scheduled whether or not success was "true", as long as the reply parsed.
                    // Calling cancel inside run makes it a one-shot timer and releases its
                    // background thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            // Runs on the Timer's thread after a 5000 ms delay, not on the thread
                            // that received the reply.
                            openNextScreen(intent, dialog);

                        }
                    }, 5000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the image downloads and delete pass are skipped, and the next
                // screen opens at once.
                dialog1.dismiss();
                openNextScreen(intent, dialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Same endpoint as the main menu; only the encrypted module name differs.
                params.put("module", AesEncryptionUtil.encrypt("getSecondaryMenu"));
                params.put("userid", AesEncryptionUtil.encrypt(user_id));

                String moduleMessage = "getParams: " + AesEncryptionUtil.encrypt("getSecondaryMenu");
                String userIdMessage = "getParams: " + AesEncryptionUtil.encrypt(user_id);


                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TuneemApplication.getAppInstance().addToRequestQueue(request);

        return subMenuLoaded;
    }

    /** Closes the progress dialog and opens the next screen. */
    private void openNextScreen(Intent intent, ProgressDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (intent != null) {
            // Needed because startActivity is called on a plain Context, which may not be an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }



}

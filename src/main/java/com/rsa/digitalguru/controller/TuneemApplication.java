/*
 * Extends App with process-wide setup. onCreate publishes the instance for static access and
 * initializes PRDownloader, and addToRequestQueue creates the single Volley queue on first use.
 */
package com.rsa.digitalguru.controller;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.downloader.PRDownloader;
import com.rsa.digitalguru.Retrofit.App;

/**
 * The manifest's Application: App's MultiDex and crash restart, plus the one Volley queue that
 * every screen posts its server requests to, and the downloader set up once.
 */
public class TuneemApplication extends App {

    private static TuneemApplication appInstance;
    private RequestQueue requestQueue;

    public static synchronized TuneemApplication getAppInstance() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppInstance returns null until this line has run.
        appInstance = this;
        PRDownloader.initialize(this);
    }

    public synchronized <T> void addToRequestQueue(Request<T> request) {
        // Created under the method's lock, so concurrent first callers share one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}

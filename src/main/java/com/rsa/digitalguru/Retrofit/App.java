/*
 * Application subclass. It exposes the application context statically and installs MultiDex. It
 * swaps the default uncaught-exception handler for one that relaunches the splash screen and ends
 * the process. It also builds the Retrofit client for APIInterface. getContext returns null until
 * onCreate has run.
 */
package com.rsa.digitalguru.Retrofit;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rsa.digitalguru.SplashScreen;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends Application {
    /**
     * Set in onCreate. Any static access before that sees null.
     */
    private static Context context;
    private APIInterface restApi;
    private Thread.UncaughtExceptionHandler defaultUEH;

    public static Context getContext() {
        return context;
    }


    private Thread.UncaughtExceptionHandler _unCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            try {
                //collect the stacktrace
                Writer writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                String stacktrace = writer.toString();


                //restart the app from the splash screen
                Intent intent = new Intent(App.this, SplashScreen.class);
                // NEW_TASK is needed to start an activity from a non-activity context such as the
                // Application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The process is killed right after the launch request, so the crashed process
                // does not go on running.
                System.exit(0);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        try {
            // This runs in attachBaseContext, before onCreate, so classes in secondary dex files
            // are loadable before any app code needs them.
            MultiDex.install(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public APIInterface createRestAdaptorForGingerBox() {
        // Each call builds a new Gson, OkHttp client and Retrofit instance. restApi only keeps the
        // most recent one.
        restApi = createRetrofit().create(APIInterface.class);
        return restApi;
    }

    Retrofit createRetrofit() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs headers plus the full request and response bodies of every call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);


        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(logging);


        OkHttpClient okClient = httpClientBuilder.readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://training-portal.example/app/web/")
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        try {
            // The previous handler is saved before being replaced.
            defaultUEH = Thread.getDefaultUncaughtExceptionHandler();

            //the following create the new handler
            Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}

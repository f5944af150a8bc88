/*
 * Wraps a Context so that, on Android O and later, constructing it registers a vibrating,
 * default-importance notification channel, after which getAndroidChannelNotification builds
 * auto-cancelling notifications for that same channel. The constructor and callers share one
 * NotificationManager, which getManager looks up lazily and caches. On older versions no channel
 * is created.
 */
package com.rsa.digitalguru.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.rsa.digitalguru.R;

/**
 * Notification helper for Android O and later: owns the app's notification channel (created on
 * construction there) and builds notifications posted on it.
 */
public class NotificationUtils extends ContextWrapper {

    /**
     * Shared by the constructor and the builder; Android keys channels by this id, so a changed
     * value registers a separate channel.
     */
    public static final String ANDROID_CHANNEL_ID = "com.rsa.digitalguru.ANDROID";
    public static final String ANDROID_CHANNEL_NAME = "Training Alerts";

    private NotificationManager mManager;

    public NotificationUtils(Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID,
                    ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            getManager().createNotificationChannel(channel);
        }
    }

    public NotificationManager getManager() {
        // Looked up once and reused; if getSystemService returned null, the lookup is simply
        // retried on the next call.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /** A notification titled "Digital Guru" with the given text, on the app's channel. */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String body) {
        // The application context is used so the builder does not hold this wrapper;
        // setAutoCancel(true) makes the notification disappear when the user taps it.
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setContentTitle("Digital Guru")
                .setContentText(body)
                .setSmallIcon(R.drawable.robi)
                .setAutoCancel(true);
    }
}

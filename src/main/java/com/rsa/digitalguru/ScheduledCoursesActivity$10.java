/*
 * Timer task that, when run, cancels its own timer and then its progress dialog; both fields must
 * be assigned before it is scheduled.
 */
package com.rsa.digitalguru;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ScheduledCoursesActivity$10 extends TimerTask {
    ProgressDialog progressDialog;
    Timer timer;

    ScheduledCoursesActivity$10() {
    }

    @Override
    public void run() {
        this.timer.cancel();
        this.progressDialog.cancel();
    }
}

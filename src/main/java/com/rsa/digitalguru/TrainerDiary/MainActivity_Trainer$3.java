/*
 * Dialog click listener that hands the click to trainerActivity's sync_progressdialog, which shows
 * the timed sync spinner.
 */
package com.rsa.digitalguru.TrainerDiary;

import android.content.DialogInterface;

class MainActivity_Trainer$3 implements DialogInterface.OnClickListener {
    MainActivity_Trainer trainerActivity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        trainerActivity.sync_progressdialog();

    }
}

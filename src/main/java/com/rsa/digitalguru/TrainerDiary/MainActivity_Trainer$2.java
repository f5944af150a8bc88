/*
 * Dialog click listener: records the synced flag through trainerActivity, then cancels the dialog
 * that was clicked.
 */
package com.rsa.digitalguru.TrainerDiary;

import android.content.DialogInterface;

class MainActivity_Trainer$2 implements DialogInterface.OnClickListener {
    MainActivity_Trainer trainerActivity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        trainerActivity.synced();
        dialogInterface.cancel();
    }
}

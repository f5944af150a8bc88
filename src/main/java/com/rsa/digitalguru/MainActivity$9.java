/*
 * Dialog click listener that ignores which button fired and hands the work to
 * sync_progressdialog() on the held mainActivity.
 */
package com.rsa.digitalguru;

import android.content.DialogInterface;

/**
 * Shows the sync progress dialog.
 */
class MainActivity$9 implements DialogInterface.OnClickListener {

    MainActivity mainActivity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainActivity.sync_progressdialog();
    }

}

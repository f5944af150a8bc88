/*
 * Dialog button listener that ignores which button fired, calls synced() on the held mainActivity
 * and then cancels that dialog.
 */
package com.rsa.digitalguru;

import android.content.DialogInterface;

/**
 * Marks the sync as done and closes the dialog.
 */
class MainActivity$8 implements DialogInterface.OnClickListener {

    MainActivity mainActivity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainActivity.synced();
        dialog.cancel();
    }

}

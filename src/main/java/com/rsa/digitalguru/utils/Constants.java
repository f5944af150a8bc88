/*
 * Shows a message in a cancellable dialog on the given Context. Tapping OK or backing out closes
 * it, and the caller gets nothing back.
 */
package com.rsa.digitalguru.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Small shared UI helpers.
 */
public class Constants {

    /**
     * Shows a message in a simple dialog with a single OK button that closes it.
     */
    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}

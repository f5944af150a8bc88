/*
 * Turns a bitmap into Base64 text by compressing it to PNG, and turns Base64 text back into a
 * bitmap with BitmapFactory.
 */
package com.rsa.digitalguru.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps as Base64 text, so menu icons and form pictures can be kept in SQLite and sent as form
 * fields. Text that is not an image gives null.
 */
public class ImageUtils {

    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and a round trip keeps every
        // pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    public Bitmap StringToBitMap(String encoded) {
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

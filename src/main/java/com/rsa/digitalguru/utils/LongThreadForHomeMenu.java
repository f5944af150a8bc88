/*
 * Fetches one home-menu image and turns it into a string with ImageUtils. It stores that string,
 * with its title, category, type and subtitle, as a HomeScreenData row through DBHandler, then
 * posts a completion message whose what is the thread id. The full constructor builds the
 * DBHandler from the given context.
 */
package com.rsa.digitalguru.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.rsa.digitalguru.crtStaticModel.HomeScreenData;
import com.rsa.digitalguru.database.DBHandler;

import java.net.URL;

public class LongThreadForHomeMenu implements Runnable {

    int threadId;
    Handler handler;
    public static final String TAG = "LongThread";
    String url, title, category, type, subtitle;
    DBHandler dbHandler;

    public LongThreadForHomeMenu() {
    }

    /**
     * Any exception from the fetch, decode or insert is printed and null is returned; run ignores
     * the return value.
     */
    private String getBitmap(String url) {

        Bitmap bitmap = null;
        String bitmapStr = null;
        try {
            URL bitmapURL = new URL(url);
            bitmap = BitmapFactory.decodeStream(bitmapURL.openStream());

            bitmapStr = new ImageUtils().BitMapToString(bitmap);
            dbHandler.insertMenuImages(new HomeScreenData(title, category, type, subtitle, bitmapStr));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmapStr;
    }


    @Override
    public void run() {
        String data = "Starting Thread : " + threadId;
        this.getBitmap(url);
        // Posted whether or not the image was stored.
        this.sendMessage(threadId, "Thread Completed");
        data = "Thread Completed " + threadId;
    }

    public void sendMessage(int wichThread, String Msg) {
        handler.obtainMessage(wichThread, Msg).sendToTarget();
        return;
    }


    public LongThreadForHomeMenu(Context context, int threadId, String title, String category, String type, String url, String subtitle, Handler responseHandler) {
        dbHandler = new DBHandler(context);
        this.threadId = threadId;
        this.handler = responseHandler;
        this.url = url;
        this.subtitle = subtitle;
        this.title = title;
        this.category = category;
        this.type = type;
    }
}

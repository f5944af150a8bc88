/*
 * Downloads a profile image by HTTP GET into a ".robiprofile" folder on external storage and
 * reports the outcome only through the filePath field: run calls getImageAndSave and posts no
 * message. The constructor takes a starting path, URL, file name and handler; threadId is not set
 * there and stays 0.
 */
package com.rsa.digitalguru.utils;

import com.rsa.digitalguru.controller.TuneemApplication;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.rsa.digitalguru.common.IConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class LongThread_Profile implements Runnable {

    int threadId;
    Handler handler;
    public static final String TAG = "LongThread";
    String url;
    String fileName;
    String filePath, folderPath;

    public LongThread_Profile() {

    }

    private void getImageAndSave(String imageURL) {

        // Appends a fixed suffix to the current filePath on every call, e.g. "/a" becomes
        // "/a/tuneem/tun11-33.png". That value then stays unless the download completes or an
        // IOException occurs.
        filePath = filePath + "/tuneem/tun11-33.png";

        try {
            URL url = new URL(imageURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();
            Environment.getExternalStorageDirectory().getAbsoluteFile();
            String name = "" + fileName;

            // API 24 and later use the app's external files directory, earlier versions a fixed
            // /sdcard path.
            if (24 <= Build.VERSION.SDK_INT) {
                folderPath = TuneemApplication.getAppInstance().getExternalFilesDir(null) + "/.robiprofile/";
            } else {
                folderPath = "/sdcard/.robiprofile/";
            }

            File folder = new File(folderPath);
            folder.mkdirs();
            File file = new File(folder, fileName);
            if (file.createNewFile()) {
                file.createNewFile();
            }

            int downloadedSize = 0, bufferLength = 0;
            byte[] buffer = new byte[1024];


            FileOutputStream fileOutput = new FileOutputStream(file);
            InputStream inputStream = connection.getInputStream();

            // -1 when the response carries no length, and then the completion check below never
            // matches.
            int totalSize = connection.getContentLength();

            while ((bufferLength = inputStream.read(buffer)) > 0) {

                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;
                String msg = "downloadedSize:" + downloadedSize + "totalSize:" + totalSize;
            }

            fileOutput.close();

            // A complete download, e.g. 4096 bytes against a Content-Length of 4096, replaces
            // filePath with the saved file's path.
            if (downloadedSize == totalSize) filePath = file.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (IOException e) {
            // null marks a failed download for whoever reads filePath; a MalformedURLException
            // leaves the suffixed path in place.
            filePath = null;
            e.printStackTrace();

        }

    }

    @Override
    public void run() {
        String data = "Starting Thread : " + threadId;
        this.getImageAndSave(url);
        data = "Thread Completed " + threadId;
    }

    public void sendMessage(int wichThread, String Msg) {
        handler.obtainMessage(wichThread, Msg).sendToTarget();
        return;
    }


    public LongThread_Profile(String path, String url, String fileName, Handler responseHandler, boolean isContentFolder) {
        this.filePath = path;
        this.handler = responseHandler;
        this.url = url;
        this.fileName = fileName;
        IConstants iConstants = new IConstants();
    }


}

/*
 * Downloads one URL by HTTP GET into a file in a hidden folder on external storage, then posts a
 * completion message to a Handler; it is a Runnable meant for a worker thread. The argument
 * constructor sets the thread id, URL, file name, handler and a flag that picks between two
 * folders. run calls getImageAndSave and then sendMessage. folderPath is set during the download
 * so that the IOException handler can find the file.
 */
package com.rsa.digitalguru.utils;

import com.rsa.digitalguru.controller.TuneemApplication;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class LongThread implements Runnable {

    int threadId;
    Handler handler;
    public static final String TAG = "LongThread";
    String url,fileName,folderPath;
    boolean useContentFolder;

    /**
     * Leaves every field unset; run needs url, fileName and handler assigned first.
     */
    public LongThread() {
    }

    private void getImageAndSave(String imageURL) {

        try {
            URL url = new URL(imageURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();
            Environment.getExternalStorageDirectory().getAbsoluteFile();
            String name = "" + fileName;
            // On API 24 and later the folder lies under the app's external files directory,
            // earlier under a fixed /sdcard path; the flag picks ".robiContent" over ".robi".
            if (useContentFolder) {
                if(24<= Build.VERSION.SDK_INT){
                    folderPath = TuneemApplication.getAppInstance().getExternalFilesDir(null) + "/.robiContent/";
                }else{
                    folderPath = "/sdcard/.robiContent/";
                }
            } else {
                if(24<= Build.VERSION.SDK_INT){
                    folderPath = TuneemApplication.getAppInstance().getExternalFilesDir(null) + "/.robi/";
                }else{
                    folderPath = "/sdcard/.robi/";
                }
            }
            File folder = new File(folderPath);
            folder.mkdirs();
            File file = new File(folder, fileName);
            if (file.createNewFile()) {
                file.createNewFile();
            }

            int downloadedSize = 0;
            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            // Opening the stream truncates an existing file, so a new download replaces the old
            // bytes.
            FileOutputStream fileOutput = new FileOutputStream(file);
            InputStream inputStream = connection.getInputStream();


            // -1 when the response carries no length.
            int totalSize = connection.getContentLength();


            // read returns -1 at end of stream, which ends the loop.
            while ((bufferLength = inputStream.read(buffer)) > 0) {

                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;
                String msg = "downloadedSize:" + downloadedSize + "totalSize:" + totalSize;
            }

            fileOutput.close();


        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
            // A failed or refused download leaves no file, so the next check fetches it again.
            new File(folderPath, fileName).delete();
        }

    }

    @Override
    public void run() {
        String data = "Starting Thread : " + threadId;
        this.getImageAndSave(url);
        // Sent even when the download failed, so the callers' progress counts still reach the
        // total; a failed download leaves no file behind.
        this.sendMessage(threadId, "Thread Completed");
        data = "Thread Completed " + threadId;
      }

    /**
     * The thread id becomes Message.what and the text Message.obj; the message is handled on the
     * Handler's own thread.
     */
    public void sendMessage(int wichThread, String Msg) {
        handler.obtainMessage(wichThread, Msg).sendToTarget();
        return;
    }


    public LongThread(int threadId, String url,String fileName, Handler responseHandler, boolean isContentFolder) {

        this.threadId = threadId;
        this.handler = responseHandler;
        this.url = url;
        this.fileName = fileName;
        useContentFolder = isContentFolder;
    }




}

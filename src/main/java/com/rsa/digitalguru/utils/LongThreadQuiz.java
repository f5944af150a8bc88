/*
 * Downloads one URL by HTTP GET into a file in a hidden external-storage folder, then posts a
 * completion message carrying the thread id to a Handler. The constructor fixes the thread id,
 * URL, file name, handler and a flag that chooses between the quiz content folder and the general
 * one. run calls getImageAndSave and then sendMessage, whether or not the download succeeded.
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

public class LongThreadQuiz implements Runnable {

    int threadId;
    Handler handler;
    public static final String TAG = "LongThread";
    String url,fileName,folderPath;
    boolean useContentFolder;

    public LongThreadQuiz() {
    }

    private void getImageAndSave(String imageURL) {

        // filePath is local: it starts at a fixed default and is replaced by the saved file's path
        // only when the downloaded byte count equals the reported length.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuneem/tun11-33.png";
        try {
            URL url = new URL(imageURL);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();
            Environment.getExternalStorageDirectory().getAbsoluteFile();
            String name = "" + fileName;
            // API 24 and later use the app's external files directory, earlier versions a fixed
            // /sdcard path; the flag picks ".tunnemQuizContent" over ".robi".
            if (useContentFolder) {
                if(24<= Build.VERSION.SDK_INT){
                    folderPath = TuneemApplication.getAppInstance().getExternalFilesDir(null) + "/.tunnemQuizContent/";
                }else{
                    folderPath = "/sdcard/.tunnemQuizContent/";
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
            // createNewFile returns false when the file already exists; the FileOutputStream below
            // creates or truncates it either way.
            if (file.createNewFile()) {
                file.createNewFile();
            }

            int downloadedSize = 0;
            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            FileOutputStream fileOutput = new FileOutputStream(file);
            InputStream inputStream = connection.getInputStream();


            int totalSize = connection.getContentLength();


            while ((bufferLength = inputStream.read(buffer)) > 0) {

                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;
                String msg = "downloadedSize:" + downloadedSize + "totalSize:" + totalSize;
            }

            fileOutput.close();

            // E.g. 2048 bytes read with a Content-Length of 2048 matches; a missing length gives
            // -1, which no byte count reaches.
            if (downloadedSize == totalSize) filePath = file.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void run() {
        String data = "Starting Thread : " + threadId;
        this.getImageAndSave(url);
        this.sendMessage(threadId, "Thread Completed");
        data = "Thread Completed " + threadId;

    }

    public void sendMessage(int wichThread, String Msg) {
        handler.obtainMessage(wichThread, Msg).sendToTarget();
        return;
    }


    public LongThreadQuiz(int threadId, String url,String fileName, Handler responseHandler, boolean isContentFolder) {

        this.threadId = threadId;
        this.handler = responseHandler;
        this.url = url;
        this.fileName = fileName;
        useContentFolder = isContentFolder;
    }




}

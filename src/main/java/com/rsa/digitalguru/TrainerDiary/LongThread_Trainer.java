/*
 * Downloads one file from a URL and writes it into a hidden ".robiMenu_Trainer" folder, then posts
 * a completion message to a Handler. run() calls getImageAndSave with the URL given to the
 * constructor, then sendMessage with the thread id as the message's what and "Thread Completed" as
 * its obj. The folder is the app-specific external files directory on Android N and later and the
 * external storage root before that. MainActivityAdapter_Trainer looks icons up in the same
 * folder. Download errors are only printed, so the completion message is posted whether or not the
 * file was saved.
 */
package com.rsa.digitalguru.TrainerDiary;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.rsa.digitalguru.controller.TuneemApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class LongThread_Trainer implements Runnable {
    String fileName;
    public static final String TAG = "LongThread";
    int threadId;
    Handler handler;
    String imageUrl;

    public LongThread_Trainer() {
    }

    @Override
    public void run() {
        getImageAndSave(imageUrl);
        sendMessage(threadId,"Thread Completed");
    }
    /**
     * Opens a GET connection, resolves the target file inside the cache folder, rejects names that
     * escape it, then copies the response body into the file. Every MalformedURLException and
     * IOException is caught here, so run() cannot tell success from failure.
     */
    private void getImageAndSave(String imageUrl) {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/tuneem/tun11-33.png";
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);

            urlConnection.connect();
            String SDCardRoot = Environment.getExternalStorageDirectory()
                    .getAbsoluteFile()+"";
            String filename = SDCardRoot+fileName;
            File file;
            File dir;
            // This branch must stay in step with MainActivityAdapter_Trainer.onBindViewHolder,
            // which picks the folder by the same SDK test; otherwise icons are saved where the
            // adapter never looks.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                dir = new File(TuneemApplication.getAppInstance().getExternalFilesDir(null), ".robiMenu_Trainer");
                // mkdirs returns false when the folder already exists, so its result is not
                // treated as an error.
                dir.mkdirs();
                file = new File(dir, fileName);

            } else {
                dir = new File(Environment.getExternalStorageDirectory(), ".robiMenu_Trainer");
                dir.mkdirs();
                file = new File(dir, fileName);
            }

            // A fileName such as "../x.png" resolves outside dir, so its canonical path lacks this
            // prefix and the IOException stops the download before anything is written. The
            // trailing separator keeps a sibling folder like ".robiMenu_TrainerX" from passing the
            // prefix test.
            String dirPath = dir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(dirPath)) {
                throw new IOException("Invalid file name: " + fileName);
            }

            if (file.createNewFile()) {

                file.createNewFile();
            }
            // Opening the stream truncates any existing file, so a repeat download replaces the
            // cached copy.
            FileOutputStream fileOutput = new FileOutputStream(file);


            InputStream inputStream = urlConnection.getInputStream();


            // getContentLength returns -1 when the server sends no length, and then the comparison
            // below never matches.
            int totalSize = urlConnection.getContentLength();

            int downloadedSize = 0;

            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read, up to 1024.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;
            }


            fileOutput.close();
            if (downloadedSize == totalSize)
            {
                filename = file.getPath();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * obtainMessage(what, obj) fills the message's what and obj fields, and sendToTarget queues it
     * on the handler's thread. handler must have been set by the six-argument constructor.
     */
    public void sendMessage(int what,String msg){
        Message message = handler.obtainMessage(what, msg);
        message.sendToTarget();

    }
    /**
     * threadId comes back as the completion message's what value; fileName is relative to the
     * cache folder and is checked against it before writing.
     */
    public LongThread_Trainer(int threadId,String url,String fileName,Handler handler,boolean placeHolder){
        this.threadId = threadId;
        this.handler =handler;
        this.imageUrl = url;
        this.fileName = fileName;
    }
}

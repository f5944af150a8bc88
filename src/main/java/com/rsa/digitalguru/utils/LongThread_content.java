/*
 * Downloads one file into a hidden external-storage folder while driving a progress dialog,
 * records the file's reported size in the database, and starts a given Activity intent once the
 * bytes are written. The constructor shows the dialog at once and builds a DBHandler from the
 * context. run then downloads and posts a completion message carrying the thread id to the
 * Handler. The dialog, the DBHandler and the intent are shared between the constructor and the
 * download, and the dialog is dismissed on every way out of getImageAndSave.
 */
package com.rsa.digitalguru.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.rsa.digitalguru.database.DBHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class LongThread_content implements Runnable {

    int threadId;
    Handler handler;
    public static final String TAG = "LongThread";
    String url, fileName, folderPath;
    boolean useContentFolder;
    Context context;
    Intent intent;
    DBHandler dbHandler;
    public ProgressDialog mProgressDialog;

    public LongThread_content() {
    }

    private void getImageAndSave(String imageURL) {

        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuneem/tun11-33.png";

        try {

            URL url = new URL(imageURL);
            URLConnection connection = url.openConnection();
            connection.connect();
            Environment.getRootDirectory().getAbsoluteFile();
            // Changes the fileName field itself, so the written file and the size row both use the
            // ".rtf" name. A second run on the same instance would give e.g. "a.rtf.rtf".
            fileName = fileName + ".rtf";
            String name = "" + fileName;
            if (useContentFolder) {
                // API 24 and later use the context's external files directory, earlier versions a
                // fixed /sdcard path; the flag picks ".robiContent" over ".robi".
                if (24 <= Build.VERSION.SDK_INT) {
                    folderPath = context.getExternalFilesDir(null) + "/.robiContent/";
                } else {
                    folderPath = "/sdcard/.robiContent/";
                }
            } else {
                if (24 <= Build.VERSION.SDK_INT) {
                    folderPath = context.getExternalFilesDir(null) + "/.robi/";
                } else {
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


            FileOutputStream fileOutput = new FileOutputStream(file);
            InputStream inputStream = connection.getInputStream();

            // second connection, used only to read the uncompressed content length
            HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setRequestProperty("Accept-Encoding", "identity");
            int contentLength = -1;
            // Reading the length makes this connection send its request; -1 comes back when the
            // server gives no length.
            int totalSize = contentLength = httpConnection.getContentLength();

            // Stored before any byte is read and keyed by the ".rtf" name, so the row holds the
            // reported size even if the download later fails.
            dbHandler.insertFileSize(fileName, totalSize);
            String sizeMsg = " LongThread_Size File Name fileName: " + fileName +
                    " urlImg: " + imageURL +
                    " totalSize: " + totalSize;

            int bufferLength = 0;
            boolean completed = false;

            while ((bufferLength = inputStream.read(buffer)) > 0) {

                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;
                // Percent of the reported size, multiplied before dividing so integer division
                // keeps it, e.g. 512 of 2048 bytes gives 25.
                mProgressDialog.setProgress((downloadedSize * 100/totalSize));
                // The intent starts as soon as the byte count equals the reported size;
                // otherwise it starts once the stream ends.
                if (!completed && downloadedSize == totalSize) {
                    completed = true;
                    mProgressDialog.dismiss();
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
                String msg = "downloadedSize:" + downloadedSize + "totalSize:" + totalSize;
            }
            fileOutput.close();
            // Covers a size that is unknown or never matched exactly, so the dialog still closes
            // and the intent still starts after the stream ends.
            if (!completed) {
                mProgressDialog.dismiss();
                if (intent != null) {
                    context.startActivity(intent);
                }
            }

            if (downloadedSize == totalSize) filePath = file.getPath();


        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // Runs on success and on every exception, so the dialog never stays up after a failed
            // download.
            mProgressDialog.dismiss();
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


    /**
     * The dialog is shown during construction, so the context passed here must be able to host a
     * dialog, while run, which does network I/O, belongs on a worker thread.
     */
    public LongThread_content(Intent intent, int threadId, String url, String fileName, Handler responseHandler, boolean isContentFolder, Context context) {

        this.threadId = threadId;
        this.handler = responseHandler;
        this.url = url;
        this.fileName = fileName;
        useContentFolder = isContentFolder;
        this.context = context;
        this.intent = intent;
        dbHandler = new DBHandler(context);
        mProgressDialog = new ProgressDialog(LongThread_content.this.context);
        // Setting Message
        mProgressDialog.setMessage("Downloading...");
        // Progress Dialog Style Horizontal
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Progress Dialog Cancelable
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Wraps a stream and counts the bytes read through it against a declared size; the array reads
     * add whatever count the wrapped stream returns.
     */
    class SizeInputStream extends InputStream {

        private InputStream in = null;

        private int size = 0;
        private int bytesRead = 0;

        public SizeInputStream(InputStream in, int size) {
            this.in = in;
            this.size = size;
        }

        /**
         * Based only on the declared size, not on the wrapped stream's own available, e.g. size
         * 100 after 30 bytes read gives 70.
         */
        @Override
        public int available() {
            return size - bytesRead;
        }

        @Override
        public int read() throws IOException {
            int c = in.read();
            if (c != -1) {
                bytesRead++;
            }
            return c;
        }

        @Override
        public int read(byte b[]) throws IOException {
            int count = in.read(b);
            bytesRead += count;
            return count;
        }

        @Override
        public int read(byte b[], int off, int len) throws IOException {
            int count = in.read(b, off, len);
            bytesRead += count;
            return count;
        }
    }
}

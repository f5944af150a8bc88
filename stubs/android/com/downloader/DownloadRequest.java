// Stand-in for PRDownloader (com.downloader): one download of a url into dirPath/fileName over
// HttpURLConnection. Bytes go to a temporary ".part" file next to the target, which is renamed to
// fileName only when the whole body has arrived, so a half-downloaded file never appears under its
// final name. A paused download keeps its part file and resumes with a Range request (or starts over
// when the server ignores the range).
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {

    private static final int CONNECT_TIMEOUT_MS = 20_000;
    private static final int READ_TIMEOUT_MS = 20_000;
    /** Progress is posted to the main thread at most this often (plus once when the body ends). */
    private static final long PROGRESS_INTERVAL_MS = 150;
    private static final int HTTP_RANGE_NOT_SATISFIABLE = 416;

    /** Makes every request's part file name unique, so two downloads of one file never share it. */
    private static final AtomicInteger PART_SERIAL = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    private int id;
    private File partFile;

    // State, guarded by this.
    private Status status = Status.UNKNOWN;
    private boolean workerActive;
    private boolean pauseRequested;
    private boolean cancelRequested;
    private boolean finished;

    /** Why the copy loop stopped early. */
    private enum Stop { PAUSE, CANCEL }

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /**
     * Starts the download in the background and returns its id at once. May be called from any
     * thread. Calling it a second time on the same request does nothing but return the id.
     */
    public int start(OnDownloadListener listener) {
        synchronized (this) {
            if (status != Status.UNKNOWN || finished) {
                return id;
            }
            this.onDownloadListener = listener;
            this.id = PRDownloader.idFor(url, dirPath, fileName);
            this.partFile = new File(dirPath, fileName + "." + PART_SERIAL.incrementAndGet() + ".part");
            status = Status.RUNNING;
            workerActive = true;
        }
        PRDownloader.register(id, this);
        PRDownloader.runInBackground(this::work);
        return id;
    }

    // ---- called through PRDownloader ----

    synchronized Status getStatus() {
        return status;
    }

    synchronized void pause() {
        if (status == Status.RUNNING && !cancelRequested) {
            pauseRequested = true;
        }
    }

    void resume() {
        synchronized (this) {
            if (status != Status.PAUSED || workerActive || finished) {
                return;
            }
            status = Status.RUNNING;
            pauseRequested = false;
            workerActive = true;
        }
        PRDownloader.runInBackground(this::work);
    }

    void cancel() {
        synchronized (this) {
            if (finished) {
                return;
            }
            if (workerActive) {
                // The worker sees the flag after its current read and cleans up itself.
                cancelRequested = true;
                return;
            }
            if (status != Status.PAUSED) {
                return;
            }
        }
        // Paused: no worker is running, so clean up here.
        finishCancelled();
    }

    // ---- background work ----

    private synchronized Stop stopRequested() {
        if (cancelRequested) {
            return Stop.CANCEL;
        }
        if (pauseRequested) {
            return Stop.PAUSE;
        }
        return null;
    }

    private void work() {
        postStartOrResume();
        Stop stop;
        try {
            stop = transfer();
        } catch (IOException | RuntimeException e) {
            finishFailed();
            return;
        }
        if (stop == Stop.CANCEL) {
            finishCancelled();
        } else if (stop == Stop.PAUSE) {
            enterPaused();
        } else {
            finishCompleted();
        }
    }

    /**
     * Copies the response body into the part file. Returns null when the body has fully arrived,
     * or the reason it stopped early.
     */
    private Stop transfer() throws IOException {
        Stop stop = stopRequested();
        if (stop != null) {
            return stop;
        }
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }

        long already = partFile.exists() ? partFile.length() : 0;
        HttpURLConnection connection = open(already);
        try {
            int code = connection.getResponseCode();
            if (code == HTTP_RANGE_NOT_SATISFIABLE && already > 0) {
                // The saved part no longer fits what the server has: start over.
                connection.disconnect();
                already = 0;
                connection = open(0);
                code = connection.getResponseCode();
            }
            boolean append;
            if (code == HttpURLConnection.HTTP_PARTIAL && already > 0) {
                append = true;
            } else if (code >= 200 && code < 300) {
                append = false;
                already = 0;
            } else {
                throw new IOException("HTTP " + code + " for " + url);
            }

            long bodyLength = connection.getContentLengthLong();
            // -1 when the server does not say how long the body is.
            long total = bodyLength >= 0 ? already + bodyLength : -1;
            long current = already;
            long lastPostAt = 0;

            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partFile, append)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    long now = System.currentTimeMillis();
                    if (now - lastPostAt >= PROGRESS_INTERVAL_MS) {
                        postProgress(current, total);
                        lastPostAt = now;
                    }
                    stop = stopRequested();
                    if (stop != null) {
                        return stop;
                    }
                }
            }
            if (total >= 0 && current < total) {
                throw new IOException("connection closed after " + current + " of " + total + " bytes");
            }
            postProgress(current, total);

            File target = new File(dirPath, fileName);
            if (!partFile.renameTo(target)) {
                if (target.exists() && !target.delete()) {
                    throw new IOException("cannot replace " + target);
                }
                if (!partFile.renameTo(target)) {
                    throw new IOException("cannot move download to " + target);
                }
            }
            return null;
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open(long fromByte) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        if (fromByte > 0) {
            connection.setRequestProperty("Range", "bytes=" + fromByte + "-");
        }
        return connection;
    }

    // ---- state changes, each followed by one main-thread callback ----

    private void enterPaused() {
        boolean cancelInstead;
        synchronized (this) {
            workerActive = false;
            pauseRequested = false;
            // cancel() may have arrived after the worker last looked at the flags.
            cancelInstead = cancelRequested;
            if (!cancelInstead) {
                status = Status.PAUSED;
            }
        }
        if (cancelInstead) {
            finishCancelled();
            return;
        }
        OnPauseListener listener = onPauseListener;
        if (listener != null) {
            PRDownloader.runOnMainThread(listener::onPause);
        }
    }

    private void finishCancelled() {
        if (!markFinished()) {
            return;
        }
        partFile.delete();
        OnCancelListener listener = onCancelListener;
        if (listener != null) {
            PRDownloader.runOnMainThread(listener::onCancel);
        }
    }

    private void finishFailed() {
        if (!markFinished()) {
            return;
        }
        partFile.delete();
        OnDownloadListener listener = onDownloadListener;
        if (listener != null) {
            PRDownloader.runOnMainThread(() -> listener.onError(new Error()));
        }
    }

    private void finishCompleted() {
        if (!markFinished()) {
            return;
        }
        OnDownloadListener listener = onDownloadListener;
        if (listener != null) {
            PRDownloader.runOnMainThread(listener::onDownloadComplete);
        }
    }

    /** Moves to the final state once; returns false if the request had already finished. */
    private boolean markFinished() {
        synchronized (this) {
            if (finished) {
                return false;
            }
            finished = true;
            workerActive = false;
            status = Status.UNKNOWN;
        }
        PRDownloader.unregister(id, this);
        return true;
    }

    private void postStartOrResume() {
        OnStartOrResumeListener listener = onStartOrResumeListener;
        if (listener != null) {
            PRDownloader.runOnMainThread(listener::onStartOrResume);
        }
    }

    /**
     * Reports progress only while the total size is known and above zero, so a listener that
     * divides by totalBytes never sees 0.
     */
    private void postProgress(long current, long total) {
        OnProgressListener listener = onProgressListener;
        if (listener != null && total > 0) {
            Progress progress = new Progress(current, total);
            PRDownloader.runOnMainThread(() -> listener.onProgress(progress));
        }
    }
}

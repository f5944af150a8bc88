// Stand-in for PRDownloader (com.downloader): entry point that creates downloads and looks them up by id
// for pause, resume, cancel and status. Downloads run on a shared pool of background threads; every
// listener is called on the main thread.
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * PRDownloader also offers cancel by tag, cancelAll, cleanUp and shutDown; this stub offers only
 * the calls by id.
 */
public final class PRDownloader {

    /** Active downloads (running or paused) by id. Guarded by itself. */
    private static final Map<Integer, DownloadRequest> ACTIVE = new HashMap<>();

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader-worker");
        thread.setDaemon(true);
        return thread;
    });

    private PRDownloader() {
    }

    /**
     * Nothing needs setting up in this stand-in; it exists so the Application can call it at start-up.
     */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = find(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public static void pause(int downloadId) {
        DownloadRequest request = find(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = find(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = find(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    // ---- used by DownloadRequest ----

    /**
     * A download's id depends only on where it comes from and where it goes, so the same
     * url/folder/name always gets the same id. A newer request with the same id replaces the older
     * one in the lookup table; the older one keeps running on its own until it ends.
     */
    static int idFor(String url, String dirPath, String fileName) {
        String key = url + '\n' + dirPath + '\n' + fileName;
        return key.hashCode();
    }

    static void register(int id, DownloadRequest request) {
        synchronized (ACTIVE) {
            ACTIVE.put(id, request);
        }
    }

    static void unregister(int id, DownloadRequest request) {
        synchronized (ACTIVE) {
            if (ACTIVE.get(id) == request) {
                ACTIVE.remove(id);
            }
        }
    }

    static void runInBackground(Runnable task) {
        WORKERS.execute(task);
    }

    static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static DownloadRequest find(int id) {
        synchronized (ACTIVE) {
            return ACTIVE.get(id);
        }
    }
}

// Stand-in for PRDownloader (com.downloader): callback run on the main thread with the bytes received so far.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}

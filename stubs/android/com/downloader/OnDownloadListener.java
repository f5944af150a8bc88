// Stand-in for PRDownloader (com.downloader): final callback of a download, run on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}

// Stand-in for PRDownloader (com.downloader): callback run on the main thread once a download has paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}

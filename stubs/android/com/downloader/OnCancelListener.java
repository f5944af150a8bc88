// Stand-in for PRDownloader (com.downloader): callback run on the main thread once a download has been cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}

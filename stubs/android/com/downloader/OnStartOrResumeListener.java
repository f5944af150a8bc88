// Stand-in for PRDownloader (com.downloader): callback run on the main thread when a download starts or resumes.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}

// Stand-in for PRDownloader (com.downloader): state of a download as reported by PRDownloader.getStatus.
// RUNNING covers a download that is queued or transferring; UNKNOWN is any id that is not (or no longer)
// active, for example one that finished, failed, was cancelled or was never started.
package com.downloader;

/**
 * PRDownloader's own Status also has QUEUED, COMPLETED, CANCELLED and FAILED.
 */
public enum Status {
    RUNNING,
    PAUSED,
    UNKNOWN
}

// Stand-in for PRDownloader (com.downloader): the value handed to OnDownloadListener.onError.
// The app reads nothing from it, so it carries no members.
package com.downloader;

public class Error {
}

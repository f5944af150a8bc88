/*
 * Holds a single file path that a caller sets and reads back when fetching quiz media.
 */
package com.rsa.digitalguru.model;

/**
 * The path of one quiz media file (question or option image) to download.
 */
public class QuizContent {
    private String file_path;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}

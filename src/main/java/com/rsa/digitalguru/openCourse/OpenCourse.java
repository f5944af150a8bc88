/*
 * Simple value holder pairing an int image with a title string, filled through the constructor and
 * readable or replaceable afterwards through either the public fields or the getters and setters.
 */
package com.rsa.digitalguru.openCourse;

/**
 * One open-course row: an image resource and a title; both fields are public and also mutable
 * through setters.
 */
public class OpenCourse {
    public int image;
    public String title;

    public OpenCourse(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

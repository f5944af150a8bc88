package com.rsa.digitalguru.openCourse;

/**
 * Holds three strings for one detail row, named url, weak and upload, which the constructor sets.
 * They can be read or replaced through the public fields or through the getters and setters, and
 * OpenCourseDetailAdapter shows all three in each row.
 */
public class OpenCourseDetail {
    public String url;
    public String weak;
    public String upload;

    public OpenCourseDetail(String url, String weak, String upload) {
        this.url = url;
        this.weak = weak;
        this.upload = upload;
    }

    public String getUpload() {
        return upload;
    }


    public String getUrl() {
        return url;
    }

    public String getWeak() {
        return weak;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeak(String weak) {
        this.weak = weak;
    }



}

/*
 * Holds one banner entry (a numeric ID, a display order, a code, title, description, icon path and
 * link URL) read and written through plain accessors.
 */
package com.rsa.digitalguru.model;

public class Banners {

    private int mb_id;
    /**
     * Display order value; this class neither sorts by it nor validates it.
     */
    private int mb_order;
    private String mb_code;
    private String mb_title;
    private String mb_description;
    private String mb_icon_path;
    private String mb_url;
    /**
     * Leaves the ints at 0 and the strings null, to be filled through the setters.
     */
    public Banners() {
    }

    /**
     * Sets every field except mb_url, which stays null until setMb_url is called.
     */
    public Banners(int mb_id, int mb_order, String mb_code, String mb_title, String mb_description, String mb_icon_path) {
        this.mb_id = mb_id;
        this.mb_order = mb_order;
        this.mb_code = mb_code;
        this.mb_title = mb_title;
        this.mb_description = mb_description;
        this.mb_icon_path = mb_icon_path;
    }

    public String getMb_code() {
        return mb_code;
    }

    public String getMb_description() {
        return mb_description;
    }

    public String getMb_icon_path() {
        return mb_icon_path;
    }

    public int getMb_id() {
        return mb_id;
    }

    public int getMb_order() {
        return mb_order;
    }

    public String getMb_title() {
        return mb_title;
    }

    public String getMb_url() {
        return mb_url;
    }

    public void setMb_code(String mb_code) {
        this.mb_code = mb_code;
    }

    public void setMb_description(String mb_description) {
        this.mb_description = mb_description;
    }

    public void setMb_icon_path(String mb_icon_path) {
        this.mb_icon_path = mb_icon_path;
    }

    public void setMb_id(int mb_id) {
        this.mb_id = mb_id;
    }

    public void setMb_order(int mb_order) {
        this.mb_order = mb_order;
    }

    public void setMb_title(String mb_title) {
        this.mb_title = mb_title;
    }

    public void setMb_url(String mb_url) {
        this.mb_url = mb_url;
    }
}

/*
 * One mobile report row as Gson fills it: an id, a title, a description and the link that
 * MobReports opens.
 */
package com.rsa.digitalguru.Mobile_Reports;

public class Mob_Reports_Model {
    /**
     * Gson sets these fields by name through reflection, so they must match the JSON keys.
     */
    int mr_id;
    String title;
    String desc;

    String url_link;

    public String getDesc() {
        return desc;
    }

    public int getMr_id() {
        return mr_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl_link() {
        return url_link;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMr_id(int mr_id) {
        this.mr_id = mr_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl_link(String url_link) {
        this.url_link = url_link;
    }
}

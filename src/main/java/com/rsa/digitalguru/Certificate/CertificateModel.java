/*
 * Display row for the certificate list. The list screen creates each one with only a drawable
 * resource id and a title, and the adapter reads just getImage and getPre_read_title for binding
 * and filtering. The other public fields keep their defaults of 0 or null unless a setter is
 * called. Because equals is not overridden, list lookups such as the adapter's indexOf match by
 * object identity and not by title.
 */
package com.rsa.digitalguru.Certificate;

public class CertificateModel {

    public String pre_reading_id, pre_read_code, pre_read_title, pre_read_desc;
    public int course_id, subject_id, sechedule_course_id,
                mac_attempts, user_id,dmode_id,image;

    /**
     * Only image and title are set here; the title is what the search filter matches against, so a
     * null title would fail there.
     */
    public CertificateModel(int image, String pre_read_title) {

        this.image = image;
        this.pre_read_title = pre_read_title;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getImage() {
        return image;
    }

    public int getMac_attempts() {
        return mac_attempts;
    }

    public String getPre_read_code() {
        return pre_read_code;
    }

    public String getPre_read_desc() {
        return pre_read_desc;
    }

    public String getPre_read_title() {
        return pre_read_title;
    }

    public String getPre_reading_id() {
        return pre_reading_id;
    }

    public int getSechedule_course_id() {
        return sechedule_course_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setMac_attempts(int mac_attempts) {
        this.mac_attempts = mac_attempts;
    }

    public void setPre_read_code(String pre_read_code) {
        this.pre_read_code = pre_read_code;
    }

    public void setPre_read_desc(String pre_read_desc) {
        this.pre_read_desc = pre_read_desc;
    }

    public void setPre_read_title(String pre_read_title) {
        this.pre_read_title = pre_read_title;
    }

    public void setPre_reading_id(String pre_reading_id) {
        this.pre_reading_id = pre_reading_id;
    }

    public void setSechedule_course_id(int sechedule_course_id) {
        this.sechedule_course_id = sechedule_course_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

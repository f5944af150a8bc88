/*
 * Carries one row for the pre-reading list screen: PreReading builds each instance with a drawable
 * id and a title, and PreReadingAdapter shows the icon and filters on the title. The remaining
 * public fields mirror PreReadingArraylist and keep their defaults, zero or null, unless a setter
 * assigns them.
 */
package com.rsa.digitalguru.PreReading;

public class PreReadModel {

    /**
     * Android drawable resource id, passed straight to setImageResource when a row is bound.
     */
    public int image;
    /**
     * Shown as the row text and lowercased by the adapter's filter, so it must not be null once a
     * search runs.
     */
    public String pre_read_title;
    public String pre_reading_id;
    public int sechedule_course_id;
    public int course_id;
    public int subject_id;
    public int user_id;
    public int dmode_id;
    public String pre_read_desc;
    public String pre_read_code;
    /**
     * Separate from PreReadingArraylist's max_attempts; the launch extras read that one, not this.
     */
    public int mac_attempts;

    /**
     * Sets only image and title; all int ids start at 0 and the other strings at null.
     */
    public PreReadModel(int image,String pre_read_title) {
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

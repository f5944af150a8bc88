/*
 * Describes one piece of course content: its IDs, owning user, subject, session and delivery mode,
 * file name, type and path, thumbnail, next-screen settings and status values. It implements
 * Serializable, so instances can be put in Intent extras or Bundles and passed between components.
 * Every field is read and written through a plain getter and setter, with no validation.
 */
package com.rsa.digitalguru.model;

import java.io.Serializable;

public class CourseContnet implements Serializable {
    /**
     * content_id, user_id and schedule_course_id are strings, while the course, session, subject,
     * delivery mode and session_pro IDs are ints, so callers must convert when mixing them.
     */
    private String content_id;
    private String content_unique_id;
    private String user_id;

    private String subject_name;
    /**
     * Reached through two accessor pairs, getSchedule_course_id/setSchedule_course_id and
     * getschedule_course_id/setschedule_course_id, and all four use this one field.
     */
    private String schedule_course_id;

    private int course_id;
    private int session_id;
    private int subject_id;
    private int dmode_id;
    private int session_pro_id;
    private String content_name;
    private String file_name;
    private String file_type;
    private String file_path;
    private String thumbnail_image;
    private String thumbnail_image_path;
    private int next_screen_id;
    private int enable_nextscreen_sequence;
    private String content_status;
    /**
     * An int, unlike content_status, which is a string.
     */
    private int download_status;

    private String ssid;

    /**
     * Each line assigns a field to itself, so the constructor leaves the object unchanged. A new
     * instance holds Java defaults (null for every string, 0 for every int) until the setters run.
     */
    public CourseContnet() {
        this.user_id = user_id;
        this.content_id = content_id;
        this.course_id = course_id;
        this.session_id = session_id;
        this.subject_id = subject_id;
        this.dmode_id = dmode_id;
        this.session_pro_id = session_pro_id;
        this.content_name = content_name;
        this.file_name = file_name;
        this.file_type = file_type;
        this.file_path = file_path;
        this.thumbnail_image = thumbnail_image;
        this.thumbnail_image_path = thumbnail_image_path;
        this.download_status = download_status;
        this.ssid = ssid;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getContent_name() {
        return content_name;
    }

    public String getContent_status() {
        return content_status;
    }

    public String getContent_unique_id() {
        return content_unique_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getDownload_status() {
        return download_status;
    }

    public int getEnable_nextscreen_sequence() {
        return enable_nextscreen_sequence;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFile_type() {
        return file_type;
    }

    public int getNext_screen_id() {
        return next_screen_id;
    }

    public String getSchedule_course_id() {
        return schedule_course_id;
    }

    public int getSession_id() {
        return session_id;
    }

    public int getSession_pro_id() {
        return session_pro_id;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getThumbnail_image() {
        return thumbnail_image;
    }

    public String getThumbnail_image_path() {
        return thumbnail_image_path;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Reads the same field as getSchedule_course_id, so both getters always return the same value.
     */
    public String getschedule_course_id() {
        return schedule_course_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public void setContent_status(String content_status) {
        this.content_status = content_status;
    }

    public void setContent_unique_id(String content_unique_id) {
        this.content_unique_id = content_unique_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public void setEnable_nextscreen_sequence(int enable_nextscreen_sequence) {
        this.enable_nextscreen_sequence = enable_nextscreen_sequence;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setNext_screen_id(int next_screen_id) {
        this.next_screen_id = next_screen_id;
    }

    public void setSchedule_course_id(String schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public void setSession_pro_id(int session_pro_id) {
        this.session_pro_id = session_pro_id;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setThumbnail_image(String thumbnail_image) {
        this.thumbnail_image = thumbnail_image;
    }

    public void setThumbnail_image_path(String thumbnail_image_path) {
        this.thumbnail_image_path = thumbnail_image_path;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Writes the same field as setSchedule_course_id, so whichever of the two is called last wins.
     */
    public void setschedule_course_id(String schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }
}

/*
 * Holds a certificate row for one user and scheduled course: numeric IDs for user, schedule
 * course, course and delivery mode, with their display names and a status string. There is no
 * explicit constructor, so every int starts at 0 and every string at null until its setter runs.
 */
package com.rsa.digitalguru.model;

public class Certificate {

    private int user_id;
    private int schedule_course_id;
    private int course_id;
    private int dmode_id;
    /**
     * These display names sit beside the matching IDs above, and this class does nothing to keep
     * the two in step.
     */
    private String schedule_course_title;
    private String user_name;
    private String course_name;
    private String dmode_name;
    /**
     * Free text; this class gives it no fixed values and no checks.
     */
    private String status;

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public String getDmode_name() {
        return dmode_name;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public String getSchedule_course_title() {
        return schedule_course_title;
    }

    public String getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setDmode_name(String dmode_name) {
        this.dmode_name = dmode_name;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setSchedule_course_title(String schedule_course_title) {
        this.schedule_course_title = schedule_course_title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}

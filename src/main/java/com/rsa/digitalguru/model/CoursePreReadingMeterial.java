/*
 * Carries one pre-reading item tied to a course, a schedule, a subject and a user, as private
 * fields with plain getters and setters that store values unchanged and apply no checks.
 */
package com.rsa.digitalguru.model;

public class CoursePreReadingMeterial {

    private int course_id,dmode_id,schedule_course_id,user_id,subject_id;
    /**
     * Unlike the int ids beside it, pre_reading_id is a String, so it is compared as text and
     * reads null rather than 0 when unset.
     */
    private String pre_reading_id;

    /**
     * Stored as given, so nothing here stops a zero or negative max_attempts or counts attempts
     * against it.
     */
    private int max_attempts;
    /**
     * Code, title and description are free text, and each stays null until its setter runs.
     */
    private String pre_read_code, pre_read_title, pre_read_desc;

    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPre_read_code() {
        return pre_read_code;
    }

    public String getPre_read_title() {
        return pre_read_title;
    }

    public String getPre_read_desc() {
        return pre_read_desc;
    }

    public int getMax_attempts() {
        return max_attempts;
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

    public void setMax_attempts(int max_attempts) {
        this.max_attempts = max_attempts;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getPre_reading_id() {
        return pre_reading_id;
    }

    public void setPre_reading_id(String pre_reading_id) {
        this.pre_reading_id = pre_reading_id;
    }
}

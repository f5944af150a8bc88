/*
 * Holds one subject row from the getQuickSubject reply, filled by Gson, which matches the JSON
 * keys to these field names exactly. A numeric key missing from the reply stays 0, and a missing
 * string stays null. Quick_Search reads subject_name for display. It also turns the int ids into
 * strings for the next request.
 */
package com.rsa.digitalguru.quick_assessment;

public class Quick_Search_Model {
    private int course_id;
    private String course_name;
    private int dmode_id;
    private int schedule_course_id;
    private String status;
    private int subject_id;
    private String subject_name;

    public int getCourse_id() {
        return this.course_id;
    }

    public String getCourse_name() {
        return this.course_name;
    }

    public int getDmode_id() {
        return this.dmode_id;
    }

    public int getSchedule_course_id() {
        return this.schedule_course_id;
    }

    public String getStatus() {
        return this.status;
    }

    public int getSubject_id() {
        return this.subject_id;
    }

    public String getSubject_name() {
        return this.subject_name;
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

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}

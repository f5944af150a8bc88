/*
 * Holds one certificate row as DBHandler.getCertificatedata returns it: the scheduled course, the
 * user, the mode, the course and a status. The list screen reads only the schedule course title
 * when it builds its display rows. When a row is tapped, every field is copied into the intent
 * extras for Certificate_View. The int fields stay 0 and the strings stay null until their setters
 * run, so a field the database layer never sets reaches the detail screen as 0 or null.
 */
package com.rsa.digitalguru.Certificate;

public class CertificateArraylist {

    /**
     * The ids are ints, so they travel as int extras and the receiver must read them with getInt.
     */
    private int schedule_course_id, user_id,dmode_id,course_id;
    private String schedule_course_title, user_name,dmode_name, course_name, status;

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

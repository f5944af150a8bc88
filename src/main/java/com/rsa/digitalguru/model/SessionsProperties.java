/*
 * Carries one property row tied to a course and a scheduled course as mutable fields, each with a
 * getter and setter and no other behaviour. No constructor is declared, so the implicit
 * no-argument one leaves ints at 0 and Strings at null until the setters fill them. The score and
 * enable fields are ints here, whereas the score fields of ScheduledCourses are Strings.
 */
package com.rsa.digitalguru.model;

public class SessionsProperties {
    private String property_pass_text;

    private int cs_id;

    private String property_code;

    /**
     * An int, while ScheduledCourses keeps cutoff_score as a String, so values copied between them
     * must be converted. An unset value reads as 0 rather than null, so an unset score and a real
     * score of 0 look the same.
     */
    private int property_cutoff_score;

    private int csp_id;

    /**
     * Like property_lock_enable, a bare int flag with no range check; the setter stores whatever
     * value it is given.
     */
    private int property_seq_enable;

    private String property_name;

    private int course_id;

    private int property_id;

    private int property_lock_enable;

    private int schedule_course_id;

    private int property_gain_score;
    private String status;
    private String content_visibility;
    /**
     * Held as a String, unlike the int quiz_time of ScheduledCourses, and stored without parsing.
     */
    private String quiz_time;

    public String getContent_visibility() {
        return content_visibility;
    }

    public void setContent_visibility(String content_visibility) {
        this.content_visibility = content_visibility;
    }

    public String getQuiz_time() {
        return quiz_time;
    }

    public void setQuiz_time(String quiz_time) {
        this.quiz_time = quiz_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProperty_pass_text() {

        return property_pass_text;
    }

    public void setProperty_pass_text(String property_pass_text) {
        this.property_pass_text = property_pass_text;
    }

    public int getCs_id() {
        return cs_id;
    }

    public void setCs_id(int cs_id) {
        this.cs_id = cs_id;
    }

    public String getProperty_code() {
        return property_code;
    }

    public void setProperty_code(String property_code) {
        this.property_code = property_code;
    }

    public int getProperty_cutoff_score() {
        return property_cutoff_score;
    }

    public void setProperty_cutoff_score(int property_cutoff_score) {
        this.property_cutoff_score = property_cutoff_score;
    }

    public int getCsp_id() {
        return csp_id;
    }

    public void setCsp_id(int csp_id) {
        this.csp_id = csp_id;
    }

    public int getProperty_seq_enable() {
        return property_seq_enable;
    }

    public void setProperty_seq_enable(int property_seq_enable) {
        this.property_seq_enable = property_seq_enable;
    }

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getProperty_id() {
        return property_id;
    }

    public void setProperty_id(int property_id) {
        this.property_id = property_id;
    }

    public int getProperty_lock_enable() {
        return property_lock_enable;
    }

    public void setProperty_lock_enable(int property_lock_enable) {
        this.property_lock_enable = property_lock_enable;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public int getProperty_gain_score() {
        return property_gain_score;
    }

    public void setProperty_gain_score(int property_gain_score) {
        this.property_gain_score = property_gain_score;
    }
}

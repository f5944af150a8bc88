/*
 * Holds a grade and a badge tied to a minimum and maximum score, together with a certificate ID
 * and the schedule_course_ value. There is no explicit constructor, so every field starts at its
 * default until its setter runs.
 */
package com.rsa.digitalguru.model;

public class CourseCertificate {

    private int certificate_id;
    private int schedule_course_;
    private String grade;
    private String badge;
    /**
     * Both scores are plain ints with no range or order checks in this class.
     */
    private int min_score;
    private int max_score;

    public String getBadge() {
        return badge;
    }

    public int getCertificate_id() {
        return certificate_id;
    }

    public String getGrade() {
        return grade;
    }

    public int getMax_score() {
        return max_score;
    }

    public int getMin_score() {
        return min_score;
    }

    public int getSchedule_course_() {
        return schedule_course_;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCertificate_id(int certificate_id) {
        this.certificate_id = certificate_id;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }

    public void setMin_score(int min_score) {
        this.min_score = min_score;
    }

    public void setSchedule_course_(int schedule_course_) {
        this.schedule_course_ = schedule_course_;
    }
}

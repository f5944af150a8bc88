/*
 * Holds per-user settings for one scheduled course and delivery mode: an attempt limit, cutoff
 * score, score gain and a sequence order. Values are set through the constructor and the
 * accessors, and nothing here checks them or relates them to one another.
 */
package com.rsa.digitalguru.model;

public class BatchSettingSession {

    private int schedule_course_id;
    private int course_id;
    /**
     * Not a constructor parameter, so it stays 0 until setSeq_order is called.
     */
    private int seq_order;
    private int max_attempts;
    private int cutoff_score;
    private int score_gain;
    private int dmode_id;
    private int user_id;

    /**
     * The parameter order differs from the field order: user ID comes first, then schedule course
     * ID, delivery mode ID and course ID. Callers passing positional ints must follow this
     * signature rather than the field list, because swapped ints still compile.
     */
    public BatchSettingSession(int user_id, int schedule_course_id, int dmode_id, int course_id, int max_attempts, int cutoff_score, int score_gain) {
        this.user_id = user_id;
        this.schedule_course_id = schedule_course_id;
        this.dmode_id = dmode_id;
        this.course_id = course_id;
        this.max_attempts = max_attempts;
        this.cutoff_score = cutoff_score;
        this.score_gain = score_gain;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getCutoff_score() {
        return cutoff_score;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getMax_attempts() {
        return max_attempts;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public int getScore_gain() {
        return score_gain;
    }

    public int getSeq_order() {
        return seq_order;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCutoff_score(int cutoff_score) {
        this.cutoff_score = cutoff_score;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setMax_attempts(int max_attempts) {
        this.max_attempts = max_attempts;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setScore_gain(int score_gain) {
        this.score_gain = score_gain;
    }

    public void setSeq_order(int seq_order) {
        this.seq_order = seq_order;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

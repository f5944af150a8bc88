/*
 * Stores one record's display and scoring values as plain fields with getters and setters, and
 * does no validation or computation. Three constructors fill progressively more fields. Whatever a
 * constructor leaves out keeps the Java default: 0 for ints and null for Strings. Callers of the
 * shorter constructors must therefore use the setters for the rest. Most fields are public and can
 * be read or written directly, bypassing the accessors, while the four id fields are private.
 */
package com.rsa.digitalguru.crtStaticModel;

public class CRT {
    /**
     * The capitalised name differs from the lowercase parameter of setImage, which is why that
     * setter can assign it without this.
     */
    public int Image;
    public String title;
    public  String cname;
    public int max_attempts;
    /**
     * Score values are kept as Strings, not numbers, so any arithmetic or comparison needs the
     * caller to parse them first.
     */
    public String score_gain;
    public int pre_reading_enable;
    public String start_date;
    public String end_date;

    public String status;

    /**
     * These four ids are private, unlike most fields. Only the fifteen-argument constructor or the
     * setters give them a value other than 0.
     */
    private int course_id;
    private int dmode_id;
    private int schedule_course_id;
    private int user_id;

    public String status_new;
    public String cutoff_score;

    public String getCname() {
        return cname;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCutoff_score() {
        return cutoff_score;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getImage() {
        return Image;
    }

    public int getMax_attempts() {
        return max_attempts;
    }

    public int getPre_reading_enable() {
        return pre_reading_enable;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public String getScore_gain() {
        return score_gain;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_new() {
        return status_new;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCutoff_score(String cutoff_score) {
        this.cutoff_score = cutoff_score;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setImage(int image) {
        Image = image;
    }

    public void setMax_attempts(int max_attempts) {
        this.max_attempts = max_attempts;
    }

    public void setPre_reading_enable(int pre_reading_enable) {
        this.pre_reading_enable = pre_reading_enable;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setScore_gain(String score_gain) {
        this.score_gain = score_gain;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_new(String status_new) {
        this.status_new = status_new;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Leaves status_new, cutoff_score, score_gain, max_attempts and all four ids at their
     * defaults. The parameter is named Image like the field, so this.Image is required; a bare
     * Image = Image would assign the parameter to itself.
     */
    public CRT(int Image, String title, String cname, String start_date, String end_date,String status,int pre_reading_enable) {
        this.Image = Image;
        this.title = title;
        this.start_date = start_date;
        this.end_date = end_date;
        this.status = status;
        this.cname = cname;
        this.pre_reading_enable = pre_reading_enable;
    }

    /**
     * Works like the seven-argument form but also sets status_new. The score fields, max_attempts
     * and the ids still stay 0 or null.
     */
    public CRT(int image, String title, String cname, String start_date, String end_date, String status, String status_new,  int pre_reading_enable) {
        Image = image;
        this.title = title;
        this.start_date = start_date;
        this.end_date = end_date;
        this.status = status;
        this.status_new = status_new;
        this.cname = cname;
        this.pre_reading_enable = pre_reading_enable;
    }

    /**
     * Sets every field. The argument order does not follow the field order: cname comes third, and
     * the four ids come last as user_id, dmode_id, schedule_course_id, course_id.
     */
    public CRT(int image, String title, String cname, String start_date, String end_date, String status, String status_new, int pre_reading_enable, String cutoff_score, String score_gain, int max_attempts, int user_id, int dmode_id, int schedule_course_id, int course_id) {
        Image = image;
        this.title = title;
        this.start_date = start_date;
        this.end_date = end_date;
        this.status = status;
        this.status_new = status_new;
        this.cname = cname;
        this.pre_reading_enable = pre_reading_enable;
        this.cutoff_score = cutoff_score;
        this.score_gain = score_gain;
        this.max_attempts = max_attempts;
        this.user_id = user_id;
        this.dmode_id = dmode_id;
        this.schedule_course_id = schedule_course_id;
        this.course_id = course_id;
    }
}

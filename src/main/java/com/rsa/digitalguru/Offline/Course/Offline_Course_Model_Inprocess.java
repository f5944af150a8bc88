/*
 * Mutable bean describing one scheduled course, created with the implicit no-argument constructor,
 * so fields hold 0 or null until set. Getters hand back fields unchanged and setters replace them,
 * with no validation or computed values. It has the same fields as Offline_Course_Model_Completed
 * except meeting_url, and here the name field is course_name, matching its accessors.
 */
package com.rsa.digitalguru.Offline.Course;

public class Offline_Course_Model_Inprocess {

    /**
     * The ids are unchecked ints, and 0 looks the same as an id that was never set.
     */
    private int course_id;
    private String course_name;
    private int schedule_course_id;
    /**
     * The code is kept as a string, apart from the numeric schedule_course_id, and nothing ties
     * the two together here.
     */
    private String schedule_course_code;
    private int user_id;
    /**
     * Schedule dates stay plain strings, never parsed or compared here.
     */
    private String schedule_start_date;
    private String schedule_end_date;
    /**
     * This int flag is stored as given; nothing limits it to 0 or 1.
     */
    private int pre_reading_enable;
    private int max_attempts;
    /**
     * Status text is not checked against any list of values.
     */
    private String status;
    private String course_image_path;
    private String course_description;
    private String author_name;
    private String schedule_course_title;
    /**
     * Stored as a string with no allowed values enforced.
     */
    private String content_visibility;
    private int quiz_time;

    /**
     * These four ints sit beside the course fields, with no ordering or link enforced between
     * them.
     */
    private int dmode_id;
    private int next_screen_id;
    private int session_seq_order;
    private int enable_nextscreen_sequence;

    public String getAuthor_name() {
        return author_name;
    }

    public String getContent_visibility() {
        return content_visibility;
    }

    public String getCourse_description() {
        return course_description;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_image_path() {
        return course_image_path;
    }

    /**
     * Returns null until setCourse_name has been called.
     */
    public String getCourse_name() {
        return course_name;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getEnable_nextscreen_sequence() {
        return enable_nextscreen_sequence;
    }

    public int getMax_attempts() {
        return max_attempts;
    }

    public int getNext_screen_id() {
        return next_screen_id;
    }

    public int getPre_reading_enable() {
        return pre_reading_enable;
    }

    /**
     * Returns 0 until setQuiz_time has been called.
     */
    public int getQuiz_time() {
        return quiz_time;
    }

    public String getSchedule_course_code() {
        return schedule_course_code;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public String getSchedule_course_title() {
        return schedule_course_title;
    }

    public String getSchedule_end_date() {
        return schedule_end_date;
    }

    public String getSchedule_start_date() {
        return schedule_start_date;
    }

    public int getSession_seq_order() {
        return session_seq_order;
    }

    public String getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setContent_visibility(String content_visibility) {
        this.content_visibility = content_visibility;
    }

    public void setCourse_description(String course_description) {
        this.course_description = course_description;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_image_path(String course_image_path) {
        this.course_image_path = course_image_path;
    }

    /**
     * Replaces the stored name; null is accepted.
     */
    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setEnable_nextscreen_sequence(int enable_nextscreen_sequence) {
        this.enable_nextscreen_sequence = enable_nextscreen_sequence;
    }

    public void setMax_attempts(int max_attempts) {
        this.max_attempts = max_attempts;
    }

    public void setNext_screen_id(int next_screen_id) {
        this.next_screen_id = next_screen_id;
    }

    public void setPre_reading_enable(int pre_reading_enable) {
        this.pre_reading_enable = pre_reading_enable;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setQuiz_time(int quiz_time) {
        this.quiz_time = quiz_time;
    }

    public void setSchedule_course_code(String schedule_course_code) {
        this.schedule_course_code = schedule_course_code;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setSchedule_course_title(String schedule_course_title) {
        this.schedule_course_title = schedule_course_title;
    }

    /**
     * The end date is not compared with the start date.
     */
    public void setSchedule_end_date(String schedule_end_date) {
        this.schedule_end_date = schedule_end_date;
    }

    public void setSchedule_start_date(String schedule_start_date) {
        this.schedule_start_date = schedule_start_date;
    }

    public void setSession_seq_order(int session_seq_order) {
        this.session_seq_order = session_seq_order;
    }

    /**
     * Overwrites the status with no check against other fields.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

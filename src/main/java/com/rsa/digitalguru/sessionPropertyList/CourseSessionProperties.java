/*
 * Holds one course-session property row as a mutable bean. Its id fields tie the row to a user,
 * delivery mode, scheduled course, course and session, and the other fields carry its order,
 * scores, lock flag, next-screen link, quiz time and attempt limit.
 * CourseSessionProperties_Sqlfile copies every getter into ContentValues when it writes a row to
 * course_session_properties. When it reads rows back, it builds fresh instances with the
 * no-argument constructor and fills them through the setters. Nothing is checked or derived: each
 * getter returns exactly what was last stored in its field.
 */
package com.rsa.digitalguru.sessionPropertyList;

public class CourseSessionProperties {

    /**
     * Int fields left unset default to 0 and are written as 0 by insertCourseSessionProperties.
     * String fields left unset are put as null.
     */
    private int csp_id;
    /**
     * status, property_name and property_code are public and also have accessors. Code can write
     * them directly or through the setters, and both routes reach the same field.
     */
    public String status;
    private int user_id;
    private int cs_id;
    private int dmode_id;
    private int schedule_course_id;
    private int course_id;
    private int session_id;
    private int property_id;
    private int property_seq_order;
    private int property_gain_score;
    private int property_cutoff_score;
    /**
     * Kept as text, so the read path copies the property_pass_text column as a String instead of
     * parsing it like the int columns.
     */
    private String property_pass_text;
    /**
     * An int, not a boolean. The read path rebuilds it with Integer.parseInt, so the stored column
     * must hold a decimal integer or the whole read throws NumberFormatException.
     */
    private int property_lock_enable;
    private int next_screen_id;
    private int enable_nextscreen_sequence;
    /**
     * Copied as-is in both directions, with no parsing or trimming on the way into or out of the
     * database.
     */
    private String content_visibility;
    public String property_name;
    public String property_code;
    private int quiz_time;
    private int max_attempts;

    public String getContent_visibility() {
        return content_visibility;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getCs_id() {
        return cs_id;
    }

    public int getCsp_id() {
        return csp_id;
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

    public String getProperty_code() {
        return property_code;
    }

    public int getProperty_cutoff_score() {
        return property_cutoff_score;
    }

    public int getProperty_gain_score() {
        return property_gain_score;
    }

    public int getProperty_id() {
        return property_id;
    }

    public int getProperty_lock_enable() {
        return property_lock_enable;
    }

    public String getProperty_name() {
        return property_name;
    }

    public String getProperty_pass_text() {
        return property_pass_text;
    }

    public int getProperty_seq_order() {
        return property_seq_order;
    }

    public int getQuiz_time() {
        return quiz_time;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public int getSession_id() {
        return session_id;
    }

    public String getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setContent_visibility(String content_visibility) {
        this.content_visibility = content_visibility;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCs_id(int cs_id) {
        this.cs_id = cs_id;
    }

    public void setCsp_id(int csp_id) {
        this.csp_id = csp_id;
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

    public void setProperty_code(String property_code) {
        this.property_code = property_code;
    }

    public void setProperty_cutoff_score(int property_cutoff_score) {
        this.property_cutoff_score = property_cutoff_score;
    }

    public void setProperty_gain_score(int property_gain_score) {
        this.property_gain_score = property_gain_score;
    }

    public void setProperty_id(int property_id) {
        this.property_id = property_id;
    }

    public void setProperty_lock_enable(int property_lock_enable) {
        this.property_lock_enable = property_lock_enable;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public void setProperty_pass_text(String property_pass_text) {
        this.property_pass_text = property_pass_text;
    }

    public void setProperty_seq_order(int property_seq_order) {
        this.property_seq_order = property_seq_order;
    }

    public void setQuiz_time(int quiz_time) {
        this.quiz_time = quiz_time;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

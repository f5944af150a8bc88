/*
 * Carries one session's values as a plain data object, and each field has a getter and a setter
 * that read or assign it directly, with no checks, conversion or copying. Every field except
 * user_id is public, so other code can also read and write the fields without the accessors, and
 * both routes see the same value. Nothing is set at construction, so ints start at 0, the double
 * at 0.0 and the strings at null until they are assigned.
 */
package com.rsa.digitalguru.Offline.Session;

public class Offline_Session_Model {

    /**
     * Int fields default to 0, so reading back 0 cannot tell an unset field from a stored zero.
     */
    public int cs_id,
            course_id,
            schedule_course_id,
            session_id,
            cutoff_score,
            dmode_id,
            next_screen_id,
            enable_nextscreen_sequence,
            session_seq_order,
            session_subject_enable,
            session_contnet_quiz_enable,
            session_seq_enable,
            session_property_enable,
            max_attempts,
            quiz_time,
            pass_lock,
            session_type_pass_status;
    /**
     * String fields start as null, and their getters return the stored reference, null included,
     * with no default put in its place.
     */
    public String session_code,
            session_name,
            session_start_date,
            session_end_date,
            course_sessions,
            password_text,
            status,
            session_image_path,
            content_visibility;

    /**
     * The only private field, so getUser_id and setUser_id are the only way for other classes to
     * reach it.
     */
    private int user_id;

    /**
     * Declared apart from the other strings but handled the same way: public, and null until set.
     */
    public String session_description;

    /**
     * A double, unlike the int cutoff_score, so a fractional value keeps its fraction; it defaults
     * to 0.0.
     */
    public double session_gain_score;


    /**
     * Getters return the field as stored. For strings this is the same immutable reference, so a
     * caller cannot change the model through the returned value.
     */
    public String getContent_visibility() {
        return content_visibility;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_sessions() {
        return course_sessions;
    }

    public int getCs_id() {
        return cs_id;
    }

    public int getCutoff_score() {
        return cutoff_score;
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

    public int getPass_lock() {
        return pass_lock;
    }

    public String getPassword_text() {
        return password_text;
    }

    public int getQuiz_time() {
        return quiz_time;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public String getSession_code() {
        return session_code;
    }

    public int getSession_contnet_quiz_enable() {
        return session_contnet_quiz_enable;
    }

    public String getSession_description() {
        return session_description;
    }

    public String getSession_end_date() {
        return session_end_date;
    }

    public double getSession_gain_score() {
        return session_gain_score;
    }

    public int getSession_id() {
        return session_id;
    }

    public String getSession_image_path() {
        return session_image_path;
    }

    /**
     * Returns null when no name was set, so code that lowercases or compares names must check for
     * null first.
     */
    public String getSession_name() {
        return session_name;
    }

    public int getSession_property_enable() {
        return session_property_enable;
    }

    public int getSession_seq_enable() {
        return session_seq_enable;
    }

    public int getSession_seq_order() {
        return session_seq_order;
    }

    public String getSession_start_date() {
        return session_start_date;
    }

    public int getSession_subject_enable() {
        return session_subject_enable;
    }

    public int getSession_type_pass_status() {
        return session_type_pass_status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Read access to the private user_id; returns 0 until setUser_id is called.
     */
    public int getUser_id() {
        return user_id;
    }

    /**
     * Setters assign without checks, so any value, including negatives and null, is stored as
     * given, and a later call simply overwrites the earlier value.
     */
    public void setContent_visibility(String content_visibility) {
        this.content_visibility = content_visibility;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_sessions(String course_sessions) {
        this.course_sessions = course_sessions;
    }

    public void setCs_id(int cs_id) {
        this.cs_id = cs_id;
    }

    public void setCutoff_score(int cutoff_score) {
        this.cutoff_score = cutoff_score;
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

    public void setPass_lock(int pass_lock) {
        this.pass_lock = pass_lock;
    }

    public void setPassword_text(String password_text) {
        this.password_text = password_text;
    }

    public void setQuiz_time(int quiz_time) {
        this.quiz_time = quiz_time;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setSession_code(String session_code) {
        this.session_code = session_code;
    }

    public void setSession_contnet_quiz_enable(int session_contnet_quiz_enable) {
        this.session_contnet_quiz_enable = session_contnet_quiz_enable;
    }

    public void setSession_description(String session_description) {
        this.session_description = session_description;
    }

    public void setSession_end_date(String session_end_date) {
        this.session_end_date = session_end_date;
    }

    /**
     * Any double is accepted, including NaN and the infinities, and getSession_gain_score returns
     * it unchanged.
     */
    public void setSession_gain_score(double session_gain_score) {
        this.session_gain_score = session_gain_score;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public void setSession_image_path(String session_image_path) {
        this.session_image_path = session_image_path;
    }

    public void setSession_name(String session_name) {
        this.session_name = session_name;
    }

    public void setSession_property_enable(int session_property_enable) {
        this.session_property_enable = session_property_enable;
    }

    public void setSession_seq_enable(int session_seq_enable) {
        this.session_seq_enable = session_seq_enable;
    }

    public void setSession_seq_order(int session_seq_order) {
        this.session_seq_order = session_seq_order;
    }

    public void setSession_start_date(String session_start_date) {
        this.session_start_date = session_start_date;
    }

    public void setSession_subject_enable(int session_subject_enable) {
        this.session_subject_enable = session_subject_enable;
    }

    public void setSession_type_pass_status(int session_type_pass_status) {
        this.session_type_pass_status = session_type_pass_status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Other classes can set user_id only through this method, because the field is private.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

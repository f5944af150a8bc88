/*
 * Plain data holder with a getter and setter per field and no logic of its own. Values travel from
 * the server reply through insertCourseSessions into the table and come back through
 * getCourseSessionsList. An int field absent from the JSON keeps Java's default of 0 when Gson
 * fills the object.
 */
package com.rsa.digitalguru.sessionList;

/**
 * One row of the course_sessions table, also the Gson target of the getCourseSessions reply. Field
 * names match the column names, and CourseSessions_Sqlfile copies every field in and out of that table.
 */
public class CourseSessions {

    /**
     * The key that replace() matches in insertCourseSessions: a later row with the same cs_id
     * overwrites the stored one instead of adding a second.
     */
    private int cs_id;
    /**
     * Together with dmode_id, schedule_course_id and course_id, picks one course's sessions in
     * getCourseSessionsList and in the quiz queries.
     */
    private int user_id;
    private int schedule_course_id;
    private int dmode_id;
    private int course_id;
    /**
     * Narrows the course_quiz and session_subjects lookups to a single session.
     */
    private int session_id;
    /**
     * Stored as given, null included, and so are the start and end dates.
     */
    private String session_code;
    /**
     * Stored as "" when null, as are password_text, status and session_image_path.
     */
    private String session_name;
    private String session_start_date;
    private String session_end_date;
    /**
     * Sort key of getCourseSessionsList, in ascending order.
     */
    private int session_seq_order;
    private int pass_lock;
    private String password_text;
    /**
     * Copied in and out unchanged; the sub_cutoff_score used by getSubject_pending comes from
     * session_subjects, not from this field.
     */
    private int cutoff_score;
    private int next_screen_id;
    private int enable_nextscreen_sequence;
    /**
     * A string, unlike the other flags, and stored as "0" when null.
     */
    private String content_visibility;
    private int quiz_time;
    private int max_attempts;
    private String status;
    private String session_image_path;

    public int getCs_id() {
        return cs_id;
    }

    public void setCs_id(int cs_id) {
        this.cs_id = cs_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getSession_id() {
        return session_id;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public String getSession_code() {
        return session_code;
    }

    public void setSession_code(String session_code) {
        this.session_code = session_code;
    }

    public String getSession_name() {
        return session_name;
    }

    public void setSession_name(String session_name) {
        this.session_name = session_name;
    }

    public String getSession_start_date() {
        return session_start_date;
    }

    public void setSession_start_date(String session_start_date) {
        this.session_start_date = session_start_date;
    }

    public String getSession_end_date() {
        return session_end_date;
    }

    public void setSession_end_date(String session_end_date) {
        this.session_end_date = session_end_date;
    }

    public int getSession_seq_order() {
        return session_seq_order;
    }

    public void setSession_seq_order(int session_seq_order) {
        this.session_seq_order = session_seq_order;
    }

    public int getPass_lock() {
        return pass_lock;
    }

    public void setPass_lock(int pass_lock) {
        this.pass_lock = pass_lock;
    }

    public String getPassword_text() {
        return password_text;
    }

    public void setPassword_text(String password_text) {
        this.password_text = password_text;
    }

    public int getCutoff_score() {
        return cutoff_score;
    }

    public void setCutoff_score(int cutoff_score) {
        this.cutoff_score = cutoff_score;
    }

    public int getNext_screen_id() {
        return next_screen_id;
    }

    public void setNext_screen_id(int next_screen_id) {
        this.next_screen_id = next_screen_id;
    }

    public int getEnable_nextscreen_sequence() {
        return enable_nextscreen_sequence;
    }

    public void setEnable_nextscreen_sequence(int enable_nextscreen_sequence) {
        this.enable_nextscreen_sequence = enable_nextscreen_sequence;
    }

    public String getContent_visibility() {
        return content_visibility;
    }

    public void setContent_visibility(String content_visibility) {
        this.content_visibility = content_visibility;
    }

    public int getQuiz_time() {
        return quiz_time;
    }

    public void setQuiz_time(int quiz_time) {
        this.quiz_time = quiz_time;
    }

    public int getMax_attempts() {
        return max_attempts;
    }

    public void setMax_attempts(int max_attempts) {
        this.max_attempts = max_attempts;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSession_image_path() {
        return session_image_path;
    }

    public void setSession_image_path(String session_image_path) {
        this.session_image_path = session_image_path;
    }
}

/*
 * Holds one scheduled-course record as mutable fields, each with a public getter and setter, and
 * runs no logic of its own. Every setter stores its argument as given and every getter returns the
 * stored value. Identifiers, counts and flags are ints, while dates, scores, codes, URLs and paths
 * are plain Strings that nothing here parses or checks. An instance is built either empty or with
 * only the two score Strings, then filled field by field through the setters before it is read.
 */
package com.rsa.digitalguru.model;

public class ScheduledCourses {

    /**
     * Leaves every int field at 0 and every String field at null, so a getter called before its
     * setter returns one of those defaults.
     */
    public ScheduledCourses() {

    }

    /**
     * Sets only cutoff_score and then score_gain. Both are Strings, so swapped arguments still
     * compile. For example, new ScheduledCourses("40", "10") gives getCutoff_score() "40",
     * getScore_gain() "10", and 0 or null from every other getter.
     */
    public ScheduledCourses(String cutoff_score, String score_gain) {
        this.cutoff_score  = cutoff_score;
        this.score_gain  = score_gain;
    }

    private int schedule_course_id;

    private String schedule_course_title;

    private String course_description;

    /**
     * Stored as a raw int with no range check. max_attempts and pre_reading_enable behave the same
     * way, so zero or negative values pass through the setters unchanged.
     */
    private int enable_nextscreen_sequence;

    private int max_attempts;

    /**
     * Both schedule dates are kept as text in whatever form the setter received. They are never
     * parsed, so nothing here enforces that the start comes before the end.
     */
    private String schedule_end_date;

    private String schedule_start_date;

    private String meeting_url;

    private String schedule_course_code;

    private int course_id;

    private int user_id;

    private int next_screen_id;

    private int dmode_id;

    private int pre_reading_enable;

    /**
     * A String like cutoff_score, so arithmetic on either score needs Integer.parseInt first,
     * which throws NumberFormatException for null or non-numeric text.
     */
    private String score_gain;

    private String content_visibility;

    public String getContent_visibility() {
        return content_visibility;
    }

    public void setContent_visibility(String content_visibility) {
        this.content_visibility = content_visibility;
    }

    public String getCutoff_score() {
        return cutoff_score;
    }

    public void setCutoff_score(String cutoff_score) {
        this.cutoff_score = cutoff_score;
    }

    /**
     * Declared after its accessors, which Java allows. It starts null unless the two-argument
     * constructor or setCutoff_score assigns it.
     */
    private String cutoff_score;

    private int session_seq_order;

    private String status;

    private String course_image_path;

    private String course_name;

    private String author_name;
    /**
     * An int here, whereas SessionsProperties keeps quiz_time as a String, so copying the value
     * between the two classes needs a conversion.
     */
    private int quiz_time;

    public int getQuiz_time() {
        return quiz_time;
    }

    public void setQuiz_time(int quiz_time) {
        this.quiz_time = quiz_time;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public String getSchedule_course_title() {
        return schedule_course_title;
    }

    public void setSchedule_course_title(String schedule_course_title) {
        this.schedule_course_title = schedule_course_title;
    }

    public String getCourse_description() {
        return course_description;
    }

    public void setCourse_description(String course_description) {
        this.course_description = course_description;
    }

    public int getEnable_nextscreen_sequence() {
        return enable_nextscreen_sequence;
    }

    public void setEnable_nextscreen_sequence(int enable_nextscreen_sequence) {
        this.enable_nextscreen_sequence = enable_nextscreen_sequence;
    }

    public int getMax_attempts() {
        return max_attempts;
    }

    public void setMax_attempts(int max_attempts) {
        this.max_attempts = max_attempts;
    }

    public String getSchedule_end_date() {
        return schedule_end_date;
    }

    public void setSchedule_end_date(String schedule_end_date) {
        this.schedule_end_date = schedule_end_date;
    }

    public String getSchedule_start_date() {
        return schedule_start_date;
    }

    public void setSchedule_start_date(String schedule_start_date) {
        this.schedule_start_date = schedule_start_date;
    }


    public String getSchedule_course_code() {
        return schedule_course_code;
    }

    public void setSchedule_course_code(String schedule_course_code) {
        this.schedule_course_code = schedule_course_code;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getNext_screen_id() {
        return next_screen_id;
    }

    public void setNext_screen_id(int next_screen_id) {
        this.next_screen_id = next_screen_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public int getPre_reading_enable() {
        return pre_reading_enable;
    }

    public void setPre_reading_enable(int pre_reading_enable) {
        this.pre_reading_enable = pre_reading_enable;
    }

    public String getScore_gain() {
        return score_gain;
    }

    public void setScore_gain(String score_gain) {
        this.score_gain = score_gain;
    }
    public int getSession_seq_order() {
        return session_seq_order;
    }

    public void setSession_seq_order(int session_seq_order) {
        this.session_seq_order = session_seq_order;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCourse_image_path() {
        return course_image_path;
    }

    public void setCourse_image_path(String course_image_path) {
        this.course_image_path = course_image_path;
    }

    public String getMeeting_url() {
        return meeting_url;
    }

    public void setMeeting_url(String meeting_url) {
        this.meeting_url = meeting_url;
    }

}

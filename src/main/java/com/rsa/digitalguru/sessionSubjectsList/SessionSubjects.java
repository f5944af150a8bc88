/*
 * Holds the fields of one session subject as plain values, with a getter and setter for each and a
 * no-argument constructor. Nothing is computed or checked: setters store whatever they are given,
 * ints left unset read as 0, and strings left unset read as null.
 */
package com.rsa.digitalguru.sessionSubjectsList;

public class SessionSubjects {

    /**
     * Ids are stored as given; an id that was never set reads as 0, which looks the same as an
     * explicit 0.
     */
    private int dmode_id,cs_id,course_id,session_id,property_id;
    private int subject_id,next_screen_id;
    /**
     * These four strings are public, so other code can read and write them directly without the
     * accessors.
     */
    public String subject_name,subject_code,subject_desc;
    public String status;
    /**
     * Counts such as max_attempts have no range check, so zero or negative values are kept as
     * passed.
     */
    private int enable_nextscreen_sequence,max_attempts;
    private String ssid;
    private int subject_seq_order,subject_lock_enable;
    private String sub_pass_text;
    /**
     * The cutoff and the gained score sit side by side but are never compared here; any pass or
     * fail decision belongs to the code that reads them.
     */
    private int sub_cutoff_score;
    private int user_id,sub_gain_score;
    private String content_visibility;
    private int csp_id,quiz_time,schedule_course_id;

    public String getContent_visibility() {
        return content_visibility;
    }

    public int getCs_id() {
        return cs_id;
    }

    public int getCourse_id() {
        return course_id;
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

    public int getProperty_id() {
        return property_id;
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

    public String getSsid() {
        return ssid;
    }

    public String getStatus() {
        return status;
    }

    public int getSub_cutoff_score() {
        return sub_cutoff_score;
    }

    public int getSub_gain_score() {
        return sub_gain_score;
    }

    public String getSub_pass_text() {
        return sub_pass_text;
    }

    public String getSubject_code() {
        return subject_code;
    }

    public String getSubject_desc() {
        return subject_desc;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getSubject_lock_enable() {
        return subject_lock_enable;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getSubject_seq_order() {
        return subject_seq_order;
    }

    public int getUser_id() { return user_id; }

    /**
     * The explicit constructor only calls Object's constructor, so a new instance starts with
     * every field at its default.
     */
    public SessionSubjects() {
        super();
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

    public void setProperty_id(int property_id) {
        this.property_id = property_id;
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

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_cutoff_score(int sub_cutoff_score) {
        this.sub_cutoff_score = sub_cutoff_score;
    }

    public void setSub_gain_score(int sub_gain_score) {
        this.sub_gain_score = sub_gain_score;
    }

    public void setSub_pass_text(String sub_pass_text) {
        this.sub_pass_text = sub_pass_text;
    }

    public void setSubject_code(String subject_code) {
        this.subject_code = subject_code;
    }

    public void setSubject_desc(String subject_desc) {
        this.subject_desc = subject_desc;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    /**
     * Like every setter here, this stores the value with no validation and no side effects.
     */
    public void setSubject_lock_enable(int subject_lock_enable) { this.subject_lock_enable = subject_lock_enable; }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setSubject_seq_order(int subject_seq_order)
    {
        this.subject_seq_order = subject_seq_order;
    }

    public void setUser_id(int user_id)
    {
        this.user_id = user_id;
    }
}

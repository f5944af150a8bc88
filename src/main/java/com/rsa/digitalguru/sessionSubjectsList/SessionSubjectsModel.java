/*
 * Holds one subject row. The quiz adapter passes its ids to database lookups and uses its lock,
 * sequence and cutoff values to choose the row's icons. The constructor fills the ids, name, lock
 * flag, sequence order, cutoff score and status, and every other field stays 0 or null until its
 * setter runs. equals is not overridden, so the adapter's indexOf matches only the same object,
 * never a copy with equal fields.
 */
package com.rsa.digitalguru.sessionSubjectsList;

public class SessionSubjectsModel {

    /**
     * Set by the constructor; the quiz adapter does not read it.
     */
    private int image;
    private int user_id;
    private int dmode_id;
    private int schedule_course_id;
    private int course_id;
    private int session_id;
    private int property_id;
    private int subject_id;
    /**
     * These three and status are public, so they can be changed directly without the setters.
     */
    public String subject_code;
    public String subject_name;
    public String subject_desc;

    private int cs_id;
    private int csp_id;
    private int ss_id;
    /**
     * The quiz adapter shows completed when this equals its pass count, and unlocks an attempted
     * row when its count reaches this value minus one.
     */
    private int subject_seq_order;
    /**
     * A value of 1 makes the quiz adapter show the key icon.
     */
    private int subject_lock_enable;
    private String sub_pass_text;
    private int max_attempts;
    private int quiz_time;
    /**
     * Separate from the gained score the quiz adapter reads from its database, so setting it does
     * not change the icons.
     */
    private int sub_gain_score;
    /**
     * The quiz adapter treats a gained score at or above this value as passed.
     */
    private int sub_cutoff_score;
    private String content_visibility;
    private int next_screen_id;
    /**
     * The quiz adapter takes its sequence flag from its own array, not from this field.
     */
    private int enable_nextscreen_sequence;
    public String status;


    /**
     * subject_lock_enable comes before subject_seq_order and both are ints, so swapping them still
     * compiles.
     */
    public SessionSubjectsModel(int image, int user_id, int dmode_id, int schedule_course_id, int course_id, int session_id, int property_id, int subject_id, String subject_name, int subject_lock_enable, int subject_seq_order,int sub_cutoff_score, String status) {

       this.image=image;
       this.user_id=user_id;
       this.dmode_id=dmode_id;
       this.schedule_course_id=schedule_course_id;
       this.course_id=course_id;
       this.session_id=session_id;
       this.property_id=property_id;
       this.subject_id=subject_id;
       this.subject_name=subject_name;
       this.subject_lock_enable=subject_lock_enable;
       this.subject_seq_order=subject_seq_order;
       this.sub_cutoff_score=sub_cutoff_score;
       this.status=status;

    }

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

    public int getImage() {
        return image;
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

    public int getSs_id() {
        return ss_id;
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

    /**
     * filter lowercases this name, so a null name throws there.
     */
    public String getSubject_name() {
        return subject_name;
    }

    public int getSubject_seq_order() {
        return subject_seq_order;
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

    public void setImage(int image) {
        this.image = image;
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

    public void setSs_id(int ss_id) {
        this.ss_id = ss_id;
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

    /**
     * The quiz adapter reads the ids on each bind, so changing them alters which stored answers
     * and scores the next bind looks up.
     */
    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_lock_enable(int subject_lock_enable) {
        this.subject_lock_enable = subject_lock_enable;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setSubject_seq_order(int subject_seq_order) {
        this.subject_seq_order = subject_seq_order;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

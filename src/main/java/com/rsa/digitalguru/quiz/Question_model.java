/*
 * Mutable record of one question: numeric ids, question and option text, option counts, a correct
 * answer, score limits, a response and the gains recorded for it. It is a plain getter and setter
 * bean: nothing is validated, derived or kept in step between fields, so each value reads back
 * exactly as last set. Several accessor names differ from their fields, so the Quiz, Option and
 * type names on methods must be mapped to the fields below when changing them.
 */
package com.rsa.digitalguru.quiz;

public class Question_model {
    /**
     * Every int field starts at 0 and every String field at the empty string, except option_g and
     * option_h. A fresh instance therefore reads zeros and "" rather than nulls for all other
     * fields.
     */
    private int mobile_p_id = 0;
    /**
     * Exposed as getQuiz_id and setQuiz_id; no accessor carries the field's own name.
     */
    private int question_id = 0;
    private int subject_id = 0;
    private int session_pro_id = 0;
    private int session_id = 0;
    private int course_id = 0;
    private int schedule_course_id = 0;
    private int dmode_id = 0;
    private int user_id = 0;
    /**
     * Read and written through getQuiz_type and setQuiz_type. It is stored apart from
     * question_type_code, so changing one never updates the other.
     */
    private int question_type = 0;
    private String question_type_code = "";
    private String quiz_text = "";
    private String quiz_image = "";
    /**
     * option_type and option_type_code are likewise independent; setting the number leaves the
     * code as it was.
     */
    private int option_type = 0;
    private String option_type_code = "";
    private int comment_enable = 0;
    /**
     * Not tied to the option fields: a count of 4 does not clear option_e to option_h, and filling
     * option_h does not raise the count.
     */
    private int no_of_option = 0;
    private int quiz_time = 0;
    private int no_of_attempt = 0;
    /**
     * Option fields are reached only through the getOption_x_text and setOption_x_text pairs,
     * whose names add _text to the field name.
     */
    private String option_a = "";
    private String option_b = "";
    private String option_c = "";
    private String option_d = "";
    private String option_e = "";
    private String option_f = "";
    /**
     * Unlike option_a to option_f, these two default to null, so getOption_g_text and
     * getOption_h_text return null until their setters run.
     */
    private String option_g;
    private String option_h;
    /**
     * no_of_ans and correct_ans are stored separately; nothing checks that the answer string holds
     * that many answers.
     */
    private int no_of_ans = 0;
    private String correct_ans = "";
    /**
     * No ordering is enforced among the limits: min_score may exceed max_score, and negative
     * values are kept as given.
     */
    private int min_score = 0;
    private int max_score = 0;
    private int max_rating = 0;
    private int max_mark = 0;
    private String user_response = "";
    private int mark_gain = 0;
    private int score_gain = 0;
    private int rating_gain = 0;
    private String comments = "";
    private String status = "";
    /**
     * Times are kept as text and never parsed here, while quiz_time is an int, so the format is
     * whatever the caller stores.
     */
    private String quiz_end_time = "";
    private String user_response_time = "";
    private String sync_mode = "";

    public int getComment_enable() {
        return comment_enable;
    }

    public String getComments() {
        return comments;
    }

    public String getCorrect_ans() {
        return correct_ans;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getMark_gain() {
        return mark_gain;
    }

    public int getMax_mark() {
        return max_mark;
    }

    public int getMax_rating() {
        return max_rating;
    }

    public int getMax_score() {
        return max_score;
    }

    public int getMin_score() {
        return min_score;
    }

    public int getMobile_p_id() {
        return mobile_p_id;
    }

    public int getNo_of_ans() {
        return no_of_ans;
    }

    public int getNo_of_attempt() {
        return no_of_attempt;
    }

    public int getNo_of_option() {
        return no_of_option;
    }

    public String getOption_a_text() {
        return option_a;
    }

    public String getOption_b_text() {
        return option_b;
    }

    public String getOption_c_text() {
        return option_c;
    }

    public String getOption_d_text() {
        return option_d;
    }

    public String getOption_e_text() {
        return option_e;
    }

    public String getOption_f_text() {
        return option_f;
    }

    public String getOption_g_text() {
        return option_g;
    }

    public String getOption_h_text() {
        return option_h;
    }

    public int getOption_type() {
        return option_type;
    }

    public String getOption_type_code() {
        return option_type_code;
    }

    public String getQuestion_type_code() {
        return question_type_code;
    }

    public String getQuiz_end_time() {
        return quiz_end_time;
    }

    /**
     * Returns question_id; the Quiz in the name refers to that field.
     */
    public int getQuiz_id() {
        return question_id;
    }

    public String getQuiz_image() {
        return quiz_image;
    }

    public String getQuiz_text() {
        return quiz_text;
    }

    public int getQuiz_time() {
        return quiz_time;
    }

    /**
     * Returns question_type, not question_type_code.
     */
    public int getQuiz_type() {
        return question_type;
    }

    public int getRating_gain() {
        return rating_gain;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public int getScore_gain() {
        return score_gain;
    }

    public int getSession_id() {
        return session_id;
    }

    public int getSession_pro_id() {
        return session_pro_id;
    }

    public String getStatus() {
        return status;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getSync_mode() {
        return sync_mode;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_response() {
        return user_response;
    }

    public String getUser_response_time() {
        return user_response_time;
    }

    /**
     * Setters store their argument unchanged with no checks. Passing null replaces a String
     * field's "" default with null, and any int, negative included, is accepted.
     */
    public void setComment_enable(int comment_enable) {
        this.comment_enable = comment_enable;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCorrect_ans(String correct_ans) {
        this.correct_ans = correct_ans;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setMark_gain(int mark_gain) {
        this.mark_gain = mark_gain;
    }

    public void setMax_mark(int max_mark) {
        this.max_mark = max_mark;
    }

    public void setMax_rating(int max_rating) {
        this.max_rating = max_rating;
    }

    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }

    public void setMin_score(int min_score) {
        this.min_score = min_score;
    }

    public void setMobile_p_id(int mobile_p_id) {
        this.mobile_p_id = mobile_p_id;
    }

    public void setNo_of_ans(int no_of_ans) {
        this.no_of_ans = no_of_ans;
    }

    public void setNo_of_attempt(int no_of_attempt) {
        this.no_of_attempt = no_of_attempt;
    }

    public void setNo_of_option(int no_of_option) {
        this.no_of_option = no_of_option;
    }

    public void setOption_a_text(String option_a) {
        this.option_a = option_a;
    }

    public void setOption_b_text(String option_b) {
        this.option_b = option_b;
    }

    public void setOption_c_text(String option_c) {
        this.option_c = option_c;
    }

    public void setOption_d_text(String option_d) {
        this.option_d = option_d;
    }

    public void setOption_e_text(String option_e) {
        this.option_e = option_e;
    }

    public void setOption_f_text(String option_f) {
        this.option_f = option_f;
    }

    public void setOption_g_text(String option_g) {
        this.option_g = option_g;
    }

    public void setOption_h_text(String option_h) {
        this.option_h = option_h;
    }

    public void setOption_type(int option_type) {
        this.option_type = option_type;
    }

    public void setOption_type_code(String option_type_code) {
        this.option_type_code = option_type_code;
    }

    public void setQuestion_type_code(String question_type_code) {
        this.question_type_code = question_type_code;
    }

    public void setQuiz_end_time(String quiz_end_time) {
        this.quiz_end_time = quiz_end_time;
    }

    /**
     * Writes question_id, the field read back by getQuiz_id.
     */
    public void setQuiz_id(int question_id) {
        this.question_id = question_id;
    }

    public void setQuiz_image(String quiz_image) {
        this.quiz_image = quiz_image;
    }

    public void setQuiz_text(String quiz_text) {
        this.quiz_text = quiz_text;
    }

    public void setQuiz_time(int quiz_time) {
        this.quiz_time = quiz_time;
    }

    /**
     * Writes question_type only; question_type_code needs setQuestion_type_code.
     */
    public void setQuiz_type(int question_type) {
        this.question_type = question_type;
    }

    public void setRating_gain(int rating_gain) {
        this.rating_gain = rating_gain;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setScore_gain(int score_gain) {
        this.score_gain = score_gain;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public void setSession_pro_id(int session_pro_id) {
        this.session_pro_id = session_pro_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSync_mode(String sync_mode) {
        this.sync_mode = sync_mode;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_response(String user_response) {
        this.user_response = user_response;
    }

    public void setUser_response_time(String user_response_time) {
        this.user_response_time = user_response_time;
    }
}

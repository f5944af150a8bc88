/*
 * Holds one quiz question together with the user's answer to it: the question text and type, up to
 * eight option texts, score and marks bounds, attempt counts, the response and its timing, and
 * comment and upload settings. Each field has a getter and a setter that store or return the value
 * unchanged, with no checks and no links between fields, so keeping related fields consistent is
 * up to the caller. Every field is a String or an int, so the whole object can pass through
 * default Java serialization as declared.
 */
package com.rsa.digitalguru.model;

import java.io.Serializable;

public class CourseQuiz implements Serializable {

    /**
     * There are eight fixed option slots, a through h, and unused slots stay null. Nothing links
     * them to no_of_option, so a question with no_of_option 3 and option_a to option_c set still
     * reports option_d to option_h as null.
     */
    private String option_a,option_b,option_c,option_d,option_e,option_f,option_g,option_h;

    /**
     * no_of_attempts is stored as given; the class neither counts attempts nor compares them with
     * any limit.
     */
    private int question_id,no_of_attempts,no_of_option,session_id,max_marks,schedule_course_id;

    /**
     * The user's response, its time and the correct answer are all free text with no enforced
     * format, and the class does not compare user_response with correct_answer.
     */
    private String quiz_code,quiz_text,user_response,user_response_time,correct_answer;

    /**
     * min_score and max_score are not checked against each other, so min_score may end up above
     * max_score if it is set that way.
     */
    private int user_id,course_id,dmode_id,subject_id,min_score,max_score;

    private String attempt_status;

    /**
     * Each type is held both as a code String and as an int, and setting one does not update the
     * other, so both must be set together to stay in step.
     */
    private String question_type_code,option_type_code;
    /**
     * quiz_time is an int with no unit fixed here, while question_end_time below is kept as a
     * String.
     */
    private int quiz_time,option_type,question_type;

    /**
     * The gains are Strings while their bounds max_score, max_rating and max_marks are ints. For
     * example, checking a marks_gain of "4" against a max_marks of 5 means parsing the text first,
     * and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String sync_mode,score_gain,rating_gain,marks_gain;
    /**
     * Kept as ints rather than booleans, and the class gives no meaning to any particular value.
     */
    private int comment_enable, upload_file_enable,max_rating;

    /**
     * upload_file and quiz_image_filepath are plain Strings, and nothing here checks that they
     * name an existing file.
     */
    private String comments,upload_file,quiz_image_filepath,question_end_time;

    /**
     * This id is separate from session_id, and the class keeps no link between the two.
     */
    private int session_pro_id;


    public String getAttempt_status() {
        return attempt_status;
    }

    public int getComment_enable() {
        return comment_enable;
    }

    public String getComments() {
        return comments;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public String getMarks_gain() {
        return marks_gain;
    }

    public int getMax_marks() {
        return max_marks;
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

    public int getNo_of_attempts() {
        return no_of_attempts;
    }

    public int getNo_of_option() {
        return no_of_option;
    }

    /**
     * Accessor names use capitals, getOption_A to getOption_H, while the fields are option_a to
     * option_h. A mapper that reads fields by name sees option_a, but one that goes through
     * JavaBeans properties sees option_A.
     */
    public String getOption_A() {
        return option_a;
    }

    public String getOption_B() {
        return option_b;
    }

    public String getOption_C() {
        return option_c;
    }

    public String getOption_D() {
        return option_d;
    }

    public String getOption_E() {
        return option_e;
    }

    public String getOption_F() {
        return option_f;
    }

    public String getOption_G() {
        return option_g;
    }

    public String getOption_H() {
        return option_h;
    }

    public int getOption_type() {
        return option_type;
    }

    public String getOption_type_code() {
        return option_type_code;
    }

    public String getQuestion_end_time() {
        return question_end_time;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public String getQuestion_type_code() {
        return question_type_code;
    }

    public String getQuiz_code() {
        return quiz_code;
    }

    public String getQuiz_image_filepath() {
        return quiz_image_filepath;
    }

    public String getQuiz_text() {
        return quiz_text;
    }

    public int getQuiz_time() {
        return quiz_time;
    }

    public String getRating_gain() {
        return rating_gain;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public String getScore_gain() {
        return score_gain;
    }

    public int getSession_id() {
        return session_id;
    }

    public int getSession_pro_id() {
        return session_pro_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getSync_mode() {
        return sync_mode;
    }

    public String getUpload_file() {
        return upload_file;
    }

    public int getUpload_file_enable() {
        return upload_file_enable;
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
     * Free text, with no set of allowed status values enforced.
     */
    public void setAttempt_status(String attempt_status) {
        this.attempt_status = attempt_status;
    }

    public void setComment_enable(int comment_enable) {
        this.comment_enable = comment_enable;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setMarks_gain(String marks_gain) {
        this.marks_gain = marks_gain;
    }

    public void setMax_marks(int max_marks) {
        this.max_marks = max_marks;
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

    public void setNo_of_attempts(int no_of_attempts) {
        this.no_of_attempts = no_of_attempts;
    }

    public void setNo_of_option(int no_of_option) {
        this.no_of_option = no_of_option;
    }

    /**
     * The parameter is named option_A but is written to the field option_a, and the other seven
     * option setters follow the same pattern.
     */
    public void setOption_A(String option_A) {
        this.option_a = option_A;
    }

    public void setOption_B(String option_B) {
        this.option_b = option_B;
    }

    public void setOption_C(String option_C) {
        this.option_c = option_C;
    }

    public void setOption_D(String option_D) {
        this.option_d = option_D;
    }

    public void setOption_E(String option_E) {
        this.option_e = option_E;
    }

    public void setOption_F(String option_F) {
        this.option_f = option_F;
    }

    public void setOption_G(String option_G) {
        this.option_g = option_G;
    }

    public void setOption_H(String option_H) {
        this.option_h = option_H;
    }

    public void setOption_type(int option_type) {
        this.option_type = option_type;
    }

    public void setOption_type_code(String option_type_code) {
        this.option_type_code = option_type_code;
    }

    public void setQuestion_end_time(String question_end_time) {
        this.question_end_time = question_end_time;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public void setQuestion_type_code(String question_type_code) {
        this.question_type_code = question_type_code;
    }

    public void setQuiz_code(String quiz_code) {
        this.quiz_code = quiz_code;
    }

    public void setQuiz_image_filepath(String quiz_image_filepath) {
        this.quiz_image_filepath = quiz_image_filepath;
    }

    public void setQuiz_text(String quiz_text) {
        this.quiz_text = quiz_text;
    }

    public void setQuiz_time(int quiz_time) {
        this.quiz_time = quiz_time;
    }

    public void setRating_gain(String rating_gain) {
        this.rating_gain = rating_gain;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setScore_gain(String score_gain) {
        this.score_gain = score_gain;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public void setSession_pro_id(int session_pro_id) {
        this.session_pro_id = session_pro_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSync_mode(String sync_mode) {
        this.sync_mode = sync_mode;
    }

    public void setUpload_file(String upload_file) {
        this.upload_file = upload_file;
    }

    public void setUpload_file_enable(int upload_file_enable) {
        this.upload_file_enable = upload_file_enable;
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

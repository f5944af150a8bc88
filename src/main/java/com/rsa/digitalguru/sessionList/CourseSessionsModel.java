/*
 * Read-only view of one session for the list. Every value is fixed in the constructor and only
 * getters follow, so a changed row needs a new instance. Unlike the other fields, image is not a
 * course_sessions column; the caller supplies it.
 */
package com.rsa.digitalguru.sessionList;

/**
 * List item for the session list: the icon to show plus the course_sessions values the
 * SessionAdapter needs (name, ids for the quiz lookups, lock, order, cutoff and image path).
 */
public class CourseSessionsModel {

    private int image;
    private int user_id;
    private int dmode_id;
    private int schedule_course_id;
    private int course_id;
    private int session_id;
    private String session_name;
    private int pass_lock;
    private int session_seq_order;
    private int cutoff_score;
    private String session_image_path;

    /**
     * Arguments must come in this exact order. Six ints lead, from image to session_id, so two
     * swapped ids still compile and quietly point the lookups at another session.
     */
    public CourseSessionsModel(int image, int user_id, int dmode_id, int schedule_course_id, int course_id, int session_id,
                               String session_name, int pass_lock, int session_seq_order, int cutoff_score,
                               String session_image_path) {
        this.image = image;
        this.user_id = user_id;
        this.dmode_id = dmode_id;
        this.schedule_course_id = schedule_course_id;
        this.course_id = course_id;
        this.session_id = session_id;
        this.session_name = session_name;
        this.pass_lock = pass_lock;
        this.session_seq_order = session_seq_order;
        this.cutoff_score = cutoff_score;
        this.session_image_path = session_image_path;
    }

    public int getImage() {
        return image;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getSession_id() {
        return session_id;
    }

    public String getSession_name() {
        return session_name;
    }

    public int getPass_lock() {
        return pass_lock;
    }

    public int getSession_seq_order() {
        return session_seq_order;
    }

    public int getCutoff_score() {
        return cutoff_score;
    }

    public String getSession_image_path() {
        return session_image_path;
    }
}

/*
 * Carries one content item's names, file details and thumbnail, together with the ids that tie it
 * to a user, session, subject and course, and only stores values. It implements Serializable, and
 * every field is a String or int, so an instance can be written whole by Java serialization.
 * Instances are built either with the no-argument constructor followed by setters, or with the
 * fifteen-argument constructor. Both routes leave thumbnail_image null unless setThumbnail_image
 * is called.
 */
package com.rsa.digitalguru.crtStaticModel;

import java.io.Serializable;

public class CourseThumnailDisplay implements Serializable {

    private String subject_name;
    private String content_id;
    private String content_name;
    private String thumbnail_image_path;
    private String file_name;
    private String file_type;
    private String file_path;
    /**
     * user_id and schedule_course_id are Strings here, while dmode_id, course_id and the other ids
     * are ints. Values from numeric sources must be converted to String before these two are set.
     */
    private String user_id;
    private String schedule_course_id;
    private int session_id;
    private int dmode_id;
    private int course_id;

    private String content_status;

    /**
     * This field is separate from thumbnail_image_path and is not a constructor parameter, so only
     * setThumbnail_image gives it a value.
     */
    private String thumbnail_image;


    private int subject_id;
    private  int session_pro_id;

    /**
     * Supports building an instance one setter at a time; every field starts as null or 0.
     */
    public CourseThumnailDisplay() {

    }

    public void setThumbnail_image(String thumbnail_image) {
        this.thumbnail_image = thumbnail_image;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }



    public void setThumbnail_image_path(String thumbnail_image_path) {
        this.thumbnail_image_path = thumbnail_image_path;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setFile_path(String file_path) {
       this.file_path = file_path;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setSchedule_course_id(String schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSession_pro_id(int session_pro_id) {
        this.session_pro_id = session_pro_id;
    }

    public void setContent_status(String content_status) {
        this.content_status = content_status;
    }

    public String getThumbnail_image() {
        return thumbnail_image;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getContent_name() {
        return content_name;
    }

    public String getThumbnail_image_path() {
        return thumbnail_image_path;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getSchedule_course_id() {
        return schedule_course_id;
    }

    public int getSession_id() {
        return session_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public int getSession_pro_id() {
        return session_pro_id;
    }

    public String getContent_status() {
        return content_status;
    }

    /**
     * The argument order differs from the field order: content_status comes first, then the ids,
     * then the content names and file details. Runs of same-typed parameters mean a swapped
     * argument compiles silently. Examples are course_id, session_id, session_pro_id and
     * subject_id, and the six trailing Strings. Match positions carefully when adding or
     * reordering fields.
     */
    public CourseThumnailDisplay(String content_status, String user_id, int dmode_id, String schedule_course_id, int course_id, int session_id, int session_pro_id, int subject_id, String subject_name, String content_id, String content_name, String thumbnail_image_path, String file_name, String file_type, String file_path) {
        this.subject_name = subject_name;
        this.content_id = content_id;
        this.content_name = content_name;
        this.thumbnail_image_path = thumbnail_image_path;
        this.file_name = file_name;
        this.file_type = file_type;
        this.file_path = file_path;
        this.user_id = user_id;
        this.dmode_id = dmode_id;
        this.schedule_course_id = schedule_course_id;
        this.course_id = course_id;
        this.session_id = session_id;
        this.session_pro_id = session_pro_id;
        this.subject_id = subject_id;
        this.content_status = content_status;
    }



}

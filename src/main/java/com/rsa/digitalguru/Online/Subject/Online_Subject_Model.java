/*
 * Holds one subject as Gson fills it from the "result" array of the reply. Gson matches JSON keys
 * to these field names exactly, so renaming a field stops it from being filled. An absent key
 * leaves an int field at 0 and a String field at null. The adapter reads subject_name,
 * content_thumbnail_image and file_path, and the last two are appended to the portal base address
 * to form the thumbnail and file URLs.
 */
package com.rsa.digitalguru.Online.Subject;

public class Online_Subject_Model
{

    /**
     * Numeric ids from the server. A JSON string holding digits still fills these ints, but a
     * non-numeric value makes Gson fail to parse.
     */
    private int content_id,course_id, dmode_id, emp_id,session_id,subject_id,schedule_course_id;
    /**
     * file_path and content_thumbnail_image are paths relative to the portal base, not full URLs.
     * subject_name is the text on the row's button.
     */
    private String file_name,file_path,file_type,status,subject_name,session_name,schedule_course_title,content_thumbnail_image;

    public int getContent_id() {
        return content_id;
    }

    public String getContent_thumbnail_image() {
        return content_thumbnail_image;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getEmp_id() {
        return emp_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFile_type() {
        return file_type;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public String getSchedule_course_title() {
        return schedule_course_title;
    }

    public int getSession_id() {
        return session_id;
    }

    public String getSession_name() {
        return session_name;
    }

    public String getStatus() {
        return status;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }



    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setContent_thumbnail_image(String content_thumbnail_image) {
        this.content_thumbnail_image = content_thumbnail_image;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setEmp_id(int emp_id) {
        this.emp_id = emp_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setSchedule_course_title(String schedule_course_title) {
        this.schedule_course_title = schedule_course_title;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public void setSession_name(String session_name) {
        this.session_name = session_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}

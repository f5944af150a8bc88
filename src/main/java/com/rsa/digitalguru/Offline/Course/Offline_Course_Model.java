/*
 * Holds one course for the offline course lists, filled all at once by the constructor and
 * changeable later through setters. The adapters read its title for display and filtering and its
 * image path to locate the cover file.
 */
package com.rsa.digitalguru.Offline.Course;

public class Offline_Course_Model {

    /**
     * Image, title, the two dates, status and pre_reading_enable are public, so code can change
     * them without going through the setters.
     */
    public int Image;
    public String title;
    /**
     * Dates are kept as strings; nothing here parses them or checks their order.
     */
    public String start_date;
    public String end_date;
    public String status;
    public int pre_reading_enable;
    /**
     * The adapters use the text after its last slash as the file name in the local content folder.
     */
    private String course_image_path;
    private String course_description;
    private String author_name;
    int max_attempt;

    /**
     * Every argument is stored as given with no checks; a null title makes the adapters' filter
     * throw, and a null image path makes row binding throw.
     */
    public Offline_Course_Model(int image, String title, String start_date, String end_date, String status, int pre_reading_enable, String course_image_path, String course_description, String author_name, int max_attempt) {
        this.Image = image;
        this.title = title;
        this.start_date = start_date;
        this.end_date = end_date;
        this.status = status;
        this.pre_reading_enable = pre_reading_enable;
        this.course_image_path = course_image_path;
        this.course_description = course_description;
        this.author_name = author_name;
        this.max_attempt = max_attempt;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getCourse_description() {
        return course_description;
    }

    public String getCourse_image_path() {
        return course_image_path;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getImage() {
        return Image;
    }

    public int getMax_attempt() {
        return max_attempt;
    }

    public int getPre_reading_enable() {
        return pre_reading_enable;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setCourse_description(String course_description) {
        this.course_description = course_description;
    }

    public void setCourse_image_path(String course_image_path) {
        this.course_image_path = course_image_path;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setImage(int image) {
        Image = image;
    }

    public void setMax_attempt(int max_attempt) {
        this.max_attempt = max_attempt;
    }

    public void setPre_reading_enable(int pre_reading_enable) {
        this.pre_reading_enable = pre_reading_enable;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Read-only holder that Gson fills reflectively from the getOnlineCourses result array; it has no
 * setters, so values come only from parsing.
 */
package com.rsa.digitalguru.Online.Course;

/**
 * One online (e-learning) course as sent by the server; Gson fills it by field name, so the
 * names must equal the JSON keys. Ids missing from the JSON stay 0, texts stay null.
 */
public class Online_Course_Model {

    private int schedule_course_id;

    private int dmode_id;

    private String schedule_course_title;

    private String course_name;

    private String course_description;

    private String author_name;

    /** Path on the portal, relative to https://elearning.example/app/web/. */
    private String course_image_path;

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public String getSchedule_course_title() {
        return schedule_course_title;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_description() {
        return course_description;
    }

    public String getAuthor_name() {
        return author_name;
    }

    /**
     * May be null or empty; Online_Course skips such courses when fetching images.
     */
    public String getCourse_image_path() {
        return course_image_path;
    }
}

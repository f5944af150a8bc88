/*
 * Holds one session of a scheduled course as Gson fills it from the sessions response, matching
 * JSON keys to these field names. Renaming a field therefore stops that key from being read. Keys
 * missing from the JSON leave ints at 0 and Strings at null. The session adapter turns each value
 * into text with String.valueOf, so a missing title reaches the next screen as "null" and a
 * missing id as "0".
 */
package com.rsa.digitalguru.Online.Session;

public class Online_Session_Model {


    /**
     * The ids are ints, and the adapter passes them on as decimal text, e.g. 42 becomes "42".
     */
    private int schedule_course_id;

    private int course_id;

    private int dmode_id;

    private String schedule_course_title;

    private String session_name;

    private int session_id;

    private String course_name;



    private String author_name;

    private String course_description;

    private String status;

    /**
     * Relative path that the session adapter appends to the site's base URL to load the row image.
     */
    private String session_image_path;

    public int getSchedule_course_id ()
    {
        return schedule_course_id;
    }

    public void setSchedule_course_id (int schedule_course_id)
    {
        this.schedule_course_id = schedule_course_id;
    }

    public int getCourse_id ()
    {
        return course_id;
    }

    public void setCourse_id (int course_id)
    {
        this.course_id = course_id;
    }

    public int getDmode_id ()
    {
        return dmode_id;
    }

    public void setDmode_id (int dmode_id)
    {
        this.dmode_id = dmode_id;
    }

    public String getSchedule_course_title ()
    {
        return schedule_course_title;
    }

    public void setSchedule_course_title (String schedule_course_title)
    {
        this.schedule_course_title = schedule_course_title;
    }

    public String getSession_name ()
    {
        return session_name;
    }

    public void setSession_name (String session_name)
    {
        this.session_name = session_name;
    }

    public int getSession_id ()
    {
        return session_id;
    }

    public void setSession_id (int session_id)
    {
        this.session_id = session_id;
    }

    public String getCourse_name ()
    {
        return course_name;
    }

    public void setCourse_name (String course_name)
    {
        this.course_name = course_name;
    }

    public String getAuthor_name ()
    {
        return author_name;
    }

    public void setAuthor_name (String author_name)
    {
        this.author_name = author_name;
    }

    public String getCourse_description ()
    {
        return course_description;
    }

    public void setCourse_description (String course_description)
    {
        this.course_description = course_description;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public String getSession_image_path ()
    {
        return session_image_path;
    }

    public void setSession_image_path (String session_image_path)
    {
        this.session_image_path = session_image_path;
    }



}

/*
 * Holds one content-tracking record, keyed by user, course, scheduled course, content and session
 * ids, as 26 String fields, each with a getter and setter and no other logic. Ids, page counts,
 * durations, dates and status values are all text, stored exactly as passed in. No constructor is
 * declared, so the implicit one leaves every field null and any getter returns null until its
 * setter runs.
 */
package com.rsa.digitalguru.model;

public class WatchContentResponse {
    private String cont_lang;

    private String completed;

    /**
     * dmode_id is a String here but an int in ScheduledCourses, as are schedule_course_id, user_id
     * and course_id. Matching records across the two classes therefore needs Integer.parseInt or
     * String.valueOf.
     */
    private String dmode_id;

    /**
     * page_readed and total_page are both text, so a progress ratio needs both parsed first. For
     * example, "3" and "10" give 3 / 10.0 = 0.3, while a null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String page_readed;

    /**
     * time_spend and total_duration are free text with no unit or format enforced here, so
     * comparing them relies on every caller writing them the same way.
     */
    private String time_spend;

    private String content_status;

    private String file_type;

    /**
     * The three date fields are Strings. Sorting them as text matches chronological order only
     * when every value uses the same fixed-width format.
     */
    private String modified_date;

    private String schedule_course_id;

    private String content_name;

    private String total_page;

    private String user_id;

    private String content_id;

    private String course_id;

    private String cccd_id;

    private String parent_id;

    private String completed_date;

    private String created_date;

    /**
     * sync_status changes only through setSync_status; nothing in the class derives it from other
     * fields.
     */
    private String sync_status;

    private String subject_id;

    private String total_duration;

    /**
     * parent_id, child_id and tab_id are plain text, and the class checks no link between them.
     */
    private String child_id;

    private String tab_id;

    private String file_name;

    private String session_id;

    private String session_pro_id;

    public String getCont_lang ()
    {
        return cont_lang;
    }

    public void setCont_lang (String cont_lang)
    {
        this.cont_lang = cont_lang;
    }

    public String getCompleted ()
    {
        return completed;
    }

    public void setCompleted (String completed)
    {
        this.completed = completed;
    }

    public String getDmode_id ()
    {
        return dmode_id;
    }

    public void setDmode_id (String dmode_id)
    {
        this.dmode_id = dmode_id;
    }

    public String getPage_readed ()
    {
        return page_readed;
    }

    public void setPage_readed (String page_readed)
    {
        this.page_readed = page_readed;
    }

    public String getTime_spend ()
    {
        return time_spend;
    }

    public void setTime_spend (String time_spend)
    {
        this.time_spend = time_spend;
    }

    public String getContent_status ()
    {
        return content_status;
    }

    public void setContent_status (String content_status)
    {
        this.content_status = content_status;
    }

    public String getFile_type ()
    {
        return file_type;
    }

    public void setFile_type (String file_type)
    {
        this.file_type = file_type;
    }

    public String getModified_date ()
    {
        return modified_date;
    }

    public void setModified_date (String modified_date)
    {
        this.modified_date = modified_date;
    }

    public String getSchedule_course_id ()
    {
        return schedule_course_id;
    }

    public void setSchedule_course_id (String schedule_course_id)
    {
        this.schedule_course_id = schedule_course_id;
    }

    public String getContent_name ()
    {
        return content_name;
    }

    public void setContent_name (String content_name)
    {
        this.content_name = content_name;
    }

    public String getTotal_page ()
    {
        return total_page;
    }

    public void setTotal_page (String total_page)
    {
        this.total_page = total_page;
    }

    public String getUser_id ()
    {
        return user_id;
    }

    public void setUser_id (String user_id)
    {
        this.user_id = user_id;
    }

    public String getContent_id ()
    {
        return content_id;
    }

    public void setContent_id (String content_id)
    {
        this.content_id = content_id;
    }

    public String getCourse_id ()
    {
        return course_id;
    }

    public void setCourse_id (String course_id)
    {
        this.course_id = course_id;
    }

    public String getCccd_id ()
    {
        return cccd_id;
    }

    public void setCccd_id (String cccd_id)
    {
        this.cccd_id = cccd_id;
    }

    public String getParent_id ()
    {
        return parent_id;
    }

    public void setParent_id (String parent_id)
    {
        this.parent_id = parent_id;
    }

    public String getCompleted_date ()
    {
        return completed_date;
    }

    public void setCompleted_date (String completed_date)
    {
        this.completed_date = completed_date;
    }

    public String getCreated_date ()
    {
        return created_date;
    }

    public void setCreated_date (String created_date)
    {
        this.created_date = created_date;
    }

    public String getSync_status ()
    {
        return sync_status;
    }

    public void setSync_status (String sync_status)
    {
        this.sync_status = sync_status;
    }

    public String getSubject_id ()
    {
        return subject_id;
    }

    public void setSubject_id (String subject_id)
    {
        this.subject_id = subject_id;
    }

    public String getTotal_duration ()
    {
        return total_duration;
    }

    public void setTotal_duration (String total_duration)
    {
        this.total_duration = total_duration;
    }

    public String getChild_id ()
    {
        return child_id;
    }

    public void setChild_id (String child_id)
    {
        this.child_id = child_id;
    }

    public String getTab_id ()
    {
        return tab_id;
    }

    public void setTab_id (String tab_id)
    {
        this.tab_id = tab_id;
    }

    public String getFile_name ()
    {
        return file_name;
    }

    public void setFile_name (String file_name)
    {
        this.file_name = file_name;
    }

    public String getSession_id ()
    {
        return session_id;
    }

    public void setSession_id (String session_id)
    {
        this.session_id = session_id;
    }

    public String getSession_pro_id ()
    {
        return session_pro_id;
    }

    /**
     * Like every setter here, it stores the argument as is, including null or empty strings, with
     * no validation.
     */
    public void setSession_pro_id (String session_pro_id)
    {
        this.session_pro_id = session_pro_id;
    }

}

/*
 * A plain data holder for one scheduled course as a trainer sees it. It holds numeric ids and
 * counts, plus the title, start and end dates and status as text. Each getter returns its field
 * and each setter stores its value as given, with no checks. Until set, the int fields read 0 and
 * the String fields read null.
 */
package com.rsa.digitalguru.TrainerDiary;

public class ScheduledCoursesModel_Trainer {
    private int course_id;
    private int dmode_id;
    private int no_of_participant;
    private int no_of_session;
    private int schedule_course_id;
    private String schedule_course_title;
    /**
     * Dates and status are kept as strings, and nothing in this class parses or checks them.
     */
    private String schedule_end_date;
    private String schedule_start_date;
    private String status;


    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getNo_of_participant() {
        return no_of_participant;
    }

    public int getNo_of_session() {
        return no_of_session;
    }

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public String getSchedule_course_title() {
        return schedule_course_title;
    }

    public String getSchedule_end_date() {
        return schedule_end_date;
    }

    public String getSchedule_start_date() {
        return schedule_start_date;
    }

    public String getStatus() {
        return status;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setNo_of_participant(int no_of_participant) {
        this.no_of_participant = no_of_participant;
    }

    public void setNo_of_session(int no_of_session) {
        this.no_of_session = no_of_session;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }

    public void setSchedule_course_title(String schedule_course_title) {
        this.schedule_course_title = schedule_course_title;
    }

    public void setSchedule_end_date(String schedule_end_date) {
        this.schedule_end_date = schedule_end_date;
    }

    public void setSchedule_start_date(String schedule_start_date) {
        this.schedule_start_date = schedule_start_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds the data for one trainer session: its name, status text, participant count, course title
 * and several numeric ids. Each field is read and written through a plain getter and setter with
 * no checks. The adapter shows the name, count and status, searches those same three, and passes
 * on the name, title, session, schedule-course and dmode ids when a row is tapped. Numbers default
 * to 0 and text to null, yet the adapter lower-cases the name and status, so those two must be set
 * before a row is bound or filtered.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Trainer;

public class SessionModel_Trainer {

    private String session_name;
    private String status;
    private int no_of_participant;
    private int session_id;
    private int schedule_course_id;
    private int course_id;
    private int dmode_id;
    private String schedule_course_title;


    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getNo_of_participant() {
        return no_of_participant;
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

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setNo_of_participant(int no_of_participant) {
        this.no_of_participant = no_of_participant;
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
}

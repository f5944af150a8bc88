/*
 * Holds one participant's data as a plain bean: four text fields and five integer ids, each with a
 * getter and setter that do no checks. The adapter reads the name and status for display and
 * filtering, and sends the ids, names and course title to the details screen as string extras.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Participant_Trainer;

public class Session_Participant_Model_Trainer {
    /**
     * These stay null until set. The name and status must be set before the adapter binds or
     * filters, because it calls string methods on them.
     */
    private String schedule_course_title,participant_name,session_name,status;

    /**
     * The int fields default to 0 when never set, so an unset id reaches the details screen as the
     * string "0".
     */
    private int course_id,session_id,participant_id,dmode_id,schedule_course_id;

    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getParticipant_id() {
        return participant_id;
    }

    public String getParticipant_name() {
        return participant_name;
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

    public void setParticipant_id(int participant_id) {
        this.participant_id = participant_id;
    }

    public void setParticipant_name(String participant_name) {
        this.participant_name = participant_name;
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

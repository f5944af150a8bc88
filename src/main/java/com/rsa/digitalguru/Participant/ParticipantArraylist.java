/*
 * Plain mutable holder for one participant row as returned by DBHandler.getParticipantdata, with a
 * getter and setter for each field and no validation.
 */
package com.rsa.digitalguru.Participant;

/**
 * Holds the same fields as ParticipantModel except image; Participant converts each row into a
 * model before display.
 */
public class ParticipantArraylist {
    /**
     * No constructor sets these, so ints read 0 and strings read null until their setters run.
     * Participant.getParticipantdata reads only the id, name, mode, schedule and course values
     * when copying into ParticipantModel.
     */
    private int participant_id,user_id, dmode_id, schedule_course_id,course_id,
            next_screen_id,enable_nextscreen_sequence, mobile_p_id;
    private String participant_name,status;

    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getEnable_nextscreen_sequence() {
        return enable_nextscreen_sequence;
    }

    public int getMobile_p_id() {
        return mobile_p_id;
    }

    public int getNext_screen_id() {
        return next_screen_id;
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

    public String getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setEnable_nextscreen_sequence(int enable_nextscreen_sequence) {
        this.enable_nextscreen_sequence = enable_nextscreen_sequence;
    }

    public void setMobile_p_id(int mobile_p_id) {
        this.mobile_p_id = mobile_p_id;
    }

    public void setNext_screen_id(int next_screen_id) {
        this.next_screen_id = next_screen_id;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

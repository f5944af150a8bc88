/*
 * Per-row display model for the participant list. It holds a name, an image resource id, and the
 * ids that the adapter uses to query quiz status. The two constructors fill different subsets of
 * fields; the ones they skip stay 0 or null until set through the setters.
 */
package com.rsa.digitalguru.Participant;

public class ParticipantModel { private int image;
    /**
     * Ints default to 0; user_id, next_screen_id, enable_nextscreen_sequence and mobile_p_id are
     * set by neither constructor.
     */
    private int participant_id,user_id, dmode_id, schedule_course_id,course_id,
            next_screen_id,enable_nextscreen_sequence, mobile_p_id;
    private String participant_name,status;

    /**
     * Sets only image, id and name, so the dmode, schedule and course ids stay 0, and any
     * quiz-status query built from them matches on 0.
     */
    public ParticipantModel(int image, int participant_id, String participant_name){
        super();
        this.image= image;
        this.participant_id =participant_id;
        this.participant_name = participant_name;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getDmode_id() {
        return dmode_id;
    }

    public int getEnable_nextscreen_sequence() {
        return enable_nextscreen_sequence;
    }

    public int getImage() {
        return image;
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

    public void setImage(int image) {
        this.image = image;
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


    /**
     * Used by Participant.getParticipantdata for each database row; image is left at 0, and that 0
     * is the value the adapter passes to setImageResource.
     */
    public ParticipantModel(int participant_id, String participant_name, int dmode_id, int schedule_course_id,int course_id) {
        this.participant_id = participant_id;
        this.participant_name = participant_name;
        this.dmode_id = dmode_id;
        this.schedule_course_id = schedule_course_id;
        this.course_id = course_id;
    }
}

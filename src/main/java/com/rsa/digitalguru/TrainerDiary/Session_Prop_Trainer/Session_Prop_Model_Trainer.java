/*
 * Holds one session property row for a participant. It carries the ids and names the adapter sends
 * with a quiz request or passes to the Quiz screen, plus the name and status the adapter shows and
 * searches. The getters and setters do no checks, so unset strings stay null and unset ids stay 0.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Prop_Trainer;

public class Session_Prop_Model_Trainer {
    /**
     * course_id is not sent in the quiz request, but it is passed to the content download and to
     * the Quiz extras.
     */
    private int course_id;
    private int dmode_id;
    private int participant_id;
    private String participant_name;
    /**
     * Shown as the row title, matched by filter and passed on as session_pro_name; filter needs it
     * to be non-null.
     */
    private String propertise_name;
    private int schedule_course_id;
    private String schedule_course_title;
    private int session_id;
    private String session_name;
    private int session_pro_id;
    /**
     * Shown in the status view, whose background is chosen by whether the text ends in Completed
     * or Inprocess; filter searches it too, so it must be non-null there.
     */
    private String status;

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

    public String getPropertise_name() {
        return propertise_name;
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

    public int getSession_pro_id() {
        return session_pro_id;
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

    public void setPropertise_name(String propertise_name) {
        this.propertise_name = propertise_name;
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

    public void setSession_pro_id(int session_pro_id) {
        this.session_pro_id = session_pro_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

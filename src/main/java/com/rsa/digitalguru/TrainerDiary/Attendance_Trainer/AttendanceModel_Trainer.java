/*
 * Holds one attendance row: the participant's name, the participant, schedule course and dmode
 * ids, and an attendance value. The adapter displays these rows and uploads the ids with each
 * change.
 */
package com.rsa.digitalguru.TrainerDiary.Attendance_Trainer;

public class AttendanceModel_Trainer {
    private String participant_name;
    private int participant_id;
    private int schedule_course_id;
    /**
     * 1 means present; the adapter shows any other value as absent, and its switch and rollback
     * store only 1 or 0.
     */
    private int attendance;
    private int dmode_id;



    public int getAttendance() {
        return attendance;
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

    public void setAttendance(int attendance) {
        this.attendance = attendance;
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



}

/*
 * Carries only the schedule_course_id of one course entry, as a single int with a plain getter and
 * setter.
 */
package com.rsa.digitalguru.model;

public class Courses_Deleted {

    private int schedule_course_id;

    public int getSchedule_course_id() {
        return schedule_course_id;
    }

    public void setSchedule_course_id(int schedule_course_id) {
        this.schedule_course_id = schedule_course_id;
    }
}

/*
 * Wraps a list of Courses_Deleted entries, each carrying a schedule_course_id, under the field
 * deleted.
 */
package com.rsa.digitalguru.model;

import java.util.ArrayList;

public class DeletedCourses {

    private ArrayList<Courses_Deleted> deleted;

    public ArrayList<Courses_Deleted> getDeleted() {
        return deleted;
    }

    public void setDeleted(ArrayList<Courses_Deleted> deleted) {
        this.deleted = deleted;
    }
}

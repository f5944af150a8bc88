/*
 * Wraps a list of ScheduledCourses in the field result; the getter returns the same list reference
 * that was set, which is null before setResult runs.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.ScheduledCourses;

import java.util.ArrayList;

public class ScheduleData {

    private ArrayList<ScheduledCourses> result;

    public ArrayList<ScheduledCourses> getResult() {
        return result;
    }

    public void setResult(ArrayList<ScheduledCourses> result) {
        this.result = result;
    }

}

/*
 * Wraps a list of CourseParticipants in the field result; the getter returns the same list
 * reference that was set, and null if none was set.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.CourseParticipants;

import java.util.ArrayList;

public class ParticipantListData {

    private ArrayList<CourseParticipants> result;

    public ArrayList<CourseParticipants> getResult() {
        return result;
    }

    public void setResult(ArrayList<CourseParticipants> result) {
        this.result = result;
    }

}

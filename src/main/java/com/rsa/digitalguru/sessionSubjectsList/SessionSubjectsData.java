/*
 * Wraps a list of SessionSubjects in one result field with a getter and setter; null until set.
 */
package com.rsa.digitalguru.sessionSubjectsList;

import java.util.ArrayList;

public class SessionSubjectsData
{
    private ArrayList<SessionSubjects> result;

    public ArrayList<SessionSubjects> getResult() {
        return result;
    }

    public void setResult(ArrayList<SessionSubjects> result) {
        this.result = result;
    }
}

/*
 * Holds the session list; insertCourseSessions writes nothing when result is null, and an empty
 * list adds no rows either.
 */
package com.rsa.digitalguru.sessionList;

import java.util.ArrayList;

/**
 * Wrapper for the list of session rows, the Gson target of the "data" object of getCourseSessions.
 * insertCourseSessions calls size() on result, so result must be set before that call.
 */
public class CourseSessionsData {

    private ArrayList<CourseSessions> result;

    public ArrayList<CourseSessions> getResult() {
        return result;
    }

    public void setResult(ArrayList<CourseSessions> result) {
        this.result = result;
    }
}

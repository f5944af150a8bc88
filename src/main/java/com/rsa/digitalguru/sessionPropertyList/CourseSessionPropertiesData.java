/*
 * Holds the result list that insertCourseSessionProperties walks. If the list was never set,
 * getResult returns null and that call throws.
 */
package com.rsa.digitalguru.sessionPropertyList;

import java.util.ArrayList;

public class CourseSessionPropertiesData {

    private ArrayList<CourseSessionProperties> result;

    public ArrayList<CourseSessionProperties> getResult() {
        return result;
    }

    public void setResult(ArrayList<CourseSessionProperties> result) {
        this.result = result;
    }
}

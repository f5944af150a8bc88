/*
 * Holds a list of CoursePreReadingMeterial items in the field result; getResult returns the stored
 * list itself, which is null until setResult is called.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.CoursePreReadingMeterial;

import java.util.ArrayList;

public class PreReadingListData {


    private ArrayList<CoursePreReadingMeterial> result;

    public ArrayList<CoursePreReadingMeterial> getResult() {
        return result;
    }

    public void setResult(ArrayList<CoursePreReadingMeterial> result) {
        this.result = result;
    }

}

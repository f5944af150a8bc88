/*
 * Holds a list of CourseContnet items in the field result; the getter hands back the stored list
 * itself, which stays null until setResult is called.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.CourseContnet;

import java.util.ArrayList;

public class CourseContentData
{
    private ArrayList<CourseContnet> result;

    public ArrayList<CourseContnet> getResult()
    {
        return result;
    }

    public void setResult(ArrayList<CourseContnet> result)
    {
        this.result = result;
    }
}

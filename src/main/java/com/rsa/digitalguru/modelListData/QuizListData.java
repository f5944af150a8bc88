/*
 * Holds a list of CourseQuiz items in result; getResult returns the stored list itself, which is
 * null until set.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.CourseQuiz;

import java.util.ArrayList;

public class QuizListData {

    private ArrayList<CourseQuiz> result;

    public ArrayList<CourseQuiz> getResult() {
        return result;
    }

    public void setResult(ArrayList<CourseQuiz> result) {
        this.result = result;
    }

}

/*
 * Wraps a list of QuizDropDown items in the field result; the getter returns the same reference
 * that was set, or null before any set.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.QuizDropDown;

import java.util.ArrayList;

public class QuizDropDownListData {
    private ArrayList<QuizDropDown> result;

    public ArrayList<QuizDropDown> getResult() {
        return result;
    }

    public void setResult(ArrayList<QuizDropDown> result) {
        this.result = result;
    }
}

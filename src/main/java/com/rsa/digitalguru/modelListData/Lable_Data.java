/*
 * Wraps a list of Lablemodel items in the field result; the getter returns the stored list itself,
 * null until set.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.Lablemodel;

import java.util.ArrayList;

public class Lable_Data {

    private ArrayList<Lablemodel> result;

    public ArrayList<Lablemodel> getResult() {
        return result;
    }

    public void setResult(ArrayList<Lablemodel> result) {
        this.result = result;
    }

}

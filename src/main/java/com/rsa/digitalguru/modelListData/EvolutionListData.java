/*
 * Holds a list of Evolution items in result; getResult returns the stored reference, which is null
 * before setResult runs.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.Evolution;

import java.util.ArrayList;

public class EvolutionListData {
    private ArrayList<Evolution> result;

    public ArrayList<Evolution> getResult() {
        return result;
    }

    public void setResult(ArrayList<Evolution> result) {
        this.result = result;
    }
}

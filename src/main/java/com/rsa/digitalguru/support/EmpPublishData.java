/*
 * Holds the list of EmpPublishModel entries in result, through a plain getter and setter with no
 * other logic.
 */
package com.rsa.digitalguru.support;

import java.util.ArrayList;

public class EmpPublishData {

    private ArrayList<EmpPublishModel> result;

    public ArrayList<EmpPublishModel> getResult() {
        return result;
    }

    public void setResult(ArrayList<EmpPublishModel> result) {
        this.result = result;
    }




}

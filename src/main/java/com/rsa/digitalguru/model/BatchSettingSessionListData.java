/*
 * Wraps a list of BatchSettingSession entries under result; the list is null until setResult
 * stores one.
 */
package com.rsa.digitalguru.model;

import java.util.ArrayList;

public class BatchSettingSessionListData {

    private ArrayList<BatchSettingSession> result;

    public BatchSettingSessionListData() {
    }


    public ArrayList<BatchSettingSession> getResult() {
        return result;
    }

    public void setResult(ArrayList<BatchSettingSession> result) {
        this.result = result;
    }
}

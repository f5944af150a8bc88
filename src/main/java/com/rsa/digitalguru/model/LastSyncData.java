/*
 * Wraps a list of Last_sync entries under result, and getResult returns null until setResult is
 * called.
 */
package com.rsa.digitalguru.model;

import java.util.ArrayList;

public class LastSyncData {
    private ArrayList<Last_sync> result;

    public ArrayList<Last_sync> getResult() {
        return result;
    }

    public void setResult(ArrayList<Last_sync> result) {
        this.result = result;
    }
}

/*
 * Holds a list of WatchContentResponse items in the field result; the getter returns the same list
 * reference that was set, which is null before setResult is called.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.WatchContentResponse;

import java.util.ArrayList;

public class WatchContentResponseData {

    private ArrayList<WatchContentResponse> result;

    public ArrayList<WatchContentResponse> getResult() {
        return result;
    }

    public void setResult(ArrayList<WatchContentResponse> result) {
        this.result = result;
    }

}

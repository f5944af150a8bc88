/*
 * Wraps a list of Languagemodel items in the field result; getResult returns that same list, which
 * is null until setResult is called.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.Languagemodel;

import java.util.ArrayList;

public class Language_Data {

    private ArrayList<Languagemodel> result;

    public ArrayList<Languagemodel> getResult() {
        return result;
    }

    public void setResult(ArrayList<Languagemodel> result) {
        this.result = result;
    }

}

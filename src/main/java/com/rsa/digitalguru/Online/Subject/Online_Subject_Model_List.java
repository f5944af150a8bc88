/*
 * Wrapper that Gson fills from the reply's "data" object. result holds the subjects and stays null
 * if that key is absent.
 */
package com.rsa.digitalguru.Online.Subject;

import java.util.ArrayList;

public class Online_Subject_Model_List {

    private ArrayList<Online_Subject_Model> result;

    public ArrayList<Online_Subject_Model> getResult() {
        return result;
    }

    public void setResult(ArrayList<Online_Subject_Model> result) {
        this.result = result;
    }
}

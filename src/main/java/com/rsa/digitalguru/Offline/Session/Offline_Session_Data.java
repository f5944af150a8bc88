/*
 * Wraps a list of Offline_Session_Model rows in result, which stays null until setResult stores a
 * list by reference.
 */
package com.rsa.digitalguru.Offline.Session;

import java.util.ArrayList;

public class Offline_Session_Data {

    private ArrayList<Offline_Session_Model> result;

    public ArrayList<Offline_Session_Model> getResult() {
        return result;
    }

    public void setResult(ArrayList<Offline_Session_Model> result) {
        this.result = result;
    }
}

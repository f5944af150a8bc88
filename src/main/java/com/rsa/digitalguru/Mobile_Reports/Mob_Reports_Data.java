/*
 * Gson target for the mobile-reports "data" payload; its "result" array becomes the list of
 * Mob_Reports_Model rows, or null if the key is absent.
 */
package com.rsa.digitalguru.Mobile_Reports;

import java.util.ArrayList;

public class Mob_Reports_Data {
    private ArrayList<Mob_Reports_Model> result;
    public ArrayList<Mob_Reports_Model> getResult() {
        return result;
    }
    public void setResult(ArrayList<Mob_Reports_Model> result) {
        this.result = result;
    }
}

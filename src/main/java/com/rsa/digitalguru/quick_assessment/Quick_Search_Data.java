/*
 * Gson deserializes the reply's "data" object into this holder, whose "result" array becomes the
 * list of subjects; result stays null if the key is absent.
 */
package com.rsa.digitalguru.quick_assessment;

import java.util.ArrayList;

public class Quick_Search_Data {
    private ArrayList<Quick_Search_Model> result;

    public ArrayList<Quick_Search_Model> getResult() {
        return this.result;
    }

    public void setResult(ArrayList<Quick_Search_Model> result) {
        this.result = result;
    }
}

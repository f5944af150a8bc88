/*
 * Holds a list of AskBrandModel entries in result, which stays null until setResult is called.
 */
package com.rsa.digitalguru.Ask_expert;

import java.util.ArrayList;

public class AskBrandData {
    private ArrayList<AskBrandModel> result;
    public ArrayList<AskBrandModel> getResult() {
        return result;
    }
    public void setResult(ArrayList<AskBrandModel> result) {
        this.result = result;
    }
}

/*
 * Holds a list of Menu_Trainer entries in a field named result, with a plain getter and setter.
 */
package com.rsa.digitalguru.TrainerDiary;

import java.util.ArrayList;

public class MenuData_Trainer {
    private ArrayList<Menu_Trainer> result;
    public ArrayList<Menu_Trainer> getResult() {
        return result;
    }
    public void setResult(ArrayList<Menu_Trainer> result) {
        this.result = result;
    }
}

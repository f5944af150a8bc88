/*
 * Wraps a list of session property rows in the field result; the list stays null until setResult
 * is called.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Prop_Trainer;

import java.util.ArrayList;

public class Session_Prop_Data_Trainer {
    private ArrayList<Session_Prop_Model_Trainer> result;

    public ArrayList<Session_Prop_Model_Trainer> getResult() {
        return result;
    }

    public void setResult(ArrayList<Session_Prop_Model_Trainer> result) {
        this.result = result;
    }
}

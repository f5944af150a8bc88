/*
 * Holds a list of session participant rows in one result property, read and written through plain
 * accessors.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Participant_Trainer;

import java.util.ArrayList;

public class Session_Paricipant_Data_Trainer {
    private ArrayList<Session_Participant_Model_Trainer> result;
    public ArrayList<Session_Participant_Model_Trainer> getResult() {
        return result;
    }

    public void setResult(ArrayList<Session_Participant_Model_Trainer> result) {
        this.result = result;
    }

}

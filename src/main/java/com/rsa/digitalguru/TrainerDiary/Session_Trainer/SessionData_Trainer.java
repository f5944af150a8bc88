/*
 * Holds a single list of session rows in result; getResult returns that same list object, not a
 * copy.
 */
package com.rsa.digitalguru.TrainerDiary.Session_Trainer;

import java.util.ArrayList;

public class SessionData_Trainer {


    private ArrayList<SessionModel_Trainer> result;

    public ArrayList<SessionModel_Trainer> getResult() {
        return result;
    }

    public void setResult(ArrayList<SessionModel_Trainer> result) {
        this.result = result;
    }
}

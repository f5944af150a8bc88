/*
 * Holds a list of ScheduledCoursesModel_Trainer entries, the type MyCrtViewAdapter_Trainer
 * displays, in a field named result.
 */
package com.rsa.digitalguru.TrainerDiary;

import java.util.ArrayList;

public class ScheduleData_Trainer {
    private ArrayList<ScheduledCoursesModel_Trainer> result;
    public ArrayList<ScheduledCoursesModel_Trainer> getResult() {
        return result;
    }
    public void setResult(ArrayList<ScheduledCoursesModel_Trainer> result) {
        this.result = result;
    }
}

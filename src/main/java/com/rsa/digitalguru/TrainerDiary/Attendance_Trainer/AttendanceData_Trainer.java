/*
 * Holds a list of attendance rows in one result property, read and written through plain
 * accessors.
 */
package com.rsa.digitalguru.TrainerDiary.Attendance_Trainer;

import java.util.ArrayList;

public class AttendanceData_Trainer {
    private ArrayList<AttendanceModel_Trainer> result;
    public ArrayList<AttendanceModel_Trainer> getResult() {
        return result;
    }

    public void setResult(ArrayList<AttendanceModel_Trainer> result) {
        this.result = result;
    }


}

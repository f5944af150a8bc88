/*
 * Wraps the result list of FormData that KpiDBHandler.insertFormData reads and stores.
 */
package com.rsa.digitalguru.utilityTools;

import java.util.ArrayList;

public class KPFormModuleData {

    private ArrayList<FormData> result;

    public ArrayList<FormData> getResult() {
        return result;
    }

    public void setResult(ArrayList<FormData> result) {
        this.result = result;
    }
}

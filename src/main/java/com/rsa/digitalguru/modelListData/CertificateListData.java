/*
 * Wraps a list of Certificate objects in the field result; getResult returns that same list
 * reference, which is null until setResult runs.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.Certificate;

import java.util.ArrayList;

public class CertificateListData {
    private ArrayList<Certificate> result;

    public ArrayList<Certificate> getResult() {
        return result;
    }

    public void setResult(ArrayList<Certificate> result) {
        this.result = result;
    }
}

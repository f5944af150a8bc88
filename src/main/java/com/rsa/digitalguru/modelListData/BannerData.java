/*
 * Holds a list of Banners in the field result; the getter returns the stored list itself, which is
 * null until set.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.Banners;

import java.util.ArrayList;

public class BannerData {
    private ArrayList<Banners> result;

    public ArrayList<Banners> getResult() {
        return result;
    }

    public void setResult(ArrayList<Banners> result) {
        this.result = result;
    }
}

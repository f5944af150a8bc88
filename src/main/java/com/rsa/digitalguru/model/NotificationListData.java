/*
 * Wraps a list of Notify_data entries under result, and getResult returns null until setResult
 * stores a list.
 */
package com.rsa.digitalguru.model;

import com.rsa.digitalguru.Notification.Notify_data;

import java.util.ArrayList;

public class NotificationListData {

    private ArrayList<Notify_data> result;


    public ArrayList<Notify_data> getResult() {
        return result;
    }

    public void setResult(ArrayList<Notify_data> result) {
        this.result = result;
    }
}

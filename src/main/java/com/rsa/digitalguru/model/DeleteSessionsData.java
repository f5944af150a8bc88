/*
 * Wraps a list of DeleteSessions under deleted, and getDeleted returns null until setDeleted is
 * called.
 */
package com.rsa.digitalguru.model;

import java.util.ArrayList;

public class DeleteSessionsData {
    private ArrayList<DeleteSessions> deleted;

    public ArrayList<DeleteSessions> getDeleted() {
        return deleted;
    }

    public void setDeleted(ArrayList<DeleteSessions> deleted) {
        this.deleted = deleted;
    }
}

/*
 * Wraps a list of DeleteContents under the field deleted, and the list is null until setDeleted is
 * called.
 */
package com.rsa.digitalguru.model;

import java.util.ArrayList;

public class DeleteContentsData {
    private ArrayList<DeleteContents> deleted;

    public ArrayList<DeleteContents> getDeleted() {
        return deleted;
    }

    public void setDeleted(ArrayList<DeleteContents> deleted) {
        this.deleted = deleted;
    }
}

/*
 * Wraps a list of DeleteSubMenu entries under deleted, and getDeleted hands back the stored list
 * itself rather than a copy.
 */
package com.rsa.digitalguru.model;

import java.util.ArrayList;

public class DeleteSubmenuData {
    private ArrayList<DeleteSubMenu> deleted;

    public ArrayList<DeleteSubMenu> getDeleted() {
        return deleted;
    }

    public void setDeleted(ArrayList<DeleteSubMenu> deleted) {
        this.deleted = deleted;
    }
}

/*
 * Wraps a list of Banners_Deleted entries under the field deleted, which is null until setDeleted
 * stores one.
 */
package com.rsa.digitalguru.model;

import java.util.ArrayList;

public class DeletedBanners
{
    private ArrayList<Banners_Deleted> deleted;

    public ArrayList<Banners_Deleted> getDeleted() {
        return deleted;
    }

    public void setDeleted(ArrayList<Banners_Deleted> deleted) {
        this.deleted = deleted;
    }
}

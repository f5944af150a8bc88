/*
 * Holds a single sub_menu_id, and an unset instance reports 0.
 */
package com.rsa.digitalguru.model;

public class DeleteSubMenu {
    private int sub_menu_id;

    public int getSub_menu_id() {
        return sub_menu_id;
    }

    public void setSub_menu_id(int sub_menu_id) {
        this.sub_menu_id = sub_menu_id;
    }
}

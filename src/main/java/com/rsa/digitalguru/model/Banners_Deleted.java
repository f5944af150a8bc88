/*
 * Carries only the ID of a banner, set at construction and changeable through setMb_id.
 */
package com.rsa.digitalguru.model;

public class Banners_Deleted {

    private int mb_id;

    public Banners_Deleted(int mb_id) {
        this.mb_id = mb_id;
    }

    public int getMb_id() {
        return mb_id;
    }

    public void setMb_id(int mb_id) {
        this.mb_id = mb_id;
    }
}

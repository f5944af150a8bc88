/*
 * Holds one sync record as an int sync_id and dmode_id plus a last_sync_time.
 */
package com.rsa.digitalguru.model;

public class LastSyncTime
{
    private int sync_id,dmode_id;

    /**
     * Kept as a String, so no date format is checked, and ordering two times means parsing them
     * first.
     */
    private String last_sync_time;

    public int getDmode_id() {
        return dmode_id;
    }

    public String getLast_sync_time() {
        return last_sync_time;
    }

    public int getSync_id() {
        return sync_id;
    }

    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }

    public void setLast_sync_time(String last_sync_time) {
        this.last_sync_time = last_sync_time;
    }

    public void setSync_id(int sync_id) {
        this.sync_id = sync_id;
    }
}

/*
 * Holds a single last_sync value as text that is neither parsed nor checked.
 */
package com.rsa.digitalguru.model;

public class Last_sync {

    private String last_sync;

    public String getLast_sync() {
        return last_sync;
    }

    public void setLast_sync(String last_sync) {
        this.last_sync = last_sync;
    }
}

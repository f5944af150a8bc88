/*
 * Holds a single cs_id, exposed through a plain getter and setter.
 */
package com.rsa.digitalguru.model;

public class DeleteSessions {
    private  int cs_id;

    public int getCs_id() {
        return cs_id;
    }

    public void setCs_id(int cs_id) {
        this.cs_id = cs_id;
    }
}

/*
 * Holds one ev_module record as an id, a name and a status, each stored and returned unchanged.
 */
package com.rsa.digitalguru.model;

public class Evolution {
    private int ev_module_id;
    private String ev_module_name;

    public int getEv_module_id() {
        return ev_module_id;
    }

    public String getEv_module_name() {
        return ev_module_name;
    }

    public String getEv_module_status() {
        return ev_module_status;
    }

    public void setEv_module_id(int ev_module_id) {
        this.ev_module_id = ev_module_id;
    }

    public void setEv_module_name(String ev_module_name) {
        this.ev_module_name = ev_module_name;
    }

    public void setEv_module_status(String ev_module_status) {
        this.ev_module_status = ev_module_status;
    }

    /**
     * Declared below its accessors; Java resolves fields anywhere in the class body, so the
     * accessors still refer to it.
     */
    private String ev_module_status;

}

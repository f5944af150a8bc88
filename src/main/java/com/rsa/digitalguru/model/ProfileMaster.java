/*
 * Holds one profile entry as an int profile_id plus code, name and status Strings, each stored and
 * returned unchanged.
 */
package com.rsa.digitalguru.model;

public class ProfileMaster {

    private int profile_id;
    /**
     * profile_code and profile_name are separate fields, so setting one does not fill the other,
     * and profile_status takes any text.
     */
    private String profile_code, profile_name, profile_status;

    public String getProfile_code() {
        return profile_code;
    }

    public int getProfile_id() {
        return profile_id;
    }

    public String getProfile_name() {
        return profile_name;
    }

    public String getProfile_status() {
        return profile_status;
    }

    public void setProfile_code(String profile_code) {
        this.profile_code = profile_code;
    }

    public void setProfile_id(int profile_id) {
        this.profile_id = profile_id;
    }

    public void setProfile_name(String profile_name) {
        this.profile_name = profile_name;
    }

    public void setProfile_status(String profile_status) {
        this.profile_status = profile_status;
    }
}

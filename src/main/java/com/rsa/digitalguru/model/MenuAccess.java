/*
 * Links one acess_id to a user_id, a profile_id and a sub_menu_id, all plain ints with getters and
 * setters.
 */
package com.rsa.digitalguru.model;

public class MenuAccess {

    /**
     * Any of the link ids may be left at 0, because the class does not require them to be set
     * together.
     */
    private int acess_id,user_id,profile_id,sub_menu_id;

    public int getAcess_id() {
        return acess_id;
    }

    public int getProfile_id() {
        return profile_id;
    }

    public int getSub_menu_id() {
        return sub_menu_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAcess_id(int acess_id) {
        this.acess_id = acess_id;
    }

    public void setProfile_id(int profile_id) {
        this.profile_id = profile_id;
    }

    public void setSub_menu_id(int sub_menu_id) {
        this.sub_menu_id = sub_menu_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

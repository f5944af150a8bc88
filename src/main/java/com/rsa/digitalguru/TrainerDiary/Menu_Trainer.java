/*
 * Plain bean for one menu entry: a numeric id, a code, a display name and an icon path.
 * MainActivityAdapter_Trainer shows the name, finds the cached icon from the path's last segment,
 * and passes the id and code to the next screen.
 */
package com.rsa.digitalguru.TrainerDiary;

public class Menu_Trainer {
    private int dmode_id;
    private String dmode_code;
    private String dmode_name;
    private String dmode_icon;

    public Menu_Trainer() {
    }
    public String getDmode_code() {
        return dmode_code;
    }
    public String getDmode_icon() {
        return dmode_icon;
    }
    public int getDmode_id() {
        return dmode_id;
    }
    public String getDmode_name() {
        return dmode_name;
    }
    public void setDmode_code(String dmode_code) {
        this.dmode_code = dmode_code;
    }
    public void setDmode_icon(String dmode_icon) {this.dmode_icon = dmode_icon; }
    public void setDmode_id(int dmode_id) {
        this.dmode_id = dmode_id;
    }
    public void setDmode_name(String dmode_name) {
        this.dmode_name = dmode_name;
    }
}

/*
 * Holds one main menu entry as an int id plus code, title, description, icon path and status
 * Strings, each with a plain getter and setter. A fresh instance reads main_menu_id 0 and null for
 * every String until the setters run, so callers must fill the fields after construction.
 */
package com.rsa.digitalguru.model;

public class MainMenu {

    private int main_menu_id;
    /**
     * menu_status is free text that nothing here restricts to particular values, and
     * menu_icon_path is not checked as a path.
     */
    private String menu_code, menu_title, menu_description, menu_icon_path, menu_status;

    public MainMenu(){
        this.main_menu_id = main_menu_id;
        this.menu_code = menu_code;
        this.menu_title = menu_title;
        this.menu_description = menu_description;
        this.menu_icon_path = menu_icon_path;
        this.menu_status = menu_status;

    }

    public int getMain_menu_id() {
        return main_menu_id;
    }

    public String getMenu_code() {
        return menu_code;
    }

    public String getMenu_description() {
        return menu_description;
    }

    public String getMenu_icon_path() {
        return menu_icon_path;
    }

    public String getMenu_status() {
        return menu_status;
    }

    public String getMenu_title() {
        return menu_title;
    }

    public void setMain_menu_id(int main_menu_id) {
        this.main_menu_id = main_menu_id;
    }

    public void setMenu_code(String menu_code) {
        this.menu_code = menu_code;
    }

    public void setMenu_description(String menu_description) {
        this.menu_description = menu_description;
    }

    public void setMenu_icon_path(String menu_icon_path) {
        this.menu_icon_path = menu_icon_path;
    }

    public void setMenu_status(String menu_status) {
        this.menu_status = menu_status;
    }

    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }
}

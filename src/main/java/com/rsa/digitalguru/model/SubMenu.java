/*
 * Represents one sub-menu entry that refers to a main menu through main_menu_id, as seven fields
 * with getters and setters and no logic. It can be created empty and filled through the setters,
 * or filled all at once through the seven-argument constructor.
 */
package com.rsa.digitalguru.model;

public class SubMenu {

    private int sub_menu_id;

    private int main_menu_id;

    private String sub_menu_code;

    private String sub_menu_title;

    private String sub_menu_description;

    private String sub_name_icon_path;

    private String sub_menu_status;

    /**
     * Leaves both ids at 0 and all five String fields at null.
     */
    public SubMenu() {

    }

    public int getMain_menu_id() {
        return main_menu_id;
    }

    public String getSub_menu_code() {
        return sub_menu_code;
    }

    public String getSub_menu_description() {
        return sub_menu_description;
    }

    public int getSub_menu_id() {
        return sub_menu_id;
    }

    public String getSub_menu_status() {
        return sub_menu_status;
    }

    public String getSub_menu_title() {
        return sub_menu_title;
    }

    public String getSub_name_icon_path() {
        return sub_name_icon_path;
    }

    public void setMain_menu_id(int main_menu_id) {
        this.main_menu_id = main_menu_id;
    }

    public void setSub_menu_code(String sub_menu_code) {
        this.sub_menu_code = sub_menu_code;
    }

    public void setSub_menu_description(String sub_menu_description) {
        this.sub_menu_description = sub_menu_description;
    }

    public void setSub_menu_id(int sub_menu_id) {
        this.sub_menu_id = sub_menu_id;
    }

    public void setSub_menu_status(String sub_menu_status) {
        this.sub_menu_status = sub_menu_status;
    }

    public void setSub_menu_title(String sub_menu_title) {
        this.sub_menu_title = sub_menu_title;
    }

    public void setSub_name_icon_path(String sub_name_icon_path) {
        this.sub_name_icon_path = sub_name_icon_path;
    }


    /**
     * Takes its arguments in the same order the fields are declared. The last five are all
     * Strings, so putting code and title, or icon path and status, in the wrong slots still
     * compiles and stores them in the wrong fields.
     */
    public SubMenu(int sub_menu_id, int main_menu_id, String sub_menu_code,
                   String sub_menu_title, String sub_menu_description,
                   String sub_name_icon_path, String sub_menu_status) {
        this.sub_menu_id = sub_menu_id;
        this.main_menu_id = main_menu_id;
        this.sub_menu_code = sub_menu_code;
        this.sub_menu_title = sub_menu_title;
        this.sub_menu_description = sub_menu_description;
        this.sub_name_icon_path = sub_name_icon_path;
        this.sub_menu_status = sub_menu_status;
    }

}

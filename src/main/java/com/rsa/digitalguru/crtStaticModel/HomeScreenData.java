/*
 * Holds one menu entry's title and image location, plus the ids and code that place it under a
 * main menu. Three constructors cover entries that know more or fewer of these values, and all
 * fields are public Strings.
 */
package com.rsa.digitalguru.crtStaticModel;

public class HomeScreenData {

    public String main_menu_id;
    public String sub_menu_id;
    public String menuTitle;
    public String sub_menu_code;
    public String imageURL;

    /**
     * sub_menu_code sits between sub_menu_id and main_menu_id here. Because all five parameters
     * are Strings, a misordered call still compiles.
     */
    public HomeScreenData(String sub_menu_id, String sub_menu_code, String main_menu_id, String menuTitle, String imageURL) {
        this.sub_menu_id = sub_menu_id;
        this.sub_menu_code = sub_menu_code;
        this.main_menu_id = main_menu_id;
        this.menuTitle = menuTitle;
        this.imageURL = imageURL;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getMain_menu_id() {
        return main_menu_id;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getSub_menu_code() {
        return sub_menu_code;
    }

    public String getSub_menu_id() {
        return sub_menu_id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setMain_menu_id(String main_menu_id) {
        this.main_menu_id = main_menu_id;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public void setSub_menu_code(String sub_menu_code) {
        this.sub_menu_code = sub_menu_code;
    }

    public void setSub_menu_id(String sub_menu_id) {
        this.sub_menu_id = sub_menu_id;
    }

    /**
     * Leaves both ids and sub_menu_code null.
     */
    public HomeScreenData(String menuTitle, String imageURL) {
        this.menuTitle = menuTitle;
        this.imageURL = imageURL;
    }

    /**
     * Leaves only sub_menu_code null.
     */
    public HomeScreenData(String sub_menu_id, String main_menu_id, String menuTitle, String imageURL) {
        this.sub_menu_id = sub_menu_id;
        this.main_menu_id = main_menu_id;
        this.menuTitle = menuTitle;
        this.imageURL = imageURL;
    }
}

/*
 * Builds menu data for an expandable list from the local database. It reads the main menus first
 * and then, for each one, fetches its sub menus by main menu id. Each method opens its own
 * DBHandler, so calls share no state.
 */
package com.rsa.digitalguru.common;

import android.content.Context;

import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.MainMenu;
import com.rsa.digitalguru.model.SubMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExpandableListDataSource {

    /**
     * Maps each main menu title to the sub menu strings from getSubMenu. The LinkedHashMap keeps
     * database order for the group headers, and a repeated title replaces the earlier entry. With
     * no main menus the map is empty.
     */
    public static Map<String, List<String>> getData(Context context) {
        Map<String, List<String>> expandableListData = new LinkedHashMap<>();
        DBHandler dbHandler = new DBHandler(context);
        List<MainMenu> mainMenu = dbHandler.getMainMenu();
        List<String> headeritems = new ArrayList<>();
        if (mainMenu.size() > 0) {
            for (MainMenu menu : mainMenu) {
                headeritems.add(menu.getMenu_title());
                menu.getMenu_title();
                List<String> subItem = dbHandler.getSubMenu(menu.getMain_menu_id());
                expandableListData.put(menu.getMenu_title(), subItem);

            }
        }

        return expandableListData;
    }

    /**
     * Same shape as getData, but the child lists come from getSubMenu1 instead of getSubMenu.
     */
    public static Map<String, List<String>> getData1(Context context) {
        Map<String, List<String>> expandableListData = new LinkedHashMap<>();
        DBHandler dbHandler = new DBHandler(context);
        List<MainMenu> mainMenu = dbHandler.getMainMenu();
        List<String> headeritems = new ArrayList<>();
        if (mainMenu.size() > 0) {
            for (MainMenu menu : mainMenu) {
                headeritems.add(menu.getMenu_title());
                menu.getMenu_title();
                List<String> subItem = dbHandler.getSubMenu1(menu.getMain_menu_id());
                expandableListData.put(menu.getMenu_title(), subItem);

            }
        }

        return expandableListData;
    }

    /**
     * Returns SubMenu objects rather than title strings. With no main menus, the freshly created
     * empty list comes back.
     */
    public static ArrayList<SubMenu> getData_code(Context context) {
        Map<String, List<SubMenu>> expandableListData = new LinkedHashMap<>();
        ArrayList<SubMenu> list = new ArrayList<SubMenu>();
        DBHandler dbHandler = new DBHandler(context);
        List<MainMenu> mainMenu = dbHandler.getMainMenu();
        List<String> headeritems = new ArrayList<>();
        if (mainMenu.size() > 0) {
            for (MainMenu menu : mainMenu) {
                headeritems.add(menu.getMenu_title());
                menu.getMenu_title();
                // only the last main menu's sub menus are returned
                list = dbHandler.getSubMenu_code(menu.getMain_menu_id());

            }
        }

        return list;
    }
}

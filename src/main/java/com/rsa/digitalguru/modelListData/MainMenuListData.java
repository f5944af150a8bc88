/*
 * Holds a list of MainMenu items in result; getResult returns the stored list itself, null until
 * setResult runs.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.MainMenu;

import java.util.ArrayList;

public class MainMenuListData {


private ArrayList<MainMenu> result;

public ArrayList<MainMenu> getResult() {
return result;
}

public void setResult(ArrayList<MainMenu> result) {
this.result = result;
}

}

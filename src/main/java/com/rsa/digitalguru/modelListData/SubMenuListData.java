/*
 * Holds a list of SubMenu items in result; the getter returns the stored list, null until set.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.SubMenu;

import java.util.ArrayList;

public class SubMenuListData {


private ArrayList<SubMenu> result;

public ArrayList<SubMenu> getResult() {
return result;
}

public void setResult(ArrayList<SubMenu> result) {
this.result = result;
}

}

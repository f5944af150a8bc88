/*
 * Gson target for the sessions data object. Its result array becomes the list shown on screen, and
 * a missing result leaves it null.
 */
package com.rsa.digitalguru.Online.Session;

import java.util.ArrayList;
import java.util.List;

public class Online_Session_Model_List {

    private ArrayList<Online_Session_Model> result;

    public List<Online_Session_Model> getResult ()
    {
        return result;
    }

    public void setResult (ArrayList<Online_Session_Model> result)
    {
        this.result = result;
    }
}

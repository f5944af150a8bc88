/*
 * Wraps a list of UserLogin items in the field result; getResult returns the stored list itself,
 * null until set.
 */
package com.rsa.digitalguru.modelListData;

import com.rsa.digitalguru.model.UserLogin;

import java.util.ArrayList;

public class UserData
{
    private ArrayList<UserLogin> result;

    public ArrayList<UserLogin> getResult()
    {
        return result;
    }

    public void setResult(ArrayList<UserLogin> result)
    {
        this.result = result;
    }
}

/*
 * Accepts a context, database handler and activity in its constructor, and stores none of them.
 */
package com.rsa.digitalguru.adapter;

import android.app.Activity;
import android.content.Context;

import com.rsa.digitalguru.database.DBHandler;

public class BaseAdapter {
    public BaseAdapter(Context context, DBHandler dbHandler, Activity activity){

    }
}

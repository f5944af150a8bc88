/*
 * Stores and reads ask_expert rows through the TuneemDb helper. InsertData stamps each new row
 * with the current local time and writes it. getAllMessage reads every row back, oldest first, and
 * maps each one to an Ask_ArrayList. The database field is reassigned on each call, so it holds
 * whichever handle was opened last.
 */
package com.rsa.digitalguru.Ask_expert;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rsa.digitalguru.database.TuneemDb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Ask_Sqlfile {
    SQLiteDatabase database;
    TuneemDb dbHelper;

    public Ask_Sqlfile(Context context) {
        dbHelper = new TuneemDb(context);
    }


    public void InsertData( int user_id,String message,int type_id) {
        // The device's default time zone is used. This pattern sorts as text in time order, which
        // the ORDER BY in getAllMessage depends on, and it is a form SQLite's strftime accepts.
        String orderDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ContentValues contentValues;
        contentValues = new ContentValues();
        database = dbHelper.getWritableDatabase();
        database.isOpen();
        contentValues.put("user_id",user_id);
        contentValues.put("type_id",type_id);
        contentValues.put("message",message);
        contentValues.put("created_date",orderDate);

        database.insert("ask_expert", null, contentValues);
        String string3="insert into ask_expert"+contentValues;

    }
    public ArrayList<Ask_ArrayList> getAllMessage() {
        database = dbHelper.getReadableDatabase();
        // Sorted by the stored yyyy-MM-dd HH:mm:ss column (not the dd/MM/yyyy alias), then by ask_id.
        Cursor cursor = database.query("ask_expert", new String[]{"ask_id","user_id","type_id","message","strftime('%d/%m/%Y %H:%M',created_date) as created_date"}, null, null, null, null, "ask_expert.created_date, ask_id");
        ArrayList<Ask_ArrayList> arrayList = new ArrayList<>();
        // An empty table skips the loop, so the method returns an empty list, never null.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Ask_ArrayList listdata = new Ask_ArrayList();
                    // Columns are looked up by their names in the projection. created_date
                    // resolves to the formatted alias, so the model receives dd/MM/yyyy HH:mm
                    // text.
                    listdata.setAsk_id(cursor.getInt(cursor.getColumnIndex("ask_id")));
                    listdata.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    listdata.setType_id(cursor.getInt(cursor.getColumnIndex("type_id")));
                    listdata.setMessage(cursor.getString(cursor.getColumnIndex("message")));
                    listdata.setCreated_date(cursor.getString(cursor.getColumnIndex("created_date")));

                    arrayList.add(listdata);
                } while (cursor.moveToNext());
            }
        }
        return arrayList;
    }

}

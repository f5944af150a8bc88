package com.rsa.digitalguru.Notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rsa.digitalguru.database.TuneemDb;

import java.util.ArrayList;

/**
 * Queries and updates on the "notify" table through TuneemDb. The db field holds whichever
 * database handle was opened last.
 */
public class Notify_sql {

    Context context;
    SQLiteDatabase db;
    TuneemDb dbHelper;

    public Notify_sql(Context context) {
        this.context = context;
        dbHelper = new TuneemDb(this.context);
    }

    /**
     * Sets read_status to "1" for the given mobile_id. Marking an already-read row again is
     * harmless.
     */
    public void UpdateMessage(int mobile_id) {

        db = dbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();

        db = this.dbHelper.getWritableDatabase();
        db.isOpen();

        values.put("read_status", "1");

        int i = db.update("notify", values, "mobile_id=" + mobile_id, null);

    }

    public ArrayList<Notify_data> getAllMessage(String user_id) {

        db = dbHelper.getReadableDatabase();
        ArrayList<Notify_data> certificList = new ArrayList<Notify_data>();
        Notify_data certificView = null;

        // Sorting by read_status then mobile_id puts unread ("0") rows first. The user id is bound
        // as a parameter.
        String sql = "SELECT mobile_id,text,delivery_time,read_status from notify where user_id=? order by read_status,mobile_id";
        String certif_sql = "certific query :- " + sql;
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(user_id)});

        if (cursor.moveToFirst()) {
            do {
                // mobile_id is read as text and parsed, so a null or non-numeric value throws
                // NumberFormatException.
                certificView = new Notify_data(context,
                        Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3)


                );
                certificList.add(certificView);
                certificView = null;
            }
            while (cursor.moveToNext());
        }
        return certificList;
    }

    public String getCount() {

        db = dbHelper.getReadableDatabase();
        String unread = null;

        // Number of notifications that are still unread
        String sql = "SELECT sum(read_status==0) as unread from notify";
        String unread_sql = "Unread Status " + sql;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                unread = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        String unreadId = "123c " + unread;
        return unread;
    }


    /**
     * Texts of every unread row, for all users. Returns an empty list when none are unread.
     */
    public ArrayList<String> getMsg() {

        db = dbHelper.getReadableDatabase();
        ArrayList<String> certificList = new ArrayList<String>();
        String title = null;

        String sql = "SELECT text  from notify where read_status = '0'";
        String unread_sql = "Unread Status "+sql;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                title = cursor.getString(0);

                String unreadId = "Notification msg: in query: " + title;
                certificList.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        return certificList;
    }
}

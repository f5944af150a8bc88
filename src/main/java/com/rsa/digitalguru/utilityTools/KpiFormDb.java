/*
 * Opens the form.db SQLite file and, the first time it is opened, creates its two tables:
 * form_genarator for form field rows and types for options.
 */
package com.rsa.digitalguru.utilityTools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KpiFormDb extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "form.db";
    public Context m_context;
    public static final int DATABASE_VERSION = 1;
    String formTableSql, typesTableSql;

    /**
     * The CREATE statements are built here so that onCreate and onUpgrade can run them. The table
     * and column names, spelt as here, must match the queries that read them, such as the
     * form_genarator select in KpiTracker.putnotify.
     */
    public KpiFormDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        formTableSql = "CREATE TABLE IF NOT EXISTS form_genarator(" +
                "id INTEGER PRIMARY KEY," +
                "form_id INTEGER," +
                "form_name VARCHAR(50)," +
                "filed_id VARCHAR(50)," +
                "field_name VARCHAR(50)," +
                "label_name VARCHAR(50)," +
                "data_type VARCHAR(50)," +
                "is_manadtory VARCHAR(200))";

        typesTableSql = "CREATE TABLE IF NOT EXISTS types(" +
                "option_id INTEGER PRIMARY KEY," +
                "option_name VARCHAR(50)," +
                "id INTEGER)";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(formTableSql);
        db.execSQL(typesTableSql);
    }

    /**
     * Runs when DATABASE_VERSION is raised above the stored version. Both tables are dropped with
     * all their rows and then rebuilt empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF  EXISTS form_genarator");
        db.execSQL("DROP TABLE IF  EXISTS types");
        onCreate(db);
    }
}

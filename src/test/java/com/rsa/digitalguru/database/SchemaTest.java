package com.rsa.digitalguru.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SchemaTest {

    @Test
    public void dropDownTableIsCreatedAndReadBack() {
        SQLiteDatabase db = new TuneemDb(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("question_id", 7);
        row.put("value", "Yes");
        db.replace(" course_quiz_dd", null, row);
        db.replace(" course_quiz_dd", null, row);

        ArrayList<HashMap<String, String>> options = new Quiz_Sqlfile(RuntimeEnvironment.getApplication()).getDDQuiz("question_id=7");
        assertEquals(2, options.size());
        assertEquals("Yes", options.get(1).get("value"));
    }

    @Test
    public void watchHistoryKeyColumnIsNamedCccdId() {
        SQLiteDatabase db = new TuneemDb(RuntimeEnvironment.getApplication()).getWritableDatabase();
        try (Cursor c = db.rawQuery("SELECT name, pk FROM pragma_table_info('content_watch_his') WHERE pk = 1", null)) {
            c.moveToFirst();
            assertEquals("cccd_id", c.getString(0));
        }
    }
}

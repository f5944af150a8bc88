/*
 * Robolectric checks of the local SQLite schema. They check that the quiz drop-down rows DBHandler
 * writes can be read back through Quiz_Sqlfile, and that content_watch_his keys on cccd_id. They
 * also check that running onUpgrade keeps watch-progress rows that are not yet synced.
 */
package com.rsa.digitalguru.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.rsa.digitalguru.modelListData.QuizDropDownListData;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SchemaTest {

    @Test
    public void quizDropDownsThatDbHandlerWritesAreReadBack() {
        // Three options for question 7, with "Yes" sent twice.
        QuizDropDownListData sent = new Gson().fromJson(
                "{\"result\":[{\"question_id\":7,\"value\":\"Yes\"},{\"question_id\":7,\"value\":\"No\"},{\"question_id\":7,\"value\":\"Yes\"}]}",
                QuizDropDownListData.class);
        new DBHandler(RuntimeEnvironment.getApplication()).insertQuizDropDown(sent);

        ArrayList<HashMap<String, String>> options = new Quiz_Sqlfile(RuntimeEnvironment.getApplication()).getDDQuiz("question_id=7");
        // The 3 entries read back are a "Select Answer" prompt first, then Yes and No once each: 3
        // sent, 2 distinct, plus the prompt. The duplicate is dropped either on write or on read.
        // Sets are compared because the order of the two answers is not fixed.
        assertEquals(3, options.size());
        assertEquals("Select Answer", options.get(0).get("value"));
        assertEquals(new HashSet<>(Arrays.asList("Yes", "No")), new HashSet<>(Arrays.asList(options.get(1).get("value"), options.get(2).get("value"))));
    }

    @Test
    public void watchHistoryKeyColumnIsNamedCccdId() {
        SQLiteDatabase db = new TuneemDb(RuntimeEnvironment.getApplication()).getWritableDatabase();
        try (Cursor c = db.rawQuery("SELECT name, pk FROM pragma_table_info('content_watch_his') WHERE pk = 1", null)) {
            c.moveToFirst();
            assertEquals("cccd_id", c.getString(0));
        }
    }

    @Test
    public void anUpgradeKeepsWatchProgressThatIsNotSyncedYet() {
        TuneemDb helper = new TuneemDb(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Writes a row with time_spend as text '42000' and sync_status 2, which the upgrade must
        // leave untouched.
        db.execSQL("INSERT INTO content_watch_his (content_id, user_id, time_spend, sync_status) VALUES (701, 101, '42000', 2)");
        // onUpgrade is called directly on the open database, from one version below the current
        // one, to run the last upgrade step.
        helper.onUpgrade(db, TuneemDb.DATABASE_VERSION - 1, TuneemDb.DATABASE_VERSION);
        try (Cursor c = db.rawQuery("SELECT time_spend, sync_status FROM content_watch_his WHERE content_id = 701", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("42000", c.getString(0));
            assertEquals(2, c.getInt(1));
        }
    }
}

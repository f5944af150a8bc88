/*
 * Reads and writes the local SQLite tables course_session_properties and course_quiz through a
 * TuneemDb helper built from the given Context. Property rows arrive wrapped in a
 * CourseSessionPropertiesData and are written one ContentValues per CourseSessionProperties with
 * replace semantics. They are read back filtered by user, mode, scheduled course, course and,
 * optionally, session, and ordered by property_seq_order. Two further methods query course_quiz
 * for one session property: one returns a percentage of marks gained, the other a count of rows
 * filtered on attempt_status. Each method fetches its own database handle into the shared database
 * field before using it, so the methods need no calling order.
 */
package com.rsa.digitalguru.sessionPropertyList;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.model.UserLogin;

import java.util.ArrayList;

public class CourseSessionProperties_Sqlfile {
    /**
     * Created once per instance in the constructor and shared by every method, which asks it for a
     * readable or writable database as needed.
     */
    TuneemDb dbHelper;
    /**
     * Overwritten at the start of each method with the handle that method needs. Between calls it
     * simply holds whichever handle the last method fetched.
     */
    SQLiteDatabase database;
    public ArrayList<UserLogin> userLoginArrayList;
    public ArrayList<ScheduledCourses> scheduledCourses;

    /**
     * The Context is used here only to create the helper.
     */
    public CourseSessionProperties_Sqlfile(Context context) {
        dbHelper = new TuneemDb(context);
    }
    /**
     * A delete with a null where clause removes every row of course_session_properties.
     * course_quiz is left untouched.
     */
    public void clearCourseSessionTable() {
        database = dbHelper.getWritableDatabase();
        database.delete("course_session_properties", null, null);
    }
    /**
     * Writes each element of the result list as one row. An empty list writes nothing. A null
     * argument or a null result list throws NullPointerException at getResult or size.
     */
    public void insertCourseSessionProperties(CourseSessionPropertiesData courseSessionPropertiesData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<CourseSessionProperties> result = courseSessionPropertiesData.getResult();
        if (result.size() > 0) {
            for (CourseSessionProperties courseSessionProperties : result) {
                // A new ContentValues for each element, so no column value from the previous
                // element carries over into this row.
                ContentValues values = new ContentValues();
                values.put("csp_id", courseSessionProperties.getCsp_id());
                values.put("user_id", courseSessionProperties.getUser_id());
                values.put("cs_id", courseSessionProperties.getCs_id());
                values.put("dmode_id", courseSessionProperties.getDmode_id());
                values.put("schedule_course_id", courseSessionProperties.getSchedule_course_id());
                values.put("course_id", courseSessionProperties.getCourse_id());
                values.put("session_id", courseSessionProperties.getSession_id());
                values.put("property_id", courseSessionProperties.getProperty_id());
                // Text columns take the getter's value directly; a null string becomes SQL NULL in
                // the stored row.
                values.put("property_code", courseSessionProperties.getProperty_code());
                values.put("property_name", courseSessionProperties.getProperty_name());
                values.put("property_seq_order", courseSessionProperties.getProperty_seq_order());
                values.put("property_lock_enable", courseSessionProperties.getProperty_lock_enable());
                values.put("property_pass_text", courseSessionProperties.getProperty_pass_text());
                values.put("property_cutoff_score", courseSessionProperties.getProperty_cutoff_score());
                values.put("property_gain_score", courseSessionProperties.getProperty_gain_score());
                values.put("next_screen_id", courseSessionProperties.getNext_screen_id());
                values.put("enable_nextscreen_sequence", courseSessionProperties.getEnable_nextscreen_sequence());
                values.put("content_visibility", courseSessionProperties.getContent_visibility());
                values.put("quiz_time", courseSessionProperties.getQuiz_time());
                values.put("max_attempts", courseSessionProperties.getMax_attempts());
                values.put("status", courseSessionProperties.getStatus());


                String msg = " Pro::- insertcourseSessionProperties values: " + values.toString();
                // replace uses SQLite's INSERT OR REPLACE. When the new row clashes with an
                // existing one on a unique or primary key, the old row is deleted and this one
                // inserted, so sending the same property again overwrites it instead of failing.
                // On an error the call returns -1 rather than throwing.
                database.replace("course_session_properties", null, values);
            }

        }

    }

    /**
     * Returns a new list of rows in ascending property_seq_order, each rebuilt as a fresh
     * CourseSessionProperties. The list is empty, not null, when nothing matches.
     */
    public ArrayList<CourseSessionProperties> getCourseSessionPropertiesList(int user_id, int dmode_id, int schedule_course_id, int course_id, int session_id) {
        ArrayList<CourseSessionProperties> courseSessionPropertiesArrayList;
        database = dbHelper.getReadableDatabase();
        String[] selectionArgs;
        // The argument array must match the where clause chosen below in both count and order.
        // That is four values when the session is left out, five when session_id is included, in
        // the order user, mode, scheduled course, course, session. Comparing
        // String.valueOf(session_id) with "0" is the same test as session_id == 0, so an id of -1
        // takes the five-argument branch.
        if (String.valueOf(session_id).equals("0")) {
            selectionArgs = new String[]{String.valueOf(user_id), String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id)};
        } else {
            selectionArgs = new String[]{String.valueOf(user_id), String.valueOf(dmode_id), String.valueOf(schedule_course_id), String.valueOf(course_id), String.valueOf(session_id)};
        }
        Cursor cursor;
        // A session id of 0 selects the properties of every session in the course
        if (String.valueOf(session_id).equals("0")) {
            cursor = database.query("course_session_properties", null, "user_id=? AND dmode_id=? AND schedule_course_id=? AND course_id=? ", selectionArgs, null, null, "property_seq_order ASC");
        } else {
            cursor = database.query("course_session_properties", null, "user_id=? AND dmode_id=? AND schedule_course_id=? AND course_id=? AND session_id=?", selectionArgs, null, null, "property_seq_order ASC");
        }


        String msg6 = " Pro::- getCourseSessionsList cursor length: " + cursor.getCount();
        courseSessionPropertiesArrayList = new ArrayList<>();
        // An empty cursor skips the loop, and moveToFirst would also return false in that case, so
        // either check alone leaves the list empty.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    CourseSessionProperties courseSessionProperties = new CourseSessionProperties();
                    // Each int column is fetched as a string and parsed. A stored value that is
                    // not a decimal integer throws NumberFormatException, and no list is returned.
                    courseSessionProperties.setCsp_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("csp_id"))));
                    courseSessionProperties.setUser_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("user_id"))));
                    courseSessionProperties.setDmode_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("dmode_id"))));
                    courseSessionProperties.setSchedule_course_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("schedule_course_id"))));
                    courseSessionProperties.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                    courseSessionProperties.setSession_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("session_id"))));

                    courseSessionProperties.setProperty_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("property_id"))));
                    // Text columns are taken as getString returns them, without parsing.
                    courseSessionProperties.setProperty_code(cursor.getString(cursor.getColumnIndex("property_code")));
                    courseSessionProperties.setProperty_name(cursor.getString(cursor.getColumnIndex("property_name")));
                    courseSessionProperties.setProperty_seq_order(Integer.parseInt(cursor.getString(cursor.getColumnIndex("property_seq_order"))));
                    courseSessionProperties.setProperty_lock_enable(Integer.parseInt(cursor.getString(cursor.getColumnIndex("property_lock_enable"))));
                    courseSessionProperties.setProperty_pass_text(cursor.getString(cursor.getColumnIndex("property_pass_text")));
                    courseSessionProperties.setProperty_cutoff_score(Integer.parseInt(cursor.getString(cursor.getColumnIndex("property_cutoff_score"))));
                    courseSessionProperties.setProperty_gain_score(Integer.parseInt(cursor.getString(cursor.getColumnIndex("property_gain_score"))));
                    courseSessionProperties.setNext_screen_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("next_screen_id"))));
                    courseSessionProperties.setEnable_nextscreen_sequence(Integer.parseInt(cursor.getString(cursor.getColumnIndex("enable_nextscreen_sequence"))));
                    courseSessionProperties.setContent_visibility(cursor.getString(cursor.getColumnIndex("content_visibility")));
                    courseSessionProperties.setMax_attempts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("max_attempts"))));
                    courseSessionProperties.setQuiz_time(Integer.parseInt(cursor.getString(cursor.getColumnIndex("quiz_time"))));
                    courseSessionProperties.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    courseSessionPropertiesArrayList.add(courseSessionProperties);
                } while (cursor.moveToNext());
            }
        }

        String msg5 = " Pro::- getCourseSessionPropertiesList courseSessionPropertiesArrayList: " + courseSessionPropertiesArrayList;

        cursor.close();
        return courseSessionPropertiesArrayList;
    }
    /**
     * Returns the whole-number percentage of marks gained over maximum marks, summed across the
     * course_quiz rows of one session property. It returns 0 when the cursor has no row to read.
     */
    public int getGainScore_new(int user_id , int dmode_id ,int schedule_course_id ,int course_id,int session_id,int session_pro_id){
        int gainScore = 0;
        System.out.println(" Pro::- getGainScore start ");
        database = dbHelper.getReadableDatabase();


        // Multiplying by 100 before dividing keeps the percentage. For example, rows with
        // marks_gain 3 and 4 against max_marks 5 and 5 give 7 * 100 / 10 = 70. The ids are int
        // parameters joined straight into the SQL text rather than passed as selection args.
        String query  = "SELECT (SUM(marks_gain) * 100 /  SUM(max_marks)) as marks_gain  from  course_quiz" +
                " where user_id =" + user_id +
                " AND dmode_id =" + dmode_id +
                " AND schedule_course_id =" + schedule_course_id +
                " AND course_id =" + course_id +
                " AND session_id =" + session_id +
                " AND session_pro_id =" + session_pro_id +
                " ";


        String msg5 = " Pro::- getGainScore query:  "+query;
        System.out.println(" Pro::- getGainScore query "+query);
        Cursor cursor = database.rawQuery(query, null);
        String msg4 = " Pro::- getGainScore cursor length: " + cursor.getCount();
        System.out.println(" Pro::- getGainScore cursor length: " + cursor.getCount());

        // An aggregate query without GROUP BY always yields exactly one row. With no matching
        // rows, SUM returns NULL, and SQLite also returns NULL when SUM(max_marks) is 0.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // The value reaches the caller as a whole number. SQL integer division or getInt's
                // conversion drops any fraction, so 7 * 100 / 12 comes back as 58.
                gainScore = cursor.getInt(cursor.getColumnIndex("marks_gain"));

            }
        }
        cursor.close();
        String msg7 = " Pro::- getGainScore "+gainScore;
        System.out.println(" Pro::- getGainScore "+gainScore);
        return gainScore;
    }

    // Counts the quiz rows whose attempt status is not 'ANS'
    public int getAns_new(int user_id , int dmode_id ,int schedule_course_id ,int course_id,int session_id,int session_pro_id){

        System.out.println(" Pro::- getGainScore start ");
        database = dbHelper.getReadableDatabase();

        // Under SQL comparison rules, attempt_status != 'ANS' is not true for a NULL
        // attempt_status, so rows with no status are not counted. Only the row count is used;
        // SELECT * fetches every column, but none are read.
        String query  = "SELECT *  from  course_quiz" +
                " where attempt_status != 'ANS' AND user_id =" + user_id +
                " AND dmode_id =" + dmode_id +
                " AND schedule_course_id =" + schedule_course_id +
                " AND course_id =" + course_id +
                " AND session_id =" + session_id +
                " AND session_pro_id =" + session_pro_id +
                " ";


        String msg5 = " Pro::- getGainScore query:  "+query;
        System.out.println(" Pro::- getGainScore query "+query);
        Cursor cursor = database.rawQuery(query, null);

        System.out.println(" Pro::- getAns_new "+cursor.getCount());

        // The count is taken before close because the cursor cannot be queried afterwards. A
        // result of 0 means no row matched the ids with a non-NULL status other than 'ANS'.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}

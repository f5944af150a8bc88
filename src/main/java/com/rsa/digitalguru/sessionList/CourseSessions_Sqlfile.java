/*
 * Stores the course_sessions rows a sync delivers and answers the progress questions the session
 * list asks: which sessions belong to a scheduled course, how many quiz rows a session still has
 * unanswered, its score as a percentage and how many of its subjects are below their cutoff. Each
 * public method opens the database through TuneemDb itself, so the calls need no set order and
 * share no results. getDuePosition runs getAns_new once per session in list order. Sessions are
 * keyed by user_id, dmode_id, schedule_course_id and course_id, and quiz rows add session_id to
 * that key.
 */
package com.rsa.digitalguru.sessionList;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rsa.digitalguru.database.TuneemDb;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes course_sessions, and reads course_quiz and session_subjects for a session's
 * progress, through the TuneemDb helper. The database field is reassigned on every call.
 */
public class CourseSessions_Sqlfile {
    /**
     * Created once per instance; each method asks it for a database instead of keeping one open
     * between calls.
     */
    TuneemDb dbHelper;
    SQLiteDatabase database;

    public CourseSessions_Sqlfile(Context context) {
        dbHelper = new TuneemDb(context);
    }

    /**
     * Removes every row of the table, whatever the user or course.
     */
    public void clearCourseSessionTable() {
        database = dbHelper.getWritableDatabase();
        // A null where clause removes all rows; the returned row count is dropped.
        database.delete("course_sessions", null, null);
    }

    /**
     * replace() overwrites the row with the same cs_id, so reloading the same data does not
     * duplicate rows. Null texts are stored as "" because those columns are NOT NULL.
     */
    public void insertCourseSessions(CourseSessionsData courseSessionsData) {
        // The writable database is opened before the null check, so a null result still opens it
        // but writes nothing.
        database = dbHelper.getWritableDatabase();
        ArrayList<CourseSessions> result = courseSessionsData.getResult();
        // A response without a result list stores nothing and leaves the existing rows as they
        // are; an empty list likewise writes nothing.
        if (result == null) {
            return;
        }
        for (CourseSessions courseSessions : result) {
            ContentValues values = new ContentValues();
            values.put("cs_id", courseSessions.getCs_id());
            values.put("user_id", courseSessions.getUser_id());
            values.put("schedule_course_id", courseSessions.getSchedule_course_id());
            values.put("dmode_id", courseSessions.getDmode_id());
            values.put("course_id", courseSessions.getCourse_id());
            values.put("session_id", courseSessions.getSession_id());
            values.put("session_code", courseSessions.getSession_code());
            values.put("session_name", notNull(courseSessions.getSession_name()));
            values.put("session_start_date", courseSessions.getSession_start_date());
            values.put("session_end_date", courseSessions.getSession_end_date());
            values.put("session_seq_order", courseSessions.getSession_seq_order());
            values.put("pass_lock", courseSessions.getPass_lock());
            values.put("password_text", notNull(courseSessions.getPassword_text()));
            values.put("cutoff_score", courseSessions.getCutoff_score());
            values.put("next_screen_id", courseSessions.getNext_screen_id());
            values.put("enable_nextscreen_sequence", courseSessions.getEnable_nextscreen_sequence());
            // content_visibility falls back to "0" rather than "", unlike the other text columns.
            values.put("content_visibility", courseSessions.getContent_visibility() == null ? "0" : courseSessions.getContent_visibility());
            values.put("quiz_time", courseSessions.getQuiz_time());
            values.put("max_attempts", courseSessions.getMax_attempts());
            values.put("status", notNull(courseSessions.getStatus()));
            values.put("session_image_path", notNull(courseSessions.getSession_image_path()));
            // replace reports a failed row by returning -1 rather than throwing, and that result
            // is ignored, so one bad row does not stop the rest of the list.
            database.replace("course_sessions", null, values);
        }
    }

    private static String notNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * The sessions of one scheduled course in session_seq_order; an empty list, never null.
     */
    public ArrayList<CourseSessions> getCourseSessionsList(int user_id, int dmode_id, int schedule_course_id, int course_id) {
        database = dbHelper.getReadableDatabase();
        // The argument order must match the four placeholders in the selection below: user, dmode,
        // schedule course, course.
        String[] selectionArgs = new String[]{String.valueOf(user_id), String.valueOf(dmode_id),
                String.valueOf(schedule_course_id), String.valueOf(course_id)};
        // A null column array selects every column, which the getColumnIndex lookups below rely
        // on.
        Cursor cursor = database.query("course_sessions", null,
                "user_id=? AND dmode_id=? AND schedule_course_id=? AND course_id=?", selectionArgs,
                null, null, "session_seq_order ASC");
        ArrayList<CourseSessions> courseSessionsArrayList = new ArrayList<>();
        // moveToFirst is false when nothing matches, so the loop is skipped and the empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                CourseSessions courseSessions = new CourseSessions();
                // Each column is found by name, so the mapping does not depend on the table's
                // column order.
                courseSessions.setCs_id(cursor.getInt(cursor.getColumnIndex("cs_id")));
                courseSessions.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                courseSessions.setSchedule_course_id(cursor.getInt(cursor.getColumnIndex("schedule_course_id")));
                courseSessions.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                courseSessions.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                courseSessions.setSession_id(cursor.getInt(cursor.getColumnIndex("session_id")));
                courseSessions.setSession_code(cursor.getString(cursor.getColumnIndex("session_code")));
                courseSessions.setSession_name(cursor.getString(cursor.getColumnIndex("session_name")));
                courseSessions.setSession_start_date(cursor.getString(cursor.getColumnIndex("session_start_date")));
                courseSessions.setSession_end_date(cursor.getString(cursor.getColumnIndex("session_end_date")));
                courseSessions.setSession_seq_order(cursor.getInt(cursor.getColumnIndex("session_seq_order")));
                courseSessions.setPass_lock(cursor.getInt(cursor.getColumnIndex("pass_lock")));
                courseSessions.setPassword_text(cursor.getString(cursor.getColumnIndex("password_text")));
                courseSessions.setCutoff_score(cursor.getInt(cursor.getColumnIndex("cutoff_score")));
                courseSessions.setNext_screen_id(cursor.getInt(cursor.getColumnIndex("next_screen_id")));
                courseSessions.setEnable_nextscreen_sequence(cursor.getInt(cursor.getColumnIndex("enable_nextscreen_sequence")));
                courseSessions.setContent_visibility(cursor.getString(cursor.getColumnIndex("content_visibility")));
                courseSessions.setQuiz_time(cursor.getInt(cursor.getColumnIndex("quiz_time")));
                courseSessions.setMax_attempts(cursor.getInt(cursor.getColumnIndex("max_attempts")));
                courseSessions.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                courseSessions.setSession_image_path(cursor.getString(cursor.getColumnIndex("session_image_path")));
                courseSessionsArrayList.add(courseSessions);
            } while (cursor.moveToNext());
        }
        // Closed only after every row is copied into plain objects, so the returned list does not
        // depend on the cursor.
        cursor.close();
        return courseSessionsArrayList;
    }

    /**
     * Percentage of max_marks gained over the session's quiz rows (0 when there are none).
     */
    public int getGainScore_new(int user_id, int dmode_id, int schedule_course_id, int course_id, int session_id) {
        database = dbHelper.getReadableDatabase();
        // Multiplying by 100 before dividing keeps the percentage from collapsing to 0 under
        // integer division, and getInt keeps only the whole part, so 7 of 9 marks gives 77. With
        // no matching rows both sums are NULL, so the whole expression is NULL and reads as 0.
        String query = "SELECT (SUM(marks_gain) * 100 / SUM(max_marks)) as marks_gain from course_quiz" +
                " where user_id =" + user_id +
                " AND dmode_id =" + dmode_id +
                " AND schedule_course_id =" + schedule_course_id +
                " AND course_id =" + course_id +
                " AND session_id =" + session_id;
        // An aggregate without GROUP BY always yields exactly one row, so moveToFirst succeeds
        // even when the session has no quiz rows.
        Cursor cursor = database.rawQuery(query, null);
        int gainScore = 0;
        if (cursor.moveToFirst()) {
            gainScore = cursor.getInt(cursor.getColumnIndex("marks_gain"));
        }
        cursor.close();
        return gainScore;
    }

    /**
     * Number of the session's quiz rows whose attempt status is not 'ANS' (still to answer).
     */
    public int getAns_new(int user_id, int dmode_id, int schedule_course_id, int course_id, int session_id) {
        database = dbHelper.getReadableDatabase();
        // Rows whose attempt_status is NULL are not counted, because a comparison with NULL is
        // never true in SQL.
        String query = "SELECT * from course_quiz" +
                " where attempt_status != 'ANS' AND user_id =" + user_id +
                " AND dmode_id =" + dmode_id +
                " AND schedule_course_id =" + schedule_course_id +
                " AND course_id =" + course_id +
                " AND session_id =" + session_id;
        Cursor cursor = database.rawQuery(query, null);
        // Only the number of rows is used, although every column is selected.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Index of the due session, the first with unanswered quiz rows, or -1 when none has any.
     */
    public int getDuePosition(List<CourseSessions> sessions) {
        // Queries one session at a time until the first hit, so three sessions with pending counts
        // 0, 2 and 5 give 1 after two queries; an empty list gives -1.
        for (int i = 0; i < sessions.size(); i++) {
            CourseSessions s = sessions.get(i);
            if (getAns_new(s.getUser_id(), s.getDmode_id(), s.getSchedule_course_id(), s.getCourse_id(), s.getSession_id()) > 0)
                return i;
        }
        return -1;
    }

    /**
     * Number of the session's subjects whose quiz percentage is still below sub_cutoff_score
     * (DBHandler.getSubject_pending_course narrowed to one session).
     */
    public int getSubject_pending(int user_id, int dmode_id, int schedule_course_id, int course_id, int session_id) {
        database = dbHelper.getReadableDatabase();
        // The inner join drops any subject with no course_quiz rows, so it is never counted. reach
        // is 1 when the rounded percentage meets sub_cutoff_score and 0 when not: 45 of 60 marks
        // (75) against a cutoff of 80 gives 0, and that subject counts. If a subject's max_marks
        // sum is 0, the division yields NULL, reach is NULL, and HAVING drops that subject too.
        String query = "select a.subject_id," +
                " (round((sum(b.marks_gain)*100)/sum(b.max_marks))>=a.sub_cutoff_score) as reach" +
                " from session_subjects as a, course_quiz as b" +
                " where a.schedule_course_id=b.schedule_course_id and a.dmode_id=b.dmode_id" +
                " and a.session_id=b.session_id and a.subject_id=b.subject_id and a.property_id=b.session_pro_id" +
                " and a.user_id=? and a.course_id=? and a.schedule_course_id=? and a.dmode_id=? and a.session_id=?" +
                " group by a.dmode_id, a.schedule_course_id, a.session_id, a.subject_id having reach!=1";
        // The bound values follow the placeholder order user, course, schedule course, dmode,
        // session, which differs from the parameter order.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(course_id),
                String.valueOf(schedule_course_id), String.valueOf(dmode_id), String.valueOf(session_id)});
        // Each subject below its cutoff is one result row, so the row count is the pending total.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}

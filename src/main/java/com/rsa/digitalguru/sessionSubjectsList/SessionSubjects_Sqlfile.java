/*
 * Reads and writes the session_subjects and course_quiz tables of the local SQLite database opened
 * through TuneemDb. Rows from a downloaded SessionSubjectsData result are stored with
 * insertsessionSubjects. They are read back as SessionSubjects lists filtered by user, delivery
 * mode, scheduled course, course and optionally session, and clearCourseSessionTable wipes them.
 * Two further methods use course_quiz for one subject: one counts quiz rows not marked ANS, and
 * the other computes a percentage score. Every method asks the helper for a database and stores it
 * in the shared database field before using it, so the methods need no particular call order, and
 * each read method closes its cursor before returning.
 */
package com.rsa.digitalguru.sessionSubjectsList;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.model.UserLogin;

import java.util.ArrayList;

public class SessionSubjects_Sqlfile {
    /**
     * Created once per instance and asked for a connection afresh by every method, rather than
     * keeping one opened in the constructor.
     */
    TuneemDb dbHelper;
    /**
     * Overwritten by each method with the connection it has just obtained and never read across
     * calls, so no method depends on another having run first.
     */
    SQLiteDatabase database;
    public ArrayList<ScheduledCourses> scheduledCourses;
    public ArrayList<UserLogin> userLoginArrayList;

    /**
     * Only builds the helper; the database itself is first requested when one of the methods below
     * calls getReadableDatabase or getWritableDatabase.
     */
    public SessionSubjects_Sqlfile(Context context) {
        dbHelper = new TuneemDb(context);
    }

    /**
     * Passing null as the where clause makes delete remove every row of session_subjects for all
     * users, courses and sessions, not just one user's; the deleted-row count that delete returns
     * is dropped.
     */
    public void clearCourseSessionTable() {
        database = dbHelper.getWritableDatabase();
        database.delete("session_subjects", null, null);
    }

    /**
     * Counts the course_quiz rows for one user, delivery mode, scheduled course, course, session,
     * session property and subject whose attempt_status is not ANS, so 0 means no such row is
     * left. In SQL a NULL attempt_status makes the != test NULL, so those rows are not counted
     * either. Example: three matching rows with statuses ANS, another status and NULL give 1. All
     * ids are ints, so joining them into the query text cannot change its shape.
     */
    public int getAns_new(int user_id, int dmode, int schedule_course_id, int course_id, int session_id, int session_pro_id, int subjectId) {
        System.out.println(" Pro::- getGainScore start ");
        database = dbHelper.getReadableDatabase();
        String SS, selectSessionSubjects;
        SS = "SELECT *  from  course_quiz where attempt_status"+ " != '"+"ANS"+"'"+" AND user_id =" + user_id + " AND dmode_id =" + dmode + " AND schedule_course_id =" + schedule_course_id + " AND course_id =" + course_id + " AND session_id =" + session_id + " AND session_pro_id =" + session_pro_id + " AND subject_id =" + subjectId + " ";
        selectSessionSubjects = " Pro::- getGainScore query:  " + SS;
        System.out.println(" Pro::- getGainScore query " + SS);
        // Only the row count is used, so the full rows selected by * are never read.
        Cursor cursor_log = database.rawQuery(SS, null);

        System.out.println(" Pro::- getAns_new "+cursor_log.getCount());

        // The count is taken before close, because a closed cursor can no longer report it.
        int count = cursor_log.getCount();
        cursor_log.close();
        return count;
    }
    /**
     * Returns the marks gained across all matching course_quiz rows as a whole-number percentage
     * of the marks available. Unlike getAns_new, schedule_course_id is the last parameter here, so
     * callers must keep this argument order. Example: rows with marks_gain 3 and 4 and max_marks 5
     * and 5 give 7 * 100 / 10 = 70.
     */
    public int getGainScore_new(int user_id, int dmode, int course_id, int session_id, int session_pro_id, int subjectId,int schedule_course_id) {
        System.out.println(" Pro::- getGainScore start ");
        database = dbHelper.getReadableDatabase();
        String SS, selectSessionSubjects;
        // gained marks as a percentage of the maximum marks
        SS = "SELECT (SUM(marks_gain) * 100 /  SUM(max_marks)) as marks_gain  from  course_quiz where user_id =" + user_id + " AND dmode_id =" + dmode + " AND schedule_course_id =" + schedule_course_id + " AND course_id =" + course_id + " AND session_id =" + session_id + " AND session_pro_id =" + session_pro_id + " AND subject_id =" + subjectId + " ";
        selectSessionSubjects = " Pro::- getGainScore query:  " + SS;
        System.out.println(" Pro::- getGainScore query " + SS);
        // Multiplying by 100 before dividing keeps the result meaningful when both sums are
        // integers, because SQLite then divides in integers and truncates: 2 of 3 marks give 200 /
        // 3 = 66, whereas dividing first would give 0. If no rows match, the sums are NULL, and a
        // zero SUM(max_marks) also makes SQLite return NULL for the division.
        Cursor cursor_log = database.rawQuery(SS, null);
        String cursorLength = " Pro::- getGainScore cursor length: " + cursor_log.getCount();
        System.out.println(" Pro::- getGainScore cursor length: " + cursor_log.getCount());
        int marks_gain = 0;
        // An aggregate without GROUP BY yields exactly one row even when no quiz row matches, so
        // this block runs in practice, and the 0 default stays only if the query returns no row at
        // all.
        if (cursor_log.getCount() > 0) {
            if (cursor_log.moveToFirst()) {
                // getColumnIndex finds the alias given by AS, which reuses the name marks_gain for
                // the percentage rather than the raw column.
                marks_gain = cursor_log.getInt(cursor_log.getColumnIndex("marks_gain"));

            }
        }
        cursor_log.close();
        String gainScore = " Pro::- getGainScore " + marks_gain;
        System.out.println(" Pro::- getGainScore " + marks_gain);
        return marks_gain;
    }

    /**
     * Loads one SessionSubjects per subject for a user, delivery mode, scheduled course and course
     * across all sessions. A non-zero participant_id replaces user_id as the value matched against
     * the user_id column. With participant_id 0, the caller's own user_id is used. All values go
     * through bound ? arguments rather than into the SQL text.
     */
    public ArrayList<SessionSubjects> getSessionSubjectsList(int user_id, int dmode, int schedule_course_id, int course_id, int participant_id) {
        String selectSessionSubjects = " Pro::- SessionSubjectsListActivity getSessionSubjectsList user_id: " + user_id + " ,dmode:" + dmode + " , schedule_course_id:" + schedule_course_id + " ,course_id: " + course_id;
        database = dbHelper.getReadableDatabase();
        Cursor cursor_log;
        if (participant_id != 0) {
            // groupBy subject_id collapses rows that share a subject, for example the same subject
            // stored under two sessions, into one. SQLite fills the other columns from an
            // arbitrary row of that group, and sorting by subject_seq_order ASC gives the list
            // order.
            cursor_log = database.query("session_subjects", null,
                    "user_id" + "=? AND " + "dmode_id" + "=? AND " + "schedule_course_id" + "=? AND " + "course_id" + "=?",
                    new String[]{String.valueOf(participant_id), String.valueOf(dmode), String.valueOf(schedule_course_id), String.valueOf(course_id)}, "subject_id", null, "subject_seq_order" + " ASC");
        } else {
            cursor_log = database.query("session_subjects", null,
                    "user_id" + "=? AND " + "dmode_id" + "=? AND " + "schedule_course_id" + "=? AND " + "course_id" + "=?",
                    new String[]{String.valueOf(user_id), String.valueOf(dmode), String.valueOf(schedule_course_id), String.valueOf(course_id)}, "subject_id", null, "subject_seq_order" + " ASC");
        }
        String cursorLength = " Pro::- getSessionSubjectsList cursor length: " + cursor_log.getCount();
        ArrayList<SessionSubjects> sessionSubjectsArrayList = new ArrayList<>();
        // moveToFirst is reached only when the count is positive, and the do-while then reads each
        // row once until moveToNext returns false. An empty result gives an empty list, never
        // null.
        if (cursor_log.getCount() > 0) {
            if (cursor_log.moveToFirst()) {
                do {
                    SessionSubjects sessionSubjects = new SessionSubjects();
                    sessionSubjects.setSsid(cursor_log.getString(cursor_log.getColumnIndex("ssid")));
                    // Numbers are read as strings and parsed, so each of these columns must hold a
                    // non-null decimal integer. A NULL hands parseInt a null string, which throws
                    // NumberFormatException and ends the whole load.
                    sessionSubjects.setUser_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("user_id"))));
                    sessionSubjects.setCs_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("cs_id"))));
                    sessionSubjects.setDmode_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("dmode_id"))));
                    sessionSubjects.setSchedule_course_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("schedule_course_id"))));
                    sessionSubjects.setCourse_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("course_id"))));
                    sessionSubjects.setSession_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("session_id"))));
                    sessionSubjects.setProperty_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("property_id"))));
                    sessionSubjects.setSubject_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("subject_id"))));
                    sessionSubjects.setSubject_code(cursor_log.getString(cursor_log.getColumnIndex("subject_code")));
                    sessionSubjects.setSubject_name(cursor_log.getString(cursor_log.getColumnIndex("subject_name")));
                    sessionSubjects.setSubject_desc(cursor_log.getString(cursor_log.getColumnIndex("subject_desc")));
                    sessionSubjects.setSubject_seq_order(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("subject_seq_order"))));
                    sessionSubjects.setSubject_lock_enable(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("subject_lock_enable"))));
                    sessionSubjects.setSub_pass_text(cursor_log.getString(cursor_log.getColumnIndex("sub_pass_text")));
                    sessionSubjects.setSub_cutoff_score(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("sub_cutoff_score"))));
                    sessionSubjects.setSub_gain_score(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("sub_gain_score"))));
                    sessionSubjects.setNext_screen_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("next_screen_id"))));
                    sessionSubjects.setEnable_nextscreen_sequence(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("enable_nextscreen_sequence"))));
                    sessionSubjects.setContent_visibility(cursor_log.getString(cursor_log.getColumnIndex("content_visibility")));
                    sessionSubjects.setQuiz_time(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("quiz_time"))));
                    sessionSubjects.setMax_attempts(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("max_attempts"))));
                    sessionSubjects.setStatus(cursor_log.getString(cursor_log.getColumnIndex("status")));
                    sessionSubjects.setQuiz_time(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("quiz_time"))));
                    sessionSubjectsArrayList.add(sessionSubjects);

                } while (cursor_log.moveToNext());
            }
        }
        String getsessionSubjectsList = " Pro::- getsessionSubjectsList sessionSubjectsArrayList: " + sessionSubjectsArrayList;

        cursor_log.close();
        return sessionSubjectsArrayList;
    }
    /**
     * Uses the same row mapping as getSessionSubjectsList but builds raw SQL so the session filter
     * can be optional. A non-zero session_id limits results to that session, while 0 returns the
     * subjects of all sessions. Here session_id comes before participant_id, the reverse of
     * getSessionSubjectsListws, so callers must match each method's own order.
     */
    public ArrayList<SessionSubjects> getSessionSubjectsList_offline(int user_id, int dmode, int schedule_course_id, int course_id, int session_id, int participant_id) {
        String selectSessionSubjects = " SessionSubjects_Sqlfile getSessionSubjectsList_offline user_id: " + user_id + "\n" + "schedule_course_id: " + schedule_course_id + "\n" + "course_id: " + course_id + "\n" + "session_id: " + session_id + "\n" + "participant_id: " + participant_id;
        database = dbHelper.getReadableDatabase();
        String SS;
        Cursor cursor_log;
        if (participant_id != 0) {
            if (session_id != 0) {

                // The ids are ints turned into text and concatenated into the query instead of
                // being bound. group by subject_id keeps one row per subject, and the order
                // follows subject_seq_order.
                SS = "SELECT *  from session_subjects where user_id =" + String.valueOf(participant_id) + " AND dmode_id =" + String.valueOf(dmode) + " AND schedule_course_id =" + String.valueOf(schedule_course_id) + " AND course_id =" + String.valueOf(course_id) + " AND session_id =" + String.valueOf(session_id) + " group by subject_id order by subject_seq_order ASC";
                selectSessionSubjects = " Pro::- getSessionSubjectsList_offline query:  " + SS;
                cursor_log = database.rawQuery(SS, null);
            } else {
                SS = "SELECT *  from session_subjects where user_id =" + String.valueOf(participant_id) + " AND dmode_id =" + String.valueOf(dmode) + " AND schedule_course_id =" + String.valueOf(schedule_course_id) + " AND course_id =" + String.valueOf(course_id) + " group by subject_id order by subject_seq_order ASC";
                selectSessionSubjects = " Pro::- getSessionSubjectsList_offline query:  " + SS;
                cursor_log = database.rawQuery(SS, null);
            }
        } else {
            // Copying user_id into participant_id makes the two queries below the same as the
            // participant branches above, so the outer cases differ only in which id is matched
            // against user_id.
            participant_id =user_id;
            if (session_id != 0) {

                SS = "SELECT *  from session_subjects where user_id =" + String.valueOf(participant_id) + " AND dmode_id =" + String.valueOf(dmode) + " AND schedule_course_id =" + String.valueOf(schedule_course_id) + " AND course_id =" + String.valueOf(course_id) + " AND session_id =" + String.valueOf(session_id) + " group by subject_id order by subject_seq_order ASC";
                selectSessionSubjects = " Pro::- getSessionSubjectsList_offline query:  " + SS;
                cursor_log = database.rawQuery(SS, null);
            } else {
                SS = "SELECT *  from session_subjects where user_id =" + String.valueOf(participant_id) + " AND dmode_id =" + String.valueOf(dmode) + " AND schedule_course_id =" + String.valueOf(schedule_course_id) + " AND course_id =" + String.valueOf(course_id) + " group by subject_id order by subject_seq_order ASC";
                selectSessionSubjects = " Pro::- getSessionSubjectsList_offline query:  " + SS;
                cursor_log = database.rawQuery(SS, null);
            }
        }
        String getsessionSubjectsListws = " Pro::- getSessionSubjectsList cursor length: " + cursor_log.getCount();
        ArrayList<SessionSubjects> sessionSubjectsArrayList = new ArrayList<>();
        // Each row maps field for field as in getSessionSubjectsList, with the same need for every
        // parsed column to hold a non-null integer.
        if (cursor_log.getCount() > 0) {
            if (cursor_log.moveToFirst()) {
                do {
                    SessionSubjects sessionSubjects = new SessionSubjects();
                    sessionSubjects.setSsid(cursor_log.getString(cursor_log.getColumnIndex("ssid")));
                    sessionSubjects.setUser_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("user_id"))));
                    sessionSubjects.setCs_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("cs_id"))));
                    sessionSubjects.setDmode_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("dmode_id"))));
                    sessionSubjects.setSchedule_course_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("schedule_course_id"))));
                    sessionSubjects.setCourse_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("course_id"))));
                    sessionSubjects.setSession_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("session_id"))));
                    sessionSubjects.setProperty_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("property_id"))));
                    sessionSubjects.setSubject_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("subject_id"))));
                    sessionSubjects.setSubject_code(cursor_log.getString(cursor_log.getColumnIndex("subject_code")));
                    sessionSubjects.setSubject_name(cursor_log.getString(cursor_log.getColumnIndex("subject_name")));
                    sessionSubjects.setSubject_desc(cursor_log.getString(cursor_log.getColumnIndex("subject_desc")));
                    sessionSubjects.setSubject_seq_order(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("subject_seq_order"))));
                    sessionSubjects.setSubject_lock_enable(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("subject_lock_enable"))));
                    sessionSubjects.setSub_pass_text(cursor_log.getString(cursor_log.getColumnIndex("sub_pass_text")));
                    sessionSubjects.setSub_cutoff_score(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("sub_cutoff_score"))));
                    sessionSubjects.setSub_gain_score(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("sub_gain_score"))));
                    sessionSubjects.setNext_screen_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("next_screen_id"))));
                    sessionSubjects.setEnable_nextscreen_sequence(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("enable_nextscreen_sequence"))));
                    sessionSubjects.setContent_visibility(cursor_log.getString(cursor_log.getColumnIndex("content_visibility")));
                    sessionSubjects.setQuiz_time(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("quiz_time"))));
                    sessionSubjects.setMax_attempts(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("max_attempts"))));
                    sessionSubjects.setStatus(cursor_log.getString(cursor_log.getColumnIndex("status")));
                    sessionSubjects.setQuiz_time(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("quiz_time"))));
                    sessionSubjectsArrayList.add(sessionSubjects);

                } while (cursor_log.moveToNext());
            }
        }
        String getsessionSubjectsList = " Pro::- getsessionSubjectsList sessionSubjectsArrayList: " + sessionSubjectsArrayList;

        cursor_log.close();
        return sessionSubjectsArrayList;
    }
    /**
     * Works like getSessionSubjectsList but always includes session_id in the filter. Passing 0
     * therefore matches only rows stored with session_id 0, rather than all sessions as
     * getSessionSubjectsList_offline does.
     */
    public ArrayList<SessionSubjects> getSessionSubjectsListws(int user_id, int dmode, int schedule_course_id, int course_id, int participant_id,int session_id) {
        String selectSessionSubjects = " Pro::- SessionSubjectsListActivity getSessionSubjectsList user_id: " + user_id + " ,dmode:" + dmode + " , schedule_course_id:" + schedule_course_id + " ,course_id: " + course_id;
        database = dbHelper.getReadableDatabase();
        Cursor cursor_log;
        if (participant_id != 0) {
            // participant_id, when non-zero, is the value bound to user_id, and the other four
            // values bind in the listed order, so the where clause and the argument array must
            // stay aligned if a filter is added.
            cursor_log = database.query("session_subjects", null,
                    "user_id" + "=? AND " + "dmode_id" + "=? AND " + "schedule_course_id" + "=? AND " + "course_id" + "=? AND "+ "session_id"+"=?",
                    new String[]{String.valueOf(participant_id), String.valueOf(dmode), String.valueOf(schedule_course_id), String.valueOf(course_id),String.valueOf(session_id)}, "subject_id", null, "subject_seq_order" + " ASC");
        } else {
            cursor_log = database.query("session_subjects", null,
                    "user_id" + "=? AND " + "dmode_id" + "=? AND " + "schedule_course_id" + "=? AND " + "course_id" + "=? AND "+ "session_id"+"=?",
                    new String[]{String.valueOf(user_id), String.valueOf(dmode), String.valueOf(schedule_course_id), String.valueOf(course_id),String.valueOf(session_id)}, "subject_id", null, "subject_seq_order" + " ASC");
        }
        String cursorLength = " Pro::- getSessionSubjectsList cursor length: " + cursor_log.getCount();
        ArrayList<SessionSubjects> sessionSubjectsArrayList = new ArrayList<>();
        // Rows are copied in subject_seq_order exactly as in the other two list methods, and an
        // empty match gives an empty list.
        if (cursor_log.getCount() > 0) {
            if (cursor_log.moveToFirst()) {
                do {
                    SessionSubjects sessionSubjects = new SessionSubjects();
                    sessionSubjects.setSsid(cursor_log.getString(cursor_log.getColumnIndex("ssid")));
                    sessionSubjects.setUser_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("user_id"))));
                    sessionSubjects.setCs_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("cs_id"))));
                    sessionSubjects.setDmode_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("dmode_id"))));
                    sessionSubjects.setSchedule_course_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("schedule_course_id"))));
                    sessionSubjects.setCourse_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("course_id"))));
                    sessionSubjects.setSession_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("session_id"))));
                    sessionSubjects.setProperty_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("property_id"))));
                    sessionSubjects.setSubject_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("subject_id"))));
                    sessionSubjects.setSubject_code(cursor_log.getString(cursor_log.getColumnIndex("subject_code")));
                    sessionSubjects.setSubject_name(cursor_log.getString(cursor_log.getColumnIndex("subject_name")));
                    sessionSubjects.setSubject_desc(cursor_log.getString(cursor_log.getColumnIndex("subject_desc")));
                    sessionSubjects.setSubject_seq_order(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("subject_seq_order"))));
                    sessionSubjects.setSubject_lock_enable(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("subject_lock_enable"))));
                    sessionSubjects.setSub_pass_text(cursor_log.getString(cursor_log.getColumnIndex("sub_pass_text")));
                    sessionSubjects.setSub_cutoff_score(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("sub_cutoff_score"))));
                    sessionSubjects.setSub_gain_score(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("sub_gain_score"))));
                    sessionSubjects.setNext_screen_id(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("next_screen_id"))));
                    sessionSubjects.setEnable_nextscreen_sequence(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("enable_nextscreen_sequence"))));
                    sessionSubjects.setContent_visibility(cursor_log.getString(cursor_log.getColumnIndex("content_visibility")));
                    sessionSubjects.setQuiz_time(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("quiz_time"))));
                    sessionSubjects.setMax_attempts(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("max_attempts"))));
                    sessionSubjects.setStatus(cursor_log.getString(cursor_log.getColumnIndex("status")));
                    sessionSubjects.setQuiz_time(Integer.parseInt(cursor_log.getString(cursor_log.getColumnIndex("quiz_time"))));
                    sessionSubjectsArrayList.add(sessionSubjects);

                } while (cursor_log.moveToNext());
            }
        }
        String getsessionSubjectsList = " Pro::- getsessionSubjectsList sessionSubjectsArrayList: " + sessionSubjectsArrayList;

        cursor_log.close();
        return sessionSubjectsArrayList;
    }


    /**
     * Writes every SessionSubjects in the downloaded result into session_subjects. replace is
     * SQLite INSERT OR REPLACE: a new row that clashes with an existing one on a unique or primary
     * key deletes the old row and takes its place. So, if the table declares such a key, storing
     * the same download twice replaces rows rather than duplicating them. getResult must not
     * return null, since size is called on it, and an empty list writes nothing.
     */
    public void insertsessionSubjects(SessionSubjectsData sessionSubjectsData) {
        database = dbHelper.getWritableDatabase();

        ArrayList<SessionSubjects> sessionSubjectsArrayList = sessionSubjectsData.getResult();
        if (sessionSubjectsArrayList.size() > 0) {
            // replace returns -1 for a row it cannot write rather than throwing, so the loop goes
            // on to the next row. With no surrounding transaction, each row is committed
            // separately.
            for (SessionSubjects sessionSubjects : sessionSubjectsArrayList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("ssid", sessionSubjects.getSsid());
                contentValues.put("user_id", sessionSubjects.getUser_id());
                contentValues.put("cs_id", sessionSubjects.getCs_id());
                contentValues.put("dmode_id", sessionSubjects.getDmode_id());
                contentValues.put("schedule_course_id", sessionSubjects.getSchedule_course_id());
                // csp_id is stored here, but none of the read methods above copies it back into
                // SessionSubjects.
                contentValues.put("csp_id", sessionSubjects.getCsp_id());
                contentValues.put("course_id", sessionSubjects.getCourse_id());
                contentValues.put("session_id", sessionSubjects.getSession_id());
                contentValues.put("property_id", sessionSubjects.getProperty_id());
                contentValues.put("subject_id", sessionSubjects.getSubject_id());
                contentValues.put("subject_code", sessionSubjects.getSubject_code());
                contentValues.put("subject_name", sessionSubjects.getSubject_name());
                contentValues.put("subject_desc", sessionSubjects.getSubject_desc());
                // The read methods fetch these columns with getString and parseInt, so each
                // numeric field written here must be a whole number for those reads to succeed
                // later.
                contentValues.put("subject_seq_order", sessionSubjects.getSubject_seq_order());
                contentValues.put("subject_lock_enable", sessionSubjects.getSubject_lock_enable());
                contentValues.put("sub_pass_text", sessionSubjects.getSub_pass_text());
                contentValues.put("sub_cutoff_score", sessionSubjects.getSub_cutoff_score());
                contentValues.put("sub_gain_score", sessionSubjects.getSub_gain_score());
                contentValues.put("next_screen_id", sessionSubjects.getNext_screen_id());
                contentValues.put("enable_nextscreen_sequence", sessionSubjects.getEnable_nextscreen_sequence());
                contentValues.put("content_visibility", sessionSubjects.getContent_visibility());
                contentValues.put("quiz_time", sessionSubjects.getQuiz_time());
                contentValues.put("max_attempts", sessionSubjects.getMax_attempts());
                contentValues.put("status", sessionSubjects.getStatus());
                String insertsessionSubjects = " Pro::- insertsessionSubjects values: " + contentValues.toString();
                // The returned row id is kept only in this local, so callers get no per-row result
                // from this method.
                long sessionSubs_Id = database.replace("session_subjects", null, contentValues); //returns long of the rowId
            }
        }


    }


}

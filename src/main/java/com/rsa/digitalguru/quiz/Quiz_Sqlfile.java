/*
 * Reads and writes quiz rows in the course_quiz and course_quiz_dd tables through a TuneemDb
 * helper. Write methods reset, answer, force-close or time-box the rows that match a where clause
 * supplied by the caller, stamping attempt_status, user_response_time and sync_mode "RS". Read
 * methods count rows, map rows to Question_model and Opt_model objects, build dropdown entries,
 * and sum marks. Each method opens the database and stores it in the shared database field, and
 * getDDQuiz closes it afterwards. Callers pass raw SQL fragments, so each where clause must be
 * valid SQLite over the course_quiz columns.
 */
package com.rsa.digitalguru.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rsa.digitalguru.database.TuneemDb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Quiz_Sqlfile {
    SQLiteDatabase database;
    TuneemDb dbHelper;

    public Quiz_Sqlfile(Context context) {
        dbHelper = new TuneemDb(context);
    }

    /**
     * Returns every matching row to attempt_status "NEW", clearing its response, marks, score,
     * rating and comments. It also stamps the current time and sync mode "RS".
     */
    public void Clear_Answer(String whereClause) {
        String sdate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
        ContentValues initialValues = new ContentValues();
        database = dbHelper.getWritableDatabase();
        database.isOpen();
        initialValues.put("user_response", "");
        initialValues.put("marks_gain", "");
        initialValues.put("score_gain", "");
        initialValues.put("rating_gain", "");
        initialValues.put("comments", "");
        initialValues.put("attempt_status", "NEW");
        initialValues.put("user_response_time", sdate);
        initialValues.put("sync_mode", "RS");
        if (database.update(" course_quiz", initialValues, whereClause, null) > 0) {
            String str = "Update course_quiz set3 " + initialValues + " where " + whereClause;
        }
    }

    /**
     * Marks the matching rows as answered, skipping any row already in "ANS". Every updated row
     * gets the same no_of_attempts value, one more than the argument; for example, 2 becomes 3.
     */
    public void Force_Close(String whereClause, int no_of_attempt) {
        String str = "no_of_attempt:-" + no_of_attempt;
        String sdate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
        ContentValues initialValues = new ContentValues();
        database = dbHelper.getWritableDatabase();
        database.isOpen();
        initialValues.put("attempt_status", "ANS");
        initialValues.put("user_response_time", sdate);
        initialValues.put("sync_mode", "RS");
        initialValues.put("no_of_attempts", Integer.valueOf(no_of_attempt + 1));
        // The extra condition is joined with " and ", and AND binds tighter than OR, so a caller
        // clause containing OR needs its own parentheses.
        if (database.update(" course_quiz", initialValues, whereClause + " and attempt_status!= 'ANS'", null) > 0) {
            String str2 = "Update course_quiz set2 " + initialValues + " where " + whereClause + " and attempt_status!= 'ANS'";
        }
    }

    /**
     * Returns the number of rows matching whereClause; Quiz_Count and Timer_Count run the same
     * query.
     */
    public int No_Attempt(String whereClause) {
        database = dbHelper.getReadableDatabase();
        return database.query(" course_quiz", null, whereClause, null, null, null, null).getCount();
    }

    /**
     * Sets quiz_end_time on the matching "NEW" rows to the earlier of two times: now plus
     * quiz_time seconds, or the quiz_end_time passed in. Both times use the "yyyy-MM-dd HH:mm:ss"
     * format.
     */
    public void QuizUpdate(int quiz_time, String whereClause, String quiz_end_time) {
        String end_time = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result_date = "";
        try {
            String z = formatter.format(new Date());
            // Formatting and then parsing drops the milliseconds, so the computed time is whole
            // seconds.
            Date date1 = formatter.parse(z);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            // Field 13 is Calendar.SECOND, and the lenient calendar carries overflow into the
            // minutes; for example, 10:00:00 plus 90 gives 10:01:30.
            c.set(13, c.get(13) + quiz_time);
            result_date = formatter.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = new Date();
        Date date3 = new Date();
        try {
            date2 = formatter.parse(result_date);
            date3 = formatter.parse(quiz_end_time);
            // Keep the earlier of the given end time and now plus the quiz time
            end_time = date3.after(date2) ? result_date : quiz_end_time;
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        ContentValues initialValues = new ContentValues();
        database = dbHelper.getWritableDatabase();
        database.isOpen();
        initialValues.put("quiz_end_time", end_time);
        // Only rows still in "NEW" are time-boxed, so answered rows keep their end time.
        if (database.update(" course_quiz", initialValues, whereClause + " and attempt_status= 'NEW'", null) > 0) {
            String str = "Update course_quiz set1 " + initialValues + " where " + whereClause + " and attempt_status= 'NEW'";
        }
    }

    public int Quiz_Count(String whereClause) {
        database = dbHelper.getReadableDatabase();
        return database.query(" course_quiz", null, whereClause, null, null, null, null).getCount();
    }

    /**
     * Runs the whole query as given and returns its row count.
     */
    public int Quiz_Count_New(String query) {
        database = dbHelper.getReadableDatabase();
        return database.rawQuery(query, null).getCount();
    }

    /**
     * Records one answer for the row identified by mobile_p_id. For auto-marked types it first
     * sets marks_gain in SQL, then updates the same row with the response fields, "ANS" status,
     * timestamp and sync mode.
     */
    public void ReponseUpdate(int mobile_p_id, String qtypecode, int flg, String user_resp, String cmts, String score_gain, String rating_gain, String ufile) {
        String cond = String.valueOf(mobile_p_id);
        String sdate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
        ContentValues initialValues = new ContentValues();
        database = dbHelper.getWritableDatabase();
        database.isOpen();
        // user_response is written for every question type, including SCR, RTI and FLD.
        initialValues.put("user_response", user_resp);
        if (qtypecode.equals("OPT")) {
            initialValues.put("user_response", user_resp);
            // marks_gain becomes max_marks only when the stored correct_answer equals user_resp
            // exactly, with user_resp bound as a parameter. For example, correct "B" with
            // max_marks 5 gives 5 for "B" and 0 for "b" under SQLite's default case-sensitive
            // comparison. The same statement is repeated for DSORT, OMO, MTF, OPTM, MOPT, IMG and
            // VDI.
            String str = "UPDATE  course_quiz SET marks_gain = (CASE WHEN correct_answer=? THEN max_marks ELSE 0 END) WHERE mobile_p_id=" + cond;
            database.execSQL(str, new Object[]{user_resp});
            String str2 = "mark_gain:-" + str;
        } else if (qtypecode.equals("DSORT")) {
            initialValues.put("user_response", user_resp);
            String str3 = "UPDATE  course_quiz SET marks_gain = (CASE WHEN correct_answer=? THEN max_marks ELSE 0 END) WHERE mobile_p_id=" + cond;
            database.execSQL(str3, new Object[]{user_resp});
            String str4 = "mark_gain:-" + str3;
        } else if (qtypecode.equals("OMO")) {
            initialValues.put("user_response", user_resp);
            String str5 = "UPDATE  course_quiz SET marks_gain = (CASE WHEN correct_answer=? THEN max_marks ELSE 0 END) WHERE mobile_p_id=" + cond;
            database.execSQL(str5, new Object[]{user_resp});
            String str6 = "mark_gain:-" + str5;
        } else if (qtypecode.equals("MTF")) {
            initialValues.put("user_response", user_resp);
            String str7 = "UPDATE  course_quiz SET marks_gain = (CASE WHEN correct_answer=? THEN max_marks ELSE 0 END) WHERE mobile_p_id=" + cond;
            database.execSQL(str7, new Object[]{user_resp});
            String str8 = "mark_gain:-" + str7;

        } else if (qtypecode.equals("OPTM")) {
            initialValues.put("user_response", user_resp);
            String str8 = "UPDATE  course_quiz SET marks_gain = (CASE WHEN correct_answer=? THEN max_marks ELSE 0 END) WHERE mobile_p_id=" + cond;
            database.execSQL(str8, new Object[]{user_resp});
            String str9 = "mark_gain:-" + str8;

        } else if (qtypecode.equals("SCR")) {
            // Scored, rated and upload types store only their own value and get no marks_gain
            // update.
            initialValues.put("score_gain", score_gain);
        } else if (qtypecode.equals("RTI")) {
            initialValues.put("rating_gain", rating_gain);
        } else if (qtypecode.equals("MOPT")) {
            initialValues.put("user_response", user_resp);
            String str10 = "UPDATE  course_quiz SET marks_gain = (CASE WHEN correct_answer=? THEN max_marks ELSE 0 END) WHERE mobile_p_id=" + cond;
            database.execSQL(str10, new Object[]{user_resp});
            String str11 = "mark_gain:-" + str10;

        } else if (qtypecode.equals("IMG") || qtypecode.equals("VDI")) {
            initialValues.put("user_response", user_resp);
            String str12 = "UPDATE  course_quiz SET marks_gain = (CASE WHEN correct_answer=? THEN max_marks ELSE 0 END) WHERE mobile_p_id=" + cond;
            database.execSQL(str12, new Object[]{user_resp});
            String str13 = "mark_gain:-" + str12;

        } else if (qtypecode.equals("FLD")) {
            initialValues.put("upload_file", ufile);
        }
        // Comments are saved when flg is 1 or the type is "RMK"; otherwise an existing comment is
        // left as it is.
        if (flg == 1 || qtypecode.equals("RMK")) {
            initialValues.put("comments", cmts);
        }
        initialValues.put("attempt_status", "ANS");
        initialValues.put("user_response_time", sdate);
        initialValues.put("sync_mode", "RS");
        String[] strArr = {cond};
        database.update(" course_quiz", initialValues, "mobile_p_id=?", strArr);
        String str14 = "Insert into Course_quiz table" + initialValues + "::" + cond;
    }

    public int Timer_Count(String whereClause) {
        database = dbHelper.getReadableDatabase();
        return database.query(" course_quiz", null, whereClause, null, null, null, null).getCount();
    }

    /**
     * Sets no_of_attempts to attempt + 1 on every matching row, leaving status and response as
     * they are.
     */
    public void Update_No_Attempt(String whereClause, int attempt) {
        ContentValues initialValues = new ContentValues();
        database = dbHelper.getWritableDatabase();
        database.isOpen();
        initialValues.put("no_of_attempts", Integer.valueOf(attempt + 1));
        if (database.update(" course_quiz", initialValues, whereClause, null) > 0) {
            String str = "Update course_quiz set4 " + initialValues + " where " + whereClause;
        }
    }

    /**
     * Maps every matching course_quiz row to a Question_model. Rows are ordered by the
     * attempt_status text, so "ANS" rows come before "NEW" rows. An empty result gives an empty
     * list.
     */
    public List<Question_model> getAllQuiz(String whereClause) {
        List<Question_model> quizlist = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        Cursor c = database.query(" course_quiz", null, whereClause, null, null, null, "attempt_status");
        if (c.moveToFirst()) {
            while (true) {
                Question_model mov = new Question_model();
                mov.setMobile_p_id(c.getInt(c.getColumnIndex("mobile_p_id")));
                mov.setQuiz_id(c.getInt(c.getColumnIndex("question_id")));
                mov.setSubject_id(c.getInt(c.getColumnIndex("subject_id")));
                mov.setSession_pro_id(c.getInt(c.getColumnIndex("session_pro_id")));
                mov.setSession_id(c.getInt(c.getColumnIndex("session_id")));

                mov.setCourse_id(c.getInt(c.getColumnIndex("course_id")));
                mov.setSchedule_course_id(c.getInt(c.getColumnIndex("schedule_course_id")));
                mov.setDmode_id(c.getInt(c.getColumnIndex("dmode_id")));
                mov.setUser_id(c.getInt(c.getColumnIndex("user_id")));
                mov.setQuiz_type(c.getInt(c.getColumnIndex("question_type")));
                mov.setQuiz_text(c.getString(c.getColumnIndex("quiz_text")));
                mov.setQuiz_image(c.getString(c.getColumnIndex("quiz_image_filepath")));
                mov.setOption_type(c.getInt(c.getColumnIndex("option_type")));
                mov.setComment_enable(c.getInt(c.getColumnIndex("comment_enable")));
                mov.setNo_of_option(c.getInt(c.getColumnIndex("no_of_option")));
                mov.setOption_a_text(c.getString(c.getColumnIndex("option_A")));
                mov.setOption_b_text(c.getString(c.getColumnIndex("option_B")));
                mov.setOption_c_text(c.getString(c.getColumnIndex("option_C")));
                mov.setOption_d_text(c.getString(c.getColumnIndex("option_D")));
                mov.setOption_e_text(c.getString(c.getColumnIndex("option_E")));
                mov.setOption_f_text(c.getString(c.getColumnIndex("option_F")));
                mov.setOption_g_text(c.getString(c.getColumnIndex("option_G")));
                mov.setOption_h_text(c.getString(c.getColumnIndex("option_H")));
                mov.setCorrect_ans(c.getString(c.getColumnIndex("correct_answer")));
                mov.setMin_score(c.getInt(c.getColumnIndex("min_score")));
                mov.setMax_score(c.getInt(c.getColumnIndex("max_score")));
                mov.setMax_rating(c.getInt(c.getColumnIndex("max_rating")));
                mov.setMax_mark(c.getInt(c.getColumnIndex("max_marks")));

                mov.setUser_response(c.getString(c.getColumnIndex("user_response")));
                mov.setMark_gain(c.getInt(c.getColumnIndex("marks_gain")));
                mov.setScore_gain(c.getInt(c.getColumnIndex("score_gain")));
                mov.setRating_gain(c.getInt(c.getColumnIndex("rating_gain")));
                mov.setComments(c.getString(c.getColumnIndex("comments")));
                mov.setStatus(c.getString(c.getColumnIndex("attempt_status")));
                mov.setQuiz_time(c.getInt(c.getColumnIndex("quiz_time")));
                mov.setQuiz_end_time(c.getString(c.getColumnIndex("quiz_end_time")));
                mov.setNo_of_attempt(c.getInt(c.getColumnIndex("no_of_attempts")));
                mov.setUser_response_time(c.getString(c.getColumnIndex("user_response_time")));

                mov.setSync_mode(c.getString(c.getColumnIndex("sync_mode")));
                mov.setQuestion_type_code(c.getString(c.getColumnIndex("question_type_code")));
                mov.setOption_type_code(c.getString(c.getColumnIndex("option_type_code")));
                quizlist.add(mov);
                if (!c.moveToNext()) {
                    break;
                }
            }
        }
        return quizlist;
    }

    /**
     * Turns the option_A to option_H columns of a question into a list of (index, text) pairs,
     * with indexes '0' to '7' matching A to H. opt_order_type 1 shuffles the pairs with random();
     * any other value keeps index order.
     */
    public List<Opt_model> getAllopt(String quiz_id, int opt_order_type) {
        List<Opt_model> optilst = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        String select;

        if (opt_order_type == 1) {
            // Empty options are dropped, and NULL options fail the != '' test too. UNION merges
            // identical (index, text) pairs, so several rows sharing a question_id give each
            // option only once. For example, A="Red", B="Blue", C="" yields (0,Red) and (1,Blue).
            select = "select val,opt from (select '0' as val ,option_A  as opt from course_quiz where question_id=" + quiz_id + " and option_A!='' union\n" +
                    "select '1',option_B from course_quiz where question_id=" + quiz_id + " and option_B!='' union\n" +
                    "select '2',option_C from course_quiz where question_id=" + quiz_id + " and option_C!='' union\n" +
                    "select '3',option_D from course_quiz where question_id=" + quiz_id + " and option_D!='' union\n" +
                    "select '4',option_E from course_quiz where question_id=" + quiz_id + " and option_E!='' union\n" +
                    "select '5',option_F from course_quiz where question_id=" + quiz_id + " and option_F!='' union\n" +
                    "select '6',option_G from course_quiz where question_id=" + quiz_id + " and option_G!='' union\n" +
                    "select '7',option_H from course_quiz where question_id=" + quiz_id + " and option_H!='')  ORDER BY random()";
        } else {
            select = "select val,opt from (select '0' as val ,option_A  as opt from course_quiz where question_id=" + quiz_id + " and option_A!='' union\n" +
                    "select '1',option_B from course_quiz where question_id=" + quiz_id + " and option_B!='' union\n" +
                    "select '2',option_C from course_quiz where question_id=" + quiz_id + " and option_C!='' union\n" +
                    "select '3',option_D from course_quiz where question_id=" + quiz_id + " and option_D!='' union\n" +
                    "select '4',option_E from course_quiz where question_id=" + quiz_id + " and option_E!='' union\n" +
                    "select '5',option_F from course_quiz where question_id=" + quiz_id + " and option_F!='' union\n" +
                    "select '6',option_G from course_quiz where question_id=" + quiz_id + " and option_G!='' union\n" +
                    "select '7',option_H from course_quiz where question_id=" + quiz_id + " and option_H!='')  ORDER BY val asc";
        }
        Cursor c = database.rawQuery(select, null);

        if (c.moveToFirst()) {
            while (true) {
                Opt_model mov = new Opt_model();
                mov.setOpt_id(c.getString(c.getColumnIndex("val")));
                mov.setOptVal(c.getString(c.getColumnIndex("opt")));
                optilst.add(mov);
                if (!c.moveToNext()) {
                    break;
                }
            }
        }


        return optilst;
    }

    /**
     * Builds dropdown entries from course_quiz_dd. The list always starts with a placeholder whose
     * question_id is "0" and value is "Select Answer", followed by one map per matching row. With
     * no rows, the placeholder is the only entry.
     */
    public ArrayList<HashMap<String, String>> getDDQuiz(String whereClause) {
        ArrayList<HashMap<String, String>> dd = new ArrayList<>();

        String[] columns = new String[]{"question_id", "value"};
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(" course_quiz_dd", columns, whereClause, null, null, null, null);
        if (cursor.getCount() > 0) {
            HashMap<String, String> hm;
            if (cursor.moveToFirst()) {

                hm = new HashMap<>();
                hm.put("question_id", "0");
                hm.put("value", "Select Answer");
                dd.add(hm);
                do {

                    hm = new HashMap<>();
                    hm.put("question_id", cursor.getString(0));
                    hm.put("value", cursor.getString(1));
                    dd.add(hm);


                } while (cursor.moveToNext());
            }

        } else {
            HashMap<String, String> hm = new HashMap<>();
            hm.put("question_id", "0");
            hm.put("value", "Select Answer");
            dd.add(hm);
        }
        cursor.close();

        // This is the only method here that closes the database, and other methods reopen it
        // through dbHelper.
        database.close();
        return dd;
    }

    /**
     * Sums marks_gain over the matching rows whose option_type is 1 or 6, returned as text. IFNULL
     * turns the NULL sum of an empty match into '0'; for example, marks of 5, 0 and 3 give "8".
     */
    public String getScore(String whereClause) {
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.query(" course_quiz", new String[]{"IFNULL(SUM(marks_gain),'0')"}, whereClause + " and (option_type=1 or option_type=6)", null, null, null, null);
        String tableLen = " selectqueryprm length " + cursor.getCount();
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            return cursor.getString(0);
        } else {
            return "0";
        }

    }

    /**
     * Sums max_marks under the same option_type 1 or 6 filter as getScore, so the two results
     * cover the same rows and can be compared directly.
     */
    public String getTotal(String whereClause) {
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.query(" course_quiz", new String[]{"IFNULL(SUM(max_marks),'0')"}, whereClause + " and (option_type=1 or option_type=6)", null, null, null, null);
        String tableLen = " selectqueryprm length " + cursor.getCount();
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            return cursor.getString(0);
        } else {
            return "0";
        }

    }
}

package com.rsa.digitalguru.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The name and version passed to the SQLiteOpenHelper constructor decide which callback runs when
 * the database is first opened: onCreate when the file has no schema yet, and onUpgrade when the
 * stored version is lower than DATABASE_VERSION.
 */
public class TuneemDb extends SQLiteOpenHelper {
    /**
     * user_name is the primary key here, so a second row with the same user_name violates the key
     * unless the caller's insert picks a conflict policy. user_login below has the same columns
     * but is keyed by userid instead.
     */
    String mobileRegistrationTable = "CREATE TABLE IF NOT EXISTS mobile_registration(userid VARCHAR(50) ," +
            "akey VARCHAR(50)," +
            "user_display_name VARCHAR(50)," +
            "mobile VARCHAR(50)," +
            "role_id VARCHAR(50)," +
            "user_name VARCHAR(200) PRIMARY KEY," +
            "imei VARCHAR(200)," +
            "emp_code VARCHAR(150)," +
            "version VARCHAR(150)," +
            "status VARCHAR(50)," +
            "istrainer VARCHAR(50)," +
            "profile_image_url VARCHAR(50)" +
            ")";

    String userLoginTable = "CREATE TABLE IF NOT EXISTS user_login(userid VARCHAR(50) PRIMARY KEY," +
            "akey VARCHAR(50)," +
            "user_display_name VARCHAR(50)," +
            "mobile VARCHAR(50)," +
            "role_id VARCHAR(50)," +
            "user_name VARCHAR(200)," +
            "imei VARCHAR(200)," +
            "emp_code VARCHAR(150)," +
            "version VARCHAR(150)," +
            "status VARCHAR(50)," +
            "istrainer VARCHAR(50)," +
            "profile_image_url VARCHAR(50)" +
            ")";
    /**
     * AUTOINCREMENT makes SQLite hand out profile_id values that are never reused, even after rows
     * are deleted.
     */
    String profileMasterTable="CREATE TABLE IF NOT EXISTS profile_master(profile_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "profile_code VARCHAR(20), " +
            "profile_status VARCHAR(15), " +
            "profile_name VARCHAR(100)" +
            ")";

    /**
     * An INTEGER PRIMARY KEY column aliases the rowid, so a caller may supply its own id or let
     * SQLite assign one. menu_title and menu_description must be non-null on every insert.
     */
    String mainMenuTable = "CREATE TABLE IF NOT EXISTS main_menu(main_menu_id INTEGER PRIMARY KEY," +
            "menu_code VARCHAR(50)," +
            "menu_title VARCHAR(50) NOT NULL," +
            "menu_description VARCHAR(50) NOT NULL," +
            "menu_icon_path VARCHAR(50)," +
            "menu_status VARCHAR(50)" +
            ")";

    /**
     * Each sub menu row must carry main_menu_id, a description and a status, since all three are
     * NOT NULL.
     */
    String subMenuTable="CREATE TABLE IF NOT EXISTS sub_menu(sub_menu_id INTEGER PRIMARY KEY," +
            "main_menu_id INT NOT NULL," +
            "sub_menu_code VARCHAR(20)," +
            "sub_menu_title VARCHAR(20)," +
            "sub_menu_description VARCHAR(25) NOT NULL," +
            "sub_name_icon_path VARCHAR(100)," +
            "sub_menu_status VARCHAR(25) NOT NULL" +
            ")";

    /**
     * Keyed by sub_menu_id like sub_menu. This table keeps only an id, a title and a TEXT icon
     * column per entry.
     */
    String homeMenusTable="CREATE TABLE IF NOT EXISTS home_menus(sub_menu_id INTEGER PRIMARY KEY," +
            "main_menu_id INT," +
            "sub_menu_title VARCHAR(50)," +
            "sub_name_icon_data TEXT" +
            ")";

    /**
     * No uniqueness constraint covers user_id, profile_id and sub_menu_id, so the same triple can
     * be stored more than once.
     */
    String menuAccessTable="CREATE TABLE IF NOT EXISTS menu_access(acess_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "user_id INT NOT NULL," +
            "profile_id  INT NOT NULL," +
            "sub_menu_id INT NOT NULL" +
            ")";

    String courseDeliveryModeTable="CREATE TABLE IF NOT EXISTS course_delivery_mode (mode_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "delivery_mode_code VARCHAR(25)," +
            "delivery_mode VARCHAR(250) NOT NULL," +
            "delivery_mode_description VARCHAR(50)" +
            ")";

    /**
     * Rows are keyed by their own sync_id, not by dmode_id, so nothing stops several rows sharing
     * one dmode_id.
     */
    String lastSyncTimeTable="CREATE TABLE IF NOT EXISTS last_sync_time (sync_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "dmode_id INT NOT NULL," +
            "last_sync_time DATETIME" +
            ")";

    /**
     * Public and static so other code can run the same statement. Each row holds a single TEXT
     * last_sync value.
     */
    public static final String LASTSYNC_QUERY = "CREATE TABLE IF NOT EXISTS lastsync(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "last_sync TEXT)";

    /**
     * A declared type such as INTEGER TEXT contains INT, so SQLite's affinity rules give these
     * columns integer affinity. Most columns are NOT NULL, so an insert must supply each of them.
     */
    String scheduledCoursesTable="CREATE TABLE IF NOT EXISTS scheduled_courses(schedule_course_id INTEGER TEXT PRIMARY KEY," +
            "user_id INTEGER TEXT," +
            "dmode_id INTEGER TEXT NOT NULL," +
            "course_id INTEGER TEXT NOT NULL," +
            "schedule_course_code VARCHAR(25) NOT NULL," +
            "course_name VARCHAR(500) NOT NULL," +
            "schedule_course_title VARCHAR(500) NOT NULL," +
            "schedule_start_date TEXT NOT NULL," +
            "schedule_end_date INTEGER TEXT ," +
            "enable_nextscreen_sequence INTEGER TEXT ," +
            "pre_reading_enable TEXT NOT NULL," +
            "next_screen_id TEXT NOT NULL," +
            "content_visibility TEXT NOT NULL," +
            "quiz_time TEXT NOT NULL," +
            "max_attempts TEXT NOT NULL," +
            "meeting_url TEXT NOT NULL," +
            "status VARCHAR(50) NOT NULL," +
            "course_image_path TEXT NOT NULL," +
            "course_description TEXT NOT NULL," +
            "author_name TEXT NOT NULL"+
            ")";

    /**
     * Each row ties a grade and a badge to a min_score and max_score pair for one
     * schedule_course_id. Both score bounds are required.
     */
    String courseCertificateTable = "CREATE TABLE IF NOT EXISTS course_certificate(certificate_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "schedule_course_id TEXT NOT NULL," +
            "grade VARCHAR(100)," +
            "min_score INT NOT NULL," +
            "max_score INT NOT NULL," +
            "badge VARCHAR(100)" +
            ")";

    /**
     * The table name is used exactly as spelled here. Any query against it must match this name.
     */
    String coursePreReadingMaterialTable = "CREATE TABLE IF NOT EXISTS course_pre_reading_meterial(pre_reading_id INTEGER PRIMARY KEY NOT NULL," +
            "schedule_course_id INT NOT NULL," +
            "user_id INT NOT NULL," +
            "dmode_id INT NOT NULL," +
            "course_id INT NOT NULL," +
            "subject_id INT NOT NULL," +
            "pre_read_code VARCHAR(25)," +
            "pre_read_title VARCHAR(500) NOT NULL," +
            "pre_read_desc VARCHAR(500)," +
            "max_attempts INT NOT NULL" +
            ")";

    /**
     * Sessions reference their scheduled course through schedule_course_id. The cs_id key is what
     * course_session_properties and session_subjects point back to.
     */
    String courseSessionsTable = "CREATE TABLE IF NOT EXISTS course_sessions(cs_id INTEGER PRIMARY KEY ," +
            "user_id INT NOT NULL," +
            "schedule_course_id INT NOT NULL," +
            "dmode_id INT NOT NULL," +
            "course_id INT NOT NULL," +
            "session_id INT NOT NULL," +
            "session_code VARCHAR(50)," +
            "session_name VARCHAR(500) NOT NULL," +
            "session_start_date DATETIME," +
            "session_end_date DATETIME," +
            "session_seq_order TINYINT NOT NULL," +
            "pass_lock TINYINT NOT NULL," +
            "password_text VARCHAR(25) NOT NULL," +
            "cutoff_score INT," +
            "next_screen_id INT NOT NULL," +
            "enable_nextscreen_sequence TINYINT NOT NULL," +
            "content_visibility TINYINT NOT NULL," +
            "quiz_time INT NOT NULL," +
            "max_attempts INT NOT NULL," +
            "status VARCHAR(25) NOT NULL," +
            "session_image_path TEXT NOT NULL)";

    /**
     * Each property row points to its session through cs_id. session_subjects in turn points to a
     * property through csp_id.
     */
    String courseSessionPropertiesTable = "CREATE TABLE IF NOT EXISTS course_session_properties(csp_id INTEGER PRIMARY KEY ," +
            "user_id INT NOT NULL," +
            "cs_id INT NOT NULL," +
            "dmode_id INT NOT NULL," +
            "schedule_course_id INT NOT NULL," +
            "course_id INT NOT NULL," +
            "session_id VARCHAR(50)," +
            "property_id VARCHAR(500) NOT NULL," +
            "property_code VARCHAR(500) NOT NULL," +
            "property_name VARCHAR(500) NOT NULL," +
            "property_seq_order TINYINT NOT NULL," +
            "property_lock_enable TINYINT NOT NULL," +
            "property_pass_text VARCHAR(25) NOT NULL," +
            "property_cutoff_score INT," +
            "property_gain_score INT NOT NULL," +
            "next_screen_id TINYINT NOT NULL," +
            "enable_nextscreen_sequence TINYINT NOT NULL," +
            "content_visibility INT NOT NULL," +
            "quiz_time INT NOT NULL," +
            "max_attempts INT NOT NULL," +
            "status VARCHAR(25) NOT NULL)";

    /**
     * Subjects carry both cs_id and csp_id, linking each row to its session and to its session
     * property.
     */
    String sessionSubjectsTable = "CREATE TABLE IF NOT EXISTS session_subjects(ssid INTEGER PRIMARY KEY ," +
            "user_id INT NOT NULL," +
            "cs_id INT NOT NULL," +
            "dmode_id INT NOT NULL," +
            "schedule_course_id INT NOT NULL," +
            "csp_id INT NOT NULL," +
            "course_id VARCHAR(50)," +
            "session_id VARCHAR(500) NOT NULL," +
            "property_id VARCHAR(500) NOT NULL," +
            "subject_id VARCHAR(500) NOT NULL," +
            "subject_code TINYINT NOT NULL," +
            "subject_name TINYINT NOT NULL," +
            "subject_desc VARCHAR(25) NOT NULL," +
            "subject_seq_order INT," +
            "subject_lock_enable INT NOT NULL," +
            "sub_pass_text TINYINT NOT NULL," +
            "sub_cutoff_score TINYINT NOT NULL," +
            "sub_gain_score INT NOT NULL," +
            "next_screen_id INT NOT NULL," +
            "enable_nextscreen_sequence INT NOT NULL," +
            "content_visibility INT NOT NULL," +
            "quiz_time INT NOT NULL," +
            "max_attempts INT NOT NULL," +
            "status VARCHAR(25) NOT NULL)";

    /**
     * content_unique_id is the key, separate from content_id, so the same content_id may appear in
     * several rows, for example under different users or subjects. download_status and ssid are
     * required on every insert.
     */
    String courseContentTable="CREATE TABLE IF NOT EXISTS  course_contnet (content_unique_id INTEGER PRIMARY KEY, " +
            " content_id INTEGER NOT NULL, " +
            "user_id INT NOT NULL, " +
            "course_id INT NOT NULL," +
            "session_id INT NOT NULL," +
            "dmode_id INT NOT NULL," +
            "session_pro_id INT NOT NULL," +
            "schedule_course_id INT NOT NULL," +
            "subject_id INT NOT NULL," +
            "content_name VARCHAR(50)," +
            "file_name VARCHAR(50)," +
            "content_status VARCHAR(50)," +
            "file_type VARCHAR(1000) ," +
            "file_path VARCHAR(50) , " +
            "thumbnail_image VARCHAR(25), " +
            " thumbnail_image_path VARCHAR(500) , " +
            " download_status INT NOT NULL, " +
            "ssid INT NOT NULL," +
            "next_screen_id INT NOT NULL," +
            "enable_nextscreen_sequence INT )";

    /**
     * ON CONFLICT REPLACE means inserting an existing content_file_name deletes the old row and
     * inserts the new one, which then gets a fresh content_file_id. SQLite treats NULLs as
     * distinct in a UNIQUE constraint, so rows with a NULL name never conflict with each other.
     */
    String contentFileTable = "CREATE TABLE IF NOT EXISTS content_file(content_file_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            "content_file_size INTEGER NOT NULL DEFAULT 0," +
            "content_file_name TEXT NULL," +
            "UNIQUE(content_file_name) ON CONFLICT REPLACE)";

    /**
     * The UNIQUE clause spans eight id columns with REPLACE. Inserting the same question again for
     * the same user, course, session and subject swaps out the whole row. Any column the new
     * insert omits then takes its default, so attempt_status returns to 'NEW' and no_of_attempts
     * to 0. question_type and option_type default to 1.
     */
    String courseQuizTable = "CREATE TABLE IF NOT EXISTS  course_quiz(mobile_p_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            "question_id INTEGER," +
            "subject_id INTEGER," +
            "session_pro_id INTEGER," +
            "session_id INTEGER," +
            "course_id INTEGER," +
            "schedule_course_id INTEGER," +
            "dmode_id INTEGER," +
            "user_id INTEGER,"+
            "question_type INTEGER NOT NULL DEFAULT 1," +
            "quiz_text TEXT NULL," +
            "quiz_image_filepath TEXT NULL," +
            "option_type INTEGER NOT NULL DEFAULT 1," +
            "comment_enable INTEGER NOT NULL DEFAULT 0," +
            "no_of_option INTEGER," +
            "option_A TEXT NULL," +
            "option_B TEXT NULL," +
            "option_C TEXT NULL," +
            "option_D TEXT NULL," +
            "option_E TEXT NULL," +
            "option_F TEXT NULL," +
            "option_G TEXT NULL," +
            "option_H TEXT NULL," +
            "correct_answer TEXT NULL," +
                "min_score INTEGER NOT NULL DEFAULT 0," +
                "max_score INTEGER NOT NULL DEFAULT 0," +
                "max_rating INTEGER NOT NULL DEFAULT 0," +
                "max_marks INTEGER NOT NULL DEFAULT 0," +
                "user_response TEXT NULL," +

            "marks_gain INTEGER," +
            "score_gain INTEGER," +
            "rating_gain INTEGER," +
            "comments TEXT NULL," +
            "attempt_status  TEXT NOT NULL DEFAULT 'NEW'," +
            "quiz_time INTEGER NOT NULL DEFAULT 0," +
            "quiz_end_time TEXT NOT NULL DEFAULT '9999-99-99 99:99:99'," +
            "no_of_attempts INTEGER NOT NULL DEFAULT 0," +
            "user_response_time TEXT NULL," +
            "sync_mode TEXT NULL,"+
            "quiz_id TEXT NULL,"+
            "ssid TEXT NULL,"+

            "quiz_code TEXT NULL,"+
            "question_type_code TEXT NULL,"+
            "option_type_code TEXT NULL,"+
            "upload_file_enable INTEGER NOT NULL DEFAULT 0,"+
            "upload_file TEXT NULL,"+

                "UNIQUE(question_id,subject_id,session_pro_id,session_id,course_id,dmode_id,user_id,schedule_course_id) ON CONFLICT REPLACE)";

    /**
     * A repeat insert for the same user, delivery mode, scheduled course, course and participant
     * replaces the earlier row.
     */
    String participantViewTable = "CREATE TABLE IF NOT EXISTS participant_view(mobile_p_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            " user_id INT NOT NULL," +
            " dmode_id INT NOT NULL," +
            "schedule_course_id INT NOT NULL," +
            "course_id INT NOT NULL," +
            "participant_id INT NOT NULL," +
            "participant_name INT NOT NULL," +
            "next_screen_id VARCHAR(50)," +
            "enable_nextscreen_sequence VARCHAR(50)," +
            "status VARCHAR(1000) " +
            ",UNIQUE(user_id,dmode_id,schedule_course_id,course_id,participant_id) ON CONFLICT REPLACE)";

    String askExpertTable = "CREATE TABLE IF NOT EXISTS ask_expert(ask_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_id INTEGER," +
                "type_id INTEGER," +
                "message TEXT," +
                "created_date TEXT"+
                ")";

    /**
     * Evaluated once, when this TuneemDb object is constructed rather than when onCreate runs. It
     * uses the default locale and time zone, with 24-hour hours.
     */
    String currentTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
                format(new Date());

    /**
     * The timestamp is spliced into the SQL as a quoted literal. This statement runs whenever
     * onCreate runs, and onUpgrade calls onCreate as well.
     */
    String welcomeMessageInsert = "insert into ask_expert (message," +
                "type_id," +
                "user_id," +
                "created_date) values('Hi, How can i help you', 2, 1, '"+currentTimestamp+"')";

    /**
     * One row per user_id and p_id pair. A repeat insert for the pair replaces the row, including
     * its read_status.
     */
    String notifyTable = "CREATE TABLE IF NOT EXISTS notify(mobile_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "user_id INTEGER," +
            "p_id INTEGER," +
            "text TEXT," +
            "delivery_time TEXT," +
            "read_status TEXT " +
            ",UNIQUE(user_id,p_id) ON CONFLICT REPLACE)";

    String evModuleTable = "CREATE TABLE IF NOT EXISTS ev_module(ev_module_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ev_module_name TEXT," +
            "ev_module_status TEXT," +
            "UNIQUE(ev_module_id) ON CONFLICT REPLACE)";

    /**
     * One certificate row per scheduled course, user, delivery mode and course. Inserting the same
     * four ids again replaces the row and its status.
     */
    String certificateTable = "CREATE TABLE IF NOT EXISTS certificate(certificate_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "schedule_course_id INTEGER ," +
            "schedule_course_title TEXT," +
            "user_id INTEGER ," +
            "user_name TEXT," +
            "dmode_id INTEGER ," +
            "dmode_name TEXT," +
            "course_id INTEGER ," +
            "course_name TEXT," +
            "status TEXT" +
            ",UNIQUE(schedule_course_id,user_id,dmode_id,course_id) ON CONFLICT REPLACE)";


    /**
     * lang_code is unique with REPLACE, so reloading a language overwrites its row instead of
     * adding one.
     */
    private static final String LANGUAGE_QUERY = "CREATE TABLE IF NOT EXISTS language(m_id INTEGER PRIMARY " +
            "KEY " +
            "AUTOINCREMENT," +
            "lang_code TEXT NULL," +
            "lang TEXT NULL," +
            "status TEXT NULL," +
            "UNIQUE(lang_code) ON CONFLICT REPLACE)";



    /**
     * One label text per lang_code and label_id pair. Loading labels again overwrites the existing
     * text for that pair.
     */
    private static final String LABEL_QUERY = "CREATE TABLE IF NOT EXISTS label(m_id INTEGER PRIMARY " +
            "KEY AUTOINCREMENT," +
            "lang_code TEXT NULL," +
            "label_id TEXT NULL," +
            "label_name TEXT NULL," +
            "UNIQUE(lang_code,label_id) ON CONFLICT REPLACE)";

    /**
     * Every column is NOT NULL, so each banner insert must supply all seven values.
     */
    public static final String BANNERS_QUERY = "CREATE TABLE IF NOT EXISTS banners(banner_id INTEGER TEXT PRIMARY KEY NOT NULL," +
            "banner_order INT NOT NULL," +
            "banner_code VARCHAR(25) NOT NULL," +
            "banner_title VARCHAR(500) NOT NULL," +
            "banner_desc VARCHAR(500) NOT NULL," +
            "banner_icon_path VARCHAR(500) NOT NULL," +
            "banner_url VARCHAR(500) NOT NULL)";

    /**
     * No primary key is declared; the UNIQUE REPLACE clause keeps at most one row per non-null
     * schedule_course_id. onUpgrade drops this table, so its rows do not survive an upgrade.
     */
    String batchSettingsTable = "CREATE TABLE IF NOT EXISTS batch_settings(schedule_course_id TEXT NULL,"
            + "user_id TEXT NULL,"
            + "dmode_id TEXT NULL,"
            + "course_id TEXT NULL,"
            + "max_attempts TEXT NULL,"
            + "cutoff_score TEXT NULL,"
            + "score_gain TEXT NULL,"
            + "seq_order TEXT NULL,"
            + "UNIQUE(schedule_course_id) ON CONFLICT REPLACE)";

    /**
     * REPLACE applies only when all six UNIQUE columns match. Because SQLite treats NULLs as
     * distinct in UNIQUE constraints, a row with NULL in any of them, such as content_tab_id, is
     * always inserted as a new row.
     */
    String contentWatchHistoryTable = "CREATE TABLE IF NOT EXISTS content_watch_his(cccd_id" +
            " INTEGER PRIMARY KEY," +
            " content_id INTEGER," +
            " dmode_id INTEGER," +
            " user_id INTEGER," +
            " schedule_course_id INTEGER," +
            " course_id INTEGER," +
            " session_id INTEGER," +
            " session_pro_id INTEGER," +
            " subject_id INTEGER," +
            " content_name TEXT," +
            " file_name INTEGER," +
            " file_type INTEGER," +
            " content_status INTEGER," +
            " total_duration TEXT," +
            " time_spend TEXT," +
            " completed INTEGER," +
            " total_page INTEGER," +
            " page_readed INTEGER," +
            " sync_status INTEGER," +
            " created_date TEXT," +
            " modified_date TEXT," +
            " completed_date TEXT," +
            "content_plan_id TEXT," +
            "cont_lang TEXT," +
            "content_parent_id TEXT,"+
            "content_child_id TEXT,"+
            "content_tab_id TEXT,"+
            "UNIQUE(content_id," +
            "user_id," +
            "schedule_course_id," +
            "content_parent_id," +
            "content_child_id," +
            "content_tab_id)" +
            " ON CONFLICT REPLACE)";

    /**
     * The UNIQUE pair has no conflict clause, so a duplicate question_id and value insert fails
     * with a constraint error instead of replacing the row, unlike the REPLACE tables above.
     */
    String courseQuizDropDownTable = "CREATE TABLE IF NOT EXISTS course_quiz_dd(mobile_p_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            " question_id INTEGER, value TEXT, UNIQUE(question_id, value))";

    /**
     * One row per userid; inserting the same userid again replaces the earlier row. Every column
     * is TEXT.
     */
    String leaderboardTable = "CREATE TABLE IF NOT EXISTS leaderboard(userid TEXT," +
            " user_display_name TEXT," +
            " score TEXT," +
            " role TEXT," +
            " rank TEXT," +
            " city TEXT," +
            " profile_image_url TEXT," +
            " profile_img_local_file_path TEXT," +
            " UNIQUE(userid) ON CONFLICT REPLACE)";

    /**
     * File name of the database in the app's private database directory.
     */
    public static final String DATABASE_NAME = "robi.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade the next time an existing database is
     * opened. Lowering it goes to onDowngrade, whose default implementation throws.
     */
    public static final int DATABASE_VERSION = 5;
    /**
     * With no WHERE clause, running this statement removes every row from course_quiz.
     */
    public String Delete_Quiz="Delete from course_quiz ";

    /**
     * Stored from the constructor for use by other code. Nothing in this class reads it.
     */
    public Context m_context;

    /**
     * The constructor does not open the database. SQLiteOpenHelper opens it, and runs onCreate or
     * onUpgrade if needed, on the first getReadableDatabase or getWritableDatabase call.
     */
    public TuneemDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.m_context = context;
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction, so a failing statement throws and nothing
     * from the call is kept. The IF NOT EXISTS clauses let onUpgrade call it again to add only the
     * missing tables.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(mobileRegistrationTable);
        sqLiteDatabase.execSQL(userLoginTable);
        sqLiteDatabase.execSQL(profileMasterTable);
        sqLiteDatabase.execSQL(mainMenuTable);
        sqLiteDatabase.execSQL(subMenuTable);
        sqLiteDatabase.execSQL(homeMenusTable);
        sqLiteDatabase.execSQL(menuAccessTable);
        sqLiteDatabase.execSQL(courseDeliveryModeTable);
        sqLiteDatabase.execSQL(lastSyncTimeTable);
        sqLiteDatabase.execSQL(this.LASTSYNC_QUERY);
        sqLiteDatabase.execSQL(scheduledCoursesTable);
        sqLiteDatabase.execSQL(courseCertificateTable);
        sqLiteDatabase.execSQL(coursePreReadingMaterialTable);
        sqLiteDatabase.execSQL(courseSessionsTable);
        sqLiteDatabase.execSQL(courseSessionPropertiesTable);
        sqLiteDatabase.execSQL(sessionSubjectsTable);
        sqLiteDatabase.execSQL(courseQuizTable);
        sqLiteDatabase.execSQL(courseContentTable);
        sqLiteDatabase.execSQL(contentFileTable);
        sqLiteDatabase.execSQL(courseQuizTable);
        sqLiteDatabase.execSQL(participantViewTable);
        sqLiteDatabase.execSQL(askExpertTable);
        // Must come after the ask_expert CREATE statement above, because the insert needs that
        // table to exist.
        sqLiteDatabase.execSQL(welcomeMessageInsert);
        sqLiteDatabase.execSQL(notifyTable);
        sqLiteDatabase.execSQL(evModuleTable);
        sqLiteDatabase.execSQL(certificateTable);
        sqLiteDatabase.execSQL(this.LANGUAGE_QUERY);
        sqLiteDatabase.execSQL(this.LABEL_QUERY);
        sqLiteDatabase.execSQL(BANNERS_QUERY);
        sqLiteDatabase.execSQL(batchSettingsTable);
        sqLiteDatabase.execSQL(contentWatchHistoryTable);
        sqLiteDatabase.execSQL(leaderboardTable);
        sqLiteDatabase.execSQL(courseQuizDropDownTable);
    }

    /**
     * Neither version argument is read, so every upgrade runs the same steps whatever the old and
     * new numbers are. This also runs inside the helper's transaction, so a failure rolls back and
     * leaves the stored version unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Only these two tables are rebuilt; the rest are kept and recreated only if missing.
        // Watch history rows are carried over into the rebuilt table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS batch_settings");
        // tableColumns returns an empty list for a table that does not exist, so a database
        // without watch history skips the copy and just gets the new table.
        boolean hasWatchHistory = !tableColumns(sqLiteDatabase, "content_watch_his").isEmpty();
        if (hasWatchHistory) {
            // Renaming frees the content_watch_his name, so the IF NOT EXISTS statement in
            // onCreate builds the table with its current columns.
            sqLiteDatabase.execSQL("ALTER TABLE content_watch_his RENAME TO content_watch_his_old");
        }
        // This recreates the two rebuilt tables with their current columns. It also adds any table
        // that an older schema lacked, but it never alters columns of a table that already exists.
        onCreate(sqLiteDatabase);
        if (hasWatchHistory) {
            // Takes the intersection of the old and new column names, keeping the old table's
            // order. For example, if the old table lacks content_tab_id, that column is left out
            // of the copy and stays NULL in the copied rows.
            List<String> common = tableColumns(sqLiteDatabase, "content_watch_his_old");
            common.retainAll(tableColumns(sqLiteDatabase, "content_watch_his"));
            // Using the same list in both the INSERT and the SELECT keeps each value aligned with
            // the column of the same name.
            String cols = TextUtils.join(",", common);
            // The new table's UNIQUE REPLACE clause applies during this copy, so if two old rows
            // share the six key values, the one copied later remains.
            sqLiteDatabase.execSQL("INSERT INTO content_watch_his (" + cols + ") SELECT " + cols
                    + " FROM content_watch_his_old");
            // Dropped only after the copy has finished, so the old rows stay in place until they
            // are in the new table.
            sqLiteDatabase.execSQL("DROP TABLE content_watch_his_old");
        }
    }

    private static List<String> tableColumns(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            // The index of the name column is looked up once and then reused for every row.
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        // The list returned is a new ArrayList, which onUpgrade then changes in place with
        // retainAll.
        return columns;
    }
}

/*
 * Keeps the app's offline copy of server data in a local SQLite database and reads it back as
 * model objects for the screens. The data covers login and registration, menus, labels and
 * languages, scheduled courses with their batch settings, banners, certificates, participants,
 * pre-reading, quiz questions, course content, watch history, notifications and the leaderboard.
 * Server payloads arrive as list wrappers whose getResult or getDeleted lists are walked by the
 * insert and delete methods; inserts go through replace, so a row that clashes with a table's
 * unique key is swapped for the new one. The get methods query with selection arguments or built
 * SQL and map each cursor row into a fresh model object. Every method reassigns the shared
 * database field from the helper before using it, and some close it when done, so no method relies
 * on the handle left by an earlier call.
 */
package com.rsa.digitalguru.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.rsa.digitalguru.Certificate.CertificateArraylist;
import com.rsa.digitalguru.Notification.Notify_data;
import com.rsa.digitalguru.Offline.Course.Offline_Course_Model_Completed;
import com.rsa.digitalguru.Offline.Course.Offline_Course_Model_Upcoming;
import com.rsa.digitalguru.Participant.ParticipantArraylist;
import com.rsa.digitalguru.Pojo.Leaderboard;
import com.rsa.digitalguru.Pojo.LeaderboardModel;
import com.rsa.digitalguru.Pojo.WatchVideoResponseModel;
import com.rsa.digitalguru.PreReading.PreReadingArraylist;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.crtStaticModel.HomeScreenData;
import com.rsa.digitalguru.model.Banners;
import com.rsa.digitalguru.model.Banners_Deleted;
import com.rsa.digitalguru.model.BatchSettingSession;
import com.rsa.digitalguru.model.BatchSettingSessionListData;
import com.rsa.digitalguru.model.Certificate;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.model.CourseParticipants;
import com.rsa.digitalguru.model.CoursePreReadingMeterial;
import com.rsa.digitalguru.model.CourseQuiz;
import com.rsa.digitalguru.model.Courses_Deleted;
import com.rsa.digitalguru.model.DeleteContents;
import com.rsa.digitalguru.model.DeleteContentsData;
import com.rsa.digitalguru.model.DeleteSubMenu;
import com.rsa.digitalguru.model.DeleteSubmenuData;
import com.rsa.digitalguru.model.DeletedBanners;
import com.rsa.digitalguru.model.DeletedCourses;
import com.rsa.digitalguru.model.Evolution;
import com.rsa.digitalguru.model.Lablemodel;
import com.rsa.digitalguru.model.Languagemodel;
import com.rsa.digitalguru.model.LastSyncData;
import com.rsa.digitalguru.model.Last_sync;
import com.rsa.digitalguru.model.MainMenu;
import com.rsa.digitalguru.model.NotificationListData;
import com.rsa.digitalguru.model.QuizContent;
import com.rsa.digitalguru.model.QuizDropDown;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.model.SubMenu;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.model.WatchContentResponse;
import com.rsa.digitalguru.modelListData.BannerData;
import com.rsa.digitalguru.modelListData.CertificateListData;
import com.rsa.digitalguru.modelListData.CourseContentData;
import com.rsa.digitalguru.modelListData.EvolutionListData;
import com.rsa.digitalguru.modelListData.Lable_Data;
import com.rsa.digitalguru.modelListData.Language_Data;
import com.rsa.digitalguru.modelListData.MainMenuListData;
import com.rsa.digitalguru.modelListData.ParticipantListData;
import com.rsa.digitalguru.modelListData.PreReadingListData;
import com.rsa.digitalguru.modelListData.QuizDropDownListData;
import com.rsa.digitalguru.modelListData.QuizListData;
import com.rsa.digitalguru.modelListData.ScheduleData;
import com.rsa.digitalguru.modelListData.SubMenuListData;
import com.rsa.digitalguru.modelListData.UserData;
import com.rsa.digitalguru.modelListData.WatchContentResponseData;
import com.rsa.digitalguru.quiz.Question_model;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance builds its own helper from the context passed in, so two handlers made from the
 * same context each open the database through their own helper object.
 */
public class DBHandler {

    /**
     * Private preferences file named loginData; only insertDataUserProfile writes to it, through
     * the editor below, and nothing in this class reads it back.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;

    public ArrayList<ScheduledCourses> scheduledCourses;
    /**
     * Source of every database handle used here; methods ask it for a writable handle before
     * changing rows and a readable one before queries.
     */
    TuneemDb dbHelper;
    /**
     * Shared handle that each method overwrites at its start, so its value only matters inside the
     * method that just set it; methods that close it leave it closed until the next method fetches
     * a new one.
     */
    SQLiteDatabase database;

    /**
     * Text flag rather than a boolean; insertQuiz sets it to "true" while walking its list, and
     * this class never sets it back to "false".
     */
    public String quizdownload = "false";

    public ArrayList<UserLogin> userLoginArrayList;


    /**
     * Keeps one preferences editor for the object's lifetime, so insertDataUserProfile can put
     * several keys and commit them together for each user.
     */
    public DBHandler(Context context) {
        dbHelper = new TuneemDb(context);
        loginPreferences = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
    }


    /**
     * Empties every listed table with one DELETE statement each and leaves the table definitions
     * in place, which is what a logout or full re-sync needs. The statements run one after another
     * outside a transaction, so if one throws, the tables before it are already empty and the ones
     * after it keep their rows. The language and leaderboard tables are not in the list, and the
     * loginData preferences are left as they are.
     */
    public void Reset_Table() {
        database = dbHelper.getWritableDatabase();

        database.execSQL("delete from mobile_registration");
        database.execSQL("Delete from user_login");
        database.execSQL("Delete from profile_master");
        database.execSQL("Delete from main_menu");
        database.execSQL("Delete from sub_menu");
        database.execSQL("Delete from home_menus");
        database.execSQL("Delete from menu_access");
        database.execSQL("Delete from course_delivery_mode ");
        database.execSQL("Delete from last_sync_time ");
        database.execSQL("Delete from lastsync");
        database.execSQL("Delete from banners");
        database.execSQL("Delete from scheduled_courses");
        database.execSQL("Delete from course_certificate");
        database.execSQL("Delete from certificate");

        database.execSQL("Delete from course_pre_reading_meterial");
        database.execSQL("Delete from course_sessions");
        database.execSQL("Delete from course_session_properties");

        database.execSQL("Delete from session_subjects");
        database.execSQL("Delete from  course_quiz");
        database.execSQL("Delete from  course_contnet ");
        database.execSQL("Delete from content_file");

        database.execSQL("Delete from participant_view");
        database.execSQL("Delete from ask_expert");
        database.execSQL("Delete from ev_module");

        database.execSQL("Delete from notify");

        database.execSQL("Delete from label");

        database.execSQL("Delete from batch_settings");

        database.execSQL("Delete from content_watch_his");
    }

    /**
     * Answers whether any mobile_registration row has the status Verified, the value written by
     * insertDataUserMobileRegPinno; a row written by insertDataUserMobileReg with status New does
     * not count.
     */
    public boolean userMobileReg() {
        database = dbHelper.getWritableDatabase();

        // The status value travels as a bound argument, so the comparison is an exact,
        // case-sensitive match on "Verified".
        String selection = "status", selectionArgs[] = {"Verified"};
        Cursor cursor = database.query("mobile_registration", null, selection + " = ? ", selectionArgs, null, null, null);
        String TAGCURSORCOUNT = "userAlreadyLogged count ";
        String Count = TAGCURSORCOUNT + cursor.getCount();

        return cursor != null && cursor.getCount() > 0;
    }

    /**
     * Walks every user_login row and sets the flag when a stored user_name equals the given name
     * exactly, case included. The loop keeps going after a match, so the answer stays true however
     * many rows share the name. Each stored user_name must be non-null, because equals is called
     * on the stored value.
     */
    public boolean userAlreadyLogged(String userName) {
        database = dbHelper.getWritableDatabase();

        String selectQuery = "select * from user_login";
        String TAGCURSORCOUNT = "userAlreadyLogged count ";
        boolean isLogged = false;

        Cursor cursor = database.rawQuery(selectQuery, null);
        String Count = TAGCURSORCOUNT + cursor.getCount();
        // With an empty table the loop body never runs and the method returns false.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String user_name = cursor.getString(cursor.getColumnIndex("user_name"));

                    if (user_name.equals(userName)) {
                        String uname = cursor.getString(cursor.getColumnIndex("user_name"));

                        isLogged = true;
                        String TAGGGGGGGGGG = "" + true;
                    }

                } while (cursor.moveToNext());
            }
        }
        return isLogged;
    }

    /**
     * Returns only the user_login rows whose user_name equals the argument, each filled with just
     * four fields: user name, user id, akey and trainer flag. The other columns stored by
     * insertDataUserProfile are not copied into the objects. When nothing matches the result is an
     * empty list, never null.
     */
    public ArrayList<UserLogin> getUserLoginArrayList(String userName) {
        UserLogin userLogin;
        database = dbHelper.getReadableDatabase();

        ArrayList<UserLogin> userLoginArrayList = new ArrayList<>();
        String selectQuery = "select * from user_login";

        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String uname = cursor.getString(cursor.getColumnIndex("user_name"));

                    // The same exact, case-sensitive comparison as userAlreadyLogged, so both
                    // methods agree on which rows belong to a user.
                    if (uname.equals(userName)) {
                        userLogin = new UserLogin();
                        userLogin.setUser_name(cursor.getString(cursor.getColumnIndex("user_name")));
                        String user_name = cursor.getString(cursor.getColumnIndex("user_name"));
                        userLogin.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                        userLogin.setAkey(cursor.getString(cursor.getColumnIndex("akey")));
                        userLogin.setIstrainer(cursor.getString(cursor.getColumnIndex("istrainer")));

                        userLoginArrayList.add(userLogin);
                    }

                } while (cursor.moveToNext());
            }
        }

        return userLoginArrayList;
    }

    /**
     * Records a registration attempt for the given user name with status New. It returns true when
     * replace hands back a row id above zero; replace returns -1 when the write fails.
     */
    public boolean insertDataUserMobileReg(String profile_name) {
        database = dbHelper.getWritableDatabase();
        String TAG = "insertDataUserProfile: ";

        ContentValues contentValues = new ContentValues();
        contentValues.put("user_name", profile_name);
        contentValues.put("status", "New");

        String TAGSTRINGLOG = TAG + contentValues.toString();

        // If the table has a unique key on user_name, this replaces the earlier row for the same
        // user; otherwise it adds another row.
        long result = database.replace("mobile_registration", null, contentValues);
        String TAGRes = "" + result;
        return result > 0;
    }

    /**
     * Same write as insertDataUserMobileReg, but with status Verified, which is what makes
     * userMobileReg return true from then on.
     */
    public boolean insertDataUserMobileRegPinno(String profile_name) {
        database = dbHelper.getWritableDatabase();
        String TAG = "insertDataUserProfile: ";

        ContentValues contentValues = new ContentValues();
        contentValues.put("user_name", profile_name);
        contentValues.put("status", "Verified");

        String TAGSTRINGLOG = TAG + contentValues.toString();

        long result = database.replace("mobile_registration", null, contentValues);
        String TAGRes = "" + result;
        return result > 0;
    }

    /**
     * Saves each user in the server result twice: a handful of fields go into the loginData
     * preferences and the full profile goes into user_login. When the result holds several users,
     * the preferences end up holding the values of the last one, because each pass overwrites the
     * same keys. An empty result list leaves both stores unchanged.
     */
    public void insertDataUserProfile(UserData userData) {

        long rowId = 0;
        database = dbHelper.getWritableDatabase();
        ArrayList<UserLogin> userLoginArrayList = userData.getResult();

        if (userLoginArrayList.size() > 0) {
            for (UserLogin userLogin : userLoginArrayList) {

                String TAG1 = "insertDataUserProfile ==> userid: ";
                String TAG2 = "insertDataUserProfile ==> AKEY: ";
                String TAG3 = "insertDataUserProfile ==> NAME: ";
                String TAG4 = "insertDataUserProfile ==> User display name: ";
                String TAG5 = "insertDataUserProfile ==> MOBILE: ";
                String TAG6 = "insertDataUserProfile ==> USER_NAME: ";
                String TAG7 = "insertDataUserProfile ==> IMEI: ";
                String TAG8 = "insertDataUserProfile ==> EMP_CODE: ";
                String TAG9 = "insertDataUserProfile ==> VERSION: ";
                String TAG10 = "insertDataUserProfile ==> STATUS: ";
                String TAG11 = "insertDataUserProfile ==> IS_TRAINER: ";
                String TAG12 = "insertDataUserProfile ==> PROFILE_IMG_URL: ";
                String TAG13 = "insertDataUserProfile ==> Rating: ";


                // These keys are the preferences view of the profile; rating score, trophy count
                // and the store link are kept only here and are never written to user_login.
                loginPrefsEditor.putString("user_id", userLogin.getUserid());
                loginPrefsEditor.putString("user_display_name", userLogin.getUser_display_name());

                // The profile image path is stored under profile_image_path in preferences but
                // under profile_image_url in the table below, so readers must use the name that
                // matches the store they read.
                loginPrefsEditor.putString("profile_image_path", userLogin.getProfile_img_path());

                loginPrefsEditor.putString("version", userLogin.getVersion());
                loginPrefsEditor.putString("storeurl", userLogin.getPlaystoreurl());
                loginPrefsEditor.putString("rating_score", userLogin.getRating_score());
                // Trophy is stored with putInt, so it has to be read back with getInt; reading it
                // as a string would throw a ClassCastException.
                loginPrefsEditor.putInt("trophy", userLogin.getTrophy());


                // commit writes the preferences file synchronously on the calling thread, once for
                // every user in the list.
                loginPrefsEditor.commit();

                ContentValues contentValues = new ContentValues();
                contentValues.put("userid", userLogin.getUserid());
                contentValues.put("akey", userLogin.getAkey());
                contentValues.put("user_display_name", userLogin.getUser_display_name());
                contentValues.put("mobile", userLogin.getMobile());
                contentValues.put("role_id", userLogin.getRole_id());
                contentValues.put("user_name", userLogin.getUser_name());

                String Array = contentValues.toString();

                contentValues.put("imei", userLogin.getImei());
                contentValues.put("emp_code", userLogin.getEmp_code());
                contentValues.put("version", userLogin.getVersion());
                contentValues.put("status", userLogin.getStatus());

                contentValues.put("istrainer", userLogin.getIstrainer());

                contentValues.put("profile_image_url", userLogin.getProfile_img_path());

                String TAG14 = "insertDataUserProfile ==> contentValues: " + contentValues.toString();

                // replace writes the row, or swaps out an existing row that clashes with the
                // table's unique key.
                rowId = database.replace("user_login", null, contentValues);
                String TAGRES = "" + rowId;

            }

        }

    }

    /**
     * Applies the server's list of removed sub menus by deleting each id from both sub_menu and
     * home_menus. Removing it from both tables keeps the join in getCommunicationMenusData from
     * returning a home tile whose sub menu no longer exists. An empty deleted list does nothing.
     */
    public void deleteSubmenu(DeleteSubmenuData deleteSubmenuData) {
        String TAG = "deletecontents ";
        database = dbHelper.getWritableDatabase();
        ArrayList<DeleteSubMenu> submenus = deleteSubmenuData.getDeleted();

        if (submenus.size() > 0) {

            for (DeleteSubMenu submenu : submenus) {

                // The id is bound as text and reused for both statements, so both deletes match
                // the same rows.
                String subMenuId = String.valueOf(submenu.getSub_menu_id());
                String delete = "DELETE FROM sub_menu WHERE sub_menu_id = ?";
                database.execSQL(delete, new Object[]{subMenuId});

                String deleteHome = "DELETE FROM home_menus WHERE sub_menu_id = ?";
                database.execSQL(deleteHome, new Object[]{subMenuId});

            }
        }

    }

    /**
     * Deletes each banner whose banner_id equals the deleted item's mb_id; insertBanners stores
     * mb_id in banner_id, so the two methods key on the same value.
     */
    public void deleteBanners(DeletedBanners deletedBanners) {

        String TAG = "banners_deleted";
        database = dbHelper.getWritableDatabase();
        ArrayList<Banners_Deleted> deletedCoursesArrayList = deletedBanners.getDeleted();

        if (deletedCoursesArrayList.size() > 0) {
            for (Banners_Deleted deletedCourses : deletedCoursesArrayList) {

                String delete = "DELETE FROM banners WHERE banner_id = ?";
                database.execSQL(delete, new Object[]{deletedCourses.getMb_id()});

            }
        }

    }

    /**
     * Removes each listed schedule from scheduled_courses by schedule_course_id, which also drops
     * it from every course list built by the getScheduleCourseList methods.
     */
    public void deleteScheduledCourses(DeletedCourses deletedCourses1) {

        String TAG = "course_dele";
        database = dbHelper.getWritableDatabase();
        ArrayList<Courses_Deleted> deletedCoursesArrayList = deletedCourses1.getDeleted();

        if (deletedCoursesArrayList.size() > 0) {
            for (Courses_Deleted deletedCourses : deletedCoursesArrayList) {

                String delete = "DELETE FROM scheduled_courses WHERE schedule_course_id = ?";
                database.execSQL(delete, new Object[]{deletedCourses.getSchedule_course_id()});

            }
        }

    }

    /**
     * Takes the same DeletedCourses payload as deleteScheduledCourses but clears batch_settings,
     * so one server list can remove a schedule's batch rows. Once they are gone,
     * getScheduleCourseList falls back to its defaults for that schedule: seq_order 0,
     * max_attempts 1, cutoff_score 0 and score_gain 0.
     */
    public void deleteBatch(DeletedCourses deletedCourses1) {

        String TAG = "course_dele123";
        database = dbHelper.getWritableDatabase();
        ArrayList<Courses_Deleted> deletedCoursesArrayList = deletedCourses1.getDeleted();

        if (deletedCoursesArrayList.size() > 0) {
            for (Courses_Deleted deletedCourses : deletedCoursesArrayList) {

                String delete = "DELETE FROM batch_settings WHERE schedule_course_id = ?";
                database.execSQL(delete, new Object[]{deletedCourses.getSchedule_course_id()});

            }
        }

    }

    /**
     * Removes the listed content items from course_contnet one statement at a time; the
     * getCourseContent and thumbnail queries stop returning them after this.
     */
    public void deleteContents(DeleteContentsData deleteContentsData) {
        String TAG = "deletecontents ";
        database = dbHelper.getWritableDatabase();
        ArrayList<DeleteContents> contents = deleteContentsData.getDeleted();

        if (contents.size() > 0) {

            for (DeleteContents content : contents) {

                // The server content id is compared with the content_id column in this
                // statement.
                String delete = "DELETE FROM  course_contnet  WHERE content_id = ?";
                database.execSQL(delete, new Object[]{String.valueOf(content.getContent_id())});

            }
        }

    }

    /**
     * Starts a background download of a user's profile image into the app's external cache folder
     * and returns the local file name at once, before the download has finished. The name is the
     * user id, then _profileImg., then whatever follows the last dot of the server path; for user
     * "42" and path "photos/pic.jpg" it is "42_profileImg.jpg". If the path has no dot,
     * lastIndexOf gives -1 and the whole path becomes the extension, so "avatar" gives
     * "42_profileImg.avatar".
     */
    public String downloadProfileImageFile(String userId, Context context, String profile_image) {
        String TAG = "getProfileImageFile: ";
        String contentId, baseUrl, outputFilePath, downloadUrl, imageFileExt, filename, cacheDirPath;
        contentId = userId;

        // getExternalCacheDir returns null when shared storage is not available, so that storage
        // must be mounted for this line to succeed.
        cacheDirPath = context.getExternalCacheDir().getAbsolutePath();
        baseUrl = "https://lms.example/portal/web/";
        imageFileExt = (profile_image.substring(profile_image.lastIndexOf(".") + 1));
        filename = contentId + "_profileImg." + imageFileExt;
        // The stored image path is appended to the fixed portal base, so the server must send a
        // path relative to that base.
        downloadUrl = baseUrl + profile_image;

        outputFilePath = cacheDirPath + File.separator + filename;

        // The download's progress, completion and error callbacks are all empty, so the caller is
        // not told whether the file arrived.
        PRDownloader.download(downloadUrl, cacheDirPath, filename)
                .build()
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                    }

                    @Override
                    public void onError(com.downloader.Error error) {

                    }
                });

        return filename;
    }

    /**
     * Upserts every label row from the server, keyed by language code plus label id, so
     * getLabelName can later find the text for one label in one language.
     */
    public void insertLable(Lable_Data lable_data) {
        database = dbHelper.getWritableDatabase();
        String TAG = "getLabel";
        ArrayList<Lablemodel> arrayList;
        arrayList = lable_data.getResult();
        int rowId = 0;
        if (arrayList.size() > 0) {
            for (Lablemodel lablemodel : arrayList) {

                ContentValues contentValues = new ContentValues();
                contentValues.put("lang_code", lablemodel.getLang_code());
                contentValues.put("label_id", lablemodel.getLabel_id());
                contentValues.put("label_name", lablemodel.getLabel_name());

                String Array = contentValues.toString();

                rowId = (int) database.replace("label", null, contentValues);

            }
        }
    }

    /**
     * Upserts the server's languages with their status; only the rows marked Active are counted by
     * getLangCount and offered by getLangDropDown.
     */
    public void insertLanguage(Language_Data language_data) {
        database = dbHelper.getWritableDatabase();
        String TAG = "getLanguage";
        ArrayList<Languagemodel> arrayList;
        arrayList = language_data.getResult();
        int rowId = 0;
        if (arrayList.size() > 0) {
            for (Languagemodel languagemodel : arrayList) {

                ContentValues contentValues = new ContentValues();
                contentValues.put("lang_code", languagemodel.getLang_code());
                contentValues.put("lang", languagemodel.getLang());
                contentValues.put("status", languagemodel.getStatus());

                String Array = contentValues.toString();

                rowId = (int) database.replace("language", null, contentValues);

            }
        }
    }

    /**
     * Counts the language rows with status Active, returning 0 when there are none. It closes both
     * the cursor and the shared database handle before returning.
     */
    public int getLangCount() {
        int value = 0;
        database = dbHelper.getReadableDatabase();
        String selection = "status='Active'";
        Cursor cursor = database.query("language", null, selection, null, null, null, null);

        // The count is taken from the cursor, so the moveToFirst check only confirms that there is
        // a row to count.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                value = cursor.getCount();
            }
        }
        cursor.close();
        database.close();
        return value;
    }

    /**
     * Builds the entries for the language picker, each a one-key map under "lang" holding text
     * like "Hindi (hi)". The column is computed in SQL as lang, a space, then the code in
     * brackets. English (en) is always added first, whether or not active rows exist, so an empty
     * table still gives a single entry. If English is also stored as an active row, it appears
     * twice.
     */
    public ArrayList<HashMap<String, String>> getLangDropDown() {
        ArrayList<HashMap<String, String>> userList = new ArrayList<HashMap<String, String>>();
        database = dbHelper.getReadableDatabase();
        // The concatenation runs in SQLite, so the cursor holds one unnamed column that is read by
        // index 0 below.
        String selectQuery = "lang ||' (' ||lang_code|| ')'";
        String selection = "status='Active'";
        Cursor cursor = database.query("language", new String[]{selectQuery}, selection, null, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                HashMap<String, String> user = new HashMap<String, String>();
                user.put("lang", "English (en)");
                userList.add(user);

                do {

                    HashMap<String, String> user1 = new HashMap<String, String>();
                    user1.put("lang", cursor.getString(0));

                    userList.add(user1);

                } while (cursor.moveToNext());

            }
        } else {
            HashMap<String, String> user = new HashMap<String, String>();
            user.put("lang", "English (en)");
            userList.add(user);
        }
        cursor.close();
        database.close();
        return userList;
    }

    /**
     * Returns the label text for one language code, passed as selectionArgs, and one label id; an
     * empty string means no such label. If several rows match, the loop keeps the last one. The
     * cursor and the shared handle are both closed before returning.
     */
    public String getLabelName(String selectionArgs, String labelId) {
        String value = "";
        database = dbHelper.getReadableDatabase();

        String[] columns = {"label_name"};
        String selection = "lang_code =? and label_id =?";
        String TAGid = "label_id:-" + labelId;
        String TAGlcode = "lang_code:-" + selectionArgs;
        String TAGID = TAGid + "\n" + TAGlcode;

        String[] selectionArgs1 = {selectionArgs, labelId};
        Cursor cursor = database.query(
                "label",   // The table to query
                columns,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs1,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                do {

                    value = cursor.getString(0);

                } while (cursor.moveToNext());

            }
        }
        cursor.close();
        database.close();

        return value;
    }

    /**
     * Looks up a sub menu title by its sub menu code and returns an empty string when there is
     * none; with several matches the last row read wins. The cursor and database are closed before
     * returning.
     */
    public String getSubMenuName(String selectionArgs) {
        String value = "";
        database = dbHelper.getReadableDatabase();

        String TAG = "sub_menu_code:-" + selectionArgs;
        String[] columns = {"sub_menu_title"};
        String selection = "sub_menu_code =?";
        String[] selectionArgs1 = {selectionArgs};
        Cursor cursor = database.query(
                "sub_menu",   // The table to query
                columns,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs1,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                do {

                    value = cursor.getString(0);

                } while (cursor.moveToNext());

            }
        }
        cursor.close();
        database.close();
        return value;
    }

    /**
     * Main menu counterpart of getSubMenuName: it maps a menu code to its title, returning an
     * empty string when there is no match, and closes the cursor and database.
     */
    public String getMainMenuName(String selectionArgs) {
        String value = "";
        database = dbHelper.getReadableDatabase();
        String TAG = "sub_menu_code:-" + selectionArgs;
        String[] columns = {"menu_title"};
        String selection = "menu_code =?";
        String[] selectionArgs1 = {selectionArgs};
        Cursor cursor = database.query(
                "main_menu",   // The table to query
                columns,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs1,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                do {

                    value = cursor.getString(0);

                } while (cursor.moveToNext());

            }
        }
        cursor.close();
        database.close();

        return value;
    }

    /**
     * Returns the sub_menu_code of each sub menu under the given main menu id. Every column is
     * read into a SubMenu object, but only the code is kept. The id is an int written straight
     * into the SQL text.
     */
    public ArrayList<String> getSubMenu1(int mainMenuId) {
        database = dbHelper.getReadableDatabase();
        String selectQuery = "select * from sub_menu where main_menu_id=" + mainMenuId;
        Cursor cursor = database.rawQuery(selectQuery, null);
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<String> subMenuArrayList = new ArrayList<>();
        ArrayList<String> subMenuArrayList1 = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    SubMenu subMenu = new SubMenu();
                    subMenu.setSub_menu_id(cursor.getInt(cursor.getColumnIndex("sub_menu_id")));
                    subMenu.setMain_menu_id(cursor.getInt(cursor.getColumnIndex("main_menu_id")));
                    subMenu.setSub_menu_code(cursor.getString(cursor.getColumnIndex("sub_menu_code")));
                    subMenu.setSub_menu_title(cursor.getString(cursor.getColumnIndex("sub_menu_title")));
                    subMenu.setSub_menu_description(cursor.getString(cursor.getColumnIndex("sub_menu_description")));
                    subMenu.setSub_name_icon_path(cursor.getString(cursor.getColumnIndex("sub_name_icon_path")));
                    subMenu.setSub_menu_status(cursor.getString(cursor.getColumnIndex("sub_menu_status")));
                    subMenuArrayList.add(subMenu.getSub_menu_code());
                    subMenuArrayList1.add(subMenu.getSub_menu_code());
                } while (cursor.moveToNext());
            }
        }
        return subMenuArrayList;
    }

    /**
     * Same query and mapping as getSubMenu1, but returns each row's sub_menu_description instead
     * of its code, so screens that show descriptions use this one.
     */
    public ArrayList<String> getSubMenu(int mainMenuId) {
        database = dbHelper.getReadableDatabase();
        String selectQuery = "select * from sub_menu where main_menu_id=" + mainMenuId;
        Cursor cursor = database.rawQuery(selectQuery, null);
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<String> subMenuArrayList = new ArrayList<>();
        ArrayList<String> subMenuArrayList1 = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    SubMenu subMenu = new SubMenu();
                    subMenu.setSub_menu_id(cursor.getInt(cursor.getColumnIndex("sub_menu_id")));
                    subMenu.setMain_menu_id(cursor.getInt(cursor.getColumnIndex("main_menu_id")));
                    subMenu.setSub_menu_code(cursor.getString(cursor.getColumnIndex("sub_menu_code")));
                    subMenu.setSub_menu_title(cursor.getString(cursor.getColumnIndex("sub_menu_title")));
                    subMenu.setSub_menu_description(cursor.getString(cursor.getColumnIndex("sub_menu_description")));
                    subMenu.setSub_name_icon_path(cursor.getString(cursor.getColumnIndex("sub_name_icon_path")));
                    subMenu.setSub_menu_status(cursor.getString(cursor.getColumnIndex("sub_menu_status")));
                    subMenuArrayList.add(subMenu.getSub_menu_description());
                    subMenuArrayList1.add(subMenu.getSub_menu_code());
                } while (cursor.moveToNext());
            }
        }
        return subMenuArrayList;
    }

    /**
     * Despite its name, returns the full SubMenu objects, with id, parent id, code, title,
     * description, icon path and status, for the given main menu id.
     */
    public ArrayList<SubMenu> getSubMenu_code(int mainMenuId) {
        database = dbHelper.getReadableDatabase();
        String selectQuery = "select * from sub_menu where main_menu_id=" + mainMenuId;
        Cursor cursor = database.rawQuery(selectQuery, null);
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<SubMenu> subMenuArrayList = new ArrayList<>();
        ArrayList<String> subMenuArrayList1 = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    SubMenu subMenu = new SubMenu();
                    subMenu.setSub_menu_id(cursor.getInt(cursor.getColumnIndex("sub_menu_id")));
                    subMenu.setMain_menu_id(cursor.getInt(cursor.getColumnIndex("main_menu_id")));
                    subMenu.setSub_menu_code(cursor.getString(cursor.getColumnIndex("sub_menu_code")));
                    subMenu.setSub_menu_title(cursor.getString(cursor.getColumnIndex("sub_menu_title")));
                    subMenu.setSub_menu_description(cursor.getString(cursor.getColumnIndex("sub_menu_description")));
                    subMenu.setSub_name_icon_path(cursor.getString(cursor.getColumnIndex("sub_name_icon_path")));
                    subMenu.setSub_menu_status(cursor.getString(cursor.getColumnIndex("sub_menu_status")));
                    subMenuArrayList.add(subMenu);
                    subMenuArrayList1.add(subMenu.getSub_menu_code());
                } while (cursor.moveToNext());
            }
        }
        return subMenuArrayList;
    }

    /**
     * Upserts the server's main menus. Each icon path is prefixed with the portal base before it
     * is stored, so menu_icon_path in the table is already a full address that readers use as it
     * stands.
     */
    public void insertMainMenu(MainMenuListData mainMenuListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<MainMenu> mainMenusArrayList;
        mainMenusArrayList = mainMenuListData.getResult();

        long rowId = 0;
        if (mainMenusArrayList.size() > 0) {
            for (MainMenu mainMenu : mainMenusArrayList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("main_menu_id", mainMenu.getMain_menu_id());
                contentValues.put("menu_code", mainMenu.getMenu_code());
                contentValues.put("menu_title", mainMenu.getMenu_title());
                contentValues.put("menu_description", mainMenu.getMenu_description());
                contentValues.put("menu_icon_path", "https://lms.example/portal/web/" + mainMenu.getMenu_icon_path());
                contentValues.put("menu_status", mainMenu.getMenu_status());
                String server = "insertMainMenu==>" + contentValues.toString();

                rowId = database.replace("main_menu", null, contentValues);

            }

        }
    }

    /**
     * Returns only the active main menus that have at least one sub menu. The inner join drops
     * menus with no children, and GROUP BY collapses the duplicate rows the join creates: a menu
     * with four sub menus appears once, and a menu with none does not appear. There is no ORDER
     * BY, so the order is whatever SQLite produces.
     */
    public List<MainMenu> getMainMenu() {
        database = dbHelper.getReadableDatabase();
        String selectQuery = "select a.* from main_menu a,sub_menu b \n" +
                "where a.menu_status='Active' and a.main_menu_id = b.main_menu_id \n" +
                "group by a.main_menu_id";
        Cursor cursor = database.rawQuery(selectQuery, null);
        String TAGCURSORCOUNT = "" + cursor.getCount();
        String TAG98TGVC = "" + cursor.getCount();
        ArrayList<MainMenu> mainMenuArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {

                do {

                    MainMenu mainMenu = new MainMenu();
                    mainMenu.setMain_menu_id(cursor.getInt(cursor.getColumnIndex("main_menu_id")));
                    mainMenu.setMenu_code(cursor.getString(cursor.getColumnIndex("menu_code")));
                    mainMenu.setMenu_title(cursor.getString(cursor.getColumnIndex("menu_title")));
                    mainMenu.setMenu_description(cursor.getString(cursor.getColumnIndex("menu_description")));
                    mainMenu.setMenu_icon_path(cursor.getString(cursor.getColumnIndex("menu_icon_path")));
                    mainMenu.setMenu_status(cursor.getString(cursor.getColumnIndex("menu_status")));
                    mainMenuArrayList.add(mainMenu);
                } while (cursor.moveToNext());

            }
        }
        return mainMenuArrayList;
    }

    /**
     * Returns every main menu whatever its status or children. main_menu_id is read as text and
     * parsed, so it must hold a whole number; a null or non-numeric value throws a
     * NumberFormatException.
     */
    public ArrayList<MainMenu> getMainMenuList() {
        database = dbHelper.getReadableDatabase();
        String selectQuery = "select * from main_menu";
        Cursor cursor = database.rawQuery(selectQuery, null);

        ArrayList<MainMenu> mainMenuArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    MainMenu mainMenu = new MainMenu();

                    int menu_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("main_menu_id")));
                    mainMenu.setMain_menu_id(menu_id);
                    mainMenu.setMenu_code(cursor.getString(cursor.getColumnIndex("menu_code")));
                    mainMenu.setMenu_title(cursor.getString(cursor.getColumnIndex("menu_title")));
                    mainMenu.setMenu_description(cursor.getString(cursor.getColumnIndex("menu_description")));
                    mainMenu.setMenu_icon_path(cursor.getString(cursor.getColumnIndex("menu_icon_path")));
                    mainMenu.setMenu_status(cursor.getString(cursor.getColumnIndex("menu_status")));
                    mainMenuArrayList.add(mainMenu);
                } while (cursor.moveToNext());
            }
        }
        return mainMenuArrayList;
    }

    /**
     * Upserts the server's sub menus and prefixes each icon path with the portal base, as
     * insertMainMenu does, so sub_name_icon_path is stored as a full address.
     */
    public void insertSubMenu(SubMenuListData subMenuListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<SubMenu> subMenuArrayList;
        subMenuArrayList = subMenuListData.getResult();

        long rowId = 0;
        if (subMenuArrayList.size() > 0) {
            for (SubMenu mainMenu : subMenuArrayList) {

                ContentValues contentValues = new ContentValues();
                contentValues.put("sub_menu_id", mainMenu.getSub_menu_id());
                contentValues.put("main_menu_id", mainMenu.getMain_menu_id());
                contentValues.put("sub_menu_code", mainMenu.getSub_menu_code());
                contentValues.put("sub_menu_title", mainMenu.getSub_menu_title());
                contentValues.put("sub_menu_description", mainMenu.getSub_menu_description());
                contentValues.put("sub_name_icon_path", "https://lms.example/portal/web/" + mainMenu.getSub_name_icon_path());
                contentValues.put("sub_menu_status", mainMenu.getSub_menu_status());
                String server = "insertSubMenu==>" + contentValues.toString();

                rowId = database.replace("sub_menu", null, contentValues);

            }
        }
    }

    /**
     * Makes the notify table mirror the latest server list: every existing row is deleted first
     * and the new rows are then inserted. An empty server list therefore leaves the table empty
     * rather than keeping old notifications.
     */
    public void insertNotify(NotificationListData notificationListData) {
        database = dbHelper.getWritableDatabase();

        ArrayList<Notify_data> notify_dataArrayList;
        notify_dataArrayList = notificationListData.getResult();

        long rowId = 0;
        database.delete("notify", null, null);

        if (notify_dataArrayList.size() > 0) {

            for (Notify_data dashBoardDataModal : notify_dataArrayList) {

                ContentValues contentValues = new ContentValues();
                contentValues.put("p_id", dashBoardDataModal.getId());
                contentValues.put("user_id", dashBoardDataModal.getUser_id());
                contentValues.put("text", dashBoardDataModal.getText());
                contentValues.put("delivery_time", dashBoardDataModal.getDelivery_time());
                contentValues.put("read_status", dashBoardDataModal.getRead_status());

                rowId = database.replace("notify", null, contentValues);

                String server = "notifytab" + contentValues;

            }
        }
    }

    /**
     * Upserts evaluation module rows, each with its id, name and status, from the server list.
     */
    public void insertEv_Module(EvolutionListData evolutionListData) {
        database = dbHelper.getWritableDatabase();

        ArrayList<Evolution> evolutionArrayList;
        evolutionArrayList = evolutionListData.getResult();

        long rowId = 0;

        if (evolutionArrayList.size() > 0) {

            for (Evolution dashBoardDataModal : evolutionArrayList) {

                ContentValues contentValues = new ContentValues();
                contentValues.put("ev_module_id", dashBoardDataModal.getEv_module_id());
                contentValues.put("ev_module_name", dashBoardDataModal.getEv_module_name());
                contentValues.put("ev_module_status", dashBoardDataModal.getEv_module_status());

                rowId = database.replace("ev_module", null, contentValues);

            }
        }
    }

    /**
     * Upserts every scheduled course from the server, copying its schedule, sequencing, quiz
     * limits, meeting, status and display fields. The getScheduleCourseList methods read these
     * rows back, and their status value decides which of the Upcoming, InProcess or Completed
     * lists a course lands in.
     */
    public void insertScheduledCourses(ScheduleData schedule_coursesData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<ScheduledCourses> retriveddata;
        retriveddata = schedule_coursesData.getResult();
        long rowId = 0;

        if (retriveddata.size() > 0) {
            for (ScheduledCourses scheduled_courses : retriveddata) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("user_id", scheduled_courses.getUser_id());
                contentValues.put("schedule_course_id", scheduled_courses.getSchedule_course_id());
                contentValues.put("dmode_id", scheduled_courses.getDmode_id());
                contentValues.put("course_id", scheduled_courses.getCourse_id());
                contentValues.put("course_name", scheduled_courses.getCourse_name());
                contentValues.put("schedule_course_code", scheduled_courses.getSchedule_course_code());
                contentValues.put("schedule_course_title", scheduled_courses.getSchedule_course_title());
                contentValues.put("schedule_start_date", scheduled_courses.getSchedule_start_date());
                contentValues.put("schedule_end_date", scheduled_courses.getSchedule_end_date());
                contentValues.put("enable_nextscreen_sequence", scheduled_courses.getEnable_nextscreen_sequence());
                String TAGSTRING = "getScheduledCourses" + contentValues.toString();
                contentValues.put("pre_reading_enable", scheduled_courses.getPre_reading_enable());
                contentValues.put("next_screen_id", scheduled_courses.getNext_screen_id());
                contentValues.put("content_visibility", scheduled_courses.getContent_visibility());
                contentValues.put("quiz_time", scheduled_courses.getQuiz_time());
                contentValues.put("max_attempts", scheduled_courses.getMax_attempts());

                contentValues.put("meeting_url", scheduled_courses.getMeeting_url());
                contentValues.put("status", scheduled_courses.getStatus());
                contentValues.put("course_image_path", scheduled_courses.getCourse_image_path());
                contentValues.put("course_description", scheduled_courses.getCourse_description());
                contentValues.put("author_name", scheduled_courses.getAuthor_name());
                contentValues.put("meeting_url", scheduled_courses.getMeeting_url());
                rowId = database.replace("scheduled_courses", null, contentValues);

            }
        }
    }

    /**
     * Builds the main course list for one delivery mode and leaves out schedules whose end date
     * has already passed. Each row gains status_flag: 1 when the start is still in the future;
     * when it has started, 2 if every joined quiz row is answered and 0 otherwise. A started
     * course with quiz statuses ANS and NEW gets group_concat "ANS,NEW", so 0. A started course
     * with no quiz rows gets a NULL concat and also 0. Batch settings supply seq_order,
     * max_attempts, cutoff_score and score_gain, with defaults of 0, 1, 0 and 0 when no row
     * exists.
     */
    public ArrayList<ScheduledCourses> getScheduleCourseList(String DMODE_ID) {
        database = dbHelper.getReadableDatabase();
        String selectQuery;
        // Local device time in the same layout that strftime produces, so the string comparisons
        // in the query order dates correctly; an end date that strftime cannot parse becomes NULL
        // and that row is filtered out.
        String visitdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String TAGvisit = "visitdate :- " + visitdate;
        String TAGquery = "visitQuery:- select * from scheduled_courses where dmode_id=" + DMODE_ID + " and strftime('%Y-%m-%d %H:%M:%S',schedule_end_date" +
                ") >=strftime('%Y-%m-%d %H:%M:%S','" + visitdate + "') order by schedule_course_id desc";
        // Mode "11" sorts by the batch seq_order and then id ascending, following the configured
        // sequence. Every other mode sorts by status_flag and then newest id first:
        // started-but-unfinished (0), then not-yet-started (1), then finished (2).
        if (DMODE_ID.equals("11")) {
            selectQuery = "select a.*,ifnull(c.seq_order,0) as seq_order,\n\n" +
                    "case when strftime('%Y-%m-%d %H:%M:%S',schedule_start_date)<=strftime('%Y-%m-%d %H:%M:%S','" + visitdate + "') then \n\n" +
                    "case when group_concat(distinct b.attempt_status)='ANS' then 2 else 0 end \n\n" +
                    "else 1 end as status_flag, \n\n" +
                    "ifnull(c.max_attempts,1) as max_attempts, \n\n" +
                    "ifnull(c.cutoff_score,0) as cutoff_score, \n\n" +
                    "ifnull(c.score_gain,0) as score_gain \n\n" +
                    "from scheduled_courses as a left join course_quiz as b on a.dmode_id=b.dmode_id \n\n" +
                    "and a.schedule_course_id=b.schedule_course_id \n\n" +
                    "left join batch_settings as c on a.schedule_course_id=c.schedule_course_id \n\n" +
                    "where a.dmode_id=? \n" +
                    "and strftime('%Y-%m-%d %H:%M:%S',schedule_end_date" +
                    ") >=strftime('%Y-%m-%d %H:%M:%S','" + visitdate + "')\n\n" +
                    "group by a.schedule_course_id order by seq_order,schedule_course_id asc";
        } else {
            selectQuery = "select a.*,ifnull(c.seq_order,0) as seq_order,\n\n" +
                    "case when strftime('%Y-%m-%d %H:%M:%S',schedule_start_date)<=strftime('%Y-%m-%d %H:%M:%S','" + visitdate + "') then \n\n" +
                    "case when group_concat(distinct b.attempt_status)='ANS' then 2 else 0 end \n\n" +
                    "else 1 end as status_flag, \n\n" +
                    "ifnull(c.max_attempts,1) as max_attempts, \n\n" +
                    "ifnull(c.cutoff_score,0) as cutoff_score, \n\n" +
                    "ifnull(c.score_gain,0) as score_gain \n\n" +
                    "from scheduled_courses as a left join course_quiz as b on a.dmode_id=b.dmode_id \n\n" +
                    "and a.schedule_course_id=b.schedule_course_id \n\n" +
                    "left join batch_settings as c on a.schedule_course_id=c.schedule_course_id \n\n" +
                    "where a.dmode_id=? \n" +
                    "and strftime('%Y-%m-%d %H:%M:%S',schedule_end_date" +
                    ") >=strftime('%Y-%m-%d %H:%M:%S','" + visitdate + "')\n\n" +
                    "group by a.schedule_course_id order by status_flag,schedule_course_id desc";
        }

        // Only the delivery mode is bound as an argument; the timestamp is already written into
        // the SQL text.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{DMODE_ID});
        String TAGCURSORCOUNT = "" + cursor.getCount();
        String TAG = " course_query " + selectQuery;
        ArrayList<ScheduledCourses> scheduledCourses1 = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ScheduledCourses scheduledCourses2 = new ScheduledCourses();
                    // Numeric columns are read as text and parsed, so schedule id, user id, mode,
                    // course id, sequence flags, quiz time and max attempts must all be non-null
                    // whole numbers, or the method throws a NumberFormatException.
                    int Integerschedule_course_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("schedule_course_id")));
                    scheduledCourses2.setSchedule_course_id(Integerschedule_course_id);
                    int UserId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("user_id")));
                    scheduledCourses2.setUser_id(UserId);
                    int VarDMODE_ID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("dmode_id")));
                    scheduledCourses2.setDmode_id(VarDMODE_ID);
                    int Dmode_ID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("dmode_id")));
                    scheduledCourses2.setDmode_id(Dmode_ID);
                    int Course_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id")));
                    scheduledCourses2.setCourse_id(Course_id);
                    scheduledCourses2.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                    scheduledCourses2.setSchedule_course_code(cursor.getString(cursor.getColumnIndex("schedule_course_code")));
                    scheduledCourses2.setSchedule_course_title(cursor.getString(cursor.getColumnIndex("schedule_course_title")));
                    scheduledCourses2.setSchedule_start_date(cursor.getString(cursor.getColumnIndex("schedule_start_date")));
                    scheduledCourses2.setSchedule_end_date(cursor.getString(cursor.getColumnIndex("schedule_end_date")));
                    scheduledCourses2.setEnable_nextscreen_sequence(Integer.parseInt(cursor.getString(cursor.getColumnIndex("enable_nextscreen_sequence"))));
                    scheduledCourses2.toString();
                    String TAG1 = "Pro::- DBHandler getScheduleCourseList SCHEDULE_COURSE_ID: " + cursor.getColumnIndex("schedule_course_id");
                    scheduledCourses2.setPre_reading_enable(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pre_reading_enable"))));
                    scheduledCourses2.setNext_screen_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("next_screen_id"))));
                    scheduledCourses2.setContent_visibility(cursor.getString(cursor.getColumnIndex("content_visibility")));
                    scheduledCourses2.setQuiz_time(Integer.parseInt(cursor.getString(cursor.getColumnIndex("quiz_time"))));
                    scheduledCourses2.setMax_attempts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("max_attempts"))));
                    scheduledCourses2.setMeeting_url(cursor.getString(cursor.getColumnIndex("meeting_url")));
                    scheduledCourses2.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    scheduledCourses2.setMax_attempts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("max_attempts"))));

                    scheduledCourses2.setCutoff_score(cursor.getString(cursor.getColumnIndex("cutoff_score")));
                    scheduledCourses2.setScore_gain(cursor.getString(cursor.getColumnIndex("score_gain")));

                    scheduledCourses1.add(scheduledCourses2);

                } while (cursor.moveToNext());
            }

        }
        return scheduledCourses1;
    }

    /**
     * Upserts per-schedule batch settings: attempts, cutoff, score gain and sequence order. These
     * are the values that the left join in getScheduleCourseList reads.
     */
    public void insertBatch(BatchSettingSessionListData batchSettingSessionListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<BatchSettingSession> settingSessions;
        settingSessions = batchSettingSessionListData.getResult();
        long rowId = 0;
        if (settingSessions.size() > 0) {
            for (BatchSettingSession batchSettingSession : settingSessions) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("schedule_course_id", batchSettingSession.getSchedule_course_id());
                contentValues.put("user_id", batchSettingSession.getUser_id());
                contentValues.put("dmode_id", batchSettingSession.getDmode_id());
                contentValues.put("course_id", batchSettingSession.getCourse_id());

                contentValues.put("max_attempts", batchSettingSession.getMax_attempts());
                contentValues.put("cutoff_score", batchSettingSession.getCutoff_score());
                contentValues.put("score_gain", batchSettingSession.getScore_gain());
                contentValues.put("seq_order", batchSettingSession.getSeq_order());

                rowId = database.replace("batch_settings", null, contentValues);
            }
        }

    }

    /**
     * Returns every course of the mode whose stored status is exactly "UpComing", spelled and
     * cased as written; unlike getScheduleCourseList there is no date filter. Numeric columns are
     * parsed from text, with the same non-null rule as the main list.
     */
    public ArrayList<Offline_Course_Model_Upcoming> getScheduleCourseList_Upcoming(String DMODE_ID) {
        database = dbHelper.getReadableDatabase();
        String selectQuery = "select * from scheduled_courses where dmode_id=? and status='UpComing'";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{DMODE_ID});
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<Offline_Course_Model_Upcoming> scheduledCourses = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Offline_Course_Model_Upcoming scheduledCourses1 = new Offline_Course_Model_Upcoming();
                    int Integerschedule_course_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("schedule_course_id")));
                    scheduledCourses1.setSchedule_course_id(Integerschedule_course_id);
                    int UserId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("user_id")));
                    scheduledCourses1.setUser_id(UserId);
                    int VarDMODE_ID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("dmode_id")));
                    scheduledCourses1.setDmode_id(VarDMODE_ID);
                    int Dmode_ID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("dmode_id")));
                    scheduledCourses1.setDmode_id(Dmode_ID);
                    int Course_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id")));
                    scheduledCourses1.setCourse_id(Course_id);
                    scheduledCourses1.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                    scheduledCourses1.setSchedule_course_code(cursor.getString(cursor.getColumnIndex("schedule_course_code")));
                    scheduledCourses1.setSchedule_course_title(cursor.getString(cursor.getColumnIndex("schedule_course_title")));
                    scheduledCourses1.setSchedule_start_date(cursor.getString(cursor.getColumnIndex("schedule_start_date")));
                    scheduledCourses1.setSchedule_end_date(cursor.getString(cursor.getColumnIndex("schedule_end_date")));
                    scheduledCourses1.setEnable_nextscreen_sequence(Integer.parseInt(cursor.getString(cursor.getColumnIndex("enable_nextscreen_sequence"))));
                    scheduledCourses1.toString();
                    String TAG = "Pro::- DBHandler getScheduleCourseList SCHEDULE_COURSE_ID: " + cursor.getColumnIndex("schedule_course_id");
                    scheduledCourses1.setPre_reading_enable(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pre_reading_enable"))));
                    scheduledCourses1.setNext_screen_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("next_screen_id"))));
                    scheduledCourses1.setContent_visibility(cursor.getString(cursor.getColumnIndex("content_visibility")));
                    scheduledCourses1.setQuiz_time(Integer.parseInt(cursor.getString(cursor.getColumnIndex("quiz_time"))));
                    scheduledCourses1.setMax_attempts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("max_attempts"))));

                    scheduledCourses1.setMeeting_url(cursor.getString(cursor.getColumnIndex("meeting_url")));
                    scheduledCourses1.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    scheduledCourses1.setCourse_image_path(cursor.getString(cursor.getColumnIndex("course_image_path")));
                    scheduledCourses1.setCourse_description(cursor.getString(cursor.getColumnIndex("course_description")));
                    scheduledCourses1.setAuthor_name(cursor.getString(cursor.getColumnIndex("author_name")));

                    scheduledCourses.add(scheduledCourses1);

                } while (cursor.moveToNext());
            }
        }
        return scheduledCourses;
    }

    /**
     * Returns all stored banners without an ORDER BY, so each item carries its mb_order and the
     * caller must sort by it if order matters. banner_id and banner_order are parsed from text and
     * must be whole numbers.
     */
    public ArrayList<Banners> getBannersList() {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query("banners", null, null, null, null, null, null);
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<Banners> bannersArrayList = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Banners banners = new Banners();
                    int bannerId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("banner_id")));
                    banners.setMb_id(bannerId);

                    int mb_order = Integer.parseInt(cursor.getString(cursor.getColumnIndex("banner_order")));
                    banners.setMb_order(mb_order);
                    banners.setMb_code(cursor.getString(cursor.getColumnIndex("banner_code")));
                    banners.setMb_title(cursor.getString(cursor.getColumnIndex("banner_title")));
                    banners.setMb_description(cursor.getString(cursor.getColumnIndex("banner_desc")));
                    banners.setMb_icon_path(cursor.getString(cursor.getColumnIndex("banner_icon_path")));
                    banners.setMb_url(cursor.getString(cursor.getColumnIndex("banner_url")));

                    bannersArrayList.add(banners);

                } while (cursor.moveToNext());
            }

        }
        return bannersArrayList;
    }

    /**
     * Upserts banners and stores mb_id in banner_id, the column that deleteBanners later matches
     * on.
     */
    public void insertBanners(BannerData bannerData) {

        database = dbHelper.getWritableDatabase();

        ArrayList<Banners> bannersArrayList;
        bannersArrayList = bannerData.getResult();
        long rowId = 0;

        if (bannersArrayList.size() > 0) {
            for (Banners banners : bannersArrayList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("banner_id", banners.getMb_id());
                contentValues.put("banner_code", banners.getMb_code());
                contentValues.put("banner_order", banners.getMb_order());
                contentValues.put("banner_title", banners.getMb_title());
                contentValues.put("banner_desc", banners.getMb_description());
                contentValues.put("banner_icon_path", banners.getMb_icon_path());
                contentValues.put("banner_url", banners.getMb_url());

                rowId = database.replace("banners", null, contentValues);

            }

        }
    }

    /**
     * Upserts the server's certificate rows; getCertificatedata reads them back filtered by user
     * and Active status.
     */
    public void insertCertificate(CertificateListData certificateListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<Certificate> certificatesArrayList;
        certificatesArrayList = certificateListData.getResult();

        long rowId = 0;

        if (certificatesArrayList.size() > 0) {
            for (Certificate certificate : certificatesArrayList) {

                ContentValues contentValues = new ContentValues();

                contentValues.put("schedule_course_id", certificate.getSchedule_course_id());
                contentValues.put("schedule_course_title", certificate.getSchedule_course_title());
                contentValues.put("user_id", certificate.getUser_id());
                contentValues.put("user_name", certificate.getUser_name());
                contentValues.put("dmode_id", certificate.getDmode_id());
                contentValues.put("dmode_name", certificate.getDmode_name());
                contentValues.put("course_id", certificate.getCourse_id());
                contentValues.put("course_name", certificate.getCourse_name());
                contentValues.put("status", certificate.getStatus());

                rowId = database.replace("certificate", null, contentValues);

            }
        }

    }

    /**
     * Upserts participant rows for each schedule, with their sequencing fields and status.
     */
    public void insertParticipant(ParticipantListData participantListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<CourseParticipants> participantsArrayList;
        participantsArrayList = participantListData.getResult();

        long rowId = 0;

        if (participantsArrayList.size() > 0) {
            for (CourseParticipants participants : participantsArrayList) {

                ContentValues contentValues = new ContentValues();

                contentValues.put("user_id", participants.getUser_id());
                contentValues.put("dmode_id", participants.getDmode_id());
                contentValues.put("schedule_course_id", participants.getSchedule_course_id());
                contentValues.put("course_id", participants.getCourse_id());
                contentValues.put("participant_id", participants.getParticipant_id());
                contentValues.put("participant_name", participants.getParticipant_name());

                contentValues.put("next_screen_id", participants.getNext_screen_id());
                contentValues.put("enable_nextscreen_sequence", participants.getEnable_nextscreen_sequence());
                contentValues.put("status", participants.getStatus());

                rowId = database.replace("participant_view", null, contentValues);

            }

        }
    }

    /**
     * Returns the participants of one schedule for the given user and mode. GROUP BY
     * participant_id collapses duplicates into one row per participant; for the columns that are
     * not grouped, SQLite takes their values from one of the rows in that group.
     */
    public ArrayList<ParticipantArraylist> getParticipantdata(String Userid, String dmode_id, String schedule_course_id) {
        database = dbHelper.getReadableDatabase();
        String tableName = "participant_view";
        String selection = "user_id=? and dmode_id=? and schedule_course_id=?";
        String[] selectionArgs = {Userid, dmode_id, schedule_course_id};

        Cursor cursor = database.query(
                tableName,   // The table to query
                null,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                "participant_id",           // group by participant
                null,            // don't filter by row groups
                null               // The sort order
        );
        String TAG = "user_id" + Userid + "dmode" + dmode_id + "schedule_course_id" + schedule_course_id;
        ArrayList<ParticipantArraylist> participantlist = new ArrayList<>();

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    ParticipantArraylist participantArraylist = new ParticipantArraylist();

                    participantArraylist.setMobile_p_id(cursor.getInt(cursor.getColumnIndex("mobile_p_id")));
                    participantArraylist.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    participantArraylist.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                    participantArraylist.setSchedule_course_id(cursor.getInt(cursor.getColumnIndex("schedule_course_id")));
                    participantArraylist.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));

                    participantArraylist.setParticipant_id(cursor.getInt(cursor.getColumnIndex("participant_id")));

                    participantArraylist.setParticipant_name(cursor.getString(cursor.getColumnIndex("participant_name")));

                    participantArraylist.setNext_screen_id(cursor.getInt(cursor.getColumnIndex("next_screen_id")));
                    participantArraylist.setEnable_nextscreen_sequence(cursor.getInt(cursor.getColumnIndex("enable_nextscreen_sequence")));

                    participantArraylist.setStatus(cursor.getString(cursor.getColumnIndex("status")));

                    participantlist.add(participantArraylist);

                } while (cursor.moveToNext());

            }

        }

        return participantlist;

    }

    /**
     * Stores watch history from the server's watch-video response and copies its tab, child and
     * parent ids and content language. Because those three ids are kept, UpdateContentComp and
     * UpdateContentWatchHis can later find these rows by the same ids.
     */
    public void insertContWatHis(List<WatchVideoResponseModel.Message.Data.Result> list) {
        database = dbHelper.getWritableDatabase();
        long rowId = 0;
        if (list.size() > 0) {
            for (WatchVideoResponseModel.Message.Data.Result result : list) {

                ContentValues contentValues = new ContentValues();
                contentValues.put("content_id", result.getContentId());
                contentValues.put("dmode_id", result.getDmodeId());
                contentValues.put("user_id", result.getUserId());

                contentValues.put("schedule_course_id", result.getScheduleCourseId());
                contentValues.put("course_id", result.getCourseId());
                contentValues.put("session_id", result.getSessionId());
                contentValues.put("session_pro_id", result.getSessionProId());
                contentValues.put("subject_id", result.getSubjectId());

                contentValues.put("file_name", result.getFileName());
                contentValues.put("file_type", result.getFileType());
                contentValues.put("content_status", result.getContentStatus());
                contentValues.put("created_date", result.getCreatedDate());
                contentValues.put("modified_date", result.getModifiedDate());

                contentValues.put("completed_date", result.getCompletedDate());
                contentValues.put("completed", result.getCompleted());
                contentValues.put("time_spend", result.getTimeSpend());
                contentValues.put("total_duration", result.getTotalDuration());
                contentValues.put("total_page", result.getTotalPage());

                contentValues.put("page_readed", result.getPageReaded());
                contentValues.put("sync_status", result.getSyncStatus());
                contentValues.put("content_tab_id", result.getTab_id());
                contentValues.put("content_child_id", result.getChild_id());
                contentValues.put("content_parent_id", result.getParent_id());
                contentValues.put("cont_lang", result.getCont_lang());

                rowId = database.replace("content_watch_his", null, contentValues);

            }
        }

    }

    /**
     * Stores watch history from the older content response shape, which has no page, tab or
     * language fields. Each row gets total_page and page_readed 0, sync_status 0, tab, child and
     * parent ids "0" and language "en". The update methods match on those three ids, so they reach
     * these rows only when called with "0" for each.
     */
    public void insertContentWatHis(WatchContentResponseData watchContentResponseData) {

        database = dbHelper.getWritableDatabase();
        String TAG = "insertContentWatHis:";
        ArrayList<WatchContentResponse> trainerResourcesModalArrayList;
        trainerResourcesModalArrayList = watchContentResponseData.getResult();

        if (trainerResourcesModalArrayList.size() > 0) {
            for (WatchContentResponse trainerResourcesModal : trainerResourcesModalArrayList) {
                ContentValues contentValues = new ContentValues();

                contentValues.put("content_id", trainerResourcesModal.getContent_id());
                contentValues.put("dmode_id", trainerResourcesModal.getDmode_id());
                contentValues.put("user_id", trainerResourcesModal.getUser_id());
                contentValues.put("schedule_course_id", trainerResourcesModal.getSchedule_course_id());
                contentValues.put("course_id", trainerResourcesModal.getCourse_id());
                contentValues.put("session_id", trainerResourcesModal.getSession_id());
                contentValues.put("session_pro_id", trainerResourcesModal.getSession_pro_id());
                contentValues.put("subject_id", trainerResourcesModal.getSubject_id());

                contentValues.put("content_name", trainerResourcesModal.getContent_name());
                contentValues.put("file_name", trainerResourcesModal.getFile_name());
                contentValues.put("file_type", trainerResourcesModal.getFile_type());
                contentValues.put("content_status", trainerResourcesModal.getContent_status());
                contentValues.put("created_date", trainerResourcesModal.getCreated_date());
                contentValues.put("modified_date", trainerResourcesModal.getModified_date());
                contentValues.put("completed_date", trainerResourcesModal.getCompleted_date());
                contentValues.put("completed", trainerResourcesModal.getCompleted());
                contentValues.put("time_spend", trainerResourcesModal.getTime_spend());
                contentValues.put("total_duration", trainerResourcesModal.getTotal_duration());
                contentValues.put("total_page", 0);
                contentValues.put("page_readed", 0);
                contentValues.put("sync_status", 0);
                contentValues.put("content_tab_id", "0");
                contentValues.put("content_child_id", "0");
                contentValues.put("content_parent_id", "0");
                contentValues.put("cont_lang", "en");

                long rowId = database.replace("content_watch_his", null, contentValues);
                if (rowId == -1) {
                    String TAGROWID = TAG + "Not inserted" + rowId;
                } else {
                    String TAGROWID = TAG + "inserted" + rowId;
                }

            }
        }
    }

    /**
     * Records the size of a downloaded content file under its path, upserting when the path is
     * already stored.
     */
    public void insertFileSize(String filePath, int file_size) {
        database = dbHelper.getWritableDatabase();
        int rowId = 0;

        ContentValues contentValues = new ContentValues();
        contentValues.put("content_file_name", filePath);
        contentValues.put("content_file_size", file_size);

        rowId = (int) database.replace("content_file", null, contentValues);

    }

    /**
     * Returns the size saved by insertFileSize for exactly the same path string, or 0 when that
     * path was never recorded.
     */
    public int getFileSize(String file_name) {
        database = dbHelper.getReadableDatabase();
        int size = 0;
        String tableName = "content_file";
        String selection = "content_file_name=?";
        String[] selectionArgs = {file_name};
        Cursor cursor = database.query(
                tableName,   // The table to query
                null,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                size = cursor.getInt(cursor.getColumnIndex("content_file_size"));
            }

        }
        return size;

    }

    /**
     * Returns the pre-reading items of one course for the given user, mode and schedule. GROUP BY
     * pre_reading_id keeps one row per item even if it was stored more than once.
     */
    public ArrayList<PreReadingArraylist> getPreReadingdata(String Userid, String dmode_id, String schedule_course_id, String course_id) {
        database = dbHelper.getReadableDatabase();
        String tableName = "course_pre_reading_meterial";
        String selection = "user_id=? and dmode_id=? and schedule_course_id=? and course_id=?";
        String[] selectionArgs = {Userid, dmode_id, schedule_course_id, course_id};
        String groupBy = "pre_reading_id";
        Cursor cursor = database.query(
                tableName,   // The table to query
                null,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                groupBy,           // group by pre reading id
                null,            // don't filter by row groups
                null               // The sort order
        );
        String TAG = "Pro::- DBHandler getPreReadingdata sql " + "select * from course_pre_reading_meterial where user_id=" + Userid + " and dmode_id=" + dmode_id + " andcourse_id=" + course_id;
        String TAGUSERID = "Pro::- DBHandler getPreReadingdata count " + cursor.getCount();
        ArrayList<PreReadingArraylist> preReadingArraylistArrayList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    PreReadingArraylist preReadingArraylist = new PreReadingArraylist();

                    preReadingArraylist.setPre_reading_id(cursor.getString(cursor.getColumnIndex("pre_reading_id")));
                    preReadingArraylist.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    preReadingArraylist.setSechedule_course_id(cursor.getInt(cursor.getColumnIndex("schedule_course_id")));
                    preReadingArraylist.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                    preReadingArraylist.setSubject_id(cursor.getInt(cursor.getColumnIndex("subject_id")));

                    preReadingArraylist.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));

                    preReadingArraylist.setPre_read_code(cursor.getString(cursor.getColumnIndex("pre_read_code")));
                    preReadingArraylist.setPre_read_title(cursor.getString(cursor.getColumnIndex("pre_read_title")));

                    preReadingArraylist.setPre_read_desc(cursor.getString(cursor.getColumnIndex("pre_read_desc")));

                    preReadingArraylist.setMax_attempts(cursor.getInt(cursor.getColumnIndex("max_attempts")));

                    preReadingArraylistArrayList.add(preReadingArraylist);

                } while (cursor.moveToNext());

            }

        }

        return preReadingArraylistArrayList;

    }

    /**
     * Upserts the pre-reading material rows from the server, one per item, with its code, title,
     * description and attempt limit.
     */
    public void insertPrm(PreReadingListData preReadingListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<CoursePreReadingMeterial> preReadingMeterialArrayList;
        preReadingMeterialArrayList = preReadingListData.getResult();
        String TAG = "getPreRead";
        long rowId = 0;
        if (preReadingMeterialArrayList.size() > 0) {
            for (CoursePreReadingMeterial coursePreReadingMeterial : preReadingMeterialArrayList) {

                ContentValues contentValues = new ContentValues();

                contentValues.put("pre_reading_id", coursePreReadingMeterial.getPre_reading_id());
                contentValues.put("schedule_course_id", coursePreReadingMeterial.getSchedule_course_id());
                contentValues.put("course_id", coursePreReadingMeterial.getCourse_id());
                contentValues.put("subject_id", coursePreReadingMeterial.getSubject_id());
                contentValues.put("user_id", coursePreReadingMeterial.getUser_id());
                contentValues.put("dmode_id", coursePreReadingMeterial.getDmode_id());
                contentValues.put("pre_read_code", coursePreReadingMeterial.getPre_read_code());
                contentValues.put("pre_read_desc", coursePreReadingMeterial.getPre_read_desc());
                contentValues.put("pre_read_title", coursePreReadingMeterial.getPre_read_title());
                contentValues.put("max_attempts", coursePreReadingMeterial.getMax_attempts());

                rowId = database.replace("course_pre_reading_meterial", null, contentValues);

            }
        }
    }

    /**
     * Upserts drop-down choices for quiz questions as question id and value pairs.
     */
    public void insertQuizDropDown(QuizDropDownListData quizDropDownListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<QuizDropDown> quizDropDownArrayList;
        quizDropDownArrayList = quizDropDownListData.getResult();
        long rowId = 0;

        if (quizDropDownArrayList.size() > 0) {
            for (QuizDropDown quizDropDown : quizDropDownArrayList) {

                ContentValues contentValues = new ContentValues();

                contentValues.put("question_id", quizDropDown.getQuestion_id());
                contentValues.put("value", quizDropDown.getValue());

                String contvalue = " QuizDropDown contentValues: " + contentValues;

                rowId = database.replace(" course_quiz_dd", null, contentValues);

            }
        }

    }

    /**
     * Returns only the answered questions, those with attempt_status ANS, for a user's session. A
     * subject_id of "0" means every subject, and an empty sessionProId means every session
     * property. For example, subject "0" with an empty sessionProId binds five arguments, while
     * subject "7" with sessionProId "3" binds seven, in the order the clauses are appended. Both
     * optional arguments must be non-null.
     */
    public ArrayList<CourseQuiz> getSessionWiseQuestions(String Userid, String dmode_id, String schedule_course_id, String course_id, String session_id, String subject_id, String sessionProId) {
        String TAGCALLED = "getSessionWiseQuestions Called" + Userid + " " + dmode_id + " " + schedule_course_id + " " + course_id + " " + session_id + " " + subject_id;
        ArrayList<CourseQuiz> courseQuizArrayList = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT * from  course_quiz where attempt_status == 'ANS' AND user_id =? AND dmode_id =? AND schedule_course_id =? AND " +
                "course_id =? AND session_id =? ";
        List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(Userid);
        selectionArgs.add(dmode_id);
        selectionArgs.add(schedule_course_id);
        selectionArgs.add(course_id);
        selectionArgs.add(session_id);

        if (!subject_id.equals("0")) {
            // Each appended clause starts after the trailing space of the text before it, and the
            // arguments are added in the same order as the placeholders.
            selectQuery += "AND subject_id =? ";
            selectionArgs.add(subject_id);
        }

        if (!sessionProId.isEmpty()) {
            selectQuery += "AND session_pro_id =? ";
            selectionArgs.add(sessionProId);
        }

        String TAG = "Pro::- getQuestion query: " + selectQuery;

        Cursor cursor = database.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));
        String TAGCOUNT = "getSessionWiseQuestions: " + cursor.getCount();
        if (cursor.moveToFirst()) {
            do {
                CourseQuiz courseQuiz = new CourseQuiz();

                courseQuiz.setSubject_id(cursor.getInt(cursor.getColumnIndex("subject_id")));
                courseQuiz.setSession_pro_id(cursor.getInt(cursor.getColumnIndex("session_pro_id")));
                courseQuiz.setSession_id(cursor.getInt(cursor.getColumnIndex("session_id")));
                courseQuiz.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                courseQuiz.setSchedule_course_id(cursor.getInt(cursor.getColumnIndex("schedule_course_id")));
                courseQuiz.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                courseQuiz.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                courseQuiz.setQuestion_type(cursor.getInt(cursor.getColumnIndex("question_type")));
                courseQuiz.setQuiz_text(cursor.getString(cursor.getColumnIndex("quiz_text")));
                courseQuiz.setOption_type(cursor.getInt(cursor.getColumnIndex("option_type")));
                courseQuiz.setComment_enable(cursor.getInt(cursor.getColumnIndex("comment_enable")));
                courseQuiz.setNo_of_option(cursor.getInt(cursor.getColumnIndex("no_of_option")));
                courseQuiz.setOption_A(cursor.getString(cursor.getColumnIndex("option_A")));
                courseQuiz.setOption_B(cursor.getString(cursor.getColumnIndex("option_B")));
                courseQuiz.setOption_C(cursor.getString(cursor.getColumnIndex("option_C")));
                courseQuiz.setOption_D(cursor.getString(cursor.getColumnIndex("option_D")));
                courseQuiz.setOption_E(cursor.getString(cursor.getColumnIndex("option_E")));
                courseQuiz.setOption_F(cursor.getString(cursor.getColumnIndex("option_F")));
                courseQuiz.setOption_G(cursor.getString(cursor.getColumnIndex("option_G")));
                courseQuiz.setOption_H(cursor.getString(cursor.getColumnIndex("option_H")));
                courseQuiz.setCorrect_answer(cursor.getString(cursor.getColumnIndex("correct_answer")));
                courseQuiz.setMin_score(cursor.getInt(cursor.getColumnIndex("min_score")));
                courseQuiz.setMax_score(cursor.getInt(cursor.getColumnIndex("max_score")));
                courseQuiz.setMax_rating(cursor.getInt(cursor.getColumnIndex("max_rating")));
                courseQuiz.setMax_marks(cursor.getInt(cursor.getColumnIndex("max_marks")));
                courseQuiz.setUser_response(cursor.getString(cursor.getColumnIndex("user_response")));

                courseQuiz.setComments(cursor.getString(cursor.getColumnIndex("comments")));

                courseQuiz.setAttempt_status(cursor.getString(cursor.getColumnIndex("attempt_status")));
                courseQuiz.setQuiz_time(cursor.getInt(cursor.getColumnIndex("quiz_time")));
                // The table column quiz_end_time is read into the model's question end time field.
                courseQuiz.setQuestion_end_time(cursor.getString(cursor.getColumnIndex("quiz_end_time")));

                courseQuizArrayList.add(courseQuiz);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return courseQuizArrayList;
    }

    /**
     * Collects the media file paths a course's quiz needs, so they can be fetched ahead of time.
     * These are the question images for question types MDI, TMDI and INRT, and option values A to
     * F when the option type is IMG, VDI or MDI, skipping empty strings. UNION merges the seven
     * selects and drops duplicates, so a file used by several options appears once. The result
     * column takes its name, file_path, from the first select.
     */
    public ArrayList<QuizContent> getQuizContent(String DMODE_ID, String schedule_course_id, String course_id) {

        database = dbHelper.getReadableDatabase();
        String selectQuery = "select quiz_image_filepath as file_path from course_quiz where dmode_id=? and schedule_course_id=? and " +
                "course_id=? and question_type_code in('MDI','TMDI','INRT') and quiz_image_filepath!='' union " +
                "select option_A from course_quiz where dmode_id=? and schedule_course_id=? and " +
                "course_id=? and option_type_code in('IMG','VDI','MDI') and option_A!='' union " +
                "select option_B from course_quiz where dmode_id=? and schedule_course_id=? and " +
                "course_id=? and option_type_code in('IMG','VDI','MDI') and option_B!='' union " +
                "select option_C from course_quiz where dmode_id=? and schedule_course_id=? and " +
                "course_id=? and option_type_code in('IMG','VDI','MDI') and option_C!='' union " +
                "select option_D from course_quiz where dmode_id=? and schedule_course_id=? and " +
                "course_id=? and option_type_code in('IMG','VDI','MDI') and option_D!='' union " +
                "select option_E from course_quiz where dmode_id=? and schedule_course_id=? and " +
                "course_id=? and option_type_code in('IMG','VDI','MDI') and option_E!='' union " +
                "select option_F from course_quiz where dmode_id=? and schedule_course_id=? and " +
                "course_id=? and option_type_code in('IMG','VDI','MDI') and option_F!=''";
        // Seven selects with three placeholders each need 21 arguments; the loop fills one triple
        // per pass at positions 0, 3, 6 and so on up to 18, always in the order mode, schedule,
        // course.
        String[] selectionArgs = new String[21];
        for (int i = 0; i < selectionArgs.length; i += 3) {
            selectionArgs[i] = DMODE_ID;
            selectionArgs[i + 1] = schedule_course_id;
            selectionArgs[i + 2] = course_id;
        }

        Cursor cursor = database.rawQuery(selectQuery, selectionArgs);
        String TAGCURSORCOUNT = "" + cursor.getCount();

        ArrayList<QuizContent> quizContentArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    QuizContent quizContent = new QuizContent();

                    quizContent.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));

                    quizContentArrayList.add(quizContent);

                } while (cursor.moveToNext());
            }

        }
        return quizContentArrayList;
    }

    /**
     * Upserts every question from the server into course_quiz with all its scoring, answer and
     * sync fields, and raises the quizdownload flag during the loop.
     */
    public void insertQuiz(QuizListData quizListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<CourseQuiz> courseQuizArrayList;
        courseQuizArrayList = quizListData.getResult();

        if (courseQuizArrayList.size() > 0) {
            int count = 0;
            for (CourseQuiz courseQuiz : courseQuizArrayList) {

                count++;
                // count is incremented before this test, so the flag is set on the next-to-last
                // item: with 10 questions it happens on the ninth. A one-item list never sets it,
                // because count becomes 1 while size minus one is 0.
                if (count == courseQuizArrayList.size() - 1) {
                    String TAG = " DigitalGuru count : " + count;
                    quizdownload = "true";
                }

                if (courseQuiz.getDmode_id() != 17 || courseQuiz.getDmode_id() != 24) {
                    courseQuiz.getSchedule_course_id();
                }

                ContentValues cv = new ContentValues();
                cv.put("user_id", courseQuiz.getUser_id());
                cv.put("dmode_id", courseQuiz.getDmode_id());
                cv.put("schedule_course_id", courseQuiz.getSchedule_course_id());
                cv.put("question_id", courseQuiz.getQuestion_id());
                cv.put("course_id", courseQuiz.getCourse_id());
                cv.put("session_id", courseQuiz.getSession_id());
                cv.put("session_pro_id", courseQuiz.getSession_pro_id());
                cv.put("subject_id", courseQuiz.getSubject_id());
                cv.put("question_type", courseQuiz.getQuestion_type());
                cv.put("question_type_code", courseQuiz.getQuestion_type_code());
                cv.put("quiz_code", courseQuiz.getQuiz_code());
                cv.put("quiz_text", courseQuiz.getQuiz_text());
                cv.put("quiz_image_filepath", courseQuiz.getQuiz_image_filepath());
                cv.put("option_type", courseQuiz.getOption_type());
                cv.put("option_type_code", courseQuiz.getOption_type_code());
                cv.put("comment_enable", courseQuiz.getComment_enable());
                cv.put("option_A", courseQuiz.getOption_A());
                cv.put("option_B", courseQuiz.getOption_B());
                cv.put("option_C", courseQuiz.getOption_C());
                cv.put("option_D", courseQuiz.getOption_D());
                cv.put("option_E", courseQuiz.getOption_E());
                cv.put("option_F", courseQuiz.getOption_F());
                cv.put("option_G", courseQuiz.getOption_G());
                cv.put("option_H", courseQuiz.getOption_H());
                cv.put("min_score", courseQuiz.getMin_score());
                cv.put("max_score", courseQuiz.getMax_score());
                cv.put("max_rating", courseQuiz.getMax_rating());
                cv.put("max_marks", courseQuiz.getMax_marks());
                cv.put("no_of_option", courseQuiz.getNo_of_option());
                cv.put("correct_answer", courseQuiz.getCorrect_answer());
                cv.put("user_response", courseQuiz.getUser_response());
                cv.put("marks_gain", courseQuiz.getMarks_gain());
                cv.put("score_gain", courseQuiz.getScore_gain());
                cv.put("rating_gain", courseQuiz.getRating_gain());
                cv.put("comments", courseQuiz.getComments());
                cv.put("user_response_time", courseQuiz.getUser_response_time());
                cv.put("sync_mode", courseQuiz.getSync_mode());
                cv.put("quiz_time", courseQuiz.getQuiz_time());
                cv.put("quiz_end_time", courseQuiz.getQuestion_end_time());
                cv.put("no_of_attempts", courseQuiz.getNo_of_attempts());
                cv.put("attempt_status", courseQuiz.getAttempt_status());
                cv.put("upload_file_enable", courseQuiz.getUpload_file_enable());
                cv.put("upload_file", courseQuiz.getUpload_file());

                database.replace(" course_quiz", null, cv);

            }

        }

    }

    /**
     * Same upsert as insertQuiz, without the counter or the quizdownload flag.
     */
    public void insertQuiz_Quick(QuizListData quizListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<CourseQuiz> courseQuizArrayList = quizListData.getResult();
        if (courseQuizArrayList.size() > 0) {
            for (CourseQuiz courseQuiz : courseQuizArrayList) {
                ContentValues cv = new ContentValues();
                cv.put("user_id", courseQuiz.getUser_id());
                cv.put("dmode_id", courseQuiz.getDmode_id());
                cv.put("schedule_course_id", courseQuiz.getSchedule_course_id());
                cv.put("question_id", courseQuiz.getQuestion_id());
                cv.put("course_id", courseQuiz.getCourse_id());
                cv.put("session_id", courseQuiz.getSession_id());
                cv.put("session_pro_id", courseQuiz.getSession_pro_id());
                cv.put("subject_id", courseQuiz.getSubject_id());
                cv.put("question_type", courseQuiz.getQuestion_type());
                cv.put("question_type_code", courseQuiz.getQuestion_type_code());
                cv.put("quiz_code", courseQuiz.getQuiz_code());
                cv.put("quiz_text", courseQuiz.getQuiz_text());
                cv.put("quiz_image_filepath", courseQuiz.getQuiz_image_filepath());
                cv.put("option_type", courseQuiz.getOption_type());
                cv.put("option_type_code", courseQuiz.getOption_type_code());
                cv.put("comment_enable", courseQuiz.getComment_enable());
                cv.put("option_A", courseQuiz.getOption_A());
                cv.put("option_B", courseQuiz.getOption_B());
                cv.put("option_C", courseQuiz.getOption_C());
                cv.put("option_D", courseQuiz.getOption_D());
                cv.put("option_E", courseQuiz.getOption_E());
                cv.put("option_F", courseQuiz.getOption_F());
                cv.put("option_G", courseQuiz.getOption_G());
                cv.put("option_H", courseQuiz.getOption_H());
                cv.put("min_score", courseQuiz.getMin_score());
                cv.put("max_score", courseQuiz.getMax_score());
                cv.put("max_rating", courseQuiz.getMax_rating());
                cv.put("max_marks", courseQuiz.getMax_marks());
                cv.put("no_of_option", courseQuiz.getNo_of_option());
                cv.put("correct_answer", courseQuiz.getCorrect_answer());
                cv.put("user_response", courseQuiz.getUser_response());
                cv.put("marks_gain", courseQuiz.getMarks_gain());
                cv.put("score_gain", courseQuiz.getScore_gain());
                cv.put("rating_gain", courseQuiz.getRating_gain());
                cv.put("comments", courseQuiz.getComments());
                cv.put("user_response_time", courseQuiz.getUser_response_time());
                cv.put("sync_mode", courseQuiz.getSync_mode());
                cv.put("quiz_time", courseQuiz.getQuiz_time());
                cv.put("quiz_end_time", courseQuiz.getQuestion_end_time());
                cv.put("no_of_attempts", courseQuiz.getNo_of_attempts());
                cv.put("attempt_status", courseQuiz.getAttempt_status());
                cv.put("upload_file_enable", courseQuiz.getUpload_file_enable());
                cv.put("upload_file", courseQuiz.getUpload_file());
                database.replace(" course_quiz", null, cv);
            }
        }
    }

    /**
     * Trainer variant of the quiz upsert. It stores a question only when no row already has the
     * same mode, schedule, course, session property, session, question and user, so answers
     * already saved locally for that question are not overwritten by the server copy.
     */
    public void insertQuiz_Trainer(QuizListData quizListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<CourseQuiz> courseQuizArrayList = quizListData.getResult();
        if (courseQuizArrayList.size() > 0) {
            for (CourseQuiz courseQuiz : courseQuizArrayList) {
                ContentValues cv = new ContentValues();
                cv.put("user_id", courseQuiz.getUser_id());
                cv.put("dmode_id", courseQuiz.getDmode_id());
                cv.put("schedule_course_id", courseQuiz.getSchedule_course_id());
                cv.put("question_id", courseQuiz.getQuestion_id());
                cv.put("course_id", courseQuiz.getCourse_id());
                cv.put("session_id", courseQuiz.getSession_id());
                cv.put("session_pro_id", courseQuiz.getSession_pro_id());
                cv.put("subject_id", courseQuiz.getSubject_id());
                cv.put("question_type", courseQuiz.getQuestion_type());
                cv.put("question_type_code", courseQuiz.getQuestion_type_code());
                cv.put("quiz_code", courseQuiz.getQuiz_code());
                cv.put("quiz_text", courseQuiz.getQuiz_text());
                cv.put("quiz_image_filepath", courseQuiz.getQuiz_image_filepath());
                cv.put("option_type", courseQuiz.getOption_type());
                cv.put("option_type_code", courseQuiz.getOption_type_code());
                cv.put("comment_enable", courseQuiz.getComment_enable());
                cv.put("option_A", courseQuiz.getOption_A());
                cv.put("option_B", courseQuiz.getOption_B());
                cv.put("option_C", courseQuiz.getOption_C());
                cv.put("option_D", courseQuiz.getOption_D());
                cv.put("option_E", courseQuiz.getOption_E());
                cv.put("option_F", courseQuiz.getOption_F());
                cv.put("option_G", courseQuiz.getOption_G());
                cv.put("option_H", courseQuiz.getOption_H());
                cv.put("min_score", courseQuiz.getMin_score());
                cv.put("max_score", courseQuiz.getMax_score());
                cv.put("max_rating", courseQuiz.getMax_rating());
                cv.put("max_marks", courseQuiz.getMax_marks());
                cv.put("no_of_option", courseQuiz.getNo_of_option());
                cv.put("correct_answer", courseQuiz.getCorrect_answer());
                cv.put("user_response", courseQuiz.getUser_response());
                cv.put("marks_gain", courseQuiz.getMarks_gain());
                cv.put("score_gain", courseQuiz.getScore_gain());
                cv.put("rating_gain", courseQuiz.getRating_gain());
                cv.put("comments", courseQuiz.getComments());
                cv.put("user_response_time", courseQuiz.getUser_response_time());
                cv.put("sync_mode", courseQuiz.getSync_mode());
                cv.put("quiz_time", courseQuiz.getQuiz_time());
                cv.put("quiz_end_time", courseQuiz.getQuestion_end_time());
                cv.put("no_of_attempts", courseQuiz.getNo_of_attempts());
                cv.put("attempt_status", courseQuiz.getAttempt_status());
                cv.put("upload_file_enable", courseQuiz.getUpload_file_enable());
                cv.put("upload_file", courseQuiz.getUpload_file());
                // The key values are whole numbers written straight into the SQL text; this same
                // set of seven columns decides whether a question counts as already stored.
                String selectQuery = "select * from course_quiz where dmode_id=" + courseQuiz.getDmode_id() + " and schedule_course_id="
                        + courseQuiz.getSchedule_course_id() + " and course_id=" + courseQuiz.getCourse_id()
                        + " and session_pro_id=" + courseQuiz.getSession_pro_id() + " and session_id=" + courseQuiz.getSession_id()
                        + " and question_id=" + courseQuiz.getQuestion_id() + " and user_id=" + courseQuiz.getUser_id();
                String TAG = "getCourseQuiz_Trainer Quiz trainer Query " + selectQuery;
                Cursor cursor = database.rawQuery(selectQuery, null);
                String TAGCOUNT = "getCourseQuiz_Trainer count" + cursor.getCount();
                new ArrayList<>();
                // only insert questions that are not stored yet
                if (cursor.getCount() == 0) {
                    database.replace(" course_quiz", null, cv);
                }
            }
        }
    }

    /**
     * Saves playback progress for one content item and, when completed is "1", also stamps the
     * completion time. The row is found by content id plus parent, child and tab ids and schedule
     * id. sync_status is set to "2" and modified_date to now, for every row that matches. The
     * shared database handle is closed on both paths.
     */
    public boolean UpdateContentComp(String contentId, String parentId, String childId, String tabId, String scheduleCourseId,
                                     String totalDuration, String timeSpend, String completed) {
        database = dbHelper.getWritableDatabase();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ContentValues contentValues = new ContentValues();
        contentValues.put("total_duration", totalDuration);
        if (completed.equalsIgnoreCase("1")) {
            contentValues.put("time_spend", timeSpend);
        } else {
            contentValues.put("time_spend", timeSpend);
        }
        contentValues.put("completed", completed);
        contentValues.put("sync_status", "2");
        contentValues.put("modified_date", currentDate);
        // equals is used here where the test above uses equalsIgnoreCase; for the value "1" the
        // two agree.
        if (completed.equals("1")) {
            contentValues.put("completed_date", currentDate);
        }
        long rowId = database.update("content_watch_his", contentValues,
                "content_id=? and content_parent_id=? and content_child_id=?"
                        + " and content_tab_id=? and schedule_course_id=?",
                new String[]{contentId, parentId, childId, tabId, scheduleCourseId});
        if (rowId == -1L) {
            String TAG = "UpdateContentComp:not updated " + rowId;
            database.close();
            return false;
        }
        String TAG = "UpdateContentComp:updated " + rowId;
        database.close();
        return true;
    }

    /**
     * Progress-only update that does not change completion: it stores duration, time spent and
     * content language, sets sync_status "2" and stamps modified_date. Rows are matched with the
     * same five keys as UpdateContentComp. The database is closed afterwards.
     */
    public void UpdateContentWatchHis(String contentId, String parentId, String childId, String tabId, String scheduleCourseId,
                                      String totalDuration, String timeSpend, String contLang) {
        database = dbHelper.getWritableDatabase();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ContentValues contentValues = new ContentValues();
        contentValues.put("total_duration", totalDuration);
        contentValues.put("time_spend", timeSpend);
        contentValues.put("sync_status", "2");
        contentValues.put("cont_lang", contLang);
        contentValues.put("modified_date", currentDate);
        database.update("content_watch_his", contentValues,
                "content_id=? and content_parent_id=? and content_child_id=?"
                        + " and content_tab_id=? and schedule_course_id=?",
                new String[]{contentId, parentId, childId, tabId, scheduleCourseId});
        database.close();
    }

    /**
     * Removes every row from the named table; the name goes straight into the DELETE statement, so
     * it must be an existing table name.
     */
    public void clearTable(String tableName) {
        database = dbHelper.getWritableDatabase();
        database.delete(tableName, null, null);
    }

    /**
     * Counts quiz rows for a course that are not yet answered, meaning any status other than ANS.
     * Zero means either every question is answered or the course has no quiz rows. The System.out
     * lines print the query and the count to standard output.
     */
    public int getAns_new_course(String userId, String dmodeId, String scheduleCourseId, String courseId) {
        System.out.println(" Pro::- getGainScore start ");
        database = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT * from  course_quiz where attempt_status != 'ANS' AND user_id =? AND dmode_id ="
                + "? AND schedule_course_id =? AND course_id =? ";
        String TAG = " Pro::- getAns_new query:  " + selectQuery;
        System.out.println(" Pro::- getAns_new query " + selectQuery);
        Cursor cursor = database.rawQuery(selectQuery, new String[]{userId, dmodeId, scheduleCourseId, courseId});
        System.out.println(" Pro::- getAns_new " + cursor.getCount());
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns a user's Active certificates, one per schedule because of the GROUP BY, with the
     * highest schedule id first. The user id is bound as text, so it is compared as a value rather
     * than written into the SQL.
     */
    public ArrayList<CertificateArraylist> getCertificatedata(int userId) {
        database = dbHelper.getReadableDatabase();
        String[] selectionArgs = {String.valueOf(userId), "Active"};
        Cursor cursor = database.query("certificate", null, "user_id=? and status=? ", selectionArgs, "schedule_course_id", null,
                "schedule_course_id DESC");
        String TAG = "Pro::- DBHandler getCertificateData count " + cursor.getCount();
        ArrayList<CertificateArraylist> certificateArraylists = new ArrayList<>();
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                CertificateArraylist certificateArraylist = new CertificateArraylist();
                certificateArraylist.setSchedule_course_id(cursor.getInt(cursor.getColumnIndex("schedule_course_id")));
                certificateArraylist.setSchedule_course_title(cursor.getString(cursor.getColumnIndex("schedule_course_title")));
                certificateArraylist.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                certificateArraylist.setUser_name(cursor.getString(cursor.getColumnIndex("user_name")));
                certificateArraylist.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                certificateArraylist.setDmode_name(cursor.getString(cursor.getColumnIndex("dmode_name")));
                certificateArraylist.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                certificateArraylist.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                certificateArraylist.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                certificateArraylists.add(certificateArraylist);
            } while (cursor.moveToNext());
        }
        return certificateArraylists;
    }

    /**
     * Returns the home tiles for one main menu, joining home_menus to sub_menu to pick up each
     * tile's code. The inner join drops any tile whose sub menu row is gone. Icon data comes from
     * home_menus.sub_name_icon_data, the field filled by insertMenuImages.
     */
    public ArrayList<HomeScreenData> getCommunicationMenusData(int mainMenuId) {
        database = dbHelper.getReadableDatabase();
        String selectQuery = "select a.sub_menu_id,b.sub_menu_code,a.main_menu_id,a.sub_menu_title,a.sub_name_icon_data from home_menus a, sub_menu b where a.main_menu_id="
                + mainMenuId + " and a.sub_menu_id = b.sub_menu_id";
        String TAG = "Pro::- query: " + selectQuery;
        Cursor cursor = database.rawQuery(selectQuery, null);
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<HomeScreenData> homeScreenDataArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                homeScreenDataArrayList.add(new HomeScreenData("" + cursor.getInt(cursor.getColumnIndex("sub_menu_id")),
                        cursor.getString(cursor.getColumnIndex("sub_menu_code")),
                        "" + cursor.getInt(cursor.getColumnIndex("main_menu_id")),
                        cursor.getString(cursor.getColumnIndex("sub_menu_title")),
                        cursor.getString(cursor.getColumnIndex("sub_name_icon_data"))));
            } while (cursor.moveToNext());
        }
        return homeScreenDataArrayList;
    }

    /**
     * Decides whether every item in the display list is completed. For each item it reads the
     * completed value of the first matching watch-history row and keeps it only when it is not
     * null. isContentCompleted then checks that the number of 1 values equals the list size. For
     * three items with stored values 1, 1 and no row, the list is [1, 1] and 2 is not 3, so the
     * result is false; an empty display list gives false.
     */
    public boolean getCompletedStatus(List<CourseThumnailDisplay> displayList) {
        List<Integer> completedList = new ArrayList<>();
        int size;
        if (displayList.size() > 0) {
            String TAG = "getCompletedStatus: Size of an array " + displayList.size();
            size = displayList.size();
            for (CourseThumnailDisplay display : displayList) {
                // The display ids are text here and must parse as whole numbers, and each stored
                // completed value must be numeric for Integer.valueOf below.
                int contentId = Integer.parseInt(display.getContent_id());
                int dmodeId = display.getDmode_id();
                int userId = Integer.parseInt(display.getUser_id());
                int scheduleCourseId = Integer.parseInt(display.getSchedule_course_id());
                int courseId = display.getCourse_id();
                int sessionId = display.getSession_id();
                int subjectId = display.getSubject_id();
                String TAG1 = "getCompletedStatus: Content_id:- " + contentId + " Dmode_id:- " + dmodeId + " User_id:- "
                        + userId + " Schdeule_Course_id:- " + scheduleCourseId + " Course_id:- " + courseId
                        + " Session_id:- " + sessionId + " Subject_id:- " + subjectId + " file_type:- "
                        + display.getFile_type();
                database = dbHelper.getReadableDatabase();
                String selectQuery = "select completed from content_watch_his where content_id =" + contentId + " and dmode_id="
                        + dmodeId + " and user_id=" + userId + " and schedule_course_id=" + scheduleCourseId
                        + " and course_id=" + courseId + " and session_id=" + sessionId + " and subject_id="
                        + subjectId;
                String TAG2 = "getCompletedStatus: " + selectQuery;
                Cursor cursor = database.rawQuery(selectQuery, null);
                if (cursor.getCount() > 0 && cursor.moveToFirst()
                        && cursor.getString(cursor.getColumnIndex("completed")) != null) {
                    String completed = cursor.getString(cursor.getColumnIndex("completed"));
                    String TAG3 = "getCompletedStatus: " + completed;
                    completedList.add(Integer.valueOf(completed));
                }
                cursor.close();
            }
        } else {
            size = 0;
        }
        return isContentCompleted(completedList, size);
    }

    public void getCount() {
        database = dbHelper.getReadableDatabase();
        String TAG = "getCount:" + database.rawQuery("select * from course_contnet", null).getCount();
    }

    /**
     * Returns one course's playable content, excluding file types url, zip and empty. Each of
     * session, session property, subject and content id narrows the query only when it is not "0".
     * For example, session "4" with the rest "0" binds four arguments: mode, schedule, course and
     * session. GROUP BY file_name keeps one row per file when the same file is attached more than
     * once.
     */
    public ArrayList<CourseContnet> getCourseContent(String dmodeId, String scheduleCourseId, String courseId, String sessionId,
                                                     String sessionProId, String subjectId, String contentId) {
        database = dbHelper.getReadableDatabase();
        String where = "dmode_id=? and schedule_course_id=? and course_id=?";
        List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(dmodeId);
        selectionArgs.add(scheduleCourseId);
        selectionArgs.add(courseId);
        if (!sessionId.equals("0")) {
            where = where + " and session_id=?";
            selectionArgs.add(sessionId);
        }
        if (!sessionProId.equals("0")) {
            where = where + " and session_pro_id=?";
            selectionArgs.add(sessionProId);
        }
        if (!subjectId.equals("0")) {
            where = where + " and subject_id=?";
            selectionArgs.add(subjectId);
        }
        if (!contentId.equals("0")) {
            where = where + " and content_id=?";
            selectionArgs.add(contentId);
        }
        String selectQuery = "select * from course_contnet where " + where
                + " and file_type not in('url','','zip') group by file_name";
        Cursor cursor = database.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));
        String TAGCURSORCOUNT = "" + cursor.getCount();
        String TAG = " getCourseContent size: " + cursor.getCount() + " dmode_id: " + dmodeId + " , schedule_course_id: " + scheduleCourseId
                + " , course_id: " + courseId + " , session_id: " + sessionId + " , sql: " + selectQuery;
        ArrayList<CourseContnet> courseContnetArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String TAG1 = "" + cursor.getCount() + cursor.getInt(cursor.getColumnIndex("dmode_id"));
                CourseContnet courseContnet = new CourseContnet();
                courseContnet.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                courseContnet.setContent_id(cursor.getString(cursor.getColumnIndex("content_id")));
                courseContnet.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                courseContnet.setSession_id(cursor.getInt(cursor.getColumnIndex("session_id")));
                courseContnet.setSubject_id(cursor.getInt(cursor.getColumnIndex("subject_id")));
                courseContnet.setContent_name(cursor.getString(cursor.getColumnIndex("content_name")));
                courseContnet.setschedule_course_id(cursor.getString(cursor.getColumnIndex("schedule_course_id")));
                courseContnet.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                courseContnet.setSession_pro_id(cursor.getInt(cursor.getColumnIndex("session_pro_id")));
                courseContnet.setFile_name(cursor.getString(cursor.getColumnIndex("file_name")));
                courseContnet.setContent_status(cursor.getString(cursor.getColumnIndex("content_status")));
                courseContnet.setFile_type(cursor.getString(cursor.getColumnIndex("file_type")));
                courseContnet.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
                courseContnet.setThumbnail_image(cursor.getString(cursor.getColumnIndex("thumbnail_image")));
                courseContnet.setThumbnail_image_path(cursor.getString(cursor.getColumnIndex("thumbnail_image_path")));
                courseContnet.setDownload_status(cursor.getInt(cursor.getColumnIndex("download_status")));
                courseContnet.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));
                courseContnet.setNext_screen_id(cursor.getInt(cursor.getColumnIndex("next_screen_id")));
                courseContnet.setEnable_nextscreen_sequence(cursor.getInt(cursor.getColumnIndex("enable_nextscreen_sequence")));
                courseContnetArrayList.add(courseContnet);
            } while (cursor.moveToNext());
        }
        return courseContnetArrayList;
    }

    /**
     * Returns the course name of the schedule for this user and mode, or an empty string when
     * there is none; the cursor is closed on both paths.
     */
    public String getCourseName(String userId, String dmodeId, String scheduleCourseId) {
        database = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT course_name  from scheduled_courses where user_id =? AND dmode_id =?"
                + " AND schedule_course_id =? ";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{userId, dmodeId, scheduleCourseId});
        String courseName;
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            courseName = cursor.getString(cursor.getColumnIndex("course_name"));
            String TAG = "getCourseName: " + courseName;
        } else {
            courseName = "";
        }
        cursor.close();
        return courseName;
    }

    /**
     * Returns the user's quiz score for one course as a whole percentage: the sum of marks gained
     * times 100, divided by the sum of max marks. With integer columns SQLite divides as integers,
     * so 7 of 9 marks gives 700 divided by 9, which is 77. An aggregate without GROUP BY always
     * returns one row, and when there are no matching rows, or the max marks sum to 0, the value
     * is NULL and getInt yields 0.
     */
    public int getGainScore_new(int userId, int dmodeId, int scheduleCourseId, int courseId) {
        System.out.println(" Pro::- getGainScore start ");
        database = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT (SUM(marks_gain) * 100 /  SUM(max_marks)) as marks_gain  from  course_quiz where user_id ="
                + userId + " AND dmode_id =" + dmodeId + " AND schedule_course_id =" + scheduleCourseId + " AND course_id =" + courseId + " ";
        String TAG = " Pro::- getGainScore_new query:  " + selectQuery;
        System.out.println(" Pro::- getGainScore_new query " + selectQuery);
        Cursor cursor = database.rawQuery(selectQuery, null);
        String TAG1 = " Pro::- getGainScore cursor length: " + cursor.getCount();
        System.out.println(" Pro::- getGainScore cursor length: " + cursor.getCount());
        int gainScore;
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            gainScore = cursor.getInt(cursor.getColumnIndex("marks_gain"));
        } else {
            gainScore = 0;
        }
        cursor.close();
        String TAG2 = " Pro::- getGainScore " + gainScore;
        System.out.println(" Pro::- getGainScore " + gainScore);
        return gainScore;
    }

    /**
     * Builds a home tile from every stored sub menu, using sub_name_icon_path as the image, which
     * is the full address stored by insertSubMenu. The sub menu code is read as an integer and
     * turned back into text.
     */
    public ArrayList<HomeScreenData> getHomeScreenMenu() {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from sub_menu ", null);
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<HomeScreenData> homeScreenDataArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                homeScreenDataArrayList.add(new HomeScreenData("" + cursor.getInt(cursor.getColumnIndex("sub_menu_id")),
                        "" + cursor.getInt(cursor.getColumnIndex("sub_menu_code")),
                        "" + cursor.getInt(cursor.getColumnIndex("main_menu_id")),
                        cursor.getString(cursor.getColumnIndex("sub_menu_title")),
                        cursor.getString(cursor.getColumnIndex("sub_name_icon_path"))));
            } while (cursor.moveToNext());
        }
        return homeScreenDataArrayList;
    }

    /**
     * Returns every leaderboard row, including the local profile image file name saved by
     * insertLeaderboardData, in table order.
     */
    public ArrayList<LeaderboardModel> getLeaderBoardData() {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query("leaderboard", null, null, null, null, null, null);
        ArrayList<LeaderboardModel> leaderboardModels = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                LeaderboardModel leaderboardModel = new LeaderboardModel();
                leaderboardModel.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                leaderboardModel.setName(cursor.getString(cursor.getColumnIndex("user_display_name")));
                leaderboardModel.setScore(cursor.getString(cursor.getColumnIndex("score")));
                leaderboardModel.setRole(cursor.getString(cursor.getColumnIndex("role")));
                leaderboardModel.setRank(cursor.getString(cursor.getColumnIndex("rank")));
                leaderboardModel.setCity(cursor.getString(cursor.getColumnIndex("city")));
                leaderboardModel.setProfileImage(cursor.getString(cursor.getColumnIndex("profile_image_url")));
                leaderboardModel.setProfileImageLocalPath(cursor.getString(cursor.getColumnIndex("profile_img_local_file_path")));
                leaderboardModels.add(leaderboardModel);
            } while (cursor.moveToNext());
        }
        return leaderboardModels;
    }

    /**
     * Returns the highest (desc) or lowest (asc) no_of_attempts among a user's quiz rows for one
     * course, or 0 when there are none. Only the two literals desc and asc ever reach the SQL: "
     * DESC " is trimmed and matched case-insensitively to desc, while null turns into the text
     * "null" and, like any other value, gives asc.
     */
    public int getNo_Of_Attempt(int userId, int dmodeId, int scheduleCourseId, int courseId, String sortOrder) {
        System.out.println(" Pro::- getNo_Of_Attempt start ");
        database = dbHelper.getReadableDatabase();
        String orderDirection = "desc".equalsIgnoreCase(String.valueOf(sortOrder).trim()) ? "desc" : "asc";
        String selectQuery = "SELECT no_of_attempts  from  course_quiz where user_id =" + userId + " AND dmode_id =" + dmodeId
                + " AND schedule_course_id =" + scheduleCourseId + " AND course_id =" + courseId + " order by no_of_attempts  " + orderDirection
                + " limit 1  ";
        String TAG = " Pro::- getNo_Of_Attempt query:  " + selectQuery;
        System.out.println(" Pro::- getNo_Of_Attempt query " + selectQuery);
        Cursor cursor = database.rawQuery(selectQuery, null);
        String TAG1 = " Pro::- getNo_Of_Attempt cursor length: " + cursor.getCount();
        System.out.println(" Pro::- getNo_Of_Attempt cursor length: " + cursor.getCount());
        int noOfAttempts;
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            noOfAttempts = cursor.getInt(cursor.getColumnIndex("no_of_attempts"));
        } else {
            noOfAttempts = 0;
        }
        String TAG2 = " Pro::- getNo_Of_Attempt " + noOfAttempts;
        System.out.println(" Pro::- getNo_Of_Attempt " + noOfAttempts);
        return noOfAttempts;
    }

    /**
     * Returns every quiz row of the user whose sync_mode is RS, mapped into question models.
     * updateQuiz changes matching rows to RU, so those rows stop appearing here.
     */
    public ArrayList<Question_model> getQuestionList(String userId) {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(" course_quiz", null, "user_id=? AND sync_mode=?", new String[]{userId, "RS"}, null, null, null);
        ArrayList<Question_model> questionModels = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                Question_model question_model = new Question_model();
                question_model.setMobile_p_id(cursor.getInt(cursor.getColumnIndex("mobile_p_id")));
                question_model.setQuiz_id(cursor.getInt(cursor.getColumnIndex("question_id")));
                question_model.setSubject_id(cursor.getInt(cursor.getColumnIndex("subject_id")));
                question_model.setSession_pro_id(cursor.getInt(cursor.getColumnIndex("session_pro_id")));
                question_model.setSession_id(cursor.getInt(cursor.getColumnIndex("session_id")));
                question_model.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                question_model.setSchedule_course_id(cursor.getInt(cursor.getColumnIndex("schedule_course_id")));
                question_model.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                question_model.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                question_model.setQuiz_type(cursor.getInt(cursor.getColumnIndex("question_type")));
                question_model.setQuiz_text(cursor.getString(cursor.getColumnIndex("quiz_text")));
                question_model.setQuiz_image(cursor.getString(cursor.getColumnIndex("quiz_image_filepath")));
                question_model.setOption_type(cursor.getInt(cursor.getColumnIndex("option_type")));
                question_model.setComment_enable(cursor.getInt(cursor.getColumnIndex("comment_enable")));
                question_model.setNo_of_option(cursor.getInt(cursor.getColumnIndex("no_of_option")));
                question_model.setOption_a_text(cursor.getString(cursor.getColumnIndex("option_A")));
                question_model.setOption_b_text(cursor.getString(cursor.getColumnIndex("option_B")));
                question_model.setOption_c_text(cursor.getString(cursor.getColumnIndex("option_C")));
                question_model.setOption_d_text(cursor.getString(cursor.getColumnIndex("option_D")));
                question_model.setOption_e_text(cursor.getString(cursor.getColumnIndex("option_E")));
                question_model.setOption_f_text(cursor.getString(cursor.getColumnIndex("option_F")));
                question_model.setOption_g_text(cursor.getString(cursor.getColumnIndex("option_G")));
                question_model.setOption_h_text(cursor.getString(cursor.getColumnIndex("option_H")));
                question_model.setCorrect_ans(cursor.getString(cursor.getColumnIndex("correct_answer")));
                question_model.setMin_score(cursor.getInt(cursor.getColumnIndex("min_score")));
                question_model.setMax_score(cursor.getInt(cursor.getColumnIndex("max_score")));
                question_model.setMax_rating(cursor.getInt(cursor.getColumnIndex("max_rating")));
                question_model.setMax_mark(cursor.getInt(cursor.getColumnIndex("max_marks")));
                question_model.setUser_response(cursor.getString(cursor.getColumnIndex("user_response")));
                question_model.setMark_gain(cursor.getInt(cursor.getColumnIndex("marks_gain")));
                question_model.setScore_gain(cursor.getInt(cursor.getColumnIndex("score_gain")));
                question_model.setRating_gain(cursor.getInt(cursor.getColumnIndex("rating_gain")));
                question_model.setComments(cursor.getString(cursor.getColumnIndex("comments")));
                question_model.setStatus(cursor.getString(cursor.getColumnIndex("attempt_status")));
                question_model.setQuiz_time(cursor.getInt(cursor.getColumnIndex("quiz_time")));
                question_model.setQuiz_end_time(cursor.getString(cursor.getColumnIndex("quiz_end_time")));
                question_model.setNo_of_attempt(cursor.getInt(cursor.getColumnIndex("no_of_attempts")));
                question_model.setUser_response_time(cursor.getString(cursor.getColumnIndex("user_response_time")));
                question_model.setSync_mode(cursor.getString(cursor.getColumnIndex("sync_mode")));
                questionModels.add(question_model);
            } while (cursor.moveToNext());
        }
        return questionModels;
    }

    /**
     * Returns the mode's courses whose status is exactly "Completed". Unlike the upcoming and
     * in-process lists, meeting_url is not copied into these objects.
     */
    public ArrayList<Offline_Course_Model_Completed> getScheduleCourseList_Completed(String DMODE_ID) {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from scheduled_courses where dmode_id=? and status='Completed'", new String[]{DMODE_ID});
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<Offline_Course_Model_Completed> scheduledCourses = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                Offline_Course_Model_Completed completed = new Offline_Course_Model_Completed();
                completed.setSchedule_course_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("schedule_course_id"))));
                completed.setUser_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("user_id"))));
                completed.setDmode_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("dmode_id"))));
                completed.setDmode_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("dmode_id"))));
                completed.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                completed.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                completed.setSchedule_course_code(cursor.getString(cursor.getColumnIndex("schedule_course_code")));
                completed.setSchedule_course_title(cursor.getString(cursor.getColumnIndex("schedule_course_title")));
                completed.setSchedule_start_date(cursor.getString(cursor.getColumnIndex("schedule_start_date")));
                completed.setSchedule_end_date(cursor.getString(cursor.getColumnIndex("schedule_end_date")));
                completed.setEnable_nextscreen_sequence(Integer.parseInt(cursor.getString(cursor.getColumnIndex("enable_nextscreen_sequence"))));
                completed.toString();
                String TAG = "Pro::- DBHandler getScheduleCourseList SCHEDULE_COURSE_ID: " + cursor.getColumnIndex("schedule_course_id");
                completed.setPre_reading_enable(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pre_reading_enable"))));
                completed.setNext_screen_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("next_screen_id"))));
                completed.setContent_visibility(cursor.getString(cursor.getColumnIndex("content_visibility")));
                completed.setQuiz_time(Integer.parseInt(cursor.getString(cursor.getColumnIndex("quiz_time"))));
                completed.setMax_attempts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("max_attempts"))));
                completed.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                completed.setCourse_image_path(cursor.getString(cursor.getColumnIndex("course_image_path")));
                completed.setCourse_description(cursor.getString(cursor.getColumnIndex("course_description")));
                completed.setAuthor_name(cursor.getString(cursor.getColumnIndex("author_name")));
                scheduledCourses.add(completed);
            } while (cursor.moveToNext());
        }
        return scheduledCourses;
    }

    /**
     * Returns the mode's courses whose status is exactly "InProcess", with the same parsing rules
     * as the other status lists.
     */
    public ArrayList<ScheduledCourses> getScheduleCourseList_Inprocess(String DMODE_ID) {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from scheduled_courses where dmode_id=? and status='InProcess'", new String[]{DMODE_ID});
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<ScheduledCourses> scheduledCourses = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                ScheduledCourses inProcess = new ScheduledCourses();
                inProcess.setSchedule_course_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("schedule_course_id"))));
                inProcess.setUser_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("user_id"))));
                inProcess.setDmode_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("dmode_id"))));
                inProcess.setDmode_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("dmode_id"))));
                inProcess.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                inProcess.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                inProcess.setSchedule_course_code(cursor.getString(cursor.getColumnIndex("schedule_course_code")));
                inProcess.setSchedule_course_title(cursor.getString(cursor.getColumnIndex("schedule_course_title")));
                inProcess.setSchedule_start_date(cursor.getString(cursor.getColumnIndex("schedule_start_date")));
                inProcess.setSchedule_end_date(cursor.getString(cursor.getColumnIndex("schedule_end_date")));
                inProcess.setEnable_nextscreen_sequence(Integer.parseInt(cursor.getString(cursor.getColumnIndex("enable_nextscreen_sequence"))));
                inProcess.toString();
                String TAG = "Pro::- DBHandler getScheduleCourseList SCHEDULE_COURSE_ID: " + cursor.getColumnIndex("schedule_course_id");
                inProcess.setPre_reading_enable(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pre_reading_enable"))));
                inProcess.setNext_screen_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("next_screen_id"))));
                inProcess.setContent_visibility(cursor.getString(cursor.getColumnIndex("content_visibility")));
                inProcess.setQuiz_time(Integer.parseInt(cursor.getString(cursor.getColumnIndex("quiz_time"))));
                inProcess.setMax_attempts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("max_attempts"))));
                inProcess.setMeeting_url(cursor.getString(cursor.getColumnIndex("meeting_url")));
                inProcess.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                inProcess.setCourse_image_path(cursor.getString(cursor.getColumnIndex("course_image_path")));
                inProcess.setCourse_description(cursor.getString(cursor.getColumnIndex("course_description")));
                inProcess.setAuthor_name(cursor.getString(cursor.getColumnIndex("author_name")));
                scheduledCourses.add(inProcess);
            } while (cursor.moveToNext());
        }
        return scheduledCourses;
    }

    /**
     * Returns a session's playable content with all four filters fixed: mode, schedule, course and
     * session. It applies the same file-type exclusions and per-file grouping as getCourseContent.
     */
    public ArrayList<CourseContnet> getSessionContent(String dmodeId, String scheduleCourseId, String courseId, String sessionId) {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from course_contnet where dmode_id=? and schedule_course_id=?"
                + " and course_id=? and session_id=?"
                + " and file_type not in('url','','zip') group by file_name", new String[]{dmodeId, scheduleCourseId, courseId, sessionId});
        String TAGCURSORCOUNT = "" + cursor.getCount();
        String TAG = " getCourseContent size: " + cursor.getCount() + " , dmode_id: " + dmodeId + " , schedule_course_id: "
                + scheduleCourseId + " , course_id: " + courseId;
        ArrayList<CourseContnet> courseContnetArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String TAG1 = "" + cursor.getCount() + cursor.getInt(cursor.getColumnIndex("dmode_id"));
                CourseContnet courseContnet = new CourseContnet();
                courseContnet.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                courseContnet.setContent_id(cursor.getString(cursor.getColumnIndex("content_id")));
                courseContnet.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                courseContnet.setSession_id(cursor.getInt(cursor.getColumnIndex("session_id")));
                courseContnet.setSubject_id(cursor.getInt(cursor.getColumnIndex("subject_id")));
                courseContnet.setContent_name(cursor.getString(cursor.getColumnIndex("content_name")));
                courseContnet.setschedule_course_id(cursor.getString(cursor.getColumnIndex("schedule_course_id")));
                courseContnet.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                courseContnet.setSession_pro_id(cursor.getInt(cursor.getColumnIndex("session_pro_id")));
                courseContnet.setFile_name(cursor.getString(cursor.getColumnIndex("file_name")));
                courseContnet.setContent_status(cursor.getString(cursor.getColumnIndex("content_status")));
                courseContnet.setFile_type(cursor.getString(cursor.getColumnIndex("file_type")));
                courseContnet.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
                courseContnet.setThumbnail_image(cursor.getString(cursor.getColumnIndex("thumbnail_image")));
                courseContnet.setThumbnail_image_path(cursor.getString(cursor.getColumnIndex("thumbnail_image_path")));
                courseContnet.setDownload_status(cursor.getInt(cursor.getColumnIndex("download_status")));
                courseContnet.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));
                courseContnet.setNext_screen_id(cursor.getInt(cursor.getColumnIndex("next_screen_id")));
                courseContnet.setEnable_nextscreen_sequence(cursor.getInt(cursor.getColumnIndex("enable_nextscreen_sequence")));
                courseContnetArrayList.add(courseContnet);
            } while (cursor.moveToNext());
        }
        return courseContnetArrayList;
    }

    /**
     * Counts the subjects in one course whose quiz score is below the subject's cutoff. The join
     * pairs each subject with its quiz rows on schedule, mode, session, subject and property.
     * gain_per is the integer percentage; for example, 6 of 10 marks gives 60, and with a cutoff
     * of 70 reach is 0, so that subject is counted. A subject whose max marks sum to 0 gets a NULL
     * reach, and the HAVING test on NULL fails, so it is not counted.
     */
    public int getSubject_pending_course(String userId, String dmodeId, String scheduleCourseId, String courseId) {
        database = dbHelper.getReadableDatabase();
        String selectQuery = "select a.subject_id,a.subject_name,a.sub_cutoff_score,sum(b.max_marks),sum(b.marks_gain),\nround((sum(b.marks_gain)*100)/sum(b.max_marks)) as gain_per,\n(round((sum(b.marks_gain)*100)/sum(b.max_marks))>=a.sub_cutoff_score) as reach\nfrom session_subjects as a,course_quiz as b \nwhere a.schedule_course_id=b.schedule_course_id \nand a.dmode_id=b.dmode_id\nand a.session_id=b.session_id\nand a.subject_id=b.subject_id\nand a.property_id=b.session_pro_id\nand a.user_id="
                + "?\nand a.course_id=?\nand a.schedule_course_id=? \nand a.dmode_id=?"
                + " \ngroup by a.dmode_id,a.schedule_course_id,a.session_id,a.subject_id\nhaving reach!=1 ";
        String TAG = " Pro::- getAns_new query:  " + selectQuery;
        // The arguments follow the placeholder order in the SQL: user, course, schedule, then
        // mode.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{userId, courseId, scheduleCourseId, dmodeId});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns a user's content for one course, with the rows that have the highest content_status
     * first. Session, session property and subject narrow the query only when they are not 0. All
     * values are ints written into the SQL text.
     */
    public ArrayList<CourseContnet> getThumbnaiImageName(int dmodeId, int userId, int scheduleCourseId, int courseId, int sessionId, int sessionProId, int subjectId) {
        String TAG = "getThumbnaiImageName: " + dmodeId + " " + userId + " " + scheduleCourseId + " " + courseId + " " + sessionId + " " + sessionProId + " " + subjectId;
        database = dbHelper.getReadableDatabase();
        String where = "user_id=" + userId + " and dmode_id=" + dmodeId + " and schedule_course_id=" + scheduleCourseId + " and course_id=" + courseId;
        if (sessionId != 0) {
            where = where + " and session_id=" + sessionId;
        }
        if (sessionProId != 0) {
            where = where + " and session_pro_id=" + sessionProId;
        }
        // The subject filter goes before the ORDER BY, so it has to be joined in this one
        // expression rather than appended after it.
        String whereOrder = (subjectId != 0 ? where + " and subject_id=" + subjectId : where) + " order by content_status desc ";
        Cursor cursor = database.rawQuery("select * from course_contnet where " + whereOrder, null);
        String TAG1 = " getThumbnaiImageName size old: " + cursor.getCount() + " , userid: " + userId
                + " , schedule_course_id: " + scheduleCourseId + " , course_id: " + courseId + " , dmode: " + dmodeId;
        String TAG2 = " getThumbnaiImageName size old: " + cursor.getCount() + " , userid: " + userId
                + " , schedule_course_id: " + scheduleCourseId + " , course_id: " + courseId + " , dmode: " + dmodeId + " , where: " + whereOrder;
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<CourseContnet> courseContnetArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String TAG3 = "" + cursor.getCount() + cursor.getInt(cursor.getColumnIndex("dmode_id"));
                CourseContnet courseContnet = new CourseContnet();
                courseContnet.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                courseContnet.setContent_id(cursor.getString(cursor.getColumnIndex("content_id")));
                courseContnet.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                courseContnet.setSession_id(cursor.getInt(cursor.getColumnIndex("session_id")));
                courseContnet.setSubject_id(cursor.getInt(cursor.getColumnIndex("subject_id")));
                courseContnet.setContent_name(cursor.getString(cursor.getColumnIndex("content_name")));
                courseContnet.setschedule_course_id(cursor.getString(cursor.getColumnIndex("schedule_course_id")));
                courseContnet.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                courseContnet.setSession_pro_id(cursor.getInt(cursor.getColumnIndex("session_pro_id")));
                courseContnet.setFile_name(cursor.getString(cursor.getColumnIndex("file_name")));
                courseContnet.setContent_status(cursor.getString(cursor.getColumnIndex("content_status")));
                courseContnet.setFile_type(cursor.getString(cursor.getColumnIndex("file_type")));
                courseContnet.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
                courseContnet.setThumbnail_image(cursor.getString(cursor.getColumnIndex("thumbnail_image")));
                courseContnet.setThumbnail_image_path(cursor.getString(cursor.getColumnIndex("thumbnail_image_path")));
                courseContnet.setDownload_status(cursor.getInt(cursor.getColumnIndex("download_status")));
                courseContnet.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));
                courseContnet.setNext_screen_id(cursor.getInt(cursor.getColumnIndex("next_screen_id")));
                courseContnet.setEnable_nextscreen_sequence(cursor.getInt(cursor.getColumnIndex("enable_nextscreen_sequence")));
                courseContnetArrayList.add(courseContnet);
            } while (cursor.moveToNext());
        }
        return courseContnetArrayList;
    }

    /**
     * Like getThumbnaiImageName, but joins session_subjects to add each item's subject name, skips
     * rows with an empty file type and keeps one row per content id. There is no ORDER BY here,
     * unlike the older method.
     */
    public ArrayList<CourseContnet> getThumbnaiImageName_coursera(int dmodeId, int userId, int scheduleCourseId, int courseId, int sessionId, int sessionProId, int subjectId) {
        database = dbHelper.getReadableDatabase();
        String where = "a. user_id=" + userId + " and a.dmode_id=" + dmodeId + " and a.schedule_course_id=" + scheduleCourseId + " and a.course_id="
                + courseId;
        if (sessionId != 0) {
            where = where + " and a.session_id=" + sessionId;
        }
        if (sessionProId != 0) {
            where = where + " and a.session_pro_id=" + sessionProId;
        }
        if (subjectId != 0) {
            where = where + " and a.subject_id=" + subjectId;
        }
        String selectQuery = "select a.user_id, a.content_id, a.course_id, a.session_id, a.subject_id, a.content_name, a.schedule_course_id, a.dmode_id, a.session_pro_id, a.file_name, a.content_status, a.file_type, a.file_path, a.thumbnail_image, a.thumbnail_image_path, a.download_status, a.ssid, a.next_screen_id, a.enable_nextscreen_sequence, b.subject_name from  course_contnet  a,session_subjects b where "
                + where + " and a.subject_id = b.subject_id and file_type!='' group by content_id ";
        String TAG = " getThumbnaiImageName_coursera query: " + selectQuery;
        Cursor cursor = database.rawQuery(selectQuery, null);
        String TAG1 = " getThumbnaiImageName size new: " + cursor.getCount() + " , userid: " + userId
                + " , schedule_course_id: " + scheduleCourseId + " , course_id: " + courseId + " , dmode: " + dmodeId;
        String TAG2 = " getThumbnaiImageName size new: " + cursor.getCount() + " , userid: " + userId
                + " , schedule_course_id: " + scheduleCourseId + " , course_id: " + courseId + " , dmode: " + dmodeId + " , where: " + where;
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<CourseContnet> courseContnetArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String TAG3 = "  " + cursor.getCount() + cursor.getInt(cursor.getColumnIndex("dmode_id"));
                String TAG4 = " Direct dmode: \n" + cursor.getInt(cursor.getColumnIndex("dmode_id")) + " \n table dmode: "
                        + cursor.getInt(7);
                CourseContnet courseContnet = new CourseContnet();
                // column indexes follow the select list above
                courseContnet.setUser_id(cursor.getString(0));
                // Index 19 is b.subject_name, the last column in the select list; all the others
                // come from the content table alias a.
                courseContnet.setContent_id(cursor.getString(1));
                courseContnet.setCourse_id(cursor.getInt(2));
                courseContnet.setSession_id(cursor.getInt(3));
                courseContnet.setSubject_id(cursor.getInt(4));
                courseContnet.setContent_name(cursor.getString(5));
                courseContnet.setschedule_course_id(cursor.getString(6));
                courseContnet.setDmode_id(cursor.getInt(7));
                courseContnet.setSession_pro_id(cursor.getInt(8));
                courseContnet.setFile_name(cursor.getString(9));
                courseContnet.setContent_status(cursor.getString(10));
                courseContnet.setFile_type(cursor.getString(11));
                courseContnet.setFile_path(cursor.getString(12));
                courseContnet.setThumbnail_image(cursor.getString(13));
                courseContnet.setThumbnail_image_path(cursor.getString(14));
                courseContnet.setDownload_status(cursor.getInt(15));
                courseContnet.setSsid(cursor.getString(16));
                courseContnet.setNext_screen_id(cursor.getInt(17));
                courseContnet.setEnable_nextscreen_sequence(cursor.getInt(18));
                courseContnet.setSubject_name(cursor.getString(19));
                courseContnetArrayList.add(courseContnet);
            } while (cursor.moveToNext());
        }
        return courseContnetArrayList;
    }

    /**
     * Returns one content row for each distinct thumbnail image across all stored content, which
     * covers every thumbnail name once.
     */
    public ArrayList<CourseContnet> getThumbnaiImagePath() {
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from course_contnet group by thumbnail_image", null);
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<CourseContnet> courseContnetArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String TAG = "" + cursor.getCount() + cursor.getInt(cursor.getColumnIndex("dmode_id"));
                CourseContnet courseContnet = new CourseContnet();
                courseContnet.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                courseContnet.setContent_id(cursor.getString(cursor.getColumnIndex("content_id")));
                courseContnet.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                courseContnet.setSession_id(cursor.getInt(cursor.getColumnIndex("session_id")));
                courseContnet.setSubject_id(cursor.getInt(cursor.getColumnIndex("subject_id")));
                courseContnet.setContent_name(cursor.getString(cursor.getColumnIndex("content_name")));
                courseContnet.setschedule_course_id(cursor.getString(cursor.getColumnIndex("schedule_course_id")));
                courseContnet.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                courseContnet.setSession_pro_id(cursor.getInt(cursor.getColumnIndex("session_pro_id")));
                courseContnet.setFile_name(cursor.getString(cursor.getColumnIndex("file_name")));
                courseContnet.setContent_status(cursor.getString(cursor.getColumnIndex("content_status")));
                courseContnet.setFile_type(cursor.getString(cursor.getColumnIndex("file_type")));
                courseContnet.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
                courseContnet.setThumbnail_image(cursor.getString(cursor.getColumnIndex("thumbnail_image")));
                courseContnet.setThumbnail_image_path(cursor.getString(cursor.getColumnIndex("thumbnail_image_path")));
                courseContnet.setDownload_status(cursor.getInt(cursor.getColumnIndex("download_status")));
                courseContnet.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));
                courseContnet.setNext_screen_id(cursor.getInt(cursor.getColumnIndex("next_screen_id")));
                courseContnet.setEnable_nextscreen_sequence(cursor.getInt(cursor.getColumnIndex("enable_nextscreen_sequence")));
                courseContnetArrayList.add(courseContnet);
            } while (cursor.moveToNext());
        }
        return courseContnetArrayList;
    }

    /**
     * Thumbnail list for one course, with rows that have an empty file type left out. The session
     * filter applies only when sessionId is not "0". The argument array is built with three or
     * four entries to match the placeholders of the query chosen by the same test.
     */
    public ArrayList<CourseContnet> getThumbnaiImagePath(String dmodeId, String scheduleCourseId, String courseId, String sessionId) {
        database = dbHelper.getReadableDatabase();
        String where = "dmode_id=? and schedule_course_id=? and course_id=?";
        String[] selectionArgs = !sessionId.equals("0")
                ? new String[]{dmodeId, scheduleCourseId, courseId, sessionId}
                : new String[]{dmodeId, scheduleCourseId, courseId};
        String selectQuery = "select * from course_contnet where " + (!sessionId.equals("0") ? where + " and session_id=?" : where)
                + " and file_type!='' group by thumbnail_image";
        Cursor cursor = database.rawQuery(selectQuery, selectionArgs);
        String TAGCURSORCOUNT = "" + cursor.getCount();
        ArrayList<CourseContnet> courseContnetArrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String TAG = "" + cursor.getCount() + cursor.getInt(cursor.getColumnIndex("dmode_id"));
                CourseContnet courseContnet = new CourseContnet();
                courseContnet.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                courseContnet.setContent_id(cursor.getString(cursor.getColumnIndex("content_id")));
                courseContnet.setCourse_id(cursor.getInt(cursor.getColumnIndex("course_id")));
                courseContnet.setSession_id(cursor.getInt(cursor.getColumnIndex("session_id")));
                courseContnet.setSubject_id(cursor.getInt(cursor.getColumnIndex("subject_id")));
                courseContnet.setContent_name(cursor.getString(cursor.getColumnIndex("content_name")));
                courseContnet.setschedule_course_id(cursor.getString(cursor.getColumnIndex("schedule_course_id")));
                courseContnet.setDmode_id(cursor.getInt(cursor.getColumnIndex("dmode_id")));
                courseContnet.setSession_pro_id(cursor.getInt(cursor.getColumnIndex("session_pro_id")));
                courseContnet.setFile_name(cursor.getString(cursor.getColumnIndex("file_name")));
                courseContnet.setContent_status(cursor.getString(cursor.getColumnIndex("content_status")));
                courseContnet.setFile_type(cursor.getString(cursor.getColumnIndex("file_type")));
                courseContnet.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
                courseContnet.setThumbnail_image(cursor.getString(cursor.getColumnIndex("thumbnail_image")));
                courseContnet.setThumbnail_image_path(cursor.getString(cursor.getColumnIndex("thumbnail_image_path")));
                courseContnet.setDownload_status(cursor.getInt(cursor.getColumnIndex("download_status")));
                courseContnet.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));
                courseContnet.setNext_screen_id(cursor.getInt(cursor.getColumnIndex("next_screen_id")));
                courseContnet.setEnable_nextscreen_sequence(cursor.getInt(cursor.getColumnIndex("enable_nextscreen_sequence")));
                courseContnetArrayList.add(courseContnet);
            } while (cursor.moveToNext());
        }
        return courseContnetArrayList;
    }

    /**
     * Reads the stored time spent, total duration and completed flag for one content item,
     * matching on the same seven keys as isContentExists. With several matching rows the loop
     * leaves the values of the last one. With no row the returned object is new and its fields
     * unset. Any exception is printed and the object built so far is returned.
     */
    public WatchContentResponse getWatchDataTime(CourseThumnailDisplay display) {
        int contentId = Integer.parseInt(display.getContent_id());
        int dmodeId = display.getDmode_id();
        int userId = Integer.parseInt(display.getUser_id());
        int scheduleCourseId = Integer.parseInt(display.getSchedule_course_id());
        int courseId = display.getCourse_id();
        int sessionId = display.getSession_id();
        display.getSession_pro_id();
        int subjectId = display.getSubject_id();
        String TAG = "getWatchDataTime: " + display.getContent_id() + " " + display.getDmode_id() + " "
                + display.getUser_id() + " " + display.getSchedule_course_id() + " " + display.getCourse_id() + " "
                + display.getSession_id() + " " + display.getSession_pro_id() + " " + display.getSubject_id();
        WatchContentResponse watchContentResponse = new WatchContentResponse();
        try {
            database = dbHelper.getReadableDatabase();
            String selectQuery = "select * from content_watch_his where content_id =" + contentId + " and dmode_id=" + dmodeId
                    + " and user_id=" + userId + " and schedule_course_id=" + scheduleCourseId + " and course_id="
                    + courseId + " and session_id=" + sessionId + " and subject_id=" + subjectId;
            Cursor cursor = database.rawQuery(selectQuery, null);
            String TAGCOUNT = "getWatchDataTime: " + cursor.getCount();
            if (cursor.moveToFirst()) {
                do {
                    String timeSpend = cursor.getString(cursor.getColumnIndex("time_spend"));
                    String totalDuration = cursor.getString(cursor.getColumnIndex("total_duration"));
                    String completed = cursor.getString(cursor.getColumnIndex("completed"));
                    String TAG1 = "getWatchDataTime: " + timeSpend + " " + totalDuration + " " + completed;
                    watchContentResponse.setTime_spend(timeSpend);
                    watchContentResponse.setTotal_duration(totalDuration);
                    watchContentResponse.setCompleted(completed);
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return watchContentResponse;
    }

    /**
     * Upserts each content row from the server, including its download status and sequencing
     * fields, then runs getCount once at the end.
     */
    public void insertCourseContentData(CourseContentData courseContentData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<CourseContnet> courseContnetArrayList = courseContentData.getResult();
        if (courseContnetArrayList.size() > 0) {
            int index = 0;
            String TAG = "insertCourseContentData: " + courseContnetArrayList.size();
            for (CourseContnet courseContnet : courseContnetArrayList) {
                String TAG1 = "insertCourseContentData: " + index;
                ContentValues contentValues = new ContentValues();
                contentValues.put("content_unique_id", courseContnet.getContent_unique_id());
                contentValues.put("content_id", courseContnet.getContent_id());
                contentValues.put("user_id", courseContnet.getUser_id());
                contentValues.put("course_id", courseContnet.getCourse_id());
                contentValues.put("session_id", courseContnet.getSession_id());
                contentValues.put("dmode_id", courseContnet.getDmode_id());
                contentValues.put("session_pro_id", courseContnet.getSession_pro_id());
                contentValues.put("subject_id", courseContnet.getSubject_id());
                contentValues.put("schedule_course_id", courseContnet.getschedule_course_id());
                contentValues.put("content_name", courseContnet.getContent_name());
                contentValues.put("file_name", courseContnet.getFile_name());
                contentValues.put("content_status", courseContnet.getContent_status());
                contentValues.put("file_type", courseContnet.getFile_type());
                contentValues.put("file_path", courseContnet.getFile_path());
                contentValues.put("thumbnail_image", courseContnet.getThumbnail_image());
                contentValues.put("thumbnail_image_path", courseContnet.getThumbnail_image_path());
                contentValues.put("download_status", courseContnet.getDownload_status());
                contentValues.put("ssid", courseContnet.getSsid());
                contentValues.put("next_screen_id", courseContnet.getNext_screen_id());
                contentValues.put("enable_nextscreen_sequence", courseContnet.getEnable_nextscreen_sequence());
                contentValues.toString();
                if (database.replace(" course_contnet ", null, contentValues) == -1L) {
                    String TAG2 = "insertCourseContentData: Not inserted" + index;
                } else {
                    String TAG2 = "insertCourseContentData: Inserted" + index;
                }
                index++;
            }
            getCount();
        }
    }

    /**
     * Compares the server's last-sync value with the largest one stored and returns whether it is
     * new. MAX on an empty table still returns one row, holding NULL, which makes lastSync null
     * and causes the incoming value to be stored. An incoming value equal to the stored maximum
     * gives false and is not written. Anything else is stored and gives true. With several
     * incoming values the result reflects the last one, and an empty server list returns true.
     */
    public boolean insertLastSync(LastSyncData lastSyncData) {
        database = dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("select max(last_sync) as last_sync from lastsync", null);
        String TAG = " insertLastSync size: " + cursor.getCount();
        String lastSync;
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                lastSync = cursor.getString(0);
            } while (cursor.moveToNext());
        } else {
            lastSync = null;
        }
        ArrayList<Last_sync> lastSyncArrayList = lastSyncData.getResult();
        boolean isUpdated = true;
        if (lastSyncArrayList.size() > 0) {
            isUpdated = true;
            for (Last_sync last_sync : lastSyncArrayList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("last_sync", last_sync.getLast_sync());
                String TAG1 = " insertLastSync size: last_sync " + lastSync;
                String TAG2 = " insertLastSync size: last_sync server " + last_sync.getLast_sync();
                if (lastSync != null) {
                    if (lastSync.equals(last_sync.getLast_sync())) {
                        isUpdated = false;
                    } else {
                        database.replace("lastsync", null, contentValues);
                        isUpdated = true;
                    }
                } else {
                    database.replace("lastsync", null, contentValues);
                    isUpdated = true;
                }
                String TAG3 = "notifytab" + contentValues;
            }
        }
        return isUpdated;
    }

    /**
     * Upserts leaderboard rows and starts a background download of each user's profile image. The
     * local file name is saved at once, so the file may not exist yet when a screen reads the row.
     */
    public void insertLeaderboardData(List<Leaderboard.Message.Data.Result> list, Context context) {
        database = dbHelper.getWritableDatabase();
        if (list.size() > 0) {
            for (Leaderboard.Message.Data.Result result : list) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("userid", result.getUserId());
                contentValues.put("user_display_name", result.getName());
                contentValues.put("score", result.getScore());
                contentValues.put("role", result.getRole());
                contentValues.put("rank", result.getRank());
                contentValues.put("city", result.getCity());
                contentValues.put("profile_image_url", result.getProfile_image());
                contentValues.put("profile_img_local_file_path",
                        downloadProfileImageFile(result.getUserId(), context, result.getProfile_image()));
                database.replace("leaderboard", null, contentValues);
            }
        }
    }

    /**
     * Saves one home tile into home_menus. Both ids are parsed from text and must be whole
     * numbers, or a NumberFormatException is thrown.
     */
    public void insertMenuImages(HomeScreenData homeScreenData) {
        database = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("sub_menu_id", Integer.parseInt(homeScreenData.getSub_menu_id()));
        contentValues.put("main_menu_id", Integer.parseInt(homeScreenData.getMain_menu_id()));
        contentValues.put("sub_menu_title", homeScreenData.getMenuTitle());
        contentValues.put("sub_name_icon_data", homeScreenData.getImageURL());
        contentValues.toString();
        database.replace("home_menus", null, contentValues);
    }

    /**
     * Returns true only when the number of entries equal to 1 matches total and is above zero. For
     * example, [1, 1, 1] with total 3 gives true, while [1, 0, 1] gives a count of 2 and so false.
     * An empty list, or a device below API 24, always gives false.
     */
    public boolean isContentCompleted(List<Integer> completedList, int total) {
        String TAG = "isContentCompleted:COUNT " + completedList.size();
        boolean isCompleted = false;
        // streams need API 24
        if (Build.VERSION.SDK_INT >= 24 && completedList.size() > 0) {
            long count = completedList.stream().filter(integer -> integer.intValue() == 1).count();
            String TAG1 = "getCount: Total " + count;
            if (count == total && count > 0L) {
                isCompleted = true;
            }
        }
        return isCompleted;
    }

    /**
     * Returns true when any watch-history row matches the item's content, mode, user, schedule,
     * course, session and subject. The session property id is read from the item but is not part
     * of the match.
     */
    public boolean isContentExists(CourseThumnailDisplay display) {
        database = dbHelper.getReadableDatabase();
        int contentId = Integer.parseInt(display.getContent_id());
        int dmodeId = display.getDmode_id();
        int userId = Integer.parseInt(display.getUser_id());
        int scheduleCourseId = Integer.parseInt(display.getSchedule_course_id());
        int courseId = display.getCourse_id();
        int sessionId = display.getSession_id();
        display.getSession_pro_id();
        int subjectId = display.getSubject_id();
        String TAG = "isContentExists: " + display.getContent_id() + " " + display.getDmode_id() + " "
                + display.getUser_id() + " " + display.getSchedule_course_id() + " " + display.getCourse_id() + " "
                + display.getSession_id() + " " + display.getSession_pro_id() + " " + display.getSubject_id();
        database = dbHelper.getReadableDatabase();
        String selectQuery = "select * from content_watch_his where content_id =" + contentId + " and dmode_id=" + dmodeId
                + " and user_id=" + userId + " and schedule_course_id=" + scheduleCourseId + " and course_id=" + courseId
                + " and session_id=" + sessionId + " and subject_id=" + subjectId;
        Cursor cursor = database.rawQuery(selectQuery, null);
        String TAGCOUNT = "getCount: " + cursor.getCount();
        return cursor.getCount() > 0;
    }

    /**
     * Counts a user's unanswered quiz rows for one schedule, so 0 means the session's quiz is
     * complete. An empty sessionProId widens the count to every property; otherwise a fourth
     * argument is bound for the extra clause.
     */
    public int isSessionWiseQuizCompleted(String userId, String dmodeId, String scheduleCourseId, String sessionProId) {
        String TAG = "isSessionWiseQuizCompleted Called" + userId + " " + dmodeId + " " + scheduleCourseId;
        database = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT * from  course_quiz where attempt_status != 'ANS' AND user_id =? AND dmode_id ="
                + "? AND schedule_course_id =? ";
        String[] selectionArgs = new String[]{userId, dmodeId, scheduleCourseId};
        if (!sessionProId.isEmpty()) {
            selectQuery = selectQuery + "AND session_pro_id =? ";
            selectionArgs = new String[]{userId, dmodeId, scheduleCourseId, sessionProId};
        }
        String TAG1 = "Pro::- getAns_new query: " + selectQuery;
        Cursor cursor = database.rawQuery(selectQuery, selectionArgs);
        String TAGCOUNT = "isSessionWiseQuizCompleted: " + cursor.getCount();
        return cursor.getCount();
    }

    /**
     * Counts unanswered quiz rows for one session and property, so 0 means complete. A subjectId
     * of "0" counts every subject; any other value adds the subject clause and binds a sixth
     * argument.
     */
    public int isSubjectWiseQuizCompleted(String userId, String dmodeId, String scheduleCourseId, String sessionId, String subjectId, String sessionProId) {
        String TAG = "isSubjectWiseQuizCompleted Called" + userId + " " + dmodeId + " " + scheduleCourseId + " " + sessionId + " " + subjectId;
        database = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT * from  course_quiz where attempt_status != 'ANS' AND user_id =? AND dmode_id ="
                + "? AND schedule_course_id =? AND session_id =? AND session_pro_id =? ";
        String[] selectionArgs = new String[]{userId, dmodeId, scheduleCourseId, sessionId, sessionProId};
        if (!subjectId.equals("0")) {
            selectQuery = selectQuery + "AND subject_id =? ";
            selectionArgs = new String[]{userId, dmodeId, scheduleCourseId, sessionId, sessionProId, subjectId};
        }
        String TAG1 = "Pro::- getAns_new query: " + selectQuery;
        Cursor cursor = database.rawQuery(selectQuery, selectionArgs);
        String TAGCOUNT = "isSubjectWiseQuizCompleted: " + cursor.getCount();
        return cursor.getCount();
    }

    /**
     * Marks quiz rows as RU for each returned question group, matching on user, mode, schedule,
     * course, session, property, subject and attempt status. question_id is not part of the match,
     * so every question in that group with that status is marked. getQuestionList stops returning
     * rows once they are marked.
     */
    public void updateQuiz(QuizListData quizListData) {
        database = dbHelper.getWritableDatabase();
        ArrayList<CourseQuiz> courseQuizArrayList = quizListData.getResult();
        if (courseQuizArrayList.size() > 0) {
            for (CourseQuiz courseQuiz : courseQuizArrayList) {
                ContentValues cv = new ContentValues();
                cv.put("sync_mode", "RU");
                database.update(" course_quiz", cv,
                        "user_id = ? AND dmode_id = ? AND schedule_course_id = ? AND course_id = ? AND session_id = ? AND session_pro_id = ? AND subject_id = ? AND attempt_status = ?",
                        new String[]{String.valueOf(courseQuiz.getUser_id()), String.valueOf(courseQuiz.getDmode_id()),
                                String.valueOf(courseQuiz.getSchedule_course_id()), String.valueOf(courseQuiz.getCourse_id()),
                                String.valueOf(courseQuiz.getSession_id()), String.valueOf(courseQuiz.getSession_pro_id()),
                                String.valueOf(courseQuiz.getSubject_id()), String.valueOf(courseQuiz.getAttempt_status())});
            }
        }
    }

}

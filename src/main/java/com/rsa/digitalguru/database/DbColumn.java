/*
 * Gathers the text names of tables and columns as string constants, grouped roughly by table: each
 * TABLE_ constant is followed by the column names written near it. Every member is a public static
 * final String set from a literal, so each is a compile-time constant that Java copies into any
 * class reading it; changing a value takes effect only in classes recompiled afterwards. Many
 * constants hold the same literal, such as "status", "user_id", "dmode_id" or
 * "schedule_course_id", so one stored name is reached through several table-specific aliases. The
 * class holds no state and no methods, so there is no call order to keep.
 */
package com.rsa.digitalguru.database;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance carries
 * nothing, because every field is static.
 */
public class DbColumn {
    /**
     * The literal is what reaches the database text; renaming the constant only touches Java
     * sources, while editing "id" changes the stored name for every user of COLOUMN_ID.
     */
    public static final String COLOUMN_ID = "id";
    public static final String USER_ID = "userid";
    /**
     * NAME holds "user_display_name", so a search for the stored column must use the literal, not
     * the constant's name.
     */
    public static final String NAME = "user_display_name";
    public static final String RANK = "rank";
    public static final String ROLE_ID = "role_id";
    public static final String ROLE = "role";
    /**
     * PROFILE_IMG_URL and PROFILE_IMAGE_URL further down hold the same literal
     * "profile_image_url", so either one addresses the same column.
     */
    public static final String PROFILE_IMG_URL = "profile_image_url";
    public static final String PROFILE_IMG_LOCAL_FILE_PATH = "profile_img_local_file_path";
    public static final String GRADE = "grade";
    public static final String VERSION = "version";
    public static final String BADGE = "badge";
    public static final String SCORE = "score";
    /**
     * STATUS shares the value "status" with COLUMN_STATUS, Login_STATUS, CS_STATUS, CSP_STATUS,
     * SS_STATUS, CER_STATUS and PART_STATUS; editing one of these alone makes it differ from the
     * others.
     */
    public static final String STATUS = "status";
    public static final String USER_PROFILE_ID = "profile_id";
    /**
     * LAST_SYNC_TIME is "last_sync_time" with no trailing space, while TABLE_LAST_SYNC_TIME below
     * ends in a space, so the two are not equal under String.equals.
     */
    public static final String LAST_SYNC_TIME = "last_sync_time";
    public static final String TABLE_LANGUAGE = "language";

    /**
     * Where a constant sits in this class does not tie it to a table; only the code that builds
     * statements with it decides which table it is used against.
     */
    public static final String TABLE_LEADERBOARD = "leaderboard";
    public static final String COLUMN_LANG = "lang";
    public static final String COLUMN_LABEL_ID = "label_id";
    public static final String COLUMN_LANG_CODE = "lang_code";
    public static final String COLUMN_STATUS = "status";


    public static final String TABLE_LABEL = "label";
    public static final String COLUMN_M_ID = "m_id";
    public static final String COLUMN_LABEL_NAME = "label_name";

    /**
     * The trailing space is part of this value; concatenated into SQL text it acts as plain
     * whitespace, but it takes part in any Java string comparison or map lookup.
     */
    public static final String TABLE_LAST_SYNC_TIME = "last_sync_time ";
    public static final String COLOUMN_LAST_SYNC = "last_sync";


    /**
     * TABLE_LAST_SYNC ("lastsync") and TABLE_LAST_SYNC_TIME hold different literals, so they name
     * two separate tables.
     */
    public static final String TABLE_LAST_SYNC = "lastsync";
    public static final String TABLE_USER_LOGIN = "user_login";

    public static final String EMP_CODE = "emp_code";
    public static final String PROFILE_CODE = "profile_code";
    public static final String MOBILE = "mobile";
    public static final String CITY = "city";
    public static final String IS_TRAINER = "istrainer";
    public static final String MOBILE_P_ID = "mobile_p_id";
    /**
     * PROFILE_NAME and PROFILE_STATUS below start with a space that is part of their values; after
     * a comma in SQL text it is only whitespace, but String.equals against "profile_name" or
     * "profile_status" returns false.
     */
    public static final String PROFILE_NAME = " profile_name";
    public static final String PROFILE_IMAGE_URL = "profile_image_url";
    public static final String PROFILE_STATUS = " profile_status";


    public static final String Login_STATUS = "status";
    public static final String AKEY = "akey";
    public static final String IMEI = "imei";


    public static final String TABLE_MOBILE_REGISTRATION = "mobile_registration";
    /**
     * MR_USER_NAME, USER_NAME and CER_USER_NAME all hold "user_name".
     */
    public static final String MR_USER_NAME = "user_name";
    public static final String MR_PIN_NO = "pin_no";


    public static final String TABLE_NOTIFY = "notify";
    /**
     * The NOTIFY_ names differ from their literals: NOTIFY_PORTAL_ID is "p_id", NOTIFY_MOBILE_PID
     * is "mobile_id", NOTIFY_MESSAGE is "text" and NOTIFY_DATE is "delivery_time".
     */
    public static final String NOTIFY_PORTAL_ID = "p_id";
    public static final String NOTIFY_MOBILE_PID = "mobile_id";
    public static final String NOTIFY_USER_ID = "user_id";
    public static final String NOTIFY_MESSAGE = "text";
    public static final String NOTIFY_DATE = "delivery_time";
    public static final String NOTIFY_READ_STATUS = "read_status";


    public static final String TABLE_ASKEXPERT = "ask_expert";
    public static final String ASK_ID = "ask_id";
    /**
     * ASK_USER_ID is one of many constants holding "user_id", along with NOTIFY_USER_ID,
     * SC_USER_ID, CS_USER_ID, CSP_USER_ID, SS_USER_ID, BATCH_USER_ID and PART_USER_ID.
     */
    public static final String ASK_USER_ID = "user_id";
    public static final String ASK_TYPE_ID = "type_id";
    public static final String ASK_MESSAGE = "message";
    public static final String ASK_CREATED_DATE = "created_date";

    /**
     * TABLE_PARTICIPANT holds "participant_view"; the PART_ constants near the end of the class
     * carry the names grouped under the Participant comment.
     */
    public static final String TABLE_PARTICIPANT = "participant_view";

    public static final String TABLE_COURSE_CERTIFICATE = "course_certificate";
    /**
     * COURSE_ID holds "schedule_course_id", the same literal as SCHEDULE_COURSE_ID,
     * CONTENT_SCHEDULE_ID, QUIZ_SCHEDULE_ID and the other schedule course constants, so choose a
     * constant by its value, not its name.
     */
    public static final String COURSE_ID = "schedule_course_id";
    public static final String USER_NAME = "user_name";
    public static final String AUTHOR_NAME = "author_name";
    public static final String COURSE_DESCRIPTION = "course_description";
    public static final String COMPLETED = "completed";
    public static final String COURSE_IMAGE_PATH = "course_image_path";


    public static final String TABLE_SCHEDULED_COURSES = "scheduled_courses";
    public static final String SCHEDULE_COURSE_ID = "schedule_course_id";
    public static final String SC_USER_ID = "user_id";
    /**
     * SHEDULE_COURSE_ID is "course_id", while SCHEDULE_COURSE_ID two lines up is
     * "schedule_course_id"; the one-letter spelling difference separates two different columns.
     */
    public static final String SHEDULE_COURSE_ID = "course_id";
    public static final String SHEDULE_COURSE_CODE = "schedule_course_code";
    public static final String SHEDULE_COURSE_NAME = "course_name";
    public static final String SHEDULE_TITLE = "schedule_course_title";
    public static final String SHEDULE_DMODE_ID = "dmode_id";
    public static final String SHEDULE_START_DATE = "schedule_start_date";
    public static final String SHEDULE_END_DATE = "schedule_end_date";
    /**
     * "enable_nextscreen_sequence" also appears as CONTENT_NEXT_SCREEN_SEQUENCE,
     * CS_ENABLE_NEXTSCREEN_SEQUENCE, CSP_ENABLE_NEXTSCREEN_SEQUENCE, SS_ENABLE_NEXTSCREEN_SEQUENCE
     * and PART_NEXT_SCREEN_SEQ.
     */
    public static final String SHEDULE_ENABLE_NEXTSCREEN_SEQUENCE = "enable_nextscreen_sequence";


    public static final String TABLE_CONTENT_FILE = "content_file";
    /**
     * The literal, including a space on each side and the spelling "contnet", is the exact value,
     * and any code matching this table by string must reproduce those characters.
     */
    public static final String TABLE_COURSE_CONTENT = " course_contnet ";

    public static final String CONTENT_ID = "content_id";
    public static final String CONTENT_UNIQUE_ID = "content_unique_id";
    public static final String CONTENT_FILE_ID = "content_file_id";
    public static final String CONTENT_FILE_NAME = "content_file_name";
    public static final String CONTENT_SCHEDULE_ID = "schedule_course_id";
    /**
     * SYNC_DMODE_ID and CONTENT_DMODE_ID both hold "dmode_id", as do the QUIZ_, CS_, CSP_, SS_,
     * PRE_, BATCH_, CER_ and PART_ variants, while DMODE_ID itself holds "mode_id".
     */
    public static final String SYNC_DMODE_ID = "dmode_id";
    public static final String CONTENT_PARENT_ID = "content_parent_id";
    public static final String CONTENT_CONT_LANG = "cont_lang";
    public static final String CONTENT_PLAN_ID = "content_plan_id";
    public static final String CONTENT_TAB_ID = "content_tab_id";
    public static final String CONTENT_SESSION_PRO_ID = "session_pro_id";
    /**
     * CONTENT_SYNC_STATUS ("sync_status"), CONTENT_COURSE_STATUS ("download_status") and
     * CONTENT_STATUS ("content_status") are three distinct columns, none equal to "status".
     */
    public static final String CONTENT_SYNC_STATUS = "sync_status";
    public static final String CONTENT_USER_ID = "user_id";
    public static final String CONTENT_COURSE_FILE_TYPE = "file_type";
    public static final String CONTENT_COURSE_FILE_NAME = "file_name";
    public static final String CONTENT_COURSE_ID = "course_id";
    public static final String CONTENT_COURSE_IMAGE = "thumbnail_image";
    public static final String CONTENT_COURSE_IMAGE_PATH = "thumbnail_image_path";
    public static final String CONTENT_COURSE_NAME = "content_name";
    public static final String CONTENT_COURSE_PATH = "file_path";
    /**
     * CONTENT_COURSE_SSID holds "ssid", the same value as SSID and SS_ID.
     */
    public static final String CONTENT_COURSE_SSID = "ssid";
    public static final String CONTENT_COURSE_STATUS = "download_status";
    public static final String CONTENT_COURSE_SUBJECT_ID = "subject_id";
    public static final String CONTENT_DMODE_ID = "dmode_id";
    public static final String CONTENT_STATUS = "content_status";


    /**
     * The names from here to CONTENT_TOTAL_DURATION add columns not declared above; some reuse
     * earlier literals, such as CONTENT_COMPLETED, which equals COMPLETED ("completed").
     */
    public static final String TABLE_CONTENT_WATCH_HIS = "content_watch_his";
    public static final String CONTENT_FILE_SIZE = "content_file_size";
    public static final String SYNC_ID = "sync_id";
    public static final String CONTENT_SESSION_ID = "session_id";
    public static final String CONTENT_CHILD_ID = "content_child_id";

    public static final String CONTENT_PAGE_READED = "page_readed";
    public static final String CONTENT_TOTAL_PAGE = "total_page";
    public static final String CONTENT_NEXT_SCREEN_ID = "next_screen_id";
    /**
     * CONTENT_NEXT_SCREEN_ID and CONTENT_NEXT_SCREEN_SEQUENCE repeat literals used by the session,
     * property, subject and participant groups.
     */
    public static final String CONTENT_NEXT_SCREEN_SEQUENCE = "enable_nextscreen_sequence";
    public static final String CONTENT_VISIBILITY = "content_visibility";
    public static final String CONTENT_COMPLETED = "completed";
    public static final String CONTENT_MODIFIED_DATE = "modified_date";
    public static final String CONTENT_CREATED_DATE = "created_date";
    public static final String CONTENT_TIME_SPEND = "time_spend";
    public static final String CONTENT_COMPLETED_DATE = "completed_date";
    public static final String CONTENT_TOTAL_DURATION = "total_duration";


    /**
     * TABLE_COURSE_QUIZ and TABLE_COURSE_QUIZ_DD start with a space that belongs to the value,
     * which matters for string comparison but not as whitespace inside concatenated SQL.
     */
    public static final String TABLE_COURSE_QUIZ = " course_quiz";
    public static final String QUIZ_ATTEMPT_STATUS = "attempt_status";
    public static final String QUIZ_ID = "quiz_id";
    public static final String QUIZ_CODE = "quiz_code";
    public static final String QUIZ_SCHEDULE_ID = "schedule_course_id";
    public static final String QUIZ_USER_ID = "user_id";
    public static final String QUIZ_DMODE_ID = "dmode_id";
    public static final String QUIZ_TEXT = "quiz_text";
    public static final String QUIZ_CORRECT_ANS = "correct_answer";
    public static final String QUIZ_COMMENTS = "comments";
    public static final String QUIZ_UPLOAD_FILE = "upload_file";
    public static final String QUIZ_USER_RESPONSE = "user_response";
    /**
     * QUIZ_SCORE_GAIN and BATCH_SCORE_GAIN both hold "score_gain"; QUIZ_MARK_GAIN is "marks_gain"
     * and QUIZ_RATING_GAIN is "rating_gain".
     */
    public static final String QUIZ_SCORE_GAIN = "score_gain";
    public static final String QUIZ_NO_OF_ATTEMPT = "no_of_attempts";
    public static final String QUIZ_RATING_GAIN = "rating_gain";
    public static final String QUIZ_MARK_GAIN = "marks_gain";
    public static final String QUIZ_END_TIME = "quiz_end_time";
    public static final String QUIZ_USER_RESP_TIME = "user_response_time";
    public static final String QUIZ_IMAGE_FILEPATH = "quiz_image_filepath";
    public static final String QUIZ_COURSE_ID = "course_id";
    public static final String QUIZ_SESSION_ID = "session_id";
    public static final String QUIZ_SESSION_PRO_ID = "session_pro_id";
    public static final String QUIZ_SYNC_MODE = "sync_mode";
    /**
     * QUESTION_ID and QUIZ_DD_QUESTION_ID share the literal "question_id".
     */
    public static final String QUESTION_ID = "question_id";
    public static final String QUESTION_TYPE = "question_type";
    public static final String QUESTION_TYPE_CODE = "question_type_code";
    /**
     * QUIZ_MAX_MARK is "max_marks" with a trailing s, while QUIZ_MAX_SCORE and QUIZ_MIN_SCORE
     * equal MAX_SCORE and MIN_SCORE in the Track Module group.
     */
    public static final String QUIZ_MAX_MARK = "max_marks";
    public static final String QUIZ_MAX_SCORE = "max_score";
    public static final String QUIZ_MIN_SCORE = "min_score";
    public static final String QUIZ_OPT_TYPE_CODE = "option_type_code";
    public static final String QUIZ_OPT_TYPE = "option_type";
    public static final String QUIZ_MAX_RATING = "max_rating";
    public static final String QUIZ_UPLOAD_FILE_ENABLE = "upload_file_enable";
    public static final String QUIZ_CMNT_ENABLE = "comment_enable";
    public static final String QUIZ_TIME = "quiz_time";
    /**
     * QUIZ_DD_VALUE is the bare column name "value", with no prefix tying it to a table.
     */
    public static final String QUIZ_DD_VALUE = "value";
    public static final String QUIZ_NO_OF_OPT = "no_of_option";

    public static final String QUIZ_SUBJECT_ID = "subject_id";


    public static final String TABLE_COURSE_QUIZ_DD = " course_quiz_dd";
    public static final String QUIZ_DD_QUESTION_ID = "question_id";


    public static final String TABLE_COURSE_SESSIONS = "course_sessions";

    /**
     * CS_ID, CSP_CS_ID and SS_CS_ID all hold "cs_id", so the same stored name appears in the
     * session, property and subject groups.
     */
    public static final String CS_ID = "cs_id";

    public static final String CS_SESSION_ID = "session_id";
    public static final String CS_SESSION_NAME = "session_name";
    public static final String CS_SESSION_IMAGE_PATH = "session_image_path";
    public static final String CS_SCHEDULE_COURSE_ID = "schedule_course_id";
    public static final String CS_COURSE_ID = "course_id";
    public static final String CS_USER_ID = "user_id";
    public static final String CS_STATUS = "status";
    public static final String CS_SESSION_SEQ_ORDER = "session_seq_order";
    public static final String CS_SESSION_SUBJECT_ENABLE = "session_subject_enable";
    /**
     * The literal "session_contnet_quiz_enable" is spelled exactly like its constant, so a search
     * for either form finds the other.
     */
    public static final String CS_SESSION_CONTNET_QUIZ_ENABLE = "session_contnet_quiz_enable";
    public static final String CS_SESSION_PROPERTY_ENABLE = "session_property_enable";
    public static final String CS_SESSION_GAIN_SCORE = "session_gain_score";
    public static final String CS_SESSION_TYPE_PASS_STATUS = "session_type_pass_status";
    public static final String CS_DMODE_ID = "dmode_id";
    public static final String CS_CUTOFF_SCORE = "cutoff_score";
    public static final String CS_ENABLE_NEXTSCREEN_SEQUENCE = "enable_nextscreen_sequence";
    public static final String CS_PASS_LOCK = "pass_lock";
    public static final String CS_CONTENT_VISIBILITY = "content_visibility";
    public static final String CS_SESSION_DESCRIPTION = "session_description";
    public static final String CS_SESSION_START_DATE = "session_start_date";
    public static final String CS_SESSION_END_DATE = "session_end_date";
    public static final String CS_QUIZ_TIME = "quiz_time";
    public static final String CS_NEXT_SCREEN_ID = "next_screen_id";
    public static final String CS_PASSWORD_TEXT = "password_text";
    /**
     * "max_attempts" is shared by CS_MAX_ATTEMPTS, CSP_MAX_ATTEMPTS, SS_MAX_ATTEMPTS,
     * PRE_MAX_ATTEMPTS, BATCH_MAX_ATTEMPTS and MAX_ATTEMPTS.
     */
    public static final String CS_MAX_ATTEMPTS = "max_attempts";
    public static final String CS_SESSION_CODE = "session_code";


    public static final String TABLE_COURSE_SESSION_PROPERTIES = "course_session_properties";

    /**
     * CSP_ID and SS_CSP_ID share "csp_id".
     */
    public static final String CSP_ID = "csp_id";

    public static final String CSP_SESSION_ID = "session_id";
    public static final String CSP_SCHEDULE_COURSE_ID = "schedule_course_id";
    public static final String CSP_STATUS = "status";
    public static final String CSP_CS_ID = "cs_id";
    public static final String CSP_MAX_ATTEMPTS = "max_attempts";
    public static final String CSP_NEXT_SCREEN_ID = "next_screen_id";
    public static final String CSP_ENABLE_NEXTSCREEN_SEQUENCE = "enable_nextscreen_sequence";
    public static final String CSP_CONTENT_VISIBILITY = "content_visibility";
    public static final String CSP_PROPERTY_SEQ_ORDER = "property_seq_order";
    /**
     * CSP_PROPERTY_ID and SS_PROPERTY_ID share "property_id".
     */
    public static final String CSP_PROPERTY_ID = "property_id";
    public static final String CSP_PROPERTY_CODE = "property_code";
    public static final String CSP_PROPERTY_NAME = "property_name";
    /**
     * The property_ prefix keeps these apart from CS_CUTOFF_SCORE and BATCH_CUTOFF_SCORE
     * ("cutoff_score") and from SS_SUB_CUTOFF_SCORE ("sub_cutoff_score").
     */
    public static final String CSP_PROPERTY_CUTOFF_SCORE = "property_cutoff_score";
    public static final String CSP_PROPERTY_GAIN_SCORE = "property_gain_score";
    public static final String CSP_PROPERTY_PASS_TEXT = "property_pass_text";
    public static final String CSP_PROPERTY_LOCK_ENABLE = "property_lock_enable";
    public static final String CSP_DMODE_ID = "dmode_id";
    public static final String CSP_QUIZ_TIME = "quiz_time";
    public static final String CSP_COURSE_ID = "course_id";
    public static final String CSP_USER_ID= "user_id";


    public static final String TABLE_SESSION_SUBJECTS = "session_subjects";

    /**
     * SSID and SS_ID are two names for the single literal "ssid".
     */
    public static final String SSID = "ssid";
    public static final String SS_ID = "ssid";
    public static final String SS_SESSION_ID = "session_id";
    public static final String SS_SCHEDULE_COURSE_ID = "schedule_course_id";
    public static final String SS_COURSE_ID = "course_id";
    public static final String SS_SUBJECT_ID = "subject_id";
    public static final String SS_SUBJECT_NAME = "subject_name";
    public static final String SS_SUBJECT_DESC = "subject_desc";
    public static final String SS_SUBJECT_SEQ_ORDER = "subject_seq_order";
    public static final String SS_DMODE_ID = "dmode_id";
    public static final String SS_USER_ID = "user_id";
    public static final String SS_SUBJECT_CODE = "subject_code";
    public static final String SS_SUBJECT_LOCK_ENABLE = "subject_lock_enable";
    public static final String SS_STATUS = "status";
    public static final String SS_CONTENT_VISIBILITY = "content_visibility";
    public static final String SS_ENABLE_NEXTSCREEN_SEQUENCE = "enable_nextscreen_sequence";
    public static final String SS_NEXT_SCREEN_ID = "next_screen_id";
    public static final String SS_MAX_ATTEMPTS = "max_attempts";
    public static final String SS_QUIZ_TIME = "quiz_time";
    public static final String SS_CSP_ID = "csp_id";
    public static final String SS_CS_ID = "cs_id";
    public static final String SS_PROPERTY_ID = "property_id";
    public static final String SS_SUB_CUTOFF_SCORE = "sub_cutoff_score";
    public static final String SS_SUB_GAIN_SCORE = "sub_gain_score";
    public static final String SS_SUB_PASS_TEXT = "sub_pass_text";

    /**
     * The literal is spelled "meterial", and only that exact text matches this table name.
     */
    public static final String TABLE_COURSE_PRE_READING_MATERIAL = "course_pre_reading_meterial";
    public static final String PRE_READING_ID = "pre_reading_id";
    public static final String PRE_USER_ID = "user_id";
    public static final String PRE_SUBJECT_ID = "subject_id";
    public static final String PRE_READ_TITLE = "pre_read_title";
    public static final String PRE_READ_DESC = "pre_read_desc";
    public static final String PRE_READ_CODE = "pre_read_code";
    /**
     * PRE_READING_COURSE_ID holds "schedule_course_id", while PRE_COURSE_ID holds "course_id".
     */
    public static final String PRE_READING_COURSE_ID = "schedule_course_id";
    public static final String PRE_DMODE_ID = "dmode_id";
    public static final String PRE_COURSE_ID = "course_id";
    public static final String PRE_MAX_ATTEMPTS = "max_attempts";
    public static final String PRE_READING_ENABLE = "pre_reading_enable";


    public static final String TABLE_PROFILE_MASTER = "profile_master";
    /**
     * MENU_PROFILE_ID is "profile_id" followed by a space, while USER_PROFILE_ID is "profile_id"
     * without one, so the two differ under String.equals.
     */
    public static final String MENU_PROFILE_ID = "profile_id ";

    public static final String TABLE_MAIN_MENU = "main_menu";

    /**
     * MENU_ID, MAIN_MENU_ID and HOME_MAIN_MENU_ID all hold "main_menu_id".
     */
    public static final String MENU_ID = "main_menu_id";

    public static final String MENU_TITLE = "menu_title";
    public static final String MENU_CODE = "menu_code";
    public static final String MENU_DESCRIPTION = "menu_description";
    public static final String MENU_ICON_PATH = "menu_icon_path";
    public static final String MENU_STATUS = "menu_status";

    public static final String TABLE_SUBMENU = "sub_menu";

    public static final String SUB_MENU_ID = "sub_menu_id";

    public static final String SUB_MENU_TITLE = "sub_menu_title";
    public static final String SUB_MENU_CODE = "sub_menu_code";
    public static final String SUB_MENU_DESCRIPTION = "sub_menu_description";
    /**
     * SUB_MENU_ICON_PATH is "sub_name_icon_path", and HOME_SUB_MENU_ICON_PATH is
     * "sub_name_icon_data"; they differ in their last word, so these two groups do not share an
     * icon column name.
     */
    public static final String SUB_MENU_ICON_PATH = "sub_name_icon_path";
    public static final String SUB_MENU_STATUS = "sub_menu_status";

    public static final String TABLE_MENU_ACCESS = "menu_access";
    /**
     * The literal "acess_id" is spelled exactly like its constant.
     */
    public static final String ACESS_ID = "acess_id";
    public static final String MENU_USER_ID = "user_id";
    public static final String MENU_SUB_MENU_ID = "sub_menu_id";
    public static final String MAIN_MENU_ID = "main_menu_id";

    public static final String TABLE_HOME_MENUS = "home_menus";
    /**
     * HOME_SUB_MENU_ID, HOME_SUB_MENU_CODE and HOME_SUB_MENU_TITLE repeat the literals of
     * SUB_MENU_ID, SUB_MENU_CODE and SUB_MENU_TITLE.
     */
    public static final String HOME_SUB_MENU_ID = "sub_menu_id";
    public static final String HOME_SUB_MENU_CODE = "sub_menu_code";
    public static final String HOME_SUB_MENU_TITLE = "sub_menu_title";
    public static final String HOME_SUB_MENU_ICON_PATH = "sub_name_icon_data";
    public static final String HOME_MAIN_MENU_ID = "main_menu_id";


    // Banner
    public static final String TABLE_BANNERS = "banners";
    public static final String BANNER_ID = "banner_id";
    public static final String BANNER_CODE = "banner_code";
    public static final String BANNER_TITLE = "banner_title";
    public static final String BANNER_DESC = "banner_desc";
    public static final String BANNER_ICON_PATH = "banner_icon_path";
    public static final String BANNER_URL = "banner_url";
    public static final String BANNER_ORDER = "banner_order";


    /**
     * The trailing space is part of TABLE_DELIVERY_MODE's value; DMODE_ID in this group is
     * "mode_id", not the "dmode_id" used elsewhere.
     */
    public static final String TABLE_DELIVERY_MODE = "course_delivery_mode ";
    public static final String DMODE_ID = "mode_id";
    public static final String DMODE_NAME = "delivery_mode";
    public static final String DMODE_CODE = "delivery_mode_code";
    public static final String DMODE_DESC = "delivery_mode_description";

    /**
     * The EV_MODULE_ columns are declared before TABLE_EV_MODULE; Java gives declaration order no
     * meaning here.
     */
    public static final String EV_MODULE_ID = "ev_module_id";
    public static final String EV_MODULE_NAME = "ev_module_name";
    public static final String EV_MODULE_STATUS = "ev_module_status";

    public static final String TABLE_EV_MODULE = "ev_module";

    // Batch setting
    public static final String TABLE_BATCH_SETTING = "batch_settings";
    /**
     * BATCH_SCDULE_COURSE_ID holds "schedule_course_id", and BATCH_SEQ_ORDER is the plain
     * "seq_order", unlike the session_, property_ and subject_ sequence columns.
     */
    public static final String BATCH_USER_ID = "user_id";
    public static final String BATCH_COURSE_ID = "course_id";
    public static final String BATCH_SCDULE_COURSE_ID = "schedule_course_id";
    public static final String BATCH_DMODE_ID = "dmode_id";
    public static final String BATCH_CUTOFF_SCORE = "cutoff_score";
    public static final String BATCH_MAX_ATTEMPTS = "max_attempts";
    public static final String BATCH_SCORE_GAIN = "score_gain";
    public static final String BATCH_SEQ_ORDER = "seq_order";


    //QuIZ DD
    public static final String OPTION_A = "option_A";
    /**
     * Together with OPTION_A above, these cover eight letters A to H, each literal keeping its
     * capital letter after "option_".
     */
    public static final String OPTION_B = "option_B";
    public static final String OPTION_C = "option_C";
    public static final String OPTION_D = "option_D";
    public static final String OPTION_E = "option_E";
    public static final String OPTION_F = "option_F";
    public static final String OPTION_G = "option_G";
    public static final String OPTION_H = "option_H";

    //CCCD

    public static final String TABLE_CERTIFICATE = "certificate";
    /**
     * CCCD_ID and PARTICIPANT_ID hold their own literals, which appear nowhere else in the class.
     */
    public static final String CERTIFICATE_ID = "certificate_id";
    public static final String CCCD_ID = "cccd_id";
    public static final String PARTICIPANT_ID = "participant_id";
    public static final String PARTICIPANT_NAME = "participant_name";
    /**
     * CER_COUR_NAME equals SHEDULE_COURSE_NAME ("course_name"), CER_SCH_COUR_NAME equals
     * SHEDULE_TITLE ("schedule_course_title"), and CER_DMODE_NAME is "dmode_name".
     */
    public static final String CER_COUR_NAME = "course_name";
    public static final String CER_COUR_ID = "course_id";
    public static final String CER_USER_ID = "user_id";
    public static final String CER_SCH_COUR_ID = "schedule_course_id";
    public static final String CER_SCH_COUR_NAME = "schedule_course_title";
    public static final String CER_DMODE_ID = "dmode_id";
    public static final String CER_DMODE_NAME = "dmode_name";

    public static final String CER_STATUS = "status";
    public static final String CER_USER_NAME = "user_name";


    //Participant
    public static final String PART_USER_ID = "user_id";
    /**
     * These reuse literals from other groups; for example, PART_MOBILE_P_ID equals MOBILE_P_ID and
     * PART_NEXT_SCREEN_ID equals NEXT_SCREEN_ID.
     */
    public static final String PART_SCHEDULE_ID = "schedule_course_id";
    public static final String PART_STATUS = "status";
    public static final String PART_COURSE_ID = "course_id";
    public static final String PART_DMODE_ID = "dmode_id";
    public static final String PART_MOBILE_P_ID = "mobile_p_id";
    public static final String PART_NEXT_SCREEN_ID = "next_screen_id";
    public static final String PART_NEXT_SCREEN_SEQ = "enable_nextscreen_sequence";


    //Track Module
    public static final String MAX_ATTEMPTS = "max_attempts";
    /**
     * The Track Module names carry no table prefix and repeat literals already held by table
     * groups, so they can stand in for those columns wherever the plain name is wanted.
     */
    public static final String NEXT_SCREEN_ID = "next_screen_id";
    public static final String DB_QUIZ_TIME = "quiz_time";
    public static final String MAX_SCORE = "max_score";
    public static final String MIN_SCORE = "min_score";


    //Meeting
    public static final String MEETING_URL = "meeting_url";

}

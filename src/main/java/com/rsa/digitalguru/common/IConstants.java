/*
 * Holds the string constants used to build web-service requests: parameter names, operation
 * values, endpoint URLs and sync names. Every member is static, so callers read it through the
 * class without an instance. Many fields share one value, such as userid, akey and module, so
 * changing one alias leaves the others as they are. Every field is final except profile_img_path.
 */
package com.rsa.digitalguru.common;

public class IConstants {



    /*Ask Expert Variables*/

    //module...
    public static final String ASKMODULE = "module";

    //akey...
    public static final String AKEY = "akey";

    //userid...
    public static final String ASKUSER = "userid";

    //say...
    public static final String ASK_SAY = "say";

    //asId...
    public static final String ASK_ID = "ask_id";

    /**
     * The chat endpoint sits on a different host from the portal URLs below.
     */
    public static final String ASK_URL = "https://assistant.example/chatbot/chatbot/conversation_start.php";

    /*Web service links*/

    public static final String BASE_URL = "https://learning.example/portal/web/v2/webservice_portal_sync.php";
    /**
     * Portal root. BASE_URL, KPI_URL and UPLOAD_PROFILE_URL start with this same prefix but spell
     * it out in full, so changing the host means editing each of those strings.
     */
    public static final String BASIC_URL = "https://learning.example/portal/web/";



    /*Main Menu Variables*/

    //module...
    public static final String MODULE = "module";

    //userid...
    public static final String MAIN_MENU_USERID = "userid";

    /*Sub Menu Variables*/

    //module...
    public static final String SUB_MENU_MODULE = "getSecondaryMenu";

    //userid...
    public static final String SUB_MENU_USERID = "userid";



    /*Session Variables*/

    //module
    public static final String SESSION_MODULE = "getScheduledCourses_coursera";

    //userid...
    public static final String USERID = "userid";
    public static final String PROFILEIMG = "profileimg";
    /**
     * LAST_SYNC (lastsync) and LAST_SYNC_DATE (last_sync_date) are different strings, so a value
     * saved under one key is not found under the other.
     */
    public static final String LAST_SYNC = "lastsync";





    // Course Session Subject

    public static final String COURSE_SESSION_SUBJECT_MODULE = "getSessionSubjects";

    /**
     * COURSE_USERID, QUIZ_USERID, PART_USERID, CER_USERID, EV_USERID, KPI_USERID, PRE_USERID,
     * NOTIFY_USERID and CRT_USERID all equal userid, so any of them names the same parameter.
     */
    public static final String COURSE_USERID = "userid";

    //session_id...
    public static final String SESSION_ID = "session_id";



    ///////////////course Content.....
    public static final String COURSE_CONTENT_MODULE = "getCourseContent";

    //subject_id
    public static  final String SUBJECT_ID = "subject_id";

    /**
     * COURSE_AKEY equals AKEY and every other *_AKEY field. Likewise CRT_MODULE, MODULE and
     * ASKMODULE all hold module.
     */
    public static final String COURSE_AKEY = "akey";
    //////////  settings session...
    public  static  final String SETTING_SESSION_MODULE = "getBatch_Settings";

    /**
     * The only non-final field: any code can reassign it, and the single value is shared by
     * everything in the process.
     */
    public static String profile_img_path = "";
    /**
     * DATA and DMODE_ID are plain key names with no section of their own.
     */
    public static  final String DATA = "data";
    public static  final String DMODE_ID = "dmode_id";






/////////////// Assessment...

    public  static  final  String QUIZ_MODULE = "getCourseQuiz";
    /**
     * QUIZ_MODULE and QUIZ_DD_MODULE are separate values in the assessment group, getCourseQuiz
     * and getQuizDropDown.
     */
    public  static  final  String QUIZ_DD_MODULE = "getQuizDropDown";
    public  static  final  String QUIZ_USERID = "userid";
    public  static  final  String QUIZ_AKEY = "akey";


 ////////////////// Participant...
    public  static  final  String PART_MODULE = "getParticipant";


    public  static  final  String PART_USERID = "userid";
    public  static  final  String PART_AKEY = "akey";

    /////////////////Profile....
    public static final String UPDATEPROFILE= "updateprofile";


    /////////////////Course Certificate...
    public  static  final  String CER_MODULE = "getCourseCertificate";
    public  static  final  String CER_USERID = "userid";

    ////////////////Evolution Module..

    public  static  final  String EV_MODULE = "getEvolutionModule";
    public  static  final  String EV_USERID = "userid";
    public  static  final  String EV_AKEY = "akey";



    ////////////////KPI...
    public static final String KPI_USERID = "userid";
    /**
     * Both strings are exactly 16 single-byte characters, that is 16 bytes. That matches an
     * AES-128 key and an AES block, which is also the IV length, so changing either length breaks
     * that fit.
     */
    public static final String AES_KEY = "AES_KEY_16_CHARS";
    public static final String AES_IV = "AES_IV_16_CHARS_";

    public static final String LAST_SYNC_DATE = "last_sync_date";
    public static final String KPI_AKEY = "akey";

    /**
     * A different script from BASE_URL under the same portal root, so requests built with KPI_URL
     * do not reach the v2 sync script.
     */
    public static final String KPI_URL = "https://learning.example/portal/web/webservice_portal_apr26.php";





    ////////////////////PRE...
    public  static  final  String PRE_MODULE = "getCoursePreReadingMaterial";
    public  static  final  String PRE_USERID = "userid";
    public  static  final  String PRE_AKEY = "akey";

    ////////monthly digital report...
    public  static  final  String PUT_KPI_MODULE = "generate_table";



    /////////////////////////NotificationModule...

    public  static  final  String NOTIFY_MODULE = "getNotifymodel";
    public  static  final  String NOTIFY_USERID = "userid";



    /////////////////////////MainMenu...

    public  static  final String MAIN_MENU_MODULE = "getPrimaryMenu";
    /**
     * The CRT_* fields repeat akey, userid and module under another prefix.
     */
    public  static  final String CRT_AKEY = "akey";
    public  static  final String CRT_USERID = "userid";
    public  static  final String CRT_MODULE = "module";

    /////////////////////////Course Session...

    public  static  final String COURSE_SESSION_MODULE = "getCourseSessions";
    /**
     * COURSE_SESSION_MODULE and COURSE_SESSION_PROPERTY_MODULE differ only by the Properties
     * suffix in their values, so pick the right one.
     */
    public  static  final String COURSE_SESSION_PROPERTY_MODULE = "getCourseSessionProperties";
    public  static  final String BANNER_MODULE = "getBanners";

    /***************************Online Session Login Modules******************************/

    //module
    public static final String LOGIN = "login";


    //Uname

    public static final String LOGIN_USERNAME = "uname";

    //Password

    public static final String LOGIN_PASSWORD = "pass";

    /***************************Images Upload Pic link******************************/

    public static final String UPLOAD_PROFILE_URL = "https://learning.example/portal/web/UploadToServer_Profile.php";

    /***************************For Sync Post Constants******************************/

    public static  final  String PARTICIPANT_ID = "participant_id";

    /**
     * Each value here is the lowercase snake_case form of the constant's name, e.g. SESSION_PRO_ID
     * holds session_pro_id.
     */
    public static  final  String SESSION_PRO_ID = "session_pro_id";


    public static  final  String CREATED_BY = "created_by";

    public static  final  String CONTENT_ID = "content_id";
    public static  final  String SCHEDULE_COURSE_ID = "schedule_course_id";




    /***************************For Sync Posts Table Name******************************/

    public static final String GETCONTWATHIS="getContWatHis";
    /**
     * The values keep their own camel casing, so compare them case-sensitively. Several constant
     * names differ from their values, e.g. GETTRAINERSESSION_PROP holds getTrSesPartPro and
     * GETTRAINERSESSION_PARTICIPANT holds getTrainerSesPart.
     */
    public static final String GETTRAINERCOURSE="getTrainerCourse";
    public static final String GETTRAINERSESSION="getTrainerSession";
    public static final String GETTRAINERSESSION_PROP="getTrSesPartPro";
    public static final String GETPARTICIPANTFEEDBACK="getParticipantFeedback";
    public static final String GETTRAINERSESSION_PARTICIPANT="getTrainerSesPart";
    public static final String GETTRSESPARTPROQUIZ="getTrSesPartProQuiz";
    public static final String GETTRAINERDIARY="getTrainerDiary";
    public static final String GETTRAINERATTENDANCE="getTrainerAttendance";
    public static final String GETMOBREPORTS="getMobReports";
    public static final String GETLEADERBOARDDETAILS="getLeaderboardDetails";
    /**
     * The *_SYNC_TIME values are lowercase and underscore-separated, unlike the camel-case get
     * values above. GETSESSION_SYNC_TIME holds getsession_sync_date rather than a _time ending.
     */
    public static final String GETEVOLUTION_SYNC_TIME="getevolution_sync_time";
    public static final String GETPARTCIPANT_SYNC_TIME="getpartcipant_sync_time";
    public static final String GETSCHEDULE_SYNC_TIME="getschedule_sync_time";
    public static final String GETSUBJECT_SYNC_TIME ="getsubject_sync_time";
    public static final String GETSESSION_SYNC_TIME ="getsession_sync_date";
    public static final String GETSESSION_PROP_SYNC_TIME="getsession_prop_sync_time";
    public static final String GETCONTENT_SYNC_TIME="getcontent_sync_time";
    public static final String GETPREREAD_SYNC_TIME =  "getpreread_sync_time";
    public static final String GETQUIZ_SYNC_TIME =  "getquiz_sync_time";
    public static final String GETNOTIFY_SYNC_TIME =  "getnotify_sync_time";
    /**
     * PUTTIMESPENT sits among the get names, but its value, userTimeSpent, carries neither a get
     * nor a put prefix.
     */
    public static final String PUTTIMESPENT = "userTimeSpent";
    public static final String GETPARTICIPANT_FEEDBACK_SYNC_TIME =  "getparticipant_feedback_sync_time";






    /***************************For Sync Posts ******************************/

    public static final String PUTREGISTARTION= "putRegistartion";
    /**
     * Several put values mirror get values above, such as putContWatHis and getContWatHis.
     * PUTCOURSEQUIZ holds putCourseQuiz_FLD, with a suffix its name lacks.
     */
    public static final String PUTCONTWATHIS="putContWatHis";
    public static final String PUTTRAINERATTENDANCE= "putTrainerAttendance";
    public static final String PUTEVOLUTION= "putEvolution";
    public static final String PUTPARTICIPANTFEEDBACK= "putParticipantFeedback";
    public static final String PUTCOURSEQUIZ= "putCourseQuiz_FLD";
    public static final String PUTBANNERREPORT= "putBannerReport";


    /***************************Online Sessions ******************************/
    public static final String GETONLINESESSIONSUBJECTS ="getOnlineSessionSubjects";
    /**
     * The online values, getOnlineSessionSubjects and getOnlineCourseSessions, are separate
     * strings from the offline getSessionSubjects and getCourseSessions.
     */
    public static final String GETONLINECOURSESESSIONS = "getOnlineCourseSessions";
    public static final String GETLANGUAGE = "getLanguage";

    /* Get Label */
    public static final String GETLABEL = "getLabel";
    /*************ASK EXPERT************/
    public static final String ASKEXPERT = "getAskExpert";
    /**
     * ASKEXPERT and ASKEXPERTVIEW differ only by the view suffix in their values, getAskExpert and
     * getAskExpertview.
     */
    public static final String ASKEXPERTVIEW = "getAskExpertview";
    public static final String PUTANS = "putAskAns";
    /************ADD NOTIFY**********/
    public static final String PUTNOTIFY = "putNotify";
    /***********GET QUICK Ass***************/
    public static final String GETQUICKASS = "getQuickCourse";
}

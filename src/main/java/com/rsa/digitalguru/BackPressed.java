/*
 * Opens the screen that a back action should return to, choosing the target Activity from the
 * current screen id and, for screens "3", "6" and "7", from the previous screen id as well. Each
 * call first looks up the logged-in user's id: the username comes from the "loginData"
 * preferences, the matching rows come from DBHandler, and the id is stored in userId. It then
 * rebuilds the Intent extras the target screen expects from the string parameters, parsing most of
 * them to int, and starts the target through the Context given to the constructor. The second
 * overload handles the "offline" screen ids and can also carry course name, description, author,
 * session count and status. The object must be built with a Context before backPressed is called,
 * because both overloads read the database handler and preferences that the constructor sets.
 */
package com.rsa.digitalguru;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.rsa.digitalguru.Offline.Course.Offline_Course;
import com.rsa.digitalguru.Offline.Participant.Offline_Participant;
import com.rsa.digitalguru.Offline.Session.Offline_Session;
import com.rsa.digitalguru.Participant.Participant;
import com.rsa.digitalguru.PreReading.PreReading;
import com.rsa.digitalguru.TrainerDiary.Session_Prop_Trainer.Session_Prop_Activity_Trainer;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;
import com.rsa.digitalguru.sessionList.CourseSessionListActivity;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;

import java.util.ArrayList;

public class BackPressed extends Activity{
    /**
     * Opened on the constructor's Context and used only for the login-user lookup at the start of
     * each backPressed call.
     */
    DBHandler dbHandler;
    /**
     * screenId holds the last _screen_id passed in. userId holds the id from the last login
     * lookup, and it keeps the previous call's value (null on the first call) when the lookup
     * returns no users.
     */
    String screenId,userId;
    /**
     * Every Intent is created with this Context and started through it.
     */
    Context context;
    SharedPreferences loginPrefs;


    /**
     * Sets up the database handler and the private "loginData" preferences. Both backPressed
     * overloads read them, so they must exist before either is called.
     */
    public BackPressed(Context context) {
        this.context=context;
        dbHandler = new DBHandler(context);
        loginPrefs = context.getSharedPreferences("loginData", MODE_PRIVATE);
    }

    // Opens the screen to go back to, chosen by the current screen id and the previous screen id
    public void backPressed(String _screen_id,int _dmode_id,String _previous_screen_id,String _current_screen_id,
                            String _schedule_course_id,String _schedule_course_title,String _course_id,
                            String _pre_reading, String _prev_enable_nextscreen_sequence, String dmode_id,
                            String session_id, String session_name, String session_pro_id, String session_pro_name,
                            String subject_id, String subject_name, String pre_read_title, String quiz_time,
                            String course_end_time, String max_attempt, String participant_name, String participant_id,
                            String enable_nextscreen_sequence){
            // Null if no username was stored under "loginData".
            String username = loginPrefs.getString("username", null);

            ArrayList<UserLogin> userlist = dbHandler.getUserLoginArrayList(username);

            //get the id of the logged in user
            if (userlist != null) {

                // The loop leaves userId set to the last user in the list. With a single matching
                // row that is the logged-in user's id; an empty list leaves userId unchanged.
                for (UserLogin user : userlist) {
                    String user_id = user.getUserid();
                    userId = user_id;


                }
            }



            screenId=_screen_id;

            // The screen id is compared as a string, so "1" matches but " 1" or "01" do not. A
            // null _screen_id throws NullPointerException here, before any screen opens.
            if(screenId.equals("1")){
                //MainActivity

                Intent backIntent = new Intent(context, MainActivity.class);

                context.startActivity(backIntent);
            }else if(screenId.equals("2")){
                //ScheduledCoursesActivity

                Intent backIntent = new Intent(context, ScheduledCoursesActivity.class);
                // dmode is sent as the String form of the int, for example 2 becomes "2". The
                // branch for screen "3" with previous "2" sends it as an int instead.
                backIntent.putExtra("dmode",String.valueOf(_dmode_id));

                context.startActivity(backIntent);
            } else if(screenId.equals("3")){


                // Only previous ids "1" and "2" are handled here. Any other previous id starts
                // nothing and shows no message.
                if(_previous_screen_id.equals("1")){

                    Intent backIntent = new Intent(context, ScheduledCoursesActivity.class);

                    backIntent.putExtra("dmode",String.valueOf(_dmode_id));
                    context.startActivity(backIntent);
                    finish();
                } else if(_previous_screen_id.equals("2")){

                    Intent backIntent = new Intent(context, CourseSessionListActivity.class);

                    // Each Integer.parseInt in this branch throws NumberFormatException if its
                    // string is null, empty or not a plain integer (for example "12a"). The
                    // exception is thrown before startActivity, so no screen opens.
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("dmode",_dmode_id);
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    // The key enable_nextscreen_sequence gets the previous screen's sequence
                    // value, _prev_enable_nextscreen_sequence, not the current one, so the list
                    // screen gets back the setting it had before.
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));
                    backIntent.putExtra("current_screen_id",_current_screen_id);

                    context.startActivity(backIntent);
                    finish();
                }

            }else if(screenId.equals("4")){

                // Screen "4" always returns to ScheduledCoursesActivity, whatever the previous id.
                Intent backIntent = new Intent(context, ScheduledCoursesActivity.class);

                backIntent.putExtra("dmode",String.valueOf(_dmode_id));
                context.startActivity(backIntent);

            }else if(screenId.equals("5")){
                //Contents List

                Intent backIntent = new Intent(context, ContentsListActivity.class);
                // dmode goes as an int on this path, while the branches for screens "2" and "4"
                // send it as a String.
                backIntent.putExtra("dmode",_dmode_id);
                backIntent.putExtra("user_id",Integer.parseInt(userId));
                backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                backIntent.putExtra("schedule_course_title",_schedule_course_title);
                backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                // Session, property, subject, pre-read title and quiz time are sent as fixed zeros
                // and empty strings. The session parameters of this method are not used on this
                // path.
                backIntent.putExtra("session_id",0);
                backIntent.putExtra("session_name","");
                backIntent.putExtra("session_pro_id",0);
                backIntent.putExtra("session_pro_name","");
                backIntent.putExtra("subject_id",0);
                backIntent.putExtra("subject_name","");
                backIntent.putExtra("pre_read_title","");
                backIntent.putExtra("quiz_time",0);
                backIntent.putExtra("current_screen_id",_current_screen_id);

                context.startActivity(backIntent);

            } else if(screenId.equals("6")){
                // Screen "6" returns to the schedule list when the previous id is "1", or to the
                // participant list when it is "6". Other previous ids do nothing.
                if(_previous_screen_id.equals("1")){

                    Intent backIntent = new Intent(context, ScheduledCoursesActivity.class);

                    backIntent.putExtra("dmode",String.valueOf(_dmode_id));
                    context.startActivity(backIntent);
                    finish();
                } else if(_previous_screen_id.equals("6")){
                    //Participant List
                    Intent backIntent = new Intent(context, Participant.class);
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("dmode",_dmode_id);
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("current_screen_id",_current_screen_id);

                    // Unlike the "1" branch just above, this branch does not call finish() after
                    // starting the participant list.
                    context.startActivity(backIntent);
                }

            }else if(screenId.equals("7")){

                // Screen "7" has the most targets. Every branch except "tr6" parses session_id,
                // session_pro_id, subject_id, quiz_time, max_attempt, participant_id and both
                // sequence values, so all of them must be integer strings. For example, quiz_time
                // "" throws NumberFormatException and no screen opens.
                if(_previous_screen_id.equals("1")){

                    Intent backIntent = new Intent(context, ScheduledCoursesActivity.class);

                    // dmode_id is parsed and turned back into a String, so it must be numeric and
                    // is normalised; "07" is sent as "7".
                    backIntent.putExtra("dmode",String.valueOf(Integer.parseInt(dmode_id)));
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("session_id",Integer.parseInt(session_id));
                    backIntent.putExtra("session_name",session_name);
                    backIntent.putExtra("session_pro_id",Integer.parseInt(session_pro_id));
                    backIntent.putExtra("session_pro_name",session_pro_name);
                    backIntent.putExtra("subject_id",Integer.parseInt(subject_id));
                    backIntent.putExtra("subject_name",subject_name);
                    backIntent.putExtra("pre_read_title",pre_read_title);
                    backIntent.putExtra("quiz_time",Integer.parseInt(quiz_time));
                    backIntent.putExtra("course_end_time",course_end_time);
                    backIntent.putExtra("max_attempt",Integer.parseInt(max_attempt));
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    backIntent.putExtra("current_screen_id",_current_screen_id);
                    backIntent.putExtra("participant_name",participant_name);
                    backIntent.putExtra("participant_id",Integer.parseInt(participant_id));
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(enable_nextscreen_sequence));
                    backIntent.putExtra("prev_enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));
                    context.startActivity(backIntent);
                    finish();
                } else if(_previous_screen_id.equals("2")){

                    Intent backIntent = new Intent(context, CourseSessionListActivity.class);

                    // From here on, dmode comes from the string parameter dmode_id, not from
                    // _dmode_id, and is sent as an int.
                    backIntent.putExtra("dmode",Integer.parseInt(dmode_id));
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("session_id",Integer.parseInt(session_id));
                    backIntent.putExtra("session_name",session_name);
                    backIntent.putExtra("session_pro_id",Integer.parseInt(session_pro_id));
                    backIntent.putExtra("session_pro_name",session_pro_name);
                    backIntent.putExtra("subject_id",Integer.parseInt(subject_id));
                    backIntent.putExtra("subject_name",subject_name);
                    backIntent.putExtra("pre_read_title",pre_read_title);
                    backIntent.putExtra("quiz_time",Integer.parseInt(quiz_time));
                    backIntent.putExtra("course_end_time",course_end_time);
                    backIntent.putExtra("max_attempt",Integer.parseInt(max_attempt));
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    backIntent.putExtra("current_screen_id",_current_screen_id);
                    backIntent.putExtra("participant_name",participant_name);
                    backIntent.putExtra("participant_id",Integer.parseInt(participant_id));
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(enable_nextscreen_sequence));
                    backIntent.putExtra("prev_enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));
                    context.startActivity(backIntent);
                    finish();
                } else if(_previous_screen_id.equals("3") || _previous_screen_id.equals("5")){

                    // The target class depends on the previous id: "5" returns to
                    // ContentsListActivity and "3" to CourseSessionPropertyListActivity. Both get
                    // the same full set of extras.
                    Intent backIntent = new Intent(context, _previous_screen_id.equals("5") ? ContentsListActivity.class : CourseSessionPropertyListActivity.class);

                    backIntent.putExtra("dmode",Integer.parseInt(dmode_id));
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("session_id",Integer.parseInt(session_id));
                    backIntent.putExtra("session_name",session_name);
                    backIntent.putExtra("session_pro_id",Integer.parseInt(session_pro_id));
                    backIntent.putExtra("session_pro_name",session_pro_name);
                    backIntent.putExtra("subject_id",Integer.parseInt(subject_id));
                    backIntent.putExtra("subject_name",subject_name);
                    backIntent.putExtra("pre_read_title",pre_read_title);
                    backIntent.putExtra("quiz_time",Integer.parseInt(quiz_time));
                    backIntent.putExtra("course_end_time",course_end_time);
                    backIntent.putExtra("max_attempt",Integer.parseInt(max_attempt));
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    backIntent.putExtra("current_screen_id",_current_screen_id);
                    backIntent.putExtra("participant_name",participant_name);
                    backIntent.putExtra("participant_id",Integer.parseInt(participant_id));
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(enable_nextscreen_sequence));
                    backIntent.putExtra("prev_enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));

                    context.startActivity(backIntent);
                    finish();
                } else if(_previous_screen_id.equals("4")){

                    // This path sends no pre_read_title extra. The other fields match the
                    // session-list branch.
                    Intent backIntent = new Intent(context, SessionSubjectsListActivity.class);

                    backIntent.putExtra("dmode",Integer.parseInt(dmode_id));
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("session_id",Integer.parseInt(session_id));
                    backIntent.putExtra("session_name",session_name);
                    backIntent.putExtra("session_pro_id",Integer.parseInt(session_pro_id));
                    backIntent.putExtra("session_pro_name",session_pro_name);
                    backIntent.putExtra("subject_id",Integer.parseInt(subject_id));
                    backIntent.putExtra("subject_name",subject_name);
                    backIntent.putExtra("quiz_time",Integer.parseInt(quiz_time));
                    backIntent.putExtra("course_end_time",course_end_time);
                    backIntent.putExtra("max_attempt",Integer.parseInt(max_attempt));
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    backIntent.putExtra("current_screen_id",_current_screen_id);
                    backIntent.putExtra("participant_id",Integer.parseInt(participant_id));
                    backIntent.putExtra("participant_name",participant_name);
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(enable_nextscreen_sequence));
                    backIntent.putExtra("prev_enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));


                    context.startActivity(backIntent);
                    finish();
                }else if(_previous_screen_id.equals("6")){
                    //Participant List
                    Intent backIntent = new Intent(context, Participant.class);
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    // This is the only screen "7" branch that sends the int _dmode_id and skips
                    // all session, subject and quiz fields.
                    backIntent.putExtra("dmode",_dmode_id);
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("current_screen_id",_current_screen_id);
                    context.startActivity(backIntent);
                    finish();
                } else if(_previous_screen_id.equals("PRM")){
                    // For previous id "PRM", PreReading gets the session and quiz fields but no
                    // participant fields and no pre_read_title.
                    Intent backIntent = new Intent(context, PreReading.class);
                    backIntent.putExtra("dmode",Integer.parseInt(dmode_id));
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    // The schedule course id is stored under the key spelled "sechedule_course_id"
                    // on this path.
                    backIntent.putExtra("sechedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("session_id",Integer.parseInt(session_id));
                    backIntent.putExtra("session_name",session_name);
                    backIntent.putExtra("session_pro_id",Integer.parseInt(session_pro_id));
                    backIntent.putExtra("session_pro_name",session_pro_name);
                    backIntent.putExtra("subject_id",Integer.parseInt(subject_id));
                    backIntent.putExtra("subject_name",subject_name);
                    backIntent.putExtra("quiz_time",Integer.parseInt(quiz_time));
                    backIntent.putExtra("course_end_time",course_end_time);
                    backIntent.putExtra("max_attempt",Integer.parseInt(max_attempt));
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    backIntent.putExtra("current_screen_id",_current_screen_id);
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(enable_nextscreen_sequence));
                    backIntent.putExtra("prev_enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));
                    context.startActivity(backIntent);
                    finish();
                }

                else if(_previous_screen_id.equals("tr6")){

                    // For the trainer diary, no value is parsed: every extra goes as the raw
                    // string passed in, so this path cannot throw NumberFormatException. The keys
                    // are dmode_id and session_part_id, and session_part_id carries
                    // participant_id.
                    Intent backIntent = new Intent(context, Session_Prop_Activity_Trainer.class);
                    backIntent.putExtra("dmode_id",dmode_id);
                    backIntent.putExtra("schedule_course_id",_schedule_course_id);
                    backIntent.putExtra("session_id",session_id);
                    backIntent.putExtra("session_part_id",participant_id);
                    backIntent.putExtra("participant_name",participant_name);
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("session_name",session_name);
                    context.startActivity(backIntent);
                    finish();
                }

            } else {
                // This message appears only for an unknown current screen id. An unknown previous
                // id inside a known screen branch does nothing and shows nothing.
                Toast.makeText(context,"Not a valid Screen",Toast.LENGTH_SHORT).show();
            }
    }

    // Variant of backPressed that also knows the offline screens
    public void backPressed(String _screen_id,int _dmode_id,String _previous_screen_id,String _current_screen_id,
                            String _schedule_course_id,String _schedule_course_title,String _course_id,
                            String _pre_reading, String _prev_enable_nextscreen_sequence,String dmode_id,
                            String session_id, String session_name, String session_pro_id, String session_pro_name,
                            String subject_id, String subject_name, String pre_read_title, String quiz_time,
                            String course_end_time, String max_attempt, String participant_name, String participant_id,
                            String enable_nextscreen_sequence,String cname,String course_description,String author_name,
                            String number_of_session,String status){
            // The same login lookup as the first overload, and it updates the same userId field.
            String username = loginPrefs.getString("username", null);

            ArrayList<UserLogin> userlist = dbHandler.getUserLoginArrayList(username);

            //get the id of the logged in user
            if (userlist != null) {

                for (UserLogin user : userlist) {
                    String user_id = user.getUserid();
                    userId = user_id;


                }
            }



            screenId=_screen_id;

            // The "offline" ids are checked before the shared numeric ids "3" and "6". The numeric
            // screens "1", "2", "4", "5" and "7" are not handled by this overload.
            if(screenId.equals("offline1")){
                //MainActivity

                Intent backIntent = new Intent(context, MainActivity.class);

                context.startActivity(backIntent);
            }else if(screenId.equals("offline2")){

                Intent backIntent = new Intent(context, Offline_Course.class);
                backIntent.putExtra("dmode",String.valueOf(_dmode_id));

                context.startActivity(backIntent);
            } else if(screenId.equals("offline5")){

                    // "offline5" returns to the same course screen as "offline2", with dmode sent
                    // as a String.
                    Intent intent = new Intent(context, Offline_Course.class);
                    intent.putExtra("dmode",String.valueOf(_dmode_id));

                    context.startActivity(intent);


            }else if(screenId.equals("3")){


                // Previous ids "1" and "offline1" both lead to Offline_Course, not to
                // ScheduledCoursesActivity as in the first overload.
                if(_previous_screen_id.equals("1")){

                    Intent backIntent = new Intent(context, Offline_Course.class);

                    backIntent.putExtra("dmode",String.valueOf(_dmode_id));
                    context.startActivity(backIntent);
                    finish();
                } else if(_previous_screen_id.equals("2")){

                    Intent backIntent = new Intent(context, CourseSessionListActivity.class);

                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("dmode",_dmode_id);
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));
                    backIntent.putExtra("current_screen_id",_current_screen_id);

                    context.startActivity(backIntent);
                    finish();
                }
                else if(_previous_screen_id.equals("offline1")){

                    Intent backIntent = new Intent(context, Offline_Course.class);

                    backIntent.putExtra("dmode",String.valueOf(_dmode_id));
                    context.startActivity(backIntent);
                    finish();
                }
                else if(_previous_screen_id.equals("offline2")){

                    // Going back to Offline_Session needs the course details name, description,
                    // author and status. pre_reading must parse as an int on this path.
                    Intent backIntent = new Intent(context, Offline_Session.class);

                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("dmode",_dmode_id);
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));
                    backIntent.putExtra("current_screen_id",_current_screen_id);
                    // The cname parameter is sent under the key course_name.
                    backIntent.putExtra("course_name",cname);
                    backIntent.putExtra("course_description",course_description);
                    backIntent.putExtra("author_name",author_name);

                    // number_of_session is not sent on this path; only the "offline6" branch below
                    // sends it.
                    backIntent.putExtra("status",status);

                    context.startActivity(backIntent);
                    finish();
                }
            }  else if(screenId.equals("6")){
                // Screen "6" here adds previous ids "2", "3" and "offline6" to the "1" and "6"
                // cases of the first overload. None of the added branches call finish().
                if(_previous_screen_id.equals("1")){

                    Intent backIntent = new Intent(context, ScheduledCoursesActivity.class);

                    backIntent.putExtra("dmode",String.valueOf(_dmode_id));
                    context.startActivity(backIntent);
                    finish();
                } else if(_previous_screen_id.equals("6")){

                    //Participant List
                    Intent backIntent = new Intent(context, Participant.class);
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("dmode",_dmode_id);
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("current_screen_id",_current_screen_id);

                    context.startActivity(backIntent);
                }
                else if(_previous_screen_id.equals("2")){

                    Intent backIntent = new Intent(context, CourseSessionListActivity.class);
                    backIntent.putExtra("user_id",Integer.parseInt(userId));


                    backIntent.putExtra("dmode",_dmode_id);
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    // pre_reading and the previous sequence value must parse as ints, or
                    // NumberFormatException stops the navigation before the session list opens.
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));
                    backIntent.putExtra("current_screen_id",_current_screen_id);
                    context.startActivity(backIntent);
                }
                else if(_previous_screen_id.equals("3")){

                    Intent backIntent = new Intent(context, CourseSessionPropertyListActivity.class);
                    backIntent.putExtra("user_id",Integer.parseInt(userId));
                    backIntent.putExtra("dmode",_dmode_id);
                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    // Only session_id and session_name are added to the course-level extras here.
                    // The property, subject and quiz parameters are not sent.
                    backIntent.putExtra("session_id",Integer.parseInt(session_id));
                    backIntent.putExtra("session_name",session_name);
                    backIntent.putExtra("pre_reading",Integer.parseInt(_pre_reading));
                    backIntent.putExtra("enable_nextscreen_sequence",Integer.parseInt(_prev_enable_nextscreen_sequence));
                    backIntent.putExtra("current_screen_id",_current_screen_id);
                    context.startActivity(backIntent);
                }
                else if(_previous_screen_id.equals("offline6")){

                    //Participant List
                    Intent backIntent = new Intent(context, Offline_Participant.class);
                    // The offline participant list gets the course detail strings unparsed,
                    // number_of_session included, along with the int ids.
                    backIntent.putExtra("dmode",_dmode_id);

                    backIntent.putExtra("user_id",Integer.parseInt(userId));

                    backIntent.putExtra("schedule_course_id",Integer.parseInt(_schedule_course_id));
                    backIntent.putExtra("schedule_course_title",_schedule_course_title);
                    backIntent.putExtra("course_id",Integer.parseInt(_course_id));
                    backIntent.putExtra("course_name",cname);
                    backIntent.putExtra("course_description",course_description);
                    backIntent.putExtra("author_name",author_name);
                    backIntent.putExtra("number_of_session",number_of_session);
                    backIntent.putExtra("status",status);

                    backIntent.putExtra("current_screen_id",_current_screen_id);

                    // This overload has no final else, so an unmatched screen id or previous id
                    // returns without starting anything and without a message.
                    context.startActivity(backIntent);
                }
            }
    }
}

/*
 * Feeds a RecyclerView with one card per CRT entry and works out, from local quiz and score
 * records, a status label, a meeting button and, for two sequential modes, a lock icon for each
 * row. The constructor snapshots the given list into arraylist. filter rebuilds crtList from that
 * snapshot. Binding and clicks both map a visible row back to its index in the snapshot, and that
 * index also selects the scheduledCourses entry. Binding queries DBHandler and Quiz_Sqlfile on the
 * main thread and saves an unlock position to the loginData preferences through adapter-wide
 * flags, so the order in which rows are bound affects which row unlocks. A meeting-button tap
 * checks the URL off the main thread with MyTask, then opens it or a web search.
 */
package com.rsa.digitalguru.crtAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.CRT;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.ScheduledCourses;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Binds one row per CRT entry, indexing the scheduledCourses list by the entry's position in the
 * unfiltered list, so that list must be at least as long as crtList or binding throws
 * IndexOutOfBoundsException.
 */
public class MyCrtViewAdapter extends RecyclerView.Adapter<MyCrtViewAdapter.CCViewHolder> {

    protected Context context;
    LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, not a copy, so the clear and add calls in
     * filter change the caller's list too.
     */
    List<CRT> crtList = Collections.emptyList();
    /**
     * Shared across rows: each bind overwrites it and MyTask's onPostExecute reads it, so it holds
     * the URL of whichever row was last bound or last tapped.
     */
    String meetingUrl = "";
    List<ScheduledCourses> scheduledCourses = Collections.emptyList();
    private RecyclerViewClickListener itemListener;
    /**
     * Snapshot of crtList taken in the constructor. filter rebuilds crtList from it, and indexOf
     * on it gives a row's position in the full list.
     */
    private ArrayList<CRT> arraylist;
    /**
     * These flags are adapter-wide and never reset; once a row has unlocked, a row bound again is
     * unlocked only at the saved position.
     */
    int unlockSeen = 0, unlockActive = 0, unlockOrigin = 0, unlockPending = 0;
    private SharedPreferences sessionPreferences;
    private SharedPreferences.Editor sessionPrefsEditor;
    /**
     * Preference key under which the unlock loop saves a row position; it is not reassigned
     * anywhere in this class.
     */
    String positionKey = "";

    Quiz_Sqlfile quizDb;
    DBHandler dbHandler;
    private SharedPreferences sharedPreferences;
    /**
     * Language for DBHandler label lookups, read once at construction from the ROBI preferences
     * with "bn" as the fallback, so a language change needs a new adapter.
     */
    String langCode;

    /**
     * Copies crtList into arraylist before any filtering, so the snapshot is the list as passed.
     * Both database helpers and both preference files are opened once here and reused on every
     * bind.
     */
    public MyCrtViewAdapter(Context context, List<CRT> crtList, ArrayList<ScheduledCourses> scheduledCourses, RecyclerViewClickListener itemListener) {
        String data = "  crt data: 2 " + crtList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.crtList = crtList;
        this.itemListener = itemListener;
        this.scheduledCourses = scheduledCourses;
        LayoutInflater.from(this.context);
        arraylist = new ArrayList<>();
        arraylist.addAll(this.crtList);
        sessionPreferences = this.context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        sessionPrefsEditor = sessionPreferences.edit();
        quizDb = new Quiz_Sqlfile(this.context);
        this.scheduledCourses = scheduledCourses;
        dbHandler = new DBHandler(this.context);
        sharedPreferences = this.context.getSharedPreferences("ROBI", Context.MODE_PRIVATE);
        langCode = sharedPreferences.getString("lang_code", "bn");
    }

    /**
     * Looks up every view of the crt row layout once per holder. titleTextColor keeps titleText's
     * colour from the layout, so binding can undo the black set for modes 11, 23, 24 and 25 when
     * the holder is reused.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {
        TextView statusView;
        ImageView imageView, statusIcon;
        Button meetButton;
        TextView titleLabel, startDateView, endDateView, titleText, infoText1, infoText2, batchNameView;
        int titleTextColor;

        public CCViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            titleLabel = (TextView) itemView.findViewById(R.id.title);
            startDateView = (TextView) itemView.findViewById(R.id.sdate);
            endDateView = (TextView) itemView.findViewById(R.id.edate);
            meetButton = (Button) itemView.findViewById(R.id.meet_bt);
            statusView = (TextView) itemView.findViewById(R.id.status);
            titleText = (TextView) itemView.findViewById(R.id.textView3);
            titleTextColor = titleText.getCurrentTextColor();
            batchNameView = (TextView) itemView.findViewById(R.id.cname);
            infoText1 = (TextView) itemView.findViewById(R.id.textView7);
            infoText2 = (TextView) itemView.findViewById(R.id.textView9);
            statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
        }
    }

    /**
     * Matches the text against title, start date, end date and status. A row matching several
     * fields is added once. An empty query restores
     * the full list.
     */
    public void filter(String charText) {
        // Lower-casing the query and each field with the default locale makes matching
        // case-insensitive. A null charText throws here.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing crtList first works because arraylist is a separate list. A null title, date or
        // status in any entry throws in the loop below.
        crtList.clear();
        if (charText.length() == 0) {
            crtList.addAll(arraylist);
        } else {
            // The else-if chain stops at the first matching field. For the query "jan", an entry
            // titled "Intro" whose start date contains "Jan" is added by the second test.
            for (CRT wp : arraylist) {
                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    crtList.add(wp);
                } else if (wp.getStart_date().toLowerCase(Locale.getDefault()).contains(charText)) {
                    crtList.add(wp);
                } else if (wp.getEnd_date().toLowerCase(Locale.getDefault()).contains(charText)) {
                    crtList.add(wp);
                } else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                    crtList.add(wp);
                }
            }
        }
        // A full refresh, because the filtered list can differ from the previous one at any
        // position.
        notifyDataSetChanged();
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false, so RecyclerView attaches the view itself while the view still
        // gets the parent's layout params.
        View view = inflater.inflate(R.layout.crt, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);

        // One listener per holder, set here rather than in binding, so rebinding does not create
        // new listeners.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The layout position is read at click time rather than captured at creation,
                // because the holder is reused for different rows; the row's place in the full
                // list is passed, as scheduledCourses is never filtered.
                itemListener.onRecycleViewClick(v, arraylist.indexOf(crtList.get(holder.getLayoutPosition())));

            }
        });

        return holder;
    }


    /**
     * Reads everything from crtList.get(position) and from the matching scheduledCourses entry. It
     * then computes the batch status from quiz counts and scores, and sets labels, visibility, the
     * meeting button and, for modes 11 and 9, the lock icon. Most row-dependent views are reset on
     * every bind so a recycled holder does not keep an earlier row's look.
     */
    @Override
    public void onBindViewHolder(CCViewHolder holder, final int position) {


        String size = crtList.size() + "";
        if (crtList.size() > 0) {
            // A pre_reading_enable of 0 shows the hide drawable in place of the entry's own image
            // resource.
            if (crtList.get(position).getPre_reading_enable() == 0) {
                holder.imageView.setImageResource(R.drawable.hide);
            } else {
                holder.imageView.setImageResource(crtList.get(position).getImage());
            }


            holder.titleLabel.setText(crtList.get(position).getCname());
            holder.startDateView.setText(crtList.get(position).getStart_date());
            holder.endDateView.setText(crtList.get(position).getEnd_date());
            holder.endDateView.setVisibility(View.VISIBLE);
            // This text is the fallback; the status block below replaces it only when DBHandler
            // has a non-empty label for the computed status.
            holder.statusView.setText(crtList.get(position).getStatus());
            holder.titleText.setText(crtList.get(position).getTitle());
            String userId = String.valueOf(crtList.get(position).getUser_id());
            // The scheduled-course fields come from scheduledCourses, but the score and attempt
            // queries below use crtList's fields. The two lists are assumed to be aligned by
            // position in the unfiltered list.
            int coursePosition = arraylist.indexOf(crtList.get(position));
            String modeId = String.valueOf(scheduledCourses.get(coursePosition).getDmode_id());
            String scheduleCourseId = String.valueOf(scheduledCourses.get(coursePosition).getSchedule_course_id());
            String courseId = String.valueOf(scheduledCourses.get(coursePosition).getCourse_id());
            meetingUrl = String.valueOf(scheduledCourses.get(coursePosition).getMeeting_url());

            // Score and attempt count for the same user, mode, scheduled course and course; marks
            // is compared with the cut-off below.
            int marks = dbHandler.getGainScore_new(crtList.get(position).getUser_id(), crtList.get(position).getDmode_id(), crtList.get(position).getSchedule_course_id(), crtList.get(position).getCourse_id());
            int progress_status_New = dbHandler.getNo_Of_Attempt(crtList.get(position).getUser_id(), crtList.get(position).getDmode_id(), crtList.get(position).getSchedule_course_id(), crtList.get(position).getCourse_id(), "");

            String log = " schedulecourseactivity attemt status : adapter " +
                    " \n schedule course id : " + crtList.get(position).getSchedule_course_id() +
                    " \n status : " + crtList.get(position).getStatus() +
                    " \n status new : " + crtList.get(position).getStatus_new() +
                    " \n cut off score : " + Integer.parseInt(crtList.get(position).getCutoff_score()) +
                    " \n marks_gain : " + marks +
                    " \n max attempt : " + crtList.get(position).getMax_attempts() +
                    " \n no_of_attempt : " + progress_status_New;

            // Condition string for Quiz_Sqlfile.Quiz_Count, built from the numeric ids of the
            // scheduledCourses entry. Each query below appends a test on attempt_status.
            String qry = "dmode_id=" + modeId + " and schedule_course_id=" + scheduleCourseId + " and course_id=" + courseId + "";

            String quizLog = "  Adapter batch name : "+crtList.get(position).getCname()+" \n quiz_count != ans : " + quizDb.Quiz_Count(qry + " and attempt_status!='ANS'") +
                    " \n cut off score : " + Integer.parseInt(crtList.get(position).getCutoff_score()) +
                    " \n cut off score chk : " + (Integer.parseInt(crtList.get(position).getCutoff_score()) <= marks) +
                    " \n";


            String status_Batch="";
            // Only this attempt count, fetched with "desc", feeds the status decision; the count
            // fetched with "" goes only into the log string.
            int progress_status = dbHandler.getNo_Of_Attempt(crtList.get(position).getUser_id(), crtList.get(position).getDmode_id(), crtList.get(position).getSchedule_course_id(), crtList.get(position).getCourse_id(), "desc");
            // No quiz is still NEW: the batch is attempted only while a positive cut-off is unmet
            // and attempts remain, otherwise it is completed. For example, cut-off 60, marks 40,
            // max_attempts 3 and 1 attempt give attempted, while marks 70 or 3 attempts give
            // completed. A cut-off or max_attempts of 0 always gives completed.
            if (quizDb.Quiz_Count(qry + " and attempt_status=='NEW'") == 0) {
                // getCutoff_score must hold an integer string; otherwise parseInt throws
                // NumberFormatException here and in the log strings above.
                if (!(Integer.parseInt(crtList.get(position).getCutoff_score()) > 0 && Integer.parseInt(crtList.get(position).getCutoff_score()) > marks && crtList.get(position).getMax_attempts() > 0 && crtList.get(position).getMax_attempts() > progress_status)) {
                    status_Batch = "completed";
                } else {
                    status_Batch = "attempted";
                }
            } else {
                // Some quizzes are NEW: any quiz in another state makes the batch in progress. If
                // all are NEW, it is attempted when earlier attempts exist and are fewer than
                // max_attempts, else new. For example, max 2 with 1 attempt gives attempted, and 0
                // attempts gives new.
                if (quizDb.Quiz_Count(qry + " and attempt_status!='NEW'") > 0) {
                    status_Batch = "inprogress";
                } else if (quizDb.Quiz_Count(qry + " and attempt_status=='ANS'") == 0) {
                    if (crtList.get(position).getMax_attempts() > 0 && progress_status > 0 && crtList.get(position).getMax_attempts() > progress_status)
                        status_Batch = "attempted";
                    else
                        status_Batch = "new";
                } else {
                    status_Batch = "notcompleted";
                }
            }


            String batchName = " Batch Name : "+crtList.get(position).getCname()+" , Status : "+status_Batch+"";


            // Each recognised status looks up a localised label; a missing label keeps the text
            // set from getStatus. The new label is padded with spaces in every language, while
            // in-progress and attempted are padded only for "bn".
            if (status_Batch.equalsIgnoreCase("new")) {
                if (!dbHandler.getLabelName(langCode, "new").equals("")) {
                    holder.statusView.setText("     " + dbHandler.getLabelName(langCode, "new") + "     ");
                }
                holder.statusView.setBackgroundResource(R.drawable.rounded_corner1);
            } else if (status_Batch.equalsIgnoreCase("inprogress")) {
                if (!dbHandler.getLabelName(langCode, "inprogress").equals("")) {
                    if (langCode.equalsIgnoreCase("bn")) {
                        holder.statusView.setText("    " + dbHandler.getLabelName(langCode, "inprogress") + "    ");
                    } else {
                        holder.statusView.setText("" + dbHandler.getLabelName(langCode, "inprogress") + "");
                    }
                }
                holder.statusView.setBackgroundResource(R.drawable.rounded_corner_inprogress);
            } else if (status_Batch.equalsIgnoreCase("attempted")) {
                if (!dbHandler.getLabelName(langCode, "attempted").equals("")) {
                    if (langCode.equalsIgnoreCase("bn")) {
                        holder.statusView.setText("     " + dbHandler.getLabelName(langCode, "attempted") + "     ");
                    } else {
                        holder.statusView.setText("" + dbHandler.getLabelName(langCode, "attempted") + "");
                    }
                }
                holder.statusView.setBackgroundResource(R.drawable.rounded_corner_attempted);
            } else if (status_Batch.equalsIgnoreCase("completed")) {
                if (!dbHandler.getLabelName(langCode, "completed").equals("")) {
                    holder.statusView.setText("" + dbHandler.getLabelName(langCode, "completed") + "");
                }
            }
            // Views hidden below for these modes are first made visible again, since a recycled
            // holder may keep views hidden from an earlier row.
            holder.statusView.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.batchNameView.setVisibility(View.VISIBLE);
            holder.startDateView.setVisibility(View.VISIBLE);
            holder.infoText1.setVisibility(View.VISIBLE);
            holder.infoText2.setVisibility(View.VISIBLE);
            // Restores the layout's colour, undoing the black set below for another row.
            holder.titleText.setTextColor(holder.titleTextColor);
            // statusIcon starts hidden; only mode 11 shows it again, further down.
            holder.statusIcon.setVisibility(View.GONE);
            // The mode is read from crtList here, but the meeting button, status icon and unlock
            // loop below use modeId from scheduledCourses.
            if (crtList.get(position).getDmode_id() == 17) {
                holder.statusView.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.batchNameView.setVisibility(View.GONE);
            } else if (crtList.get(position).getDmode_id() == 11 || crtList.get(position).getDmode_id() == 23 || crtList.get(position).getDmode_id() == 24 || crtList.get(position).getDmode_id() == 25) {
                holder.statusView.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.batchNameView.setVisibility(View.GONE);
                holder.startDateView.setVisibility(View.GONE);
                holder.endDateView.setVisibility(View.GONE);
                holder.infoText1.setVisibility(View.GONE);
                holder.infoText2.setVisibility(View.GONE);
                holder.titleLabel.setVisibility(View.VISIBLE);
                holder.titleText.setTextColor(Color.BLACK);

                holder.titleLabel.setText(crtList.get(position).getTitle());
            }


            // Only mode 8 shows the meeting button. The button is disabled while the scheduled
            // course has no meeting URL, and a disabled button does not fire its listener.
            if (modeId.equals("8")) {
                holder.meetButton.setVisibility(View.VISIBLE);

            } else {
                holder.meetButton.setVisibility(View.GONE);
            }

            if (meetingUrl.equals("")) {
                holder.meetButton.setEnabled(false);
            } else
                holder.meetButton.setEnabled(true);

            // the URL of this row, since meetingUrl is overwritten by every bind
            final String itemMeetingUrl = meetingUrl;
            // Each bind replaces the previous listener, so a reused holder does not open an
            // earlier row's URL. Writing the field back lets MyTask's onPostExecute, which reads
            // meetingUrl rather than its argument, open this row's URL.
            holder.meetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    meetingUrl = itemMeetingUrl;
                    MyTask myTask = new MyTask();
                    myTask.execute(meetingUrl);
                }
            });
            // Mode 11 shows the lock icon set by the loop below in place of the status text. Mode
            // 9 runs the loop too, but its statusIcon stays hidden.
            if (modeId.equals("11")) {
                holder.statusView.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.VISIBLE);
            }
            int unlockCount = 0;
            // These two DBHandler counts pick the branch every loop pass takes: a positive ans_new
            // takes the sequential-unlock branch, two zeros mark the row finished, and ans_new
            // zero with pending subjects unlocks the row.
            int ans_new = dbHandler.getAns_new_course(userId, modeId, scheduleCourseId, courseId);
            int ans_Count_NEW = dbHandler.getSubject_pending_course(userId, modeId, scheduleCourseId, courseId);
            // Every pass of this loop uses the same ans_new and ans_Count_NEW values, so position
            // + 1 iterations repeat one decision while advancing unlockCount and the shared flags.
            // Both sequential modes (11 and 9) save the position their course list's tap reads.
            if (modeId.equals("11") || modeId.equals("9")) {
                for (int i = 0; i <= position; i++) {
                    if (ans_new == 0) {
                        if (ans_Count_NEW == 0) {
                            // With both counts zero, unlockCount reaches position + 1 only on the
                            // last pass, so the finished icon always ends up shown. At position 2
                            // the passes set lock, lock, then lock_completed.
                            unlockCount++;
                            if (position + 1 == unlockCount) {
                                holder.statusIcon.setImageResource(R.drawable.lock_completed);
                            } else {
                                holder.statusIcon.setImageResource(R.drawable.lock);

                            }
                        } else {
                            // unlockPending is never cleared, so after this no later row can pass
                            // the unlockCount test in the branch below.
                            unlockPending = 1;
                            // Each commit writes the preference file synchronously on the main
                            // thread.
                            sessionPrefsEditor.remove(positionKey).commit();
                            sessionPrefsEditor.putInt(positionKey, position).commit();
                            holder.statusIcon.setImageResource(R.drawable.unlock);
                        }
                    } else if (ans_new > 0) {
                        String positionName = "position" + position;
                        // Row 0 unlocks at once and sets unlockOrigin to 1, which stops later rows
                        // from overwriting the saved position.
                        if (position == 0) {
                            unlockActive = 1;
                            unlockOrigin = 1;
                            sessionPrefsEditor.remove(positionKey).commit();
                            sessionPrefsEditor.putInt(positionKey, position).commit();
                            holder.statusIcon.setImageResource(R.drawable.unlock);
                        } else {
                            // With fresh flags at position 2, the first pass only sets
                            // unlockActive and the second makes unlockCount 1 and sets lock. The
                            // third makes it 2, equal to position, so the row unlocks, unlockSeen
                            // is set and, unless row 0 unlocked first, position 2 is saved.
                            if (unlockActive != 1) {
                                unlockActive = 1;
                            } else if (unlockSeen != 1) {
                                unlockCount++;
                                if ((unlockCount == (position + 1) - 1) && unlockPending != 1) {
                                    unlockSeen = 1;
                                    if (unlockOrigin != 1) {
                                        unlockOrigin = 2;
                                        sessionPrefsEditor.remove(positionKey).commit();
                                        sessionPrefsEditor.putInt(positionKey, position).commit();
                                        log = " Pro::- SessionPropertyAdapter shared prefrences  position: " + position;
                                    }
                                    holder.statusIcon.setImageResource(R.drawable.unlock);
                                } else {
                                    holder.statusIcon.setImageResource(R.drawable.lock);
                                }
                            } else {
                                // Bound again: the row whose position was saved stays unlocked.
                                holder.statusIcon.setImageResource(position == sessionPreferences.getInt(positionKey, 0) ? R.drawable.unlock : R.drawable.lock);
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Checks the meeting URL off the main thread, then opens either the URL or a web search for
     * it.
     */
    private class MyTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... args) {
            boolean isWork = false;

            try {
                // setFollowRedirects is static, so this turns off redirect following for every
                // HttpURLConnection created later in the process. A redirecting link then returns
                // a 3xx code and counts as failing.
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection con =
                        (HttpURLConnection) new URL(args[0]).openConnection();
                // HEAD asks only for the status line and headers, so no body is downloaded.
                con.setRequestMethod("HEAD");
                System.out.println(con.getResponseCode());
                // Only 200 counts as working; any other code, a malformed URL or a network error
                // gives false.
                isWork = (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return isWork;
        }


        /**
         * Runs on the main thread and reads the shared meetingUrl field rather than the URL passed
         * to execute. Both outcomes start an ACTION_VIEW intent; on failure the URL becomes the q
         * parameter of a web search.
         */
        @Override
        protected void onPostExecute(Boolean status) {
            if (status == true) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(meetingUrl));
                context.startActivity(intent);
                String log = " status ans where: " + meetingUrl;
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.in/search?q=" + meetingUrl));
                context.startActivity(intent);
                String log = " status ans where: " + meetingUrl;
            }
        }
    }


    /**
     * Counts the filtered list, so filter changes which rows RecyclerView shows.
     */
    @Override
    public int getItemCount() {
        return crtList.size();
    }

    /**
     * The id is the row's current index in the filtered list, so it changes whenever filter moves
     * a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

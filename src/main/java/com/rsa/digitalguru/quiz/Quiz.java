/*
 * Drives one quiz attempt out of the local database. onCreate reads the extras, builds one SQL
 * filter string (where) used by every query, and loads the rows. It then decides whether to
 * resume, refuse, or start an attempt, and arms the timer. showQuestion and saveAnswer both
 * dispatch on the shared field code, the current row's option type, and step through questions
 * using index. The flag finished is set by finishQuiz and goBack. It stops late timer ticks and
 * the delayed next-question callback from acting after the quiz has ended.
 */
package com.rsa.digitalguru.quiz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rsa.digitalguru.BackPressed;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseQuiz;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Quiz player (screen id "7"): shows the locally stored course_quiz questions of one
 * course / session / subject one at a time, saves each answer with Quiz_Sqlfile.ReponseUpdate
 * (rows go to sync_mode "RS" for the later upload), runs the optional countdown, then opens
 * QuizPreviewActivity with the score.
 */
public class Quiz extends AppCompatActivity {
    private static final int PICK_FILE = 3;
    /**
     * Row letters for up to eight options. The radio, checkbox and text arrays below are sized to
     * match, so an option's opt_id must be 0 to 7.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H"};

    Quiz_Sqlfile quizDb;
    Single_Option singleOption;
    Mtf_Option mtfOption;
    List<Question_model> questions;
    /**
     * picked is the first ticked row of a match-the-following pair, or -1 when no row is waiting
     * for its partner.
     */
    int index, attempt, picked = -1;
    List<Opt_model> mtfAnswers = new ArrayList<>();
    /**
     * code starts empty so the checkbox listeners can compare it before the first question is
     * shown.
     */
    String where, code = "", uploadFile = "";
    CountDownTimer countDownTimer;
    boolean finished;

    int userId, participantId, dmodeId, scheduleCourseId, courseId, sessionId, sessionProId, subjectId;
    int quizTime, maxAttempt, preReading, scoreEnable, cutoffScore, enableNextScreenSequence, prevEnableNextScreenSequence;
    String scheduleCourseTitle, sessionName, sessionProName, subjectName, preReadTitle, participantName,
            courseEndTime, currentScreenId;

    TextView countTv, timerTv, questionTv;
    ImageView questionIv;
    RadioGroup radioGroup;
    RadioButton[] radioButtons = new RadioButton[8];
    LinearLayout[] rows = new LinearLayout[8];
    CheckBox[] checks = new CheckBox[8];
    TextView[] optionTvs = new TextView[8];
    TextView[] resultTvs = new TextView[8];
    LinearLayout checkLayout;
    Spinner dropDown;
    EditText scoreEt, remarkEt, commentEt;
    RatingBar ratingBar;
    Button fileBtn, nextBtn;
    ArrayList<HashMap<String, String>> dropDownItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        quizDb = new Quiz_Sqlfile(this);
        singleOption = new Single_Option(this);
        mtfOption = new Mtf_Option(this);
        // Extras must be read before the filter below is built, since every id in it comes from
        // them.
        readExtras();
        findViews();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(!TextUtils.isEmpty(subjectName) ? subjectName : scheduleCourseTitle);
        }

        // Trainer / quick-assessment flows answer for a participant: their rows carry the participant's id
        int quizUser = participantId > 0 ? participantId : userId;
        where = "user_id=" + quizUser + " and dmode_id=" + dmodeId + " and schedule_course_id=" + scheduleCourseId
                + " and course_id=" + courseId + (sessionId != 0 ? " and session_id=" + sessionId : "")
                + (sessionProId != 0 ? " and session_pro_id=" + sessionProId : "") + (subjectId != 0 ? " and subject_id=" + subjectId : "");

        questions = quizDb.getAllQuiz(where);
        if (questions.isEmpty()) {
            Toast.makeText(this, "No questions found for this quiz", Toast.LENGTH_SHORT).show();
            goBack();
            return;
        }
        // The attempt count is read from the first row only, so all rows of one quiz are taken to
        // share it.
        attempt = questions.get(0).getNo_of_attempt();
        int pending = quizDb.Quiz_Count(where + " and attempt_status!='ANS'");
        // Every row already answered means the attempt was completed earlier. The result is shown
        // without counting another attempt.
        if (pending == 0) {
            finishQuiz(false);
            return;
        }
        // fresh means no row has been answered yet, so opening now starts a new attempt rather
        // than resuming one.
        boolean fresh = pending == questions.size();
        // As the course list judges a finished course: a new attempt only while attempts < max_attempts
        if (fresh && attempt > 0 && attempt >= maxAttempt) {
            Toast.makeText(this, "You have used all " + maxAttempt + " attempts", Toast.LENGTH_LONG).show();
            goBack();
            return;
        }
        if (fresh && quizTime > 0) {
            // QuizUpdate runs only when starting a timed attempt. The rows are then read again so
            // this list matches what it wrote, before the timer reads quiz_end_time.
            quizDb.QuizUpdate(quizTime, where, courseEndTime);
            questions = quizDb.getAllQuiz(where);
        }
        // Answered rows sort first, so the quiz resumes at the first unanswered question
        index = questions.size() - pending;
        if (quizTime > 0) {
            // The timer starts before the first question is drawn. An end time already in the past
            // finishes the quiz at once, and the check below then skips drawing.
            startTimer(questions.get(index).getQuiz_end_time());
        }
        if (!finished) {
            showQuestion();
        }
    }

    private void readExtras() {
        Intent intent = getIntent();
        userId = intent.getIntExtra("user_id", 0);
        participantId = intent.getIntExtra("participant_id", 0);
        dmodeId = intent.getIntExtra("dmode_id", 0);
        scheduleCourseId = intent.getIntExtra("schedule_course_id", 0);
        courseId = intent.getIntExtra("course_id", 0);
        sessionId = intent.getIntExtra("session_id", 0);
        // session_pro_id falls back to the property_id extra and then to 0, so either caller's key
        // fills the same field.
        sessionProId = intent.getIntExtra("session_pro_id", intent.getIntExtra("property_id", 0));
        subjectId = intent.getIntExtra("subject_id", 0);
        quizTime = intent.getIntExtra("quiz_time", 0);
        maxAttempt = intent.getIntExtra("max_attempt", 0);
        preReading = intent.getIntExtra("pre_reading", 0);
        scoreEnable = intent.getIntExtra("score_enable", 0);
        cutoffScore = intent.getIntExtra("cutoff_score_chk_ad", 0);
        enableNextScreenSequence = intent.getIntExtra("enable_nextscreen_sequence", 0);
        prevEnableNextScreenSequence = intent.getIntExtra("prev_enable_nextscreen_sequence", 0);
        scheduleCourseTitle = intent.getStringExtra("schedule_course_title");
        sessionName = intent.getStringExtra("session_name");
        sessionProName = intent.getStringExtra("session_pro_name");
        subjectName = intent.getStringExtra("subject_name");
        preReadTitle = intent.getStringExtra("pre_read_title");
        participantName = intent.getStringExtra("participant_name");
        courseEndTime = intent.getStringExtra("course_end_time");
        if (TextUtils.isEmpty(courseEndTime)) {
            // A placeholder end time is used when none is passed, so QuizUpdate and BackPressed
            // always get a non-empty value.
            courseEndTime = "9999-99-99 99:99:99";
        }
        currentScreenId = intent.getStringExtra("current_screen_id");
        if (currentScreenId == null) {
            // An empty trail makes previousScreen return "", which matches none of the known
            // screens.
            currentScreenId = "";
        }
    }

    private void findViews() {
        countTv = findViewById(R.id.quiz_count);
        timerTv = findViewById(R.id.quiz_timer);
        questionTv = findViewById(R.id.quiz_question);
        questionIv = findViewById(R.id.quiz_image);
        radioGroup = findViewById(R.id.quiz_options);
        int[] ids = {R.id.opt_a_rb, R.id.opt_b_rb, R.id.opt_c_rb, R.id.opt_d_rb,
                R.id.opt_e_rb, R.id.opt_f_rb, R.id.opt_g_rb, R.id.opt_h_rb};
        for (int i = 0; i < 8; i++) {
            radioButtons[i] = findViewById(ids[i]);
        }
        // One row per letter for multi-answer and match-the-following questions
        checkLayout = findViewById(R.id.quiz_checks);
        for (int i = 0; i < 8; i++) {
            rows[i] = new LinearLayout(this);
            rows[i].setOrientation(LinearLayout.HORIZONTAL);
            checks[i] = new CheckBox(this);
            checks[i].setText(LETTERS[i]);
            optionTvs[i] = new TextView(this);
            resultTvs[i] = new TextView(this);
            final int row = i;
            // Only a tick counts in match mode. The programmatic unticks in pairMatch arrive with
            // on false and are ignored.
            checks[i].setOnCheckedChangeListener((box, on) -> {
                if (on && code.equals("MTF")) {
                    pairMatch(row);
                }
            });
            rows[i].addView(checks[i]);
            rows[i].addView(optionTvs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            rows[i].addView(resultTvs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            checkLayout.addView(rows[i]);
        }
        dropDown = findViewById(R.id.quiz_dropdown);
        scoreEt = findViewById(R.id.quiz_score);
        ratingBar = findViewById(R.id.quiz_rating);
        remarkEt = findViewById(R.id.quiz_remark);
        fileBtn = findViewById(R.id.quiz_file);
        commentEt = findViewById(R.id.quiz_comment);
        nextBtn = findViewById(R.id.quiz_next);
        // Every answer is saved from the one button; saveAnswer decides what to read from the
        // current code.
        nextBtn.setOnClickListener(v -> saveAnswer());
        fileBtn.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("*/*");
            startActivityForResult(Intent.createChooser(pick, "Choose File"), PICK_FILE);
        });
    }

    private void showQuestion() {
        // Every input widget is hidden first, then only the one for this question's type is shown.
        // Widgets left over from the previous question never stay visible.
        Question_model q = questions.get(index);
        code = q.getOption_type_code() == null ? "" : q.getOption_type_code();
        String response = q.getUser_response() == null ? "" : q.getUser_response();
        boolean answered = "ANS".equals(q.getStatus());
        countTv.setText("Question " + (index + 1) + " of " + questions.size());
        questionTv.setText(q.getQuiz_text());
        nextBtn.setText(index == questions.size() - 1 ? "Submit" : "Next");
        nextBtn.setEnabled(true);

        File image = quizFile(q.getQuiz_image());
        Bitmap bitmap = image != null && image.exists() ? BitmapFactory.decodeFile(image.getAbsolutePath()) : null;
        questionIv.setImageBitmap(bitmap);
        questionIv.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);

        radioGroup.setVisibility(View.GONE);
        checkLayout.setVisibility(View.GONE);
        dropDown.setVisibility(View.GONE);
        scoreEt.setVisibility(View.GONE);
        ratingBar.setVisibility(View.GONE);
        remarkEt.setVisibility(View.GONE);
        fileBtn.setVisibility(View.GONE);
        // The picked file belongs to one question only, so it is dropped whenever a new question
        // is drawn.
        uploadFile = "";
        fileBtn.setText("Choose File");

        String questionId = String.valueOf(q.getQuiz_id());
        switch (code) {
            case "OPT":
            case "OMO":
            case "IMG":
            case "VDI": {
                List<Opt_model> options = quizDb.getAllopt(questionId, 0);
                singleOption.Chk_Num_Ans(radioGroup, radioButtons[0], radioButtons[1], radioButtons[2], radioButtons[3],
                        radioButtons[4], radioButtons[5], radioButtons[6], radioButtons[7], options.size());
                for (Opt_model option : options) {
                    // opt_id is used directly as the radio-button index, so option 0 is button A.
                    RadioButton rb = radioButtons[Integer.parseInt(option.getOpt_id())];
                    File optFile = code.equals("IMG") ? quizFile(option.getOptVal()) : null;
                    Bitmap optBitmap = optFile != null && optFile.exists() ? BitmapFactory.decodeFile(optFile.getAbsolutePath()) : null;
                    rb.setCompoundDrawablesWithIntrinsicBounds(null,
                            optBitmap != null ? new BitmapDrawable(getResources(), optBitmap) : null, null, null);
                    // An image option whose file exists shows only its letter. Otherwise the
                    // letter and text are shown, for example "B. Paris".
                    rb.setText(optBitmap != null ? singleOption.Opt_Val(Integer.parseInt(option.getOpt_id()))
                            : singleOption.Opt_Val(Integer.parseInt(option.getOpt_id())) + ". " + option.getOptVal());
                }
                // Pre-selects the stored answer when this question was answered before, as on
                // resume.
                singleOption.Check_Opt(radioGroup, response);
                radioGroup.setVisibility(View.VISIBLE);
                break;
            }
            case "OPTM":
            case "MOPT":
            case "MTF": {
                for (int i = 0; i < 8; i++) {
                    rows[i].setVisibility(View.GONE);
                }
                List<Opt_model> options = quizDb.getAllopt(questionId, 0);
                if (code.equals("MTF")) {
                    // Texts are stored as "option==answer": left column in A..H order, right column shuffled
                    // (or in the order of a stored match: the letters of the right-hand answers, row by row)
                    mtfAnswers = quizDb.getAllopt(questionId, 1);
                    // A stored match such as ",B,A" loses its leading comma and splits to B, A.
                    // Rows then take option rows 1 and 0 as their right-hand answers.
                    if (!response.isEmpty()) {
                        mtfAnswers = new ArrayList<>();
                        for (String letter : response.substring(1).split(",")) {
                            mtfAnswers.add(options.get(Arrays.asList(LETTERS).indexOf(letter)));
                        }
                    }
                    try {
                        mtfOption.Chk_Num_Ans(rows[0], rows[1], rows[2], rows[3], rows[4], rows[5], rows[6], rows[7],
                                optionTvs[0], optionTvs[1], optionTvs[2], optionTvs[3], optionTvs[4], optionTvs[5], optionTvs[6], optionTvs[7],
                                resultTvs[0], resultTvs[1], resultTvs[2], resultTvs[3], resultTvs[4], resultTvs[5], resultTvs[6], resultTvs[7],
                                options, mtfAnswers, options.size());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    for (Opt_model option : options) {
                        int i = Integer.parseInt(option.getOpt_id());
                        rows[i].setVisibility(View.VISIBLE);
                        optionTvs[i].setText(option.getOptVal());
                        resultTvs[i].setText("");
                    }
                }
                picked = -1;
                // Match mode passes an empty answer because ticks there mean "pick for swapping",
                // not chosen answers.
                mtfOption.Check_Opt(checks[0], checks[1], checks[2], checks[3], checks[4], checks[5], checks[6], checks[7], code.equals("MTF") ? "" : response);
                checkLayout.setVisibility(View.VISIBLE);
                break;
            }
            case "DSORT": {
                try {
                    dropDownItems = quizDb.getDDQuiz("question_id=" + questionId);
                } catch (RuntimeException e) {
                    // course_quiz_dd may be missing on this device
                    dropDownItems = new ArrayList<>();
                    HashMap<String, String> first = new HashMap<>();
                    first.put("question_id", "0");
                    first.put("value", "Select Answer");
                    dropDownItems.add(first);
                }
                List<String> values = new ArrayList<>();
                int selected = 0;
                for (HashMap<String, String> item : dropDownItems) {
                    // Index 0 is the "Select Answer" placeholder and is never matched. A stored
                    // value at list position 3 makes selected 3.
                    if (item.get("value") != null && item.get("value").equals(response) && !values.isEmpty()) {
                        selected = values.size();
                    }
                    values.add(item.get("value"));
                }
                dropDown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, values));
                dropDown.setSelection(selected);
                dropDown.setVisibility(View.VISIBLE);
                break;
            }
            case "SCR":
                scoreEt.setHint("Score (" + q.getMin_score() + " - " + q.getMax_score() + ")");
                // The stored score is shown only for an answered row, so a fresh row shows just
                // the range hint.
                scoreEt.setText(answered ? String.valueOf(q.getScore_gain()) : "");
                scoreEt.setVisibility(View.VISIBLE);
                break;
            case "RTI":
                // Star count and maximum both follow max_rating, defaulting to 5 stars when it is
                // 0 or less.
                ratingBar.setNumStars(q.getMax_rating() > 0 ? q.getMax_rating() : 5);
                ratingBar.setMax(ratingBar.getNumStars());
                ratingBar.setRating(answered ? q.getRating_gain() : 0);
                ratingBar.setVisibility(View.VISIBLE);
                break;
            case "RMK":
                remarkEt.setText(q.getComments());
                remarkEt.setVisibility(View.VISIBLE);
                break;
            case "FLD":
                fileBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // A remark question already collects its text in remarkEt, so the separate comment box is
        // not shown for it.
        boolean comment = q.getComment_enable() == 1 && !code.equals("RMK");
        commentEt.setText(comment ? q.getComments() : "");
        commentEt.setVisibility(comment ? View.VISIBLE : View.GONE);
    }

    private void saveAnswer() {
        Question_model q = questions.get(index);
        String response = "", score = "", rating = "", comments = commentEt.getText().toString();
        switch (code) {
            case "OPT":
            case "OMO":
            case "IMG":
            case "VDI": {
                int checked = radioGroup.getCheckedRadioButtonId();
                for (int i = 0; i < 8; i++) {
                    if (radioButtons[i].getId() == checked) {
                        // The chosen button's index becomes its letter. No selection leaves the
                        // response empty, and the check below rejects it.
                        response = singleOption.Opt_Val(i);
                    }
                }
                break;
            }
            case "OPTM":
            case "MOPT":
                response = mtfOption.Opt_Val(checks[0], checks[1], checks[2], checks[3], checks[4], checks[5], checks[6], checks[7]);
                break;
            case "MTF":
                // Stored as the letters of the right-hand answers row by row: ",A,B,C" when each row holds its own pair
                for (Opt_model answer : mtfAnswers) {
                    // Each entry's opt_id is turned into its letter, building the comma-led string
                    // that showQuestion parses back.
                    response += "," + singleOption.Opt_Val(Integer.parseInt(answer.getOpt_id()));
                }
                break;
            case "DSORT":
                // Position 0 is the placeholder, so leaving it selected keeps the response empty
                // and the answer is refused.
                if (dropDown.getSelectedItemPosition() > 0) {
                    response = dropDownItems.get(dropDown.getSelectedItemPosition()).get("value");
                }
                break;
            case "SCR":
                score = scoreEt.getText().toString().trim();
                int value;
                try {
                    value = Integer.parseInt(score);
                } catch (NumberFormatException e) {
                    // A non-number becomes the lowest int, so it falls below any real minimum.
                    // With range 0 to 10, "abc" is rejected with the toast.
                    value = Integer.MIN_VALUE;
                }
                if (value < q.getMin_score() || value > q.getMax_score()) {
                    Toast.makeText(this, "Enter a score from " + q.getMin_score() + " to " + q.getMax_score(), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case "RTI":
                // The rating is truncated to whole stars: 3.5 is stored as "3". A zero rating is
                // allowed.
                rating = String.valueOf((int) ratingBar.getRating());
                break;
            case "RMK":
                comments = remarkEt.getText().toString().trim();
                response = comments;
                break;
            case "FLD":
                response = uploadFile;
                break;
            default:
                // Any other type gets a dash, so it passes the empty check and is saved without
                // input.
                response = "-";
                break;
        }
        // Score and rating answers keep response empty on purpose, so they are exempt from this
        // check.
        if (response.isEmpty() && !code.equals("SCR") && !code.equals("RTI")) {
            Toast.makeText(this, "Please answer the question", Toast.LENGTH_SHORT).show();
            return;
        }
        // Remark and file answers are saved with an empty response. Their content travels in
        // comments and uploadFile instead.
        quizDb.ReponseUpdate(q.getMobile_p_id(), code, q.getComment_enable() == 1 ? 1 : 0,
                code.equals("RMK") || code.equals("FLD") ? "" : response, comments, score, rating, uploadFile);

        boolean radio = radioGroup.getVisibility() == View.VISIBLE;
        // Right or wrong is only marked for radio questions when scoring is on; every other type
        // moves on straight away.
        if (scoreEnable == 1 && radio) {
            // Show right / wrong on the chosen option before moving on
            singleOption.Check_Color(response.equals(q.getCorrect_ans()) ? "crct" : "wrong", radioButtons[0], radioButtons[1],
                    radioButtons[2], radioButtons[3], radioButtons[4], radioButtons[5], radioButtons[6], radioButtons[7], response);
            // The button stays disabled during the one-second delay, so the same answer cannot be
            // saved twice.
            nextBtn.setEnabled(false);
            new Handler().postDelayed(this::nextQuestion, 1000);
        } else {
            nextQuestion();
        }
    }

    /** Match the following: ticking two rows swaps their right-hand answers. */
    private void pairMatch(int row) {
        // The first tick only remembers its row. The second tick completes the pair.
        if (picked < 0) {
            picked = row;
            return;
        }
        // Swapping in the list changes the saved order as well as the display. Ticking rows 0 and
        // 2 exchanges their right-hand answers.
        Collections.swap(mtfAnswers, picked, row);
        resultTvs[picked].setText(mtfOption.Opt_sub(mtfAnswers.get(picked).getOptVal(), 1));
        resultTvs[row].setText(mtfOption.Opt_sub(mtfAnswers.get(row).getOptVal(), 1));
        checks[picked].setChecked(false);
        checks[row].setChecked(false);
        picked = -1;
    }

    private void nextQuestion() {
        // A delayed call can arrive after the timer or back press ended the quiz, and is dropped
        // then.
        if (finished) {
            return;
        }
        index++;
        if (index < questions.size()) {
            showQuestion();
        } else {
            // Passing the last question ends the quiz and counts the attempt.
            finishQuiz(true);
        }
    }

    private void startTimer(String endTime) {
        long remaining;
        try {
            // An end time that cannot be parsed leaves the quiz untimed rather than closing it.
            remaining = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(endTime).getTime() - System.currentTimeMillis();
        } catch (Exception e) {
            return;
        }
        if (remaining <= 0) {
            timeUp();
            return;
        }
        timerTv.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Ends at 10:30:00 with the clock at 10:28:45 gives 75000 ms, shown as "Time left
                // 01:15".
                timerTv.setText(String.format(Locale.ENGLISH, "Time left %02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                timeUp();
            }
        }.start();
    }

    private void timeUp() {
        if (finished) {
            return;
        }
        Toast.makeText(this, "Time is up", Toast.LENGTH_SHORT).show();
        // Force_Close is given this quiz's filter and attempt before scoring, so the score read in
        // finishQuiz comes after that update.
        quizDb.Force_Close(where, attempt);
        finishQuiz(true);
    }

    /**
     * Scores the attempt and shows the result list; trainer and quick-assessment runs go straight back.
     */
    private void finishQuiz(boolean countAttempt) {
        // Set first so timer callbacks and delayed next-question calls stop acting once the result
        // flow has started.
        finished = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // false only when the quiz opened with every row answered, so reopening a finished quiz
        // adds no attempt.
        if (countAttempt) {
            quizDb.Update_No_Attempt(where, attempt);
        }
        // SUM may come back as "0.0" when cleared rows hold ''
        double score = Double.parseDouble(quizDb.getScore(where));
        double total = Double.parseDouble(quizDb.getTotal(where));
        // Truncated, not rounded: 7 out of 9 gives 77. With no total the percent is 0.
        int percent = total > 0 ? (int) (score * 100 / total) : 0;
        // Falling below the pass mark only shows a message. The result flow below still runs.
        if (cutoffScore > 0 && percent < cutoffScore) {
            Toast.makeText(this, "You scored " + percent + "%. The pass mark is " + cutoffScore + "%.", Toast.LENGTH_LONG).show();
        }

        String previous = previousScreen();
        // Trainer and quick-assessment runs skip the result list and show the raw score before
        // going back.
        if (previous.equals("tr6") || previous.equals("qa6")) {
            Toast.makeText(this, "Score: " + (int) score + " / " + (int) total, Toast.LENGTH_LONG).show();
            goBack();
            return;
        }
        int quizUser = participantId > 0 ? participantId : userId;
        ArrayList<CourseQuiz> answered = new DBHandler(this).getSessionWiseQuestions(String.valueOf(quizUser),
                String.valueOf(dmodeId), String.valueOf(scheduleCourseId), String.valueOf(courseId),
                String.valueOf(questions.get(0).getSession_id()), String.valueOf(subjectId), sessionProId != 0 ? String.valueOf(sessionProId) : "");
        // The result list shows an option letter and its text: it lists the option rows that getScore counts,
        // and a row the timer closed unanswered (user_response NULL) as an empty, wrong answer
        for (int i = answered.size() - 1; i >= 0; i--) {
            // Walking backwards lets rows be removed without skipping the one that slides into the
            // removed slot.
            if (answered.get(i).getOption_type() != 1 && answered.get(i).getOption_type() != 6) {
                answered.remove(i);
            } else if (answered.get(i).getUser_response() == null) {
                answered.get(i).setUser_response("");
            }
        }
        Intent intent = new Intent(this, QuizPreviewActivity.class);
        intent.putExtra("quiz", answered);
        intent.putExtra("dmode_id", String.valueOf(dmodeId));
        intent.putExtra("user_id", String.valueOf(quizUser));
        intent.putExtra("schedule_course_id", String.valueOf(scheduleCourseId));
        intent.putExtra("schedule_course_title", scheduleCourseTitle);
        // The percent is sent separately from the rows so the result screen does not recompute it.
        intent.putExtra("test_percent", percent);
        startActivity(intent);
        // The quiz finishes itself so back from the result list does not return into a completed
        // attempt.
        finish();
    }

    private String previousScreen() {
        // split always yields at least one element, so an empty trail gives "" rather than
        // failing.
        String[] trail = currentScreenId.split(",");
        return trail[trail.length - 1];
    }

    /**
     * Returns to the screen before the quiz using the screen-id trail; callers that stay in the
     * back stack (offline, online subject, quick assessment) are reached by simply finishing.
     */
    private void goBack() {
        finished = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        String[] trail = currentScreenId.split(",");
        String previous = trail[trail.length - 1];
        // For trail "2,3,4", previous is "4" and before is "2,3": the trail as it was before that
        // screen was opened.
        String before = TextUtils.join(",", Arrays.copyOf(trail, Math.max(trail.length - 1, 0)));
        String screen = null;
        // Only these callers are rebuilt through BackPressed; any other previous screen is reached
        // by finishing alone.
        if (Arrays.asList("1", "2", "3", "4", "5", "6", "PRM", "tr6").contains(previous)) {
            screen = "7";
        }
        // The subject list of an offline participant keeps itself under its quiz, so finishing returns to it
        if ("4".equals(previous) && before.endsWith("offline6")) {
            screen = null;
        }
        if (screen != null) {
            // A subject list's quiz is sent session 0: its list is found again by the quiz's own session
            int session = sessionId != 0 || questions.isEmpty() ? sessionId : questions.get(0).getSession_id();
            new BackPressed(this).backPressed(screen, dmodeId, previous, before,
                    String.valueOf(scheduleCourseId), scheduleCourseTitle, String.valueOf(courseId),
                    String.valueOf(preReading), String.valueOf(prevEnableNextScreenSequence), String.valueOf(dmodeId),
                    String.valueOf(session), sessionName, String.valueOf(sessionProId), sessionProName,
                    String.valueOf(subjectId), subjectName, preReadTitle, String.valueOf(quizTime),
                    courseEndTime, String.valueOf(maxAttempt), participantName, String.valueOf(participantId),
                    String.valueOf(enableNextScreenSequence));
        }
        // Runs in both cases; when BackPressed was used, it is called first and the quiz then
        // closes.
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The whole file is read into memory and kept as one unwrapped Base64 string until the
            // answer is saved.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which stops the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                uploadFile = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                fileBtn.setText("File selected");
            } catch (Exception e) {
                Toast.makeText(this, "Could not read the file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks and timeUp from reaching an activity that is already gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /** Local copy of a quiz media file, as saved by LongThreadQuiz under .tunnemQuizContent. */
    private File quizFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // From API 24 the app's own external files folder is used; older devices use the external
        // storage root.
        File dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        // Only the last path segment is kept: "uploads/q/12.png" maps to
        // ".tunnemQuizContent/12.png" in that folder.
        return new File(dir, ".tunnemQuizContent/" + path.substring(path.lastIndexOf("/") + 1));
    }
}

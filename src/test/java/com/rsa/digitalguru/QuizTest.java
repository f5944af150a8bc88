/*
 * Exercises the Quiz activity end to end for learner 101 on courses 680 and 690. The quiz is
 * reached from a session property, a subject list and a content list, every question type is
 * answered, and the answers are checked in the local quiz table through Quiz_Sqlfile and on
 * QuizPreviewActivity. Every test first runs synced(), which accepts the home's sync and waits
 * until the quiz and dropdown rows are stored. The Intent builders copy the extras each caller
 * sends, and row() reads a stored question back by id to check marks, responses, attempts and sync
 * state. The last tests cover back navigation for each screen trail, the attempt limit and the
 * timer.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.rsa.digitalguru.Offline.Content.Offline_Content;
import com.rsa.digitalguru.quiz.Question_model;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.quiz.QuizPreviewActivity;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.sessionPropertyList.CourseSessionPropertyListActivity;
import com.rsa.digitalguru.sessionSubjectsList.SessionSubjectsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The quiz (stand-in courses 680 and 690 of asha, dmode 8), from each screen that starts it. */
public class QuizTest extends AppTest {

    /**
     * Built on the application context, so it reads the same database the activities write; JUnit
     * creates a new instance for each test.
     */
    private final Quiz_Sqlfile quizDb = new Quiz_Sqlfile(RuntimeEnvironment.getApplication());

    /** Signs asha in and runs the home's sync, as a new user does, until the quiz and its dropdown rows are stored. */
    private MainActivity synced() throws Exception {
        MainActivity home = syncAccepted();
        // Questions 661, 671 and 675 come from the three quizzes used below, and 664 needs its
        // four dropdown rows; waiting on both shows that the quiz and dropdown tables have
        // arrived.
        assertTrue(waitFor(() -> quizDb.Quiz_Count("question_id in (661,671,675)") == 3
                && quizDb.Quiz_Count_New("select * from course_quiz_dd where question_id=664") == 4));
        return home;
    }

    private Question_model row(int questionId) {
        // getAllQuiz takes a raw where clause, and get(0) throws if the question is missing, so an
        // unstored row fails the test outright.
        return quizDb.getAllQuiz("question_id=" + questionId).get(0);
    }

    /** The property list of a session as CourseSessionListActivity opens it; a tap on the named property. */
    private Intent tapProperty(int course, int session, int sequence, String name) {
        // Unlike the online flow, the ids and dmode go as ints here; current_screen_id "1,2" is
        // the trail of screens already opened, which the quiz later uses for back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseSessionPropertyListActivity.class)
                .putExtra("user_id", 101).putExtra("dmode", 8).putExtra("course_id", course).putExtra("session_id", session)
                .putExtra("session_name", "Session").putExtra("pre_reading", 0).putExtra("schedule_course_id", course)
                .putExtra("schedule_course_title", "Course " + course).putExtra("enable_nextscreen_sequence", sequence)
                .putExtra("prev_enable_nextscreen_sequence", 0).putExtra("current_screen_id", "1,2");
        // setup() runs the full lifecycle so the list is bound before it is measured and laid out.
        CourseSessionPropertyListActivity list = Robolectric.buildActivity(CourseSessionPropertyListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerSession);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Only one row is expected to match the name; the first screen started by the click is the
        // one returned.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.textView)).getText().toString().equals(name)) {
                rows.getChildAt(i).performClick();
            }
        }
        return shadowOf(list).getNextStartedActivity();
    }

    /** The extras SessionSubjectsListActivity sends for a subject whose next screen is the quiz (7). */
    private Intent fromSubjectList() {
        // This is subject 685 of course 680, with one allowed attempt and the trail "1,2,3,4"; the
        // casts on null choose the String overload of putExtra, so the key is present with a null
        // value.
        return new Intent(RuntimeEnvironment.getApplication(), Quiz.class).putExtra("user_id", 101).putExtra("participant_id", 0)
                .putExtra("dmode_id", 8).putExtra("schedule_course_id", 680).putExtra("schedule_course_title", "Course 680")
                .putExtra("course_id", 680).putExtra("session_id", 0).putExtra("session_pro_id", 0).putExtra("subject_id", 685)
                .putExtra("subject_name", "Assembly Points").putExtra("participant_name", (String) null).putExtra("quiz_time", 0)
                .putExtra("course_end_time", "9999-99-99 99:99:99").putExtra("max_attempt", 1).putExtra("pre_reading", 0)
                .putExtra("score_enable", 0).putExtra("current_screen_id", "1,2,3,4").putExtra("enable_nextscreen_sequence", 0)
                .putExtra("prev_enable_nextscreen_sequence", 0).putExtra("cutoff_score_chk_ad", 0);
    }

    /** The extras ContentsListActivity sends (opened from the subject list: session_pro_id 0) when its quiz starts. */
    private Intent fromContentList() {
        // Only the session fields and the trail change from the subject-list extras, and the trail
        // gains screen 5.
        return fromSubjectList().putExtra("session_id", 681).putExtra("session_name", "Fire Safety Basics")
                .putExtra("session_pro_name", (String) null).putExtra("pre_read_title", (String) null)
                .putExtra("current_screen_id", "1,2,3,4,5");
    }

    /** The result screen a finished quiz started, its answer list laid out. */
    private static QuizPreviewActivity resultScreen(Intent started) {
        // The answer list needs a layout pass before getChildCount and getChildAt see its rows;
        // the tall 4000 box binds every row these tests check.
        QuizPreviewActivity preview = Robolectric.buildActivity(QuizPreviewActivity.class, started).setup().get();
        RecyclerView answers = preview.findViewById(R.id.recyclerView_quizPreview);
        answers.measure(0, 0);
        answers.layout(0, 0, 1000, 4000);
        return preview;
    }

    private Quiz open(Intent intent) {
        return Robolectric.buildActivity(Quiz.class, intent).setup().get();
    }

    private static String text(Quiz quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static void next(Quiz quiz) {
        // Idling after Next lets posted work, such as saving the answer or starting the result
        // screen, finish before anything is checked.
        quiz.findViewById(R.id.quiz_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CheckBox check(Quiz quiz, int row) {
        // Each row of quiz_checks is a LinearLayout whose child 0 is the CheckBox and whose child
        // 2 is the right-hand answer that rightHand reads.
        return (CheckBox) ((LinearLayout) ((LinearLayout) quiz.findViewById(R.id.quiz_checks)).getChildAt(row)).getChildAt(0);
    }

    private static String rightHand(Quiz quiz, int row) {
        return ((TextView) ((LinearLayout) ((LinearLayout) quiz.findViewById(R.id.quiz_checks)).getChildAt(row)).getChildAt(2)).getText().toString();
    }

    @Test
    public void takesEveryTypeFromAPropertyASubjectAndAContentList() throws Exception {
        synced();
        Intent started = tapProperty(680, 681, 0, "Fire Safety Quiz");
        assertEquals(Quiz.class.getName(), started.getComponent().getClassName());
        Quiz quiz = open(started);

        // The property quiz of course 680 has seven questions, 661 to 667, answered in order
        // below: single choice, multiple choice, match, dropdown, score, rating and remark.
        assertEquals("Question 1 of 7", text(quiz, R.id.quiz_count));
        ((RadioButton) quiz.findViewById(R.id.opt_b_rb)).setChecked(true);
        next(quiz);
        assertEquals("Which of these belong in a first aid kit?", text(quiz, R.id.quiz_question));
        // Only the first box is ticked, which stores ",A" and, as checked below, earns no mark.
        check(quiz, 0).setChecked(true);
        next(quiz);
        // Match the following: tick two rows to swap their right-hand answers until each row holds its pair
        String[] pairs = {"Prohibition", "Mandatory action", "Safe condition"};
        for (int i = 0; i < pairs.length; i++) {
            // The scan stops as soon as row i holds its pair; ticking row i together with a later
            // row j that holds pairs[i] swaps their answers, so rows already matched are never
            // disturbed.
            for (int j = i + 1; j < pairs.length && !rightHand(quiz, i).equals(pairs[i]); j++) {
                if (rightHand(quiz, j).equals(pairs[i])) {
                    check(quiz, i).setChecked(true);
                    check(quiz, j).setChecked(true);
                }
            }
            assertEquals(pairs[i], rightHand(quiz, i));
        }
        next(quiz);
        Spinner dropDown = quiz.findViewById(R.id.quiz_dropdown);
        // The spinner has a leading entry plus the four stored options, giving 5; pressing Next
        // with the leading entry still selected does not advance, as the unchanged question text
        // shows.
        assertEquals(5, dropDown.getCount());
        next(quiz);
        assertEquals("Which colour marks a mandatory-action sign?", text(quiz, R.id.quiz_question));
        // Position 0 is skipped because it is not one of the stored options.
        for (int i = 1; i < dropDown.getCount(); i++) {
            if (dropDown.getItemAtPosition(i).equals("Blue")) {
                dropDown.setSelection(i);
            }
        }
        next(quiz);
        ((EditText) quiz.findViewById(R.id.quiz_score)).setText("8");
        next(quiz);
        ((RatingBar) quiz.findViewById(R.id.quiz_rating)).setRating(4);
        next(quiz);
        ((EditText) quiz.findViewById(R.id.quiz_remark)).setText("Using a fire blanket");
        next(quiz);

        // The result lists the option rows it can show (not the score, rating and remark rows); course 680 still has a subject quiz open: no certificate
        QuizPreviewActivity preview = resultScreen(shadowOf(quiz).getNextStartedActivity());
        RecyclerView answers = preview.findViewById(R.id.recyclerView_quizPreview);
        assertEquals(4, answers.getChildCount());
        assertEquals(View.GONE, preview.findViewById(R.id.downloadCertificateButton).getVisibility());
        // Responses are stored as option letters: a single choice as "B", and multiple and match
        // answers as comma-led lists; the match earns its mark only with every pair placed,
        // ",A,B,C" scoring 1.
        assertEquals("B", row(661).getUser_response());
        assertEquals(1, row(661).getMark_gain());
        assertEquals(",A", row(662).getUser_response());
        assertEquals(0, row(662).getMark_gain());
        assertEquals(",A,B,C", row(663).getUser_response());
        assertEquals(1, row(663).getMark_gain());
        assertEquals("Blue", row(664).getUser_response());
        assertEquals(1, row(664).getMark_gain());
        // Score, rating and remark go into their own columns, not user_response, and the remark
        // row shows a first attempt.
        assertEquals(8, row(665).getScore_gain());
        assertEquals(4, row(666).getRating_gain());
        assertEquals("Using a fire blanket", row(667).getComments());
        assertEquals(1, row(667).getNo_of_attempt());

        SessionSubjectsListActivity subjects = Robolectric.buildActivity(SessionSubjectsListActivity.class,
                tapProperty(680, 681, 0, "Evacuation Topics")).setup().get();
        CourseFlowTest.row(subjects, R.id.recyclerSession, R.id.textView, "Assembly Points").performClick();
        Intent fromSubjects = shadowOf(subjects).getNextStartedActivity();
        // The subject list opened from the "Evacuation Topics" property gives the quiz that
        // property's id 684 as session_pro_id, while the subject-list extras built above send 0.
        assertEquals(684, fromSubjects.getIntExtra("session_pro_id", 0));
        Quiz subject = open(fromSubjects);
        assertEquals("Where is the assembly point?", text(subject, R.id.quiz_question));
        subject.finish();

        Quiz content = open(fromContentList());
        // The content-list quiz holds only question 675.
        assertEquals("Question 1 of 1", text(content, R.id.quiz_count));
        ((RadioButton) content.findViewById(R.id.opt_c_rb)).setChecked(true);
        next(content);
        // C is wrong for 675, so no mark is stored and the result opens with test_percent 0, from
        // 0 of 1.
        assertEquals("C", row(675).getUser_response());
        assertEquals(0, row(675).getMark_gain());
        assertEquals(0, shadowOf(content).getNextStartedActivity().getIntExtra("test_percent", -1));
    }

    @Test
    public void resultScreenMarksEachAnswerShowsTheCertificateAndGoesBackToTheCourses() throws Exception {
        synced();
        // Course 690's property quiz has two questions, 671 and 672, and the property is opened
        // with sequence 1.
        Quiz quiz = open(tapProperty(690, 691, 1, "Timed Extinguisher Quiz"));
        ((RadioButton) quiz.findViewById(R.id.opt_b_rb)).setChecked(true);
        next(quiz);
        ((RadioButton) quiz.findViewById(R.id.opt_a_rb)).setChecked(true);
        next(quiz);
        // B is right for 671 and A is wrong for 672: 1 of 2 gives 50%, below the 100% pass mark,
        // so a toast reports it before the result opens.
        assertEquals("You scored 50%. The pass mark is 100%.", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(50, result.getIntExtra("test_percent", -1));

        QuizPreviewActivity preview = resultScreen(result);
        RecyclerView answers = preview.findViewById(R.id.recyclerView_quizPreview);
        assertEquals(2, answers.getChildCount());
        // Row 0 is question 671 and row 1 is 672; each selected answer is shown as the letter, ")
        // " and the option text.
        TextView right = answers.getChildAt(0).findViewById(R.id.tV_sel_ans);
        TextView wrong = answers.getChildAt(1).findViewById(R.id.tV_sel_ans);
        assertEquals("B) Once a month", right.getText().toString());
        // A right answer is coloured green_300 and a wrong one red_100, and the wrong row also
        // shows the right answer B.
        assertEquals(preview.getColor(R.color.green_300), right.getCurrentTextColor());
        assertEquals("A) It is empty", wrong.getText().toString());
        assertEquals(preview.getColor(R.color.red_100), wrong.getCurrentTextColor());
        assertEquals("B) It is charged and ready", ((TextView) answers.getChildAt(1).findViewById(R.id.tV_crt_ans)).getText().toString());
        // Every question of course 690 is answered: the certificate is offered
        assertEquals(View.VISIBLE, preview.findViewById(R.id.downloadCertificateButton).getVisibility());

        // OK opens the scheduled course list with dmode 8 as a string and finishes the result
        // screen.
        preview.findViewById(R.id.okButton).performClick();
        Intent courses = shadowOf(preview).getNextStartedActivity();
        assertEquals(ScheduledCoursesActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("8", courses.getStringExtra("dmode"));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void answersGoUpWithTheHomeSyncAndComeBackMarked() throws Exception {
        // The served course_quiz table may be changed by the upload, so a deep copy taken first is
        // written back element by element in finally, and later tests see the original rows.
        JsonArray served = server.table("course_quiz");
        JsonArray before = served.deepCopy();
        try {
            synced();
            Quiz quiz = open(fromSubjectList());
            ((RadioButton) quiz.findViewById(R.id.opt_a_rb)).setChecked(true);
            next(quiz);
            // Straight after answering, question 675 carries sync_mode "RS".
            assertEquals("RS", row(675).getSync_mode());

            // A second home sync uploads the stored answer; the row's sync_mode turns to "RU"
            // asynchronously, while the response and the "ANS" status stay.
            synced();
            assertTrue(waitFor(() -> "RU".equals(row(675).getSync_mode())));
            assertEquals("A", row(675).getUser_response());
            assertEquals("ANS", row(675).getStatus());
            JsonElement stored = null;
            // The last uploaded result for question 675 is the one kept; the server stores
            // sync_mode "RS" as sent, and A earns marks_gain 1.
            for (JsonElement sent : server.table("course_quiz_results")) {
                if (sent.getAsJsonObject().get("question_id").getAsInt() == 675) {
                    stored = sent;
                }
            }
            assertEquals("RS", stored.getAsJsonObject().get("sync_mode").getAsString());
            assertEquals("A", stored.getAsJsonObject().get("user_response").getAsString());
            assertEquals(1, stored.getAsJsonObject().get("marks_gain").getAsInt());
        } finally {
            for (int i = 0; i < before.size(); i++) {
                served.set(i, before.get(i));
            }
        }
    }

    @Test
    public void backGoesToTheScreenBeforeForEveryTrail() throws Exception {
        synced();
        // Each entry is the trail the quiz was opened with, the screen back should start, and the
        // trail that screen receives; for example, "1,2,3" goes to the property list with "1,2",
        // and "1,5" goes to the content list with "1".
        Object[][] trails = {{"1,2,3", CourseSessionPropertyListActivity.class, "1,2"}, {"1,2,3,4", SessionSubjectsListActivity.class, "1,2,3"},
                {"1,2,3,5", ContentsListActivity.class, "1,2,3"}, {"1,5", ContentsListActivity.class, "1"}};
        for (Object[] trail : trails) {
            Quiz quiz = open(fromContentList().putExtra("current_screen_id", (String) trail[0]));
            quiz.onBackPressed();
            Intent back = shadowOf(quiz).getNextStartedActivity();
            assertEquals(((Class<?>) trail[1]).getName(), back.getComponent().getClassName());
            assertEquals(trail[2], back.getStringExtra("current_screen_id"));
            // Back passes the session, subject and attempt fields of the quiz's intent on
            // unchanged, and dmode_id 8 arrives as dmode.
            assertEquals(8, back.getIntExtra("dmode", 0));
            assertEquals(681, back.getIntExtra("session_id", 0));
            assertEquals("Fire Safety Basics", back.getStringExtra("session_name"));
            assertEquals(685, back.getIntExtra("subject_id", 0));
            assertEquals("Assembly Points", back.getStringExtra("subject_name"));
            assertEquals(1, back.getIntExtra("max_attempt", 0));
            // Back always finishes the quiz, so it does not stay under the screen it started.
            assertTrue(quiz.isFinishing());
        }
        // A property's subject list sends its quiz session 0: back shows that list's subjects, and back again its session's properties
        SessionSubjectsListActivity subjects = open(SessionSubjectsListActivity.class, tapProperty(680, 681, 0, "Evacuation Topics"));
        CourseFlowTest.row(subjects, R.id.recyclerSession, R.id.textView, "Assembly Points").performClick();
        Quiz fromSubjects = open(shadowOf(subjects).getNextStartedActivity());
        fromSubjects.onBackPressed();
        SessionSubjectsListActivity again = open(SessionSubjectsListActivity.class, shadowOf(fromSubjects).getNextStartedActivity());
        // The list rebuilt from the back intent still shows the subject, so the quiz sent back
        // enough to reload it.
        assertNotNull(CourseFlowTest.row(again, R.id.recyclerSession, R.id.textView, "Assembly Points"));
        again.onBackPressed();
        assertEquals(681, shadowOf(again).getNextStartedActivity().getIntExtra("session_id", 0));
        // Quick assessment, online subject, offline participants and their subject lists stay under the quiz: back shows them again
        for (String trail : new String[]{"qa6", "o4", "offline5,offline6", "offline1,offline6,4"}) {
            Quiz quiz = open(fromContentList().putExtra("current_screen_id", trail));
            quiz.onBackPressed();
            // These trails start nothing and only finish the quiz, which shows the screen beneath
            // it again.
            assertNull(shadowOf(quiz).getNextStartedActivity());
            assertTrue(quiz.isFinishing());
        }
        // So does the offline content list (trail as Offline_Session sends it)
        Intent offline = fromContentList().setClass(RuntimeEnvironment.getApplication(), Offline_Content.class).putExtra("dmode", 8)
                .putExtra("current_screen_id", "offline1,offline2").putExtra("status", "InProcess");
        Offline_Content contents = Robolectric.buildActivity(Offline_Content.class, offline).setup().get();
        // The offline content list's button starts the quiz without finishing itself, so the list
        // stays beneath the quiz.
        contents.findViewById(R.id.button).performClick();
        assertEquals(Quiz.class.getName(), shadowOf(contents).getNextStartedActivity().getComponent().getClassName());
        assertFalse(contents.isFinishing());
    }

    @Test
    public void theLastAllowedAttemptIsTakenAndNoneAfterIt() throws Exception {
        synced();
        // Course 690: sequence on, pass mark 100%, max_attempts 1
        Quiz quiz = open(tapProperty(690, 691, 1, "Timed Extinguisher Quiz"));
        ((RadioButton) quiz.findViewById(R.id.opt_a_rb)).setChecked(true);
        next(quiz);
        ((RadioButton) quiz.findViewById(R.id.opt_a_rb)).setChecked(true);
        next(quiz);
        // Both answers are A, and A is wrong for 671, so the attempt fails and the count reaches
        // the limit of 1.
        assertEquals(1, row(671).getNo_of_attempt());

        // Failed with no attempt left: no retry, the answers stay for the next sync and the tap shows the result again
        Quiz again = open(tapProperty(690, 691, 1, "Timed Extinguisher Quiz"));
        assertEquals("ANS", row(671).getStatus());
        assertEquals("A", row(671).getUser_response());
        assertEquals(1, row(671).getNo_of_attempt());
        // Instead of a new quiz, tapping the property again starts the result screen.
        assertEquals(QuizPreviewActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTimerClosesTheQuiz() throws Exception {
        synced();
        Quiz quiz = open(tapProperty(690, 691, 1, "Timed Extinguisher Quiz"));
        // This quiz is timed, so the timer view is visible.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.quiz_timer).getVisibility());
        ((RadioButton) quiz.findViewById(R.id.opt_b_rb)).setChecked(true);
        next(quiz);
        // Moving the main looper clock ahead by 61 seconds lets the countdown run out while 672 is
        // still unanswered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(ShadowToast.showedToast("Time is up"));
        // When time runs out the attempt is saved: 672 is marked answered and counted as attempt
        // 1, the earlier correct 671 keeps its mark, and the result gets 50% from 1 of 2.
        assertEquals("ANS", row(672).getStatus());
        assertEquals(1, row(672).getNo_of_attempt());
        assertEquals(1, row(671).getMark_gain());
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(50, result.getIntExtra("test_percent", -1));

        // The result lists the unanswered question as a wrong, empty answer
        QuizPreviewActivity preview = resultScreen(result);
        RecyclerView answers = preview.findViewById(R.id.recyclerView_quizPreview);
        TextView unanswered = answers.getChildAt(1).findViewById(R.id.tV_sel_ans);
        // With no option chosen, both the letter and the text are empty, leaving only the ") "
        // separator.
        assertEquals(") ", unanswered.getText().toString());
        assertEquals(preview.getColor(R.color.red_100), unanswered.getCurrentTextColor());
    }
}

/*
 * Covers the ask-an-expert screens, the chatbot, quick assessment and evolution under Robolectric,
 * each reached by running its menu code through NextActivity from a new home. The static helpers
 * open, follow, layout, row and find are also used by other tests. open runs a code and follow
 * builds the screen of the last started intent. row and find search laid-out views. Each test acts
 * on a screen, waits with waitFor for results that arrive later, then checks both the views and
 * what was stored, either in the app's local databases or in the server tables read through
 * hasRow.
 */
package com.rsa.digitalguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.rsa.digitalguru.Ask_expert.Ans;
import com.rsa.digitalguru.Ask_expert.Ask_ArrayList;
import com.rsa.digitalguru.Ask_expert.Ask_Sqlfile;
import com.rsa.digitalguru.Ask_expert.Ask_expert_Create;
import com.rsa.digitalguru.Ask_expert.Ask_expert_view;
import com.rsa.digitalguru.Ask_expert.Ask_expert_view_ans;
import com.rsa.digitalguru.Evolution_1.Evolution_new;
import com.rsa.digitalguru.SearchableSpinner.SearchableSpinner;
import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.quick_assessment.Quick_Assessment;
import com.rsa.digitalguru.quick_assessment.Quick_Search;
import com.rsa.digitalguru.quiz.Quiz;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.robibot.Robibot;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Ask an expert, the chatbot, quick assessment and evolution, opened from their menu codes. */
public class ToolsTest extends AppTest {

    /**
     * Every test in this class runs with asha stored as the signed-in user.
     */
    @Before
    public void signIn() {
        signedIn("asha", true);
    }

    /** Runs a menu code from the home and starts the screen it opens. */
    static <T extends Activity> T open(String code, Class<T> screen) {
        // A new home is built on every call, and only the intent its menu code starts is followed.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        new NextActivity(home).nextActivity(code);
        return follow(screen);
    }

    /** Starts the screen of the last intent the app sent. */
    static <T extends Activity> T follow(Class<T> screen) {
        // Consumes the next started intent, so calls to follow must come in the order the screens
        // were started.
        return open(screen, nextStarted());
    }

    static void layout(View view) {
        // Measures and places the view at 1080 by 6000 pixels. RecyclerView creates children only
        // for rows that fit, so this height decides which rows row and field can find.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** The shown row whose view `id` reads `text`, or null. */
    static View row(RecyclerView list, int id, String text) {
        // Only rows laid out as children are searched, and rows without a view of that id are
        // skipped; the first match wins.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView field = list.getChildAt(i).findViewById(id);
            if (field != null && text.contentEquals(field.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search: returns the root itself if it has the type, otherwise the first match
     * among its children, in child order.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasRow(String table, String field, String value) {
        // Rows without the field are skipped. getAsString compares numbers by their text, so a
        // stored 1002 matches "1002".
        for (JsonElement row : server.table(table)) {
            if (row.getAsJsonObject().has(field) && value.equals(row.getAsJsonObject().get(field).getAsString())) return true;
        }
        return false;
    }

    @Test
    public void askExpertListsAnswersShowsAnswersAndDeletes() throws Exception {
        Ask_expert_view list = open("AE", Ask_expert_view.class);
        RecyclerView questions = list.findViewById(R.id.askid);
        // Question 1002 shows once the list has loaded from the server.
        assertTrue(waitFor(() -> row(questions, R.id.askid, "1002") != null));
        // the row that showed the user's own question, reused for another user's one
        RecyclerView.ViewHolder reused = questions.getChildViewHolder(row(questions, R.id.askid, "1002"));
        ((RecyclerView.Adapter) questions.getAdapter()).bindViewHolder(reused, questions.getChildAdapterPosition(row(questions, R.id.askid, "1001")));
        // After question 1001 is bound onto that holder, both the answer and delete buttons must
        // be hidden, so visibility left over from the user's own row does not carry over.
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.btn).getVisibility());
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.del_btn).getVisibility());
        // Rebinds every row so the views match the list's data again before the next steps use
        // them.
        questions.getAdapter().notifyDataSetChanged();

        // The answer button of question 1002 opens Ans showing that question.
        row(questions, R.id.askid, "1002").findViewById(R.id.btn).performClick();
        Ans answer = follow(Ans.class);
        assertEquals("Can I retake a quiz after the course has ended?", ((TextView) answer.findViewById(R.id.tv)).getText().toString());
        ((EditText) answer.findViewById(R.id.ed)).setText("Ask your trainer to open one more attempt.");
        answer.findViewById(R.id.btn).performClick();
        // Posting the answer finishes Ans and starts the list again, and the text is then in the
        // server's ask_answers table.
        assertTrue(waitFor(answer::isFinishing));
        assertEquals(Ask_expert_view.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(hasRow("ask_answers", "answers", "Ask your trainer to open one more attempt."));

        // Pressing the answer count of question 1001 lists its answers; the one by Tanvir Hasan
        // must begin with Two years.
        row(questions, R.id.askid, "1001").findViewById(R.id.counts).performClick();
        Ask_expert_view_ans answers = follow(Ask_expert_view_ans.class);
        RecyclerView answerList = answers.findViewById(R.id.askid);
        assertTrue(waitFor(() -> row(answerList, R.id.byy, "Tanvir Hasan") != null));
        assertTrue(((TextView) row(answerList, R.id.byy, "Tanvir Hasan").findViewById(R.id.ans)).getText().toString().startsWith("Two years"));

        // Delete asks for confirmation in a framework AlertDialog, hence the android.app cast.
        // Confirming removes question 1002 from the server and starts the list again.
        row(questions, R.id.askid, "1002").findViewById(R.id.del_btn).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "Deleted".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(hasRow("ask_questions", "ask_id", "1002"));
        assertEquals(Ask_expert_view.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void askPostsAQuestionThatTheListShowsAsTheUsers() throws Exception {
        Ask_expert_view list = open("AE", Ask_expert_view.class);
        // Menu item 1 of the question list opens the create screen.
        shadowOf(list).clickMenuItem(1);
        Ask_expert_Create create = follow(Ask_expert_Create.class);
        ((EditText) create.findViewById(R.id.question_et)).setText("Where is the training calendar?");
        ((EditText) create.findViewById(R.id.desc_et)).setText("I need next month's classroom dates.");
        create.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitFor(create::isFinishing));
        // After submitting, the list is started again. The new question must show the poster's
        // name, zero answers and the delete button, as the user's own questions do.
        RecyclerView questions = follow(Ask_expert_view.class).findViewById(R.id.askid);
        assertTrue(waitFor(() -> row(questions, R.id.ctx_text, "Where is the training calendar?") != null));
        View asked = row(questions, R.id.ctx_text, "Where is the training calendar?");
        assertEquals("Asha Rahman", ((TextView) asked.findViewById(R.id.create)).getText().toString());
        assertEquals("0", ((TextView) asked.findViewById(R.id.counts)).getText().toString());
        assertEquals(View.VISIBLE, asked.findViewById(R.id.del_btn).getVisibility());
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        Ask_expert_view list = open("AE", Ask_expert_view.class);
        shadowOf(list).clickMenuItem(1);
        Ask_expert_Create create = follow(Ask_expert_Create.class);
        // Counts the server's questions first, so the end can show that nothing was added.
        int stored = server.table("ask_questions").size();
        ((EditText) create.findViewById(R.id.question_et)).setText("   ");
        // Spaces alone count as blank: a toast refuses them, the screen stays open and submit
        // stays enabled.
        create.findViewById(R.id.submit_btn).performClick();
        assertEquals("Question can not be blank", ShadowToast.getTextOfLatestToast());
        assertTrue(create.findViewById(R.id.submit_btn).isEnabled());
        assertFalse(create.isFinishing());
        assertEquals(stored, server.table("ask_questions").size());
    }

    @Test
    public void chatbotAnswersAndShowsBothBubblesInOrder() throws Exception {
        Robibot bot = open("ROBIBOT", Robibot.class);
        assertEquals("Robi Bot", bot.getSupportActionBar().getTitle());
        RecyclerView chat = bot.findViewById(R.id.chat_rv);
        // Counts the chat rows before sending, since one send must add exactly two rows: the
        // question and the reply.
        int before = chat.getAdapter().getItemCount();
        ((EditText) bot.findViewById(R.id.message_et)).setText("How do I reset my password?");
        bot.findViewById(R.id.send_btn).performClick();
        assertTrue(waitFor(() -> chat.getAdapter().getItemCount() == before + 2));
        // The last two stored messages are the question with type 1 and the reply with type 2, and
        // the reply must mention Forgot password.
        List<Ask_ArrayList> stored = new Ask_Sqlfile(bot).getAllMessage();
        assertEquals("How do I reset my password?", stored.get(stored.size() - 2).getMessage());
        assertEquals(1, stored.get(stored.size() - 2).getType_id());
        assertTrue(stored.get(stored.size() - 1).getMessage().contains("Forgot password"));
        assertEquals(2, stored.get(stored.size() - 1).getType_id());
        layout(chat);
        // The last two laid-out rows are the two bubbles: the question in user_tv and the reply in
        // the visible pot_ll group.
        View asked = chat.getChildAt(chat.getChildCount() - 2), answered = chat.getChildAt(chat.getChildCount() - 1);
        assertEquals("How do I reset my password?", ((TextView) asked.findViewById(R.id.user_tv)).getText().toString());
        assertEquals(View.VISIBLE, answered.findViewById(R.id.pot_ll).getVisibility());
        assertTrue(((TextView) answered.findViewById(R.id.pot_tv)).getText().toString().contains("Forgot password"));
    }

    @Test
    public void quickAssessmentGoesFromCourseToSubjectAndParticipantToTheQuizAndBack() throws Exception {
        Quick_Assessment courses = open("QA", Quick_Assessment.class);
        ListView courseList = courses.findViewById(R.id.course_lv);
        assertTrue(waitFor(() -> courseList.getAdapter() != null && courseList.getAdapter().getCount() > 0));
        // Steps to the index of the course title; the course must be listed, or getItem fails once
        // the index passes the end.
        int course = 0;
        while (!"Customer Service Basics".equals(courseList.getAdapter().getItem(course))) course++;
        shadowOf(courseList).performItemClick(course);
        Quick_Search search = follow(Quick_Search.class);
        assertEquals("Customer Service Basics", search.getSupportActionBar().getTitle());
        SearchableSpinner participants = search.findViewById(R.id.module_sp);
        RecyclerView subjects = search.findViewById(R.id.subject_rv);
        // Waits until both the participant list and the Greeting Customers subject row are
        // present.
        assertTrue(waitFor(() -> participants.getAdapter() != null && row(subjects, R.id.textView, "Greeting Customers") != null));

        // The searchable spinner opens a Select Participant dialog. Typing nusrat must narrow it
        // to one name, which is then picked.
        participants.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select Participant", ((TextView) picker.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        find(picker.getWindow().getDecorView(), EditText.class).setText("nusrat");
        ListView names = find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals(1, names.getAdapter().getCount());
        shadowOf(names).performItemClick(0);
        // Layout and idling let the pick reach the screen before a subject is tapped.
        layout(search.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();

        row(subjects, R.id.textView, "Greeting Customers").performClick();
        // Tapping the subject stores quiz rows for participant 1082 and subject 1031. The same ids
        // must come back as the Quiz intent's extras.
        assertTrue(waitFor(() -> !new Quiz_Sqlfile(search).getAllQuiz("user_id=1082 and subject_id=1031").isEmpty()));
        Intent[] quiz = new Intent[1];
        // nextStarted is polled, since the Quiz intent may be sent only after the questions are
        // stored.
        assertTrue(waitFor(() -> (quiz[0] = nextStarted()) != null));
        assertEquals(Quiz.class.getName(), quiz[0].getComponent().getClassName());
        assertEquals(1082, quiz[0].getIntExtra("participant_id", 0));
        assertEquals(1031, quiz[0].getIntExtra("subject_id", 0));
        assertEquals("qa6", quiz[0].getStringExtra("current_screen_id"));
        Quiz asked = Robolectric.buildActivity(Quiz.class, quiz[0]).setup().get();
        assertEquals("What should you do first when a customer walks in?", ((TextView) asked.findViewById(R.id.quiz_question)).getText().toString());
        // Back on the quiz only finishes it.
        asked.onBackPressed();
        assertTrue(asked.isFinishing());

        // Back from the search must start Quick_Assessment again with dmode_id 23, not just
        // finish.
        search.onBackPressed();
        Intent back = nextStarted();
        assertEquals(Quick_Assessment.class.getName(), back.getComponent().getClassName());
        assertEquals("23", back.getStringExtra("dmode_id"));
    }

    @Test
    public void evolutionShowsTicksUploadsAndKeepsTheSyncTime() throws Exception {
        Evolution_new evolution = open("EV", Evolution_new.class);
        // The module list fills after a fetch. Customer handling starts unticked, and the fetch
        // must already have stored getevolution_sync_time.
        assertTrue(waitFor(() -> module(evolution, "Customer handling") != null));
        assertFalse(module(evolution, "Customer handling").isChecked());
        assertNotNull(evolution.getSharedPreferences("loginData", 0).getString("getevolution_sync_time", null));
        // Ticking the module and submitting uploads it; the local ev_module row 1092 must then
        // have status 1.
        module(evolution, "Customer handling").performClick();
        evolution.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitFor(() -> "Upload Done!".equals(ShadowToast.getTextOfLatestToast())));
        try (android.database.Cursor stored = new TuneemDb(evolution).getReadableDatabase()
                .rawQuery("SELECT ev_module_status FROM ev_module WHERE ev_module_id=?", new String[]{"1092"})) {
            assertTrue(stored.moveToFirst());
            assertEquals("1", stored.getString(0));
        }

        // Reopened, the fetch (done once the sync time is stored again) answers with the submitted tick
        evolution.getSharedPreferences("loginData", 0).edit().remove("getevolution_sync_time").commit();
        // The new screen is awaited until it has stored the sync time again, and by then it must
        // show the tick that was submitted.
        Evolution_new again = open("EV", Evolution_new.class);
        assertTrue(waitFor(() -> again.getSharedPreferences("loginData", 0).getString("getevolution_sync_time", null) != null));
        assertTrue(module(again, "Customer handling").isChecked());
    }

    /** The Evolution form's check box of the named module, or null. */
    private static CheckBox module(Evolution_new evolution, String name) {
        // Every child of module_ll is taken to be a CheckBox, and the first whose text equals name
        // is returned.
        ViewGroup modules = evolution.findViewById(R.id.module_ll);
        for (int i = 0; i < modules.getChildCount(); i++) {
            if (name.contentEquals(((CheckBox) modules.getChildAt(i)).getText())) return (CheckBox) modules.getChildAt(i);
        }
        return null;
    }
}

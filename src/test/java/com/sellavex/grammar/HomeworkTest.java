/*
 * Robolectric tests of the exercise screen and its pager adapter. The screen tests open exercises
 * from the drawer, type or choose in blank rows, and submit through the notice dialog. They then
 * check the score on the submit button, the toast, the colours and ticks, and the filled-in
 * sentence row. The remaining tests build QuizPagerAdapter straight from HomeworkData and check
 * its counts and its private sentence formatting. The h1000dp qualifier gives a tall screen, so
 * more rows exist as children for getChildAt to reach.
 */
package com.sellavex.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sellavex.grammar.provider.GrammarRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeworkTest {

    private GrammarContentActivity activity;

    @Before
    public void openFirstLesson() {
        DatabaseSetup.setupOnFirstRun(RuntimeEnvironment.getApplication());
        activity = GrammarContentActivityTest.open(0);
    }

    /**
     * Selecting a drawer item swaps the fragment in flContent; the cast assumes the id is an
     * exercise id such as 2000 or 2001.
     */
    private HomeworkFragment openExercise(int itemId) {
        ((NavigationView) activity.findViewById(R.id.nvView)).getMenu().performIdentifierAction(itemId, 0);
        Screen.idle();
        return (HomeworkFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** The list of blanks on the pager's page for a quiz. */
    private RecyclerView blanks(HomeworkFragment homework, int quiz) {
        String content = ((Quiz) homework.homework.getQuizzes().get(quiz)).getContent();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Pages are matched by their quiz text rather than by child index, because pager children
        // need not follow page order and only pages near the current one exist; a quiz whose page
        // is not laid out ends in the error below.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.text_content)).getText().toString().equals(content)) {
                return (RecyclerView) page.findViewById(R.id.rv_answers);
            }
        }
        throw new AssertionError("no page for quiz " + quiz);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        Screen.idle();
    }

    private static void type(RecyclerView blanks, int row, String text) {
        ((EditText) blanks.getChildAt(row).findViewById(R.id.edit_text_answer)).setText(text);
    }

    /**
     * Rows and options are reached by child index, so a row number here means the n-th laid-out
     * child, which equals the blank number only while the list is unscrolled.
     */
    private static void choose(RecyclerView blanks, int row, int option) {
        GridView grid = (GridView) blanks.getChildAt(row).findViewById(R.id.grid_options);
        // performItemClick passes the option's cell with the option as both position and id, as a
        // tap on that cell would.
        grid.performItemClick(grid.getChildAt(option), option, option);
    }

    private static String shown(RecyclerView blanks, int row, int id) {
        return ((TextView) blanks.getChildAt(row).findViewById(id)).getText().toString();
    }

    private int colour(int id) {
        return ContextCompat.getColor(activity, id);
    }

    /**
     * Asserts that the notice is up and titled, sets its skip box, then presses OK, after which
     * the tests find the homework scored.
     */
    private void pressOk(boolean dontShowAgain) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((CheckBox) dialog.findViewById(R.id.skip)).setChecked(dontShowAgain);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idle();
    }

    /**
     * Returns the text the notice stored, "checked" or "NOT checked" in the tests below, or null
     * when nothing has been written yet.
     */
    private String skipPreference() {
        return activity.getSharedPreferences("IS_CHECK", 0).getString("skipMessage", null);
    }

    @Test
    public void typedBlanksAreScoredAndShowTheAnswers() {
        HomeworkFragment homework = openExercise(2000);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sliding_tabs);
        assertEquals("Put the verbs in the present simple", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals(4, tabs.getTabCount());
        assertEquals("4", tabs.getTabAt(3).getText().toString());
        assertFalse(activity.findViewById(R.id.btn_nav_back).isEnabled());
        // Typed blanks are hinted with their number in brackets, so the second row reads "(2)".
        assertEquals("(2)", ((EditText) blanks(homework, 0).getChildAt(1).findViewById(R.id.edit_text_answer)).getHint().toString());

        // "PLAYS" is scored right for "plays", as the colours below show, while "dont play" misses
        // "doesn't play".
        type(blanks(homework, 0), 0, "PLAYS");
        type(blanks(homework, 0), 1, "dont play");
        tap(R.id.btn_nav_next);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.btn_nav_back).isEnabled());
        type(blanks(homework, 1), 0, "watches");
        // The second blank of quiz 2 and both later quizzes are left empty, so only "plays" and
        // "watches" score, which gives 2 of 8.
        tap(R.id.btn_submit);
        pressOk(false);

        TextView submit = (TextView) activity.findViewById(R.id.btn_submit);
        assertEquals("2/8", submit.getText().toString());
        assertFalse(submit.isEnabled());
        assertEquals(colour(android.R.color.darker_gray), submit.getCurrentTextColor());
        assertEquals("Your score: 2", ShadowToast.getTextOfLatestToast());
        // Leaving the box unticked stores "NOT checked", so the notice comes up again on the next
        // submit.
        assertEquals("NOT checked", skipPreference());
        // Scoring brings the tabs back to the first quiz.
        assertEquals(0, tabs.getSelectedTabPosition());

        RecyclerView first = blanks(homework, 0);
        // The quiz's two blank rows plus the filled-in sentence row that appears once answers are
        // shown.
        assertEquals(3, first.getChildCount());
        assertEquals("PLAYS", shown(first, 0, R.id.edit_text_answer));
        // The right answer follows five leading spaces whether the typed answer was right or
        // wrong.
        assertEquals("     plays", shown(first, 0, R.id.text_answer));
        assertEquals("     doesn't play", shown(first, 1, R.id.text_answer));
        // Answered fields stop taking focus, so nothing can be edited after submit.
        assertFalse(first.getChildAt(0).findViewById(R.id.edit_text_answer).isFocusable());
        assertEquals(colour(R.color.color_right_answer), labelColour(first, 0));
        assertEquals(colour(R.color.color_wrong_answer), labelColour(first, 1));
        assertEquals(">>> Tom plays football every Sunday, but he doesn't play tennis.",
                shown(first, 2, R.id.text_true_answer));

        tap(R.id.btn_nav_next);
        RecyclerView second = blanks(homework, 1);
        assertEquals("watches", shown(second, 0, R.id.edit_text_answer));
        assertEquals(colour(R.color.color_right_answer), labelColour(second, 0));
        assertEquals(colour(R.color.color_wrong_answer), labelColour(second, 1));
    }

    private static int labelColour(RecyclerView blanks, int row) {
        return ((GradientDrawable) blanks.getChildAt(row).findViewById(R.id.text_answer).getBackground())
                .getColor().getDefaultColor();
    }

    @Test
    public void chosenBlanksAreScoredAndTickTheRightOptions() {
        HomeworkFragment homework = openExercise(2001);
        RecyclerView first = blanks(homework, 0);
        GridView grid = (GridView) first.getChildAt(0).findViewById(R.id.grid_options);
        // Options are listed in grid order, so option 1 is "goes".
        assertEquals(Arrays.asList("go", "goes", "going"), Screen.texts(grid));

        // Row 0 picks "goes", which is right, and row 1 picks option 2, which is wrong, so only
        // one of the 8 blanks counts.
        choose(first, 0, 1);
        choose(first, 1, 2);
        Screen.idle();
        // The picked cell is painted in the accent colour.
        assertEquals(colour(R.color.colorAccent), ((ColorDrawable) grid.getChildAt(1).getBackground()).getColor());
        tap(R.id.btn_submit);
        // Ticking "don't show again" stores "checked" this time.
        pressOk(true);

        assertEquals("1/8", ((TextView) activity.findViewById(R.id.btn_submit)).getText().toString());
        assertEquals("Your score: 1", ShadowToast.getTextOfLatestToast());
        assertEquals("checked", skipPreference());
        first = blanks(homework, 0);
        GridView firstGrid = (GridView) first.getChildAt(0).findViewById(R.id.grid_options);
        GridView secondGrid = (GridView) first.getChildAt(1).findViewById(R.id.grid_options);
        // After scoring, the tick appears only on the right option: row 1's tick is on option 0,
        // while its picked option 2 keeps the accent background.
        assertEquals(View.VISIBLE, firstGrid.getChildAt(1).findViewById(R.id.tickCorrect).getVisibility());
        assertEquals(View.GONE, firstGrid.getChildAt(0).findViewById(R.id.tickCorrect).getVisibility());
        assertEquals(View.VISIBLE, secondGrid.getChildAt(0).findViewById(R.id.tickCorrect).getVisibility());
        assertEquals(View.GONE, secondGrid.getChildAt(2).findViewById(R.id.tickCorrect).getVisibility());
        assertEquals(colour(R.color.colorAccent), ((ColorDrawable) secondGrid.getChildAt(2).getBackground()).getColor());
        assertFalse(secondGrid.isEnabled());
        assertNull(secondGrid.getOnItemClickListener());
        assertEquals(">>> She goes to work by bus. Her brothers drive by car.",
                shown(first, 2, R.id.text_true_answer));

        // With "don't show again" ticked, the next submit scores at once.
        Dialog notice = ShadowDialog.getLatestDialog();
        openExercise(2000);
        tap(R.id.btn_submit);
        // No new dialog was created, yet the second exercise was scored with nothing typed, giving
        // 0 of 8.
        assertSame(notice, ShadowDialog.getLatestDialog());
        assertEquals("0/8", ((TextView) activity.findViewById(R.id.btn_submit)).getText().toString());
    }

    /** Exercises of two quizzes, saved for the second lesson (id 1) as the data tools save them. */
    @Test
    public void twoQuizExercisesShowTheAnswersOnEveryPage() {
        // Each Section carries one homework as JSON text under lesson key 1. The first homework
        // uses the shared options of common_selections, so its blanks' own option lists are empty;
        // the second is a typed mode whose blanks are bracketed verbs.
        GrammarRepository.insertExtraSections(activity, new ArrayList(Arrays.asList(
                new Section("", "{'title':'Join','type':'common_selections','common_option':['because','so','although'],"
                        + "'quiz':[{'content':'I stayed ______ it rained, ______ I read.',"
                        + "'answer':[{'right_choice':'because','option':[]},{'right_choice':'so','option':[]}]},"
                        + "{'content':'I went out ______ it was cold.','answer':[{'right_choice':'although','option':[]}]}]}", 1),
                new Section("", "{'title':'Past','type':'no_selection_1','common_option':[],"
                        + "'quiz':[{'content':'I [go] and [see] Tom.',"
                        + "'answer':[{'right_choice':'went','option':[]},{'right_choice':'saw','option':[]}]},"
                        + "{'content':'We [eat] fish.','answer':[{'right_choice':'ate','option':[]}]}]}", 1))));
        // The activity is reopened on lesson 1 so that the drawer lists the newly inserted
        // exercises.
        activity = GrammarContentActivityTest.open(1);

        HomeworkFragment chosen = openExercise(2000);
        // Page 0 blank 0 picks "because", which is right, and page 1 blank 0 picks "so" against
        // "although", which is wrong. Page 0 blank 1 is left unchosen, so 1 of the 3 blanks
        // scores.
        choose(blanks(chosen, 0), 0, 0);
        tap(R.id.btn_nav_next);
        choose(blanks(chosen, 1), 0, 1);
        tap(R.id.btn_submit);
        // Ticking the skip box here lets the typed exercise below score without a dialog.
        pressOk(true);
        assertEquals("1/3", ((TextView) activity.findViewById(R.id.btn_submit)).getText().toString());
        // Page, blank and the right option, which alone is ticked.
        for (int[] ticks : new int[][] {{0, 0, 0}, {0, 1, 1}, {1, 0, 2}}) {
            RecyclerView blanks = blanks(chosen, ticks[0]);
            GridView grid = (GridView) blanks.getChildAt(ticks[1]).findViewById(R.id.grid_options);
            for (int option = 0; option < 3; option++) {
                assertEquals(option == ticks[2] ? View.VISIBLE : View.GONE,
                        grid.getChildAt(option).findViewById(R.id.tickCorrect).getVisibility());
            }
            assertFalse(grid.isEnabled());
            // The sentence row is the last laid-out child on each page, and both quiz sentences
            // begin with "I".
            assertTrue(shown(blanks, blanks.getChildCount() - 1, R.id.text_true_answer).startsWith(">>> I"));
        }

        HomeworkFragment typed = openExercise(2001);
        // "went" is right and "seen" misses "saw", and quiz 2's blank stays empty, so again 1 of 3
        // scores.
        type(blanks(typed, 0), 0, "went");
        type(blanks(typed, 0), 1, "seen");
        tap(R.id.btn_submit);
        assertEquals("1/3", ((TextView) activity.findViewById(R.id.btn_submit)).getText().toString());
        RecyclerView first = blanks(typed, 0);
        assertFalse(first.getChildAt(1).findViewById(R.id.edit_text_answer).isFocusable());
        assertEquals(colour(R.color.color_right_answer), labelColour(first, 0));
        assertEquals("     saw", shown(first, 1, R.id.text_answer));
        assertEquals(colour(R.color.color_wrong_answer), labelColour(first, 1));
        assertEquals(">>> I went and saw Tom.", shown(first, 2, R.id.text_true_answer));
        RecyclerView second = blanks(typed, 1);
        assertEquals(colour(R.color.color_wrong_answer), labelColour(second, 0));
        assertEquals(">>> We ate fish.", shown(second, 1, R.id.text_true_answer));
    }

    private static Quiz quiz(String content, Blank... blanks) {
        return new Quiz(content, new ArrayList<>(Arrays.asList(blanks)));
    }

    private static Blank blank(String right, String... options) {
        return new Blank(right, new ArrayList<>(Arrays.asList(options)));
    }

    /**
     * Every adapter gets the shared options "a" and "b", which the common-selection modes give to
     * every blank.
     */
    private static QuizPagerAdapter adapter(String mode, Quiz... quizzes) {
        HomeworkData data = new HomeworkData("Title", mode, new ArrayList<>(Arrays.asList("a", "b")),
                new ArrayList<>(Arrays.asList(quizzes)));
        return new QuizPagerAdapter(RuntimeEnvironment.getApplication(), data);
    }

    @Test
    public void typedAnswersCountIgnoringCaseAndEmptyOnlyMatchesEmpty() {
        QuizPagerAdapter adapter = adapter("no_selection_2",
                quiz("______ ______", blank("Goes"), blank("")), quiz("______", blank("went")));
        ((ArrayList) adapter.userTexts.get(0)).set(0, "gOES");

        // The three blanks span both quizzes. "gOES" matches "Goes" ignoring case, and the
        // untouched second blank matches its empty right text. The third blank misses "went", so 2
        // are right.
        assertEquals(3, adapter.countBlanks());
        assertEquals(2, adapter.countTypingCorrect());
    }

    @Test
    public void chosenAnswersCountByTheirTextAndNoChoiceNeverCounts() {
        QuizPagerAdapter adapter = adapter("proper_selections",
                quiz("______ ______", blank("Does", "Do", "DOES"), blank("", "", "x")), quiz("______", blank("is", "is")));
        ((ArrayList) adapter.userSelections.get(0)).set(0, 1);
        ((ArrayList) adapter.userSelections.get(1)).set(0, 0);

        assertEquals(2, adapter.countSelectionCorrect());

        // The common-selection modes give every blank the homework's shared options.
        QuizPagerAdapter common = adapter("common_selections", quiz("______", blank("b", "x")));
        ((ArrayList) common.userSelections.get(0)).set(0, 1);
        assertEquals(1, common.countSelectionCorrect());
    }

    /** Fills in the sentence on a thread of its own, so that a loop that never ends fails the test. */
    private static String format(QuizPagerAdapter adapter, String sentence) throws Exception {
        // formatQuestion is private, so it is reached through reflection; the int argument 0
        // selects the adapter's first quiz, whose right answers fill the blanks.
        Method format = QuizPagerAdapter.class.getDeclaredMethod("formatQuestion", String.class, int.class);
        format.setAccessible(true);
        FutureTask<Object> filling = new FutureTask<>(() -> format.invoke(adapter, sentence, 0));
        Thread thread = new Thread(filling);
        thread.setDaemon(true);
        thread.start();
        // get waits at most 10 seconds and otherwise throws TimeoutException. The thread is a
        // daemon, so a stuck loop can't keep the JVM alive.
        return (String) filling.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void theFilledInSentenceDropsHintsAndFillsTheBlanksInOrder() throws Exception {
        String blue = "<i><font color=\"#0000ff\">%s</font></i>";
        QuizPagerAdapter typed = adapter("no_selection_2", quiz("", blank("'s"), blank("Is")));
        // Traced: the two leading spaces go, "'s" joins "John" with no space, and "(n)" and
        // "[old]" vanish along with one space each. "<new>" becomes "(new)" and the line break
        // becomes <br/>. The second blank takes "Is" and "(adj)" vanishes.
        assertEquals("<font color=\"#FF4081\"> >>> </font>John" + String.format(blue, "'s") + " car is (new)."
                        + "<br/>" + String.format(blue, "Is") + " it fast?",
                format(typed, "  John ______ car (n) is [old] <new>.\n______ it (adj) fast?"));

        QuizPagerAdapter chosen = adapter("proper_selections", quiz("", blank("goes")));
        // The "(go)" hint right after the blank vanishes along with its space.
        assertEquals("<font color=\"#FF4081\"> >>> </font>She " + String.format(blue, "goes") + " home.",
                format(chosen, "She ______ (go) home."));
        // A ")" before the hint, or a "(" or "[" that nothing closes, stays in the sentence.
        assertEquals("<font color=\"#FF4081\"> >>> </font>1) She " + String.format(blue, "goes") + " home (now [then.",
                format(chosen, "1) She ______ (go) home (now [then."));
    }
}

/*
 * Checks StartActivity's one RecyclerView as it switches between the group list and one group's
 * lessons. The title and the up arrow follow that switch. Tests tap cards, press up and back, and
 * choose the toolbar's about, rate and create-data items, then read the started intents from the
 * Robolectric shadow. JUnit creates a new test instance per method, so every test gets a freshly
 * built activity. The helpers idle the main looper after each action so adapter and menu updates
 * land before anything is read.
 */
package com.sellavex.grammar.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.sellavex.grammar.GrammarContentActivity;
import com.sellavex.grammar.MakingDataActivity;
import com.sellavex.grammar.R;
import com.sellavex.grammar.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GroupScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

    private RecyclerView list() {
        // Idling first lets a pending adapter change lay out its children before one is looked up
        // by index.
        Screen.idle();
        return (RecyclerView) activity.findViewById(R.id.rv_list);
    }

    private void tap(View view) {
        view.performClick();
        Screen.idle();
    }

    private boolean upArrowShown() {
        // Display options are a bit mask; only the home-as-up bit is tested.
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private void chooseMenuItem(int id) {
        // Idling first lets any queued menu setup finish before the item is looked up.
        Screen.idle();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        Screen.idle();
    }

    @Test
    public void openingAGroupListsItsLessonsAndTheUpArrowReturns() {
        // Child 1 is the second group, Past tenses.
        tap(list().getChildAt(1));

        assertEquals("Past tenses", activity.getTitle().toString());
        assertTrue(upArrowShown());
        // Each lesson card shows its key plus one and its name: Past simple has key 3, so it shows
        // "4".
        assertEquals(Arrays.asList("4", "Past simple", "5", "Past continuous"), Screen.texts(list()));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        Screen.idle();

        assertEquals("English Grammar", activity.getTitle().toString());
        assertFalse(upArrowShown());
        // Index 3 is the second group's heading, because every group card gives three texts:
        // heading, lesson names and range.
        assertEquals("2. Past tenses", Screen.texts(list()).get(3));
    }

    @Test
    public void aLessonCardOpensThatLesson() {
        tap(list().getChildAt(1));
        // The second card is Past continuous. Its key 4 is passed as lesson_id, not the 5 shown on
        // the card.
        tap(list().getChildAt(1).findViewById(R.id.card_name));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrammarContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("lesson_id", -1));
    }

    @Test
    public void backLeavesTheGroupThenNeedsTwoPressesToExit() throws InterruptedException {
        tap(list().getChildAt(0));
        // Inside a group, Back returns to the group list instead of leaving.
        activity.onBackPressed();
        Screen.idle();
        assertEquals("English Grammar", activity.getTitle().toString());
        assertFalse(activity.isFinishing());

        // At the top level, the first press only warns.
        activity.onBackPressed();
        assertEquals("Tap Back button again in order to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press more than two seconds later only warns again.
        Thread.sleep(2100);
        // Clearing the toasts makes sure the assertion reads a new warning, not the earlier one
        // with the same text.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Tap Back button again in order to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press within the window finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePolicy() {
        chooseMenuItem(R.id.action_about);

        assertTrue(upArrowShown());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.text_version)).getText().toString());
        TextView policy = (TextView) activity.findViewById(R.id.text_policy);
        assertEquals("Privacy policy", policy.getText().toString());
        Spanned text = (Spanned) policy.getText();
        // Exactly one underline span marks the policy text as a link.
        assertEquals(1, text.getSpans(0, text.length(), UnderlineSpan.class).length);

        tap(policy);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Tapping the policy opens its web page through a plain view intent.
        assertEquals("https://privacy-policy.example/", started.getDataString());
    }

    @Test
    public void rateOpensTheStoreApp() {
        chooseMenuItem(R.id.action_rate);

        Intent started = shadowOf(activity).getNextStartedActivity();
        // With activity checks off, Robolectric records any started intent, so the store URI is
        // taken as the first choice.
        assertEquals("market://details?id=com.sellavex.grammar", started.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        // With checks on, starting an intent that no activity resolves throws, as on a device.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        // The browser is registered only for http, so the market URI finds no handler and the app
        // falls back to the web address.
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        chooseMenuItem(R.id.action_rate);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.sellavex.grammar", started.getDataString());
        // Exactly one activity was started: the web fallback.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void createDataOpensTheDataTools() {
        chooseMenuItem(R.id.action_create_data);

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The create-data item opens the data-tools activity.
        assertEquals(MakingDataActivity.class.getName(), started.getComponent().getClassName());
    }
}

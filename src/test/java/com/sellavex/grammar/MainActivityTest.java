/*
 * Robolectric tests of the start screen. After the database is seeded, the activity lists the
 * lessons and starts the lesson screen with the tapped lesson's id and title. Its toolbar menu
 * opens the data tools, and its floating button shows a snackbar.
 */
package com.sellavex.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        DatabaseSetup.setupOnFirstRun(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle();
    }

    @Test
    public void listsEveryLessonAndATapOpensIt() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_grammars_list);
        // 18 lessons come from the seeded database. List rows are numbered from 1 while lesson ids
        // start at 0, so row 3, "4. Past simple", carries id 3 and the title without its number.
        assertEquals(18, list.getAdapter().getItemCount());
        List<String> shown = Screen.texts(list);
        assertEquals("1. Present simple (1)", shown.get(0));
        assertEquals("4. Past simple", shown.get(3));

        list.getChildAt(3).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrammarContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("lesson_id", -1));
        assertEquals("Past simple", started.getStringExtra("lesson_title"));
    }

    @Test
    public void theMenuOpensTheDataToolsAndConsumesAbout() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();

        // About reports the item as handled yet starts no activity.
        assertTrue(menu.performIdentifierAction(R.id.action_about, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(menu.performIdentifierAction(R.id.action_create_data, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakingDataActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theFloatingButtonShowsASnackbar() {
        activity.findViewById(R.id.fab).performClick();
        Screen.idle();

        // Searching from the decor view covers wherever in the window the snackbar is attached.
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("Replace with your own action"));
    }
}

/*
 * Starts StartActivity the way the launcher does and checks the first-start copy of the database.
 * A first start copies the file, clears the INITIAL flag and lists the groups. A later start keeps
 * whatever the database then holds. A copy that fails closes the activity and leaves the flag set,
 * so the next start tries again. Robolectric gives each test a fresh app with no database and no
 * preferences.
 */
package com.sellavex.grammar.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sellavex.grammar.Screen;
import com.sellavex.grammar.provider.GrammarContentProvider;
import com.sellavex.grammar.provider.GroupTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Also confirms that the manifest names StartActivity as the launcher.
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        Screen.idle();
        return activity;
    }

    @Test
    public void firstStartCopiesTheDatabaseOnceAndListsTheGroups() {
        Activity activity = launch();

        assertFalse(activity.isFinishing());
        // The default of true means an absent flag reads as not done yet; false shows that the
        // first start recorded itself.
        assertFalse(app.getSharedPreferences("INITIAL", 0).getBoolean("INITIAL", true));
        assertTrue(app.getDatabasePath("grammar_content.db").isFile());
        assertEquals("English Grammar", activity.getTitle().toString());
        List<String> texts = Screen.texts(activity.findViewById(com.sellavex.grammar.R.id.rv_list));
        assertEquals("1. Present tenses", texts.get(0));
        // "Present simple (1)" and "(2)" collapse into one name.
        assertEquals("Present simple  - Present continuous", texts.get(1));
        // The range is the group's first and last lesson key plus one: keys 0 to 2 give "1 ✻ 3".
        assertEquals("1 \u273b 3", texts.get(2));
        assertEquals("2. Past tenses", texts.get(3));
        assertEquals("Past simple - Past continuous", texts.get(4));
        assertEquals("4 \u273b 5", texts.get(5));
    }

    @Test
    public void laterStartsKeepTheDatabaseInPlace() {
        launch();
        // Removes the first group; if the second launch copied the database again, Present tenses
        // would be back.
        app.getContentResolver().delete(GrammarContentProvider.groupUri, GroupTable.GROUP_KEY_ID + "=?", new String[] {"0"});

        Activity again = launch();

        List<String> texts = Screen.texts(again.findViewById(com.sellavex.grammar.R.id.rv_list));
        // Group numbers follow list position, so the former second group is now shown as "1.".
        assertEquals("1. Past tenses", texts.get(0));
    }

    @Test
    public void aFailedCopyClosesTheActivityAndIsTriedAgainNextTime() {
        // A folder where the database file should go makes the copy fail.
        File target = app.getDatabasePath("grammar_content.db");
        // A directory at the file's path can't be opened as a file to write, so the copy fails.
        assertTrue(target.mkdirs());

        Activity activity = launch();

        assertTrue(activity.isFinishing());
        // The flag is still true, so the copy is tried again on the next launch.
        assertTrue(app.getSharedPreferences("INITIAL", 0).getBoolean("INITIAL", true));
    }
}

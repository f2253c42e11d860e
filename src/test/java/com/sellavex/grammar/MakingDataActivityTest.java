/*
 * Drives the data-tools activity through its three buttons under Robolectric and checks what each
 * task writes. The import must fill the groups, lessons and main sections. The quiz task must add
 * exercise sections that a lesson's menu then shows. The copy must place the bundled database file
 * byte for byte. AsyncTasks go to a paused executor, so each test sees the progress dialog while
 * the task is pending and then lets the work run.
 */
package com.sellavex.grammar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.sellavex.grammar.provider.GrammarContentProvider;
import com.sellavex.grammar.provider.GrammarRepository;
import com.sellavex.grammar.provider.GroupItem;
import com.sellavex.grammar.provider.Lesson;
import com.sellavex.grammar.provider.SectionTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MakingDataActivityTest {

    /**
     * Holds every queued task until runAll, so the dialog can be checked while the work has not
     * yet run.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private MakingDataActivity activity;

    @Before
    public void startOnAnEmptyDatabase() {
        // Set before the activity is built, so any task it starts already goes to the paused
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity = Robolectric.buildActivity(MakingDataActivity.class).setup().get();
    }

    /** Taps a button and lets its task run, checking that the progress dialog is up meanwhile. */
    private void runTask(int button) {
        activity.findViewById(button).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // runAll runs only the background part; idling the main looper then runs the completion
        // step posted back to the UI thread, which is where the dialog closes.
        background.runAll();
        Screen.idle();
        assertFalse(progress.isShowing());
    }

    /**
     * Counts section rows that match a raw SQL selection, such as the type filters below.
     */
    private int rows(String selection) {
        Cursor cursor = activity.getContentResolver().query(GrammarContentProvider.sectionUri, null, selection, null, null);
        return cursor.getCount();
    }

    @Test
    public void importSavesTheGroupsLessonsAndSections() {
        runTask(R.id.btn_create_data);

        ArrayList groups = GrammarRepository.getGroups(activity);
        assertEquals(15, groups.size());
        assertEquals("Past tenses", ((GroupItem) groups.get(1)).getGroupName());
        ArrayList lessons = GrammarRepository.getLessonsByGroup(activity, 1);
        assertEquals(2, lessons.size());
        assertEquals(3, ((Lesson) lessons.get(0)).getLessonKeyId());
        assertEquals("Past simple", ((Lesson) lessons.get(0)).getLessonName());
        assertEquals(18, GrammarRepository.getAllLessons(activity).size());
        assertEquals(2, GrammarRepository.getMainSections(activity, 0).size());
        // Sections of type 0 are the main sections; the import writes 19 of them.
        assertEquals(19, rows(SectionTable.TYPE + "=0"));
    }

    @Test
    public void createQuizzesSavesTheExercisesThatALessonThenOffers() {
        runTask(R.id.btn_create_data);
        runTask(R.id.btn_create_quizzes);

        // Type 1 marks the exercise sections the quiz task adds, apart from the 19 main ones.
        assertEquals(2, rows(SectionTable.TYPE + "=1"));
        assertEquals(2, GrammarRepository.getExtraSections(activity, 0).size());
        // Opens lesson 0 through the content activity's own test helper, so the exercises are read
        // back the way the lesson screen builds its navigation menu.
        GrammarContentActivity lesson = GrammarContentActivityTest.open(0);
        Menu menu = ((NavigationView) lesson.findViewById(R.id.nvView)).getMenu();
        assertEquals("Exercise 2", menu.findItem(2001).getTitle().toString());
    }

    @Test
    public void copyPutsTheBundledDatabaseInPlace() throws Exception {
        runTask(R.id.btn_copy_data);

        byte[] bundled;
        try (InputStream asset = activity.getAssets().open("grammar_content.db")) {
            // available() is taken as the whole asset length; the assertion below checks that one
            // read filled the buffer.
            bundled = new byte[asset.available()];
            assertEquals(bundled.length, asset.read(bundled));
        }
        // The copied file must match the asset exactly, not just exist.
        assertArrayEquals(bundled, Files.readAllBytes(activity.getDatabasePath("grammar_content.db").toPath()));
    }
}

/*
 * Runs GrammarContentProvider through a ContentResolver and through GrammarRepository, which sits
 * on top of it. One test covers insert, query, update and delete with change notices for each of
 * the three tables. The others use saveTwoGroups, which builds Sentence groups that hold NamedList
 * lessons of Sections. From that input they check how saveAll numbers keys across groups, how
 * parts of a lesson merge into one name, how text is stored encoded, the fallback names and where
 * exercises are stored.
 */
package com.sellavex.grammar.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.sellavex.grammar.NamedList;
import com.sellavex.grammar.Section;
import com.sellavex.grammar.Sentence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GrammarContentProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    /**
     * Counts change notices. With a null handler, onChange runs directly on the notifying thread,
     * so the count is current as soon as each resolver call returns.
     */
    private static class Changes extends ContentObserver {
        int count;

        Changes() {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            count++;
        }
    }

    /**
     * Returns one column of the table's only row and fails unless exactly one row exists.
     */
    private String only(Uri uri, String column) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndex(column));
    }

    @Test
    public void eachTableIsInsertedQueriedUpdatedAndDeletedWithNotice() {
        Uri[] uris = {GrammarContentProvider.groupUri, GrammarContentProvider.lessonUri, GrammarContentProvider.sectionUri};
        String[] columns = {GroupTable.GROUP_NAME, LessonTable.LESSON_NAME, SectionTable.TITLE};
        for (int i = 0; i < uris.length; i++) {
            Changes changes = new Changes();
            // With notifyForDescendants false, only notices for the table URI itself are counted.
            resolver.registerContentObserver(uris[i], false, changes);
            ContentValues values = new ContentValues();
            values.put(columns[i], "first");

            // On an empty table the new row gets id 1, returned as the table URI with that id
            // appended.
            assertEquals(Uri.withAppendedPath(uris[i], "1"), resolver.insert(uris[i], values));
            assertEquals("first", only(uris[i], columns[i]));
            values.put(columns[i], "second");
            assertEquals(1, resolver.update(uris[i], values, columns[i] + "=?", new String[] {"first"}));
            assertEquals("second", only(uris[i], columns[i]));
            // A null selection deletes every row, here the single one.
            assertEquals(1, resolver.delete(uris[i], null, null));
            assertEquals(0, resolver.query(uris[i], null, null, null, null).getCount());
            // Three notices: one each for insert, update and delete.
            assertEquals(3, changes.count);
        }
    }

    /**
     * Builds a lesson with the given number of sections, titled "Section i" with content "<p>name
     * i</p>"; zero gives a lesson with no sections.
     */
    private static NamedList lesson(String name, int sections) {
        ArrayList items = new ArrayList();
        for (int i = 0; i < sections; i++) {
            items.add(new Section("Section " + i, "<p>" + name + " " + i + "</p>"));
        }
        return new NamedList(name, items);
    }

    private void saveTwoGroups() {
        ArrayList groups = new ArrayList();
        groups.add(new Sentence("Tenses", new ArrayList(Arrays.asList(
                lesson("Present (1)", 1), lesson("present (2) ", 2), lesson("Past", 1)))));
        groups.add(new Sentence("Modals", new ArrayList(Arrays.asList(lesson("Can", 1), lesson("Must", 0)))));
        // A group with no lessons, used to check an empty range.
        groups.add(new Sentence("Empty", new ArrayList()));
        GrammarRepository.saveAll(app, groups);
    }

    @Test
    public void keysRunOnAcrossGroups() {
        saveTwoGroups();

        ArrayList modals = GrammarRepository.getLessonsByGroup(app, 1);
        // Tenses takes lesson keys 0 to 2, so Modals continues at 3 and 4.
        assertEquals(3, ((Lesson) modals.get(0)).getLessonKeyId());
        assertEquals(4, ((Lesson) modals.get(1)).getLessonKeyId());
        // Section keys also run on: Tenses' lessons hold 1 + 2 + 1 sections with keys 0 to 3, so
        // Can's only section gets key 4.
        SectionItem can = (SectionItem) GrammarRepository.getMainSections(app, 3).get(0);
        assertEquals(4, can.getSectionKeyId());
        assertEquals("<p>Can 0</p>", can.getContent());
        assertEquals("1 \u273b 3", GrammarRepository.getLessonRange(app, 0));
        assertEquals("4 \u273b 5", GrammarRepository.getLessonRange(app, 1));
        // A group without lessons gives an empty range.
        assertEquals("", GrammarRepository.getLessonRange(app, 2));
    }

    @Test
    public void partsOfALessonShowAsOneName() {
        saveTwoGroups();

        // The merged name is the first part with "(1)" removed, keeping its trailing space; "Past"
        // stays as it is.
        assertEquals(Arrays.asList("Present ", "Past"), GrammarRepository.getLessonNames(app, 0));
    }

    @Test
    public void textIsStoredEncodedAndReadBackAsWritten() {
        saveTwoGroups();

        String byName = GroupTable.GROUP_NAME + "=?";
        Uri groups = GrammarContentProvider.groupUri;
        // The plain name finds no row because names are stored encoded; only the encodeText form
        // matches, and the repository getters decode it on reading.
        assertEquals(0, resolver.query(groups, null, byName, new String[] {"Tenses"}, null).getCount());
        assertEquals(1, resolver.query(groups, null, byName, new String[] {GrammarRepository.encodeText("Tenses")}, null).getCount());
        assertEquals("Tenses", ((GroupItem) GrammarRepository.getGroups(app).get(0)).getGroupName());
        assertEquals("Modals", GrammarRepository.getGroupName(app, 1));
        assertEquals("Past", GrammarRepository.getLessonName(app, 2));
    }

    @Test
    public void missingNamesFallBack() {
        // With no data, key 7 is absent, so both getters return their fallback names.
        assertEquals("Grammar Group", GrammarRepository.getGroupName(app, 7));
        assertEquals("Grammar", GrammarRepository.getLessonName(app, 7));
    }

    @Test
    public void exercisesAreSavedAsExtraSectionsOfTheirLesson() {
        GrammarRepository.insertExtraSections(app, new ArrayList(Arrays.asList(
                new Section("", "{\"title\":\"A\"}", 4), new Section("", "{\"title\":\"B\"}", 4))));

        ArrayList extra = GrammarRepository.getExtraSections(app, 4);
        assertEquals(2, extra.size());
        assertEquals(1, ((SectionItem) extra.get(1)).getSectionKeyId());
        assertEquals("{\"title\":\"B\"}", ((SectionItem) extra.get(1)).getContent());
        // Exercises are kept apart from the lesson's main sections.
        assertEquals(0, GrammarRepository.getMainSections(app, 4).size());
    }
}

/*
 * Robolectric tests of the lesson screen. Each test seeds the database, starts the activity for
 * lesson 0 through an intent, and then drives the drawer, the keyboard or a swapped-in
 * LessonFragment. It checks the result by reading the data the WebView was last given. The static
 * open helper is shared with HomeworkTest.
 */
package com.sellavex.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.view.Menu;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GrammarContentActivityTest {

    private GrammarContentActivity activity;

    @Before
    public void openFirstLesson() {
        // The database is filled before the activity starts, because the titles and sections
        // checked below come from it.
        DatabaseSetup.setupOnFirstRun(RuntimeEnvironment.getApplication());
        activity = open(0);
    }

    /** Starts the lesson's page, as its card does. */
    static GrammarContentActivity open(int lessonId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrammarContentActivity.class);
        intent.putExtra("lesson_id", lessonId);
        // setup() takes the activity through create, start and resume and makes it visible, and
        // the queue is then idled so the first page is loaded before the activity is returned.
        GrammarContentActivity activity = Robolectric.buildActivity(GrammarContentActivity.class, intent).setup().get();
        Screen.idle();
        return activity;
    }

    /** The HTML that the WebView shows: base64 data decoded, other data read as a URL, which "#" ends. */
    private String page() {
        ShadowWebView.LoadData load = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadData();
        // With "#" cutting plain data short, a plain-loaded page containing a colour such as
        // "#c00" would come back only up to "color:".
        if (load.encoding.equals("base64")) {
            return new String(Base64.decode(load.data, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
        return Uri.decode(load.data.split("#")[0]);
    }

    private Menu drawerMenu() {
        return ((NavigationView) activity.findViewById(R.id.nvView)).getMenu();
    }

    @Test
    public void aLessonShowsItsTitleDrawerAndFirstSection() {
        // The drawer lists sections with ids from 1000 upward and exercises with ids from 2000
        // upward, and the titles expected here come from the seeded first lesson.
        assertEquals("1. Present simple (1)", activity.getTitle().toString());
        Menu menu = drawerMenu();
        assertEquals("Form", menu.findItem(1000).getTitle().toString());
        assertEquals("Use", menu.findItem(1001).getTitle().toString());
        assertNotNull(menu.findItem(1000).getIcon());
        assertEquals("Practise", menu.findItem(R.id.nav_sub_homework).getTitle().toString());
        assertEquals("Exercise 1", menu.findItem(2000).getTitle().toString());
        assertEquals("Exercise 2", menu.findItem(2001).getTitle().toString());
        assertNotNull(menu.findItem(2001).getIcon());
        assertTrue(page().contains("Present simple: form"));
    }

    @Test
    public void choosingAnItemSwapsThePageAndClosesTheDrawer() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        Screen.idle();

        // Acting on the item id runs the same selection handling as tapping that entry in the
        // drawer.
        drawerMenu().performIdentifierAction(1001, 0);
        Screen.idle();

        assertTrue(page().contains("Present simple: use"));
        assertTrue(drawerMenu().findItem(1001).isChecked());
        // The drawer slides shut over the next frames.
        for (int frame = 0; frame < 60; frame++) {
            // Each pass moves the looper one 16 ms frame forward and lets the drawer's scroller
            // step, so 60 passes cover 960 ms of the close animation.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawerMenu().performIdentifierAction(2001, 0);
        Screen.idle();

        // An exercise item replaces the content with a HomeworkFragment rather than another
        // LessonFragment page.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HomeworkFragment);
        assertTrue(Screen.texts(activity.findViewById(R.id.flContent)).contains("Choose the right form"));
    }

    @Test
    public void openingTheDrawerHidesTheKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(activity.findViewById(R.id.toolbar), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);

        // No idle runs between opening and checking, so the keyboard has to be hidden during the
        // openDrawer call itself.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aPageWithoutContentShowsTheFirstUnit() {
        // An empty Bundle carries no "content" argument, and the page then falls back to the
        // placeholder text.
        LessonFragment fragment = new LessonFragment();
        fragment.setArguments(new Bundle());
        // commitNow applies the replace at once, so the page can be read without idling.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commitNow();

        assertTrue(page().contains("Choose a section from the menu"));
    }

    @Test
    public void aPageWithAColourOrPercentShowsWhole() {
        // In the plain branch of page() the "#" would cut this at "color:", and "% o" is not a
        // percent escape, so an exact match shows the fragment loaded the HTML as base64.
        String html = "<p style=\"color:#c00\">Use it 100% of the time.</p>";
        Bundle arguments = new Bundle();
        arguments.putString("content", html);
        LessonFragment fragment = new LessonFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commitNow();

        assertEquals(html, page());
    }
}

/*
 * Static helpers that let Robolectric tests read a screen. idle drains the main looper so posted
 * work has run. texts walks a view tree depth first and collects the non-empty text of visible
 * views, which tests then compare by index.
 */
package com.sellavex.grammar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: reads a screen as a user sees it.
 */
public final class Screen {

    private Screen() {
    }

    /** Runs what the main looper has queued, as the app would between events. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view ends the walk for its whole subtree, so text inside a gone container is
        // never listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels don't shift the indexes tests rely on.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

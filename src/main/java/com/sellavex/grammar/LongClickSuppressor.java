/*
 * Long-click listener that returns true for every long press, so the view's default long-press
 * handling is skipped.
 */
package com.sellavex.grammar;

import android.view.View;

class LongClickSuppressor implements View.OnLongClickListener {
    final LessonFragment fragment;

    LongClickSuppressor(LessonFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onLongClick(View view) {
        return true;
    }
}

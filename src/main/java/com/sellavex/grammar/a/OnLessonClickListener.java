/*
 * Callback for a tapped lesson, given the row view and that lesson's id.
 */
package com.sellavex.grammar.a;

import android.view.View;

public interface OnLessonClickListener {
    void onItemClick(View view, int id);
}

package com.sellavex.grammar;

import android.view.View;

/**
 * Callback for a tapped lesson row, given the row view and its adapter position.
 */
public interface OnLessonClickListener {
    public void onLessonClick(View itemView, int position);
}

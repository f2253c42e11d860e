/*
 * Opens GrammarContentActivity for the chosen lesson, passing its id as the lesson_id extra.
 * fragment.context is set in LessonFragment.onViewCreated before this listener is attached.
 */
package com.sellavex.grammar.a;

import android.content.Intent;
import android.view.View;

import com.sellavex.grammar.GrammarContentActivity;

class LessonClickListener implements OnLessonClickListener {
    final LessonFragment fragment;

    LessonClickListener(LessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int id) {
        Intent intent = new Intent(this.fragment.context, GrammarContentActivity.class);
        intent.putExtra("lesson_id", id);
        this.fragment.context.startActivity(intent);
    }
}

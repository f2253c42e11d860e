/*
 * Opens a lesson: the clicked position picks a Lesson from MainActivity.grammarList, and its id
 * and title go as extras to GrammarContentActivity.
 */
package com.sellavex.grammar;

import android.content.Intent;
import android.view.View;

import com.sellavex.grammar.provider.Lesson;

class LessonClickListener implements OnLessonClickListener {

    final MainActivity activity;

    LessonClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLessonClick(View view, int position) {

        // The cast assumes the entry at position is a Lesson; anything else throws
        // ClassCastException.
        int lessonId = ((Lesson) activity.grammarList.get(position)).getId();
        String lessonTitle = ((Lesson) activity.grammarList.get(position)).getTitle();

        Intent grammarIntent = new Intent(activity, GrammarContentActivity.class);
        // The receiving activity must read these exact keys, "lesson_id" as an int and
        // "lesson_title" as a String.
        grammarIntent.putExtra("lesson_id", lessonId);
        grammarIntent.putExtra("lesson_title", lessonTitle);
        activity.startActivity(grammarIntent);

    }
}

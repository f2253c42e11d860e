/*
 * Row holder for the lesson list. It keeps the name TextView and puts a LessonClickHandler on the
 * whole row, which forwards taps to the adapter's listener.
 */
package com.sellavex.grammar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class LessonViewHolder extends RecyclerView.ViewHolder {
    public TextView lessonNameText;
    final LessonListAdapter adapter;

    public LessonViewHolder(LessonListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        lessonNameText = itemView.findViewById(R.id.grammar_lesson_name);

        itemView.setOnClickListener(new LessonClickHandler(this, adapter, itemView));
    }
}

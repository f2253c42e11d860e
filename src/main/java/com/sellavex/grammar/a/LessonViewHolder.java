/*
 * Caches a lesson row's text views and card. The click listener goes on the card view rather than
 * the row root. The adapter reference lets that listener reach the current list and callback.
 */
package com.sellavex.grammar.a;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavex.grammar.R;

public class LessonViewHolder extends RecyclerView.ViewHolder {
    public TextView lessonText;
    public TextView idText;
    public CardView cardView;
    final LessonAdapter adapter;

    public LessonViewHolder(LessonAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        lessonText = view.findViewById(R.id.txt_lesson);
        idText = view.findViewById(R.id.text_id);
        cardView = view.findViewById(R.id.card_name);

        cardView.setOnClickListener(
                new LessonCardClickListener(this, adapter, view)
        );

    }

}

/*
 * Turns a tap on a lesson card into an OnLessonClickListener call carrying the tapped Lesson's id.
 */
package com.sellavex.grammar.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellavex.grammar.provider.Lesson;

class LessonCardClickListener implements View.OnClickListener {
    final LessonViewHolder holder;
    final LessonAdapter adapter;
    final View itemView;

    LessonCardClickListener(LessonViewHolder holder, LessonAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // holder.adapter is the same adapter LessonViewHolder passed to this listener; a missing
        // listener ignores the tap.
        if (holder.adapter.listener != null) {
            // get position
            int pos = holder.getAdapterPosition();
            // check if item still exists
            if (pos != RecyclerView.NO_POSITION) {
                // The position is looked up at click time, so the right lesson is used after the
                // list shifts. NO_POSITION taps are dropped.
                Lesson clickedDataItem = (Lesson) holder.adapter.mArrayList.get(pos);
                holder.adapter.listener.onItemClick(itemView, clickedDataItem.getId());
            }
        }
    }
}

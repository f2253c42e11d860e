package com.sellavex.grammar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class LessonClickHandler implements View.OnClickListener {
    final LessonViewHolder holder;
    final LessonListAdapter adapter;
    final View itemView;

    LessonClickHandler(LessonViewHolder holder, LessonListAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    /**
     * Does nothing without a listener. NO_POSITION is skipped, because the row no longer maps to a
     * lesson.
     */
    public void onClick(View view) {
        if (this.holder.adapter.listener != null) {
            int position = this.holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                this.holder.adapter.listener.onLessonClick(this.itemView, position);
            }

        }
    }
}

package com.sellavex.grammar;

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
     * Does nothing without a listener. Position -1 (NO_POSITION) is skipped, because the row no
     * longer maps to a lesson.
     */
    public void onClick(View view) {
        if (this.holder.adapter.listener != null) {
            int position = this.holder.getAdapterPosition();
            if (position != -1) {
                this.holder.adapter.listener.onLessonClick(this.itemView, position);
            }

        }
    }
}

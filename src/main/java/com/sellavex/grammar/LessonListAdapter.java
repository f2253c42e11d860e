/*
 * RecyclerView adapter with one row per Lesson, labelled with its 1-based number and name. Rows
 * are inflated from item_grammar into LessonViewHolder. The holder's click handler reads the
 * package-visible listener field, which setOnLessonClickListener sets, and passes it the row view
 * and adapter position.
 */
package com.sellavex.grammar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavex.grammar.provider.Lesson;

import java.util.List;

public class LessonListAdapter extends RecyclerView.Adapter {
    private List lessons;
    private Context context;

    /**
     * Null until setOnLessonClickListener is called; the row click handler ignores taps while it
     * is null.
     */
    OnLessonClickListener listener;

    public LessonListAdapter(Context context, List lessons) {
        this.lessons = lessons;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLessonView((LessonViewHolder) holder, position);
    }

    public LessonViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grammar, parent, false);
        return new LessonViewHolder(this, itemView);
    }

    public void setOnLessonClickListener(OnLessonClickListener listener) {
        this.listener = listener;
    }

    public void bindLessonView(LessonViewHolder holder, int position) {
        Lesson lesson = (Lesson) lessons.get(position);
        // Numbers are 1-based: position 0 with a lesson named "Verbs" shows "1. Verbs".
        holder.lessonNameText.setText((position + 1) + ". " + lesson.getName());
    }
}

/*
 * Feeds a RecyclerView with Lesson items. It inflates item_lesson rows wrapped in LessonViewHolder
 * and fills each row's name and number. It also keeps the click listener that each card's
 * LessonCardClickListener reads through the holder.
 */
package com.sellavex.grammar.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavex.grammar.R;
import com.sellavex.grammar.provider.Lesson;

import java.util.ArrayList;

public class LessonAdapter extends RecyclerView.Adapter {
    /**
     * Raw list expected to hold only Lesson objects, because bindLesson and
     * LessonCardClickListener cast each element to Lesson.
     */
    ArrayList mArrayList;
    private Context mContext;
    /**
     * Read at click time, so it may be set after the adapter is attached; while it is null, taps
     * do nothing.
     */
    OnLessonClickListener listener;

    public LessonAdapter(Context cx, ArrayList arrayList) {
        mContext = cx;
        this.mArrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_lesson, viewGroup, false);
        return new LessonViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder always creates LessonViewHolder instances.
        bindLesson((LessonViewHolder) viewHolder, position);
    }

    public void setListener(OnLessonClickListener listener) {
        this.listener = listener;
    }

    public void bindLesson(LessonViewHolder holder, int position) {
        Lesson lesson = (Lesson) mArrayList.get(position);
        holder.lessonText.setText(lesson.getName());
        // Shows the zero-based id as one-based, e.g. id 0 displays "1". The + "" turns the int
        // into a String so setText does not treat it as a resource id.
        holder.idText.setText((lesson.getId() + 1) + "");
    }
}

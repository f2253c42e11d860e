/*
 * Row holder for one typed blank. It keeps the answer EditText, the correct-answer label and the
 * watcher, which is added to the EditText once here and pointed at a blank on each bind.
 */
package com.sellavex.grammar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class TypingViewHolder extends RecyclerView.ViewHolder {

    public EditText answerEdit;
    public AnswerWatcher watcher;
    public TextView answerLabel;

    public TypingViewHolder(View view, AnswerWatcher watcher) {
        super(view);

        answerEdit = itemView.findViewById(R.id.edit_text_answer);
        this.watcher = watcher;
        answerEdit.addTextChangedListener(this.watcher);
        answerLabel = itemView.findViewById(R.id.text_answer);
    }
}

package com.sellavex.grammar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Holder for the final row of the typed list; it keeps the TextView that TypingAnswerAdapter fills
 * with the question HTML.
 */
public class TypingTrueViewHolder extends RecyclerView.ViewHolder {

    public TextView trueAnswerText;

    public TypingTrueViewHolder(View view) {
        super(view);
        trueAnswerText = itemView.findViewById(R.id.text_true_answer);
    }
}

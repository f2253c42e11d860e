/*
 * Row holder that looks up the text_true_answer TextView of its view and keeps it for the adapter
 * to fill.
 */
package com.sellavex.grammar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class SelectionTrueViewHolder extends RecyclerView.ViewHolder {

    public TextView trueAnswerText;

    public SelectionTrueViewHolder(View view) {
        super(view);
        trueAnswerText = itemView.findViewById(R.id.text_true_answer);
    }
}

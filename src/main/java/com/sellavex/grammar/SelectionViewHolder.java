/*
 * Row holder for one choice blank. It finds the option grid and the blank number view and creates
 * an OptionClickListener. The owner's showAnswers is read only once, here: holders created while
 * it is true get no item click listener, so taps on their grids do nothing.
 */
package com.sellavex.grammar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class SelectionViewHolder extends RecyclerView.ViewHolder {
    public NonScrollableGridView optionGrid;
    public TextView blankNumber;
    final SelectionAnswerAdapter owner;
    public OptionClickListener clickListener;

    public SelectionViewHolder(SelectionAnswerAdapter adapter, View view) {
        super(view);

        this.owner = adapter;

        optionGrid = itemView.findViewById(R.id.grid_options);
        clickListener = new OptionClickListener(this);
        // Removes any long-click handling from the grid.
        optionGrid.setOnItemLongClickListener(null);
        if (this.owner.showAnswers) {
            optionGrid.setOnItemClickListener(null);
        } else {
            optionGrid.setOnItemClickListener(clickListener);
        }
        blankNumber = itemView.findViewById(R.id.blank_no);
    }
}

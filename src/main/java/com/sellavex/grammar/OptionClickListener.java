/*
 * Grid click listener for one choice blank. It stores the tapped option index in the owning
 * SelectionAnswerAdapter's selectedIndices at the blank index from setPosition, and reports page,
 * blank and index to that adapter's listener. It then passes the index to the grid's
 * SelectionAdapter and refreshes the grid.
 */
package com.sellavex.grammar;

import android.view.View;
import android.widget.AdapterView;

class OptionClickListener implements AdapterView.OnItemClickListener {
    private int position;
    final SelectionViewHolder holder;

    OptionClickListener(SelectionViewHolder holder) {
        this.holder = holder;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        this.holder.owner.selectedIndices.set(this.position, index);
        this.holder.owner.listener.onSelectionChanged(this.holder.owner.position, this.position, index);
        SelectionAdapter adapter = (SelectionAdapter)this.holder.optionGrid.getAdapter();
        adapter.setSelectedIndex(index);
        adapter.notifyDataSetChanged();
    }
}

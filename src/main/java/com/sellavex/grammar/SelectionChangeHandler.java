/*
 * Writes each choice reported by a page's selection adapter into the pager's userSelections at
 * that page and blank, so countSelectionCorrect sees it.
 */
package com.sellavex.grammar;

import java.util.ArrayList;

class SelectionChangeHandler implements OnSelectionListener {
    final QuizPagerAdapter owner;

    SelectionChangeHandler(QuizPagerAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onSelectionChanged(int page, int position, int selectedIndex) {
        ArrayList selections = (ArrayList)this.owner.userSelections.get(page);
        selections.set(position, selectedIndex);
    }
}

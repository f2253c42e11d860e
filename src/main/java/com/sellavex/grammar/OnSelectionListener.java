package com.sellavex.grammar;

/**
 * Callback for a chosen option, given page, blank index and option index.
 */
public interface OnSelectionListener {
    public void onSelectionChanged(int page, int position, int selectedIndex);
}

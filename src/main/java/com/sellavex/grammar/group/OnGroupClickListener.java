/*
 * Callback for a tapped group, given the row view and the group's key id.
 */
package com.sellavex.grammar.group;

import android.view.View;

public interface OnGroupClickListener {
    void onItemClick(View view, int id);
}

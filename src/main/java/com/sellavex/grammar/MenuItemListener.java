/*
 * Navigation drawer listener that passes each selected item to GrammarContentActivity.showContent
 * and returns true, so the item is shown as selected.
 */
package com.sellavex.grammar;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class MenuItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final GrammarContentActivity activity;

    MenuItemListener(GrammarContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        this.activity.showContent(menuItem);
        return true;
    }
}

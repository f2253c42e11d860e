/*
 * Drawer toggle bound to a toolbar that keeps the superclass's open and close handling and also
 * asks GrammarContentActivity to hide the soft keyboard each time the drawer finishes opening.
 */
package com.sellavex.grammar;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final GrammarContentActivity activity;

    DrawerToggle(GrammarContentActivity contentActivity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        super(hostActivity, drawerLayout, toolbar, openDescription, closeDescription);
        this.activity = contentActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The superclass call must stay, because the toggle updates its drawer indicator there.
        super.onDrawerOpened(drawerView);
        this.activity.hideKeyboard();
    }
}

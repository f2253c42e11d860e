package com.sellavex.grammar.group;

import android.support.v4.app.FragmentManager;

import com.sellavex.grammar.R;

class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    final StartActivity activity;

    BackStackListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // When the back stack is empty, the title returns to app_name; LessonFragment sets its own
        // title otherwise.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.setTitle(R.string.app_name);
        }
    }
}

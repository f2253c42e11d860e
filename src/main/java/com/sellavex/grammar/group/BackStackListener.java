package com.sellavex.grammar.group;

import android.support.v4.b.ae;

import com.sellavex.grammar.R;

class BackStackListener implements ae {
    final StartActivity activity;

    BackStackListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // When e().c() is 0, the title returns to app_name; LessonFragment sets its own title
        // otherwise.
        if (activity.e().c() > 0) {
            activity.f().a(true);
        } else {
            activity.f().a(false);
            activity.setTitle(R.string.app_name);
        }
    }
}

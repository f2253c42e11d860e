package com.sellavex.grammar.group;

import android.support.v7.app.ae;
import android.view.View;

import com.sellavex.grammar.R;
import com.sellavex.grammar.a.LessonFragment;

class GroupClickListener implements OnGroupClickListener {
    final GroupListFragment fragment;

    GroupClickListener(GroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int id) {
        // id is the group's key id, not its list position; LessonFragment looks lessons up by it.
        LessonFragment lessonFragment = LessonFragment.newInstance(id);
        ((ae) fragment.context).e().a()
                .a(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .a(R.id.flContent, lessonFragment)
                .a(fragment.tag)
                .a();
    }
}

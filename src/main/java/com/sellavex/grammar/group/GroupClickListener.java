/*
 * Opens the lessons of a tapped group by swapping a LessonFragment into flContent, with fade
 * animations for both entering and popping. The transaction goes on the back stack under the list
 * fragment's tag, so Back restores the group list, and BackStackListener then shows or hides the
 * up arrow.
 */
package com.sellavex.grammar.group;

import android.support.v7.app.AppCompatActivity;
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
        LessonFragment lessonFragment = LessonFragment.newInstance(id);
        ((AppCompatActivity) fragment.context).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.flContent, lessonFragment)
                .addToBackStack(fragment.tag)
                .commit();
    }
}

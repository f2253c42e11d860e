/*
 * Called when the quiz adapter finishes. It refreshes the pages, jumps to page 3 and back to page
 * 0 without animation, and selects the first tab.
 */
package com.sellavex.grammar;

import android.support.design.widget.TabLayout;

class TabResetListener implements ScoreListener {

    final HomeworkFragment homework;
    final TabLayout tabLayout;

    TabResetListener(HomeworkFragment homework, TabLayout tabLayout){
        this.homework = homework;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onFinished() {
        homework.quizAdapter.notifyDataSetChanged();
        // ViewPager clamps 3 to the last page when there are fewer pages.
        homework.viewPager.setCurrentItem(3, false);
        homework.viewPager.setCurrentItem(0, false);
        tabLayout.getTabAt(0).select();
    }
}

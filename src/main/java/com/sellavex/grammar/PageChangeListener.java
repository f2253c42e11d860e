package com.sellavex.grammar;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeworkFragment homework;

    PageChangeListener(HomeworkFragment homework){
        this.homework = homework;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Enables both buttons, then disables next at position quizAdapter.getCount() - 1 and back at 0.
     * With a single item, both end up disabled.
     */
    @Override
    public void onPageSelected(int position) {

        //Make sure when user slide to an item of viewpager, the buttons won't disable
        homework.nextButton.setEnabled(true);
        homework.backButton.setEnabled(true);

        if(position == (homework.quizAdapter.getCount() - 1)){
            homework.nextButton.setEnabled(false);
        }

        if(position == 0){
            homework.backButton.setEnabled(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Copies each typed-answer change into the pager's userTexts at that page and blank, so
 * countTypingCorrect sees the current text.
 */
package com.sellavex.grammar;

import java.util.ArrayList;

class TypingChangeHandler implements OnTextAnswerListener {
    final QuizPagerAdapter owner;

    TypingChangeHandler(QuizPagerAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onTextAnswerChanged(int page, int position, String answerText) {
        ArrayList answers = (ArrayList)this.owner.userTexts.get(page);
        answers.set(position, answerText);
    }
}

package com.sellavex.grammar;

/**
 * Callback for an edited typed answer, given page, blank index and text.
 */
public interface OnTextAnswerListener {
    void onTextAnswerChanged(int page, int position, String answerText);
}

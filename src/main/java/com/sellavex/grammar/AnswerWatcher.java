/*
 * Text watcher for one typed blank: on each change it stores the field's text in the owning
 * adapter's userTexts at the blank index given by setPosition, then reports page, blank index and
 * text to that adapter's answerListener.
 */
package com.sellavex.grammar;

import android.text.Editable;
import android.text.TextWatcher;

class AnswerWatcher implements TextWatcher {
    private int position;
    final TypingAnswerAdapter owner;

    AnswerWatcher(TypingAnswerAdapter adapter) {
        this.owner = adapter;
    }

    /**
     * Set again on every bind, because a recycled row keeps its watcher.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {
    }

    public void onTextChanged(CharSequence text, int i, int i1, int i2) {
        this.owner.userTexts.set(this.position, text.toString());
        this.owner.answerListener.onTextAnswerChanged(this.owner.position, this.position, text.toString());
    }
}

/*
 * Holds one blank's correct answer text and its raw list of choices; QuizPagerAdapter reads both
 * to build its per-blank lists.
 */
package com.sellavex.grammar;

import java.util.ArrayList;

public class Blank {

    private String text;
    private ArrayList choices;

    public Blank (String sentence, ArrayList choices) {
        this.text = sentence;
        this.choices = choices;
    }

    public String getText() {
        return text;
    }

    public ArrayList getChoices() {
        return choices;
    }

}

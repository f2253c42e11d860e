/*
 * Holds a text string and a raw list of choices, both set once in the constructor; it has the same
 * shape as Blank.
 */
package com.sellavex.grammar;

import java.util.ArrayList;

public class Sentence {

    private String text;
    private ArrayList choices;

    public Sentence(String sentence, ArrayList choices) {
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

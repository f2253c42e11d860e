/*
 * Holds one quiz's text and its answer list, which HomeworkFragment fills with Blank objects.
 */
package com.sellavex.grammar;

import java.util.ArrayList;

public class Quiz {

    private String content;
    private ArrayList answers;

    public Quiz(String content, ArrayList answers){
        this.content = content;
        this.answers = answers;
    }

    public String getContent(){
        return this.content;
    }

    public ArrayList getAnswers(){
        // Returns the stored list itself, so callers share it.
        return this.answers;
    }
}

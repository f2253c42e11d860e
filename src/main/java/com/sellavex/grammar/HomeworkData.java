/*
 * Holds one homework's values exactly as the constructor receives them and returns them unchanged.
 * The raw lists are kept by reference, so a caller that changes a returned list changes it for
 * every other holder of this object.
 */
package com.sellavex.grammar;

import java.util.ArrayList;

/**
 * One homework as parseHomework reads it: its title, its mode, the options that all blanks share
 * in the common-selection modes, and its quizzes.
 */
public class HomeworkData {

    private String title;
    private String mode;
    private ArrayList commonSelections;
    private ArrayList quizzes;

    public HomeworkData(String title, String mode, ArrayList commonSelections, ArrayList quizzes) {
        this.title = title;
        this.mode = mode;
        this.commonSelections = commonSelections;
        this.quizzes = quizzes;
    }

    public String getTitle() {
        return title;
    }

    public String getMode() {
        return mode;
    }

    public ArrayList getCommonSelections() {
        return commonSelections;
    }

    public ArrayList getQuizzes() {
        return quizzes;
    }
}

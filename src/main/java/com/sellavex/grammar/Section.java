/*
 * A plain holder read back through getters. The two-argument constructor leaves the lesson key at
 * 0, so such a section can't be told apart from one whose lesson key really is 0.
 */
package com.sellavex.grammar;

/**
 * One section read from the raw files: a title, its content and, for an exercise, the key of its
 * lesson.
 */
public class Section {

    private String title;
    private String content;
    private int lessonKeyId;

    public Section(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public Section(String title, String content, int lessonKeyId) {
        this.title = title;
        this.content = content;
        this.lessonKeyId = lessonKeyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getLessonKeyId() {
        return lessonKeyId;
    }
}

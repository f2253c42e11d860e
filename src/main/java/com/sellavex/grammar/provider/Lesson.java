/*
 * Keeps one lesson's key, name and group key. getId returns the same key as getLessonKeyId, and
 * getName and getTitle both return the lesson name, so callers can use whichever accessor they
 * expect.
 */
package com.sellavex.grammar.provider;

/**
 * One lesson row: its key, its name as plain text and the key of its group.
 */
public class Lesson {
	private int lessonKeyId;
	private String lessonName;
	private int groupKeyId;
	
	public Lesson(int _lessonKeyId, String _lessonName, int _groupKeyId)
	{
		lessonKeyId = _lessonKeyId;
		lessonName = _lessonName;
		groupKeyId = _groupKeyId;
	}
	
	public int getLessonKeyId()
	{
		return lessonKeyId;
	}
	
	public String getLessonName()
	{
		return lessonName;
	}
	
	public int getGroupKeyId()
	{
		return groupKeyId;
	}
	
	public int getId()
	{
		return lessonKeyId;
	}
	
	public String getName()
	{
		return lessonName;
	}
	
	public String getTitle()
	{
		return lessonName;
	}
}

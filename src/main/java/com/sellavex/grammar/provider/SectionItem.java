/*
 * Holder, without setters, for one section: its key id, title, content, type (0 main, 1 extra as
 * the repository uses it) and the key of its lesson.
 */
package com.sellavex.grammar.provider;

public class SectionItem {
	private int sectionKeyId;
	private String title;
	private String content;
	private int type;
	private int lessonKeyId;
	
	public SectionItem(int _sectionKeyId, String _title, String _content, int _type, int _lessonKeyId )
	{
		sectionKeyId = _sectionKeyId;
		title = _title;
		content = _content;
		type = _type;
		lessonKeyId = _lessonKeyId;
	}
	
	public int getSectionKeyId()
	{
		return sectionKeyId;
	}
	
	public String getContent()
	{
		return content;
	}
	
	public int getType()
	{
		return type;
	}
	
	public int getLessonKeyId()
	{
		return lessonKeyId;
	}
	
	public String getTitle()
	{
		return title;
	}
}

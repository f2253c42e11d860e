/*
 * Static helpers that save parsed grammar content through the provider and read it back as item
 * objects. saveAll and insertExtraSections turn Sentence, NamedList and Section objects into
 * group, lesson and section rows, passing text columns through encodeText; the getters query the
 * provider, and the table classes run those columns through decodeText on read. Each codec is
 * switched by its own DatabaseSetup flag. Every reader closes its cursor and returns an empty
 * list, an empty string or a fixed default when no row matches.
 */
package com.sellavex.grammar.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sellavex.grammar.DatabaseSetup;
import com.sellavex.grammar.NamedList;
import com.sellavex.grammar.Section;
import com.sellavex.grammar.Sentence;

import java.util.ArrayList;

public class GrammarRepository {
	public static Cursor queryGroups(Context context)
	{
		return context.getContentResolver().query(GrammarContentProvider.groupUri, 
				null, null, null, null);
	}
	
	/**
	 * The id is written into the selection text, quoted, rather than passed as a selection
	 * argument; rows come in whatever order SQLite returns, as no sort order is given.
	 */
	public static Cursor queryLessons(Context context, int groupKeyId)
	{
		String selection;
		selection = LessonTable.GROUP_KEY_ID + "='" + groupKeyId + "'";
		return context.getContentResolver().query(GrammarContentProvider.lessonUri, 
				null, selection, null, null);				
	}
	
	/**
	 * Matches sections of one lesson and one type: 0 for the main sections written by saveAll, 1
	 * for the extra ones from insertExtraSections.
	 */
	public static Cursor querySections(Context context, int lessonKeyId, int type)
	{
		// int sectionKeyId, String title, String content, int type, int lessonKeyId
		String selection;
		selection = SectionTable.LESSON_KEY_ID + "='" + lessonKeyId + "' and " +
				SectionTable.TYPE + "='" + type + "'";
		return context.getContentResolver().query(GrammarContentProvider.sectionUri, 
				null, selection, null, null);
	}
	
	// static functions
	public static String decodeText(String plainText)
	{
		// Reading is gated by DatabaseSetup.secondaryOptionEnabled and writing by databaseCopyEnabled,
		// so stored text reads back as written only when both flags agree.
		if (DatabaseSetup.secondaryOptionEnabled == false)
		{
			return plainText;
		}
		
		// With the flag on, a null argument fails on length(); with it off, null passes through
		// unchanged.
		String decode = "";
		for (int ii = 0; ii < plainText.length(); ii++)
		{
			// decode  char
			int intChar = plainText.charAt(ii);
			// Undoes encodeText: a stored 133 gives (133 + 1) / 2 = 67, then 67 - 2 = 65, the
			// original 'A'.
			intChar = (intChar + 1) / 2;
			intChar = intChar - 2;
			decode = decode + (char)intChar;
		}
		return decode;		
	}
	
	private static void insertGroup(Context context, GroupItem groupItem)
	{
		// GroupItem(int _groupKeyId, String _groupName)
		ContentValues values = new ContentValues();
		values.put(GroupTable.GROUP_KEY_ID, groupItem.getGroupKeyId());		
		values.put(GroupTable.GROUP_NAME, encodeText(groupItem.getGroupName()));				
		context.getContentResolver().insert(GrammarContentProvider.groupUri, values);
	}
	
	private static void insertLesson(Context context, Lesson lesson)
	{
		ContentValues values = new ContentValues();
		values.put(LessonTable.LESSON_KEY_ID, lesson.getLessonKeyId());
		values.put(LessonTable.LESSON_NAME, encodeText(lesson.getLessonName()));
		values.put(LessonTable.GROUP_KEY_ID, lesson.getGroupKeyId());
		context.getContentResolver().insert(GrammarContentProvider.lessonUri, values);						
	}
	
	private static void insertSection(Context context, SectionItem section)
	{
		// int sectionKeyId, String title, String content, int type, int lessonKeyId
		ContentValues values = new ContentValues();		
    	values.put(SectionTable.SECTION_KEY_ID, section.getSectionKeyId()); 
	    values.put(SectionTable.TITLE, encodeText(section.getTitle()));  	    
	    values.put(SectionTable.CONTENT, encodeText(section.getContent()));
	    values.put(SectionTable.TYPE, section.getType());
	    values.put(SectionTable.LESSON_KEY_ID, section.getLessonKeyId());
	    
	    context.getContentResolver().insert(GrammarContentProvider.sectionUri, values);		
	}
	
	/**
	 * Each element must be a Sentence, else the cast fails. Group key ids are list positions,
	 * while lesson and section key ids are counters running across the whole call, so with two
	 * groups holding two and three lessons, lessons 0 and 1 belong to group 0 and lessons 2, 3 and
	 * 4 to group 1. A null list stores nothing.
	 */
	public static void saveAll(Context context, ArrayList lstItems)
	{
		if (lstItems != null)
		{
			int lessonKeyId = 0;
			int sectionKeyId = 0;
			for (int ii = 0; ii < lstItems.size(); ii++)
			{
				Sentence sentence = (Sentence) lstItems.get(ii);
				
				// insert group
				GroupItem groupItem = new GroupItem(ii, sentence.getText());
				insertGroup(context, groupItem);
				
				// process lesson
				ArrayList lessons = sentence.getChoices();

				for (int jj = 0; jj < lessons.size(); jj++)
				{					
					NamedList lesson = (NamedList) lessons.get(jj);
					// insert lesson
					Lesson lessonItem = new Lesson(lessonKeyId, lesson.getName(), ii);
					insertLesson(context, lessonItem);
					
					// process section
					ArrayList items = lesson.getItems();
					for (int kk = 0; kk < items.size(); kk++)
					{
						// insert section
						Section section = (Section) items.get(kk);						
						// Sections saved here are type 0, the main sections, tied to the lesson
						// whose key was just inserted.
						SectionItem sectionItem = 
								new SectionItem(sectionKeyId, section.getTitle(), section.getContent(), 0, lessonKeyId);
						insertSection(context, sectionItem);
						
						sectionKeyId++;						
					}

					// Incremented only after this lesson's sections are inserted, so they all
					// carry its key.
					lessonKeyId++;
				}
				
			}
		}
	}
	
	public static String encodeText(String plainText)
	{
		if (DatabaseSetup.databaseCopyEnabled == false)
		{
			return plainText;
		}
		String encode = "";
		for (int ii = 0 ; ii < plainText.length(); ii++)
		{
			// encode the char
			int intChar = plainText.charAt(ii);
			// Maps each char c to 2(c + 2) - 1, always odd: 'A' (65) becomes 67, then 134, then
			// 133. From 32767 up the result exceeds 65535 and the cast keeps only the low 16 bits,
			// so decodeText does not restore those characters.
			intChar += 2;
			intChar = intChar * 2;
			intChar--;			
			encode = encode + (char)intChar;			
		}		
		return encode;
	}
	
	public static ArrayList getGroups(Context context)
	{
		Cursor cursor = queryGroups(context);
		
		ArrayList groups = new ArrayList();
		// The count check keeps moveToFirst and the do-while from reading an empty cursor.
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			cursor.moveToFirst();
			do {
				int groupKeyId = GroupTable.getGroupKeyId(cursor);
				String groupName = GroupTable.getGroupName(cursor);
				
				GroupItem groupItem = new GroupItem(groupKeyId, groupName);
				groups.add(groupItem);				
			}
			while (cursor.moveToNext());
		}		
		
		if (cursor != null)
		{
			cursor.close();
		}
		return groups;
	}
	
	public static ArrayList getLessonNames(Context context, int groupKeyId)
	{
		Cursor cursor= queryLessons(context, groupKeyId);
		
		ArrayList lstStr = new ArrayList();
		if ((cursor!=null) && (cursor.getCount() > 0))
		{
			cursor.moveToFirst();
			do {				
				String lessonName = LessonTable.getLessonName(cursor);
				// Trimming first lets a trailing number be found behind spaces; cutting the three
				// characters of "(1)" to "(9)" keeps the space before them, so "Tenses (1)"
				// becomes "Tenses ". A two-digit suffix such as "(10)" is left in place.
				lessonName = lessonName.trim();
				// Kiem tra ten bai hoc co duoi la (2) (3) ... khong?
				if (lessonName.endsWith("(1)")
						|| lessonName.endsWith("(2)")
						|| lessonName.endsWith("(3)")
						|| lessonName.endsWith("(4)")
						|| lessonName.endsWith("(5)")
						|| lessonName.endsWith("(6)")
						|| lessonName.endsWith("(7)")
						|| lessonName.endsWith("(8)")
						| lessonName.endsWith("(9)"))
				{
					// cat bo duoi la "(2)"
					lessonName = lessonName.substring(0, lessonName.length() - 3);
				}
				 
				// A name is compared only with the last one added, ignoring case, so "Tenses (1)"
				// followed by "Tenses (2)" yields one entry, while the same name after a different
				// lesson is listed again.
				boolean needAdd = true;
				if (lstStr.size() == 0)
				{
					needAdd = true;
				}
				else if (lstStr.size () > 0)
				{
					String lastLesson = (String) lstStr.get(lstStr.size()-1);
					if (lessonName.equalsIgnoreCase(lastLesson))
					{
						needAdd = false;
					}
				}
				if (needAdd)
				{
					lstStr.add(lessonName);
				}								
			}
			while (cursor.moveToNext());
		}
		if (cursor != null)
		{
			cursor.close();
		}
		return lstStr;
	}
	
	public static ArrayList getSectionsByType(Context context, int lessonKeyId, int type)
	{
		Cursor cursor = querySections(context, lessonKeyId, type);
		
		ArrayList sections = new ArrayList();
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			cursor.moveToFirst();
			do
			{
				// Values come from the row rather than the arguments, though the selection makes
				// them equal.
				int lessonKeyId2 = SectionTable.getLessonKeyId(cursor);
				String title = SectionTable.getTitle(cursor);
				int sectionKeyId = SectionTable.getSectionKeyId(cursor);
				String content = SectionTable.getContent(cursor);
				int type2 = SectionTable.getType(cursor);
				
				SectionItem section = new SectionItem(sectionKeyId, title, content, type2, lessonKeyId2);
				sections.add(section);								
			}
			while (cursor.moveToNext());
		}
		if (cursor != null)
		{
			cursor.close();
		}
		return sections;
	}
	
	public static void insertExtraSections(Context context, ArrayList lstSections)
	{
		if (lstSections != null)
		{
			for (int ii = 0; ii < lstSections.size(); ii++)
			{
				Section section = (Section) lstSections.get(ii);
				
				// type = 1: Extra
				SectionItem sectionItem = new SectionItem(ii, section.getTitle(), section.getContent(), 1, section.getLessonKeyId());
				insertSection(context, sectionItem);
			}
		}
	}
	
	public static Cursor queryAllLessons(Context context)
	{
		return context.getContentResolver().query(GrammarContentProvider.lessonUri, 
				null, null, null, null);
	}
	
	public static String getLessonRange(Context context, int groupKeyId)
	{
		// tra lai chuoi dang 1 ✻ 20
		String text = "";
		
		// query lesson
		Cursor cursor = queryLessons(context,  groupKeyId);
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			cursor.moveToFirst();
			// Key ids start at 0, so one is added to show them from 1: a group whose first and
			// last rows hold keys 5 and 9 gives "6 ✻ 10". The first and last rows are taken as
			// returned, and an empty string comes back when the group has no lessons.
			int first = 1 + LessonTable.getLessonKeyId(cursor);
			
			cursor.moveToLast();
			int last = 1 + LessonTable.getLessonKeyId(cursor);
			
			text = first + " \u273b " + last;
		}
		
		if (cursor != null)
		{
			cursor.close();
		}
		return text;
	}
	
	public static ArrayList getAllLessons(Context context)
	{
		Cursor cursor = queryAllLessons(context);
		ArrayList arrayList = new ArrayList();
		
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			cursor.moveToFirst();
			do {
					int lessonKeyId = LessonTable.getLessonKeyId(cursor);
					String lessonName = LessonTable.getLessonName(cursor);
					int groupKeyId = LessonTable.getGroupKeyId(cursor);
					Lesson lesson = new Lesson(lessonKeyId, lessonName, groupKeyId);				
					arrayList.add(lesson);					
			}while (cursor.moveToNext());
		}
		if (cursor != null)
		{
			cursor.close();
		}
		return arrayList;
	}
	
	public static ArrayList getLessonsByGroup(Context context, int groupKeyId)
	{
		Cursor cursor = queryLessons(context, groupKeyId);
		ArrayList arrayList = new ArrayList();
		
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			cursor.moveToFirst();
			do {
				int lessonKeyId = LessonTable.getLessonKeyId(cursor);
				String lessonName = LessonTable.getLessonName(cursor);
				int groupKeyId2 = LessonTable.getGroupKeyId(cursor);
				Lesson lesson = new Lesson(lessonKeyId, lessonName, groupKeyId2);				
				arrayList.add(lesson);					
			}while (cursor.moveToNext());
		}
		
		if (cursor != null)
		{
			cursor.close();
		}
		return arrayList;
	}
	
	public static ArrayList getMainSections(Context context, int lessonKeyId)
	{
		// Type=0: main section
		return getSectionsByType(context, lessonKeyId, 0);		
	}
	
	public static ArrayList getExtraSections(Context context, int lessonKeyId)
	{
		// Type=1: Extra section
		return getSectionsByType(context,lessonKeyId, 1);
	}
	
	public static String getLessonName(Context context, int lessonKeyId)
	{
		String selection;
		selection = LessonTable.LESSON_KEY_ID + "='" + lessonKeyId + "'";
		Cursor cursor = context.getContentResolver().query(GrammarContentProvider.lessonUri, 
				null, selection, null, null);
		
		// Fallback title when no lesson has this key; if several rows share it, the first returned
		// wins.
		String lessonName = "Grammar";
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			cursor.moveToFirst();
			lessonName = LessonTable.getLessonName(cursor);
		}
		
		if (cursor != null)
		{
			cursor.close();
		}
		return lessonName;
	}
	
	public static String getGroupName(Context context, int groupKeyId)
	{ 
		String selection;
		selection = GroupTable.GROUP_KEY_ID + "='" + groupKeyId + "'";
		Cursor cursor = context.getContentResolver().query(GrammarContentProvider.groupUri, 
				null, selection, null, null);
		
		// Fallback when no group has this key; with duplicates, the first row returned is used.
		String groupName = "Grammar Group";
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			cursor.moveToFirst();
			groupName = GroupTable.getGroupName(cursor);
		}
		
		if (cursor != null)
		{
			cursor.close();
		}
		return groupName;
	}
}

/*
 * Names the section table and its columns, builds its schema, and reads section fields from the
 * current cursor row. Title and content pass through GrammarRepository.decodeText, while the key
 * ids and type are read as plain integers.
 */
package com.sellavex.grammar.provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SectionTable {
	public static final String TABLE_NAME = "tbl_grammar_section";
	public static final String SECTION_KEY_ID = "section_key_id";
	public static final String TITLE = "title";	
	public static final String CONTENT = "content";
	public static final String TYPE = "type";
	public static final String LESSON_KEY_ID = "lesson_key_id";
	
	private static String createTableSql()
	{
		String sql = "";
		sql += "create table " + TABLE_NAME + " (";
		sql += "_id integer primary key autoincrement, ";
		sql += SECTION_KEY_ID + " integer, ";
		sql += TITLE + " text, ";
		sql += CONTENT + " text, ";
		// type holds 0 for main sections and 1 for extra ones, the values the repository writes
		// and filters on.
		sql += TYPE + " integer, ";
		sql += LESSON_KEY_ID + " integer";
		sql += ");";
		return sql;
	}
	
	public static String getTitle(Cursor cursor)
	{
		// getColumnIndex returns -1 for an absent column; the repository's queries use a null
		// projection, so every column is there.
		int index = cursor.getColumnIndex(TITLE);
		String text = cursor.getString(index);
		text = GrammarRepository.decodeText(text);
		return text;
	}
	
	public static void createTable(SQLiteDatabase db)
	{
		db.execSQL(createTableSql());
	}
	
	public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Drops the table and its rows whatever the versions, then recreates it.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		createTable(db);
	}

	public static int getSectionKeyId(Cursor cursor) {
		int index = cursor.getColumnIndex(SECTION_KEY_ID);
		return cursor.getInt(index);
	}
	
	public static int getLessonKeyId(Cursor cursor)
	{
		int index = cursor.getColumnIndex(LESSON_KEY_ID);
		return cursor.getInt(index);
	}
	
	public static String getContent(Cursor cursor)
	{
		int index = cursor.getColumnIndex(CONTENT);
		String text = cursor.getString(index);
		text = GrammarRepository.decodeText(text);
		return text;
	}
	
	public static int getType(Cursor cursor)
	{
		int index = cursor.getColumnIndex(TYPE);
		return cursor.getInt(index);
	}
}

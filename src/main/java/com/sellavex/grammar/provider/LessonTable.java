/*
 * Names the lesson table and its columns, builds its schema, and reads lesson fields from the
 * current cursor row, decoding only the lesson name; group_key_id ties each lesson to a group row.
 */
package com.sellavex.grammar.provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LessonTable {
	public static final String TABLE_NAME = "tbl_grammar_lesson";
	public static final String LESSON_KEY_ID = "lesson_key_id";
	public static final String LESSON_NAME = "lesson_name";
	public static final String GROUP_KEY_ID = "group_key_id";
	
	
	private static String createTableSql()
	{
		String sql = "";
		sql += "create table " + TABLE_NAME + " (";
		// Only _id is unique; lesson_key_id and group_key_id are plain integers without
		// constraints or a foreign key.
		sql += "_id integer primary key autoincrement, ";
		sql += LESSON_KEY_ID + " integer, ";
		sql += LESSON_NAME + " text, ";
		sql += GROUP_KEY_ID + " integer";
		sql += ");";
		
		return sql;
	}
	
	public static String getLessonName(Cursor cursor)
	{
		int index = cursor.getColumnIndex(LESSON_NAME);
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
		// Drops the table with its rows whatever the versions, then recreates it empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		createTable(db);
	}

	public static int getGroupKeyId(Cursor cursor) {
		int index = cursor.getColumnIndex(GROUP_KEY_ID);
		return cursor.getInt(index);
	}

	public static int getLessonKeyId(Cursor cursor) {
		int index = cursor.getColumnIndex(LESSON_KEY_ID);
		return cursor.getInt(index);
	} 
}

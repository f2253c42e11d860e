/*
 * Names the group table and its columns, builds its schema, and reads group fields from a cursor
 * positioned on a row, decoding the name through GrammarRepository.decodeText.
 */
package com.sellavex.grammar.provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class GroupTable {
	public static final String TABLE_NAME = "tbl_grammar_group";
	public static final String GROUP_KEY_ID = "group_key_id";
	public static final String GROUP_NAME = "group_name";
	
	private static String createTableSql()
	{
		String sql = "";
		sql += "create table " + TABLE_NAME + " (";
		sql += "_id integer primary key autoincrement, ";
		sql += GROUP_KEY_ID + " integer, ";
		sql += GROUP_NAME + " text";
		sql += ");";
		
		return sql;
	}
	
	public static String getGroupName(Cursor cursor)
	{
		// getColumnIndex gives -1 when the cursor lacks the column; the repository's queries pass
		// a null projection, so every column is present.
		int index = cursor.getColumnIndex(GROUP_NAME);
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
		// Ignores both versions and drops the table with its rows before recreating it empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		createTable(db);
	}

	public static int getGroupKeyId(Cursor cursor) {
		int index = cursor.getColumnIndex(GROUP_KEY_ID);
		return cursor.getInt(index);
	}
}

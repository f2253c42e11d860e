/*
 * Opens the single grammar database at version 1, creating the group, lesson and section tables on
 * first use; an upgrade drops and recreates all three, so stored rows are lost when the version
 * rises.
 */
package com.sellavex.grammar.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class GrammarDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "grammar_content.db";
	private static final int VERSION = 1;
	
	public GrammarDbHelper(Context context)
	{
		super(context, DATABASE_NAME, null,  VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		GroupTable.createTable(db);
		LessonTable.createTable(db);
		SectionTable.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		GroupTable.upgradeTable(db, oldVersion, newVersion);
		LessonTable.upgradeTable(db, oldVersion, newVersion);
		SectionTable.upgradeTable(db, oldVersion, newVersion);
	}
		
}

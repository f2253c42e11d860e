/*
 * Makes the group, lesson and section tables of one SQLite database available through a content
 * provider, each under a URI made of the authority plus the table name. Each query, insert, update
 * and delete first turns the URI into a table name through the shared static matcher, then works
 * on the database opened by the helper built in onCreate. Each write calls notifyChange on the
 * same URI, and query registers that URI on its cursor, so open cursors over a table are told of
 * changes made through this provider.
 */
package com.sellavex.grammar.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

public class GrammarContentProvider extends ContentProvider {
	public static final String AUTHORITY = "com.sellavex.grammar.provider";
	// 1. define content uri
	public static final Uri groupUri = Uri.parse("content://" + AUTHORITY + "/" + GroupTable.TABLE_NAME);
	public static final Uri lessonUri = Uri.parse("content://" + AUTHORITY + "/" + LessonTable.TABLE_NAME);
	public static final Uri sectionUri = Uri.parse("content://" + AUTHORITY + "/" + SectionTable.TABLE_NAME);
	
	private GrammarDbHelper dbHelper;

	// 2. define matcher
	public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);	

	// match uri 's node
	public static final int GROUP_NODE = 0;
	public static final int LESSON_NODE = 1;
	public static final int SECTION_NODE = 2;

	// static init
	// register the content uris
	static {
		uriMatcher.addURI(AUTHORITY, GroupTable.TABLE_NAME, GROUP_NODE);
		uriMatcher.addURI(AUTHORITY, LessonTable.TABLE_NAME, LESSON_NODE);
		uriMatcher.addURI(AUTHORITY, SectionTable.TABLE_NAME, SECTION_NODE);		
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String tableName = "";
		switch (uriMatcher.match(uri))
		{
			case GROUP_NODE: tableName = GroupTable.TABLE_NAME; break;
			case LESSON_NODE: tableName = LessonTable.TABLE_NAME; break;
			case SECTION_NODE: tableName = SectionTable.TABLE_NAME; break;
		}
		Log.e("GrammarContentProvider" , "Xoa table " + tableName);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Returns the number of rows removed by the selection; a null selection removes every row
		// of the table.
		int deleteRow = db.delete(tableName, selection, selectionArgs);
		Log.e("GrammarContentProvider" , "Tong so dong da xoa = " + deleteRow);
		Context context = getContext();
		ContentResolver resolver = context.getContentResolver();
		resolver.notifyChange(uri, null);
		
		return deleteRow;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db;
		String tableName = "";
		switch (uriMatcher.match(uri))
		{
			case GROUP_NODE: tableName = GroupTable.TABLE_NAME; break;
			case LESSON_NODE: tableName = LessonTable.TABLE_NAME; break;
			case SECTION_NODE: tableName = SectionTable.TABLE_NAME; break;
		}

		db = dbHelper.getWritableDatabase();
		// The repository never puts _id and the key-id columns have no unique constraint, so the
		// replace policy finds no conflict and each call adds a new row; the empty string is
		// passed as the null-column hack.
		long id = db.insertWithOnConflict(tableName, "", values, SQLiteDatabase.CONFLICT_REPLACE);
		Context context = getContext();
		ContentResolver resolver = context.getContentResolver();
		resolver.notifyChange(uri, null);
		// insertWithOnConflict returns -1 on failure; a new row id such as 7 comes back as the
		// table URI with /7 appended.
		if (id > 0)
		{
			return Uri.withAppendedPath(uri, String.valueOf(id));		
		}
		else
		{
			return null;
		}
	}

	@Override
	public boolean onCreate() {
		Context context = getContext();		
		// The database is opened lazily on the first getWritableDatabase call, which runs the
		// helper's table creation when the database file does not exist yet.
		dbHelper = new GrammarDbHelper(context);
		Log.e("GrammarContentProvider" , " da khoi tao database");
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {				
		// 1. read parameter table name
		String tableName="";
		switch (uriMatcher.match(uri))
		{
			case GROUP_NODE: tableName = GroupTable.TABLE_NAME; break;
			case LESSON_NODE: tableName = LessonTable.TABLE_NAME; break;
			case SECTION_NODE: tableName = SectionTable.TABLE_NAME; break;
		}
		// 2. get database
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// 3. query from database
		SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
		sqLiteQueryBuilder.setTables(tableName);
		// Distinct drops only rows equal in every projected column; with a null projection the
		// unique _id keeps all rows apart.
		sqLiteQueryBuilder.setDistinct(true);
		Cursor cursor = sqLiteQueryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);		
		// 4. set notification uri for cursor
		Context context = getContext();
		ContentResolver resolver = context.getContentResolver();
		cursor.setNotificationUri(resolver, uri);		
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// 1. read parameter table name
		String tableName="";
		switch (uriMatcher.match(uri))
		{
			case GROUP_NODE: tableName = GroupTable.TABLE_NAME; break;
			case LESSON_NODE: tableName = LessonTable.TABLE_NAME; break;
			case SECTION_NODE: tableName = SectionTable.TABLE_NAME; break;
		}
		
		// 2. get database
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		// 3. update to table		
		int count = db.update(tableName, values, selection, selectionArgs);
		
		// 4. notify change
		Context context = getContext();
		ContentResolver resolver = context.getContentResolver();
		resolver.notifyChange(uri, null);
		
		return count;
	}

}

package com.torvatix.fits.FFlite.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * Created by the system before any screen. It records where the question bank lives and hands
 * every screen a helper on it; it serves no rows of its own.
 */
public class QuizContentProvider extends ContentProvider {
	public static final String DB_NAME = "fits.db";
	/** The app's databases folder, the one DBManager copies the bank into. */
	public static String DB_PATH;

	@Override
	public boolean onCreate() {
		DB_PATH = getContext().getDatabasePath(DB_NAME).getParent();
		return true;
	}

	public static QuizDatabaseHelper createDatabaseHelper(Context context) {
		return new QuizDatabaseHelper(context, new File(DB_PATH, DB_NAME).getPath());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}

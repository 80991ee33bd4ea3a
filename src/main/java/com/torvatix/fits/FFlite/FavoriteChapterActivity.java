/*
 * Shows the chapters returned by getfavByChapter as a list. Tapping a row opens
 * FavoriteAllActivity with the chapter type and that chapter's id, so the next screen is limited
 * to that chapter. A writable database and its helper are opened in onCreate, kept for the
 * screen's whole life, and closed in onDestroy. The chapter list is loaded once and, unlike
 * IncorrectAllActivity, is not reloaded on resume.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvatix.fits.FFlite.adapters.ChapterAdapter;
import com.torvatix.fits.FFlite.beans.ChapterBean;
import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

/**
 * Lists the chapters that have favourite questions; a tap lists that chapter's favourites.
 */
public class FavoriteChapterActivity extends Activity implements View.OnClickListener {
	private SQLiteDatabase mDb;
	private QuizDatabaseHelper mDbHelper;
	private ArrayList<ChapterBean> mChapterData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite);
		mDbHelper = QuizContentProvider.createDatabaseHelper(this);
		// This handle serves the whole screen and is only released in onDestroy.
		mDb = mDbHelper.getWritableDatabase();
		findViewById(R.id.back).setOnClickListener(this);
		// Kept in a field because the click handler maps a row position back to a chapter id
		// through it.
		mChapterData = QuizDatabaseHelper.getfavByChapter(mDb);
		ListView listView = (ListView) findViewById(R.id.listview_chapter);
		listView.setAdapter(new ChapterAdapter(this, mChapterData));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				Intent intent = new Intent(FavoriteChapterActivity.this,
						FavoriteAllActivity.class);
				intent.putExtra("type", Const.CHAPTER_TYPE);
				// The adapter was built on this same list, so pos indexes the chapter the row
				// shows.
				intent.putExtra("chapterId", mChapterData.get(pos).getId());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The database is closed before the helper that opened it.
		if (mDb != null) {
			mDb.close();
		}
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
}

/*
 * Lists the chapters that have incorrectly answered quizzes and opens IncorrectAllActivity for the
 * tapped chapter. The chapter list is read once in onCreate from a writable database that the
 * activity opens through its own helper and closes in onDestroy. Two tab buttons switch between
 * two list-and-underline pairs, and a third button goes back.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvatix.fits.FFlite.adapters.ChapterAdapter;
import com.torvatix.fits.FFlite.beans.ChapterBean;
import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

public class IncorrectByChapterActivity extends Activity implements View.OnClickListener {
	
	private ListView mChapterListView;
	private ListView mFavListView;
	
	private TextView mLeftLine;
	private TextView mRightLine;
	
	private ArrayList<ChapterBean> mChapterData;
	
	private ChapterAdapter mChapterAdapter;
	
	private SQLiteDatabase mDb;
	private QuizDatabaseHelper mDbHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incorrect);
		mDbHelper = QuizContentProvider.createDatabaseHelper(this);
		mDb = mDbHelper.getWritableDatabase();
		mChapterListView = (ListView)findViewById(R.id.listview_chapter);
		mFavListView = (ListView) findViewById(R.id.listview_fav);
		mLeftLine = (TextView) findViewById(R.id.left_line);
		mRightLine = (TextView) findViewById(R.id.right_line);
		
		findViewById(R.id.comp).setOnClickListener(this);
		findViewById(R.id.fav).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		
		// The list is loaded only here, so coming back from the detail screen shows the same rows
		// until the activity is recreated.
		mChapterData = QuizDatabaseHelper.getIncorrectByChapter(mDb);
		mChapterAdapter = new ChapterAdapter(this, mChapterData);
		mChapterListView.setAdapter(mChapterAdapter);
		
		mChapterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(IncorrectByChapterActivity.this,
						IncorrectAllActivity.class);
				intent.putExtra("type", Const.CHAPTER_TYPE);
				// The row position indexes mChapterData directly, so the adapter must present rows
				// in the same order as this list.
				intent.putExtra("chapterId", mChapterData.get(position).getId());
				startActivity(intent);
			}
		});
		
		mFavListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});

	}

	@Override
	public void onClick(View v) {
		// The comp and fav buttons act as tabs: each shows its own list and underline and hides
		// the other pair, so only one list is visible after either tap.
		switch(v.getId()) {
		case R.id.comp:
			mLeftLine.setVisibility(View.VISIBLE);
			mChapterListView.setVisibility(View.VISIBLE);
			mRightLine.setVisibility(View.GONE);
			mFavListView.setVisibility(View.GONE);
			break;
		case R.id.fav:
			mRightLine.setVisibility(View.VISIBLE);
			mFavListView.setVisibility(View.VISIBLE);
			mLeftLine.setVisibility(View.GONE);
			mChapterListView.setVisibility(View.GONE);
			break;
		case R.id.back:
			onBackPressed();
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The database handle is closed before the helper that produced it.
		if (mDb != null) {
			mDb.close();
		}
		
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
	
}

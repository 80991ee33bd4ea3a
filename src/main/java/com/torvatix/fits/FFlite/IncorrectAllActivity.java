/*
 * Shows stored questions from getQuiz in a ReviewAdapter list. A tap starts the quiz screen given
 * to the constructor, passing the row position with the same chapter id and type. The no-argument
 * constructor sets it up for incorrect answers. FavoriteAllActivity passes its own layout, list id
 * and quiz screen, and overrides getQuiz and takeRefresh. Rows load in onCreate and reload in
 * onResume only when takeRefresh reports the quiz screen's static flag, which that call also
 * clears. One writable database is held from onCreate to onDestroy.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvatix.fits.FFlite.adapters.ReviewAdapter;
import com.torvatix.fits.FFlite.beans.ReviewBean;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

/**
 * Lists the wrongly answered questions, of every chapter or of the "chapterId" extra's. A tap redoes
 * them from that row in IncorrectQuizActivity. FavoriteAllActivity lists favourites the same way.
 */
public class IncorrectAllActivity extends Activity implements View.OnClickListener {
	private final int mLayout;
	private final int mListId;
	private final Class<?> mQuizScreen;
	private SQLiteDatabase mDb;
	private QuizDatabaseHelper mDbHelper;
	private ReviewAdapter mAdapter;
	private int mType;
	private int mChapterId;

	public IncorrectAllActivity() {
		this(R.layout.incorrectall, R.id.listview_incorrect_all, IncorrectQuizActivity.class);
	}

	/**
	 * listId must name a ListView inside layout, since onCreate casts the view it finds there.
	 */
	protected IncorrectAllActivity(int layout, int listId, Class<?> quizScreen) {
		mLayout = layout;
		mListId = listId;
		mQuizScreen = quizScreen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mLayout);
		mDbHelper = QuizContentProvider.createDatabaseHelper(this);
		mDb = mDbHelper.getWritableDatabase();
		findViewById(R.id.back).setOnClickListener(this);
		// No chapterId (0) selects every chapter.
		mType = getIntent().getIntExtra("type", 0);
		mChapterId = getIntent().getIntExtra("chapterId", 0);
		// getQuiz may be overridden, so a subclass decides which rows appear; mDb must already be
		// open at this point.
		mAdapter = new ReviewAdapter(this, getQuiz(mDb, mChapterId));
		ListView listView = (ListView) findViewById(mListId);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				Intent intent = new Intent(IncorrectAllActivity.this, mQuizScreen);
				intent.putExtra("index", pos);
				// Forwards the filter this list was built with, so the position is counted over
				// the same set of rows.
				intent.putExtra("chapterId", mChapterId);
				intent.putExtra("type", mType);
				startActivity(intent);
			}
		});
	}

	/**
	 * Default row source: the incorrect questions for the given chapter id.
	 */
	protected ArrayList<ReviewBean> getQuiz(SQLiteDatabase db, int chapterId) {
		return QuizDatabaseHelper.getIncorrectQuiz(db, chapterId);
	}

	/**
	 * Whether the quiz screen was left since the list was last loaded; it clears the flag.
	 */
	protected boolean takeRefresh() {
		boolean refresh = IncorrectQuizActivity.REFRESH;
		IncorrectQuizActivity.REFRESH = false;
		return refresh;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because takeRefresh clears the flag, a later resume with no visit to the quiz screen
		// keeps the current rows. Clearing and refilling the adapter keeps the same adapter on the
		// list.
		if (takeRefresh()) {
			mAdapter.clear();
			mAdapter.addAll(getQuiz(mDb, mChapterId));
		}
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
		if (mDb != null) {
			mDb.close();
		}
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
}

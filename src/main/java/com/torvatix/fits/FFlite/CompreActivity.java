/*
 * Lists comprehensive tests from the database and starts the tapped one in QuizActivity, first
 * asking whether to continue or delete any saved record for it. A second tab shows a fixed two-row
 * favorites menu leading to the overall or per-chapter favorites screens. mChoosePosition keeps
 * the tapped row for the dialog's Delete handler, which runs after the click handler returns. The
 * database is opened in onCreate and closed in onDestroy.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvatix.fits.FFlite.adapters.CompAdapter;
import com.torvatix.fits.FFlite.adapters.HistoryAdapter;
import com.torvatix.fits.FFlite.beans.ChapterBean;
import com.torvatix.fits.FFlite.beans.CompBean;
import com.torvatix.fits.FFlite.beans.RecorderBean;
import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

/**
 * comprehensive test to choose
 */
public class CompreActivity extends Activity implements View.OnClickListener {
	private HistoryAdapter mFavChapterAdapter;
	private ArrayList<ChapterBean> mFavChapterData;
	private ListView mComListView, mFavListView;
	private TextView mLeftLine, mRightLine;
	private SQLiteDatabase mDb;
	private QuizDatabaseHelper mDbHelper;
	private ArrayList<CompBean> mCompData;
	private CompAdapter mCompAdapter;
	/**
	 * Row last tapped in the test list, read by the Delete button to restart that test.
	 */
	private int mChoosePosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compre);
		mDbHelper = QuizContentProvider.createDatabaseHelper(this);
		mDb = mDbHelper.getWritableDatabase();
		mComListView = (ListView) findViewById(R.id.listview_com);
		mFavListView = (ListView) findViewById(R.id.listview_fav);
		mLeftLine = (TextView) findViewById(R.id.left_line);
		mRightLine = (TextView) findViewById(R.id.right_line);
		findViewById(R.id.comp).setOnClickListener(this);
		findViewById(R.id.fav).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		mCompData = QuizDatabaseHelper.getComp(mDb);
		mCompAdapter = new CompAdapter(CompreActivity.this, mCompData);
		mComListView.setAdapter(mCompAdapter);
		mComListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// Saved before the lookup so the dialog callback can fetch the same CompBean
				// later.
				mChoosePosition = pos;
				CompBean bean = mCompData.get(pos);
				Intent intent = new Intent(CompreActivity.this, QuizActivity.class);
				RecorderBean rbean = QuizDatabaseHelper
						.getRecorderHistory(mDb, bean.getId(), Const.COMP_TYPE);
				// Any record found for this test brings up the prompt, whatever its save flag;
				// with none, a new quiz starts with the CompBean under "comp" and COMP_TYPE.
				if (rbean != null) {
					showDialogForContinue(rbean);
				} else {
					Bundle b = new Bundle();
					b.putSerializable("comp", bean);
					b.putInt("type", Const.COMP_TYPE);
					intent.putExtras(b);
					startActivity(intent);
				}
			}
		});
		mFavChapterData = new ArrayList<ChapterBean>();
		// Row 0 opens the overall favorites screen and row 1 the per-chapter screen, matching the
		// switch below.
		mFavChapterData.add(new ChapterBean(1, "Overall"));
		mFavChapterData.add(new ChapterBean(2, "By Chapter"));
		mFavChapterAdapter = new HistoryAdapter(this, mFavChapterData);
		mFavListView.setAdapter(mFavChapterAdapter);
		mFavListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				switch (pos) {
				case 0:
					Intent intent = new Intent(CompreActivity.this,
							FavoriteAllActivity.class);
					startActivity(intent);
					break;
				case 1:
					Intent intent1 = new Intent(CompreActivity.this,
							FavoriteChapterActivity.class);
					startActivity(intent1);
					break;
				}
			}
		});

	}

	/**
	 * show history alert dialog
	 * @param rbean saved history
	 */
	private void showDialogForContinue(final RecorderBean rbean) {
		// One intent serves both buttons; tapping either one closes the dialog, so only one of
		// them fills and starts it.
		final Intent intent = new Intent(CompreActivity.this, QuizActivity.class);
		AlertDialog.Builder building = new AlertDialog.Builder(
				CompreActivity.this).setTitle(R.string.continue_title).setMessage(
				R.string.continue_msg);
		building.setNegativeButton("Delete",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Delete removes the saved record by its id, then starts the test at
						// mChoosePosition from scratch.
						QuizDatabaseHelper.deletRecorder(mDb,
								rbean.getId());
						CompBean bean = mCompData.get(mChoosePosition);
						Bundle b = new Bundle();
						b.putSerializable("comp", bean);
						b.putInt("type", Const.COMP_TYPE);
						intent.putExtras(b);
						startActivity(intent);
					}
				});
		building.setPositiveButton("Continue",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Bundle b = new Bundle();
						// Continue sends no test bean and the saved record under "exist", along
						// with COMP_TYPE.
						b.putSerializable("comp", null);
						b.putSerializable("exist", rbean);
						b.putInt("type", Const.COMP_TYPE);
						intent.putExtras(b);
						startActivity(intent);
					}
				});
		building.create().show();
	}

	@Override
	public void onClick(View v) {
		// The tabs toggle which list and underline are visible; the other pair is hidden.
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.comp:
			mLeftLine.setVisibility(View.VISIBLE);
			mComListView.setVisibility(View.VISIBLE);
			mRightLine.setVisibility(View.GONE);
			mFavListView.setVisibility(View.GONE);
			break;
		case R.id.fav:
			mRightLine.setVisibility(View.VISIBLE);
			mFavListView.setVisibility(View.VISIBLE);
			mLeftLine.setVisibility(View.GONE);
			mComListView.setVisibility(View.GONE);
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

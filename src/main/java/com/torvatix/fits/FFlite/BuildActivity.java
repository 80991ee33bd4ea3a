/*
 * Lets the user tick chapters and start a custom quiz made from them, or switch to a tab that
 * opens the favorites screens. onCreate loads the chapters from the database into a checkable list
 * and builds a fixed two-row favorites list. Launching collects the ticked rows into
 * mSelectedPosition and opens a popup menu. Its 10-question button sends the quiz type, the count
 * and those positions to QuizActivity. The database opened in onCreate is closed again in
 * onDestroy.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvatix.fits.FFlite.adapters.BuildAdapter;
import com.torvatix.fits.FFlite.adapters.HistoryAdapter;
import com.torvatix.fits.FFlite.beans.ChapterBean;
import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * Build custom test to do
 */
public class BuildActivity extends Activity implements View.OnClickListener {
	private HistoryAdapter mFavChapterAdapter;
	private ArrayList<ChapterBean> mFavChapterData;
	private ListView mFavListView, mChapterListView;
	private TextView mLeftLine, mRightLine;
	/**
	 * Selection state by list position, taken from the adapter at the end of onCreate; a position
	 * with no key is treated as unticked, both by the row toggle and by the launch scan.
	 */
	private Map<Integer, Boolean> mMap;
	/**
	 * custom menu pop up window
	 */
	private PopupWindow mPopupWindow;
	/**
	 * pop up window layout view
	 */
	private RelativeLayout mLayout;
	/**
	 * Chapters read from the database once in onCreate; launch_test walks its size to scan mMap.
	 */
	private ArrayList<ChapterBean> mChapterData;
	private BuildAdapter mAdapter;
	/**
	 * Opened writable in onCreate, used for the chapter query, and closed in onDestroy before its
	 * helper.
	 */
	private SQLiteDatabase mDb;
	private QuizDatabaseHelper mDbHelper;
	/**
	 * Bar holding the launch button; shown only while the chapter tab is active.
	 */
	private RelativeLayout mLaunchLay;
	/**
	 * total test to do
	 */
	private int mSelectTotalNum;
	private int[] mIds, mSelectedIds;
	/**
	 * 1-based positions of the ticked rows, cleared and rebuilt on every launch press and passed
	 * to QuizActivity under "list".
	 */
	private ArrayList<Integer> mSelectedPosition = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.build);
		mDbHelper = QuizContentProvider.createDatabaseHelper(this);
		mDb = mDbHelper.getWritableDatabase();
		mLayout = (RelativeLayout) findViewById(R.id.build_layout);
		mLaunchLay = (RelativeLayout) findViewById(R.id.launch_lay);
		mChapterListView = (ListView) findViewById(R.id.listview_chapter);
		mFavListView = (ListView) findViewById(R.id.listview_fav);
		mLeftLine = (TextView) findViewById(R.id.left_line);
		mRightLine = (TextView) findViewById(R.id.right_line);
		findViewById(R.id.comp).setOnClickListener(this);
		findViewById(R.id.fav).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.launch_test).setOnClickListener(this);
		mChapterData = QuizDatabaseHelper.getChapters(mDb);
		mAdapter = new BuildAdapter(BuildActivity.this, mChapterData);
		mChapterListView.setAdapter(mAdapter);
		mChapterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int pos,
					long arg3) {
				ImageView checkImg = (ImageView) view.findViewById(R.id.check);
				// Toggle rule: a true entry becomes unticked; a false or missing entry becomes
				// ticked. The icon on the tapped row view is changed directly, and the adapter is
				// told the new state through setmSelect.
				if (mMap.containsKey(pos)) {
					boolean flag = mMap.get(pos);
					if (flag) {
						checkImg.setImageResource(R.drawable.select);
						mAdapter.setmSelect(pos, false);
					} else {
						checkImg.setImageResource(R.drawable.selected);
						mAdapter.setmSelect(pos, true);
					}
				} else {
					checkImg.setImageResource(R.drawable.selected);
					mAdapter.setmSelect(pos, true);
				}
			}
		});
		mFavChapterData = new ArrayList<ChapterBean>();
		// Fixed favorites menu: row 0 opens the overall favorites screen and row 1 the per-chapter
		// screen, matching the switch in the listener below.
		mFavChapterData.add(new ChapterBean(1, "Overall"));
		mFavChapterData.add(new ChapterBean(2, "By Chapter"));
		mFavChapterAdapter = new HistoryAdapter(BuildActivity.this,
				mFavChapterData);
		mFavListView.setAdapter(mFavChapterAdapter);
		mFavListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				switch (pos) {
				case 0:
					Intent intent = new Intent(BuildActivity.this,
							FavoriteAllActivity.class);
					startActivity(intent);
					break;
				case 1:
					Intent intent1 = new Intent(BuildActivity.this,
							FavoriteChapterActivity.class);
					startActivity(intent1);
					break;
				}
			}
		});
		// Assigned last, but the item click listener above reads mMap only when a row is tapped,
		// and taps can only arrive after onCreate returns.
		mMap = mAdapter.getmSelect();
	}

	/**
	 * pop menu window layout
	 */
	public void showMenuPopUpWindow() {
		// The menu view is inflated anew on each call, and all three of its buttons route to this
		// activity's onClick.
		View contentView = LayoutInflater.from(BuildActivity.this).inflate(
				R.layout.custommenu, null);
		View no10Btn = contentView.findViewById(R.id.no10);
		no10Btn.setOnClickListener(this);
		View purchaseBtn = contentView
				.findViewById(R.id.btn_full_version_custom_menu);
		purchaseBtn.setOnClickListener(this);
		View cancelBtn = contentView.findViewById(R.id.cancel);
		cancelBtn.setOnClickListener(this);

		// Initialize popwindow view
		mPopupWindow = new PopupWindow(contentView,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Focusable so the popup receives input; it is then shown anchored to the bottom of the
		// window that holds the build layout.
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setAnimationStyle(R.style.showmenu_anim_style);

		mPopupWindow.showAtLocation(mLayout, Gravity.BOTTOM, 0, 0);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.launch_test:
			int size = mChapterData.size();
			mSelectedPosition.clear();
			// Positions are stored 1-based: with rows 0 and 2 ticked out of four,
			// mSelectedPosition becomes [1, 3].
			for (int i = 0; i < size; i++) {
				if (mMap.containsKey(i)) {
					boolean flag = mMap.get(i);
					if (flag) {
						mSelectedPosition.add(i + 1);
					}
				}
			}
			// With nothing ticked, a toast is shown and no popup opens; the popup only appears
			// when at least one row is ticked.
			if (mSelectedPosition.size() == 0) {
				Toast.makeText(BuildActivity.this, R.string.build_no_select,
						Toast.LENGTH_SHORT).show();
			} else {
				showMenuPopUpWindow();
			}
			break;
		case R.id.comp:
			// The chapter tab shows the chapter list, its underline and the launch bar; the
			// favorites tab below hides all three and shows its own list and underline.
			mLeftLine.setVisibility(View.VISIBLE);
			mChapterListView.setVisibility(View.VISIBLE);
			mRightLine.setVisibility(View.GONE);
			mFavListView.setVisibility(View.GONE);
			mLaunchLay.setVisibility(View.VISIBLE);
			break;
		case R.id.fav:
			mRightLine.setVisibility(View.VISIBLE);
			mFavListView.setVisibility(View.VISIBLE);
			mLeftLine.setVisibility(View.GONE);
			mChapterListView.setVisibility(View.GONE);
			mLaunchLay.setVisibility(View.GONE);
			break;
		case R.id.no10:
			// Ten is the only count this menu offers; it is stored in mSelectTotalNum and then
			// used to start the quiz.
			mSelectTotalNum = 10;
			getBuildTest(mSelectTotalNum);
			break;
		case R.id.btn_full_version_custom_menu:
			 // Opens the URL held in Const through whichever app handles ACTION_VIEW.
			 Intent purchaseI = new Intent(Intent.ACTION_VIEW, Uri.parse(Const.FULL_VERSION_APP_URL));
             startActivity(purchaseI);
			break;
		case R.id.cancel:
			// The popup is only created by showMenuPopUpWindow, so the check covers a cancel click
			// arriving before any menu has been built.
			if (mPopupWindow != null) {
				mPopupWindow.dismiss();
			}
			break;
		default:
			break;
		}

	}
	
	/**
	 * get test and show
	 * @param a_num total question number
	 */
	private void getBuildTest(int a_num) {
		// Dismisses the menu first, then starts QuizActivity with BUILD_TYPE under "type", the
		// question count under "num" and the positions under "list".
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		Intent intent = new Intent(BuildActivity.this, QuizActivity.class);
		Bundle b = new Bundle();
		b.putInt("type", Const.BUILD_TYPE);
		b.putInt("num", a_num);
		b.putIntegerArrayList("list", mSelectedPosition);
		intent.putExtras(b);
		startActivity(intent);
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

/*
 * Two-tab menu: tapping his or fav shows that tab's list and underline and hides the other pair.
 * The history list has three fixed entries. Two open HistoryListActivity for comprehensive or
 * chapter results, and the third opens ReviewListActivity for built tests; each intent carries a
 * type extra. The favorites list has two entries that open FavoriteAllActivity or
 * FavoriteChapterActivity without extras. A writable database is opened in onCreate and closed in
 * onDestroy.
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

import com.torvatix.fits.FFlite.adapters.HistoryAdapter;
import com.torvatix.fits.FFlite.beans.ChapterBean;
import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

/**
 * 历史成绩.收藏...
 */
public class HistoryActivity extends Activity implements View.OnClickListener {
    private SQLiteDatabase mDb;
    private QuizDatabaseHelper mDbHelper;

    private TextView mLeftLine;
    private TextView mRightLine;
    private ListView mHistoryListView;
    private ListView mFavListView;
    /**
     * 历史成绩页面
     */
    private ArrayList<ChapterBean> mChapterData;
    private HistoryAdapter mChapterAdapter;
    /**
     * 历史收藏页面
     */
    private ArrayList<ChapterBean> mFavChapterData;
    private HistoryAdapter mFavChapterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        mDbHelper = QuizContentProvider.createDatabaseHelper(this);
        mDb = mDbHelper.getWritableDatabase();
        mHistoryListView = (ListView) findViewById(R.id.listview_his);
        mFavListView = (ListView) findViewById(R.id.listview_fav);
        mLeftLine = (TextView) findViewById(R.id.left_line);
        mRightLine = (TextView) findViewById(R.id.right_line);
        findViewById(R.id.his).setOnClickListener(this);
        findViewById(R.id.fav).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        // Entry order is the contract with the click switch below: positions 0, 1 and 2 must stay
        // comprehensive, chapter and build, and a new entry needs its own case or tapping it does
        // nothing.
        mChapterData = new ArrayList<ChapterBean>();
        mChapterData.add(new ChapterBean(1, "By Comprehensive Practice Tests"));
        mChapterData.add(new ChapterBean(2, "By Chapter Practice Tests"));
        mChapterData.add(new ChapterBean(3, "By Build a Tests"));
        mChapterAdapter = new HistoryAdapter(this, mChapterData);
        mHistoryListView.setAdapter(mChapterAdapter);
        mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 both go to HistoryListActivity and differ only in the type
                // extra; position 2 goes straight to ReviewListActivity with BUILD_TYPE and skips
                // the results list.
                switch (position) {
                    // 历史纪录根据综合/章节/自定义 显示列表.
                    case 0:

                    {
                        Intent intent = new Intent(HistoryActivity.this, HistoryListActivity.class);
                        intent.putExtra("type", Const.COMP_TYPE);
                        startActivity(intent);
                    }
                    break;
                    case 1: {
                        Intent intent = new Intent(HistoryActivity.this, HistoryListActivity.class);
                        intent.putExtra("type", Const.CHAPTER_TYPE);
                        startActivity(intent);
                    }
                    break;
                    case 2:  {
                        Intent intent = new Intent(HistoryActivity.this, ReviewListActivity.class);
                        intent.putExtra("type", Const.BUILD_TYPE);
                        startActivity(intent);
                    }

                    break;

                }
            }
        });

        // This order also matches its switch: 0 opens all favorites and 1 opens favorites by
        // chapter.
        mFavChapterData = new ArrayList<ChapterBean>();
        mFavChapterData.add(new ChapterBean(1, "Overall"));
        mFavChapterData.add(new ChapterBean(2, "By Chapter"));
        mFavChapterAdapter = new HistoryAdapter(this, mFavChapterData);
        mFavListView.setAdapter(mFavChapterAdapter);
        mFavListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {// 综合
                        Intent intent = new Intent(HistoryActivity.this, FavoriteAllActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 1:  // 按章节..
                    {
                        Intent intent = new Intent(HistoryActivity.this, FavoriteChapterActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each tab shows its own underline and list and hides the other pair, so after any tab tap
        // only one list is visible.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.fav:
                mRightLine.setVisibility(View.VISIBLE);
                mFavListView.setVisibility(View.VISIBLE);
                mLeftLine.setVisibility(View.GONE);
                mHistoryListView.setVisibility(View.GONE);
                break;
            case R.id.his:
                mLeftLine.setVisibility(View.VISIBLE);
                mHistoryListView.setVisibility(View.VISIBLE);
                mRightLine.setVisibility(View.GONE);
                mFavListView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The database is closed before the helper that opened it.
        super.onDestroy();
        if (mDb != null) {
            mDb.close();
        }
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }
}

/*
 * Two-tab screen for missed questions and favorites: comp and fav toggle which list and underline
 * are visible. The first list has two entries that open IncorrectAllActivity or
 * IncorrectByChapterActivity. The second opens FavoriteAllActivity or FavoriteChapterActivity, the
 * same targets as the favorites tab in HistoryActivity, with no extras. A writable database is
 * opened in onCreate and closed in onDestroy.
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
import com.torvatix.fits.FFlite.adapters.HistoryAdapter;
import com.torvatix.fits.FFlite.beans.ChapterBean;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

public class IncorrectActivity extends Activity implements View.OnClickListener {
    private SQLiteDatabase mDb;
    private QuizDatabaseHelper mDbHelper;
    private TextView mLeftLine;
    private TextView mRightLine;
    private ListView mChapterListView;
    private ListView mFavListView;
    /**
     * 错题页面综合·
     */
    private ArrayList<ChapterBean> mChapterData;
    private ChapterAdapter mChapterAdapter;
    /**
     * 错题收藏
     */
    private ArrayList<ChapterBean> mFavChapterData;
    private HistoryAdapter mFavChapterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.incorrect);
        mDbHelper = QuizContentProvider.createDatabaseHelper(this);
        mDb = mDbHelper.getWritableDatabase();
        mChapterListView = (ListView) findViewById(R.id.listview_chapter);
        mFavListView = (ListView) findViewById(R.id.listview_fav);
        mLeftLine = (TextView) findViewById(R.id.left_line);
        mRightLine = (TextView) findViewById(R.id.right_line);
        findViewById(R.id.comp).setOnClickListener(this);
        findViewById(R.id.fav).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        /**
         * 错题页面综合·
         */
        mChapterData = new ArrayList<ChapterBean>();
        // Two rows drawn by ChapterAdapter; the click handler below relies on this order.
        mChapterData.add(new ChapterBean(1,"Overall"));
        mChapterData.add(new ChapterBean(2,"By Chapter"));
        mChapterAdapter = new ChapterAdapter(this, mChapterData);
        mChapterListView.setAdapter(mChapterAdapter);
        mChapterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 opens the overall list, and every other position falls to the else branch
                // and opens the by-chapter list, so an added row would land there too.
                if (position == 0) { //综合
                    Intent intent = new Intent(IncorrectActivity.this, IncorrectAllActivity.class);
                    startActivity(intent);
                }else { //By Chapter
                    Intent intent = new Intent(IncorrectActivity.this, IncorrectByChapterActivity.class);
                    startActivity(intent);
                }
            }
        });



        // The favorite rows are drawn by HistoryAdapter rather than ChapterAdapter, and their
        // order must match the switch: 0 for all, 1 for by chapter.
        mFavChapterData = new ArrayList<ChapterBean>();
        mFavChapterData.add(new ChapterBean(1, "Overall"));
        mFavChapterData.add(new ChapterBean(2, "By Chapter"));
        mFavChapterAdapter = new HistoryAdapter(this, mFavChapterData);
        mFavListView.setAdapter(mFavChapterAdapter);
        mFavListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position with no case does nothing.
                switch (position) {
                    case 0: {// 综合
                        Intent intent = new Intent(IncorrectActivity.this, FavoriteAllActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 1:  // 按章节..
                    {
                        Intent intent = new Intent(IncorrectActivity.this, FavoriteChapterActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        // comp and fav each show their own list and underline and hide the other pair.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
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
        }
    }

    @Override
    public void onDestroy() {
        // The database is closed first, then the helper.
        super.onDestroy();
        if (mDb != null) {
            mDb.close();
        }

        if (mDbHelper != null) {
            mDbHelper.close();
        }

    }
}

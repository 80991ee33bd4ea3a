/*
 * Lists finished test records for the result type passed in the type extra and opens a record's
 * review on tap. onCreate picks one of three list views by type, fills it from
 * getRecorderFinishedHistory, and wires a click that starts ReviewListActivity. That intent
 * carries the same type and either the record's comp id or its chapter id. Only the comprehensive
 * and chapter types are handled; for any other type no list is filled and no title is set.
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

import com.torvatix.fits.FFlite.adapters.HistoryListAdapter;
import com.torvatix.fits.FFlite.beans.RecorderBean;
import com.torvatix.fits.FFlite.beans.SubResultBean;
import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

/**
 * 历史成绩
 */
public class HistoryListActivity extends Activity implements View.OnClickListener {
    private ListView mListViewComp;
    private ListView mListViewChapter;
    private ListView mListViewBuild;
    private SQLiteDatabase mDb;
    private QuizDatabaseHelper mDbHelper;
    private ArrayList<SubResultBean> mChildDataList;
    private TextView mTitle;
    private ArrayList<RecorderBean> mRecorderBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.histroycomplist);
        mDbHelper = QuizContentProvider.createDatabaseHelper(this);
        mDb = mDbHelper.getWritableDatabase();
        mTitle = (TextView) findViewById(R.id.title);
        mListViewComp = (ListView) findViewById(R.id.listview_comp);
        mListViewChapter = (ListView) findViewById(R.id.listview_chapter);
        mListViewBuild = (ListView) findViewById(R.id.listview_build);
        findViewById(R.id.back).setOnClickListener(this);
        Intent intent = getIntent();

        if (intent != null) {

            // A missing extra falls back to 0.
            final int type = intent.getIntExtra("type", 0);
            if (type == Const.COMP_TYPE) {
                mTitle.setText(R.string.compre_review);  // 综合成绩
                // Only the list for this type is made visible; the other two are hidden.
                mListViewComp.setVisibility(View.VISIBLE);
                mListViewChapter.setVisibility(View.GONE);
                mListViewBuild.setVisibility(View.GONE);
                // get Review数据 .
                mRecorderBeanList = QuizDatabaseHelper.getRecorderFinishedHistory(mDb, type);
                // The adapter gets the same list plus the type, so a row position in the click
                // handler indexes mRecorderBeanList directly.
                HistoryListAdapter adapter = new HistoryListAdapter(this, mRecorderBeanList, type);
                mListViewComp.setAdapter(adapter);

                mListViewComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The review screen gets the comprehensive test's id from the tapped
                        // record; for example, tapping the third row sends
                        // mRecorderBeanList.get(2).getComp_id().
                        Intent i = new Intent(HistoryListActivity.this, ReviewListActivity.class);
                        i.putExtra("type", Const.COMP_TYPE);
                        i.putExtra("id", mRecorderBeanList.get(position).getComp_id());
                        startActivity(i);
                    }
                });
            } else if (type == Const.CHAPTER_TYPE) {
                mTitle.setText(R.string.chapter_review);   // 分章
                mListViewChapter.setVisibility(View.VISIBLE);
                mListViewComp.setVisibility(View.GONE);
                mListViewBuild.setVisibility(View.GONE);
                // Same query as the comprehensive branch, here with the chapter type.
                mRecorderBeanList = QuizDatabaseHelper.getRecorderFinishedHistory(mDb, type);
                HistoryListAdapter adapter = new HistoryListAdapter(this, mRecorderBeanList, type);
                mListViewChapter.setAdapter(adapter);

                mListViewChapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent i = new Intent(HistoryListActivity.this, ReviewListActivity.class);
                        i.putExtra("type", Const.CHAPTER_TYPE);
                        // Here the chapter id, not the comp id, is what the review screen receives
                        // as id.
                        i.putExtra("id", mRecorderBeanList.get(position).getChapter_id());
                        startActivity(i);
                    }
                });

            }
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
        // Closes the database, then its helper.
        super.onDestroy();
        if (mDb != null) {
            mDb.close();
        }
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }
}

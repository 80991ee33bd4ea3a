/*
 * Shows a list of test records, each expandable into per-chapter results, under a headline score
 * for one chosen record. onCreate opens the database, reads the type and id extras and calls
 * getData, which fills two parallel lists that the inner adapter reads by position: records as
 * groups and each record's chapter results as its children. Tapping a record's time label moves
 * the headline score to that record and, for COMP_TYPE or BUILD_TYPE only, toggles its chapter
 * rows. Tapping its percentage or arrow opens ReviewActivity for that record and closes this
 * screen. The database and helper opened in onCreate are closed in onDestroy.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatix.fits.FFlite.beans.RecorderBean;
import com.torvatix.fits.FFlite.beans.SubResultBean;
import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReviewListActivity extends Activity implements OnClickListener {
	private ExpandableListView mExListView;
	/**
	 * Group rows; index i here pairs with index i of mChildArray, so the two lists must be built
	 * together and kept the same length.
	 */
	private ArrayList<RecorderBean> mGroupArray;
	private ArrayList<List<SubResultBean>> mChildArray;
	
	/**
	 * One decimal place with at least one integer digit, e.g. 77.777 formats as "77.8" and 5 as
	 * "5.0".
	 */
	private DecimalFormat formater = new DecimalFormat("#0.0");
	
	private SQLiteDatabase mDb;
	private QuizDatabaseHelper mDbHelper;
	private int mType;
	private ArrayList<RecorderBean> mDataList;
	private ArrayList<SubResultBean> mChildDataList;
	private TextView mPersent;
	private TextView mPersentNum;
	/**
	 * Record id from the "id" extra (0 if absent), passed with mType to the history query.
	 */
	private int mId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reviewlist);
		
		mDbHelper = QuizContentProvider.createDatabaseHelper(this);
		mDb = mDbHelper.getWritableDatabase();
		
		mPersent = (TextView) findViewById(R.id.persent);
		mPersentNum = (TextView) findViewById(R.id.persent_num);
		
		mExListView = (ExpandableListView) findViewById(R.id.exlistview_review);
		findViewById(R.id.back).setOnClickListener(this);
		
		// A null indicator removes the default expand arrow; each row draws its own arrow image
		// instead.
		mExListView.setGroupIndicator(null);		
		
		// Without an intent getData never runs, so the adapter is never set and the list stays
		// empty.
		Intent intent = getIntent();
		if(intent != null){
			mType = intent.getIntExtra("type", 0);
			mId = intent.getIntExtra("id", 0);
			getData(mType);
		}
	}
    
    private void getData(int type){
		mGroupArray = new ArrayList<RecorderBean>();
		mChildArray = new ArrayList<List<SubResultBean>>();
		
		// The same list backs mGroupArray and is read again by position in the time-label
		// listener, so both see the same bean for a group.
		mDataList = QuizDatabaseHelper.getRecorderFinishedHistoryById(mDb, type, mId);
		for(int i = 0; i < mDataList.size(); i++){
			mGroupArray.add(mDataList.get(i));
			// Chapter results are loaded per record by its id, giving one query per record.
			mChildDataList = QuizDatabaseHelper.getReviewChapterDetail(mDb, mDataList.get(i).getId());
			mChildArray.add(mChildDataList);
			mChildDataList = null;
		}
		
		// The headline defaults to the first record in the returned order.
		if(mDataList != null && mDataList.size() > 0){
			RecorderBean rb = mDataList.get(0);
            // For example, 7 right of 9 done gives 700 / 9 = 77.78, shown as "77.8%" and "7 of 9".
            // The division is in float, so a zero done amount does not throw.
            float persent = (rb.getRight_amount() * 100f)/rb.getDone_amount();
            mPersent.setText(formater.format(persent) + "%");
            mPersentNum.setText(rb.getRight_amount() + " of " + rb.getDone_amount());
		}	
		
		// The adapter is created after both lists are full, since it reads the activity's fields
		// directly rather than holding its own copy.
		ExpandableAdapter exAdapter = new ExpandableAdapter();
		mExListView.setAdapter(exAdapter);
        
        // Group clicks are consumed; expanding is done from the time label
        mExListView.setOnGroupClickListener(new OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true stops the list from expanding or collapsing on a row tap.
				return true;
			}
		});
	}
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// The database is closed before its helper.
    	if(mDb != null)
    		mDb.close();
    	if(mDbHelper != null)
			mDbHelper.close();
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		}
	}
	
	public class ExpandableAdapter extends BaseExpandableListAdapter{

		@Override
		public int getGroupCount() {
			// Counts come straight from the activity's lists, so the adapter reflects whatever
			// getData last stored there.
			return mGroupArray != null ? mGroupArray.size() : 0;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Returns the size of the chapter list that getData stored at this group's index.
			return mChildArray != null ? mChildArray.get(groupPosition).size() : 0;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return mGroupArray.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return mChildArray.get(groupPosition).get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			final RecorderBean bean = mGroupArray.get(groupPosition);
	        // A fresh row is inflated on every call and convertView is not reused, so the
	        // listeners below are always bound to this position's bean.
	        convertView = LayoutInflater.from(ReviewListActivity.this).inflate(R.layout.review_list_item, null);
			TextView time = (TextView) convertView.findViewById(R.id.item_time);
			TextView per = (TextView) convertView.findViewById(R.id.item_persent);
			final ImageView arrow = (ImageView) convertView.findViewById(R.id.item_detail);
			
			time.setTextColor(getResources().getColor(R.color.white));
	        per.setTextColor(getResources().getColor(R.color.white));
			
	        time.setText(bean.getTest_time());

            // Same percentage rule as the headline: right * 100 / done, one decimal place.
            float persent = (bean.getRight_amount() * 100f)/bean.getDone_amount();
            per.setText(formater.format(persent) + "%");
            
            // Besides updating the headline, this is the only way a group expands here, because
            // group clicks are consumed in getData.
            time.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					RecorderBean rb = mDataList.get(groupPosition);
		            float persent = (rb.getRight_amount() * 100f)/rb.getDone_amount();
		            mPersent.setText(formater.format(persent) + "%");
		            mPersentNum.setText(rb.getRight_amount() + " of " + rb.getDone_amount());
		            
		            // For other types the tap only changes the headline and the chapter rows stay
		            // hidden.
		            if(mType == Const.COMP_TYPE || mType == Const.BUILD_TYPE){
		            	if(mExListView.isGroupExpanded(groupPosition))
		            		mExListView.collapseGroup(groupPosition);
		            	else
		            		mExListView.expandGroup(groupPosition);
		            }
				}
			});
            
			per.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The record id goes under the "recoderId" key, which the receiving screen
					// must read with that exact spelling.
					Intent intent = new Intent(ReviewListActivity.this, ReviewActivity.class);
					intent.putExtra("recoderId", bean.getId());
					startActivity(intent);
					// Finishing here takes this list off the back stack, so going back from the
					// review does not return to it.
					finish();
				}
			});
			
			// Does exactly what the percentage label does, giving the row a second tap target.
			arrow.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ReviewListActivity.this, ReviewActivity.class);
					intent.putExtra("recoderId", bean.getId());
					startActivity(intent);
					finish();
				}
			});
			
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			SubResultBean bean = mChildArray.get(groupPosition).get(childPosition);
	        // Child rows reuse the item_time and item_persent ids, holding the chapter name and
	        // its score.
	        convertView = LayoutInflater.from(ReviewListActivity.this).inflate(R.layout.review_child_item, null);
	        
			TextView cname = (TextView) convertView.findViewById(R.id.item_time);
			TextView per = (TextView) convertView.findViewById(R.id.item_persent);
			
			cname.setText(bean.cName);
            // For example, 3 right of 4 total gives 75.0%.
            float persent = (bean.right * 100f)/bean.total;
            per.setText(formater.format(persent) + "%");
			
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Chapter rows only display scores and react to no taps.
			return false;
		}
		
	}
}

/*
 * Shows RecorderBean attempts in comp_item rows. The type fixed at construction picks which name
 * field every row shows.
 */
package com.torvatix.fits.FFlite.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvatix.fits.FFlite.R;
import com.torvatix.fits.FFlite.beans.RecorderBean;
import com.torvatix.fits.FFlite.utils.Const;

import java.util.ArrayList;

/**
 * One row a finished attempt, naming its comprehensive test (type 1) or its chapter (type 2).
 */
public class HistoryListAdapter extends ArrayAdapter<RecorderBean> {
	/**
	 * Set once per adapter, so a single list never mixes test names with chapter names.
	 */
	private int mType;

	public HistoryListAdapter(Context context, ArrayList<RecorderBean> data, int type) {
		super(context, R.layout.comp_item, R.id.item_name, data);
		mType = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		RecorderBean bean = getItem(position);
		((TextView) view.findViewById(R.id.item_name)).setText(
				mType == Const.COMP_TYPE ? bean.getComp_name() : bean.getChapter_name());
		return view;
	}
}

package com.torvatix.fits.FFlite.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvatix.fits.FFlite.R;
import com.torvatix.fits.FFlite.beans.ChapterBean;

import java.util.ArrayList;

/**
 * One row a chapter, showing its name.
 */
public class ChapterAdapter extends ArrayAdapter<ChapterBean> {

	public ChapterAdapter(Context context, ArrayList<ChapterBean> data) {
		this(context, R.layout.home_item, data);
	}

	/**
	 * For rows of another layout; it must hold the item_name text view.
	 */
	protected ChapterAdapter(Context context, int layout, ArrayList<ChapterBean> data) {
		super(context, layout, R.id.item_name, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.item_name)).setText(getItem(position).getChapter_name());
		return view;
	}
}

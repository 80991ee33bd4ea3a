package com.torvatix.fits.FFlite.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvatix.fits.FFlite.R;
import com.torvatix.fits.FFlite.beans.ChapterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Chapter rows with a tick box. The ticks are kept by list position, and a position missing from
 * the map is not ticked.
 */
public class BuildAdapter extends ChapterAdapter {
	private Map<Integer, Boolean> mSelect = new HashMap<Integer, Boolean>();

	public BuildAdapter(Context context, ArrayList<ChapterBean> data) {
		super(context, R.layout.build_item, data);
	}

	public Map<Integer, Boolean> getmSelect() {
		return mSelect;
	}

	public void setmSelect(int position, boolean selected) {
		mSelect.put(position, selected);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Set on every call, so a recycled row does not keep another position's tick.
		ImageView check = (ImageView) view.findViewById(R.id.check);
		if (Boolean.TRUE.equals(mSelect.get(position))) {
			check.setImageResource(R.drawable.selected);
		} else {
			check.setImageResource(R.drawable.select);
		}
		return view;
	}
}

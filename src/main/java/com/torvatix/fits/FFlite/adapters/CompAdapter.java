/*
 * ArrayAdapter over CompBean. It lays out comp_item rows and shows each test's name in item_name.
 */
package com.torvatix.fits.FFlite.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvatix.fits.FFlite.R;
import com.torvatix.fits.FFlite.beans.CompBean;

import java.util.ArrayList;

/**
 * One row a comprehensive test, showing its name.
 */
public class CompAdapter extends ArrayAdapter<CompBean> {

	public CompAdapter(Context context, ArrayList<CompBean> data) {
		super(context, R.layout.comp_item, R.id.item_name, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter has already set item_name to the item's toString(); the next line
		// overwrites it with the name.
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.item_name)).setText(getItem(position).getComp_name());
		return view;
	}
}

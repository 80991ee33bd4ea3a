/*
 * ArrayAdapter over ReviewBean on incorrect_item rows, showing each question's text.
 * IncorrectAllActivity refreshes it in place with clear and addAll.
 */
package com.torvatix.fits.FFlite.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvatix.fits.FFlite.R;
import com.torvatix.fits.FFlite.beans.ReviewBean;

import java.util.ArrayList;

/**
 * One row a stored question, showing its text: the incorrect and the favourite lists.
 */
public class ReviewAdapter extends ArrayAdapter<ReviewBean> {

	public ReviewAdapter(Context context, ArrayList<ReviewBean> data) {
		super(context, R.layout.incorrect_item, R.id.item_name, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class first fills item_name with the bean's toString(); it is replaced by the
		// question text.
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.item_name)).setText(getItem(position).getQuiz());
		return view;
	}
}

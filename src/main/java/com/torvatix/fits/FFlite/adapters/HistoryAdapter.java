package com.torvatix.fits.FFlite.adapters;

import android.content.Context;

import com.torvatix.fits.FFlite.beans.ChapterBean;

import java.util.ArrayList;

/**
 * The fixed menu rows of the tabs (Overall, By Chapter, ...), shown as chapter rows.
 */
public class HistoryAdapter extends ChapterAdapter {

	public HistoryAdapter(Context context, ArrayList<ChapterBean> data) {
		super(context, data);
	}
}

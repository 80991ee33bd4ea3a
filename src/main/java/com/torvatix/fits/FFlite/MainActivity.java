/*
 * Home screen. It fills a list from the home_array string resource, and a tap on row pos starts
 * SCREENS[pos]. Only the About row also receives the page asset and the row's own text as its
 * title. The upgrade button opens FULL_VERSION_APP_URL with ACTION_VIEW.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torvatix.fits.FFlite.utils.Const;

/**
 * Home: one row a section of home_array, and the upgrade button.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/** The asset that AboutActivity shows. */
	private static final String ABOUT_PAGE = "about.html";
	/**
	 * The screens that the rows open, in the order of home_array. Reordering the array means
	 * reordering these.
	 */
	private static final Class<?>[] SCREENS = { CompreActivity.class, ChapterActivity.class,
			BuildActivity.class, IncorrectActivity.class, HistoryActivity.class,
			AboutActivity.class, GuideActivity.class };
	private String[] mSections;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Kept in a field because a row's text is reused as the About screen's title.
		mSections = getResources().getStringArray(R.array.home_array);
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.home_item,
				R.id.item_name, mSections));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// A home_array with more rows than SCREENS would throw
				// ArrayIndexOutOfBoundsException when one of the extra rows is tapped.
				Intent intent = new Intent(MainActivity.this, SCREENS[pos]);
				// About is found by its screen class, not by its row number, so it keeps its
				// extras if rows move.
				if (SCREENS[pos] == AboutActivity.class) {
					intent.putExtra(Const.KEY_HTML_FILE_PATH, ABOUT_PAGE);
					intent.putExtra(Const.KEY_HTML_TITLE_NAME, mSections[pos]);
				}
				startActivity(intent);
			}
		});
		findViewById(R.id.btn_full_version_activity_main).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_full_version_activity_main:
			// Implicit intent: the URL string from Const is parsed, and whichever installed app
			// handles it is started.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Const.FULL_VERSION_APP_URL)));
			break;
		}
	}
}

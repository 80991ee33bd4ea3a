/*
 * Shows an HTML asset in a WebView under a title, with the title text and the asset path both
 * taken from extras in the launching Intent.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.Util;

import java.io.IOException;

/**
 * About
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htmlfile);
		Intent intent = getIntent();
		((TextView) findViewById(R.id.title)).setText(intent.getStringExtra(Const.KEY_HTML_TITLE_NAME));
		try {
			// The whole asset is read into a string before loading; if opening or reading it
			// fails, the stack trace is printed and the WebView stays empty while the title still
			// shows.
			String html = Util.readFileByLines(
					getAssets().open(intent.getStringExtra(Const.KEY_HTML_FILE_PATH))).toString();
			((WebView) findViewById(R.id.webview_about)).loadDataWithBaseURL(null, html,
					Const.MIME_TYPE, Const.ENCODING_UTF8, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}

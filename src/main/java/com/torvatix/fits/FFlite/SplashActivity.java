/*
 * Shows a splash layout for two seconds, then opens MainActivity and finishes itself, opening and
 * closing the database through DBManager while it waits.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.torvatix.fits.FFlite.utils.DBManager;

public class SplashActivity extends Activity {
	// Splash screen timer
	private static final int SPLASH_SHOW_TIMER = 2000;
	private static final int SHOW_HOMEFORM = 1;
	private DBManager dbManager;

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android requires window features to be requested
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash);
		// A no-argument Handler created in onCreate runs on the main thread, so the delayed
		// message starts the next screen from the UI thread.
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case SHOW_HOMEFORM:
					Intent intent_nextScreen = new Intent(SplashActivity.this, MainActivity.class);
					SplashActivity.this.startActivity(intent_nextScreen);
					SplashActivity.this.finish();
					break;
				}
			}
		}.sendEmptyMessageDelayed(SHOW_HOMEFORM, SPLASH_SHOW_TIMER);
		// Runs right after the delayed message is queued, so this open and close happens within
		// the two-second wait.
		dbManager = new DBManager(this);
		dbManager.openDatabase();
		dbManager.closeDatabase();
	}

	@Override
	public void finish() {
		super.finish();
	}

}

package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.os.Bundle;

/**
 * About
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}

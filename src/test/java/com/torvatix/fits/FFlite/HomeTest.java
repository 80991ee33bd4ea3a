/*
 * Robolectric tests for Home, About and Guide. They check that each Home row starts its screen in
 * SCREENS order, that upgrade sends a view intent for the store URL, that About loads its page,
 * and that Guide stays open.
 */
package com.torvatix.fits.FFlite;

import static com.torvatix.fits.FFlite.AppDriver.open;
import static com.torvatix.fits.FFlite.AppDriver.tapRow;
import static com.torvatix.fits.FFlite.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.torvatix.fits.FFlite.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 2, 3 and 4: Home, About and Guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void rowsOpenTheirScreensAndUpgradeOpensTheStore() {
		MainActivity home = StartApp.launch();
		// Must keep the order of MainActivity's SCREENS and home_array; a mismatch in either fails
		// here.
		Class<?>[] screens = { CompreActivity.class, ChapterActivity.class, BuildActivity.class,
				IncorrectActivity.class, HistoryActivity.class, AboutActivity.class,
				GuideActivity.class };
		for (int i = 0; i < screens.length; i++) {
			tapRow(home, R.id.listview, i);
			// Each tap's intent is taken off the queue before the next tap, so every row is
			// checked on its own.
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		home.findViewById(R.id.btn_full_version_activity_main).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Const.FULL_VERSION_APP_URL, store.getDataString());
	}

	@Test
	public void aboutShowsItsPage() {
		AboutActivity about = open(StartApp.launch(), 5, AboutActivity.class);
		// The title is the row text from home_array that Home passes along, so row 5 must read
		// "About".
		assertEquals("About", text(about, R.id.title));
		// About must show its page through loadDataWithBaseURL with Const's MIME type and
		// encoding; one known sentence confirms the asset's content.
		ShadowWebView.LoadDataWithBaseURL page =
				shadowOf((WebView) about.findViewById(R.id.webview_about)).getLastLoadDataWithBaseURL();
		assertEquals(Const.MIME_TYPE, page.mimeType);
		assertEquals(Const.ENCODING_UTF8, page.encoding);
		assertTrue(page.data.contains("Build a Test: ten questions drawn from the chapters you tick."));
	}

	@Test
	public void guideOpensFromHome() {
		// Only checks that Guide does not finish itself straight after start.
		assertFalse(open(StartApp.launch(), 6, GuideActivity.class).isFinishing());
	}
}

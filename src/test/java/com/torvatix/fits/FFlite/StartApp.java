package com.torvatix.fits.FFlite;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.torvatix.fits.FFlite.utils.QuizContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: does the host's part that Robolectric leaves out (creating the provider), opens the
 * launcher screen, waits out the splash and prints the home screen. The README's start command
 * runs it; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Starts the app as its launcher would and returns the home screen that the splash opens. */
	public static MainActivity launch() {
		Robolectric.setupContentProvider(QuizContentProvider.class);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return Robolectric.buildActivity(MainActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	@Test
	public void start() {
		MainActivity home = launch();
		System.out.println(home.getTitle());
		ListView rows = (ListView) home.findViewById(R.id.listview);
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println("  " + rows.getItemAtPosition(i));
		}
	}
}

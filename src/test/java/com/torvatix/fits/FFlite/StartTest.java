/*
 * Checks the first and later starts of the app. The splash copies the question bank into the
 * provider's database folder and opens home after two seconds. A same-version restart keeps user
 * data, an older bank is replaced, and a partial copy is removed when reading the bundled bank
 * fails.
 */
package com.torvatix.fits.FFlite;

import static com.torvatix.fits.FFlite.AppDriver.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.torvatix.fits.FFlite.utils.DBManager;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/** Job 1: the start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void freshStartCopiesTheBankAndOpensHomeAfterTwoSeconds() {
		Robolectric.setupContentProvider(QuizContentProvider.class);
		File bank = new File(QuizContentProvider.DB_PATH, "fits.db");
		// The bank file must not exist until the splash screen is set up.
		assertFalse(bank.exists());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(bank.exists());
		// One second is not enough; home starts only once the full two seconds have passed.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The copied bank holds three chapters.
		assertEquals(3, count(splash, "select count(*) from chapter"));
	}

	/**
	 * Starts the app, writes a finished attempt and runs {@code sql} on its bank, then starts it
	 * again; returns the first home screen.
	 */
	private static MainActivity restartAfter(String... sql) {
		MainActivity home = StartApp.launch();
		SQLiteDatabase db = QuizContentProvider.createDatabaseHelper(home).getWritableDatabase();
		// A finished attempt stands for the user's data that a restart must keep or lose.
		db.execSQL("insert into test_recorder (_chapter_id, _is_finished) values (1, 1)");
		for (String statement : sql) {
			db.execSQL(statement);
		}
		db.close();
		// The second launch is the later start whose effect the callers check through the first
		// home screen.
		StartApp.launch();
		return home;
	}

	@Test
	public void laterStartKeepsTheBankAndTheUsersData() {
		assertEquals(1, count(restartAfter(), "select count(*) from test_recorder"));
	}

	@Test
	public void startReplacesABankOfAnOlderVersion() {
		// Setting version 0 marks the bank as older, so the restart replaces it: the attempt is
		// gone and version reads 1 again.
		MainActivity home = restartAfter("update db_version set version = 0");
		assertEquals(0, count(home, "select count(*) from test_recorder"));
		assertEquals(1, count(home, "select version from db_version"));
	}

	@Test
	public void aCopyThatFailsPartwayLeavesNoBankBehind() {
		Robolectric.setupContentProvider(QuizContentProvider.class);
		Context app = RuntimeEnvironment.getApplication();
		Resources res = app.getResources();
		// The bank's copy breaks off after its first 4096 bytes, as a failing read would.
		Resources failing = new Resources(res.getAssets(), res.getDisplayMetrics(),
				res.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				return new InputStream() {
					private int left = 4096;

					@Override
					public int read() throws IOException {
						// The post-decrement lets 4096 reads return 0 and makes the 4097th read
						// throw.
						if (left-- <= 0) {
							throw new IOException("read failed");
						}
						return 0;
					}
				};
			}
		};
		// The wrapper hands DBManager only the failing resources, so openDatabase copies from the
		// broken stream.
		new DBManager(new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return failing;
			}
		}).openDatabase();
		assertFalse(new File(QuizContentProvider.DB_PATH, "fits.db").exists());
	}
}

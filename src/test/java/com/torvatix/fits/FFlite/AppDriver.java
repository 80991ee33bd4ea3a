package com.torvatix.fits.FFlite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: follows the app from screen to screen as a user would, and reads the bank.
 */
final class AppDriver {
	static final int[] ANSWERS = { R.id.answer_a, R.id.answer_b, R.id.answer_c, R.id.answer_d };

	private AppDriver() {
	}

	/** Builds the screen that {@code from} started last, checking that it is {@code screen}. */
	static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		return follow(from, screen).get();
	}

	/** Opens the screen of Home's row {@code homeRow}. */
	static <T extends Activity> T open(MainActivity home, int homeRow, Class<T> screen) {
		tapRow(home, R.id.listview, homeRow);
		return next(home, screen);
	}

	/** Starts the quiz of a row of a list of tests or chapters. */
	static QuizActivity startQuiz(Activity list, int listId, int position) {
		tapRow(list, listId, position);
		return next(list, QuizActivity.class);
	}

	static void tapRow(Activity screen, int listId, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((ListView) screen.findViewById(listId)).performItemClick(position);
	}

	static String text(Activity screen, int viewId) {
		return ((TextView) screen.findViewById(viewId)).getText().toString();
	}

	/** The text that a list's row shows in its item_name view. */
	static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.item_name)).getText().toString();
	}

	/** Presses a button of the dialog on show, e.g. {@link AlertDialog#BUTTON_POSITIVE}. */
	static void pressDialog(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first column of the first row that {@code sql} reads from the bank. */
	static String value(Activity screen, String sql, String... args) {
		QuizDatabaseHelper helper = QuizContentProvider.createDatabaseHelper(screen);
		Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		helper.close();
		return value;
	}

	static int count(Activity screen, String sql, String... args) {
		return Integer.parseInt(value(screen, sql, args));
	}

	/** The chapter of the question on show. */
	static int chapterOf(Activity quiz) {
		return count(quiz, "select _chapter_id from quiz where _question = ?", text(quiz, R.id.quiz));
	}

	/** Taps the right answer of the question on show, or a wrong one; returns the tapped view's id. */
	static int answer(Activity quiz, boolean right) {
		String correct = value(quiz, "select _correct_answer from quiz where _question = ?",
				text(quiz, R.id.quiz));
		for (int id : ANSWERS) {
			if (text(quiz, id).equals(correct) == right) {
				quiz.findViewById(id).performClick();
				return id;
			}
		}
		throw new AssertionError("no such answer on show");
	}

	/** Answers the question on show and goes on to the next, by Next or by Pass. */
	static void step(Activity quiz, boolean right) {
		answer(quiz, right);
		quiz.findViewById(right ? R.id.next : R.id.pass).performClick();
	}

	/**
	 * Answers every question left of a quiz (right where {@code right} says so, by position in the
	 * quiz) and takes the closing dialog's OK.
	 */
	static void finishQuiz(Activity quiz, boolean... right) {
		for (boolean r : right) {
			step(quiz, r);
		}
		pressDialog(AlertDialog.BUTTON_POSITIVE);
	}
}

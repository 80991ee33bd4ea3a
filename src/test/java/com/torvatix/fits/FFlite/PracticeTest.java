/*
 * Checks the three ways to start practising: a comprehensive test, a chapter test, and a test
 * built from ticked chapters. Each test launches the app, opens one home row and starts a quiz
 * from a list. It then reads the started intent's extras, the quiz screen's labels, or the dialog
 * and toast that appear instead.
 */
package com.torvatix.fits.FFlite;

import static com.torvatix.fits.FFlite.AppDriver.answer;
import static com.torvatix.fits.FFlite.AppDriver.chapterOf;
import static com.torvatix.fits.FFlite.AppDriver.next;
import static com.torvatix.fits.FFlite.AppDriver.open;
import static com.torvatix.fits.FFlite.AppDriver.pressDialog;
import static com.torvatix.fits.FFlite.AppDriver.row;
import static com.torvatix.fits.FFlite.AppDriver.startQuiz;
import static com.torvatix.fits.FFlite.AppDriver.tapRow;
import static com.torvatix.fits.FFlite.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.ListView;

import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 5, 6 and 7: comprehensive tests, chapter tests and building a test. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	@Test
	public void comprehensiveTestStartsOrOffersToContinue() {
		CompreActivity compre = open(StartApp.launch(), 0, CompreActivity.class);
		ListView tests = (ListView) compre.findViewById(R.id.listview_com);
		assertEquals(2, tests.getCount());
		assertEquals("Practice Test 2", row(tests, 1));

		QuizActivity quiz = startQuiz(compre, R.id.listview_com, 1);
		// The comprehensive path is expected to pass type 1; chapter tests pass 2 and built tests
		// pass 3 below.
		assertEquals(1, quiz.getIntent().getIntExtra("type", 0));
		assertEquals("Practice Test 2", text(quiz, R.id.title));
		assertEquals("1/9", text(quiz, R.id.num));

		// The attempt just begun is unfinished, so the same row now asks instead of starting.
		tapRow(compre, R.id.listview_com, 1);
		// No screen starts; the tap only opens the Continue or Delete dialog read next.
		assertNull(shadowOf(compre).getNextStartedActivity());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Continue", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("Delete", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

		// The comprehensive screen has the same favourites button, and its row 1 opens favourites
		// by chapter.
		compre.findViewById(R.id.fav).performClick();
		tapRow(compre, R.id.listview_fav, 1);
		next(compre, FavoriteChapterActivity.class);
	}

	@Test
	public void chapterTestStartsAndAnUnsavedAttemptDoesNotAsk() {
		ChapterActivity chapters = open(StartApp.launch(), 1, ChapterActivity.class);
		ListView list = (ListView) chapters.findViewById(R.id.listview_chapter);
		// Three chapters are listed; row index 1 maps to chapter id 2.
		assertEquals(3, list.getCount());
		assertEquals("Earth and Sky", row(list, 1));

		QuizActivity quiz = startQuiz(chapters, R.id.listview_chapter, 1);
		// Row 1 is chapter 2, so the quiz counts six questions and the one shown is from chapter
		// 2.
		assertEquals(2, quiz.getIntent().getIntExtra("type", 0));
		assertEquals("1/6", text(quiz, R.id.num));
		assertEquals(2, chapterOf(quiz));
		quiz.onBackPressed();
		// The negative button is No: the quiz closes without saving.
		pressDialog(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(quiz.isFinishing());

		// Left with No: the next tap starts afresh.
		assertEquals("1/6", text(startQuiz(chapters, R.id.listview_chapter, 1), R.id.num));
	}

	@Test
	public void buildNeedsATickThenStartsTenQuestionsOfTheTickedChapters() {
		BuildActivity build = open(StartApp.launch(), 2, BuildActivity.class);
		build.findViewById(R.id.launch_test).performClick();
		assertEquals(build.getString(R.string.build_no_select), ShadowToast.getTextOfLatestToast());
		// Opens the bank directly through the provider's helper, so the build query can be called
		// with an empty chapter list.
		SQLiteDatabase db = QuizContentProvider.createDatabaseHelper(build).getReadableDatabase();
		// With nothing ticked, the helper query also yields no chapters.
		assertTrue(QuizDatabaseHelper.getChaptersForBuild(db, new ArrayList<Integer>()).isEmpty());

		// Row 1 is tapped twice, so only rows 0 and 2 stay ticked and the intent lists chapters 1
		// and 3.
		for (int position : new int[] { 0, 1, 2, 1 }) {
			tapRow(build, R.id.listview_chapter, position);
		}
		ListView list = (ListView) build.findViewById(R.id.listview_chapter);
		ImageView check = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.check);
		// Reads which drawable resource row 1's check image was made from after its second tap.
		assertEquals(R.drawable.select, shadowOf(check.getDrawable()).getCreatedFromResId());
		build.findViewById(R.id.launch_test).performClick();
		// The length popup offers question counts; no10 asks for ten questions.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.no10).performClick();
		Intent started = shadowOf(build).peekNextStartedActivity();
		assertEquals(3, started.getIntExtra("type", 0));
		assertEquals(Arrays.asList(1, 3), started.getIntegerArrayListExtra("list"));

		QuizActivity quiz = next(build, QuizActivity.class);
		// Ten questions, each numbered in turn and each from a ticked chapter.
		for (int i = 1; i <= 10; i++) {
			assertEquals(i + "/10", text(quiz, R.id.num));
			int chapter = chapterOf(quiz);
			assertTrue(chapter == 1 || chapter == 3);
			answer(quiz, true);
			quiz.findViewById(R.id.next).performClick();
		}
	}
}

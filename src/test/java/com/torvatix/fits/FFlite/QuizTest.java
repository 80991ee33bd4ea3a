/*
 * Plays chapter quizzes and a built test through their answer, pass, favourite, save and back
 * paths. It checks both the screen and the rows left in test_recorder and test_review. Saving
 * works through the back button's dialog: YES saves, and later taps on the same chapter offer
 * Continue or Delete, while No leaves nothing to resume. The value and count helpers query the
 * bank through any of the activities, even a finished one.
 */
package com.torvatix.fits.FFlite;

import static com.torvatix.fits.FFlite.AppDriver.answer;
import static com.torvatix.fits.FFlite.AppDriver.count;
import static com.torvatix.fits.FFlite.AppDriver.finishQuiz;
import static com.torvatix.fits.FFlite.AppDriver.next;
import static com.torvatix.fits.FFlite.AppDriver.open;
import static com.torvatix.fits.FFlite.AppDriver.pressDialog;
import static com.torvatix.fits.FFlite.AppDriver.startQuiz;
import static com.torvatix.fits.FFlite.AppDriver.step;
import static com.torvatix.fits.FFlite.AppDriver.tapRow;
import static com.torvatix.fits.FFlite.AppDriver.text;
import static com.torvatix.fits.FFlite.AppDriver.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Jobs 8 and 9: taking a quiz, and saving and resuming it. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private static ChapterActivity chapters() {
		return open(StartApp.launch(), 1, ChapterActivity.class);
	}

	/**
	 * Text colour of an answer view, used to tell the green right-answer mark from the red wrong
	 * one.
	 */
	private static int color(QuizActivity quiz, int viewId) {
		return ((TextView) quiz.findViewById(viewId)).getCurrentTextColor();
	}

	@Test
	public void chapterQuizAnsweredToTheEnd() {
		ChapterActivity chapters = chapters();
		QuizActivity quiz = startQuiz(chapters, R.id.listview_chapter, 0);
		int green = quiz.getColor(R.color.green);

		int right = answer(quiz, true);
		assertEquals(green, color(quiz, right));
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.coorect_lay).getVisibility());
		assertEquals(View.GONE, quiz.findViewById(R.id.content_lay).getVisibility());
		// binarySearch needs ANSWERS sorted by id; the index found picks the letter, so the answer
		// view at index 2 is expected as C followed by its text.
		int slot = Arrays.binarySearch(AppDriver.ANSWERS, right);
		assertEquals("ABCD".charAt(slot) + ": " + text(quiz, right), text(quiz, R.id.right_answer));
		String favourite = text(quiz, R.id.quiz);
		quiz.findViewById(R.id.add_to_farvor).performClick();
		assertEquals(quiz.getString(R.string.favorit_has), text(quiz, R.id.add_to_farvor));
		quiz.findViewById(R.id.next).performClick();

		int wrong = answer(quiz, false);
		assertEquals(quiz.getColor(R.color.fits_red), color(quiz, wrong));
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.pass).getVisibility());
		assertEquals(View.GONE, quiz.findViewById(R.id.coorect_lay).getVisibility());
		answer(quiz, true); // a second tap is not counted
		quiz.findViewById(R.id.next).performClick();

		// Six answers in all: right, wrong, then right, wrong, right, right, giving 4 right of 6
		// done in both tables.
		finishQuiz(quiz, true, false, true, true);
		Intent review = shadowOf(quiz).getNextStartedActivity();
		assertEquals(ReviewListActivity.class.getName(), review.getComponent().getClassName());
		assertEquals(2, review.getIntExtra("type", 0));
		// id 1 is the first attempt's recorder row, which the review screen is to show.
		assertEquals(1, review.getIntExtra("id", 0));
		assertEquals("4 6 1", value(quiz, "select _right_amount || ' ' || _done_amount || ' '"
				+ " || _is_finished from test_recorder"));
		assertEquals("6 4 4", value(quiz, "select count(*) || ' ' || sum(_choose_right) || ' '"
				+ " || sum(_select_answer = _correct_answer) from test_review"));
		// Only the favourited first question carries _favorite = 1 in its review row.
		assertEquals(favourite, value(quiz, "select _question from test_review where _favorite = 1"));
	}

	@Test
	public void backPastTheDismissedFinishDialogLeavesTheAttemptFinished() {
		QuizActivity quiz = startQuiz(chapters(), R.id.listview_chapter, 0);
		for (int i = 0; i < 6; i++) {
			step(quiz, true);
		}
		// Back on the finish dialog dismisses it; the next back on the quiz closes it, and the
		// attempt stays recorded as finished with all six right.
		ShadowDialog.getLatestDialog().onBackPressed();
		quiz.onBackPressed();
		assertTrue(quiz.isFinishing());
		assertEquals("6 6 1", value(quiz, "select _right_amount || ' ' || _done_amount || ' '"
				+ " || _is_finished from test_recorder"));
	}

	@Test
	public void savedChapterQuizContinuesOrIsDeleted() {
		ChapterActivity chapters = chapters();
		QuizActivity quiz = startQuiz(chapters, R.id.listview_chapter, 0);
		answer(quiz, true);
		quiz.findViewById(R.id.next).performClick();
		answer(quiz, false);
		// After a wrong answer, pass moves on, so two questions are behind and the counter reads
		// 3/6.
		quiz.findViewById(R.id.pass).performClick();
		assertEquals("3/6", text(quiz, R.id.num));
		quiz.onBackPressed();
		// YES saves the unfinished attempt before the quiz closes.
		pressDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(quiz.isFinishing());

		tapRow(chapters, R.id.listview_chapter, 0);
		pressDialog(AlertDialog.BUTTON_POSITIVE); // Continue
		QuizActivity resumed = next(chapters, QuizActivity.class);
		assertEquals("3/6", text(resumed, R.id.num));
		finishQuiz(resumed, true, true, true, true);
		// One right answer before saving plus four after resuming gives 5 right of 6; the wrong
		// one was passed.
		assertEquals("5 6 1", value(quiz, "select _right_amount || ' ' || _done_amount || ' '"
				+ " || _is_finished from test_recorder"));

		QuizActivity again = startQuiz(chapters, R.id.listview_chapter, 0);
		answer(again, true);
		again.onBackPressed();
		pressDialog(AlertDialog.BUTTON_POSITIVE);
		tapRow(chapters, R.id.listview_chapter, 0);
		pressDialog(AlertDialog.BUTTON_NEGATIVE); // Delete
		assertEquals("1/6", text(next(chapters, QuizActivity.class), R.id.num));
		// The deleted attempt is recorder 2; neither table may keep rows for it.
		assertEquals(0, count(quiz, "select count(*) from test_review where _recorder_id = 2"));
		assertEquals(0, count(quiz, "select count(*) from test_recorder where _id = 2"));
	}

	@Test
	public void savedAttemptIsOfferedAfterAnEarlierOneWasLeftWithNo() {
		ChapterActivity chapters = chapters();
		QuizActivity left = startQuiz(chapters, R.id.listview_chapter, 1);
		step(left, true);
		left.onBackPressed();
		pressDialog(AlertDialog.BUTTON_NEGATIVE); // No
		// The attempt left with No is not offered; the next tap starts a fresh quiz without a
		// dialog.
		QuizActivity saved = startQuiz(chapters, R.id.listview_chapter, 1);
		step(saved, true);
		step(saved, true);
		saved.onBackPressed();
		pressDialog(AlertDialog.BUTTON_POSITIVE); // YES

		tapRow(chapters, R.id.listview_chapter, 1);
		pressDialog(AlertDialog.BUTTON_POSITIVE); // Continue
		QuizActivity resumed = next(chapters, QuizActivity.class);
		assertEquals("3/6", text(resumed, R.id.num));
		finishQuiz(resumed, true, true, true, true);
		// Two right answers before saving and four after resuming give 6 of 6 on the one finished
		// row.
		assertEquals("6 6", value(resumed, "select _right_amount || ' ' || _done_amount"
				+ " from test_recorder where _is_finished = 1"));
	}

	@Test
	public void backInABuiltTestAsksExitOrStay() {
		BuildActivity build = open(StartApp.launch(), 2, BuildActivity.class);
		tapRow(build, R.id.listview_chapter, 1);
		build.findViewById(R.id.launch_test).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.no10).performClick();
		QuizActivity quiz = next(build, QuizActivity.class);
		// Chapter 2 has six questions, so asking for ten still gives a six-question test.
		assertEquals("1/6", text(quiz, R.id.num));
		quiz.onBackPressed();
		// In a built test the negative button is Stay, which keeps the quiz open, unlike No in a
		// chapter test.
		pressDialog(AlertDialog.BUTTON_NEGATIVE); // Stay
		assertFalse(quiz.isFinishing());
		quiz.onBackPressed();
		pressDialog(AlertDialog.BUTTON_POSITIVE); // Exit
		assertTrue(quiz.isFinishing());
	}
}

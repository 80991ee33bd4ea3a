/*
 * Drives the app under Robolectric through the incorrect-question lists, a redo of an incorrect
 * question, and the favourite lists. A shared helper produces the wrong answers by running one
 * comprehensive test. Each test then walks from screen to screen with the static AppDriver calls.
 * Where a list must show the effect of a redo, the test keeps an ActivityController so it can
 * pause and resume that list screen before counting its rows.
 */
package com.torvatix.fits.FFlite;

import static com.torvatix.fits.FFlite.AppDriver.answer;
import static com.torvatix.fits.FFlite.AppDriver.chapterOf;
import static com.torvatix.fits.FFlite.AppDriver.finishQuiz;
import static com.torvatix.fits.FFlite.AppDriver.follow;
import static com.torvatix.fits.FFlite.AppDriver.next;
import static com.torvatix.fits.FFlite.AppDriver.open;
import static com.torvatix.fits.FFlite.AppDriver.pressDialog;
import static com.torvatix.fits.FFlite.AppDriver.row;
import static com.torvatix.fits.FFlite.AppDriver.startQuiz;
import static com.torvatix.fits.FFlite.AppDriver.step;
import static com.torvatix.fits.FFlite.AppDriver.tapRow;
import static com.torvatix.fits.FFlite.AppDriver.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 14, 15 and 16: incorrect questions, redoing them, and favourites. */
@RunWith(RobolectricTestRunner.class)
public class IncorrectFavoriteTest {

	private static ListView list(Activity screen, int listId) {
		return (ListView) screen.findViewById(listId);
	}

	/** Home, after comprehensive test 1 with every question of chapters 1 and 2 answered wrongly. */
	private static MainActivity afterWrongAnswersInChapters1And2() {
		MainActivity home = StartApp.launch();
		QuizActivity quiz = startQuiz(open(home, 0, CompreActivity.class), R.id.listview_com, 0);
		// step gets true only for a chapter 3 question, so questions of chapters 1 and 2 all take
		// the false answer.
		for (int i = 0; i < 9; i++) {
			step(quiz, chapterOf(quiz) == 3);
		}
		pressDialog(AlertDialog.BUTTON_POSITIVE);
		// After the dialog is confirmed, home row 3 leads on to the incorrect-questions screen
		// that the tests open next.
		tapRow(home, R.id.listview, 3);
		return home;
	}

	@Test
	public void incorrectQuestionsOverallAndByChapter() {
		MainActivity home = afterWrongAnswersInChapters1And2();
		IncorrectActivity incorrect = next(home, IncorrectActivity.class);
		tapRow(incorrect, R.id.listview_chapter, 0);
		IncorrectAllActivity all = next(incorrect, IncorrectAllActivity.class);
		// Six wrong answers in all; chapter 2 holds three of them below, which leaves three for
		// chapter 1.
		assertEquals(6, list(all, R.id.listview_incorrect_all).getCount());

		tapRow(incorrect, R.id.listview_chapter, 1);
		IncorrectByChapterActivity byChapter = next(incorrect, IncorrectByChapterActivity.class);
		ListView chapters = list(byChapter, R.id.listview_chapter);
		// Chapter 3, answered rightly, is expected to have no row here.
		assertEquals(2, chapters.getCount());
		assertEquals("Earth and Sky", row(chapters, 1));
		tapRow(byChapter, R.id.listview_chapter, 1);
		IncorrectAllActivity chapter2 = next(byChapter, IncorrectAllActivity.class);
		ListView questions = list(chapter2, R.id.listview_incorrect_all);
		assertEquals(3, questions.getCount());
		// Looks each listed question up in the quiz table by its text to prove it belongs to
		// chapter 2.
		for (int i = 0; i < 3; i++) {
			assertEquals("2", AppDriver.value(chapter2, "select _chapter_id from quiz where _question = ?",
					row(questions, i)));
		}
	}

	@Test
	public void rightRedoLeavesTheIncorrectListAndWrongRedoStays() {
		MainActivity home = afterWrongAnswersInChapters1And2();
		IncorrectActivity incorrect = next(home, IncorrectActivity.class);
		tapRow(incorrect, R.id.listview_chapter, 0);
		ActivityController<IncorrectAllActivity> all = follow(incorrect, IncorrectAllActivity.class);
		ListView questions = list(all.get(), R.id.listview_incorrect_all);

		String redone = row(questions, 2);
		tapRow(all.get(), R.id.listview_incorrect_all, 2);
		IncorrectQuizActivity redo = next(all.get(), IncorrectQuizActivity.class);
		assertEquals(redone, text(redo, R.id.quiz));
		answer(redo, true);
		redo.findViewById(R.id.back).performClick();
		// The pause and resume put the list screen through onResume before its rows are counted;
		// the right redo should cut the rows from 6 to 5.
		all.pause().resume();
		assertEquals(5, questions.getCount());
		for (int i = 0; i < 5; i++) {
			assertNotRedone(redone, row(questions, i));
		}

		tapRow(all.get(), R.id.listview_incorrect_all, 0);
		redo = next(all.get(), IncorrectQuizActivity.class);
		// A wrong first answer keeps the question listed although the second tap is right, so the
		// count stays at 5.
		answer(redo, false);
		answer(redo, true);
		redo.findViewById(R.id.back).performClick();
		all.pause().resume();
		assertEquals(5, questions.getCount());
	}

	/**
	 * Fails only when the row's text equals the redone question's.
	 */
	private static void assertNotRedone(String redone, String row) {
		if (redone.equals(row)) {
			throw new AssertionError(redone + " is still listed");
		}
	}

	@Test
	public void favouriteIsListedUntilItIsUnfavourited() {
		ChapterActivity chapters = open(StartApp.launch(), 1, ChapterActivity.class);
		QuizActivity quiz = startQuiz(chapters, R.id.listview_chapter, 0);
		String favourite = text(quiz, R.id.quiz);
		// Only the first question of this chapter 1 quiz is favourited before finishQuiz takes the
		// remaining answers.
		answer(quiz, true);
		quiz.findViewById(R.id.add_to_farvor).performClick();
		quiz.findViewById(R.id.next).performClick();
		finishQuiz(quiz, true, true, true, true, true);

		chapters.findViewById(R.id.fav).performClick();
		// Row 0 of the favourites list shows all favourites, and row 1 groups them by chapter.
		tapRow(chapters, R.id.listview_fav, 0);
		FavoriteAllActivity all = next(chapters, FavoriteAllActivity.class);
		assertEquals(1, list(all, R.id.listview_fav_all).getCount());
		assertEquals(favourite, row(list(all, R.id.listview_fav_all), 0));

		tapRow(chapters, R.id.listview_fav, 1);
		FavoriteChapterActivity byChapter = next(chapters, FavoriteChapterActivity.class);
		assertEquals(1, list(byChapter, R.id.listview_chapter).getCount());
		assertEquals("Numbers", row(list(byChapter, R.id.listview_chapter), 0));
		tapRow(byChapter, R.id.listview_chapter, 0);
		ActivityController<FavoriteAllActivity> chapter1 = follow(byChapter, FavoriteAllActivity.class);
		ListView favourites = list(chapter1.get(), R.id.listview_fav_all);
		assertEquals(favourite, row(favourites, 0));

		tapRow(chapter1.get(), R.id.listview_fav_all, 0);
		FavoriteQuizActivity redo = next(chapter1.get(), FavoriteQuizActivity.class);
		answer(redo, true);
		// The button shows favorit_has while the question is a favourite; the next tap
		// unfavourites it, so the list reloaded after resume is empty.
		assertEquals(redo.getString(R.string.favorit_has), text(redo, R.id.add_to_farvor));
		redo.findViewById(R.id.add_to_farvor).performClick();
		redo.findViewById(R.id.back).performClick();
		chapter1.pause().resume();
		assertEquals(0, favourites.getCount());
	}
}

/*
 * Robolectric tests that drive the app from a fresh Home through AppDriver. They finish real
 * quizzes on the bundled bank, then check the history, review list and review screens. Expected
 * values such as chapter names, answer texts and attempt ids are read from the bank with SQL
 * rather than fixed in the test. Screens are reached by tapping rows and following the intent the
 * previous screen started last.
 */
package com.torvatix.fits.FFlite;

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
import static com.torvatix.fits.FFlite.AppDriver.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/** Jobs 10 to 13: history, its lists, the review list and the review. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	/**
	 * Reads a view inside a row that an adapter built, since such rows are not part of the
	 * activity's own view tree.
	 */
	private static String rowText(View row, int viewId) {
		return ((TextView) row.findViewById(viewId)).getText().toString();
	}

	/** Starts a quiz from the list {@code listId} of the screen of Home's row {@code homeRow}. */
	private static QuizActivity start(MainActivity home, int homeRow, Class<? extends Activity> screen,
			int listId, int position) {
		// Relies on Home's row order: 0 opens CompreActivity, 1 ChapterActivity, and 4
		// HistoryActivity.
		return startQuiz(open(home, homeRow, screen), listId, position);
	}

	@Test
	public void historyRowsOpenTheirLists() {
		HistoryActivity history = open(StartApp.launch(), 4, HistoryActivity.class);
		// Row i must carry type i + 1. Rows 0 and 1 both open HistoryListActivity and differ only
		// by that extra, while row 2 opens ReviewListActivity.
		int[] types = { 1, 2, 3 };
		Class<?>[] screens = { HistoryListActivity.class, HistoryListActivity.class,
				ReviewListActivity.class };
		for (int i = 0; i < 3; i++) {
			tapRow(history, R.id.listview_his, i);
			// getNextStartedActivity removes the intent it returns, so each pass sees only the tap
			// just made.
			Intent intent = shadowOf(history).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals(types[i], intent.getIntExtra("type", 0));
		}
		// The fav button shows listview_fav; tapping its first row must open FavoriteAllActivity,
		// which next asserts.
		history.findViewById(R.id.fav).performClick();
		tapRow(history, R.id.listview_fav, 0);
		next(history, FavoriteAllActivity.class);
	}

	@Test
	public void chapterHistoryListsEachChapterWithFinishedAttempts() {
		MainActivity home = StartApp.launch();
		// Finishes chapter rows 0 and 2, six questions each; only those two chapters should then
		// appear in the chapter history.
		finishQuiz(start(home, 1, ChapterActivity.class, R.id.listview_chapter, 0),
				true, true, true, true, true, true);
		finishQuiz(start(home, 1, ChapterActivity.class, R.id.listview_chapter, 2),
				true, false, true, false, true, true);
		HistoryActivity history = open(home, 4, HistoryActivity.class);
		tapRow(history, R.id.listview_his, 1);
		HistoryListActivity list = next(history, HistoryListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.listview_chapter);
		// A set, because only which chapters appear is checked, not their order.
		HashSet<String> names = new HashSet<String>();
		for (int i = 0; i < rows.getCount(); i++) {
			names.add(row(rows, i));
		}
		assertEquals(new HashSet<String>(Arrays.asList("Numbers", "Words")), names);
		// The second row's intent must carry type 2 and, as its id extra, the chapter whose name
		// that row shows.
		tapRow(list, R.id.listview_chapter, 1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(ReviewListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("type", 0));
		String chapter = row(rows, 1);
		assertEquals(chapter, value(list, "select _chapter_name from chapter where _id = ?",
				String.valueOf(intent.getIntExtra("id", 0))));
	}

	@Test
	public void reviewListShowsAttemptsScoresAndChapterScores() {
		MainActivity home = StartApp.launch();
		// A first comprehensive attempt with all nine questions right, which gives the 100.0%
		// group.
		finishQuiz(start(home, 0, CompreActivity.class, R.id.listview_com, 0),
				true, true, true, true, true, true, true, true, true);
		QuizActivity quiz = start(home, 0, CompreActivity.class, R.id.listview_com, 0);
		// Two wrong answers, both in chapter 1: 7 of 9, and 1 of 3 for chapter 1.
		int wrong = 2;
		for (int i = 0; i < 9; i++) {
			// Because of &&, wrong-- runs only on chapter 1 questions, so the first two of them
			// are answered wrong and any later ones right.
			step(quiz, !(chapterOf(quiz) == 1 && wrong-- > 0));
		}
		pressDialog(AlertDialog.BUTTON_POSITIVE);

		ReviewListActivity reviews = next(quiz, ReviewListActivity.class);
		ExpandableListView list = (ExpandableListView) reviews.findViewById(R.id.exlistview_review);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		// The order of groups is not asserted, so the 77.8% group (7/9 = 0.7777) is found first
		// and the other must be 100.0%.
		int partial = rowText(adapter.getGroupView(0, false, null, list), R.id.item_persent)
				.equals("77.8%") ? 0 : 1;
		assertEquals("100.0%", rowText(adapter.getGroupView(1 - partial, false, null, list),
				R.id.item_persent));
		View group = adapter.getGroupView(partial, false, null, list);
		// Tapping a group's time must fill the header with that attempt's score and expand the
		// group.
		group.findViewById(R.id.item_time).performClick();
		assertEquals("77.8%", text(reviews, R.id.persent));
		assertEquals("7 of 9", text(reviews, R.id.persent_num));
		assertTrue(list.isGroupExpanded(partial));
		// One child row per chapter; only chapter 1 had wrong answers, so its 33.3% row, named
		// Numbers, is expected first.
		assertEquals(3, adapter.getChildrenCount(partial));
		View child = adapter.getChildView(partial, 0, false, null, list);
		assertEquals("Numbers", rowText(child, R.id.item_time));
		assertEquals("33.3%", rowText(child, R.id.item_persent));

		// Tapping the percentage must close the list and open that attempt's review at its first
		// question. The 100% attempt has 9 right answers, so the query for 7 finds only the second
		// attempt.
		group.findViewById(R.id.item_persent).performClick();
		assertTrue(reviews.isFinishing());
		ReviewActivity review = follow(reviews, ReviewActivity.class).get();
		assertEquals("1/9", text(review, R.id.num));
		assertEquals(value(review, "select _id from test_recorder where _right_amount = 7"),
				String.valueOf(review.getIntent().getIntExtra("recoderId", 0)));
	}

	@Test
	public void reviewShowsTheChosenAndTheRightAnswer() {
		// Chapter row 1: the first answer is wrong, the other five right.
		QuizActivity quiz = start(StartApp.launch(), 1, ChapterActivity.class,
				R.id.listview_chapter, 1);
		finishQuiz(quiz, false, true, true, true, true, true);
		ReviewListActivity reviews = next(quiz, ReviewListActivity.class);
		ExpandableListView list = (ExpandableListView) reviews.findViewById(R.id.exlistview_review);
		list.getExpandableListAdapter().getGroupView(0, false, null, list)
				.findViewById(R.id.item_detail).performClick();
		ReviewActivity review = next(reviews, ReviewActivity.class);
		assertEquals("1/6", text(review, R.id.num));
		// Three columns are joined with '|' so a single value call returns them, then split on the
		// escaped pipe. The lowest _id is the first question of the only attempt this test makes.
		String[] first = value(review, "select _select_answer || '|' || _correct_answer || '|'"
				+ " || _explanation from test_review order by _id").split("\\|");
		// The first answer was wrong, so the chosen text must be red.
		assertChosen(review, first[0], R.color.fits_red);
		// Finds which slot shows the right answer; slot 2, for example, expects "C:" followed by
		// the text.
		int slot = -1;
		for (int i = 0; i < 4; i++) {
			if (text(review, AppDriver.ANSWERS[i]).equals(first[1])) {
				slot = i;
			}
		}
		assertEquals("ABCD".charAt(slot) + ":" + first[1], text(review, R.id.right_answer));
		review.findViewById(R.id.explan_btn).performClick();
		assertEquals(View.VISIBLE, review.findViewById(R.id.explan_lay).getVisibility());
		assertEquals(first[2], text(review, R.id.explan));

		review.findViewById(R.id.next_btn).performClick();
		assertEquals("2/6", text(review, R.id.num));
		// The second question was answered right, so its chosen text must be green.
		assertChosen(review, value(review, "select _select_answer from test_review"
				+ " order by _id limit 1 offset 1"), R.color.green);
		// From 2/6 the first Previous goes back to 1/6, and the second, at the first question,
		// must finish the screen.
		review.findViewById(R.id.pre_btn).performClick();
		review.findViewById(R.id.pre_btn).performClick();
		assertTrue(review.isFinishing());
	}

	/** The answer whose text is {@code chosen} is shown in {@code color}. */
	private static void assertChosen(ReviewActivity review, String chosen, int color) {
		for (int id : AppDriver.ANSWERS) {
			TextView answer = (TextView) review.findViewById(id);
			if (answer.getText().toString().equals(chosen)) {
				// getColor turns the resource id into the colour value that getCurrentTextColor
				// returns.
				assertEquals(review.getColor(color), answer.getCurrentTextColor());
				return;
			}
		}
		throw new AssertionError("the chosen answer is not on show");
	}
}

/*
 * Replays previously missed quizzes one at a time, loading them for the chapter id from the intent
 * and starting at its "index" extra. Tapping an answer compares that answer's displayed text with
 * the stored correct answer. A right answer swaps in a panel with the answer, the explanation and
 * a favourite toggle, while a wrong one turns the choice red and reveals the pass button. Only the
 * first tap on a quiz can record it as answered right, and favourite changes are written at once.
 * loadQuiz resets per-quiz state and leaves through onBackPressed once the index passes the end,
 * which sets the static REFRESH flag.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatix.fits.FFlite.beans.ChapterBean;
import com.torvatix.fits.FFlite.beans.CompBean;
import com.torvatix.fits.FFlite.beans.ReviewBean;
import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

public class IncorrectQuizActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Set on every exit through onBackPressed; nothing in this class clears it.
	 */
	public static boolean REFRESH = false;

	/**
	 * Parallel arrays for choices A to D in slots 0 to 3: answer texts are compared in onClick,
	 * and letter labels are recoloured together with them.
	 */
	private TextView[] mAnswersViews;
	private TextView[] mChooses;

	private TextView mNum;
	private TextView mQuiz;

	private ImageView mPass;

	private View mContentLay;

	private LinearLayout mCorrectLay;

	private ArrayList<ReviewBean> mdata;

	/**
	 * Position in mdata of the shown quiz; next and pass pre-increment it, so it can reach
	 * mQuizTotalCount, which loadQuiz treats as finished.
	 */
	private int mCurQuizIndex = 0;

	private int mQuizTotalCount = 0;

	private int[] mIds;

	private int mRecorderId;
	private int mLastestReviewId;
	private ReviewBean mCurQuizBean;
	private int mChapterId;
	private int mType = 0;
	/**
	 * 1 while the shown quiz is bookmarked, else 0; the favourite button flips it.
	 */
	private int mBookmarked;
	private int mDoneCount;

	private String[] answers;
	
	private SQLiteDatabase mDb;
	private QuizDatabaseHelper mDbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incorrect_quiz);
		mDbHelper = QuizContentProvider.createDatabaseHelper(this);
		mDb = mDbHelper.getWritableDatabase();
		
		mAnswersViews = new TextView[4];
		mChooses = new TextView[4];

		mNum = (TextView) findViewById(R.id.num);
		mQuiz = (TextView) findViewById(R.id.quiz);

		// Post-incremented after each pair so A to D fill slots 0 to 3, matching the ret values
		// assigned in onClick.
		int index = 0;

		// Choise A
		mChooses[index] = (TextView) findViewById(R.id.choose_a);
		mAnswersViews[index] = (TextView) findViewById(R.id.answer_a);
		mAnswersViews[index++].setOnClickListener(this);

		// Choise B
		mChooses[index] = (TextView) findViewById(R.id.choose_b);
		mAnswersViews[index] = (TextView) findViewById(R.id.answer_b);
		mAnswersViews[index++].setOnClickListener(this);

		// Choise C
		mChooses[index] = (TextView) findViewById(R.id.choose_c);
		mAnswersViews[index] = (TextView) findViewById(R.id.answer_c);
		mAnswersViews[index++].setOnClickListener(this);

		// Choise D
		mChooses[index] = (TextView) findViewById(R.id.choose_d);
		mAnswersViews[index] = (TextView) findViewById(R.id.answer_d);
		mAnswersViews[index++].setOnClickListener(this);

		// Each choice container routes to the same ret value as its answer text, so tapping either
		// counts as choosing that answer.
		findViewById(R.id.choiceA).setOnClickListener(this);
		findViewById(R.id.choiceB).setOnClickListener(this);
		findViewById(R.id.choiceC).setOnClickListener(this);
		findViewById(R.id.choiceD).setOnClickListener(this);

		findViewById(R.id.back).setOnClickListener(this);

		mPass = (ImageView) findViewById(R.id.pass);
		mPass.setOnClickListener(this);

		mContentLay = findViewById(R.id.content_lay);

		mCorrectLay = (LinearLayout) findViewById(R.id.coorect_lay);
		// These panel fields are declared lower in the class.
		mRightAnswer = (TextView) mCorrectLay.findViewById(R.id.right_answer);
		mExplan = (TextView) mCorrectLay.findViewById(R.id.explan);
		mAddFavorite = (TextView) mCorrectLay.findViewById(R.id.add_to_farvor);
		mAddFavorite.setOnClickListener(this);

		mCorrectLay.findViewById(R.id.reload).setOnClickListener(this);
		mCorrectLay.findViewById(R.id.next).setOnClickListener(this);
		
		Intent in = getIntent();
		// Missing extras leave index, chapter and type at 0.
		if (in != null) {
			mCurQuizIndex = in.getIntExtra("index", 0);
			mChapterId = in.getIntExtra("chapterId", 0);
			mType = in.getIntExtra("type", 0);
		}
		// Both branches make the same call, so the type extra does not change which quizzes are
		// loaded.
		if (mType == Const.CHAPTER_TYPE)
			mdata = QuizDatabaseHelper.getIncorrectQuiz(mDb, mChapterId);
		else
			mdata = QuizDatabaseHelper.getIncorrectQuiz(mDb, mChapterId);

		// An empty result or a start index at or past the size makes loadQuiz go back at once,
		// e.g. size 0 gives 0 < 0, false.
		mQuizTotalCount = mdata.size();
		loadQuiz(mCurQuizIndex);
	}

	private void loadQuiz(int curQuizIndex) {
		// With 5 quizzes, index 4 shows "5/5"; the next tap makes it 5 and finishes.
		if (curQuizIndex < mQuizTotalCount) {// Load new Quiz
			// Flags are reset so the first tap on the new quiz can again record a right answer.
			mFirstTouch = true;
			mCurrentQuizAnswerRight = false;
			mCurrentQuizTouch = false;
			// bookmark state belongs to the previous quiz, start clean
			mBookmarked = 0;
			mAddFavorite.setText(R.string.favorite_nor);
			mContentLay.setVisibility(View.VISIBLE);
			mCorrectLay.setVisibility(View.GONE);
			mCurQuizBean = mdata.get(curQuizIndex);
			// Clears red or green left over from taps on the previous quiz.
			for (int i = 0; i < 4; i++) {
				mAnswersViews[i].setTextColor(this.getResources().getColor(
						R.color.black));
				mChooses[i].setTextColor(this.getResources().getColor(
						R.color.black));
			}

			mAnswersViews[0].setText(mCurQuizBean.getAnswer_a());
			mAnswersViews[1].setText(mCurQuizBean.getAnswer_b());
			mAnswersViews[2].setText(mCurQuizBean.getAnswer_c());
			mAnswersViews[3].setText(mCurQuizBean.getAnswer_d());
			// Shown one-based.
			mNum.setText((curQuizIndex + 1) + "/" + mQuizTotalCount);
			mQuiz.setText(mCurQuizBean.getQuiz());
			// Cached here and put on screen only after a right answer.
			mExplanation = mCurQuizBean.getExplanation();
			mPass.setVisibility(View.GONE);
		} else {// Load Complete
			onBackPressed();
		}
	}

	/**
	 * Called only for the first tap on a quiz, and only when that tap was right.
	 */
	private void updateReview(ReviewBean bean) {
		bean.setChoose_right(1);
		QuizDatabaseHelper.updateReviewChooseRight(mDb, bean);
	}
	
	private void updateReviewFavor(int fav) {
		// The bean handed to the helper carries just the quiz id and the new flag.
		ReviewBean rb = new ReviewBean();
		rb.setId(mCurQuizBean.getId());
		rb.setFavorite(fav);
		QuizDatabaseHelper.updateReviewFavor(mDb, rb);
		// The shown quiz keeps the stored flag, so a right answer after reload labels it truly.
		mCurQuizBean.setFavorite(fav);
	}

	private void setQuizBookmark(int bookmark) {
		// The label is updated before the flag is stored.
		if (bookmark == 1)
			mAddFavorite.setText(R.string.favorit_has);
		else
			mAddFavorite.setText(R.string.favorite_nor);
		updateReviewFavor(bookmark);
	}

	private ChapterBean mChapterBean = new ChapterBean();
	private boolean mCurrentQuizAnswerRight = false;
	private boolean mCurrentQuizTouch = false;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Stays -1 for navigation and favourite buttons, so the answer block below is skipped for
		// them.
		int ret = -1;
		switch (id) {
		case R.id.back:
			onBackPressed();
			break;
		// Shows the question again; mFirstTouch stays false, so answering again never writes to
		// the database.
		case R.id.reload:
			mCorrectLay.setVisibility(View.GONE);
			mContentLay.setVisibility(View.VISIBLE);
			break;
		case R.id.next:
			loadQuiz(++mCurQuizIndex);
			break;
		case R.id.add_to_farvor:
			// Toggles between bookmarked and not, storing the new state each time.
			if (mBookmarked == 1) {
				setQuizBookmark(0);
				mBookmarked = 0;
			} else {
				setQuizBookmark(1);
				mBookmarked = 1;
			}
			break;
		case R.id.choiceA:
		case R.id.answer_a:
			ret = 0;
			break;
		case R.id.choiceB:
		case R.id.answer_b:
			ret = 1;
			break;
		case R.id.choiceC:
		case R.id.answer_c:
			ret = 2;
			break;
		case R.id.choiceD:
		case R.id.answer_d:
			ret = 3;
			break;
		case R.id.pass:
			// Pass advances exactly like next, without recording anything.
			loadQuiz(++mCurQuizIndex);
			break;
		}

		if (ret >= 0) {// chooise result
			mCurrentQuizTouch = true;
			// Matching is on the visible text rather than the letter, so the stored correct answer
			// must equal one answer's text exactly.
			String choose = mAnswersViews[ret].getText().toString();
			Log.i("Incorrect Section Right Answer", mCurQuizBean.getCorrect_answer());
			if (choose.equals(mCurQuizBean.getCorrect_answer())) {
				mCurrentQuizAnswerRight = true;
				// right answer
				mAnswersViews[ret].setTextColor(this.getResources().getColor(
						R.color.green));
				mChooses[ret].setTextColor(this.getResources().getColor(
						R.color.green));
				for (int i = 0; i < 4; i++) {
					if (ret != i) {
						mAnswersViews[i].setTextColor(this.getResources()
								.getColor(R.color.black));
						mChooses[i].setTextColor(this.getResources().getColor(
								R.color.black));
					}
				}

				// Builds the answer line from the tapped slot, e.g. ret 1 gives "B: " plus the
				// second answer.
				if (ret == 0) {
					mRightAnswer.setText("A: " + mAnswersViews[0].getText());
				} else if (ret == 1) {
					mRightAnswer.setText("B: " + mAnswersViews[1].getText());
				} else if (ret == 2) {
					mRightAnswer.setText("C: " + mAnswersViews[2].getText());
				} else if (ret == 3) {
					mRightAnswer.setText("D: " + mAnswersViews[3].getText());
				}
				mExplan.setText(mExplanation);
				// Only a stored favourite changes the label here; otherwise it keeps what loadQuiz
				// or the toggle set.
				if (mCurQuizBean.isFavorite() == 1) {
					mBookmarked = 1;
					mAddFavorite.setText(R.string.favorit_has);
				}
				mContentLay.setVisibility(View.GONE);
				mCorrectLay.setVisibility(View.VISIBLE);
			} else {
				// wrong
				mAnswersViews[ret].setTextColor(this.getResources().getColor(
						R.color.fits_red));
				mChooses[ret].setTextColor(this.getResources().getColor(
						R.color.fits_red));
				for (int i = 0; i < 4; i++) {
					if (ret != i) {
						mAnswersViews[i].setTextColor(this.getResources()
								.getColor(R.color.black));
						mChooses[i].setTextColor(this.getResources().getColor(
								R.color.black));
					}
				}
				mPass.setVisibility(View.VISIBLE);
			}
			// Only the first tap counts: if it was wrong, a later right tap still shows the panel
			// but never calls updateReview.
			if (mFirstTouch) {
				if (mCurrentQuizAnswerRight) {
					updateReview(mCurQuizBean);
				}
				mFirstTouch = false;
			}
		}
	}

	private int[] mAnswerIndexes = new int[4];
	private int mRightAnswerPos = 0;
	private boolean mFirstTouch = true;

	private String mExplanation = "";

	private TextView mRightAnswer;
	private TextView mExplan;
	private TextView mAddFavorite;

	private CompBean mCompBean = new CompBean();

	@Override
	public void onBackPressed() {
		// Set before leaving so it also covers the automatic exit after the last quiz.
		REFRESH = true;
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The database handle is closed before its helper.
		if (mDb != null) {
			mDb.close();
		}
		
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

}

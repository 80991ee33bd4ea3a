/*
 * Shows the questions of one saved quiz record one at a time, read from the database by the record
 * id passed in the launching intent. For each question it marks the user's stored answer red, or
 * green when it was correct. The user can step back and forth, open an explanation panel, or tap
 * answers to try them again. onCreate fills the view arrays, loads the list and shows index 0; the
 * previous and next buttons change mCurQuizIndex and call loadQuiz again; onDestroy closes the
 * database opened in onCreate.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatix.fits.FFlite.beans.ReviewBean;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

public class ReviewActivity extends Activity implements View.OnClickListener {
	private TextView mNum, mQuiz;
	private LinearLayout mCorrectLay;
	private TextView mRightAnswer;
	/**
	 * Parallel with mChooses: slot i holds the answer text for choice i (0 = A through 3 = D), and
	 * both views of a slot are always coloured together.
	 */
	private TextView[] mAnswersViews = new TextView[4];
	private TextView mExplan;
	private TextView[] mChooses = new TextView[4];
	private View mContentLay;
	private SQLiteDatabase mDb;
	private QuizDatabaseHelper mDbHelper;
	private String mExplanation = "";
	private ReviewBean mCurQuizBean;
	private ArrayList<ReviewBean> mReviewListData;
	private int mQuizTotalCount;
	/**
	 * Position in mReviewListData; the previous and next buttons change it first, and loadQuiz
	 * then checks whether it is still in range.
	 */
	private int mCurQuizIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_quiz);
		mDbHelper = QuizContentProvider.createDatabaseHelper(this);
		mDb = mDbHelper.getWritableDatabase();
		mNum = (TextView) findViewById(R.id.num);
		mQuiz = (TextView) findViewById(R.id.quiz);
		// index is advanced only after the click listener is set, so each pair of views lands in
		// the next slot, 0 to 3.
		int index = 0;
		mChooses[index] = (TextView) findViewById(R.id.choose_a);
		mAnswersViews[index] = (TextView) findViewById(R.id.answer_a);
		mAnswersViews[index++].setOnClickListener(this);
		mChooses[index] = (TextView) findViewById(R.id.choose_b);
		mAnswersViews[index] = (TextView) findViewById(R.id.answer_b);
		mAnswersViews[index++].setOnClickListener(this);
		mChooses[index] = (TextView) findViewById(R.id.choose_c);
		mAnswersViews[index] = (TextView) findViewById(R.id.answer_c);
		mAnswersViews[index++].setOnClickListener(this);
		mChooses[index] = (TextView) findViewById(R.id.choose_d);
		mAnswersViews[index] = (TextView) findViewById(R.id.answer_d);
		mAnswersViews[index++].setOnClickListener(this);

		mContentLay = findViewById(R.id.content_lay);
		mCorrectLay = (LinearLayout) findViewById(R.id.explan_lay);
		mExplan = (TextView) mCorrectLay.findViewById(R.id.explan);
		mRightAnswer = (TextView) mCorrectLay.findViewById(R.id.right_answer);
		Intent in = getIntent();
		if (null != in) {
			// Reads the record id from the launching intent, falling back to 0 when the extra is
			// absent.
			int recorderId = in.getIntExtra("recoderId", 0);
			mReviewListData = QuizDatabaseHelper.getReviewBeanById(mDb, recorderId);
			// When there is no intent this stays 0, so loadQuiz(0) leaves the screen at once.
			mQuizTotalCount = mReviewListData.size();
		}

		findViewById(R.id.pre_btn).setOnClickListener(this);
		findViewById(R.id.explan_btn).setOnClickListener(this);
		findViewById(R.id.next_btn).setOnClickListener(this);
		mCorrectLay.findViewById(R.id.ex_reload).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		loadQuiz(mCurQuizIndex);
	}

	private void loadQuiz(int index) {
		// Stepping past the last question (index 5 of 5) or before the first (index -1) leaves the
		// screen instead of showing a question; an empty list leaves at once.
		if (index >= mQuizTotalCount || index == -1) {
			onBackPressed();
			return;
		}
		mCurQuizBean = mReviewListData.get(index);
		// The same views are reused for every question, so all colours are reset to black before
		// new ones are applied.
		for (int i = 0; i < 4; i++) {
			mAnswersViews[i].setTextColor(getResources().getColor(R.color.black));
			mChooses[i].setTextColor(getResources().getColor(R.color.black));
		}
		// The stored selection is matched against each option by text, so every option whose text
		// equals it is marked red.
		if (mCurQuizBean.getSelect_answer().equals(mCurQuizBean.getAnswer_a())) {
			mAnswersViews[0].setTextColor(getResources().getColor(R.color.fits_red));
			mChooses[0].setTextColor(getResources().getColor(R.color.fits_red));
		}

		if (mCurQuizBean.getSelect_answer().equals(mCurQuizBean.getAnswer_b())) {
			mAnswersViews[1].setTextColor(getResources().getColor(R.color.fits_red));
			mChooses[1].setTextColor(getResources().getColor(R.color.fits_red));
		}

		if (mCurQuizBean.getSelect_answer().equals(mCurQuizBean.getAnswer_c())) {
			mAnswersViews[2].setTextColor(getResources().getColor(R.color.fits_red));
			mChooses[2].setTextColor(getResources().getColor(R.color.fits_red));
		}

		if (mCurQuizBean.getSelect_answer().equals(mCurQuizBean.getAnswer_d())) {
			mAnswersViews[3].setTextColor(getResources().getColor(R.color.fits_red));
			mChooses[3].setTextColor(getResources().getColor(R.color.fits_red));
		}

		// A correct pick is recoloured from red to green; for example, when the selection and the
		// correct answer both equal answer_b, slot 1 turns red and then green.
		if (mCurQuizBean.getCorrect_answer().equals(mCurQuizBean.getSelect_answer())) {
			if (mCurQuizBean.getSelect_answer().equals(mCurQuizBean.getAnswer_a())) {
				mAnswersViews[0].setTextColor(getResources().getColor(R.color.green));
				mChooses[0].setTextColor(getResources().getColor(R.color.green));
			}

			if (mCurQuizBean.getSelect_answer().equals(mCurQuizBean.getAnswer_b())) {
				mAnswersViews[1].setTextColor(getResources().getColor(R.color.green));
				mChooses[1].setTextColor(getResources().getColor(R.color.green));
			}

			if (mCurQuizBean.getSelect_answer().equals(mCurQuizBean.getAnswer_c())) {
				mAnswersViews[2].setTextColor(getResources().getColor(R.color.green));
				mChooses[2].setTextColor(getResources().getColor(R.color.green));
			}

			if (mCurQuizBean.getSelect_answer().equals(mCurQuizBean.getAnswer_d())) {
				mAnswersViews[3].setTextColor(getResources().getColor(R.color.green));
				mChooses[3].setTextColor(getResources().getColor(R.color.green));
			}
		}

		mAnswersViews[0].setText(mCurQuizBean.getAnswer_a());
		mAnswersViews[1].setText(mCurQuizBean.getAnswer_b());
		mAnswersViews[2].setText(mCurQuizBean.getAnswer_c());
		mAnswersViews[3].setText(mCurQuizBean.getAnswer_d());
		// Shows a one-based counter; index 0 of 10 questions displays "1/10".
		mNum.setText((index + 1) + "/" + mQuizTotalCount);
		mQuiz.setText(mCurQuizBean.getQuiz());
		mExplanation = mCurQuizBean.getExplanation();
		mExplan.setText(mExplanation);
		// The letter comes from the first option whose text equals the correct answer; if no
		// option matches, mRightAnswer keeps the previous question's text.
		if (mCurQuizBean.getAnswer_a().equals(mCurQuizBean.getCorrect_answer())) {
			mRightAnswer.setText("A:" + mCurQuizBean.getCorrect_answer());
		} else if (mCurQuizBean.getAnswer_b().equals(mCurQuizBean.getCorrect_answer())) {
			mRightAnswer.setText("B:" + mCurQuizBean.getCorrect_answer());
		} else if (mCurQuizBean.getAnswer_c().equals(mCurQuizBean.getCorrect_answer())) {
			mRightAnswer.setText("C:" + mCurQuizBean.getCorrect_answer());
		} else if (mCurQuizBean.getAnswer_d().equals(mCurQuizBean.getCorrect_answer())) {
			mRightAnswer.setText("D:" + mCurQuizBean.getCorrect_answer());
		}
	}

	@Override
	public void onClick(View v) {
		// Stays -1 for non-answer buttons, so the colouring step below is skipped for them.
		int i = -1;
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.ex_reload:
			// ex_reload and explan_btn switch between the question content and the explanation
			// panel, showing one and hiding the other.
			mContentLay.setVisibility(View.VISIBLE);
			mCorrectLay.setVisibility(View.GONE);
			break;
		case R.id.answer_a:
			i = 0;
			break;
		case R.id.answer_b:
			i = 1;
			break;
		case R.id.answer_c:
			i = 2;
			break;
		case R.id.answer_d:
			i = 3;
			break;
		case R.id.pre_btn:
			mCurQuizIndex--;
			loadQuiz(mCurQuizIndex);
			break;
		case R.id.explan_btn:
			mContentLay.setVisibility(View.GONE);
			mCorrectLay.setVisibility(View.VISIBLE);
			break;
		case R.id.next_btn:
			mCurQuizIndex++;
			loadQuiz(mCurQuizIndex);
			break;
		}
		// A tapped answer is checked again by text against the correct answer and turns green or
		// red, while the other three return to black; nothing is written back to the database.
		if (i >= 0) {
			String chooseAnswerText = mAnswersViews[i].getText().toString();
			if (chooseAnswerText.equals(mCurQuizBean.getCorrect_answer())) {
				mAnswersViews[i].setTextColor(getResources().getColor(R.color.green));
				mChooses[i].setTextColor(getResources().getColor(R.color.green));
				for (int j = 0; j < 4; j++) {
					if (i != j) {
						mAnswersViews[j].setTextColor(getResources().getColor(R.color.black));
						mChooses[j].setTextColor(getResources().getColor(R.color.black));
					}
				}
			} else {
				mAnswersViews[i].setTextColor(getResources().getColor(R.color.fits_red));
				mChooses[i].setTextColor(getResources().getColor(R.color.fits_red));
				for (int j = 0; j < 4; j++) {
					if (i != j) {
						mAnswersViews[j].setTextColor(getResources().getColor(R.color.black));
						mChooses[j].setTextColor(getResources().getColor(R.color.black));
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The database and then its helper are closed, since both were opened in onCreate.
		if (mDb != null) {
			mDb.close();
		}
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
}

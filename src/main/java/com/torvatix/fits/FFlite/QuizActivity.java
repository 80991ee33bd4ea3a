/*
 * Runs one multiple-choice quiz session over an ordered array of quiz ids (mIds). onCreate builds
 * that array from a competition, a chapter, a saved recorder being resumed, or a build selection;
 * it then shows the quiz at mCurQuizIndex and, for new sessions, inserts a recorder row. Each tap
 * on an answer recolours the choices. Only the first tap on a quiz updates the right and done
 * counts and inserts a review row, and the favorite toggle later updates that row. Next and pass
 * move the index forward, and once it runs past the end the recorder is marked finished and a
 * dialog leads to the review list. Back may save progress, which first takes the current quiz's
 * counts back out.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.torvatix.fits.FFlite.beans.QuizBean;
import com.torvatix.fits.FFlite.beans.RecorderBean;
import com.torvatix.fits.FFlite.beans.ReviewBean;
import com.torvatix.fits.FFlite.utils.Const;
import com.torvatix.fits.FFlite.utils.QuizContentProvider;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;
import com.torvatix.fits.FFlite.utils.Util;

import java.util.ArrayList;

public class QuizActivity extends Activity implements View.OnClickListener {
	private TextView mTitle;
	private TextView mNum;
	private TextView mQuiz;
	/**
	 * Index 0..3 means A..D here, in mChooses, and for the diff value worked out in onClick.
	 */
	private TextView mAnswersViews[] = new TextView[4];
	private TextView mChooses[] = new TextView[4];
	/**
	 * Answer texts by source slot, where slot 0 always holds getCorrect_answer, so slot 0 is the
	 * right one.
	 */
	private String answers[];
	/**
	 * Position in mIds; it may equal mQuizTotalCount after the last quiz, and loadQuiz and
	 * onBackPressed both treat that as finished.
	 */
	private int mCurQuizIndex = 0;
	private int mQuizTotalCount = 0;
	private int[] mIds;
	/**
	 * For each displayed position, the slot of answers shown there; mRightAnswerPos is the
	 * position that shows slot 0.
	 */
	private int mAnswerIndexes[] = new int[4];
	private int mRightAnswerPos = 0;
	private QuizDatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	private int mBookmarked;
	/**
	 * True until the first tap on the current quiz; only that tap is counted and written as a
	 * review.
	 */
	private boolean mFirstTouch = true;
	private TextView mExplan;
	private TextView mAddFavorite;
	private TextView mRightAnswer;
	private String mExplanation = "";
	private int mRightCount;
	private LinearLayout mCorrectLay;
	private View mContentLay;
	private ImageView mPass;
	private int mType;
	private ArrayList<QuizBean> mQuizes;
	private CompBean mCompBean = new CompBean();
	private ChapterBean mChapterBean = new ChapterBean();
	/**
	 * Row id returned by the last insertReview; favorite toggles update this row only.
	 */
	private int mLastestReviewId;
	/**
	 * Set when the first tap on the current quiz was right, so updateRecorder can take that point
	 * back out.
	 */
	private boolean mCurrentQuizAnswerRight = false;
	/**
	 * Set by any answer tap on the current quiz; updateRecorder uses it to undo the done count and
	 * the review row.
	 */
	private boolean mCurrentQuizTouch = false;
	private QuizBean mCurQuizBean;
	/**
	 * Candidate pool in build mode, from which the first requested number of ids is taken.
	 */
	private int[] mSelectedIds;
	/**
	 * Non-null only when resuming a saved recorder; onCreate then skips creating a new recorder.
	 */
	private RecorderBean mRBean = null;
	private int mRecorderId;
	private int mDoneCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.quiz);
		
		// The writable database stays open for the activity's lifetime and is closed in onDestroy.
		mDbHelper = QuizContentProvider.createDatabaseHelper(this);
		mDb = mDbHelper.getWritableDatabase();

		mTitle = (TextView) findViewById(R.id.title);
		mNum = (TextView) findViewById(R.id.num);
		mQuiz = (TextView) findViewById(R.id.quiz);
		
		// index is raised after each pair, so the four A..D views land at 0..3 in the same order
		// the onClick cases use.
		int index = 0;
		mChooses[index] = (TextView)findViewById(R.id.choose_a);
		mAnswersViews[index] = (TextView)findViewById(R.id.answer_a);
		mAnswersViews[index++].setOnClickListener(this);
		
		mChooses[index] = (TextView)findViewById(R.id.choose_b);
		mAnswersViews[index] = (TextView)findViewById(R.id.answer_b);
		mAnswersViews[index++].setOnClickListener(this);
		
		mChooses[index] = (TextView)findViewById(R.id.choose_c);
		mAnswersViews[index] = (TextView)findViewById(R.id.answer_c);
		mAnswersViews[index++].setOnClickListener(this);
		
		mChooses[index] = (TextView)findViewById(R.id.choose_d);
		mAnswersViews[index] = (TextView)findViewById(R.id.answer_d);
		mAnswersViews[index++].setOnClickListener(this);
		
		// The whole choice rows route to the same diff values as their answer texts.
		findViewById(R.id.choiceA).setOnClickListener(this);
		findViewById(R.id.choiceB).setOnClickListener(this);
		findViewById(R.id.choiceC).setOnClickListener(this);
		findViewById(R.id.choiceD).setOnClickListener(this);
		
		findViewById(R.id.back).setOnClickListener(this);
		mPass = (ImageView) findViewById(R.id.pass);
		mPass.setOnClickListener(this);
		mContentLay = findViewById(R.id.content_lay);
		mCorrectLay = (LinearLayout) findViewById(R.id.coorect_lay);
		mRightAnswer = (TextView) mCorrectLay.findViewById(R.id.right_answer);
		mExplan = (TextView) mCorrectLay.findViewById(R.id.explan);
		mAddFavorite = (TextView) mCorrectLay.findViewById(R.id.add_to_farvor);
		mAddFavorite.setOnClickListener(this);
		findViewById(R.id.reload).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
		
		Intent in = getIntent();
		if(in != null) {
			Bundle b = in.getExtras();
			mType = b.getInt("type");
			
			if(mType == Const.COMP_TYPE) {// if come from comps list
				mCompBean = (CompBean) b.getSerializable("comp");
				// A "comp" extra starts a new session; without it the session resumes from the
				// "exist" recorder.
				if(mCompBean != null) {//new mode
					mQuizes = QuizDatabaseHelper.getQuizes(mDb, mCompBean.getId(),-1);	
					mQuizTotalCount = mQuizes.size();
					mIds = new int[mQuizTotalCount];
					for(int k = 0; k < mQuizTotalCount; k++ ) {
						mIds[k] = mQuizes.get(k).getId();
					}
					mIds =  Util.getArrRandomSequence(mIds);
					
					mTitle.setText(mCompBean.getComp_name());
				}else {//choose existing recorder mode
					mRBean = (RecorderBean) b.getSerializable("exist");
					// The sequence is stored with a trailing comma, and String.split drops
					// trailing empty strings, so "12,7,3," gives three ids.
					String[] sequenceStringArr = mRBean.getQuiz_sequence().split(",");
					mIds = new int[sequenceStringArr.length];
					for(int m = 0; m < sequenceStringArr.length; m++) {
						mIds[m] = Integer.valueOf(sequenceStringArr[m]);
					}
					mQuizTotalCount = mIds.length;
					mRecorderId = mRBean.getId();
					// The saved index is one before the quiz that was open; saved at index 5, it
					// stores 4, so resuming starts at 5 and shows the same quiz again.
					mCurQuizIndex = mRBean.getCurrent_index() + 1;
					mDoneCount = mRBean.getDone_amount();
					mRightCount = mRBean.getRight_amount();
					
					mTitle.setText(mRBean.getComp_name());
				}
				
			}else if(mType == Const.CHAPTER_TYPE) {//if come from chapter list
				mChapterBean = (ChapterBean) b.getSerializable("chapter");
				if(mChapterBean != null) {
					mQuizes = QuizDatabaseHelper.getQuizes(mDb, -1, mChapterBean.getId());	
					mQuizTotalCount = mQuizes.size();
					mIds = new int[mQuizTotalCount];
					for(int k = 0; k < mQuizTotalCount; k++ ) {
						mIds[k] = mQuizes.get(k).getId();
					}
					mIds =  Util.getArrRandomSequence(mIds);
					mTitle.setText(mChapterBean.getChapter_name());
				}else {//choose existing recorder mode
					mRBean = (RecorderBean) b.getSerializable("exist");
					String[] sequenceStringArr = mRBean.getQuiz_sequence().split(",");
					mIds = new int[sequenceStringArr.length];
					for(int m = 0; m < sequenceStringArr.length; m++) {
						mIds[m] = Integer.valueOf(sequenceStringArr[m]);
					}
					mQuizTotalCount = mIds.length;
					mRecorderId = mRBean.getId();
					mCurQuizIndex = mRBean.getCurrent_index() + 1;
					mDoneCount = mRBean.getDone_amount();
					mRightCount = mRBean.getRight_amount();
					
					mTitle.setText(mRBean.getChapter_name());
				}
			} else if(mType == Const.BUILD_TYPE) {//if come from build test list
				mTitle.setText(R.string.build_title);
				int number = b.getInt("num");
				// Chapter positions chosen earlier; every quiz from them forms the candidate pool.
				ArrayList<Integer> selectedPosition = b.getIntegerArrayList("list");
				ArrayList<QuizBean> allQuizList = QuizDatabaseHelper.getChaptersForBuild(mDb,selectedPosition);
				
				mSelectedIds = new int[allQuizList.size()];
				for(int k = 0; k < allQuizList.size(); k++ ) {
					mSelectedIds[k] = allQuizList.get(k).getId();
				}
				
				mSelectedIds =  Util.getArrRandomSequence(mSelectedIds);
				
				// Takes the first number ids, or the whole pool if it is smaller: a pool of 30
				// with number 20 gives 20, and a pool of 12 gives 12.
				if(mSelectedIds.length >= number) {
					mIds = new int[number];
					for(int m = 0; m < number; m++) {
						mIds[m] = mSelectedIds[m];
					}
				}else {
					mIds = new int[mSelectedIds.length];
					for(int m = 0; m < mSelectedIds.length; m++) {
						mIds[m] = mSelectedIds[m];
					}
				}

				mQuizTotalCount = mIds.length;
			}
		}
		
		// Loads the quiz before the recorder exists; createNewRecorder only needs mIds and the
		// counts, which are already set.
		loadQuiz(mCurQuizIndex);
		
		// Resumed sessions keep the recorder id read from the bean; only new ones insert a row.
		if(mRBean == null) {//choose create an new recorder
			createNewRecorder(mType);
		}
	}

	private void saveReview(ReviewBean rb) {
		// Keeps the new row's id so the favorite toggle and deleteLastestReview act on this quiz's
		// review.
		mLastestReviewId = QuizDatabaseHelper.insertReview(mDb, rb);
	}
	
	private void updateReviewFavor(int fav) {
		// Only the id and favorite are set; the update is keyed by mLastestReviewId.
		ReviewBean rb = new ReviewBean();
		rb.setId(mLastestReviewId);
		rb.setFavorite(fav);
		QuizDatabaseHelper.updateReviewFavor(mDb, rb);
	}
	
	private void createNewRecorder(int type) {
		String sequence = "";
		// Ids {12,7,3} give "12,7,3,"; onCreate splits this string back when resuming.
		for(int i=0; i<mIds.length; i++){
			sequence = sequence + mIds[i] + ",";
		}
		
		RecorderBean bean = new RecorderBean();
		bean.setQuiz_sequence(sequence);
		// Decides by the mType field, not the type argument; build sessions carry no competition
		// or chapter, only the build flag.
		if(mType == Const.COMP_TYPE){
			bean.setComp_id(mCompBean.getId());
			bean.setComp_name(mCompBean.getComp_name());
		}else if(mType == Const.CHAPTER_TYPE){
			bean.setChapter_id(mChapterBean.getId());
			bean.setChapter_name(mChapterBean.getChapter_name());
		}else if(mType == Const.BUILD_TYPE){
			bean.setBuild_test(1);
		}
		bean.setTotal_amount(mQuizTotalCount);
		mRecorderId = QuizDatabaseHelper.insertNewRecorder(mDb, bean);
	}
	
	/**
	 * finish marks the recorder complete; otherwise noSave picks between dropping and saving the
	 * unfinished session.
	 */
	private void updateRecorder(boolean finish, boolean noSave) {
		RecorderBean bean = new RecorderBean();
		bean.setId(mRecorderId);
		if(finish){
			bean.setIs_finished(1);
			// The last quiz's index is stored; with 20 quizzes, 19. mCurQuizIndex stays past the
			// last quiz, so back after the finish dialog leaves without asking to save.
			bean.setRight_amount(mRightCount);
			bean.setDone_amount(mDoneCount);
			bean.setCurrent_index(mQuizTotalCount - 1);
			bean.setTotal_amount(mQuizTotalCount);
		}else {
			// current quiz is not need to save
			if(noSave) {
				// Not-saved path: only the right count is taken back for the current quiz, and no
				// index is stored.
				bean.setIs_finished(0);
				bean.setSave_test(0);
				bean.setTotal_amount(mQuizTotalCount);
				if(mCurrentQuizAnswerRight) {
					bean.setRight_amount(--mRightCount);
				}else {
					bean.setRight_amount(mRightCount);
				}
				
			}else {// current quiz need to be saved
				bean.setIs_finished(0);
				bean.setSave_test(1);
				
				// Save path: takes the current quiz back out so it replays on resume. For example,
				// index 5 with a right first tap goes right 4 to 3, done 6 to 5, deletes its
				// review, and stores index 4.
				if(mCurrentQuizAnswerRight) {
					bean.setRight_amount(--mRightCount);
				}else {
					bean.setRight_amount(mRightCount);
				}
				
				if(mCurrentQuizTouch) {
					bean.setDone_amount(--mDoneCount);
					QuizDatabaseHelper.deleteLastestReview(mDb);
				}else {
					bean.setDone_amount(mDoneCount);
				}
				
				bean.setCurrent_index(--mCurQuizIndex);
			}
			bean.setTotal_amount(mQuizTotalCount);
		}
		
		Util.d("QuizActivity", "mRightCount:" + mRightCount + " mDoneCount:" + mDoneCount + " mCurQuizIndex:" + mCurQuizIndex);
		QuizDatabaseHelper.updateRecorder(mDb, bean);
	}

	private void loadQuiz(int curQuizIndex) {
		// In range means show that quiz; past the end means the session is finished.
		if(curQuizIndex < mQuizTotalCount) {
			
			// Per-quiz state is reset so the first tap on the new quiz counts again.
			mBookmarked = 0;
			mFirstTouch = true;
			mCurrentQuizAnswerRight = false;
			mCurrentQuizTouch  = false;
			// reset views
			mCorrectLay.setVisibility(View.GONE);
			mContentLay.setVisibility(View.VISIBLE);
			
			for(int i = 0; i < 4; i++) {
				mAnswersViews[i].setTextColor(getResources().getColor(R.color.black));		
				mChooses[i].setTextColor(getResources().getColor(R.color.black));
			}
			mCurQuizBean = QuizDatabaseHelper.getQuizById(mDb, mIds[curQuizIndex]);
			// Shown 1-based: index 0 of 20 displays "1/20".
			mNum.setText((curQuizIndex + 1) + "/" + mQuizTotalCount);
			mQuiz.setText(mCurQuizBean.getQuestion());
			mExplanation = mCurQuizBean.getExplanation();

			answers = new String[4];
			answers[0] = mCurQuizBean.getCorrect_answer();
			answers[1] = mCurQuizBean.getCorrect_answer1();
			answers[2] = mCurQuizBean.getCorrect_answer2();
			answers[3] = mCurQuizBean.getCorrect_answer3();
			
			int temp_arry[] = new int[4];
			for(int j = 0; j < 4; j++) {
				temp_arry[j] = j;
			}
			// If the sequence comes back as {2,0,3,1}, slot 0 lands at position 1, so B is correct
			// and mRightAnswerPos is 1.
			mAnswerIndexes = Util.getArrRandomSequence(temp_arry);
			for(int i = 0; i < 4; i++)  {
				if(mAnswerIndexes[i] == 0) {
					mRightAnswerPos = i;
				}
				mAnswersViews[i].setText(answers[mAnswerIndexes[i]]);
			}
			// Pass stays hidden until a wrong answer is tapped.
			mPass.setVisibility(View.GONE);
		}else {
			// all quizs are done, update recorder, show a dialog,
			updateRecorder(true, false);
			showAlertDialog(1); 
		}
	}
	/**
	 * type 1 is the finish notice, 0 asks whether to save progress, and 2 confirms leaving a build
	 * test.
	 */
	private void showAlertDialog(int type) {
		if(type == 1) {
			new AlertDialog.Builder(this)
			.setMessage(getResources().getString(R.string.comp_finish_tip))
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					Intent i = new Intent(QuizActivity.this, ReviewListActivity.class);
					// The id comes from the last loaded quiz bean; build sessions send the type
					// only.
					if(mType == Const.COMP_TYPE) {
						i.putExtra("type", Const.COMP_TYPE);
						i.putExtra("id", mCurQuizBean.getComp_id());
					}else if(mType == Const.CHAPTER_TYPE) {
						i.putExtra("type", Const.CHAPTER_TYPE);
						i.putExtra("id", mCurQuizBean.getChapter_id());
					}else if(mType == Const.BUILD_TYPE) {
						i.putExtra("type", Const.BUILD_TYPE);
					}
					startActivity(i);
					// Finishing here stops back from returning to the completed quiz.
					finish();
				}
			}).create().show();
		} else if(type == 0) {
			new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.no_finish_title))
			.setMessage(getResources().getString(R.string.no_finish_msg))
			.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// update recorder, save current test
					updateRecorder(false, false);
					finish();
				}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// update recorder, don't save current test
					updateRecorder(false, true);
					finish();
				}
			}).create().show();
		}else if(type == 2) {
			new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.confirmation))
			.setMessage(getResources().getString(R.string.confirmation_msg))
			.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
			}).setNegativeButton("Stay", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create().show();
		}
	}
	
	private void setQuizBookmark(int bookmark) {
		// Updates the label and stores the flag on the current quiz's review row.
		if(bookmark == 1) {
			mAddFavorite.setText(R.string.favorit_has);
		}else {
			mAddFavorite.setText(R.string.favorite_nor);
		}
		
		updateReviewFavor(bookmark);
	}
	
	@Override
	public void onBackPressed() {
		// While the index is still in range and mType is not 3, back asks to save; after the
		// finish the index equals the total, so this branch is skipped.
		if((mCurQuizIndex <= mQuizTotalCount - 1)&&(mType != 3)) {
			
			showAlertDialog(0);

		}else if(mType == Const.BUILD_TYPE){
			showAlertDialog(2);
		} else {
			super.onBackPressed();
		}		
	}
	
	@Override
	public void onClick(View v) {
		// Stays -1 for non-answer buttons, so the answer handling below is skipped for them.
		int diff  = -1;
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.reload:
			// Hides the explanation panel to show the quiz again; mFirstTouch stays false, so
			// later taps are not counted.
			mCorrectLay.setVisibility(View.GONE);
			mContentLay.setVisibility(View.VISIBLE);
			break;
		case R.id.next:
			// Moves forward one quiz; past the last one, loadQuiz runs the finish branch.
			mCurQuizIndex++;
			loadQuiz(mCurQuizIndex);
			break;
		case R.id.add_to_farvor:
			if(mBookmarked == 1) {
				setQuizBookmark(0);
				mBookmarked = 0;
			}else {
				setQuizBookmark(1);
				mBookmarked = 1;
			}
			break;
		case R.id.pass:
			mCurQuizIndex++;
			loadQuiz(mCurQuizIndex);
			break;
		case R.id.choiceA:
		case R.id.answer_a:
			diff = 0;
			break;
		case R.id.choiceB:
		case R.id.answer_b:
			diff = 1;
			break;
		case R.id.choiceC:
		case R.id.answer_c:
			diff = 2;
			break;
		case R.id.choiceD:
		case R.id.answer_d:
			diff = 3;
			break;
		default:
			break;
		}
		
		// Every tap recolours the choices, but only a right tap opens the explanation panel, while
		// a wrong one shows pass.
		if(diff >= 0) {
			mCurrentQuizTouch = true;
			if(diff == mRightAnswerPos) {
				mAnswersViews[diff].setTextColor(getResources().getColor(R.color.green));		
				mChooses[diff].setTextColor(getResources().getColor(R.color.green));
				
				for(int i = 0; i < 4; i++) {
					if(diff != i) {
						mAnswersViews[i].setTextColor(getResources().getColor(R.color.black));		
						mChooses[i].setTextColor(getResources().getColor(R.color.black));
					}
				}
				
				// show the right answer panel
				if(mRightAnswerPos == 0) {
					// The letter comes from the displayed position, matching what the user saw.
					mRightAnswer.setText("A: " + mAnswersViews[0].getText());
				}else if(mRightAnswerPos == 1) {
					mRightAnswer.setText("B: " + mAnswersViews[1].getText());
				}else if(mRightAnswerPos == 2) {
					mRightAnswer.setText("C: " + mAnswersViews[2].getText());
				}else if(mRightAnswerPos == 3) {
					mRightAnswer.setText("D: " + mAnswersViews[3].getText());
				}
				mExplan.setText(mExplanation);
				if(mBookmarked == 1) {
					mAddFavorite.setText(R.string.favorit_has);
				}else {
					mAddFavorite.setText(R.string.favorite_nor);
				}
				
				mContentLay.setVisibility(View.GONE);
				mCorrectLay.setVisibility(View.VISIBLE);
			}else {
				mAnswersViews[diff].setTextColor(getResources().getColor(R.color.fits_red));		
				mChooses[diff].setTextColor(getResources().getColor(R.color.fits_red));
				
				for(int i = 0; i < 4; i++) {
					if(diff != i) {
						mAnswersViews[i].setTextColor(getResources().getColor(R.color.black));		
						mChooses[i].setTextColor(getResources().getColor(R.color.black));
					}
				}
				mPass.setVisibility(View.VISIBLE);
			}
			
			// Counts are changed only on the first tap, so retrying after a wrong answer cannot
			// add a right count.
			if(mFirstTouch) {
				if(diff == mRightAnswerPos) {
					mRightCount++;
					mCurrentQuizAnswerRight = true;
				}
				mDoneCount++;
				
				// save to review
				ReviewBean rb = new ReviewBean();
				rb.setRecorder_id(mRecorderId);
				rb.setQuiz_id(mCurQuizBean.getId());
				rb.setQuiz(mCurQuizBean.getQuestion());

				// Answers are stored in displayed order, so the review shows the same A..D layout.
				rb.setAnswer_a(mAnswersViews[0].getText().toString());
				rb.setAnswer_b(mAnswersViews[1].getText().toString());
				rb.setAnswer_c(mAnswersViews[2].getText().toString());
				rb.setAnswer_d(mAnswersViews[3].getText().toString());
				Log.i("Right answer", mAnswersViews[mRightAnswerPos].getText().toString());
				rb.setCorrect_answer(mAnswersViews[mRightAnswerPos].getText().toString());
				rb.setSelect_answer(mAnswersViews[diff].getText().toString());
				rb.setExplanation(mCurQuizBean.getExplanation());
				rb.setComp_id(mCurQuizBean.getComp_id());

				rb.setChapter_id(mCurQuizBean.getChapter_id());

				rb.setFavorite(0);
				
				if(mType == Const.BUILD_TYPE) {
					rb.setBuild_test(1);
				}else {
					rb.setBuild_test(0);
				}
				
				if(diff == mRightAnswerPos) {
					rb.setChoose_right(1);
				}else {
					rb.setChoose_right(0);
				}
				
				// Sets mLastestReviewId, which the favorite toggle and the save path then use.
				saveReview(rb);
				mFirstTouch = false;
			}
			
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Closes the database before its helper.
		if (mDb != null) {
			mDb.close();
		}
		
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}
}

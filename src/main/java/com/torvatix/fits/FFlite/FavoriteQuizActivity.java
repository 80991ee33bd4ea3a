/*
 * Walks through a chapter's stored favorite questions one at a time. onCreate reads the start
 * index, chapter id and type from the intent and loads the list from the database, then loadQuiz
 * fills the question panel for the current index. onClick judges a tap on an option, either its
 * letter or its text, against the bean's correct answer text: a right pick swaps to the result
 * panel, and a wrong one marks the option red and shows the pass button. Next and pass both
 * advance the index, and going past the last question leaves through onBackPressed. The favorite
 * toggle writes the new flag to the database at once.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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

/**
 * 收藏题详细..
 */
public class FavoriteQuizActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so it outlives this instance; it is set true every time the screen is left through
     * onBackPressed and is never cleared in this class.
     */
    public static boolean REFRESH_FAV = false;
    private SQLiteDatabase mDb;
    private QuizDatabaseHelper mDbHelper;
    private TextView mNum;
    private TextView mQuiz;

    /**
     * Parallel arrays indexed 0..3 for options A..D: mAnswersViews holds each option's text and
     * mChooses its letter label, and loadQuiz and onClick color both entries of an index together.
     */
    private TextView[] mAnswersViews = new TextView[4];
    private TextView[] mChooses = new TextView[4];


    private TextView mRightAnswer;
    private TextView mExplan;
    private TextView mAddFavorite;

    private int mRecorderId; //record id;
    private int mChapterId;
    private int mType;  //quiz type

    private String[] answers; //answers.
    /**
     * Position in mdata of the question on screen; next and pass increment it, and loadQuiz treats
     * any value at or past mQuizTotalCount as the end.
     */
    private int mCurQuizIndex = 0;
    private int mQuizTotalCount = 0;

    private int[] mAnswerIndexes = new int[4];
    private int mRightAnswerPos = 0; //right answer's index;

    private boolean mFirstTouch = true;    //first touch option;
    private String mExplanation = "";
    private CompBean mCompBean = new CompBean();
    private ChapterBean mChapterBean = new ChapterBean();
    private boolean mCurrentQuizAnswerRight = false;
    private boolean mCurrentQuizTouch = false;
    private ImageView mPass;


    private int mDoneCount; //done quiz count;

    private ArrayList<ReviewBean> mdata;
    private ReviewBean mCurQuizBean;
    private View mContentLay;
    private LinearLayout mCorrectLay;

    private int[] mIds;
    private int mLastestReviewId; //lastest review's  id;
    /**
     * 1 when the shown question is marked favorite, 0 otherwise; the favorite toggle flips it, and
     * a right answer sets it to 1 when the stored bean is a favorite.
     */
    private int mBookmarked;  //收藏真题.


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_quiz);
        mDbHelper = QuizContentProvider.createDatabaseHelper(this);
        mDb = mDbHelper.getWritableDatabase();
        mNum = (TextView) findViewById(R.id.num);
        mQuiz = (TextView) findViewById(R.id.quiz);
        // slot advances only on each setOnClickListener line, so the two lookups before it write
        // the letter and text views into the same index: A=0, B=1, C=2, D=3.
        int slot = 0;
        mChooses[slot] = (TextView) findViewById(R.id.choose_a);
        mAnswersViews[slot] = (TextView) findViewById(R.id.answer_a);
        mAnswersViews[slot++].setOnClickListener(this);
        mChooses[slot] = (TextView) findViewById(R.id.choose_b);
        mAnswersViews[slot] = (TextView) findViewById(R.id.answer_b);
        mAnswersViews[slot++].setOnClickListener(this);
        mChooses[slot] = (TextView) findViewById(R.id.choose_c);
        mAnswersViews[slot] = (TextView) findViewById(R.id.answer_c);
        mAnswersViews[slot++].setOnClickListener(this);
        mChooses[slot] = (TextView) findViewById(R.id.choose_d);
        mAnswersViews[slot] = (TextView) findViewById(R.id.answer_d);
        mAnswersViews[slot++].setOnClickListener(this);
        // The letter labels get their own click ids, and onClick maps choiceA and answer_a alike
        // to index 0, and so on, so tapping either part of a row picks that option.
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
        mCorrectLay.findViewById(R.id.reload).setOnClickListener(this);
        mCorrectLay.findViewById(R.id.next).setOnClickListener(this);


        // Missing extras fall back to 0, so with no intent or no extras the index, chapter id and
        // type all stay 0 and the first question is shown.
        Intent intent = getIntent();
        if (intent != null) {
            mCurQuizIndex = intent.getIntExtra("index", 0);
            mChapterId = intent.getIntExtra("chapterId", 0);
            mType = intent.getIntExtra("type", 0);
        }
        // Both branches fetch the favorites by mChapterId, so mType does not change which
        // questions are listed.
        if (mType == Const.CHAPTER_TYPE) {
            mdata = QuizDatabaseHelper.getFavQuiz(mDb, mChapterId);
        } else {
            mdata = QuizDatabaseHelper.getFavQuiz(mDb, mChapterId);
        }
        // The total is taken once; marking a question unfavorite later does not remove it from
        // mdata, so the count and numbering stay fixed for this visit.
        mQuizTotalCount = mdata.size();
        loadQuiz(mCurQuizIndex);

    }


    private void loadQuiz(int curQuizIndex) {
        // An index at or past the total ends the screen instead of reading the list; with an empty
        // list the first call already exits, since 0 < 0 is false.
        if (curQuizIndex < mQuizTotalCount) {
            // Per-question state is reset, and the question panel is brought back in front of the
            // result panel before the new texts go in.
            mFirstTouch = true;
            mCurrentQuizAnswerRight = false;
            mCurrentQuizTouch = false;
            mContentLay.setVisibility(View.VISIBLE);
            mCorrectLay.setVisibility(View.GONE);

            mCurQuizBean = mdata.get(curQuizIndex);
            // Green or red left by the previous question is cleared to black on both the letters
            // and the texts.
            for (int i = 0; i < 4; i++) {
                mAnswersViews[i].setTextColor(getResources().getColor(R.color.black));
                mChooses[i].setTextColor(getResources().getColor(R.color.black));
            }
            mAnswersViews[0].setText(mCurQuizBean.getAnswer_a());
            mAnswersViews[1].setText(mCurQuizBean.getAnswer_b());
            mAnswersViews[2].setText(mCurQuizBean.getAnswer_c());
            mAnswersViews[3].setText(mCurQuizBean.getAnswer_d());
            // Numbering is one-based: index 2 of 5 questions shows 3/5.
            mNum.setText((curQuizIndex + 1) + "/" + mQuizTotalCount);
            mQuiz.setText(mCurQuizBean.getQuiz());
            mExplanation = mCurQuizBean.getExplanation();
            // The pass button stays hidden until a wrong pick in onClick shows it.
            mPass.setVisibility(View.GONE);
        } else {
            onBackPressed();
        }

    }

    private void updateReview(ReviewBean bean) {
        bean.setChoose_right(1);
        QuizDatabaseHelper.updateReviewFavor(mDb, bean);
    }

    /**
     * Sends a fresh bean carrying only the shown question's id and the new flag, rather than the
     * full mCurQuizBean.
     */
    private void updateReviewFavor(int fav) {
        ReviewBean rb = new ReviewBean();
        rb.setId(mCurQuizBean.getId());
        rb.setFavorite(fav);
        QuizDatabaseHelper.updateReviewFavor(mDb, rb);
        // The shown quiz keeps the stored flag, so a right answer after reload labels it truly.
        mCurQuizBean.setFavorite(fav);
    }

    /**
     * The label is set first and the flag stored after; 1 shows the marked text, and any other
     * value shows the unmarked one.
     */
    private void setQuizBookmark(int bookmark) {
        if (bookmark == 1) {
            mAddFavorite.setText(R.string.favorit_has);
        } else {
            mAddFavorite.setText(R.string.favorite_nor);
        }
        updateReviewFavor(bookmark);
    }

    @Override
    public void onClick(View v) {
        // Stays -1 for back, reload, next, favorite and pass, so only the four option cases reach
        // the answer check below.
        int diff = -1; //answer according view's id
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.reload:
                // Returns to the question with the earlier pick still colored, because nothing is
                // reset; tapping an option again re-runs the check.
                mCorrectLay.setVisibility(View.GONE);
                mContentLay.setVisibility(View.VISIBLE);
                break;
            case R.id.next:
                mCurQuizIndex++;
                loadQuiz(mCurQuizIndex);
                break;
            case R.id.add_to_farvor:  //add to fav.
                // Flips mBookmarked and the stored flag together; for example, from 1 the tap
                // writes 0 and shows the unmarked label.
                if (mBookmarked == 1) {  //has fav.do cancel;
                    setQuizBookmark(0);
                    mBookmarked = 0;
                } else {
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
        }
        if (diff >= 0) {
            mCurrentQuizTouch = true;
            // The chosen option's displayed text is compared with getCorrect_answer by exact
            // string equality, so the stored correct answer must be the option text itself, not a
            // letter.
            String chooseAnswerText = mAnswersViews[diff].getText().toString();
            if (chooseAnswerText.equals(mCurQuizBean.getCorrect_answer())) {
                //correct ;
                mCurrentQuizAnswerRight = true;
                mAnswersViews[diff].setTextColor(getResources().getColor(R.color.green));
                mChooses[diff].setTextColor(getResources().getColor(R.color.green));
                for (int i = 0; i < 4; i++) {
                    if (diff != i) {
                        mAnswersViews[i].setTextColor(getResources().getColor(R.color.black));
                        mChooses[i].setTextColor(getResources().getColor(R.color.black));
                    }
                }
                // The letter comes from diff: diff 2 yields "C: " followed by option C's text.
                if (diff == 0) {
                    mRightAnswer.setText("A: " + mAnswersViews[0].getText());
                } else if (diff == 1) {
                    mRightAnswer.setText("B: " + mAnswersViews[1].getText());
                } else if (diff == 2) {
                    mRightAnswer.setText("C: " + mAnswersViews[2].getText());
                } else if (diff == 3) {
                    mRightAnswer.setText("D: " + mAnswersViews[3].getText());
                }
                mExplan.setText(mExplanation);
                //show the right answer and favorite state
                if (mCurQuizBean.isFavorite() == 1) {
                    mBookmarked = 1;
                    mAddFavorite.setText(R.string.favorit_has);
                }
                mContentLay.setVisibility(View.GONE);
                mCorrectLay.setVisibility(View.VISIBLE);

            } else {
                //wrong ;
                mAnswersViews[diff].setTextColor(getResources().getColor(R.color.fits_red));
                mChooses[diff].setTextColor(getResources().getColor(R.color.fits_red));
                for (int i = 0; i < 4; i++) {
                    if (diff != i) {
                        mAnswersViews[i].setTextColor(getResources().getColor(R.color.black));
                        mChooses[i].setTextColor(getResources().getColor(R.color.black));
                    }
                }
                // A wrong pick keeps the question panel up so another option can be tried, and
                // pass lets the user skip ahead.
                mPass.setVisibility(View.VISIBLE);
            }
            if (mFirstTouch) {
                mFirstTouch = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Set before finishing, so the flag is raised whichever way this method is reached: the
        // system back key, the back view, or running past the last question.
        REFRESH_FAV = true;
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // The database handle is closed before the helper that opened it.
        super.onDestroy();
        if (mDb != null) {
            mDb.close();
        }
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }
}

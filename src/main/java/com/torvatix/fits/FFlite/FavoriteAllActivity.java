package com.torvatix.fits.FFlite;

import android.database.sqlite.SQLiteDatabase;

import com.torvatix.fits.FFlite.beans.ReviewBean;
import com.torvatix.fits.FFlite.utils.QuizDatabaseHelper;

import java.util.ArrayList;

/**
 * Lists the favourite questions, of every chapter or of the "chapterId" extra's; a tap redoes them
 * from that row in FavoriteQuizActivity.
 */
public class FavoriteAllActivity extends IncorrectAllActivity {

	public FavoriteAllActivity() {
		super(R.layout.favoriteall, R.id.listview_fav_all, FavoriteQuizActivity.class);
	}

	@Override
	protected ArrayList<ReviewBean> getQuiz(SQLiteDatabase db, int chapterId) {
		return QuizDatabaseHelper.getFavQuiz(db, chapterId);
	}

	@Override
	protected boolean takeRefresh() {
		boolean refresh = FavoriteQuizActivity.REFRESH_FAV;
		FavoriteQuizActivity.REFRESH_FAV = false;
		return refresh;
	}
}

/*
 * Static helpers that read and write a quiz database through a SQLiteDatabase passed in by the
 * caller. The tables are the question bank (quiz), two grouping tables (chapter and comp_number),
 * test attempts (test_recorder) and the answered questions of each attempt (test_review). A
 * typical flow starts an attempt with insertNewRecorder, stores each answered question with
 * insertReview under that attempt's id, and saves progress with updateRecorder. Later,
 * getRecorderHistory resumes an unfinished attempt, while the history, detail, favourite and
 * incorrect queries read stored results. Every read maps columns by position, so it depends on the
 * column order of its table, and most reads catch exceptions and print them instead of throwing.
 */
package com.torvatix.fits.FFlite.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torvatix.fits.FFlite.beans.ChapterBean;
import com.torvatix.fits.FFlite.beans.CompBean;
import com.torvatix.fits.FFlite.beans.QuizBean;
import com.torvatix.fits.FFlite.beans.RecorderBean;
import com.torvatix.fits.FFlite.beans.ReviewBean;
import com.torvatix.fits.FFlite.beans.SubResultBean;

import java.util.ArrayList;

/**
 * The onCreate and onUpgrade callbacks only log, so the tables queried below must already exist in
 * the database file named in the constructor.
 */
public class QuizDatabaseHelper extends SQLiteOpenHelper {
    // table chapter
    private static final String TABLE_CHAPTER = "chapter";

    // table comp_number
    private static final String TABLE_COMP = "comp_number";

    // table quiz
    private static final String TABLE_QUIZ = "quiz";

    // table test_review
    private static final String TABLE_TEST_REVIEW = "test_review";

    // table test_recorder
    private static final String TABLE_TEST_RECORDER = "test_recorder";

    private static final String TAG = "QuizDatabaseHelper";

    /**
     * Passed to SQLiteOpenHelper as the schema version; raising it makes the framework call
     * onUpgrade, which here only logs.
     */
    public static final int DB_VERSION = 1;

    /**
     * The null argument selects the default cursor factory; SQLiteOpenHelper opens the file only
     * when a readable or writable database is first requested.
     */
    public QuizDatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
        log("QuizDatabaseHelper");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        log("onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        log("onUpgrade");
    }

    /**
     * test_recorder association
     */
    public static int insertNewRecorder(SQLiteDatabase db, RecorderBean testBean) {
        ContentValues values = new ContentValues();
        values.put("_chapter_id", testBean.getChapter_id());
        values.put("_comp_id", testBean.getComp_id());
        values.put("_question_sequence", testBean.getQuiz_sequence());
        values.put("_right_amount", testBean.getRight_amount());
        values.put("_done_amount", testBean.getDone_amount());
        values.put("_current_indext", testBean.getCurrent_index());
        values.put("_chapter_name", testBean.getChapter_name());
        values.put("_comp_name", testBean.getComp_name());
        // A new attempt starts unfinished, which is the state getRecorderHistory searches for when
        // resuming.
        values.put("_is_finished", 0);
        // The build flag stored here is what the BUILD_TYPE queries below filter on, using
        // _build_test>0 or _build_test equal to the given value.
        values.put("_build_test", testBean.isBuild_test());
        values.put("_total_amount", testBean.getTotal_amount());
        values.put("_save_test", 0);
        db.insert(TABLE_TEST_RECORDER, null, values);

        // Stays -1 only if rawQuery hands back no cursor.
        int new_id = -1;
        // Sorting _id descending puts the newest row first, so the first row's _id is treated as
        // the id of the row just inserted.
        String sql = "select _id from test_recorder order by _id desc;";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            cursor.moveToFirst();
            new_id = cursor.getInt(0);
            cursor.close();
        }
        return new_id;
    }

    /**
     * Does nothing when the database or bean is null. Only progress fields are rewritten; the ids,
     * names and question sequence keep the values stored by insertNewRecorder. The row is matched
     * by testBean.getId(), so an id that matches no row updates nothing.
     */
    public static void updateRecorder(SQLiteDatabase db, RecorderBean testBean) {
        if (db == null || testBean == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("_right_amount", testBean.getRight_amount());
        values.put("_done_amount", testBean.getDone_amount());
        values.put("_current_indext", testBean.getCurrent_index());
        // Once this is 1, the attempt no longer matches getRecorderHistory's _is_finished=0 search
        // and shows up in the finished history queries instead.
        values.put("_is_finished", testBean.isIs_finished());
        values.put("_total_amount", testBean.getTotal_amount());
        values.put("_save_test", testBean.isSave_test());
        db.update(TABLE_TEST_RECORDER, values, "_id=" + testBean.getId(), null);
    }

    /**
     * Removes an attempt together with its answered questions. An id of 0 is ignored.
     */
    public static void deletRecorder(SQLiteDatabase db, int rId) {
        if (db == null || rId == 0) {
            return;
        }
        // delete review
        db.delete(TABLE_TEST_REVIEW, "_recorder_id = " + String.valueOf(rId),
                null);
        // The review rows keyed by _recorder_id were removed just before, so getReviewBeanById and
        // getReviewChapterDetail find nothing left for this id.
        db.delete(TABLE_TEST_RECORDER, "_id = " + String.valueOf(rId), null);
    }

    /**
     * test_review association
     */
    public static int insertReview(SQLiteDatabase db, ReviewBean reviewBean) {
        ContentValues values = new ContentValues();
        values.put("_question_id", reviewBean.getQuiz_id());
        values.put("_question", reviewBean.getQuiz());
        values.put("_answer_a", reviewBean.getAnswer_a());
        values.put("_answer_b", reviewBean.getAnswer_b());
        values.put("_answer_c", reviewBean.getAnswer_c());
        values.put("_answer_d", reviewBean.getAnswer_d());
        values.put("_correct_answer", reviewBean.getCorrect_answer());
        values.put("_select_answer", reviewBean.getSelect_answer());
        values.put("_explanation", reviewBean.getExplanation());
        values.put("_comp_id", reviewBean.getComp_id());
        values.put("_chapter_id", reviewBean.getChapter_id());
        values.put("_favorite", reviewBean.isFavorite());
        values.put("_build_test", reviewBean.isBuild_test());
        values.put("_choose_right", reviewBean.isChoose_right());
        values.put("_recorder_id", reviewBean.getRecorder_id());
        db.insert(TABLE_TEST_REVIEW, null, values);

        int new_id = 0;
        String sql = "select _id from test_review order by _id desc;";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            cursor.moveToFirst();
            new_id = cursor.getInt(0);
            cursor.close();
        }
        return new_id;
    }

    /**
     * Rewrites only _choose_right for the row with the bean's id. Rows with this flag at 0 are the
     * ones getIncorrectByChapter and getIncorrectQuiz return.
     */
    public static void updateReviewChooseRight(SQLiteDatabase db,
            ReviewBean reviewBean) {
        ContentValues values = new ContentValues();
        values.put("_choose_right", reviewBean.isChoose_right());
        db.update(TABLE_TEST_REVIEW, values,
                "_id=" + reviewBean.getId(), null);
    }

    /**
     * Rewrites only _favorite for the row with the bean's id. Rows with the value 1 are the ones
     * getfavByChapter and getFavQuiz return.
     */
    public static void updateReviewFavor(SQLiteDatabase db,
            ReviewBean reviewBean) {
        ContentValues values = new ContentValues();
        values.put("_favorite", reviewBean.isFavorite());
        db.update(TABLE_TEST_REVIEW, values,
                "_id=" + reviewBean.getId(), null);
    }

    /**
     * Deletes the review row with the highest _id, which is the most recently inserted answer of
     * any attempt, not only the current one.
     */
    public static void deleteLastestReview(SQLiteDatabase db) {
        String sql = "select _id from test_review order by _id desc;";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int new_id = cursor.getInt(0);
            db.delete(TABLE_TEST_REVIEW, "_id = " + String.valueOf(new_id),
                    null);
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * comp_number association
     */
    public static ArrayList<CompBean> getComp(SQLiteDatabase db) {
        ArrayList<CompBean> list = new ArrayList<CompBean>();
        String sql = "SELECT _id,_comp_name FROM comp_number";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CompBean bean = new CompBean(cursor.getInt(0),
                            cursor.getString(1));
                    list.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * chapter association
     */
    public static ArrayList<QuizBean> getChaptersForBuild(SQLiteDatabase db,
            ArrayList<Integer> idList) {
        ArrayList<QuizBean> list = new ArrayList<QuizBean>();
        String idStrs = "";
        for (int i = 0; i < idList.size(); i++) {
            idStrs += idList.get(i) + ",";
        }
        // delete last ','; an empty list leaves "in()", which matches no row
        if (idStrs.length() > 0) {
            idStrs = idStrs.substring(0, idStrs.length() - 1);
        }
        String sql = "SELECT * FROM quiz where _chapter_id in(" + idStrs + ")";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Positions 0 to 12 follow the quiz table's column order; getQuizes and
                    // getQuizById use the same mapping, so a change to the table's columns means
                    // changing all three.
                    QuizBean q = new QuizBean();
                    q.setId(cursor.getInt(0));
                    q.setChapter_id(cursor.getInt(1));
                    q.setQuestion(cursor.getString(2));
                    q.setCorrect_answer(cursor.getString(3));
                    q.setCorrect_answer1(cursor.getString(4));
                    q.setCorrect_answer2(cursor.getString(5));
                    q.setCorrect_answer3(cursor.getString(6));
                    q.setExplanation(cursor.getString(7));
                    q.setFavorite(cursor.getInt(8));
                    q.setQuiz_num_chapter(cursor.getInt(9));
                    q.setComp_id(cursor.getInt(10));
                    q.setType_id(cursor.getInt(11));
                    q.setIncorrect_reponses(cursor.getInt(12));
                    list.add(q);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Lists every chapter as an id and name pair, with the same empty-table and error handling as
     * getComp.
     */
    public static ArrayList<ChapterBean> getChapters(SQLiteDatabase db) {
        ArrayList<ChapterBean> list = new ArrayList<ChapterBean>();
        String sql = "SELECT _id,_chapter_name FROM chapter";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ChapterBean bean = new ChapterBean(cursor.getInt(0),
                            cursor.getString(1));
                    list.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * quiz association
     */
    public static ArrayList<QuizBean> getQuizes(SQLiteDatabase db, int compId,
            int chapterId) {
        ArrayList<QuizBean> list = new ArrayList<QuizBean>();
        String sql = "";
        if (compId > 0) {
            sql = "SELECT * FROM quiz where _comp_id=" + compId;
        } else {
            sql = "SELECT * FROM quiz where _chapter_id=" + chapterId;
        }

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    QuizBean q = new QuizBean();
                    q.setId(cursor.getInt(0));
                    q.setChapter_id(cursor.getInt(1));
                    q.setQuestion(cursor.getString(2));
                    q.setCorrect_answer(cursor.getString(3));
                    q.setCorrect_answer1(cursor.getString(4));
                    q.setCorrect_answer2(cursor.getString(5));
                    q.setCorrect_answer3(cursor.getString(6));
                    q.setExplanation(cursor.getString(7));
                    q.setFavorite(cursor.getInt(8));
                    q.setQuiz_num_chapter(cursor.getInt(9));
                    q.setComp_id(cursor.getInt(10));
                    q.setType_id(cursor.getInt(11));
                    q.setIncorrect_reponses(cursor.getInt(12));
                    list.add(q);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Always returns a QuizBean, never null. When no row has this id, the bean is returned with
     * none of its fields set from the table, so callers must tell a miss apart from its field
     * values.
     */
    public static QuizBean getQuizById(SQLiteDatabase db, int id) {
        QuizBean q = new QuizBean();

        String sql = "select * from quiz where _id=" + id;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    q.setId(cursor.getInt(0));
                    q.setChapter_id(cursor.getInt(1));
                    q.setQuestion(cursor.getString(2));
                    q.setCorrect_answer(cursor.getString(3));
                    q.setCorrect_answer1(cursor.getString(4));
                    q.setCorrect_answer2(cursor.getString(5));
                    q.setCorrect_answer3(cursor.getString(6));
                    q.setExplanation(cursor.getString(7));
                    q.setFavorite(cursor.getInt(8));
                    q.setQuiz_num_chapter(cursor.getInt(9));
                    q.setComp_id(cursor.getInt(10));
                    q.setType_id(cursor.getInt(11));
                    q.setIncorrect_reponses(cursor.getInt(12));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return q;
    }

    /**
     * test_recorder quiz association
     */
    public static ArrayList<RecorderBean> getRecorderFinishedHistory(
            SQLiteDatabase db, int type) {
        ArrayList<RecorderBean> list = new ArrayList<RecorderBean>();
        String sql = "";
        if (type == Const.COMP_TYPE) {
            sql = "SELECT * FROM test_recorder where _is_finished=1 and _comp_id>0 group by _comp_id order by _test_time desc";
        } else if (type == Const.CHAPTER_TYPE) {
            sql = "SELECT * FROM test_recorder where _is_finished=1 and _chapter_id>0 group by _chapter_id order by _test_time desc";
        } else if (type == Const.BUILD_TYPE) {
            sql = "SELECT * FROM test_recorder where _is_finished=1 and _build_test>0 order by _test_time desc";
        }

        log("sql:" + sql);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Positions 0 to 13 follow the test_recorder column order; position 10 is
                    // _test_time, which insertNewRecorder never writes.
                    RecorderBean q = new RecorderBean();
                    q.setId(cursor.getInt(0));
                    q.setChapter_id(cursor.getInt(1));
                    q.setComp_id(cursor.getInt(2));
                    q.setQuiz_sequence(cursor.getString(3));
                    q.setRight_amount(cursor.getInt(4));
                    q.setDone_amount(cursor.getInt(5));
                    q.setCurrent_index(cursor.getInt(6));
                    q.setChapter_name(cursor.getString(7));
                    q.setComp_name(cursor.getString(8));
                    q.setIs_finished(cursor.getInt(9));
                    q.setTest_time(cursor.getString(10));
                    q.setBuild_test(cursor.getInt(11));
                    q.setTotal_amount(cursor.getInt(12));
                    q.setSave_test(cursor.getInt(13));
                    list.add(q);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Like getRecorderFinishedHistory but without grouping, so it returns every finished attempt
     * for the single comp or chapter given by id. For BUILD_TYPE the id is ignored and the result
     * matches the BUILD_TYPE branch of getRecorderFinishedHistory.
     */
    public static ArrayList<RecorderBean> getRecorderFinishedHistoryById(
            SQLiteDatabase db, int type, int id) {
        ArrayList<RecorderBean> list = new ArrayList<RecorderBean>();
        String sql = "";
        if (type == Const.COMP_TYPE) {
            sql = "SELECT * FROM test_recorder where _is_finished=1 and _comp_id=" + id + " order by _test_time desc";
        } else if (type == Const.CHAPTER_TYPE) {
            sql = "SELECT * FROM test_recorder where _is_finished=1 and _chapter_id=" + id + " order by _test_time desc";
        } else if (type == Const.BUILD_TYPE) {
            sql = "SELECT * FROM test_recorder where _is_finished=1 and _build_test>0 order by _test_time desc";
        }

        log("sql:" + sql);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RecorderBean q = new RecorderBean();
                    q.setId(cursor.getInt(0));
                    q.setChapter_id(cursor.getInt(1));
                    q.setComp_id(cursor.getInt(2));
                    q.setQuiz_sequence(cursor.getString(3));
                    q.setRight_amount(cursor.getInt(4));
                    q.setDone_amount(cursor.getInt(5));
                    q.setCurrent_index(cursor.getInt(6));
                    q.setChapter_name(cursor.getString(7));
                    q.setComp_name(cursor.getString(8));
                    q.setIs_finished(cursor.getInt(9));
                    q.setTest_time(cursor.getString(10));
                    q.setBuild_test(cursor.getInt(11));
                    q.setTotal_amount(cursor.getInt(12));
                    q.setSave_test(cursor.getInt(13));
                    list.add(q);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns the attempt to resume, or null. The meaning of _id depends on type: a comp id, a
     * chapter id, or, for BUILD_TYPE, the value compared against _build_test.
     */
    public static RecorderBean getRecorderHistory(SQLiteDatabase db, int _id,
            int type) {
        RecorderBean q = null;
        String sql = "";
        // Looks for an unfinished attempt (_is_finished=0). The newest match is used, and null
        // is returned when there is none.
        if (type == Const.COMP_TYPE) {
            sql = "SELECT * FROM test_recorder where _is_finished=0 and _comp_id="
                    + _id;
        } else if (type == Const.CHAPTER_TYPE) {
            sql = "SELECT * FROM test_recorder where _is_finished=0 and _chapter_id="
                    + _id;
        } else if (type == Const.BUILD_TYPE) {
            sql = "SELECT * FROM test_recorder where _is_finished=0 and _build_test="
                    + _id;
        }
        // Added to every branch. For type CHAPTER_TYPE with _id 4 the query becomes "... where
        // _is_finished=0 and _chapter_id=4 order by _id desc".
        sql += " order by _id desc";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            // Only the first row is read, so any older unfinished attempts for the same comp or
            // chapter are not returned.
            if (cursor.moveToNext()) {
                q = new RecorderBean();
                q.setId(cursor.getInt(0));
                q.setChapter_id(cursor.getInt(1));
                q.setComp_id(cursor.getInt(2));
                q.setQuiz_sequence(cursor.getString(3));
                q.setRight_amount(cursor.getInt(4));
                q.setDone_amount(cursor.getInt(5));
                q.setCurrent_index(cursor.getInt(6));
                q.setChapter_name(cursor.getString(7));
                q.setComp_name(cursor.getString(8));
                q.setIs_finished(cursor.getInt(9));
                q.setTest_time(cursor.getString(10));
                q.setBuild_test(cursor.getInt(11));
                q.setTotal_amount(cursor.getInt(12));
                q.setSave_test(cursor.getInt(13));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return q;
    }

    /**
     * test_review test_recorder association
     */
    public static ArrayList<SubResultBean> getReviewChapterDetail(
            SQLiteDatabase db, int recorder_id) {
        ArrayList<SubResultBean> resultlist = new ArrayList<SubResultBean>();
        String s = "select chapter._id,chapter._chapter_name from test_review,chapter where test_review._chapter_id=chapter._id and test_review._recorder_id="
                + recorder_id + " group by chapter._id order by chapter._id";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(s, null);
            while (cursor.moveToNext()) {
                SubResultBean b = new SubResultBean();
                b.cId = cursor.getInt(0);
                b.cName = cursor.getString(1);
                resultlist.add(b);
            }
            log("resultlist.size:" + resultlist.size());

            // The counts run in their own queries after the listing loop has finished; the listing
            // cursor is closed only in the finally block.
            for (int i = 0; i < resultlist.size(); i++) {
                SubResultBean sb = resultlist.get(i);
                int right = getRightCountByChapter(db, cursor, recorder_id,
                        sb.cId);
                int total = getToutalCountByChapter(db, cursor, recorder_id,
                        sb.cId);
                sb.right = right;
                sb.total = total;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultlist;
    }

    /**
     * Counts answers in one chapter of one attempt whose stored _select_answer text equals
     * _correct_answer, rather than reading the _choose_right flag. For example, 10 reviews with 7
     * matching give 7. The result is 0 if the query throws.
     */
    public static int getRightCountByChapter(SQLiteDatabase db, Cursor c,
            int recorder_id, int chapterId) {
        int count = 0;
        String sql = "select count(*) from test_review where _correct_answer=_select_answer and _recorder_id="
                + recorder_id + " and _chapter_id=" + chapterId;
        log("getRightCountByChapter:" + sql);
        try {
            Cursor cursor = db.rawQuery(sql, null);
            // count(*) always yields exactly one row, so this branch is taken whenever the query
            // succeeds, and a chapter with no matches gives 0.
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * Counts every review row of the attempt in the chapter, so it serves as the denominator for
     * getRightCountByChapter's numerator in getReviewChapterDetail. It also returns 0 if the query
     * throws.
     */
    public static int getToutalCountByChapter(SQLiteDatabase db, Cursor c,
            int recorder_id, int chapterId) {
        int count = 0;
        String sql = "select count(*) from test_review where _recorder_id="
                + recorder_id + " and _chapter_id=" + chapterId;
        log("getToutalCountByChapter:" + sql);
        try {
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * test_review test_recorder association
     */
    public static ArrayList<ReviewBean> getReviewBeanById(SQLiteDatabase db,
            int recorder_id) {
        ArrayList<ReviewBean> list = new ArrayList<ReviewBean>();

        String sql = "select * from test_review where _recorder_id="
                + recorder_id;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ReviewBean bean = new ReviewBean();
                // Positions 0 to 16 follow the test_review column order and match getFavQuiz and
                // getIncorrectQuiz; position 8 is _test_time.
                bean.setId(cursor.getInt(0));
                bean.setQuiz_id(cursor.getInt(1));
                bean.setQuiz(cursor.getString(2));
                bean.setAnswer_a(cursor.getString(3));
                bean.setAnswer_b(cursor.getString(4));
                bean.setAnswer_c(cursor.getString(5));
                bean.setAnswer_d(cursor.getString(6));
                bean.setCorrect_answer(cursor.getString(7));
                bean.setTest_time(cursor.getString(8));
                bean.setSelect_answer(cursor.getString(9));
                bean.setExplanation(cursor.getString(10));
                bean.setComp_id(cursor.getInt(11));
                bean.setChapter_id(cursor.getInt(12));
                bean.setFavorite(cursor.getInt(13));
                bean.setBuild_test(cursor.getInt(14));
                bean.setChoose_right(cursor.getInt(15));
                bean.setRecorder_id(cursor.getInt(16));
                list.add(bean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Lists chapters that have at least one favourited review row. The join repeats a chapter for
     * each of its favourites, and grouping by chapter._id collapses those repeats into one entry.
     */
    public static ArrayList<ChapterBean> getfavByChapter(SQLiteDatabase db) {
        ArrayList<ChapterBean> list = new ArrayList<ChapterBean>();

        String sql = "select chapter._id,chapter._chapter_name from chapter,test_review where test_review._favorite=1 and test_review._chapter_id=chapter._id group by chapter._id";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ChapterBean bean = new ChapterBean();
                bean.setId(cursor.getInt(0));
                bean.setChapter_name(cursor.getString(1));
                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Same join and grouping as getfavByChapter, but it selects chapters that have at least one
     * review marked not right (_choose_right=0).
     */
    public static ArrayList<ChapterBean> getIncorrectByChapter(SQLiteDatabase db) {
        ArrayList<ChapterBean> list = new ArrayList<ChapterBean>();

        String sql = "select chapter._id,chapter._chapter_name from chapter,test_review where test_review._choose_right=0 and test_review._chapter_id=chapter._id group by chapter._id";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ChapterBean bean = new ChapterBean();
                bean.setId(cursor.getInt(0));
                bean.setChapter_name(cursor.getString(1));
                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * A chapterId of 0 lifts the chapter filter and returns favourites from all chapters. Grouping
     * by _question_id means that a question favourited in several attempts appears once, with its
     * other columns taken from one of those rows.
     */
    public static ArrayList<ReviewBean> getFavQuiz(SQLiteDatabase db,
            int chapterId) {
        ArrayList<ReviewBean> list = new ArrayList<ReviewBean>();

        String sql = "";
        if (chapterId != 0) {
            sql = "select * from test_review where _favorite=1 and _chapter_id="
                    + chapterId + " group by _question_id";
        } else {
            sql = "select * from test_review where _favorite=1 group by _question_id";
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ReviewBean bean = new ReviewBean();
                bean.setId(cursor.getInt(0));
                bean.setQuiz_id(cursor.getInt(1));
                bean.setQuiz(cursor.getString(2));
                bean.setAnswer_a(cursor.getString(3));
                bean.setAnswer_b(cursor.getString(4));
                bean.setAnswer_c(cursor.getString(5));
                bean.setAnswer_d(cursor.getString(6));
                bean.setCorrect_answer(cursor.getString(7));
                bean.setTest_time(cursor.getString(8));
                bean.setSelect_answer(cursor.getString(9));
                bean.setExplanation(cursor.getString(10));
                bean.setComp_id(cursor.getInt(11));
                bean.setChapter_id(cursor.getInt(12));
                bean.setFavorite(cursor.getInt(13));
                bean.setBuild_test(cursor.getInt(14));
                bean.setChoose_right(cursor.getInt(15));
                bean.setRecorder_id(cursor.getInt(16));
                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Mirrors getFavQuiz for answers with _choose_right=0. A chapterId of 0 covers all chapters,
     * and a question answered wrongly in several attempts is listed once.
     */
    public static ArrayList<ReviewBean> getIncorrectQuiz(SQLiteDatabase db,
            int chapterId) {
        ArrayList<ReviewBean> list = new ArrayList<ReviewBean>();

        String sql = "";
        if (chapterId != 0) {
            sql = "select * from test_review where _choose_right=0 and _chapter_id="
                    + chapterId + " group by _question_id";
        } else {
            sql = "select * from test_review where _choose_right=0 group by _question_id";
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ReviewBean bean = new ReviewBean();
                bean.setId(cursor.getInt(0));
                bean.setQuiz_id(cursor.getInt(1));
                bean.setQuiz(cursor.getString(2));
                bean.setAnswer_a(cursor.getString(3));
                bean.setAnswer_b(cursor.getString(4));
                bean.setAnswer_c(cursor.getString(5));
                bean.setAnswer_d(cursor.getString(6));
                bean.setCorrect_answer(cursor.getString(7));
                bean.setTest_time(cursor.getString(8));
                bean.setSelect_answer(cursor.getString(9));
                bean.setExplanation(cursor.getString(10));
                bean.setComp_id(cursor.getInt(11));
                bean.setChapter_id(cursor.getInt(12));
                bean.setFavorite(cursor.getInt(13));
                bean.setBuild_test(cursor.getInt(14));
                bean.setChoose_right(cursor.getInt(15));
                bean.setRecorder_id(cursor.getInt(16));
                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Debug-level logcat output under TAG, used for the lifecycle callbacks and the SQL built by
     * the history and count queries.
     */
    private static void log(String msg) {
        Log.d(TAG, msg);
    }
}

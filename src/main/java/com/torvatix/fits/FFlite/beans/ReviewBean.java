/*
 * A mutable holder with a field and accessor pair for each value. The values are the question
 * text, four answer texts, the right and the chosen answer, and the explanation. Ids point to the
 * quiz, test, chapter and attempt. ReviewAdapter reads only getQuiz; other readers fill or read
 * the rest through the accessors.
 */
package com.torvatix.fits.FFlite.beans;

import java.io.Serializable;

/**
 * One answered question of an attempt, as stored in test_review. The texts of answer_a..d are in
 * the order the user saw them, and the int flags keep the "is" getters of the beans beside it.
 */
public class ReviewBean implements Serializable{
	private static final long serialVersionUID = 3127690418258744705L;
	private int id;
	private int quiz_id;
	private String quiz;
	private String answer_a;
	private String answer_b;
	private String answer_c;
	private String answer_d;
	/**
	 * In test_review the correct and selected answers are answer texts, not letters; HistoryTest
	 * matches them against the texts on show.
	 */
	private String correct_answer;
	private String test_time;
	private String select_answer;
	private String explanation;
	private int comp_id;
	private int chapter_id;
	private int favorite;
	private int build_test;
	private int choose_right;
	private int recorder_id;

	/**
	 * The bean's own row id, kept apart from quiz_id.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getQuiz_id() {
		return quiz_id;
	}

	public void setQuiz_id(int quiz_id) {
		this.quiz_id = quiz_id;
	}

	public String getQuiz() {
		return quiz;
	}

	public void setQuiz(String quiz) {
		this.quiz = quiz;
	}

	public String getAnswer_a() {
		return answer_a;
	}

	public void setAnswer_a(String answer_a) {
		this.answer_a = answer_a;
	}

	public String getAnswer_b() {
		return answer_b;
	}

	public void setAnswer_b(String answer_b) {
		this.answer_b = answer_b;
	}

	public String getAnswer_c() {
		return answer_c;
	}

	public void setAnswer_c(String answer_c) {
		this.answer_c = answer_c;
	}

	public String getAnswer_d() {
		return answer_d;
	}

	public void setAnswer_d(String answer_d) {
		this.answer_d = answer_d;
	}

	public String getCorrect_answer() {
		return correct_answer;
	}

	public void setCorrect_answer(String correct_answer) {
		this.correct_answer = correct_answer;
	}

	public void setTest_time(String test_time) {
		this.test_time = test_time;
	}

	public String getSelect_answer() {
		return select_answer;
	}

	public void setSelect_answer(String select_answer) {
		this.select_answer = select_answer;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public int getComp_id() {
		return comp_id;
	}

	public void setComp_id(int comp_id) {
		this.comp_id = comp_id;
	}

	public int getChapter_id() {
		return chapter_id;
	}

	public void setChapter_id(int chapter_id) {
		this.chapter_id = chapter_id;
	}

	/**
	 * Despite the "is" prefix, it returns the stored int, so callers must compare it with a value
	 * rather than use it as a condition.
	 */
	public int isFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	/**
	 * Returns an int in the same way as isFavorite.
	 */
	public int isBuild_test() {
		return build_test;
	}

	public void setBuild_test(int build_test) {
		this.build_test = build_test;
	}

	/**
	 * Returns an int in the same way as isFavorite.
	 */
	public int isChoose_right() {
		return choose_right;
	}

	public void setChoose_right(int choose_right) {
		this.choose_right = choose_right;
	}

	public int getRecorder_id() {
		return recorder_id;
	}

	public void setRecorder_id(int recorder_id) {
		this.recorder_id = recorder_id;
	}
}

/*
 * Carries one quiz question row: its text, four answer strings, an explanation and integer fields
 * for chapter, component, type, favorite state and incorrect responses. It is Serializable, so an
 * instance can be passed between screens or stored whole, and it offers an empty constructor plus
 * one that sets every field.
 */
package com.torvatix.fits.FFlite.beans;

import java.io.Serializable;

public class QuizBean implements Serializable{
    /**
     * A fixed id keeps instances serialized by earlier builds of this class readable after fields
     * change; editing it makes stored or passed objects fail to deserialize.
     */
    private static final long serialVersionUID = -2827574480942959024L;
	private int id;
	private int chapter_id;
	private String question;
	private String correct_answer;
	private String correct_answer1;
	private String correct_answer2;
	private String correct_answer3;
	private String explanation;
	/**
	 * Held as an int, not a boolean, and returned as an int by isFavorite.
	 */
	private int favorite;
	private int quiz_num_chapter;
	private int comp_id;
	private int type_id;
	/**
	 * Spelled "reponses" throughout; the getter and setter use the same spelling, so a rename must
	 * change all three.
	 */
	private int incorrect_reponses;
	
	/**
	 * The empty constructor leaves the strings null and the ints 0 until the setters are called.
	 */
	public QuizBean(){
		
	}
	
	/**
	 * Takes all thirteen fields in declaration order; the three answer strings after
	 * correct_answer come in the order 1, 2, 3.
	 */
	public QuizBean(int id, int chapter_id, String question, String correct_answer,
			String correct_answer1, String correct_answer2,
			String correct_answer3, String explanation, int favorite,
			int quiz_num_chapter, int comp_id, int type_id, int incorrect_reponses) {
		super();
		this.id = id;
		this.chapter_id = chapter_id;
		this.question = question;
		this.correct_answer = correct_answer;
		this.correct_answer1 = correct_answer1;
		this.correct_answer2 = correct_answer2;
		this.correct_answer3 = correct_answer3;
		this.explanation = explanation;
		this.favorite = favorite;
		this.quiz_num_chapter = quiz_num_chapter;
		this.comp_id = comp_id;
		this.type_id = type_id;
		this.incorrect_reponses = incorrect_reponses;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getChapter_id() {
		return chapter_id;
	}

	public void setChapter_id(int chapter_id) {
		this.chapter_id = chapter_id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getCorrect_answer() {
		return correct_answer;
	}

	public void setCorrect_answer(String correct_answer) {
		this.correct_answer = correct_answer;
	}

	public String getCorrect_answer1() {
		return correct_answer1;
	}

	public void setCorrect_answer1(String correct_answer1) {
		this.correct_answer1 = correct_answer1;
	}

	public String getCorrect_answer2() {
		return correct_answer2;
	}

	public void setCorrect_answer2(String correct_answer2) {
		this.correct_answer2 = correct_answer2;
	}

	public String getCorrect_answer3() {
		return correct_answer3;
	}

	public void setCorrect_answer3(String correct_answer3) {
		this.correct_answer3 = correct_answer3;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	/**
	 * Despite the "is" prefix this returns the raw int, so callers compare it to a number.
	 */
	public int isFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public int getQuiz_num_chapter() {
		return quiz_num_chapter;
	}

	public void setQuiz_num_chapter(int quiz_num_chapter) {
		this.quiz_num_chapter = quiz_num_chapter;
	}

	public int getComp_id() {
		return comp_id;
	}

	public void setComp_id(int comp_id) {
		this.comp_id = comp_id;
	}

	public int getType_id() {
		return type_id;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

	/**
	 * Also an int behind an "is" name; it returns the stored count or flag unchanged.
	 */
	public int isIncorrect_reponses() {
		return incorrect_reponses;
	}

	public void setIncorrect_reponses(int incorrect_reponses) {
		this.incorrect_reponses = incorrect_reponses;
	}
}

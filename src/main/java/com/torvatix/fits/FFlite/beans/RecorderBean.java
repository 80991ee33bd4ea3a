/*
 * Carries one test record: its question sequence, right and done counts, position, chapter and
 * component names, finish state, time label and integer flags. ReviewListActivity lists these as
 * groups, scores each as right * 100 / done, uses the time string as the row label and uses the id
 * to load chapter results and to open the review. It is Serializable and can be built empty or
 * with every field at once.
 */
package com.torvatix.fits.FFlite.beans;

import java.io.Serializable;

public class RecorderBean implements Serializable{
    /**
     * A fixed id keeps serialized records readable after the class changes.
     */
    private static final long serialVersionUID = -8337330726294488622L;
	/**
	 * The record key; ReviewListActivity passes it to the chapter-detail query and as the
	 * "recoderId" extra.
	 */
	private int id;
	private int chapter_id;
	private int comp_id;
	private String quiz_sequence;
	/**
	 * The numerator of the shown score, e.g. 7 here and 9 in done_amount display as "77.8%" and "7
	 * of 9".
	 */
	private int right_amount;
	/**
	 * The divisor for the score; the list screen divides in float, so 0 here produces no
	 * exception.
	 */
	private int done_amount;
	private int current_index;
	private String chapter_name;
	private String comp_name;
	private int is_finished;
	/**
	 * Shown verbatim as the group row label, so any formatting must already be applied when it is
	 * stored.
	 */
	private String test_time;
	private int build_test;
	private int total_amount;
	private int save_test;
	
	public RecorderBean(){
		
	}

	/**
	 * Parameters follow field declaration order, with total_amount and save_test last, after
	 * build_test.
	 */
	public RecorderBean(int id, int chapter_id, int comp_id,
			String quiz_sequence, int right_amount, int done_amount,
			int current_index, String chapter_name, String comp_name,
			int is_finished, String test_time, int build_test, int total_amount, int save_test) {
		super();
		this.id = id;
		this.chapter_id = chapter_id;
		this.comp_id = comp_id;
		this.quiz_sequence = quiz_sequence;
		this.right_amount = right_amount;
		this.done_amount = done_amount;
		this.current_index = current_index;
		this.chapter_name = chapter_name;
		this.comp_name = comp_name;
		this.is_finished = is_finished;
		this.test_time = test_time;
		this.build_test = build_test;
		this.total_amount = total_amount;
		this.save_test = save_test;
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

	public int getComp_id() {
		return comp_id;
	}

	public void setComp_id(int comp_id) {
		this.comp_id = comp_id;
	}

	public String getQuiz_sequence() {
		return quiz_sequence;
	}

	public void setQuiz_sequence(String quiz_sequence) {
		this.quiz_sequence = quiz_sequence;
	}

	public int getRight_amount() {
		return right_amount;
	}

	public void setRight_amount(int right_amount) {
		this.right_amount = right_amount;
	}

	public int getDone_amount() {
		return done_amount;
	}

	public void setDone_amount(int done_amount) {
		this.done_amount = done_amount;
	}

	public int getCurrent_index() {
		return current_index;
	}

	public void setCurrent_index(int current_index) {
		this.current_index = current_index;
	}

	public String getChapter_name() {
		return chapter_name;
	}

	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}

	public String getComp_name() {
		return comp_name;
	}

	public void setComp_name(String comp_name) {
		this.comp_name = comp_name;
	}

	/**
	 * Returns the int flag as stored; it is not converted to a boolean.
	 */
	public int isIs_finished() {
		return is_finished;
	}

	public void setIs_finished(int is_finished) {
		this.is_finished = is_finished;
	}

	public String getTest_time() {
		return test_time;
	}

	public void setTest_time(String test_time) {
		this.test_time = test_time;
	}

	/**
	 * Another int flag behind an "is" name, returned unchanged.
	 */
	public int isBuild_test() {
		return build_test;
	}

	public void setBuild_test(int build_test) {
		this.build_test = build_test;
	}

	public int getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(int total_amount) {
		this.total_amount = total_amount;
	}

	/**
	 * Returns the stored int, the same as the other "is" accessors.
	 */
	public int isSave_test() {
		return save_test;
	}

	public void setSave_test(int save_test) {
		this.save_test = save_test;
	}
	
	
}

package com.torvatix.fits.FFlite.beans;

import java.io.Serializable;

/**
 * One chapter row, or a fixed menu row that reuses the same id and name pair.
 */
public class ChapterBean implements Serializable{
	private static final long serialVersionUID = 6410933217455230441L;
	private int id;
	private String chapter_name;

	public ChapterBean(){

	}

	public ChapterBean(int id, String chapter_name) {
		super();
		this.id = id;
		this.chapter_name = chapter_name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getChapter_name() {
		return chapter_name;
	}

	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}
}

/*
 * Holds a test's id and name. There are no setters, so values come only from the two-argument
 * constructor; the empty one leaves id 0 and name null.
 */
package com.torvatix.fits.FFlite.beans;

import java.io.Serializable;

/**
 * One comprehensive practice test from the comp_number table.
 */
public class CompBean implements Serializable{
	private static final long serialVersionUID = -1558862107360624519L;
	private int id;
	private String comp_name;

	public CompBean(){

	}

	public CompBean(int id, String comp_name) {
		super();
		this.id = id;
		this.comp_name = comp_name;
	}

	public int getId() {
		return id;
	}

	public String getComp_name() {
		return comp_name;
	}
}

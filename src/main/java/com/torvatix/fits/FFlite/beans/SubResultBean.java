/*
 * Holds one chapter's tally for a record; ReviewListActivity reads the public fields directly and
 * shows cName with right * 100 / total.
 */
package com.torvatix.fits.FFlite.beans;

import java.io.Serializable;

public class SubResultBean implements Serializable{
    private static final long serialVersionUID = 4435286016440725537L;
	public int cId;
	public String cName;
	public int right;
	public int total;
	
	@Override
	public String toString() {
		// Prints all four fields, which only serves logging and debugging.
		return "SubResultBean [cId=" + cId + ", cName=" + cName + ", right="
				+ right + ", total=" + total + "]";
	}
}

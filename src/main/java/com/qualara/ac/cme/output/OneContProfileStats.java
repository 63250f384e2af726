/*
 * Records one continuous variable's name and its low/high/neither group code; group stays -1 until
 * set.
 */
package com.qualara.ac.cme.output;

public class OneContProfileStats {
	private String varName = null;
	private int group = -1; // 0-low, 1-high, 2-neither

	public String getVarName() {
		return varName;
	}

	public void setFileName(String varName) {
		this.varName = varName;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}
}

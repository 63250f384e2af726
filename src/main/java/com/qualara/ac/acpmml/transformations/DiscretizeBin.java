/*
 * One discretization bin: an interval, the value reported for inputs inside it, and a flag that
 * returns the input itself instead of that value.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.datarecord.DataVal;

public class DiscretizeBin {
	private Interval interval = null;
	private DataVal binValue = null;
	private boolean copyOriginalVal = false;
	
	public DiscretizeBin() {
		
	}

	public Interval getInterval() {
		return interval;
	}

	public void setInterval(Interval interval) {
		this.interval = interval;
	}

	public DataVal getBinValue() {
		return binValue;
	}
	
	/**
	 * Returns the input itself when copyOriginalVal is set, otherwise the fixed binValue. For
	 * example, an input of 7.5 with copying on yields 7.5.
	 */
	public DataVal getBinValue(DataVal dv) {
		return copyOriginalVal? dv:binValue;
	}
	
	public void setBinValue(DataVal binValue) {
		this.binValue = binValue;
	}

	public boolean isCopyOriginalVal() {
		return copyOriginalVal;
	}

	public void setCopyOriginalVal(boolean copyOriginalVal) {
		this.copyOriginalVal = copyOriginalVal;
	}
	
	@Override
	public String toString() {
		return "DiscretizeBin [interval=" + interval + ", binValue="
				+ binValue + ", copyOriginalVal=" + copyOriginalVal + "]";
	}
	
}

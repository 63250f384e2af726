package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A PMML Interval: its margins (null for an open end) and which of them belong to it.
 */
@Copyright
public class Interval {

	public enum ClosureType {
		openClosed, openOpen, closedOpen, closedClosed
	}

	/**
	 * Null until set; no closure is assumed.
	 */
	private ClosureType closure;
	/**
	 * A null margin is an open end, so an interval with both margins null covers every value.
	 */
	private Double leftMargin;
	private Double rightMargin;

	public ClosureType getClosure() {
		return closure;
	}

	public void setClosure(ClosureType closure) {
		this.closure = closure;
	}

	public Double getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(Double leftMargin) {
		this.leftMargin = leftMargin;
	}

	public Double getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(Double rightMargin) {
		this.rightMargin = rightMargin;
	}
}

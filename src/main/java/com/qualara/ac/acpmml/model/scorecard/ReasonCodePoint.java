/*
 * Holds one mutable tally per reason code, which Scorecard resets, accumulates and sorts on every
 * record.
 */
package com.qualara.ac.acpmml.model.scorecard;

import java.io.Serializable;

public class ReasonCodePoint implements Comparable<ReasonCodePoint>, Serializable {

	public String reasonCode;
	public double point;
	public int index;

	public ReasonCodePoint(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	@Override
	public int compareTo(ReasonCodePoint o) {
		// Sorts ascending by point. On ties, the higher index sorts first, so reading the array
		// from the end yields tied codes in their original setup order.
		int result = Double.compare(this.point, o.point);
		if (result == 0) {
			result = Integer.compare(o.index, this.index);
		}
		return result;
	}
}

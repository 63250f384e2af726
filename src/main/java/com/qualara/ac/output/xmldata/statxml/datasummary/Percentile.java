/*
 * Holds one percentile's rank with its score and its lower and upper values.
 */
package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A percentile of a field: its rank (0 to 1) and score.
 */
@Copyright
public class Percentile {
	/**
	 * This field is primitive, so an absent rank reads as 0.0, while score, lower and upper stay
	 * null instead.
	 */
	private double rank;
	private Double score;
	private Double lower;
	private Double upper;

	public double getRank() {
		return rank;
	}

	public void setRank(double rank) {
		this.rank = rank;
	}

	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
	}

	public Double getLower() {
		return lower;
	}

	public void setLower(Double lower) {
		this.lower = lower;
	}

	public Double getUpper() {
		return upper;
	}

	public void setUpper(Double upper) {
		this.upper = upper;
	}
}

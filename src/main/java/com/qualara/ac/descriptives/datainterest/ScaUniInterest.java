/*
 * Holds the scores computed for a single scale variable: an effect size with its confidence
 * interval, completeness, outlier strength, asymmetry, peakedness, distribution shape and two
 * summary scores. The fields are protected and never assigned here, so they keep their initial
 * null or MissingValue.getMissing() until code in the package or a subclass sets them, and the
 * getters return what is stored. equals and hashCode go over the same nine fields in the same
 * alphabetical order.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.math.MissingValue;

public class ScaUniInterest {

	/**
	 * Effect size of the mean and its confidence interval
	 */
	protected EffSizeConfInter esci = null;
	
	/**
	 * Completeness
	 */
	protected BaseInterest completeness = null;
	
	/**
	 * Outlier strength
	 */
	protected BaseInterest outlierStrength = null;
	
	/**
	 * Asymmetry
	 */
	protected BaseInterest asymmetry = null;
	
	/**
	 * Peakedness
	 */
	protected BaseInterest peakedness = null;
	
	/**
	 * Distribution shape
	 */
	protected BaseInterest distributionshape = null;
	
	/**
	 * The interestingness score of a task is calculated by multiplying the weights associated with the different item types by the 
	 * interestingness scores obtained for the different items, and then average it. 
	 */
	protected double weightedAveIS = MissingValue.getMissing();
	
	/**
	 * The max interestingness scores of items in the task
	 */
	protected double maxIS = MissingValue.getMissing();
	
	/**
	 * Returns null when the effect size part was never set; the same holds for each BaseInterest
	 * getter below.
	 */
	public EffSizeConfInter getEsci() {
		return esci;
	}

	/**
	 * Returns the missing marker from MissingValue.getMissing() when no weighted score has been
	 * stored.
	 */
	public double getWeightedAveIS() {
		return weightedAveIS;
	}

	public double getMaxIS() {
		return maxIS;
	}	
	
	public BaseInterest getCompleteness() {
		return completeness;
	}
	
	public BaseInterest getOutlierStrength() {
		return outlierStrength;
	}

	public BaseInterest getAsymmetry() {
		return asymmetry;
	}

	public BaseInterest getPeakedness() {
		return peakedness;
	}

	public BaseInterest getDistributionshape() {
		return distributionshape;
	}

	@Override
	public String toString() {
		// Null parts print as the word null, so a partly filled object still produces a full line.
		return "ScaUniInterest [esci=" + esci + ", completeness=" + completeness 
				+ ", outlierStrength=" + outlierStrength + ", asymmetry=" 
				+ asymmetry + ", peakedness=" + peakedness + ", distributionshape=" 
				+ distributionshape + ", weightedAveIS=" + weightedAveIS + ", maxIS=" + maxIS + "]";
	}
		
	/**
	 * Starts at 1 and folds each of the nine fields in as result = 31 * result + fieldHash, with
	 * null counting as 0; each double is hashed through its raw bits with the high and low 32 bits
	 * XORed, so a score of 0.0 adds 0.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((asymmetry == null) ? 0 : asymmetry.hashCode());
		result = prime * result + ((completeness == null) ? 0 : completeness.hashCode());
		result = prime * result + ((distributionshape == null) ? 0 : distributionshape.hashCode());
		result = prime * result + ((esci == null) ? 0 : esci.hashCode());		
		long temp;
		temp = Double.doubleToLongBits(maxIS);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((outlierStrength == null) ? 0 : outlierStrength.hashCode());
		result = prime * result + ((peakedness == null) ? 0 : peakedness.hashCode());
		temp = Double.doubleToLongBits(weightedAveIS);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	/**
	 * Requires the same runtime class, then checks each field, returning false at the first one
	 * that differs.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;

		ScaUniInterest other = (ScaUniInterest) obj;

		if (asymmetry == null) {
			if (other.asymmetry != null)
				return false;
		} else if (!asymmetry.equals(other.asymmetry))
			return false;

		if (completeness == null) {
			if (other.completeness != null)
				return false;
		} else if (!completeness.equals(other.completeness))
			return false;

		if (distributionshape == null) {
			if (other.distributionshape != null)
				return false;
		} else if (!distributionshape.equals(other.distributionshape))
			return false;

		if (esci == null) {
			if (other.esci != null)
				return false;
		} else if (!esci.equals(other.esci))
			return false;
		
		// Bitwise comparison treats NaN as equal to NaN, keeping this consistent with the
		// bit-based hashCode.
		if (Double.doubleToLongBits(maxIS) != Double.doubleToLongBits(other.maxIS))
			return false;

		if (outlierStrength == null) {
			if (other.outlierStrength != null)
				return false;
		} else if (!outlierStrength.equals(other.outlierStrength))
			return false;

		if (peakedness == null) {
			if (other.peakedness != null)
				return false;
		} else if (!peakedness.equals(other.peakedness))
			return false;
		
		if (Double.doubleToLongBits(weightedAveIS) != Double.doubleToLongBits(other.weightedAveIS))
			return false;

		return true;
	}
}

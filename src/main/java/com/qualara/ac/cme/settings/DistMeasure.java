package com.qualara.ac.cme.settings;

/**
 * Distance measure for segmentation Model
 */
public enum DistMeasure {                   
	LOGLIKELIHOOD, EUCLIDEAN;
	
	/**
	 * Method to parse a String to DistMeasure. If the input value
	 * is not in the enumerated values of DistMeasure, return null
	 */
	public static DistMeasure fromString(String value) {
		// Matching uses name() and is case-sensitive, so "euclidean" yields null; a null value
		// also yields null.
		for (DistMeasure p : values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	}
}

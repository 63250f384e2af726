/*
 * Describes how one input field enters the model: a transformation, a delay, non-seasonal and
 * seasonal difference counts, and four Factor objects for the non-seasonal and seasonal numerator
 * and denominator. All values are given once to the constructor and only read back through
 * getters.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

import com.qualara.ac.acpmml.model.timeseries.TransformationType;

public class PredicterEffect {
	
	private Factor numeratorNonSeasonal = null;
	private Factor numeratorSeasonal = null;
	
	private Factor denominatorNonSeasonal = null;
	private Factor denominatorSeasonal = null;
	
	private String fieldName = null;
	/**
	 * The NONE default is always overwritten by the constructor, even when null is passed for
	 * trans.
	 */
	private TransformationType transformation = TransformationType.NONE;
	private int delay = 0;
	
	private int nonSeasonDiff = 0;
	private int seasonDiff = 0;
	
	/**
	 * Arguments come in a different order from the field declarations. The three ints (delay,
	 * nonSeasonDiff, seasonDiff) and the four Factors (numerator non-seasonal, numerator seasonal,
	 * denominator non-seasonal, denominator seasonal) each share a type, so swapped arguments
	 * still compile.
	 */
	public PredicterEffect(String fieldName, TransformationType trans, int delay, int nonSeasonDiff, int seasonDiff, 
			Factor numeratorNonSeasonal, Factor numeratorSeasonal, Factor denominatorNonSeasonal, Factor denominatorSeasonal) {
		
		this.fieldName = fieldName;
		transformation = trans;
		this.delay = delay;
		this.nonSeasonDiff = nonSeasonDiff;
		this.seasonDiff = seasonDiff;
		
		this.numeratorNonSeasonal = numeratorNonSeasonal;
		this.numeratorSeasonal = numeratorSeasonal;
		this.denominatorNonSeasonal = denominatorNonSeasonal;
		this.denominatorSeasonal = denominatorSeasonal;
	}

	public Factor getNumeratorNonSeasonal() {
		return numeratorNonSeasonal;
	}

	public Factor getNumeratorSeasonal() {
		return numeratorSeasonal;
	}

	public Factor getDenominatorNonSeasonal() {
		return denominatorNonSeasonal;
	}

	public Factor getDenominatorSeasonal() {
		return denominatorSeasonal;
	}

	public String getFieldName() {
		return fieldName;
	}

	public TransformationType getTransformation() {
		return transformation;
	}

	public int getDelay() {
		return delay;
	}

	public int getNonSeasonDiff() {
		return nonSeasonDiff;
	}

	public int getSeasonDiff() {
		return seasonDiff;
	}

}

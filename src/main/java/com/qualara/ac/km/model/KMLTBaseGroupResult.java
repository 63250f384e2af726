/*
 * Typed accessors for one group's survival table. Each array or count is stored in the inherited
 * value map under its output key and cast back on read. Three hazard setters replace a last entry
 * equal to Double.MAX_VALUE or infinite with NaN before storing, and maxtime is kept in a plain
 * field instead of the map.
 */
package com.qualara.ac.km.model;

import com.qualara.ac.km.output.XMLValueConvertible;

public class KMLTBaseGroupResult extends XMLValueConvertible {
	
	/**
	 * The cast requires an array of doubles under "survival"; setSurival stores one.
	 */
	public double[] getSurival() {
		return (double[])getValue("survival");
	}

	public void setSurival(double[] surival) {
		addValue("survival", surival);
	}

	public double[] getPropSurviving() {
		return (double[])getValue("proportionSurviving");
	}

	public void setPropSurviving(double[] surival) {
		addValue("proportionSurviving", surival);	
	}
	
	public double[] getStdErrSurival() {
		return (double[])getValue("stdErrorSurvival");
	}

	public void setStdErrSurival(double[] stdErrPk) {
		addValue("stdErrorSurvival", stdErrPk);
		
	}

	//Number of censored in each period
	public void setNCensored(double[] nCensored) {
			// Stored under "withdrew", the key that getNCensored reads back.
			addValue("withdrew", nCensored);
	}
	
	//Number of censored in each period
	public double[] getNCensored() {
		return (double[])getValue("withdrew");	
	}
	
	//Number of uncensored in each period
	public double[] getNUnCensored() {
		return (double[])getValue("events");	
	}

	public void setNUnCensored(double[] nUnCensored) {
		
		addValue("events", nUnCensored);
	}
	

	public double[] getTimeInterval() {
		return (double[])getValue("intervals");	
	}
	
	public void setTimeInterval(double[] values) {
		addValue("intervals", values);		
	}
	
	
	public double[] getHazard() {
		return (double[])getValue("hazard");	
	}
	
	/**
	 * Changes the caller's array in place. For example, {0.1, 0.2, Infinity} is stored as {0.1,
	 * 0.2, NaN}. Only the last element is checked, and null or empty arrays are stored unchanged.
	 */
	public void setHazard(double[] values) {
		if (values != null && values.length > 0 &&
				(Double.MAX_VALUE == values[values.length - 1] || Double.isInfinite(values[values.length - 1]))) {
			values[values.length -1] = Double.NaN;
		}
		addValue("hazard", values);		
	}
	
	public double[] getHazardRate() {
		return (double[])getValue("hazardRate");
	}
	/**
	 * Applies the same last-element replacement as setHazard to the hazard-rate array.
	 */
	public void setHazardRate(double[] values) {
		if (values != null && values.length > 0 &&
				(Double.MAX_VALUE == values[values.length - 1] || Double.isInfinite(values[values.length - 1]))) {
			values[values.length -1] = Double.NaN;
		}
		addValue("hazardRate", values);		
	}
	
	public double[] getStdHazardRate() {
		return (double[])getValue("stdHazardRate");
	}
	/**
	 * Applies the same last-element replacement to the standard errors of the hazard rate.
	 */
	public void setStdHazardRate(double[] values) {
		if (values != null && values.length > 0 &&
				(Double.MAX_VALUE == values[values.length - 1] || Double.isInfinite(values[values.length - 1]))) {
			values[values.length -1] = Double.NaN;
		}
		addValue("stdHazardRate", values);	
	}
	
	public double[] getPercentiles() {
		return (double[])getValue("percentiles");
	}

	public void setPercentiles(double[] values) {
		addValue("percentiles", values);
	}

	public double[] getStdErrPercentiles() {
		return (double[])getValue("stdErrorPercentiles");
	}
	
	public void setStdErrPercentiles(double[] values) {
		addValue("stdErrorPercentiles", values);
	}

	/**
	 * Stores a single number rather than an array.
	 */
	public void setMeanSurvivalTime(double meannSurvivalTime) {
		addValue("meanSurvivalTime", meannSurvivalTime);
	}
	
	public double[] getProbDensity() {
		return (double[])getValue("probabilityDensity");
	}	
	public void setProbDensity(double[] values) {
		addValue("probabilityDensity", values);		
	}
	
	public void setStdErrProbDensity(double[] values) {
		addValue("stdErrorProbabilityDensity", values);
	}
	
	/**
	 * This setter and the next three store whole-table counts, not per-period arrays.
	 */
	public void setleftUnWCensored(long ensored) {
		addValue("leftCensored", ensored);
	}
	
	public void setRightUnWCensored(long ensored) {
		addValue("rightCensored", ensored);
	}
	
	public void setIntervalUnWCensored(long ensored) {
		addValue("intervalCensored", ensored);
	}
	
	public void setUnwUncensored(long unwUncensored) {
		addValue("uncensored", unwUncensored);
	}
	
	/**
	 * Unboxes through a Long cast, so the value under "uncensored" must be a Long.
	 */
	public long getUnwUncensored() {
		return (Long)getValue("uncensored");
	}
	
	//The max time for the N uncensored data
	private double maxtime = Double.NaN;
	/**
	 * Returns NaN until setMaxtime is called. The value lives outside the value map that the other
	 * accessors use.
	 */
	public double getMaxtime() {
		return maxtime;
	}

	public void setMaxtime(double maxtime) {
		this.maxtime = maxtime;
	}
	
	public double[] getTime() {
		return (double[])getValue("time");
	}
	
	public void setTime(double[] values) {
		addValue("time", values);	
	}
	
	public double[]  getEntering() {
		return (double[])getValue("entering");
	}
	
	public void setEntering(double[] values) {
		addValue("entering", values);	
	}
	
	public double[]  getExposed() {
		return (double[])getValue("exposedToRisk");
	}
	
	public void setExposed(double[] values) {
		addValue("exposedToRisk", values);	
	}
	
	public void setStatusString(String[] values) {
		addValue("status", values);	
	}

}

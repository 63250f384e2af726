package com.qualara.ac.tsdp.quality;

import com.qualara.math.MissingValue;

import java.util.List;

/**
 *  data quality summary of single series
 */
public class DataQualitySummaryOfSingleSeries {
	/**
	 * Plain holder for one series' quality figures; it does no computing of its own.
	 */
	private int recordCounts = 0;
	private int missingCounts = 0;
	private int zeroCounts = 0;
	private int missEmptyTimeUnits = 0;
	/**
	 * The double fields start as MissingValue rather than 0, so a reader can tell "never set" from
	 * a real zero.
	 */
	private double proportionOfMissEmptyTimeUnits = MissingValue.getMissing();
	private int numOfAggregatedTimeUnits = 0;
	private double maxValue = MissingValue.getMissing();
	private double minValue = MissingValue.getMissing();
	private double meanValue = MissingValue.getMissing();
	private double dispersionCoefficient = MissingValue.getMissing();
	private double qualityScore = MissingValue.getMissing();
	/**
	 * Stays null until set; the setter keeps the caller's list, so changes made to that list show
	 * up here.
	 */
	private List<Integer> missingPattern = null;
	
	
	
	/**
	 * @return the recordCounts
	 */
	public int getRecordCounts() {
		return recordCounts;
	}
	/**
	 * @param recordCounts the recordCounts to set
	 */
	public void setRecordCounts(int recordCounts) {
		this.recordCounts = recordCounts;
	}
	/**
	 * @return the missingCounts
	 */
	public int getMissingCounts() {
		return missingCounts;
	}
	/**
	 * @param missingCounts the missingCounts to set
	 */
	public void setMissingCounts(int missingCounts) {
		this.missingCounts = missingCounts;
	}
	/**
	 * @return the zeroCounts
	 */
	public int getZeroCounts() {
		return zeroCounts;
	}
	/**
	 * @param zeroCounts the zeroCounts to set
	 */
	public void setZeroCounts(int zeroCounts) {
		this.zeroCounts = zeroCounts;
	}
	/**
	 * @return the missEmptyTimeUnits
	 */
	public int getMissEmptyTimeUnits() {
		return missEmptyTimeUnits;
	}
	/**
	 * @param missEmptyTimeUnits the missEmptyTimeUnits to set
	 */
	public void setMissEmptyTimeUnits(int missEmptyTimeUnits) {
		this.missEmptyTimeUnits = missEmptyTimeUnits;
	}
	/**
	 * @return the proportionOfMissEmptyTimeUnits
	 */
	public double getProportionOfMissEmptyTimeUnits() {
		return proportionOfMissEmptyTimeUnits;
	}
	/**
	 * @param proportionOfMissEmptyTimeUnits the proportionOfMissEmptyTimeUnits to set
	 */
	public void setProportionOfMissEmptyTimeUnits(double proportionOfMissEmptyTimeUnits) {
		this.proportionOfMissEmptyTimeUnits = proportionOfMissEmptyTimeUnits;
	}
	/**
	 * @return the numOfAggregatedTimeUnits
	 */
	public int getNumOfAggregatedTimeUnits() {
		return numOfAggregatedTimeUnits;
	}
	/**
	 * @param numOfAggregatedTimeUnits the numOfAggregatedTimeUnits to set
	 */
	public void setNumOfAggregatedTimeUnits(int numOfAggregatedTimeUnits) {
		this.numOfAggregatedTimeUnits = numOfAggregatedTimeUnits;
	}
	/**
	 * @return the maxValue
	 */
	public double getMaxValue() {
		return maxValue;
	}
	/**
	 * @param maxValue the maxValue to set
	 */
	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}
	/**
	 * @return the minValue
	 */
	public double getMinValue() {
		return minValue;
	}
	/**
	 * @param minValue the minValue to set
	 */
	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}
	/**
	 * @return the meanValue
	 */
	public double getMeanValue() {
		return meanValue;
	}
	/**
	 * @param meanValue the meanValue to set
	 */
	public void setMeanValue(double meanValue) {
		this.meanValue = meanValue;
	}
	/**
	 * @return the dispersionCoefficient
	 */
	public double getDispersionCoefficient() {
		return dispersionCoefficient;
	}
	/**
	 * @param dispersionCoefficient the dispersionCoefficient to set
	 */
	public void setDispersionCoefficient(double dispersionCoefficient) {
		this.dispersionCoefficient = dispersionCoefficient;
	}
	/**
	 * @return the qualityScore
	 */
	public double getQualityScore() {
		return qualityScore;
	}
	/**
	 * @param qualityScore the qualityScore to set
	 */
	public void setQualityScore(double qualityScore) {
		this.qualityScore = qualityScore;
	}
	/**
	 * @return the missingPattern
	 */
	public List<Integer> getMissingPattern() {
		return missingPattern;
	}
	/**
	 * @param missingPattern the missingPattern to set
	 */
	public void setMissingPattern(List<Integer> missingPattern) {
		this.missingPattern = missingPattern;
	}
	
	
	
}

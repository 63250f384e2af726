package com.qualara.ac.acmath.output;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCounts;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Histogram that keeps in-range values in nBins equal-width bins and tracks values below minValue
 * or beyond the last bin separately, as exact-value to frequency-weight maps.
 */
public class HistogramData4Outliers extends HistogramData {
	private static final long serialVersionUID = -1928007090080497766L;
	protected double[] binsCutPoints = null;
	protected HashMap<Double, Double> leftOutlierMeansCounts = new HashMap<Double, Double>();
	protected HashMap<Double, Double> rightOutlierMeansCounts = new HashMap<Double, Double>();

	/**
	 * initialize creating instance
	 */
	public HistogramData4Outliers() {
		// Single-slot cut-point array so the field is never null before deserialization or merge
		// fills it.
		this.binsCutPoints = new double[1];
	}

	/**
	 * This function is initialization one
	 * 
	 * @param nBins
	 *            No of internal intervals for chart
	 * @param minVal
	 *            Minimum value of variate dimension
	 * @param maxVal
	 *            Maximum value of variate dimension
	 * @param bNeedStdDev
	 *            Whether compute standard deviation
	 */
	public HistogramData4Outliers(int nBins, double minVal, double maxVal,
			boolean bNeedStdDev) {
		super(nBins, minVal, maxVal, bNeedStdDev);
		binsCutPoints = new double[nBins];
		// Cut point i is the upper edge of bin i; e.g. minVal 0, binLength 2.5, nBins 4 gives 2.5,
		// 5.0, 7.5, 10.0.
		for (int i = 0; i < nBins; i++)
			binsCutPoints[i] = minVal + (i + 1) * binLength;
	}

	public double[] getBinsCutPoints() {
		return binsCutPoints;
	}

	public double[] getNCasesArray() {
		return nCasesArray;
	}

	public double[] getMeansArray() {
		return meansArray;
	}

	public HashMap<Double, Double> getLeftOutlierMeansCounts() {
		return leftOutlierMeansCounts;
	}

	public HashMap<Double, Double> getRightOutlierMeansCounts() {
		return rightOutlierMeansCounts;
	}

	/**
	 * This function is data update one
	 * 
	 * @param freqWeight
	 *            Weight notifying removal by listwise
	 * @param regrWeight
	 *            Weight notifying wls
	 * @param varValue
	 *            value of variate dimension
	 * @return true if the value is an outlier
	 */
	@Override
	public boolean updateData(double freqWeight, double regrWeight,
			double varValue) {
		int binIndex = 0;
		boolean leftOutlier = false;
		boolean rightOutlier = false;
		// To make assumption lower bound is included
		if (nBins > 1) {
			// Flooring before the cast gives any value below minValue a negative index, so it is
			// treated as a left outlier.
			binIndex = (int) Math.floor((varValue - minValue) / binLength);
			if (binIndex < 0)
				leftOutlier = true;
			else if (binIndex >= nBins)
				rightOutlier = true;
		}

		// Every running mean and the second moment use the product of both weights, while case
		// counts use the frequency weight alone.
		double recWeight = freqWeight * regrWeight;
		double oldSumOfW = weightNCases;

		weightNCases += recWeight;

		double oldMean = overallMean;
		// Incremental weighted mean: the step is the record's share of the new total weight times
		// its distance from the old mean, avoiding a stored sum.
		double nu = (recWeight / weightNCases) * (varValue - overallMean);
		// reduce the risk that oldMean is huge but the updated mean is
		// small
		double newMean = oldMean + nu;
		// A result within two machine epsilons of the old mean's magnitude is treated as
		// cancellation noise and snapped to exactly zero.
		if (Math.abs(newMean) < 2.0D * Math.abs(oldMean)
				* 2.220446049250313e-16) {
			newMean = 0;
		}
		overallMean = newMean;

		unweightedNCases += 1.0D;
		fTotalFreqWeightNCases += freqWeight;

		if (isNeedStdDev && recWeight != 0) {
			// Weighted variance update run after weightNCases has been incremented; it divides by
			// recWeight, so a zero-weight record is skipped here.
			secMoment = (oldSumOfW / weightNCases) * secMoment
					+ ((oldSumOfW / recWeight) * nu * nu);
		}

		if (!leftOutlier && !rightOutlier) {
			// Empty bins start with a missing mean, so it is reset to zero before the running-mean
			// update reads it.
			if (MissingValue.isMissing(meansArray[binIndex]))
				meansArray[binIndex] = 0;

			weightArray[binIndex] += recWeight;
			nCasesArray[binIndex] += freqWeight;
			// The bin's weight total is updated first so the ratio includes this record; for the
			// first record in a bin the ratio is 1 and the mean becomes varValue.
			double binRatio = recWeight / weightArray[binIndex];
			double incr = binRatio * (varValue - meansArray[binIndex]);
			meansArray[binIndex] += incr;
		} else {
			// Outliers are keyed by their exact value, so each distinct outlier value keeps its
			// own accumulated frequency weight.
			if (leftOutlier)
				updateHashMap(varValue, freqWeight, leftOutlierMeansCounts);
			else
				updateHashMap(varValue, freqWeight, rightOutlierMeansCounts);
		}
		// update min and max values
		if (this.realMin > varValue)
			this.realMin = varValue;
		if (this.realMax < varValue)
			this.realMax = varValue;

		// The return value tells outlier
		return leftOutlier || rightOutlier;
	}

	/**
	 * This function is aid one
	 * 
	 * @param key
	 *            key number for map
	 * @param value
	 *            count of key number
	 * @param targetMap
	 *            target result to update
	 */
	protected void updateHashMap(double key, double value,
			Map<Double, Double> targetMap) {
		// Adds to an existing entry or creates one, so repeated keys sum rather than overwrite.
		if (targetMap.containsKey(key))
			value += targetMap.get(key);
		targetMap.put(key, value);
	}

	/**
	 * This function is aid one
	 * 
	 * @param sourceMap
	 *            New results map for merge
	 * @return The cloned results map
	 */
	protected HashMap<Double, Double> cloneHashMap(Map<Double, Double> sourceMap) {
		// Copies entries into a new map so later updates to either histogram do not change the
		// other's outlier maps.
		HashMap<Double, Double> targetMap = new HashMap<Double, Double>();
		for (Map.Entry<Double, Double> entry : sourceMap.entrySet()) {
			targetMap.put(entry.getKey(), entry.getValue());
		}

		return targetMap;
	}

	/**
	 * This function is aid one
	 * 
	 * @param sourceMap
	 *            New results map for merge
	 * @param targetMap
	 *            target results map to be updated
	 */
	protected void mergeHashMap(HashMap<Double, Double> sourceMap,
			HashMap<Double, Double> targetMap) {
		for (Map.Entry<Double, Double> entry : sourceMap.entrySet()) {
			updateHashMap(entry.getKey(), entry.getValue(), targetMap);
		}
	}

	/**
	 * This function is merge one
	 * 
	 * @param result
	 *            partial result generated from each reduce work
	 */
	@Override
	public void merge(HistogramData result) {
		super.merge(result);
		HistogramData4Outliers other = (HistogramData4Outliers) result;
		// This test runs after super.merge, which may already have changed unweightedNCases; the
		// copy branch replaces this object's maps instead of summing into them.
		if (unweightedNCases == 0) {
			this.leftOutlierMeansCounts = this
					.cloneHashMap(other.leftOutlierMeansCounts);
			this.rightOutlierMeansCounts = this
					.cloneHashMap(other.rightOutlierMeansCounts);
		} else // merge Map results
		{
			this.mergeHashMap(other.leftOutlierMeansCounts,
					leftOutlierMeansCounts);
			this.mergeHashMap(other.rightOutlierMeansCounts,
					rightOutlierMeansCounts);
		}
	}

	/**
	 * This function is aid one
	 * 
	 * @param outlierMeansCounts
	 *            outliers results map
	 * @param means
	 *            mean list after processing outliers
	 * @param counts
	 *            counts list after processing outliers
	 */
	protected void appendOutlierMeansCounts(
			HashMap<Double, Double> outlierMeansCounts,
			ArrayList<Double> means, ArrayList<Double> counts) {
		if (outlierMeansCounts.size() > 0) {
			for (Map.Entry<Double, Double> entry : outlierMeansCounts.entrySet()) {
				Double mean = entry.getKey();
				Double count = entry.getValue();
				// outlier bins is appended in case of non-empty
				if (count > 0) {
					means.add(mean);
					counts.add(count);
				}
			}
		}
	}

	/**
	 * This function used to generate expected result of variate data
	 * 
	 */
	@Override
	public VariateData generateVariateData(String varName) {
		this.variateData = new VariateData();

		this.variateData.setStrDescr("Histogram");

		XMLCounts counts = new XMLCounts();
		counts.setTotalFreq(this.fTotalFreqWeightNCases);
		this.variateData.setCounts(counts);

		List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>();
		coordinates.add(new XMLCoordinates());
		coordinates.add(new XMLCoordinates());
		this.variateData.setCoordinates(coordinates);

		// Without a variable name the observed axis gets neither a feature nor a field.
		if (varName.length() > 0)
			coordinates.get(0).setFeature("observed");

		if (varName.length() > 0)
			coordinates.get(0).setField(varName);
		coordinates.get(1).setFeature("frequency");

		coordinates.get(0).setType(1);
		coordinates.get(1).setType(1);

		ArrayList<Double> means = new ArrayList<Double>();
		coordinates.get(0).setDoubleVals(means);
		ArrayList<Double> nCases = new ArrayList<Double>();
		coordinates.get(1).setDoubleVals(nCases);

		// add bins of left outliers after processing
		this.appendOutlierMeansCounts(leftOutlierMeansCounts, means, nCases);

		// add non-empty bins, skipping empty ones
		if (nCasesArray != null && meansArray != null) {
			for (int i = 0; i < nCasesArray.length; i++) {
				if (nCasesArray[i] > 0) {
					means.add(meansArray[i]);
					nCases.add(nCasesArray[i]);

				}
			}
		}

		// add bins of right outliers after processing
		this.appendOutlierMeansCounts(rightOutlierMeansCounts, means, nCases);

		this.variateData.addNumStat("min", this.realMin);
		this.variateData.addNumStat("max", this.realMax);
		this.variateData.addNumStat("mean", this.overallMean);

		if ((this.isNeedStdDev)) {
			double stddev = 0.0D;
			// Applies the n/(n-1) correction to the weighted second moment; with total weight of 1
			// or less the reported deviation stays 0.
			if (this.weightNCases > 1.0D) {
				double variance = this.secMoment * this.weightNCases
						/ (this.weightNCases - 1.0D);
				stddev = Math.sqrt(variance);
			}
			this.variateData.addNumStat("stdDeviation", stddev);
		}
		return this.variateData;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);

		// Fields are read in the same order writeObject writes them, after the superclass data.
		binsCutPoints = ACSerializationUtils.readDoubleArray(dataInput);

		leftOutlierMeansCounts = ACSerializationUtils
				.readHashMapByDouble2Double(dataInput);
		rightOutlierMeansCounts = ACSerializationUtils
				.readHashMapByDouble2Double(dataInput);

		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);

		ACSerializationUtils.writeDoubleArray(binsCutPoints, dataOutput);

		ACSerializationUtils.writeHashMapByDouble2Double(
				leftOutlierMeansCounts, dataOutput);
		ACSerializationUtils.writeHashMapByDouble2Double(
				rightOutlierMeansCounts, dataOutput);
	}

	@Override
	public HistogramData4Outliers clone() {
		HistogramData4Outliers result = (HistogramData4Outliers) super.clone();

		// Arrays and maps are copied so the clone shares no mutable state with this object.
		result.binsCutPoints = binsCutPoints != null ? binsCutPoints.clone()
				: null;
		result.leftOutlierMeansCounts = this
				.cloneHashMap(leftOutlierMeansCounts);
		result.rightOutlierMeansCounts = this
				.cloneHashMap(rightOutlierMeansCounts);
		return result;
	}

	@Override
	public String toString() {
		return "HistogramData4Outliers [binsCutPoints="
				+ Arrays.toString(binsCutPoints) + ", leftOutlierMeansCounts="
				+ leftOutlierMeansCounts + ", rightOutlierMeansCounts="
				+ rightOutlierMeansCounts + "]";
	}

}

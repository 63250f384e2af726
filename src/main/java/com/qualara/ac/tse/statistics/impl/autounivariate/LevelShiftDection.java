/*
 * Flags level shifts by sliding two adjacent windows of winSize points along the first unbroken
 * run of non-missing values and taking the absolute difference of their means at each split point.
 * These differences are standardized by their own mean and sample standard deviation. Split points
 * whose score reaches threshold are kept with the before and after window means. compute fills the
 * lists read by the getters and writeObject; until a shift is found, the index and score lists
 * stay null and the two mean lists stay empty.
 */
package com.qualara.ac.tse.statistics.impl.autounivariate;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LevelShiftDection implements ACSerializable{

	private static final long serialVersionUID = -7194952195814157345L;

	private double[] trendCycValues = null;
	private int winSize = 0;
	private double threshold = 3.0;

	private List<Integer> indexList = null;
	private List<Double> scoreZList = null;
	private List<Double> levelMeanBefore = new ArrayList<>();
	private List<Double> levelMeanAfter = new ArrayList<>();
	
	public LevelShiftDection(double[] tc, int winSize, double threshold) {
		trendCycValues = tc;
		this.winSize = winSize;
		this.threshold = threshold;
	}

	public void compute() {
		// Nothing is computed for a null or empty series, or one with no more than winSize points,
		// so the result lists keep their initial state.
		if (trendCycValues 	== null || trendCycValues 	== null || trendCycValues.length <= 0) return;
		if (trendCycValues.length - winSize <= 0) return;
		// find the first run of non-missing values, skipping leading missing values
		int startPos = 0, endPos = 0;
		// After this loop, startPos to endPos (exclusive) spans the first run of values. Leading
		// missing values push both bounds forward, and the first missing value after a non-missing
		// one ends the scan.
		for (int t = 0; t < trendCycValues.length; ) {
			if (endPos == startPos && MissingValue.isMissing(trendCycValues[t])) {
				do {
					startPos++;endPos++;t++;
				} while (MissingValue.isMissing(trendCycValues[t]));
			} else if (MissingValue.isMissing(trendCycValues[t])) break;
			else { t++;endPos++; }
		}
		
		// Sized to the run length n, but only indices winSize-1 through n-winSize-1 get values,
		// which is n-2*winSize+1 entries; the rest stay 0.
		double[] localMeanDiff = new double[endPos - startPos];
		// With winSize 2 at i=1, sum2 covers run positions 0 and 1 and sum1 covers positions 2 and
		// 3, so the split falls right after position i.
		for (int i = winSize - 1; i < localMeanDiff.length - winSize; i++) {
			double sum1 = 0., sum2 = 0.;
			for (int j = 1; j <= winSize; j++) {
				sum1 += this.trendCycValues[startPos + i + j];
				sum2 += this.trendCycValues[startPos + i - winSize + j];
			}
			double value = Math.abs((sum1 - sum2)/winSize);
			if (!MissingValue.isMissing(value)) localMeanDiff[i] = value;
		}

		// The untouched zero entries add nothing to the sum, so dividing by n-2*winSize+1 averages
		// only the computed differences.
		double localMeanDiffMean = ArrayUtils.sum(localMeanDiff) / (localMeanDiff.length - 2 * winSize + 1);
		double localMeanDiffStd = 0.;
		double sum = 0.;
		for (int i = winSize - 1; i < localMeanDiff.length - winSize; i++)
			sum += Math.pow(localMeanDiff[i] - localMeanDiffMean, 2);
		localMeanDiffStd = Math.sqrt(sum / (localMeanDiff.length - 2 * winSize));

		List<Double> localMeanDiffZ = new ArrayList<Double>();
		List<Integer> localTimeIdx = new ArrayList<Integer>();
		for (int i = winSize - 1; i < localMeanDiff.length - winSize; i++) {
			double scoreZ = Math.abs((localMeanDiff[i] - localMeanDiffMean)	/ localMeanDiffStd);
			if (scoreZ >= threshold) {
				if (scoreZList == null) {
					scoreZList = new ArrayList<>();
					indexList = new ArrayList<>();
				}
				scoreZList.add(scoreZ);
				// The stored index is shifted back to the full series and marks the last point of
				// the before window.
				indexList.add(i + startPos);
			}
		}
		
		// Recomputes both window means around each flagged index from the raw series; each compute
		// call appends to these lists rather than replacing them.
		for (int i = 0; indexList != null && i < indexList.size(); i++) {
			int index = indexList.get(i);
			double localSum = 0.;
			for (int j = index - winSize + 1; j <= index; j++)
				localSum += trendCycValues[j] / winSize;
			levelMeanBefore.add(localSum);
			localSum = 0.;
			for (int j = index + 1; j <= index + winSize; j++)
				localSum += trendCycValues[j] / winSize;
			levelMeanAfter.add(localSum);
		}
	}

	public List<Integer> getTimePointIndexs() {
		return indexList;
	}

	public List<Double> getScoreZs() {
		return scoreZList;
	}

	public List<Double> getLevelMeanBefore() {
		return levelMeanBefore;
	}

	public List<Double> getLevelMeanAfter() {
		return levelMeanAfter;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntList(indexList, dataOutput);
		ACSerializationUtils.writeDoubleList(scoreZList, dataOutput);
		ACSerializationUtils.writeDoubleList(levelMeanBefore, dataOutput);
		ACSerializationUtils.writeDoubleList(levelMeanAfter, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		indexList = ACSerializationUtils.readIntArrayList(dataInput);
		scoreZList = ACSerializationUtils.readDoubleArrayList(dataInput);
		levelMeanBefore = ACSerializationUtils.readDoubleArrayList(dataInput);
		levelMeanAfter = ACSerializationUtils.readDoubleArrayList(dataInput);
		// Restores the fields of this instance but returns null rather than the instance.
		return null;
	}
}

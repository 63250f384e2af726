/*
 * Accumulates a weighted sample for one value range of a percentile computation in map-reduce
 * style: mappers call update, reducers combine partial results with merge, and
 * writeObject/readObject carry a bin between them. Values below the range are folded into one
 * weighted mean. Values inside the range are kept exactly as distinct-value weights until their
 * count passes a limit. After that they are spread into fixed equal-width bins, each holding a
 * weighted mean. Every mean here, whether below-range, per-bin or merged, is formed by
 * updateMeanWeight, so the same near-zero weight rule applies throughout.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PercentileBin implements MRUnivariateStatistics, ACSerializable{
	private static final long serialVersionUID = -3101253647758587384L;
	
	/**
	 * Both limits are written by writeObject, so a bin read back in a reducer bins as its mapper did.
	 */
	int maxNumOfDistValuesInMap;
	int maxNumOfDistValuesInReducer;
	/**
	 * Becomes true the first time any value is binned, and apart from readObject nothing sets it
	 * back; from then on in-range values skip the distinct map.
	 */
	boolean isBinned; 
	/**
	 * The range is closed at both ends: update accepts lower <= value <= upper, sends smaller
	 * values to lowerMean and lowerWeight, and rejects larger ones.
	 */
	double lower;
	double upper;
	/**
	 * Running weighted mean and total weight of every value below lower, both from this bin's own
	 * updates and from merged bins.
	 */
	double lowerWeight;
	double lowerMean;
	/**
	 * Maps each exact value to its summed weight for in-range values while not binned; update and
	 * merge empty it once the values are binned.
	 */
	Map<Double, Double> distinctValues;  
	/**
	 * Parallel arrays of per-bin weighted mean and total weight. They are null until the first
	 * binning and then sized maxNumOfDistValuesInMap, in the reducer as well.
	 */
	double[] binnedMeans;
	double[] binnedWeights;
	
	public PercentileBin() {
		// An empty range (lower is +infinity, upper is -infinity) with zero limits. readObject
		// relies on this constructor and overwrites the range fields and the limits.
		this(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, 0 ,0);
	}
	public PercentileBin(double lower, double upper, 
			int maxNumOfDistValuesInMap, int maxNumOfDistValuesInReducer) {
		super();
		this.lower = lower;
		this.upper = upper;
		this.maxNumOfDistValuesInMap = maxNumOfDistValuesInMap;
		this.maxNumOfDistValuesInReducer = maxNumOfDistValuesInReducer;
		this.isBinned = false;
		this.lowerMean = 0.0;
		this.lowerWeight = 0.0;
		// The map limit doubles as the initial capacity, since the map is binned as soon as it
		// grows one entry past it.
		this.distinctValues = new HashMap<Double, Double>(maxNumOfDistValuesInMap);
		this.binnedMeans = null;
		this.binnedWeights = null;
	}
	
	@Override
	public void update(double value, double weight) {
        if (value < this.lower) {
            updateLowerMeanAndWeight(value, weight);
        } else if (value <= this.upper) {
        	if (this.isBinned) {
        		equalWidthBinning(value, weight);
        	} else {
        		updateDistinctValues(value, weight);
        		// The check runs after the insert, so the map may hold exactly
        		// maxNumOfDistValuesInMap entries; with a limit of 3, the fourth distinct value
        		// triggers binning of all four.
        		if (this.distinctValues.size() > this.maxNumOfDistValuesInMap) {
        			equalWidthBinning(this.distinctValues);
        			this.distinctValues.clear();
        		}
        	}
        } else {
        	// Values above upper mean the caller chose the wrong bin for this record.
        	throw new ACException("this record is wrongly sent to this bin", ACMessages.INTERNAL_ERROR);
        }
	}
	
	@Override
	public void merge(MRUnivariateStatistics other) {
		PercentileBin stat = (PercentileBin)other;
		// Only bins over the same range, within 1e-14 at each end, are combined, because only then
		// do their bin indexes cover the same widths.
		if (Math.abs(this.lower - stat.lower) > 1.0E-14
				|| Math.abs(this.upper - stat.upper) > 1.0E-14) {
			throw new ACException("merge percentile bin failed", ACMessages.INTERNAL_ERROR);
		}
		// Passing the other bin's mean and weight as a single case merges the two below-range
		// means as a weighted average.
		updateLowerMeanAndWeight(stat.lowerMean, stat.lowerWeight);
		if (isBinned()) {
			if (stat.isBinned()) {
				mergeBinnedValues(stat.binnedMeans, stat.binnedWeights);
			} else {
				// The other bin's exact values are binned into this one; the other bin's map
				// itself is left untouched.
				equalWidthBinning(stat.distinctValues);
			}
		} else {
			if (stat.isBinned()) {
				// Binning this side first, even with an empty map, allocates binnedMeans and
				// binnedWeights so that mergeBinnedValues finds arrays of the right length.
				equalWidthBinning(this.distinctValues);
				this.distinctValues.clear();
				mergeBinnedValues(stat.binnedMeans, stat.binnedWeights);
			} else {
				mergeDistinctValues(stat.distinctValues);
				// Reducers use the reducer limit here, while update uses the map limit; the number
				// of bins after binning is still the map limit.
				if (this.distinctValues.size() > this.maxNumOfDistValuesInReducer) {
        			equalWidthBinning(this.distinctValues);
        			this.distinctValues.clear();
        		}
			}
		}
	}

	@Override
	public void merge(List<? extends MRUnivariateStatistics> mapResults) {
		for (MRUnivariateStatistics ms: mapResults) {
			merge(ms);
		}
	}

	@Override
	public PercentileBin getDerivedStatistics() {
		// Returns the bin itself rather than a copy, so later updates show through.
		return this;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeBoolean(isBinned);
		dataOutput.writeDouble(lower);
		dataOutput.writeDouble(upper);
		dataOutput.writeDouble(lowerMean);
		dataOutput.writeDouble(lowerWeight);
		dataOutput.writeInt(maxNumOfDistValuesInMap);
		dataOutput.writeInt(maxNumOfDistValuesInReducer);
		dataOutput.writeInt(this.distinctValues.size());
        for (Entry<Double, Double> entry: this.distinctValues.entrySet()) {
        	dataOutput.writeDouble(entry.getKey());
        	dataOutput.writeDouble(entry.getValue());
        }
        ACSerializationUtils.writeDoubleArray(binnedMeans, dataOutput);
        ACSerializationUtils.writeDoubleArray(binnedWeights, dataOutput);
	}

	@Override
	public PercentileBin readObject(DataInput dataInput) throws IOException {
		// Overwrites every field in place, so the bin may come straight from the no-argument
		// constructor; the map is cleared first so that earlier entries don't survive.
		this.isBinned = dataInput.readBoolean();
		this.lower = dataInput.readDouble();
		this.upper = dataInput.readDouble();
		this.lowerMean = dataInput.readDouble();
		this.lowerWeight = dataInput.readDouble();
		this.maxNumOfDistValuesInMap = dataInput.readInt();
		this.maxNumOfDistValuesInReducer = dataInput.readInt();
		this.distinctValues.clear();
		int size = dataInput.readInt();
        for (int i = 0; i < size; ++i) {
        	double key = dataInput.readDouble();
        	double value = dataInput.readDouble();
        	this.distinctValues.put(key, value);
        }
		binnedMeans = ACSerializationUtils.readDoubleArray(dataInput);
		binnedWeights = ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Built from the same fields that equals compares; the two limits take part in neither
		// method.
		result = prime * result + Arrays.hashCode(binnedMeans);
		result = prime * result + Arrays.hashCode(binnedWeights);
		result = prime * result
				+ ((distinctValues == null) ? 0 : distinctValues.hashCode());
		result = prime * result + (isBinned ? 1231 : 1237);
		long temp;
		temp = Double.doubleToLongBits(lower);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(lowerMean);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(lowerWeight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(upper);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PercentileBin other = (PercentileBin) obj;
		if (!Arrays.equals(binnedMeans, other.binnedMeans))
			return false;
		if (!Arrays.equals(binnedWeights, other.binnedWeights))
			return false;
		if (distinctValues == null) {
			if (other.distinctValues != null)
				return false;
		} else if (!distinctValues.equals(other.distinctValues))
			return false;
		if (isBinned != other.isBinned)
			return false;
		// Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ.
		if (Double.doubleToLongBits(lower) != Double.doubleToLongBits(other.lower))
			return false;
		if (Double.doubleToLongBits(lowerMean) != Double.doubleToLongBits(other.lowerMean))
			return false;
		if (Double.doubleToLongBits(lowerWeight) != Double.doubleToLongBits(other.lowerWeight))
			return false;
		if (Double.doubleToLongBits(upper) != Double.doubleToLongBits(other.upper))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "PercentileBin [isBinned=" + isBinned + ", lower=" + lower
				+ ", upper=" + upper + ", lowerWeight=" + lowerWeight
				+ ", lowerMean=" + lowerMean + ", distinctValues="
				+ distinctValues + ", binnedMeans="
				+ Arrays.toString(binnedMeans) + ", binnedWeights="
				+ Arrays.toString(binnedWeights) + "]";
	}

	public boolean isBinned() {
		return isBinned;
	}

	public double getLower() {
		return lower;
	}

	public double getUpper() {
		return upper;
	}

	public double getLowerWeight() {
		return lowerWeight;
	}

	public double getLowerMean() {
		return lowerMean;
	}

	public Map<Double, Double> getDistinctValues() {
		return distinctValues;
	}
	/**
	 * Copies the map entries into a new list sorted by value in ascending order; the map itself
	 * stays unordered.
	 */
	public List<Entry<Double, Double>> getSortedDistinctValues() {
		List<Entry<Double, Double>> result = new ArrayList<Entry<Double, Double>>(distinctValues.size());
		for (Entry<Double, Double> entry: distinctValues.entrySet()) {
			result.add(entry);
		}
		Collections.sort(result, new Comparator<Entry<Double, Double>>() {

			@Override
			public int compare(Entry<Double, Double> o1, Entry<Double, Double> o2) {
				return Double.compare(o1.getKey(), o2.getKey());
			}
		});
		return result;
	}
	public double[] getBinnedMeans() {
		// Returns a copy so that callers cannot change the bin contents.
		return binnedMeans.clone();
	}

	public double[] getBinnedWeights() {
		return binnedWeights.clone();
	}

	void updateLowerMeanAndWeight(double value, double weight) {
		Tuple2<Double, Double> tup2 = updateMeanWeight(value, weight, this.lowerMean, this.lowerWeight);
		this.lowerMean = tup2.first;
		this.lowerWeight = tup2.second;
	}
	
	/**
	 * Places one value into one of maxNumOfDistValuesInMap equal-width bins over [lower, upper],
	 * allocating the arrays on first use. For lower 0, upper 10 and 5 bins, value 3 gives
	 * floor(3*5/10) = 1. Value 10 gives 5, which equals the length, so it is folded into the last
	 * bin, 4, giving the closed upper end a place. A value below lower yields a negative index and
	 * throws.
	 */
	void equalWidthBinning(double value, double weight) {
		if (!isBinned) {
			this.isBinned = true;
			this.binnedMeans = new double[this.maxNumOfDistValuesInMap];
			this.binnedWeights = new double[this.maxNumOfDistValuesInMap];
		}
		int index = (int) Math.floor((value - this.lower) 
				* this.maxNumOfDistValuesInMap / (this.upper - this.lower));
		if (index >= 0 && index < binnedMeans.length) {
        	Tuple2<Double, Double> tup2 = updateMeanWeight(value, weight, binnedMeans[index], binnedWeights[index]);
        	binnedMeans[index] = tup2.first;
        	binnedWeights[index] = tup2.second;
        } else if (index == binnedMeans.length)  {
        	Tuple2<Double, Double> tup2 = updateMeanWeight(value, weight, binnedMeans[index - 1], binnedWeights[index-1]);
        	binnedMeans[index - 1] = tup2.first;
        	binnedWeights[index - 1] = tup2.second;
        } else {
        	throw new ACException("Input value is invalid for equal width binning", ACMessages.INTERNAL_ERROR);
        }
	}
	
	/**
	 * Bins every entry, using its summed weight as the case weight; when the source map belongs to
	 * this bin, the caller clears it afterwards.
	 */
	void equalWidthBinning(Map<Double, Double> distinctValues) {
		if (!isBinned) {
			this.isBinned = true;
			this.binnedMeans = new double[this.maxNumOfDistValuesInMap];
			this.binnedWeights = new double[this.maxNumOfDistValuesInMap];
		}
		for (Entry<Double, Double> entry: distinctValues.entrySet()) {
			equalWidthBinning(entry.getKey(), entry.getValue());
		}
	}
	
	/**
	 * Combines two binned sets index by index as weighted means; both must have the same number of
	 * bins, that is, the same map limit.
	 */
	void mergeBinnedValues(double[] binnedValues, double[] binnedWeights) {
		boolean isValid = binnedValues.length == this.binnedMeans.length 
		    && binnedWeights.length == this.binnedWeights.length;
		if (isValid) {
			for (int i = 0; i < this.binnedMeans.length; ++i) {		
				Tuple2<Double, Double> tup2 = updateMeanWeight(binnedValues[i], binnedWeights[i], 
					this.binnedMeans[i], this.binnedWeights[i]);
				this.binnedMeans[i] = tup2.first;
				this.binnedWeights[i] = tup2.second;
			}
		} else {
			throw new ACException("Input value is invalid for merging binned values", ACMessages.INTERNAL_ERROR);
		}
	}
	
	/**
	 * Adds the weight to the value's running total, or starts a new entry for an unseen value.
	 * Keys are boxed doubles, so 0.0 and -0.0 become two entries.
	 */
	void updateDistinctValues(double value, double weight) {
		Double valueWeight = distinctValues.get(value);
		if (valueWeight != null) {
			distinctValues.put(value, valueWeight + weight);
		} else {
			distinctValues.put(value, weight);
		}
	}
	
	void mergeDistinctValues(Map<Double, Double> distinctValues) {
		for (Entry<Double, Double> entry: distinctValues.entrySet()) {
			updateDistinctValues(entry.getKey(), entry.getValue());
		}
	}
	
	Tuple2<Double, Double> updateMeanWeight(double caseValue, double caseWeight, double totalMean, double totalWeight) {
		// Weights at or below 1e-14, and NaN weights, leave the mean and weight unchanged, so
		// empty bins merged in from elsewhere have no effect.
		if (!(caseWeight > 1.0E-14)) return new Tuple2<Double, Double>(totalMean, totalWeight);
		
		totalWeight += caseWeight;
		// Incremental weighted mean: from mean 2 at weight 1, adding value 5 at weight 2 gives
		// weight 3 and mean 2 + 2*(5-2)/3 = 4, the same as (2*1 + 5*2)/3.
		totalMean += caseWeight * (caseValue - totalMean) / totalWeight;		
		return new Tuple2<Double, Double>(totalMean, totalWeight);
	}
}

/*
 * Keeps the strongest outliers of a scale field, each with its record IDs, capped by total weight
 * rather than by entry count. The constructor takes the outlier bounds from the univariate
 * statistics and walks the bin list from both ends to set the extreme bounds. update admits only
 * values beyond those extreme bounds. updateOutlier keeps a min-heap on strength, so the weakest
 * entry is dropped first. merge sends the other instance's entries down the same path. Only the
 * total weight and the queue are serialized, so the bounds and maxSize come only from the
 * three-argument constructor.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * This class stores a list of outliers, and extreme outliers 
 */
public class ScaByIDExtremeOutliers implements ACSerializable {
	
	private static final long serialVersionUID = -4194413547548659321L;
	
	/**
	 * Small value added to the outlier range to avoid division by zero
	 */
	double TOLERANCE = 1e-6;
	/**
	 * A PriorityQueue data structure to store the output of numeric univariate
	 * outliers. The total weight of the queue is limited by maxSize; the head
	 * is the outlier with the smallest outlier strength
	 */
	PriorityQueue<ExetremeOutlier> topNOutliers = new PriorityQueue<ExetremeOutlier>(
			10, new Comparator<ExetremeOutlier>() {
				// Ascending strength, so peek and poll return the weakest outlier, which is the
				// one a stronger newcomer replaces.
				public int compare(ExetremeOutlier o1, ExetremeOutlier o2) {
					return Double
							.compare(o1.getOutlierStrength(), o2.getOutlierStrength());
				}
			});
	double totalWeight = 0.0;
	transient int maxSize = 10;
	/**
	 * These bounds are transient and keep the missing value unless the statistics constructor sets
	 * them.
	 */
	transient double outlierLowerBound = MissingValue.getMissing();
	transient double outlierUpperBound = MissingValue.getMissing();
	transient double extremeLowerBound = MissingValue.getMissing();
	transient double extremeUpperBound = MissingValue.getMissing();

	/**
	 * default constructor
	 */
	public ScaByIDExtremeOutliers() {
	}

	/**
	 * Constructor with up limit size for the output and scale uni-variate statistics
	 * @param maxSize
	 * @param uniStat
	 * @param binList
	 */
	public ScaByIDExtremeOutliers(int maxSize, ScaUniStat uniStat, ScaBinList binList) {
		this.maxSize = maxSize;
		outlierLowerBound = uniStat.getLowerOutlier().getBoundary();
		outlierUpperBound = uniStat.getUpperOutlier().getBoundary();
		extremeLowerBound = outlierLowerBound;
		extremeUpperBound = outlierUpperBound;
		double outlierRange = outlierUpperBound - outlierLowerBound;

		double count = 0.0;
		int j = 0;
		int k = binList.size() - 1;
		// Takes bins from whichever end lies farther beyond its outlier bound, relative to the
		// range, until the weight taken exceeds maxSize or the two ends meet. Example: bounds 0
		// and 10; a low bin with upper edge -5 scores about 0.5 and a high bin with lower edge 12
		// scores about 0.2, so the low bin is taken and j advances.
		while (count <= maxSize && j < k) {
			ScaBin jbin = binList.get(j);
			ScaBin kbin = binList.get(k);
			double jOutStrength = (outlierLowerBound - jbin.getUpper())
					/ (outlierRange + TOLERANCE);
			double kOutStrength = (kbin.getLower() - outlierUpperBound)
					/ (outlierRange + TOLERANCE);
			// Both end bins reach inside the outlier bounds, so no bin left in the list can be an
			// outlier.
			if (jOutStrength < 0 && kOutStrength < 0) {
				break;
			}
			if (jOutStrength > kOutStrength) {
				count += jbin.getWeight();
				if (jbin.getUpper() > extremeLowerBound) {
					extremeLowerBound = jbin.getUpper();
				}
				j++;
			} else {
				count += kbin.getWeight();
				if (kbin.getLower() < extremeUpperBound) {
					extremeUpperBound = kbin.getLower();
				}
				k--;
			}
		}
	}

	public void update(double value1, DataVal[] recIDValues, double weight) {
		if (isMissing(value1, recIDValues)) {
			return;
		}
		if (value1 < extremeLowerBound
				|| value1 > extremeUpperBound) {
			// Distance to the nearer outlier bound, divided by the outlier range. Example: bounds
			// 0 and 10 and value 25 give min(25, 15) / 10, about 1.5.
			double outStrength = Math.min(Math.abs(value1 - outlierLowerBound),
					Math.abs(value1 - outlierUpperBound))
					/ (outlierUpperBound - outlierLowerBound + TOLERANCE);
			ExetremeOutlier outlier = new ExetremeOutlier(value1, recIDValues, weight,
					outStrength);
			updateOutlier(outlier);
		}
	}

	public void merge(ScaByIDExtremeOutliers other) {
		for (ExetremeOutlier outlier : other.topNOutliers) {
			updateOutlier(outlier.clone());
		}
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Stream layout is total weight, entry count, then each entry in heap order. readObject
		// re-adds every entry, so the order is rebuilt on reading.
		dataOutput.writeDouble(totalWeight);
		dataOutput.writeInt(topNOutliers.size());
		for(ExetremeOutlier outlier : topNOutliers) {
			outlier.writeObject(dataOutput);
		}
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	public ScaByIDExtremeOutliers readObject(DataInput dataInput) throws IOException {
		this.totalWeight = dataInput.readDouble();
		topNOutliers.clear();
		int size = dataInput.readInt();
		for(int i=0; i<size; i++) {
			topNOutliers.add(new ExetremeOutlier().readObject(dataInput));
		}
		return this;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ScaByIDExtremeOutliers [topNOutliers=" + this.topNOutliers + "]";
	}

	/**
	 * @return a list of top N outliers
	 */
	public List<ExetremeOutlier> getTopNOutliers() {
		ArrayList<ExetremeOutlier> result = new ArrayList<ExetremeOutlier>(topNOutliers.size());
		for(ExetremeOutlier outlier : topNOutliers) {
			result.add(outlier);
		}
		Collections.sort(result, new Comparator<ExetremeOutlier>() {
			@Override
			public int compare(ExetremeOutlier o1, ExetremeOutlier o2) {
				// Negates the heap comparator, so the list runs from strongest to weakest.
				return -ScaByIDExtremeOutliers.this.topNOutliers.comparator().compare(o1, o2);
			}		
		});
		return result;
	}
	
	private boolean isMissing(double value1, DataVal[] recValues) {
		boolean result = false;

		if (MissingValue.isMissing(value1)) {
			result = true;
		} 
		
		return result;
	}
	
	private void updateOutlier(ExetremeOutlier outlier) {
		// While under the cap, every outlier is accepted, so the total can pass maxSize by the
		// last entry's weight. Once the cap is reached, only a strictly stronger outlier replaces
		// the head. Example: a head with weight 2 replaced by a newcomer with weight 3 raises a
		// total of 10 to 11.
		if (totalWeight < maxSize) {
			topNOutliers.add(outlier);
			totalWeight += outlier.getWeight();
		} else {
			ExetremeOutlier peekValue = topNOutliers.peek();
			if (this.topNOutliers.comparator().compare(outlier, peekValue) > 0) {
				this.topNOutliers.poll();
				this.topNOutliers.add(outlier);
				this.totalWeight += outlier.getWeight() - peekValue.getWeight();
			}
		}
	}
}

/*
 * Approximates order statistics such as percentiles and the interquartile mean over weighted data,
 * in two phases. In the map phase, update feeds each non-missing value into a bin list and
 * compresses the list in batches; serialization writes only the total weight and the compressed
 * bins. In the reduce phase, merge(List) rebuilds this object, merges the bin lists of all map
 * results in ascending order, and fills each percentile and the interquartile mean from the
 * running weight as it goes. getDerivedStatistics dereferences percentileList, which only the
 * reduce initialization creates, so merge(List) must run before it.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.settings.OrdStatSettings;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * This class is used to approximatively calculate the order statistics,
 * such as median and percentiles.
 *
 */
public class MRApprOrdStat implements MRUnivariateStatistics, ACSerializable {
	private static final long serialVersionUID = 2947825815155566780L;
	// This field is not serialized.
	transient OrdStatSettings ordStatSettings;

	/**
	 * Sum of the weights of the non-missing values seen. After the merge it is the total over all
	 * map results, and it sets every percentile target.
	 */
	protected double totalWeight;
	protected ScaBinList binList;
	// These two fields are not set in map,
	// however they are set in reduce.
	transient PercentileList percentileList;
	/**
	 * Null after map initialization and after readObject; only initInRed creates this field and
	 * percentileList.
	 */
	transient InterQuartMean interQuartMean;

	/**
	 * Construct a MRApprOrdStat with default settings
	 */
	public MRApprOrdStat() {
		ordStatSettings = new OrdStatSettings();
		initInMap();
	}

	/**
	 * Construct a MRApprOrdStat with user specified settings
	 *
	 * @param ordSettings the settings for order statistics
	 */
	public MRApprOrdStat(OrdStatSettings ordSettings) {
		this.ordStatSettings = ordSettings;
		initInMap();
	}

	@Override
	public void update(double datum, double weight) {
		// missing data is ignored in all statistics
		if (!MissingValue.isMissing(datum)) {
			totalWeight += weight;
			binList.update(datum, weight);
			// Compression waits until the list exceeds the bin maximum plus the cached allowance,
			// so it runs in batches rather than on every insert. For example, a maximum of 100
			// bins with 50 cached compresses when the size reaches 151.
			if (binList.size() > ordStatSettings.getMaxNumOfCachedBins() + ordStatSettings.getMaxNumOfBins()) {
				compressBinList();
			}
		}
	}

	@Override
	public void merge(MRUnivariateStatistics other) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void merge(List<? extends MRUnivariateStatistics> mapResults) {
		// Resets this object to a fresh reduce state, so the result reflects only the given list
		// and nothing this object held before.
		initInRed();
		// Accumulate the total weight
		for (MRUnivariateStatistics mrObj : mapResults) {
			// Every element must be an MRApprOrdStat; any other type fails this cast.
			MRApprOrdStat appOS = (MRApprOrdStat) mrObj;
			totalWeight += appOS.totalWeight;
		}

		List<ScaBinList> vecBinList = new ArrayList<ScaBinList>(mapResults.size());
		for (MRUnivariateStatistics mrObj : mapResults) {
			MRApprOrdStat appOS = (MRApprOrdStat) mrObj;
			// Array lists are cloned so that popping during the merge works on a copy. File lists
			// are rewound with reset and then popped in place, which advances their own pop
			// counter.
			if (appOS.binList instanceof ArrScaBinList) {
				vecBinList.add(((ArrScaBinList) appOS.binList).clone());
			} else if (appOS.binList instanceof FileScaBinList) {
				((FileScaBinList) appOS.binList).reset();
				vecBinList.add(appOS.binList);
			} else {
				throw new ACException("Unknow type of bin list", ACMessages.INTERNAL_ERROR);
			}
		}

		// Calculate the expected compress range
		double range = getCompressRangeFromBinLists(vecBinList);
		// Twice the central range is divided by the bins left after trimming the compress fraction
		// from both ends, minus one. For example, a range of 100, a threshold of 0.05 and 100 bins
		// give 200/(0.9*100-1) ≈ 2.25. When the range is Double.MAX_VALUE, 2 * range overflows and
		// the threshold becomes infinite.
		double mergeThreshold = 2 * range / ((1 - 2 * ordStatSettings.getCompressRangeThreshold())
				* ordStatSettings.getMaxNumOfBins() - 1);

		// Holds the current head bin of each non-empty list, tagged with its list index. Once
		// sorted, its first entry is the next bin in merged order.
		List<Tuple2Bin> frontList = new ArrayList<Tuple2Bin>(vecBinList.size());
		for (int i = 0; i < vecBinList.size(); i++) {
			if (vecBinList.get(i).size() > 0) {
				frontList.add(new Tuple2Bin(vecBinList.get(i).pop(), i));
			}
		}

		Collections.sort(frontList);
		double accumWeight = 0;
		double curMaxUpper = -Double.MAX_VALUE;
		int curPerctIndex = 0;
		// This mid-merge limit is far looser than the map-side one, so the list is compressed only
		// rarely while merging.
		int maxCapacityForBinList = 200 * ordStatSettings.getMaxNumOfBins();
		while (!frontList.isEmpty()) {
			Tuple2Bin binWithIndex = frontList.get(0);
			ScaBin bin = binWithIndex.first;
			int curMapIndex = binWithIndex.second;
			frontList.remove(0);
			// Refilling from the list just consumed keeps one entry per unexhausted list.
			// binarySearch returns -(insertion point) - 1 when no equal entry exists; that value
			// is decoded back so the front list stays sorted.
			if (vecBinList.get(curMapIndex).size() > 0) {
				Tuple2Bin tupBin = new Tuple2Bin(vecBinList.get(curMapIndex).pop(), curMapIndex);
				int insertPos = Collections.binarySearch(frontList, tupBin);
				if (insertPos < 0) {
					insertPos = -insertPos - 1;
				}
				frontList.add(insertPos, tupBin);
			}

			// accumWeight is the cumulative weight up to and including this bin. curMaxUpper keeps
			// the largest upper bound so far, because overlapping bins can end before earlier
			// ones.
			accumWeight += bin.weight;
			if (curMaxUpper < bin.upper) {
				curMaxUpper = bin.upper;
			}

			// Dealing with percentile
			curPerctIndex = calcApprPerctAndInterQuartMean(bin, curMaxUpper, accumWeight, totalWeight, curPerctIndex);

			// Appends to the list created by initInRed, then runs handleOverlapAndGap with the
			// threshold computed above.
			binList.pushBack(bin);
			binList.handleOverlapAndGap(mergeThreshold);
			if (binList.size() > maxCapacityForBinList) {
				compressBinList();
			}
		}

		// The final compression targets the cluster count rather than the bin count.
		binList.compress(ordStatSettings.getMaxNumOfClusters(), ordStatSettings.getCompressRangeThreshold());
	}

	/**
	 * Get data derived from the raw data.
	 * This could be for reduce and does not do map and red operation by itself.
	 *
	 * @return the result of derived data
	 */
	@Override
	public ScaOrdStat getDerivedStatistics() {
		ScaOrdStat ordStat = new ScaOrdStat();

		// Hands over this object's own list references instead of copies.
		ordStat.binList = binList;
		ordStat.interQuartMean = interQuartMean;
		ordStat.interQuartRange = percentileList.getInterQuartRange();
		ordStat.percentileList = percentileList;
		ordStat.totalWeight = totalWeight;
		return ordStat;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Serializing compresses, and so changes, this object's bin list. Only the weight and the
		// bins are written; the settings and the reduce-side results are not.
		compressBinList();
		dataOutput.writeDouble(totalWeight);
		DESerializationUtils.writeScaBinList(binList, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		totalWeight = dataInput.readDouble();
		binList = DESerializationUtils.readScaBinList(dataInput, new ScaBinListFactory());
		return this;
	}

	public void compressBinList() {
		binList.compress(ordStatSettings.getMaxNumOfBins(), ordStatSettings.getCompressRangeThreshold());
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((binList == null) ? 0 : binList.hashCode());
		long temp;
		temp = Double.doubleToLongBits(totalWeight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		MRApprOrdStat other = (MRApprOrdStat) obj;
		if (binList == null) {
			if (other.binList != null) {
				return false;
			}
		} else if (!binList.equals(other.binList)) {
			return false;
		}
		if (Double.doubleToLongBits(totalWeight) != Double.doubleToLongBits(other.totalWeight)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "MRApprOrdStat [totalWeight=" + totalWeight + ", binList=" + binList + "]";
	}

	// Getter and setter
	public double getTotalWeight() {
		return totalWeight;
	}

	public void setTotalWeight(double totalWeight) {
		this.totalWeight = totalWeight;
	}

	public ScaBinList getBinList() {
		return binList;
	}

	/**
	 * Walks the percentiles from curPerctIndex, which relies on initInRed having sorted them. Each
	 * percentile whose share of totalWeight has been reached takes this bin's lower bound, the
	 * running max upper bound and this bin's mean. For example, with a total of 10 and a
	 * percentage of 0.5, the first bin that brings accumWeight to 5 or more sets the median.
	 * Returns the first unfilled index.
	 */
	private int calcApprPerctAndInterQuartMean(ScaBin bin, double curMaxUpper, double accumWeight, double totalWeight,
	                                           int curPerctIndex) {
		for (int i = curPerctIndex; i < percentileList.size(); i++) {
			Percentile percentile = percentileList.get(i);
			if (accumWeight >= percentile.percentage * totalWeight) {
				percentile.lower = bin.lower;
				percentile.upper = curMaxUpper;
				percentile.value = bin.mean;
				curPerctIndex++;
			} else {
				break;
			}
		}

		// Calculate the middle part of quartile range
		if (accumWeight > 0.25 * totalWeight && accumWeight <= 0.75 * totalWeight) {
			interQuartMean.update(bin.mean, bin.weight);
		} else if (accumWeight > 0.75 * totalWeight && interQuartMean.getWeight() == 0) {
			// no bin fell inside the quartile range yet,
			// so use the bin crossing the upper quartile
			interQuartMean.update(bin.mean, bin.weight);
		}

		return curPerctIndex;
	}

	/**
	 * Initialization for map
	 */
	private void initInMap() {
		totalWeight = 0;
		ScaBinListFactory factory = new ScaBinListFactory();
		// Map-side list sized by the bin maximum; the reduce-only fields stay null.
		binList = factory.createBinList(ordStatSettings.getMaxNumOfBins());

		// Map does not need to calculate percentileList and interQuartMean
		this.interQuartMean = null;
		this.percentileList = null;
	}

	/**
	 * Initialization for reduce
	 */
	private void initInRed() {
		totalWeight = 0;
		ScaBinListFactory factory = new ScaBinListFactory();
		binList = factory.createBinList(ordStatSettings.getMaxNumOfBins());
		interQuartMean = new InterQuartMean();
		percentileList = new PercentileList();
		for (double percentage : ordStatSettings.getPercentages()) {
			percentileList.add(new Percentile(percentage));
		}
		// The sort lets calcApprPerctAndInterQuartMean stop at the first percentile not yet
		// reached.
		percentileList.sort();
	}

	// Get the range from the binLists
	private double getCompressRangeFromBinLists(List<ScaBinList> vBinList) {
		double maxUpper = -Double.MAX_VALUE;
		double minLower = Double.MAX_VALUE;
		for (ScaBinList binList : vBinList) {
			// Skips the compress fraction of bins at each end of every list before taking the
			// lowest lower bound and the highest upper bound. For example, 100 bins with a
			// threshold of 0.05 use bins 5 and 94.
			int beginIndex = (int) (binList.size() * ordStatSettings.getCompressRangeThreshold());
			int endIndex = binList.size() - beginIndex - 1;
			if (beginIndex >= 0 && beginIndex < binList.size()) {
				double lower = binList.get(beginIndex).lower;
				if (lower < minLower) {
					minLower = lower;
				}
			}
			if (endIndex >= 0 && endIndex < binList.size()) {
				double upper = binList.get(endIndex).upper;
				if (upper > maxUpper) {
					maxUpper = upper;
				}
			}
		}

		// If no list yields a valid pair, or the bounds coincide, the result stays
		// Double.MAX_VALUE.
		double range = Double.MAX_VALUE;
		if (maxUpper > minLower) {
			range = maxUpper - minLower;
		}
		return range;
	}
}

/*
 * Builds approximate ordinal statistics (percentiles, an interquartile mean and a compressed bin
 * list) in two phases. In the map phase, update feeds weighted values into a bin list that is
 * compressed whenever it grows too large, and doMapPostOp does a final compression and records the
 * value ranges with and without zeros. Serialized map results are then passed one at a time to
 * merge on a reducer. The reducer's first merge discards its own map state and builds empty
 * percentile and interquartile structures. Summary-only results then add weight and widen the
 * range, results with bins stream them through the percentile calculation, and doReducePostOp
 * compresses the merged list before getDerivedStatistics packages it.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.settings.OrdStatSettings;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;
import com.qualara.ac.descriptives.statistics.MapPostOperation;
import com.qualara.ac.descriptives.statistics.ReducePostOperation;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Approximate ordinal statistics, optionally treating zero as missing.
 * <br/>
 * Note:
 * <br/>
 * This class is not thread-safe.
 */
public class MRApprOrdStatEx implements MRUnivariateStatistics, ACSerializable, MapPostOperation, ReducePostOperation {

    // ********************** Constants ***********************
    private static final long serialVersionUID = 2947825815155566780L;

    // ********************* Inner Data **********************
    // Map Phase
    transient OrdStatSettings ordStatSettings;
    /**
     * Sum of the weights of non-missing values; in reduce it also drops the weight of zero-valued
     * single-value bins when zero is treated as missing.
     */
    protected double totalWeight;
    /**
     * Both bounds start inverted so any real bound replaces them; if they are still inverted when
     * merge computes range, range falls back to Double.MAX_VALUE.
     */
    protected double compressLower = Double.POSITIVE_INFINITY;
    protected double compressUpper = Double.NEGATIVE_INFINITY;
    /**
     * Holds the raw bins in map, and in reduce the copies of the bins merged in from other
     * results.
     */
    protected ScaBinList binList;

    // Reduce Phase
    // re-calculate stats
    transient PercentileList percentileList;
    /**
     * Both reduce structures stay null until the first merge, which is how merge detects that
     * initInRed has not run yet.
     */
    transient InterQuartMean interQuartMean;

    // no need to serialize
    private transient double range = MissingValue.getMissing();
    /**
     * Streaming state shared across merge calls: set once when range is first computed, then
     * advanced by every incoming bin.
     */
    private transient double mergeThreshold;
    private transient double accumWeight;
    private transient double curMaxUpper;
    private transient int curPerctIndex;
    private transient int maxCapacityForBinList;

    // Map Phase 2
    private transient boolean treatZeroAsMissing = false;
    /**
     * Cleared by merge as soon as a bin with a negative lower bound arrives; from then on every
     * later merge returns early.
     */
    private transient boolean isValidStatAfterZeroInf = false;
    /**
     * Smallest value among the non-zero single-value bins seen in reduce; stays missing if none
     * arrived.
     */
    private transient double minValueWithoutZero = MissingValue.getMissing();
    /**
     * Unlike the other fields in this group these are serialized, so a reducer that treats zero as
     * missing can widen its range from them.
     */
    private double compressLowerWithoutZero = Double.POSITIVE_INFINITY;
    private double compressUpperWithoutZero = Double.NEGATIVE_INFINITY;

    // for align decimals with filed data
    private int maxDecimalNum = -1; // -1 indicates no field data

    // ************* Construction Functions ******************
    public MRApprOrdStatEx() {
        // These settings supply the bin limits, thresholds and percentages used in both phases.
        ordStatSettings = new OrdStatSettings();
        initInMap();
    }

    public MRApprOrdStatEx(OrdStatSettings ordSettings) {
        this.ordStatSettings = ordSettings;
        initInMap();
    }

    // ************* Override from MRUnivariateStatistics ******************

    @Override
    public void update(double value, double weight) {
        // Missing values add neither weight nor bins.
        if (!MissingValue.isMissing(value)) {
            totalWeight += weight;
            binList.update(value, weight);
            // Compression runs only when the list exceeds max bins plus cached bins, so it happens
            // in batches; e.g. with 100 bins and 50 cached it fires at 151 bins and compresses
            // with the 100-bin limit.
            if (binList.size() >(ordStatSettings.getMaxNumOfCachedBins()
                    + ordStatSettings.getMaxNumOfBins())) {
                compressBinList();
            }
            // Keeps the largest decimal count seen so far, starting from -1, which marks that no
            // data has been seen.
            if (ordStatSettings.isUseAlignDeciamlsWithDataInBin()) {
                maxDecimalNum = maxDecimalNum > DEUtility.getDecimalNum(value) ? maxDecimalNum
                        : DEUtility.getDecimalNum(value);
            }
        }
    }

    public int getMaxDecimalNum() {
        return maxDecimalNum;
    }

    @Override
    public void doMapPostOp() {
        // final re-compress
        compressBinList();

        // The false/true flag selects whether zero values are included; both pairs are taken from
        // the already compressed list.
        Tuple2<Double, Double> compressRange = binList.getCompressRange(ordStatSettings
                .getCompressRangeThreshold(), false);
        compressLower = compressRange.first;
        compressUpper = compressRange.second;

        // compress range without zero values
        compressRange = binList.getCompressRange(ordStatSettings
                .getCompressRangeThreshold(), true);
        compressLowerWithoutZero = compressRange.first;
        compressUpperWithoutZero = compressRange.second;
    }

    public void setTreatZeroAsMissing() {
        treatZeroAsMissing = true;
        isValidStatAfterZeroInf = true; // Assume the statistics after removing zero is valid at first.
    }

    public boolean isValidStatAfterZeroInf() {
        return this.isValidStatAfterZeroInf;
    }

    public double getMinValueWithoutZero() {
        return this.minValueWithoutZero;
    }

    @Override
    public void merge(MRUnivariateStatistics otherStat) {
        // The decimal count is merged before the validity check, so it also covers results whose
        // values are skipped.
        maxDecimalNum = maxDecimalNum > ((MRApprOrdStatEx) otherStat).getMaxDecimalNum() ? maxDecimalNum
                : ((MRApprOrdStatEx) otherStat).getMaxDecimalNum();

        // If a negative value was already found, the statistics without zero
        // are invalid; do nothing.
        if (treatZeroAsMissing && !isValidStatAfterZeroInf) {
            return;
        }

        // The first merge on a reducer runs initInRed, which resets totalWeight, the range and the
        // bin list, so this instance's own map data is not counted.
        if (interQuartMean == null || percentileList == null) {
            initInRed();
        }

        MRApprOrdStatEx other = (MRApprOrdStatEx) otherStat;
        // Summary-only results must be merged before any result with bins: totalWeight has to be
        // complete for the percentile thresholds, and the range is fixed by the first merge that
        // carries bins.
        if ((other.binList == null) || (other.binList.size() == 0)) {
            /* no detailed content, just the total weight
             * is used for statistics calculation */
            if (other.totalWeight > 0.0) {
                totalWeight += other.totalWeight;

                // update the compress range
                if (!treatZeroAsMissing) {
                    if (other.compressLower < compressLower) {
                        compressLower = other.compressLower;
                    }
                    if (other.compressUpper > compressUpper) {
                        compressUpper = other.compressUpper;
                    }
                } else {
                    // In zero-as-missing mode the other result's non-zero range is used instead.
                    if (other.compressLowerWithoutZero < compressLower) {
                        compressLower = other.compressLowerWithoutZero;
                    }
                    if (other.compressUpperWithoutZero > compressUpper) {
                        compressUpper = other.compressUpperWithoutZero;
                    }
                }
            }
        } else {
            // calculate threshold if it's not initialized
            if (MissingValue.isMissing(range)) {
                range = Double.MAX_VALUE;
                if (compressUpper > compressLower) {
                    range = compressUpper - compressLower;
                }
                // Twice the range is divided by the bin count scaled by (1 - 2 * threshold), minus
                // one; e.g. range 100, threshold 0.05 and 100 bins give 200 / 89, about 2.25. With
                // range Double.MAX_VALUE, 2.0 * range overflows to infinity.
                mergeThreshold = 2.0 * range
                        / (((1 - 2.0 * ordStatSettings.getCompressRangeThreshold()) * ordStatSettings
                                .getMaxNumOfBins()) - 1.0);
                accumWeight = 0.0;
                curMaxUpper = -Double.MAX_VALUE;
                curPerctIndex = 0;
                // The reduce list may grow to 200 times the bin limit before it is compressed,
                // e.g. 20000 for 100 bins.
                maxCapacityForBinList = 200 * ordStatSettings.getMaxNumOfBins();
            }

            // direct update
            for (ScaBin bin : other.binList) {
                // If this field has zero value, remove the zero value, and
                // set the flag that whether this statistics still valid.
                if (treatZeroAsMissing) {
                    // If a negative value is found, then stop executing, because
                    // the statistics without zero are invalid.
                    // Update the flag and return.
                    if (bin.getLower() < 0.0) {
                        // Bins already appended stay in the list; the return stops work on this
                        // result, and the flag makes every later merge return at once.
                        isValidStatAfterZeroInf = false;
                        return;
                    }
                    // 1.totalWeight, since 0 is removed, update the totalWeight
                    // by substract 0's weight.
                    // 2.track minValueWithoutZero as the minimum non-zero value.
                    if (bin.containOneValue()) {
                        // value is 0
                        if (bin.getLower() == 0) {
                            // The summary merges already added this weight to totalWeight, so
                            // subtracting it keeps the percentile thresholds based on non-zero
                            // data only.
                            totalWeight -= bin.getWeight();
                            continue;
                        }
                        // update minimum
                        if (MissingValue.isMissing(minValueWithoutZero)) {
                            minValueWithoutZero = bin.getLower();
                        } else if (minValueWithoutZero > bin.getLower()) {
                            minValueWithoutZero = bin.getLower();
                        }
                    }
                }
                // The running weight accumulates in the order bins arrive across all merge calls,
                // so the percentiles follow that order.
                accumWeight += bin.weight;
                if (curMaxUpper < bin.upper) {
                    curMaxUpper = bin.upper;
                }

                // compute approximate percentiles and interquartMean
                curPerctIndex = calcApprPerctAndInterQuartMean(bin, curMaxUpper, accumWeight, totalWeight,
                        curPerctIndex);

                // append a copy of the bin and resolve overlaps and gaps
                binList.pushBack(bin.clone());
                binList.handleOverlapAndGap(mergeThreshold);

                // check if the size exceeds capacity.
                if (binList.size() > maxCapacityForBinList) {
                    compressBinList();
                }
            }
        }
    }

    @Override
    public void doReducePostOp() {
        // The final reduce compression uses the cluster limit rather than the bin limit.
        binList.compress(ordStatSettings.getMaxNumOfClusters(), ordStatSettings
                .getCompressRangeThreshold());
    }

    @Override
    public void merge(List<? extends MRUnivariateStatistics> mapResults) {
        // Not supported; use merge(MRUnivariateStatistics)
        throw new UnsupportedOperationException();
    }

    @Override
    public ScaOrdStat getDerivedStatistics() {
        // Needs at least one prior merge, because percentileList is only created in initInRed; the
        // bin list and structures are handed over by reference.
        ScaOrdStat ordStat = new ScaOrdStat();
        ordStat.binList = binList;
        ordStat.interQuartMean = interQuartMean;
        ordStat.interQuartRange = percentileList.getInterQuartRange();
        ordStat.percentileList = percentileList;
        ordStat.totalWeight = totalWeight;
        ordStat.maxDecimalNum = maxDecimalNum;
        return ordStat;
    }

    // ************* Override from Serializable ******************
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Only map-phase fields are written, and readObject must read them in the same order;
        // percentiles and the other reduce state are transient and are rebuilt by merge.
        dataOutput.writeDouble(totalWeight);

        dataOutput.writeDouble(compressLower);
        dataOutput.writeDouble(compressUpper);

        dataOutput.writeDouble(compressLowerWithoutZero);
        dataOutput.writeDouble(compressUpperWithoutZero);

        DESerializationUtils.writeScaBinList(binList, dataOutput);
        dataOutput.writeInt(maxDecimalNum);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // ordStatSettings is not read back, so it keeps whatever the constructor set.
        totalWeight = dataInput.readDouble();

        compressLower = dataInput.readDouble();
        compressUpper = dataInput.readDouble();

        compressLowerWithoutZero = dataInput.readDouble();
        compressUpperWithoutZero = dataInput.readDouble();

        binList = DESerializationUtils.readScaBinList(dataInput, new ScaBinListFactory());
        maxDecimalNum = dataInput.readInt();
        return this;
    }

    // ************* Override from Object ******************
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hash and equality use only the bin list and the total weight; compress bounds and the
        // decimal count are ignored.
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
        MRApprOrdStatEx other = (MRApprOrdStatEx) obj;
        if (binList == null) {
            if (other.binList != null) {
                return false;
            }
        } else if (!binList.equals(other.binList)) {
            return false;
        }
        if (Double.doubleToLongBits(totalWeight) != Double
                .doubleToLongBits(other.totalWeight)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "MRApprOrdStat [totalWeight=" + totalWeight + ", binList=" + binList
                + "]";
    }

    // ************* Getters and Setters ******************
    public double getTotalWeight() {
        return totalWeight;
    }

    public ScaBinList getBinList() {
        return binList;
    }

    public void setBinList(ScaBinList binList) {
        this.binList = binList;
    }

    // ************* Auxiliary Functions ******************
    private void compressBinList() {
        // Compresses to the map bin limit; it is used during update, at the end of map, and when
        // the reduce list outgrows its capacity.
        binList.compress(ordStatSettings.getMaxNumOfBins(), ordStatSettings.getCompressRangeThreshold());
    }

    /**
     * Assigns each percentile from curPerctIndex onward whose share of totalWeight the running
     * weight has reached, stops at the first one not reached, and returns its index so the next
     * bin resumes there; e.g. totalWeight 100, percentages 0.25 and 0.5, running weight 30: the
     * 0.25 percentile gets this bin's lower bound, curMaxUpper and mean, and 1 is returned.
     */
    private int calcApprPerctAndInterQuartMean(ScaBin bin, double curMaxUpper,
            double accumWeight, double totalWeight, int curPerctIndex) {
        int updatePerctIndex;
        for (updatePerctIndex = curPerctIndex; updatePerctIndex < percentileList.size(); updatePerctIndex++) {
            Percentile percentile = percentileList.get(updatePerctIndex);

            if (accumWeight >= percentile.percentage * totalWeight) {
                percentile.lower = bin.lower;
                percentile.upper = curMaxUpper;
                percentile.value = bin.mean;
            } else {
                break;
            }
        }
        // Bins whose running weight ends in (25%, 75%] feed the interquartile mean; a bin that
        // jumps past 75% is used only if nothing was added before, e.g. when one bin holds all of
        // the weight.
        if ((accumWeight > 0.25 * totalWeight) && (accumWeight <= 0.75 * totalWeight)) {
            interQuartMean.update(bin.mean, bin.weight);
        } else if (accumWeight > 0.75 * totalWeight) {
            if (interQuartMean.getWeight() == 0.0) {
                interQuartMean.update(bin.mean, bin.weight);
            }
        }
        return updatePerctIndex;
    }

    /**
     * Common initialization which allocate/assign memory for
     * members
     */
    private void initInMap() {
        totalWeight = 0.0;

        // initialize the cluster list
        binList = new ScaBinListFactory().createBinList(ordStatSettings.getMaxNumOfBins());

        interQuartMean = null;
        percentileList = null;
    }

    private void initInRed() {
        // Clears everything a map phase accumulated; it is called only from merge.
        totalWeight = 0.0;

        compressLower = Double.POSITIVE_INFINITY;
        compressUpper = Double.NEGATIVE_INFINITY;

        binList = new ScaBinListFactory().createBinList(ordStatSettings.getMaxNumOfBins());
        interQuartMean = new InterQuartMean();

        percentileList = new PercentileList();
        for (double percentage : ordStatSettings.getPercentages()) {
            percentileList.add(new Percentile(percentage));
        }
        // Percentiles are sorted so that calcApprPerctAndInterQuartMean can stop at the first one
        // not yet reached.
        percentileList.sort();
    }
}

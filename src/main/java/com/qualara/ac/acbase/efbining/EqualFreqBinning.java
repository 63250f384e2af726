/*
 * Approximates the weighted distribution of one numeric variable and derives equal-frequency cut
 * points from it, in a map/reduce style. A map-side instance collects values through update into a
 * bounded bin list and finishes with doMapPostOp, which records the trimmed value range both with
 * and without zeros. A reducing instance gathers partial results in two passes. First, mergeWeight
 * totals their weights and widens the range. Then merge streams their bins in order and fills the
 * percentile list from the running weight. doReducePostOp shrinks the merged list to the cluster
 * count, and getEFBiningCutPoints reads the cut points from the percentiles.
 */
package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EqualFreqBinning implements ACSerializable {
    private static final long serialVersionUID = 2947825815155566780L;

    /**
     * Supplies the bin limits, the trimming fraction and the percentages used throughout; it is
     * the only configuration written by writeObject.
     */
    private EFBiningSettings ordStatSettings;

    /**
     * Sum of the weights seen or merged. Percentile targets are fractions of this value, so it
     * must already hold the full total before bins are merged.
     */
    protected double totalWeight;
    /**
     * These start at opposite infinities so that the first min/max comparison in a merge takes the
     * incoming bound.
     */
    protected double compressLower = Double.POSITIVE_INFINITY;
    protected double compressUpper = Double.NEGATIVE_INFINITY;

    protected ScaBinList binList;
    /**
     * Null on map-side instances; writeObject does not write it. Whether it is null decides if
     * merge, mergeWeight and getEFBiningCutPoints must first initialise the reduce state.
     */
    transient PercentileList percentileList;

    /* --------------------------- used transiently by merge method --------------------------- */

    private transient double range = MissingValue.getMissing();
    /**
     * Together with range above, these hold the state of the single-source merge across calls.
     * range stays missing until the first non-empty source arrives; then all of them are set once,
     * so later calls continue the same percentile scan.
     */
    private transient double mergeThreshold;
    private transient double accumWeight;
	private transient double curMaxUpper;

    private transient int curPerctIndex;
    private transient int maxCapacityForBinList;

    /**
     * Both flags are set by setTreatZeroAsMissing. isValidStatAfterZeroInf drops to false once a
     * merged bin has a negative lower bound, and after that merge ignores further sources.
     */
    private transient boolean treatZeroAsMissing = false;
    private transient boolean isValidStatAfterZeroInf = false;

    /**
     * Smallest value among the single-value bins merged while zeros are treated as missing; it
     * stays missing if no such bin was seen.
     */
    private transient double minValueWithoutZero = MissingValue.getMissing();
    /* -------------------------------------------------------------------------------------- */

    private double compressLowerWithoutZero = Double.POSITIVE_INFINITY;
    /**
     * This pair holds the trimmed range computed with zeros excluded. mergeWeight and merge use it
     * instead of the plain bounds when zeros are treated as missing. Unlike the transient fields,
     * it is serialized.
     */
    private double compressUpperWithoutZero = Double.NEGATIVE_INFINITY;
    
    /**
     * The map-side constructors create an empty bin list and no percentile list.
     */
    public EqualFreqBinning() {
        this.ordStatSettings = new EFBiningSettings();

        initInMap();
    }

    public EqualFreqBinning(final EFBiningSettings ordSettings) {
        this.ordStatSettings = ordSettings;
        initInMap();
    }

    public EqualFreqBinning(final int numOfEFbinings) {
        this.ordStatSettings = new EFBiningSettings(numOfEFbinings);
        initInMap();
    }

    /**
     * Builds a reducing instance whose total weight and range are already known, so merge can run
     * without a preceding mergeWeight pass. initInRed runs first because it resets exactly these
     * fields.
     */
    public EqualFreqBinning(final EFBiningSettings ordSettings, double totalWeight, final double compressLower, final double compressUpper){
        this.ordStatSettings = ordSettings;
        initInRed();
        this.totalWeight = totalWeight;
        this.compressLower = compressLower;
        this.compressUpper = compressUpper;
    }

    /**
     * Missing values are skipped entirely and add neither weight nor a bin. The list is compressed
     * back to the bin limit only after it outgrows cached plus maximum bins; for example, with 100
     * cached and 50 bins, it compresses once its size passes 150.
     */
    public void update(final double value, final double weight) {
        if (!MissingValue.isMissing(value)) {
            totalWeight += weight;
            binList.update(value, weight);

            if (binList.size() > ordStatSettings.getMaxNumOfCachedBins()
                    + ordStatSettings.getMaxNumOfBins()) {
                compressBinList();
            }
        }
    }

    public void update(final double value) {
        update(value, 1.0);
    }

    /**
     * Compression comes first so that the range is taken from the final map-side bins. The second
     * call passes true to get the range without zeros, which is stored separately for a
     * zero-as-missing reduce.
     */
    public void doMapPostOp() {
        compressBinList();
        Tuple2<Double, Double> compressRange = binList.getCompressRange(ordStatSettings.getCompressRangeThreshold(), false);
        this.compressLower = compressRange.first;
        this.compressUpper = compressRange.second;
        compressRange = binList.getCompressRange(ordStatSettings.getCompressRangeThreshold(), true);
        this.compressLowerWithoutZero = compressRange.first;
        this.compressUpperWithoutZero = compressRange.second;
    }

    public void setTreatZeroAsMissing() {
        treatZeroAsMissing = true;
        this.isValidStatAfterZeroInf = true;
    }

    public boolean isValidStatAfterZeroInf() {
        return isValidStatAfterZeroInf;
    }

    public double getMinValueWithoutZero() {
        return minValueWithoutZero;
    }

    /**
     * The first call turns this object into a reducing instance. Each call then adds the source's
     * weight and widens compressLower and compressUpper, and sources with no weight are ignored.
     * When zeros are treated as missing, the source's zero-free bounds feed the same two fields.
     */
    public void mergeWeight(final EqualFreqBinning other) {
        if (percentileList == null) {
            initInRed();
        }

        if (other.totalWeight > 0) {
            this.totalWeight += other.totalWeight;

            if (!treatZeroAsMissing) {
                if (other.compressLower < this.compressLower) {
                    this.compressLower = other.compressLower;
                }
                if (other.compressUpper > this.compressUpper) {
                    this.compressUpper = other.compressUpper;
                }
            } else {
                if (other.compressLowerWithoutZero < this.compressLower) {
                    this.compressLower = other.compressLowerWithoutZero;
                }
                if (other.compressUpperWithoutZero > this.compressUpper) {
                    this.compressUpper = other.compressUpperWithoutZero;
                }
            }
        }
    }

    public void merge(final EqualFreqBinning source) {
        // Once a negative bin has invalidated the zero-as-missing statistics, later sources are
        // dropped.
        if (treatZeroAsMissing && isValidStatAfterZeroInf == false) {
            return;
        }

        if (percentileList == null) {
            initInRed();
        }

        final EqualFreqBinning other = source;
        // Bins are merged only when the source has them. The bin path does not add the source's
        // weight, so totalWeight must come from mergeWeight or the four-argument constructor. A
        // source without bins only folds in its weight and range, as mergeWeight does.
        if (other.binList != null && other.binList.size() != 0) {
            // This runs once per reducing instance. The range is taken from the bounds gathered so
            // far, or is Double.MAX_VALUE when those bounds do not have a positive width.
            if (MissingValue.isMissing(range)) {
                range = Double.MAX_VALUE;
                if (compressUpper > compressLower) {
                    range = compressUpper - compressLower;
                }

                // The threshold is twice the width of one bin when the trimmed range is spread
                // over the usable bins. For example, range 100, trimming fraction 0.05 and 100
                // bins give 2 * 100 / (0.9 * 100 - 1) = 200 / 89, about 2.25.
                mergeThreshold = 2 * range / ((1 - 2 * ordStatSettings.getCompressRangeThreshold()) * ordStatSettings.getMaxNumOfBins() - 1);
                accumWeight = 0.0;
                curMaxUpper = -Double.MAX_VALUE;
                curPerctIndex = 0;
                // The list compresses only after growing past 200 times the bin limit, for example
                // past 20000 bins for a limit of 100.
                maxCapacityForBinList = 200 * ordStatSettings.getMaxNumOfBins();
            }

            // The running weight is read as a cumulative distribution, so percentiles come out
            // right only if bins reach this method in ascending order across successive calls.
            for (ScaBin bin : other.binList) {
                if (treatZeroAsMissing) {
                    // A negative bin makes zero-as-missing meaningless here. The statistics are
                    // flagged invalid, and the rest of this source and every later source are
                    // skipped.
                    if (bin.getLower() < 0) {
                        isValidStatAfterZeroInf = false;
                        return;
                    } else if (bin.containOneValue()) {
                        // Single-value bins at zero are dropped and their weight is taken off the
                        // total, so percentile targets are computed without the zeros.
                        if (bin.getLower() == 0) {
                            this.totalWeight -= bin.getWeight();
                            continue;
                        } else if (MissingValue.isMissing(minValueWithoutZero)) {
                            minValueWithoutZero = bin.getLower();
                        } else if (minValueWithoutZero > bin.getLower()) {
                            minValueWithoutZero = bin.getLower();
                        }
                    }
                }

                accumWeight += bin.weight;
                if (curMaxUpper < bin.upper) {
                    curMaxUpper = bin.upper;
                }

                // Percentiles whose target weight has been reached are fixed to this bin. The
                // returned index is where the next call resumes.
                curPerctIndex = calcApprPerctAndInterQuartMean(bin, curMaxUpper, accumWeight, totalWeight, curPerctIndex);

                binList.pushBack(bin.clone());
                // Overlaps and gaps are resolved after every push, using the threshold fixed on
                // the first call.
                binList.handleOverlapAndGap(mergeThreshold);

                if (binList.size() > maxCapacityForBinList) {
                    compressBinList();
                }
            }
        } else if (other.totalWeight > 0) {
            this.totalWeight += other.totalWeight;

            if (!treatZeroAsMissing) {
                if (other.compressLower < this.compressLower) {
                    this.compressLower = other.compressLower;
                }
                if (other.compressUpper > this.compressUpper) {
                    this.compressUpper = other.compressUpper;
                }
            } else {
                if (other.compressLowerWithoutZero < this.compressLower) {
                    this.compressLower = other.compressLowerWithoutZero;
                }
                if (other.compressUpperWithoutZero > this.compressUpper) {
                    this.compressUpper = other.compressUpperWithoutZero;
                }
            }
        }
    }

    /**
     * Final reduce step: shrinks the merged list from the bin limit down to the cluster limit.
     */
    public void doReducePostOp() {
        // compress binlist to the max cluster number
        binList.compress(ordStatSettings.getMaxNumOfClusters(), ordStatSettings.getCompressRangeThreshold());
    }

    /**
     * Merges all partial results in one pass. The total weight is summed before any bin is
     * visited, because percentile targets are fractions of it.
     */
    public void merge(final List<? extends EqualFreqBinning> mapResults) {

        if (percentileList == null) {
            initInRed();
        }

        for (final EqualFreqBinning mapResult : mapResults) {
            final EqualFreqBinning stat = mapResult;
            totalWeight += stat.totalWeight;
        }

        // pop is applied to clones taken here rather than to the partial results' own lists. Only
        // array-backed lists are accepted.
        List<ScaBinList> vecBinList = new ArrayList<ScaBinList>(mapResults.size());
        for (final EqualFreqBinning mapResult : mapResults) {
            EqualFreqBinning stat = mapResult;

            if (stat.binList instanceof ArrScaBinList) {
                vecBinList.add(((ArrScaBinList) stat.binList).clone());
            } else {
                throw new ACException("Unknow type of bin list", ACMessages.INTERNAL_ERROR);
            }

        }
        // Unlike the single-source merge, this range comes from the bin lists themselves, trimmed
        // at each end.
        double range = getCompressRangeFromBinLists(vecBinList);

        double mergeThreshold = 2 * range / ((1 - 2 * ordStatSettings.getCompressRangeThreshold()) * ordStatSettings.getMaxNumOfBins() - 1);

        // frontList holds the current head bin of each non-empty list, tagged with that list's
        // index. It is kept sorted by Tuple2Bin's ordering, so its first entry is the next bin of
        // this k-way merge.
        List<Tuple2Bin> frontList = new ArrayList<Tuple2Bin>(vecBinList.size());

        for (int i = 0; i < vecBinList.size(); i++) {
            if (vecBinList.get(i).size() > 0) {
                frontList.add(new Tuple2Bin(vecBinList.get(i).pop(), i));
            }
        }

        Collections.sort(frontList);

        double accumWeight = 0.0;
        double curMaxUpper = -Double.MAX_VALUE;

        int curPerctIndex = 0;

        final int maxCapacityForBinList = 200 * ordStatSettings.getMaxNumOfBins();

        while (!frontList.isEmpty()) {
            Tuple2Bin binWithIndex = frontList.get(0);

            ScaBin bin = binWithIndex.first;
            int curMapIndex = binWithIndex.second;

            // After the head is taken, the next bin from the same list is inserted at its sorted
            // position. binarySearch returns -(insertion point) - 1 when no equal entry exists, so
            // -3 becomes position 2.
            frontList.remove(0);
            if (vecBinList.get(curMapIndex).size() > 0) {
                Tuple2Bin tupBin = new Tuple2Bin(vecBinList.get(curMapIndex).pop(), curMapIndex);
                int insertPos = Collections.binarySearch(frontList, tupBin);
                if (insertPos < 0) {
                    insertPos = -insertPos - 1;
                }

                frontList.add(insertPos, tupBin);
            }

            accumWeight += bin.weight;
            if (curMaxUpper < bin.upper) {
                curMaxUpper = bin.upper;
            }

            curPerctIndex = calcApprPerctAndInterQuartMean(bin, curMaxUpper, accumWeight, totalWeight, curPerctIndex);
            // The overall maximum upper bound is kept in the field so that getEFBiningCutPoints
            // can drop a cut point equal to it.
            this.curMaxUpper = curMaxUpper;
            this.binList.pushBack(bin);
            binList.handleOverlapAndGap(mergeThreshold);

            if (this.binList.size() > maxCapacityForBinList) {
                compressBinList();
            }
        }

        // Ends with the same reduction as doReducePostOp, so callers of this overload do not need
        // to call it.
        this.binList.compress(ordStatSettings.getMaxNumOfClusters(), ordStatSettings.getCompressRangeThreshold());
    }

    /**
     * Merges this object's current bins with one other result under a given total weight and
     * range. The existing bin list and percentiles move into a temporary instance, and this object
     * is reset as a reducing instance before the two-way merge. The supplied totalWeight then
     * replaces the reset value.
     */
    public void merge(final EqualFreqBinning result, double totalWeight, double totalMin, double totalMax) {
        EqualFreqBinning eb = new EqualFreqBinning();
        eb.binList = binList;
        eb.totalWeight = this.totalWeight;
        eb.percentileList = percentileList;
        percentileList = null;
        binList = null;
        if (percentileList == null) {
            initInRed();
        }

        List<EqualFreqBinning> maps = new ArrayList<EqualFreqBinning>();
        maps.add(eb);
        maps.add(result);
        this.totalWeight = totalWeight;

        List<ScaBinList> vecBinList = new ArrayList<ScaBinList>(maps.size());
        for (final EqualFreqBinning mapResult : maps) {
            EqualFreqBinning stat = mapResult;

            if (stat.binList instanceof ArrScaBinList) {
                vecBinList.add(((ArrScaBinList) stat.binList).clone());
            } else {
                throw new ACException("Unknow type of bin list", ACMessages.INTERNAL_ERROR);
            }

        }

        // The range comes from the caller's bounds; equal bounds give a zero range and therefore a
        // zero merge threshold.
        double range = totalMax - totalMin;

        double mergeThreshold = 2 * range / ((1 - 2 * ordStatSettings.getCompressRangeThreshold()) * ordStatSettings.getMaxNumOfBins() - 1);

        List<Tuple2Bin> frontList = new ArrayList<Tuple2Bin>(vecBinList.size());

        for (int i = 0; i < vecBinList.size(); i++) {
            if (vecBinList.get(i).size() > 0) {
                frontList.add(new Tuple2Bin(vecBinList.get(i).pop(), i));
            }
        }

        Collections.sort(frontList);

        double accumWeight = 0.0;
        // Here the field is updated, not a local, so the maximum upper bound is still available to
        // getEFBiningCutPoints afterwards.
        curMaxUpper = -Double.MAX_VALUE;

        int curPerctIndex = 0;

        final int maxCapacityForBinList = 200 * ordStatSettings.getMaxNumOfBins();

        while (!frontList.isEmpty()) {
            Tuple2Bin binWithIndex = frontList.get(0);

            ScaBin bin = binWithIndex.first;
            int curMapIndex = binWithIndex.second;

            frontList.remove(0);
            if (vecBinList.get(curMapIndex).size() > 0) {
                Tuple2Bin tupBin = new Tuple2Bin(vecBinList.get(curMapIndex).pop(), curMapIndex);
                int insertPos = Collections.binarySearch(frontList, tupBin);
                if (insertPos < 0) {
                    insertPos = -insertPos - 1;
                }

                frontList.add(insertPos, tupBin);
            }

            accumWeight += bin.weight;
            if (curMaxUpper < bin.upper) {
                curMaxUpper = bin.upper;
            }

            curPerctIndex = calcApprPerctAndInterQuartMean(bin, curMaxUpper, accumWeight, totalWeight, curPerctIndex);

            this.binList.pushBack(bin);
            binList.handleOverlapAndGap(mergeThreshold);

            if (this.binList.size() > maxCapacityForBinList) {
                compressBinList();
            }
        }

        this.binList.compress(ordStatSettings.getMaxNumOfClusters(), ordStatSettings.getCompressRangeThreshold());
    }

    /**
     * The returned statistics are given this object's own bin list and percentile list, so later
     * changes through either object show in both.
     */
    public ScaOrdStat getDerivedStatistics() {
        ScaOrdStat ordStat = new ScaOrdStat();

        ordStat.binList = binList;
        ordStat.percentileList = percentileList;
        ordStat.totalWeight = totalWeight;

        return ordStat;
    }

    /**
     * Works on either kind of instance. A map-side instance, which has no percentile list, first
     * reduces itself: it finishes the map step and hands its bins to a temporary source. It then
     * reinitialises with initNoMR, which unlike initInRed keeps totalWeight and the range, and
     * merges that source back in.
     */
    public double[] getEFBiningCutPoints() {

        if (percentileList == null) { // map result
            doMapPostOp();
            EqualFreqBinning other = new EqualFreqBinning();
            other.binList = binList;
            setBinList(null);
            initNoMR();
            merge(other);
            doReducePostOp();

        }

        // A single bin yields no cut points.
        if (binList.size() == 1) {
            return new double[0];
        }

        // Only the configured equal-frequency percentages are read; any that are not found among
        // the percentiles are left out.
        PercentileList percts = percentileList.getPercentiles(ordStatSettings.getPercentages4EFBinning());

        List<Double> cutPoints = new ArrayList<Double>();
        for (int i = 0; i < percts.size(); i++) {
            double cutPoint = percts.get(i).getValue();

            if (i > 0) {
                // Each later cut point is kept only if it differs from the last kept one by more
                // than 1e-14 and is not the overall maximum. For example, values 1.0, 1.0, 3.0,
                // 5.0 with a maximum of 5.0 give {1.0, 3.0}.
                if (Math.abs(cutPoints.get(cutPoints.size() - 1) - cutPoint) > 1e-14 && cutPoint != curMaxUpper) {
                    cutPoints.add(cutPoint);
                }
            } else {
                cutPoints.add(cutPoint);
            }
        }

        return ACUtils.toDArray(cutPoints);
    }

    /**
     * Writes the weight, the four range bounds, the bin list and the settings in this order, which
     * readObject must mirror. Percentiles and merge state are not written.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(this.totalWeight);
        dataOutput.writeDouble(this.compressLower);
        dataOutput.writeDouble(this.compressUpper);
        dataOutput.writeDouble(this.compressLowerWithoutZero);
        dataOutput.writeDouble(this.compressUpperWithoutZero);
        EFBinSerializationUtils.writeScaBinList(this.binList, dataOutput);
        ACSerializationUtils.writeObject(EFBiningSettings.class, ordStatSettings,
                dataOutput);
    }

    /**
     * Restores the fields in the order writeObject wrote them and returns this object. The
     * percentile list is not touched, so a newly constructed instance reads back as a map-side
     * result.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.totalWeight = dataInput.readDouble();
        this.compressLower = dataInput.readDouble();
        this.compressUpper = dataInput.readDouble();
        this.compressLowerWithoutZero = dataInput.readDouble();
        this.compressUpperWithoutZero = dataInput.readDouble();
        this.binList = (ScaBinList) EFBinSerializationUtils.readScaBinList(
                dataInput, new ScaBinListFactory());

        this.ordStatSettings = (EFBiningSettings) ACSerializationUtils
                .readObject(EFBiningSettings.class, dataInput);
        return this;
    }

    /**
     * Hashing and equality use only the bin list and the total weight; settings and range bounds
     * play no part.
     */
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
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EqualFreqBinning other = (EqualFreqBinning) obj;
        if (binList == null) {
            if (other.binList != null)
                return false;
        } else if (!binList.equals(other.binList))
            return false;
        if (Double.doubleToLongBits(totalWeight) != Double
                .doubleToLongBits(other.totalWeight))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "MRApprOrdStat [totalWeight=" + totalWeight + ", binList="
                + binList + "]";
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public double getCompressLower() {
        return compressLower;
    }

    public double getCompressUpper() {
        return compressUpper;
    }

    public ScaBinList getBinList() {
        return binList;
    }

    public void setBinList(ScaBinList binList) {
        this.binList = binList;
    }

    /**
     * Compress the bin list to a fixed number of bins.
     */
    private void compressBinList() {
        binList.compress(ordStatSettings.getMaxNumOfBins(), ordStatSettings.getCompressRangeThreshold());
    }

    /**
     * Walks the percentiles in ascending order for as long as the running weight reaches each
     * target share of totalWeight. Each such percentile is fixed to this bin's lower bound, the
     * running maximum upper bound and this bin's mean. For example, with total 100 and targets
     * 0.25 and 0.5, bins of weight 30 and 30 set the 25% percentile on the first bin and the 50%
     * one on the second. One heavy bin can settle several percentiles.
     */
    private int calcApprPerctAndInterQuartMean(ScaBin bin, double curMaxUpper, double accumWeight,
            double totalWeight, int curPerctIndex) {
        int updatePerctIndex = curPerctIndex;

        while (updatePerctIndex < percentileList.size()) {
            Percentile percentile = percentileList.get(updatePerctIndex);

            if (accumWeight >= percentile.percentage * totalWeight) {
                percentile.lower = bin.lower;
                percentile.upper = curMaxUpper;
                percentile.value = bin.mean;
                updatePerctIndex++;
            } else {
                break;
            }
        }

        return updatePerctIndex;
    }

    /**
     * Trims the configured fraction of bins from each end of every list. It then takes the lowest
     * remaining lower bound and the highest remaining upper bound; for example, 100 bins with
     * fraction 0.05 use bins 5 to 94. Empty lists contribute nothing, and if no positive width
     * results, the range is Double.MAX_VALUE.
     */
    private double getCompressRangeFromBinLists(List<ScaBinList> vBinList) {
        double maxUpper = -Double.MAX_VALUE;
        double minLower = Double.MAX_VALUE;

        for (ScaBinList binList : vBinList) {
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

        double range = Double.MAX_VALUE;
        if (maxUpper > minLower) {
            range = maxUpper - minLower;
        }

        return range;
    }


    /**
     * Map-side state: an empty bin list and no percentile list. The range bounds are left as they
     * are.
     */
    private void initInMap() {
        totalWeight = 0.0;

        // create or reset related data
        this.binList = new ScaBinListFactory().createBinList(ordStatSettings.getMaxNumOfBins());

        percentileList = null;
    }

    /**
     * Reduce-side state: resets weight and range, creates an empty bin list, and creates one
     * percentile per configured percentage. The percentiles are sorted ascending, as the scan in
     * calcApprPerctAndInterQuartMean requires.
     */
    private void initInRed() {
        totalWeight = 0;
        compressLower = Double.POSITIVE_INFINITY;
        compressUpper = Double.NEGATIVE_INFINITY;
        this.binList = new ScaBinListFactory().createBinList(ordStatSettings.getMaxNumOfBins());
        percentileList = new PercentileList();
        for (double percentage : ordStatSettings.getPercentages()) {
            percentileList.add(new Percentile(percentage));
        }
        percentileList.sort();
    }

    /**
     * Same as initInRed, but keeps totalWeight and the range bounds, which the self-reduce in
     * getEFBiningCutPoints still needs.
     */
    private void initNoMR() {
        this.binList = new ScaBinListFactory().createBinList(ordStatSettings.getMaxNumOfBins());

        percentileList = new PercentileList();
        for (double percentage : ordStatSettings.getPercentages()) {
            percentileList.add(new Percentile(percentage));
        }
        percentileList.sort();
    }
}

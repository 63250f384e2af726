/*
 * Accumulates weighted regression statistics for one predictor variable: per bin or category it
 * keeps weight, mean target, variance and case count, plus overall totals, with a parallel set for
 * validation cases when compBias is on. update folds single cases into the bin chosen by the
 * predictor code, merge combines partial results from other instances, and
 * computeContinuousStatistics turns continuous bins into cumulative prefix statistics. The
 * computeContinous flag is shared by these paths: writeObject and merge both trigger the one-way
 * conversion, so per-case update calls belong before either of them. readObject restores the exact
 * field sequence writeObject emits.
 */
package com.qualara.ac.srf.tree.split;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.srf.utils.RFStatisticsUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * 
 * The class to store statistics needed by Stochastic Random Forest regression
 * problem on a given variable
 * 
 */
public class RegSplitStatistics implements SplitStatistics {
    private static final long serialVersionUID = 9216465658652020506L;

    /**
     * Becomes true once continuous bin arrays hold cumulative statistics; it is set by
     * computeContinuousStatistics or copied in by readObject and merge, and it is never reset.
     */
    private boolean           computeContinous = false;
    /**
     * Set by the constructor for continuous variables; it picks the bin count from binning
     * cutpoints and enables tracking of total variance.
     */
    private boolean           isContinuous     = false;

    /**
     * These four arrays share length predictorCatNum and are indexed by the predictor's bin or
     * category code, so slot i of each describes the same group.
     */
    private double[]          catWeights;                                     // weights
    private double[]          catAvgY;                                        // average target value
    private double[]          catVariance;                                    // variance
    private long[]            caseCounts;                                     // counts of cases with
                                                                               // given
                                                                               // categorical
                                                                               // split point

    private double            totalWeight      = 0;
    /**
     * Training totals cover every training case, whatever its bin, and are combined with the same
     * pooling calls as the bins.
     */
    private double            totalAvgY        = 0;
    /**
     * Updated only for continuous predictors; for categorical ones it keeps its initial or adopted
     * value.
     */
    private double            totalVariance    = 0;

    /**
     * Allocated only when compBias is true, otherwise they stay null, and every access is guarded
     * by compBias except the validation branch of update.
     */
    private double[]          validCatWeights;
    private double[]          validCatAvgY;
    private double[]          validCatVariance;

    private double            validTotalWeight   = 0;
    private double            validTotalAvgY     = 0;
    private double            validTotalVariance = 0;

    private boolean           compBias           = false;                        // whether to
                                                                                 // compute bias
                                                                                 // or not

    private int               predictorCatNum    = 1;                            // number of
                                                                                 // categories for
                                                                                 // the predictor
                                                                                 // variable
    private int               varIndex           = -1;                           // index of
                                                                                 // predictor
                                                                                 // variable
    private int               merged;


    /**
     * Builds an empty accumulator: arrays stay null and merged is 0, so the first merge adopts the
     * other instance's state wholesale and readObject can fill it from a stream.
     */
    public RegSplitStatistics() {
        merged = 0;
    }

    /**
     * Sizes every array to the number of bins or categories. For example, a continuous variable
     * with 3 cutpoints yields 4 bins, while a categorical variable takes the encoder's category
     * count.
     */
    public RegSplitStatistics(VarList varList, int index, boolean compBias) {
        varIndex = index;
        this.compBias = compBias;
        Variable var = varList.getVar(varIndex);
        if (var.isContinuous()) {
            isContinuous = true;
            // Continuous variables are cast to BinningEncoder here, so any other encoder type
            // throws ClassCastException; k cutpoints divide the range into k+1 intervals.
            predictorCatNum = ((BinningEncoder) var.getEncoder()).getBinningCutpoints().length + 1;
        } else {
            predictorCatNum = varList.getVar(index).getEncoder().getNumOfCategories();
        }
        catWeights = new double[predictorCatNum];
        catAvgY = new double[predictorCatNum];
        catVariance = new double[predictorCatNum];
        caseCounts = new long[predictorCatNum];
        if (this.compBias) {
            validCatWeights = new double[predictorCatNum];
            validCatAvgY = new double[predictorCatNum];
            validCatVariance = new double[predictorCatNum];
        }
        // Marks this instance as one partial result, which makes merge take its additive branch
        // rather than adopting arrays.
        merged = 1;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Field order here must match readObject exactly; the validation block is written only
        // when compBias is set, and the reader relies on the compBias flag it reads back.
        dataOutput.writeInt(varIndex);
        dataOutput.writeInt(merged);
        dataOutput.writeInt(predictorCatNum);
        dataOutput.writeBoolean(isContinuous);
        dataOutput.writeBoolean(compBias);
        if (!computeContinous) {
            // Continuous bins are turned into cumulative statistics before writing, so the stream
            // always carries the prefix-summed form and the flag written next is true for
            // continuous predictors. For a categorical predictor the call does nothing and the
            // flag stays false.
            computeContinuousStatistics();
        }
        dataOutput.writeBoolean(computeContinous);

        dataOutput.writeDouble(totalWeight);
        dataOutput.writeDouble(totalAvgY);
        dataOutput.writeDouble(totalVariance);
        ACSerializationUtils.writeDoubleArray(catWeights, dataOutput);
        ACSerializationUtils.writeDoubleArray(catAvgY, dataOutput);
        ACSerializationUtils.writeDoubleArray(catVariance, dataOutput);
        ACSerializationUtils.writeLongArray(caseCounts, dataOutput);
        if (compBias) {
            dataOutput.writeDouble(validTotalWeight);
            dataOutput.writeDouble(validTotalAvgY);
            dataOutput.writeDouble(validTotalVariance);
            ACSerializationUtils.writeDoubleArray(validCatWeights, dataOutput);
            ACSerializationUtils.writeDoubleArray(validCatAvgY, dataOutput);
            ACSerializationUtils.writeDoubleArray(validCatVariance, dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Reads fields in the order writeObject wrote them and replaces the arrays with the ones
        // read, so any earlier state of this instance is discarded.
        varIndex = dataInput.readInt();
        merged = dataInput.readInt();
        predictorCatNum = dataInput.readInt();
        isContinuous = dataInput.readBoolean();
        compBias = dataInput.readBoolean();
        computeContinous = dataInput.readBoolean();
        totalWeight = dataInput.readDouble();
        totalAvgY = dataInput.readDouble();
        totalVariance = dataInput.readDouble();
        catWeights = ACSerializationUtils.readDoubleArray(dataInput);
        catAvgY = ACSerializationUtils.readDoubleArray(dataInput);
        catVariance = ACSerializationUtils.readDoubleArray(dataInput);
        caseCounts = ACSerializationUtils.readLongArray(dataInput);
        if (compBias) {
            validTotalWeight = dataInput.readDouble();
            validTotalAvgY = dataInput.readDouble();
            validTotalVariance = dataInput.readDouble();
            validCatWeights = ACSerializationUtils.readDoubleArray(dataInput);
            validCatAvgY = ACSerializationUtils.readDoubleArray(dataInput);
            validCatVariance = ACSerializationUtils.readDoubleArray(dataInput);
        }
        // A zero count comes only from the no-argument constructor; if the stream carried real
        // statistics, the instance must count as one merged result so merge takes its additive
        // branch, while an empty accumulator stays empty.
        if (merged == 0 && catWeights != null) {
            merged = 1;
        }
        return this;
    }

    /**
     * Combines another partial result into this one, adding weights and case counts and pooling
     * means and variances through RFStatisticsUtils. The other instance may be modified, because
     * its continuous bins are converted to cumulative form in place.
     */
    @Override
    public void merge(SplitStatistics result) {
        RegSplitStatistics other = (RegSplitStatistics) result;
        // The other side is brought to cumulative form before combining, so both operands are in
        // the same form when bins are added element by element.
        if (!other.computeContinous) {
            if (other.isContinuous) {
                other.computeContinuousStatistics();
            }
        }
        // An empty accumulator adopts the other's arrays by reference instead of copying them, so
        // later merges into this instance also change the arrays seen through the other object.
        if (this.merged == 0) {
            this.merged = other.merged;
            this.isContinuous = other.isContinuous;
            this.compBias = other.compBias;
            this.varIndex = other.varIndex;
            this.predictorCatNum = other.predictorCatNum;
            this.computeContinous = other.computeContinous;
            this.catAvgY = other.catAvgY;
            this.catVariance = other.catVariance;
            this.catWeights = other.catWeights;
            this.caseCounts = other.caseCounts;
            this.totalAvgY = other.totalAvgY;
            this.totalWeight = other.totalWeight;
            this.totalVariance = other.totalVariance;
            this.validCatAvgY = other.validCatAvgY;
            this.validCatVariance = other.validCatVariance;
            this.validCatWeights = other.validCatWeights;
            this.validTotalAvgY = other.validTotalAvgY;
            this.validTotalVariance = other.validTotalVariance;
            this.validTotalWeight = other.validTotalWeight;
        } else {
            // This side may still hold per-bin values while the other is already cumulative;
            // converting here keeps the element-wise merge consistent. Conversion is one-way,
            // guarded by the computeContinous flag.
            if (isContinuous && !computeContinous) {
                computeContinuousStatistics();
            }
            // merged counts the partial results combined so far; for example, two freshly built
            // instances merge to a count of 2.
            merged += other.merged;
            double curW = 0;
            double curAvgY = 0;
            double curV = 0;

            curW = totalWeight + other.totalWeight;
            // Each side passes its own weight together with its own mean, and the pooled mean
            // feeds the variance call below, so the mean must be computed first.
            curAvgY = RFStatisticsUtils.computeAverage(totalWeight, totalAvgY, other.totalWeight,
                    other.totalAvgY);
            // Total variance is kept only for continuous predictors; for categorical ones it stays
            // at its initial or adopted value and is never recomputed.
            if (isContinuous) {
                curV = RFStatisticsUtils.computeVariance(totalWeight, totalAvgY, totalVariance,
                        other.totalWeight, other.totalAvgY, other.totalVariance, curW, curAvgY);
                totalVariance = curV;
            }

            totalWeight = curW;
            totalAvgY = curAvgY;

            // The loop assumes both sides have the same number of bins; a shorter array on the
            // other side throws an index exception.
            for (int i = 0; i < catAvgY.length; i++) {
                // Bins are combined slot by slot: for example, weights of 2 and 3 in bin i give 5,
                // and the pooled mean and variance are stored back into the same slot.
                curW = catWeights[i] + other.catWeights[i];
                curAvgY = RFStatisticsUtils.computeAverage(catWeights[i], catAvgY[i],
                        other.catWeights[i], other.catAvgY[i]);
                curV = RFStatisticsUtils.computeVariance(catWeights[i], catAvgY[i], catVariance[i],
                        other.catWeights[i], other.catAvgY[i], other.catVariance[i], curW, curAvgY);
                catWeights[i] = curW;
                catAvgY[i] = curAvgY;
                catVariance[i] = curV;
                caseCounts[i] += other.caseCounts[i];
            }

            if (this.compBias) {
                // Validation totals follow the same rule as training totals: they are updated only
                // for continuous predictors.
                if (this.isContinuous) {
                    curW = validTotalWeight + other.validTotalWeight;
                    curAvgY = RFStatisticsUtils.computeAverage(validTotalWeight, validTotalAvgY,
                            other.validTotalWeight, other.validTotalAvgY);
                    curV = RFStatisticsUtils.computeVariance(validTotalWeight, validTotalAvgY,
                            validTotalVariance, other.validTotalWeight, other.validTotalAvgY,
                            other.validTotalVariance, curW, curAvgY);

                    validTotalWeight = curW;
                    validTotalAvgY = curAvgY;
                    validTotalVariance = curV;
                }
                // Validation bins are merged for both predictor kinds, unlike the validation
                // totals above.
                for (int i = 0; i < validCatAvgY.length; i++) {
                    curW = validCatWeights[i] + other.validCatWeights[i];
                    curAvgY = RFStatisticsUtils.computeAverage(validCatWeights[i],
                            validCatAvgY[i], other.validCatWeights[i], other.validCatAvgY[i]);
                    curV = RFStatisticsUtils.computeVariance(validCatWeights[i], validCatAvgY[i],
                            validCatVariance[i], other.validCatWeights[i], other.validCatAvgY[i],
                            other.validCatVariance[i], curW, curAvgY);

                    validCatWeights[i] = curW;
                    validCatAvgY[i] = curAvgY;
                    validCatVariance[i] = curV;
                }
            }
        }
    }

    @Override
    public int getNMerged() {
        return merged;
    }

    /**
     * The predictor value is truncated to int to choose the bin, so 2.7 lands in bin 2, and any
     * code outside 0..predictorCatNum-1 throws ArrayIndexOutOfBoundsException. The new case enters
     * each variance call with its own variance set to 0, since a single observation carries no
     * spread.
     */
    @Override
    public void update(double targetValue, double predictorValue, double freqencyValue,
            double regressionValue, boolean valid) {
        // The effective case weight is the product of both frequencies, so a zero in either adds
        // nothing to weight, mean or variance, though caseCounts still rises by one for a training
        // case.
        double tempW = freqencyValue * regressionValue;
        double predVal = predictorValue;
        // A validation update needs the valid arrays, which exist only when compBias was set at
        // construction; otherwise this branch throws a NullPointerException.
        if (!valid) {
            // training
            // predictor
            double currentW = catWeights[(int) predVal] + tempW;
            double currentAvg = RFStatisticsUtils.computeAverage(catWeights[(int) predVal],
                    catAvgY[(int) predVal], tempW, targetValue);
            double currentVariance = RFStatisticsUtils.computeVariance(catWeights[(int) predVal],
                    catAvgY[(int) predVal], catVariance[(int) predVal], tempW, targetValue, 0,
                    currentW, currentAvg);

            catWeights[(int) predVal] = currentW;
            catAvgY[(int) predVal] = currentAvg;
            catVariance[(int) predVal] = currentVariance;
            // Counts cases rather than weight, and only training cases are counted; the validation
            // path has no count array.
            caseCounts[(int) predVal] += 1;
            // target
            currentW = totalWeight + tempW;
            currentAvg = RFStatisticsUtils.computeAverage(totalWeight, totalAvgY, tempW,
                    targetValue);
            // Training weight and mean totals are updated for every predictor kind, and only the
            // variance depends on isContinuous.
            if (isContinuous) {
                currentVariance = RFStatisticsUtils.computeVariance(totalWeight, totalAvgY,
                        totalVariance, tempW, targetValue, 0, currentW, currentAvg);
                totalVariance = currentVariance;
            }
            totalWeight = currentW;
            totalAvgY = currentAvg;
        } else {
            // validation
            double currentW = validCatWeights[(int) predVal] + tempW;
            double currentAvg = RFStatisticsUtils.computeAverage(validCatWeights[(int) predVal],
                    validCatAvgY[(int) predVal], tempW, targetValue);
            double currentVariance = RFStatisticsUtils.computeVariance(
                    validCatWeights[(int) predVal], validCatAvgY[(int) predVal],
                    validCatVariance[(int) predVal], tempW, targetValue, 0, currentW, currentAvg);
            validCatWeights[(int) predVal] = currentW;
            validCatAvgY[(int) predVal] = currentAvg;
            validCatVariance[(int) predVal] = currentVariance;
            // Unlike the training branch, validation weight and mean totals are also updated only
            // for continuous predictors, so for categorical ones all three validation totals keep
            // their initial values.
            if (isContinuous) {
                currentW = validTotalWeight + tempW;
                currentAvg = RFStatisticsUtils.computeAverage(validTotalWeight, validTotalAvgY,
                        tempW, targetValue);
                currentVariance = RFStatisticsUtils.computeVariance(validTotalWeight,
                        validTotalAvgY, validTotalVariance, tempW, targetValue, 0, currentW,
                        currentAvg);
                validTotalWeight = currentW;
                validTotalAvgY = currentAvg;
                validTotalVariance = currentVariance;
            }
        }
    }

    /**
     * After this runs, bin i holds the combined statistics of bins 0 through i, so for example
     * weights [1, 2, 3] become [1, 3, 6]. It does nothing for categorical predictors or once the
     * flag is already set.
     */
    @Override
    public void computeContinuousStatistics() {
        if (isContinuous) {
            if (!computeContinous) {
                double curW = 0;
                double curAvg = 0;
                double curV = 0;
                // Each step folds the already-cumulative bin i-1 into bin i, so the order must
                // stay ascending. caseCounts are not accumulated here and remain per-bin.
                for (int i = 1; i < catAvgY.length; i++) {
                    curW = catWeights[i - 1] + catWeights[i];
                    curAvg = RFStatisticsUtils.computeAverage(catWeights[i - 1], catAvgY[i - 1],
                            catWeights[i], catAvgY[i]);
                    curV = RFStatisticsUtils.computeVariance(catWeights[i - 1], catAvgY[i - 1],
                            catVariance[i - 1], catWeights[i], catAvgY[i], catVariance[i], curW,
                            curAvg);
                    catWeights[i] = curW;
                    catAvgY[i] = curAvg;
                    catVariance[i] = curV;
                }
                // Validation bins get the same prefix accumulation, so training and validation
                // arrays stay in the same form.
                if (this.compBias) {
                    for (int i = 1; i < validCatAvgY.length; i++) {
                        curW = validCatWeights[i - 1] + validCatWeights[i];
                        curAvg = RFStatisticsUtils.computeAverage(validCatWeights[i - 1],
                                validCatAvgY[i - 1], validCatWeights[i], validCatAvgY[i]);
                        curV = RFStatisticsUtils.computeVariance(validCatWeights[i - 1],
                                validCatAvgY[i - 1], validCatVariance[i - 1], validCatWeights[i],
                                validCatAvgY[i], validCatVariance[i], curW, curAvg);

                        validCatWeights[i] = curW;
                        validCatAvgY[i] = curAvg;
                        validCatVariance[i] = curV;
                    }
                }
                // Without this flag a second pass would accumulate again and double count, turning
                // [1, 3, 6] into [1, 4, 10].
                computeContinous = true;
            }
        }
    }

    @Override
    public boolean isComputeContinous() {
        return computeContinous;
    }

    @Override
    public boolean isContinuous() {
        return isContinuous;
    }

    /**
     * The array getters return internal arrays directly, so writes by a caller change this
     * instance and any instance that shares the arrays through merge.
     */
    public double[] getCatWeights() {
        return catWeights;
    }

    public double[] getCatAvgY() {
        return catAvgY;
    }

    public double[] getCatVariance() {
        return catVariance;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public double getTotalAvgY() {
        return totalAvgY;
    }

    public double getTotalVariance() {
        return totalVariance;
    }

    public double[] getValidCatWeights() {
        return validCatWeights;
    }

    public double[] getValidCatAvgY() {
        return validCatAvgY;
    }

    public double[] getValidCatVariance() {
        return validCatVariance;
    }

    public double getValidTotalWeight() {
        return validTotalWeight;
    }

    public double getValidTotalAvgY() {
        return validTotalAvgY;
    }

    public double getValidTotalVariance() {
        return validTotalVariance;
    }

    public boolean isCompBias() {
        return compBias;
    }

    public int getPredictorCatNum() {
        return predictorCatNum;
    }

    public int getVariableIndex() {
        return varIndex;
    }

    /**
     * Case counts stay per bin even after the cumulative conversion, unlike the weight, mean and
     * variance arrays.
     */
    public long[] getCaseCounts() {
        return caseCounts;
    }

    /**
     * @return estimated memory consumption of an instance
     */
    public static long memBytes(boolean useValidStats, int predBinCatNums) {
        // The estimate counts 8 bytes per element for each of three double arrays, plus 24,
        // doubled when validation statistics are kept, then 8 bytes per element for caseCounts and
        // 12 more. For example, 10 bins with validation give (240 + 24) * 2 + 80 + 12 = 620.
        long ret = 0;

        int trainByte = 0;
        // double[] catWeights;
        trainByte += predBinCatNums * 8; // elements
        // double[] catAvgY;
        trainByte += predBinCatNums * 8; // elements
        // double[] catVariance;
        trainByte += predBinCatNums * 8; // elements

        trainByte += 24;

        // doubled when validation statistics are kept as well
        if (useValidStats) {
            trainByte *= 2;
        }
        ret += trainByte;

        // Case counts are added once, outside the doubling, because validation keeps no count
        // array.
        ret += predBinCatNums * 8;
        ret += 12;
        return ret;
    }

    /**
     * Prints the bin count and the training bin arrays, plus the validation arrays when compBias
     * is set; totals and case counts are left out.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("RegSplitStatistics:{");
        buf.append("Predictor Bin/Cat Number:");
        buf.append(predictorCatNum);
        buf.append(",weights on predictor:");
        buf.append(Arrays.toString(catWeights));
        buf.append(",average on predictor:");
        buf.append(Arrays.toString(catAvgY));
        buf.append(",variance on predictor");
        buf.append(Arrays.toString(catVariance));
        if (compBias) {
            buf.append(",validation weights on predictor:");
            buf.append(Arrays.toString(this.validCatWeights));
            buf.append(",validation average on predictor:");
            buf.append(Arrays.toString(this.validCatAvgY));
            buf.append(",validation variance on predictor");
            buf.append(Arrays.toString(this.validCatVariance));
        }
        return buf.toString();
    }

}

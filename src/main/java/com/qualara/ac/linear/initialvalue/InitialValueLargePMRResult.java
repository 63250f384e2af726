/*
 * Accumulates, over chunks of records, the frequency-weighted case count, the weighted sum of each
 * fixed design-matrix column and the weighted sum of the identity-linked target, then turns them
 * into starting coefficients. Mappers build an instance from shared data and feed records through
 * updateForRecord, and partial results are combined with merge. Serialized copies carry only the
 * merge count, weighted count and sums. computeAfterMR then averages the sums and scales the mean
 * design vector so that its dot product with the coefficients equals the mean target.
 */
package com.qualara.ac.linear.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.linear.admm.accumstats.YAdapter;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Map-Reduce result holder for initial value of large-p linear regression.
 */
public class InitialValueLargePMRResult implements ACSerializable, Cloneable, Mergeable<InitialValueLargePMRResult> {

    private static final long serialVersionUID = 1L;

    /**
     * Transient and not written by writeObject, so a deserialized instance needs
     * computeAfterMR(DesignMatrix) to supply it before computing.
     */
    private transient DesignMatrix designMatrix = null;

    // Basic stats results
    private int nResults = 0;
    private transient double linkParamter = 0;
    private double weightedCaseCount = 0;
    /**
     * lFunc and yAdapter are set only by Init and are not serialized, so updateForRecord works
     * only on instances built from shared data.
     */
    private LinkFunction lFunc = null;
    private YAdapter yAdapter = null;
    private boolean isTrans = false;

    // auxiliary variables
    transient int[] nonZeroInds = null;
    /**
     * Per-record scratch buffers sized to the number of fixed effects; expandRowX overwrites them
     * with one parameter index and value per effect.
     */
    transient double[] nonZeroVals = null;

    // sum of link transform of target
    private double tarLinkSum = 0.0;
    // sum of 'weights * x'
    private double[] paramSum = null;
    // compute from 'tarLinkSum' and 'paramSum'
    private double[] initParam = null;

    /**
     * When true, initParam gets one extra trailing slot that computeAfterMR leaves at zero; Init
     * sets it to false.
     */
    private boolean hasPhiK = false;

    /**
     * Constructor.
     */
    public InitialValueLargePMRResult() {
        // No-op
    }

    /**
     * Constructor.
     *
     * @param linearSettings
     *                       linear settings.
     * @param varList
     *                       variable list.
     * @param initSharedData
     *                       shared data.
     */
    public InitialValueLargePMRResult(LinearSettings linearSettings, VarList varList,
                                      InitialValueSharedData initSharedData) {
        Init(linearSettings, varList, initSharedData);
    }

    /**
     * Constructor.
     *
     * @param linearSettings
     *                       linear settings.
     * @param varList
     *                       variable list.
     * @param sharedData
     *                       shared data.
     */
    public InitialValueLargePMRResult(LinearSettings linearSettings, VarList varList, DataInput sharedData) {
        // With null shared data nothing is initialized, leaving an instance usable only for
        // readObject and merge.
        try {
            InitialValueSharedData initSharedData = null;
            if (sharedData != null) {
                initSharedData = new InitialValueSharedData();
                initSharedData.readObject(sharedData);
                Init(linearSettings, varList, initSharedData);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Init settings and initial values.
     *
     * @param linearSettings
     *                       linear settings.
     * @param varList
     *                       variable list.
     * @param initSharedData
     *                       shared data.
     */
    private void Init(LinearSettings linearSettings, VarList varList, InitialValueSharedData initSharedData) {
        // The identity link with parameter 1.0 makes eta equal the target value itself.
        LinkFunctionType linkfunctionType = LinkFunctionType.IDENTITY;
        linkParamter = 1.0D;

        linkParamter = 1.0D;

        // Passed to expandRowX so that each row is expanded with or without effect transformation,
        // as the settings ask.
        isTrans = linearSettings.getRegSettings().isTransformEffects();
        hasPhiK = false;

        designMatrix = initSharedData.getDesignMatrix();

        lFunc = LinkFunctionFactory.createLinkFunction(linkfunctionType, linkParamter);
        nonZeroInds = new int[this.designMatrix.getNFixedEffects()];
        nonZeroVals = new double[this.designMatrix.getNFixedEffects()];
        // Indexed by the parameter positions that expandRowX writes into nonZeroInds, so its
        // length must cover every fixed parameter.
        paramSum = new double[this.designMatrix.getNFixedParameters()];

        yAdapter = new YAdapter(linearSettings, this.designMatrix, null);
        initParam = new double[this.designMatrix.getNFixedParameters()];
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {

        // Read merge count, weighted case count and sums
        this.nResults = dataInput.readInt();
        // Fields are read in the same order writeObject writes them; changing either method
        // requires changing the other.
        this.weightedCaseCount = dataInput.readDouble();
        this.tarLinkSum = dataInput.readDouble();
        this.paramSum = ACSerializationUtils.readDoubleArray(dataInput);

        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Write merge count, weighted case count and sums
        dataOutput.writeInt(this.nResults);
        dataOutput.writeDouble(this.weightedCaseCount);
        dataOutput.writeDouble(this.tarLinkSum);
        ACSerializationUtils.writeDoubleArray(this.paramSum, dataOutput);
    }

    public double getWeightedCaseCount() {
        return this.weightedCaseCount;
    }

    @Override
    public int getNMerged() {
        return this.nResults;
    }

    public double getTarLinkSum() {
        return this.tarLinkSum;
    }

    public double[] getParamSum() {
        return this.paramSum;
    }

    /**
     * For each record, compute frequency weight value and target link transform value.
     * Compute frequency weight value and target link transform value, update the 'weights * x' and 'tarLinkSum'.
     *
     * @param record
     *               the record values.
     */
    public void updateForRecord(double[] record) {
        // The weight counts toward weightedCaseCount even when the target's link value is missing.
        double weightValue = yAdapter.getFrequencyWeight(record);
        this.weightedCaseCount += weightValue;
        this.designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, this.isTrans);

        double freqVal = this.yAdapter.getFrequencyWeight(record);
        double depVal = this.yAdapter.getY(record);

        // Every slot is used because expandRowX fills one entry per fixed effect.
        for (int i = 0; i < this.nonZeroVals.length; i++) {
            paramSum[this.nonZeroInds[i]] += nonZeroVals[i] * freqVal;
        }

        double eta = this.lFunc.compute(depVal);
        // A missing link value adds nothing to tarLinkSum while the weight and design sums still
        // include the record.
        if (MissingValue.isMissing(eta)) {
            eta = 0.0;
        }

        tarLinkSum += eta * freqVal;

    }

    /**
     * Merge results.
     */
    @Override
    public void merge(InitialValueLargePMRResult result) {
        InitialValueLargePMRResult obj = result;

        double weightedCaseCount = obj.getWeightedCaseCount();
        double tarLinkSum = obj.getTarLinkSum();
        double[] paramSum = obj.getParamSum();

        // A fresh result (merge count 0) takes the other's values as its starting point instead of
        // adding to its own zeros.
        if (this.nResults == 0) {
            this.weightedCaseCount = weightedCaseCount;
            this.tarLinkSum = tarLinkSum;
            // The other's array is adopted as is, so later merges add into that same array.
            this.paramSum = paramSum;
        } else {
            this.weightedCaseCount += obj.getWeightedCaseCount();
            this.tarLinkSum += obj.getTarLinkSum();

            if (paramSum != null) {
                for (int i = 0; i < paramSum.length; i++) {
                    this.paramSum[i] += paramSum[i];
                }
            }
        }
        this.nResults++;
    }

    /**
     * Update the initial value for every record.
     *
     * @param iter
     *             the record iterator.
     */
    public void updateForIterator(Traversable<double[]> iter) {
        // Marks this instance as holding one partial result, so a later merge into it adds rather
        // than replaces.
        if (this.nResults == 0) {
            this.nResults = 1;
        }

        while (iter.hasNext()) {
            double[] record = iter.next();
            updateForRecord(record);
        }

    }

    /**
     * Compute initial value after Map-Reduce function.
     *
     * @param designMatrix
     *                     design matrix adapter.
     */
    public void computeAfterMR(DesignMatrix designMatrix) {
        // Needed after deserialization because the design matrix is transient.
        this.designMatrix = designMatrix;
        computeAfterMR();
    }

    /**
     * Compute initial value after Map-Reduce function.
     */
    public void computeAfterMR() {
        // Example: paramSum [2, 4] with weightedCaseCount 2 gives paramAvg [1, 2]; tarLinkSum 10
        // gives tarLinkAvg 5; denom is 1 + 4 = 5; initParam becomes [1*5/5, 2*5/5] = [1, 2], and
        // 1*1 + 2*2 = 5 reproduces the mean target.
        double[] paramAvg = new double[this.designMatrix.getNFixedParameters()];
        for (int i = 0; i < paramSum.length; i++) {
            paramAvg[i] = paramSum[i] / weightedCaseCount;
        }
        double tarLinkAvg = tarLinkSum / weightedCaseCount;

        double denom = 0.0;
        for (int i = 0; i < paramAvg.length; i++) {
            denom += paramAvg[i] * paramAvg[i];
        }

        // The extra slot for hasPhiK is not filled by the loop below and keeps its default zero.
        int numOfParams = (this.hasPhiK) ? this.designMatrix.getNFixedParameters() + 1 : this.designMatrix
                .getNFixedParameters();
        initParam = new double[numOfParams];
        for (int i = 0; i < paramAvg.length; i++) {
            initParam[i] = paramAvg[i] * tarLinkAvg / denom;
        }
    }

    public double[] getInitParam() {
        return initParam;
    }
}

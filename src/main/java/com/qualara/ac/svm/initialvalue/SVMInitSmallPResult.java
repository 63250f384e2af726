/*
 * Accumulates a frequency-weighted symmetric cross-product matrix over data records and turns the
 * merged total into initial parameter estimates. Each row is a design row extended with the target
 * value. A partial built from settings gets an SVMDesignMatrix; updateForIterator expands each
 * record through it into matXYXY and also tracks row counts, weight sums and, for a binary target,
 * per-class weights. merge adds another partial's totals into this one, and computeAfterMR runs
 * after all merges: it adds lambda to the predictor part of the diagonal, sweeps, and reads the
 * estimates from the last row. Only counts, weights, tolerance, lambda, nMerged, the matrix and
 * the class weights cross writeObject/readObject.
 */
package com.qualara.ac.svm.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.svm.base.ResultClassType;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.mr.SVMMRInitResult;
import com.qualara.ac.svm.mr.SVMMRResult;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.ac.svm.settings.TargetType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SVMInitSmallPResult implements SVMMRInitResult {

    private static final long serialVersionUID = 1L;

    /**
     * Number of records accumulated and their summed frequency weight; each record adds 1 and its
     * weight, so with unit weights the two agree.
     */
    private long               included       = 0;
    private double             includedW      = 0;

    /**
     * Only set through the setters or by merge in this class; no record path here increments them.
     */
    private long               excluded       = 0;
    private double             excludedW      = 0;

    /**
     * Summed weight per target class: slot 0 for a target of -1, slot 1 for any other value.
     * Allocated only for a binary target, otherwise null.
     */
    private double[]           targetCatCounts=null;
    private double             tolerance      = 1e-12;
    private double             lambda         = 0;
    private int                nMerged        = 0;

    /**
     * Symmetric matrix of order nParameters + 1: the leading block belongs to the design columns,
     * and the last row and column belong to the target value that expandRowXY appends.
     */
    private DenseSymMatrix     matXYXY        = null;
    private transient boolean  isBinary       = false;
    private transient SVMDesignMatrix designMatrix =null;
    /**
     * Scratch index/value buffers for sparse expansion, sized nEffects + 1 so they hold the
     * intercept, every predictor and the target, which is exactly the capacity expandRowXY checks.
     */
    transient int[]            nonZeroInds    = null;
    transient double[]         nonZeroVals    = null;

    transient SVMSettings settings      = null;
    /**
     * Filled by computeAfterMR; null until then.
     */
    transient double[]         paramEstimates = null;
    transient CCBitSet         redundancy     = null;

    /**
     * Index of the weight field
     */
    protected transient int frqWgtVar = -1;


    /**
     * Without settings every field keeps its default and designMatrix stays null, as after the
     * no-arg constructor or readObject, so only an instance built from non-null settings can be
     * fed records.
     */
    public SVMInitSmallPResult(SVMSettings settings) {
        if (settings != null) {
            this.settings = settings;
            frqWgtVar     = settings.getRegSettings().getFrequencyWeightVar();
            tolerance     = settings.getRegSettings().getTolerance();
            lambda        = settings.getLambda();
            designMatrix  = new SVMDesignMatrix(settings.getRegSettings().getFactors(),
                                                settings.getRegSettings().getCovariates(),
                                                settings.getRegSettings().getFactorSizes(),
                                                settings.getRegSettings().isIntercept(),
                                                settings.getRegSettings().getDependent());
            isBinary      = settings.getTargetType() == TargetType.Binary;

            // One extra row and column for the target, matching the nParams + 1 row length that
            // expandRowXY demands.
            matXYXY       = new DenseSymMatrix(designMatrix.getNParameters() + 1);

            this.nonZeroInds = new int[designMatrix.getNEffects() + 1];
            this.nonZeroVals = new double[designMatrix.getNEffects() + 1];

            if (isBinary) {
                targetCatCounts = new double[2];
            }
        }
    }

    public SVMInitSmallPResult() {
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Field order must match readObject. Transient state such as isBinary, the design matrix
        // and the estimates is not written, so a read copy can be merged and written again but not
        // fed records.
        dataOutput.writeLong(included);
        dataOutput.writeDouble(includedW);
        dataOutput.writeLong(excluded);
        dataOutput.writeDouble(excludedW);
        dataOutput.writeDouble(tolerance);
        dataOutput.writeDouble(lambda);
        dataOutput.writeInt(nMerged);
        ACSerializationUtils.writeDenseSymMatrix(matXYXY, dataOutput);
        ACSerializationUtils.writeDoubleArray(targetCatCounts, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        included=dataInput.readLong();
        includedW=dataInput.readDouble();
        excluded=dataInput.readLong();
        excludedW=dataInput.readDouble();
        tolerance=dataInput.readDouble();
        lambda=dataInput.readDouble();
        nMerged=dataInput.readInt();
        matXYXY=ACSerializationUtils.readDenseSymMatrix(dataInput);
        targetCatCounts=ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        // The sparse path hands only the filled entries of each row to the matrix; the dense path
        // expands the full row into one reused buffer.
        if (designMatrix.isModelSparse()) {
            while (iter.hasNext()) {
                final double[] record = iter.next();
                // nPars counts the filled entries, and the last of them is always the target, at
                // parameter index nParams.
                final int nPars = designMatrix.expandRowXY(record, nonZeroInds, nonZeroVals);
                double freq = 1;
                // A negative weight column means unweighted; otherwise the record's own value is
                // used as read, even if zero.
                if (frqWgtVar >= 0) {
                    freq = record[frqWgtVar];
                }
                included += 1;
                includedW += freq;
                if (isBinary) {
                    final double targetValue = nonZeroVals[nPars - 1];
                    // Example: a target of -1.0 with weight 2 adds 2 to slot 0; a target of 1.0 or
                    // 0.0 adds to slot 1.
                    int index = (targetValue == -1.0d) ? 0 : 1;
                    targetCatCounts[index] += freq;
                }
                matXYXY.updateXXSparse(nPars, nonZeroInds, nonZeroVals, freq);
            }
        } else {
            final int nPars = designMatrix.getNParameters()+1;
            final double[] expRow = new double[nPars];
            while (iter.hasNext()) {
                final double[] record = iter.next();
                final boolean bResult = (designMatrix.expandRowXY(record, expRow));
                if (bResult) {
                    double freq = 1;
                    if (frqWgtVar >= 0) {
                        freq = record[frqWgtVar];
                    }
                    included += 1;
                    includedW += freq;
                    if (isBinary) {
                        final double targetValue = expRow[nPars - 1];
                        int index = (targetValue == -1.0d) ? 0 : 1;
                        targetCatCounts[index] += freq;
                    }
                    matXYXY.updateXX(expRow, freq);
                }
            }
        }
    }

    @Override
    public void merge(SVMMRResult input) {
        // A null partial leaves the totals unchanged; an input of any type other than this class
        // fails at the cast.
        if (input == null) {
            return;
        }
        final SVMInitSmallPResult result = (SVMInitSmallPResult) input;

        included += result.included;
        includedW += result.includedW;
        excluded += result.excluded;
        excludedW += result.excludedW;

        // Adds 1 times the other partial's matrix into this one, so both must have the same order.
        matXYXY.computeAXpY(1, result.getMatXYXY());

        // Whenever this partial carries class weights, the other must also carry them, with at
        // least this length.
        if ((targetCatCounts != null)) {
            for (int i = 0; i < targetCatCounts.length; i++) {
                targetCatCounts[i] += result.targetCatCounts[i];
            }
        }

        // Trace: merging two fresh partials (0 and 0) gives 1; merging another fresh one into that
        // gives 1 + 0 = 1, while merging a partial holding 1 gives 2.
        if (nMerged == 0 && result.nMerged == 0) {
            nMerged = 1;
        }
        nMerged += result.nMerged;
    }

    @Override
    public void computeAfterMR() {
        // Regularization must come before the sweep so the swept matrix includes lambda, and
        // redundancy must exist before the sweep fills it.
        addDiagonalXX();
        final int nRows = matXYXY.getNRows();
        redundancy = new CCBitSet(nRows);
        sweepMatrix();
        // The estimates are read from the predictor columns of the last (target) row of the swept
        // matrix.
        paramEstimates = matXYXY.extractPartOfLastRow(0, nRows - 1);
    }


    private boolean sweepMatrix() {
        boolean result = true;
        final boolean checkCond = true;
        final boolean logBefore = true;
        double[] sumOfLogs = new double[1];
        // Passes tolerance and the redundancy set to the sweep, which is limited to the first
        // nRows - 1 pivots so the target row itself is not swept.
        result = matXYXY.sweepOnMany(matXYXY.getNRows() - 1, tolerance, logBefore, redundancy, sumOfLogs,
            checkCond, null);
        return result;
    }

    private void addDiagonalXX() {
        // if lambda != 0 then increment the XX diagonal values
        final int nRowsMinus1 = matXYXY.getNRows() - 1;
        // Saving and restoring the last diagonal element keeps lambda off the target term, so only
        // the predictor block is shifted; with lambda 0 nothing changes. Example: a diagonal of 4,
        // 9, 16 with lambda 0.5 becomes 4.5, 9.5, 16.
        double originalValue = matXYXY.getElem(nRowsMinus1, nRowsMinus1);
        matXYXY.addConstToDiagonal(lambda);
        matXYXY.setElem(nRowsMinus1, nRowsMinus1, originalValue); // restore last diagonal element
    }

    @Override
    public ResultClassType getType() {
        return ResultClassType.InitSmallMediumP;
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    @Override
    public double[] getInitialEstimates() {
        return paramEstimates;
    }

    @Override
    public CCBitSet getRedundancy() {
        return redundancy;
    }

    @Override
    public long getIncluded() {
        return included;
    }

    @Override
    public double getIncludedW() {
        return includedW;
    }

    @Override
    public long getExcluded() {
        return excluded;
    }

    @Override
    public void setExcluded(long excluded) {
        this.excluded = excluded;
    }

    @Override
    public double getExcludedW() {
        return excludedW;
    }

    @Override
    public void setExcludedW(double excludedW) {
        this.excludedW = excludedW;
    }

    public DenseSymMatrix getMatXYXY() {
        return matXYXY;
    }

    public void setMatXYXY(DenseSymMatrix matXYXY) {
        this.matXYXY = matXYXY;
    }

    @Override
    public double[] getTargetCatCounts() {
        return targetCatCounts;
    }

    /**
     * @return the tolerance
     */
    public double getTolerance() {
        return tolerance;
    }

    /**
     * @return the lambda
     */
    public double getLambda() {
        return lambda;
    }

}

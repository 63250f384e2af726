package com.qualara.ac.linear.hessianmatrix;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.log4j.Logger;

public class HessianMatResult implements ACSerializable, IteratorUpdatable, Mergeable<HessianMatResult> {

    private static final long serialVersionUID = 4914473395500107490L;

    private static final Logger log = Logger.getLogger(HessianMatResult.class);

    // Shared data
    private RegSettings regSettings = null;
    private int freqWeight = -1;
    private boolean hasIntercept = false;
    private LiteDesignMatrix designMatrix = null;

    // Update variables
    private double[] rowValues = null;
    private int[] nonZeroIndices = null;
    private double[] nonZeroValues = null;
    // Merge variables
    private int nResults = 1;

    // Results
    private DenseSymMatrix XZWXZMat = null;

    // this is the extracted part of the Hessian Matrix
    private DenseSymMatrix hessianMat = null;
    private double[] betas = null;
    private CCBitSet redundancy = null;

    /**
     * Constructor.
     */
    public HessianMatResult() {
        // no-op
    }

    /**
     * Constructor.
     *
     * @param regSettings
     *                    Regression setting parameters.
     * @param sharedData
     *                    Shared data.
     */
    public HessianMatResult(RegSettings regSettings, DataInput sharedData) {
        // With no shared data every field keeps its default, so XZWXZMat stays null and
        // processRecord, merge and computeAfterMR cannot run on this instance until readObject
        // fills the matrix.
        if (sharedData == null) {
            return;
        }
        this.regSettings = regSettings;
        freqWeight = this.regSettings.getFrequencyWeightVar();

        try {
            this.designMatrix = new LiteDesignMatrix();
            this.designMatrix.readObject(sharedData);
            hasIntercept = this.designMatrix.hasIntercept();
            // The intercept flag read just above is overwritten, so only the sparse buffers are
            // allocated and rowValues stays null; removing this line switches processRecord to the
            // dense updateXX path.
            hasIntercept = false; // always use the sparse update path
            if (hasIntercept) {
                this.rowValues = new double[this.designMatrix.getNParameters() + 1];
            } else {
                // One slot per effect plus one, sized to the number of nonzero entries one
                // expanded row can produce, including the target column that expandRowXY appends.
                this.nonZeroIndices = new int[this.designMatrix.getNEffects() + 1];
                this.nonZeroValues = new double[this.designMatrix.getNEffects() + 1];
            }
            // The matrix is one larger than the parameter count because the last row and column
            // hold the target; after sweeping, its last row yields the betas.
            this.XZWXZMat = new DenseSymMatrix(this.designMatrix.getNParameters() + 1);
        } catch (IOException e) {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        int count = 0;
        while (iter.hasNext()) {
            count++;
            double[] record = iter.next();
            processRecord(record);
        }

        if (log.isDebugEnabled()) {
            log.debug("Records = " + count);
        }

    }

    /**
     * Called by updateForIterator to do the calculation by record.
     *
     * @param record
     *               Case record to be processed.
     */
    private void processRecord(double[] record) {
        boolean success = false;

        if (hasIntercept) {
            success = this.designMatrix.expandRowXY(record, rowValues);
        } else {
            success = this.designMatrix.expandRowXY(record, nonZeroIndices, nonZeroValues);
        }
        if (!success) {
            log.error("Error occured when getting the row of design matrix of this record");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        double weightValue = 1.0;
        // freqWeight is -1 when there is no frequency weight variable; otherwise it is a column
        // index into the record, and each record then counts weightValue times in the
        // cross-products.
        if (this.freqWeight != -1.0) {
            weightValue = record[this.freqWeight];
        }
        if (hasIntercept) {
            success = this.XZWXZMat.updateXX(rowValues, weightValue);
        } else {
            // The full buffer length is passed on every record, so expandRowXY must fill every
            // slot each time or stale entries from the previous record are added again.
            success = this.XZWXZMat.updateXXSparse(nonZeroIndices.length, nonZeroIndices, nonZeroValues, weightValue);
        }
        if (!success) {
            log.error("Failed to update cross-products matrix.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Return the cross-products matrix.
     *
     * @return
     *         DenseSymMatrix XZWXZMat.
     */
    public DenseSymMatrix getXZWXZMat() {
        return XZWXZMat;
    }

    /**
     * Add the cross-products matrix of another result to this one.
     */
    @Override
    public void merge(HessianMatResult otherValue) {
        // Partial matrices are summed element-wise, so both results must have the same dimension;
        // otherValue is only read.
        this.XZWXZMat.computeAXpY(1.0, otherValue.getXZWXZMat());
        this.nResults++;
    }

    /**
     * Get the number of Hessian matrices that have been merged.
     *
     * @return int nResult.
     */
    @Override
    public int getNMerged() {
        return nResults;
    }

    /**
     * Compute the inverse and parameter estimates with the updated result object.
     *
     * @param nPivots
     *                  number of pivots to sweep on.
     * @param tolerance
     *                  tolerance used to detect redundancy.
     * @return boolean success.
     */
    public boolean computeAfterMR(int nPivots, double tolerance) {
        boolean success = false;
        this.redundancy = new CCBitSet();
        this.redundancy.clear();
        double[] sumOfLogs = new double[1];

        // Sweeping the first nPivots rows turns that block into minus its inverse and the last row
        // into the estimates; pivots whose value falls under tolerance are marked in redundancy
        // and not swept.
        success = this.XZWXZMat.sweepOnMany(nPivots, // nPivots:
                tolerance, // tolerance:
                false, // forceSweep:
                this.redundancy, // redundancy:
                sumOfLogs, // sumOfLogs:
                false, // computeAdjustedCandMSE:
                null); // adjustments

        // The Hessian is only extracted when the sweep succeeds, so it stays null on failure while
        // betas are still taken from the partly swept matrix.
        if (success) {
            // Extract inverse
            this.hessianMat = this.XZWXZMat.extractFirstNRows();

            // Change the sign
            this.hessianMat.changeSign();

            // Zero out the redundant rows and columns
            this.hessianMat.zeroOutRedundant(this.redundancy);

        }

        // Extract parameter estimates
        this.betas = this.XZWXZMat.extractPartOfLastRow(0, nPivots);

        return success;
    }

    /**
     * Gets the estimate of Hessian matrix.
     */
    public DenseSymMatrix getHessianMat() {
        return this.hessianMat;
    }

    /**
     * Gets the betas(parameter estimates)
     */
    public double[] getBetas() {
        return this.betas;
    }

    /**
     * Gets the redundancy, related to the collinearity.
     */
    public CCBitSet getRedundancy() {
        return this.redundancy;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Only the cross-products matrix travels between tasks; settings, design matrix and
        // buffers are rebuilt from shared data on the receiving side.
        ACSerializationUtils.writeDenseSymMatrix(XZWXZMat, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        XZWXZMat = ACSerializationUtils.readDenseSymMatrix(dataInput);
        return this;
    }

    /**
     * To enable debugging capability.
     */
    @Override
    public String toString() {
        return "HessianMatResult [ hessianMat=" + this.hessianMat + ", betas=" + Arrays.toString(this.betas) + "]";
    }

}

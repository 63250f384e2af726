/*
 * Accumulates, over records, the weighted cross-product of each fixed-effect design row extended
 * with the response minus offset, then solves the weighted least-squares linear regression from
 * that single matrix. Per-record updates feed XZWXZMat and, when an intercept is requested, a 2x2
 * matrix of the constant and the response. merge adds partial results elementwise. computeAfterMR
 * sweeps the big matrix to get coefficients, covariance, Hessian, a zero gradient and
 * intercept-only or null-model estimates, appending phi after the coefficients under MLE scale
 * estimation. Only the sums, counts and phi flag are serialized.
 */
package com.qualara.ac.generalizedlinear.linear;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LinearRegMRResult implements GLEMRResult {
    private static final long serialVersionUID = -8955255719505019750L;

    private transient GLESettings settings  = null;
    private DesignMatrix designMatrix       = null;
    private DenseSymMatrix XZWXZMat         = null; // this matrix includes yy and yX, so we can get XWX, XWY, YWY easily
    private DenseSymMatrix XZWXZMatIntercept = null; // only created if estimating intercept
    private int nResults                    = 1;
    private int freqWInd                    = -1;
    private int regWInd                     = -1;
    private int offsetInd                   = -1;
    /**
     * Total and valid record counts come from the iterator after a pass. nWeightedValidRecs sums
     * frequency weights only and is the divisor for every phi estimate.
     */
    private double nTotalRecs               = 0.0;
    private double nValidRecs               = 0.0;
    private double nWeightedValidRecs       = 0.0;
    private boolean bNormalize              = true;
    transient int[] nonZeroInds             = null; // X and Y
    transient double[] nonZeroVals          = null;
    private transient double[] paramEstimation = null;
    private transient CCBitSet redundancy   = null;
    private transient double[] initModelEst = null;
    private DenseSymMatrix covMatrix        = null;
    private DenseSymMatrix hessian          = null;
    private double[] gradient               = null;
    private double nullEstPhi               = 0.0;  // estimated phi value in the null model due to weight var and offset variable
    /**
     * True only for MLE scale estimation; it adds phi to the parameters and Hessian.
     */
    private boolean bComputePhi             = false;

    public LinearRegMRResult() {
    }

    public LinearRegMRResult(GLESettings settings, VarList varList, DesignMatrix sharedData) {
        initialize(settings, varList, sharedData);
    }

    /**
     * Builds the design matrix from serialized shared data; if that stream is null the design
     * matrix stays empty and the accumulators stay null.
     */
    public LinearRegMRResult(GLESettings settings, VarList varList, DataInput sharedData) {
        this.settings = settings;
        
        freqWInd = settings.getFrequencyWeightVar();
        regWInd = settings.getRegrWeightVar();
        offsetInd = settings.getOffsetField();
        bNormalize = settings.isTransformEffects();

        try {
            designMatrix = new DesignMatrix();
            if (sharedData != null) {
                designMatrix.readObject(sharedData);
                initialize(settings, varList, designMatrix);
            }
        } catch (IOException e) {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
    }

    private void initialize(GLESettings settings, VarList varList, DesignMatrix sharedData) {
        this.settings = settings;

        freqWInd = settings.getFrequencyWeightVar();
        regWInd = settings.getRegrWeightVar();
        offsetInd = settings.getOffsetField();
        bNormalize = settings.isTransformEffects();

        designMatrix = sharedData;
        // The extra row and column hold the response z, so the last diagonal entry becomes sum
        // w*z^2 and the last row holds sum w*z*x.
        XZWXZMat = new DenseSymMatrix(designMatrix.getNFixedParameters() + 1); // +1 for dependent var
        nonZeroInds = new int[designMatrix.getNFixedEffects() + 1];
        nonZeroVals = new double[designMatrix.getNFixedEffects() + 1];
        // The 2x2 intercept matrix gathers sum w, sum w*z and sum w*z^2 for the intercept-only
        // fit.
        if (settings.isIntercept()) {
            XZWXZMatIntercept = new DenseSymMatrix(2);
        }

        ScaleParaEstType sEType = settings.getScaleParaEstType();
        if (sEType == ScaleParaEstType.MLE) {
            bComputePhi = true;
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fields are read in exactly the order writeObject writes them.
        XZWXZMat = ACSerializationUtils.readDenseSymMatrix(dataInput);
        XZWXZMatIntercept = ACSerializationUtils.readDenseSymMatrix(dataInput);
        nTotalRecs = dataInput.readDouble();
        nValidRecs = dataInput.readDouble();
        nWeightedValidRecs = dataInput.readDouble();
        nullEstPhi = dataInput.readDouble();
        bComputePhi = dataInput.readBoolean();
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeDenseSymMatrix(XZWXZMat, dataOutput);
        ACSerializationUtils.writeDenseSymMatrix(XZWXZMatIntercept, dataOutput);
        dataOutput.writeDouble(nTotalRecs);
        dataOutput.writeDouble(nValidRecs);
        dataOutput.writeDouble(nWeightedValidRecs);
        dataOutput.writeDouble(nullEstPhi);
        dataOutput.writeBoolean(bComputePhi);
    }

    public void updateForRecord(double[] record) {

        // get cross product X'WX, X'WY, Y'WY
        designMatrix.expandRowXY(record, nonZeroInds, nonZeroVals, bNormalize, bNormalize);

        // E.g. frequency weight 3 and regression weight 0.5 add 3 to nWeightedValidRecs but give
        // the record weight 1.5.
        double weightVal = 1.0;

        if (freqWInd >= 0) {
            weightVal *= record[freqWInd];
        }
        nWeightedValidRecs += weightVal;

        if (regWInd >= 0) {
            weightVal *= record[regWInd];
        }

        double offset = 0;
        if (offsetInd >= 0) {
            offset = record[offsetInd];
        }
        // The last slot carries z = y - offset, so every sum involving the response is already
        // offset-adjusted.
        nonZeroVals[nonZeroVals.length - 1] = record[settings.getDependent()] - offset;

        XZWXZMat.updateXXSparse(nonZeroInds.length, nonZeroInds, nonZeroVals, weightVal);

        // With an intercept the null-model sums go to the 2x2 matrix. Without one, under MLE, the
        // null model has no coefficients, so only sum w*z^2 is kept.
        if(XZWXZMatIntercept != null) {
            double[] vals = new double[2];
            vals[0] = 1.0;
            vals[1] = nonZeroVals[nonZeroVals.length - 1];
            XZWXZMatIntercept.updateXX(vals, weightVal);
        } else if (bComputePhi) {
            nullEstPhi += weightVal * nonZeroVals[nonZeroVals.length - 1] * nonZeroVals[nonZeroVals.length - 1];
        }
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        while (iter.hasNext()) {
            double[] record = iter.next();
            updateForRecord(record);
        }
        // Counts are assigned, not added, after the loop, and the cast requires the iterator to be
        // a FilterRecordIterator.
        nTotalRecs = ((FilterRecordIterator)iter).getNTotalRecords(); 
        nValidRecs = ((FilterRecordIterator)iter).getNValidRecords();
    }

    @Override
    public int getNMerged() {
        return nResults;
    }

    @Override
    public void merge(GLEMRResult result) {
        // The other result must have the same matrix shape and must hold an intercept matrix
        // whenever this one does.
        LinearRegMRResult obj = (LinearRegMRResult)result;
        XZWXZMat.computeAXpY(1.0, obj.getXZWXZMat());

        if(XZWXZMatIntercept != null) {
            XZWXZMatIntercept.computeAXpY(1.0, obj.getXZWXZMatIntercept());
        }
        nTotalRecs += obj.getnTotalRecs();
        nValidRecs += obj.getnValidRecs();
        nWeightedValidRecs += obj.getnWeightedValidRecs();
        nullEstPhi += obj.getNullEstPhi();
        nResults ++;
    }

    public DenseSymMatrix getXZWXZMat() {
        return XZWXZMat;
    }

    public DenseSymMatrix getXZWXZMatIntercept() {
        return XZWXZMatIntercept;
    }

    public int getRegWInd() {
        return regWInd;
    }

    public int getOffsetInd() {
        return offsetInd;
    }

    public double getnTotalRecs() {
        return nTotalRecs;
    }

    public double getnValidRecs() {
        return nValidRecs;
    }

    public double getnWeightedValidRecs() {
        return nWeightedValidRecs;
    }

    public double[] getParamEstimation() {
        return paramEstimation;
    }

    public CCBitSet getRedundancy() {
        return redundancy;
    }

    public double[] getInterceptOnlyEst() {
        return initModelEst;
    }

    public DenseSymMatrix getCovMatrix() {
        return covMatrix;
    }

    public DenseSymMatrix getHessian() {
        return hessian;
    }

    public double[] getGradient() {
        return gradient;
    }

    public double getNullEstPhi() {
        return nullEstPhi;
    }

    @Override
    public void computeAfterMR() {
        ScaleParaEstType sEType = settings.getScaleParaEstType();

        int nPivots = designMatrix.getNFixedParameters(); // the number of matrix pivots will be done
        boolean logBefore = true;
        boolean checkCond = true;
        redundancy = new CCBitSet();
        redundancy.clear();
        double tol = settings.getTolerance();
        double[] sumOfLogs = new double[1];
        // The pieces needed for phi are read before sweepOnMany, which overwrites XZWXZMat in
        // place.
        double[] XZWXZArray = XZWXZMat.getMatrix();
        // it's a dense and symmetrical matrix
        double zTransWz = XZWXZArray[XZWXZArray.length - 1];
        double[] XTransWz = XZWXZMat.extractPartOfLastRow(0, nPivots);
        DenseSymMatrix XTransWX = XZWXZMat.extractFirstNRows();

        if (bComputePhi) {
            // The unswept matrix is copied because the MLE Hessian needs X'WX plus the extra row
            // that will hold phi.
            hessian = XZWXZMat.clone();
        }

        // Sweeping the first nPivots pivots leaves the coefficients in the last row and the
        // negated inverse of X'WX in the leading block. Pivots failing tol are recorded in
        // redundancy.
        XZWXZMat.sweepOnMany(nPivots, tol, logBefore, redundancy, sumOfLogs, checkCond, null);

        double[] betas = XZWXZMat.extractPartOfLastRow(0, nPivots);
        // Without pivots the extraction yields null, which is replaced by an empty array so the
        // loops below still run.
        if (betas == null) {
            betas = new double[0];
        }

        // Negating the swept block gives (X'WX)^-1, and the rows and columns of redundant
        // parameters are then zeroed.
        covMatrix = XZWXZMat.extractFirstNRows();
        covMatrix.changeSign();
        covMatrix.zeroOutRedundant(redundancy);

        if (bComputePhi) {
            // one flag past the pivots for phi, which is never redundant
            redundancy.resize(nPivots + 1);
            // Bit nPivots matches the index of phi in paramEstimation.
            redundancy.set(nPivots);

            double tempVal = 0;
            if (XTransWz != null) {
                for (int i = 0; i < XTransWz.length; i++) {
                    tempVal += XTransWz[i] * betas[i];
                }
            }
            // Weighted residual sum of squares over the frequency-weighted count. E.g. one
            // constant column with z = 2 and 4 and weights 1 gives X'WX 2, X'Wz 6, z'Wz 20 and
            // beta 3, so (20 - 36 + 18) / 2 = 1.
            double phi = (zTransWz - 2 * tempVal + XTransWX.computeVSV(betas)) / nWeightedValidRecs;
            covMatrix.multiplyByNumber(phi);

            // paramEstimation includes estimation of both beta and phi
            paramEstimation = new double[betas.length + 1];
            for (int i = 0; i < betas.length; i++) {
                paramEstimation[i] = betas[i];
            }
            paramEstimation[betas.length] = phi;
            // hessian covers beta and phi; the beta/phi cross terms are zero
            hessian.multiplyByNumber(-1/phi);
            double[] hessMat = hessian.getMatrix();
            // Packed lower-triangular row p starts at p(p+1)/2. E.g. with 3 coefficients phi's row
            // is entries 6 to 9: the first three are the beta-phi cross terms, and the last is the
            // phi diagonal, set just below.
            int startPos = betas.length * (betas.length + 1) / 2;
            for (int i = 0; i < betas.length; i++) {
                hessMat[startPos + i] = 0.0;
            }
            hessMat[hessMat.length - 1] = -nWeightedValidRecs / 2;
        } else {
            // paramEstimation only includes estimation of beta
            paramEstimation = betas;

            // Phi is 1 unless the scale is FIXED.
            double phi = 1;
            if(sEType == ScaleParaEstType.FIXED) {
                phi = settings.getScaleParaFixedValue();
            }
            // hessian only includes the second derivatives of beta and equals -X'WX / phi
            hessian = XTransWX;
            // XTransWX is scaled in place and becomes the Hessian object itself.
            hessian.multiplyByNumber(-1/phi);
        }

        hessian.zeroOutRedundant(redundancy);

        // The gradient stays all zeros, one entry per parameter.
        gradient = new double[paramEstimation.length];
        if(XZWXZMatIntercept != null) {
            double[] mat = XZWXZMatIntercept.getMatrix();
            // mat[0] = sum w, mat[1] = sum w*z and mat[2] = sum w*z^2, so beta is the weighted
            // mean of z; e.g. z = 2 and 4 with weight 1 give 6 / 2 = 3.
            double beta = mat[1] / mat[0];
            if (bComputePhi) {
                initModelEst = new double[2];
                initModelEst[0] = beta;
                // Weighted variance about that mean; for the same data (20 - 36 + 18) / 2 = 1.
                initModelEst[1] = (mat[2] - 2 * beta * mat[1] + beta * mat[0] * beta) / nWeightedValidRecs;
            } else {
                // NOTE: the estimate of beta for an intercept only normal linear regression model is simply the mean of the response
                initModelEst = new double[1];
                initModelEst[0] = beta;
            }
        } else if (bComputePhi) {
            initModelEst = new double[1];
            // With no intercept the null model has no coefficients, so phi is sum w*z^2 over the
            // weighted count.
            initModelEst[0] = nullEstPhi / nWeightedValidRecs;
        }
    }
}

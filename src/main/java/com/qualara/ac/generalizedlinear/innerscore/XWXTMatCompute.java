/*
 * Accumulates the weighted cross-product matrix X'WX of a generalized linear model's fixed effects
 * over records at the current parameter estimates, then inverts it. Each record goes through
 * updateForRecord, and merge combines partial results from separate passes. computeAfterMR turns
 * the summed matrix into its inverse once. The computeReady flag marks that switch and decides
 * whether serialization carries the accumulated matrix and tolerance or only the inverse, so both
 * ends must hold matching state.
 */
package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class XWXTMatCompute implements Mergeable<XWXTMatCompute>, RecordUpdatable, ACSerializable {
    private static final long serialVersionUID = 6260078171494026692L;

    /**
     * Running X'WX sum, sized by the number of fixed parameters; merge adds other results into it
     * in place.
     */
    private DenseSymMatrix xwxT     = null;
    /**
     * Inverse of xwxT, created only by computeAfterMR or by reading a result whose computeReady
     * flag was set.
     */
    private DenseSymMatrix xwxTInv  = null;

    private GLESettings settings    = null;
    private double[] estParam       = null;
    private double phi              = Double.NaN;   // estParam should in the format of beta parameter, phi, negbin k
    private YAdapter yAdapter       = null;
    private DesignMatrix designMatrix = null;
    private VarianceFunc vFunc      = null;
    private LinkFunction lFunc       = null;

    private DistributionType distributionType = null; 
    private LinkFunctionType linkfunctionType = null;
    private double distParamter = 0.0;
    private double linkParamter = 0.0;
   

    /**
     * Scratch buffers reused for every record; expandRowX fills them with the column indices and
     * values of the record's expanded design row.
     */
    private int inds[]              = null;
    private double vals[]           = null;

    /**
     * Counts records whose row expanded and whose non-missing weight was accepted by xwxT.
     */
    private long validCaseCount = 0;

    private double computeTol = 1e-13;
    
    /**
     * Returned by getNMerged; merge treats zero here, like a null xwxT, as nothing accumulated
     * yet.
     */
    private int nMergedCount = 1;
    private boolean computeReady = false;

    public XWXTMatCompute() {
    }

    public XWXTMatCompute(GLESettings setting, DesignMatrix designMatrix, double[] estParam, double phi) {
        this.settings = setting;
        this.estParam = new double[estParam.length];
        this.designMatrix =  designMatrix;
        System.arraycopy(estParam, 0, this.estParam, 0, this.estParam.length);

        // The caller's phi is used only if it is present and positive, else 1.0. The two settings
        // checks below can still override it, and the estimated value wins because it is applied
        // last.
        if (! MissingValue.isMissing(phi) && phi > 0.0) {
            this.phi = phi;
        } else {
            this.phi = 1.0;
        }

        // scale parameter
        if (settings.getScaleParaEstType() == ScaleParaEstType.FIXED) {
            this.phi = settings.getScaleParaFixedValue();
        }
        if (settings.isEstPhi()) {
            this.phi = this.estParam[this.estParam.length - 1];
        }

        // use fixed distParam and linkParam or estimated current distParam and linkParam
        distributionType = this.settings.getDistributionType();
        linkfunctionType = this.settings.getLinkFunctionType();
        
        distParamter = this.settings.getDistParam();
        linkParamter = this.settings.getLinkParam();
        
        // When the negative binomial k is estimated, both the variance function and the link take
        // it from the last slot of estParam, the same slot isEstPhi reads.
        if (this.settings.isEstNegbinK()) {
            distParamter = this.estParam[this.estParam.length - 1];
            linkParamter = this.estParam[this.estParam.length - 1];
        }

        yAdapter = new YAdapter(setting, this.designMatrix, estParam);
        yAdapter.resetTransformation();
        
        // variance and link functions for the chosen distribution and link
        vFunc = VarianceFunctionFactory.createVarianceFunction(this.distributionType, distParamter);
        lFunc = LinkFunctionFactory.createLinkFunction(linkfunctionType, linkParamter);

        // Only the fixed-parameter block is accumulated here, while the scratch arrays below are
        // sized by fixed effects.
        xwxT = new DenseSymMatrix(this.designMatrix.getNFixedParameters());

        inds = new int[designMatrix.getNFixedEffects()];
        vals = new double[designMatrix.getNFixedEffects()];

        this.computeTol = settings.getOptSettings().getCompTol();
    }

    // use fixed distributionType and linkfunctionType for this class.
    @Override
    public void updateForRecord(double[] record) {

        // get cross product X'WX
        boolean result = designMatrix.expandRowX(record, inds, vals, false);
        // Records whose row cannot be expanded are skipped and not counted.
        if (result) {
            double mu = yAdapter.computeMu(record);
            double vVal = vFunc.compute(mu);
            double gInvVal = lFunc.get1stDerivativeValue(mu);
            double gInvVal2 = gInvVal * gInvVal;
            double omiga = yAdapter.getRegressionWeight(record);
            // Weight is omega / (phi * V(mu) * d^2), where d is the link's first derivative at mu;
            // e.g. omega 2, phi 0.5, V 4 and d 0.5 give 2 / (0.5 * 4 * 0.25) = 4.
            double weightI = omiga / (phi * vVal * gInvVal2);

            // skip records whose weight is missing
            if (!MissingValue.isMissing(weightI)) {
                result = xwxT.updateXXSparse(inds.length, inds, vals, weightI);
                if (result) {
                    validCaseCount++;
                }
            }
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {

        // The flag is read first because it decides which layout follows, and the order must
        // mirror writeObject.
        computeReady = dataInput.readBoolean();
        if (! computeReady) {
	        xwxT = new DenseSymMatrix();
            xwxT.readObject(dataInput);
            validCaseCount = dataInput.readLong();
            computeTol = dataInput.readDouble();
        } else{          
            xwxTInv = new DenseSymMatrix();
            xwxTInv.readObject(dataInput);
            validCaseCount = dataInput.readLong();
        }
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeBoolean(computeReady);
        if (! computeReady) {
	        xwxT.writeObject(dataOutput);
            dataOutput.writeLong(validCaseCount);
            dataOutput.writeDouble(computeTol);
        } else {	      
	        xwxTInv.writeObject(dataOutput);
            dataOutput.writeLong(validCaseCount);
        }
    }
    
    @Override
    public int getNMerged() {
        return nMergedCount;
    }

    @Override
    public void merge(XWXTMatCompute result) {
        // An empty receiver adopts the other result's matrix object and count rather than copying
        // them.
        if (nMergedCount == 0 || xwxT == null) {
            computeTol = result.computeTol;
            xwxT = result.getXwxT();
            validCaseCount = result.getValidCaseCount();
        } else {
	        // Otherwise the packed entries are added element by element, so both matrices must
	        // have the same dimension.
	        double[] xwxTMat = xwxT.getMatrix();
            double[] xwxTMatRes = result.getXwxT().getMatrix();
            for (int i = 0; i < xwxTMat.length; i++) {
                xwxTMat[i] += xwxTMatRes[i];
            }
            validCaseCount += result.getValidCaseCount();
        }
    }

    public void computeAfterMR(){
        // if we want to get the inverse of XWX'
        if (! computeReady){
           computeReady = true;
           double[] diag = xwxT.getDiagonal();
           xwxTInv = new DenseSymMatrix(xwxT.getNRows());
           xwxT.cholInverse(diag, computeTol, xwxTInv);
        }
    }

    public DenseSymMatrix getXwxT() {
        return xwxT;
    }

    public long getValidCaseCount() {
        return validCaseCount;
    }

    public DenseSymMatrix getXwxTInv() {
        return xwxTInv;
    }

}

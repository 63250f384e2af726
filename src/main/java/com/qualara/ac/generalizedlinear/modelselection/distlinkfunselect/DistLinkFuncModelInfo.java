package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Comparator;

/**
 * This class is used for saving the fitting results of one distribution and link function combination.
 */
public class DistLinkFuncModelInfo implements Comparator<DistLinkFuncModelInfo>, ACSerializable {

    /**
     * The version id is kept at 1 although readObject and writeObject fix the stream layout, so
     * any field change must update both methods together.
     */
    private static final long serialVersionUID = 1L;

    private DistLinkFuncComb distLinkFuncComb = null;
    /**
     * NaN marks an ASE that was never set; compare orders NaN above every other value, so unset
     * models sort last.
     */
    private double ase = Double.NaN;
    private double[] gradient = null;
    private DenseSymMatrix hessian = null;
    private double[] beta = null;
    private int accumStatsIndicator = 1;
    private double estPhiK = Double.NaN;
    private CCBitSet redun = null;
    private double logLikelihood = Double.NaN;

    public DistLinkFuncModelInfo() { }

    /**
     * Arrays, matrix and bit set are stored by reference, so later changes by the caller show
     * through the getters.
     */
    public DistLinkFuncModelInfo(DistLinkFuncComb distLinkFuncComb, double ase,
            double[] gradient, DenseSymMatrix hessian, double[] beta,
            int accumStatsIndicator, double estPhiK, CCBitSet redun, double logLikelihood) {
        this.distLinkFuncComb = distLinkFuncComb;
        this.ase = ase;
        this.gradient = gradient;
        this.hessian = hessian;
        this.beta = beta;
        this.accumStatsIndicator = accumStatsIndicator;
        this.estPhiK = estPhiK;
        this.redun = redun;
        this.logLikelihood = logLikelihood;
    }

    /**
     * Return distribution-links combination.
     *
     * @return DistLinkFuncComb
     */
    public DistLinkFuncComb getDistLinkFuncComb() {
        return this.distLinkFuncComb;
    }

    /**
     * Return the ASE of the model.
     *
     * @return double
     */
    public double getASE() {
        return this.ase;
    }

    /**
     * Return the gradient of the model fitting info.
     *
     * @return double[]
     */
    public double[] getGradient() {
        return this.gradient;
    }

    /**
     * Return the hessian matrix of the model fitting info.
     *
     * @return DenseSymMatrix
     */
    public DenseSymMatrix getHessian() {
        return this.hessian;
    }

    /**
     * Return the regression coefficients of the model fitting info.
     *
     * @return double[]
     */
    public double[] getBeta() {
        return this.beta;
    }

    /**
     * Return the accumulated stats indicator of the model fitting info.
     *
     * @return int
     */
    public int getAccumStatsIndicator() {
        return this.accumStatsIndicator;
    }

    /**
     * Return the estimate k value of the model fitting info.
     *
     * @return double
     */
    public double getEstPhiK() {
        return this.estPhiK;
    }

    /**
     * Return the redundancy of the model fitting info.
     *
     * @return CCBitSet
     */
    public CCBitSet getRedun() {
        return this.redun;
    }

    /**
     * Return the loglikelihood of the model fitting info.
     *
     * @return double
     */
    public double getLogLikelihood() {
        return this.logLikelihood;
    }

    /**
     * Required method when implementing a Comparator.
     *
     * @param o1 DistLinkFuncModelInfo the first object to be compared.
     * @param o2 DistLinkFuncModelInfo the second object to be compared.
     * @return int a negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second.
     */
    @Override
    public int compare(DistLinkFuncModelInfo o1, DistLinkFuncModelInfo o2) {
        // Models are ordered by ASE alone, ascending, so sorting with this comparator puts the
        // smallest ASE first; two models with equal ASE compare as 0 whatever their combination.
        return Double.compare(o1.getASE(), o2.getASE());
    }

    /**
     * Remove the gradient vector from this DistLinkFuncModelInfo.
     */
    public void clearGrad() {
        // Dropping the gradient also shrinks the serialized form, because writeObject then writes
        // only a false flag for it.
        this.gradient = null;
    }

    /**
     * Remove the hessian matrix from this DistLinkFuncModelInfo.
     */
    public void clearHess() {
        this.hessian = null;
    }

    /**
     * Serialize this DistLinkFuncModelInfo.
     *
     * @param dataOutput DataOutput the output to write to.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Each nullable field is written as a presence flag followed by its data only when the
        // flag is true; readObject must test the flags in exactly this order.
        if (this.distLinkFuncComb == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            this.distLinkFuncComb.writeObject(dataOutput);
        }
        dataOutput.writeDouble(this.ase);
        // Beta has no presence flag, so it relies on writeDoubleArray to encode a null array
        // itself.
        ACSerializationUtils.writeDoubleArray(beta, dataOutput);
        if (this.gradient == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeDoubleArray(this.gradient, dataOutput);
        }
        if (this.hessian == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            this.hessian.writeObject(dataOutput);
        }
        // The int and the two doubles sit between the hessian block and the redun flag; moving
        // them breaks every stream already written.
        dataOutput.writeInt(accumStatsIndicator);
        dataOutput.writeDouble(estPhiK);
        dataOutput.writeDouble(logLikelihood);
        if (this.redun == null) {
            dataOutput.writeBoolean(false);
        } else {
            dataOutput.writeBoolean(true);
            ACSerializationUtils.writeCCBitSet(this.redun, dataOutput);
        }
    }

    /**
     * Deserialize data from a DistLinkFuncModelInfo.
     *
     * @param dataInput DataInput the input to read from.
     * @return DistLinkFuncModelInfo
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fields whose flag is false are left untouched, so reading into a reused instance keeps
        // its old values there.
        boolean hasDistLink = dataInput.readBoolean();
        if (hasDistLink) {
            this.distLinkFuncComb = new DistLinkFuncComb();
            this.distLinkFuncComb.readObject(dataInput);
        }
        this.ase = dataInput.readDouble();
        this.beta = ACSerializationUtils.readDoubleArray(dataInput);
        boolean hasGradient = dataInput.readBoolean();
        if (hasGradient) {
            this.gradient = ACSerializationUtils.readDoubleArray(dataInput);
        }
        boolean hasHessian = dataInput.readBoolean();
        if (hasHessian) {
            this.hessian = new DenseSymMatrix();
            this.hessian.readObject(dataInput);
        }
        this.accumStatsIndicator = dataInput.readInt();
        this.estPhiK = dataInput.readDouble();
        this.logLikelihood = dataInput.readDouble();
        boolean hasRedun = dataInput.readBoolean();
        if (hasRedun) {
            this.redun = ACSerializationUtils.readCCBitSet(dataInput);
        }
        // Returns this instance, filled in place, rather than a new object.
        return this;
    }

}

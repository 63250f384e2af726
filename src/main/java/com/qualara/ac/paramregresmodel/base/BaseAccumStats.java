package com.qualara.ac.paramregresmodel.base;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * This class encapsulates the accumulated objective function, gradient and hessian for parametric regression models.
 */
public class BaseAccumStats implements ACSerializable {

    private static final long serialVersionUID = 1L;

    /**
     * 2 means objective and gradient, and 3 adds the Hessian. Any other value keeps only the
     * objective, with no buffers allocated.
     */
    protected int compIndicator = 0;

    protected double objFun = 0;

    protected double[] gradient = null;

    protected DenseSymMatrix hessian = null;

    protected int nEstParams = 0;

    protected double reportedObjFun = 0;

    public BaseAccumStats() {
    }

    /**
     * Constructs an object based on the input information.
     *
     * @param nEstParams number of estimated parameters
     * @param compIndicator CompIndicatorEnum
     */
    public BaseAccumStats(int nEstParams, int compIndicator) {
        this.nEstParams = nEstParams;
        this.compIndicator = compIndicator;
        // Buffers exist only for the requested level, so the getters may return null when
        // compIndicator is below 2 or 3.
        if (compIndicator == 2 || compIndicator == 3) {
            this.gradient = ArrayUtils.newArray(0.0d, nEstParams);
            if (compIndicator == 3)
                this.hessian = new DenseSymMatrix(nEstParams);
        }
    }

    /**
     * Constructs an object based on the input information.
     *
     * @param nEstParams number of estimated parameters
     * @param compIndicator CompIndicatorEnum
     * @param objFun objFun
     * @param gradient gradient
     * @param hessian hessian
     * @param reportedObjfun reportedObjFun
     */
    public BaseAccumStats(int nEstParams, int compIndicator, double objFun, double[] gradient, DenseSymMatrix hessian,
            double reportedObjfun) {

        this.nEstParams = nEstParams;
        this.compIndicator = compIndicator;
        this.objFun = objFun;
        this.gradient = gradient;
        this.hessian = hessian;
        this.reportedObjFun = reportedObjfun;
    }

    /**
     * refreshes the buffers with the given value for compIndicator.
     *
     * @param compIndicator
     *            CompIndicatorEnum
     */
    public void reset(int compIndicator) {

        this.compIndicator = compIndicator;

        this.objFun = 0.0;

        this.reportedObjFun = 0.0;

        if (this.compIndicator == 2 || this.compIndicator == 3) {
            if (this.gradient == null)
                this.gradient = ArrayUtils.newArray(0.0d, this.nEstParams);
            else
                Arrays.fill(this.gradient, 0.0);

            if (this.compIndicator == 3) {
                if (this.hessian == null) {
                    this.hessian = new DenseSymMatrix(this.nEstParams);
                } else
                    this.hessian.clear();
            }
        }
    }

    /**
     * refreshes the buffers with the given value for compIndicator.
     *
     * @param compIndicator
     *            CompIndicatorEnum
     */
    public void setCompIndicator(long compIndicator) {
        // The long is narrowed to int before reset, so values outside the int range wrap.
        reset((int) compIndicator);
    }

    /**
     * Returns the objFun.
     *
     * @return objFun
     */
    public double getObjFun() {
        return objFun;
    }

    /**
     * Returns the gradient.
     *
     * @return the gradient
     */
    public double[] getGradient() {
        return gradient;
    }

    /**
     * Returns the hessian.
     *
     * @return the hessian
     */
    public DenseSymMatrix getHessian() {
        return hessian;
    }

    /**
     * Returns the reportedObjFun.
     *
     * @return reportedObjFun
     */
    public double getReportedObjFun() {
        return reportedObjFun;
    }

    /**
     * Negates the objective, gradient and Hessian together, for example to switch between
     * maximizing and minimizing. The buffers are touched only for the levels that own them.
     */
    protected void changeSign() {

        this.objFun = -this.objFun;

        this.reportedObjFun = -this.reportedObjFun;

        if (this.compIndicator == 2 || this.compIndicator == 3) {
            if (this.gradient != null) {
                for (int i = 0; i < this.gradient.length; i++)
                    this.gradient[i] = -this.gradient[i];
            }

            if (this.compIndicator == 3 && this.hessian != null) {
                this.hessian.changeSign();
            }
        }
    }

    /**
     * Write information to the data output stream.
     *
     * @param dataOutput output data stream to write to
     * @throws IOException is there is I/O error
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The field order here must match readObject exactly, including the boolean flag that
        // marks whether a Hessian is present.
        dataOutput.writeDouble(objFun);
        dataOutput.writeDouble(reportedObjFun);

        dataOutput.writeInt(nEstParams);
        dataOutput.writeInt(compIndicator);

        ACSerializationUtils.writeDoubleArray(gradient, dataOutput);

        if (hessian == null)
            dataOutput.writeBoolean(false);
        else {
            dataOutput.writeBoolean(true);
            hessian.writeObject(dataOutput);
        }
    }

    /**
     * Read information from the data input stream.
     *
     * @param dataInput input data stream
     * @throws IOException is there is I/O error
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        objFun = dataInput.readDouble();
        reportedObjFun = dataInput.readDouble();

        nEstParams = dataInput.readInt();
        compIndicator = dataInput.readInt();

        gradient = ACSerializationUtils.readDoubleArray(dataInput);

        boolean hasHessian = dataInput.readBoolean();
        // With no Hessian in the stream, any Hessian already on this object is kept rather than
        // cleared.
        if (hasHessian) {
            hessian = new DenseSymMatrix();
            hessian.readObject(dataInput);
        }
        return this;
    }

}

package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The data shared among map task and match task
 * 
 */
public class InnerScoreSharedData implements ACSerializable{
    private static final long serialVersionUID = -5611857321204117823L;
    /**
     * The design matrix
     */
    private DesignMatrix designMatrix = null;
    /**
     * The variance-covariance matrix
     */
    private DenseSymMatrix gMatrix = null;
    /**
     * The betas estimated
     */
    private double[] beta = null;
    /**
     * The parameter
     */
    private double phi = 0;
    /**
     * The px statistic
     */
    private double pxValue;
    /**
     * The caseNumber for table
     */
    private int caseNumber = 0;
    /**
     * The caseNumber for table
     */
    private int NCaseNumber = 0;
    /**
     * The number of parameters
     */
    private int ncf = 0;
    /**
     * The minimum y
     */
    double minY = MissingValue.getMissing();
    /**
     * The maximum y
     */
    double maxY = MissingValue.getMissing();
    /**
     * the root mean square error
     */
    private double rmse;
    
    /**
     * Only rmse is set to missing here; minY and maxY start missing from their initializers, while
     * phi, pxValue and the counts stay at zero.
     */
    public InnerScoreSharedData(){
        rmse = MissingValue.getMissing();
    }

    /**
     * Constructor
     * @param designMatrix the design matrix
     * @param gMatrix the variance-covariance matrix
     * @param beta the betas
     * @param phi the parameter
     * @param px the px statistics
     * @param caseNumber the caseNumber for table
     * @param NCaseNumber the caseNumber for table
     * @param ncf number of parameters
     * @param rmse the root mean square error value
     */
    public InnerScoreSharedData(DesignMatrix designMatrix,
                                DenseSymMatrix gMatrix,
                                double[] beta,
                                double phi,
                                double px,
                                int caseNumber,
                                int NCaseNumber,
                                int ncf,
                                double rmse) {
        this.designMatrix = designMatrix;
        this.gMatrix = gMatrix;
        // The array and matrices are stored by reference, so later changes by the caller show
        // through the getters.
        this.beta = beta;
        this.phi = phi;
        this.pxValue = px;        
        this.caseNumber = caseNumber;
        this.NCaseNumber = NCaseNumber;
        this.ncf = ncf;
        this.rmse = rmse;
    }

    /**
     * @return the estimated betas
     */
    public double[] getBeta() {
        return this.beta;
    }

    /**
     * @return the design matrix
     */
    public DesignMatrix getDesignMatrix() {
        return this.designMatrix;
    }

    /**
     * @return the phi parameter
     */
    public double getPhi() {
        return this.phi;
    }

    /**
     * @return the variance-covariance matrix
     */
    public DenseSymMatrix getGMatrix() {
        return this.gMatrix;
    }

    /**
     * @return the pxValue
     */
    public double getPxValue() {
        return pxValue;
    }
    
    /** {@inheritDoc} */
    @Override
    public void writeObject(DataOutput out) throws IOException {
        // The field order here is the wire format: readObject must read the same fields in the
        // same sequence, so any field added or moved has to change both methods together.
        designMatrix.writeObject(out);
        ACSerializationUtils.writeDoubleArray(beta, out);
        out.writeDouble(phi);
        out.writeDouble(pxValue);
        out.writeInt(caseNumber);
        out.writeInt(NCaseNumber);
        out.writeInt(ncf);
        ACSerializationUtils.writeDenseSymMatrix(gMatrix, out);
        // minY and maxY are written even when still missing, so a reader always gets all three
        // trailing doubles.
        out.writeDouble(minY);
        out.writeDouble(maxY);
        out.writeDouble(rmse);
    }

    /** {@inheritDoc} */
    @Override
    public Object readObject(DataInput in) throws IOException {
        // A fresh DesignMatrix is built on every read, so any matrix held before is replaced
        // rather than filled in.
        designMatrix = new DesignMatrix();
        designMatrix.readObject(in);
        beta = ACSerializationUtils.readDoubleArray(in);
        phi = in.readDouble();
        pxValue = in.readDouble();
        caseNumber = in.readInt();
        NCaseNumber = in.readInt();
        ncf = in.readInt();
        // gMatrix is read after the integer counts, matching its position in writeObject rather
        // than its declaration order.
        gMatrix = ACSerializationUtils.readDenseSymMatrix(in);
        minY = in.readDouble();
        maxY = in.readDouble();
        rmse = in.readDouble();

        // Returns this same instance, now filled from the stream, not a new object.
        return this;
    }

    /**
     * return caseNumber
     * @return the caseNumber
     */
    public int getCaseNumber() {
        return caseNumber;
    }
    
    /**
     * return caseNumber
     * @return the caseNumber
     */
    public int getNCaseNumber() {
        return NCaseNumber;
    }
    
    /**
     * get parameter numbers
     * @return the ncf
     */
    public int getNcf() {
        return ncf;
    }
    
    /**
     * get minimum y
     * @return the minY
     */
    public double getMinY() {
        return minY;
    }
    
    /**
     * set minimum y
     * @param xLow the minY to set
     */
    public void setMinY(double xLow) {
        this.minY = xLow;
    }
    
    /**
     * get max y
     * @return the maxY
     */
    public double getMaxY() {
        return maxY;
    }
    
    /**
     * set max y
     * @param xUp the maxY to set
     */
    public void setMaxY(double xUp) {
        this.maxY = xUp;
    }
    
    /**
     * get root mean square error
     * @return the rmse
     */
    public double getRMSE() {
        return rmse;
    }
}

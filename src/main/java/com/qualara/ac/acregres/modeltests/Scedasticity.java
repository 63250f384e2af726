package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.util.ACMathConstants;
import com.qualara.ac.acregres.RegConstants;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

@FromCppClass("MCMATH_NAMESPACE::MCScedasticity")
public class Scedasticity implements ACSerializable, ACMathConstants {

    private static final long serialVersionUID = 4879216173947356081L;

    /**
     * nParams 0 means the object has not been initialised; merge relies on this.
     */
    private int nParams = 0;
    private DenseSymMatrix mG = null;
    private RegConstants.RobustType robustType = RegConstants.RobustType.RobustHC0;
    private int nRows = 0;
    private double sampleSize = 0.0;
    private double uSum = 0.0;
    private double uSqSum = 0.0;
    private double[] vXSum = null;
    private DenseSymMatrix mXX = null;

    public Scedasticity() {
    }

    public Scedasticity(DenseSymMatrix mG, RegConstants.RobustType robustType) {
        nParams = mG.getNRows();
        // The G matrix is copied, so later changes to the caller's matrix do not affect this
        // object.
        this.mG = new DenseSymMatrix(nParams);
        mG.copyTo(this.mG);
        this.robustType = robustType;
        nRows = 0;
        sampleSize = 0.0;
        uSum = 0.0;
        uSqSum = 0.0;
        vXSum = new double[nParams];
        mXX = new DenseSymMatrix(nParams);
    }

    public Scedasticity(DenseSymMatrix mG) {
        this(mG, RegConstants.RobustType.RobustHC0);
    }

    public boolean setInit(DenseSymMatrix mG, RegConstants.RobustType robustType) {
        boolean result = mG != null;
        if (result) {
            nParams = mG.getNRows();
            this.mG = new DenseSymMatrix(nParams);
            mG.copyTo(this.mG);
            this.robustType = robustType;
            nRows = 0;
            sampleSize = 0.0;
            uSum = 0.0;
            uSqSum = 0.0;
            vXSum = new double[nParams];
            mXX = new DenseSymMatrix(nParams);
        }
        return result;
    }

    public boolean setInit(DenseSymMatrix mG) {
        return setInit(mG, RegConstants.RobustType.RobustHC0);
    }

    public DenseSymMatrix getGMatrix() {
        return mG;
    }

    public RegConstants.RobustType getRobustType() {
        return robustType;
    }

    /**
     * Updates the Scedasticity object with one observation.
     *
     * @param desMatrix The design matrix.
     * @param sRow      The starting row in desMatrix
     * @param residual  The current residual
     * @param freqW     The current frequency weight
     * @param regrW     The current regression weight
     *
     * @return true if update was OK, false otherwise
     */
    public boolean update(double[] desMatrix, int sRow, double residual, double freqW, double regrW) {
        // Observations with a frequency weight below 1 or a regression weight of 0 or less are
        // rejected and leave every sum unchanged.
        boolean result = freqW >= 1.0 && regrW > 0.0;
        if (result) {
            // Set the Observation Count
            ++nRows;
            // Update the uSum and uSqSum
            sampleSize += freqW;
            // u is the weighted squared residual; for example, regrW 2 and residual 3 give u = 18.
            double u = regrW * residual * residual;
            uSum += freqW * u;
            uSqSum += freqW * u * u;

            // Update the vXSum
            for (int i = 0; i < nParams; i++) {
                vXSum[i] += freqW * u * desMatrix[sRow + i];
            }

            // Estimate the standard errors of parameters
            double omega = u;
            double h = 0.0;
            if (robustType == RegConstants.RobustType.RobustHC2 || robustType == RegConstants.RobustType.RobustHC3) {
                // h is the leverage x'Gx of the observation, needed only for HC2 and HC3.
                h = mG.computeVSWParts(desMatrix, sRow, nParams, desMatrix, sRow, nParams);
                result = h != 1.0;  // observation is not estimable if h = 1 (-> divide by 0)
                if (result) {
                    // HC2 divides by 1-h once and HC3 by (1-h)^2; for h = 0.5, omega is doubled
                    // for HC2 and multiplied by 4 for HC3.
                    omega /= 1.0 - h;
                    if (robustType == RegConstants.RobustType.RobustHC3) {
                        omega /= 1.0 - h;
                    }
                }
            }
            // mXX is still updated after a rejected h = 1, with omega left unscaled, while the
            // method returns false.
            mXX.incrementByVV(desMatrix, sRow, freqW * regrW * omega);
        }
        return result;
    }

    /**
     * Updates the Scedasticity object with one observation whose design values map to the given parameter indices.
     *
     * @param desMatrix The design matrix.
     * @param indices   The parameter indices of the design values
     * @param sRow      The starting row in desMatrix
     * @param residual  The current residual
     * @param freqW     The current frequency weight
     * @param regrW     The current regression weight
     *
     * @return true if update was OK, false otherwise
     */
    public boolean update(double[] desMatrix, int[] indices, int sRow, double residual, double freqW, double regrW) {
        boolean result = freqW >= 1.0 && regrW > 0.0;
        if (result) {
            // Set the Observation Count
            ++nRows;
            // Update the uSum and uSqSum
            sampleSize += freqW;
            double u = regrW * residual * residual;
            uSum += freqW * u;
            uSqSum += freqW * u * u;

            // Update the vXSum
            for (int i = 0; i < indices.length; i++) {
                // In this form, design value i belongs to parameter indices[i], so only the listed
                // parameters are updated.
                vXSum[indices[i]] += freqW * u * desMatrix[sRow + i];
            }

            // Estimate the standard errors of parameters
            double omega = u;
            double h = 0.0;
            if (robustType == RegConstants.RobustType.RobustHC2 || robustType == RegConstants.RobustType.RobustHC3) {
                h = mG.computeVSWParts(indices, desMatrix, sRow, nParams, indices, desMatrix, sRow, nParams);
                result = h != 1.0;  // observation is not estimable if h = 1 (-> divide by 0)
                if (result) {
                    omega /= 1.0 - h;
                    if (robustType == RegConstants.RobustType.RobustHC3) {
                        omega /= 1.0 - h;
                    }
                }
            }
            mXX.incrementByVV(indices, desMatrix, sRow, freqW * regrW * omega);
        }
        return result;
    }

    /**
     * Updates the Scedasticity object with one observation.<br>
     * Special case: all weights are set to 1
     *
     * @param desMatrix The design matrix.
     * @param sRow      The starting row in desMatrix
     * @param residual  The current residual
     *
     * @return true if update was OK, false otherwise
     */
    public boolean update(double[] desMatrix, int sRow, double residual) {
        return update(desMatrix, sRow, residual, 1.0, 1.0);
    }

    /**
     * Merges one Scedasticity object into this object
     *
     * @param other The object to be merged
     *
     * @return true if merge was OK, false otherwise
     */
    public boolean merge(Scedasticity other) {
        // If the object was not init, count it as OK.
        boolean result = true;
        // An uninitialised other object adds nothing, whatever this object holds.
        if (other.nParams == 0) {
            // Merging was OK, do nothing, leave this object as it was.
            return true;
        }
        if (nParams == 0) {
            // This one was not init, set it to be equal to the other one
            result = setInit(other.mG, other.robustType);
        }
        // Continue only if both objects were OK, and of the same size
        result = result && nParams == other.nParams;
        if (result) {
            // nRows += other.nRows
            nRows += other.nRows;
            // sampleSize += other.sampleSize
            sampleSize += other.sampleSize;
            // uSum += other.uSum
            uSum += other.uSum;
            // uSqSum += other.uSqSum
            uSqSum += other.uSqSum;
            // for each element i
            //   vXSum[i] += other.vXSum[i]
            for (int i = 0; i < nParams; i++) {
                vXSum[i] += other.vXSum[i];
            }
            // Now, add the mXX matrices
            double[] vXX = mXX.getMatrix();
            double[] vXXOther = other.mXX.getMatrix();
            // Both symmetric matrices are stored in the same layout for the same nParams, so
            // adding them element by element adds the matrices.
            for (int i = 0; i < vXX.length; i++) {
                vXX[i] = vXX[i] + vXXOther[i];
            }
        }
        return result;
    }

    /**
     * Merges an object array of Scedasticity objects into this object
     *
     * @param others The object array to be merged
     *
     * @return true if merge was OK, false otherwise
     */
    public boolean merge(Object[] others) {
        boolean result = true;
        for (int i = 0; i < others.length; i++) {
            Scedasticity other = (Scedasticity) others[i];
            // Merge one by one, skip merging after the first fail
            result = result && merge(other);
        }
        return result;
    }

    /**
     * Returns the number of rows (observations) in the analysis
     *
     * @return The number of rows in the analysis
     */
    public int getNRows() {
        return nRows;
    }

    /**
     * Returns the actual number of cases (freq weighted)
     *
     * @return The number of cases used in the analysis
     */
    public double getSampleSize() {
        return sampleSize;
    }

    /**
     * Computes the vector of test results and associated statistics (for the modelTest.MBP structure)
     *
     * @param sMBP      In array for the S Statistic values for every dependent variable
     * @param pValue    In array for P Values for every dependent variable
     * @param reject    In array for Reject Decision for every dependent variable
     * @param nNonRedun The number of non-redundant parameters (df)
     * @param alpha     1 minus Confidence level
     *
     * @return True if computations were OK, False otherwise
     */
    public boolean computeMBP(double[] sMBP, double[] pValue, boolean[] reject, int nNonRedun, double alpha) {
        // Calculate the mean
        boolean result = sampleSize > 0.0 && mG != null;
        double denom = 0.0;
        double meanUSq = 0.0;
        double nUSq = 0.0;
        double xGx = 0.0;
        double cdf = MissingValue.getMissing();
        double dNonRedun = nNonRedun;
        if (result) {
            // meanUSq becomes the squared mean of u, so denom is the corrected sum of squares of
            // u; it must not be zero.
            meanUSq = uSum / sampleSize;
            meanUSq = meanUSq * meanUSq;
            nUSq = sampleSize * meanUSq;
            denom = uSqSum - nUSq;
            result = denom != 0.0;
        }
        if (result) {
            // Calculate xGx
            xGx = mG.computeVSV(vXSum);
            // Set the value of S
            sMBP[0] = sampleSize * (xGx - nUSq) / denom;
            // Compute the P Value
            cdf = DistributionFunctions.cdfChi(sMBP[0], dNonRedun);
            result = !MissingValue.isMissing(cdf);
        }
        if (result) {
            pValue[0] = 1.0 - cdf;
            reject[0] = pValue[0] < alpha;
        }
        else {
            sMBP[0] = MissingValue.getMissing();
            pValue[0] = MissingValue.getMissing();
            // On any failure the statistic and p-value are set to missing and reject is set to
            // true.
            reject[0] = true;
        }
        return result;
    }

    /**
     * Computes the vector of test results and associated statistics (for the modelTest.MBP structure)
     * with default alpha = 0.05
     *
     * @param sMBP      In array for the S Statistic values for every dependent variable
     * @param pValue    In array for P Values for every dependent variable
     * @param reject    In array for Reject Decision for every dependent variable
     * @param nNonRedun The number of non-redundant parameters (df)
     *
     * @return True if computations were OK, False otherwise
     */
    public boolean computeMBP(double[] sMBP, double[] pValue, boolean[] reject, int nNonRedun) {
        return computeMBP(sMBP, pValue, reject, nNonRedun, 0.05);
    }

    /**
     * Computes the Robust Standard Errors of parameter estimates (Covariance Matrix)
     *
     * @param mCovarRobust Receives the covariance matrix of robust parameter estimates
     * @param nNonRedun    The number of non-redundant parameters
     *
     * @return true if computation was OK, false otherwise
     */
    public boolean computeCovarRobust(DenseSymMatrix mCovarRobust, int nNonRedun) {
        double[] vXX = mXX.getMatrix();
        boolean result = mG.computeGMG(vXX, mCovarRobust);
        // HC1 scales the covariance by n/(n-p); for example, sample size 100 and 4 non-redundant
        // parameters give 100/96.
        if (result && robustType == RegConstants.RobustType.RobustHC1) {
            // Make sure the nNonRedun is OK
            if (sampleSize > nNonRedun) {
                mCovarRobust.multiplyByNumber(sampleSize / (sampleSize - nNonRedun));
            }
            else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(nParams);
        double[] mGArray = mG == null ? new double[0] : mG.getMatrix();
        int mGArrayLength = mGArray.length;
        dataOutput.writeInt(mGArrayLength);
        for (int i = 0; i < mGArrayLength; i++) {
            dataOutput.writeDouble(mGArray[i]);
        }
        // The robust type is written as 0 to 3; readObject maps any other code back to HC0.
        int iRobustType = 0;
        if (robustType == RegConstants.RobustType.RobustHC1) {
            iRobustType = 1;
        }
        else if (robustType == RegConstants.RobustType.RobustHC2) {
            iRobustType = 2;
        }
        else if (robustType == RegConstants.RobustType.RobustHC3) {
            iRobustType = 3;
        }
        dataOutput.writeInt(iRobustType);
        dataOutput.writeInt(nRows);
        dataOutput.writeDouble(sampleSize);
        dataOutput.writeDouble(uSum);
        dataOutput.writeDouble(uSqSum);
        int vXSumLength = vXSum == null ? 0 : vXSum.length;
        dataOutput.writeInt(vXSumLength);
        for (int i = 0; i < vXSumLength; i++) {
            dataOutput.writeDouble(vXSum[i]);
        }
        double[] mXXArray = mXX == null ? new double[0] : mXX.getMatrix();
        int mXXArrayLength = mXXArray.length;
        dataOutput.writeInt(mXXArrayLength);
        for (int i = 0; i < mXXArrayLength; i++) {
            dataOutput.writeDouble(mXXArray[i]);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        nParams = dataInput.readInt();
        mG = new DenseSymMatrix(nParams);
        double[] mGArray = mG.getMatrix();
        int mGArrayLength = dataInput.readInt();
        // A stored array whose length does not match nParams is not read, which leaves the stream
        // unread and out of step for the fields that follow.
        if (mGArrayLength == mGArray.length) {
            for (int i = 0; i < mGArrayLength; i++) {
                mGArray[i] = dataInput.readDouble();
            }
        }
        int iRobustType = dataInput.readInt();
        robustType = RegConstants.RobustType.RobustHC0;
        if (iRobustType == 1) {
            robustType = RegConstants.RobustType.RobustHC1;
        }
        else if (iRobustType == 2) {
            robustType = RegConstants.RobustType.RobustHC2;
        }
        else if (iRobustType == 3) {
            robustType = RegConstants.RobustType.RobustHC3;
        }
        nRows = dataInput.readInt();
        sampleSize = dataInput.readDouble();
        uSum = dataInput.readDouble();
        uSqSum = dataInput.readDouble();
        int vXSumLength = dataInput.readInt();
        vXSum = new double[vXSumLength];
        for (int i = 0; i < vXSumLength; i++) {
            vXSum[i] = dataInput.readDouble();
        }
        mXX = new DenseSymMatrix(nParams);
        double[] mXXArray = mXX.getMatrix();
        int mXXArrayLength = dataInput.readInt();
        if (mXXArrayLength == mXXArray.length) {
            for (int i = 0; i < mXXArrayLength; i++) {
                mXXArray[i] = dataInput.readDouble();
            }
        }
        return this;
    }
}

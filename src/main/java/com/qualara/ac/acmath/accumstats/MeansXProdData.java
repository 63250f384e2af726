package com.qualara.ac.acmath.accumstats;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.util.Arrays;

/**
 * Class to represent MeansXProd data.
 * <p>
 * <code>MeansXProdData</code> contains the number of variables, weighted number of cases, mean
 * vector and cross-products matrix for a data matrix. It represents a "MeansXProd" object. The
 * vectors and matrices are composed by double elements. The mean vector is held in a double array
 * and the cross-products matrix in a DenseSymMatrix. Class provides a numerically accurate means
 * of adding cases into, or removing them from, a MeansXProdData object, and a means of adding
 * MeansXProdData objects together.
 */
@FromCppClass("MCMATH_NAMESPACE::MCMeansXProdData")
public class MeansXProdData implements Cloneable
{
    /**
     * Number of variables.
     */
    protected int nVars                = 0;
    /**
     * Whether the cross-products matrix holds centred values.
     */
    protected boolean hasIntercept       = true;
    /**
     * Number of cases.
     */
    protected double nCases            = 0.0;
    /**
     * Mean vector.
     */
    protected double[] meansArray      = null;
    /**
     * Cross-products matrix.
     */
    protected DenseSymMatrix mXProds     = null;
    /**
     * Cross-product corresponding 1D values.
     * <p>
     * A reference on the 1D array of matrix Xprod field, to speed up access and iteration.
     * <p>
     * Default value is null
     */
    protected transient double[] xProdsArray = null;

    /**
     * Creates an empty instance.
     * <p>
     * The created instance has null internal objects until proper users intiallization.
     */
    public MeansXProdData()
    {
    }

    /**
     * Creates an instance with the given number of variables.
     * <p>
     * The instance is created belonging to the intercept category.
     *
     * @param _nVars Number of variables
     */
    public MeansXProdData(int _nVars)
    {
        nVars = _nVars;
        hasIntercept = true;
        meansArray = new double[nVars];
        mXProds = new DenseSymMatrix(nVars);
        // xProdsArray aliases the matrix storage, so writes through it update mXProds directly.
        xProdsArray = mXProds.getMatrix();
    }

    /**
     * Creates an instance with the given number of variables and optionnal intercept flag.
     *
     * @param _nVars      Number of variables
     * @param _hasIntercept Whether this matrix belongs to the intercept or non intercept category
     */
    public MeansXProdData(int _nVars, boolean _hasIntercept)
    {
        this(_nVars);
        hasIntercept = _hasIntercept;
    }

    /**
     * Basic copy constructor.
     * <p>
     * Doubles are copied. Internal objects are copied, creating new objects in the new data
     * structure.
     * <p>
     * When the source matrix is not null, xProdsArray refers to the 1D array of the copied matrix.
     *
     * @param aMXData The instance to copy
     */
    public MeansXProdData(MeansXProdData aMXData)
    {
        nVars = aMXData.nVars;
        hasIntercept = aMXData.hasIntercept;
        nCases = aMXData.nCases;

        if (aMXData.meansArray != null)
        {
            meansArray = new double[aMXData.meansArray.length];
            MathFun.dCopy(aMXData.meansArray, meansArray);
        }

        if (aMXData.mXProds != null)
        {
            mXProds = new DenseSymMatrix(aMXData.mXProds);
            // xProdsArray is transient and is bound only here, in the constructors, setNVars,
            // merge and clone.
            xProdsArray = mXProds.getMatrix();
        }
    }

    /**
     * Returns the number of variables in this instance.
     *
     * @return Number of variables
     */
    public int getNVars()
    {
        return nVars;
    }

    /**
     * Tells which category among {intercept, non intercept} this instance belongs to.
     *
     * @return true means intercept, false means non-intercept
     */
    public boolean getHasIntercept()
    {
        return hasIntercept;
    }

    /**
     * Returns the number of cases.
     *
     * @return Number of cases
     */
    public double getNCases()
    {
        return nCases;
    }

    /**
     * Returns this instance mean vector.
     *
     * @return The mean vector
     */
    public double[] getMeans()
    {
        return meansArray;
    }

    /**
     * Returns this instance cross-products matrix.
     *
     * @return The cross-products matrix
     */
    public DenseSymMatrix getXProds()
    {
        return mXProds;
    }

    /**
     * Zero out all fields.
     */
    public void clear()
    {
        nCases = 0.0;

        // Reuses the existing arrays. This fails if the instance came from the no-argument
        // constructor, which leaves them null.
        Arrays.fill(meansArray, 0.0);
        Arrays.fill(xProdsArray, 0.0);
    }

    /**
     * Sets the number of variables and reinit internal structure.
     * <p>
     * When the new variable number is not negative, internal structure is reallocated, the 1D
     * matrix reference is reported to the new data structure and the number of cases is reset.
     *
     * @param _nVars The new variables count
     * @return true when the given count is not negative, false otherwise
     */
    public boolean setNVars(int _nVars)
    {
        boolean result = _nVars >= 0;

        if (result)
        {
            nVars = _nVars;

            meansArray = new double[nVars];
            mXProds = new DenseSymMatrix(nVars);

            // The cached reference must follow the new matrix, or updates would go to the old one.
            xProdsArray = mXProds.getMatrix();

            nCases = 0.0;
        }

        return result;
    }

    /**
     * Changes the category this instance belongs to.
     * <p>
     * Changing the category makes this instance empty; nothing happens when the new given category
     * is the current one.
     *
     * @param _hasIntercept true means intercept, false means non-intercept
     */
    public void setIntercept(boolean _hasIntercept)
    {
        if (hasIntercept != _hasIntercept)
        {
            hasIntercept = _hasIntercept;

            // The accumulated sums are centred or uncentred according to the category, so they
            // cannot be carried over when it changes.
            clear();
        }
    }

    /**
     * Merge another data into this one.
     * <p>
     * Merge functionality is implemented here with numeric accuracy in mind.
     * <p>
     * When this instance has no variables, it becomes a copy of the given one.
     *
     * @param aMXData The instance to merge into this one.
     * @return true when the merge is successful, false otherwise.
     */
    public boolean merge(MeansXProdData aMXData)
    {
        // A zero-variable source contributes nothing, even if its category differs.
        if (aMXData.nVars == 0) // allow to merge an initialized matrix with a
                                // zero dimension one
        {
            return true;
        }
        else if (nVars == 0)
        {
            nVars = aMXData.nVars;
            hasIntercept = aMXData.hasIntercept;

            nCases = aMXData.nCases;

            meansArray = new double[nVars];
            MathFun.dCopy(aMXData.meansArray, meansArray);

            mXProds = new DenseSymMatrix(nVars);
            // Also re-binds xProdsArray below. Without that, later updates would write to a stale
            // array.
            aMXData.mXProds.copyTo(mXProds);

            xProdsArray = mXProds.getMatrix();

            return true;
        }

        // A mismatch in dimension or category leaves this instance unchanged and returns false. A
        // zero total weight also leaves it unchanged but returns true.
        boolean result = (nVars == aMXData.nVars && hasIntercept == aMXData.hasIntercept);

        double tW = nCases;
        double oW = aMXData.nCases;
        double mW = tW + oW;

        if (result && mW > 0.)
        {
            double vMeans[] = new double[nVars];

            // Weighted mean of the two groups, written as a shift from this mean to limit rounding
            // error. For example, means 2 and 5 with weights 3 and 1 give 2 + 0.25*3 = 2.75.
            double coef = oW / mW;

            for (int i = 0; i < nVars; i++)
            {
                vMeans[i] = meansArray[i]
                            + coef * (aMXData.meansArray[i] - meansArray[i]);
            }

            // centred cross products need correction for the shift of both means
            if (hasIntercept)
            {
                int iX = 0;

                for (int iRow = 0; iRow < nVars; ++iRow)
                {
                    // Each centred sum is re-centred on the merged mean by adding
                    // w*(m-mean)(m-mean)' for both groups. This corresponds to the between-group
                    // term of the pooled sum of squares.
                    double c1 = tW * (vMeans[iRow] - meansArray[iRow]);
                    double c2 = oW * (vMeans[iRow] - aMXData.meansArray[iRow]);

                    for (int iCol = 0; iCol <= iRow; ++iCol, ++iX)
                    {
                        xProdsArray[iX] =
                                          xProdsArray[iX] + aMXData.xProdsArray[iX] +
                                c1 * (vMeans[iCol] - meansArray[iCol]) +
                                c2 * (vMeans[iCol] - aMXData.meansArray[iCol]);
                    }
                }
            }
            else
            {
                // Uncentred sums do not depend on the means, so they add elementwise.
                for (int i = 0; i < xProdsArray.length; i++)
                {
                    xProdsArray[i] += aMXData.xProdsArray[i];
                }
            }

            MathFun.dCopy(vMeans, meansArray);

            nCases = mW;
        }

        return result;
    }

    /**
     * Merge a group of data into this one.
     *
     * @param aMXData The group of instances to merge into this one.
     * @return true when the merge is successful for <b>all</b> instances, false otherwise.
     */
    public boolean merge(Object[] aMXData)
    {
        boolean result = true;

        for (int i = 0; i < aMXData.length; i++)
        {
            // Every element must be a MeansXProdData, or the cast throws.
            MeansXProdData mxpData = (MeansXProdData) aMXData[i];

            // The short-circuit stops merging at the first failure, so later elements are skipped.
            result = result && merge(mxpData);
        }

        return result;
    }

    /**
     * Add a new case into this instance.
     * <p>
     * The cross products are updated first, with a weight adjusted for the intercept category,
     * then the mean vector and the number of cases.
     *
     * @param aData    The new case value
     * @param fWeight  The case weight
     */
    public void addCase(double aData[], double fWeight)
    {
        // update mean vector
        double dNInst = nCases + fWeight;

        // With an intercept the cross products are centred, so the case adds fWeight*n/(n+w) times
        // the outer product of its deviation from the old mean. For example, n=3, w=1 gives 0.75.
        // On the first case nCases is 0, so the weight is 0 and updateXX changes nothing.
        double adjWeight = hasIntercept ? fWeight * nCases / dNInst : fWeight;

        // add sums of squares and cross products in Xprods matrix update
        updateXX(aData, adjWeight);

        // This is the running-mean step. For example, mean 2, value 6, n=3, w=1 gives 2 +
        // (6-2)*0.25 = 3. A zero total weight divides by zero here.
        double ratio = fWeight / dNInst;

        for (int iVar = 0; iVar < nVars; ++iVar)
        {
            double incr = (aData[iVar] - meansArray[iVar]) * ratio;

            meansArray[iVar] += incr;
        }

        nCases = dNInst;
    }

    /**
     * Add a new sparse case into this instance.
     * <p>
     * Variables missing from the given indexes are taken as zero.
     *
     * @param rowVals The new case values
     * @param rowIdx  The indexes of variables
     * @param fWeight The case weight
     */
    public void addCase(double rowVals[], int rowIdx[], double fWeight)
    {
        // update mean vector
        double dNInst = nCases + fWeight;

        double adjWeight = hasIntercept ? fWeight * nCases / dNInst : fWeight;

        // add sums of squares and cross products in Xprods matrix update
        updateXXSparse(rowVals, rowIdx, adjWeight);

        double ratio = fWeight / dNInst;

        for (int iVar = 0; iVar < nVars; ++iVar)
        {
            double rowVal = 0.0;

            int index = ArrayUtils.indexOf(rowIdx, iVar);

            if (index != -1)
            {
                rowVal = rowVals[index];

                double incr = (rowVal - meansArray[iVar]) * ratio;

                meansArray[iVar] += incr;
            }
            else
            {
                rowVal = 0.;

                double incr = (rowVal - meansArray[iVar]) * ratio;

                meansArray[iVar] += incr;
            }
        }

        nCases = dNInst;
    }

    /**
     * Deletes a case from this instance.
     * <p>
     * This method is symetric to addcase, so see it for additional implementatin details.
     *
     * @param aData    The case to be deleted.
     * @param fWeight  The case weight
     */
    public void deleteCase(double aData[], double fWeight)
    {
        double dNInst = nCases - fWeight; // this instance lower case count

        // Solves old = (new*(n-w) + x*w)/n for the new mean. For example, mean 3, n=4, removing 6
        // with w=1 gives (12-6)/3 = 2. Removing the whole weight divides by zero.
        double ratio1 = nCases    / dNInst;
        double ratio2 = -fWeight  / dNInst;

        for (int iVar = 0; iVar < nVars; iVar++)
        {
            double dOldMean = meansArray[iVar];

            meansArray[iVar] = ratio1 * dOldMean + aData[iVar] * ratio2;
        }

        // update Xproducts only
        double adjWeight = hasIntercept ? (-fWeight * dNInst / nCases) : -fWeight;

        // The means are already updated at this point, so unlike in addCase the deviation is taken
        // from the reduced mean.
        updateXX(aData, adjWeight);

        nCases = dNInst;
    }

    /**
     * Deletes a sparse case from this instance.
     * <p>
     * This method is symetric to addcase, so see it for additional implementatin details.
     *
     * @param rowVals  The case values to be deleted.
     * @param rowIdx   The indexes of variables
     * @param fWeight  The case weight
     */
    public void deleteCase(double rowVals[], int rowIdx[], double fWeight)
    {
        double dNInst = nCases - fWeight; // this instance lower case count

        double ratio1 = nCases   / dNInst;
        double ratio2 = -fWeight / dNInst;

        for (int iVar = 0; iVar < nVars; iVar++)
        {
            double dOldMean = meansArray[iVar];

            double rowVal = 0.0;

            int index = ArrayUtils.indexOf(rowIdx, iVar);

            if (index != -1) // the variable is present in the sparse case
            {
                rowVal = rowVals[index];

                meansArray[iVar] = ratio1 * dOldMean + rowVal * ratio2;
            }
            else
            {
                // A variable absent from the sparse case is zero, so only the rescaling term
                // remains.
                meansArray[iVar] = ratio1 * dOldMean;
            }
        }

        // update Xproducts only
        double adjWeight = hasIntercept ? (-fWeight * dNInst / nCases) : -fWeight;

        // The sparse deviations are computed against the already reduced means, as in the dense
        // deleteCase.
        updateXXSparse(rowVals, rowIdx, adjWeight);

        nCases = dNInst;
    }

    /**
     * Updates sums of squares and cross products.
     * <p>
     * Used by AddCase and DeleteCase methods. Adds the weighted product of the case vector with
     * itself, centred on the means when hasIntercept is true, to the cross products matrix.
     * <p>
     * If <code>fWeight</code> is zero, the matrix is left unchanged.
     * <p>
     * the int variable iX is the position of the triangular matrix element (indexed by a 1D array).
     *
     * @param vData   The new case value
     * @param fWeight The case weight
     */
    protected void updateXX(double vData[], double fWeight)
    {
        if (fWeight == 0.0) return;

        int iX = 0;

        for (int iRow = 0; iRow < nVars; iRow++)
        {
            double rDiff = hasIntercept ? (vData[iRow] - meansArray[iRow]) : vData[iRow];

            rDiff *= fWeight;

            if (rDiff == 0.0)
            {
                // A zero row contributes nothing, so the index skips the iRow+1 lower-triangle
                // entries of this row.
                iX += iRow + 1;
            }
            else
            {
                for (int iCol = 0; iCol <= iRow; ++iCol, ++iX)
                {
                    // Element (iRow, iCol) with iCol <= iRow lives at iRow*(iRow+1)/2 + iCol in
                    // the packed lower triangle.
                    double cDiff = hasIntercept ? (vData[iCol] - meansArray[iCol]) : vData[iCol];

                    xProdsArray[iX] += rDiff * cDiff;
                }
            }
        }
    }

    /**
     * Updates sums of squares and cross products for a sparse case.
     * <p>
     * Used by AddCase and DeleteCase methods. Variables missing from the given indexes are taken
     * as zero.
     * <p>
     * If <code>fWeight</code> is zero, the matrix is left unchanged.
     * <p>
     * the int variable iX is the position of the triangular matrix element (indexed by a 1D array).
     *
     * @param vData   The new case value
     * @param indexes The indexes of variables
     * @param fWeight The case weight
     */
    protected void updateXXSparse(double vData[], int indexes[], double fWeight)
    {
        if (fWeight == 0.0) return;

        if (hasIntercept)
        {
            int iX = 0;

            for (int iRow = 0; iRow < nVars; iRow++)
            {
                double rDiff = 0.0;

                // Each lookup scans the index array, so the cost grows with nVars squared times
                // the index count.
                int idxRow = ArrayUtils.indexOf(indexes, iRow);

                // With centring, absent variables still deviate by minus their mean, so every row
                // must be visited.
                if (idxRow != -1) rDiff = vData[idxRow] - meansArray[iRow];
                else              rDiff = 0.0           - meansArray[iRow];

                if (rDiff == 0.0)
                {
                    iX += iRow + 1;
                }
                else
                {
                    rDiff *= fWeight;

                    for (int iCol = 0; iCol <= iRow; iCol++)
                    {
                        double cDiff = 0.0;

                        int idxCol = ArrayUtils.indexOf(indexes, iCol);

                        if (idxCol != -1)
                        {
                            cDiff = vData[idxCol] - meansArray[iCol];
                        }
                        else
                        {
                            cDiff = 0.0 - meansArray[iCol];
                        }

                        xProdsArray[iX++] += rDiff * cDiff;
                    }
                }
            }
        }
        else
        {
            // Without centring, only listed variables are non-zero. This path relies on indexes
            // being in ascending order, so that indexes[iCol] <= indexes[iRow] keeps the element
            // in the lower triangle.
            int nonZeroVars = indexes.length;

            int iX;

            for (int iRow = 0; iRow < nonZeroVars; iRow++)
            {
                double rDiff = vData[iRow];

                if (rDiff == 0.0) continue;

                rDiff *= fWeight;

                // start of the triangular row for this variable
                iX = indexes[iRow] * (indexes[iRow] + 1) / 2;

                for (int iCol = 0; iCol <= iRow; iCol++)
                {
                    double cDiff = vData[iCol];

                    int index = iX + indexes[iCol];

                    xProdsArray[index] += rDiff * cDiff;
                }
            }
        }
    }

    @Override
    public String toString()
    {
        return "MeansXProdData [hasIntercept=" + hasIntercept + ", mXProds="
               + mXProds + ", meansArray=" + Arrays.toString(meansArray)
               + ", nCases=" + nCases + ", nVars=" + nVars + ", xProdsArray="
               + Arrays.toString(xProdsArray) + "]";
    }

    /**
     * Clone this instance.
     * <p>
     * The mean vector and cross-products matrix are copied; the clone's xProdsArray refers to its
     * own matrix.
     *
     * @return The clone
     */
    @Override
    protected MeansXProdData clone()
    {
        MeansXProdData aClone = null;

        try
        {
            aClone = (MeansXProdData)super.clone();

            aClone.meansArray = (meansArray != null) ? meansArray.clone() : null;

            aClone.mXProds = (mXProds != null) ? mXProds.clone() : null;

            if (mXProds != null)
            {
                // The shallow clone would still share the source's array, so it is re-pointed to
                // the copied matrix.
                aClone.xProdsArray = aClone.mXProds.getMatrix();
            }
        }
        catch (CloneNotSupportedException e)
        {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }

        return aClone;
    }

}

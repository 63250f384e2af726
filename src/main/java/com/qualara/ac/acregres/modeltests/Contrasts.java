package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.MathFun;

/**
 * This class provides methods for generating various contrast matrices.
 */
@FromCppClass("MCMATH_NAMESPACE::MCContrasts")
public class Contrasts
{
    /**
     * Generates a simple contrast matrix (each level compared with the reference category).
     *
     * @param nLev  number of levels
     * @param refCat  reference category
     * @param cMatrix  simple contrast matrix
     */
    public static void computeSimpleContrast(int nLev, int refCat, DenseRectMatrix cMatrix)
    {
        final int kMinValue = 0;
        // refCat is zero-based and must lie in [0, nLev-1].
        if(nLev < 2 || refCat < kMinValue || refCat > nLev-1+kMinValue)
        {
            // internal error, reference category out of range
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        cMatrix.resize(nLev - 1, nLev);

        // Each row puts +1 on a non-reference level and -1 on refCat; for example nLev=3 and
        // refCat=1 gives rows [1,-1,0] and [0,-1,1].
        for(int i = 0; i < nLev - 1; ++i)
        {
            cMatrix.setElem(i, refCat - kMinValue, -1.0);
            if(i < refCat - kMinValue)
                cMatrix.setElem(i, i, 1.0);
            else
                cMatrix.setElem(i, i + 1, 1.0);
        }
    }

    //--------------------------------------------------------------------------
    /**
     * This method generates a deviation contrast matrix
     * @param nLev  number of levels
     * @param cMatrix  deviation contrast matrix
     */
    public static void computeDeviationContrast(int nLev, DenseRectMatrix cMatrix)
    {
        // local
        double val;

        if (nLev < 2)
        {
            // internal error, too few levels
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        cMatrix.resize(nLev, nLev);

        // The rows of I - J/nLev; for example nLev=4 gives 0.75 on the diagonal and -0.25 off it.
        val = -1.0 / (double)nLev;

        for (int i = 0; i < nLev; ++i)
        {
            for (int j = 0; j < nLev; ++j)
            {
                if (i != j)
                    cMatrix.setElem(i, j, val);
                else
                    cMatrix.setElem(i, j, val + 1.0);
            }
        }

    }

    //--------------------------------------------------------------------------
    /**
     * This method generates a Helmert contrast matrix
     * @param nLev  nunber of levels
     * @param cMatrix  Helmert contrast matrix
     */
    public static void computeHelmertContrast(int nLev, DenseRectMatrix cMatrix)
    {
        // local
        double val;
        if (nLev < 2)
        {
            // internal error, too few levels
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        cMatrix.resize(nLev - 1, nLev);

        for (int i = 0; i < nLev - 1; ++i)
        {
            cMatrix.setElem(i, i, 1.0);
            // Level i minus the mean of the levels after it; for example nLev=4, row 0 gives
            // [1,-1/3,-1/3,-1/3].
            val = -1.0 / ((nLev * 1.0) - 1.0 - (i * 1.0));
            for (int j = i + 1; j < nLev; ++j)
                cMatrix.setElem(i, j, val);
        }

    }

    //--------------------------------------------------------------------------
    /**
     * This method generates a difference contrast matrix
     * @param nLev  number of levels
     * @param cMatrix  difference contrast matrix
     */
    public static void computeDifferenceContrast(int nLev, DenseRectMatrix cMatrix)
    {
        // Locals
        double val;

        // function logic
        if (nLev < 2)
        {
            // internal error, too few levels
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        cMatrix.resize(nLev - 1, nLev);

        for (int i = 0; i < nLev - 1; ++i)
        {

            cMatrix.setElem(i, i + 1, 1.0);
            // Level i+1 minus the mean of the levels before it; for example row 1 gives
            // [-0.5,-0.5,1,...].
            val = -1.0 / ((i * 1.0) + 1.0);
            for (int j = 0; j <= i; ++j)

                cMatrix.setElem(i, j, val);
        }
    }

    //--------------------------------------------------------------------------
    /**
     * This method generates a repeated contrast matrix
     * @param nLev  number of levels
     * @param cMatrix repeated contrast matrix
     */
    public static void computeRepeatedContrast(int nLev, DenseRectMatrix cMatrix)
    {
        // Function logic
        if (nLev < 2)
        {
            // internal error, too few levels
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        cMatrix.resize(nLev - 1, nLev);

        for (int i = 0; i < nLev - 1; ++i)
        {
            cMatrix.setElem(i, i, 1.0);

            // Each level minus the next one.
            cMatrix.setElem(i, i + 1, -1.0);
        }
    }
    //--------------------------------------------------------------------------
    /**
     * This method generates a polynomial contrast matrix
     * @param nLev  number of levels
     * @param metric  metric vector
     * @param cMatrix polynomial contrast matrix
     */

    public static void computePolynomialContrast(int nLev, double[] metric, DenseRectMatrix cMatrix)
    {
        final int loc = 709;  // about the log of the largest double
        int irow, iloop, ncols, icol;
        double[] wrkmtx1, wrkmtx2, wrkmtx3;
        double 
                metmax, metmin, metscl,
                work1, sspjm1, sspjm2, pjm1, 
                pjm2, a, b, metrng, 
                xmxllg, dnlev;
        double
                R0 = 0.0,
                R2 = 2.0,
                R1 = 1.0;
        double[] ctrmtx;

        // The metric must give a value for each level; no more than nLev entries are read.
        if(nLev < 2 || metric.length < nLev)
        {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        cMatrix.resize(nLev - 1, nLev);
        ctrmtx = cMatrix.getMatrix();

        ncols = nLev;
        // work areas for polynomial contrast computation
        wrkmtx1 = new double[nLev];
        wrkmtx2 = new double[nLev];
        wrkmtx3 = new double[nLev];

        dnlev = Double.valueOf(nLev);
        metmax = metric[0];
        metmin = metmax;
        for(iloop = 1; iloop < nLev; iloop++)
        {
            work1 = metric[iloop];
            if(work1 > metmax)
                metmax = work1;
            if(work1 < metmin)
                metmin = work1;
        }
        metrng = metmax - metmin;
        xmxllg = Double.valueOf(loc);
        // Bound the scale so that powers of the rescaled metric do not overflow
        metscl = xmxllg / (R2 * (dnlev - R1));
        metscl = Math.exp(metscl);
        if(dnlev < metscl)
            metscl = dnlev;

        //  Compute centered, re-scaled (to [-metscl,metscl] ) metric

        a = R0;
        for(iloop = 0; iloop < nLev; iloop++)
        {
            work1 = metric[iloop];
            // Maps the metric from [min,max] to [-1,1]; equal metric values make metrng zero and
            // give NaN.
            work1 = (work1 - metmin - (metmax - work1)) / metrng;
            work1 = metscl * work1;
            a += work1;
            wrkmtx3[iloop] = work1;
        }
        a = a / dnlev;

        for(iloop = 0; iloop < nLev; iloop++)
        {
            wrkmtx2[iloop] = wrkmtx3[iloop] - a;
            cMatrix.setElem(0, iloop, wrkmtx2[iloop]);
            wrkmtx1[iloop] = R1;
        }
        // Sum of squares of the degree-0 polynomial, which is all ones.
        sspjm2 = dnlev;

        // compute the other orders of contrasts
        for(irow = 2; irow < nLev; irow++)
        {
            a = R0;
            sspjm1 = R0;
            // At this point, wrkmtx2 == Fj-1 and  wrkmtx1 == Fj-2.
            // wrkmtx3 is X
            for(icol = 0; icol < nLev; icol++)
            {
                pjm1 = wrkmtx2[icol];
                work1 = pjm1 * pjm1;
                sspjm1 += work1;
                a += work1 * wrkmtx3[icol];
            }
            // Three-term recurrence for orthogonal polynomials: P_j = (x - a)P_{j-1} - b P_{j-2}.
            a = a / sspjm1;
            b = sspjm1 / sspjm2;
            sspjm2 = sspjm1;

            for(iloop = 0; iloop < nLev; iloop++)
            {
                pjm2 = wrkmtx1[iloop];
                pjm1 = wrkmtx2[iloop];
                wrkmtx1[iloop] = pjm1;
                wrkmtx2[iloop] = (wrkmtx3[iloop] - a) * pjm1 - b * pjm2;
                cMatrix.setElem(irow - 1, iloop, wrkmtx2[iloop]);
            }
        }

        // normalize contrasts.
        iloop = 0;
        for(irow = 0; irow < nLev - 1; irow++)
        {
            // Each row is scaled to unit length, and an all-zero row is left as it is; this
            // assumes row-major storage with stride nLev.
            work1 = MathFun.dNrm2(nLev, ctrmtx, iloop, 1);
            if(work1 > R0)
                MathFun.dScal(nLev, R1 / work1, ctrmtx, iloop, 1);
            iloop += ncols;
        }
    }
    //--------------------------------------------------------------------------
    /**
     * This method generates a pairwise contrast matrix
     * @param nLev  number of levels
     * @param cMatrix  pairwise contrast matrix
     */
    public static void computePairwiseContrast(int nLev, DenseRectMatrix cMatrix)
    {
        if(nLev < 2)
            throw new ACException(ACMessages.INTERNAL_ERROR);

        // Every ordered pair (i, j) with i != j gives a row, so nLev=3 gives 6 rows.
        cMatrix.resize(nLev * (nLev - 1), nLev);

        for(int i = 0; i < nLev; ++i)
        {
            for(int j = 0; j < nLev - 1; ++j)
            {
                cMatrix.setElem(i * (nLev - 1) + j, i, 1.0);
                // j is shifted past i so that the row never compares a level with itself.
                if(j < i)
                    cMatrix.setElem(i * (nLev - 1) + j, j, -1.0);
                else
                {
                    cMatrix.setElem(i * (nLev - 1) + j, j + 1, -1.0);
                }
            }
        }
    }

}

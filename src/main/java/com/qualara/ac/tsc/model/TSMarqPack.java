package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmath.util.EigenValues;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.Arrays;

/**
 * Object that implements the Marquardt algorithm
 * Ported from C++
 *
 */
@FromCppClass("TSMarqPack")
public class TSMarqPack {

    /**
     * an enum containing condition codes detailing the outcomes of estimation
     *
     */
    public enum EstStat {
        kEstNotEstimated, ///< no parameters have been estimated */
        kEstParConverged, ///< parameter estimates have converged */
        kEstSSConverged,  ///< sum-of-squares convergence criterion has been reached */
        /**
         * maximum iterations is zero or too many iterations with lambda
         * increase*/
        kEstMaxIterations,
        kEstMaxLambda,     ///< max lambda reached */
        /**
         * internal computational problem that prevents
         * estimation and standard errors */
        kEstCompProblem
    }

    /**
     * an enum containing condition codes detailing the outcomes of standard
     * error estimation
     *
     */
    public enum SEParStat {
        kSENotComputed,  ///< standard errors have not been computed */
        kSEComputed,     ///< standard errors have been computed*/
        kSEBadHessian,   ///< there are problem with estimating the Hessian */
        kSECompProblem   ///< internal computational problem inside computing SEs */
    }

    //  Constructor
    public TSMarqPack(int nPar, int nRes) {
        fNParameters = nPar;
        fNResiduals = nRes;
        fNIterations = 0;
        fEstimationStatus = EstStat.kEstNotEstimated;
        fSEStatus = SEParStat.kSENotComputed;
        fDegreesOfFreedom = 0.0;
        //  Set the parameters for the estimator to their defaults
        final long defMaxIter = 50;
        final double defInitialLambda = 0.001;
        final double defMaxLambda = 1.0e9;
        final double defUpLambda = 100.;
        final double defDownLambda = 0.1;
        final double defParTolerance = 0.0001;
        final double defSSTolerance = 0.00001;
        final double defParIncrement = 0.0001;
        final long defNewParIter = 6;
        fMaxIterations = defMaxIter;
        fInitialLambda = defInitialLambda;
        fMaxLambda = defMaxLambda;
        fUpLambda = defUpLambda;
        fDownLambda = defDownLambda;
        fParTolerance = defParTolerance;
        fSSTolerance = defSSTolerance;
        fParIncrement = defParIncrement;
        fNewParIterations = defNewParIter;
    }

    public TSMarqPack(int nPar, int nRes, ObjectFunc objectFunc) {
        this(nPar, nRes);
        this.objectFunc = objectFunc;
    }

    public boolean SetMaxIterations(long maxIterations) {
        fMaxIterations = maxIterations;
        return true;
    }

    public long MaxIterations() {
        return fMaxIterations;
    }

    public boolean SetInitialLambda(double initialLambda) {
        boolean result = true;
        if (initialLambda > 0.0) {
            fInitialLambda = initialLambda;
        } else {
            result = false;
        }
        return result;
    }

    public boolean SetMaxLambda(double maxLambda) {
        boolean result = true;
        if (maxLambda > 0.0) {
            fMaxLambda = maxLambda;
        } else {
            result = false;
        }
        return result;
    }

    public boolean SetUpLambda(double upLambda) {
        boolean result = true;
        if (upLambda > 0.0) {
            fUpLambda = upLambda;
        } else {
            result = false;
        }
        return result;
    }

    public boolean SetDownLambda(double downLambda) {
        boolean result = true;
        if (downLambda > 0.0) {
            fDownLambda = downLambda;
        } else {
            result = false;
        }
        return result;
    }

    public boolean SetParTolerance(double parTolerance) {
        boolean result = true;
        if (parTolerance >= 0.0) {
            fParTolerance = parTolerance;
        } else {
            result = false;
        }
        return result;
    }

    public boolean SetSSTolerance(double ssTolerance) {
        boolean result = true;
        if (ssTolerance >= 0.0) {
            fSSTolerance = ssTolerance;
        } else {
            result = false;
        }
        return result;
    }

    public boolean SetParIncrement(double parIncrement) {
        boolean result = true;
        if (parIncrement > 0.0) {
            fParIncrement = parIncrement;
        } else {
            result = false;
        }
        return result;
    }

    public boolean SetNewParIterations(long newParIterations) {
        fNewParIterations = newParIterations;
        return true;
    }

    public void Estimate(TSGResFunc userResid, double[] vParameters, double[] vResiduals) {
        Estimate(userResid, vParameters, null, false, vResiduals);
    }

    public void Estimate(TSGResFunc userResid, double[] vParameters, double[] vYSeries, boolean isUseObjectFunc, double[] vResiduals) {
        // The caller's vParameters is left untouched during the search and is overwritten only at
        // the end, when the fit improved.
        final double[] curParameters = vParameters.clone();    // Current parameters. This is initialized to the starting parameters
        final double[] newParameters = new double[fNParameters];    // New parameters for gradient search for best lambda
        // Vector version of matrix J (Jacobian = partials of the residual w.r.t. each parameter) -- n rows, p columns
        final double[] vMatrixJ = new double[fNResiduals * fNParameters];
        // Vector version of square matrix A (Hessian = JT*J) -- p rows, p columns
        final double[] vMatrixA = new double[fNParameters * fNParameters];
        final double[] vMatrixAW = new double[fNParameters * fNParameters];    // This holds A + lambda * I_{pxp}
        final double[] vVectorG = new double[fNParameters];    // Vector of JT * residuals -- p elements
        final double[] vVectorGW = new double[fNParameters];    // Save vector G here, figure correction
        final double[] vVectorD = new double[fNParameters];    // If nonzero, square root of the diagonal elements of A
        final double[] vVectorDW = new double[fNParameters];
        final double[] vVectorW = new double[fNParameters];    // Work vector used in Dsico/Dsidi -- p elements
        final long[] vVectorP = new long[fNParameters];    // Pivot vector used in Dsico/Dsidi -- p elements

        //  Working variables
        //  Parameters used in the estimation that have to change
        double curSSq;
        double curLambda;
        long nIter;
        boolean doIter;
        double initialSSq;

        // One-element arrays act as output parameters for the factorization and the residual
        // function.
        final double[] rCond = {0.0};
        double[] degreesOfFreedom = {0.0};
        //  nPar is the number of parameters (p)
        //  nRes is the number of residuals (n)
        //  First thing to do is get the initial residuals or SSQ

        userResid.Evaluate(vParameters, fNParameters, vResiduals, fNResiduals, degreesOfFreedom);
        fDegreesOfFreedom = degreesOfFreedom[0];
        curSSq = SumOfSquares(vResiduals);
        // When an objective function is in use, its value replaces the plain sum of squares in
        // every comparison below, so objectFunc must be set whenever vYSeries is non-null.
        if (isUseObjectFunc && vYSeries != null) {
            curSSq = objectFunc.getObjectFuncValue(vYSeries, vResiduals);
        }
        // Kept so the end of the method can tell whether the search improved on the starting point
        // at all.
        initialSSq = curSSq;

        //  Initial lambda (used to damp the step size)
        curLambda = fInitialLambda;

        //  No iterations at all if MaxIterations is zero
        if (fMaxIterations == 0) {
            doIter = false;
            fEstimationStatus = EstStat.kEstMaxIterations;
            fNIterations = 0;
        } else {
            doIter = true;
            fEstimationStatus = EstStat.kEstNotEstimated;
            // The counter starts at 1 and grows after each completed outer iteration, so it ends
            // one above fMaxIterations when the limit stops the search (51 with the default of
            // 50).
            nIter = 1;
            fNIterations = nIter;
        }

        //  Main step
        while (doIter && fEstimationStatus == EstStat.kEstNotEstimated) {
            //  Get the Jacobian
            Jacobian(userResid, curParameters, fNParameters, vResiduals, fNResiduals, fParIncrement, vMatrixJ);
            //  Compute A, gradient vector G and scaling vector D
            if (!MarqAGD(fNResiduals, fNParameters, vMatrixJ, vResiduals, vMatrixA, vVectorG, vVectorD)) {
                fEstimationStatus = EstStat.kEstCompProblem;
            }

            //  Damping search control
            boolean searchLambda = true;
            // Each pass of this inner loop tries one lambda; it ends when a step lowers the
            // objective, the search converges, or the matrix proves singular.
            while (searchLambda && fEstimationStatus == EstStat.kEstNotEstimated) {
                //  Get new cov matrix and gradient vector
                ArrayUtils.copy(vMatrixAW, vMatrixA);
                ArrayUtils.copy(vVectorGW, vVectorG);
                //  Damp the matrix
                MarqNewD(fNParameters, vMatrixAW, curLambda);
                //  Factor the matrix
                MarqDsico(vMatrixAW, fNParameters, vVectorP, rCond, vVectorW);
                //  Check to see if the matrix is singular
                if (1.0 + rCond[0] == 1.0) {
                    fEstimationStatus = EstStat.kEstCompProblem;
                }

                //  If the matrix is singular, stop the search.
                if (fEstimationStatus == EstStat.kEstNotEstimated) {
                    //  From the factored matrix, compute the step
                    MarqDsisl(vMatrixAW, fNParameters, vVectorP, vVectorGW);
                    //  Undo the scaling of the step; zero where the diagonal element is 0.
                    for (int iPar = 0; iPar < fNParameters; ++iPar) {
                        if (vVectorD[iPar] == 0.0) { vVectorGW[iPar] = 0.0; } else { vVectorGW[iPar] /= vVectorD[iPar]; }
                    }
                    //  See if new parameters are admissible
                    final boolean parChange = MarqNewPar(userResid, fNParameters, fNewParIterations, curParameters, vVectorGW, newParameters);
                    // A step that cannot be made admissible is treated like a failed step: damping
                    // grows by fUpLambda. From the default 0.001 with factor 100, about seven
                    // consecutive failures exceed the default maximum of 1e9.
                    if (!parChange) { curLambda = curLambda * fUpLambda; if (curLambda > fMaxLambda) { fEstimationStatus = EstStat.kEstMaxLambda; } } else {
                            //  Get the new residuals
                            userResid.Evaluate(newParameters, fNParameters, vResiduals, fNResiduals, degreesOfFreedom);
                            fDegreesOfFreedom = degreesOfFreedom[0];
                            //  Sum of squares
                            double newSSq = SumOfSquares(vResiduals);
                            if (isUseObjectFunc && vYSeries != null) {
                                newSSq = objectFunc.getObjectFuncValue(vYSeries, vResiduals);
                            }
                            // Equal objective values are accepted as an improvement; only a strict
                            // increase raises lambda.
                            if (newSSq > curSSq) { curLambda = curLambda * fUpLambda; if (curLambda > fMaxLambda) { fEstimationStatus = EstStat.kEstMaxLambda; } } else {   // we found a new lambda that has lower residual variance
                                //  Check for convergence in SSQ
                                if (curSSq - newSSq < fSSTolerance * curSSq) {
                                    fEstimationStatus = EstStat.kEstSSConverged;
                                    searchLambda = false;
                                    doIter = false;
                                    // The converged step is still taken, since it was not worse
                                    // than the current point.
                                    ArrayUtils.copy(curParameters, newParameters);
                                    curSSq = newSSq;
                                } else {
                                    ArrayUtils.copy(curParameters, newParameters);
                                    curSSq = newSSq;
                                    //  Check for convergence in the parameters
                                    if (CheckAbsVALess(fNParameters, vVectorGW, fParTolerance)) {
                                        fEstimationStatus = EstStat.kEstParConverged;
                                        searchLambda = false;
                                        doIter = false;
                                    } else {
                                        // A successful step relaxes damping, moving toward a
                                        // Gauss-Newton step on the next iteration.
                                        curLambda = curLambda * fDownLambda;
                                        searchLambda = false;
                                    }
                                }
                            }
                        }   // ok params
                } else {
                    // Reached only when the damped matrix was singular or MarqAGD failed; the
                    // outer loop ends with kEstCompProblem.
                    searchLambda = false;
                    doIter = false;
                }
            }

            if (fEstimationStatus == EstStat.kEstNotEstimated) {
                //  Count the iteration
                fNIterations++;
                if (fNIterations > fMaxIterations) {
                    doIter = false;
                    fEstimationStatus = EstStat.kEstMaxIterations;
                }
            }
        }       // End iteration search

        //  Finish Up
        if (fEstimationStatus == EstStat.kEstNotEstimated || fEstimationStatus == EstStat.kEstCompProblem || !(curSSq < initialSSq)) {
            // unchanged parameters
        } else {
            // copy these for residuals
            ArrayUtils.copy(vParameters, curParameters);
        }
        // recompute residuals and fDegreesOfFreedom for the final vParameters
        userResid.Evaluate(vParameters, fNParameters, vResiduals, fNResiduals, degreesOfFreedom);
        fDegreesOfFreedom = degreesOfFreedom[0];
    }

    public void Estimate(TSGResFunc userResid, double[] vParameters, double[] vResiduals, double[] vSEParameters) {
        Estimate(userResid, vParameters, null, vResiduals, vSEParameters);
    }

    /**
     * Always runs the estimation with the objective function enabled, so objectFunc must be set
     * whenever vYSeries is non-null.
     */
    public void Estimate(TSGResFunc userResid, double[] vParameters, double[] vYSeries, double[] vResiduals, double[] vSEParameters) {
        double curSSq = 0.0;
        //  Just perform the main estimation
        Estimate(userResid, vParameters, vYSeries, true, vResiduals);
        //  Check to make sure we were able to get sum of squares.  If not,
        //   don't continue
        //   all-constant series has curSSq = 0.0 -- don't divide by zero!
        if (fEstimationStatus == EstStat.kEstCompProblem || fDegreesOfFreedom <= 0) {
            fSEStatus = SEParStat.kSECompProblem;
        } else {
            //  Compute the error variance
            if (vYSeries != null) {
                curSSq = objectFunc.getObjectFuncValue(vYSeries, vResiduals);
            } else {
                curSSq = SumOfSquares(vResiduals);
            }
            // A perfect fit gives zero residual variance, so every standard error is exactly zero
            // and the Hessian step is skipped.
            if (curSSq == 0.0) {
                Arrays.fill(vSEParameters, 0.0);
                fSEStatus = SEParStat.kSEComputed;
            }
        }

        //  If EstStat is success, proceed to compute the std errs
        if (fEstimationStatus != EstStat.kEstNotEstimated) {
            if (fSEStatus == SEParStat.kSENotComputed) {
                //  Compute the covariance matrix
                final double[] vMatrixH = new double[fNParameters * fNParameters];
                // Hessian matrix -- p rows, p columns
                final boolean okHessian = HessianJJ(userResid, vParameters, fNParameters, fNResiduals, fParIncrement, vMatrixH);
                if (okHessian) {
                    //  Require that all diagonal elements are non-negative
                    fSEStatus = SEParStat.kSEComputed;
                    // Standard error = sqrt(diagonal of (J'J)^-1) * sqrt(SSQ / df); for example a
                    // diagonal of 0.04 with SSQ 50 and df 2 gives 0.2 * 5 = 1.
                    final double residVar = curSSq / fDegreesOfFreedom;
                    final double residErr = Math.sqrt(residVar);
                    int count = 0;
                    for (int index = 0; index < fNParameters; index++) {
                        final double diagonalElement = vMatrixH[count];
                        if (diagonalElement < 0.0) {
                            vSEParameters[index] = Double.NaN;
                            fSEStatus = SEParStat.kSEBadHessian;
                        } else {
                            vSEParameters[index] = Math.sqrt(diagonalElement) * residErr;
                        }
                        // Steps along the diagonal of the row-major p x p matrix: with p = 3 the
                        // indices are 0, 4, 8.
                        count += fNParameters + 1;
                    }
                } else { fSEStatus = SEParStat.kSEBadHessian; }
            }
        }
        // Every status other than kSEComputed leaves all entries NaN, including partly filled ones
        // from a bad Hessian.
        if (fSEStatus != SEParStat.kSEComputed) { Arrays.fill(vSEParameters, Double.NaN); }
    }

    /**
     * Was the model successfully estimated?
     * @return estimation status
     */
    public EstStat EstimationStatus() { return fEstimationStatus; }

    /**
     * Were standard error of the parameters successfully computed?
     * @return standard errors status
     */
    public SEParStat SEParametersStatus() { return fSEStatus; }

    /**
     * How iterations were needed to perform the estimation?
     * @return number of iterations
     */
    public long NIterations() { return fNIterations; }

    /**
     * Parameter Estimation Control Quantities
     */

    private int fNParameters; //  Number of parameters (p)
    private int fNResiduals;  //  Number of residuals (n)

    /**
     * Variables that hold estimates and control information/status
     */
    private EstStat fEstimationStatus;
    private SEParStat fSEStatus;
    private double fDegreesOfFreedom;

    // ---------------------------------------------------------------------
    // Estimation parameter
    // ---------------------------------------------------------------------
    private long fMaxIterations;      // Maximum number of iterations
    private long fNIterations;        // Actual number of iterations performed
    private double fMaxLambda;        // Maximum value for smoothing factor
    private double fInitialLambda;    // Initial value for smoothing factor
    private double fUpLambda;         // Multiplier for increasing lambda
    private double fDownLambda;       // Multiplier for decreasing lambda
    private double fParTolerance;     // Parameter convergence tolerance
    private double fSSTolerance;      // Sum-of-squares tolerance
    private double fParIncrement;     // Parameter increment for partials
    private long fNewParIterations;   // Number of total step reductions
    private ObjectFunc objectFunc = null;   // Evaluates the objective function 

    /**
     * Sums over the whole array length, not a separate count, so the array must be exactly n long.
     */
    static double SumOfSquares(double[] vVector) {
        double sum = 0.0;
        for (int i = 0; i < vVector.length; i++) {
            sum += vVector[i] * vVector[i];
        }
        return sum;
    }

    /**
     * Jacobian Function
     *
     * @param userResid :     User-provided residual function
     * @param vParams   :     Save Parameters (This is p)
     * @param nPar      :     Number of Parameters Greater than 0
     * @param vResids   :     Current Residuals (This is n)
     * @param nRes      :     Number of residuals
     * @param parIncrement: parameter increment
     * @param vJacob    :     jacobian
     */
    static void Jacobian(TSGResFunc userResid, double[] vParams, int nPar, double[] vResids, int nRes, double parIncrement, double[] vJacob) {
        //  Reminder:  vParams is p, vResids is n, and vJacob is n x p
        long resnum, parnum, rpt, start, resnum_, parnum_;
        double ptemp, delta;
        //  degrees of freedom returned by the residual function (unused)
        final double[] nDF = {0.0};
        final double[] paramInc = vParams.clone();    // copy of parameter vector
        final double[] residInc = new double[nRes]; // incremented residual vector

        if (nPar > 0 && nRes > 0) {
            start = 1;
            for (parnum = 1; parnum <= nPar; ++parnum) {
                parnum_ = parnum - 1;
                ptemp = paramInc[(int) parnum_];

                //  Step towards zero for positive parameters, upwards otherwise.
                delta = ptemp <= 0 ? parIncrement : -parIncrement;
                paramInc[(int) parnum_] = ptemp + delta;
                //  Evaluate the residual function
                userResid.Evaluate(paramInc, nPar, residInc, nRes, nDF);
                //  Recover the true parameter
                paramInc[(int) parnum_] = ptemp;
                rpt = start;
                for (resnum = 1; resnum <= nRes; ++resnum) {
                    resnum_ = resnum - 1;
                    vJacob[(int) (rpt - 1)] = (residInc[(int) resnum_] - vResids[(int) resnum_]) / delta;
                    ++rpt;
                }
                start += nRes;
            }
        }
    }

    /**
     * Routine computes A=Jt*J, Gradient G=(Jt*(Y-U)) and finds diagonal elements of A.
     *
     * @param nRes    :     Number of residuals (n)
     * @param nPar    :     Number of parameters (p)
     * @param vJacob  :     Jacobian which is Div(f) wrt parameters. n x p
     * @param vResids :     Residuals
     * @param vA      : (input/output) Hessian. p x p
     * @param vG      : (input/output) Gradient. p
     * @param vD      : (input/output) Diagonal.
     *                <p/>
     *                D(I)=SQRT(H(I,I)) and elements of A are divided by the scaling factor to set all diagonal elements of A to 1.
     *                If any d(I)=0, set it to 0, don't scale and set g(i)=0
     * @return result: false if unsuccessful
     */
    static boolean MarqAGD(int nRes, int nPar, double[] vJacob, double[] vResids, double[] vA, double[] vG, double[] vD) {
        boolean result = true;
        //  Compute A and gradient vector
        int i, j, k, i_, j_, k_;
        int index1, index2;
        int lastk;
        if (nPar > 0 && nRes > 0) {
            for (i = 1; i <= nPar; ++i) {
                i_ = i - 1;
                // Only the lower triangle is summed; both mirror elements are written, keeping A
                // symmetric.
                for (k = 1; k <= i; ++k) {    // indexed by j
                    k_ = k - 1;
                    double sum = 0.0;
                    for (j = 1; j <= nRes; ++j) {
                        j_ = j - 1;
                        index1 = i_ * nRes + j_;
                        index2 = k_ * nRes + j_;
                        sum += vJacob[index1] * vJacob[index2];    // A is square
                    }
                    index1 = k_ * nPar + i_;
                    index2 = i_ * nPar + k_;
                    vA[index1] = sum;
                    vA[index2] = sum;
                }
            }
            for (i = 1; i <= nPar; ++i) {
                i_ = i - 1;
                double sum = 0.0;
                for (j = 1; j <= nRes; ++j) {
                    j_ = j - 1;
                    index1 = i_ * nRes + j_;
                    sum += vJacob[index1] * vResids[j_];    // G is a vector
                }
                vG[i_] = sum;
            }

            // find scaling factors
            double maxD = 0.0;
            // Non-positive diagonal elements get a zero scale factor, which later removes that
            // parameter from the step.
            for (i = 1; i <= nPar; ++i) {
                i_ = i - 1;
                index1 = i_ * nPar + i_;
                if (vA[index1] <= 0.0) {
                    vD[i_] = 0.0;
                } else {
                    vD[i_] = Math.sqrt(vA[index1]);
                    if (vD[i_] > maxD) {
                        maxD = vD[i_];
                    }
                }
            }
            // relatively tiny scaling factors are treated as zero
            final double dCrit = 1.e-8;
            if (maxD > 0.0) {
                for (i = 0; i < nPar; i++) {
                    if (vD[i] / maxD < dCrit) {
                        vD[i] = 0.0;
                    }
                }
            }

            // Off-diagonals become correlations, so the diagonal is effectively 1 and MarqNewD may
            // overwrite it with 1 + lambda.
            if (result && nPar > 1) {
                for (i = 2; i <= nPar; ++i) {
                    i_ = i - 1;
                    lastk = i - 1;
                    for (k = 1; k <= lastk; ++k) {
                        k_ = k - 1;
                        index1 = k_ * nPar + i_;    // Indexed on k and i
                        index2 = i_ * nPar + k_;
                        // A row or column with zero scale is cleared so a singular direction does
                        // not enter the solve.
                        if (vD[i_] == 0.0 || vD[k_] == 0.0) {
                            vA[index1] = 0.0;
                        } else {
                            vA[index1] /= vD[i_] * vD[k_];
                        }
                        vA[index2] = vA[index1];
                    }
                }
            }
            // G is scaled to match A; zero scale means a zero gradient, so that parameter's step
            // is zero.
            if (result) {
                for (i = 1; i <= nPar; ++i) {
                    i_ = i - 1;
                    if (vD[i_] == 0.0) {
                        vG[i_] = 0.0;
                    } else {
                        vG[i_] /= vD[i_];
                    }
                }
            }
        }

        return result;
    }

    /**
     * Modify matrix 'A' by replacing its diagonal elements with (1 + lambda)
     *
     * @param nPar      : Number of parameters (p)
     * @param vA        :   input/output matrix A
     * @param diagValue :    value
     */
    static void MarqNewD(int nPar, double[] vA, double diagValue) {
        if (nPar > 0) {
            double onePlusValue = 1 + diagValue;
            int index, i, i_;

            for (i = 1; i <= nPar; ++i) {
                i_ = i - 1;
                index = i_ * nPar + i_;
                vA[index] = onePlusValue;
            }
        }
    }

    /**
     * Check to see if new parameter values are admissible.  If not shrink the step
     * size until they are.
     *
     * @param userResid
     * @param nPar      : Number of parameters (p)
     * @param nIter     : Maximum number of step reductions
     * @param vCurPar   : Current Parameters
     * @param vIncPar   : Incrementing parameters
     * @param vNewPar   :   New parameters
     * @return true if parameter are admissible
     */
    static boolean MarqNewPar(TSGResFunc userResid, int nPar, long nIter, double[] vCurPar,
            double[] vIncPar, double[] vNewPar) {
        boolean result = false;
        if (nPar > 0) {
            for (long iter = 0; !result && iter < nIter; ++iter) {
                ArrayUtils.subtract(vNewPar, vCurPar, vIncPar);
                result = userResid.ParmsAdmissible(vNewPar, nPar);
                // With more than two parameters, freezing each single parameter in turn is tried
                // before halving; a success zeroes that parameter's increment.
                if (!result && nPar > 2) {
                    //   try keeping one parameter at its current value
                    for (int iPar = 0; !result && iPar < nPar; ++iPar) {
                        ArrayUtils.subtract(vNewPar, vCurPar, vIncPar);
                        vNewPar[iPar] = vCurPar[iPar];
                        result = userResid.ParmsAdmissible(vNewPar, nPar);
                        if (result) {
                            vIncPar[iPar] = 0.0;
                        }
                    }
                }
                if (!result) {
                    ArrayUtils.mul(vIncPar, 0.5);
                }
            }
        }
        return result;
    }

    /**
     * See if all the vector elements in a vector are < cValue.
     *
     * @param nCompare :    Comparisons
     * @param vVector  :  incoming vector
     * @param cValue   :    compare value result
     * @return result true if all Absolute Values of the Values in the Vector are less then cValue
     */
    static boolean CheckAbsVALess(int nCompare, double[] vVector, double cValue) {
        boolean result = true;
        int n = Math.min(nCompare, vVector.length);
        if (n > 0) {
            if (cValue <= 0.0) {
                result = false;
            } else {
                for (int i = 0; result && i < n; ++i) {
                    if (Math.abs(vVector[i]) >= cValue) { result = false; }
                }
            }
        }
        return result;
    }

    /**
     * Get the parameter covariance matrix.  The parameter
     * covariance matrix is given by the scaling the inverse of the "A" matrix
     * (which is the hessian of the approximate surface) by the estimated residual
     * variance.
     * <p/>
     * Calculation of the hessian can fail if there are particularly bad problems
     * with the parameter estimates.  False is returned in this case, and
     * the user can decide if the asymptotic variance covariance matrix is to be
     * used or not.
     *
     * @param nRes:     Number of residuals (n)
     * @param nPar:    Number of parameters (p)
     * @param vJacob:     : JacobianDiv(f) wrt params  N x P
     * @param estResidSq: Estimated error variance gotten from minimization
     * @param vCovar:   output: p rows, p columns
     * @return success True if the parameter covariance has been computed
     */
    static boolean MarqCov(int nRes, int nPar, double[] vJacob, double estResidSq, double[] vCovar) {
        final double[] rCond = {0.0};
        int index1;
        int index2;
        int i;
        int i_;
        int j;
        int j_;
        int k;
        int k_;
        boolean result = true;
        final double[] vDet = new double[2];
        final long[] vInertia = new long[3];
        final int job = 1;    //  Compute the inverse
        //  Work arrays
        final double[] vVectorW = new double[nPar];
        final long[] vVectorP = new long[nPar];

        if (nRes > 0 && nPar > 0) {
            //  Compute A
            for (i = 1; i <= nPar; ++i) {
                i_ = i - 1;
                for (k = 1; k <= i; ++k) {
                    k_ = k - 1;
                    double sum = 0.0;
                    for (j = 1; j <= nRes; ++j) {
                        j_ = j - 1;
                        index1 = i_ * nRes + j_;
                        index2 = k_ * nRes + j_;
                        sum += vJacob[index1] * vJacob[index2];
                    }
                    index1 = k_ * nPar + i_;
                    index2 = i_ * nPar + k_;
                    vCovar[index1] = sum;
                    vCovar[index2] = sum;
                }
            }

            //  Factor the matrix
            MarqDsico(vCovar, nPar, vVectorP, rCond, vVectorW);
            //  Check to see if the matrix is singular
            if (rCond[0] == 0.0) { result = false; }
            if (!result && 1.0 + rCond[0] == 1.0) {
                result = false;
            }
            if (result) {
                //  Compute the inverse
                MarqDsidi(vCovar, nPar, vVectorP, vDet, vInertia, vVectorW, job);
                // Perform final scaling
                for (i = 1; i <= nPar; ++i) {
                    i_ = i - 1;
                    for (k = 1; k <= i; ++k) {
                        k_ = k - 1;
                        index1 = i_ * nPar + k_;
                        index2 = k_ * nPar + i_;
                        vCovar[index1] *= estResidSq;    // Covariance is symmetric, so set both elements
                        vCovar[index2] = vCovar[index1];
                    }
                }
            }
        }

        return result;
    }

    /**
     * Compute the inverse hessian of the sum of squares at the
     * point of the best fit parameter by numerical differentiation.
     *
     * @param userResid
     * @param vParams:
     * @param nPar:
     * @param nRes:
     * @param parIncrement:
     * @param vHessian:     : Inverse Hessian -- p rows, p columns
     * @return false if the Hessian is singular or has a negative diagonal element
     */
    static boolean Hessian(TSGResFunc userResid, double[] vParams, int nPar, int nRes, double parIncrement, double[] vHessian) {
        int i, j, i_, j_;
        int index1, index2;
        // Compute first the Hessian
        boolean result = true;
        boolean uResOK;

        final double[] nDF = {0.0};
        final double[] paramInc = vParams.clone();        // copy of parameter vector
        final double[] residInc = new double[nRes];    // incremented residual vector
        if (nPar > 0 && nRes > 0) {
            //  Get the input value of the parameters, put them in paramInc
            uResOK = userResid.Evaluate(paramInc, nPar, residInc, nRes, nDF);
            // f1 is the sum of squares at the unshifted parameters, the base for every second
            // difference.
            double f1 = SumOfSquares(residInc);
            for (i = 1; i <= nPar; ++i) {
                i_ = i - 1;
                double parSave1 = paramInc[i_];
                double delta1 = parSave1 <= 0 ? parIncrement : -parIncrement;
                paramInc[i_] = parSave1 + delta1;
                uResOK = userResid.Evaluate(paramInc, nPar, residInc, nRes, nDF);
                double f2 = SumOfSquares(residInc);
                paramInc[i_] = parSave1;                    // restore old parameter value
                for (j = 1; j <= i; ++j) {
                    j_ = j - 1;
                    double parSave2 = paramInc[j_];
                    double delta2 = parSave2 <= 0 ? parIncrement : -parIncrement;
                    double f3;
                    double f4;
                    if (i == j) {
                        // On the diagonal the j shift equals the i shift, so the single-shift
                        // value is reused.
                        f3 = f2;
                    } else {
                        paramInc[j_] = parSave2 + delta2;
                        uResOK = userResid.Evaluate(paramInc, nPar, residInc, nRes, nDF);
                        f3 = SumOfSquares(residInc);
                        // restore saved parameter value
                        paramInc[j_] = parSave2;
                    }
                    if (i == j) {
                        // The diagonal uses a double shift, giving (f(x) - 2 f(x+d) + f(x+2d)) /
                        // d^2.
                        paramInc[i_] = parSave1 + delta1 + delta1;
                        userResid.Evaluate(paramInc, nPar, residInc, nRes, nDF);
                        f4 = SumOfSquares(residInc);
                        paramInc[i_] = parSave1;
                    } else {
                        paramInc[i_] = parSave1 + delta1;
                        paramInc[j_] = parSave2 + delta2;
                        uResOK = userResid.Evaluate(paramInc, nPar, residInc, nRes, nDF);
                        f4 = SumOfSquares(residInc);
                        paramInc[i_] = parSave1;
                        paramInc[j_] = parSave2;
                    }
                    // Equals (f1 - f2 - f3 + f4) / (delta1 * delta2), the mixed second difference.
                    double parDeriv = (f1 - f2) / delta2 - (f3 - f4) / delta2;
                    parDeriv /= delta1;
                    index1 = i_ * nPar + j_;
                    index2 = j_ * nPar + i_;
                    vHessian[index1] = parDeriv;    // Hessian is symmetric, so set both elements
                    vHessian[index2] = parDeriv;
                }
            }

            //  Factor the matrix

            final double[] vDet = new double[2];
            final long[] vInertia = new long[3];

            final long job = 1;        //  Compute only the inverse
            //  Work arrays
            final double[] vVectorW = new double[nPar];
            final long[] vVectorP = new long[nPar];

            final double[] rCond = {0.0};
            MarqDsico(vHessian, nPar, vVectorP, rCond, vVectorW);
            //  Check to see if the matrix is singular

            if (rCond[0] == 0.0) { result = false; }
            if (!result && 1.0 + rCond[0] == 1.0) { result = false; }
            if (result) {
                //  Compute the inverse
                MarqDsidi(vHessian, nPar, vVectorP, vDet, vInertia, vVectorW, job);
            }
        }
        // A positive definite inverse has a positive diagonal, so a negative element marks the
        // Hessian unusable.
        if (result) {
            // loop over parameters
            index1 = 0;
            for (i = 0; i < nPar; ++i)
            // check for negative elements on the diagonals
            {
                if (vHessian[index1] < 0.0) {
                    result = false;
                    break;
                }
                index1 += (nPar + 1);

            }
        }

        return result;
    }

    /**
     * Uses the Gauss-Newton approximation J'J rather than second differences, recomputing
     * residuals and Jacobian at vParams.
     */
    static boolean HessianJJ(TSGResFunc userResid, double[] vParams, int nPar, int nRes, double parIncrement, double[] vHessian)
    // returns false if vHessian is singular or its inverse has a negative diagonal element
    {
        int i, j, k, i_, j_, k_;
        int index1, index2;

        boolean result = true;

        //  Local arrays
        final double[] vJacob = new double[nRes * nPar];            // Jacobian
        final double[] vResids = new double[nRes];                // Residuals

        //  Get the residuals
        final double[] df = {0.0};
        userResid.Evaluate(vParams, nPar, vResids, nRes, df);

        //  Get the Jacobian
        Jacobian(userResid, vParams, nPar, vResids, nRes, parIncrement, vJacob);

        //  Calculate JJ
        for (i = 1; i <= nPar; ++i) {
            i_ = i - 1;
            for (k = 1; k <= i; ++k) {                    // as in MarqAGD
                k_ = k - 1;
                double sum = 0.0;
                for (j = 1; j <= nRes; ++j)            // as in Jacobian
                {
                    j_ = j - 1;
                    index1 = i_ * nRes + j_;
                    index2 = k_ * nRes + j_;
                    sum += vJacob[index1] * vJacob[index2];                // Hessian is square
                }
                index1 = k_ * nPar + i_;
                index2 = i_ * nPar + k_;
                vHessian[index1] = sum;
                vHessian[index2] = sum;            // Hessian is symmetric
            }
        }

        // check that vHessian is positive definite; if not, replace it by a positive definite matrix
        DenseSymMatrix mHess = new DenseSymMatrix(nPar);
        // Only the lower triangle is copied; DenseSymMatrix holds a symmetric matrix.
        for (int row = 0; row < nPar; row++) {
            for (int col = 0; col <= row; col++) {
                mHess.setElem(row, col, vHessian[row * nPar + col]);
            }
        }

        EigenValues eigen = new EigenValues();
        eigen.setHMatrix(mHess);
        DenseSymMatrix mtxPD = null;
        double[] vRow;
        // A J'J that is not positive definite within 1e-12 is replaced by a positive definite
        // matrix from EigenValues before inversion, so the inverse diagonal can feed square roots.
        if (!eigen.isPDHMatrix(1.0e-12)) {
            mtxPD = new DenseSymMatrix(nPar);
            eigen.getPDHMatrix(1.0e-12, mtxPD);
            for (int row = 0; row < nPar; row++) {
                vRow = mtxPD.getRow(row);
                // Copies whole rows back, replacing both triangles of vHessian.
                System.arraycopy(vRow, 0, vHessian, row * nPar, vRow.length);
            }
        }
        //  Factor the matrix

        final double[] vDet = new double[2];
        final long[] vInertia = new long[3];

        final long job = 1;        //  Compute only the inverse

        //  Work arrays
        final double[] vVectorW = new double[nPar];
        final long[] vVectorP = new long[nPar];

        final double[] rCond = {0.0};
        MarqDsico(vHessian, nPar, vVectorP, rCond, vVectorW);

        //  Check to see if the matrix is singular

        if (rCond[0] == 0.0) result = false;

        // Same numerical singularity test as in the main search.
        if (!result && 1.0 + rCond[0] == 1.0) result = false;

        if (result) {
            //  Compute the inverse
            MarqDsidi(vHessian, nPar, vVectorP, vDet, vInertia, vVectorW, job);
        }

        if (result) {
            // loop over parameters
            index1 = 0;
            for (i = 0; i < nPar; ++i)        // check for negative elements on the diagonals
            {
                if (vHessian[index1] < 0.0) {
                    result = false;
                    break;
                }
                index1 += (nPar + 1);
            }
        }

        return result;
    }

    /**
     * The leading dimension equals nPar because all matrices here are stored densely as p x p
     * arrays.
     */
    static void MarqDsico(double[] vA, int nPar, long[] vP, double[] rCond, double[] vW) {
        long lnPar = nPar;
        TSCommonMath.Dsico(vA, (int) lnPar, lnPar, vP, rCond, vW);
    }

    static void MarqDsidi(double[] vA, int nPar, long[] vP, double[] vDet, long[] vInertia, double[] vW, long jobCode) {
        long lnPar = nPar;
        TSCommonMath.Dsidi(vA, nPar, lnPar, vP, vDet, vInertia, vW, jobCode);
    }

    static void MarqDsisl(double[] vA, int nPar, long[] vP, double[] vB) {
        TSCommonMath.Dsisl(vA, nPar, nPar, vP, vB);
    }

}

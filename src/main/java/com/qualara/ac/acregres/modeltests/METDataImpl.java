package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the model, estimates and derived matrices needed to set up linear-hypothesis (LH) tests of
 * model effects, including the Type III scaling matrices.
 */
@FromCppClass("MCMATH_NAMESPACE::MCModelEffectTest")
class METDataImpl
{
    /**
     * {@link RegSettings} object that contains model information
     */
    RegSettings settings = null;

    /**
     * {@link List} of {@link ModelEffect} object with model definition
     */
    List<ModelEffect> modelEffects = new ArrayList<ModelEffect>();

    /**
     * {@link List} of start indices for each effect
     */
    List<Integer> firstParams = new ArrayList<Integer>();

    /**
     * {@link List} of number of parameters for each effect
     */
    List<Integer> nParams = new ArrayList<Integer>();

    /**
     * {@link List} of parameter estimates
     */
    List<Double> paramEstim = new ArrayList<Double>();

    /**
     * {@link double[]} array with parameter estimation
     */
    double[] paramEstimArray = null;

    /**
     * Tolerance ({@link double})
     */
    double tol = MissingValue.getMissing();

    /**
     * flag whether intercept was included in the model
     */
    boolean intercept = true;

    /**
     * H-matrix from the sweeped Hessian used in LH-test
     */
    DenseRectMatrix mHMatrix = null;

    /**
     * Hessian ({@link DenseSymMatrix}) matrix for LH-test
     */
    DenseSymMatrix mSSCPMatrix = null;

    /**
     * {@link double[]} array with diagonal elements
     */
    double[] origDiag = null;

    /**
     * parameter covariance matrix
     */
    DenseSymMatrix mPECovMatrix = null;

    /**
     * confidence level for CIs
     */
    double confLevel = MissingValue.getMissing();

    /**
     * ModelTests handler object
     */
    ModelTests modelTests = null;

    /**
     * L-matrix (rectangular {@link DenseRectMatrix} matrix
     */
    DenseRectMatrix mLMatrix = null;

    /**
     * target distribution type
     */
    DistributionType modelType = DistributionType.NORMAL;

    /**
     * total number of effective parameters
     */
    int nEstParams = 0;

    /**
     * number of parameters in model
     */
    int nParamL = 0;

    /**
     * number of categories in the target variable ({@link int}
     */
    int nTargetCats = 2;

    /**
     * {@link CCBitSet} object with sweeping information on the Hessian matrix
     */
    CCBitSet sweptInfo = null;

    /**
     * {@link CCBitSet} object with sweeping information on the G'EF part of the Hessian
     */
    CCBitSet sweptGEFInfo = null;

    /**
     * L matrix before reparametrization
     */
    DenseRectMatrix originalLMatrix = null;

    /**
     * number of model degrees of freedom
     */
    double df = -1.0;

    /**
     * {@link double[]} vector with centering values
     */
    double[] centeringVals = null;

    /**
     * {@link double[]} vector with scaling values
     */
    double[] scalingVals = null;

    /**
     * rectangular matrix needed for "Type I" L-matrix scaling
     */
    DenseRectMatrix typeIScaleMatrix = null;

    /**
     * array of beginning effect parameters
     */
    int[] vBeginEffectParams = null;

    /**
     * array containing number of effect parameters
     */
    int[] vNEffectParams = null;

    /**
     * rectangular matrix needed for "Type I" L-matrix scaling
     */
    DenseRectMatrix invTypeIScaleMatrix = null;

    /**
     * rectangular matrix needed for "Type III" L-matrix scaling step #1
     */
    DenseRectMatrix rectTypeIIIScaleMatrix1 = null;

    /**
     * symmetric matrix needed for "Type III" L-matrix scaling step #2
     */
    DenseSymMatrix symTypeIIIScaleMatrix2 = null;

    /**
     * Constructor
     *
     * @param    a_settings    {@link RegSettings} object with model information
     * @param    a_params    the model's parameters as instances of the class
     *                        ModelEffect
     * @param    a_beta    the model's parameter estimates
     * @param    a_firstParam    the incidence of the model's parameters in a_beta
     * @param    a_nParam    the number of each parameter, for instance the
     *                        number of beta coefficients that stand for a dummy
     *                        parameter
     * @param    a_type    the type of regression model
     * @param    a_nTargetCats    the number of levels of the target parameter
     * @param    a_df    the model's degree of freedom
     *
     */
    METDataImpl(RegSettings a_settings, List<ModelEffect> a_params, List<Double> a_beta, List<Integer> a_firstParam,
                List<Integer> a_nParam, DistributionType a_type, int a_nTargetCats, double a_df) {
        // copy settings object
        settings = a_settings;
        // The lists are stored by reference, not copied; setupForLMatrix may later insert an
        // intercept entry at the front of modelEffects, firstParams and nParams, which the
        // caller's lists then also show.
        modelEffects = a_params;
        paramEstim = a_beta;
        firstParams = a_firstParam;
        nParams = a_nParam;
        modelType = a_type;
        nTargetCats = a_nTargetCats;
        df = a_df;

        // intercept flag
        intercept = settings.isIntercept();

        // add 1 in case of an intercept
        int nInt = intercept ? 1 : 0;

        // confidence level
        confLevel = settings.getConfidenceLevel();

        // get the total number of effective parameters
        nEstParams = paramEstim.size();

        // get correct number of parameters to estimate
        nParamL = nEstParams;
        if (modelType == DistributionType.ORDINAL) {
            // Ordinal: every threshold but the first is dropped from the count, e.g. 10 estimates
            // with 4 target categories gives 10 - 4 + 2 = 8.
            nParamL = nEstParams - nTargetCats + 2;
        } else if (modelType == DistributionType.NOMINAL) {
            // Nominal: the estimates hold one block per non-reference category, e.g. 12 estimates
            // with 4 categories gives 12 / 3 = 4. A two-category target divides by 1; a
            // one-category target would divide by zero.
            nParamL = nEstParams / (nTargetCats - 1);
        }

        // get CCBitSet object for redundant info in the Hessian
        sweptInfo = new CCBitSet(nParamL);

        // get CCBitSet object for redundant info in the G'EF part of
        // the Hessian
        sweptGEFInfo = new CCBitSet(nParamL);

        // get ensure we have correct handlers for rectangular and symmetric matrices
        rectTypeIIIScaleMatrix1 = new DenseRectMatrix();
        symTypeIIIScaleMatrix2 = new DenseSymMatrix();

        // controls
        if (modelEffects.size() != firstParams.size() - nInt) {
            // With an intercept the index and count lists carry one extra leading entry that has
            // no ModelEffect, so their sizes must be exactly one more than modelEffects.
            throw new IllegalArgumentException();
        }
        if (modelEffects.size() != nParams.size() - nInt) {
            throw new IllegalArgumentException();
        }

        // get the parameter estimation vector only
        paramEstimArray = new double[paramEstim.size()];
        // Unboxed once here so ModelTests gets a plain array; a null element in the estimate list
        // would fail at this point.
        for (int i = 0; i < paramEstim.size(); ++i) {
            paramEstimArray[i] = paramEstim.get(i).doubleValue();
        }

        // Read last, so the tolerance stays missing if either size check above throws.
        tol = settings.getTolerance();
    }

    /**
     * Setup function for current model tests. Creates L-matrix for LH-tests.
     *
     * @param a_PECovMatrix parameter covariance matrix
     * @param a_mXPrimeXInv X'X matrix used to set up the L-matrix
     * @param a_redundInfo redundancy information of the parameters
     * @param a_redundXX redundancy information used for nominal and ordinal models
     * @return {@code true} if L-matrix setup was successful; {@code false}
     * otherwise
     */
    boolean setModelTesting(DenseSymMatrix a_PECovMatrix, DenseSymMatrix a_mXPrimeXInv,
                            CCBitSet a_redundInfo, CCBitSet a_redundXX) {
        boolean success = true;

        // check for valid arguments
        if ((a_PECovMatrix == null) || (a_mXPrimeXInv == null)) {
            // Clearing the flag has no effect because the exception is thrown straight after; a
            // null matrix never returns false.
            success = false;
            throw new IllegalArgumentException();
        }

        // Prepare L-matrix
        if (success) {
            // update parameter covariance matrix
            mPECovMatrix = a_PECovMatrix;

            // create L-matrix for hypAllEffectParams LH-test, both for
            // normal and dummy variables that will be treated as contrast variables
            if ((modelType == DistributionType.NOMINAL) || (modelType == DistributionType.ORDINAL)) {
                // Multinomial models use the X'X-specific redundancy set, all others the general
                // one.
                success = setupForLMatrix(a_mXPrimeXInv, a_redundXX);
            } else {
                success = setupForLMatrix(a_mXPrimeXInv, a_redundInfo);
            }
        }

        // Create ModelTests object
        if (success) {
            // check DF and fix if necessary
            if (df < 0.0) {
                // A negative df means none was passed to the constructor; -1.0 is the field
                // default.
                df = settings.getDF();
            }

            // proceed depending on the model type (non-dummy vs. dummy variables)
            if (a_redundInfo != null) {
                // Create ModelTests object w/ redundancy information as parameter
                modelTests = new ModelTests(paramEstimArray, a_redundInfo, a_PECovMatrix, df);
            } else {
                // Create ModelTests object w/ sweptInfo as parameter
                modelTests = new ModelTests(paramEstimArray, sweptInfo, a_PECovMatrix, df);
            }
            // Only reached when setup succeeded, so modelTests stays null after a false return.
            modelTests.setTestType(settings.getTestType());
        }

        return success;
    }

    // Copies X'X without any intercept row, sweeps it (or takes the given redundancy) to find the
    // non-redundant columns, and extracts the H-matrix. When H has columns it may also sweep the
    // stored SSCP matrix and prepend an intercept entry to the effect lists.
    boolean setupForLMatrix(DenseSymMatrix a_mXPrimeXInv, CCBitSet a_redundInfo) {
        boolean success = true;

        // check arguments
        if (a_mXPrimeXInv == null) {
            success = false;
            throw new IllegalArgumentException();
        }

        if (success) {
            // instantiate
            DenseSymMatrix matXPrimeX = new DenseSymMatrix();

            // controls
            if (a_mXPrimeXInv.getNRows() == nParamL + 1) {
                // Take out information related to intercept
                matXPrimeX = a_mXPrimeXInv.extractFirstNRows();
            } else if (a_mXPrimeXInv.getNRows() == nParamL) {
                // The matrix must be sized before copyTo fills it.
                matXPrimeX.setNRows(a_mXPrimeXInv.getNRows());
                a_mXPrimeXInv.copyTo(matXPrimeX);
            } else {
                // Only nParamL or nParamL + 1 rows are accepted; the extra row is taken to be the
                // intercept.
                throw new IllegalArgumentException();
            }

            // copy X'X for usage in LH-tests
            mSSCPMatrix = new DenseSymMatrix(matXPrimeX);

            // Taken before sweeping, because sweep compares pivots with these original diagonals
            // and the tolerance.
            origDiag = matXPrimeX.getDiagonal();

            if (a_redundInfo == null) {
                boolean errorAtInput = true;

                // sweep the matrix passed in
                for (int i = 0; i < nParamL; ++i) {
                    matXPrimeX.sweep(i, tol, origDiag, sweptGEFInfo, errorAtInput);
                }
            } else {
                // A supplied redundancy set replaces sweeping and is copied, so later changes to
                // sweptGEFInfo leave the caller's set untouched.
                sweptGEFInfo = new CCBitSet(a_redundInfo);
            }

            // Extract the H-matrix from the swept matrix
            int nCols = sweptGEFInfo.inRange(0, nParamL - 1);
            // nCols counts the set positions across all nParamL parameters and sizes the H-matrix.
            mHMatrix = new DenseRectMatrix(nParamL, nCols);
            int[] nCols1 = new int[1];
            nCols1[0] = 0;
            CCBitSet rowInfo = new CCBitSet(sweptGEFInfo.size());
            // nCols1 is a one-element out-parameter through which extractH reports how many
            // columns it filled.
            matXPrimeX.extractH(0, nParamL - 1, sweptGEFInfo, mHMatrix, nCols1, rowInfo, nParamL);

            // Sweep in the positions that were not swept in the original Hessian
            if (nCols1[0] > 0) {
                // duplicate the swept information for later use
                if (a_redundInfo != null) {
                    // The earlier sweptInfo is replaced by a copy of the redundancy set, and the
                    // sweeps below update this copy.
                    sweptInfo = new CCBitSet(a_redundInfo);

                    // sweep original H matrix according to redundancy information
                    origDiag = new double[nParamL];

                    boolean errorAtInput = true;

                    // sweep original H used in LH-tests (it was not swept earlier)
                    for (int i = nParamL - 1; i >= 0; --i) {
                        // Positions are swept from last to first, and only those marked in the
                        // redundancy set.
                        if (a_redundInfo.isIn(i)) {
                            mSSCPMatrix.sweep(i, tol, origDiag, sweptInfo, errorAtInput);
                        }
                    }

                    // change signs according to redundancy information
                    for (int i = 0; i < nParamL; ++i) {
                        // Marked rows flip the sign of their lower-triangle row; unmarked ones
                        // flip the column from the diagonal down. A diagonal element can therefore
                        // be negated twice and keep its sign.
                        if (a_redundInfo.isIn(i)) {
                            for (int j = 0; j <= i; ++j) {
                                mSSCPMatrix.setElem(i, j, -mSSCPMatrix.getElem(i, j));
                            }
                        } else {
                            for (int j = i; j < nParamL; ++j) {
                                mSSCPMatrix.setElem(j, i, -mSSCPMatrix.getElem(j, i));
                            }
                        }
                    }
                }

                // INTERCEPT ENTRY MISSING => add it to L-matrix definition
                if ((intercept) || (settings.getDistributionType() == DistributionType.ORDINAL)) {
                    // add an intercept model entry
                    ModelEffect intercept = new ModelEffect();
                    // The local named intercept shadows the boolean field of the same name inside
                    // this block.
                    modelEffects.add(0, intercept);

                    // Only ordinal models get new locations and counts; other models gain just the
                    // effect entry.
                    if (settings.getDistributionType() == DistributionType.ORDINAL) {
                        firstParams.add(0, 0);

                        // update the locations
                        for (int i = 1; i < firstParams.size(); ++i) {
                            int loc = (firstParams.get(i)).intValue();
                            firstParams.set(i, loc + 1);
                        }

                        // intercept has only one parameter
                        nParams.add(0, 1);
                    }
                }
            }
        }
        // Always replaced with an empty matrix, even when an earlier L-matrix existed.
        mLMatrix = new DenseRectMatrix();

        return success;
    }

    // Both arrays are copied so later changes here do not reach the caller's arrays. The arrays
    // are meant to be the same length, since the two are indexed together.
    void setScaleValues(double[] a_centerVals, double[] a_scaleVals) {
        centeringVals = new double[a_centerVals.length];
        scalingVals = new double[a_scaleVals.length];

        // make a copy that is modified, if necessary
        MathFun.dCopy(a_centerVals, centeringVals);
        MathFun.dCopy(a_scaleVals, scalingVals);
    }

    // Builds two matrices that map the L-matrix between scaled/centered and original units. With
    // an intercept (or an ordinal model) they grow by one leading row and column.
    void computeTypeIIIScaleMatrices(CCBitSet a_redunInfo) {
        if ((intercept) || (settings.getDistributionType() == DistributionType.ORDINAL)) {
            // control data
            int matSize = centeringVals.length + 1;
            // The redundancy set must cover every parameter, plus one for the intercept slot.
            if (a_redunInfo.size() != matSize) {
                throw new IllegalArgumentException();
            }

            // The first call sizes the matrices, and later calls zero them for reuse. Their size
            // is never changed afterwards, so a later call with a different matSize keeps the old
            // dimensions.
            if ((0 == rectTypeIIIScaleMatrix1.getNRows()) && (0 == rectTypeIIIScaleMatrix1.getNCols())) {
                rectTypeIIIScaleMatrix1.resize(matSize, matSize);
            } else {
                rectTypeIIIScaleMatrix1.clear();
            }

            // Row-major storage: element (r, c) sits at r * matSize + c, so indices 1..matSize-1
            // are the first row.
            double[] vLMat1 = rectTypeIIIScaleMatrix1.getMatrix();

            // Build first rectangular matrix for scaling L-matrix
            // slot for intercept
            vLMat1[0] = 1.0;

            // center exogenous variables
            for (int i = 1; i < matSize; ++i) {
                // centering terms in the first row
                if (a_redunInfo.isIn(i)) {
                    // Intercept row, e.g. centering 5 with scaling 2 gives -2.5. A zero scaling
                    // value gives an infinite entry.
                    vLMat1[i] = -centeringVals[i - 1] / scalingVals[i - 1];
                }
            }

            // scale main diagonal elements
            for (int i = 1; i < matSize; ++i) {
                int ind = i * matSize + i;
                if (a_redunInfo.isIn(i)) {
                    // Marked positions get the reciprocal of the scale, others the scale itself,
                    // e.g. 0.5 or 2 for scale 2.
                    vLMat1[ind] = 1.0 / scalingVals[i - 1];
                } else {
                    vLMat1[ind] = scalingVals[i - 1];
                }
            }

            // Build second symmetric matrix for scaling L-matrix
            if (0 == symTypeIIIScaleMatrix2.getNRows()) {
                symTypeIIIScaleMatrix2.resize(matSize);
            } else {
                symTypeIIIScaleMatrix2.clear();
            }

            // Packed lower triangle: row i starts at i*(i+1)/2, so this index is the element (i,
            // 0) in the intercept column, e.g. i = 3 gives 6. It is not the diagonal.
            double[] vLMat2 = symTypeIIIScaleMatrix2.getMatrix();

            // first only centering values along the diagonal of symmetric matrix
            // NOTE: Covariance matrix first column and row will cover intercept
            for (int i = 1; i < matSize; ++i) {
                // [i * (i+1) / 2] == start position of current row
                int ind = i * (i + 1) / 2;
                // expect to see centering values at non redundant positions
                if (!a_redunInfo.isIn(i)) {
                    // Unmarked positions take their centering value in the intercept column.
                    vLMat2[ind] = centeringVals[i - 1];
                }
            }
        } else {
            // control data
            int matSize = centeringVals.length;
            if (a_redunInfo.size() != matSize) {
                throw new IllegalArgumentException();
            }

            if ((0 == rectTypeIIIScaleMatrix1.getNRows()) && (0 == rectTypeIIIScaleMatrix1.getNCols())) {
                rectTypeIIIScaleMatrix1.resize(matSize, matSize);
            } else {
                rectTypeIIIScaleMatrix1.clear();
            }

            double[] vLMat1 = rectTypeIIIScaleMatrix1.getMatrix();

            // scale main diagonal elements
            for (int i = 0; i < matSize; ++i) {
                int ind = i * matSize + i;
                if (a_redunInfo.isIn(i)) {
                    vLMat1[ind] = 1.0 / scalingVals[i];
                } else {
                    vLMat1[ind] = scalingVals[i];
                }
            }

            // Build second symmetric matrix for scaling L-matrix
            if (0 == symTypeIIIScaleMatrix2.getNRows()) {
                symTypeIIIScaleMatrix2.resize(matSize);
            } else {
                symTypeIIIScaleMatrix2.clear();
            }

            double[] vLMat2 = symTypeIIIScaleMatrix2.getMatrix();

            // first only centering values along the diagonal of symmetric matrix
            for (int i = 0; i < matSize; ++i) {
                // [i * (i+1) / 2] == start position of current row
                int ind = i * (i + 1) / 2;
                // expect to see centering values at non redundant positions
                if (!a_redunInfo.isIn(i)) {
                    // With no intercept column, i*(i+1)/2 is element (i, 0) of the first
                    // parameter's column, and for i = 0 it is the diagonal (0, 0).
                    vLMat2[ind] = centeringVals[i];
                }
            }
        }
    }
}

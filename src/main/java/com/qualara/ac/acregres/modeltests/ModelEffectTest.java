package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

@FromCppClass("MCMATH_NAMESPACE::MCModelEffectTest")
public class ModelEffectTest {

    private RegSettings          settings                  = null;

    private METDataImpl          dataImpl                  = null;
    private ModelTestStats       typeIModelTestStats       = null;
    private ModelTestStats       typeIIIModelTestStats     = null;

    /**
     * Filled only by createModelEffectTest, so it stays empty for NONE and every test method then
     * does nothing or fails.
     */
    private List<BaseModelEffectTest> modelEffectTests         = new ArrayList<BaseModelEffectTest>();

    // Test Type
    private EffectAnalysisType   testType                  = EffectAnalysisType.BOTH;

    // Corrected model test
    private ModelTestStats       correctedModelTestStats   = null;

    /**
     * When set, this list is handed to the type III test just before it runs; null leaves that
     * test's own setting untouched.
     */
    private ArrayList<Integer>   indexOfModelEffect = null;
    
    /**
     * Constructor, call setupForLMatrix, and compute matrices and parameter transforms
     * 
     * @param effects
     *            Vector of FactorsEffects values
     * @param paramEstim
     *            Parameter estimates
     * @param firstParams
     *            Vector of parameter indices
     * @param nParams
     *            Vector of number of parameters
     * @param mPECovMatrix
     *            Parameter Unit Estimatable Function covariance matrix
     * @param mXPrimeXInv
     *            Cross Products matrix
     * @param redundancy
     *            Reduncancy information vector
     * @param mType
     *            Model type
     * @param nTargetCats
     *            Number of categories
     * @param redundancyXX
     *            FactorsEffects redundancy information vector
     * @param df
     *            Degrees of freedom
     */
    public ModelEffectTest(RegSettings settings,
            List<ModelEffect> effects,
            List<Double> paramEstim,
            List<Integer> firstParams,
            List<Integer> nParams,
            EffectAnalysisType testType,
            final DenseSymMatrix mPECovMatrix,
            DenseSymMatrix mXPrimeXInv,
            CCBitSet redundancy,
            DistributionType mType,
            int nTargetCats,
            CCBitSet redundancyXX,
            double df) {
        this.settings = settings;
        this.testType = testType;
        
        // Must run before setDataImp, which only reaches the tests already in the list, and must
        // follow the testType assignment, which decides what gets created.
        createModelEffectTest();
        dataImpl = new METDataImpl(this.settings, effects, paramEstim, firstParams, nParams, mType, nTargetCats, df);
        // With a covariance matrix the full model-testing set-up is used; without one only the L
        // matrix preparation runs, from the cross products inverse and redundancy.
        if (mPECovMatrix != null) {
            dataImpl.setModelTesting(mPECovMatrix, mXPrimeXInv, redundancy, redundancyXX);
        } else {
            dataImpl.setupForLMatrix(mXPrimeXInv, redundancy);
        }

        setDataImp();
    }

    /**
     * Constructor, call setupForLMatrix, and compute matrices and parameter transforms
     * 
     * @param effects
     *            Vector of FactorsEffects values
     * @param paramEstim
     *            Parameter estimates
     * @param firstParams
     *            Vector of parameter indices
     * @param nParams
     *            Vector of number of parameters
     * @param mPECovMatrix
     *            Parameter Unit Estimatable Function covariance matrix
     * @param mXPrimeXInv
     *            Cross Products matrix
     * @param redundancy
     *            Reduncancy information vector
     * @param mType
     *            Model type
     * @param nTargetCats
     *            Number of categories
     * @param redundancyXX
     *            FactorsEffects redundancy information vector
     */
    public ModelEffectTest(RegSettings settings,
            List<ModelEffect> effects,
            List<Double> paramEstim,
            List<Integer> firstParams,
            List<Integer> nParams,
            EffectAnalysisType testType,
            final DenseSymMatrix mPECovMatrix,
            DenseSymMatrix mXPrimeXInv,
            CCBitSet redundancy,
            DistributionType mType,
            int nTargetCats,
            CCBitSet redundancyXX) {
        // A df of -1.0 is what the shorter constructors pass when no degrees of freedom are given.
        this(settings, effects, paramEstim, firstParams, nParams, testType, mPECovMatrix, mXPrimeXInv, redundancy, mType,
                nTargetCats, redundancyXX, -1.0);
    }
    
    /**
     * Constructor, call setupForLMatrix, and compute matrices and parameter transforms
     * 
     * @param effects
     *            Vector of FactorsEffects values
     * @param paramEstim
     *            Parameter estimates
     * @param firstParams
     *            Vector of parameter indices
     * @param nParams
     *            Vector of number of parameters
     * @param mPECovMatrix
     *            Parameter Unit Estimatable Function covariance matrix
     * @param mXPrimeXInv
     *            Cross Products matrix
     * @param redundancy
     *            Reduncancy information vector
     * @param mType
     *            Model type
     * @param nTargetCats
     *            Number of categories
     */
    public ModelEffectTest(RegSettings settings,
            List<ModelEffect> effects,
            List<Double> paramEstim,
            List<Integer> firstParams,
            List<Integer> nParams,
            EffectAnalysisType testType,
            final DenseSymMatrix mPECovMatrix,
            DenseSymMatrix mXPrimeXInv,
            CCBitSet redundancy,
            DistributionType mType,
            int nTargetCats) {
        this(settings, effects, paramEstim, firstParams, nParams, testType, mPECovMatrix, mXPrimeXInv, redundancy, mType,
                nTargetCats, null, -1.0);
    }

    /**
     * Constructor, call setupForLMatrix, and compute matrices and parameter transforms
     * 
     * @param effects
     *            Vector of FactorsEffects values
     * @param paramEstim
     *            Parameter estimates
     * @param firstParams
     *            Vector of parameter indices
     * @param nParams
     *            Vector of number of parameters
     * @param mPECovMatrix
     *            Parameter Unit Estimatable Function covariance matrix
     * @param mXPrimeXInv
     *            Cross Products matrix
     * @param redundancy
     *            Reduncancy information vector
     * @param mType
     *            Model type
     */
    public ModelEffectTest(RegSettings settings,
            List<ModelEffect> effects,
            List<Double> paramEstim,
            List<Integer> firstParams,
            List<Integer> nParams,
            EffectAnalysisType testType,
            final DenseSymMatrix mPECovMatrix,
            DenseSymMatrix mXPrimeXInv,
            CCBitSet redundancy,
            DistributionType mType) {
        // Defaults to 2 target categories when none is given.
        this(settings, effects, paramEstim, firstParams, nParams, testType, mPECovMatrix, mXPrimeXInv, redundancy, mType, 2,
                null, -1.0);
    }

    /**
     * Constructor, call setupForLMatrix, and compute matrices and parameter transforms
     * 
     * @param effects
     *            Vector of FactorsEffects values
     * @param paramEstim
     *            Parameter estimates
     * @param firstParams
     *            Vector of parameter indices
     * @param nParams
     *            Vector of number of parameters
     * @param mPECovMatrix
     *            Parameter Unit Estimatable Function covariance matrix
     * @param mXPrimeXInv
     *            Cross Products matrix
     * @param redundancy
     *            Reduncancy information vector
     */
    public ModelEffectTest(RegSettings settings,
            List<ModelEffect> effects,
            List<Double> paramEstim,
            List<Integer> firstParams,
            List<Integer> nParams,
            EffectAnalysisType testType,
            final DenseSymMatrix mPECovMatrix,
            DenseSymMatrix mXPrimeXInv,
            CCBitSet redundancy) {
        // Defaults to a NORMAL model with 2 categories and no redundancy vectors.
        this(settings, effects, paramEstim, firstParams, nParams, testType, mPECovMatrix, mXPrimeXInv, redundancy,
                DistributionType.NORMAL, 2, null, -1.0);
    }

    /**
     * Constructor, call setupForLMatrix, and compute matrices and parameter transforms
     * 
     * @param effects
     *            Vector of FactorsEffects values
     * @param paramEstim
     *            Parameter estimates
     * @param firstParams
     *            Vector of parameter indices
     * @param nParams
     *            Vector of number of parameters
     * @param mPECovMatrix
     *            Parameter Unit Estimatable Function covariance matrix
     * @param mXPrimeXInv
     *            Cross Products matrix
     */
    public ModelEffectTest(RegSettings settings,
            List<ModelEffect> effects,
            List<Double> paramEstim,
            List<Integer> firstParams,
            List<Integer> nParams,
            EffectAnalysisType testType,
            final DenseSymMatrix mPECovMatrix,
            DenseSymMatrix mXPrimeXInv){
        this(settings, effects, paramEstim, firstParams, nParams, testType, mPECovMatrix, mXPrimeXInv, null,
                DistributionType.NORMAL, 2, null, -1.0);
    }

    /**
     * Compute the L Matrix w/o performing test, use when doing a 'generalized' test
     * 
     * @param effectIndex
     *            zero based index of the FactorsEffects
     * @return the compute L Matrix
     */
    DenseRectMatrix computeLMatrix(int effectIndex) {
        DenseRectMatrix result = null;
        List<Integer> rowIndices = new ArrayList<Integer>();

        // Only a type III test can produce this contrast, and with BOTH or TYPEIII it sits in slot
        // 0. For TYPEI or NONE, null is returned.
        if (((testType == EffectAnalysisType.BOTH) || (testType == EffectAnalysisType.TYPEIII)) && modelEffectTests != null
                && modelEffectTests.size() > 0 && modelEffectTests.get(0) != null) {
            // Clears the shared L matrix to zero rows and nParamL columns, so the contrast starts
            // fresh instead of adding to rows from an earlier call.
            dataImpl.mLMatrix.setNRowsCols(0, dataImpl.nParamL);
            boolean result1 = modelEffectTests.get(0).computeEffectContrast(effectIndex, rowIndices);
            if (result1) {
                // Returns the shared matrix held in dataImpl, not a copy, so a later computation
                // overwrites what the caller holds.
                result = dataImpl.mLMatrix;
            }
        }

        return result;
    }

    /**
     * Test model effects after constructor
     * 
     * @return status, okay or not
     */
    public boolean testModelEffect() {
        boolean result = true;
        // Stops running tests after the first failure. Statistics are stored only if every test
        // succeeds.
        for (int index = 0; index < modelEffectTests.size(); ++index) {
            if (result) {
                result = modelEffectTests.get(index).testModelEffect();
            }
        }
        if (result) {
            setTestStats();
        }
        return result;
    }
    
    public boolean testModelEffectTypeI(){
        
        BaseModelEffectTest test = null;
        
        if(testType.equals(EffectAnalysisType.TYPEI)){
            test= this.modelEffectTests.get(0);    
        } else if (testType.equals(EffectAnalysisType.BOTH)){
            test= this.modelEffectTests.get(1);
        }
        
        boolean result = test.testModelEffect();
        
        if(result){
            typeIModelTestStats = test.getTestStats();
        }
        
        return result;
    }
    
    public boolean testModelEffectTypeIII(){
        
        BaseModelEffectTest test = null;
        
        // The type III test is in slot 0 for both TYPEIII and BOTH. TYPEI or NONE leaves test
        // null.
        if(testType.equals(EffectAnalysisType.TYPEIII)){
            test= this.modelEffectTests.get(0);    
        } else if (testType.equals(EffectAnalysisType.BOTH)){
            test= this.modelEffectTests.get(0);
        }
        
        if(this.indexOfModelEffect != null){
            test.setIndexOfModelEffect(this.indexOfModelEffect);
        }
        
        boolean result = test.testModelEffect();
        
        if(result){
            typeIIIModelTestStats = test.getTestStats();
        }
        
        return result;
    }

    /**
     * Get testStats for TypeI
     *
     * @return the type I model test statistics
     */
    public ModelTestStats getTypeITestStats() {
        return typeIModelTestStats;
    }

    /**
     * Get test stats for TypeIII
     * 
     * @return the type III model test statistics
     */
    public ModelTestStats getTypeIIITestStats() {
        return typeIIIModelTestStats;
    }

    public boolean getGeneralEstimableFunction(DenseRectMatrix gefMatrix, List<Integer> rowIndices) {
        boolean result = true;
        rowIndices.clear();
        // Throws instead of returning false when either matrix is missing, so the false result is
        // never actually returned to the caller.
        if (dataImpl.mHMatrix != null && dataImpl.mLMatrix != null) {
            if (dataImpl.mHMatrix.getNCols() == 0) {
                throw new ACException(ACMessages.REGR_LMATRIX_EMPTY);
            }
            // The transposed H matrix, copied into the shared L matrix, becomes the general
            // estimable function; this overwrites any L matrix built earlier.
            dataImpl.mHMatrix.copyTo(dataImpl.mLMatrix);
            dataImpl.mLMatrix.transpose();

            final int nParam = dataImpl.nParamL;

            for (int iPar = 0; iPar < nParam; ++iPar) {
                if (dataImpl.sweptGEFInfo.isIn(iPar)) {
                    // Row indices are one-based. For example, swept parameters 0 and 3 give rows 1
                    // and 4.
                    rowIndices.add(iPar + 1);
                }
            }
            final int nRows = dataImpl.mLMatrix.getNRows();
            final int nCols = dataImpl.mLMatrix.getNCols();
            gefMatrix.resize(nRows, nCols);
            dataImpl.mLMatrix.copyTo(gefMatrix);
        } else {
            result = false;
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }

        return result;
    }

    /**
     * @param indexEffect
     *            zero based index of the effect
     * @param mLMatrix
     *            the L matrix
     * @param testType
     *            type of the test (type I or type III)
     * @param mTransformed
     *            the transformation matrix, may be null
     * @return false for an unsupported test type or a failed back transformation
     */
    public boolean getLMatrix(int indexEffect, DenseRectMatrix mLMatrix, final EffectAnalysisType testType,
            final DenseRectMatrix mTransformed) {
        if (testType == EffectAnalysisType.TYPEIII) {
            if (typeIIIModelTestStats == null) {
                throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
            }
            // The stored L matrix is copied into the caller's matrix.
            typeIIIModelTestStats.getLMatrix(indexEffect).copyTo(mLMatrix);
        } else if (testType == EffectAnalysisType.TYPEI) {
            if (typeIModelTestStats == null) {
                throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
            }
            typeIModelTestStats.getLMatrix(indexEffect).copyTo(mLMatrix);
            if (mTransformed == null) {
                return true;
            }

            // Results are written to a new originalLMatrix each call, replacing the previous one.
            dataImpl.originalLMatrix = new DenseRectMatrix();

            final int nPx = mLMatrix.getNRows();
            dataImpl.originalLMatrix.resize(nPx, mLMatrix.getNCols());

            final int nRows = mTransformed.getNRows();
            final DenseRectMatrix invA = new DenseRectMatrix(nRows, nRows);
            getInvTransformedA(mTransformed, invA);

            // Scales each row by the diagonal entry of the transformed matrix for that effect's
            // parameter. For example, firstParams 3 and nPx 2 use entries (3,3) and (4,4).
            int indexP = dataImpl.firstParams.get(indexEffect);
            final DenseRectMatrix dDiagonalM = new DenseRectMatrix(nPx, nPx);
            for (int i = 0; i < nPx; ++i) {
                dDiagonalM.setElem(i, i, mTransformed.getElem(indexP, indexP));
                ++indexP;
            }

            final DenseRectMatrix tempM = new DenseRectMatrix(nPx, nRows);
            // Computes D times L, then times the inverse of A, giving the L matrix in the original
            // untransformed parameters.
            if (dDiagonalM.computeMatrixProduct(mLMatrix, tempM) && tempM.computeMatrixProduct(invA, dataImpl.originalLMatrix)) {
                dataImpl.originalLMatrix.copyTo(mLMatrix);
                return true;
            }
            return false;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Get corrected test stats
     * 
     * @param mTransformed
     * @return the model test statistics based on corrected results
     */
    public ModelTestStats getCorrectedModelTestStats(final DenseRectMatrix mTransformed) {
        // Computed once and cached. Later calls return the first result even if a different
        // mTransformed is passed.
        if (correctedModelTestStats != null) {
            return correctedModelTestStats;
        }
        // A false result, from a null mTransformed or a failed product, is ignored, and the
        // untransformed H matrix is used as it is.
        backTransformHMatrix(mTransformed);
        if (computeModelContrast()) {
            // If necessary expand the L Matrix
            expandLMatrix();
            // and get full rank submatrix
            DenseRectMatrix mFullRankLMat = new DenseRectMatrix();
            // Sized to the larger of the row and column counts so the non-redundant index output
            // fits either way.
            final int vSize = Math.max(dataImpl.mLMatrix.getNRows(), dataImpl.mLMatrix.getNCols());
            final int[] vNonRedunIndices = new int[vSize];
            dataImpl.mLMatrix.extractFullRank(dataImpl.tol, mFullRankLMat, vNonRedunIndices, true);
            correctedModelTestStats = new ModelTestStats();
            dataImpl.modelTests.computeModelTest(mFullRankLMat, correctedModelTestStats);
        }
        return correctedModelTestStats;
    }
    
    /**
     * Set scale values (centering and scaling mean value and scaling value)
     * 
     * @param centeringVals
     * @param scalingVals
     */
    public void setScaleValues(double[] centeringVals, double[] scalingVals) {
    	this.dataImpl.setScaleValues(centeringVals, scalingVals);
    }


    /**
     * Order matters: BOTH adds type III first, then type I, which sets the slot 0 and slot 1
     * lookups used elsewhere.
     */
    private void createModelEffectTest() {
        if (testType != EffectAnalysisType.NONE) {
            switch (testType) {
            case BOTH:
                modelEffectTests.add(new ModelEffectTestTypeIII());
                modelEffectTests.add(new ModelEffectTestTypeI());
                break;
            case TYPEI:
                modelEffectTests.add(new ModelEffectTestTypeI());
                break;
            case TYPEIII:
                modelEffectTests.add(new ModelEffectTestTypeIII());
                break;
            default:
                break;
            }
        }
    }

    private void setDataImp() {
        for (int index = 0; index < modelEffectTests.size(); index++) {
            modelEffectTests.get(index).setDataImp(dataImpl);
        }

    }

    private void setTestStats() {
        switch (testType) {
        case BOTH:
            typeIModelTestStats = modelEffectTests.get(1).getTestStats();
            typeIIIModelTestStats = modelEffectTests.get(0).getTestStats();
            break;
        case TYPEI:
            typeIModelTestStats = modelEffectTests.get(0).getTestStats();
            break;
        case TYPEIII:
            typeIIIModelTestStats = modelEffectTests.get(0).getTestStats();
            break;
        default:
            break;
        }
    }

    private boolean computeModelContrast() {
        boolean result = true;
        if (dataImpl.mHMatrix != null && dataImpl.mLMatrix != null) {
            int iCol = 0;
            int nCols = dataImpl.mHMatrix.getNCols();
            // With an intercept, the first H column is skipped, so the L matrix gets one row fewer
            // than H has columns.
            if (dataImpl.intercept) {
                iCol = 1;
                --nCols;
            }
            dataImpl.mLMatrix.setNRowsCols(nCols, dataImpl.mHMatrix.getNRows());
            for (int iRow = 0; iCol < dataImpl.mHMatrix.getNCols(); ++iCol, ++iRow) {
                dataImpl.mLMatrix.copyColToRow(dataImpl.mHMatrix, iCol, iRow);
            }
        } else {
            result = false;
        }
        return result;
    }

    private void expandLMatrix() {
        if (dataImpl.mLMatrix == null) {
            return;
        }
        if (dataImpl.modelType == DistributionType.NOMINAL) {
            int nCats = dataImpl.nTargetCats;
            DenseRectMatrix outExpandMatrix = new DenseRectMatrix();
            // A nominal target has one logit per non-reference category, so the L matrix is
            // repeated in nCats - 1 diagonal blocks. For example, 4 categories give 3 blocks.
            dataImpl.mLMatrix.createBlockDiagonal(nCats - 1, outExpandMatrix);
            outExpandMatrix.copyTo(dataImpl.mLMatrix);
        } else if (dataImpl.modelType == DistributionType.ORDINAL) {
            int col = dataImpl.mLMatrix.getNCols();
            int row = dataImpl.mLMatrix.getNRows();
            // An ordinal target adds nTargetCats - 2 threshold columns beyond the one already in
            // the matrix. For example, 5 categories add 3 columns.
            int yNExtendCol = dataImpl.nTargetCats - 2;

            DenseRectMatrix outExpandMatrix = new DenseRectMatrix(row, col + yNExtendCol);
            dataImpl.mLMatrix.shiftColumns(yNExtendCol, outExpandMatrix);
            outExpandMatrix.copyTo(dataImpl.mLMatrix);
        }
    }

    private boolean backTransformHMatrix(final DenseRectMatrix mTransformed) {
        if (mTransformed == null) {
            return false;
        }

        final int nRows = mTransformed.getNRows();
        final DenseRectMatrix invA = new DenseRectMatrix(nRows, nRows);
        getInvTransformedA(mTransformed, invA);

        final DenseRectMatrix tempH = new DenseRectMatrix(nRows, nRows);
        // Computes T times H times the inverse of A and writes the result back into the H matrix.
        // A second call would transform it again.
        if (mTransformed.computeMatrixProduct(dataImpl.mHMatrix, tempH) && tempH.computeMatrixProduct(invA, dataImpl.mHMatrix)) {
            return true;
        }
        return false;
    }

    /**
     * Compute the inverse of the transformed A Matrix
     * 
     * @param mTransformed
     * @param invA
     */
    private void getInvTransformedA(final DenseRectMatrix mTransformed, DenseRectMatrix invA) {
        // Assumes mTransformed is diagonal apart from row 0, so the inverse has 1/a(i,i) on its
        // diagonal and -b(i)/a(i,i) across row 0. Entries not set, including any left from a
        // reused invA, stay as they were.
        final int nRows = mTransformed.getNRows();

        if (invA.getNRows() != nRows) {
            invA.resize(nRows, nRows);
        }

        double[] vB = mTransformed.getRow(0);

        double dTemp = 0.0;
        for (int i = 0; i < nRows; ++i) {
            dTemp = mTransformed.getElem(i, i);
            // A zero diagonal entry leaves that row and column unset instead of dividing by zero.
            if (dTemp != 0.0) {
                dTemp = 1.0 / dTemp;
                invA.setElem(i, i, dTemp);
                if (i != 0) {
                    invA.setElem(0, i, -dTemp * vB[i]);
                }
            }
        }
    }

    /**
     * Set Model Effect Info
     * 
     * @param typeIScaleMatrix
     *            the type I scale matrix
     * @param invTypeIScaleMatrix
     *            the inverse type I scale matrix
     * @param vBeginEffectParams
     *            the begin effect parameter vector
     * @param vNEffectParams
     *            the vector of the number of effect parameters
     */
    public void setModelEffectInfo(final DenseRectMatrix typeIScaleMatrix, final DenseRectMatrix invTypeIScaleMatrix, int[] vBeginEffectParams,
            int[] vNEffectParams) {
        // check dim
        if (vBeginEffectParams.length == dataImpl.modelEffects.size() && vNEffectParams.length != vBeginEffectParams.length) {

        }
        dataImpl.typeIScaleMatrix = typeIScaleMatrix;
        dataImpl.invTypeIScaleMatrix = invTypeIScaleMatrix;
        dataImpl.vBeginEffectParams = vBeginEffectParams;
        dataImpl.vNEffectParams = vNEffectParams;
    }
    
    
    public void setIndexOfModelEffect(ArrayList<Integer> indexOfME){
        this.indexOfModelEffect = indexOfME;
        
    }

}

package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.TestType;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for model effect test classes.
 */
@FromCppClass("MCMATH_NAMESPACE::MCModelEffectTest")
class BaseModelEffectTest 
{
    /**
     * Created fresh whenever data is set, so each data set collects its own results.
     */
    protected ModelTestStats modelTestStats = null;
    protected METDataImpl dataImpl = null;
    private ArrayList<Integer> indexOfModelEffect = null;
    
    //--------------------------------------------------------------------------
    void setDataImp(METDataImpl dataImpl) {
        this.dataImpl = dataImpl;
        modelTestStats = new ModelTestStats();
    }
    
    //--------------------------------------------------------------------------
    boolean testModelEffect() {
        boolean result = true;
        
        // Both fields are set only by setDataImp, which must run first.
        if (dataImpl == null || modelTestStats == null) {
            result = false;
            throw new IllegalArgumentException();
        }
        // An H matrix with no columns means no parameters to test.
        if (dataImpl.mHMatrix.getNCols() == 0){
            throw new ACException(ACMessages.REGR_LMATRIX_EMPTY);
        }
        
        //
        // get effects to be tested, either all effects in the model
        // or user specified effects 
        //
        if (indexOfModelEffect == null && result){
            // With no user selection, every model effect is tested, in index order; the list is
            // kept for later calls.
            indexOfModelEffect = new ArrayList<Integer>();
            for (int effectIndex=0; effectIndex < dataImpl.modelEffects.size(); effectIndex++){
                indexOfModelEffect.add(effectIndex);
            }
        }
        
        if (result) {
            for (int effectIndex : indexOfModelEffect) {
                // find contrast matrix for this model effect
                List<Integer> rowIndices = new ArrayList<Integer>(); // reset rowIndices for each effect 
                // L is cleared to zero rows with the L column count before each effect, so
                // subclasses append rows for this effect only.
                dataImpl.mLMatrix.setNRowsCols(0, dataImpl.nParamL);
                boolean result1 = computeEffectContrast(effectIndex, rowIndices);
                
                if (result1) {
                    // modify L matrix to account for tests of all categories 
                    if (dataImpl.modelType == DistributionType.NOMINAL) { // update L matrix 
                        int nCats = dataImpl.nTargetCats;
                        DenseRectMatrix outExpandMatrix = new DenseRectMatrix(0, 0);  
                        // Nominal target: repeat the contrast once per non-reference category as a
                        // block diagonal, giving nCats-1 blocks.
                        dataImpl.mLMatrix.createBlockDiagonal(nCats - 1, outExpandMatrix);
                        outExpandMatrix.copyTo(dataImpl.mLMatrix);
                    } else if (dataImpl.modelType == DistributionType.ORDINAL) {
                        int col = dataImpl.mLMatrix.getNCols();
                        int row = dataImpl.mLMatrix.getNRows();
                        // Ordinal target: leave room for the nTargetCats-2 extra threshold
                        // columns; for example 5 categories adds 3 columns.
                        int yNExtendCol = dataImpl.nTargetCats - 2;
                        DenseRectMatrix outExpandMatrix = new DenseRectMatrix(row, col + yNExtendCol);  
                        dataImpl.mLMatrix.shiftColumns(yNExtendCol, outExpandMatrix);
                        outExpandMatrix.copyTo(dataImpl.mLMatrix);
                    }

                    // remove redundant rows 
                    DenseRectMatrix mFullRankLMat = new DenseRectMatrix();  

                    int[] nonRedunIndicesInt = new int[dataImpl.mLMatrix.getNRows()];    
                    
                    // Only linearly independent rows go into the test, so its degrees of freedom
                    // equal the rank.
                    int nNonRed = dataImpl.mLMatrix.extractFullRank(dataImpl.tol, mFullRankLMat,nonRedunIndicesInt, true);
                    
                    List<Integer> nonRedIndices = new ArrayList<Integer>();
                    for (int i = 0; i < nNonRed; i++)
                        nonRedIndices.add(nonRedunIndicesInt[i]);
                    
                    // compute model test for this model effect
                    dataImpl.modelTests.computeModelTest(mFullRankLMat, modelTestStats);
                    
                    // add rows of L-matrix used in this model test
                    modelTestStats.addRowIndices(rowIndices);
                } else {
                    // When no contrast can be built, an empty F-test entry is still recorded so
                    // results stay aligned with indexOfModelEffect.
                    TestStats testStats = new TestStats();
                    testStats.setTestType(TestType.F_TEST);
                    modelTestStats.addTestStatsAndLMatrix(testStats, dataImpl.mLMatrix);
                    modelTestStats.addRowIndices(rowIndices);
                }
            }
        }
        return result;
    }
    
    //--------------------------------------------------------------------------
    /**
     * 
     * @return the model test statistics
     */
    ModelTestStats getTestStats() {
        return modelTestStats;
    }
        
    //--------------------------------------------------------------------------
    boolean computeEffectContrast(int effectInd, List<Integer> rowIndices) {
        // this method will be overriden in derived classes
        return true;
    }
    
    //--------------------------------------------------------------------------
    /**
     * Sweeps in an effect to the workSSCP and returns the new rank.
     * 
     * @param effectInd
     *            the effect index
     * @param workSSCP
     *            the value to be swept to
     * @param sweptInfo
     *            sweep info
     * @return compute new rank
     */
    protected int enterEffect(int effectInd, DenseSymMatrix workSSCP, CCBitSet sweptInfo) {
        int result = 0;

        boolean bEffIndex = true;

        // locals
        int effBeg = 0;
        int nParam = 0;

        // function logic
        // check for valid effect index
        bEffIndex = (effectInd >= 0) && (effectInd < dataImpl.firstParams.size());
        // An index out of range returns -1, distinct from a rank gain of 0.
        if (!bEffIndex) {
            result = -1;
        } else {
            effBeg = dataImpl.firstParams.get(effectInd);
            nParam = dataImpl.nParams.get(effectInd);

            // sweep model effect
            boolean checkCond = true;
            // Sweeps each parameter of the effect; only pivots that pass the tolerance count
            // toward the rank gain.
            for (int iPar = effBeg; iPar < effBeg + nParam; iPar++) {
                if (workSSCP.sweep(iPar, dataImpl.tol, dataImpl.origDiag, sweptInfo, checkCond))
                    result++;
            }
        }
        return result;
    }

    /**
     * Must be set before testModelEffect to limit the tests; otherwise all effects are used.
     */
    public void setIndexOfModelEffect(ArrayList<Integer> indexOfME) {
        indexOfModelEffect = indexOfME;
    }
}

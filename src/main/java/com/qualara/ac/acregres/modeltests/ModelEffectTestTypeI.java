package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

@FromCppClass("MCMATH_NAMESPACE::MCModelEffectTest")
public class ModelEffectTestTypeI extends BaseModelEffectTest {

    /**
     * Compute the L Matrix w/o performing test, use when doing a 'generalized' test
     * 
     * @param effectInd
     *            the index of the effect
     * @param rowIndices
     *            the modified row indices
     * @return true if the Function succeeds
     */
    @Override
    public boolean computeEffectContrast(int effectInd, List<Integer> rowIndices){
        boolean result = true;
        
        if (effectInd >= 0 && effectInd < dataImpl.modelEffects.size()) {
            
            int nModPars = dataImpl.nParamL;
            
            CCBitSet sweptInfo = new CCBitSet(nModPars);
            
            DenseRectMatrix currLMatrix = new DenseRectMatrix();
            // The local bit set receives only this effect's swept parameters; currLMatrix is
            // scratch space for the extracted H columns, while the result lands in
            // dataImpl.mLMatrix.
            boolean res = computeFunctionsTypeI(effectInd, sweptInfo, currLMatrix, rowIndices);
            
            if (!res) {
                // False comes only from a bit-set size mismatch or a negative size from
                // enterEffect; a zero sweep size counts as success and leaves mLMatrix as it was.
                throw new ACException(ACMessages.REGR_LMATRIX_EMPTY);
            } 

            if (dataImpl.settings.isTransformEffects()) {
                // For an ordinal model the first effect yields an emptied L matrix instead of a
                // rescaled one.
                if (effectInd == 0 && dataImpl.settings.getDistributionType() == DistributionType.ORDINAL){
                    dataImpl.mLMatrix.clear();
                } else {
                    int effBeg = 0, nParam = 0;
                    if (effectInd >= 0 && effectInd < dataImpl.modelEffects.size()){
                        effBeg =dataImpl.vBeginEffectParams[effectInd];
                        nParam =dataImpl.vNEffectParams[effectInd];
                    }

                    // Builds one multiplier per effect parameter: the scale diagonal for a swept
                    // parameter, 1 otherwise. Example: effBeg 3, nParam 2, only parameter 3 swept
                    // gives [A(3,3), 1].
                    List<Double> nonRedDiagElemInA = new ArrayList<Double>();
                    for (int i = effBeg; i < effBeg + nParam; ++i) {
                        if (sweptInfo.isIn(i)) {
                            double val =dataImpl.typeIScaleMatrix.getElem(i, i);
                            nonRedDiagElemInA.add(val);
                        } else {
                            nonRedDiagElemInA.add(1.);
                        }
                    }
                    if(dataImpl.mLMatrix.getNCols() > 0){
                        DenseRectMatrix LAInv = new DenseRectMatrix(dataImpl.mLMatrix.getNRows(), dataImpl.invTypeIScaleMatrix.getNCols());
                        dataImpl.mLMatrix.computeMatrixProduct(dataImpl.invTypeIScaleMatrix, LAInv);
                        double[] vLAInv = LAInv.getMatrix();
                        if(vLAInv.length > 0){
                            // Treats the product as row-major with nModPars columns, so index
                            // i*nModPars+j is row i, column j; row i is multiplied by multiplier
                            // i.
                            for(int i=0 ; i<nParam ; ++i){
                                for(int j=0; j<nModPars ; ++j){
                                    int ind = i*nModPars + j;
                                    vLAInv[ind] = nonRedDiagElemInA.get(i) * vLAInv[ind];
                                }
                            }
                        }
                        // The rescaled product replaces the shared L matrix.
                        dataImpl.mLMatrix = LAInv;
                    }
                }
            }
        } else {
            result = false;
            throw new IllegalArgumentException();
        }
	    
        return result;
    }

    /**
     * Compute results on the FactorsEffects and set up the L and H Matrices
     * 
     * @param effectInd
     *            Zero based index of which effect to work with
     * @param sweptInfo
     *            Receives the swept parameter information
     * @param currLMatrix
     *            Destination of the extracted H matrix
     * @param rowIndices
     *            Receives the one based indices of the L matrix rows
     * @return status, okay or not
     */
    private boolean computeFunctionsTypeI(int effectInd, CCBitSet sweptInfo, DenseRectMatrix currLMatrix, List<Integer> rowIndices) {
        // zero based effect indexing
        int result = 0;
        
        if (effectInd >= 0 && effectInd < dataImpl.modelEffects.size()) {
            // The bit set must cover every model parameter, or the call fails without sweeping.
            if (sweptInfo.size() != dataImpl.nParamL) {
                result = -1;
            } else {
                // sweep the effects
                final int nModPars = dataImpl.nParamL;
                int currSize = 0;
                if (result >= 0) {
                    currSize = enterEffect(effectInd, dataImpl.mSSCPMatrix, sweptInfo);
                    result = currSize;
                }

		        // Nothing is extracted when the sweep reported no parameters.
		        if (currSize > 0 && result >= 0) {
		            final CCBitSet hRowInfo = new CCBitSet(nModPars); // dummy arg
		            
		            currLMatrix.setNRowsCols(nModPars, currSize);
		            
		            final int firstPar = dataImpl.firstParams.get(effectInd);
		            final int nEffPars = dataImpl.nParams.get(effectInd);
		            final int lastPar = firstPar + nEffPars - 1;
		            
                    List<Integer> currPars = new ArrayList<Integer>();
		            // Collects this effect's swept parameters in ascending order; they later label
		            // the L rows.
		            for (int iPar=firstPar; iPar<firstPar+nEffPars; ++iPar) {
		                if(sweptInfo.isIn(iPar)) {
	                        currPars.add(iPar);
	                    }
		            }
		            
		            // Merges this effect's swept parameters into the shared set, so extractH sees
		            // everything swept so far.
		            for (int i=0; i<dataImpl.sweptInfo.size(); ++i){
		            	dataImpl.sweptInfo.set(i, dataImpl.sweptInfo.isIn(i) || sweptInfo.isIn(i));
		            }
		            
		            final int[] nCols = new int[1];
		            dataImpl.mSSCPMatrix.extractH(firstPar, lastPar, dataImpl.sweptInfo, currLMatrix, nCols, hRowInfo);
		            
		            dataImpl.mLMatrix.setNRowsCols(nEffPars, nModPars);
		            // Each extracted H column becomes one L row, labelled with its one-based
		            // parameter index. Example: if parameters 4 and 6 were swept, the labels are 5
		            // and 7.
		            for (int iCol=0, iRow=0; iCol<currLMatrix.getNCols(); ++iCol, ++iRow) {
		                dataImpl.mLMatrix.copyColToRow(currLMatrix, iCol, iRow);
		                rowIndices.add(currPars.get(iCol) + 1);
		            }
		        }
            }
        } else {
            result = -1;
            throw new IllegalArgumentException();
        }

        // A result of zero, from an empty sweep, still counts as success.
        return result >= 0;
    }


}

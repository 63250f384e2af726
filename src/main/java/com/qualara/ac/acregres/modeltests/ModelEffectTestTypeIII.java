package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Type III test of one model effect: the tested effect is swept after every effect that does not
 * contain it, then the effects containing it are swept, and their base functions are projected out
 * of the tested effect's functions.
 */
@FromCppClass("MCMATH_NAMESPACE::MCModelEffectTest")
public class ModelEffectTestTypeIII extends BaseModelEffectTest {


	/**
	 * Computes and stores the base functions for testing a model effect.
	 * Calls {@link #computeBaseFunctions} for getting base functions and
	 * {@link #extractEffectContrast} for extracting the effect contrast.
	 *
	 * @param effectInd The effect index (0-based) to test.
	 * @param rowIndices Receives the row indices of the extracted contrast.
	 *
	 * @return {@code true} if the contrast was computed successfully.
	 */
	@Override
	public boolean computeEffectContrast(int effectInd, List<Integer> rowIndices)
	{
		boolean result = true;
		if(effectInd < 0 || effectInd >= dataImpl.modelEffects.size()) {
			result = false;
			throw new IllegalArgumentException();
		}

		int nModPars = dataImpl.nParamL;
		CCBitSet sweptInfo = new CCBitSet(nModPars);
		DenseRectMatrix currLMatrix =new DenseRectMatrix(); //HIntermediate
		DenseRectMatrix projLMatrix =new DenseRectMatrix(); //HProjection

		// An empty currLMatrix (no swept parameters for the effect) is not an error; the method
		// then returns the result of computeBaseFunctions with rowIndices left untouched.
		boolean bBase = computeBaseFunctions(effectInd, sweptInfo, currLMatrix, projLMatrix);

		if( bBase && currLMatrix.getNCols() > 0)
		{
			result = extractEffectContrast(effectInd, sweptInfo, currLMatrix, projLMatrix, rowIndices);
			if(!result){
				// Base functions were computed but could not be turned into a contrast, so this is
				// reported as an internal error, not as a false return.
				throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
			}
		}
		return result;
	}


	/**
	 * Computes the base functions for testing a model effect.
	 *
	 * @param effectInd The effect index (0-based) to test.
	 * @param sweptInfo A bitmap that keeps track of the pivoted rows.
	 * @param currLMatrix Resulted L Matrix of base functions of the tested effect.
	 * @param projLMatrix Resulted L matrix of base functions of terms containing the tested effect.
	 *
	 * @return {@code true} if base functions computed successfully, {@code false} otherwise.
	 */
	private boolean computeBaseFunctions(int effectInd, CCBitSet sweptInfo,
			DenseRectMatrix currLMatrix, DenseRectMatrix projLMatrix)
	{
		int result = 0;
		if(effectInd < 0 || effectInd >= dataImpl.modelEffects.size()) {
			result = -1;
			throw new IllegalArgumentException();
		}
		// A size mismatch makes the method return false rather than throw, unlike the index check
		// above.
		if(sweptInfo.size() != dataImpl.nParamL) {
			result = -1;
		}
		else {
			int nModPars =dataImpl.nParamL;
			//Get tested model effect
			ModelEffect currEffect =dataImpl.modelEffects.get(effectInd);
			int nEffects =dataImpl.modelEffects.size();

			//Get a working copy of SSCP matrix from DataImpl
			DenseSymMatrix workSSCP = new DenseSymMatrix(dataImpl.mSSCPMatrix);

			//Sweep all effects not containing the tested one
			for(int iEff =0; iEff < nEffects; ++iEff)
			{
				// Once any enterEffect call returns a negative value, the remaining effects are
				// skipped and the negative result carries through to the end.
				if(iEff != effectInd && result >= 0) {
					if(!currEffect.isContainedIn(dataImpl.modelEffects.get(iEff))) {
						result = enterEffect(iEff, workSSCP, sweptInfo);
					}
				}
			}

			//Sweep the tested model effect
			int currSize = 0;
			if(result >= 0) {
				// enterEffect's return value is used as the number of parameters it swept;
				// currSize becomes the column count of currLMatrix, and 0 skips the rest.
				currSize = enterEffect(effectInd, workSSCP, sweptInfo);
				result = currSize;
			}

			//Sweep all terms containing the tested model effect
			int projSize = 0;
			if(currSize > 0) {
				for(int iEff =0; iEff < nEffects; ++iEff)
				{
					//If this model effect contains test model effect and enterEffect was called OK
					if(currEffect.isContainedIn(dataImpl.modelEffects.get(iEff)) && result >= 0) {
						result = enterEffect(iEff, workSSCP, sweptInfo);
						projSize +=result;
					}					
				}
			}

			// Everything below needs a positive swept size for the tested effect and no failed
			// sweep.
			if(currSize > 0 && result >= 0) //enter effect OK
			{
				if(dataImpl.settings.isTransformEffects()) {
					// The scale matrices depend on which parameters are swept, so they are
					// computed only after all sweeps are done.
					dataImpl.computeTypeIIIScaleMatrices(sweptInfo);

					// workSSCP = rectTypeIIIScaleMatrix1' * workSSCP* rectTypeIIIScaleMatrix1+symTypeIIIScaleMatrix2
					DenseSymMatrix mRSRTrMat =workSSCP.computeRSRTrans(dataImpl.rectTypeIIIScaleMatrix1);
					mRSRTrMat.computeAXpY(1.0, dataImpl.symTypeIIIScaleMatrix2);
					mRSRTrMat.copyTo(workSSCP);
				}
				//Computation the L matrix
				CCBitSet hRowInfo = new CCBitSet(nModPars);
				// Rows index model parameters and columns index the swept parameters of the tested
				// effect.
				currLMatrix.setNRowsCols(nModPars, currSize);
				int firstPar =dataImpl.firstParams.get(effectInd);
				int nEffPars =dataImpl.nParams.get(effectInd);
				// Parameter ranges are inclusive: firstPar 4 with 3 parameters gives 4..6.
				int lastPar = firstPar + nEffPars - 1;
				// Extract H 
				int[] nCols1 = new int[1];
				workSSCP.extractH(firstPar, lastPar, sweptInfo, currLMatrix, nCols1, hRowInfo);
				//The number of extracted columns must match the swept size of the tested effect
				if(nCols1[0] != currSize) result = -1;

				if(projSize > 0 && result >= 0) //Compute H projection matrix (not necessary if result < 0)
				{
					projLMatrix.setNRowsCols(nModPars, projSize);
					// nCols1 is the running column position in projLMatrix, so each extractH call
					// appends after the columns already filled.
					nCols1[0] = 0;
					for(int iEff = 0; iEff < nEffects; ++iEff)
					{
						//If the effect contains the tested one
						if(currEffect.isContainedIn(dataImpl.modelEffects.get(iEff)))
						{
							firstPar =dataImpl.firstParams.get(iEff);
							nEffPars =dataImpl.nParams.get(iEff);
							lastPar = firstPar + nEffPars - 1;
							//Only effects with swept parameters contribute
							if(sweptInfo.inRange(firstPar, lastPar) > 0) {
								workSSCP.extractH(firstPar, lastPar, sweptInfo, projLMatrix, nCols1, hRowInfo);
							}
						}
					}
				}
			}
		}
		return result >= 0;
	}

	/**
	 * Extract the base functions for a particular effect from the information computed by {@link #computeBaseFunctions}.
	 * This method produces a contrast matrix with only estimable functions for the effect specified by
	 * parameter {@code effectInd}, stores it in {@code dataImpl.mLMatrix}, and fills {@code rowIndices}.
	 *
	 * @param effectInd - effect index
	 * @param sweptInfo - extracted sweptInfo
	 * @param currLMatrix - intermediate L matrix
	 * @param projLMatrix - Projection L matrix from super models
	 * @param rowIndices - receives the 1-based parameter indices of the extracted rows
	 * @return - boolean, true means extract successfully, otherwise returns false.
	 */
	public boolean extractEffectContrast(int effectInd, CCBitSet sweptInfo, DenseRectMatrix currLMatrix, DenseRectMatrix projLMatrix, List<Integer> rowIndices)
	{
		boolean result = true;
		// rowIndices is cleared before the checks, so a caller's list is emptied even when an
		// exception is thrown.
		rowIndices.clear();
		if(effectInd < 0 || effectInd >= dataImpl.modelEffects.size()) {
			result = false;
			throw new IllegalArgumentException();
		}
		if(sweptInfo.size() != dataImpl.nParamL) {
			result = false;
			throw new IllegalArgumentException();
		}
		CCBitSet currInfo = new CCBitSet();  //Rows used;
		//Compute the degrees of freedom
		int currDF = currLMatrix.getNCols();
		//Initialize currInfo
		if(currDF > 0) {
			currInfo.resize(currDF); //The initial length of currInfo = currLMatrix.nC
			// Every column of currLMatrix starts out as a candidate estimable function.
			currInfo.setRange(0, currDF-1, true); //Inrange == true
		}

		//Use the Projection L matrix to eliminate projection components
		if(currDF > 0 && projLMatrix.getNCols() > 0)
		{
			CCBitSet projInfo = new CCBitSet(projLMatrix.getNCols()); //Keep track of the pivoted projection L elements. All off
			// Columns of currLMatrix that become dependent on the projection columns are switched
			// off in currInfo; currDF is then recounted from the bits still on.
			currLMatrix.residOfOrthProjection(projLMatrix, dataImpl.tol, projInfo, currInfo);
			// the information on the surviving rows might have changed.
			currDF = currInfo.inRange(0, currDF-1);
		}

		if(currDF > 0) {
			ModelEffect currEffect =dataImpl.modelEffects.get(effectInd);
			for(int iEff = 0; iEff < dataImpl.modelEffects.size(); ++iEff)
			{
				// Parameters of effects not containing the tested one are pivoted away, so each
				// surviving function has no components on those parameters.
				if(!currEffect.isContainedIn(dataImpl.modelEffects.get(iEff)) && iEff != effectInd) {
					//set the parameter range
					int firstPar =dataImpl.firstParams.get(iEff);
					int nEffPars =dataImpl.nParams.get(iEff);
					int lastPar = firstPar + nEffPars - 1;
					for(int iPar = firstPar; iPar <= lastPar; ++iPar)
					{
						int[] pivCol = new int[1];
						pivCol[0] = -1;
						// the information on the surviving rows might have changed.
						currLMatrix.zeroOutPivotRow(iPar, dataImpl.tol, pivCol);
						// A column is only counted once: a pivot on a column already switched off
						// does not lower currDF again.
						if(pivCol[0] >= 0 && currInfo.isIn(pivCol[0]))
						{
							currInfo.set(pivCol[0], false);
							--currDF;
						}
					}
				}
			}
		}

		//Now we extract only the estimable rows from the currInfo matrix, according to the information on the pivots
		if(currDF > 0) {
			//Initialize the object's new matrices sizes
			int nModPars =dataImpl.nParamL;
			// mLMatrix is the transpose layout: one row per surviving function and one column per
			// model parameter.
			dataImpl.mLMatrix.setNRowsCols(currDF, nModPars);
			//set the parameter range
			int firstPar =dataImpl.firstParams.get(effectInd);
			int nEffPars =dataImpl.nParams.get(effectInd);

			List<Integer> currPars = new ArrayList<Integer>();

			for(int iPar = firstPar; iPar < firstPar + nEffPars; ++iPar)
			{
				if(sweptInfo.isIn(iPar))
					currPars.add(iPar);
			}
			// Column i of currLMatrix must match the i-th swept parameter of the effect, or the
			// row indices below would be wrong.
			if(currPars.size() != currLMatrix.getNCols()) {
				result = false;
				return result;
			}

			int iRow = 0;
			for(int iCol = 0; iCol < currLMatrix.getNCols(); ++iCol)
			{
				//select the surviving columns
				if(currInfo.isIn(iCol))
				{
					currLMatrix.colClean(iCol,nModPars);
					dataImpl.mLMatrix.copyColToRow(currLMatrix, iCol, iRow++);
					// Row indices are stored 1-based, so parameter 0 is recorded as 1.
					rowIndices.add(currPars.get(iCol) + 1);
				}
			}
		}
		return result;
	}

}

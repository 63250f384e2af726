package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.nominal;

import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLReduceForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.MathFun;

public class ComputeNominalTargetLReduce extends ComputeLReduceForPesudoAndNominal {

	public ComputeNominalTargetLReduce(DenseRectMatrix mNRecs, int nTargetCategs, int nFactor1Categs,
			int nFactor2Categs) {
		super(mNRecs, nTargetCategs, nFactor1Categs, nFactor2Categs);
	}

	/**
	 * Sums the weights and weighted scores of the cells of each row and solves for the row scores.
	 * @return always true.
	 */
	@Override
	public boolean computeRowScores () {
		boolean result 	= true;
		double TOLERANCE = 1.0E-12;
		int m, rank;
		int nRow            = nFactor1Categs;
		int nCol            = nFactor2Categs;
		m            = nTargetCategs - 1;
		int mSize    = m*(m + 1)/2;
		int sWeight = 0;             // sWeight, offset into cellWeights.
		int sCellScore = 0;          // sCellScore, offset into cellScores.
		int sScr = 0;                // sScr, offset into rowScores. 
		int iCell = 0;               // iCell, cell number.
		boolean isZeros;

		for (int iMF = 0; iMF < nRow; iMF++) {
			MathFun.lRZero(workSumW, 0, mSize);
			MathFun.lRZero(workSum, 0, m);
			isZeros = true;
			int iMFCell = iCell;
			for (int iF = 0; iF < nCol; iF++, iMFCell++) {
				double nRecsInCell = cellNRecs[iMFCell];
				// Cells with no records or with a rank-deficient weight matrix add nothing to the
				// row sums. The count is read at iMFCell, which always equals iCell here.
				if  ((nRecsInCell != 0.0) && !zeroWeightMatIndicator[iCell]) {
					isZeros = false;
					MathFun.dVecIncr(mSize, workSumW, 0, cellWeights, sWeight);
					MathFun.computeSV(m, cellWeights, sWeight, cellScores, sCellScore, workVec, 0);
					MathFun.dVecIncr(m, workSum, 0, workVec, 0);
				}
				sWeight += mSize;
				sCellScore += m;
				iCell++;	
			}

			// A row whose cells all have no records or a rank-deficient weight matrix gets zero
			// scores.
			if (isZeros == true) {
				MathFun.lRZero(rowScores, sScr, m);
			} else {
				int iDiag = 0;
				for (int i = 0; i < m; i++) {
					diagVec[i] = workSumW[iDiag];
					// In a packed lower-triangular matrix the diagonal entry of row i sits at
					// i*(i+3)/2, so the step from one diagonal entry to the next is i + 2. For m =
					// 3 the diagonal is at offsets 0, 2 and 5.
					iDiag += i + 2;			
				}
				// diagVec holds only the diagonal values of the packed matrix.
				rank = MathFun.cholInverse(m, workSumW, 0, diagVec, 0, TOLERANCE, workInvW, 0);
				// If the summed weight matrix is not of full positive rank, the row scores keep
				// whatever values they held before; they are not zeroed.
				if (rank > 0) {
					MathFun.computeSV(m, workInvW, 0, workSum, 0, rowScores, sScr);
				}
			}
			sScr += m;
		}
		return result;
	}
	
	
	/**
	 * Removes the row scores from the cell scores and adds them to the temporary alphas.
	 */
	@Override
	public void updateByRowScores () {
		int nRow            = nFactor1Categs;
		int nCol            = nFactor2Categs;
		int m               = nTargetCategs - 1;
		int iScrAdj         = 0;
		int iAlphaStar      = 0;
		int sCellScore      = 0;
		int iCt;

		for (int iMF = 0; iMF < nRow; iMF++) {
		  // Every cell of row iMF is reduced by the same row score vector. This relies on
		  // cellScores holding rows one after another, m values per cell.
		  for (iCt = 0; iCt < nCol; iCt++, sCellScore += m)
		    MathFun.dVecDecr(m, cellScores, sCellScore, rowScores, iScrAdj);
		  // The row score is added to rowAlphasStar after it has been taken off the cells.
		  MathFun.dVecIncr(m, rowAlphasStar, iAlphaStar, rowScores, iScrAdj);
		  iScrAdj += m;
		  iAlphaStar += m;
		}
	}

	
	/**
	 * Sums the weights and weighted scores of the cells of each column and solves for the column scores.
	 * @return always true.
	 */
	@Override
	public boolean computeColScores () {
		boolean result 	= true;
		double TOLERANCE = 1.0E-12;
		int m, rank;
		int nRow            = nFactor1Categs;
		int nCol            = nFactor2Categs;
		m            = nTargetCategs - 1;
		int mSize    = m*(m + 1)/2;
		int sWeight = 0;             // sWeight, offset into cellWeights.
		int sCellScore = 0;          // sCellScore, offset into cellScores.
		int sScr = 0;                // sScr, offset into colScores. 
		int iCell = 0;               // iCell, cell number.
		boolean isZeros;

		for (int iMF = 0; iMF < nCol; iMF++) {
			iCell = iMF;
			isZeros = true;
			// Column iMF's first cell sits at weight block iMF and score block iMF; the next cell
			// of the same column is nCol blocks further on (rows are stored one after another).
			sWeight = mSize*iMF;
			sCellScore = m*iMF;
			MathFun.lRZero(workSumW, 0, mSize);
			MathFun.lRZero(workSum, 0, m);

			for (int iF = 0; iF < nRow; iF++, iCell += nCol) { 
				double nRecsInCell = cellNRecs[iCell];
				if  ((nRecsInCell != 0.0) && !zeroWeightMatIndicator[iCell]) {
					isZeros = false;
					MathFun.dVecIncr(mSize, workSumW, 0, cellWeights, sWeight);
					MathFun.computeSV(m, cellWeights, sWeight, cellScores, sCellScore, workVec, 0);
					MathFun.dVecIncr(m, workSum, 0, workVec, 0);
				}
				sWeight += mSize*nCol;
				sCellScore += m*nCol;	
			}
			
			if (isZeros == true) {
				MathFun.lRZero(colScores, sScr, m);
			} else {
				int iDiag = 0;
				for (int i = 0; i < m; i++) {
					diagVec[i] = workSumW[iDiag];
					iDiag += i + 2;			
				}
				// diagVec holds only the diagonal values of the packed matrix.
				rank = MathFun.cholInverse(m, workSumW, 0, diagVec, 0, TOLERANCE, workInvW, 0);
				if (rank > 0) {
					MathFun.computeSV(m, workInvW, 0, workSum, 0, colScores, sScr);
				}	
			}

			sScr += m;	
		}
		return result;
	}

	/**
	 * Removes the column scores from the cell scores and adds them to the temporary betas.
	 */
	@Override
	public void updateByColScores () {
        int m 				= nTargetCategs -1;
        int nRow            = nFactor1Categs;
        int nCol            = nFactor2Categs;
        int iScrAdj         = 0;
        int iBetaStar       = 0;
		int iCt, j;
		int sCellScore = 0;
		
		for (iCt = 0; iCt < nCol; iCt++) {
			iScrAdj   = m*iCt;
			// The cells of column iCt start at score block iCt and are m*nCol values apart.
			for (j = 0, sCellScore = iScrAdj; j < nRow; j++, sCellScore += m*nCol) {
			    MathFun.dVecDecr(m, cellScores, sCellScore, colScores, iScrAdj);
			} 
			MathFun.dVecIncr(m, colBetasStar, iBetaStar, colScores, iScrAdj);
			iBetaStar  += m;
		} 
	}

	
	
	/** 
	 * Computes the log-likelihood of the reduced model from the cell counts and the current pis.
	 * @return   the log-likelihood value.
	 */
    @Override
	public double computeCurLReduced() {
		double result = 0;
		int rIndex = 0;
		int iNMF1 = 0;
		int j;
		int cellsOffSet, piOffSet; 
		double nMFCellRecs, piReduceVal;
		double prod_i_pi;
		int m = nTargetCategs - 1;
		double temp;
		cellsOffSet = 0;
		piOffSet = 0;
		// Compute the current value of the target reduced model
		for (iNMF1 = 0; iNMF1 < nCells; iNMF1++) {  
			prod_i_pi = 0;
			// Each cell holds nTargetCategs counts.
			for (j = 0; j < m; j++) {   // J-1 Pij.
				nMFCellRecs = nRecsArray[cellsOffSet + j];
				rIndex = piOffSet + j;
				piReduceVal = cellFactors[rIndex];
				// Pis that are zero or negative add no log term, so log(0) is never taken. A
				// category with zero pi and a positive count is therefore not penalised.
				if (piReduceVal > 0.0) {
					temp = nMFCellRecs * Math.log(piReduceVal);
					result += temp; 
				}
				prod_i_pi += piReduceVal;
			}
			// The last category's pi is one minus the others.
			nMFCellRecs = nRecsArray[cellsOffSet + m];
			// The last category's pi is one minus the sum of the other m pis. For pis 0.2 and 0.3
			// it is 0.5.
			piReduceVal = 1.0 - prod_i_pi;
			if (piReduceVal > 0.0) {
				temp = nMFCellRecs * Math.log(piReduceVal);
				result += temp; 
			}		
			// Counts have nTargetCategs values per cell, while pis have only m values, so the two
			// offsets advance at different rates.
			cellsOffSet +=  nTargetCategs;
			piOffSet += m;
		}
		return result;
	}

	
	/**
	 * Computes the reduced-model pis of every cell from the row alphas and column betas.
	 */
	@Override
	public void computeAllFactorForWAndS() {
		int m 				= nTargetCategs -1;
		int sPi = 0;
		int iAlphaShift = 0;
		int iBetaShift = 0;
		int iCt1, iCt2;
		for (iCt1 = 0; iCt1 < nFactor1Categs; iCt1++) {
			iBetaShift = 0;
			for (iCt2 = 0; iCt2 < nFactor2Categs; iCt2++) {
				computePis(rowAlphas, iAlphaShift, m, colBetas, iBetaShift, cellFactors, sPi);
				iBetaShift += m;
				sPi += m;
			}
			iAlphaShift += m;
		}	
	}
		
	
	/**
	 * Computes the pis of one cell from its alphas and betas, skipping target categories without records.
	 */
	private void computePis(double[] alpha, int sAlpha, int m, double[] beta, int sBeta, double[] values, int sValues) {

		// The maximum starts at the first category's alpha + beta even if that category has no
		// records. The last (reference) category contributes exp(-max), that is exp(0) on the
		// unshifted scale.
		double sumMaxValue = alpha[sAlpha] + beta[sBeta];  // The maximum is used to keep the exponentials in range
		for (int j = 1; j < m; j++) {
			// Categories with no records anywhere are left out of the maximum, the denominator and
			// the output. Their pis in values keep their previous contents.
			if (nRecsTargetCateg[j] > 0) {               // Categories without records are skipped.
				double temp = alpha[j + sAlpha] + beta[j + sBeta];
			    if (temp > sumMaxValue) sumMaxValue = temp; 
			} 
	    } 
			
		double denominator = Math.exp(-sumMaxValue);
		for (int j = 0; j < m; j++) {
			// Subtracting the maximum before exp keeps the sum within double range. Once divided
			// by the denominator the pis are the same as without the shift.
			if (nRecsTargetCateg[j] > 0) denominator += Math.exp(-sumMaxValue + alpha[j + sAlpha] + beta[j + sBeta]);
		}
		for (int j = 0; j < m; j++) {
			if (nRecsTargetCateg[j] > 0) values[j + sValues] = Math.exp(-sumMaxValue + alpha[j + sAlpha] + beta[j + sBeta])/denominator;
		}
	}
	
	
	/** 
	 * Computes the scores of one cell: the inverse weight matrix applied to the difference between
	 * the observed proportions and the pis, multiplied by the number of records in the cell.
	 */
	@Override
	public void computeScores(double nRecsInCell, int nPis, double målWInv[], int sWeight, double[] countArr, int countStart, 
			double pi[], int sPi, double[] szVec, double dScores[], int sScore) {
		for (int i = 0; i < nPis; i++) {
			// The difference between the observed proportion and the pi. nRecsInCell must be
			// non-zero, which the caller guarantees.
			szVec[i] = countArr[countStart + i]/nRecsInCell - pi[sPi + i];
		} 
		MathFun.computeSV(nPis, målWInv, sWeight, szVec, 0, dScores, sScore);
		for (int i = 0; i < nPis; i++) {
			// The result is W^-1 * (y/n - pi) * n, where W^-1 is the inverse of the packed weight
			// matrix.
			dScores[sScore + i] *= nRecsInCell;	
		} 
	}

	/**
	 * Computes the weight matrices, their inverses and the scores of all cells.
	 * @return  always true.
	 */
	@Override
	public boolean computeAllWeightsNScores() {
		boolean result 	= true;
		final double WEIGHT_TOLERANCE = 1E-12;
		int m, rank;
		int iCell = 0;
		int sPi = 0;
		int sWeight = 0;
		int sCellScore = 0;
		int sNRecs = 0;
		double nRecs;
		int mSize; 
		m = nTargetCategs - 1;
		mSize = m * (m + 1) / 2;
		
		for (iCell = 0; iCell < nCells; iCell++) {
			nRecs = cellNRecs[iCell];
			// The weight matrix is computed from the pis as they are now, so
			// computeAllFactorForWAndS must run first.
			computeWeightMatrix(nRecs, m, cellFactors, sPi, cellWeights, sWeight);
			// A cell with no records gets a zero inverse and zero scores, and
			// zeroWeightMatIndicator keeps its current value.
			if (nRecs == 0) {
				MathFun.lRZero(cellWInv, sWeight, mSize);
				MathFun.lRZero(cellScores, sCellScore, m);
			} else {
				int iDiag = 0;
				for (int i = 0; i < m; i++) {
					diagVec[i] = cellWeights[sWeight + iDiag];
					iDiag += i + 2;
				}
				rank = MathFun.cholInverse(m, cellWeights, sWeight, diagVec, 0, WEIGHT_TOLERANCE, cellWInv, sWeight);
				// A rank-deficient cell is marked so that the row and column sums skip it. Its
				// scores are left as they were, and the flag is never cleared here.
				if (rank <= 0) {
					zeroWeightMatIndicator[iCell] = true;
				} else {
					computeScores(nRecs, m, cellWInv, sWeight, nRecsArray, sNRecs, cellFactors, sPi, workVec, cellScores, sCellScore);
				}
			}
			sPi += m;
			sWeight += mSize;
			sCellScore += m;
			sNRecs += nTargetCategs;
		}
		return result;
	}
	
	/** 
	 * Computes the packed lower-triangular weight matrix of one cell, nRecsInCell * (diag(pi) - pi * pi').
	 */
	private void computeWeightMatrix (double nRecsInCell, int m, double[] pi, int sPi, double[] WeightMat, int s_Weight) {
		if (nRecsInCell == 0) {
			int mSize = m*(m+1)/2;
			MathFun.lRZero(WeightMat, s_Weight, mSize);
		} else {
			double em;
			int iMat = 0;
			for (int i = 0; i < m; i++) {
				for (int j = 0; j <= i; j++) {
				    // Entry (i, j) is n*(pi_i*[i==j] - pi_i*pi_j), stored row by row in
				    // lower-triangular order. For m = 2 the order is (0,0), (1,0), (1,1).
				    em = -pi[sPi + i] * pi[sPi + j];
					if (i == j) em += pi[sPi + i];
					WeightMat[s_Weight + iMat] = nRecsInCell*em;
					iMat++;
				}
			}
		}
	}
	
	
	/**
	 * Reads the cell data and allocates all the arrays used in the overall process.
	 * @return false if there are no records or all cells are empty.
	 */
	@Override
	public boolean setup() {
		boolean result = mNRecs != null;
		if (result) {
			nRecsArray = mNRecs.getMatrix();
			nCells = mNRecs.getNRows();
			nTargetCategs = mNRecs.getNCols();
			// A matrix with zero rows or zero columns counts as no data.
			result = nCells > 0 && nTargetCategs > 0;
		}
		if (result) {
			nRecsTargetCateg = new double[nTargetCategs];
			for (int i = 0; i < nTargetCategs; i++) {
				double sum = 0;
				// Column total for target category i across all cells, read with a stride of
				// nTargetCategs. computePis uses it to skip unseen categories.
				for (int j = 0, elemX = i; j < nCells; j++, elemX += nTargetCategs) {
					sum += nRecsArray[elemX];
				}
				nRecsTargetCateg[i] = sum;
			}
			cellNRecs = new double[nCells];
			zeroWeightMatIndicator = new boolean[nCells];
			int cOffSet = 0;
			double nRecInCell;
			boolean allZeroes = true;
	    	for (int i = 0; i < nCells; i++) {
	    		nRecInCell = 0;
	    		for (int j = 0; j < nTargetCategs; j++) {
	    			double nRec = nRecsArray[cOffSet + j];
	    			nRecInCell += nRec;
	    		}
	    		cellNRecs[i] = nRecInCell;
	    		if (nRecInCell > 0) {
	    			allZeroes = false;
	    		}
	    		cOffSet += nTargetCategs;
	    	}
	    	
	    	// With a single target category, m is 0 and every per-cell array is empty.
	    	int m = nTargetCategs -1;
	    	cellFactors = new double[nCells*m]; 
	    	
			int mSize = m * (m + 1) / 2;   // size of a packed lower-triangular m x m matrix
	    	cellWeights = new double[nCells * mSize];  
	    	cellWInv = new double[nCells * mSize];  
	    	cellScores = new double[nCells * m];
	    	
	    	rowAlphas = new double[nFactor1Categs * m];
	    	rowAlphasStar = new double[nFactor1Categs * m];
	    	countOfAlphaArray = nFactor1Categs * m;

	    	colBetas = new double[nFactor2Categs * m];
	    	colBetasStar = new double[nFactor2Categs * m];
	    	countOfBetaArray = nFactor2Categs * m;
	    	
	    	rowScores = new double[ nFactor1Categs * m];
	    	colScores = new double[ nFactor2Categs * m];
	    	
	    	// work buffers.
	    	workSumW = new double[m*(m+1)/2];
	    	workInvW = new double[m*(m+1)/2];
	    	workVec = new double[m];
	    	diagVec = new double[m];
	    	workSum = new double[m];
	    	
	    	nIterOuter = 0;
	    	// Setup fails when every cell has a zero total, even though the arrays above have
	    	// already been allocated.
	    	result = !allZeroes;
		}
		return result;
	}

}

package com.qualara.ac.cme.stats.insightsinterestingness;

import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;

public class ProfileCluster4Cats {

	/** ProfileCluster4Cats contains matrix with [iCell][iCat] entries with no. of records in the iCat-th category and the iCell-th cell. */
	private DenseRectMatrix mNRecs = null;
	/** nRecsArray is de ruwe data corresponding to mNRecs. */
	private double[] nRecsArray = null;
	/** nCells is het aantal cellen. */
	private int nCells = 0;
	/** nCategs is het aantal categorieen. */
	private int nCategs = 0;
	/** nRecsOK indicates whether no. of records are OK. */
	private boolean nRecsOK = false;

	/** cellNRecs is number of records array per cell. 		*/
	private double[] cellNRecs = null;

	/** probTargetCategs contains prob. for target category per category (to determine if count in current cell is high or low). */
	private double[] probTargetCategs = null;
	
	/** sigLevel is de significantielevel waarmee wordt getoetst op significantie. */
	private double sigLevel = 0.05;
	/** sigCellIndicators contains indicators per cell about significance. */
	private CCBitSet sigCellIndicators = null;
	/** sigCells contains cell indicators of significant cells. Same for chi square and p-value and effect size. */
	private ArrayList<Integer> sigCells = null;
	private ArrayList<Double> sigChiSq = null;
	private ArrayList<Double> sigPVal = null;
	private ArrayList<Double> sigEffSizes = null;
	/** nSigCells is No. of significant cells values. */
	private int nSigCells = 0;
	/** checkForSigCells indicates whether or not we need to check for significant cells upfront. */
	private boolean checkForSigCells = false;

	public ProfileCluster4Cats(DenseRectMatrix mNRecs, double[] probTargetCategs) {
		this.mNRecs = mNRecs;
		this.probTargetCategs = probTargetCategs;
		
		nRecsOK = cellSetup();
	}

	/**
	 * Function to initialize cell-related stuff. Also verifies the input for cell frequencies.
	 * @return 
	 * 		<ul>
	 * 			<li> true in case the input is OK. 
	 * 	   		<li> false in case the input is rubbish. 
	 * 		</ul>
	 */
	private boolean cellSetup() {
		// An absent matrix, or one with no rows or no columns, leaves nRecsOK false and every
		// array unset.
		boolean result = mNRecs != null;
		
		if (result) {		
			nRecsArray = mNRecs.getMatrix();
			nCells  = mNRecs.getNRows();
			nCategs = mNRecs.getNCols();
			
			result = (nCells > 0) && (nCategs > 0);
		}
		if ( result ) {
			// Get no. of records in all cells:
			cellNRecs = new double[nCells];
			int cellStart = 0;
			for (int iCell = 0; iCell < nCells; ++iCell) {
				double nRecsInCell = 0.0;
				for (int iCat = 0; iCat < nCategs; ++iCat) {
					// The matrix is read row by row: cell iCell starts at iCell * nCategs, so with
					// 3 categories cell 2 spans entries 6 to 8.
					double nRecs = nRecsArray[cellStart + iCat];
					nRecsInCell += nRecs;
				}
				cellNRecs[iCell] = nRecsInCell;

				cellStart += nCategs;
			}
		}
		return result;
	}
	
	/**
	 * This method resets the significance-level used in subsequent tests.
	 * @param sigLevel
	 * 		the new significance-level
	 */
	public void setSigLevel(double sigLevel) {
		this.sigLevel = sigLevel;
	}
	
	/**
	 * Function to identify influential categories in a given cell.
	 * @param cellX
	 * 		cell index to be profiled
	 * @param inflCategs
	 * 		list with categories that make up influential factors
	 * @param isHighCateg
	 * 		list with boolean values per category that indicate if (true) or if not (false) in that category counts are high
	 * @param categChiSq
	 * 		list with chi-square values per category to signal significance
	 * @param categPVal
	 * 		list with p-values
	 * @param categEffSize
	 * 		list with effect size values per category to visualize influence
	 * @return
	 * 		<ul>
	 * 			<li> 0, 1, 2, ... number of influential category
	 * 			<li> -1, whenever input is wrong
	 * 		</ul>
	 */
	public int findInflCategs(int cellX, ArrayList<Integer> inflCategs, ArrayList<Boolean> isHighCateg,
			ArrayList<Double> categChiSq, ArrayList<Double> categPVal, ArrayList<Double> categEffSize) {
		if ( !checkForSigCells ) {
		}
		
		// -1 marks a bad index or a null list; the lists are then left untouched.
		int result = -1;
		
		if ( (cellX >= 0) && (cellX < nCells) && (inflCategs != null) && (isHighCateg != null) && (categChiSq != null) && (categPVal != null) && (categEffSize != null)) {
			result = 0;
	
			// Reinitialize all lists:
			inflCategs.clear();
			isHighCateg.clear();
			categChiSq.clear();
			categPVal.clear();
			categEffSize.clear();
			
			// Same row-by-row layout as in cellSetup; probTargetCategs must hold at least nCategs
			// entries.
			int cellStart = nCategs * cellX;
			double nRecsInCell = cellNRecs[cellX];
			
			for (int iCat = 0; iCat < nCategs; ++iCat) {
				double nRecs = nRecsArray[cellStart + iCat];			
				double prob  = probTargetCategs[iCat];
				
				double chiSq = 0.0;
				// A category whose target probability is 0 or 1, or an empty cell, gives a zero
				// denominator, and chi-square then stays 0.
				double denom = nRecsInCell * prob * (1 - prob);
				if ( denom > 0.0 ) {
					double numer = nRecs - prob * nRecsInCell;
					numer *= numer;
					chiSq = numer / denom;
				}
				// One degree of freedom: each category is tested on its own as observed against
				// expected count within the cell.
				double pValue = DistributionFunctions.cdfChi(chiSq, 1.0);
				if ( !MissingValue.isMissing(pValue) ) {
					// The upper tail gives the p-value; a missing CDF result drops the category
					// silently.
					pValue = 1.0 - pValue;
				
					// Correct for multiple testing:
					pValue *= (double) nCategs;
					// Bonferroni: with 4 categories a raw p of 0.01 becomes 0.04 and still passes
					// at 0.05; the product can exceed 1.
					if ( pValue <= sigLevel ) {
						// Influential category found:
						++result;
	
						// High means more records than expected: in a cell of 100 with prob 0.2, a
						// count above 20.
						boolean isHigh = (nRecs > (nRecsInCell * prob));
						
						double effSize = MissingValue.getMissing();
						if ((nRecsInCell > 0.0) && (chiSq >= 0.0)) {
							effSize = Math.sqrt(chiSq / nRecsInCell);
						}
					
						inflCategs.add(iCat);
						isHighCateg.add(isHigh);
						categChiSq.add(chiSq);
						categPVal.add(pValue);
						categEffSize.add(effSize);
					}
				}
			}
		}
		
		return result;
	}	
}

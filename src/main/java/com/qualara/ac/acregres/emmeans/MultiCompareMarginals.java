package com.qualara.ac.acregres.emmeans;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acmath.util.HashKey;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.RectMatrix;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Represents MultiCompare marginals operations.
 */
@FromCppClass("MCMATH_NAMESPACE::MCMultiCompareMarginals")
public class MultiCompareMarginals {
	/**
	 * The indices of response dimension on which the comparisons are performed,
	 * in terms of local factor indices used in emm compare specifications.
	 */
	IntArray vTestFactors;

	/** The indices of response dimension on which the comparisons are performed,
	 * in EM grid dimensions ({@link Marginals#vEMCellCats}). <br>
	 * They might differ from <code>vTestFactors</code>.
	 */
	IntArray vEMTestFactors;
	
	/** The indices of compared categories. <br>
	 * The size of <code>vTestCats</code> is the total number of comparison groups.
	 */
	ArrayList<IntArray> vTestCats = new ArrayList<IntArray>();

	Marginals marginals;

	public MultiCompareMarginals(Marginals marginals) {
		this.marginals = marginals;
	}
	
	IntArray getEMTestFactors() {
		return vEMTestFactors;
	}

	IntArray getTestFactors() {
		return vTestFactors;
	}

	/** Obtain the local factor indices of the specification <i>specIndex</i>. <br>
	 * The test factors are excluded, and added to the end.
	 * If <i>bSetTest</i>  is true, vTestFactors and vEMTestFactors are also set in the same order.
	 * @param specIndex
	 * @param vFacIndices
	 * @param bSetTest
	 * @return <code>false</code> if a compare factor is not among the factors of the specification, otherwise <code>true</code>.
	 */
	boolean getEmmeansFactorIndices(int specIndex, IntArray vFacIndices, boolean bSetTest) {
		boolean result = true;

		vFacIndices.clear();
		IntArray testIndices = new IntArray();
		IntArray emTestIndices = new IntArray();

		List<Integer> emFactors = marginals.vEmmeansSpecs.get(specIndex).getFactors();
		List<Integer> testFactors = marginals.vEmmeansSpecs.get(specIndex).getCompareFactors();

		for (int i = 0; i < testFactors.size(); i++) {
			// Test factors are located by value in the spec factors; any compare factor absent
			// there makes the whole lookup fail before output is filled.
			int pos = emFactors.indexOf( testFactors.get(i));
			if (pos  < 0) { // no matched
				result = false;
				return result;
			}
			int locIndex = marginals.vLocalIndices[emFactors.get(pos)];
			testIndices.add(locIndex);
			emTestIndices.add(pos);
		}

		// Non-test factors keep their spec order; test factors are then appended in compare order,
		// so callers see test factors last.
		for (int iFac = 0; iFac < emFactors.size(); iFac++) {
			int locIndex = marginals.vLocalIndices[emFactors.get(iFac)];
			// find out if locIndex is in testFactors
			if (! testFactors.contains( emFactors.get(iFac)))
				vFacIndices.add(locIndex);
		}

		// add test factor indices in order
		for (int i = 0; i < testIndices.size(); i++) {
			// Negative local indices are left out of vFacIndices but still kept in testIndices.
			if ( testIndices.get(i) >= 0)
				vFacIndices.add( testIndices.get(i));
		}

		// The member fields are replaced only on request and only when every compare factor was
		// found.
		if (bSetTest) {
			vTestFactors = testIndices;
			vEMTestFactors = emTestIndices;
		}

		return result;
	}
	
	/**
	 * Obtain the level_combinations (except test factors), adjust
	 * percentile point for pairwise comparison test and the test results for specified pairwise comparison.
	 * 
	 * @param specIndex the index of <code>EmmeansSpec</code> specification
	 * @param testIndex the index of test levels
	 * @param testPWIndex 0-based index of the ordered pair of compared level combinations,
	 *            converted to the pair by {@link #computePairIndices(int, int, IntArray)}.
	 * @param tableFactors The combination of factors, except the test factors.
	 * @param compareCategs The first level combination of the compared pair.
	 * @param indRes individual test results
	 * @return <code>true</code> if successful, otherwise <code>false</code>.
	 */
	boolean getPairwiseEmmeansTests(int specIndex, int testIndex, int testPWIndex, ArrayList<IIPair> tableFactors, 
			IntArray compareCategs, EmmeansStats indRes) {
		boolean result = true;
		if (specIndex < 0 || specIndex >= marginals.vEmmeansSpecs.size()) {
			result = false;
			return result;
		}
		EmmeansSpec spec = marginals.vEmmeansSpecs.get(specIndex);
		if (spec.getContrastType() != ContrastType.PAIRWISE) {
			result = false;
		}

		if (result) {
			result = marginals.setEmmeansData(specIndex); // set L-Matrix
		}

		if (result) { // set level_combination record in vTestCats
			result = marginals.setEmmeansTest(testIndex);
		}

		if (result) {
			if (vTestCats.size() > 1) {
				// The adjustment counts unordered pairs, k(k-1)/2; for 4 compared groups that is
				// 6, even though testPWIndex ranges over the 12 ordered pairs.
				marginals.adjPercentile = marginals.computeAdjPercentile(spec.getPAdjust(), (vTestCats.size() - 1) * vTestCats.size() / 2);
				IntArray compareIndices = new IntArray(); // pair indices of vTestCats
				// The first returned index fills compareCategs and the second fills
				// indRes.vCategories, so the reported difference is first minus second.
				this.computePairIndices(testPWIndex, vTestCats.size(), compareIndices);
				if (compareIndices.size() != 2) {
					result = false;
					return result;
				}

				// pushback compareCategs
				compareCategs.clear();		
				pushCompareFactors(compareIndices.get(0), compareCategs);

				// prepare table factors
				tableFactors.clear();
				ArrayList<Integer> factors = spec.getFactors();
				int [] cellCats =  marginals.vEMCellCats[marginals.currTestRowOfL];
				if ( factors.size() != cellCats.length) {
					result = false;
					return result;
				}
				for (int i = 0; i < cellCats.length; i++) {
					if ( !vEMTestFactors.contains(i)) {
						IIPair newPair = new IIPair();
						newPair.first = factors.get(i);
						newPair.second = cellCats[i];
						tableFactors.add( newPair);
					}
				}

				if (result) {
					// Rows are picked relative to currTestRowOfL, so this relies on setEmmeansTest
					// having set that row and vTestCats from the same testIndex just above.
					result =  getNRowsFromAMatrix(marginals.emLMatrix, compareIndices, marginals.tempLMatrix, marginals.currTestRowOfL);
				}
				if (result) {
					// The single contrast row is row 0 minus row 1 of the picked L rows, matching
					// the order of compareIndices.
					result = subtractPairMatrix(marginals.tempLMatrix, marginals.tempCLMatrix);
				}

				// Set up and call its method
				double [] kMatrix = new double[1];
				TestStats overallTestRes = new TestStats();
				ArrayList<TestStats> indResults = new ArrayList<TestStats>();

				// The original scale passes both L rows with a 1 x 2 contrast [1, -1]; the
				// transformed scale passes the already differenced row from tempCLMatrix.
				if (marginals.vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL) {
				    DenseRectMatrix pwContrastMatrix = new DenseRectMatrix(1, 2);
				    pwContrastMatrix.setElem(0, 0, 1.); 
				    pwContrastMatrix.setElem(0, 1, -1.); 
					marginals.modelTestsObj.computeOriginalOvAndIndTests(marginals.tempLMatrix, 
							marginals.vBeta, pwContrastMatrix, indResults, overallTestRes, (vTestCats.size() - 1) * vTestCats.size() / 2);
				} else {
					marginals.modelTestsObj.computeOvAndIndTests(marginals.tempCLMatrix, kMatrix,
							indResults, overallTestRes, (vTestCats.size() - 1) * vTestCats.size() / 2);
				}

				if (indResults.size() != 1) {
					result = false;
				}

				
				if (result) {
					indRes.mean = indResults.get(0).getContrastEstimate();
					indRes.stdError = indResults.get(0).getStandardError();
					indRes.df = indResults.get(0).getDF();
					
					PAdjustType pAdj = marginals.vEmmeansSpecs.get(specIndex).getPAdjust();
					// Sequential adjustments are applied by the caller across all pairs, so the
					// unadjusted significance is kept here; other methods use the adjusted one.
					if (pAdj == PAdjustType.SEQ_BONFERRONI || pAdj == PAdjustType.SEQ_SIDAK) {
						indRes.sig = indResults.get(0).getSig();
					} else {
						indRes.sig = indResults.get(0).getAdjSig();
					}
					
					indRes.vCategories.clear();
					pushCompareFactors(compareIndices.get(1), indRes.vCategories);
					
					double percentile = marginals.adjPercentile;
					// The interval is left unset when the percentile or standard error is missing;
					// mean plus or minus stdError times percentile otherwise.
					if (MissingValue.isMissing(percentile) || MissingValue.isMissing(  indRes.stdError)){
						// do nothing
					} else {
						double halfInterval = indRes.stdError * percentile;
						indRes.lowerCI = indRes.mean - halfInterval;
						indRes.upperCI = indRes.mean + halfInterval;
					}
				}
			} else if (vTestCats.size() == 1){ // Report statistics of mean 
				compareCategs.clear();
				for (int i = 0; i < vTestCats.get(0).size(); i++) {
					compareCategs.add( vTestCats.get(0).get(i));
				}
				indRes.reset();
				indRes.vCategories = (ArrayList<Integer>) compareCategs.toList();

				tableFactors.clear();
				ArrayList<Integer> factors = spec.getFactors();
				int [] cellCats =  marginals.vEMCellCats[marginals.currTestRowOfL];
				if ( factors.size() != cellCats.length) {
					result = false;
				}
				if (result) {
					for (int i = 0; i < cellCats.length; i++) {
						if ( !vEMTestFactors.contains(i)) {
							IIPair newPair = new IIPair();
							newPair.first = factors.get(i);
							newPair.second = cellCats[i];
							tableFactors.add( newPair);
						}
					}
				}
			}
		}

		return result;
	}
	
	/**
	 * Compute the pair indices (i, j) from the index of pair key <code>testIndex</code>.
	 * 
	 * @param testIndex the index of pair
	 * @param testCatsSize the number of compared cell
	 * @param pairIndices the pair indices (i, j) from <i>testCatsSize</i>. 
	 */
	static void computePairIndices(int testIndex, int testCatsSize, IntArray pairIndices) {
		pairIndices.clear();
		// Maps a 0-based index over ordered pairs (i, j) with i != j to the pair. Each first index
		// owns testCatsSize - 1 slots; for testCatsSize 3, indices 0..5 give (0,1), (0,2), (1,0),
		// (1,2), (2,0), (2,1). Requires testCatsSize > 1, otherwise the division is by zero.
		int firstIndex = testIndex/(testCatsSize - 1); // integer division
		int secondIndex = testIndex % (testCatsSize - 1);
		// Skips the diagonal: the second index jumps past the first, so the pair never compares a
		// level combination with itself.
		if (secondIndex >= firstIndex) secondIndex++;
		pairIndices.add(firstIndex);
		pairIndices.add(secondIndex);
	}

	/**
	 * Add test factors from specified level combination <i>index</i> in <i>vTestCats</i>
	 * to <i>dest</i>.
	 * @param index
	 * @param dest
	 */
	void pushCompareFactors(int index, ArrayList<Integer> dest) {
		for (int i = 0; i < vTestFactors.size(); i++) {
			dest.add( vTestCats.get(index).get(i));
		}
	}
	/**
	 * Add test factors from specified level combination <i>index</i> in <i>vTestCats</i>
	 * to <i>dest</i>.
	 * @param index
	 * @param dest
	 */
	void pushCompareFactors(int index, IntArray dest) {
		for (int i = 0; i < vTestFactors.size(); i++) {
			dest.add( vTestCats.get(index).get(i));
		}

	}

	/**
	 * Get the rows defined in <i>rows</i>, offset by <i>baseRowIndex</i>, from <i>inMatrix</i>. <br>
	 * 
	 * @param inMatrix
	 * @param rows
	 * @param outMatrix
	 * @param baseRowIndex the base row index in <i>inMatrix</i>
	 * @return <code>true</code> if successful, otherwise <code>false</code>.
	 */
	static boolean getNRowsFromAMatrix(RectMatrix inMatrix, IntArray rows, RectMatrix outMatrix, int baseRowIndex) {
		boolean result = true;
		outMatrix.resize( rows.size(), inMatrix.getNCols());
		for (int i = 0; i < rows.size(); i++) {
			// A row outside inMatrix stops the copy and returns false, leaving outMatrix resized
			// but partly filled.
			if ( rows.get(i)  + baseRowIndex>= inMatrix.getNRows() || rows.get(i) + baseRowIndex < 0) {
				result = false;
				break;
			}
			for (int j = 0; j < inMatrix.getNCols(); j++) {
				outMatrix.setElem(i,  j,  inMatrix.getElem( rows.get(i) + baseRowIndex, j));
			}
		}
		return result;
	}

	/** The number of compared groups. */
	int getTestCatsSize() {
		return vTestCats.size();
	}

	/** Pre-process when setting emmeans test.  <br>
	 * Sets the current test row of the L-Matrix and fills <i>vTestCats</i> with the
	 * level combinations of the test factors for <i>testIndex</i>.
	 * @param testIndex
	 * @return <code>true</code> if successful, otherwise <code>false</code>.
	 */
	boolean doAfterSetEmmeansTest(int testIndex) {
		boolean result = true;
		vTestCats.clear();
		// Fill vTestCats with gotten testIndex
		// ONLY [vTestRows.get( testIndex + 1) - vTestRows.get( testIndex)] rows are in the comparison list. 
		if (marginals.vTestRows.get( testIndex + 1) - marginals.vTestRows.get( testIndex) == 1) { // Only one fitted value
			marginals.currTestRowOfL = marginals.vTestRows.get( testIndex);
			IntArray aTestCats = new IntArray();
			for (int i = 0;i < vEMTestFactors.size(); i++ ) {
				aTestCats.add( marginals.vEMCellCats[ marginals.currTestRowOfL ][ vEMTestFactors.get(i) ]);
			}
			vTestCats.add( aTestCats);
		} else { // More than one test levels.
			marginals.currTestRowOfL = marginals.vTestRows.get( testIndex);
			int endRow =  marginals.vTestRows.get( testIndex + 1);
			for (int iRow = marginals.currTestRowOfL; iRow < endRow; iRow++) {
				IntArray aTestCats = new IntArray();
				for (int i = 0;i < vEMTestFactors.size(); i++ ) {
					aTestCats.add( marginals.vEMCellCats[ iRow][ vEMTestFactors.get(i) ]);
				}
				vTestCats.add( aTestCats);
			}
			int maxCompareSize = 1;
			// Compute the total number of cells  
			for (int i = 0; i < vTestFactors.size(); i++) {
				// Product of level counts of all test factors, e.g. 3 and 2 levels give 6 possible
				// cells.
				maxCompareSize *= marginals.vFactorCats.get(vTestFactors.get(i)).size();
			}
			if (maxCompareSize <= 0) {
				result = false;
			}

			if (vTestCats.size() < maxCompareSize) {
				
				// There are no multicompare specifications yet.
			}
		}

		return ( result);
	}

	/** While a new L-Matrix is initialized, construct tests created from levels of
	 * test factors. <br>
	 * Save <i>vTestCats</i> and set total number of tests <i>nTests</i>.       
	 * @param specIndex
	 * @return <code>true</code> if successful, otherwise <code>false</code>.
	 */
	boolean doAfterCompleteLMatrix(int specIndex) {
		boolean result = true;

		marginals.nTests = 0;
		vTestCats.clear(); 

		int nCats = 1;
		for (int iTestFac = 0;iTestFac < vTestFactors.size(); iTestFac++) {
			// Negative indices are skipped here but not in the loop below, which indexes
			// vFactorCats directly.
			if (vTestFactors.get(iTestFac) < 0) continue; // skip negative factor indices
			nCats *= marginals.vFactorCats.get(vTestFactors.get(iTestFac)).size();
		}

		IntArray testFactorCats = new IntArray(); 
		for (int i = 0; i < vEMTestFactors.size(); i++) {
			testFactorCats.add( marginals.vFactorCats.get(vTestFactors.get(i)).size());
		}

		// vTestCats is rebuilt in the last-fastest order of SimpleCombination, one entry per
		// combination of test factor levels.
		SimpleCombination combin = new SimpleCombination( testFactorCats);
		int nCombinations = combin.getNCombinations();
		/* Combinations are in a pre-defined order, for example if there are two test factors with 3 and 2 levels respectively, 
		 * we will get the combination_index 0, 1, 2, 3, 4, 5 for combination [0,0], [0,1], [1,0], [1,1], [2,0], [2,1], respectively.
		 */
		for (int i = 0; i < nCombinations; i++) {
			IntArray testCats = new IntArray();
			if (combin.getCombinations(i, testCats)) {
				vTestCats.add( testCats);
			}
		}

		if (nCats > 1) {
			// Each test covers nCats rows of the EM grid, e.g. 12 rows with 6 test cells gives 2
			// tests; nTests stays 0 when nCats is 1.
			marginals.nTests = marginals.vEMCellCats.length / nCats;
		}
		return result;
	}

	/**
	 * Set indicators of each emmeans factor with <i>categories</i> in row <i>iRow</i> of the EM cells.
	 * 
	 * @param iRow the index of record in the L-Matrix
	 * @param categories indicators of levels of factors
	 * @param emFactors indices of factors in <i>categories</i>, test factors last
	 */
	void setCompleteEMCellCats(int iRow, int[] categories, IntArray emFactors) {
		int nEMFactors = emFactors.size();    
		int skip = 0; // # of test factors passed
		for ( int iFac = 0; iFac < nEMFactors; iFac++ ) {
			int facIndex;
			// Input columns hold non-test factors first and test factors last; skip counts test
			// factors already passed so non-test columns are read contiguously.
			int posInTestFactor = vEMTestFactors.indexOf(iFac);
			if ( posInTestFactor < 0)  // EffectIndex is not a test factor
				facIndex = emFactors.get(iFac - skip);
			else {// EffectIndex is a test factor
				// A test factor at position p among test factors is read from column nEMFactors -
				// nTest + p of the input.
				int pos = nEMFactors - this.vEMTestFactors.size() + posInTestFactor;
				facIndex = emFactors.get(pos);
				skip++;
			}

			marginals.vEMCellCats[iRow][iFac] =	categories[facIndex];		
		}     
	}

	/**
	 * Get <i>inMatrix</i>(0,*) - <i>inMatrix</i>(1,*) to
	 * <i>outMatrix</i> for a pair comparison.
	 * 
	 * @param inMatrix
	 * @param outMatrix
	 * @return <code>false</code> if failed, otherwise <code>true</code>
	 */
	static boolean subtractPairMatrix(RectMatrix inMatrix, RectMatrix outMatrix) {
		boolean result = true;
		if (inMatrix == null || outMatrix == null) {
			result = false;
		}
		if (result) {
			// The wrong row count makes the result false but the difference of rows 0 and 1 is
			// still written.
			if (inMatrix.getNRows() != 2) {
				result = false;
			}
			
			outMatrix.resize(1, inMatrix.getNCols());
			for (int i = 0; i < inMatrix.getNCols(); i++) {
				outMatrix.setElem(0 , i, inMatrix.getElem(0 , i) - inMatrix.getElem(1, i));
			}
			
			// Consolidation is not implemented for now
		} 
		return result;
	}

	/**
	 * Record the factor level_combinations of row <i>iRow</i> from <i>pRowKey</i>,
	 * with test factors taken from the end of the key.
	 * @param iRow the index of row of current test
	 * @param nEMFactors the number of factors used in this specification
	 * @param pRowKey which levels are recorded
	 * @param table
	 */
	void processIncompleteTestFactors(int iRow, int nEMFactors, 
			HashKey pRowKey, Hashtable<HashKey, double[] > table) {
		// Same column reordering as setCompleteEMCellCats, but levels come from the hash key and
		// the row array is newly allocated.
		marginals.vEMCellCats[iRow] = new int[nEMFactors];	
		int skip = 0;
		for (int iFac = 0; iFac < nEMFactors; iFac++) {
			int pos ;
			int posInTestFactor = vEMTestFactors.indexOf(iFac);
			if (posInTestFactor < 0  )  // EffectIndex is not a test factor
				pos = iFac - skip;
			else {
				pos = nEMFactors - this.vEMTestFactors.size() + posInTestFactor;
				skip++;
			}
			marginals.vEMCellCats[iRow][iFac] = pRowKey.getItemAt(pos);
		}        
		if (vEMTestFactors.size() > 0) {
			if (iRow > 0) {
			}
		}
	}

	/** Get levels of specified factors for a pairwise marginal means.
	 * @return <code>true</code> if successful, otherwise <code>false</code>.
	 */
	boolean getTableFactors(int specIndex, ArrayList<IIPair> tableFactors) {
		boolean result = true;
		if (specIndex < 0 || specIndex >= marginals.vEmmeansSpecs.size()) {
			result = false;
		}

		if ( result) {
			EmmeansSpec spec = marginals.vEmmeansSpecs.get(specIndex);
			tableFactors.clear();
			ArrayList<Integer> factors = spec.getFactors();
			int [] cellCats =  marginals.vEMCellCats[marginals.currTestRowOfL];
			
			for (int i = 0; i < cellCats.length; i++) {
				if ( !vEMTestFactors.contains(i)) {
					IIPair newPair = new IIPair();
					newPair.first = factors.get(i);
					newPair.second = cellCats[i];
					tableFactors.add( newPair);
				}
			}
		}
		return result;
	}    
}

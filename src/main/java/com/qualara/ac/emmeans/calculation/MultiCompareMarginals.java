package com.qualara.ac.emmeans.calculation;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acmath.util.HashKey;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.emmeans.output.EmmeansStats;
import com.qualara.ac.emmeans.settings.ScaleType;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.RectMatrix;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * <h3>Class Description</h3> The class MultiCompareMarginals implement the calculation of marginal means, standard errors, confidence intervals and significances when the
 * contrast type is equal to PAIRWISE
 */
@FromCppClass("MCMATH_NAMESPACE::MCMultiCompareMarginals")
public class MultiCompareMarginals {

	CalculateMarginals marginals;
	/*
	 * position of the test factor or test interaction in v_factors
	 */
	IntArray vTestFactors;

	/*
	 * position of the test factor or test interaction in v_emmeans_factors
	 */
	IntArray vEMTestFactors;
	/*
	 * unique combinations of test cells categories for example 3*4=12
	 */
	ArrayList<IntArray> vTestCats;


	public MultiCompareMarginals(CalculateMarginals aMarginals) {
		vTestCats = new ArrayList< >();
		marginals = aMarginals;
	}

	IntArray getEMTestFactors() {
		return vEMTestFactors;
	}

	IntArray getTestFactors() {
		return vTestFactors;
	}


	/**
	 * this method checks the compare factors in reference to vEmmeansSpecs[specIndex]->vFactots and fills the passed vTestFactors with the positipns in the original category array.
	 * @param specIndex	 the index to access the corresponding Emmeans_SPEC in vEmmeansSpecs.
	 * @param vFacIndices	 reference to the variable that will be filled with the indices.
	 * @param bSetTest	true if the contrast factors for the test are to be set
	 * @return true, if all indices of contrast factors are found, and a test is to be executed
	 */
	boolean getEmmeansFactorIndices(int specIndex, IntArray vFacIndices, boolean bSetTest) {
		boolean result = true;
		vFacIndices.clear();
		// Test indices are collected separately and are only stored on the object when bSetTest is
		// true, so a lookup-only call leaves the current test state unchanged.
		IntArray testIndices = new IntArray();
		IntArray emTestIndices = new IntArray();
		List<Integer> emFactors = marginals.vEmmeansSpecs.get(specIndex)
				.getFactors();
		List<Integer> testFactors = marginals.vEmmeansSpecs.get(specIndex).getCompareFactors();
		// get contrast factor indices
		for (int i = 0; i < testFactors.size(); i++) {
			int pos = emFactors.indexOf(testFactors.get(i));
			// Returns early with vFacIndices partly cleared and the test state untouched.
			if (pos < 0) { // contrast factor not in emmeans factors
				result = false;
				return result;
			}
			int locIndex = marginals.vLocalIndices[emFactors.get(pos)];
			testIndices.add(locIndex);
			emTestIndices.add(pos);
		}
		// add the local indices of all non test factors of the emmeans spec
		for (int iFac = 0; iFac < emFactors.size(); iFac++) {
			int locIndex = marginals.vLocalIndices[emFactors.get(iFac)];
			if (!testFactors.contains(emFactors.get(iFac))) {
				vFacIndices.add(locIndex);
			}
		}
		// add the positions of the contrast factors (local)
		for (int i = 0; i < testIndices.size(); i++) {
			// Negative local indices are not added to the list.
			if (testIndices.get(i) >= 0) {
				vFacIndices.add(testIndices.get(i));
			}
		}
		if (bSetTest) {
			vTestFactors = testIndices;
			vEMTestFactors = emTestIndices;
		}
		return result;
	}

	/**
	 * this method calculates the estimated means, standard errors and adjusted significance values for one test row of the marginal means matrix. Firstly various checks to the input are made and then the actual
	 * calculations are iniciated.
	 * @param specIndex the emmeans spec which defines the analysis
	 * @param testIndex the row of the emmeans L matrix for which the marginal means are calculatred
	 * @param testPWIndex the test within the current L matrix test rows, must be less than nTestCats * (nTestCats - 1)/2
	 * @param tableFactors the reference to a vector tha contains the table of fixed factors and its categories
	 * @param compareCategs reference to the vector that will contain the categories of all test factors in the result set.
	 * @param indRes the Results of the emmeans as type prEmmeansResults
	 * @return 	true if everything is ok
	 */
	boolean getPairwiseEmmeansTests(int specIndex, int testIndex,
			int testPWIndex, ArrayList<IIPair> tableFactors,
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
			result = marginals.setEmmeansData(specIndex);
		}
		if (result) {
			result = marginals.setEmmeansTest(testIndex);
		}
		if (result) {
			if (vTestCats.size() > 1) {
				marginals.adjPercentile = marginals.computeAdjPercentile(spec.getPAdjust(),
						(vTestCats.size() - 1) * vTestCats.size() / 2);
				IntArray compareIndices = new IntArray();
				computePairIndices(testPWIndex, vTestCats.size(), compareIndices);
				if (compareIndices.size() != 2) {
					result = false;
					return result;
				}
				// fill InVector
				compareCategs.clear();
				// The first index of the pair gives the reference categories and the second one
				// (further below) gives the compared categories, in the same order as the rows
				// taken from the L matrix.
				pushCompareFactors(compareIndices.get(0), compareCategs);
				tableFactors.clear();
				ArrayList<Integer> factors = spec.getFactors();
				int[] cellCats = marginals.vEMCellCats[marginals.currTestRowOfL];
				if (factors.size() != cellCats.length) {
					result = false;
					return result;
				}
				for (int i = 0; i < cellCats.length; i++) {
					if (!vEMTestFactors.contains(i)) {
						IIPair newPair = new IIPair();
						newPair.first = factors.get(i);
						newPair.second = cellCats[i];
						tableFactors.add(newPair);
					}
				}
				if (result) {
					// The pair indices are relative to the current test block, so currTestRowOfL
					// is added as an offset to reach absolute rows of emLMatrix.
					result = getNRowsFromAMatrix(marginals.emLMatrix, compareIndices, marginals.tempLMatrix, marginals.currTestRowOfL);
				}
				if (result) {
					// The difference row 0 minus row 1 is the contrast vector for the pair. It
					// matches the (1, -1) contrast used on the original scale.
					result = subtractPairMatrix(marginals.tempLMatrix, marginals.tempCLMatrix);
				}
				double[] kMatrix = new double[1];
				TestStats overallTestRes = new TestStats();
				ArrayList<TestStats> indResults = new ArrayList<>();
				if (marginals.vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL) {
					DenseRectMatrix pwContrastMatrix = new DenseRectMatrix(1, 2);
					pwContrastMatrix.setElem(0, 0, (double) 1);
					pwContrastMatrix.setElem(0, 1, (double) -1);
					marginals.modelTestsObj.computeOriginalOvAndIndTests(marginals.tempLMatrix, marginals.vBeta,
							pwContrastMatrix, indResults, overallTestRes,
							(vTestCats.size() - 1) * vTestCats.size() / 2);
				} else {
					marginals.modelTestsObj.computeOvAndIndTests(marginals.tempCLMatrix, kMatrix,
							indResults, overallTestRes, (vTestCats.size() - 1) * vTestCats.size() / 2);
				}
				if (indResults.size() != 1) {
					result = false;
				}
				if (result) {
					indRes.setEstimatedMean(indResults.get(0).getContrastEstimate()); // the c_vector mul betas)
					indRes.setStandardError(indResults.get(0).getStandardError());
					indRes.setDF(indResults.get(0).getDF());
					// sequential adjustments use the unadjusted significance
					PAdjustType pAdj = marginals.vEmmeansSpecs.get(specIndex).getPAdjust();
					// Sequential procedures adjust the significances afterwards over the whole set
					// of tests, so the raw significance is stored here rather than the adjusted
					// one.
					if (pAdj == PAdjustType.SEQ_BONFERRONI || pAdj == PAdjustType.SEQ_SIDAK) {
						indRes.setSignificanceValue(indResults.get(0).getSig());
					} else {
						indRes.setSignificanceValue(indResults.get(0).getAdjSig());
					}
					// fill Output Vector with compare Factors
					indRes.getFactorCategories().clear();
					pushCompareFactors(compareIndices.get(1), indRes.getFactorCategories());
					double percentile = marginals.adjPercentile;
					// No confidence interval is written when the percentile or the standard error
					// is missing. The bounds then keep their previous values.
					if (!MissingValue.isMissing(percentile) && !MissingValue.isMissing(indRes.getStandardError())) {
						double halfInterval = indRes.getStandardError() * percentile;
						indRes.setLowerCI(indRes.getEstimatedMean() - halfInterval);
						indRes.setUpperCI(indRes.getEstimatedMean() + halfInterval);
					}
				}
			} else if (vTestCats.size() == 1) { // when there is only one category no comparison can be made
				compareCategs.clear();
				for (int i = 0; i < vTestCats.get(0).size(); i++) {
					compareCategs.add(vTestCats.get(0).get(i));
				}
				indRes.reset();
				// The cast requires toList to return an ArrayList.
				indRes.setFactorCategories((ArrayList< Integer>)compareCategs.toList());
				tableFactors.clear();
				ArrayList<Integer> factors = spec.getFactors();
				int cellCats[] = marginals.vEMCellCats[marginals.currTestRowOfL];
				if (factors.size() != cellCats.length) {
					result = false;
				}
				if (result) {
					for (int i = 0; i < cellCats.length; i++) {
						if (!vEMTestFactors.contains(i)) {
							IIPair newPair = new IIPair();
							newPair.first = factors.get(i);
							newPair.second = cellCats[i];
							tableFactors.add(newPair);
						}
					}
				}
			}
		}
		return result;
	}

	static void computePairIndices(int testIndex, int testCatsSize, IntArray pairIndices) {
		pairIndices.clear();
		// Maps a pairwise test index onto an ordered pair (first, second) with first != second, so
		// n categories yield n*(n-1) ordered pairs. For n = 4, index 5 gives first = 5/3 = 1 and
		// remainder 2, which is shifted past first to give second = 3. The size must be at least
		// 2, otherwise the division is by zero.
		int firstIndex = testIndex / (testCatsSize - 1);
		int secondIndex = testIndex % (testCatsSize - 1);
		// Skipping the diagonal: any second index at or above first moves up by one, so a category
		// is never paired with itself.
		if (secondIndex >= firstIndex) {
			secondIndex++;
		}
		pairIndices.add(firstIndex);
		pairIndices.add(secondIndex);
	}

	void pushCompareFactors(int index, ArrayList<Integer> dest) {
		for (int i = 0; i < vTestFactors.size(); i++) {
			dest.add(vTestCats.get(index).get(i));
		}
	}
	void pushCompareFactors(int index, IntArray dest) {
		for (int i = 0; i < vTestFactors.size(); i++) {
			dest.add(vTestCats.get(index).get(i));
		}
	}

	static boolean getNRowsFromAMatrix(RectMatrix inMatrix, IntArray rows, RectMatrix outMatrix, int offset) {
		boolean result = true;
		outMatrix.resize(rows.size(), inMatrix.getNCols());
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i) + offset >= inMatrix.getNRows() || rows.get(i) + offset < 0) {
				result = false;
				break;
			}
			for (int j = 0; j < inMatrix.getNCols(); j++) {
				outMatrix.setElem(i, j, inMatrix.getElem(rows.get(i) + offset, j));
			}
		}
		return result;
	}

	/**
	 * this method returns the separate categories occurring within one row of the emmeans L matrix from all test factors The test categories are combined and ordered means 0 0 .. and last element changes.
	 * @return number of categories of all test factors within the row of the current emmeans L matrix
	 */
	int getTestCatsSize() {
		return vTestCats.size();
	}

	/**
	 * this method makes the correct index corrections after setEmmeansTest(int testIndex) was executed and yielded TRUE
	 * @param testIndex index of the current test of L matrix rows, meaning in emLMatrix[testIndex*nRows..]
	 * @return true, if everything is ok
	 */
	boolean doAfterSetEmmeansTest(int testIndex) {
		boolean result = true;
		vTestCats.clear();
		// A test block of one row holds a single category combination. A larger block yields one
		// combination per row between vTestRows[testIndex] and vTestRows[testIndex+1].
		if (marginals.vTestRows.get(testIndex + 1) - marginals.vTestRows.get(testIndex) == 1) {
			marginals.currTestRowOfL = marginals.vTestRows.get(testIndex);
			IntArray aTestCats = new IntArray();
			for (int i = 0; i < vEMTestFactors.size(); i++) {
				aTestCats.add(marginals.vEMCellCats[marginals.currTestRowOfL][vEMTestFactors.get(i)]);
			}
			vTestCats.add(aTestCats);
		} else {
			// calculate test categories out of EmCellCats
			marginals.currTestRowOfL = marginals.vTestRows.get(testIndex);
			int endRow = marginals.vTestRows.get(testIndex + 1);
			for (int iRow = marginals.currTestRowOfL; iRow < endRow; iRow++) {
				IntArray aTestCats = new IntArray();
				for (int i = 0; i < vEMTestFactors.size(); i++) {
					aTestCats.add(marginals.vEMCellCats[iRow][vEMTestFactors.get(i)]);
				}
				vTestCats.add(aTestCats);
			}
			// maximal number of category combinations of the test factors
			int maxCompareSize = 1;
			for (int i = 0; i < vTestFactors.size(); i++) {
				// Product of the category counts of the test factors. For example, 3 and 4
				// categories give 12 combinations.
				maxCompareSize *= marginals.vFactorCats.get(vTestFactors.get(i)).size();
			}
			// A non-positive product means a factor without categories, and this is reported as
			// failure.
			if (maxCompareSize <= 0) {
				result = false;
			}
			if (vTestCats.size() < maxCompareSize) {
			}

		}
		return result;
	}

	/**
	 * this method is called after marginals.calculatedemmeansLmatrix or marginals.completeEmmeansLMatrix has been executed. It builds all category combinations of the test factors and computes the number of tests
	 * within the L matrix
	 * @return true, if everything is ok
	 */
	boolean doAfterCompleteLMatrix(int specIndex) {
		boolean result = true;
		int nCats;
		marginals.nTests = 0;
		vTestCats.clear();
		nCats = 1;
		for (int iTestFac = 0; iTestFac < vTestFactors.size(); iTestFac++) {
			// Negative test factor positions are ignored when counting. The loop below does not
			// skip them.
			if (vTestFactors.get(iTestFac) >= 0) {
				nCats *= marginals.vFactorCats.get(vTestFactors.get(iTestFac)).size();
			}
		}
		IntArray testFactorCats = new IntArray();
		for (int i = 0; i < vEMTestFactors.size(); i++) {
			testFactorCats.add(marginals.vFactorCats.get(vTestFactors.get(i)).size());
		}
		SimpleCombination combin = new SimpleCombination(testFactorCats);
		int nCombinations = combin.getNCombinations();
		for (int i = 0; i < nCombinations; i++) {
			IntArray testCats = new IntArray();
			if (combin.getCombinations(i, testCats)) {
				vTestCats.add(testCats);
			}
		}
		if (nCats > 1) {
			// Each test spans nCats rows of the L matrix. For example, 24 cell rows with 12 test
			// categories give 2 tests. nTests stays 0 when nCats is 1 or less.
			marginals.nTests = marginals.vEMCellCats.length / nCats; // all cell cats divided by test cats
		}
		return result;
	}

	/**
	 * this method simply computes the EM_cell_cats array out of the given values.
	 * @param iRow the current row of the emmeans_LMatrix
	 * @param categories an array containing the categories of all factors in the current analysis
	 * @param emFactors the factor indices, non test factors first and test factors last
	 * after the call this entry in vEMCellCats contains the plain categories from the L Matrix
	 */
	void setCompleteEMCellCats(int iRow, int[] categories, IntArray emFactors) {
		int skip = 0;
		int nEMFactors = emFactors.size();
		for (int iFac = 0; iFac < nEMFactors; iFac++) {
			// emFactors is ordered with non-test factors first and test factors last. Non-test
			// positions are shifted back by the number of test factors already passed, and test
			// positions are read from the tail.
			int posInTestFactor = vEMTestFactors.indexOf(iFac);
			int facIndex;
			if (posInTestFactor < 0) {
				facIndex = emFactors.get(iFac - skip);
			} else {
				// For example, with 3 factors and a single test factor at emmeans position 1, that
				// factor is read from emFactors position 2.
				int pos = nEMFactors - vEMTestFactors.size() + posInTestFactor;
				facIndex = emFactors.get(pos);
				skip++;
			}
			marginals.vEMCellCats[iRow][iFac] = categories[facIndex];
		}
	}

	/**
	 * subtracts row 1 from row 0 in inMatrix and writes the result in outMatrix
	 * @param inMatrix the input matrix, all other rows are ignored
	 * @param outMatrix the result is written here
	 * @return true, if everything is ok
	 */
	static boolean subtractPairMatrix(RectMatrix inMatrix, RectMatrix outMatrix) {
		boolean result = true;
		if (inMatrix == null || outMatrix == null) {
			result = false;
		}
		if (result) {
			// Both the first and the second row are read even when the row count check fails. Only
			// the returned flag reports the mismatch.
			if (inMatrix.getNRows() != 2) {
				result = false;
			}
			outMatrix.resize(1, inMatrix.getNCols());
			for (int i = 0; i < inMatrix.getNCols(); i++) {
				outMatrix.setElem(0, i, inMatrix.getElem(0, i) - inMatrix.getElem(1, i));
			}
		}
		return result;
	}

	/**
	 * this method stores the categories of all emmeans factors of the row key in the vEMCellCats row iRow. The key holds the non test factors first and the test factors last; the categories are written back
	 * in the order of the emmeans factors.
	 */
	void processIncompleteTestFactors(int iRow, int nEMFactors,  HashKey pRowKey, Hashtable<HashKey, double[]> table) {
		marginals.vEMCellCats[iRow] = new int[nEMFactors];
		int skip = 0;
		for (int iFac = 0; iFac < nEMFactors; iFac++) {
			int posInTestFactor = vEMTestFactors.indexOf(iFac);
			int pos;
			if (posInTestFactor < 0) {
				pos = iFac - skip;
			} else {
				// Uses the same key layout as setCompleteEMCellCats, with test factor categories
				// at the end of the key.
				pos = nEMFactors - vEMTestFactors.size() + posInTestFactor;
				skip++;
			}
			marginals.vEMCellCats[iRow][iFac] = pRowKey.getItemAt(pos);
		}
		if (vEMTestFactors.size() > 0 && iRow > 0) {
		}
	}

	/**
	 * this method fills the fixed part of the resultset for the passedFac If the interaction of some factors are the desired test, then vEMCellCats determine the categories of the factors of the corresponding
	 * value combination in firstCombinedIndex that occurs in the rowIndex+k. row, otherwise it is the category of the corresponding factor that occurs in the rowIndex+k. row All corresponding categories are
	 * stored so that each test category combination (start of columns) is followed by the indexes of all non test factors
	 * @param specIndex the emmeans spec which defines the analysis
	 * @param tableFactors the table of fixed factors and its categories
	 * @return true, if everything is ok
	 */
	boolean getTableFactors(int specIndex, ArrayList<IIPair> tableFactors) {
		boolean result = true;
		if (specIndex < 0 || specIndex >= marginals.vEmmeansSpecs.size()) {
			result = false;
		}
		if (result) {
			EmmeansSpec spec = marginals.vEmmeansSpecs.get(specIndex);
			tableFactors.clear();
			ArrayList<Integer> factors = spec.getFactors();
			int cellCats[] = marginals.vEMCellCats[marginals.currTestRowOfL];
			for (int i = 0; i < cellCats.length; i++) {
				if (!vEMTestFactors.contains(i)) {
					IIPair newPair = new IIPair();
					newPair.first = factors.get(i);
					newPair.second = cellCats[i];
					tableFactors.add(newPair);

				}
			}
		}
		return result;
	}

}

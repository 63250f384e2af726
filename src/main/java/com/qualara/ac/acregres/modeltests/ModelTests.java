/*
 * Computes Wald-type hypothesis tests on linear contrasts of a fitted model's parameter estimates,
 * using their covariance matrix and an error degrees-of-freedom value. Each entry point builds an
 * overall chi-square or F test over all rows of an L matrix. It also builds one test per row, with
 * a multiplicity-adjusted p-value and, where requested, a confidence interval. The "Original"
 * variants first map L·β through the inverse link, apply a contrast matrix to the result, and
 * rescale the covariance by the reciprocal link derivatives. Test type, adjustment, df, confidence
 * level and link function are instance state set through the setters before any compute call.
 * setDF and setConfidenceLevel keep a cached quantile in step, and computeIndivTest reads it;
 * sequential Bonferroni and Sidak adjustments are filled in afterwards by sorting the individual
 * p-values.
 */
package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.DiagMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@FromCppClass("MCMATH_NAMESPACE::MCModelTests")
public class ModelTests {

	
	/**
	 * Parameter estimates β, stored by reference; every method that multiplies by an L matrix
	 * first checks that their length equals the L column count.
	 */
	private double[] paramEstimates;
	/**
	 * Covariance of the estimates, used both for the full L·V·L' product and for single-row
	 * quadratic forms ℓ·V·ℓ'.
	 */
	private DenseSymMatrix covariance;
	/**
	 * Error degrees of freedom: the denominator df for F and t tests, and the fallback df when a
	 * caller passes a non-positive df to the percentile helpers.
	 */
	private double nDF;
	/**
	 * With these defaults, and no setter calls, overall tests are chi-square tests and adjusted
	 * significances equal the raw ones.
	 */
	private TestType testType = TestType.CHISQUARE;
	private PAdjustType pAdjustment = PAdjustType.LSD;
	/**
	 * Dereferenced without a null check by every "Original" method and by computeDiagMatrix, so
	 * setLinkFunction must run before any of them.
	 */
	private LinkFunction linkFunc;
	/**
	 * Cached two-sided quantile for confLevel at nDF; it stays missing until a confidence level is
	 * set, and computeIndivTest reuses it for unadjusted intervals.
	 */
	private double percentile = MissingValue.getMissing();
	/**
	 * Missing by default, which makes both individual-test methods skip confidence intervals
	 * entirely.
	 */
	private double confLevel = MissingValue.getMissing();

	
	/**
	 * Keeps the estimate array and covariance object by reference (no copy is made), so later
	 * changes to them by the caller are seen by every test.
	 */
	public ModelTests(double[] paramEstim, 
			CCBitSet redund, 
			DenseSymMatrix covariance, 
			double df) {
		this.paramEstimates = paramEstim;
		this.covariance = covariance;
		this.nDF = df;
	}
	
	/**
	 * Builds the Wald statistic W = (Lβ)'(LVL')⁻(Lβ) together with the rank r of LVL'; a
	 * chi-square test reports p = 1 − cdfChi(W, r), and an F test reports F = W/r with nDF as the
	 * second df. Example: W = 6 and r = 2 give F = 3 on (2, nDF) df.
	 */
	public void computeOverallTest(DenseRectMatrix lMatrix,
			TestStats testStats) {
		testStats.setTestType(testType);
		testStats.setPAdjType(pAdjustment);
		
		// Precondition: L must have one column per parameter, otherwise the matrix-vector products
		// below would not line up.
		if(lMatrix.getNCols() != paramEstimates.length ) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		int nRowsL = lMatrix.getNRows();
		// One-element array used as an out-parameter so computeChiSquare can return the rank
		// alongside the statistic.
		int[] rankI = {0};
		// Filled by the inverse routine with the rows that entered the overall test; this method
		// only creates it, for that call.
		CCBitSet subsetI = new CCBitSet(nRowsL);

		// Adjusted test types skip the overall statistic, so Wald, sig and df stay unset, but the
		// multiplicity step below still runs for them.
		if(testType == TestType.CHISQUARE || testType == TestType.F_TEST) {
			double chiSquare = computeChiSquare(lMatrix, null, rankI, subsetI); 
		
			double pValue = MissingValue.getMissing();

			if(rankI[0] >= 0) {
				testStats.setDF(rankI[0]);
			}
			// A usable statistic needs a non-negative value and positive rank; a rank of 0 (LVL'
			// numerically zero) falls through to the degenerate check instead.
			if(chiSquare >= 0 && rankI[0] > 0) {
				if( testType == TestType.CHISQUARE) {
					testStats.setWald(chiSquare);
					double cdf = DistributionFunctions.cdfChi(chiSquare, rankI[0]);
					if(!MissingValue.isMissing(cdf)) {
						pValue = 1 - cdf;	
						testStats.setSig(pValue);
					}
				} else if(testType == TestType.F_TEST) {
					double F = chiSquare / (double)rankI[0];
					testStats.setWald(F);
					double df = nDF;
					testStats.setDF2(df);
					double cdf = DistributionFunctions.cdfF(F, rankI[0], df);
					if(!MissingValue.isMissing(cdf)) {
						pValue = 1 - cdf;	
						testStats.setSig(pValue);
					}
				}
			} else {
				// case of chiSquare == 0.0 or chiSquare is missing value
				// test if L*B == 0 for all rows of L-matrix
				int r = lMatrix.getNRows();
				// With no usable variance, any nonzero component of Lβ is reported as certainly
				// different from zero (p = 0); if every component is zero, sig is left unset.
				double y[] = new double[r];
				lMatrix.computeRV(paramEstimates, y);
				if(hasNonZeroValue(y)) {
					pValue = 0.0;
					testStats.setSig(pValue);
				}
				// A df of 0 is replaced by missing so that a degenerate test does not report zero
				// degrees of freedom.
				if (testStats.getDF() == 0) {
					testStats.setDF(MissingValue.getMissing());
				}
				if (testStats.getDF2() == 0) {
					testStats.setDF2(MissingValue.getMissing());
				}
			}
		}

		// A row subset counts as fully used when the rank equals the row count or is zero; a
		// partial rank means some rows were dropped as dependent.
		boolean allUsed =  rankI[0] == nRowsL || rankI[0] == 0;
		testStats.setUsedInOverallTest(allUsed); 

		// Under LSD no multiplicity correction is needed; otherwise each non-redundant row is
		// tested against zero, and the smallest raw and adjusted p-values are kept.
		if(pAdjustment != PAdjustType.LSD) {
			RedudantChecker rc = new RedudantChecker(lMatrix, null);
			int nonRedund = rc.nNonR;
			int[] redundBy = rc.rdBy;
			testStats.setNumberOfNonRedunTests(nonRedund);
			TestStats indTestStats = new TestStats();

			// Double.MAX_VALUE acts as a sentinel meaning "no row produced a p-value", and the
			// checks below compare against it.
			double dMax = Double.MAX_VALUE;
			double minVal = dMax;
			double minAdjVal = dMax;
			double pVal;
			double adjPVal;

			for(int iRow = 0; iRow < nRowsL; iRow++) {
				// Only rows whose redundBy entry is -1 are tested; rows marked with another row
				// index are skipped here.
				if(redundBy[iRow] == -1) {
					computeIndivTest(lMatrix, iRow, 0.0, nonRedund,	indTestStats);
					pVal = indTestStats.getSig();
					adjPVal = indTestStats.getAdjSig();
					if(!MissingValue.isMissing(pVal) && pVal < minVal) {
						minVal = pVal;
					}
					if(!MissingValue.isMissing(adjPVal) && adjPVal < minAdjVal) {
						minAdjVal = adjPVal;
					}
				}
			}
			// For single-step methods the overall adjusted significance is the smallest individual
			// adjusted value.
			if(pAdjustment != PAdjustType.SEQ_BONFERRONI && 
					pAdjustment != PAdjustType.SEQ_SIDAK &&
					minAdjVal != dMax) {
				testStats.setAdjSig(minAdjVal);
			}
			
			// For step-down methods only the first step matters here: Bonferroni gives m·p and
			// Sidak gives 1−(1−p)^m. Example: p = 0.01 and m = 4 give 0.04 and about 0.0394.
			if(pAdjustment == PAdjustType.SEQ_BONFERRONI || 
					pAdjustment == PAdjustType.SEQ_SIDAK) {
				if(minVal != dMax) {
					if(pAdjustment == PAdjustType.SEQ_SIDAK) {
						minAdjVal = Math.pow(1.0- minVal, nonRedund);
						minAdjVal =  1 - minAdjVal;
					} else{
						minAdjVal = nonRedund * minVal;
					}
					// Clamps the result to [0, 1], since m·p can exceed 1.
					if(minAdjVal > 1.0) {
						minAdjVal = 1.0;
					} else if(minAdjVal < 0){
						minAdjVal = 0;
					}
					testStats.setAdjSig(minAdjVal);
				}
			}
		}
	}

	/**
	 * Same overall test as computeOverallTest, but on K·g⁻¹(Lβ), where g⁻¹ is the inverse link and
	 * K is the contrast matrix, with a derivative-scaled covariance. Unlike the plain version, the
	 * per-row adjustment loop here runs for every adjustment type, LSD included.
	 */
	public void computeOriginalOverallTest(DenseRectMatrix lMatrix,
			double[] estimates,
			DenseRectMatrix contrastMatrix,
			TestStats testStats) 
	{
		testStats.setTestType(testType);
		testStats.setPAdjType(pAdjustment);

		// Precondition: estimates must match the L column count; the contrast matrix's columns are
		// expected to match the L row count.
		if(lMatrix.getNCols() != estimates.length ) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		int nRowsC = contrastMatrix.getNRows();
		int[] rankI = {0};
		// Sized by contrast rows because the inverted matrix is K·D·LVL'·D·K', one row per
		// contrast.
		CCBitSet subsetI = new CCBitSet(nRowsC);

		if(testType == TestType.CHISQUARE || testType == TestType.F_TEST) {
			// Out-parameter seeded with nDF; computeOriginalChiSquare writes the df to use as the
			// F denominator.
			double[] df = {nDF};
			double chiSquare = computeOriginalChiSquare(lMatrix, 
					estimates, contrastMatrix, rankI, subsetI, df);
			double pValue = MissingValue.getMissing();

			if(rankI[0] >= 0) {
				testStats.setDF(rankI[0]);
			}
			if(chiSquare >= 0 && rankI[0] > 0) {
				if( testType == TestType.CHISQUARE) {
					testStats.setWald(chiSquare);
					double cdf = DistributionFunctions.cdfChi(chiSquare, rankI[0]);
					if(!MissingValue.isMissing(cdf)) {
						pValue = 1 - cdf;	
						testStats.setSig(pValue);
					}
				} else if(testType == TestType.F_TEST) {
					double f = chiSquare / (double)rankI[0];
					testStats.setWald(f);
					testStats.setDF2(df[0]);
					double cdf = DistributionFunctions.cdfF(f, rankI[0], df[0]);
					if(!MissingValue.isMissing(cdf)) {
						pValue = 1 - cdf;	
						testStats.setSig(pValue);
					}
				}
			} else {
				// case of chiSquare == 0.0 or chiSquare is missing value
				// test if K*g(F(L*B)) == 0 for all rows of L-matrix
				int r = lMatrix.getNRows();

				// Degenerate case: evaluates the contrasts on the inverse-link scale, and any
				// nonzero value gives p = 0.
				double y[] = new double[r];

				lMatrix.computeRV(estimates, y);
				for(int i = 0; i < r; i++) {
					y[i] = linkFunc.getInverseValue(y[i]);
				}
				double[] vCM = new double[r];
				contrastMatrix.computeRV(y, vCM);
				if(hasNonZeroValue(vCM)) {
					pValue = 0.0;
					testStats.setSig(pValue);
				}

				if (testStats.getDF() == 0) {
					testStats.setDF(MissingValue.getMissing());
				}
				if (testStats.getDF2() == 0) {
					testStats.setDF2(MissingValue.getMissing());
				}
			}
		}

		boolean allUsed =  rankI[0] == nRowsC || rankI[0] == 0;
		testStats.setUsedInOverallTest(allUsed); 

		// Redundancy is judged on the contrast rows, with no hypothesised values passed.
		RedudantChecker rc = new RedudantChecker(contrastMatrix, null);
		int nonRedund = rc.nNonR;
		int[] redundBy = rc.rdBy;
		testStats.setNumberOfNonRedunTests(nonRedund);
		TestStats indTestStats = new TestStats();

		double dMax = Double.MAX_VALUE;
		double minVal = dMax;
		double minAdjVal = dMax;
		double pVal;
		double adjPVal;

		for(int iRow = 0; iRow < nRowsC; iRow++) {
			if(redundBy[iRow] == -1) {
				double[] denom = {0.0};
				double[] df = {0.0};
				// Each non-redundant contrast row gets its own estimate, delta-scaled variance and
				// df; intervals are not needed for the overall summary.
				double estim = computeOriginalEstimDenomDf(contrastMatrix, 
						iRow, lMatrix, estimates, denom, df);
				boolean needCI = false;
				computeOriginalIndivTest(estim, denom[0], nonRedund, 
						indTestStats, df[0], needCI);
				pVal = indTestStats.getSig();
				adjPVal = indTestStats.getAdjSig();
				if(!MissingValue.isMissing(pVal) && pVal < minVal) {
					minVal = pVal;
				}
				if(!MissingValue.isMissing(adjPVal) && adjPVal < minAdjVal) {
					minAdjVal = adjPVal;
				}
			}
		}
		if(pAdjustment != PAdjustType.SEQ_BONFERRONI && 
				pAdjustment != PAdjustType.SEQ_SIDAK &&
				minAdjVal != dMax) {
			testStats.setAdjSig(minAdjVal);
		}

		if(pAdjustment == PAdjustType.SEQ_BONFERRONI || 
				pAdjustment == PAdjustType.SEQ_SIDAK) {
			if(minVal != dMax) {
				if(pAdjustment == PAdjustType.SEQ_SIDAK) {
					minAdjVal = Math.pow(1.0- minVal, nonRedund);
					minAdjVal =  1 - minAdjVal;
				}
				else { //test.pAdjustment == PAdjType.Type.SEQ_BONFERRONI 
					minAdjVal = nonRedund * minVal;
				}
				if(minAdjVal > 1.0) 
					minAdjVal = 1.0;
				else if(minAdjVal < 0)
					minAdjVal = 0;
				testStats.setAdjSig(minAdjVal);
			}
		}
	}

	/**
	 * When L has no rows or no columns the default TestStats is left unfilled, but it is still
	 * handed to modelTestStats together with lMatrix rather than being skipped.
	 */
	public void computeModelTest(DenseRectMatrix lMatrix,
			ModelTestStats modelTestStats) 
	{
		TestStats testStats = new TestStats(); 
		if (lMatrix.getNRows() != 0 && lMatrix.getNCols() != 0) {
			computeOverallTest(lMatrix, testStats);
		}
		modelTestStats.addTestStatsAndLMatrix(testStats, lMatrix);
	}

	/**
	 * Tests L·β = K overall and row by row, appending one TestStats per L row to indTestStats
	 * (assumed empty on entry, because rows are later looked up by index). A positive
	 * numberOfNonRedundant supplies the adjustment count directly and skips the redundancy check.
	 */
	public void computeOvAndIndTests(DenseRectMatrix lMatrix,
			double[] kMatrix,
			List<TestStats> indTestStats,
			TestStats overTestStats,
			int numberOfNonRedundant) 
	{
		int iRow;

		if(lMatrix.getNCols() != paramEstimates.length ) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		int nRowsL = lMatrix.getNRows();
		int[] rankI = {0};
		CCBitSet subsetI = new CCBitSet(nRowsL);

		if(testType == TestType.CHISQUARE || testType == TestType.F_TEST) {
		
			// The K values are subtracted inside computeChiSquare, so the overall hypothesis is Lβ
			// = K rather than Lβ = 0.
			double chiSquare = computeChiSquare(lMatrix, kMatrix, rankI, subsetI);
			
			double pValue = MissingValue.getMissing();

			if(rankI[0] >= 0) {
				overTestStats.setDF(rankI[0]);
			}
			if(chiSquare >= 0 && rankI[0] > 0) {
				if( testType == TestType.CHISQUARE) {
					overTestStats.setWald(chiSquare);
					double cdf = DistributionFunctions.cdfChi(chiSquare, rankI[0]);
					if(!MissingValue.isMissing(cdf)) {
						pValue = 1 - cdf;	
						overTestStats.setSig(pValue);
					}
				} else if(testType == TestType.F_TEST && nDF >= rankI[0]) {
					double f = chiSquare / (double)rankI[0];
					overTestStats.setWald(f);
					overTestStats.setDF2(nDF);
					double cdf = DistributionFunctions.cdfF(f, rankI[0], nDF);
					if(!MissingValue.isMissing(cdf)) {
						pValue = 1 - cdf;	
						overTestStats.setSig(pValue);
					}
				}
			} else {
				// case of chiSquare == 0.0 or chiSquare is missing value
				// test if L*B == 0 for all rows of L-matrix
				int r = lMatrix.getNRows();
				double y[] = new double[r];
				lMatrix.computeRV(paramEstimates, y);
				if(hasNonZeroValue(y)) {
					pValue = 0.0;
					overTestStats.setSig(pValue);
				}
				if (overTestStats.getDF() == 0) {
					overTestStats.setDF(MissingValue.getMissing());
				}
				if (overTestStats.getDF2() == 0) {
					overTestStats.setDF2(MissingValue.getMissing());
				}
			}
		}

		boolean allUsed = rankI[0] == nRowsL || rankI[0] == 0;
		overTestStats.setUsedInOverallTest(allUsed);
		
		int[] redundBy;
		int nonRedund;
		// A caller-supplied count marks every entry as non-redundant (-1), so no row borrows its
		// results from another.
		if(numberOfNonRedundant > 0) {
			nonRedund = numberOfNonRedundant;
			redundBy = new int[nonRedund];
			Arrays.fill(redundBy, -1);
		} else {
			RedudantChecker rc = new RedudantChecker(lMatrix, kMatrix);
			nonRedund = rc.nNonR;
			redundBy = rc.rdBy;
		}
		overTestStats.setNumberOfNonRedunTests(nonRedund);

		// Entries are created before testing so that list index equals L row index; each is
		// flagged according to whether the inverse kept that row.
		for(iRow = 0; iRow < nRowsL; iRow++) {
			TestStats t = new TestStats();
			t.setUsedInOverallTest(subsetI.isIn(iRow));
			t.setNumberOfNonRedunTests(nonRedund);
			indTestStats.add(t);
		}

		for(iRow = 0; iRow < nRowsL; iRow++) {
			// Uses the overload without intervals: single-step methods get adjusted sig but no
			// intervals here, while sequential methods get both in the block below.
			computeIndivTest(lMatrix, iRow, kMatrix[iRow],
					nonRedund, indTestStats.get(iRow));
		}
		
		// With PAdjType.Type.SEQ_BONFERRONI or 
		// PAdjType.Type.SEQ_SIDAK we don't have yet
		// AdjSig and confidence intervals for individual tests.
		// Now we correct it.
		if(pAdjustment == PAdjustType.SEQ_BONFERRONI || 
				pAdjustment == PAdjustType.SEQ_SIDAK) {
			// sort in asc order
			List<Tuple2<Double,Integer>> pValueIndexPairs = new ArrayList<>();
			// Insertion sort into ascending p order; rows with missing p are left out, and because
			// insertion stops at the first strictly larger value, ties keep row order. Example: p
			// = [0.03, 0.01, 0.03] yields (0.01,1), (0.03,0), (0.03,2).
			for(iRow = 0; iRow < nRowsL; iRow++ ) {
				double sig = indTestStats.get(iRow).getSig();
				if(!MissingValue.isMissing(sig)) {
					int v = 0;
					for( v = 0; v<pValueIndexPairs.size(); v++) {
						if(sig < (double)pValueIndexPairs.get(v)._1()) {
							break;
						}
					}
					pValueIndexPairs.add(v, new Tuple2<Double, Integer>(sig, iRow));
				}
			}
			int iFirst = 0;
			// determine index of the first non-redundant test
			int nonRedCnt = 0;
			// iFirst is the sorted position of the smallest p among non-redundant rows; it stays 0
			// if no sorted row is non-redundant.
			for(iRow = 0; iRow < pValueIndexPairs.size(); iRow++ ) {
				int rowIndex = (int)pValueIndexPairs.get(iRow)._2();
				if(redundBy[rowIndex] == -1) {
					iFirst = iRow;
					break;
				}
			}
			double adjPValue = 0.0;
			double alpha = 1 - confLevel;
			double newPerc = 0.0;
			double halfCI = 0.0; // half confidence interval
			double zProb = 0.0;

			if(pValueIndexPairs.size() > 0) {
				// The first step uses the full count m. Bonferroni's interval probability is 1 −
				// α/(2m), so α = 0.05 and m = 4 give 0.99375; Sidak uses 0.5 +
				// 0.5·confLevel^(1/m).
				if(pAdjustment == PAdjustType.SEQ_BONFERRONI) {
					adjPValue = nonRedund * pValueIndexPairs.get(iFirst)._1();
					zProb = 1 - alpha / (2 * nonRedund);
				}
				else { //test.pAdjustment == PAdjType.Type.SEQ_SIDAK
					adjPValue = Math.pow(1.0-pValueIndexPairs.get(iFirst)._1(), 
							nonRedund);
					adjPValue =  1 - adjPValue;
					zProb = Math.pow(confLevel, 1.0 / nonRedund);
					zProb = 0.5 + 0.5 * zProb;
				}
				if(adjPValue > 1.0) 
					adjPValue = 1.0;
				else if(adjPValue < 0)
					adjPValue = 0;

				int index = (int)pValueIndexPairs.get(iFirst)._2();
				TestStats ts = indTestStats.get(index);
				ts.setAdjSig(adjPValue);
				
				double mean = ts.getContrastEstimate();
				double stdErr = ts.getStandardError();
				double df2 = ts.getDF2();
				
				// The quantile comes from the standard normal for chi-square types and from t with
				// the row's df2 for F types; the interval is estimate ± stdErr·quantile.
				newPerc = computePercentile(zProb, df2);
				if(!MissingValue.isMissing(stdErr) && !MissingValue.isMissing(newPerc)) {
					halfCI = stdErr * newPerc;
					ts.setLowerConfidenceInterval(mean - halfCI);
					ts.setUpperConfidenceInterval(mean + halfCI);
				}
			}
			// Step-down: the k-th further non-redundant row uses multiplier m − k. Example with m
			// = 3 and sorted p 0.01, 0.012, 0.04 under Bonferroni: 0.03, then 2·0.012 = 0.024,
			// then 1·0.04 = 0.04.
			for(iRow = iFirst + 1; iRow < pValueIndexPairs.size(); iRow++ ) {
				Tuple2<Double,Integer> tp = pValueIndexPairs.get(iRow);
				int rowIndex = tp._2();
				if(redundBy[rowIndex] == -1) {
					nonRedCnt++;
					double adjPValuePrev = adjPValue;
					double pValue = tp._1();
					if(pAdjustment == PAdjustType.SEQ_BONFERRONI) {
						adjPValue = (nonRedund-nonRedCnt) * tp._1();
						zProb = 1.0 - alpha / 
								(2.0 * (nonRedund-nonRedCnt));
					}
					else { //test.pAdjustment == PAdjType.Type.SEQ_SIDAK
						adjPValue = Math.pow(1.0-tp._1(),
								nonRedund-nonRedCnt);
						adjPValue =  1 - adjPValue;
						zProb = Math.pow(confLevel,
								1.0 / (nonRedund-nonRedCnt));
						zProb = 0.5 + 0.5 * zProb;
					}
					if(adjPValue > 1.0) 
						adjPValue = 1.0;
					else if(adjPValue < 0)
						adjPValue = 0;
					// Keeps adjusted p-values non-decreasing along the sorted order; in the
					// example 0.024 is raised to 0.03. The interval probability is then recomputed
					// from the effective multiplier adj/p = 2.5, giving 1 − α/5.
					if(adjPValue <= adjPValuePrev) {
						// adjPValue is to equal as previous
						adjPValue = adjPValuePrev;
						if(pAdjustment == PAdjustType.SEQ_BONFERRONI) {
							if(pValue > 0) {
								zProb = 1.0 - alpha / 
										(2.0 * adjPValue / pValue);
							}
						} else if(pValue > 0 && pValue < 1.0 && adjPValue < 1.0) {
							// adjPValue = 1-(1-pValue)^(1/x)
							double oneOverX = Math.log(1.0 - pValue) /
									Math.log(1.0 - adjPValue);
							if(testType == TestType.CHISQUARE) {
								zProb = 1.0 - 0.5 * oneOverX * alpha;
							} else if(testType == TestType.F_TEST) {
								zProb = Math.pow(confLevel, oneOverX);
								zProb = 0.5 + 0.5 * zProb;
							}
						}
					}
					TestStats ts = indTestStats.get(rowIndex); 
					double df2 = ts.getDF2();
					double newPerc1 = computePercentile(zProb, df2);
					ts.setAdjSig(adjPValue);
					double mean = ts.getContrastEstimate();
					double stdErr = ts.getStandardError();
					if(!MissingValue.isMissing(stdErr) 
							&& !MissingValue.isMissing(newPerc1)) {
						halfCI = stdErr * newPerc1;
						ts.setLowerConfidenceInterval(mean - halfCI);
						ts.setUpperConfidenceInterval(mean + halfCI);
					}
				}
			}
			// set adjSig and confidence intervals 
			// to redundant tests as to first non redundant
			for(iRow = 0; iRow < pValueIndexPairs.size(); iRow++ ) {
				// Only rows that had a p-value are visited. A row marked redundant copies its
				// adjSig from the referenced row and rescales that row's interval half-width by
				// its own standard error: half 0.6 at se 0.2 gives quantile 3, so se 0.5 gives
				// half 1.5.
				int rowIndex = (int)pValueIndexPairs.get(iRow)._2();
				int nonRedIndex = redundBy[rowIndex];
				if(nonRedIndex >= 0) {
					TestStats ts1 = indTestStats.get(nonRedIndex);
					adjPValue = ts1.getAdjSig();
					int indexRed = (int)pValueIndexPairs.get(iRow)._2();
					TestStats ts2 = indTestStats.get(indexRed); 
					ts2.setAdjSig(adjPValue);
					double lowerNR = ts1.getLowerConfidenceInterval();
					if(!MissingValue.isMissing(lowerNR)) {
						double meanNR = ts1.getContrastEstimate();
						double stdErrNR = ts1.getStandardError();
						double meanRed = ts2.getContrastEstimate();
						double stdErrRed = ts2.getStandardError();
						double halfCI1 = 0.0; // half of confidence interval
						// Equal standard errors reuse the half-width directly; if the referenced
						// row's se is 0 and differs, the half-width stays 0 and the interval
						// collapses to the estimate.
						if(stdErrNR == stdErrRed) {
							halfCI1 = meanNR - lowerNR;
						}
						else if(stdErrNR > 0.0) {
							double perc =
							(meanNR - lowerNR) / stdErrNR;
							halfCI1 = perc * stdErrRed;
						}
						ts2.setLowerConfidenceInterval(meanRed - halfCI1);
						ts2.setUpperConfidenceInterval(meanRed + halfCI1);
					}
				}
			}
		}

		// set overall adjSig correctly,
		// it is to equal min value among individual
		// adjusted significances
		double adjPVal = MissingValue.getMissing();
		// Yields missing when no row has an adjusted significance.
		for(iRow = 0; iRow < nRowsL; iRow++) {
			double adjSig = indTestStats.get(iRow).getAdjSig();
			if(!MissingValue.isMissing(adjSig)) {
				if(MissingValue.isMissing(adjPVal) ||
						adjPVal > adjSig) {
					adjPVal = adjSig;
				}
			}
		}
		overTestStats.setAdjSig(adjPVal);
	}

	/**
	 * Row-by-row version of computeOriginalOverallTest. Each contrast row of the inverse-link
	 * values is tested against zero with intervals requested, and one TestStats per contrast row
	 * is appended to indTestStats; the sequential handling below mirrors computeOvAndIndTests.
	 */
	public void computeOriginalOvAndIndTests(DenseRectMatrix lMatrix,
			double[] estimates,
			DenseRectMatrix contrastMatrix,
			List<TestStats> indTestStats,
			TestStats overTestStats,
			int numberOfNonRedundant)
	{
		if(lMatrix.getNCols() != estimates.length ) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		overTestStats.setTestType(testType);
		overTestStats.setPAdjType(pAdjustment);
		int nRowsContrast = contrastMatrix.getNRows();
		int[] rankI = {0};
		CCBitSet subsetI = new CCBitSet(nRowsContrast);

		if(testType == TestType.CHISQUARE || testType == TestType.F_TEST) {
			double[] df = {nDF};
			double chiSquare = computeOriginalChiSquare(lMatrix, estimates, 
					contrastMatrix, rankI, subsetI, df);
			double pValue = MissingValue.getMissing();

			if(rankI[0] >= 0) {
				overTestStats.setDF(rankI[0]);
			}
			if(chiSquare >= 0 && rankI[0] > 0) {
				if( testType == TestType.CHISQUARE) {
					overTestStats.setWald(chiSquare);
					double cdf = DistributionFunctions.cdfChi(chiSquare, rankI[0]);
					if(!MissingValue.isMissing(cdf)) {
						pValue = 1 - cdf;	
						overTestStats.setSig(pValue);
					}
				} else if(testType == TestType.F_TEST) {
					double f = chiSquare / (double)rankI[0];
					overTestStats.setWald(f);
					overTestStats.setDF2(df[0]);
					double cdf = DistributionFunctions.cdfF(f, rankI[0], df[0]);
					if(!MissingValue.isMissing(cdf)) {
						pValue = 1 - cdf;	
						overTestStats.setSig(pValue);
					}
				}
			} else {
				// case of chiSquare == 0.0 or chiSquare is missing value
				// test if K*g(F(L*B)) == 0 for all rows of L-matrix
				int r = lMatrix.getNRows();

				double y[]= new double[r];

				lMatrix.computeRV(estimates, y);
				for(int i = 0; i < r; i++) {
					y[i] = linkFunc.getInverseValue(y[i]);
				}
				double[] vCM = new double[r];
				contrastMatrix.computeRV(y, vCM);
				if(hasNonZeroValue(vCM)) {
					pValue = 0.0;
					overTestStats.setSig(pValue);
				}

				if (overTestStats.getDF() == 0) {
					overTestStats.setDF(MissingValue.getMissing());
				}
				if (overTestStats.getDF2() == 0) {
					overTestStats.setDF2(MissingValue.getMissing());
				}
			}
		}

		boolean allUsed = rankI[0] == nRowsContrast || rankI[0] == 0;
		overTestStats.setUsedInOverallTest(allUsed); 

		int[] redundBy = null;
		int nonRedund = 0;

		// With no contrast rows, redundBy stays null and the count 0; every loop that reads
		// redundBy then has no rows to visit.
		if(nRowsContrast > 0) {
			// A zero vector of hypothesised values, one per contrast row, passed to the redundancy
			// check.
			double[] k = new double[nRowsContrast];
			if(numberOfNonRedundant > 0) { 
				nonRedund = numberOfNonRedundant;
				redundBy = new int[nonRedund];
				Arrays.fill(redundBy, -1);
			}
			else {
				RedudantChecker rc = new RedudantChecker(contrastMatrix, k);
				redundBy = rc.rdBy;
				nonRedund = rc.nNonR;
			}
		}
		overTestStats.setNumberOfNonRedunTests(nonRedund);

		int iRow;
		for(iRow = 0; iRow < nRowsContrast; iRow++) {
			TestStats t = new TestStats();
			t.setUsedInOverallTest(subsetI.isIn(iRow));
			t.setNumberOfNonRedunTests(nonRedund);
			indTestStats.add(t);
		}
		
		for(iRow = 0; iRow < nRowsContrast; iRow++) {
			double denom[] = {0.0};
			double df[] = {0.0};
			double estim = computeOriginalEstimDenomDf(contrastMatrix, iRow,
					lMatrix, estimates, denom, df);
			boolean needCI = true;
			// needCI is true here, so single-step methods get their intervals directly from
			// computeOriginalIndivTest.
			computeOriginalIndivTest(estim, denom[0], nonRedund,
					indTestStats.get(iRow), df[0], needCI);
		}

		if(pAdjustment == PAdjustType.SEQ_BONFERRONI || 
				pAdjustment == PAdjustType.SEQ_SIDAK) {
			// sort in asc order
			List<Tuple2<Double,Integer>> pValueIndexPairs = new ArrayList<>();
			for(iRow = 0; iRow < nRowsContrast; iRow++ ) {
				double sig = indTestStats.get(iRow).getSig();
				if(!MissingValue.isMissing(sig)) {
					int v = 0;
					for(v = 0; v < pValueIndexPairs.size(); v++) {
						if(sig < (double)pValueIndexPairs.get(v)._1())
							break;
					}
					pValueIndexPairs.add(v, new Tuple2<Double, Integer>(sig, iRow));
				}
			}
			int iFirst = 0;
			// determine index of the first non-redundant test
			int nonRedCnt = 0;
			for(iRow = 0; iRow < pValueIndexPairs.size(); iRow++ ) {
				int rowIndex = pValueIndexPairs.get(iRow)._2();
				if(redundBy[rowIndex] == -1) {
					iFirst = iRow;
					break;
				}
			}
			double adjPValue = 0.0;
			double alpha = 1 - confLevel;
			double newPerc = 0.0;
			double halfCI = 0.0; // half confidence interval
			double zProb = 0.0;
			double pValue = 0.0;

			if(pValueIndexPairs.size() > 0) {
				// Same first-step rule as in computeOvAndIndTests, applied to the smallest
				// non-redundant contrast p-value.
				pValue = pValueIndexPairs.get(iFirst)._1();
				if(pAdjustment == PAdjustType.SEQ_BONFERRONI) {
					adjPValue = nonRedund * pValue;
					zProb = 1 - alpha / (2 * nonRedund);
				}
				else { //test.pAdjustment == PAdjType.Type.SEQ_SIDAK
					adjPValue = Math.pow(1.0-pValue, nonRedund);
					adjPValue =  1 - adjPValue;
					zProb = Math.pow(confLevel, 1.0 / nonRedund);
					zProb = 0.5 + 0.5 * zProb;
				}
				if(adjPValue > 1.0) 
					adjPValue = 1.0;
				else if(adjPValue < 0)
					adjPValue = 0;
				int index = pValueIndexPairs.get(iFirst)._2();
				TestStats ts = indTestStats.get(index);
				ts.setAdjSig(adjPValue);

				double mean = ts.getContrastEstimate();
				double stdErr = ts.getStandardError();
				double df2 = ts.getDF2();

				newPerc = computePercentile(zProb, df2);
				if( !MissingValue.isMissing(stdErr) && 
						!MissingValue.isMissing(newPerc)) {
					halfCI = stdErr * newPerc;
					ts.setLowerConfidenceInterval(mean - halfCI);
					ts.setUpperConfidenceInterval(mean + halfCI);
				}
			}
			for(iRow = iFirst + 1; iRow < pValueIndexPairs.size(); iRow++ ) {
				int rowIndex = pValueIndexPairs.get(iRow)._2();
				if(redundBy[rowIndex] == -1) {
					nonRedCnt++;
					double adjPValuePrev = adjPValue;
					double pValue1 = pValueIndexPairs.get(iRow)._1();
					if(pAdjustment == PAdjustType.SEQ_BONFERRONI) {
						adjPValue = (nonRedund-nonRedCnt) * 
								pValueIndexPairs.get(iRow)._1();
						zProb = 1.0 - alpha / (2 * (nonRedund-nonRedCnt));
					}
					else { //test.pAdjustment == PAdjType.Type.SEQ_SIDAK
						adjPValue = Math.pow(1.0-pValueIndexPairs.get(iRow)._1(),
								nonRedund-nonRedCnt);
						adjPValue =  1 - adjPValue;
						zProb = Math.pow(confLevel, 1.0 / (nonRedund-nonRedCnt));
						zProb = 0.5 + 0.5 * zProb;
					}
					if(adjPValue > 1.0) 
						adjPValue = 1.0;
					else if(adjPValue < 0)
						adjPValue = 0;
					// Same monotonic step-down correction as in computeOvAndIndTests, with the
					// interval probability re-derived from the effective multiplier.
					if(adjPValue <= adjPValuePrev) {
						// adjPValue is to equal as previous
						adjPValue = adjPValuePrev;
						if(pAdjustment == PAdjustType.SEQ_BONFERRONI) {
							if(pValue1 > 0) {
								zProb = 1.0 - alpha / (2 * adjPValue / pValue1);
							}
						} else if(pValue1 > 0 && pValue1 < 1 && adjPValue < 1) {
							// adjPValue = 1-(1-pValue1)^(1/x)
							double oneOverX = Math.log(1 - pValue1) /
									Math.log(1 - adjPValue);
							if(testType == TestType.CHISQUARE) {
								zProb = 1 - 0.5 * oneOverX * alpha;
							} else if(testType == TestType.F_TEST) {
								zProb = Math.pow(confLevel, oneOverX);
								zProb = 0.5 + 0.5 * zProb;
							}
						}
					}
					TestStats ts = indTestStats.get(rowIndex); 
					double df2 = ts.getDF2();
					double newPerc2 = computePercentile(zProb, df2);
					ts.setAdjSig(adjPValue);
					double mean = ts.getContrastEstimate();
					double stdErr = ts.getStandardError();
					if(!MissingValue.isMissing(stdErr) && 
							!MissingValue.isMissing(newPerc2)) {
						halfCI = stdErr * newPerc2;
						ts.setLowerConfidenceInterval(mean - halfCI);
						ts.setUpperConfidenceInterval(mean + halfCI);
					}
				}
			}
			// set adjSig and confidence intervals 
			// to redundant tests as to first non redundant
			for(iRow = 0; iRow < pValueIndexPairs.size(); iRow++ ) {
				// Redundant contrast rows take the adjusted sig of the row they point to and get
				// an se-rescaled interval half-width.
				int rowIndex = pValueIndexPairs.get(iRow)._2();
				int nonRedIndex = redundBy[rowIndex];
				if(nonRedIndex >= 0) {
					TestStats ts1 = indTestStats.get(nonRedIndex);
					adjPValue = ts1.getAdjSig();
					int indexRed = (int)pValueIndexPairs.get(iRow)._2();
					TestStats ts2 = indTestStats.get(indexRed); 
					ts2.setAdjSig(adjPValue);
					double lowerNR = ts1.getLowerConfidenceInterval();
					if(!MissingValue.isMissing(lowerNR)) {
						double meanNR = ts1.getContrastEstimate();
						double stdErrNR = ts1.getStandardError();
						double meanRed = ts2.getContrastEstimate();
						double stdErrRed = ts2.getStandardError();
						double halfCI1 = 0.0; // half conf. interval
						if(stdErrNR == stdErrRed)
							halfCI1 = meanNR - lowerNR;
						else if(stdErrNR > 0.0) {
							double perc =
							(meanNR - lowerNR) / stdErrNR;
							halfCI1 = perc * stdErrRed;
						}
						ts2.setLowerConfidenceInterval(meanRed - halfCI1);
						ts2.setUpperConfidenceInterval(meanRed + halfCI1);
					}
				}
			}
		}
		// set overall adjSig correctly,
		// it is to equal min value among individual
		// adjusted significances
		double adjPVal = MissingValue.getMissing();
		// The overall adjusted significance is the smallest individual one, or missing if none
		// exists.
		for(iRow = 0; iRow < nRowsContrast; iRow++) {
			double adjSig = indTestStats.get(iRow).getAdjSig();
			if(!MissingValue.isMissing(adjSig)) {
				if(MissingValue.isMissing(adjPVal) ||
						adjPVal > adjSig) {
					adjPVal = adjSig;
				}
			}
		}
		overTestStats.setAdjSig(adjPVal);
	}

	/**
	 * Tests one L row ℓ: the estimate is ℓ·β and the variance is ℓ·V·ℓ', with slightly negative
	 * variances clipped to 0. It returns false only when the variance is missing; for sequential
	 * adjustments adjSig is left for the caller to fill.
	 */
	public boolean computeIndivTest(DenseRectMatrix lMatrix,
			int lMatrRowIndex,
			double kValue,
			int nonRedun,
			TestStats indTestResult,
			boolean needCI) 
	{
		boolean result = true;

		indTestResult.setTestType(testType);
		indTestResult.setPAdjType(pAdjustment);
		double[] lMatrixRow = lMatrix.getRow(lMatrRowIndex);
		double estim = MathFun.dDot(lMatrixRow.length, lMatrixRow, 0, 1, paramEstimates, 0, 1);

		indTestResult.setContrastEstimate(estim);
		double denom = covariance.computeVSV(lMatrixRow);
		// Missing values are not clipped, so they reach the final else branch and make the method
		// return false.
		if(denom < 0 && !MissingValue.isMissing(denom)) {
			denom = 0.0;
		}
		double df2 = nDF;
		// Zero variance gives df 0 for unadjusted types; F tests still record nDF as the second
		// df.
		if (denom <= 0) {
			if(testType == TestType.CHISQUARE || testType == TestType.F_TEST) {
				indTestResult.setDF(0);
			}
			if (testType == TestType.F_TEST) {
				indTestResult.setDF2(df2);
			}
		} else {
			indTestResult.setDF(1);
			if(testType == TestType.ADJ_F_TEST || testType == TestType.F_TEST)
				indTestResult.setDF2(df2);
		}
		if(denom >= 0) {
			double stdErr = Math.sqrt(denom);
			indTestResult.setStandardError(stdErr);
			// With zero standard error the interval is the single point at the estimate.
			if( needCI && stdErr == 0) {
				indTestResult.setLowerConfidenceInterval(estim);
				indTestResult.setUpperConfidenceInterval(estim);
			}
		}
		
		if(denom > 0) {
			// Chi-square uses W = (est − k)²/var on 1 df; F types use a two-sided t test, p = 2(1
			// − T(|t|)). Example: diff 1.2 and se 0.5 give t = 2.4 and W = 5.76.
			double diff = estim - kValue;
			double chiSquare = diff * diff/ denom;
			double t = diff / indTestResult.getStandardError();
			double pValue = MissingValue.getMissing();
			double cdf = MissingValue.getMissing();
			switch(testType) {
			case CHISQUARE:
			case ADJ_CHISQUARE:
				indTestResult.setWald(chiSquare);
				cdf = DistributionFunctions.cdfChi(chiSquare, 1.0);
				if(!MissingValue.isMissing(cdf)) {
					pValue = 1 - cdf;
				}
				break;
			case F_TEST:
			case ADJ_F_TEST:
				cdf = DistributionFunctions.cdfT(Math.abs(t), df2);
				indTestResult.setWald(t);
				if(!MissingValue.isMissing(cdf)) {
					pValue = 2.0 * (1 - cdf);
				}
				break;
			default:
				break;
			}
			indTestResult.setSig(pValue);
			if(!MissingValue.isMissing(pValue)) {
				// Sequential methods depend on the ranking of all rows, so their adjustment is
				// applied by the callers after sorting.
				if(pAdjustment != PAdjustType.SEQ_BONFERRONI && 
						pAdjustment != PAdjustType.SEQ_SIDAK) {
					double adjSig = MissingValue.getMissing();
					switch(pAdjustment) {
					case LSD:
						adjSig =  pValue;
						break;
					case BONFERRONI:
						adjSig =  pValue * nonRedun;
						break;
					case SIDAK:
						adjSig = Math.pow(1 - pValue, nonRedun);
						adjSig = 1 - adjSig;
						break;
					default:
						break;
					}
					if(adjSig > 1.0)
						adjSig = 1.0;
					indTestResult.setAdjSig(adjSig);
					if(needCI && !MissingValue.isMissing(confLevel)) {
						double percentile = this.percentile; 
						// Reuses the cached percentile only for LSD at the stored df; any other
						// adjustment recomputes the quantile from the adjusted probability.
						if (df2 != nDF || pAdjustment != PAdjustType.LSD) {
							percentile = computeAdjPercentile(pAdjustment, 
									1.0 - confLevel, 
									nonRedun, df2);
						}
						double halfCI = indTestResult.getStandardError() * percentile;
						indTestResult.setLowerConfidenceInterval(estim - halfCI);
						indTestResult.setUpperConfidenceInterval(estim + halfCI);
					}
				}
			}
		} else {
			// Zero variance with a nonzero estimate means p = 0; a zero estimate leaves sig unset,
			// and df values of 0 become missing.
			if(denom == 0) {
				if(estim != 0.0) {
					indTestResult.setSig(0.0);
					indTestResult.setAdjSig(0.0);
				}
				if (indTestResult.getDF() == 0) {
					indTestResult.setDF(MissingValue.getMissing());
				}
				if (indTestResult.getDF2() == 0) {
					indTestResult.setDF2(MissingValue.getMissing());
				}
			} else {
				// denom is missing
				result = false;
			}
		}
		
		return result;
	}
	
	public boolean computeIndivTest(DenseRectMatrix lMatrix,
			int lMatrRow,
			double kValue,
			int nonRedun,
			TestStats indTestResult) 
	{
		// Convenience overload that never computes confidence intervals.
		return computeIndivTest(lMatrix, lMatrRow, kValue,
				nonRedun, indTestResult, false);
	}
	public TestType getTestType() { return testType; }
    public void setTestType(TestType ttype)  {
    	this.testType = ttype;
    }
    public PAdjustType getPAdjustment() { return pAdjustment; }
    public void setPAdjustment(PAdjustType pAdj) {
    	this.pAdjustment = pAdj;
    }
    /**
     * Refreshes the cached quantile when a confidence level is already set, so setDF and
     * setConfidenceLevel can be called in either order.
     */
    public void setDF(double df) {
    	nDF = df;
    	if (!MissingValue.isMissing(confLevel)) {
    		percentile = computePercentile(confLevel * 0.5 + 0.5, df);
    	}
    }
    public void setConfidenceLevel(double confLevel) {
    	this.confLevel = confLevel;
    	// A level of 0.95 gives probability 0.975, the upper point of a two-sided interval.
    	percentile = computePercentile(confLevel * .5 + 0.5, nDF);
    }
    public void setLinkFunction(LinkFunction linkFunc) {
        this.linkFunc = linkFunc;
    }
    /**
     * Returns the standard-normal quantile for chi-square types and the t quantile for F types,
     * falling back to nDF when df ≤ 0; any other test type gives missing.
     */
    public double computePercentile(double dProb, double df) {
    	
    	double result = MissingValue.getMissing();

    	boolean bChiSquare = testType == TestType.CHISQUARE 
    		|| testType == TestType.ADJ_CHISQUARE;
    	boolean bFTest = testType == TestType.F_TEST 
    		|| testType == TestType.ADJ_F_TEST;
	
    	if (bChiSquare) {
    		result = DistributionFunctions.idfStdNorm(dProb);
    	} else if (bFTest){
    		if (df > 0) {
    			result = DistributionFunctions.idfT(dProb, df);
    		} else {
    			result = DistributionFunctions.idfT(dProb, nDF);
    		}
    	}
    	return result;
    }
    
    /**
     * Turns α into an upper-tail probability: LSD 1 − α/2, Bonferroni 1 − α/(2m), Sidak 0.5 +
     * 0.5(1 − α)^(1/m). Example: α = 0.05 and m = 5 give 0.995 and about 0.99490; other
     * adjustments, the sequential ones included, give missing.
     */
    public double computeAdjPercentile(PAdjustType pAdj, double alpha, int nonred, double df) {
    	double result = MissingValue.getMissing();
    	double ciLevel = 1 - alpha;
    	double dProb = 0;
    	
    	switch(pAdj) {
    	case LSD:
    		dProb = ciLevel / 2.0 + 0.5;
    		break;
    	case BONFERRONI:
    		dProb = 1 - alpha / (2 * nonred);
    		break;
    	case SIDAK:
    		dProb = Math.pow(ciLevel, 1.0 / nonred);
    		dProb = 0.5 + 0.5 * dProb;
    		break;
    	default:
    		return MissingValue.getMissing();
    	}
    	
    	boolean bChiSquare = testType == TestType.CHISQUARE 
    		|| testType == TestType.ADJ_CHISQUARE;
    	boolean bFTest = testType == TestType.F_TEST 
    		|| testType == TestType.ADJ_F_TEST;
	
    	if (bChiSquare) {
    		result = DistributionFunctions.idfStdNorm(dProb);
    	} else if (bFTest){
    		if (df > 0) {
    			result = DistributionFunctions.idfT(dProb, df);
    		} else {
    			result = DistributionFunctions.idfT(dProb, nDF);
    		}
    	}
    	return result;
    	
    }

	/**
	 * Computes y = Lβ − k (just Lβ when k is null) and S = LVL', then returns y'·S⁻·y. The rank
	 * from the inversion goes into theDF[0], and nonRed records the rows kept.
	 */
	private double computeChiSquare(DenseRectMatrix lMatrix,
			double[] kMatrix,
			int[] theDF,
			CCBitSet nonRed) {
		double result = 0.0;
		int r = lMatrix.getNRows();
		double y[] = new double[r];
		lMatrix.computeRV(paramEstimates, y);
		if(kMatrix != null) {
			for(int i = 0; i < r; i++) {
				y[i] -= kMatrix[i];
			}
		}
		DenseSymMatrix lvl = covariance.computeRSRTrans(lMatrix);
		DenseSymMatrix invLVL = new DenseSymMatrix(r);
		theDF[0] = computeInverse(lvl, invLVL, nonRed);
		result = invLVL.computeVSV(y);
		
		return result;
	}

	/**
	 * Computes y = K·g⁻¹(Lβ) and the covariance K·D·(LVL')·D·K', where D comes from
	 * computeDiagMatrix, then returns y'·S⁻·y with the rank in theDF[0]; df[0] is always reset to
	 * nDF.
	 */
	private double computeOriginalChiSquare(DenseRectMatrix lMatrix,
			double[] estimates,
			DenseRectMatrix contrastMatrix,
			int[] theDF,
			CCBitSet nonRed,
			double[] df){
		double result = 0.0;
		int r = lMatrix.getNRows();
		df[0] = nDF;

		double y[] = new double[r];
		lMatrix.computeRV(estimates, y);
		for(int i = 0; i < r; i++) {
			y[i] = linkFunc.getInverseValue(y[i]);
		}
		double[] cInvLBeta = new double[contrastMatrix.getNRows()];
		contrastMatrix.computeRV(y, cInvLBeta);

		DenseSymMatrix lvl = covariance.computeRSRTrans(lMatrix);

		DenseRectMatrix diag = new DenseRectMatrix();
		computeDiagMatrix(lMatrix, estimates, diag);

		// Each computeRSRTrans call wraps the current matrix as R·S·R', so D is applied first and
		// K second.
		DenseSymMatrix diagLvL = lvl.computeRSRTrans(diag);
		DenseSymMatrix cDiagLVL= diagLvL.computeRSRTrans(contrastMatrix);

		DenseSymMatrix invLVL = new DenseSymMatrix(cDiagLVL.getNRows());
		theDF[0] = computeInverse(cDiagLVL, invLVL, nonRed);

		result = invLVL.computeVSV(cInvLBeta);
		
		return result;
	}

	/**
	 * Inverts a symmetric matrix through cholInverse, giving it the original diagonal and
	 * returning its integer result, which callers use as the rank. Off-diagonal entries of the
	 * inverse are then passed to zeroOutNonDiag with a dimension-scaled epsilon threshold.
	 */
	private int computeInverse(DenseSymMatrix symMatrix, DenseSymMatrix inverse, CCBitSet nonRed) {
		int result = 0;
		int nRows = symMatrix.getNRows();
		double [] origDiag = new double[nRows];
		// machine epsilon scaled by the matrix dimension
		double coef = 2.220446049250313e-16 * nRows;
		// For more than one row the diagonal is taken through getNCheckDiagonal; a 1×1 matrix
		// reads its diagonal directly.
		if(nRows > 1) {
			symMatrix.getNCheckDiagonal(origDiag, 1e-12);
		} else {
			origDiag = symMatrix.getDiagonal();
		}
		
		result = symMatrix.cholInverse(origDiag, 1e-12, inverse, nonRed);
		inverse.zeroOutNonDiag(coef);
		
		return result;
	}

	/**
	 * Tests one contrast estimate against zero from a precomputed variance and df. Intervals need
	 * a confidence level, df > 0 and a single-step adjustment; the method returns false only when
	 * the variance is missing.
	 */
	private boolean computeOriginalIndivTest(double estim,
			double denom,
			int nonRedun,
			TestStats indTestResult,
			double df,
			boolean needCI){
		
		boolean result = true;
		indTestResult.setContrastEstimate(estim);
		indTestResult.setTestType(testType);
		indTestResult.setPAdjType(pAdjustment);

		if(!MissingValue.isMissing(denom) && denom < 0) {
			denom = 0.0;
		}
		if (denom <= 0) {
			if(testType == TestType.CHISQUARE || testType == TestType.F_TEST) {
				indTestResult.setDF(0);
			}
			if (testType == TestType.F_TEST) {
				indTestResult.setDF2(df);
			}
		} else {
			indTestResult.setDF(1);
			if(testType == TestType.ADJ_F_TEST || testType == TestType.F_TEST)
				indTestResult.setDF2(df);
		}
		if(denom >= 0) {
			double stdErr = Math.sqrt(denom);
			indTestResult.setStandardError(stdErr);
		}
		if(denom > 0) {
			double diff = estim;
			double chiSquare = diff * diff/ denom;
			double stdErr = Math.sqrt(denom);
			// Unlike computeIndivTest, there is no hypothesised value: the statistic is always
			// est²/var and t = est/se.
			double t = estim / stdErr;
			double fabsT = Math.abs(t);
			double pValue = MissingValue.getMissing();
			double cdf = MissingValue.getMissing();
			switch(testType) {
			case CHISQUARE:
			case ADJ_CHISQUARE:
				if (!MissingValue.isMissing(chiSquare)) {
					cdf = DistributionFunctions.cdfChi(chiSquare, 1.0);
				}
				indTestResult.setWald(chiSquare);
				if (!MissingValue.isMissing(cdf)) {
					pValue = 1 - cdf;
				}
				break;
			case F_TEST:
			case ADJ_F_TEST:
				indTestResult.setWald(t);
				// A missing or non-positive df leaves the cdf missing, so sig stays unset for
				// t-based tests.
				if(!MissingValue.isMissing(df) && df > 0) {
					cdf = DistributionFunctions.cdfT(fabsT, df);
				}
				if (!MissingValue.isMissing(cdf)) {
					pValue = 2.0 * (1 - cdf);
				}
				break;
			default:
				break;
			}
			indTestResult.setSig(pValue);

			if(!MissingValue.isMissing(pValue)) {
				if(pAdjustment != PAdjustType.SEQ_BONFERRONI && 
						pAdjustment != PAdjustType.SEQ_SIDAK) {
					double adjSig = MissingValue.getMissing();
					switch(pAdjustment) {
					case LSD:
						adjSig =  pValue;
						break;
					case BONFERRONI:
						adjSig =  pValue * nonRedun;
						break;
					case SIDAK:
						adjSig = Math.pow(1 - pValue, nonRedun);
						adjSig = 1 - adjSig;
						break;
					default:
						break;
					}
					if(adjSig > 1.0)
						adjSig = 1.0;
					indTestResult.setAdjSig(adjSig);
				}
			}
			// Sequential methods get their intervals from the caller after ranking; here only
			// single-step quantiles are used.
			if (needCI && !MissingValue.isMissing(confLevel)
					&& df > 0 
					&& pAdjustment != PAdjustType.SEQ_BONFERRONI
					&& pAdjustment != PAdjustType.SEQ_SIDAK){
				double percentile = computeAdjPercentile(pAdjustment, 1 - confLevel, 
						nonRedun, df);
				if(!MissingValue.isMissing(percentile)) {
					double halfCI = percentile * stdErr;
					indTestResult.setLowerConfidenceInterval(estim - halfCI);
					indTestResult.setUpperConfidenceInterval(estim + halfCI);
				}
			}
		} else {
			if(denom == 0) {
				// A zero-variance nonzero estimate gets p = 0 and a point interval at the
				// estimate.
				if(estim != 0.0) {
					indTestResult.setSig(0.0);
					indTestResult.setAdjSig(0.0);
					indTestResult.setLowerConfidenceInterval(estim);
					indTestResult.setUpperConfidenceInterval(estim);
				}
				if (indTestResult.getDF() == 0) {
					indTestResult.setDF(MissingValue.getMissing());
				}
				if (indTestResult.getDF2() == 0) {
					indTestResult.setDF2(MissingValue.getMissing());
				}
			} else {
				// denom is missing
				result = false;
			}
		}
		return result;
	}
	
	/**
	 * Resizes outMatrix to a square matrix with one row per L row and clears it, then fills the
	 * diagonal with the reciprocal of the link's first derivative at each inverse-link value. An
	 * entry is missing where the inverse, the derivative, or a zero derivative prevents a value;
	 * the method returns the result of computeRV.
	 */
	private boolean computeDiagMatrix(DenseRectMatrix lMatrix, double[] beta,
			DenseRectMatrix outMatrix) {
		boolean result = false;
		double[] lBeta = new double[lMatrix.getNRows()];
		result = lMatrix.computeRV(beta, lBeta);
	
		outMatrix.setNRowsCols(lBeta.length, lBeta.length);
		outMatrix.clear();
		double inverseLBeta = 0.0;
		double firstDerivativeInverseLBeta = MissingValue.getMissing();
		double oneDivideFirstDerivativeInverseLBeta = MissingValue.getMissing();
		for(int i = 0; i < lBeta.length; i++) {
			inverseLBeta = linkFunc.getInverseValue(lBeta[i]);
			firstDerivativeInverseLBeta = MissingValue.getMissing();
			oneDivideFirstDerivativeInverseLBeta = MissingValue.getMissing();
			if(!MissingValue.isMissing(inverseLBeta)) {
				firstDerivativeInverseLBeta = 
						linkFunc.get1stDerivativeValue(inverseLBeta);
			}
			if(!MissingValue.isMissing(firstDerivativeInverseLBeta) 
					&& firstDerivativeInverseLBeta != 0.0) {  
				oneDivideFirstDerivativeInverseLBeta = 
						1.0 / firstDerivativeInverseLBeta;
			}
			outMatrix.setElem(i, i, oneDivideFirstDerivativeInverseLBeta);
		}
		return result;
	}

	/**
	 * Returns the contrast estimate c·g⁻¹(Lβ) and writes its variance (c·D·L)·V·(c·D·L)' and nDF
	 * into the out-arrays. Here D is held as a vector of reciprocal derivatives.
	 */
	private double computeOriginalEstimDenomDf(DenseRectMatrix contrastMatrix, 
			int iRow,
			DenseRectMatrix lMatrix,
			double[] estimates,
			double[] denom, 
			double[] df) 
	{
		double[] contrastMatrixRow = contrastMatrix.getRow(iRow); 

		// computes L*beta
		double lBeta[] = new double[lMatrix.getNRows()];
		lMatrix.computeRV(estimates, lBeta);

		double[] oneOverDerivInverseLBeta = new double[lBeta.length];

		double derivInverseLBeta = MissingValue.getMissing();
		// computes inverse link values and reciprocal derivatives
		for (int i = 0; i < lBeta.length; i++) {
			// lBeta is overwritten in place with inverse-link values, which the dot product below
			// then uses as the estimate scale.
			lBeta[i] = linkFunc.getInverseValue(lBeta[i]);
			derivInverseLBeta = MissingValue.getMissing();
			if (!MissingValue.isMissing(lBeta[i])) {
				derivInverseLBeta = linkFunc.get1stDerivativeValue(lBeta[i]);
			}
			// A missing or zero derivative leaves that entry at the array default 0, so that L row
			// adds nothing to the variance, whereas computeDiagMatrix stores missing in the same
			// case.
			if (!MissingValue.isMissing(derivInverseLBeta) 
					&& derivInverseLBeta != 0) {
				oneOverDerivInverseLBeta[i] = 1.0 / derivInverseLBeta;
			}
		}
		double estim = MathFun.dDot(contrastMatrixRow.length, 
				contrastMatrixRow, 0, 1, lBeta, 0, 1);

		DiagMatrix diag = new DiagMatrix(oneOverDerivInverseLBeta); 
		DenseRectMatrix diagL = new DenseRectMatrix(lMatrix); 
		// Scales row i of the copied L by D[i], giving D·L while leaving lMatrix itself untouched.
		diagL.computeDiagR(diag);
		double[] cDiagL = new double[diagL.getNCols()];
		diagL.computeVR(contrastMatrixRow, cDiagL);
		denom[0] = covariance.computeVSV(cDiagL);

		df[0] = nDF;
		return estim;
	}

	/**
	 * Returns true at the first element that is not 0.0; an empty array returns false.
	 */
	private boolean hasNonZeroValue(double[] array) {
		boolean ret = false;
		for(double d: array){
			if( d != 0.0) {
				ret = true;
				break;
			}
		}
		return ret;
	}

}

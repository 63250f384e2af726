package com.qualara.ac.acmath.util;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.AccumTestStats4ContTarget;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.SymMatrix;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.Power;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *         Class to compute grouping of categories of categorical target for
 *         GLM. I.e. to compute groups of level categories with high (or low)
 *         performances.
 */
public class ACCategGrouping {
	/**
	 * Pair <double, int>.
	 * 
	 */
	static class DIPair {
		public double first;

		public int second;

		public DIPair(double first, int second) {
			this.first = first;
			this.second = second;
		}

	}

	/**
	 * Pair <double, double>.
	 * 
	 */
	static class DDPair {
		public double first;

		public double second;

		public DDPair(double first, double second) {
			this.first = first;
			this.second = second;
		}
	}

	/**
	 * Comparator to sort pairs <double, int> in descending order.
	 * 
	 */
	static class DIPairGTComparator implements Comparator<DIPair>, Serializable {
		private static final long serialVersionUID = 1765170995597985942L;

		public int compare(DIPair object1, DIPair object2) {
			// The arguments are swapped to give descending order. Double.compare orders NaN above
			// every other value, so NaN values sort first.
			int cmp = Double.compare(object2.first, object1.first);
			return cmp;
		}
	}

	/**
	 * Comparator to sort pairs <double, double> in ascending order.
	 * 
	 */
	static class DDPairLTComparator implements Comparator<DDPair>, Serializable {
		private static final long serialVersionUID = 3679012614272142419L;

		@Override
		public int compare(DDPair object1, DDPair object2) {
			int cmp = Double.compare(object1.first, object2.first);
			return cmp;
		}
	}

	private boolean bModel; // grouping of target for model or with regard to
							// factor
	private DenseRectMatrix mLMatrix; // L-matrix
	private DenseSymMatrix mCovarMatrix; // Covariance matrix
	private double[] variances; // Variances of target for each factor category
	private double[] emmeans; // Estimated marginal means for each category of
								// factor
	private double[] categNRecs; // Number of records per category
	private double df; // DF for t-tests to compare means
	private AccumTestStats4ContTarget contTargetStats; // Target stats for each
														// factor category

	private int nCategs;
	private int nParams;

	private double alpha; // Signif level

	// Means of non-empty categories sorted in descending order and their
	// indices in the original set of levels
	private ArrayList<Double> meansSorted = new ArrayList<Double>();

	private ArrayList<Integer> meansIndices = new ArrayList<Integer>();

	private ArrayList<Integer> groupHigh = new ArrayList<Integer>();

	private ArrayList<Integer> groupLow = new ArrayList<Integer>();

	private ArrayList<Integer> groupMiddle = new ArrayList<Integer>();

	private ArrayList<Double> tValuesHigh = new ArrayList<Double>();

	private ArrayList<Double> tValuesLow = new ArrayList<Double>();

	private ArrayList<Double> pValuesHigh = new ArrayList<Double>();

	private ArrayList<Double> pValuesLow = new ArrayList<Double>();

	private double median; // Median for MAD criteria for Unusual performance
							// of categories

	private double mad; // MAD

	private double meanAD; // Mean absolute deviation if MAD = 0

	private double rangeLower; // Lower bound of range for Unusual categories

	private double rangeUpper; // Upper bound of range for Unusual categories

	double computeTol = 1.e-12;

	/**
	 * Constructor.
	 * 
	 * @param mLMatrix
	 *            Matrix for coeffs of linear combinations of parameters for
	 *            marginal means
	 * @param mCovarMatrix
	 *            Symmetric matrix of covariances
	 * @param emmeans
	 *            Estimated marginal means for each category of factor
	 * @param categNRecs
	 *            Number of records per category
	 * @param sigLevel
	 *            Significance level
	 * @param df
	 *            DF for t-tests
	 */
	public ACCategGrouping(DenseRectMatrix mLMatrix,
			DenseSymMatrix mCovarMatrix, double[] emmeans, double[] categNRecs,
			double df, double sigLevel) {
		bModel = true;

		this.mLMatrix = mLMatrix;
		this.mCovarMatrix = mCovarMatrix;

		this.emmeans = emmeans;
		this.categNRecs = categNRecs;

		this.df = df;

		this.alpha = sigLevel;

		contTargetStats = null;

		nCategs = mLMatrix.getNRows();
		nParams = mLMatrix.getNCols();

		median = MissingValue.getMissing();
		mad = MissingValue.getMissing();
		meanAD = MissingValue.getMissing();
		rangeLower = MissingValue.getMissing();
		rangeUpper = MissingValue.getMissing();
	}

	/**
	 * Constructor for default signif. level of 0.05.
	 */
	public ACCategGrouping(DenseRectMatrix mLMatrix,
			DenseSymMatrix mCovarMatrix, double[] emmeans, double[] categNRecs,
			double df) {
		this(mLMatrix, mCovarMatrix, emmeans, categNRecs, df, 0.05);
	}

	/**
	 * Constructor for t-tests of all means.
	 * 
	 * @param contTargetStats
	 *            Target stats for each factor category
	 * @param sigLevel
	 *            Significance level
	 */
	public ACCategGrouping(AccumTestStats4ContTarget contTargetStats,
			double sigLevel) {
		bModel = false;
		mLMatrix = null;
		mCovarMatrix = null;
		df = MissingValue.getMissing();

		this.alpha = sigLevel;
		this.contTargetStats = contTargetStats;

		nCategs = 0;
		nParams = 0;

		median = MissingValue.getMissing();
		mad = MissingValue.getMissing();
		rangeLower = MissingValue.getMissing();
		rangeUpper = MissingValue.getMissing();

		nCategs = contTargetStats.getNFactorCategs();
		categNRecs = contTargetStats.getNRecs();
	}

	/**
	 * Constructor for t-tests of all means for default signif. level of 0.05.
	 * 
	 * @param contTargetStats
	 */
	public ACCategGrouping(AccumTestStats4ContTarget contTargetStats) {
		this(contTargetStats, 0.05);
	}

	/**
	 * Constructor for Welch tests for difference of means with non-equal
	 * variances
	 * 
	 * @param variances
	 *            Variances of target for each factor category
	 * @param emmeans
	 *            Estimated marginal means for each category of factor
	 * @param categNRecs
	 *            Number of records for each category
	 * @param sigLevel
	 *            Significance level
	 */
	public ACCategGrouping(double[] variances, double[] emmeans,
			double[] categNRecs, double sigLevel) {
		bModel = false;
		this.variances = variances;
		this.emmeans = emmeans;
		this.categNRecs = categNRecs;
		this.alpha = sigLevel;

		df = MissingValue.getMissing();

		median = MissingValue.getMissing();
		mad = MissingValue.getMissing();
		meanAD = MissingValue.getMissing();
		rangeLower = MissingValue.getMissing();
		rangeUpper = MissingValue.getMissing();

		nCategs = emmeans.length;
	}

	/**
	 * Computes grouping of factor or GLM-model categories based on estimated
	 * marginal means.
	 */
	public void computeCategGroups() {
		groupHigh.clear();
		groupLow.clear();
		groupMiddle.clear();
		tValuesHigh.clear();
		tValuesLow.clear();
		pValuesHigh.clear();
		pValuesLow.clear();

		if (nCategs == 0)
			throw new ACException(ACMessages.REGR_LMATRIX_EMPTY);

		// In model mode the covariance must be nParams x nParams, to fit the columns of the
		// L-matrix.
		if (bModel && (this.mCovarMatrix.getNRows() != nParams))
			throw new ACException(ACMessages.REGR_LMATRIXN_COLS_NOT_EQUAL);

		if (bModel && (emmeans.length != nCategs))
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		if (categNRecs.length != nCategs)
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		if ((variances != null) && (variances.length != emmeans.length))
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		if ((variances != null) && (variances.length != categNRecs.length))
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		double[] arrayMeans = null;
		if (!bModel && (variances == null)) {
			arrayMeans = contTargetStats.getTargetMeans();
		} else {
			arrayMeans = emmeans;
		}

		meansSorted.clear();
		meansIndices.clear();

		// Only categories with a positive record count take part in the grouping. Their original
		// indices travel with the means through the sort.
		double totalRecs = 0;
		for (int i = 0; i < categNRecs.length; i++) {
			if (categNRecs[i] > 0) {
				meansSorted.add(arrayMeans[i]);
				meansIndices.add(i);

				totalRecs += categNRecs[i];
			}
		}

		int nNonEmpty = meansSorted.size();
		if (nNonEmpty == 0)
			throw new ACException(ACMessages.REGR_NO_VALID_RECORDS_RECS4MODEL);

		// The sort is descending and stable, so tied means keep their original index order.
		sortPairsDIGT(meansSorted, meansIndices);

		int iLastInHighGroup = 0;

		double seSquareLarge = 0;
		double seSquareSum = 0;
		double[] product = new double[1];

		double coeff = 0;
		double nRecsLarge = 0;
		double nRecsCurrent = 0;

		double[] vWork = null;

		double comMean = 0;

		// Welch branch: each non-empty category mean is compared with the record-weighted common
		// mean, not with the largest mean. A category joins the high group only while its
		// one-sided p-value is at most alpha.
		if (variances != null) // Welch tests for difference of means with
								// non-equal variances
		{
			// Example for the pooled variance below: 3 non-empty categories with 10 records each
			// give df = 30 - 3 = 27. The coeff accumulated next is sum of n_i * var_i, and
			// dividing it by (n_cur * df) gives the squared standard error.
			df = totalRecs - nNonEmpty;

			for (int i = 0; i < nCategs; i++) {
				coeff += categNRecs[i] * variances[i];
				comMean += categNRecs[i] * emmeans[i];
			}

			comMean /= totalRecs;

			for (int i = 0; i < nNonEmpty; i++) {
				double curMean = meansSorted.get(i);
				int iCurMean = meansIndices.get(i);

				nRecsCurrent = categNRecs[iCurMean];

				seSquareSum = 1. / (nRecsCurrent * df) * coeff;
				if (seSquareSum <= 0)
					break;

				double sigma = Math.sqrt(seSquareSum);
				double tValue = (curMean - comMean) / sigma;

				double pValue = DistributionFunctions.cdfT(tValue, df);
				if (MissingValue.isMissing(pValue))
					throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

				pValue = 1 - pValue;

				if (pValue <= alpha) {
					groupHigh.add(iCurMean);

					tValuesHigh.add(tValue);

					pValuesHigh.add(pValue);

					iLastInHighGroup = i;
				} else
					break;
			}
		} else {
			// Pairwise branch: the largest mean always seeds the high group, with missing t and p
			// values. Following categories join while their difference from it is not significant,
			// that is, while the p-value exceeds alpha. The first significant difference ends the
			// group.
			double largeMean = meansSorted.get(0);
			int iLargeMean = meansIndices.get(0);

			groupHigh.add(iLargeMean);

			tValuesHigh.add(MissingValue.getMissing());
			pValuesHigh.add(MissingValue.getMissing());

			if (bModel) {
				vWork = new double[nParams];
			} else {
				// In the factor-stats mode the error mean square (SS / DF) is pooled across
				// categories. The variance of a category mean is MSE / n, and the variance of a
				// difference is the sum of the two category variances.
				double ssFull = contTargetStats.getErrorSumOfSquares();
				double ssFullDF = contTargetStats.getErrorDegreesOfFreedom();

				if (ssFullDF <= 0)
					throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

				coeff = ssFull / ssFullDF;

				df = ssFullDF;

				nRecsLarge = categNRecs[iLargeMean];
				seSquareLarge = coeff / nRecsLarge;
			}

			for (int i = 1; i < nNonEmpty; i++) {
				double curMean = meansSorted.get(i);
				int iCurMean = meansIndices.get(i);

				// Exact ties with the top mean join without a test, recorded as t = 0 and p = 0.5,
				// the value 1 - cdfT(0) gives.
				if (curMean == largeMean) {
					groupHigh.add(iCurMean);

					tValuesHigh.add(0.);

					pValuesHigh.add(0.5);

					iLastInHighGroup = i;
				} else {
					iCurMean = meansIndices.get(i);

					double seSquareCurrent = 0;

					if (bModel) {
						// In model mode the variance of the difference of two estimated marginal
						// means is l * Cov * l', where l is the difference of the two L-matrix
						// rows. If the rows are out of range or the sizes do not fit, the high
						// group stops growing.
						boolean bRes = rowDiffSymRowDifTrans(mLMatrix,
								mCovarMatrix, iLargeMean, iCurMean, vWork,
								product);
						seSquareSum = product[0];

						if (!bRes)
							break;
					} else {
						nRecsCurrent = categNRecs[iCurMean];
						seSquareCurrent = coeff / nRecsCurrent;

						seSquareSum = seSquareLarge + seSquareCurrent;
					}

					// A non-positive variance makes the t-value undefined, so the high group ends
					// here and no exception is raised.
					if (seSquareSum <= 0)
						break;

					double sigma = Math.sqrt(seSquareSum);
					double tValue = (largeMean - curMean) / sigma;

					// The test is one-sided on |t|: p = 1 - cdfT(|t|, df).
					double pValue = DistributionFunctions.cdfT(
							Math.abs(tValue), df);
					if (MissingValue.isMissing(pValue))
						throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

					pValue = 1 - pValue;

					if (pValue > alpha) {
						groupHigh.add(iCurMean);

						tValuesHigh.add(tValue);

						pValuesHigh.add(pValue);

						iLastInHighGroup = i;
					} else
						break;
				}
			}
		}

		// Reached when every non-empty category joined the high group, including the case of a
		// single non-empty category, where the index is still 0. Low and middle groups are then
		// empty.
		if (iLastInHighGroup == (nNonEmpty - 1)) // Last level in upper group
		{
			groupLow.clear();
			groupMiddle.clear();

			return;
		}

		if (variances != null) { 
			// The low group is built backwards from the smallest mean. Inserting at index 0 keeps
			// groupLow, its t-values and its p-values in descending-mean order, matching
			// meansSorted. Indices up to and including iLastInHighGroup are never revisited, so
			// the two groups cannot overlap.
			for (int i = (nNonEmpty - 1); i > iLastInHighGroup; i--) {
				double curMean = meansSorted.get(i);
				int iCurMean = meansIndices.get(i); 

				double seSquareCurrent = 0;

				nRecsCurrent = categNRecs[iCurMean];
				seSquareSum = 1. / (nRecsCurrent * df) * coeff;

				if (seSquareSum <= 0)
					break;

				double sigma = Math.sqrt(seSquareSum);
				double tValue = (curMean - comMean) / sigma;

				double pValue = DistributionFunctions.cdfT(-tValue,
						df);
				if (MissingValue.isMissing(pValue))
					throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

				pValue = 1 - pValue;

				if (pValue <= alpha) {
					groupLow.add(0, iCurMean);

					tValuesLow.add(0, tValue);

					pValuesLow.add(0, pValue);
				} else
					break;
			}
		} else {
			double smallMean = meansSorted.get(nNonEmpty - 1);
			int iSmallMean = meansIndices.get(nNonEmpty - 1);

			// The smallest mean seeds the low group even when it does not differ significantly
			// from the top group. vWork and coeff come from the high pass, so that pass must run
			// first.
			groupLow.add(iSmallMean);

			tValuesLow.add(MissingValue.getMissing());

			pValuesLow.add(MissingValue.getMissing());

			double nRecsLow = categNRecs[iSmallMean];

			double seSquareLow = coeff / nRecsLow;

			for (int i = (nNonEmpty - 2); i > iLastInHighGroup; i--) {
				double curMean = meansSorted.get(i);
				int iCurMean = meansIndices.get(i);

				double seSquareCurrent = 0;
				if (curMean == smallMean) {
					groupLow.add(0, iCurMean);

					tValuesLow.add(0, 0.);

					pValuesLow.add(0, 0.5);
				} else {
					if (bModel) {
						boolean bRes = rowDiffSymRowDifTrans(mLMatrix,
								mCovarMatrix, iCurMean, iSmallMean, vWork,
								product);
						seSquareSum = product[0];

						if (!bRes)
							break;
					} else {
						nRecsCurrent = categNRecs[iCurMean];
						seSquareCurrent = coeff / nRecsCurrent;

						seSquareSum = seSquareLow + seSquareCurrent;
					}

					if (seSquareSum <= 0)
						break;

					double sigma = Math.sqrt(seSquareSum);
					double tValue = (curMean - smallMean) / sigma;

					double pValue = DistributionFunctions.cdfT(
							Math.abs(tValue), df);
					if (MissingValue.isMissing(pValue))
						throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

					pValue = 1 - pValue;

					if (pValue > alpha) {
						groupLow.add(0, iCurMean);

						tValuesLow.add(0, tValue);

						pValuesLow.add(0, pValue);
					} else
						break;
				}
			}
		}

		// If High + Low groups claim all levels > return Middle group as empty
		int nHigh = groupHigh.size();
		int nLow = groupLow.size();
		if (nHigh + nLow == nNonEmpty) {
			groupMiddle.clear();

			return;
		}

		// Add remaining categories to Middle group
		int nMiddle = nNonEmpty - nHigh - nLow;
		// The middle group is the contiguous block between the high group and the low group in
		// sorted order. This relies on both groups being runs at the two ends of meansSorted.
		for (int i = 0; i < nMiddle; i++) {
			int iCurMean = meansIndices.get(nHigh + i);

			groupMiddle.add(iCurMean);
		}
	}

	/**
	 * Get High, Low, Middle groups of target categories with significantly
	 * different means.
	 * 
	 * @param [out] alHigh
	 *            High-group levels
	 * @param [out] alLow
	 *            Low-group levels
	 * @param [out] alMiddle
	 *            Middle-group levels
	 */
	public void getCategGroups(ArrayList<Integer> alHigh,
			ArrayList<Integer> alLow, ArrayList<Integer> alMiddle) {
		// Lazy compute: an empty high group means the groups were never computed, because a
		// successful compute always puts at least one index into it. Recomputing after a settings
		// change needs an explicit call to computeCategGroups.
		if (groupHigh.isEmpty()) {
			computeCategGroups();
		}

		alHigh.clear();
		alLow.clear();
		alMiddle.clear();

		alHigh.addAll(groupHigh);
		alLow.addAll(groupLow);
		alMiddle.addAll(groupMiddle);
	}

	/**
	 * Get categories of target factor/model effect unusually high/low
	 * 
	 * Categories are considered unusual if they are outside the interval [Me -
	 * 4.4478*MAD, Me + 4.4478*MAD] for the weighted median Me of mean target
	 * performance of all factor categories. If MAD equals zero, the weighted
	 * mean absolute deviation with factor 3.759942 is used instead of MAD.
	 * 
	 * @param [out] alUnusualHigh
	 *            Unusually high group of categories
	 * @param [out] alUnusualLow
	 *            Unusually low group of categories
	 */
	public void getUnusualCategs(ArrayList<Integer> alUnusualHigh,
			ArrayList<Integer> alUnusualLow) {
		// Categories outside median +/- kC1 * MAD, or median +/- kC2 * meanAD when MAD is about 0,
		// are called unusual. Only categories already in the high or low groups are checked, so
		// computeCategGroups must have run first, or nNonEmpty is 0 and this method throws.
		final double kC1 = 4.4478;
		final double kC2 = 3.759942;

		int nNonEmpty = meansSorted.size();

		int nHigh = groupHigh.size();
		int nLow = groupLow.size();
		int nMiddle = groupMiddle.size();

		if (categNRecs.length == 0)
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		if (categNRecs.length != nCategs)
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		if (nNonEmpty == 0)
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		double median = 0;
		boolean bOK = true;

		double[] AbsDev = new double[nNonEmpty];

		double mad = 0;

		double[] NRecs = new double[nNonEmpty];
		for (int i = 0; i < NRecs.length; i++) {
			NRecs[i] = categNRecs[meansIndices.get(i)];
		}

		double[] meansSorted = new double[this.meansSorted.size()];
		for (int i = 0; i < meansSorted.length; i++) {
			meansSorted[i] = this.meansSorted.get(i);
		}

		// Both the median and the MAD are weighted by the record counts of the non-empty
		// categories, in the same sorted order as meansSorted.
		median = computeMedian(meansSorted, NRecs);
		if (bOK) {
			for (int i = 0; i < AbsDev.length; i++) {
				AbsDev[i] = Math.abs(this.meansSorted.get(i) - median);
			}

			mad = computeMedian(AbsDev, NRecs);
		}

		if (!bOK)
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

		double lowerBound, upperBound;

		double meanAD = 0;
		// The fallback to meanAD keeps the bounds from collapsing onto the median when at least
		// half of the weight sits at one mean. Example: means {5, 5, 5, 9} with equal weights give
		// MAD 0 and meanAD 1, so the bounds are 5 +/- 3.759942.
		if (Math.abs(mad) <= computeTol) {
			double sumW = 0;
			for (int i = 0; i < AbsDev.length; i++) {
				meanAD += AbsDev[i] * NRecs[i];
				sumW += NRecs[i];
			}

			bOK = sumW > 0;

			if (!bOK)
				throw new ACException(ACMessages.REGR_INTERNAL_ERROR);

			meanAD /= sumW;

			lowerBound = median - kC2 * meanAD;
			upperBound = median + kC2 * meanAD;
		} else {
			lowerBound = median - kC1 * mad;
			upperBound = median + kC1 * mad;
		}

		alUnusualHigh.clear();
		alUnusualLow.clear();

		for (int i = 0; i < nHigh; i++) {
			double mean = this.meansSorted.get(i);

			if (mean > upperBound) {
				alUnusualHigh.add(meansIndices.get(i));
			}
		}

		for (int i = 0; i < nLow; i++) {
			// Low-group members occupy the tail of meansSorted, after the high and middle blocks.
			int iLow = nHigh + nMiddle + i;
			double mean = this.meansSorted.get(nHigh + nMiddle + i);

			if (mean < lowerBound) {
				alUnusualLow.add(meansIndices.get(iLow));
			}
		}

		this.median = median;

		this.mad = mad;
		this.meanAD = meanAD;

		this.rangeLower = lowerBound;
		this.rangeUpper = upperBound;

		return;
	}

	/**
	 * Set significance level. Default is 0.05.
	 * 
	 * @param sigLevel
	 *            Significance level
	 * @return true if sigLevel is ok; false if sigLevel is not in (0, 1)
	 */
	public boolean setSignifLevel(double sigLevel) {
		// The bounds are exclusive: 0 and 1 are rejected, and alpha is then left unchanged.
		boolean bRes = ((sigLevel > 0) && (sigLevel < 1));

		if (bRes)
			alpha = sigLevel;

		return bRes;
	}

	/**
	 * Get median of the target mean values of all factor categories to compute
	 * unusual categories of factor.
	 * 
	 * @return the Median
	 */
	public double getMedianOfMeans() {
		return this.median;
	}

	/**
	 * Get median deviation of the target mean values of all factor categories
	 * to compute unusual categories of factor.
	 * 
	 * @return the Median absolute deviation
	 */
	public double getMedianOfAbsoluteDeviation() {
		return this.mad;
	}

	/**
	 * Get mean of the absolute deviations of the target mean values of all
	 * factor categories to compute unusual categories of target factor, if MAD
	 * = 0.
	 * 
	 * @return the Mean absolute deviation
	 */
	public double getMeanAD() {
		return this.meanAD;
	}

	/**
	 * Get lower bound of the range for the unusual categories.
	 * 
	 * @return Lower bound of the range
	 */
	public double getLowBoundOfRange() {
		return this.rangeLower;
	}

	/**
	 * Get upper bound of the range for the unusual categories.
	 * 
	 * @return Upper bound of the range
	 */
	public double getUpperBoundOfRange() {
		return this.rangeUpper;
	}

	/**
	 * Get computed t-values of categories of high/low groups of target
	 * categorical predictor.
	 * 
	 * @param [out] tValuesHigh
	 *            T-values of categories for High group
	 * @param [out] tValuesLow
	 *            T-values of categories for Low group
	 */
	public void getTValues(ArrayList<Double> tValuesHigh,
			ArrayList<Double> tValuesLow) {
		tValuesHigh.clear();
		tValuesLow.clear();

		tValuesHigh.addAll(this.tValuesHigh);
		tValuesLow.addAll(this.tValuesLow);
	}

	/**
	 * Get computed p-values of categories of high/low groups of target
	 * categorical predictor.
	 * 
	 * @param [out] pValuesHigh
	 *            P-values of categories for High group
	 * @param [out] pValuesLow
	 *            P-values of categories for Low group
	 */
	public void getPValues(ArrayList<Double> pValuesHigh,
			ArrayList<Double> pValuesLow) {
		pValuesHigh.clear();
		pValuesLow.clear();

		pValuesHigh.addAll(this.pValuesHigh);
		pValuesLow.addAll(this.pValuesLow);
	}

	/**
	 * Get degrees of freedom (df).
	 * 
	 * @return DF
	 */
	public double getDF() {
		return this.df;
	}

	/*
	 * Sort vector of values of <double, int> in descending order by double
	 * values.
	 */
	static void sortPairsDIGT(ArrayList<Double> alDbl, ArrayList<Integer> alInt) {
		int nVals = alDbl.size();

		List<DIPair> list = new ArrayList<DIPair>();
		for (int i = 0; i < nVals; i++) {
			list.add(new DIPair(alDbl.get(i), alInt.get(i)));
		}

		Comparator<DIPair> comparator = new DIPairGTComparator();
		Collections.sort(list, comparator);

		for (int i = 0; i < nVals; i++) {
			DIPair pair = list.get(i);

			alDbl.set(i, pair.first);
			alInt.set(i, pair.second);
		}

		return;
	}

	/*
	 * Sort vector of values of <double, double> in ascending order by values of
	 * first double.
	 */
	static void sortPairsDDLT(double[] dbl1, double[] dbl2) {
		int nVals = dbl1.length;

		List<DDPair> list = new ArrayList<DDPair>();
		for (int i = 0; i < nVals; i++) {
			list.add(new DDPair(dbl1[i], dbl2[i]));
		}

		Comparator<DDPair> comparator = new DDPairLTComparator();
		Collections.sort(list, comparator);

		for (int i = 0; i < nVals; i++) {
			dbl1[i] = list.get(i).first;
			dbl2[i] = list.get(i).second;
		}

		return;
	}

	/*
	 * Product d * mSym * d' for the difference d of rows iRow1 and iRow2 of
	 * mRect
	 */
	private boolean rowDiffSymRowDifTrans(DenseRectMatrix mRect, SymMatrix mSym,
			int iRow1, int iRow2, double[] vWork, double[] product) {
		int nRows = mRect.getNRows();
		int nCols = mRect.getNCols();

		boolean bRes = (mSym.getNRows() == nCols) && (vWork.length >= nCols)
				&& (iRow1 >= 0) && (iRow1 < nRows) && (iRow2 >= 0)
				&& (iRow2 < nRows);

		if (bRes) {
			double[] vRect = mRect.getMatrix();

			// The L-matrix storage is read as row-major: row r starts at r * nCols.
			int i1 = nCols * iRow1;
			int i2 = nCols * iRow2;

			for (int i = 0; i < nCols; i++)
				vWork[i] = vRect[i1++] - vRect[i2++];

			product[0] = mSym.computeVSV(vWork);
		}

		return bRes;
	}

	/**
	 * Weighted median of values. Returns missing on null input, on an empty array or on a length
	 * mismatch, and returns the only value when n is 1. The inputs are copied before sorting, so
	 * the callers' arrays keep their order.
	 */
	private double computeMedian(double[] values, double[] weights) {
		double median = MissingValue.getMissing();
 
		if ((values == null) || (weights == null))
			return median;

		int n = values.length;
		boolean bRes = ((n > 0) && (weights.length == n));

		if (!bRes)
			return median;

		if (bRes && (n == 1)) {
			median = values[0];
			return median;
		}

		double[] vCopy = new double[n];
		double[] wCopy = new double[n];
		
		System.arraycopy(values, 0, vCopy, 0, values.length);
		System.arraycopy(weights, 0, wCopy, 0, values.length); 

		sortPairsDDLT(vCopy, wCopy); 

		double wsum = 0;
		for (int i = 0; i < n; i++) {
			wsum += wCopy[i];
		}

		double pwsum = 0.5 * wsum;
		double cck = wsum;
		double coeff = 1.;

		// Walk down from the largest value until half of the total weight is
		// reached
		int i = n - 1;
		// The loop walks down from the largest value, removing weights until the remaining weight
		// drops to half the total or nearly equals it. The tolerance passed to almostEqual grows
		// by one with each step taken. Example: sorted values {1, 2, 3, 4} with weights all 1 give
		// wsum 4 and pwsum 2. Two steps leave cck at 2 and i at 1, so the median is (2 + 3) / 2 =
		// 2.5.
		while ((pwsum < cck) && (i != -1)
				&& (!Power.almostEqual(pwsum, cck, coeff))) {
			cck -= wCopy[i--];
			coeff += 1;
		}

		// If the loop removed all weights, the smallest value is taken. If the loop never ran, the
		// largest value is taken. A near tie at the half-weight point averages the two
		// neighbouring values. Otherwise the value just above the stopping index is the median.
		if (i == -1)
			median = vCopy[0];
		else if (i == (n - 1))
			median = vCopy[n - 1];
		else if (Power.almostEqual(pwsum, cck, coeff))
			median = (vCopy[i] + vCopy[i + 1]) / 2.;
		else
			median = vCopy[i + 1];

		return median;
	}
}

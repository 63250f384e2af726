package com.qualara.ac.emmeans.calculation;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.DoubleArray;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.tuple.DIPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acmath.util.HashKey;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.acregres.modeltests.Contrasts;
import com.qualara.ac.acregres.modeltests.ModelTests;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.emmeans.output.EmmeansStats;
import com.qualara.ac.emmeans.settings.ScaleType;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.RectMatrix;
import com.qualara.math.matrix.SymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;
import com.qualara.math.statistics.Power;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Builds the linear-combination (L) matrices behind estimated marginal means and their contrast
 * and pairwise tests. For complete data the rows come from enumerating category combinations. For
 * incomplete data they come from per-spec hash tables of parameter counts. The L matrix is cached
 * per spec index in currSpecIndex, so most public getters rebuild it only when the spec changes.
 */
@FromCppClass(value = "MCMATH_NAMESPACE::MCMarginals")
public class CalculateMarginals {

	// local address constants
	final int minValue = 0; // offset between external category values and local (0-based) addresses
	/**
	 * Returned in place of a local index when an item has no entry. vLocalIndices uses the same -1
	 * for absolute indices that are neither factor nor covariate.
	 */
	final int missingValue = -1; // marker for unspecified items
	// model coefficients (vBeta, vCovarMeans)
	double[] vBeta = null; // the current model coefficients
	/**
	 * Ordered like vCovariatesInSettings. The constructor refuses to compute when the two lengths
	 * differ.
	 */
	double[] vCovarMeans = null; // mean values of covariates
	// marginal means specifications
	List<EmmeansSpec> vEmmeansSpecs = null;
	/**
	 * Absolute indices of the covariates, in settings order. Position i here pairs with
	 * vCovarMeans[i].
	 */
	int[] vCovariatesInSettings = null; // indices of covariates
	// marginal means specs - derived data:
	double[] vCovMeanRecord = null; // covariate mean values by their absolute indices
	int nEMSpecs = 0; // the number of EM specifications
	/**
	 * True when the design matrix reports no incomplete effect. This selects the combination-based
	 * L matrix instead of the hash-table-based one.
	 */
	boolean bComplete = false;
	// marginal means DM and linear combination matrix data:
	int currSpecIndex; // spec index for which emLMatrix is currently set up, -1 if none
	DenseRectMatrix emLMatrix = null; // matrix for mean estimates
	DenseRectMatrix tempLMatrix = null; // for set Tests
	DenseRectMatrix tempCLMatrix = null;// for set Tests
	DenseRectMatrix contrastMatrix;   // for set Tests
	/**
	 * One entry per emLMatrix row. Categories are stored in spec order, with the tested factor at
	 * its own position, not moved to the end. Null after a covariate-based build.
	 */
	int[][] vEMCellCats = (int[][]) null; // categories of the EM factors for each row of emLMatrix
	int nTests = 0; // the number of separate tests
	/**
	 * Set by setEmmeansTest. In complete data a test's rows are contiguous: test k starts at k
	 * times the number of test categories.
	 */
	int currTestRowOfL = -1; // the first row of the current test in matrix L
	int testFactorIndex = -1; // the test factor index within Settings notation,
							  // if -1, then no tested factor is specified
	int emTestFactorIndex = -1; // the test factor index within current EM spec,
							    // if -1, then no tested factor is specified
	IntArray vTestCats = new IntArray(); // categories of the tested factor
	// factors notation:
	int[] vFactors = null; // absolute indices of the factors in settings
	/**
	 * Also the length of the category scratch arrays passed to Combinations.
	 */
	int nFactors; // the total number of factors in settings
	ArrayList<IntArray> vFactorCats = null; // active categories of each factor, by local factor index
	// a table for converting absolute index (i.e. the index used in the model design
	// (settings notation) to local value (0-based index among factors or among covariates),
	// -1 for unused indices
	int[] vLocalIndices = null;
	/**
	 * Filled once, in model-effect order. Each list is put into nest-level order and then
	 * converted to local factor indices.
	 */
	ArrayList<IntArray> vLocEffectFactors = null; // local factor indices per effect
	int nEffects;       // the total number of different effects
	int[] vNEffectParams; // the number of parameters for each effect (incomplete data only)
	/**
	 * One table per EM spec, indexed by spec. Each key is the categories of the spec's factors,
	 * with the tested factor last. Each value holds per-parameter counts plus the combination
	 * count at index nParameters.
	 */
	ArrayList<Hashtable<HashKey, double[]>> vEMHashtables = new ArrayList<Hashtable<HashKey, double[]>>();
						  // hash tables registering the count of cases
						  // for each EM combination of categories

	IntArray vTestRows; // row indices of the incomplete lMatrix where tests start, always [0]=0


	/**
	 * Taken from beta.length. Every L row must have exactly this many columns.
	 */
	int nParameters;        // total dimension of model parameters vector and of lMatrix
	/**
	 * Two-sided critical value for the confidence level under the current test type. Stays missing
	 * for test types other than chi-square and F.
	 */
	double percentile; // necessary percentiles
	double adjPercentile;
	/**
	 * Stays 0 until setEmmeansTesting. computePercentile falls back to this when it is given a
	 * non-positive df.
	 */
	double nDF; // degrees of freedom used for the percentiles
	double tolerance;

	TestType testType;
	PAdjustType pAdjustType;
	/**
	 * Null until setEmmeansTesting succeeds. getEmmeansStats refuses to run before that.
	 */
	DenseSymMatrix fPECovar; // covariance matrix of the parameter estimates

	// items needed for adequate testing
	List<ModelEffect> vModelEffects = null; // a reference to the model effects
	/**
	 * Created by setEmmeansTesting. setEmmeansData dereferences it, so every test and stats getter
	 * needs setEmmeansTesting called first.
	 */
	ModelTests modelTestsObj = null;
	ArrayList<Boolean> vStatuses = null;
	boolean status;

	/**
	 * Supplies the effect-to-parameter mapping used to place each L coefficient in its column.
	 */
	LiteDesignMatrix fDM; // design matrix corresponding to settings and vBeta
	RegSettings settings;
	/**
	 * When non-null, only categories with a positive count are active. Otherwise every category
	 * 0..size-1 is active.
	 */
	FactorCounts factorCountsObj; // counts of factor categories, may be null

	LinkFunction linkFunction;
	/**
	 * Identity unless a link is given. With the ORIGINAL scale type, means and CI limits are
	 * mapped back through the inverse link.
	 */
	LinkFunctionType linkFunType = LinkFunctionType.IDENTITY;
	double linkParam = 0.0;

	MultiCompareMarginals multiCompareMarginalsObj;
	/**
	 * One lazily created slot per spec. A slot is filled only for specs with more than one compare
	 * factor.
	 */
	ArrayList<MultiCompareMarginals> multiCompareMarginalList = null;
	// support for calculation of pairwise emmeans with seq bonferroni and seq sidak p Adjustment
	ArrayList<EmmeansStats> vTempPairwiseTestResults = null;
	/**
	 * These three lists are filled in parallel, one entry per pairwise comparison, when comparison
	 * 0 is requested. Later indices read the cached entries.
	 */
	ArrayList<ArrayList<IIPair>> vTempTableFactors = null;
	ArrayList<IntArray> vTempCompareCategs = null;
	/**
	 * Per-row df for the last getEmmeansStats call. Every entry equals nDF.
	 */
	double[] vLDF;


	/// constructor with factor counts and link function
	public CalculateMarginals(RegSettings compSettings,
							  List<EmmeansSpec> emSpecs, LiteDesignMatrix dm,
							  double[] beta, double[] covarMeans, FactorCounts factorCounts, LinkFunctionType lType, double linkParam) {
		// copy the model coefficients, and emSpecs
		vBeta = beta;
		vCovarMeans = covarMeans;
		vEmmeansSpecs = emSpecs;
		settings = compSettings;
		vCovariatesInSettings = ACUtils.toArray(compSettings.getCovariates());

		nEMSpecs = vEmmeansSpecs.size();
		currSpecIndex = -1;
		vFactors = ACUtils.toArray(compSettings.getFactors());
		nFactors = vFactors.length;
		factorCountsObj = factorCounts;
		nEffects = dm.getNEffects();
		// The parameter count is taken from beta, not from the design matrix.
		nParameters = vBeta.length;

		// data and threshold values:
		percentile = 0.0;
		adjPercentile = 0.0;
		nDF = 0;
		tolerance = compSettings.getTolerance();

		testType = compSettings.getTestType();
		vModelEffects = dm.getModelEffects();
		fDM = dm;

		// The default adjustment is LSD. When any spec exists it is replaced by the first spec's
		// adjustment. setEmmeansData later resets it per spec.
		pAdjustType = PAdjustType.LSD;
		this.linkFunType = lType;
		this.linkParam = linkParam;

		// Pre-filled with nulls so that set(specIndex, ...) works for any spec index.
		multiCompareMarginalList = new ArrayList<MultiCompareMarginals>(emSpecs.size());
		for (int i = 0; i < emSpecs.size(); i++) {
			multiCompareMarginalList.add(null);
		}

		boolean result = true;

		result = checkConsistency();

		if (result) {
			if (vCovarMeans.length != vCovariatesInSettings.length)
				result = false;
		}

		if (result) {
			if (nEMSpecs > 0) {
				pAdjustType = vEmmeansSpecs.get(0).getPAdjust();
			}

			// set random access to covar mean values
			if (vCovariatesInSettings != null && vCovariatesInSettings.length > 0) {
				// Find the largest absolute covariate index, for example {2, 7, 4} gives 7 and a
				// record of length 8.
				int covMeanRecordSize = vCovariatesInSettings[0];
				for (int i = 1; i < vCovariatesInSettings.length; i++) {
					int size = vCovariatesInSettings[i];
					if (covMeanRecordSize < size) {
						covMeanRecordSize = size;
					}
				}

				vCovMeanRecord = new double[covMeanRecordSize + 1];
				for (int i = 0; i < vCovarMeans.length; i++) {
					// store the covariate means by their absolute covariate index
					vCovMeanRecord[vCovariatesInSettings[i]] = vCovarMeans[i];
				}
			}

			// Create the link function
			this.linkFunction = LinkFunctionFactory.createLinkFunction(linkFunType, this.linkParam);

			// compute needed data
			result = computeEmmeans();
		}

	}

	/// constructor without factor counts, with identity link
	public CalculateMarginals(RegSettings compSettings,
							  List<EmmeansSpec> emSpecs, LiteDesignMatrix dm,
							  double[] beta, double[] covarMeans) {
		this(compSettings, emSpecs, dm, beta, covarMeans, null, LinkFunctionType.IDENTITY, 0.0);
	}



	/// constructor without EM specifications
	public CalculateMarginals(RegSettings compSettings, LiteDesignMatrix dm,
							  double[] beta, double[] covarMeans, FactorCounts factorCounts) {

		// copy the model coefficients
		vBeta = beta;
		vCovarMeans = covarMeans;
		vEmmeansSpecs = new ArrayList<EmmeansSpec>();
		settings = compSettings;
		vCovariatesInSettings = ACUtils.toArray(compSettings.getCovariates());

		nEMSpecs = vEmmeansSpecs.size();
		currSpecIndex = -1;
		vFactors = ACUtils.toArray(compSettings.getFactors());
		nFactors = vFactors.length;
		factorCountsObj = factorCounts;
		nEffects = dm.getNEffects();
		nParameters = vBeta.length;

		// data and threshold values:
		percentile = 0.0;
		adjPercentile = 0.0;
		nDF = 0;
		tolerance = compSettings.getTolerance();

		testType = compSettings.getTestType();
		vModelEffects = dm.getModelEffects();
		fDM = dm;

		pAdjustType = PAdjustType.LSD;
		linkFunType = LinkFunctionType.IDENTITY;
		linkParam = 0.0;

		if (vEmmeansSpecs.size() > 0) {
			pAdjustType = vEmmeansSpecs.get(0).getPAdjust();
		}

		// set random access to covar mean values

		if (vCovariatesInSettings.length > 0) {
			int covMeanRecordSize = vCovariatesInSettings[0];
			for (int i = 1; i < vCovariatesInSettings.length; i++) {
				if (covMeanRecordSize < vCovariatesInSettings[i]) {
					covMeanRecordSize = vCovariatesInSettings[i];
				}
			}

			vCovMeanRecord = new double[covMeanRecordSize + 1];
			for (int i = 0; i < vCovarMeans.length; i++) {
				// store the covariate means by their absolute covariate index
				vCovMeanRecord[vCovariatesInSettings[i]] = vCovarMeans[i];
			}
		}

		computeEmmeans();

	}



	/// constructor without EM specifications and factor counts
	public CalculateMarginals(RegSettings compSettings, LiteDesignMatrix dm,
							  double[] beta, double[] covarMeans) {
		this(compSettings, dm, beta, covarMeans, null);
	}




	/** 
	 * Sets the parameter covariance matrix, redundancies and degrees of freedom
	 * needed for testing the estimated marginal means.
	 * 
	 * @param df    the degrees of freedom used by contrast testing */
	public boolean setEmmeansTesting(SymMatrix pPECovar, CCBitSet redund,
									 double df) {
		boolean result = true;
		if (pPECovar == null || df < 0)
			result = false;

		if (result
				&& (pPECovar.getNRows() != vBeta.length || redund.size() < vBeta.length))
			result = false;

		if (result) {
			fPECovar = (DenseSymMatrix)pPECovar;
			nDF = df;
			// Computed once here. A later change of test type or confidence level does not update
			// it.
			percentile = computePercentile(nDF);

			modelTestsObj = new ModelTests(vBeta, redund,
					fPECovar, df);
			modelTestsObj.setTestType(testType);
			modelTestsObj.setPAdjustment(pAdjustType);
			modelTestsObj.setLinkFunction(linkFunction);
			modelTestsObj.setConfidenceLevel(settings.getConfidenceLevel());

			// Scratch matrices shared by all test getters. They are overwritten on every call, so
			// results must be copied out before the next call.
			tempLMatrix = new DenseRectMatrix();
			tempCLMatrix = new DenseRectMatrix();
			contrastMatrix = new DenseRectMatrix();
		}

		return (result);
	}



	/// Estimated marginal means
	/// \param specIndex[in] the index of EM specification to use
	/// \param lMatrix[out] the L matrix of the means
	/// \param emmeansStats [out] the result of calculating the mean with standard error and CI
	public boolean getEmmeansStats(int specIndex, RectMatrix lMatrix, ArrayList<EmmeansStats> emmeansStats) {

		boolean result = true;
		double mean, stdErr1, inverseLBeta, firstDerivativeInverseLBeta, oneDivideFirstDerivativeInverseLBeta;
		emmeansStats.clear();

		if (fPECovar == null) {
			result = false;
		}

		if (result) {
			if (specIndex < 0 || specIndex >= vEmmeansSpecs.size())
				result = false;
		}

		if (result) {
			result = setEmmeansData(specIndex);
		}

		if (result) {
			if (lMatrix == null) {
				lMatrix = new DenseRectMatrix();
			}
			// Copies the L matrix out so the caller gets the rows actually used.
			lMatrix.resize(emLMatrix.getNRows(), emLMatrix.getNCols());
			lMatrix.copyRows(emLMatrix, 0, emLMatrix.getNRows());

			int numCols = lMatrix.getNCols();
			if (numCols != nParameters) {
				result = false;
				return result;
			}

			int numRes = lMatrix.getNRows();

			double[] lrow = null;
			double[] vlrow = new double[numCols];

			vLDF = new double[numRes];
			Arrays.fill(vLDF, nDF);

			for (int i = 0; i < numRes; i++) {
				lrow = lMatrix.getRow(i);
				// computeSV fills vlrow with covariance times row, so dot(row, vlrow) is the
				// variance of L·beta.
				boolean ok = fPECovar.computeSV(lrow, vlrow);
				if (!ok) {
					return false; // something wrong with L Matrix
				}

				// compute the mean and the variance of the current row
				mean = MathFun.dDot(numCols, lrow, 0, 1, vBeta, 0, 1);
				// Rounding can make the quadratic form slightly negative. It is clamped to 0
				// before the square root.
				double variance = MathFun.dDot(numCols, lrow, 0, 1, vlrow, 0, 1);    // It can happen that
				// variance is less than zero
				if (vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL)

				{
					if (!MissingValue.isMissing(variance) && variance < 0.0) {
						variance = 0.0;
					}

					stdErr1 = MissingValue.getMissing();
					if (!MissingValue.isMissing(variance)) {
						stdErr1 = Math.sqrt(variance);
					}

					// Original scale uses the delta method. The SE becomes sqrt(var)/|g'(mu)|,
					// with mu the inverse-link value, for example var 0.04 and g' 2 give SE 0.1. A
					// zero or missing derivative makes the SE missing.
					inverseLBeta = linkFunction.getInverseValue(mean);
					firstDerivativeInverseLBeta = MissingValue.getMissing();
					oneDivideFirstDerivativeInverseLBeta = MissingValue.getMissing();

					if (!MissingValue.isMissing(inverseLBeta)) {
						firstDerivativeInverseLBeta = linkFunction.get1stDerivativeValue(inverseLBeta);
					}

					if (!MissingValue.isMissing(firstDerivativeInverseLBeta) && firstDerivativeInverseLBeta != 0.0) {
						oneDivideFirstDerivativeInverseLBeta = 1 / firstDerivativeInverseLBeta;

					}

					if (!MissingValue.isMissing(oneDivideFirstDerivativeInverseLBeta)) {
						variance = variance * oneDivideFirstDerivativeInverseLBeta * oneDivideFirstDerivativeInverseLBeta;
					}

					else {
						variance = MissingValue.getMissing();
					}

					if (!MissingValue.isMissing(variance) && variance < 0.0) {
						variance = 0.0;
					}

					double stdErr = MissingValue.getMissing();
					if (!MissingValue.isMissing(variance)) {
						stdErr = Math.sqrt(variance);
					}

					EmmeansStats emStats = new EmmeansStats();
					emStats.setEstimatedMean(inverseLBeta);

					for (int k = 0; k < vEMCellCats[i].length; k++) {
						emStats.getFactorCategories().add(vEMCellCats[i][k]);
					}
					emStats.setStandardError(stdErr);
					emmeansStats.add(emStats);
					if (!MissingValue.isMissing(stdErr)) {
						double halfInterval = MissingValue.getMissing();
						if (!MissingValue.isMissing(percentile)) {
							// The interval is built on the linear-predictor scale with the
							// unscaled stdErr1 and then mapped through the inverse link. So it is
							// generally asymmetric about the mean.
							halfInterval = stdErr1 * percentile;
						}
						if (!MissingValue.isMissing(halfInterval)) {
							double lower = linkFunction.getInverseValue(mean - halfInterval);
							double upper = linkFunction.getInverseValue(mean + halfInterval);

							// A decreasing inverse link flips the limits, so they are swapped to
							// keep lower <= upper.
							if (lower <= upper) {
								emmeansStats.get(i).setLowerCI(lower);
								emmeansStats.get(i).setUpperCI(upper);
							} else {
								emmeansStats.get(i).setLowerCI(upper);
								emmeansStats.get(i).setUpperCI(lower);
							}
						}
					}
				} else {

					if (!MissingValue.isMissing(variance) && variance < 0.0) {
						variance = 0.0;
					}

					double stdErr = MissingValue.getMissing();
					if (!MissingValue.isMissing(variance)) {
						stdErr = Math.sqrt(variance);
					}
					emmeansStats.add(new EmmeansStats());
					emmeansStats.get(i).setEstimatedMean(mean);

					for (int k = 0; k < vEMCellCats[i].length; k++) {
						emmeansStats.get(i).getFactorCategories().add(vEMCellCats[i][k]);
					}
					emmeansStats.get(i).setStandardError(stdErr);

					// Link scale: symmetric mean ± percentile·SE. With a missing percentile only
					// the SE is filled in.
					if (!MissingValue.isMissing(stdErr)) {
						double halfInterval = MissingValue.getMissing();
						if (!MissingValue.isMissing(percentile)) {
							halfInterval = stdErr * percentile;
						}
						if (!MissingValue.isMissing(halfInterval)) {
							emmeansStats.get(i).setLowerCI(mean - halfInterval);
							emmeansStats.get(i).setUpperCI(mean + halfInterval);
						}
					}
				}
			}

		}

		return result;
	}

	/**
	 * Only replaces the link object. A modelTestsObj already created keeps the previous link.
	 */
	public boolean setLinkFunction(LinkFunctionType linkFunType, double param) {
		boolean result = true;
		this.linkFunType = linkFunType;
		linkFunction = LinkFunctionFactory.createLinkFunction(linkFunType, param);
		result = linkFunction != null;
		return result;
	}


	public boolean setLinkFunction(LinkFunctionType linkFunType) {
		return setLinkFunction(linkFunType, 0.0);
	}

	/**
	 * Provides number of significance tests to do with the specified tested factor.
	 *
	 * \param specIndex[in]  the index of the EM specification
	 * \return the number of tests, or -1 on error
	 */
	public int getNEmmeansTests(int specIndex) {
		int result = -1; // return negative number as an error
		boolean status = false;

		if (specIndex >= 0 && specIndex < vEmmeansSpecs.size()) {
			status = setEmmeansData(specIndex);
		}

		if (status) {
			result = nTests; // was set as a result of EMSpec recalculation
		}

		return (result);
	}

	/// significance tests and overall test of the selected emmeans specification
	/// \param specIndex[in]
	/// \param testIndex[in]
	/// \param tableFactors[out] the factors (other than the tested one) and their categories of this test
	/// \param compareCategs[out] the compared categories of the tested factor
	/// \param conMatrix[out] the L matrix of the contrasts
	/// \param indResults[out] the individual test results
	/// \param overallTestResult[out] the test result of the overall test
	public boolean getEmmeansTests(int specIndex, int testIndex, ArrayList<IIPair> tableFactors,
								   ArrayList<Integer> compareCategs, RectMatrix conMatrix, ArrayList<TestStats> indResults, TestStats overallTestResult) {
		boolean result = true;

		if (specIndex < 0 || specIndex >= vEmmeansSpecs.size()) {
			result = false;
			return (result);
		}

		if (vEmmeansSpecs.get(specIndex).getContrastType() == ContrastType.PAIRWISE) {
			result = false;
			// should call getPairwiseEmmeansTests
		}

		if (result) {
			result = setEmmeansData(specIndex);
		}

		if (result) {
			result = setEmmeansTest(testIndex);
		}

		// Contrasts need at least two categories. A single-category test yields no output.
		if (result && vTestCats.size() > 1) {
			EmmeansSpec spec;
			spec = vEmmeansSpecs.get(specIndex);
			if (compareCategs.size() != vTestCats.size()) {
				ACUtils.resize(compareCategs, vTestCats.size(), 0);
			}

			// put Test Categories into output compareCategs
			for (int i = 0; i < vTestCats.size(); i++) {
				compareCategs.set(i, vTestCats.get(i));
			}

			tableFactors.clear();

			IntArray factors = new IntArray();
			result = reorderFactors(spec.getFactors(), spec.getFactorsNestLevel(), factors);
			// The first row of the test supplies the fixed categories of the non-tested factors.
			// All rows of one test share them.
			int[] cellCats = vEMCellCats[currTestRowOfL];
			for (int i = 0; i < cellCats.length; i++) {
				if (i != emTestFactorIndex) {
					IIPair newPair = new IIPair();
					newPair.first = factors.get(i);
					newPair.second = cellCats[i];
					tableFactors.add(newPair);
				}
			}

			int adjustedContrastValue = -1;
			// Find the reference category's position by scanning down from its value, clamped to
			// the last position. If it is found, it is moved to the end of compareCategs, for
			// example cats [0,1,2] with ref 0 give [1,2,0].
			if (spec.getContrastType() == ContrastType.SIMPLE) {
				int contrValue = spec.getRefCateg();
				int icv = contrValue - minValue; // compute the internal address
				if (icv >= vTestCats.size()) {
					icv = vTestCats.size() - 1; // limit to the last category
				}

				while (icv >= 0) {
					if (vTestCats.get(icv) == contrValue) {
						adjustedContrastValue = icv + minValue; // local address
						// move the reference category to the end of compareCategs
						compareCategs.remove(compareCategs.get(icv));
						compareCategs.add(contrValue);
						break;
					}
					icv = icv - 1;
				}

				if (adjustedContrastValue == -1)

					// reference value not found in categories
				{
					// A reference given but inactive falls back to the last category and marks the
					// result false, so no test is run.
					if (contrValue >= minValue) {
						result = false;
						adjustedContrastValue = (vTestCats.size() - 1) + minValue;
					}
				}

				// no explicit reference category: take the last category
				if (contrValue < minValue)

				{
					adjustedContrastValue = vTestCats.size() - 1 + minValue;
					int len = vFactorCats.get(testFactorIndex).size();
					// the last test category must be the factor's last category
					if (vTestCats.get(adjustedContrastValue - minValue) != vFactorCats.get(testFactorIndex).get(len - 1))
						result = false;
				}
			}

			// for complete data the contrast matrix was already set in setCompleteLMatrix
			if (result && !bComplete) {
				switch (spec.getContrastType()) {
					case SIMPLE:
						Contrasts.computeSimpleContrast(vTestCats.size(), adjustedContrastValue, contrastMatrix);
						break;

					case DEVIATION:
						Contrasts.computeDeviationContrast(vTestCats.size(), contrastMatrix);
						break;

					case REPEATED:
						Contrasts.computeRepeatedContrast(vTestCats.size(), contrastMatrix);
						break;

					case HELMERT:
						Contrasts.computeHelmertContrast(vTestCats.size(), contrastMatrix);
						break;

					case DIFFERENCE:
						Contrasts.computeDifferenceContrast(vTestCats.size(), contrastMatrix);
						break;

					case POLYNOMIAL: {
						double[] metrics = ACUtils.toDArray(spec.getMetricValueList());
						Contrasts.computePolynomialContrast(vTestCats.size(), metrics, contrastMatrix);
					}
					break;

					default:
						result = false;
						break;
				}
			}

			if (result) {
				// Takes the test's rows, then forms contrast × L to get one contrast row per
				// comparison.
				result = tempLMatrix.copyRows(emLMatrix, currTestRowOfL, vTestCats.size());  // rows of the current test
				if (result) {
					tempCLMatrix.resize(contrastMatrix.getNRows(),
							tempLMatrix.getNCols());

					result = contrastMatrix.computeMatrixProduct(tempLMatrix, tempCLMatrix);
				}

				if (result) {
					if (conMatrix != null) {
						conMatrix.resize(tempCLMatrix.getNRows(), tempCLMatrix.getNCols());
						conMatrix.copyRows(tempCLMatrix, 0, tempCLMatrix.getNRows());
					}

					if (vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL) {
						// Original scale passes L and the contrast separately, so tests can run on
						// the inverse-link means. Link scale tests C·L·beta = 0.
						modelTestsObj.computeOriginalOvAndIndTests(tempLMatrix, vBeta, contrastMatrix, indResults, overallTestResult, -1);
					} else {
						int size = tempCLMatrix.getNRows();
						double[] kMatrix = new double[size];
						Arrays.fill(kMatrix, 0.0);
						modelTestsObj.computeOvAndIndTests(tempCLMatrix, kMatrix, indResults, overallTestResult, -1);
					}
				}
			}

		}

		return (result);
	}

	/**
	 * Computes estimated marginal means at equally spaced values of a covariate.
	 *
	 * \param  covarIndex[in] the covariate index
	 * \param  min[in] the lower limit of estimation
	 * \param  max[in] the upper limit of estimation
	 * \param  nPoints[in] the number of points to be estimated
	 * \param  lMatrix[out] the L matrix of the means
	 * \param  covarValues[out] the covariate values at which the means are estimated
	 * \param  emmeansStats[out] the mean estimates, one per covariate value
	 * \return true if no error
	 */
	public boolean getCovarEmmeans(int covarIndex, double min, double max, int nPoints, RectMatrix lMatrix, ArrayList<Double> covarValues,
								   ArrayList<Double> emmeansStats) {

		boolean result = true;
		if (nPoints >= 2 && !(min >= max) && covarIndex >= 0 && covarValues != null && emmeansStats != null) {
			covarValues.clear();
			emmeansStats.clear();
			for (int i = 0; i < nPoints; i++) {
				covarValues.add(min);
			}

			for (int i = 0; i < nPoints; i++) {
				emmeansStats.add(0.0);
			}

			double covValue = min;
			// Dividing by nPoints-1 makes the last point land on max, apart from accumulated
			// rounding.
			double step = (max - min) / (nPoints - 1.0);
			for (int i = 1; i < nPoints; i++) {
				covValue += step;
				covarValues.set(i, covValue);
			}

			if (result) {
				result = setEmmeansData4Covar(covarIndex, covarValues);
			}

			if (result) {
				lMatrix.resize(emLMatrix.getNRows(), emLMatrix.getNCols());
				lMatrix.copyRows(emLMatrix, 0, emLMatrix.getNRows());
				int numCols = lMatrix.getNCols();
				int numRes = lMatrix.getNRows();

				if (result) {
					double[] lrow = null;
					for (int ii = 0; ii < numRes; ii++) {
						lrow = lMatrix.getRow(ii);
						double mean = MathFun.dDot(numCols, lrow, 0, 1, vBeta, 0, 1);
						emmeansStats.set(ii, mean);
					}
				}
			}
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Computes estimated marginal means for each category of a factor.
	 *
	 * \param  factIndex[in] the factor index
	 * \param  lMatrix[out] the L matrix of the means
	 * \param  emmeansStats[out] the mean estimates, indexed by category
	 * \return true if no error
	 */
	public boolean getFactorEmmeans(int factIndex, RectMatrix lMatrix, ArrayList<Double> emmeansStats) {
		boolean result = true;
		emmeansStats.clear();
		if (factIndex < 0 || factIndex >= vLocalIndices.length
				|| vLocalIndices[factIndex] == -1) {
			result = false;
		}

		if (result) {
			result = setEmmeansData4Factor(factIndex);
		}

		if (result) {

			lMatrix.resize(emLMatrix.getNRows(), emLMatrix.getNCols());
			lMatrix.copyRows(emLMatrix, 0, emLMatrix.getNRows());
			int numCols = lMatrix.getNCols();
			if (numCols != nParameters) {
				result = false;
			}

			int numRes = lMatrix.getNRows();
			if (numRes <= 0) {
				result = false;
			}

			if (result) {

				double[] lrow = null;
				int localIndex = vLocalIndices[factIndex];
				IntArray categs = vFactorCats.get(localIndex);
				int lastCat = categs.get(categs.size() - 1);

				ACUtils.resize(emmeansStats, lastCat + 1, MissingValue.getMissing());
				for (int i = 0; i < numRes; i++) {
					lrow = lMatrix.getRow(i);
					double mean = MathFun.dDot(numCols, lrow, 0, 1, vBeta, 0, 1);
					emmeansStats.set(categs.get(i), mean);
				}
			}
		}
		return result;
	}

	/* Collects the category combinations of the compare factors of an EM specification
	 * \param  combins[out] one list of compare factor categories per combination
	 */
	public boolean getPWCombinations(int iEmmeans, ArrayList<ArrayList<Integer>> combins) {
		boolean result = true;

		// check index of in interval
		if (iEmmeans < 0 || iEmmeans >= vEmmeansSpecs.size())
			result = false;

		IntArray emFactors = new IntArray();
		// This read happens before the range check. An out-of-range index throws instead of
		// returning false.
		EmmeansSpec spec = vEmmeansSpecs.get(iEmmeans);

		// get the compareFactors;
		List<Integer> testFactors = spec.getCompareFactors();

		if (result)
			result = reorderFactors(spec.getFactors(), spec.getFactorsNestLevel(), emFactors);

		if (result) {
			// find and take indices of compare Factors within EM Factors (external notation)
			IntArray testIndices = new IntArray();
			for (int i = 0; i < testFactors.size(); i++) {
				int pos = emFactors.indexOf(testFactors.get(i).intValue());
				if (pos >= 0) {
					if (bComplete) {
						//obtain the local indices of factor within the EM Spec
						int locIndex = vLocalIndices[emFactors.get(pos)];
						testIndices.add(locIndex);
					} else {
						testIndices.add(pos);
					}
				}
			}
			combins.clear();

			if (bComplete) {
				ArrayList<IntArray> testFactorCats = new ArrayList<IntArray>();
				IntArray indices = new IntArray(); //will contain  indices of the factors for testing

				for (int i = 0; i < testIndices.size(); i++) {
					testFactorCats.add(vFactorCats.get(testIndices.get(i)));
					indices.add(i);
				}

				// Enumerates every combination of active categories of the compare factors. For
				// example two factors with 3 and 2 active categories give 6 lists.
				Combinations combin = new Combinations();
				combin.set(testFactorCats, indices);
				int[] testCats = new int[testIndices.size()]; //test category value
				Arrays.fill(testCats, 0); //reset
				int nCombinations = (int) combin.getNCombinations();
				combin.reset();
				ArrayList<Integer> cats;
				for (int i = 0; i < nCombinations; i++) {
					if (combin.next(testCats) == true) {
						cats = new ArrayList<Integer>();
						for (int j = 0; j < testCats.length; j++) {
							cats.add(testCats[j]);
						}
						combins.add(cats);
					}
				}

			} else if (!setIncompleteLMatrix(iEmmeans)) // incomplete data case
			{
				result = false;
			} else {
				// take the compare factor categories of each EM cell
				ArrayList<ArrayList<Integer>> allCombinSet = new ArrayList<ArrayList<Integer>>();
				for (int iEmCell = 0; iEmCell < vEMCellCats.length; iEmCell++) { // iterate over em cells
					ArrayList<Integer> testCats = new ArrayList<Integer>();
					for (int iTestIndex = 0; iTestIndex < testIndices.size(); iTestIndex++) {
						testCats.add(vEMCellCats[iEmCell][testIndices.get(iTestIndex)]);
					}
					allCombinSet.add(testCats);
				}

				combins.clear();
				for (int i = 0; i < allCombinSet.size(); i++) {
					combins.add(allCombinSet.get(i));
				}
			}
		}

		return result;
	}



	public EmmeansSpec getEmmeansSpec(int specIndex) {
		return (vEmmeansSpecs.get(specIndex));
	}


	/**
	 * Checks that the first effect is the intercept exactly when settings say so, and that there
	 * are no more effects than settings effects plus the intercept.
	 */
	private boolean checkConsistency() {
		boolean result = true;

		boolean hasIntercept = settings.isIntercept();
		List<ModelEffect> settingEffects;

		if (vModelEffects == null || vModelEffects.size() == 0
				|| (vModelEffects.get(0).isIntercept() != hasIntercept))
			result = false; // the model effects are missing
		else {
			int firstEffect = hasIntercept ? 1 : 0;
			settingEffects = settings.getModelEffects();
			if (vModelEffects.size() > settingEffects.size() + firstEffect)
				result = false;
		}
		// this check only asserts that the number of model effects conforms to the settings
		return (result);
	}


	/**
	 * Derives the state the constructor needs: active categories, index tables, effect factors,
	 * and default covariate values. For incomplete data it also builds the count tables. It
	 * mutates the EmmeansSpec objects passed in.
	 */
	boolean computeEmmeans() {
		boolean result = true;

		int effIndex = fDM.getIncompleteEffectIndex(); // find out if the data are complete,
		if (effIndex < 0) {
			bComplete = true;
		}

		vFactorCats = new ArrayList<IntArray>(nFactors);
		for (int i = 0; i < nFactors; i++) {
			vFactorCats.add(new IntArray());
		}

		// active categories: from the counts if available, otherwise all categories of the factor
		List<Integer> factoryCats = null;
		for (int iFac = 0; iFac < nFactors; iFac++) // for all factors
		{

			if (factorCountsObj != null) {
				ArrayList<double[]> factorCatsCount = factorCountsObj.getFactorCategCounts();
				// Counts are indexed by local factor position and then category. A factor with no
				// counts gets no active categories.
				double[] catsCounts = factorCatsCount.get(iFac);
				if (catsCounts.length > 0)
				{
					for (int catIndex = 0; catIndex < catsCounts.length; catIndex++) {
						if (catsCounts[catIndex] > 0) {
							vFactorCats.get(iFac).add(catIndex);
						}
					}
				}
			} else {
				factoryCats = settings.getFactorSizes();
				int facCats = factoryCats.get(iFac).intValue();
				for (int catIndex = 0; catIndex < facCats; catIndex++) {
					vFactorCats.get(iFac).add(catIndex);
				}
			}
		}

		// create a table for converting absolute index (i.e. the index used in the model design
		// (settings notation) to local value
		int maxInd = 0;
		for (int iFac = 0; iFac < nFactors; iFac++) {
			int facIndex = vFactors[iFac];
			if (facIndex >= maxInd) {
				maxInd = facIndex;
			}
		}

		for (int iCov = 0; iCov < vCovariatesInSettings.length; iCov++) {
			int facIndex = vCovariatesInSettings[iCov];
			if (facIndex >= maxInd) {
				maxInd = facIndex;
			}
		}

		// Covariates are written after factors. An absolute index shared by both would end up with
		// the covariate's position.
		vLocalIndices = new int[maxInd + 1]; // unused entries keep the default -1
		for (int i = 0; i < maxInd + 1; i++) {
			vLocalIndices[i] = -1;
		}

		for (int iFac = 0; iFac < nFactors; iFac++) {
			int facIndex = vFactors[iFac];
			vLocalIndices[facIndex] = iFac;
		}

		for (int iCov = 0; iCov < vCovariatesInSettings.length; iCov++) {
			int covIndex = vCovariatesInSettings[iCov];
			vLocalIndices[covIndex] = iCov;
		}

		// factor indices of each effect in their original order
		if (vLocEffectFactors == null) {
			vLocEffectFactors = new ArrayList<IntArray>();
		}

		for (int i = 0; i < vModelEffects.size(); i++) {

			ArrayList<Integer> effFactors = vModelEffects.get(i).getFactors();
			ArrayList<Integer> effFactorLevels = vModelEffects.get(i).getFactorNestLevels();
			IntArray originalFactors = new IntArray();
			getOriginalOrderFactorIndices(effFactors, effFactorLevels, originalFactors);
			vLocEffectFactors.add(originalFactors);
		}

		nEffects = vLocEffectFactors.size();

		// convert all factors in vLocEffectFactors into local (0-based) indices
		for (int iEff = 0; iEff < nEffects; iEff++) {
			for (int eFac = 0; eFac < vLocEffectFactors.get(iEff).size(); eFac++) {
				vLocEffectFactors.get(iEff).set(eFac, vLocalIndices[vLocEffectFactors.get(iEff).get(eFac)]);
			}
		}

		// complete the EM specifications: contrast defaults and covariate values
		for (int iSpec = 0; iSpec < vEmmeansSpecs.size(); iSpec++) {
			EmmeansSpec spec = vEmmeansSpecs.get(iSpec);
			List<Integer> compFactors = spec.getCompareFactors();
			int compFactor;
			if (compFactors.size() == 0) {
				compFactor = -1;
			} else {
				compFactor = compFactors.get(0);
			}

			if (compFactor >= 0) {
				int localCompFactor = vLocalIndices[compFactor];
				IntArray activeCats = vFactorCats.get(localCompFactor);
				if (activeCats.size() != 1) {
					int categ = spec.getRefCateg();
					switch (spec.getContrastType()) {
						// The lookup result is not used, so a missing reference is handled later
						// in the contrast setup.
						case SIMPLE:
							// look up the reference category among the active categories
							if (categ >= minValue) {
								boolean found = false;
								for (int ic = 0; ic < activeCats.size(); ic++) {
									if (activeCats.get(ic) == categ - minValue) {
										found = true;
										break;
									}
								}
							}
							break;
						case POLYNOMIAL:
							// With no metric given the default is 1..k for k active categories,
							// for example 3 categories give 1, 2, 3.
							if (spec.getMetricValueList().size() == 0) {
								// default metric 1, 2, ..., number of active categories
								ArrayList<Double> intValues = new ArrayList<Double>(activeCats.size());
								for (int i = 0; i < activeCats.size(); i++) {
									intValues.add((double) (i + 1));
								}
								spec.setMetricValueList(intValues);
								break;
							}
							if (spec.getMetricValueList().size() < activeCats.size()
									|| spec.getMetricValueList().size() > activeCats.size()) {
							}
							break;
						default:
							break;
					}
				}
			}

			// covariates with missing or no value are set to their means
			HashMap<Integer, Double> specCovars = spec.getCovariates();
			Iterator<Map.Entry<Integer, Double>> it = specCovars.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, Double> entry = it.next();
				// Replacing values of existing keys while iterating is allowed, because the key
				// set does not change.
				if (MissingValue.isMissing(entry.getValue())) {
					int localCovarIndex = vLocalIndices[entry.getKey()];
					specCovars.put(entry.getKey(), vCovarMeans[localCovarIndex]);
				}
			}

			// Every settings covariate ends up with a value, defaulting to its mean. This makes
			// computeCovarExpressions see all covariates.
			for (int iSCov = 0; iSCov < vCovariatesInSettings.length; iSCov++) {
				int settingCovar = vCovariatesInSettings[iSCov];
				if (!specCovars.containsKey(settingCovar)) {
					int localCovarIndex = vLocalIndices[settingCovar];
					specCovars.put(settingCovar, vCovarMeans[localCovarIndex]);
				}
			}
		}

		if (result) {
			if (!bComplete) {
				vNEffectParams = new int[nEffects];
				Arrays.fill(vNEffectParams, 0);
				int loopSize = nEffects;
				for (int iEff = 0; iEff < loopSize; iEff++) {
					vNEffectParams[iEff] = fDM.getNParams4Effect(iEff);
				}
				computeIncompleteCounts(effIndex);
			}
			emLMatrix = new DenseRectMatrix();
		}
		return result;
	}

	/**
	 * Lists factors grouped by nest level 0, 1, 2... and keeps the given order within a level. For
	 * example factors [5,3] with levels [1,0] give [3,5]. Levels at or above the list size are
	 * dropped.
	 */
	private void getOriginalOrderFactorIndices(
			ArrayList<Integer> factorIndices,
			ArrayList<Integer> factorNestLevels,
			IntArray originalFactorIndices) {

		originalFactorIndices.clear();

		if (factorIndices == null || factorNestLevels == null) {
			return;
		}

		for (int i = 0; i < factorNestLevels.size(); i++) {
			int val = i;
			for (int j = 0; j < factorNestLevels.size(); j++) {
				if (factorNestLevels.get(j) == val) {
					originalFactorIndices.add(factorIndices.get(j));
				}
			}
		}
	}

	/**
	 * For each parameter of the incomplete effect, this fixes that effect's factor categories and
	 * enumerates the other factors. Every combination that maps to a design parameter adds one
	 * count per effect parameter to the table of each spec, under the spec's factor key.
	 */
	private boolean computeIncompleteCounts(int effIndex) {
		boolean result = true;
		ArrayList<IntArray> vEMLocFactors = new ArrayList<IntArray>(nEMSpecs);
		for (int i = 0; i < nEMSpecs; i++) {
			vEMLocFactors.add(new IntArray());
		}
		ArrayList<HashKey> vEMSpecKeys = new ArrayList<HashKey>(nEMSpecs);

		// get the local indices of EM Factors.

		for (int iSpec = 0; iSpec < nEMSpecs; iSpec++) {
			getEmmeansFactorIndices(iSpec, vEMLocFactors.get(iSpec), false);

			int nEMFactors = vEMLocFactors.get(iSpec).size();
			// A size is never negative, so every spec gets a table and a key, and the indices of
			// the tables and keys stay aligned.
			if (nEMFactors >= 0) {
				HashKey specKey = new HashKey(nEMFactors);
				vEMSpecKeys.add(specKey);
				vEMHashtables.add(new Hashtable<HashKey, double[]>());

			} else
				vEMHashtables.add(null); // no data available at the correct specIndex position

		}

		IntArray allFactors = new IntArray(nFactors);
		for (int iFac = 0; iFac < nFactors; iFac++) {
			allFactors.add(iFac);    // for generating the combinations of all factors
		}

		// create a combin instance
		Combinations effectCombinations = new Combinations();
		// The incomplete effect's factors are held fixed. The rest are enumerated.
		effectCombinations.set(vFactorCats, allFactors, vLocEffectFactors.get(effIndex));

		int[] categories = new int[nFactors];
		Arrays.fill(categories, 0);

		// get the number of parameters related to incomplete effect
		int nParam = fDM.getNParams4Effect(effIndex);
		// local factor indices of the incomplete effect
		IntArray effectFactors = vLocEffectFactors.get(effIndex);

		int nEffFactors = effectFactors.size();
		IntArray effectVals = new IntArray(nEffFactors);
		effectVals.resize(nEffFactors, 0);

		for (int iPar = 0; iPar < nParam; iPar++) {
			getParameterFactorValuesFromDM(effectVals, effIndex, iPar);

			// fix the categories of the incomplete effect's factors to those of the parameter
			for (int iVal = 0; iVal < nEffFactors; iVal++) {
				categories[effectFactors.get(iVal)] = effectVals.get(iVal) - minValue;
			}

			effectCombinations.reset();
			while (effectCombinations.next(categories) == true) {
				boolean[] bFound = {false};
				int[] vParamInd = fDM.getParameterIndices(categories, bFound);
				if (bFound[0])
				{
					for (int iSpec = 0; iSpec < nEMSpecs; iSpec++) {
						HashKey specKey = vEMSpecKeys.get(iSpec);
						// build the key from the categories of the EM factors
						for (int iFac = 0; iFac < specKey.length(); iFac++) {
							int catIndex = vEMLocFactors.get(iSpec).get(iFac);
							specKey.updateHashKey(iFac, categories[catIndex]);    // update the iFac slot
						}

						// update the vEMHashTable by a (key, parameter) pair
						updateHashtable(iSpec, specKey, vParamInd);
					}
				}        // if found

			}
		}

		return result;
	}

	/**
	 * Non-tested factors come first, in reordered spec order, and the tested factor comes last.
	 * With bSetTest it also records the tested factor's global and in-spec positions. For more
	 * than one compare factor it delegates.
	 */
	private boolean getEmmeansFactorIndices(int specIndex, IntArray vfacIndices, boolean bSetTest) {
		boolean result = true;

		vfacIndices.clear(); // reset the array to be used

		// the local indices of the EM factors, with the tested factor placed last

		int testIndex = -1;
		int emTestIndex = -1;
		IntArray emFactors = new IntArray();

		result = reorderFactors(vEmmeansSpecs.get(specIndex).getFactors(), vEmmeansSpecs.get(specIndex).getFactorsNestLevel(), emFactors);

		if (result) {
			List<Integer> testFactors = vEmmeansSpecs.get(specIndex).getCompareFactors();

			// if there are more testing factors, create the MultiCompareMarginal object
			if (testFactors.size() > 1) {
				if (multiCompareMarginalList.get(specIndex) == null) {
					multiCompareMarginalList.set(specIndex, new MultiCompareMarginals(this));
				}
				multiCompareMarginalsObj = multiCompareMarginalList.get(specIndex);
				return multiCompareMarginalsObj.getEmmeansFactorIndices(specIndex, vfacIndices, bSetTest);
			}

			// if there are no, or one testing factor
			multiCompareMarginalsObj = multiCompareMarginalList.get(specIndex);
			int testFactor = testFactors.size() == 0 ? -1 : testFactors.get(0);
			for (int iFac = 0; iFac < emFactors.size(); iFac++) {
				int locIndex = vLocalIndices[emFactors.get(iFac)];

				// When the tested factor is not among the spec's factors, both indices stay -1 and
				// no factor is appended last.
				if (testFactor == emFactors.get(iFac)) {
					testIndex = locIndex;
					emTestIndex = iFac;
				} else {
					vfacIndices.add(locIndex);
				}
			}

			if (testIndex >= 0) {
				vfacIndices.add(testIndex); // last index is of tested factor
			}

			if (bSetTest) {
				testFactorIndex = testIndex;
				emTestFactorIndex = emTestIndex;
			}
		}

		return result;
	}

	/**
	 * Copies the parameter's factor categories into effectVals only when their counts match.
	 * Otherwise effectVals keeps its previous values.
	 */
	private void getParameterFactorValuesFromDM(IntArray effectVals,
												int effectIndex,
												int refParamIndex
	) {
		// the factor categories of the parameter at the given index within the effect

		int firstParamIndex = fDM.getFirstParam4Effect(effectIndex);
		int paramIndex = firstParamIndex + refParamIndex;

		if (paramIndex >= 0 && paramIndex < fDM.getNParameters()) {
			ArrayList<Integer> factorCats = ((RegrParameter) fDM.getParameters().get(paramIndex)).getFactorCategories();

			if (effectVals.size() == factorCats.size()) {
				for (int i = 0; i < effectVals.size(); i++) {
					effectVals.set(i, factorCats.get(i));
				}
			}
		}

		return;
	}

	/**
	 * Returns false when the spec has no table. vParamInd must hold one parameter index per
	 * effect, nEffects entries.
	 */
	private boolean updateHashtable(int specIndex, HashKey tableKey, int[] vParamInd) {
		boolean result = true;
		double[] dataPtr = null;
		Hashtable<HashKey, double[]> pHashtable = vEMHashtables.get(specIndex);

		if (pHashtable == null) {
			result = false;    // wrong index
		}

		if (result) {
			// The hash code must be refreshed after updateHashKey changes the slots, or get would
			// use a stale hash.
			tableKey.updateHashCode();    // need to be done before the lookup

			dataPtr = null;

			dataPtr = pHashtable.get(tableKey);

			if (dataPtr == null) {
				// parameter counts followed by the count of combinations at position nParameters
				double[] newDataPtr = new double[nParameters + 1];
				Arrays.fill(newDataPtr, 0.0);
				pHashtable.put(new HashKey(tableKey), newDataPtr);
				// Fetching again after put returns the stored array, and that array is what gets
				// updated.
				dataPtr = pHashtable.get(tableKey);
			}

			int loopSize = nEffects;
			for (int iPar = 0; iPar < loopSize; iPar++) {
				dataPtr[vParamInd[iPar]] += 1.0;
			}

			dataPtr[nParameters] += 1.0;
		}

		return (result);
	}

	/**
	 * Appends to arTableList without clearing it. Nest levels are sorted highest first and keep
	 * their order within a level, for example [a,b,c] with levels [0,1,0] give [b,a,c]. When the
	 * sizes disagree it returns false and appends nothing.
	 */
	private boolean reorderFactors(List<Integer> oriFactors, List<Integer> nestLevels,
								   IntArray arTableList) {
		// orders the factors from the highest nest level down to the lowest

		boolean result = true;
		if (nestLevels.size() == 0) // no nest levels: keep the given order
		{
			for (int i = 0; i < oriFactors.size(); i++) {
				arTableList.add(oriFactors.get(i));
			}

			return result;
		}

		if (nestLevels.size() != oriFactors.size()) {
			result = false;
		}

		if (result) {
			ArrayList<IntArray> factorsByLevels = new ArrayList<IntArray>();

			for (int i = 0; i < nestLevels.size(); i++) {
				int level = nestLevels.get(i);
				while (factorsByLevels.size() <= level) {
					factorsByLevels.add(new IntArray());
				}
				factorsByLevels.get(level).add(oriFactors.get(i));
			}

			for (int i = factorsByLevels.size() - 1; i >= 0; i--) {
				for (int j = 0; j < factorsByLevels.get(i).size(); j++) {
					arTableList.add(factorsByLevels.get(i).get(j));
				}
			}
		}

		return result;
	}

	/**
	 * Selects the spec: it sets the multi-compare object and the pAdjust on modelTestsObj, then
	 * rebuilds the L matrix when the spec changed. The index must already be valid.
	 */
	boolean setEmmeansData(int specIndex) {
		boolean result = true;

		List<Integer> testFactors = vEmmeansSpecs.get(specIndex).getCompareFactors();

		if (testFactors.size() > 1) {
			if (multiCompareMarginalList.get(specIndex) == null) {
				multiCompareMarginalList.set(specIndex, new MultiCompareMarginals(this));
			}
		}

		multiCompareMarginalsObj = multiCompareMarginalList.get(specIndex);

		// Applied on every call, so a test always uses the current spec's adjustment even when the
		// L matrix is cached.
		modelTestsObj.setPAdjustment(vEmmeansSpecs.get(specIndex).getPAdjust());

		// rebuild the L matrix only when the specification changed
		if (bComplete) {
			if (currSpecIndex != specIndex) {
				result = setCompleteLMatrix(specIndex);

			}
		} else if (result && currSpecIndex != specIndex) {
			result = setIncompleteLMatrix(specIndex);
		}

		return result;
	}


	/** Create L matrix for complete data means giving estimates of mean of one factor assuming the
	  other factors are at their means */
	private boolean setCompleteLMatrix4Factor(int factorIndex) {
		boolean result = true;

		// Marks that no spec owns emLMatrix, so the next setEmmeansData rebuilds it.
		currSpecIndex = -1;

		DoubleArray covarExpressions = new DoubleArray();
		computeCovarExpressions(-1, covarExpressions); // covariates are at their means

		IntArray locEMFactors = new IntArray();
		locEMFactors.add(vLocalIndices[factorIndex]);
		int nEMFactors = 1;

		//create table for combin for each and for EM Specification
		ArrayList<Combinations> vEffCombinations = new ArrayList<Combinations>();
		for (int iEff = 0; iEff < nEffects; iEff++) {
			Combinations combinations = new Combinations();
			// For each effect, enumerates its categories excluding the fixed factor. Each
			// parameter gets an equal share, for example 3 free combinations give 1/3 each, scaled
			// by the covariate expression.
			combinations.set(vFactorCats, vLocEffectFactors.get(iEff), locEMFactors);
			vEffCombinations.add(combinations);
		}

		Combinations emCombinations = new Combinations(); // all factors for EM specification
		emCombinations.set(vFactorCats, locEMFactors);

		// change size of EM mean matrix
		int nEmmeans = (int) emCombinations.getNCombinations();
		emLMatrix.setNRowsCols(nEmmeans, nParameters);

		vEMCellCats = new int[nEmmeans][];
		int[] categories = new int[nFactors];
		Arrays.fill(categories, 0);

		int iRow = 0;
		int startIndex = settings.isIntercept() ? 1 : 0;

		while (emCombinations.next(categories) == true)
		{
			if (settings.isIntercept()) {
				emLMatrix.setElem(iRow, 0, 1);
			}

			// for each effect, spread the covariate expression evenly over the
			// parameters of the categories not fixed by the EM factor
			int loopSize = nEffects;
			// The intercept effect is skipped because its column is set to 1 directly.
			for (int effInd = startIndex; effInd < loopSize; effInd++) {
				Combinations effCombinations = vEffCombinations.get(effInd);
				effCombinations.reset();
				double coeff = effCombinations.getNCombinations();
				if (coeff > 0) {
					coeff = covarExpressions.get(effInd) / coeff;
				}

				// set the element in matrix
				while (effCombinations.next(categories) == true) {
					int iCol = fDM.getEffectParameterIndex(effInd, categories);
					emLMatrix.setElem(iRow, iCol, coeff);
				}
			}

			vEMCellCats[iRow] = new int[nEMFactors]; // dim is fixed
			int[] rowCellCats = vEMCellCats[iRow];
			rowCellCats[0] = categories[locEMFactors.get(0)] - minValue;

			iRow++; // next row now
		}

		return result;
	}


	/**
	 * Creates the L matrix of the means at the given values of a covariate,
	 * other covariates at their means */
	private boolean setEmmeansData4Covar(int covarIndex, ArrayList<Double> covarValues) {
		boolean result = true;

		currSpecIndex = -1;
		vEMCellCats = null;    // no cell categories assigned

		int nValues = covarValues.size();

		// covariate expressions per covariate value and effect, initialized to 1.0
		ArrayList<DoubleArray> vvCovarExpressions = new ArrayList<DoubleArray>();
		for (int i = 0; i < nValues; i++) {
			vvCovarExpressions.add(new DoubleArray());
		}
		for (int c = 0; c < covarValues.size(); c++) {
			for (int i = 0; i < nEffects; i++) {
				vvCovarExpressions.get(c).add(1.0);
			}
		}

		for (int iEff = 0; iEff < nEffects; iEff++) {
			if (vModelEffects.get(iEff).getNCovariates() > 0) {
				ArrayList<Integer> covars = vModelEffects.get(iEff).getCovariates();
				ArrayList<Integer> multipl = vModelEffects.get(iEff).getCovMultiplicities();
				double product = 1.0;
				boolean indexFound = false;
				int mult = 0;
				for (int ic = 0; ic < covars.size(); ic++) {
					// The mean record is indexed by absolute covariate index.
					double meanVal = vCovMeanRecord[covars.get(ic)];
					if (covars.get(ic) != covarIndex) {
						for (int j = 0; j < multipl.get(ic); j++) {
							product *= meanVal;
						}
					} else {
						indexFound = true;
						mult = multipl.get(ic);
					}
				}

				if (!indexFound) {
					for (int i = 0; i < nValues; i++) {
						vvCovarExpressions.get(i).set(iEff, product);
					}
				} else {
					for (int i = 0; i < nValues; i++) {
						double val = covarValues.get(i);
						// Raises the varied covariate to its multiplicity, for example val 3 with
						// mult 2 gives 9.
						double thisProduct = val;   // the product for current covariate
						for (int m = 1; m < mult; m++) {
							thisProduct *= val;
						}

						vvCovarExpressions.get(i).set(iEff, product * thisProduct);
					}
				}
			}
		}

		ArrayList<Combinations> vEffCombinations = new ArrayList<Combinations>();
		for (int iEff = 0; iEff < nEffects; iEff++) {
			Combinations combinations = new Combinations();
			combinations.set(vFactorCats, vLocEffectFactors.get(iEff));
			vEffCombinations.add(combinations);
		}

		// change size of EM mean matrix
		int nEmmeans = nValues;
		emLMatrix.setNRowsCols(nEmmeans, nParameters);

		int[] categories = new int[nFactors];
		ArrayUtils.resize(categories, nFactors, 0);

		int iRow = 0;
		if (settings.isIntercept()) {
			for (iRow = 0; iRow < nValues; iRow++)
			{
				emLMatrix.setElem(iRow, 0, 1.0);
			}
		}

		// Includes the intercept effect. Its single combination overwrites column 0 with its
		// expression, which stays 1.0.
		for (int effInd = 0; effInd < nEffects; effInd++)
		{
			Combinations effCombinations = vEffCombinations.get(effInd);
			effCombinations.reset();
			double coeff = effCombinations.getNCombinations();
			while (effCombinations.next(categories) == true)
			{
				int iCol = fDM.getEffectParameterIndex(effInd, categories);
				for (iRow = 0; iRow < nValues; iRow++) {
					// There is no zero check, so an effect with no active combination never
					// reaches this line.
					double value = vvCovarExpressions.get(iRow).get(effInd) / coeff;
					emLMatrix.setElem(iRow, iCol, value);
				}
			}
		}

		return result;
	}




	/**
	 * Incomplete data return true without building a factor L matrix, so callers reuse whatever
	 * emLMatrix holds.
	 */
	private boolean setEmmeansData4Factor(int factIndex) {
		boolean result = true;

		// only complete data are handled here

		if (bComplete) {
			result = setCompleteLMatrix4Factor(factIndex);
		}

		return result;
	}



	// for complete data single EMSpec case
	boolean setCompleteLMatrix(int specIndex) {
		boolean result = true;

		currSpecIndex = specIndex;

		DoubleArray covarExpressions = new DoubleArray();
		computeCovarExpressions(specIndex, covarExpressions);

		IntArray locEMFactors = new IntArray();
		getEmmeansFactorIndices(specIndex, locEMFactors, true);    // also sets the test factor indices
		int nEMFactors = locEMFactors.size();

		//create table for combin for each and for EM Specification
		ArrayList<Combinations> vEffCombinations = new ArrayList<Combinations>();
		for (int iEff = 0; iEff < nEffects; iEff++) {
			Combinations combinations = new Combinations();
			combinations.set(vFactorCats, vLocEffectFactors.get(iEff), locEMFactors);
			vEffCombinations.add(combinations);
		}

		Combinations emCombinations = new Combinations(); // all factors for EM specification
		emCombinations.set(vFactorCats, locEMFactors);

		// change size of EM mean matrix
		int nEmmeans = (int) emCombinations.getNCombinations();
		emLMatrix.resize(nEmmeans, nParameters);

		vEMCellCats = new int[nEmmeans][];
		int[] categories = new int[nFactors];
		Arrays.fill(categories, 0);

		int iRow = 0;
		int startIndex = settings.isIntercept() ? 1 : 0;
		while (emCombinations.next(categories) == true)
		{
			if (settings.isIntercept()) {
				emLMatrix.setElem(iRow, 0, 1);
			}

			// for each effect, spread the covariate expression evenly over the
			// parameters of the categories not fixed by the EM factors
			int loopSize = nEffects;
			for (int effInd = startIndex; effInd < loopSize; effInd++) {
				Combinations effCombinations = vEffCombinations.get(effInd);
				effCombinations.reset();
				double coeff = effCombinations.getNCombinations();
				if (coeff > 0)
				{
					coeff = covarExpressions.get(effInd) / coeff;
				}
				// set the element in matrix
				while (effCombinations.next(categories) == true) {
					int iCol = fDM.getEffectParameterIndex(effInd, categories);
					emLMatrix.setElem(iRow, iCol, coeff);
				}
			}

			vEMCellCats[iRow] = new int[nEMFactors];
			if (multiCompareMarginalsObj != null) {
				multiCompareMarginalsObj.setCompleteEMCellCats(iRow, categories, locEMFactors);
			} else
			{
				int emFac = 0;
				for (int iFac = 0; iFac < nEMFactors; iFac++) {
					int facIndex;
					// This maps back from locEMFactors, where the tested factor was moved last, to
					// spec order. Non-tested factors are consumed in turn.
					if (iFac == emTestFactorIndex) // the tested factor is last in locEMFactors
						facIndex = locEMFactors.get(nEMFactors - 1);
					else
						facIndex = locEMFactors.get(emFac++);
					int[] rowCellCats = vEMCellCats[iRow];
					rowCellCats[iFac] = categories[facIndex] - minValue;
				}
			}

			iRow++; // next row now
		}

		if (result && multiCompareMarginalsObj != null) {
			result = multiCompareMarginalsObj.doAfterCompleteLMatrix(specIndex);
		} else if (result) // assign the test table and initialize the testing contrasts
		{
			nTests = 0;
			vTestCats.clear();

			if (testFactorIndex >= 0) {
				int nCats = vFactorCats.get(testFactorIndex).size();
				for (int iCat = 0; iCat < nCats; iCat++) {
					vTestCats.add(vFactorCats.get(testFactorIndex).get(iCat) - minValue);
				}

				if (nCats > 1)
				{
					// Rows per test equal the test categories, for example 12 rows with 3
					// categories give 4 tests.
					nTests = vEMCellCats.length / nCats;
				}
			}

			if (result && vTestCats.size() > 1) // contrasts only if the tested factor has more than one category
			{
				EmmeansSpec spec = vEmmeansSpecs.get(specIndex);

				int adjustedContrastValue = -1;
				if (spec.getContrastType() == ContrastType.SIMPLE)
				{
					int contrValue = spec.getRefCateg();
					// Same reference lookup as in getEmmeansTests, but without reordering or
					// failure. An inactive reference falls back to the last category.
					int icv = contrValue - minValue; // compute the internal address
					if (icv >= vTestCats.size()) {
						icv = vTestCats.size() - 1; // limit to the last category
					}

					while (icv >= 0) {
						if (vTestCats.get(icv) == contrValue) {
							adjustedContrastValue = icv + minValue; // local address
							break;
						}

						icv = icv - 1;
					}

					if (adjustedContrastValue == -1) // reference value not found in categories
					{
						if (contrValue >= minValue) {
							adjustedContrastValue = (vTestCats.size() - 1) + minValue; // take the last category
						}
					}

					if (contrValue < minValue) {
						adjustedContrastValue = vTestCats.size() - 1 + minValue;
					}
				}

				switch (spec.getContrastType()) {
					case SIMPLE:
						Contrasts.computeSimpleContrast(vTestCats.size(), adjustedContrastValue, contrastMatrix);
						break;
					case DEVIATION:
						Contrasts.computeDeviationContrast(vTestCats.size(), contrastMatrix);
						break;
					case REPEATED:
						Contrasts.computeRepeatedContrast(vTestCats.size(), contrastMatrix);
						break;
					case HELMERT:
						Contrasts.computeHelmertContrast(vTestCats.size(), contrastMatrix);
						break;
					case DIFFERENCE:
						Contrasts.computeDifferenceContrast(vTestCats.size(), contrastMatrix);
						break;
					case POLYNOMIAL:
						ArrayList<Double> metricValueList = spec.getMetricValueList();
						double[] metricValues = ACUtils.toDArray(metricValueList);
						Contrasts.computePolynomialContrast(vTestCats.size(), metricValues, contrastMatrix);
						break;
					default:
						break;
				}
			}

		}

		return result;
	}

	/// for incomplete data effect: builds the L matrix from the hash table of the specification
	boolean setIncompleteLMatrix(int specIndex) {
		boolean result = true;
		if (specIndex >= vEMHashtables.size() || vEMHashtables.get(specIndex) == null) {
			result = false;
		}

		if (result) {
			currSpecIndex = specIndex;

			IntArray locEMFactors = new IntArray();
			getEmmeansFactorIndices(specIndex, locEMFactors, true);    // also sets the test factor indices
			int nEMFactors = locEMFactors.size();

			DoubleArray covarExpressions = new DoubleArray();
			computeCovarExpressions(specIndex, covarExpressions);

			Hashtable<HashKey, double[]> pHashTable = vEMHashtables.get(specIndex);

			// one row per EM cell
			emLMatrix.resize(pHashTable.size(), nParameters);

			vEMCellCats = new int[pHashTable.size()][];

			vTestRows = new IntArray();
			vTestRows.add(0);

			int iRow = 0;

			Set<HashKey> theKeys = pHashTable.keySet();

			// process the cells in sorted key order
			TreeSet<HashKey> sortedKeys = new TreeSet<HashKey>();
			for (HashKey key : theKeys) {
				sortedKeys.add(key);
			}

			for (HashKey pRowKey : sortedKeys) {
				double[] rowValues = pHashTable.get(pRowKey);
				double nCombin = rowValues[nParameters];
				if (nCombin > 0)    // skip empty rows
				{
					int iCol = 0;
					if (settings.isIntercept()) {
						emLMatrix.setElem(iRow, iCol, 1.0);
						iCol++;
					}

					// each parameter gets its count weighted by the effect's covariate expression
					int loopSize = nEffects;
					// The starting effect equals the intercept column count, so effect and column
					// indices start together. Columns then advance by each effect's parameter
					// count, and this relies on the parameters being laid out effect by effect.
					for (int effInd = iCol; effInd < loopSize; effInd++) {
						// The weight is the parameter count over the combination count, times the
						// covariate expression. For example 2 of 4 combinations with expression 1
						// give 0.5.
						double coeff = covarExpressions.get(effInd) / nCombin;
						int curEffectParam = vNEffectParams[effInd];
						for (int iPar = 0; iPar < curEffectParam; iPar++) {
							double count = rowValues[iCol];
							if (count > 0) {
								emLMatrix.setElem(iRow, iCol, count * coeff);
							}

							iCol++;
						}
					}

					processIncompleteTestFactors(iRow, nEMFactors, pRowKey, pHashTable);
				}

				// Advances even for skipped rows, so row indices stay aligned with the matrix
				// rows.
				iRow++;
			}

			nTests = 0;
			if (emTestFactorIndex >= 0 || multiCompareMarginalsObj != null) {
				nTests = vTestRows.size();
				// The closing boundary lets test k span vTestRows[k] up to vTestRows[k+1].
				vTestRows.add(iRow); // end row of the last test
			}
		}

		if (result && emTestFactorIndex >= 0) {
			boolean isValid = false;
			for (int iTest = 1; !isValid && iTest <= nTests; iTest++) {
				if (vTestRows.get(iTest) - vTestRows.get(iTest - 1) > 1) {
					isValid = true; // there is at least one test with at least two rows
				}
			}
		}

		return result;
	}


	/**
	 * Points currTestRowOfL at the test's first row. For single-compare incomplete data it also
	 * refills vTestCats with that test's categories. The index must be in [0, nTests).
	 */
	boolean setEmmeansTest(int testIndex) {

		boolean result = true;

		int testCatsSize = multiCompareMarginalsObj == null ? vTestCats.size() : multiCompareMarginalsObj.getTestCatsSize();
		if (result && nTests <= 0) {
			result = false;
		}

		// Here just the current matrix L is activated (for active test)
		if (result && (testIndex < 0 || testIndex >= nTests)) {
			result = false;
		}

		if (result && bComplete) {
			// Complete tests have equal sizes, so the first row is the index times the category
			// count.
			currTestRowOfL = testIndex * testCatsSize;
		} else if (result) {
			if (multiCompareMarginalsObj != null) {
				result = multiCompareMarginalsObj.doAfterSetEmmeansTest(testIndex);
			} else {
				vTestCats.clear();
				if (vTestRows.get(testIndex + 1) - vTestRows.get(testIndex) == 1) {
					currTestRowOfL = vTestRows.get(testIndex);
					vTestCats.add(vEMCellCats[currTestRowOfL][emTestFactorIndex]);
				} else {
					currTestRowOfL = vTestRows.get(testIndex);
					int endRow = vTestRows.get(testIndex + 1);

					for (int iRow = currTestRowOfL; iRow < endRow; iRow++) {
						vTestCats.add(vEMCellCats[iRow][emTestFactorIndex]);
					}

					if (vTestCats.size() < vFactorCats.get(testFactorIndex).size()) {
					}
				}
			}
		}

		return result;
	}

	private double computePercentile(double df) {
		// Two-sided quantile, for example confidence 0.95 gives probability 0.975.
		double dProb = settings.getConfidenceLevel() / 2.0 + 0.5;
		return (computePercentile(dProb, df));
	}

	/**
	 * Normal quantile for chi-square types, t quantile for F types, missing otherwise. A
	 * non-positive df falls back to nDF.
	 */
	private double computePercentile(double dProb, double df) {
		double result = MissingValue.getMissing();
		boolean bChiSquare = (testType == TestType.CHISQUARE
				|| testType == TestType.ADJ_CHISQUARE);
		boolean bFTest = (testType == TestType.F_TEST
				|| testType == TestType.ADJ_F_TEST);

		if (bChiSquare) {
			result = DistributionFunctions.idfStdNorm(dProb);
		} else if (bFTest) {
			if (df > 0) {
				result = DistributionFunctions.idfT(dProb, df);
			} else {
				result = DistributionFunctions.idfT(dProb, nDF);
			}
		}

		return result;
	}

/**
 * Helper function for computing the adjusted percentile with the general df.
 * \param  pAdj       the type of p_value adjustment
 * \param  nonred     the number of non-redundant contrasts
 * \return the percentile for construction of Confidence Interval
 */

	double computeAdjPercentile(PAdjustType pAdj, int nonred) {
		return (computeAdjPercentile(pAdj, nonred, 0.0));    // uses the general df
	}

/**
 * Helper function for computing the adjusted percentile based on df value.
 * \param  pAdj       the type of p_value adjustment
 * \param  nonred     the number of non-redundant contrasts
 * \param  df         the degrees of freedom used to compute the percentile
 * \return the percentile for construction of Confidence Interval
 */

	private double computeAdjPercentile(PAdjustType pAdj, int nonred, double df) {
		double result = MissingValue.getMissing();
		double ciLevel = settings.getConfidenceLevel();
		double alpha = 1.0 - ciLevel;
		double dProb = 0.0;

		switch (pAdj) {
			case LSD:
				dProb = ciLevel / 2.0 + 0.5;
				break;
			case BONFERRONI:
				dProb = 1.0 - alpha / (2.0 * (nonred));
				break;
			case SIDAK:
				dProb = Power.pow(ciLevel, 1.0 / (nonred));
				dProb = 0.5 + 0.5 * dProb;
				break;
			default:
				return (MissingValue.getMissing());
		}

		boolean bChiSquare = false;
		if (testType == TestType.CHISQUARE || testType == TestType.ADJ_CHISQUARE) {
			bChiSquare = true;
		}

		boolean bFTest = false;
		if (testType == TestType.F_TEST || testType == TestType.ADJ_F_TEST) {
			bFTest = true;
		}

		if (bChiSquare) {
			result = DistributionFunctions.idfStdNorm(dProb);
		} else if (bFTest) {
			if (df > 0) {
				result = DistributionFunctions.idfT(dProb, df);
			} else {
				result = DistributionFunctions.idfT(dProb, nDF);
			}

		}

		return result;

	}


	/**
	 * For each effect this computes the product of its covariate values raised to their
	 * multiplicities. Spec -1 uses settings means. A covariate absent from the map counts as 0.
	 * Effects without covariates stay 1.0.
	 */
	private boolean computeCovarExpressions(int specIndex, DoubleArray covarExpressions) {
		boolean result = true;
		if (covarExpressions != null) {
			covarExpressions.clear();
		}

		HashMap<Integer, Double> covarValues = null;
		if (specIndex >= 0) {
			covarValues = vEmmeansSpecs.get(specIndex).getCovariates();
		} else {
			covarValues = new HashMap<Integer, Double>();
			for (int i = 0; i < vCovariatesInSettings.length; i++) {
				covarValues.put(vCovariatesInSettings[i], vCovarMeans[i]);
			}
		}
		//initialize expressions (covariate products)
		for (int i = 0; i < nEffects; i++) {
			covarExpressions.add(1.0);
		}

		for (int iEff = 0; iEff < nEffects; iEff++) {
			if (vModelEffects.get(iEff).getNCovariates() > 0) {
				// product of the covariate values raised to their multiplicities
				ArrayList<Integer> covars = vModelEffects.get(iEff).getCovariates();
				ArrayList<Integer> multipl = vModelEffects.get(iEff).getCovMultiplicities();

				for (int ic = 0; ic < covars.size(); ic++) {
					double val = 0.0;
					Integer key = covars.get(ic);
					if (covarValues.containsKey(key)) {
						val = covarValues.get(key);
					}

					for (int j = 0; j < multipl.get(ic); j++) {
						Double temp = covarExpressions.get(iEff);
						temp = temp * val;
						covarExpressions.set(iEff, temp);
					}
				}
			}
		}

		return result;
	}

	/**
	 * Fills the row's cell categories from the key, which stores the tested factor last, putting
	 * it back at its position in spec order.
	 */
	void processIncompleteTestFactors(int iRow, int nEMFactors, HashKey pRowKey, Hashtable<HashKey, double[]> table) {
		if (multiCompareMarginalsObj != null) {
			multiCompareMarginalsObj.processIncompleteTestFactors(iRow, nEMFactors, pRowKey, table);
			return;
		}

		// the categories are taken in the same order as the key was built
		vEMCellCats[iRow] = new int[nEMFactors];

		int emFac = 0;
		for (int iFac = 0; iFac < nEMFactors; iFac++) {
			if (iFac == emTestFactorIndex) // the tested factor is last in the key
			{
				vEMCellCats[iRow][iFac] = pRowKey.getItemAt(nEMFactors - 1) - minValue;
			} else {
				vEMCellCats[iRow][iFac] = pRowKey.getItemAt(emFac++) - minValue;
			}
		}

		if (emTestFactorIndex >= 0 && iRow > 0) {
		}
	}

	/**
	 * Provides number of pairwise tests of the specified test.
	 * \param specIndex[in] the index of EMmeans spec
	 * \param testIndex[in] the test index
	 * \return the number of pairwise comparisons, 1 if there is only one category, -1 on error
	 */
	public int getNPairwiseEmmeansTests(int specIndex, int testIndex) {
		int result = -1; // return negative number as an error

		if (specIndex < 0 || specIndex >= vEmmeansSpecs.size()) {
			result = -1;
			return result;
		}

		boolean res = setEmmeansData(specIndex);
		if (res) {
			res = setEmmeansTest(testIndex);
		}

		if (res) {
			int testCatsSize = vTestCats.size();
			if (multiCompareMarginalsObj != null) {
				testCatsSize = multiCompareMarginalsObj.getTestCatsSize();
			}

			result = (testCatsSize) * (testCatsSize - 1);
			if (result == 0) {
				result = 1;
			}
		}

		return (result);
	}

	/**
	 * Provides the result of one pairwise comparison of the specified test.
	 * All comparisons of the test are computed when testPWIndex is 0.
	 * \param  testPWIndex[in] the index of the pairwise comparison
	 * \param  tableFactors[out] the factors (other than the tested one) and their categories
	 * \param  compareCategs[out] the first compared category of the tested factor
	 * \param  indRes[out] the result of the comparison
	 * \return true if no error
	 */
	public boolean getPairwiseEmmeansTests(int specIndex, int testIndex, int testPWIndex, ArrayList<IIPair> tableFactors,
										   ArrayList<Integer> compareCategs, EmmeansStats indRes) {

		boolean result = true;
		tableFactors.clear();
		compareCategs.clear();
		indRes.reset();

		int groupSize = getNPairwiseEmmeansTests(specIndex, testIndex);

		if (testPWIndex == 0 && groupSize > 1)
		{
			if (vTempPairwiseTestResults == null) {
				vTempPairwiseTestResults = new ArrayList<EmmeansStats>();
			} else {
				vTempPairwiseTestResults.clear();
			}

			if (vTempTableFactors == null) {
				vTempTableFactors = new ArrayList<ArrayList<IIPair>>();
			} else {
				vTempTableFactors.clear();
			}

			if (vTempCompareCategs == null) {
				vTempCompareCategs = new ArrayList<IntArray>();
			} else {
				vTempCompareCategs.clear();
			}

			for (int i = 0; i < groupSize; i++) {
				EmmeansStats testRes = new EmmeansStats();
				ArrayList<IIPair> tempTableFactors = new ArrayList<IIPair>();
				IntArray tempCompareCategs = new IntArray();
				result = computePairwiseEmmeansTests(specIndex, testIndex, i, tempTableFactors, tempCompareCategs, testRes);
				vTempPairwiseTestResults.add(testRes);
				vTempTableFactors.add(tempTableFactors);
				vTempCompareCategs.add(tempCompareCategs);

			}
			if (vEmmeansSpecs.get(specIndex).getPAdjust() == PAdjustType.SEQ_BONFERRONI ||
					vEmmeansSpecs.get(specIndex).getPAdjust() == PAdjustType.SEQ_SIDAK) {
				// groupSize counts ordered pairs, so half of it is the number of distinct
				// comparisons used by the sequential adjustment.
				processSequentialAdjustment(groupSize / 2, vEmmeansSpecs.get(specIndex).getPAdjust());
			}
		}

		if (groupSize > 1) {
			ArrayList<IIPair> tempTableFactor = vTempTableFactors.get(testPWIndex);
			for (int i = 0; i < tempTableFactor.size(); i++) {
				IIPair aPair = new IIPair();
				aPair.first = tempTableFactor.get(i).first;
				aPair.second = tempTableFactor.get(i).second;
				tableFactors.add(aPair);
			}

			IntArray tempCompCat = vTempCompareCategs.get(testPWIndex);
			for (int i = 0; i < tempCompCat.size(); i++) {
				compareCategs.add(tempCompCat.get(i));
			}

			EmmeansStats stats = vTempPairwiseTestResults.get(testPWIndex);
			for (int i = 0; i < stats.getFactorCategories().size(); i++) {
				indRes.getFactorCategories().add(stats.getFactorCategories().get(i));
			}

			indRes.setEstimatedMean(stats.getEstimatedMean());
			indRes.setStandardError(stats.getStandardError());
			indRes.setLowerCI(stats.getLowerCI());
			indRes.setUpperCI(stats.getUpperCI());
			indRes.setSignificanceValue(stats.getSignificanceValue());
			indRes.setDF(stats.getDF());
			indRes.setTStatistics(stats.getTStatistics());

		} else {
			result = false;
		}

		return result;
	}


	/**
	 * Computes one pairwise comparison of the specified test.
	 * \param  testPWIndex[in] the index of the pairwise comparison
	 * \param  tableFactors[out] the factors (other than the tested one) and their categories
	 * \param  compareCategs[out] the first compared category of the tested factor
	 * \param  indRes[out] the result of the comparison
	 * \return true if no error
	 */
	private boolean computePairwiseEmmeansTests(
			int specIndex,
			int testIndex,
			int testPWIndex,
			ArrayList<IIPair> tableFactors,
			IntArray compareCategs,
			EmmeansStats indRes) {
		boolean result = true;

		if (specIndex < 0 || specIndex >= vEmmeansSpecs.size()) {
			result = false;
		}

		// get EMSpecs
		EmmeansSpec spec = vEmmeansSpecs.get(specIndex);

		if (result) {
			result = setEmmeansData(specIndex);
		}

		if (multiCompareMarginalsObj != null)
		{
			return multiCompareMarginalsObj.getPairwiseEmmeansTests(specIndex, testIndex, testPWIndex, tableFactors, compareCategs, indRes);
		}

		if (result) {
			result = setEmmeansTest(testIndex);
		}

		int testCatsSize = multiCompareMarginalsObj == null ? vTestCats.size() : multiCompareMarginalsObj.getTestCatsSize();

		if (result && testCatsSize > 1) {
			// indices of the two compared categories
			IntArray compareIndices = new IntArray();

			MultiCompareMarginals.computePairIndices(testPWIndex, testCatsSize, compareIndices);

			if (compareIndices.size() != 2) {
				result = false;
			}

			compareCategs.clear();
			compareCategs.add(vTestCats.get(compareIndices.get(0)));
			tableFactors.clear();
			IntArray factors = new IntArray();
			reorderFactors(spec.getFactors(), spec.getFactorsNestLevel(), factors);
			int[] cellCats = vEMCellCats[currTestRowOfL];
			for (int i = 0; i < cellCats.length; i++) {
				if (i != emTestFactorIndex) {
					IIPair newPair = new IIPair();
					newPair.first = factors.get(i);
					newPair.second = cellCats[i];
					tableFactors.add(newPair);
				}
			}

			if (result) {
				// rows of the two compared categories and their difference
				result = MultiCompareMarginals.getNRowsFromAMatrix(emLMatrix, compareIndices, tempLMatrix, currTestRowOfL);

				result = MultiCompareMarginals.subtractPairMatrix(tempLMatrix, tempCLMatrix);

				double[] kMatrix = new double[1];
				Arrays.fill(kMatrix, 0.0);

				TestStats indTestResult = new TestStats();
				ArrayList<TestStats> indResults = new ArrayList<TestStats>();

				if (vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL) {
					DenseRectMatrix pwContrastMatrix = new DenseRectMatrix(1, 2);
					pwContrastMatrix.setElem(0, 0, 1.0);
					pwContrastMatrix.setElem(0, 1, -1.0);
					// The last argument is the number of distinct pairs k(k-1)/2, used for the p
					// adjustment.
					modelTestsObj.computeOriginalOvAndIndTests(tempLMatrix, vBeta, pwContrastMatrix, indResults, indTestResult, (testCatsSize - 1) * testCatsSize / 2);
					indTestResult = indResults.get(0);
				} else {
					boolean needCI = true;
					int row = 0;
					double kValue = 0.0;
					modelTestsObj.computeIndivTest(tempCLMatrix, row, kValue, (testCatsSize - 1) * testCatsSize / 2, indTestResult, needCI);
				}

				indRes.setEstimatedMean(indTestResult.getContrastEstimate());
				indRes.setStandardError(indTestResult.getStandardError());
				indRes.setDF(indTestResult.getDF2());
				indRes.setTStatistics(indTestResult.getWald());
				indRes.setLowerCI(indTestResult.getLowerConfidenceInterval());
				indRes.setUpperCI(indTestResult.getUpperConfidenceInterval());

				// sequential adjustments are applied later to the unadjusted significance
				if (vEmmeansSpecs.get(specIndex).getPAdjust() != PAdjustType.SEQ_BONFERRONI &&
						vEmmeansSpecs.get(specIndex).getPAdjust() != PAdjustType.SEQ_SIDAK) {
					indRes.setSignificanceValue(indTestResult.getAdjSig());
				} else {
					indRes.setSignificanceValue(indTestResult.getSig());
				}

				indRes.getFactorCategories().clear();
				indRes.getFactorCategories().add(vTestCats.get(compareIndices.get(1)));

			}
		} else if (result && testCatsSize == 1) {
			// only one category: nothing to compare
			compareCategs.clear();
			compareCategs.add(vTestCats.get(0));
			tableFactors.clear();
			IntArray factors = new IntArray();
			reorderFactors(spec.getFactors(), spec.getFactorsNestLevel(), factors);
			int[] cellCats = vEMCellCats[currTestRowOfL];
			for (int i = 0; i < cellCats.length; i++) {
				if (i != emTestFactorIndex) {
					IIPair newPair = new IIPair();
					newPair.first = factors.get(i);
					newPair.second = cellCats[i];
					tableFactors.add(newPair);
				}
			}

			indRes.reset();
			for (int i = 0; i < compareCategs.size(); i++)
			{
				indRes.getFactorCategories().add(compareCategs.get(i));
			}
		}

		return (result);
	}

	/**
	 * Applies the sequential Bonferroni or sequential Sidak adjustment to the pairwise results.
	 * \param nonRedund the number of non-redundant comparisons
	 * \param pAdjustment the adjustment type
	 */
	private void processSequentialAdjustment(int nonRedund, PAdjustType pAdjustment) {
		int iRow = 0;
		int smallGroupSize;
		if (multiCompareMarginalsObj != null) {
			smallGroupSize = multiCompareMarginalsObj.getTestCatsSize() - 1;
		} else {
			smallGroupSize = vTestCats.size() - 1;
		}

		if (smallGroupSize == 0) {
			return;
		}

		if (pAdjustment == PAdjustType.SEQ_BONFERRONI || pAdjustment == PAdjustType.SEQ_SIDAK) {
			// collect the p values of the non-mirrored comparisons, sorted ascending

			ArrayList<DIPair> pValueIndexPairs = new ArrayList<DIPair>();
			DIPair aPVIPair = new DIPair();

			for (iRow = 0; iRow < vTempPairwiseTestResults.size(); iRow++) {
				// Results come in groups of k-1 per first category. A pair is kept when the group
				// number is at most the slot, which selects each unordered pair once.
				int groupNumber = iRow / smallGroupSize;
				int groupIndex = iRow % smallGroupSize;

				if (groupNumber <= groupIndex)    // the opposite order is skipped
				{
					double sig = vTempPairwiseTestResults.get(iRow).getSignificanceValue();
					if (!MissingValue.isMissing(sig)) {
						aPVIPair = new DIPair();
						aPVIPair.first = sig;
						aPVIPair.second = iRow;
						int v = 0;
						// Stable insertion keeps ties in their original order.
						for (v = 0; v < pValueIndexPairs.size(); v++) // insert after all equal ones
						{
							if (sig < pValueIndexPairs.get(v).first) {
								break;
							}
						}
						pValueIndexPairs.add(v, aPVIPair);
					}
				}
			}

			int iFirst = 0;
			int nonRedCnt = 0;

			double adjPValue = 0.0;

			double ciLevel = settings.getConfidenceLevel();
			double alpha = 1.0 - ciLevel;

			double newPerc = 0.0;
			double halfCI = 0.0;
			double zProb = 0.0;    // the probability for the percentile of the CI

			double df2 = nDF;

			//adjust the first item independently
			if (pValueIndexPairs.size() > 0) {
				if (pAdjustment == PAdjustType.SEQ_BONFERRONI) {

					// The smallest p uses the full count, for example p 0.01 with 3 comparisons
					// gives 0.03.
					adjPValue = nonRedund * pValueIndexPairs.get(iFirst).first;
					zProb = 1.0 - alpha / (2.0 * (nonRedund));

				} else    // Sidak
				{
					adjPValue = Power.pow((1.0 - pValueIndexPairs.get(iFirst).first), nonRedund);
					adjPValue = 1.0 - adjPValue;
					zProb = Power.pow(ciLevel, 1.0 / (nonRedund));
					zProb = 0.5 + 0.5 * zProb;
				}

				if (adjPValue > 1.0) {
					adjPValue = 1.0;
				} else if (adjPValue < 0.0) {
					adjPValue = 0.0;
				}

				int index = pValueIndexPairs.get(iFirst).second;

				vTempPairwiseTestResults.get(index).setSignificanceValue(adjPValue);

				double mean = vTempPairwiseTestResults.get(index).getEstimatedMean();
				double stdErr = vTempPairwiseTestResults.get(index).getStandardError();
				df2 = vTempPairwiseTestResults.get(index).getDF();

				newPerc = computePercentile(zProb, df2);

				if (!MissingValue.isMissing(stdErr) && !MissingValue.isMissing(newPerc)) {
					halfCI = stdErr * newPerc;
					vTempPairwiseTestResults.get(index).setLowerCI(mean - halfCI);
					vTempPairwiseTestResults.get(index).setUpperCI(mean + halfCI);
				}
			}


			// adjust each following p value with a decreasing number of comparisons
			for (iRow = iFirst + 1; iRow < pValueIndexPairs.size(); iRow++) {
				nonRedCnt++;   // starts with 1
				double adjPValuePrev = adjPValue;

				double pValue = pValueIndexPairs.get(iRow).first;
				if (pAdjustment == PAdjustType.SEQ_BONFERRONI) {
					// The j-th next p uses count n-j, for example p 0.02 at j=1 with n 3 gives
					// 0.04.
					adjPValue = (nonRedund - nonRedCnt) * pValue;
					zProb = 1.0 - alpha / (2.0 * (nonRedund - nonRedCnt));
				} else    // Sidak
				{
					adjPValue = Power.pow((1.0 - pValue), (nonRedund - nonRedCnt));
					adjPValue = 1.0 - adjPValue;
					zProb = Power.pow((ciLevel), (1.0 / (nonRedund - nonRedCnt)));
					zProb = 0.5 + 0.5 * zProb;
				}

				if (adjPValue > 1.0) {
					adjPValue = 1.0;
				} else if (adjPValue < 0.0)
				{
					adjPValue = 0.0;
				}

				// When the step-down value does not exceed the previous one, the previous p is
				// carried over. The CI probability is then recomputed from the effective
				// multiplier adjP/p.
				if (adjPValue <= adjPValuePrev) // keep the adjusted p values monotone
				{
					adjPValue = adjPValuePrev;
					// probability matching the carried-over adjusted p value

					if (pAdjustment == PAdjustType.SEQ_BONFERRONI) {
						if (pValue > 0) {
							zProb = 1.0 - alpha / (2.0 * (adjPValue / pValue));
						}
					} else // Sidak
					{
						if (pValue > 0) {
							if (pValue < 1.0 && adjPValue < 1.0) {
								double oneOverX = Math.log(1.0 - pValue) / Math.log(1.0 - adjPValue);
								if (testType == TestType.CHISQUARE) {
									zProb = 1.0 - 0.5 * oneOverX * alpha;
								} else if (testType == TestType.F_TEST) {
									zProb = Power.pow(ciLevel, oneOverX);
									zProb = 0.5 + 0.5 * zProb;
								}
							}
						}
					}

				}

				int index = pValueIndexPairs.get(iRow).second;

				double df_2 = vTempPairwiseTestResults.get(index).getDF();
				newPerc = computePercentile(zProb, df_2);

				vTempPairwiseTestResults.get(index).setSignificanceValue(adjPValue);

				double mean = vTempPairwiseTestResults.get(index).getEstimatedMean();
				double stdErr = vTempPairwiseTestResults.get(index).getStandardError();

				if (!MissingValue.isMissing(stdErr) && !MissingValue.isMissing(newPerc)) {
					halfCI = stdErr * newPerc;
					vTempPairwiseTestResults.get(index).setLowerCI(mean - halfCI);
					vTempPairwiseTestResults.get(index).setUpperCI(mean + halfCI);
				}

			}

			// copy the results to the mirrored comparisons, with the CI limits negated and swapped
			for (iRow = 0; iRow < vTempPairwiseTestResults.size(); iRow++) {
				int groupNumber = iRow / smallGroupSize;
				int groupIndex = iRow % smallGroupSize;

				if (groupNumber <= groupIndex)
				{
					// Maps (i, j) to its mirror (j, i) in the ordered layout. The mirror gets the
					// same p and the negated limits of the reversed difference.
					int rowUpdate = (groupIndex + 1) * smallGroupSize + groupNumber;
					vTempPairwiseTestResults.get(rowUpdate).setSignificanceValue(vTempPairwiseTestResults.get(iRow).getSignificanceValue());
					vTempPairwiseTestResults.get(rowUpdate).setLowerCI(-vTempPairwiseTestResults.get(iRow).getUpperCI());
					vTempPairwiseTestResults.get(rowUpdate).setUpperCI(-vTempPairwiseTestResults.get(iRow).getLowerCI());
				}
			}
		}
	}

	/**
	 * The overall test of equal means across the test categories uses k-1 simple contrasts against
	 * the first category. The failure flag of getTableFactors goes to the status field, not to the
	 * result.
	 */
	public boolean getPairwiseOverallTest(int specIndex, int testIndex, ArrayList<IIPair> tableFactors,
										  TestStats overallTestRes) {
		boolean result = true;

		if (specIndex < 0 || specIndex >= vEmmeansSpecs.size())
			result = false;

		if (result)
			result = setEmmeansData(specIndex);

		if (result)
			result = setEmmeansTest(testIndex);

		int testCatsSize = multiCompareMarginalsObj == null ? vTestCats.size() : multiCompareMarginalsObj.getTestCatsSize();

		if (result) {
			if (multiCompareMarginalsObj != null)
				result = multiCompareMarginalsObj.getTableFactors(specIndex, tableFactors);
			else
			{
				status = getTableFactors(specIndex, tableFactors);
			}
		}

		if (result && testCatsSize > 1) {
			// the overall test uses simple contrasts against the first category
			Contrasts.computeSimpleContrast(testCatsSize, 0, contrastMatrix);
		}

		if (result && testCatsSize > 1) {
			if (result)
				result = tempLMatrix.copyRows(emLMatrix, currTestRowOfL, testCatsSize);

			if (result) {
				if (vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL) {
					modelTestsObj.computeOriginalOverallTest(tempLMatrix, vBeta, contrastMatrix, overallTestRes);
				} else {
					result = contrastMatrix.computeMatrixProduct(tempLMatrix, tempCLMatrix);
					modelTestsObj.computeOverallTest(tempCLMatrix, overallTestRes);
				}
			}
		}

		return result;
	}

	/**
	 * Lists the spec factors other than the tested one, with their categories at the current
	 * test's first row.
	 */
	private boolean getTableFactors(int specIndex, ArrayList<IIPair> tableFactors) {
		boolean result = true;
		if (specIndex < 0 || specIndex >= vEmmeansSpecs.size())
			result = false;

		if (result) {
			EmmeansSpec spec = vEmmeansSpecs.get(specIndex);
			tableFactors.clear();

			IntArray factors = new IntArray();
			reorderFactors(spec.getFactors(), spec.getFactorsNestLevel(), factors);
			int[] cellCats = vEMCellCats[currTestRowOfL];
			for (int i = 0; i < cellCats.length; i++) {
				if (i != emTestFactorIndex) {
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

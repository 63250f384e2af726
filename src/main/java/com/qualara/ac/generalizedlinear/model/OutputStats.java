package com.qualara.ac.generalizedlinear.model;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.ac.acmath.output.HistogramData4Outliers;
import com.qualara.ac.acmath.output.PPPlotData;
import com.qualara.ac.acmath.output.ROCCurve;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.emmeans.EmmeansSpec;
import com.qualara.ac.acregres.emmeans.EmmeansStats;
import com.qualara.ac.acregres.emmeans.Marginals;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acxml.CatUniStats;
import com.qualara.ac.acxml.ContUniStats;
import com.qualara.ac.generalizedlinear.base.GLEMessageService;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.ac.generalizedlinear.innerscore.DiagnosticPlots;
import com.qualara.ac.generalizedlinear.innerscore.InfluentialOutlier;
import com.qualara.ac.generalizedlinear.innerscore.InnerScoreMRResult;
import com.qualara.ac.generalizedlinear.output.ModelSelectionHistory;
import com.qualara.ac.generalizedlinear.postestimation.ClassificationTable;
import com.qualara.ac.generalizedlinear.postestimation.DeviancePearson;
import com.qualara.ac.generalizedlinear.postestimation.InformationCriteria;
import com.qualara.ac.generalizedlinear.postestimation.LagrangeTest;
import com.qualara.ac.generalizedlinear.postestimation.ModelEffectTestStats;
import com.qualara.ac.generalizedlinear.postestimation.OmnibusTest;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.RectMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the output statistics of GLE. It's responsible for keeping all groups
 * of output of the model estimation.
 */
public class OutputStats
{
	// Settings Object created in the setup
	private final GLESettings settings;

	// List for all used variables
	private final VarList varList;

	// Parameter estimates
	private double[] paramEstimates;

	// Number of total frequency weights
	private double totalFreqWeight;

	// Number of total valid cases
	private double totalCasesCount;

	// Number of dropped fregWeight
	private double dropFreqWeight;

	// Number of dropped valid cases
	private double dropCaseCount;

	// Model parameters
	private List<RegrParameter> parameters;

	// parameter statistics
	private List<RegrParameterStats> paramStats;

	private DesignMatrix designMatrix = null;

	private LiteDesignMatrix liteDesignMatrix;

	private Inference inference = null;

	// Covariance matrix
	private DenseSymMatrix covMatrix = null;

	// Correlation Matrix
	private DenseSymMatrix corMatrix = null;

	// Hessian matrix
	private DenseSymMatrix hessianMatrix = null;

	// gradient Vector
	private double[] gradientVector = null;

	// Iteration History
	private IterationHistory history = null;

	// Marginal means
	private Marginals marginal = null;

	// Likelihood value
	private double logLikelihood = MissingValue.getMissing();

	// Modified (restricted) log likelihood value
	private double adjLogLikelihood = MissingValue.getMissing();

	// deviance by scale parameters
	private double scaleDeviance = MissingValue.getMissing();

	// pearson chi-square by scale parameters
	private double scalePearson = MissingValue.getMissing();

	// deviance value
	private double deviance = MissingValue.getMissing();

	// ratio of deviance to freedom
	private double devianceByDivFreedom = MissingValue.getMissing();

	// pearson chi-square value
	private double pearson = MissingValue.getMissing();

	// ratio of pearson to freedom
	private double pearsonByDivFreedom = MissingValue.getMissing();

	// estimation phi by deviance and pearson
	private double estPhiByDP = MissingValue.getMissing();

	// freedom of deviance and pearson
	private long freedomDP = 0;

	// contains automatic Emmean
	private List<EmmeansSpec> vAutoEmmeansSpecs = null;

	// critical Probability;
	private double criticalProb = 0.00;

	// g_mean;
	private double gMean = 0.00;

	// f_measure;
	private double fMeasure = 0.00;

	// sensitivity
	private double sensitivity = 0.00;

	// specificity;
	private double specificity = 0.00;

	// ASE for estimation of Lambda parameter
	private double aseForLambdaSelection = 0.0d;

	// whether the optimal Distribution/Link Function type is being selected
	private boolean isSelectDistOrLinFun = false;

	// ASE for estimation of optimal Distribution/Link Function type
	private double aseForDistLinkFunSelection = 0.0d;

	// information criteria object
	InformationCriteria infoCriteria = null;

	// omnibus test
	OmnibusTest onmibus = null;

	// lagrange test
	LagrangeTest lagrange = null;

	// classification table;
	ClassificationTable classificationTable = null;

	// Receiver Operating Characteristic Curve
	protected ROCCurve rocCurve = null;

	// Core model selection history
	protected ModelSelectionHistory modelSelectionHistory;

	/**
	 * @return the modelSelectionHistory
	 */
	public ModelSelectionHistory getModelSelectionHistory()
	{
		return modelSelectionHistory;
	}

	/**
	 * 
	 * @param modelSelectionHistory
	 *            the modelSelectionHistory to set
	 */
	public void setModelSelectionHistory(ModelSelectionHistory modelSelectionHistory)
	{
		this.modelSelectionHistory = modelSelectionHistory;
	}

	// Influential outliers
	protected List<InfluentialOutlier> influentialOutlierList = null;

	// Core diagnostics plots
	protected DiagnosticPlots diagnosticPlots = null;

	/**
	 * @return the influentialOutlierList
	 */
	public List<InfluentialOutlier> getInfluentialOutlierList()
	{
		return influentialOutlierList;
	}

	/**
	 * 
	 * @param influentialOutlierList
	 *            the influentialOutlierList to set
	 */
	public void setInfluentialOutlierList(List<InfluentialOutlier> influentialOutlierList)
	{
		this.influentialOutlierList = influentialOutlierList;
	}

	/**
	 * @return the diagnosticPlots
	 */
	public DiagnosticPlots getDiagnosticPlots()
	{
		return diagnosticPlots;
	}

	/**
	 * 
	 * @param diagnosticPlots
	 *            the diagnosticPlots to set
	 */
	public void setDiagnosticPlots(DiagnosticPlots diagnosticPlots)
	{
		this.diagnosticPlots = diagnosticPlots;
	}

	/**
	 * @return the rocCurve
	 */
	public ROCCurve getRocCurve()
	{
		return rocCurve;
	}

	/**
	 * @param rocCurve
	 *            the rocCurve to set
	 */
	public void setRocCurve(ROCCurve rocCurve)
	{
		this.rocCurve = rocCurve;
	}

	// contains modeltest stats
	ModelEffectTestStats modelEffectTest = null;

	// univariate statistics for continuous variables
	ContUniStats contUniStats = null;

	// univariate statistics for categorical variables
	CatUniStats catUniStats = null;

	/**
	 * Constructor
	 * 
	 * @param gleSettings
	 * @param varList
	 * @param designMatrix
	 *            , previous design matrix
	 */
	public OutputStats(GLESettings gleSettings, VarList varList, DesignMatrix designMatrix)
	{
		this.settings = gleSettings;
		this.varList = varList;
		this.designMatrix = designMatrix;
	}

	/**
	 * This function will set the statistical output for the model parameters
	 * including parameter estimates, Covariance, Correlation, Marginal means
	 * Standard Errors, Confidence Intervals, test statistics
	 * 
	 * @param theInference
	 */
	public void setInference(Inference theInference)
	{
		// The order matters here. Parameters and statistics are taken first, the lite design
		// matrix has to exist before createMarginals uses it, and createMarginals uses the Type
		// III results when emmeans are computed automatically.
		this.inference = theInference;
		covMatrix = theInference.getCovMatrix();
		corMatrix = theInference.getCorMatrix();
		parameters = theInference.getDesignMatrix().getFixedParameters();
		paramStats = theInference.getParamStatsList();
		// This uses the designMatrix field given to the constructor or setDesignMatrix, not the
		// one inside the inference.
		createLiteDesignMatrix();
		createMarginals();
	}

	/**
	 * Store the OmnibusTest object to Output
	 * 
	 * @param omnibus
	 */
	public void setOmnibusTest(OmnibusTest omnibus)
	{
		onmibus = omnibus;
	}

	/**
	 * 
	 * @return omnibus test
	 */
	public OmnibusTest getOmnibusTest()
	{
		return onmibus;
	}

	/**
	 * Store Lagrange test
	 * 
	 * @param Lagrange
	 */
	public void setLagrangeTest(LagrangeTest Lagrange)
	{
		lagrange = Lagrange;
	}

	/**
	 * 
	 * @return Lagrange test
	 */
	public LagrangeTest getLagrangeTest()
	{
		return lagrange;
	}

	/**
	 * 
	 * @param modelEffectTest
	 *            , Type I/III test result
	 */
	public void setModelEffectTest(ModelEffectTestStats modelEffectTest)
	{
		this.modelEffectTest = modelEffectTest;
	}

	/**
	 * 
	 * @return Type I and Type III Test statistics object(including Type I and
	 *         Type III Statistics)
	 */
	public ModelEffectTestStats getModelEffectTestStats()
	{
		return modelEffectTest;
	}

	/**
	 * 
	 * @return Type I test result
	 */
	public ModelTestStats getTypeITestResult()
	{
		ModelTestStats res = null;
		if (modelEffectTest != null)
			res = modelEffectTest.getTypeITestStats();
		return res;
	}

	/**
	 * 
	 * @return Type III test result
	 */
	public ModelTestStats getTypeIIITestResult()
	{
		ModelTestStats res = null;
		if (modelEffectTest != null)
			res = modelEffectTest.getTypeIIITestStats();
		return res;
	}

	/**
	 * Save classification table in output stats class
	 * 
	 * @param table
	 *            , an object of classification table
	 */
	public void setClassificationTable(ClassificationTable table)
	{
		classificationTable = table;
	}

	/**
	 * Return the classification table
	 * 
	 * @return an object of classification table
	 */
	public ClassificationTable getClassificationTable()
	{
		return classificationTable;
	}

	/**
	 * Gather the goodness of fit statistics including pearson, deviance to the
	 * output statistics
	 * 
	 * @param dp
	 *            , DeviancePearson object
	 */
	public void setDeviancePearson(DeviancePearson dp)
	{
		// Copies every goodness-of-fit value at once; until this is called, the values stay at the
		// missing-value default and freedomDP stays at 0.
		scaleDeviance = dp.getScaleDeviance();
		scalePearson = dp.getScalePearson();
		deviance = dp.getDeviance();
		pearson = dp.getPearson();
		devianceByDivFreedom = dp.getDevianceByDivFreedom();
		pearsonByDivFreedom = dp.getPearsonByDivFreedom();
		estPhiByDP = dp.getEstPhiByDP();
		freedomDP = dp.getFreedom();
	}

	/**
	 * Store the loglikelihood value to the OutputStats in order to use in
	 * information criteria computation
	 * 
	 * @param logLH
	 *            , loglikelihood value
	 */
	public void setLogLikehood(double logLH)
	{
		logLikelihood = logLH;
	}

	/**
	 * Return the loglikelihood value
	 * 
	 * @return the likelihood value
	 */
	public double getLogLikehood()
	{
		return logLikelihood;
	}

	/**
	 * Return the modified (restricted) loglikelihood value
	 * 
	 * @return the likelihood value
	 */
	public double getAdjLogLikelihood()
	{
		return adjLogLikelihood;
	}

	/**
	 * 
	 * @param adjLogLikelihood
	 *            , the modified (restricted) log likelihood value
	 */
	public void setAdjLogLikelihood(double adjLogLikelihood)
	{
		this.adjLogLikelihood = adjLogLikelihood;
	}

	/**
	 * This function Returns the list of parameters
	 * 
	 * @return list of parameters
	 */
	public List<RegrParameter> getParameters()
	{
		return parameters;
	}

	/**
	 * This function Returns the parameter estimates
	 * 
	 * @return parameter estimates
	 */
	public double[] getParamEstimates()
	{
		return paramEstimates;
	}

	/**
	 * This function will return the list of parameter statistics
	 * 
	 * @return
	 */
	public List<RegrParameterStats> getParamStats()
	{
		return paramStats;
	}

	/**
	 * Returns the variable list
	 * 
	 * @return
	 */
	public VarList getVarList()
	{
		return varList;
	}

	/**
	 * Returns the GLE settings For the variables
	 * 
	 * @return
	 */
	public GLESettings getSettings()
	{
		return settings;
	}

	/**
	 * Returns the lite design matrix
	 * 
	 * @return the lite design matrix
	 */
	public LiteDesignMatrix getLiteDesignMatrix()
	{
		return liteDesignMatrix;
	}

	/**
	 * This function returns the number of dropped cases
	 * 
	 * @return number of dropped cases
	 */
	public double getDroppedCaseCount()
	{

		return this.dropCaseCount;
	}

	/**
	 * 
	 * @return number of dropped freq.weight
	 */
	public double getDroppedFreqWeight()
	{
		return this.dropFreqWeight;
	}

	/**
	 * This function returns the number of total valid cases
	 * 
	 * @return TotalCaseCount
	 */
	public double getTotalCaseCount()
	{
		return this.totalCasesCount;
	}

	/**
	 * 
	 * @return the number of freq weight in dataset
	 */
	public double getTotalFreqWeight()
	{
		return this.totalFreqWeight;
	}

	public void setDropFreqWeight(double dropFreqWeight)
	{
		this.dropFreqWeight = dropFreqWeight;
	}

	public void setTotalFreqWeight(double totalFreqWeight)
	{
		this.totalFreqWeight = totalFreqWeight;
	}

	public void setTotalCasesCount(double totalCasesCount)
	{
		this.totalCasesCount = totalCasesCount;
	}

	public void setDropCaseCount(double dropCaseCount)
	{
		this.dropCaseCount = dropCaseCount;
	}

	public void setDesignMatrix(DesignMatrix designM)
	{
		this.designMatrix = designM;
	}

	public DesignMatrix getDesignMatrix()
	{
		return designMatrix;
	}

	public void setCovMatrix(DenseSymMatrix CovarianceM)
	{
		this.covMatrix = CovarianceM;
	}

	public DenseSymMatrix getCovMarix()
	{
		return covMatrix;
	}

	public void setCorMatrix(DenseSymMatrix correlationM)
	{
		this.corMatrix = correlationM;
	}

	public DenseSymMatrix getCorMarix()
	{
		return corMatrix;
	}

	public void setIterationHistory(IterationHistory history)
	{
		this.history = history;
	}

	public IterationHistory getIterationHistory()
	{
		return this.history;
	}

	public void setHessianMatrix(DenseSymMatrix hessianM)
	{
		this.hessianMatrix = hessianM;
	}

	public DenseSymMatrix getHessianMatrix()
	{
		return hessianMatrix;
	}

	public void setGradientVector(double[] gradientV)
	{
		this.gradientVector = gradientV;
	}

	public double[] getGradientVector()
	{
		return gradientVector;
	}

	public void setMarginals(Marginals marginal)
	{
		this.marginal = marginal;
	}

	/**
	 * Returns marginal mean
	 * 
	 * @return marginal object
	 */
	public Marginals getMarginals()
	{
		return marginal;
	}

	/**
	 * get Emmeans information;
	 * 
	 * @param specIndex,
	 *            index of emmeans category
	 * @param emmeansSpec
	 *            , object of ENmmeans settings
	 * @param factors
	 *            , factors
	 * @param cates4EachFacts
	 *            , all categories for each factor
	 * @param lMatrix
	 *            , L matrix
	 * @param meanEstimates
	 *            , value for each mean estimates
	 * @param stdErrors
	 *            , standard error
	 * @param confInterValLow
	 *            , lower bound of confidence interval
	 * @param confInterValUp
	 *            , upper bound of confidence interval
	 */
	public void getEmmeansStats(int specIndex, EmmeansSpec emmeansSpec,
	        ArrayList<Integer> factors, ArrayList<ArrayList<Integer>> cates4EachFacts,
	        RectMatrix lMatrix, ArrayList<Double> meanEstimates, ArrayList<Double> stdErrors,
	        ArrayList<Double> confInterValLow, ArrayList<Double> confInterValUp)
	{

		// Collects estimated marginal means for one spec and splits them into parallel per-factor
		// category lists and per-cell statistic lists. Unlike the contrast methods, it does not
		// clear its outputs and it needs marginal to be non-null.
		ArrayList<EmmeansStats> emmeansStats = new ArrayList<EmmeansStats>(0);

		marginal.getEmmeansStats(specIndex, lMatrix, emmeansStats);
		// TODO: need to considering the cross factor pattern
		int nfactors = emmeansSpec.getFactors().size();
		List<Integer> tmpFacotrs = emmeansSpec.getFactors();
		for (int factorInd = 0; factorInd < nfactors; factorInd++) {
			factors.add(tmpFacotrs.get(factorInd));
			cates4EachFacts.add(new ArrayList<Integer>(0));
			// Column factorInd takes the factorInd-th category of every cell, so all columns have
			// the same length as emmeansStats.
			for (int emmeansIndx = 0; emmeansIndx < emmeansStats.size(); emmeansIndx++) {
				cates4EachFacts.get(factorInd).add(
				        emmeansStats.get(emmeansIndx).getFactorCategories().get(factorInd));
			}
		}

		for (int emmeansIndx = 0; emmeansIndx < emmeansStats.size(); emmeansIndx++) {
			meanEstimates.add(emmeansStats.get(emmeansIndx).getEstimatedMean());
			stdErrors.add(emmeansStats.get(emmeansIndx).getStandardError());
			confInterValLow.add(emmeansStats.get(emmeansIndx).getLowerCI());
			confInterValUp.add(emmeansStats.get(emmeansIndx).getUpperCI());
		}
	}

	/**
	 * Get contrast test information
	 * 
	 * @param specIndex
	 *            , index of emmeans category
	 * @param emmeansSpec
	 *            , object of ENmmeans settings
	 * @param testNum
	 *            , number of test
	 * @param factors
	 *            , factors
	 * @param cates4EachFacts
	 *            , all categories for each factor
	 * @param conMatrix
	 *            , contrast matrix
	 * @param contrastEstimates
	 *            , value for each contrast effect
	 * @param stdErrors
	 *            , standard error
	 * @param df
	 *            , F degree of freedom
	 * @param chiQTest
	 *            , chi-square test
	 * @param adjustedSig
	 *            , adjusted significant
	 * @param confInterValLow
	 *            , lower bound of confidence interval
	 * @param confInterValUp
	 *            , upper bound of confidence interval
	 * @param overallTestRes
	 *            , overall test result
	 */
	public void getContrastEmmeanmsTests(int specIndex, EmmeansSpec emmeansSpec, int testNum,
	        ArrayList<Integer> factors, ArrayList<ArrayList<Integer>> cates4EachFacts,
	        RectMatrix conMatrix, ArrayList<Double> contrastEstimates, ArrayList<Double> stdErrors,
	        ArrayList<Double> df, ArrayList<Double> chiQTest, ArrayList<Double> adjustedSig,
	        ArrayList<Double> confInterValLow, ArrayList<Double> confInterValUp,
	        ArrayList<TestStats> overallTestRes)
	{

		// All output lists except overallTestRes are emptied first, because the header-building
		// step below depends on factors being empty at the start.
		factors.clear();
		cates4EachFacts.clear();
		contrastEstimates.clear();
		stdErrors.clear();
		df.clear();
		chiQTest.clear();
		adjustedSig.clear();
		confInterValLow.clear();
		confInterValUp.clear();

		// Get the compare factor
		List<Integer> comparedFactors = emmeansSpec.getCompareFactors();
		// we assume that compared factors.size()<=1
		int comparedFactor = -1;
		// the referred category if the type is SIMPLE;
		int referedCategory = -1;

		// Only the first compared factor is used. -1 marks that there is none, and in that case
		// the SIMPLE reference column is never added.
		if (comparedFactors.size() > 0) {
			comparedFactor = comparedFactors.get(0);
		}
		boolean isSimple = false;
		if (comparedFactor != -1 && emmeansSpec.getContrastType() == ContrastType.SIMPLE) {
			referedCategory = emmeansSpec.getRefCateg();
			isSimple = true;
		}

		boolean succed = false;
		for (int testIndex = 0; testIndex < testNum; testIndex++) {

			ArrayList<IIPair> tableFactors = new ArrayList<IIPair>(0);
			ArrayList<Integer> comparedCategs = new ArrayList<Integer>(0);
			ArrayList<TestStats> indRes = new ArrayList<TestStats>(0);
			TestStats overallTest = new TestStats();
			RectMatrix conTmpMatrix = new DenseRectMatrix();
			succed = marginal.getEmmeansTests(specIndex, testIndex, tableFactors, comparedCategs,
			        conTmpMatrix, indRes, overallTest);
			// The row count for this test comes from the individual results, not from the compared
			// categories, so for the reduced contrast types the last category is never written
			// out.
			int comparedCategsSize = indRes.size();
			// For these contrast types there is one test fewer than the
			// number of compared categories (e.g. the degree of a polynomial
			// contrast is the number of categories - 1); otherwise one test
			// per category is expected.

			if (comparedFactors.size() > 0
			        && comparedFactors.get(0) != -1
			        && (emmeansSpec.getContrastType() == ContrastType.SIMPLE
			                || emmeansSpec.getContrastType() == ContrastType.POLYNOMIAL
			                || emmeansSpec.getContrastType() == ContrastType.REPEATED
			                || emmeansSpec.getContrastType() == ContrastType.HELMERT || emmeansSpec
			                .getContrastType() == ContrastType.DIFFERENCE)) {
				// For SIMPLE, POLYNOMIAL, REPEATED, HELMERT and DIFFERENCE contrasts, a test
				// counts as successful only when there is exactly one fewer individual result than
				// compared categories. For example, 4 categories must give 3 results.
				succed = (comparedCategs.size() - 1 == indRes.size());
			} else {
				// For all other contrast types, one individual result per compared category is
				// required; a mismatch drops the whole test from every output list.
				succed = (comparedCategs.size() == indRes.size());
			}

			if (succed) {
				int factorsSize = tableFactors.size();
				// we check the size of factors after the first round;
				// this is for one factor;
				int extraFactorsNum = 1;
				if (isSimple) {
					extraFactorsNum = 2;
				}
				// The factor header and the category columns are only built by the first
				// successful test, and later tests are assumed to have the same table factors. The
				// size check below does nothing, so a mismatch is not caught here and can cause an
				// index error further down.
				if (factors.size() > 0) {

					// a differing number of table factors is not treated as an error
					if (factors.size() - extraFactorsNum != factorsSize) {
					}
				} else {
					// Column lists are created only once, when the caller passed too few of them,
					// since every list was cleared on entry.
					if (cates4EachFacts.size() < factorsSize + extraFactorsNum) {
						for (int i = 0; i < factorsSize + extraFactorsNum; i++) {
							cates4EachFacts.add(new ArrayList<Integer>());
						}
					}
					for (int factorIndx = 0; factorIndx < factorsSize; factorIndx++) {
						factors.add(tableFactors.get(factorIndx).first);
					}
					factors.add(comparedFactor);
					if (isSimple) {
						factors.add(comparedFactor);
					}
				}

				int factorIndx;
				for (int i = 0; i < comparedCategsSize; i++) {
					// Fill out the table factor
					// there is actually only one row values;

					for (factorIndx = 0; factorIndx < factorsSize; factorIndx++) {
						cates4EachFacts.get(factorIndx).add(tableFactors.get(factorIndx).second);
					}
					// After the inner loop, factorIndx equals factorsSize, which is the
					// compared-factor column.
					cates4EachFacts.get(factorIndx).add(comparedCategs.get(i));
					if (isSimple) {
						factorIndx++;
						// Each row of a SIMPLE contrast shows the same reference category next to
						// the compared category.
						cates4EachFacts.get(factorIndx).add(referedCategory);
					}

					TestStats oneTestStats = indRes.get(i);

					contrastEstimates.add(oneTestStats.getContrastEstimate());
					stdErrors.add(oneTestStats.getStandardError());
					chiQTest.add(oneTestStats.getWald());
					df.add(oneTestStats.getDF());
					adjustedSig.add(oneTestStats.getAdjSig());
					confInterValLow.add(oneTestStats.getLowerConfidenceInterval());
					confInterValUp.add(oneTestStats.getUpperConfidenceInterval());
				}
				// fill out the contrat matrix and overall test stats;
				conMatrix.copyRows(conTmpMatrix, 0, conTmpMatrix.getNRows());
				// overallTestRes is not cleared on entry, unlike the other output lists, so
				// results from earlier calls stay in it.
				overallTestRes.add(overallTest);
			}
		}
	}

	/**
	 * Get pair wise Emmeans information
	 * 
	 * @param specIndex,
	 *            index of emmeans category
	 * @param emmeansSpec
	 *            , object of ENmmeans settings
	 * @param testNum
	 *            , number of test
	 * @param factors
	 *            , factors
	 * @param cates4EachFacts
	 *            , all categories for each factor
	 * @param contrastEstimates
	 *            , value for each contrast effect
	 * @param stdErrors
	 *            , standard error
	 * @param df
	 *            , F degree of freedom
	 * @param chiQTest
	 *            , chi-square test
	 * @param adjustedSig
	 *            , adjusted significant
	 * @param confInterValLow
	 *            , lower bound of confidence interval
	 * @param confInterValUp
	 *            , upper bound of confidence interval
	 */
	public void getPairWiseEmmeanmsTests(int specIndex, EmmeansSpec emmeansSpec, int testNum,
	        ArrayList<Integer> factors, ArrayList<ArrayList<Integer>> cates4EachFacts,
	        ArrayList<Double> contrastEstimates, ArrayList<Double> stdErrors, ArrayList<Double> df,
	        ArrayList<Double> chiQTest, ArrayList<Double> adjustedSig,
	        ArrayList<Double> confInterValLow, ArrayList<Double> confInterValUp)
	{

		factors.clear();
		cates4EachFacts.clear();
		contrastEstimates.clear();
		stdErrors.clear();
		df.clear();
		chiQTest.clear();
		adjustedSig.clear();
		confInterValLow.clear();
		confInterValUp.clear();

		// Get the compare factor
		List<Integer> comparedFactors = emmeansSpec.getCompareFactors();
		// we assume that compared factors.size()<=1
		int comparedFactor = -1;

		if (comparedFactors.size() > 0) {
			comparedFactor = comparedFactors.get(0);
		}

		boolean succed = false;
		for (int testIndex = 0; testIndex < testNum; testIndex++) {
			int pairwiseTests = marginal.getNPairwiseEmmeansTests(specIndex, testIndex);
			// Tests with fewer than two pairwise comparisons give no rows and are skipped.
			if (pairwiseTests < 2) {
				continue;
			}

			ArrayList<IIPair> tableFactors = new ArrayList<IIPair>(0);
			ArrayList<Integer> comparedCategs = new ArrayList<Integer>(0);
			// One EmmeansStats object is reused for every pairwise index, and only its values are
			// copied out, so nothing keeps a reference to it.
			EmmeansStats indRes = new EmmeansStats();
			for (int testPWIndx = 0; testPWIndx < pairwiseTests; testPWIndx++) {
				tableFactors.clear();
				// The compared categories are emptied before each pairwise test, so get(0) below
				// reads the category of the current test.
				comparedCategs.clear();
				succed = marginal.getPairwiseEmmeansTests(specIndex, testIndex, testPWIndx,
				        tableFactors, comparedCategs, indRes);
				if (succed) {
					int factorsSize = tableFactors.size();
					// we check the size of factors after the first round;
					// this is for one factor;
					if (factors.size() > 0) {

						// a differing number of table factors is not treated as an error
						if (factors.size() - 2 != factorsSize) {
						}
					} else {
						if (cates4EachFacts.size() < factorsSize + 2) {
							for (int i = 0; i < factorsSize + 2; i++) {
								cates4EachFacts.add(new ArrayList<Integer>(0));
							}
						}
						for (int factorIndx = 0; factorIndx < factorsSize; factorIndx++) {
							factors.add(tableFactors.get(factorIndx).first);
						}
						factors.add(comparedFactor);
						factors.add(comparedFactor);
					}
					int factorIndx;
					for (factorIndx = 0; factorIndx < factorsSize; factorIndx++) {
						cates4EachFacts.get(factorIndx).add(tableFactors.get(factorIndx).second);
					}
					// The post-increment writes the compared category to column factorsSize, and
					// the next line writes the paired category to column factorsSize + 1.
					cates4EachFacts.get(factorIndx++).add(comparedCategs.get(0));
					cates4EachFacts.get(factorIndx).add(indRes.getFactorCategories().get(0));

					contrastEstimates.add(indRes.getEstimatedMean());
					stdErrors.add(indRes.getStandardError());
					// The t statistic is stored in the chi-square output list.
					chiQTest.add(indRes.getTStatistics());
					// The degree of freedom is always reported as 1 for a pairwise comparison.
					df.add(1d);// could be get from emmeansStats
					adjustedSig.add(indRes.getSignificanceValue());
					confInterValLow.add(indRes.getLowerCI());
					confInterValUp.add(indRes.getUpperCI());
				}
			}
		}
	}

	/**
	 * Get Overall test for emmeans contrast
	 * 
	 * @param specIndex
	 *            , index of emmeans specification
	 * @param allTableFactors
	 *            , factors corresponding to significantly different level in
	 *            this pairwise tests
	 * @param overallTestRes
	 *            , test stats for overall tests
	 */
	public void getPairWiseOverallTests(int specIndex,
	        ArrayList<ArrayList<IIPair>> allTableFactors, ArrayList<TestStats> overallTestRes)
	{
		// One overall test is appended per emmeans test, and the output lists are not cleared
		// first.
		int testNum = marginal.getNEmmeansTests(specIndex);
		for (int testIdx = 0; testIdx < testNum; testIdx++) {
			TestStats overTest = new TestStats();
			ArrayList<IIPair> tableFactors = new ArrayList<IIPair>(0);
			marginal.getPairwiseOverallTest(specIndex, testIdx, tableFactors, overTest);
			allTableFactors.add(tableFactors);
			overallTestRes.add(overTest);
		}
	}

	/**
	 * Creates Marginals Object for Significant Model Effects of the Model
	 * 
	 * @param emmeansSpecs
	 *            :- Emmean Specification
	 * 
	 */

	protected Marginals createMarginalsSigEffects(List<EmmeansSpec> emmeansSpecs)
	{
		// Covariate means are copied only up to the covariate count in settings, so the factor
		// table must provide at least that many values.
		double[] covMeans = new double[settings.getCovariates().size()];
		double[] covDepMeans = designMatrix.getFactorTables().getMeanCovarValues();
		for (int i = 0; i < covMeans.length; i++) {
			covMeans[i] = covDepMeans[i];
		}
		// for Emmeans, we use Chi-Square test stats not F stats;
		settings.setTestType(TestType.CHISQUARE);
		Marginals marginals = new Marginals(settings, emmeansSpecs, liteDesignMatrix,
		        inference.getBeta(), covMeans, designMatrix.getFactorTables(),
		        settings.getLinkFunctionType(), settings.getLinkParam());
		// The covariance matrix must already be set, so this depends on setInference having
		// assigned covMatrix earlier.
		marginals.setEmmeansTesting(covMatrix, inference.getRedundency(), settings.getDF());
		return marginals;
	}

	/**
	 * This function produces the marginal means if there are any emmeans
	 * specifications
	 * 
	 * @return always true
	 */
	protected boolean createMarginals()
	{
		boolean result = false;
		List<EmmeansSpec> vEmmeansSpecs = null;

		// When emmeans are computed automatically, specs are created from the Type III results.
		// That means setModelEffectTest must be called before setInference, or no automatic specs
		// are produced.
		if (settings.isAutoComputeEmmeans()) {
			vAutoEmmeansSpecs = createEmmeanSpecforSigEffect();
			vEmmeansSpecs = vAutoEmmeansSpecs;
		} else {
			vEmmeansSpecs = settings.getEMmeansSetting();
		}
		// With no specs, marginal stays null, and the emmeans getters above would then throw.
		if (vEmmeansSpecs.size() > 0) {
			marginal = createMarginalsSigEffects(vEmmeansSpecs);
		}

		result = true;
		return result;
	}

	/**
	 * Get Estimated means specifications for the Significant model effects
	 * 
	 * @return List<EmmeansSpec>
	 */
	private List<EmmeansSpec> createEmmeanSpecforSigEffect()
	{
		List<EmmeansSpec> sigEffectEMMeanSpecList = new ArrayList<EmmeansSpec>();

		// Categorical targets produce a warning and an empty spec list, so no automatic marginals
		// are created for them.
		if ((settings.getDistributionType() == DistributionType.ORDINAL)
		        || (settings.getDistributionType() == DistributionType.NOMINAL)) {

			GLEMessageService messageServ = GLEMessageService.getIntance();
			messageServ.sendWarningMessage(Messages.SETTING_CAT_TARGET_EMMEANS);
			return sigEffectEMMeanSpecList;
		}

		List<Integer> factorIndexs = new ArrayList<Integer>();
		ModelTestStats typeIIITestRes = getTypeIIITestResult();
		if (typeIIITestRes != null) {
			List<TestStats> res = typeIIITestRes.getAllTestStats();

			// Skips the intercept row in the Type III results so that row i lines up with model
			// effect i - pos.
			int pos = (settings.isIntercept()) ? 1 : 0;

			// if dependent variable is ordinal, after intercept effect,
			// the treshold effect will be displayed:
			if (settings.varList.getTarget().getMeasureLevel() == MeasureLevel.Ordinal
			        && (res.size() - settings.getModelEffects().size()) == 1) {
				pos++;
			}

			for (int i = pos; i < res.size(); i++) {
				TestStats testStat = res.get(i);
				ModelEffect modelEffect = (ModelEffect) settings.getModelEffects().get(i - pos);
				ArrayList<Integer> covar = modelEffect.getCovariates();
				// Only effects with no covariates are considered. Factor-only effects with one or
				// two factors get a spec in which every factor is also a compare factor.
				if (covar == null || covar.size() == 0) {
					// An effect is picked when its significance is less than the significance
					// level.
					if (testStat.getSig() < settings.getSigLevel()) {

						// use the modelEffect.getFactors to get all factors
						ArrayList<Integer> factors = modelEffect.getFactors();

						// only up to 2-way interactions are handled;
						// Note that we only compute the number of specs, not
						// the number of tests;
						if (factors != null && factors.size() <= 2) {
							EmmeansSpec emmeanSpec = new EmmeansSpec();
							emmeanSpec.addFactors(factors);
							for (int factor : factors) {
								emmeanSpec.addCompareFactor(factor);
							}
							factorIndexs.add(i - pos);
							sigEffectEMMeanSpecList.add(emmeanSpec);
						}
					}
				}
			}

			// Type III results exist here only to drive the automatic specs, so they are removed
			// when the requested analysis is NONE or TYPEI.
			if ((settings.isAutoComputeEmmeans())
			        && (settings.getAnalysisType() == EffectAnalysisType.NONE || settings
			                .getAnalysisType() == EffectAnalysisType.TYPEI)) {

				modelEffectTest.setTypeIIITestStats(null);
			}

		}

		return sigEffectEMMeanSpecList;
	}

	/**
	 * This function converts the Design matrix to a LiteDesign matrix which
	 * contains only stored model effects with names and covariates
	 */
	private void createLiteDesignMatrix()
	{
		liteDesignMatrix = new LiteDesignMatrix(settings.getFactors(), settings.getCovariates());
		liteDesignMatrix.setDepVar(settings.getDependent());
		liteDesignMatrix.setNDepVar(settings.varList.getNumOfTargetCategories());
		liteDesignMatrix.setOffsetVar(settings.getOffsetField());
		liteDesignMatrix.setOffsetValue(settings.getOffsetValue());
		// The effect loop runs over the design matrix's fixed effects, while model effects in
		// settings are offset by the intercept. That is why index ie - startInd is used below.
		int numModelEff = designMatrix.getNFixedEffects();
		List<RegrParameter> fixRegPars = designMatrix.getFixedParameters();
		int startInd = 0;
		// The intercept becomes an empty ModelEffect that holds only the first fixed parameter, so
		// parameter 0 is assumed to be the intercept.
		if (settings.isIntercept()) {
			ModelEffect effInt = new ModelEffect();
			RegrParameter[] tempfixRegPars = new RegrParameter[1];
			tempfixRegPars[0] = fixRegPars.get(0);
			liteDesignMatrix.addModelEffect(effInt, tempfixRegPars);
			startInd = 1;
		}
		// we shall also add the
		// threshold effect for the ordinal variable;

		for (int ie = startInd, n = numModelEff; ie < n; ie++) {
			int firstPar = designMatrix.getFactorTables().getFirstParam4Effect(ie);
			int numPar = designMatrix.getFactorTables().getNParams4Effect(ie);
			// Effects with no parameters are left out, so entries in liteDesignMatrix need not
			// line up one-to-one with settings model effects.
			if (numPar >= 1) {
				RegrParameter[] params = new RegrParameter[numPar];
				for (int je = 0; je < numPar; je++)
					params[je] = fixRegPars.get(je + firstPar);
				liteDesignMatrix.addModelEffect(
				        (ModelEffect) settings.getModelEffects().get(ie - startInd), params);
			}
		}
	}

	/**
	 * 
	 * @param llVal
	 * @param nCase4IC
	 * @param redun
	 */
	public void setInfoCriteria(double llVal, long nCase4IC, CCBitSet redun)
	{
		// Computes the parameter count passed to InformationCriteria from the redundancy set, with
		// one extra count when a dispersion-type parameter is estimated.
		int dValue = 0;

		// number of parameter shall be the number of
		// independent parameters
		// we shall ignore the lambda parameter for binomial
		// negative distribution, we shall also
		// ignore the extra dispersion parameter phi
		boolean havePhi = false;
		if (settings.isEstNegbinK()) {
			havePhi = true;
		}
		// an estimated Phi requires an extra degree of freedom;
		if (settings.isEstPhi()) {
			havePhi = true;
		}
		if (!havePhi) {
			// Without an estimated dispersion parameter, every redundancy flag in the set is
			// counted; dValue is whatever inRange returns over indices 0 to size-1.
			dValue = redun.inRange(0, redun.size() - 1);
		} else {
			// With phi or the negative binomial k estimated, the last position is excluded from
			// the count and one is added for the extra parameter. For example, with a set of size
			// 5, inRange covers indices 0 to 3, and the result is that count plus 1.
			if (redun.size() > 1) {
				dValue = redun.inRange(0, redun.size() - 2) + 1;
			} else {
				// A set of size 0 or 1 has no position left once the last is excluded, so dValue
				// is fixed at 1 for the extra parameter alone.
				dValue = 1;
			}
		}

		// This uses the stored logLikelihood field, not the llVal argument, so setLogLikehood must
		// run before this method or the criteria are built from the missing-value default.
		this.infoCriteria = new InformationCriteria(logLikelihood, nCase4IC, dValue);
	}

	/**
	 * 
	 * @return AIC value
	 */
	public double getAICValue()
	{
		// Throws NullPointerException if setInfoCriteria has not been called, and so do the other
		// three criterion getters below.
		return infoCriteria.getAICValue();
	}

	/**
	 * 
	 * @return AICC value
	 */
	public double getAICCValue()
	{
		return infoCriteria.getAICCValue();
	}

	/**
	 * 
	 * @return BIC value
	 */
	public double getBICValue()
	{
		return infoCriteria.getBICValue();
	}

	/**
	 * 
	 * @return CAIC value
	 */
	public double getCAICValue()
	{
		return infoCriteria.getCAICValue();
	}

	/**
	 * 
	 * @return ScaleDeviance value
	 */
	public double getScaleDeviance()
	{
		return scaleDeviance;
	}

	/**
	 * 
	 * @return ScalePearson value
	 */
	public double getScalePearson()
	{
		return scalePearson;
	}

	/**
	 * 
	 * @return pearson value
	 */
	public double getPearson()
	{
		return pearson;
	}

	/**
	 * 
	 * @return deviance value
	 */
	public double getDeviance()
	{
		return deviance;
	}

	/**
	 * 
	 * @return EstPhi by deviance and pearson value
	 */
	public double getEstPhiByDP()
	{
		return estPhiByDP;
	}

	/**
	 * 
	 * @return Freedom of deviance and pearson value
	 */
	public long getFreedomDP()
	{
		return freedomDP;
	}

	/**
	 * 
	 * @return Ratio of deviance and freedom value
	 */
	public double getDevianceByDivFreedom()
	{
		return devianceByDivFreedom;
	}

	/**
	 * 
	 * @return Ratio of pearson and freedom value
	 */
	public double getPearsonByDivFreedom()
	{
		return pearsonByDivFreedom;
	}

	/**
	 * 
	 * @return scale parameter statistics
	 */
	public RegrParameterStats getScaleParamStats()
	{
		// This needs setInference to have been called, or inference is null.
		return inference.getScaleParamStats();
	}

	/**
	 * 
	 * @return ancillary parameter statistics
	 */
	public RegrParameterStats getAncParamStats()
	{
		return inference.getAncParamStats();
	}

	/**
	 * Returns the estimated marginal means specifications
	 * 
	 * @return List<EmmeansSpec>
	 */
	public List<EmmeansSpec> getEmmeansSpecs()
	{
		// With automatic emmeans, this returns null until setInference has run createMarginals.
		if (settings.isAutoComputeEmmeans()) {
			return vAutoEmmeansSpecs;
		} else {
			return settings.getEMmeansSetting();
		}
	}

	/**
	 * 
	 * @return critical probability value
	 */
	public double getCriticalProb()
	{
		return criticalProb;
	}

	/**
	 * 
	 * @param criticalProb
	 */
	public void setCriticalProb(double criticalProb)
	{
		this.criticalProb = criticalProb;
	}

	/**
	 * 
	 * @return g_mean
	 */
	public double getgMean()
	{
		return gMean;
	}

	/**
	 * Set up g_mean
	 * 
	 * @param gMeanVal
	 */
	public void setgMean(double gMeanVal)
	{
		this.gMean = gMeanVal;
	}

	/**
	 * 
	 * @return f_measure
	 */
	public double getfMeasure()
	{
		return fMeasure;
	}

	/**
	 * 
	 * @param fMeasure
	 */
	public void setfMeasure(double fMeasure)
	{
		this.fMeasure = fMeasure;
	}

	/**
	 * 
	 * @return Sensitivity
	 */
	public double getSensitivity()
	{
		return sensitivity;
	}

	/**
	 * 
	 * @param sensitivity
	 */
	public void setSensitivity(double sensitivity)
	{
		this.sensitivity = sensitivity;
	}

	/**
	 * 
	 * @return Specificity
	 */
	public double getSpecificity()
	{
		return specificity;
	}

	/**
	 * 
	 * @param specificity
	 */
	public void setSpecificity(double specificity)
	{
		this.specificity = specificity;
	}

	/**
	 * 
	 * @return ASE for estimation of Lambda parameter
	 */
	public double getAseForLambdaSelection()
	{
		return aseForLambdaSelection;
	}

	/**
	 * 
	 * @param aseForLambdaSelection
	 *            ASE for estimation of Lambda parameter
	 */
	public void setAseForLambdaSelection(double aseForLambdaSelection)
	{
		this.aseForLambdaSelection = aseForLambdaSelection;
	}

	/**
	 * 
	 * @return ASE for estimation of optimal Dist/Link Fun type
	 */
	public double getAseForDistLinkFunSelection()
	{
		return aseForDistLinkFunSelection;
	}

	/**
	 * 
	 * @param aseForDistLinkFunSelection
	 *            ASE for estimation of optimal distribution/link function type
	 */
	public void setAseForDistLinkFunSelection(double aseForDistLinkFunSelection)
	{
		this.aseForDistLinkFunSelection = aseForDistLinkFunSelection;
	}

	/**
	 * 
	 * @return if it is for selection, return true,otherwise, return false;
	 */
	public boolean isSelectDistOrLinFun()
	{
		return isSelectDistOrLinFun;

	}

	/**
	 * 
	 * @param isSelectDistOrLinFun
	 *            true if it is for selection, otherwise false
	 */
	public void setSelectDistOrLinFun(boolean isSelectDistOrLinFun)
	{
		this.isSelectDistOrLinFun = isSelectDistOrLinFun;

	}

	/**
	 * Fit Plot - Predicted value by target value, a ScatterPlotData object.
	 */
	private ScatterPlotData fpPredictedByObserved = null;

	/**
	 * Fit Plot - residual by Predicted Normal value, a ScatterPlotData object.
	 */
	private ScatterPlotData fpResidualByPredicted = null;

	/**
	 * Fit Plot - histogram of target, HistogramData object
	 */
	private HistogramData fpTargetHist = null;

	/**
	 * Fit Plot - Histogram of Residual normal, HistogramData object
	 */
	private HistogramData4Outliers fpResidualHist = null;

	/**
	 * Fit Plot - PP Plot of residual, PPPlotData object
	 */
	private PPPlotData fpPPPlotOfResidualHist = null;

	/**
	 * 
	 * @return ScatterPlotData for Predicted by target value
	 */
	public ScatterPlotData getPredictedByObserved()
	{
		return fpPredictedByObserved;
	}

	/**
	 * 
	 * @return ScatterPlotData for residual by Predicted value
	 */
	public ScatterPlotData getResidByPredicted()
	{
		return fpResidualByPredicted;
	}

	/**
	 * 
	 * @return HistogramData4Outliers for Histogram of residual.
	 */
	public HistogramData4Outliers getHistogramOfResidual()
	{
		return fpResidualHist;
	}

	/**
	 * 
	 * @return PPPlotData for PP Plot of residual
	 */
	public PPPlotData getPPPlotOfResidual()
	{
		return fpPPPlotOfResidualHist;
	}

	/**
	 * 
	 * @return HistogramData object for histogram of target value
	 */
	public HistogramData getHistogramOfTarget()
	{
		return fpTargetHist;
	}

	// /////////////////////////////////////////////////////////
	//
	// GLM Specified Output Statistics
	//
	// /////////////////////////////////////////////////////////

	private double rSquare = Double.NaN;

	private double adjRSquare = Double.NaN;

	/**
	 * Get coefficient of determination of model
	 * 
	 * @return rSquare
	 */
	public double getRSquare()
	{
		return rSquare;
	}

	/**
	 * Get adjusted r-squared of model
	 * 
	 * @return adjusted coefficient of determination
	 */
	public double getAdjRSquare()
	{
		return adjRSquare;
	}

	/**
	 * Set fit plot object and following histogram and so on
	 * 
	 * @param scoreResult
	 */
	public void setDiagnosticPlots(InnerScoreMRResult scoreResult)
	{
		// This overload fills the individual fit-plot fields and leaves the diagnosticPlots field
		// unchanged.
		fpPredictedByObserved = scoreResult.getPredictedByObserved();
		fpResidualByPredicted = scoreResult.getResidualByPredicted();
		fpTargetHist = scoreResult.getTargetHistogram();
		fpResidualHist = scoreResult.getResidualHistogram();
		fpPPPlotOfResidualHist = scoreResult.getResidualPPPlot();
	}

	/**
	 * Set R square and adjusted R square of model
	 * 
	 * @param rSquare
	 * @param adjRSquare
	 */
	public void setRSquare(double rSquare, double adjRSquare)
	{
		this.rSquare = rSquare;
		this.adjRSquare = adjRSquare;
	}

	public ContUniStats getContUniStats()
	{
		return contUniStats;
	}

	public void setContUniStats(ContUniStats contUniStats)
	{
		this.contUniStats = contUniStats;
	}

	public CatUniStats getCatUniStats()
	{
		return catUniStats;
	}

	public void setCatUniStats(CatUniStats catUniStats)
	{
		this.catUniStats = catUniStats;
	}

}

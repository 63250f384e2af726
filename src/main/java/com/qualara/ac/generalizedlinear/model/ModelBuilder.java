/*
 * Collects the state and reported statistics of one generalized linear model fit as it passes
 * through preparation, optimization and post-estimation. completeModelPreparation builds the
 * design matrix, univariate summaries, optional user initial values and Tweedie j bounds. Each
 * optimizer step is then fed through checkForEstConvergence, which pulls estimates, redundancy,
 * hessian, gradient and covariance out of the GLEOptimizer and records iteration history. The
 * complete* methods then fold results into OutputStats and Inference. Fields such as
 * paramEstimation, hessian, gradient and covMatrix are overwritten or rescaled in place by
 * successive calls, so the order of calls decides what later stages see. Some calls also change
 * settings and restore them later.
 */
package com.qualara.ac.generalizedlinear.model;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.PassiveOptimizer;
import com.qualara.ac.acmath.output.ROCCurve;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.FactorTables;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.PCovMatrixType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.acxml.CatUniStat;
import com.qualara.ac.acxml.CatUniStats;
import com.qualara.ac.acxml.ContUniStats;
import com.qualara.ac.generalizedlinear.base.GLEMessageService;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeTweedieHelper;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.ac.generalizedlinear.innerscore.CriticalProbabilitySelection;
import com.qualara.ac.generalizedlinear.innerscore.InnerScoreMRResult;
import com.qualara.ac.generalizedlinear.linear.LinearRegMRResult;
import com.qualara.ac.generalizedlinear.modelpreparation.FindLUForTweedie;
import com.qualara.ac.generalizedlinear.modelpreparation.ModelPreMRResult;
import com.qualara.ac.generalizedlinear.optimizer.GLEOptAccumStats;
import com.qualara.ac.generalizedlinear.optimizer.GLEOptimizer;
import com.qualara.ac.generalizedlinear.postestimation.ClassificationTable;
import com.qualara.ac.generalizedlinear.postestimation.DeviancePearson;
import com.qualara.ac.generalizedlinear.postestimation.LagrangeTest;
import com.qualara.ac.generalizedlinear.postestimation.ModelEffectTestStats;
import com.qualara.ac.generalizedlinear.postestimation.OmnibusTest;
import com.qualara.ac.generalizedlinear.postestimation.PostDeviancePearsonResult;
import com.qualara.ac.generalizedlinear.postestimation.PostEstimationResult;
import com.qualara.ac.generalizedlinear.settings.CritProbSelType;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

/**
 * class : ModelBuilder This class is used to store, manage and update all
 * the result statistics or attributes should be used and reported by later
 * estimation/test engines. 
 *
 */
public class ModelBuilder {
	
	/**
	 * Variable metadata: the source of the target variable, factor variables, their encoders and
	 * category counts.
	 */
	private VarList varList = null;
	
	/**
	 * Shared settings object. Besides reading it, this class writes to it: setMinimizeObjFun in
	 * setupOptimizer, and setTransformEffects and setAnalysisType during effect tests.
	 */
	private GLESettings settings = null;
	
	/**
	 * Null until createDesignMatrix runs. Parameter counts, scale matrices and factor tables are
	 * read from it almost everywhere below.
	 */
	private DesignMatrix designMatrix = null;
	
	/** Latest parameter estimates(after optimization) */
	private double[] paramEstimation = null;
	
	/** Parameter estimates in previous iteration step */
	private double[] preParamEst = null;
	
	/** Latest parameter redundancy(after optimization) */
	private CCBitSet redundancy = null;
	
	/** initial parameter redundancy (before optimization, containing intercept 
	* and all the dummy variables) */
	private CCBitSet initRedundancy = null;
	
	/** Initial parameter estimates (before optimization) */
	private double[] initModelEst = null;
	
	/** passive optimizer */
	private GLEOptimizer passiveOptimizer = null;
	
	/** Latest log-likelihood */
	private double llVal = MissingValue.getMissing();	
	
	/**
	 * Log-likelihood read from the omnibus test when the scale is estimated by deviance or Pearson
	 * chi-square. Otherwise the output reports llVal in its place.
	 */
	private double adjLLVal = MissingValue.getMissing();	
	
	/**
	 * Holds the accumulated hessian after its sign is flipped in checkForEstConvergence and
	 * completeComputeHessian. completePostDeviancePearson divides it in place by adjPhiByDP.
	 */
	private DenseSymMatrix hessian = null;	
	
	/**
	 * Latest gradient. It is left unchanged on steps that stop on MAX_STEPHALVING, and
	 * completePostDeviancePearson divides it by adjPhiByDP.
	 */
	private double[] gradient = null;
	
	/**
	 * Created in completeModelPreparation. Every method that writes report values dereferences it,
	 * so those methods need preparation to have run first.
	 */
	private OutputStats outputStats = null;
	
	/**
	 * Built by completePostEstimation or completeInnerScore from covMatrix, phi, k and
	 * initRedundancy.
	 */
	private Inference inference = null;
	
	/** covariance matrix of the parameter estimates */
	private DenseSymMatrix covMatrix = null;
	
	/**
	 * Copied from settings only to decide isClassicLinear. The rest of the class reads the
	 * distribution from settings directly.
	 */
	private DistributionType dType = DistributionType.NORMAL;
	
	/**
	 * Copied from settings only for the classic-linear test in the constructor.
	 */
	private LinkFunctionType lType = LinkFunctionType.IDENTITY;
	
	/**
	 * True only for a normal distribution with identity link. It changes how the deviance-based
	 * log-likelihood is rebuilt in completePostEstimation.
	 */
	private boolean isClassicLinear = false;
	
	/**
	 * Stays null in the classic linear case. Otherwise checkForEstConvergence appends one row per
	 * recorded step.
	 */
	private IterationHistory iterHistory = null;
	
	/** nominal/ordinal response records for frequency estimation */
	private double[] tarDistCount = null;
	
	/** optimal upper bounds for Tweedie distribution */
	private int upperJ = 0;

	/** optimal lower bounds for Tweedie distribution */
	private int lowerJ = 0;	
	
    /** maximum of z value for Tweedie distribution */
    double maxLogz = Double.NEGATIVE_INFINITY;
    
    /** minimum of z value for Tweedie distribution */
    double minLogz = Double.POSITIVE_INFINITY;
    
    /** maximum of j value for Tweedie distribution */
    double maxj = Double.NEGATIVE_INFINITY;
    
    /** minimum of j value for Tweedie distribution */
    double minj = Double.POSITIVE_INFINITY;	

	/** Tweedie helper class */
	private LogLikeTweedieHelper tweedieHelper = null;	
    
	/**  adjusted phi by dispersion parameter */
	private double adjPhiByDP =  1.0;
	
	/** adjusted phi by dispersion parameter when model is intercept-only */
	private double adjPhiByDPInterceptOnly =  1.0;
	
	/** the number of case for information criteria */
	private long nCase4IC = 0;	
	
	/** deviance value */
	private double deviance = MissingValue.getMissing();;
	
	/** the total number of  records */
	private long nTotalRecords = 0;
	
	/** the total number of valid records */
	private long nValidRecords = 0;
	
	/** the total number of frequency records */
	private long nTotalFreqRecords = 0;
	
	/** the total number of valid frequency records */
	private long nValidFreqRecords = 0;	
	
	/** hat matrix part */
	private DenseSymMatrix hatMatrixPart = null;
	
	/** matrix for model effect test */
	private DenseSymMatrix modelEffectXWXMat = null;
	
	/** model effect test */
	private ModelEffectTestStats modelEffectTest = null;
	
	/** model effect test stats - TYPE IIIssp, ER, LMatrix, etc */
	private ModelTestTypeIIISharedData modelEffectSharedData = null;
	
	/** tranformation index*/
	private CCBitSet transBackInd = null; 
	
	/** Global message service */
	private GLEMessageService messageServ =  GLEMessageService.getIntance();
	
	/** Is large-P algorithm invoked*/
	private boolean isLargeP = false;
	
	/** original transform setting*/
	private boolean origTransFlag = false;
	
	/** minimum dependent variable value */
	double minY = MissingValue.getMissing();
	
	/** maximum dependent variable value */
	double maxY = MissingValue.getMissing();
	
	/**
	 * Provisional means holder, declared here and assigned nowhere in this class.
	 */
	private ProvMeans meansXPD = null;	
	
	/**
     * Root MSE
	 * */
	protected double rmse = Double.NaN;
	
	/**
	 * Construct the model. 
	 */
	public ModelBuilder(GLESettings settings, VarList varList)
	{
		this.settings = settings;
		this.varList = varList;
		
		dType = settings.getDistributionType();
		lType = settings.getLinkFunctionType();
		
		// Normal with identity is the closed-form linear case, so no iteration history object is
		// created.
		if (dType == DistributionType.NORMAL && lType == LinkFunctionType.IDENTITY)
		{
			isClassicLinear = true;
		}
		else
		{
			iterHistory = new IterationHistory();
		}
		
		// Four flags passed to GLEUtility.backTransform to choose which items it transforms. Every
		// caller sets all four before each use, so no earlier setting carries over.
		transBackInd = new CCBitSet(4);
	}
	
	/**
	 * Complete model preparation
	 * @param modelPrep model preparation results
	 */
	public void completeModelPreparation(ModelPreMRResult modelPrep)
	{
		// create design matrix
		createDesignMatrix(modelPrep.getFindAllParams().getTables());
		
		// total parameter count
		int paramCount = designMatrix.getNFixedParameters();
		// An estimated scale phi or negative binomial k takes one extra slot after the fixed
		// parameters. For example, 5 fixed parameters with phi estimated give 6 slots, and the
		// user's list must then have exactly 6 values.
		if (settings.isEstPhi() || settings.isEstNegbinK())
		{
			paramCount++;
		}
		
		// setup initial values
		if (settings.getParaEstInitialValues().size()>0)
		{
			// Any other list length is rejected with an ACException before anything is stored.
			if (settings.getParaEstInitialValues().size()!=paramCount)
			{
				throw new ACException(Messages.SETTING_INVALID_SPECIFIED_INITIAL_PARAM_VAL);
			}
			
			// User-given starting values mark every slot as non-redundant (each bit true).
			// redundancy starts from a clone of that set.
			initRedundancy = new CCBitSet();
			initModelEst = new double[settings.getParaEstInitialValues().size()];
			for (int i=0; i<settings.getParaEstInitialValues().size(); i++)
			{
				initRedundancy.append(true);
				initModelEst[i] = (Double)settings.getParaEstInitialValues().get(i);
			}
			redundancy = initRedundancy.clone();
		}
		
		// response records for nominal/ordinal DM, and binomial case
		if (settings.isSingleDependentForBinomial() || settings.getDistributionType() == DistributionType.NOMINAL
				|| settings.getDistributionType() == DistributionType.ORDINAL)
		{
			// Target category counts are kept only for single-dependent binomial, nominal and
			// ordinal models. They stay null for other models.
			tarDistCount = modelPrep.getTargetDistCount().getDistCounts();
		}		
		
		// TWEEDIE
		if (settings.getDistributionType() == DistributionType.TWEEDIE)
		{
			// Copies the log z and j extremes from the preparation step's helper. findLU turns
			// them, with a phi and the distribution parameter, into the lower and upper j bounds.
			tweedieHelper = modelPrep.getTweedieHelper();
			maxLogz = tweedieHelper.getMaxLogz();
			minLogz = tweedieHelper.getMinLogz();
			maxj = tweedieHelper.getMaxj();
			minj = tweedieHelper.getMinj();
			
			// With FIXED scale the user's phi is used. DEVIANCE and PEARSON use a provisional phi
			// of 1.0. MLE leaves the bounds at 0 here; checkForEstConvergence recomputes them from
			// the estimated phi when settings.isEstPhi() is true.
			ScaleParaEstType scaleType = settings.getScaleParaEstType();
			if (scaleType == ScaleParaEstType.FIXED)
			{
				Tuple2<Integer, Integer> rangeJ = LogLikeTweedieHelper.findLU(maxLogz, minLogz, maxj, minj, settings.getScaleParaFixedValue(), settings.getDistParam());
				lowerJ = rangeJ.first;
				upperJ = rangeJ.second;
			}
			else if ( scaleType == ScaleParaEstType.DEVIANCE || scaleType == ScaleParaEstType.PEARSON_CHISQUARE)
			{
				// Phi is not known yet for deviance or Pearson scaling, so 1.0 is used.
				// completeFindLUForTweedie recomputes these bounds the same way.
				Tuple2<Integer, Integer> rangeJ = LogLikeTweedieHelper.findLU(maxLogz, minLogz, maxj, minj, 1.0, settings.getDistParam());	
				lowerJ = rangeJ.first;
				upperJ = rangeJ.second;
			}
		}
		
		// build output stats
		outputStats = new OutputStats(settings, varList, designMatrix);
		
		FactorTables factorTable = modelPrep.getFindAllParams().getTables();
		CatUniStats catUniStats = new CatUniStats();
		ContUniStats contUniStats = new ContUniStats();
		
		// Continuous summaries are filled only when covariate means exist. Each double array is
		// boxed into a list by transfer.
		if(factorTable.getMeanCovarValues() != null){
			contUniStats.setFieldMaximums(transfer(factorTable.getMaxCovarValues()));
			contUniStats.setFieldMinimums(transfer(factorTable.getMinCovarValues()));
			contUniStats.setFieldMeans(transfer(factorTable.getMeanCovarValues()));
			contUniStats.setFieldStdDevs( transfer(factorTable.getStdErrCovarValues()));	
			contUniStats.setFieldNames(factorTable.getCovarDep(), varList);
		}		
		
		// getFactors(), getFactorCategCounts() and getWFactorCategCounts() are all indexed by the
		// same i, so skipping an entry keeps the lists aligned.
		if (factorTable.getFactors().length != 0)
		{		
			for (int i=0; i<factorTable.getFactors().length; i++)
			{
				// Factor entries equal to -1 have no variable in varList and produce no summary.
				int orgVarIndex = factorTable.getFactors()[i];
				if (orgVarIndex != -1)
				{
					Variable catVar = varList.getVar(orgVarIndex);
					CatUniStat catUniStat = new CatUniStat(catVar.getName());
					
					// Labels come from the variable's encoder. Counts, percentages and weighted
					// counts come from the factor table at position i.
					catUniStat.setCatValues(catUniStat.getOriginalCatValues(catVar.getEncoder()));
					catUniStat.setCatValueNumbers(catUniStat.toArrayList(factorTable.getFactorCategCounts().get(i)));
					catUniStat.setCatValuePercents((catUniStat.calcPercentsOfNumbers(factorTable.getFactorCategCounts().get(i))));
					catUniStat.setCatValueWeightedNumbers(catUniStat.toArrayList(factorTable.getWFactorCategCounts().get(i)));					
					
					catUniStats.addCatUniStat(catUniStat);
				}
			}
		}
		
		Variable target = varList.getTarget();
		// A categorical target gets its own summary, added after all factor summaries and built
		// from the dependent-category counts.
		if (target.isCategorical())
		{
			CatUniStat catUniStat = new CatUniStat(target.getName());
			catUniStat.setCatValues(catUniStat.getOriginalCatValues(target.getEncoder()));
			catUniStat.setCatValueNumbers(catUniStat.toArrayList(factorTable.getDepCatCounts()));
			catUniStat.setCatValuePercents(catUniStat.calcPercentsOfNumbers(factorTable.getDepCatCounts()));
			catUniStat.setCatValueWeightedNumbers(catUniStat.toArrayList(factorTable.getDepCatWCounts()));					
			
			catUniStats.addCatUniStat(catUniStat);
			
		}
		
		// The summary objects replace any previously set on outputStats, including the empty
		// continuous summary when no covariate means exist.
		outputStats.setCatUniStats(catUniStats);
		outputStats.setContUniStats(contUniStats);		
	}

	/**
	 * Boxes each value in order. An empty array gives an empty list, and a null array throws
	 * NullPointerException.
	 */
	private ArrayList<Double> transfer(double[] temp)
	{
		ArrayList<Double> newarraylist = new ArrayList<Double>();		
		for(int i = 0 ; i < temp.length ; i++){
			newarraylist.add(temp[i]);
		}
		return newarraylist;
	}

    /**
     * Create the design matrix, from the initcategorical information.
     */
	public void createDesignMatrix(FactorTables factorTable)
	{
		// create and initialize
		designMatrix = new DesignMatrix(settings);
		
		// The model has a single dependent variable. Its index comes from settings and its
		// category count from its encoder.
		int[] depInds = new int[1];
		depInds[0] = settings.getDependent();
		int[] depNCats = new int[1];
		depNCats[0] = varList.getVar(depInds[0]).getEncoder().getNumOfCategories();
		designMatrix.setDepVars(depInds, depNCats);
		
    	// count parameters parameters
    	if (factorTable!=null)
    	{    	
    		// When factorTable is null no tables are attached, and createParameters runs on the
    		// dependent information alone.
    		designMatrix.setFactorTables(factorTable);
    	}
    	
    	// Fixes the parameter layout. Every later getNFixedParameters and getNFixedEffects call
    	// depends on this.
    	designMatrix.createParameters();
 	}
	
	/**
	 * Set initial values for parameter estimates and parameter redundancy
	 */
	public void setInitialValue(double[] paramEstimation, CCBitSet redundancy, double[] initModelEst)
	{
		// The caller's array itself is stored. The zeroing below therefore also changes the
		// caller's values.
		this.paramEstimation = paramEstimation;
		this.preParamEst = paramEstimation.clone();
		this.redundancy = redundancy;
		
		// initRedundancy snapshots the starting set. Later optimizer updates replace redundancy,
		// while initRedundancy is what getRedundancy, inference and information criteria use.
		this.initRedundancy = redundancy.clone();
		this.initModelEst = initModelEst;
		
		// Nominal and ordinal estimates use their own layout (see buildMulDisInitValue), so no
		// zeroing is done for them.
		if ((settings.getDistributionType()!=DistributionType.NOMINAL) && (settings.getDistributionType()!=DistributionType.ORDINAL))
		{
			int nParam = this.paramEstimation.length;
			// The trailing phi or k slot is never zeroed.
			if (settings.isEstPhi() || settings.isEstNegbinK())
			{
				nParam--;
			}
			
			// set initial values of redundant parameters to 0
			for (int i=0; i<nParam; i++)
			{
				// A false bit marks a redundant parameter. For example, bits 1,0,1 on estimates
				// 2.0, 0.5, -1.0 give 2.0, 0.0, -1.0. preParamEst was cloned first, so it keeps
				// the 0.5.
				if (! this.redundancy.get(i))
				{
					this.paramEstimation[i] = 0.0;
				}
			}
		}
	}
	
	/**
	 * Set parameter estimates directly obtained from linear regression
	 */
	public void setLinearRegStats(LinearRegMRResult linearStats)
	{
		// The linear fit needs no optimizer: estimates, redundancy, covariance, hessian and
		// gradient all come straight from its result.
		paramEstimation = linearStats.getParamEstimation();
		redundancy = linearStats.getRedundancy();
		
		// set values of redundant parameters to 0
		for (int i=0; i<paramEstimation.length; i++)
		{
			// Parameters not in the redundancy set are forced to 0.0. This writes into the
			// result's own array.
			if (! redundancy.isIn(i))
			{
				paramEstimation[i] = 0.0;
			}
		}
		
		initRedundancy = redundancy.clone();
		// Intercept-only estimates serve as the initial model. getPhiForInterceptOnly reads their
		// last entry when the scale is MLE.
		initModelEst = linearStats.getInterceptOnlyEst();
		covMatrix = linearStats.getCovMatrix();
		hessian = linearStats.getHessian();
		gradient = linearStats.getGradient();
	}

	/**
	 * Build initial parameter estimates and redundancy for nominal/ordinal targets
	 * where tgtFOCount stores OiCount, tgtFCount stores Ci
	 */
	public void buildMulDisInitValue(long fCount, List<Long> tgtFCount, List<Long> tgtFOCount, boolean isOrdinal, DenseSymMatrix XWXMat)
	{
		// Sweeps every pivot of the cross-product matrix with the settings tolerance. Only the
		// bits written into baseredundancy are read afterwards.
		int nPivots = XWXMat.getNRows();
		CCBitSet baseredundancy = new CCBitSet();
		baseredundancy.clear();
		double tolerance = settings.getTolerance();
		boolean logBefore = true;
		boolean checkCond = true;
		double[] sumOfLogs = new double[1];
		XWXMat.sweepOnMany(nPivots, tolerance, logBefore, baseredundancy, sumOfLogs, checkCond, null);
		
		// build link function object
		LinkFunction lFunc = LinkFunctionFactory.createLinkFunction(settings.getLinkFunctionType());
		// Ordinal branch: one threshold per category boundary, so a target with J categories gets
		// J-1 starting thresholds.
		if (isOrdinal)// if ordinal
		{
			List<Double> phi0 = new ArrayList<Double>();
			// Each threshold i is built from cumulative counts over categories 0..i. For example,
			// counts 30, 50, 20 with fCount 100 give threshold cells of link(0.3) and link(0.8),
			// each less the cumulative O/C ratio.
			for (int i=0;i<tgtFCount.size()-1;i++)
			{
				double oj = 0.0;
				long tgtCF = 0;
				long tgtCFO = 0;
				double phi = 0.0;
				for (int j=0;j<=i;j++)
				{
					tgtCF += tgtFCount.get(j);
					tgtCFO += tgtFOCount.get(j);
				}
				phi = ((double)tgtCF)/fCount;
				phi = lFunc.compute(phi);
				// This is double division. A cumulative count of zero makes oj infinite or NaN,
				// and that value is carried into the start value.
				oj = ((double)tgtCFO)/tgtCF;
				phi0.add(i,((phi - oj)));
			}
			// Layout: thresholds first, then every fixed parameter starting at 0.
			paramEstimation = new double[phi0.size()+designMatrix.getNFixedParameters()];
			//first set beta value is {phi0,0,0,0....0}
			
			for (int i=0;i<phi0.size()+designMatrix.getNFixedParameters();i++)
			{
				if (i<phi0.size())
					paramEstimation[i] = phi0.get(i);
				else
					paramEstimation[i] =0;
			}
			
			//set the redundancy
			redundancy = new CCBitSet();
			// Thresholds are always kept. Fixed parameters copy their bit from the sweep result.
			redundancy.resize(designMatrix.getNFixedParameters()+varList.getNumOfTargetCategories()-1);
			for (int thresh=0;thresh<varList.getNumOfTargetCategories()-1;thresh++)
			{
				redundancy.set(thresh,true);
			}
			//set the value accroding to the baseredundancy
			for (int baseParam = 1; baseParam<designMatrix.getNFixedParameters()+1;baseParam++)
			{
				boolean isParamIn = baseredundancy.isIn(baseParam);
				// Sweep position baseParam (1..nFixed) maps to slot baseParam+J-2. With J=3,
				// position 1 goes to slot 2, just after thresholds 0 and 1. Sweep position 0 is
				// never read.
				int iNewParam = baseParam + varList.getNumOfTargetCategories() -2;
				redundancy.set(iNewParam,isParamIn);
			}
		}
		else //if nominal
		{
			// Nominal branch: the last category is the reference, and every other category gets a
			// block of nFixed parameters.
			if (settings.isIntercept()) //if has intercept
			{
				List<Double> beta0 = new ArrayList<Double>();
				for (int i=0;i<tgtFCount.size()-1;i++)
				{
					double beta = 0.0;
					// The starting intercept is the log odds against the reference, less the O/C
					// ratio. For example, counts 40, 20, 40 give log(1) and log(0.5) before that
					// adjustment.
					beta = Math.log(((double)tgtFCount.get(i))/tgtFCount.get(tgtFCount.size()-1));
					double oj = ((double)tgtFOCount.get(i) / tgtFCount.get(i));
					beta = beta - oj;
					beta0.add(beta);
				}
			
				paramEstimation = new double[(tgtFCount.size()-1)*designMatrix.getNFixedParameters()];
		
				// The intercept sits at the start of each block (i % nFixed == 0), and the rest is
				// zero. With nFixed=3 and 3 categories there are 6 slots, with intercepts at 0 and
				// 3.
				for (int i=0;i<(tgtFCount.size()-1)*designMatrix.getNFixedParameters();i++)
				{
					// for all the dummy variable set beta=0
					//for intercept set paramEstimation accroding to beta0 set before
					if (i%(designMatrix.getNFixedParameters())==0)
						paramEstimation[i] = beta0.get(i/designMatrix.getNFixedParameters());
					else
						paramEstimation[i] = 0;
				}
			}
			else //nominal without intercept, j-1 categories
			{
				// Without an intercept every starting value is 0.
				paramEstimation = new double[(tgtFCount.size()-1)*designMatrix.getNFixedParameters()];
				
				for (int i=0;i<(tgtFCount.size()-1)*designMatrix.getNFixedParameters();i++)
				{
					paramEstimation[i] = 0;
				}	
			}
			
			// The nominal redundancy is the sweep result as is, so its length follows the swept
			// matrix rather than paramEstimation.
			redundancy = baseredundancy.clone();
		}
	}
	
	/**
	 * Set information related to optimization
	 */
	public void setupOptimizer(double[] estParams)
	{
		// Both copies are clones, so later changes to estParams, such as the log below, do not
		// reach paramEstimation.
		paramEstimation = estParams.clone();
		this.preParamEst = estParams.clone();
		//set min to false and initial it
		settings.getOptSettings().setMinimizeObjFun(false); //thisis whether change the obj fun sign
		
		// The fourth constructor argument is true only when the model has no effects.
		if (settings.getModelEffects().size()==0)
		{
			passiveOptimizer = new GLEOptimizer(paramEstimation.length, settings.getOptSettings(), 
					settings.isSingleDependentForBinomial(), true, settings.getDistributionType());
		}
		else
		{
			passiveOptimizer = new GLEOptimizer(paramEstimation.length, settings.getOptSettings(), 
					settings.isSingleDependentForBinomial(), false, settings.getDistributionType());
		}		
		
		// Phi or k is estimated inside the optimizer for negative binomial with MLE ancillary, or
		// for MLE scale with normal, inverse Gaussian, gamma or Tweedie. checkForEstConvergence
		// and completeComputeHessian repeat this rule, so the three must stay in step.
		boolean havePhi = false;
		if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE)
		{
			havePhi = true;
		}
		
		if (settings.getScaleParaEstType() == ScaleParaEstType.MLE && 
				(settings.getDistributionType() == DistributionType.NORMAL ||
				settings.getDistributionType() == DistributionType.INVERSE_GAUSS ||
				settings.getDistributionType() == DistributionType.GAMMA ||
				settings.getDistributionType() == DistributionType.TWEEDIE))
		{
			havePhi = true;
		}
		
		if (havePhi)
		{
			// The optimizer works on log phi. For example, 2.0 becomes about 0.693; a value of 0
			// or less gives -Infinity or NaN. This changes the caller's array, not the clone, and
			// checkForEstConvergence takes the exp back.
			estParams[estParams.length-1] = Math.log(estParams[estParams.length-1]);
		}
		
		// initialize must run before the starting redundancy is handed over.
		passiveOptimizer.initialize(estParams);
		//set initial redundancy
		passiveOptimizer.setRedunInit(redundancy);
	}

	/**
	 * Set minimum ASE for lambda selection
	 * @param minASE
	 */
	public void setMinASEForLambdaSelection(double minASE)
	{
		outputStats.setAseForLambdaSelection(minASE);
	}
	
	/**
	 * Set minimum ASE for model selection (distribution and link function)
	 * @param minASE
	 */
	public void setMinASEForModelSelection(boolean isSelectDistOrLinFun, double minASE)
	{   
		outputStats.setSelectDistOrLinFun(isSelectDistOrLinFun);
		outputStats.setAseForDistLinkFunSelection(minASE);
	}	
	
	/**
	 * Check for estimation convergence. 
	 * @param isHandleWarning: whether report warning messages if currently not converged
	 */
	public boolean checkForEstConvergence(GLEOptAccumStats optAccumStats, boolean isHandleWarning)
	{   
		// The state before this step is kept so that transitions can be detected below.
		PassiveOptimizer.OptimState prevOptState = passiveOptimizer.getState();
		
		boolean havePhi = false;
		if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE)
		{
			havePhi = true;
		}
		
		if (settings.getScaleParaEstType() == ScaleParaEstType.MLE && 
				(settings.getDistributionType() == DistributionType.NORMAL ||
				settings.getDistributionType() == DistributionType.INVERSE_GAUSS ||
				settings.getDistributionType() == DistributionType.GAMMA ||
				settings.getDistributionType() == DistributionType.TWEEDIE))
		{
			havePhi = true;
		}		
		
		// An indicator of 1 labels a history row "Fisher" and 2 labels it "Newton". Other values
		// leave the label unset.
		int accumStatsInd = passiveOptimizer.getAccumStatsIndicator();
		
		//set phi for MLE
        boolean phiZero = false;
		if (havePhi)
        {
            // Reads the previous call's estimate, which is already back on the natural scale
            // because of the exp below.
            double phi = paramEstimation[passiveOptimizer.getEstParams().length-1];

            if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL)
            {
                if(phi<0){
                    phiZero = true;
                }
            }
            else
            {
                // Negative binomial only flags a negative k. Other distributions flag any phi
                // below 1e-8.
                if(phi < 1e-8)
                {
                    phiZero = true;
                    // A small positive phi, for example 5e-9, is set to 0.0 inside the optimizer's
                    // own array.
                    if(phi>0.0)
                    {
                        //If the scaleParam is small, but not 0.0, damping the scaleParam into 0.0
                        passiveOptimizer.getEstParams()[passiveOptimizer.getEstParams().length-1] = 0.0;
                    }                    
                    // paramEstimation now points at the optimizer's array, not a copy.
                    paramEstimation = passiveOptimizer.getEstParams();
                }
            }            
        }
		
		// ret stays true when processAccumStats is skipped, so a model with no effects goes
		// straight to the final covariance step.
		boolean ret = true;
		boolean hasUpdate = false;
        if(!phiZero)
        {
            if (settings.getModelEffects().size()>0)
    		{
                ret = passiveOptimizer.processAccumStats(optAccumStats, havePhi);
    		}
    		else
    		{
    			// With no effects every call records a history row.
    			hasUpdate =true;
    		}

			// save parameter estimates
			int nIterPassed = passiveOptimizer.getNIterations();
			// Previous estimates are kept for the history row. New ones are cloned so that the exp
			// below does not touch the optimizer's log value.
			preParamEst = paramEstimation;
			paramEstimation = passiveOptimizer.getEstParams().clone();

			if (havePhi)
			{
				paramEstimation[paramEstimation.length-1] = Math.exp(paramEstimation[paramEstimation.length-1]);
			}

			redundancy = passiveOptimizer.getRedunCur();
			llVal = optAccumStats.getObjFun();		

			//update iter history
			String updateType = null;
			PassiveOptimizer.OptimState curOptState = passiveOptimizer.getState();
			// The first move from Initialized into InnerLoop is recorded as the "init" row.
			if (prevOptState == PassiveOptimizer.OptimState.Initialized && curOptState == PassiveOptimizer.OptimState.InnerLoop)
			{
				hasUpdate = true;
				updateType = "init";
			}
			
			// A row is also written after an inner loop, or after the maximum number of step
			// halvings, when the step count is a multiple of the history interval or the optimizer
			// has stopped. With an interval of 5, step 10 is recorded and step 11 is not.
			if ((prevOptState == PassiveOptimizer.OptimState.AfterInnerLoop || passiveOptimizer.getLastStepHalving() == settings.getOptSettings().getMaxStephalvings())
				&& ( (curOptState == PassiveOptimizer.OptimState.InnerLoop && nIterPassed % settings.getIterHistory()==0)  ||  curOptState == PassiveOptimizer.OptimState.Stopped))
			{
				hasUpdate = true;
							
				if (accumStatsInd == 1)
				{
					updateType = "Fisher";
				}
				else if (accumStatsInd == 2)
				{
					updateType = "Newton";
				}
			}
			
			if (hasUpdate)
			{
				// On a MAX_STEPHALVING stop the previous hessian and gradient are kept.
				if (passiveOptimizer.getStopReason()!=ConverCrit.MAX_STEPHALVING)
				{
					// A missing hessian is replaced by an empty 0x0 matrix so that changeSign and
					// the later code have an object.
					hessian = optAccumStats.getHessian();//get hessian
					if (hessian==null)
					{
						hessian = new DenseSymMatrix(0); 
					}
					hessian.changeSign();
					gradient = optAccumStats.getGradient();
				}
				
				// fill in estimates and hessian/gradient
				double[] ParamEst = null;
				// After the maximum number of halvings the row shows the current estimates and the
				// optimizer's final objective, with 0.0 meaning it is unset. Otherwise the row
				// shows the previous step's estimates.
				if (passiveOptimizer.getLastStepHalving() == settings.getOptSettings().getMaxStephalvings())
				{
                    if (passiveOptimizer.getObjFunFinal() != 0.0)
                    {
                        llVal = passiveOptimizer.getObjFunFinal();
                    }
                    else
                    {
                        llVal = optAccumStats.getObjFun();
                    }    
					
					ParamEst = paramEstimation.clone();
				}
				else
				{
					ParamEst = preParamEst.clone();
				}

				// This flag combination (0, 1 and 3 on, 2 off) differs from the ones in
				// completePostEstimation. It is applied to a copy of the estimates.
				transBackInd.set(0, true);
				transBackInd.set(1, true);
				transBackInd.set(2, false);
				transBackInd.set(3, true);			

				GLEUtility.backTransform(transBackInd,
							  ParamEst,
		                      passiveOptimizer.getGradient(),
		                      hessian,
		                      covMatrix,
		                      settings,
		                      designMatrix.computeScaleMatrix(),
		                      designMatrix.ComputeScaleMatrixInv());				
                
            	// The stored iteration number is one less than the count passed, but never below
            	// 0. For example, 3 is stored as 2, and 0 stays 0.
            	iterHistory.addIteration(
            			new IterationOutput(nIterPassed > 0 ? nIterPassed-1 : nIterPassed, 
        				updateType, passiveOptimizer.getLastStepHalving(), llVal, ParamEst));		
			}

            // The final covariance, gradient and log-likelihood are set only when ret is true.
            if (ret)
            {
                // A local hessian is used here instead of the field. Its sign is flipped for
                // cholInverse and then flipped back, so the accumulated object ends with its sign
                // as it was.
                if (settings.getModelEffects().size() == 0)
                {
                    // compute cov matrix
                    DenseSymMatrix hessian = optAccumStats.getHessian();

                    if (hessian == null)
                    {
                        hessian = new DenseSymMatrix(0);
                    }
                    covMatrix = new DenseSymMatrix(hessian.getNRows());
                    hessian.changeSign();
                    hessian.cholInverse(hessian.getDiagonal(), settings.getOptSettings().getCompTol(), covMatrix);
                    hessian.changeSign();
                    if (havePhi)
                    {
                        // When phi or k was estimated, the matrix is trimmed with
                        // extractFirstNRows before being kept.
                        covMatrix = covMatrix.extractFirstNRows();
                    }
                }
                else
                {
                    if (havePhi)
                    {
                        // With model effects, the covariance is the optimizer's generalized
                        // inverse of the hessian. It is cloned when there is no phi and trimmed
                        // when there is.
                        covMatrix = passiveOptimizer.getHessianGI();

                        covMatrix = covMatrix.extractFirstNRows();
                    }
                    else
                    {
                        covMatrix = passiveOptimizer.getHessianGI().clone();
                    }   
                }

                if (passiveOptimizer.getStopReason()!=ConverCrit.MAX_STEPHALVING)
                {
                    gradient = optAccumStats.getGradient();
                }

                // A final objective of exactly 0.0 is treated as unset, and the accumulated value
                // is used instead.
                if (passiveOptimizer.getObjFunFinal() != 0.0)
                {
                    llVal = passiveOptimizer.getObjFunFinal();
                }
                else
                {
                    llVal = optAccumStats.getObjFun();
                }                

                // Each listed stop reason sends exactly one warning. Any other reason sends none.
                if (isHandleWarning){
                    // check the case of convergence
                    ConverCrit stopRule = passiveOptimizer.getStopReason();
                    
                    if (stopRule == ConverCrit.MAX_STEPHALVING)
                    {
                        messageServ.sendWarningMessage(settings, Messages.ALG_STEP_HALVING_REACH);
                    }
                    else if (stopRule == ConverCrit.COMPLETE_SEPARATION)
                    {
                        messageServ.sendWarningMessage(settings, Messages.ALG_COMP_SEPARATION_DETECTED);
                    }
                    else if (stopRule == ConverCrit.QUASI_SEPARATION)
                    {
                        messageServ.sendWarningMessage(settings, Messages.ALG_QUASI_COMP_SEPARATION_DETECTED);
                    }
                    else if (stopRule == ConverCrit.REDUNDANT_HESSIAN)
                    {
                        messageServ.sendWarningMessage(settings, Messages.ALG_SINGULARITY_HESSIAN);
                    }
                    else if (stopRule == ConverCrit.MAX_ITERATIONS)
                    {
                        messageServ.sendWarningMessage(settings, Messages.ALG_MAX_ITERATIONS_REACHED);
                    }
                    else if (stopRule == ConverCrit.ALL_BUTHESSCONV)
                    {
                        messageServ.sendWarningMessage(settings, Messages.ALG_HESSIAN_CRIT_NOT_REACH);
                    }
                    else
                    {
                        if (prevOptState == PassiveOptimizer.OptimState.Initialized)
                        {
                        }
                    }
                }

                // Once Tweedie phi is estimated, the j bounds are recomputed from it instead of
                // the value used during preparation.
                if (settings.getDistributionType()==DistributionType.TWEEDIE && settings.isEstPhi())
                {
                    double phi = paramEstimation[paramEstimation.length-1];
                    Tuple2<Integer, Integer> rangeJ = LogLikeTweedieHelper.findLU(maxLogz, minLogz, maxj, minj, phi, settings.getDistParam());	
                    lowerJ = rangeJ.first;
                    upperJ = rangeJ.second;    
                }
            }
		}
        else
        {
            // the scale parameter is zero
            llVal = Double.NaN;
            // Scale at or near zero: llVal, gradient and hessian entries are set to NaN, every
            // redundancy bit is cleared, and ret stays true.
            gradient = new double[passiveOptimizer.getEstParams().length];
            hessian = new DenseSymMatrix(passiveOptimizer.getEstParams().length);
            for(int i=0; i<passiveOptimizer.getEstParams().length; i++)
            {
                gradient[i] = Double.NaN;
            }
           
            for(int i=0; i<passiveOptimizer.getEstParams().length; i++)
            {
                hessian.getMatrix()[i] = Double.NaN;
            }
                
            // The covariance is still produced, by cholInverse on the NaN hessian, and then
            // trimmed.
            covMatrix = new DenseSymMatrix(hessian.getNRows());
            hessian.cholInverse(hessian.getDiagonal(), settings.getOptSettings().getCompTol(), covMatrix);
            covMatrix = covMatrix.extractFirstNRows();
            
            for(int i=0; i< redundancy.size(); i++){
                redundancy.set(i, false);
            }
            
            // Two warnings are sent: one for the zero scale and one for the singular hessian.
            messageServ.sendWarningMessage(settings, Messages.SCALE_IS_ZERO);
            messageServ.sendWarningMessage(settings, Messages.ALG_SINGULARITY_HESSIAN);
        }
		
		return ret;
	}
	
	/**
	 * Complete model estimation by ADMM
	 */
	public void completeEstimationByADMM(double[] param, double objVal, boolean isCovg)
	{
        // The ADMM solution array is stored as is, and the sign of its objective is flipped to
        // give the log-likelihood.
        paramEstimation = param;
		
		// parameter redundancy, we assume all parameters are NOT redundant 
		// because regularization is applied.
		initRedundancy = new CCBitSet(param.length);
		// negate flips the freshly created set so that every parameter counts as non-redundant
		// under regularization.
		initRedundancy.negate();
        
        llVal = -objVal;
		
        // Initial estimates are filled only if no earlier stage set them. Every slot gets the same
        // ADMM initial value.
        if (initModelEst == null)
        {
            double initP = settings.getADMMSettings().getInitValues();
            
            initModelEst = new double[paramEstimation.length];
            for(int i=0; i<paramEstimation.length; i++)
            {
                initModelEst[i] = initP;
            }
        }
	}	
	
	/**
	 * Complete post estimation , computing the log-likelihood , the redundant parameter and the cov matrix
	 */
	public void  completePostEstimation(PostEstimationResult result)
	{
		// A model without effects gets a warning: an intercept-only fit or a null fit.
		if (settings.getModelEffects().size()==0)
		{
			if (settings.isIntercept())
			{
				messageServ.sendWarningMessage(settings, Messages.FIT_INTERCEPT_MODEL);
			}
			else
			{
				messageServ.sendWarningMessage(settings, Messages.FIT_NULL_MODEL);
			}
		}		
		
    	// Deviance and case count for information criteria are read here only for MLE or FIXED
    	// scale. For deviance or Pearson scale, completePostDeviancePearson reads them.
    	if (settings.getScaleParaEstType()!=ScaleParaEstType.PEARSON_CHISQUARE && settings.getScaleParaEstType()!=ScaleParaEstType.DEVIANCE)
    	{
    	    DeviancePearson dpResult = result.getDeviancePearson();
            nCase4IC = dpResult.getNumOfCases4IC();
    	    deviance = dpResult.getDeviance();

    		outputStats.setDeviancePearson(dpResult);
    	}
		
		// Large-P mode starts at the threshold itself. With a threshold of 1000, exactly 1000
		// parameters is already large-P.
		isLargeP = paramEstimation.length>=settings.getADMMSettings().getLargePThreshold();
		
		if (!isLargeP)
		{
			if (settings.getCovbType()==PCovMatrixType.ROBUST)
			{
				// For a robust covariance, a run where every record is invalid for the link
				// throws. A mix of valid and invalid records only warns.
				if (result.getNBadRecords()>0 && result.getNGoodRecords()==0)
				{
					throw new ACException(Messages.AllInvalidRecordsForLinkFunction, settings.getLinkFunctionType());
				}
				else if (result.getNBadRecords()>0 && result.getNGoodRecords()>0)
				{
					messageServ.sendWarningMessage(settings,  Messages.InvalidRecordsForLinkFunction,
							settings.getLinkFunctionType());
				}
				
		    	// save robust covariance matrix mid part
		    	DenseSymMatrix robustMidPart = result.getRobustCovMatMidPart().getCovMatMidPart();// n * n 
		    	// The robust covariance is the sandwich Vb·B·Vb, with the current covMatrix as Vb.
		    	// It replaces covMatrix.
		    	DenseSymMatrix robustCovMat = new DenseSymMatrix(covMatrix.getNRows());
		    	covMatrix.computeGMG(robustMidPart.getMatrix(), robustCovMat); // Vb * B * Vb
		    	covMatrix =  robustCovMat;
			}
			
	    	// save hat matrix part
	    	if (settings.getDistributionType()!=DistributionType.ORDINAL && settings.getDistributionType()!=DistributionType.NOMINAL && (settings.isConductInflOutliers() || settings.isConductDiagPlot()) )
	    	{
	    		// The hat-matrix part is kept only for non-multinomial models that request
	    		// influence/outlier output or diagnostic plots.
	    		hatMatrixPart = result.getXWXTMat().getXwxTInv();
	    	}			
		}
		
		// Dropped counts are totals minus valid counts. The record-count setters therefore need to
		// run before this method.
		outputStats.setDropCaseCount(nTotalRecords-nValidRecords);
		outputStats.setDropFreqWeight(nTotalFreqRecords-nValidFreqRecords);
		outputStats.setTotalCasesCount(nTotalRecords);
		outputStats.setTotalFreqWeight(nTotalFreqRecords);			
		
    	//do omnibus test
    	OmnibusTest omnibusTest = result.getOmnibusTest();
    	outputStats.setOmnibusTest(omnibusTest);
    	
    	//do Lagrange test
    	LagrangeTest lagrangeTest = result.getLagrangeTest();
    	if (lagrangeTest!=null)
    	{
        	outputStats.setLagrangeTest(lagrangeTest);
    	}
    	
    	//construct classificationTable
    	ClassificationTable table = result.getClassificationTable();
    	if (table != null)
    	{
    		outputStats.setClassificationTable(table);
    	}
		
    	// Binomial only: the critical probability comes from ROC-based selection when a ROC result
    	// exists and the type is not USER_SPECIFIED. Otherwise the user's value is used.
    	if (settings.getDistributionType()==DistributionType.BINOMIAL)
    	{
			double criticalProbability = 0.0;
			if (result.getRocCurveResult()!=null)
			{
			    //construct ROC Curve
				ROCCurve rocCurveResult = result.getRocCurveResult();
				double rocCurveTotalFreq = 0.0;
				// The ROC curve is computed before its total frequency is read. It is added to the
				// output only if the user asked for it.
				rocCurveResult.compute();
				rocCurveTotalFreq = rocCurveResult.getTotalFreq();
				if (settings.isConductRocCurve())
				{
					outputStats.setRocCurve(rocCurveResult);				
				}
				// Compute critical probability selection
				if (settings.getCritProbSelType()!=CritProbSelType.USER_SPECIFIED)
				{
				    rocCurveTotalFreq = rocCurveResult.getTotalFreq();
					CriticalProbabilitySelection selection = new CriticalProbabilitySelection(
							rocCurveResult.getProbCountsResult(), settings.getCritProbSelType());
					
					selection.compute();
					criticalProbability = selection.getPt();
					DenseRectMatrix classTable = selection.getClassTable();
					
					// build a new classification table
					table = new  ClassificationTable();
					// The selection's table is copied transposed (i,j goes to j,i), and it
					// replaces any classification table set above.
					DenseRectMatrix matrix = new DenseRectMatrix(classTable.getNRows(), classTable.getNCols());
					for (int i=0; i<classTable.getNRows(); i++)
					{
						for (int j=0; j<classTable.getNCols(); j++)
						{
							matrix.setElem(j, i, classTable.getElem(i, j));
						}
					}
					table.setClassTable(matrix);
					
					// compute total correct percent
					double currectFreq = 0.0;
					// The correct count is the diagonal sum. For example, 40+35 correct out of a
					// ROC total of 100 gives 0.75.
					for (int i=0; i<classTable.getNRows(); i++)
					{
						currectFreq += classTable.getElem(i, i);
					}
					double percent = currectFreq/rocCurveTotalFreq;
					table.setTotalCorrectPerct(percent);
					
					outputStats.setClassificationTable(table);	
					outputStats.setgMean(selection.getgMean());
					outputStats.setfMeasure(selection.getfMeasure());
					outputStats.setSensitivity(selection.getSensitivity());
					outputStats.setSpecificity(selection.getSpecificity());
				}
				else 
				{
					criticalProbability = settings.getUserCritProbVal();
				}
			}
			else
			{
				criticalProbability = settings.getUserCritProbVal();
			}
			outputStats.setCriticalProb(criticalProbability);
    	}
    	
		// get log-likelihood
		if (isLargeP)
		{
			// In large-P mode the log-likelihood comes from the large-P omnibus result for
			// deviance or Pearson scale, and from the ordinary omnibus test otherwise. Each source
			// is used only when present.
			if (settings.getScaleParaEstType()==ScaleParaEstType.PEARSON_CHISQUARE ||
					settings.getScaleParaEstType()==ScaleParaEstType.DEVIANCE)
			{
		    	if (result.getOmnibusTestLP()!=null)
		    	{
		    		llVal = result.getOmnibusTestLP().getLogLLOrig();
		    	}
			}
			else
			{
				if (omnibusTest!=null)
				{
					llVal = omnibusTest.getLogLLOrig();
				}				
			}
		}
    	
		// For deviance or Pearson scale, the adjusted value is the omnibus log-likelihood, or
		// llVal if there is no omnibus test.
		if (settings.getScaleParaEstType()==ScaleParaEstType.PEARSON_CHISQUARE ||
				settings.getScaleParaEstType()==ScaleParaEstType.DEVIANCE)
		{
			if (omnibusTest!=null)
			{
				adjLLVal = omnibusTest.getLogLLOrig();
			}
			else
			{
				adjLLVal = llVal;
			}
			
			if (isClassicLinear)
			{
				double totalFreq = designMatrix.getFactorTables().getTotalWCount();
				// The classic linear log-likelihood is rebuilt as adj + D/(2φ) + N·ln φ/2 − D/2.
				// With D=20, φ=2, N=10 this is adj + 5 + 3.466 − 10 = adj − 1.534. With φ=1 it
				// reduces to adj.
				llVal = adjLLVal  + deviance/(2.0*adjPhiByDP) + totalFreq*Math.log(adjPhiByDP)/2.0 - deviance/2.0;
			}
			outputStats.setLogLikehood(llVal);	
			outputStats.setAdjLogLikelihood(adjLLVal);
		}
		else
		{
		    // For MLE or FIXED scale, the classic linear model takes its log-likelihood from the
		    // omnibus test. Both output fields then report the same value.
		    if (isClassicLinear && omnibusTest!=null)
		    {
	    		llVal = omnibusTest.getLogLLOrig();
		    }
			outputStats.setLogLikehood(llVal);
			outputStats.setAdjLogLikelihood(llVal);
		}
		
		// When the result carries no XWX-transpose matrix, inference and effect tests are built
		// here. Otherwise completeInnerScore builds them later and only the back-transform runs
		// here.
		if (result.getXWXTMat() == null)
		{
            outputStats.setInfoCriteria(llVal, nCase4IC, initRedundancy);
			
			// gradient, hessian, coefficient get here are transformed.
			if (!isLargeP)
			{
				//transform back parameters
				transBackInd.set(0, true);
				// Flags 0, 1 and 2 are on and flag 3 is off, so the back-transform here uses the
				// same combination as the last else case further below.
				transBackInd.set(1, true);
				transBackInd.set(2, true);
				transBackInd.set(3, false);
				
				GLEUtility.backTransform(transBackInd,
							  paramEstimation,
		                      gradient,
		                       hessian,
		                       covMatrix,
		                       settings,
		                       designMatrix.computeScaleMatrix(),
		                       designMatrix.ComputeScaleMatrixInv());
				
				outputStats.setGradientVector(gradient);
				outputStats.setHessianMatrix(hessian);
				
				// get pseudo variance
				double[] hessianMat = hessian.getMatrix();
				// When phi or k is estimated, the last entry of the packed hessian array is passed
				// to Inference. Otherwise NaN is passed.
				double secDirTaul = Double.NaN;
				if (settings.isEstNegbinK() || settings.isEstPhi())
				{
					secDirTaul = hessianMat[hessianMat.length-1];
				}
				
				inference = new Inference(settings, designMatrix, covMatrix, getPhi(), getK(), secDirTaul, paramEstimation, initRedundancy);
				inference.fillParamStats();
				outputStats.setIterationHistory(iterHistory);
				
				// get model effect test
				origTransFlag = settings.isTransformEffects();
				// Effect transformation is switched off while the tests run, with the user's flag
				// saved first.
				settings.setTransformEffects(false);
				if (designMatrix.getNFixedEffects()>0 && settings.getAnalysisType()!=EffectAnalysisType.NONE)
				{	
					modelEffectTest = new ModelEffectTestStats(settings, designMatrix, paramEstimation, covMatrix);
					modelEffectTest.setModelTesting(result.getModelEffectTestXXMat().getXWXMatix());
					modelEffectSharedData = modelEffectTest.getModelTestSharedData();
					
					if (designMatrix.getNFixedParameters()<settings.getModelEffectsThreshold())
					{
						modelEffectTest.testModelEffect();
						outputStats.setModelEffectTest(modelEffectTest);
					}
					else if (settings.getAnalysisType()==EffectAnalysisType.TYPEI)
					{
						modelEffectTest.testModelEffect();
						outputStats.setModelEffectTest(modelEffectTest);						
					}
					else if (settings.getAnalysisType()==EffectAnalysisType.BOTH)
					{
						modelEffectTest.testModelEffectTypeI();
						outputStats.setModelEffectTest(modelEffectTest);							
					}
				}
				
				// When Type III work is still pending in the parallel task, the flag stays off
				// here and completeModelTest restores it.
				boolean isTaskParallel = (designMatrix.getNFixedEffects()>0 && (settings.getAnalysisType()==EffectAnalysisType.TYPEIII || settings.getAnalysisType()==EffectAnalysisType.BOTH) && designMatrix.getNFixedParameters()>=settings.getModelEffectsThreshold());
				if (!isTaskParallel)
				{
					settings.setTransformEffects(origTransFlag);
				}
			}
			else
			{
				//transform back parameters
				transBackInd.set(0, true);
				// Large-P keeps only flag 0 set and uses the large-P inference fill, with no
				// hessian entry.
				transBackInd.set(1, false);
				transBackInd.set(2, false);
				transBackInd.set(3, false);
				
				GLEUtility.backTransform(transBackInd,
							  paramEstimation,
		                      gradient,
		                       hessian,
		                       covMatrix,
		                       settings,
		                       designMatrix.computeScaleMatrix(),
		                       designMatrix.ComputeScaleMatrixInv());
				
				inference = new Inference(settings, designMatrix, covMatrix, getPhi(), getK(), MissingValue.getMissing(), paramEstimation, initRedundancy);
				inference.fillParamStatsForLargeP();
			}
			
			outputStats.setInference(inference);
		}
		else
		{
			// transform parameters
			if (isLargeP)
			{
				//transform back parameters
				transBackInd.set(0, true);
				// Only flag 0 is set for large-P.
				transBackInd.set(1, false);
				transBackInd.set(2, false);
				transBackInd.set(3, false);
			}
			else if (isClassicLinear)
			{
				// The classic linear model sets all four flags.
				transBackInd.set(0, true);
				transBackInd.set(1, true);
				transBackInd.set(2, true);
				transBackInd.set(3, true);
			}
			else
			{
				// Every other model sets flags 0 to 2 and clears flag 3.
				transBackInd.set(0, true);
				transBackInd.set(1, true);
				transBackInd.set(2, true);
				transBackInd.set(3, false);
			}
			
			GLEUtility.backTransform(transBackInd,
					  paramEstimation,
                      gradient,
                       hessian,
                       covMatrix,
                       settings,
                       designMatrix.computeScaleMatrix(),
                       designMatrix.ComputeScaleMatrixInv());
		}
		
		if (!isLargeP)
		{
			// save the matrix for model effect tests
			if (settings.getAnalysisType()!=EffectAnalysisType.NONE)
			{
				// Kept so that completeInnerScore can build the effect tests from it later.
				modelEffectXWXMat = result.getModelEffectTestXXMat().getXWXMatix();
			}
		}
		
		//set minY, maxY
		minY = result.getMinY();
		// The Y range from the post-estimation result overwrites anything given earlier through
		// setMinY or setMaxY.
		maxY = result.getMaxY();		
		
    	// set R-Square, Adj-R-Square
    	outputStats.setRSquare(result.getRSquare(), result.getAdjRSquare(getRedundancy(), getNValidFreqRecords(), settings.isIntercept()));
		// RMSE stays NaN until this method sets it.
		rmse = result.getRmse();
		

	}
	
	/**
	 * Complete dispersion parameter of ML parameters for post-deviance/pearson results
	 */
	public void completePostDeviancePearson(PostDeviancePearsonResult result)
	{	
    	// Deviance and the case count for information criteria are always refreshed here, whatever
    	// the scale type.
    	DeviancePearson dpResult = result.getDeviancePearson();
        nCase4IC = dpResult.getNumOfCases4IC();
        deviance = dpResult.getDeviance();
    
        outputStats.setDeviancePearson(dpResult);
        
        if (settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE || 
				settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE)
        {			
			// Large-P is decided with the same rule as in completePostEstimation.
			isLargeP = paramEstimation.length>=settings.getADMMSettings().getLargePThreshold();

			// Zero degrees of freedom or a zero estimate fall back to φ=1, which leaves the
			// matrices unscaled.
			if (!result.getIsFreedomZero() && !result.getIsPhiByDPZero())
			{
				adjPhiByDP = result.getDeviancePearson().getEstPhiByDP();
			}
			else
			{
				adjPhiByDP = 1.0;
			}
			if (!isLargeP)
			{
				// The intercept-only φ is set only for models with an intercept. Otherwise it
				// stays 1.0.
				if (settings.isIntercept())
				{
					adjPhiByDPInterceptOnly = result.getDeviancePearsonInterceptOnly().getEstPhiByDP();
				}
				
				// adjust hessian
				if (hessian != null)
				{
					// The hessian and gradient are divided by φ and the covariance is multiplied
					// by φ, all in place. With φ=2, a hessian diagonal of 8 becomes 4 and a
					// variance of 0.125 becomes 0.25. Each call rescales again.
					hessian.multiplyByNumber(1.0/adjPhiByDP);
				}
				
				// adjust gradient
				if (gradient != null)
				{
					for (int i=0; i<gradient.length; i++)
					{
						gradient[i] /= adjPhiByDP;
					}
				}
				
				// adjust asympt var
				if (covMatrix != null)
				{				
					covMatrix.multiplyByNumber(adjPhiByDP);
				}
			}
        }		
	}
	
	/**
	 * Complete model test, typ III
	 */	
	public void completeModelTest(ModelTestTypeIIIMRResult result)
	{
		// Needs modelEffectTest to have been created by completePostEstimation or
		// completeInnerScore. The Type III statistics from the parallel job are merged into it.
		modelEffectTest.setTypeIIITestStats(result.getTypeIIITestStats());
		outputStats.setModelEffectTest(modelEffectTest);		
		
		// Restores the user's transform flag that the earlier effect-test stage left switched off.
		settings.setTransformEffects(origTransFlag);
	}
	
	/**
	 * Complete Hessian matrix computation
	 */
	public void completeComputeHessian(GLEOptAccumStats optAccumStats)
	{
		// Recomputes the hessian-based outputs from one pass of accumulated statistics, without
		// stepping the optimizer.
		llVal = optAccumStats.getObjFun();
		gradient = optAccumStats.getGradient();
        hessian = optAccumStats.getHessian();

        covMatrix = new DenseSymMatrix(hessian.getNRows());
        // The inversion runs on the hessian's sign as accumulated, restricted by initRedundancy.
        // Only afterwards is the sign flipped for storage.
        hessian.cholInverse(hessian.getDiagonal(), settings.getOptSettings().getCompTol(), covMatrix, initRedundancy);	 	 	
		hessian.changeSign();
		
		if (settings.isIntercept())
		{
			// With an intercept, bit 0 is forced on after the inversion, so that parameter always
			// counts as kept.
			initRedundancy.set(0);
		}
		
		boolean havePhi = false;
		if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE)
		{
			havePhi = true;
		}
		
		if (settings.getScaleParaEstType() == ScaleParaEstType.MLE && 
				(settings.getDistributionType() == DistributionType.NORMAL ||
				settings.getDistributionType() == DistributionType.INVERSE_GAUSS ||
				settings.getDistributionType() == DistributionType.GAMMA ||
				settings.getDistributionType() == DistributionType.TWEEDIE))
		{
			havePhi = true;
		}				
		
		if (havePhi)
		{
			// When phi or k is estimated, the covariance is trimmed as in checkForEstConvergence.
			covMatrix = covMatrix.extractFirstNRows();
		}
		
	}

	public DesignMatrix  getDesignMatrix()
	{
		return designMatrix;
	}
	
	public GLEOptimizer getPassiveOptimizer(){
		return passiveOptimizer;
	}
	
	public VarList getVarList(){
		return varList;
	}
	
	public double[] getParamEstimation(){
		return paramEstimation;
	}
	
	public double[] getPreParamEst(){
		return preParamEst;
	}
	
	/**
	 * Returns initRedundancy, the set used for information criteria and inference, not the
	 * optimizer's latest redundancy field.
	 */
	public CCBitSet getRedundancy(){
		return initRedundancy;
	}
	
    public OutputStats getOutputStats(){
    	return outputStats;
    }
    
    public DenseSymMatrix getCovMatrix(){
    	return covMatrix;
    }
    
    public double[] getTarDistCount(){
    	return tarDistCount;
    }
    
	/**
	 * Get upper bounds for Tweedie distribution
	 */
	public int getMaxjTweedie()
	{
		return upperJ;
	}	
	
	/**
	 * Get lower bounds for Tweedie distribution
	 */
	public int getMinjTweedie()
	{
		return lowerJ;
	}	
	
    /**
     * max logz for Tweedie 
     * */
    public double getMaxLogz()
    {
    	return maxLogz;
    }
    
    /**
     * min logz for Tweedie
     * */
    public double getMinLogz()
    {
    	return minLogz;
    }    
    
    /**
     * max j for Tweedie
     * */
    public double getMaxj()
    {
    	return maxj;
    }
    
    /**
     * min j for Tweedie
     * */
    public double getMinj()
    {
    	return minj;
    }   	
    
    /**
	 * Make the log likelihood value available
	 */
	public double getLogLikelihoodVal() {
		return this.llVal;
	}
	
    /**
	 * Make the hessian available
	 */
	public DenseSymMatrix getHessian() {
		return this.hessian;
	}
	
    /**
	 * Make the gradient available
	 */
	public double[] getGradient() {
		return this.gradient;
	}	
	
	/**
	 * Make inital model estimates available
	 */
	public double[] getInitModelEst()
	{
		return this.initModelEst;
	}
	
    /**
	 * Return parameter K
	 */	
	public double getK()
	{
		double k=0.0;
		
		// Uses the last estimate whenever the negative binomial ancillary setting is MLE and
		// estimates exist, without checking the distribution. Otherwise it uses the settings'
		// distribution parameter.
		if (settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE && paramEstimation!=null && paramEstimation.length>0)
		{
			k = paramEstimation[paramEstimation.length-1];
		}	
		else
		{
			k = settings.getDistParam();
		}
		
		return k;
	}	
	
    /**
	 * Return parameter Phi
	 */	
	public double getPhi()
	{
		//calculate phi
		double phi = 0.0; 
		// MLE reads the last estimate, FIXED reads the user value, and deviance or Pearson reads
		// adjPhiByDP. Any other type gives 0.0.
		switch (settings.getScaleParaEstType())
		{
		case MLE:
			phi = paramEstimation[paramEstimation.length-1];
			break;
		case FIXED:
			phi = settings.getScaleParaFixedValue();
			break;
		case DEVIANCE:
		case PEARSON_CHISQUARE:
			phi = adjPhiByDP;
		default:
			break;
		}
		
		return phi;
	}
	
    /**
     * Return parameter Phi for interceptonly model
     */	
	public double getPhiForInterceptOnly()
	{
		//calculate phi
		double phi = 0.0; 
		switch (settings.getScaleParaEstType()) 
		{			
		case MLE:
			// For MLE the intercept-only phi is the last entry of initModelEst, so that array has
			// to hold the phi slot.
			phi = initModelEst[initModelEst.length-1];
			break;
		case FIXED:
			phi = settings.getScaleParaFixedValue();
			break;
		case DEVIANCE:
		case PEARSON_CHISQUARE:
			phi = adjPhiByDPInterceptOnly;
		default:
			break;
		}
		
		return phi;		
	}	
	
	/**
	 * Get model effect test shared data
	 * */
	public ModelTestTypeIIISharedData getModelTestSharedData()
	{
		return modelEffectSharedData;
	}
	
	/**
	 * Complete inner score computation
	 * */
	public void completeInnerScore(InnerScoreMRResult result)
	{
		if (this.settings.isConductInflOutliers())
		{
			outputStats.setInfluentialOutlierList(result.getInfluentialOutlierList());
		}
		if (this.settings.isConductDiagPlot())
		{
			outputStats.setDiagnosticPlots(result.getDiagnosticPlots());
		}
		
		// Gradient, hessian and information criteria are written here from the state left by the
		// earlier stages.
		outputStats.setGradientVector(gradient);
		outputStats.setHessianMatrix(hessian);	
		outputStats.setInfoCriteria(llVal, nCase4IC, initRedundancy);
		
		// Outside large-P, and when phi or k is estimated, this becomes the last entry of the
		// packed hessian array. Otherwise it stays missing.
		double secDirTaul = MissingValue.getMissing();
		
		if (!isLargeP)
		{
			double[] hessianMat = hessian.getMatrix();
			if (settings.isEstNegbinK() || settings.isEstPhi())
			{
				secDirTaul = hessianMat[hessianMat.length-1];
			}			
		}
		
		inference = new Inference(settings, designMatrix, covMatrix, getPhi(), getK(), secDirTaul, paramEstimation, initRedundancy);	
		
		if (!isLargeP)
		{
			inference.fillParamStats();
			outputStats.setIterationHistory(iterHistory);
			
			// get model effect test
			origTransFlag = settings.isTransformEffects();
			// Effect transformation is turned off for the tests, and the user's flag is saved
			// first.
			settings.setTransformEffects(false);		
			
			/**
			 * if EM means computation, considering user did not specify EM means computation,
			 * model effect test has to be computed.
			 */
			EffectAnalysisType oldSetting = null;
			// Automatic EM means need Type III, so NONE is raised to TYPEIII and TYPEI to BOTH for
			// this pass only.
			if (settings.isAutoComputeEmmeans())
			{
				if (settings.getAnalysisType() == EffectAnalysisType.NONE)
				{
					oldSetting = settings.getAnalysisType();

					// The user did not specify model effect test, compute model effect test
					// will not mess up programming tasks and user requests.
					settings.setAnalysisType(EffectAnalysisType.TYPEIII);					
				}
				else if (settings.getAnalysisType() == EffectAnalysisType.TYPEI)
				{
					oldSetting = settings.getAnalysisType();

					// The user specified model effect test is for type I, EM means is based on type III,
					// model effect test has to be changed to BOTH.
					settings.setAnalysisType(EffectAnalysisType.BOTH);	
				}				
			}
						
			if (designMatrix.getNFixedEffects()>0 && settings.getAnalysisType()!=EffectAnalysisType.NONE)
			{	

				modelEffectTest = new ModelEffectTestStats(settings, designMatrix, paramEstimation, covMatrix);
				// Uses the cross-product matrix saved by completePostEstimation.
				modelEffectTest.setModelTesting(modelEffectXWXMat);
				modelEffectSharedData = modelEffectTest.getModelTestSharedData();
				
				// Below the threshold the full tests run. Above it, TYPEI runs in full, BOTH runs
				// only Type I, and pure TYPEIII is left for completeModelTest.
				if (designMatrix.getNFixedParameters()<settings.getModelEffectsThreshold())
				{
					modelEffectTest.testModelEffect();
				}
				else if (settings.getAnalysisType()==EffectAnalysisType.TYPEI)
				{
					modelEffectTest.testModelEffect();
				}
				else if (settings.getAnalysisType()==EffectAnalysisType.BOTH)
				{
					modelEffectTest.testModelEffectTypeI();	// only type I tests are computed here
				}
				
				outputStats.setModelEffectTest(modelEffectTest);
			}			
			
			// The user's analysis type is restored before isTaskParallel is computed, so the
			// decision follows what the user asked for.
			if (oldSetting!=null)
			{
				settings.setAnalysisType(oldSetting);
			}			
			
			boolean isTaskParallel = designMatrix.getNFixedEffects()>0 && (settings.getAnalysisType()==EffectAnalysisType.TYPEIII||settings.getAnalysisType()==EffectAnalysisType.BOTH) && designMatrix.getNFixedParameters()>=settings.getModelEffectsThreshold();
			if (!isTaskParallel)
			{
				settings.setTransformEffects(origTransFlag);
			}			
		}
		else
		{
			inference.fillParamStatsForLargeP();
		}

		outputStats.setInference(inference);
		
		// diagnostic plots for regularized linear model
		if (settings.isLEWithPenalty() && settings.isConductDiagPlot())
		{
			// For penalized linear models the diagnostic plots are set from the whole inner-score
			// result object.
			outputStats.setDiagnosticPlots(result);
		}
	}
	
	/**
	 * Get FindLUForTweedie information
	 * @param result.
	 */
	public void completeFindLUForTweedie(FindLUForTweedie result)
	{
		// Only deviance or Pearson scaling recomputes the bounds here, with φ=1.0. For FIXED or
		// MLE only the extremes are refreshed.
		if (settings.getDistributionType() == DistributionType.TWEEDIE)
		{
			tweedieHelper = result.getTweedieHelper();
			maxLogz = tweedieHelper.getMaxLogz();
			minLogz = tweedieHelper.getMinLogz();
			maxj = tweedieHelper.getMaxj();
			minj = tweedieHelper.getMinj();
			
			ScaleParaEstType scaleType = settings.getScaleParaEstType();	
			if ( scaleType == ScaleParaEstType.DEVIANCE || scaleType == ScaleParaEstType.PEARSON_CHISQUARE)
			{
				Tuple2<Integer, Integer> rangeJ = LogLikeTweedieHelper.findLU(maxLogz, minLogz, maxj, minj, 1.0, settings.getDistParam());	
				lowerJ = rangeJ.first;
				upperJ = rangeJ.second;
			}
		}
	}
	
	/**
	 * Save total records and valid records
	 */
	public void setNTotalRecords(long nTotalRecords)
	{
		// Read by completePostEstimation to compute the dropped-case counts.
		this.nTotalRecords = nTotalRecords;
	}
	
	public long getNTotalRecords()
	{
		return this.nTotalRecords;
	}
	
	public void setNValidRecords(long nValidRecords)
	{
		this.nValidRecords = nValidRecords;
	}
	
	public long getNValidRecords()
	{
		return this.nValidRecords;
	}
	
	/**
	 * Save total frequency records and valid frequency records
	 */
	public void setNTotalFreqRecords(long nTotalFreqRecords)
	{
		this.nTotalFreqRecords = nTotalFreqRecords;
	}
	
	public long getNTotalFreqRecords()
	{
		return this.nTotalFreqRecords;
	}
	
	public void setNValidFreqRecords(long nValidFreqRecords)
	{
		this.nValidFreqRecords = nValidFreqRecords;
	}
	
	public long getNValidFreqRecords()
	{
		return this.nValidFreqRecords;
	}
	
	/**
	 * Set hat matrix part in ModelEffects estimation
	 * @param hatMatrixPart
	 */
	public void setHatMatrixPart(DenseSymMatrix hatMatrixPart)
	{
		this.hatMatrixPart = hatMatrixPart;
	}
	
	/**
	 * Get hat matrix part for ModelEffects estimation
	 * @return
	 */
	public DenseSymMatrix getHatMatrixPart()
	{
		return this.hatMatrixPart;
	}
	
	/**
	 * Obtain adjusted phi by deviance
	 * @return
	 */
	public double getAdjPhiByDP()
	{
		return this.adjPhiByDP;
	}
	
	/**
	 * Complete null model 
	 */
	public void completeNullModel()
	{
		// Fills only the members that are still null, using empty arrays and 0x0 matrices. Values
		// already set are kept.
		if (paramEstimation==null)
		{
			paramEstimation = new double[0];
		}
		if (gradient==null)
		{
			gradient = new double[0];
		}
		if (hessian == null)
		{
			hessian = new DenseSymMatrix(0);
		}
		if (covMatrix == null)
		{
			covMatrix = new DenseSymMatrix(0);
		}	
	}
	
	/**
	 * Obtain maximum dependent variable value
	 */
	public double getMaxY()
	{
		return maxY;
	}
	
	/**
	 * Set maximum dependent variable value
	 */
	public void setMaxY(double maxY)
	{
		this.maxY = maxY;
	}
	
	/**
	 * Get minimum dependent variable value
	 * @return
	 */
	public double getMinY()
	{
		return this.minY;
	}
	
	/**
	 * Set minimum dependent variable value
	 */	
	public void setMinY(double minY)
	{
		this.minY = minY;
	}

	/**
	 * Provides the RMSE for the model
	 * */
	public double getRMSE()
	{
		return rmse;
	}
		
}

package com.qualara.ac.acregres.emmeans;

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

@FromCppClass("MCMATH_NAMESPACE::MCMarginals")
public class Marginals {
	// fundamental constants

	final int minValue = 0;
	final int missingValue = -1;

	// vBeta and vCovarMeans must have a single record for each parameter
	// and each covariate respectively but we do not copy those locally 
	// they point to the caller's data

	double[] vBeta = null;
	double[] vCovarMeans = null;

	List<EmmeansSpec> vEmmeansSpecs = null; // that is a list of spec's

	// spec indices of covariates specified in marginal settings

	int[] vCovariatesInSettings = null;

	// model-based covariates means

	double[] vCovMeanRecord = null;

	// the current number of spec's

	int nEMSpecs = 0; 

	// if true there are no missing levels of factors so all emmeans are estimable

	boolean bComplete = false;

	// index of the current spec to determine what data need to be recomputed
	// -1 means no current spec
	int currSpecIndex;

	// L matrix of estimated marginal means

	DenseRectMatrix emLMatrix = null;

	DenseRectMatrix tempLMatrix = null;
	DenseRectMatrix tempCLMatrix = null;
	DenseRectMatrix contrastMatrix;

	// records correspondence of cells of table of E means to categories of factors in L matrix

	int[][] vEMCellCats = (int[][])null;

	// convenience variables to store data specific to currently processed spec

	int nTests = 0; // the number of test hypotheses to be tested with the current spec

	int currTestRowOfL = -1; // the first row in emLMatrix corresponding to the test hypothesis
	// note: incomplete case - it is just start row

	int testFactorIndex = -1; // the index of factor specified to be tested 
	int emTestFactorIndex = -1; // index of test factor factor within emLMatrix and vEMCellCats

	IntArray vTestCats = new IntArray(); // for each test gives cat index within the test factor

	// factor indices specified in settings

	int[] vFactors = null;
	int nFactors;

	// used categories of each factor, indexed by local factor index

	ArrayList<IntArray> vFactorCats = null;

	// vLocalIndices is used for mapping covariate and factor external ordinal to local (according to to specs) index
	// vLocalIndices[iFactor] where iFactor is external index
	// each listed factor is present here (-1 value means that the factor is not listed in the current spec)

	int[] vLocalIndices = null;

	// vLocEffectFactors contains indices of factors for each effect

	ArrayList<IntArray> vLocEffectFactors = null;

	// the number of effects

	int nEffects;

	// the numbers of parameters for each effect as is appropriate

	int[] vNEffectParams;

	// array of hash tables used in computations of E means for incomplete designs

	ArrayList<Hashtable<HashKey, double[]>> vEMHashtables = new ArrayList<>();

	// this is array of starting rows for tests

	IntArray vTestRows;

	// the number of parameters and covariance matrices of regession parameters

	int nParameters;
	DenseSymMatrix fPECovar;

	// the current percentile to be applied

	double percentile;
	double adjPercentile;
	double nDF; // degrees of freedom that goes with percentile
	double tolerance;

	// these can change according to a current spec

	TestType testType;
	PAdjustType pAdjustType;

	// model effect specifications

	List<ModelEffect> vModelEffects = null;

	// model tests processing

	ModelTests modelTestsObj = null;

	ArrayList<Boolean> vStatuses = null;

	boolean status;

	LiteDesignMatrix fDM;

	RegSettings settings;

	FactorCounts factorCountsObj;

	LinkFunction linkFunction;

	// this is used in multi-factors case only
	MultiCompareMarginals multiCompareMarginalsObj;
	ArrayList<MultiCompareMarginals> multiCompareMarginalList = null;

	// temporary variable used at operations of pair-wise comparisons 

	ArrayList<EmmeansStats> vTempPairwiseTestResults = null;
	ArrayList<ArrayList<IIPair>> vTempTableFactors = null;
	ArrayList<IntArray> vTempCompareCategs = null;
	double[] vLDF;

	LinkFunctionType linkFunType = LinkFunctionType.IDENTITY;
	double linkParam = 0;
	
	boolean isComputeIncompleteCounts = true;
	
	//------------------------------------------------------------------------------------+
	//    Constructor
	//------------------------------------------------------------------------------------+
	public Marginals(RegSettings compSettings, List<EmmeansSpec> emSpecs, LiteDesignMatrix dm, double[] beta,
			double[] covarMeans, FactorCounts factorCounts, LinkFunctionType lType, double linkParam) {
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
		nParameters = vBeta.length;
		percentile = 0.;
		adjPercentile = 0.;
		nDF = 0.;
		tolerance = compSettings.getTolerance();
		testType = compSettings.getTestType();
		vModelEffects = dm.getModelEffects();
		fDM = dm;
		pAdjustType = PAdjustType.LSD;
		this.linkFunType=lType;
		this.linkParam=linkParam;
		
		multiCompareMarginalList = new ArrayList<MultiCompareMarginals>(emSpecs.size()); 
        for(int i=0;i<emSpecs.size();i++)
            multiCompareMarginalList.add(null);
			
		boolean result = true;
		result = checkConsistency();
		// One mean is required per covariate in the settings. On failure no emmeans data is
		// computed.
		if (result && vCovarMeans.length != vCovariatesInSettings.length)
			result = false;

		if (result) {
			// The first spec's adjustment is the default. setEmmeansData switches it per spec.
			if (nEMSpecs > 0)
				pAdjustType = vEmmeansSpecs.get(0).getPAdjust();
			if (vCovariatesInSettings != null && vCovariatesInSettings.length > 0) {
				// initialize local covariates mean values record
				int covMeanRecordSize = vCovariatesInSettings[0];
				for (int i = 1; i < vCovariatesInSettings.length; i++) {
					int size = vCovariatesInSettings[i];
					if (covMeanRecordSize < size) {
						covMeanRecordSize = size;
					}
				}

				vCovMeanRecord = new double[covMeanRecordSize + 1];
				for (int i = 0; i < vCovarMeans.length; i++) {
					vCovMeanRecord[vCovariatesInSettings[i]] = vCovarMeans[i];
				}
			}
			linkFunction = LinkFunctionFactory.createLinkFunction(linkFunType,this.linkParam);
			computeEmmeans();
		}
	}

	
    //------------------------------------------------------------------------------------+
    //    Constructor
    //------------------------------------------------------------------------------------+
    public Marginals(RegSettings compSettings, List<EmmeansSpec> emSpecs, LiteDesignMatrix dm, 
    		double[] beta, double[] covarMeans) {
    	this(compSettings, emSpecs, dm, beta, covarMeans, null, LinkFunctionType.IDENTITY, 0);
    }
    
    //------------------------------------------------------------------------------------+
    //    Constructor
    //------------------------------------------------------------------------------------+
    public Marginals(RegSettings compSettings, LiteDesignMatrix dm,
    		double[] beta, double[] covarMeans, FactorCounts factorCounts)
	{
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
        percentile = 0.;
        adjPercentile = 0.;
        nDF = 0.;
        tolerance = compSettings.getTolerance();
        testType = compSettings.getTestType();
        vModelEffects = dm.getModelEffects();
        fDM = dm;

        pAdjustType = PAdjustType.LSD;
        linkFunType=LinkFunctionType.IDENTITY;
        linkParam=0;
        // initialization by one specification
        if(vEmmeansSpecs.size() > 0)
            pAdjustType = vEmmeansSpecs.get(0).getPAdjust();

        // initialize local model-based covariates mean values record
        if(vCovariatesInSettings.length>0)
        {
            int covMeanRecordSize= vCovariatesInSettings[0];
            for(int i=1;i<vCovariatesInSettings.length;i++)
            {
                if(covMeanRecordSize<vCovariatesInSettings[i])
                    covMeanRecordSize = vCovariatesInSettings[i];
            }
            vCovMeanRecord = new double[covMeanRecordSize+1];
            for(int i=0;i<vCovarMeans.length;i++) 
                vCovMeanRecord[vCovariatesInSettings[i]] = vCovarMeans[i];
        }

        // pre-compute data useful later
        computeEmmeans();
    }
    
    //------------------------------------------------------------------------------------+
    //    Constructor
    //------------------------------------------------------------------------------------+
    public Marginals(RegSettings compSettings, LiteDesignMatrix dm,
    		double[] beta, double[] covarMeans) {
    	this(compSettings, dm, beta, covarMeans, null);
    }
    
    //------------------------------------------------------------------------------------+
    // The following method must be called after we create an object of this
    // class in order to provide data necessary for following test of model effects. If 
    // model effects data are not available the valid object cannot be created, that is 
    // there is no default constructor of this class
    //------------------------------------------------------------------------------------+
    public boolean setEmmeansTesting(SymMatrix pPECovar, CCBitSet redund, double df) {
        boolean result = true;
        if(pPECovar == null || df < 0)
            result = false;
        if(result && (pPECovar.getNRows() != vBeta.length || redund.size() < vBeta.length))
            result = false;
        if(result) {
            fPECovar = (DenseSymMatrix) pPECovar;
            nDF = df;
            percentile = computePercentile(nDF);
            modelTestsObj = new ModelTests(vBeta,redund,fPECovar,df);
            modelTestsObj.setTestType(testType);
            modelTestsObj.setPAdjustment(pAdjustType);

            modelTestsObj.setLinkFunction(linkFunction);
            modelTestsObj.setConfidenceLevel(settings.getConfidenceLevel());

            tempLMatrix = new DenseRectMatrix();
            tempCLMatrix = new DenseRectMatrix();
            contrastMatrix = new DenseRectMatrix();
        }
        return result;
    }

    //------------------------------------------------------------------------------------+
    //
    // Public functions below are intended for get and set estimated marginal means (EM)
    //
    //------------------------------------------------------------------------------------+
    public boolean getEmmeansStats(
    		int specIndex,
            RectMatrix lMatrix,
            ArrayList<EmmeansStats> emmeansStats)
    {
        boolean result = true;
        emmeansStats.clear();
        if(fPECovar == null)
            result = false;
        if( result && (specIndex < 0 || specIndex >= vEmmeansSpecs.size()))
            result = false;
        if(result)
            result = setEmmeansData(specIndex);
        if(result)
        {
            if(lMatrix == null)
                lMatrix = new DenseRectMatrix();
            lMatrix.resize( emLMatrix.getNRows(), emLMatrix.getNCols());
            lMatrix.copyRows(emLMatrix,0,emLMatrix.getNRows());

            int numCols = lMatrix.getNCols();
            if (numCols != nParameters)
            {
                result = false;
                return result;
            }
            int numRes = lMatrix.getNRows();
            boolean ok;
            double[] lrow = null;
            double[] vlrow = new double[numCols];
            vLDF = new double[numRes];
            Arrays.fill(vLDF, nDF);
            for (int i = 0; i < numRes; i++)
            {
            	lrow = lMatrix.getRow(i);
                // computeSV leaves V*l in vlrow, so the dot product below gives the quadratic form
                // l'Vl.
                ok = fPECovar.computeSV(lrow /* input! */, vlrow /* output */);
                if(!ok)
                	return false;
                double mean = MathFun.dDot(numCols, lrow, 0, 1, vBeta, 0, 1);
                double variance = MathFun.dDot(numCols, lrow, 0, 1, vlrow, 0, 1);
                
            	// On the original scale the mean is inverse-linked and the standard error is
            	// rescaled by the delta method. The CI is built on the linear scale using stdErr1
            	// and then inverse-linked.
            	if(vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL)
                {
            	    // avoid taking the square root of a negative value
            	    if(!MissingValue.isMissing(variance)&& variance<0 )
             	    	variance=0;
            	    double stdErr1 = MissingValue.getMissing();
            	    if(!MissingValue.isMissing(variance))
            	    	stdErr1 = Math.sqrt(variance);
             	    double inverseLBeta = linkFunction.getInverseValue(mean);
             	    double firstDerivativeInverseLBeta = MissingValue.getMissing();
             	    double oneDivideFirstDerivativeInverseLBeta = MissingValue.getMissing();
             	    // variance on the original scale: variance / (derivative)^2
             	    if(!MissingValue.isMissing(inverseLBeta))
             	    	firstDerivativeInverseLBeta = linkFunction.get1stDerivativeValue(inverseLBeta);
             	    if (!MissingValue.isMissing(firstDerivativeInverseLBeta) && firstDerivativeInverseLBeta != 0) 
             	    	oneDivideFirstDerivativeInverseLBeta = 1 / firstDerivativeInverseLBeta;
             	    if (!MissingValue.isMissing(oneDivideFirstDerivativeInverseLBeta)) {
             	    	variance = variance*oneDivideFirstDerivativeInverseLBeta*oneDivideFirstDerivativeInverseLBeta;
             	    }else{
             	    	variance = MissingValue.getMissing();
             	    }
             	    if(!MissingValue.isMissing(variance)&& variance<0 )
             	    	variance=0;
             	    double stdErr = MissingValue.getMissing();
            	    if(!MissingValue.isMissing(variance))
            	    	stdErr = Math.sqrt(variance);

             	    EmmeansStats emStats = new EmmeansStats();
             	    emStats.mean = inverseLBeta;
             	    
             	    for (int k = 0; k < vEMCellCats[i].length; k++)
             	    	emStats.vCategories.add(vEMCellCats[i][k]);

             	    emStats.stdError = stdErr;
             	    emmeansStats.add(emStats);
             	    if(!MissingValue.isMissing(stdErr))
            	    {
             	    	double halfInterval = MissingValue.getMissing();
             	    	if(!MissingValue.isMissing(percentile))
             	    		halfInterval = stdErr1 *percentile;
             	    	if(!MissingValue.isMissing(halfInterval))
             	       	{
             	       		double lower = linkFunction.getInverseValue(mean - halfInterval); 
             	       		double upper = linkFunction.getInverseValue(mean + halfInterval);
             	       		// A decreasing inverse link swaps the bounds, so they are reordered
             	       		// here.
             	       		if( lower <= upper)
             	       		{
             	       			emmeansStats.get(i).lowerCI = lower;
             	       			emmeansStats.get(i).upperCI = upper;
             	       		}else
             	       		{
             	       			emmeansStats.get(i).lowerCI = upper;
             	       			emmeansStats.get(i).upperCI = lower;
             	       		}
             	         }
            	    }
                }else
                {
                	// we need this in order to avoid producing stdErr=NaN
                	if(!MissingValue.isMissing(variance)&& variance<0 )
                		variance=0;
                	double stdErr = MissingValue.getMissing();
                    if(!MissingValue.isMissing(variance))
                   		stdErr = Math.sqrt(variance);
                                     
                    emmeansStats.add(new EmmeansStats());
                    emmeansStats.get(i).mean = mean;
                    for (int k = 0; k < vEMCellCats[i].length; k++)
                    	emmeansStats.get(i).vCategories.add(vEMCellCats[i][k]);

                    emmeansStats.get(i).stdError = stdErr;
                    if(!MissingValue.isMissing(stdErr))
                    {
                    	double halfInterval = MissingValue.getMissing();
                    	if(!MissingValue.isMissing(percentile))
                    		halfInterval = stdErr * percentile;
                    	if(!MissingValue.isMissing(halfInterval))
                    	{
                    		emmeansStats.get(i).lowerCI = mean - halfInterval;
                    		emmeansStats.get(i).upperCI = mean + halfInterval;
                    	}
                    }
                }
            }
        } // result
        return result;
    }
    
    /**
     * Sets the link function.
     */
    public boolean setLinkFunction(LinkFunctionType linkFunType, double param){
    	boolean result = true;
    	this.linkFunType = linkFunType;
    	this.linkFunction = LinkFunctionFactory.createLinkFunction(linkFunType,param);
    	result = this.linkFunction != null;
    	
    	return result;
    }
    
    public boolean setLinkFunction(LinkFunctionType linkFunType){
    	return setLinkFunction(linkFunType, 0);
    }
    
    public int getNEmmeansTests(int specIndex) {
        int result = -1;
        boolean status = false;
        if (specIndex >= 0 && specIndex < vEmmeansSpecs.size())
            status = setEmmeansData(specIndex);
        if (status)
            result = nTests;
        return result;
    }
    
    public boolean getEmmeansTests( // will produce test results
            int specIndex, // 0-based spec index 
            int testIndex, // 0-based index of one of tests set for requested spec
            ArrayList<IIPair> tableFactors, // factor indices plus categories that are to be tested
            ArrayList<Integer> compareCategs, // categories of tested factor that are compared
            RectMatrix conMatrix,
            ArrayList<TestStats> indResults, // results of individual tests will be stored here
            TestStats overallTestResult) // results of overall test will be stored here
        {
            boolean result = true;
            if(specIndex >= 0 && specIndex < vEmmeansSpecs.size())
            {
            	// Pairwise specs are served by the pairwise methods, not by contrast tests.
            	if(vEmmeansSpecs.get(specIndex).getContrastType() == ContrastType.PAIRWISE)
            		result = false;
            	if(result)
                    result = setEmmeansData(specIndex);
                if(result )
                    result = setEmmeansTest(testIndex);

                // return compare categories
                if(result && vTestCats.size()>1)
                {
                    EmmeansSpec spec = vEmmeansSpecs.get(specIndex);

                    // set arrays of categories for test factor that are compared
                    if(compareCategs.size() != vTestCats.size())
                        ACUtils.resize(compareCategs, vTestCats.size(), 0);
                    for(int i=0;i<vTestCats.size();i++)
                        compareCategs.set(i,vTestCats.get(i));

                    // set up table factors by getting correspondence for factors to EM table and categories
                    tableFactors.clear();
                    IntArray factors = new IntArray();

                    // first, reorder original spec factors properly
                    result = reorderFactors(spec.getFactors(),spec.getFactorsNestLevel(),factors);

                    // currTestRowOfL is the first row of the test block. Its cell categories give
                    // the fixed levels of the non-test factors.
                    int[] cellCats = vEMCellCats[currTestRowOfL];
                    for(int i=0;i<cellCats.length;i++)
                    {
                        if(i==emTestFactorIndex)
                            continue;
                        IIPair newPair = new IIPair();
                        newPair.first=factors.get(i); // factor index in long list
                        newPair.second = cellCats[i]; // external category value
                        tableFactors.add(newPair);
                    }

                    // In case of contrastType = SIMPLE we need to switch compareCateg and refCateg
                    // so that testCats reflect naturally the computed L matrix
                    int adjustedContrastValue = -1; // means that reference category not specified
                    if(spec.getContrastType() == ContrastType.SIMPLE)
                    {
                        int contrValue = spec.getRefCateg();
                        // Searches downward from the reference value's own position for the
                        // matching external category. When it is found, the reference is moved to
                        // the end of compareCategs.
                        int icv = contrValue-minValue;
                        if(icv>=vTestCats.size())
                            icv = vTestCats.size()-1;
                        for(;icv>=0;icv--)
                        {
                            if(vTestCats.get(icv) == contrValue)
                            {
                                adjustedContrastValue = icv+minValue;
                                // we only get reference category here whereas compareCateg
                                // has to go to the end of test categories list
                                compareCategs.remove(compareCategs.get(icv));
                                compareCategs.add(contrValue);
                                break;
                            }
                        }
                        // A non-negative reference that is absent from the present categories
                        // fails the test. A negative reference means the last category, and in the
                        // incomplete case it fails when that category is absent.
                        if(adjustedContrastValue == -1 && contrValue>=minValue)
                        {
                            result=false;
                            adjustedContrastValue = vTestCats.size()-1+minValue;
                        }
                        else if(contrValue<minValue)
                        {
                            adjustedContrastValue = vTestCats.size()-1+minValue;
                            int len = vFactorCats.get(testFactorIndex).size();
                            if(vTestCats.get(adjustedContrastValue-minValue) != vFactorCats.get(testFactorIndex).get(len-1)+minValue)
                                result = false;
                        }
                    }

                    // so here we recompute contrast coefficients
                    if(result && !bComplete)
                    {
                        switch(spec.getContrastType())
                        {
                        case SIMPLE:
                            Contrasts.computeSimpleContrast(vTestCats.size(),adjustedContrastValue,contrastMatrix);
                            break;
                        case DEVIATION:
                            Contrasts.computeDeviationContrast(vTestCats.size(),contrastMatrix);
                            break;
                        case REPEATED:
                            Contrasts.computeRepeatedContrast(vTestCats.size(),contrastMatrix);
                            break;
                        case HELMERT:
                            Contrasts.computeHelmertContrast(vTestCats.size(),contrastMatrix);
                            break;
                        case DIFFERENCE:
                            Contrasts.computeDifferenceContrast(vTestCats.size(),contrastMatrix);
                            break;
                        case POLYNOMIAL:
                            double[] metrics = ACUtils.toDArray(spec.getMetricValueList());
                            Contrasts.computePolynomialContrast(vTestCats.size(),metrics,contrastMatrix);
                            break;
                        default:
                            result = false;
                            break;
                        }

                    }// computed contrast matrix

                    // if everything alright here we can apply contrast coefficients written into specified contrast matrix
                    if(result)
                    {
                        result = tempLMatrix.copyRows(emLMatrix,currTestRowOfL,vTestCats.size());
                        if(result)
                        {
                            tempCLMatrix.resize(contrastMatrix.getNRows(),tempLMatrix.getNCols());
                            result = contrastMatrix.computeMatrixProduct(tempLMatrix,tempCLMatrix);
                        }
                        if(result)
                        {
                            if(conMatrix != null)
                            {
                                conMatrix.resize(tempCLMatrix.getNRows(),tempCLMatrix.getNCols());
                                conMatrix.copyRows(tempCLMatrix,0,tempCLMatrix.getNRows());
                            }
                            if(vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL)
                            {
                            	modelTestsObj.computeOriginalOvAndIndTests(tempLMatrix, vBeta,contrastMatrix, indResults, overallTestResult,-1 );
                            }else
                            {
                            	// Contrasts on the linear scale are tested against zero.
                            	int size = tempCLMatrix.getNRows();
                                double[] kMatrix= new double[size];
                                Arrays.fill(kMatrix, 0.);
                            	modelTestsObj.computeOvAndIndTests(tempCLMatrix, kMatrix, indResults, overallTestResult, -1);
                            }
                            
                        }
                    }

                }

            } // we found a spec with specIndex provided as parameter
            else
                result = false;
            return result;
        }
    
    public boolean getCovarEmmeans(
            int covarIndex,
            double min,
            double max,
            int nPoints,
            RectMatrix lMatrix,
            ArrayList<Double> covarValues,
            ArrayList<Double> emmeansStats) {
            boolean result = true;
            // At least two points and min < max are required. The points are evenly spaced, for
            // example min 0, max 10 and 3 points give 0, 5, 10.
            if( nPoints >= 2 && !(min>=max) && covarIndex >=0 && covarValues != null && emmeansStats != null)
            {
            	covarValues.clear();
            	emmeansStats.clear();
            	
            	for(int i=0; i<nPoints;i++)
            	    covarValues.add(min);
            	for(int i=0; i<nPoints;i++)
               		emmeansStats.add(0.0);

            	double covValue = min;
            	double step = (max-min)/(nPoints-1.0);
            	for(int i=1; i<nPoints;i++){
            		covValue += step;
            		covarValues.set(i, covValue); 
            	}
            	if(result)
                    result = setEmmeansData4Covar(covarIndex,covarValues);
            	if(result )
            	{
            		lMatrix.resize( emLMatrix.getNRows(), emLMatrix.getNCols());
            		lMatrix.copyRows(emLMatrix,0,emLMatrix.getNRows());
            		int numCols = lMatrix.getNCols();
            		int numRes = lMatrix.getNRows();
	                if (result)
	                {
	    	            double[] lrow = null;
	    	            for (int ii = 0; ii < numRes; ii++) {
	    	            	lrow = lMatrix.getRow(ii);
	    	            	double mean = MathFun.dDot(numCols, lrow, 0, 1, vBeta, 0, 1);
	    	            	emmeansStats.set(ii, mean);
	    	            }
		            }
            	}

            }
            else  result = false;
            return result;
    }
    
    /**
     * Returns the linear-scale means of one factor, indexed by external category. Unused
     * categories stay missing. This works only for complete designs, since the incomplete branch
     * leaves emLMatrix unchanged.
     */
    public boolean getFactorEmmeans(
    		int factIndex,
    		RectMatrix lMatrix,
    		ArrayList<Double> emmeansStats) {
        boolean result = true;
        emmeansStats.clear();
        if (factIndex < 0 || factIndex >= vLocalIndices.length || vLocalIndices[factIndex] == missingValue)
           result = false;
        if (result)
            result = setEmmeansData4Factor(factIndex);
        if (result)
        {
        	lMatrix.resize( emLMatrix.getNRows(), emLMatrix.getNCols());
            lMatrix.copyRows(emLMatrix,0,emLMatrix.getNRows());
            int numCols = lMatrix.getNCols(); 
            if (numCols!=nParameters )result=false;
            int numRes = lMatrix.getNRows();
            if (numRes<=0 ) result=false;
            if (result){
                double[] lrow = null;
                int localIndex = vLocalIndices[factIndex];
                IntArray categs = vFactorCats.get(localIndex);
                int lastCat = categs.get(categs.size() - 1);
                ACUtils.resize(emmeansStats, lastCat+1,MissingValue.getMissing());
                for (int i = 0; i < numRes; i++) {
                	lrow = lMatrix.getRow(i);
        			double mean = MathFun.dDot(numCols, lrow, 0, 1, vBeta, 0, 1); 
        			emmeansStats.set(categs.get(i), mean);
                }
            }
        }
        return result;
    }

    //------------------------------------------------------------------------------------+
    //
    // Pair-wise comparison of EM means
    //
    //------------------------------------------------------------------------------------+
    public boolean getPWCombinations(
            int iEmmeans,
            ArrayList<ArrayList<Integer>> combins) // a list for each pair of categories of factors
    {
        boolean result = true;
        if(iEmmeans < 0 || iEmmeans >= vEmmeansSpecs.size())
             result = false;
        IntArray emFactors = new IntArray();

        // This get runs before the range check takes effect, so an out-of-range index throws here.
        EmmeansSpec spec = vEmmeansSpecs.get(iEmmeans);
        List<Integer> testFactors = spec.getCompareFactors();
        if(result)
              result = reorderFactors(spec.getFactors(),spec.getFactorsNestLevel(),emFactors);
        if(result)
        {
            IntArray testIndices = new IntArray();
            for(int i=0;i<testFactors.size();i++)
            {
                int pos = emFactors.indexOf(testFactors.get(i));
                if( pos>=0 )
                	if(bComplete)
                	{
                		int locIndex = vLocalIndices[emFactors.get(pos)];
                		testIndices.add(locIndex);
                	}else
                	{
                		testIndices.add(pos);
                	}
            }
            
            // so here we prepare combinations of categories for test factors
            combins.clear();
            if(bComplete)
            {
            	ArrayList<IntArray> testFactorCats = new ArrayList<IntArray>();
        		IntArray indices=new IntArray();
        		for(int i=0;i<testIndices.size();i++)
            	{
            		testFactorCats.add(vFactorCats.get(testIndices.get(i)));
            		indices.add(i);
            	}
            	Combinations combin = new Combinations();
            	combin.set(testFactorCats, indices );
              	int[] testCats = new int[testIndices.size()];
              	Arrays.fill(testCats, 0);
              	int nCombinations = (int)combin.getNCombinations();
              	combin.reset();
              	for(int i=0;i<nCombinations;i++)
              	{
              		if(combin.next(testCats))
              		{
              		   ArrayList<Integer> cats = new ArrayList<Integer>();
              		   for(int j=0;j<testCats.length;j++)
              		   {
              			   cats.add(testCats[j]);
              		   }
              		   combins.add(cats);
              		}
              	}
          	}else // incomplete
            {
            	
            	if( !setIncompleteLMatrix(iEmmeans))
            		result = false;
            	else
            	{
            		// here it is simpler just to re-use the EM combinations
                   	ArrayList<ArrayList<Integer>> allCombinSet = new ArrayList<ArrayList<Integer>>();
                   	for(int iEmCell=0;iEmCell<vEMCellCats.length;iEmCell++)
                   	{
                   		ArrayList<Integer> testCats = new ArrayList<Integer>();
                   		for(int iTestIndex=0;iTestIndex<testIndices.size();iTestIndex++)
                   				testCats.add(vEMCellCats[iEmCell][testIndices.get(iTestIndex)]);
                   	    allCombinSet.add(testCats);
                   	}
                   	// Now the only thing missing is filtering that is to be done outside this function
                   	combins.clear();
                  	for(int i=0;i<allCombinSet.size();i++)
               			combins.add(allCombinSet.get(i));
            	}
            }

        }

        return result;
    }

    //------------------------------------------------------------------------------------+
    //
    // Public function uses the input value iEmmeans as int 0-based
    // it is secured to work properly only if it in interval [0,nEMSpecs)
    //
    //------------------------------------------------------------------------------------+
    public EmmeansSpec getEmmeansSpec(int specIndex) {
       return vEmmeansSpecs.get(specIndex);
    }

 	//------------------------------------------------------------------------------------+
    // PRIVATE METHODS
    //------------------------------------------------------------------------------------+

    //------------------------------------------------------------------------------------+
    // boolean checkConsistency()
    //
    // The design and model effect lists must be consistent in one-to-one relations
    //------------------------------------------------------------------------------------+
    private boolean checkConsistency(){
        boolean result = true;
        boolean hasIntercept = settings.isIntercept();
        if(vModelEffects == null || vModelEffects.size()== 0
                || vModelEffects.get(0).isIntercept() != hasIntercept)
            result = false;
        else
        {
            int firstEffect = (hasIntercept) ? 1 : 0;
            List<ModelEffect> settingEffects = settings.getModelEffects();
            if((vModelEffects.size() > settingEffects.size()+firstEffect))
                result = false;
        } 
        return result;
    }
    
 	//------------------------------------------------------------------------------------+
    // boolean computeEmmeans()
    //
    //------------------------------------------------------------------------------------+
	boolean computeEmmeans(){
		boolean result = true;
			// initialize some main parameters
		int effIndex = fDM.getIncompleteEffectIndex();
	    // A negative index from the design matrix means no effect has empty cells, so all means
	    // are estimable.
	    if(effIndex < 0)
	        bComplete = true;
	    
	    
	    // compute vector of factor category lists
	    // those include only used categories!
	    vFactorCats = new ArrayList<IntArray>(nFactors);

	    for(int i=0;i<nFactors;i++)
	        vFactorCats.add(new IntArray());
        List<Integer> factoryCats = null;

	    for(int iFac=0;iFac<nFactors;iFac++)
	    {  
	        // set up for active categories if appropriate
	        if(factorCountsObj!=null)
	        {
	            ArrayList<double[]> factorCatsCount = factorCountsObj.getFactorCategCounts();
	            double[] catsCounts = factorCatsCount.get(iFac);
	            if(catsCounts.length > 0)
	            {   
	                for(int catIndex=0;catIndex<catsCounts.length;catIndex++)
	                {
	                    if(catsCounts[catIndex] > 0)
	                        vFactorCats.get(iFac).add(catIndex);
	                }
	            }
	        }
	        else // otherwise we consider all categories
	        {
	            factoryCats = settings.getFactorSizes();
	            int facCats = factoryCats.get(iFac);
	            for(int catIndex=0;catIndex<facCats;catIndex++)
	                vFactorCats.get(iFac).add(catIndex);
	        }
	    }

	    // compute vLocalIndices vector (long -> local)
	    int maxInd = 0;
	    for(int iFac=0;iFac<nFactors;iFac++)
	    {
	        int facIndex = vFactors[iFac];
	        if(facIndex >= maxInd)
	            maxInd = facIndex;
	    }
	    for(int iCov=0;iCov<vCovariatesInSettings.length;iCov++)
	    {
	        int facIndex = vCovariatesInSettings[iCov];
	        if(facIndex >= maxInd)
	            maxInd = facIndex;
	    }

	    // Factors and covariates share one external index space, so a single map serves both.
	    // Unlisted indices stay -1.
	    vLocalIndices = new int[maxInd+1];
	    for (int i=0;i<maxInd+1;i++)
	        vLocalIndices[i] = -1;
	    
	    for(int iFac=0;iFac<nFactors;iFac++)
	    {
	        int facIndex = vFactors[iFac];
	        vLocalIndices[facIndex] = iFac;
	    }
	    for(int iCov=0;iCov<vCovariatesInSettings.length;iCov++)
	    {
	        int covIndex = vCovariatesInSettings[iCov];
	        vLocalIndices[covIndex] = iCov;
	    }

	    if (vLocEffectFactors == null)
	    	vLocEffectFactors = new ArrayList<IntArray>();
	    
	    for(int i=0; i<vModelEffects.size(); i++)
	    {
	    	ArrayList<Integer> effFactors = vModelEffects.get(i).getFactors();
	    	ArrayList<Integer> effFactorLevels = vModelEffects.get(i).getFactorNestLevels();
	    	IntArray originalFactors = new IntArray();
	    	getOriginalOrderFactorIndices(effFactors, effFactorLevels, originalFactors);
	    	vLocEffectFactors.add(originalFactors);
	    }
	    nEffects = vLocEffectFactors.size();
	    
	    for(int iEff=0;iEff<nEffects;iEff++)  // set to local
	    {
	    	for(int eFac=0;eFac<vLocEffectFactors.get(iEff).size();eFac++)
	        {
	    		vLocEffectFactors.get(iEff).set(eFac,vLocalIndices[vLocEffectFactors.get(iEff).get(eFac)]);
	        }
	    }

	    // correct EM specs
	    //---------------------------------------------------------------------//
		for (int iSpec = 0; iSpec < vEmmeansSpecs.size(); iSpec++) {
			EmmeansSpec spec = vEmmeansSpecs.get(iSpec);
			List<Integer> compFactors = spec.getCompareFactors();
			int compFactor;
			if(compFactors.size() == 0)
				compFactor = -1;
			else compFactor = compFactors.get(0);

			if (compFactor >= 0) {
				int localCompFactor = vLocalIndices[compFactor];
				IntArray activeCats = vFactorCats.get(localCompFactor);
				if (activeCats.size() != 1) // it is only for active cats
				{
					int categ = spec.getRefCateg();
					switch (spec.getContrastType()) {
					case DEVIATION:
					case HELMERT:
					case REPEATED:
					case DIFFERENCE:
						break;
					case SIMPLE: {
						if (categ >= minValue) {
							boolean found = false;
							for (int ic = 0; ic < activeCats.size(); ic++) {
								int activeCat = activeCats.get(ic);
								if (activeCat == categ - minValue) {
									found = true;
									break;
								}
							}
						}
						break;
					}
					case POLYNOMIAL:
						// Polynomial contrasts without metrics get equally spaced values 1..k, one
						// for each active category.
						if (spec.getMetricValueList().size() == 0) {
							ArrayList<Double> intValues = new ArrayList<Double>(activeCats.size());
							for (int i = 0; i < activeCats.size(); i++)
								intValues.add(i + 1.0);
							spec.setMetricValueList(intValues);
						} else if (spec.getMetricValueList().size() < activeCats.size()|| spec.getMetricValueList().size() > activeCats.size()) {}
						break;
					default:
						break;
					}
				}
			}
			
			// consider corrections to covariates too
		    HashMap<Integer,Double> specCovars = spec.getCovariates();
		    
	        Iterator<Map.Entry<Integer,Double>> it=specCovars.entrySet().iterator(); 
	        while(it.hasNext())
	        {
	        	Map.Entry<Integer,Double> entry = it.next();
	            // A missing covariate value in a spec means the model mean should be used.
	            // Replacing the value of an existing key does not disturb this iterator.
	            if(MissingValue.isMissing(entry.getValue()))
	            {
	                int localCovarIndex = vLocalIndices[entry.getKey()];
	                
	                specCovars.put(entry.getKey(), vCovarMeans[localCovarIndex]);
	            }
	        }
		    for(int iSCov=0;iSCov<vCovariatesInSettings.length;iSCov++)
		    {
		    	int settingCovar = vCovariatesInSettings[iSCov];
		        if(!specCovars.containsKey(settingCovar))
		        {
		        	int localCovarIndex = vLocalIndices[settingCovar];
		            specCovars.put(settingCovar,vCovarMeans[localCovarIndex]);
		        }
		    }

		}
		//---------------------------------------------------------------------//
		// end of correcting EM spec

	    // here we add new variables for incomplete case

	    if(result)
	    {
	        if(!bComplete)
	        {
	            // get vNEffectParams from design matrix
	        	
	        	vNEffectParams = new int[nEffects];
	        	Arrays.fill(vNEffectParams, 0);
	        	
	            int loopSize = nEffects;
	            for(int iEff=0;iEff<loopSize;iEff++)
	            {
	                vNEffectParams[iEff]=fDM.getNParams4Effect(iEff);
	            }
	            computeIncompleteCounts(effIndex);
	        }

	        // the L matrix itself is filled in later for each spec
	        emLMatrix = new DenseRectMatrix(); 
	    }
	    
	    return result;
	}


    //------------------------------------------------------------------------------------+
    private void getOriginalOrderFactorIndices(ArrayList<Integer> factorIndices, ArrayList<Integer> factorNestLevels, IntArray originalFactorIndices)
  	{
		originalFactorIndices.clear();

		if (factorIndices == null || factorNestLevels == null)
			return;

		for (int i = 0; i < factorNestLevels.size(); i++) {
			int val = i;
			for (int j = 0; j < factorNestLevels.size(); j++) {
				if (factorNestLevels.get(j) == val) {
					originalFactorIndices.add(factorIndices.get(j));
				}
			}
		}
  	}

    //------------------------------------------------------------------------------------+
    //------------------------------------------------------------------------------------+
    private boolean computeIncompleteCounts(int effIndex)
    {
        boolean result = true;
        // collect incomplete counts here
        // first create a hash table for each spec
        // do not remove duplicate factors

        ArrayList<IntArray> vEMLocFactors = new ArrayList<IntArray>(nEMSpecs);
        for(int i=0;i<nEMSpecs;i++)
        	vEMLocFactors.add(new IntArray());
        ArrayList<HashKey> vEMSpecKeys = new ArrayList<HashKey>(nEMSpecs);
        
        for(int iSpec=0;iSpec<nEMSpecs;iSpec++)
        {
        	getEmmeansFactorIndices(iSpec, vEMLocFactors.get(iSpec), false); // here we need real factor indices in long list
            int nEMFactors = vEMLocFactors.get(iSpec).size();
            // A size is never negative, so every spec always receives a key and a table.
            if(nEMFactors >= 0 )
            {
                HashKey specKey = new HashKey(nEMFactors);
                vEMSpecKeys.add(specKey);
                vEMHashtables.add(new Hashtable<HashKey, double[]>());
            }
            else
                vEMHashtables.add(null);
        }

        IntArray allFactors = new IntArray(nFactors);
        for(int iFac=0;iFac<nFactors;iFac++)
            allFactors.add(iFac);

        Combinations effectCombinations = new Combinations();
        
        effectCombinations.set(vFactorCats, allFactors, vLocEffectFactors.get(effIndex));

        if(effectCombinations.getNCombinations() >= settings.getFactorsCombination())
        {
            isComputeIncompleteCounts = false;
        	return false;
        }
            
        int[] categories = new int[nFactors];
        Arrays.fill(categories, 0);

        int nParam=fDM.getNParams4Effect(effIndex);

        IntArray effectFactors = vLocEffectFactors.get(effIndex); // indices of factors in which this parameter is involved
        int nEffFactors = effectFactors.size(); // the number should be the same as numbers of elements in category itself

        IntArray effectVals = new IntArray(nEffFactors);
        effectVals.resize(nEffFactors,0);     
        
    	// loop over reference-coded parameters of current effect
    	// in fact we consider only those parameters that make sense for our data
    	// it can be interpreted as looping over all-but-one dimensions

    	for(int iPar=0;iPar<nParam;iPar++)
    	{
            getParameterFactorValuesFromDM(effectVals,effIndex,iPar); // this fills up effectVals values that just mean those parts of categories that DM deems important
    		
            // copy found values into complete array
            for(int iVal=0;iVal<nEffFactors;iVal++)
            {
                int catFactor = effectFactors.get(iVal); // category factor index (just for readability)
                int catValue = effectVals.get(iVal);
                // Pins the effect's own factors to this parameter's categories. The combinations
                // below then vary the other factors.
                categories[catFactor] = catValue - minValue;
            }

	        //  now combine over all above parameters combinations of categories
	        // set initial values for other than non-reference categories for complete categories vector

            effectCombinations.reset();
            while(effectCombinations.next(categories))
    		{
    			boolean[] bFound={false};
    			int[] vParamInd=fDM.getParameterIndices(categories,bFound);
    			if(bFound[0])
    			{
    			    for(int iSpec=0;iSpec<nEMSpecs;iSpec++)
    			    {
    		            HashKey specKey = vEMSpecKeys.get(iSpec);
    		            for(int iFac=0;iFac<specKey.length();iFac++)
    		            {
    		                int catIndex = vEMLocFactors.get(iSpec).get(iFac);
    		                // The single key object is reused for every cell. updateHashtable
    		                // copies it before storing.
    		                specKey.updateHashKey(iFac,categories[catIndex]);
    		            }
    		            updateHashtable(iSpec,specKey,vParamInd);
    		        }
    			}
    		}
        }

        return result;
    }

	//------------------------------------------------------------------------------------+
    // boolean getEmmeansFactorIndices(...)
    //
    // determines local indices of factors specified in the given Spec
    // the test factor, if any, is placed at the end of the list
    // if bSetTest is true, the test factor indices are stored as the current ones
    //------------------------------------------------------------------------------------+
	private boolean getEmmeansFactorIndices(int specIndex, IntArray vFacIndices, boolean bSetTest) {
		boolean result = true;
		vFacIndices.clear();
		int testIndex = -1;
		int emTestIndex = -1;
		
		// but here we re-set 'natural' factors by reordering
		IntArray emFactors = new IntArray();
		result = reorderFactors(vEmmeansSpecs.get(specIndex).getFactors(), vEmmeansSpecs.get(specIndex).getFactorsNestLevel(), emFactors);
		
		if(result)
		{
			List<Integer> testFactors = vEmmeansSpecs.get(specIndex).getCompareFactors();
			if(testFactors.size()>1)
			{
				if(multiCompareMarginalList.get(specIndex) == null)
			        multiCompareMarginalList.set(specIndex, new MultiCompareMarginals(this));
			    multiCompareMarginalsObj = multiCompareMarginalList.get(specIndex);

			    return multiCompareMarginalsObj.getEmmeansFactorIndices(specIndex,vFacIndices, bSetTest);
			}
			else
			    multiCompareMarginalsObj = multiCompareMarginalList.get(specIndex);
			
			int testFactor = (testFactors.size()==0) ? -1 : testFactors.get(0);

			// collect local indices of EM factors
			for(int iFac=0;iFac<emFactors.size();iFac++)
			{
			    int locIndex = vLocalIndices[emFactors.get(iFac)];
			    if(testFactor == emFactors.get(iFac))
			    {
			        testIndex = locIndex;
			        emTestIndex = iFac;
			    }
			    else
			        vFacIndices.add(locIndex);
			}

			// supposed test factor is placed at the end of factor list
			if(testIndex>=0)
			    vFacIndices.add(testIndex);

			// set current test factor if appropriate
			if(bSetTest)
			{
			    testFactorIndex = testIndex;
			    emTestFactorIndex = emTestIndex;
			}
		}

		return result;
	}
	
    //----------------------------------------------------------------------------------------------------------+
    // here we fill up indices of specified effect (categories of factors together forming the parameter)
    // NB: do not apply this to non-factor effects and intercept
    // the categories are taken from the design matrix parameters
    //----------------------------------------------------------------------------------------------------------+
    private void getParameterFactorValuesFromDM(IntArray effectVals, int effectIndex, int refParamIndex)
    {
        int firstParamIndex = fDM.getFirstParam4Effect(effectIndex);
        int paramIndex = firstParamIndex + refParamIndex;

        if(paramIndex >= 0 && paramIndex < fDM.getNParameters())
        {
        	ArrayList<Integer> factorCats = ((RegrParameter)fDM.getParameters().get(paramIndex)).getFactorCategories();
            if(effectVals.size() == factorCats.size())
            {   
                for(int i=0;i<effectVals.size();i++)
                {
                    effectVals.set(i, factorCats.get(i));
                }
            }
        }
    }

	//------------------------------------------------------------------------------------+
    // boolean updateHashtable(...)
    //
    //------------------------------------------------------------------------------------+
	private boolean updateHashtable(int specIndex,HashKey tableKey, int[] vParamInd)
	{
		boolean result=true;
		Hashtable<HashKey, double[]> pHashtable=vEMHashtables.get(specIndex);
	    
	    if(pHashtable == null)
	        result = false;
	    
	    if(result)
	    {
	    	tableKey.updateHashCode();
            double[] dataPtr = null;
            dataPtr = pHashtable.get(tableKey);
            
	        if (dataPtr == null)
	        {
	        	double[] newDataPtr =  new double[nParameters+1];
	        	Arrays.fill(newDataPtr, 0.);
	        	
	        	pHashtable.put(new HashKey(tableKey), newDataPtr);
	        	dataPtr = pHashtable.get(tableKey);
	        }
	        int loopSize = nEffects;
	        // This assumes vParamInd has at least nEffects entries, one parameter index per
	        // effect.
	        for(int iPar=0;iPar<loopSize;iPar++)
	        	dataPtr[vParamInd[iPar]]+=1.;
	        dataPtr[nParameters]++; // adding count at the end
	    }

	    return result;
	}

	//------------------------------------------------------------------------------------+
    //------------------------------------------------------------------------------------+
    private boolean reorderFactors(List<Integer> oriFactors, List<Integer> nestLevels, IntArray orderedFactors)
    {
        boolean result = true;
        if(nestLevels.size() == 0)
        {
            for(int i=0;i<oriFactors.size();i++)
                orderedFactors.add(oriFactors.get(i));
            return result;
        }
        if(nestLevels.size() != oriFactors.size())
            result = false;

        if(result)
        {
            ArrayList<IntArray> factorsByLevels = new ArrayList<IntArray>();
            for(int i=0;i<nestLevels.size();i++)
            {	
                int level = nestLevels.get(i);
                while (level >= factorsByLevels.size())
                	factorsByLevels.add(new IntArray());
                factorsByLevels.get(level).add(oriFactors.get(i));
            }
            for(int i=factorsByLevels.size()-1;i>=minValue;i--)
            {
                for(int j=minValue;j<factorsByLevels.get(i).size();j++)
                    orderedFactors.add(factorsByLevels.get(i).get(j));
            }
        }

        return result;
    }
    
	//------------------------------------------------------------------------------------+
    // boolean setEmmeansData(...)
    //
    // for complete and incomplete cases there are only two functions
    // each would assign data to new spec
    // if the requested is the same, the data remain intact
	//------------------------------------------------------------------------------------+
	boolean setEmmeansData(int specIndex) {
        boolean result = true;
        // creating new multi Marginals object if there is none for specIndex 
        List<Integer> testFactors = vEmmeansSpecs.get(specIndex).getCompareFactors();
        if((testFactors.size() > 1) && (multiCompareMarginalList.get(specIndex) == null))
            multiCompareMarginalList.set(specIndex, new MultiCompareMarginals(this));
        multiCompareMarginalsObj = multiCompareMarginalList.get(specIndex);
        modelTestsObj.setPAdjustment( vEmmeansSpecs.get(specIndex).getPAdjust());
        if (bComplete) {
            if(currSpecIndex!=specIndex)
                result = setCompleteLMatrix(specIndex);
        } else if (result && currSpecIndex!=specIndex) {
            result = setIncompleteLMatrix(specIndex);
        }
        return result;
    }

	//------------------------------------------------------------------------------------+
    // boolean setCompleteLMatrix4Factor(int factorIndex)
    // Note factorIndex from external numbering should be here as is corresponding to factor in vFactors.size
    //------------------------------------------------------------------------------------+
	private boolean setCompleteLMatrix4Factor(int factorIndex) {
		boolean result = true;
		currSpecIndex = -1;
		DoubleArray covarExpressions = new DoubleArray();
		computeCovarExpressions(-1, covarExpressions); 

		// get local factor indices needed to get correspondence of E means to coefficients of L matrix
		IntArray locEMFactors = new IntArray();
		// collect local indices of EM factors
		locEMFactors.add(vLocalIndices[factorIndex]);
		int nEMFactors = 1;
		
		// ok, all is set and we can prepare combinations to loop over
		ArrayList<Combinations> vEffCombinations = new ArrayList<Combinations>();

		for (int iEff = 0; iEff < nEffects; iEff++) {
			Combinations combinations = new Combinations();
			combinations.set(vFactorCats, vLocEffectFactors.get(iEff),locEMFactors);
			vEffCombinations.add(combinations);
		}

		Combinations emCombinations = new Combinations();
		emCombinations.set(vFactorCats, locEMFactors);

		int nEmmeans = (int) emCombinations.getNCombinations();
		emLMatrix.setNRowsCols(nEmmeans, nParameters);
		vEMCellCats = new int[nEmmeans][];

		int[] categories = new int[nFactors];
		Arrays.fill(categories, 0);
		int iRow = 0;
		int startIndex = (settings.isIntercept()) ? 1 : 0;
		while (emCombinations.next(categories)) {
			if (settings.isIntercept())
				emLMatrix.setElem(iRow, 0, 1.);
			int loopSize = nEffects;
			for (int effInd = startIndex; effInd < loopSize; effInd++) {

				Combinations effCombinations = vEffCombinations.get(effInd);
				effCombinations.reset();
				double coeff = effCombinations.getNCombinations();
				if (coeff > 0)
					coeff = covarExpressions.get(effInd) / coeff;
				while (effCombinations.next(categories)) {
					int iCol = fDM.getEffectParameterIndex(effInd, categories);
					emLMatrix.setElem(iRow, iCol, coeff);
				}
			}
			vEMCellCats[iRow] = new int[nEMFactors];
			vEMCellCats[iRow][0] = categories[locEMFactors.get(0)] + minValue;
			iRow++;
		}
		return result;
	}

	//------------------------------------------------------------------------------------+
    // boolean setEmmeansData4Covar(int covarIndex, ArrayList<Double> covarValues)
    //
    //------------------------------------------------------------------------------------+
	private boolean setEmmeansData4Covar(int covarIndex, ArrayList<Double> covarValues) {
		// the following takes new data 
		// we do not need to re-assign tolerance and other data here

		boolean result = true;
		// forces setEmmeansTest to recompute new stuff
		currSpecIndex = -1;
		vEMCellCats = (int[][]) null;
		int nValues=covarValues.size();
		ArrayList<DoubleArray> vvCovarExpressions = new ArrayList<DoubleArray>();
		for(int i=0; i<nValues;i++)
		   vvCovarExpressions.add(new DoubleArray());
		for(int c=0; c<covarValues.size();c++)
		    for(int i=0; i<nEffects;i++)
		    	vvCovarExpressions.get(c).add(1.0);

		// here we deal with covariates - go over effects
		// we take the precomputed means

		for (int iEff = 0; iEff < nEffects; iEff++) {
			if (vModelEffects.get(iEff).getNCovariates() > 0) {
				ArrayList<Integer> covars = vModelEffects.get(iEff).getCovariates();
				ArrayList<Integer> multipl = vModelEffects.get(iEff).getCovMultiplicities();

				// so here we first multiply all covariates together not to recompute
				// each time - below we multiply selectively!
				double product = 1.;
				boolean indexFound = false;
				int mult = 0;
				for (int ic = 0; ic < covars.size(); ic++) {
					double meanVal = vCovMeanRecord[covars.get(ic)];
					if (covars.get(ic) != covarIndex) {
						for (int j = 0; j < multipl.get(ic); j++)
							product *= meanVal;
					} else {
						indexFound = true;
						mult = multipl.get(ic);
					}
				}
				if (!indexFound)
					for(int i=0; i<nValues;i++)vvCovarExpressions.get(i).set(iEff, product);
				else
				{
					for(int i=0; i<nValues;i++)
					{
						double val = covarValues.get(i);
						double thisProduct=val;
	                    for(int m=1;m<mult;m++)
	                        thisProduct *= val;
	                    vvCovarExpressions.get(i).set(iEff, product *thisProduct);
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
		// one row of the L matrix for each covariate value
		int nEmmeans = nValues;
		emLMatrix.setNRowsCols(nEmmeans, nParameters);
	    
		// Finally, we double-loop to compute L matrix coefficients
		// covar value doesn't change during loop
		int[] categories = new int[nFactors];
		ArrayUtils.resize(categories, nFactors, 0);
		
		// here we handle the intercept

		if (settings.isIntercept())
			for (int iRow = 0; iRow < nValues; iRow++)
				emLMatrix.setElem(iRow, 0, 1.);
		for (int effInd = 0; effInd < nEffects; effInd++) {

			Combinations effCombinations = vEffCombinations.get(effInd);
			effCombinations.reset();

			double coeff = effCombinations.getNCombinations();
			
			// so we loop along effect categories which is actually non-trivial problem
			// computed additional weight factor (product of covariates)

			while (effCombinations.next(categories)) {
				int iCol = fDM.getEffectParameterIndex(effInd, categories);
				// loop over each emm value which equal number of covarValues

				for (int iRow = 0; iRow < nValues; iRow++) {
					// No guard against zero here, unlike the spec-based builders. coeff is the
					// number of category combinations for the effect.
					double value = vvCovarExpressions.get(iRow).get(effInd) / coeff;
					emLMatrix.setElem(iRow, iCol, value);
				}
			}
		}
		return result;
	}

	//------------------------------------------------------------------------------------+
    // boolean setEmmeansData4Factor(int factIndex)
    //
    //------------------------------------------------------------------------------------+
	private boolean setEmmeansData4Factor(int factIndex) {
		boolean result = true;
		if (bComplete) 
			result = setCompleteLMatrix4Factor(factIndex);
		return result;
	}
		
	//------------------------------------------------------------------------------------+
    //------------------------------------------------------------------------------------+
    boolean setCompleteLMatrix(int specIndex)
    {
        boolean result=true;

        currSpecIndex = specIndex;
        DoubleArray covarExpressions = new DoubleArray();
        
        // first, recompute the covariates expressions!
        computeCovarExpressions(specIndex,covarExpressions);

        // get local factor indices needed to get correspondence of E means to coefficients of L matrix
        IntArray locEMFactors = new IntArray();
        getEmmeansFactorIndices(specIndex,locEMFactors,true);
        int nEMFactors = locEMFactors.size();
        // now we have local indices of spec factors including test factor

        // ok, all is set and we can prepare combinations to loop over
        ArrayList<Combinations> vEffCombinations = new ArrayList<Combinations>();
        
        for(int iEff=0;iEff<nEffects;iEff++)
    	{
            Combinations combinations = new Combinations();
            combinations.set(vFactorCats, vLocEffectFactors.get(iEff), locEMFactors);
            vEffCombinations.add(combinations);
    	}

        // Secondly, we determine the number of combinations of EM factors
        // we cannot simply rely on counts table even if it exists
        // because it may be modified in hypothesis testing functions

        Combinations emCombinations = new Combinations();
        emCombinations.set(vFactorCats,locEMFactors);

        int nEmmeans = (int)emCombinations.getNCombinations();
        // Rows for different specs can differ in size, so the matrix is resized on each rebuild.
        emLMatrix.resize(nEmmeans,nParameters);
        
        vEMCellCats = new int[nEmmeans][];

        // Finally, we double-loop to compute L matrix coefficients
        int[] categories = new int[nFactors];
        Arrays.fill(categories, 0);
        int iRow=0;
        int startIndex = (settings.isIntercept() ? 1 : 0);
        while(emCombinations.next(categories))
    	{
            if(settings.isIntercept())
            	emLMatrix.setElem(iRow,0,1.);
            int loopSize = nEffects;
            for(int effInd=startIndex;effInd<loopSize;effInd++)
    	    {
                Combinations effCombinations = vEffCombinations.get(effInd);
                effCombinations.reset();
                double coeff = effCombinations.getNCombinations(); // this is just # of cats in effect
                if(coeff > 0)
                    coeff = covarExpressions.get(effInd)/coeff; // this takes into account possible covariate
                while(effCombinations.next(categories))
                {
                    int iCol = fDM.getEffectParameterIndex(effInd,categories);
                    emLMatrix.setElem(iRow,iCol,coeff);
                }
            }
            vEMCellCats[iRow] = new int[nEMFactors];
            if(multiCompareMarginalsObj != null)
                multiCompareMarginalsObj.setCompleteEMCellCats(iRow,categories,locEMFactors);
            else
            {
            	int emFac = 0;
            	for(int iFac=0;iFac<nEMFactors;iFac++)
                {
                    int facIndex;
                    // vEMCellCats keeps the spec's natural factor order, while locEMFactors has
                    // the test factor moved to the end. This maps one order onto the other.
                    if(iFac==emTestFactorIndex)
                        facIndex = locEMFactors.get(nEMFactors-1);
                    else
                        facIndex = locEMFactors.get(emFac++);
                    vEMCellCats[iRow][iFac] = categories[facIndex]+minValue;
                }
            }
            iRow++;
        }

        if(result && multiCompareMarginalsObj != null)
            result = multiCompareMarginalsObj.doAfterCompleteLMatrix(specIndex);
        else if(result)
        {
            // here we set up only data corresponding to test factor even if there are no tests!
            nTests = 0;
            vTestCats.clear();
            if(testFactorIndex >= 0)
            {
                int nCats = vFactorCats.get(testFactorIndex).size();
                for(int iCat=0;iCat<nCats;iCat++)
                    vTestCats.add(vFactorCats.get(testFactorIndex).get(iCat)+minValue);
           
                // In the complete case every test block has exactly nCats rows. For example, 12
                // cells with 3 test categories give 4 tests.
                if (nCats > 1)
                	nTests = vEMCellCats.length / nCats;
            }

            // so here we recompute contrast coefficients
            if(result && vTestCats.size()>1)
            {
                EmmeansSpec spec = vEmmeansSpecs.get(specIndex);
                // In case of contrastType = SIMPLE we need to switch compareCateg and refCateg
                // so that testCats reflect naturally the computed L matrix
                int adjustedContrastValue = -1;
                if(spec.getContrastType() == ContrastType.SIMPLE)
                {
                    int contrValue = spec.getRefCateg();
                    int icv = contrValue-minValue;
                    if(icv>=vTestCats.size())
                        icv = vTestCats.size()-1;
                    for(;icv>=0;icv--)
                    {
                        if(vTestCats.get(icv) == contrValue)
                        {
                            adjustedContrastValue = icv+minValue;
                            break;
                        }
                    }
                    // An unmatched or negative reference category falls back to the last test
                    // category.
                    if(adjustedContrastValue == -1 && contrValue>=minValue)
                          adjustedContrastValue = vTestCats.size()-1+minValue;
                    else if(contrValue<minValue)
                          adjustedContrastValue = vTestCats.size()-1+minValue;
                }
                  
                if(result)
                {
                    switch(spec.getContrastType())
                    {
                    case SIMPLE:
                        Contrasts.computeSimpleContrast(vTestCats.size(),adjustedContrastValue,contrastMatrix);
                        break;
                    case DEVIATION:
                        Contrasts.computeDeviationContrast(vTestCats.size(),contrastMatrix);
                        break;
                    case REPEATED:
                        Contrasts.computeRepeatedContrast(vTestCats.size(),contrastMatrix);
                        break;
                    case HELMERT:
                        Contrasts.computeHelmertContrast(vTestCats.size(),contrastMatrix);
                        break;
                    case DIFFERENCE:
                        Contrasts.computeDifferenceContrast(vTestCats.size(),contrastMatrix);
                        break;
                    case POLYNOMIAL:
                        ArrayList<Double> metricValueList = spec.getMetricValueList(); 
                        double[] metricValues =ACUtils.toDArray(metricValueList);
                        Contrasts.computePolynomialContrast(vTestCats.size(),metricValues,contrastMatrix);
                        break;
                    default:
                        break;
                    }

                }
           }
        }// here else if we set up data corresponding to test factor index
        return result;
    }

    //------------------------------------------------------------------------------------+
    // forming L matrix from incomplete hash tables
    //------------------------------------------------------------------------------------+
    boolean setIncompleteLMatrix(int specIndex)
    {
        boolean result = true;

        if(specIndex >= vEMHashtables.size() || vEMHashtables.get(specIndex) == null )
            result = false;

        if(result)
        {
            currSpecIndex = specIndex;

            IntArray locEMFactors = new IntArray();
            getEmmeansFactorIndices(specIndex,locEMFactors, true);
            int nEMFactors = locEMFactors.size();

            // we need vector of covariates coefficients corresponding to covariates expressions
            // but here as opposed to complete case the expressions are not computed during loop
            DoubleArray covarExpressions = new DoubleArray();
            // so here we just compute covariates expressions
            computeCovarExpressions(specIndex,covarExpressions);

            Hashtable<HashKey, double[]> pHashTable = vEMHashtables.get(specIndex);
            emLMatrix.resize(pHashTable.size(),nParameters);
            
            vEMCellCats = new int[pHashTable.size()][];

            vTestRows = new IntArray();
            vTestRows.add(0);

            // there we loop over hash table
            int iRow = 0;
            
            Set<HashKey> theKeys = pHashTable.keySet();
        	TreeSet<HashKey> sortedKeys = new TreeSet<HashKey>();
        	for (HashKey key : theKeys) {
        		sortedKeys.add(key);
        	}

            // The keys are sorted so that L-matrix rows come in a deterministic order. Rows
            // sharing the leading (non-test) factor categories are then adjacent, which is what
            // vTestRows relies on.
            for (HashKey pRowKey : sortedKeys) 
            {
    			double[] rowValues = pHashTable.get(pRowKey);
    			// The last slot of each hash entry holds the number of design cells that fell into
    			// this EM cell. Every parameter count is divided by it, giving an average over the
    			// cells present.
    			double nCombin = rowValues[nParameters];
    			if (nCombin > 0) {
    				// loop over nParameters only to avoid extra read
    				int iCol = 0;
    				// intercept first
                    if(settings.isIntercept())
                    {
                        emLMatrix.setElem(iRow,iCol,1.);
                        iCol++;
                    }

                    int loopSize = nEffects;
    			    // When there is an intercept it occupies column 0, and iCol is 1 at this
    			    // point. Effect 0 is then the intercept effect, and its parameters are
    			    // skipped. This assumes the effect order matches the parameter column order.
    			    for(int effInd=iCol; effInd<loopSize; effInd++)// iCol=1 because iCol=0 correspond to intercept
    			    {
    		            double coeff = covarExpressions.get(effInd)/nCombin;
    		            int curEffectParam = vNEffectParams[effInd];
    		            for(int iPar=0;iPar<curEffectParam;iPar++)
    		            {
    		                double count = rowValues[iCol];
    		                if(count > 0)
    		                {
    		                    emLMatrix.setElem(iRow,iCol,count*coeff);
    		                }
    		                iCol++;
    		            }
    			    }
    			    processIncompleteTestFactors(iRow,nEMFactors,pRowKey,pHashTable);
    			}
                // Do not exit in wrong case just now; continue loop
    			iRow++;
    		} // loop over hash table
            
            nTests = 0;
            // Only one initial test row boundary (0) is recorded, so nTests is 1 and the end row
            // closes that block.
            if(emTestFactorIndex >= 0 || multiCompareMarginalsObj != null)
            {
                // vTestRows has been already initialized before the above loop
            	nTests = vTestRows.size();
                vTestRows.add(iRow);

            }
        }

        if(result && emTestFactorIndex >= 0)
        {
            boolean isValid = false;
            for(int iTest=1;!isValid && iTest<=nTests;iTest++)
            {
                if(vTestRows.get(iTest) - vTestRows.get(iTest-1) > 1)
                    isValid = true;
            }
        }
        return result;
    }
 
	//------------------------------------------------------------------------------------+
    // boolean setEmmeansTest(...)
    // note: setEmmeansTesting() shall be called together with this or earlier!
    //------------------------------------------------------------------------------------+
	boolean setEmmeansTest( int testIndex ) {
	   boolean result = true;
	   
	   int testCatsSize=(multiCompareMarginalsObj == null) ? vTestCats.size() : multiCompareMarginalsObj.getTestCatsSize();
	    if(result && nTests<=0)
	    	result = false;
	    if(result && (testIndex<0 || testIndex>=nTests))
	            result = false;
	    if(result && bComplete)
	            currTestRowOfL = testIndex*testCatsSize;
	        else if(result)// incomplete case
	        {
	            if(multiCompareMarginalsObj != null)
	            	result = multiCompareMarginalsObj.doAfterSetEmmeansTest(testIndex);
	            else
	            {
	                // certainly, the most crucial thing consists in determining rows
	                // set up test categories
	                vTestCats.clear();
	                // A block of one row means the hypothesis has only one category present.
	                if(vTestRows.get(testIndex+1)-vTestRows.get(testIndex) == 1)
	                {
	                	currTestRowOfL = vTestRows.get(testIndex);
	                    vTestCats.add(vEMCellCats[currTestRowOfL][emTestFactorIndex]);
	                }
	                else
	                {
	                	currTestRowOfL = vTestRows.get(testIndex);
	                    int endRow = vTestRows.get(testIndex+1);
	                    for(int iRow=currTestRowOfL;iRow<endRow;iRow++)
	                        vTestCats.add(vEMCellCats[iRow][emTestFactorIndex]);
	                    if(vTestCats.size() < vFactorCats.get(testFactorIndex).size()) {}
	                }
	            }
	        }
	    return result;
	}

	//------------------------------------------------------------------------------------+
    // double computePercentile()
    // computes percentile value according to degrees of freedom provided TestType & CI
    //------------------------------------------------------------------------------------+
	private double computePercentile(double df) {
        // Converts the confidence level to the upper two-sided probability. For example, 0.95
        // becomes 0.975.
        double dProb = settings.getConfidenceLevel() / 2 + 0.5;
        return computePercentile(dProb, df);        
    }

	/**
	 * Maps a two-sided probability to a critical value: a standard normal quantile for chi-square
	 * test types, a t quantile for F-test types. Any other test type leaves the result missing. A
	 * df of zero or less falls back to the stored nDF.
	 */
	private double computePercentile(double dProb, double df) {
        double result = MissingValue.getMissing();
        boolean bChiSquare =    (testType == TestType.CHISQUARE || testType == TestType.ADJ_CHISQUARE);
        boolean bFTest =        (testType == TestType.F_TEST || testType == TestType.ADJ_F_TEST);
        
        if(bChiSquare)
            result = DistributionFunctions.idfStdNorm(dProb);
        else if(bFTest)
            if(df > 0)
                result = DistributionFunctions.idfT(dProb,df);
            else
                result = DistributionFunctions.idfT(dProb,nDF);
        
        return result;	
    }
	
	//------------------------------------------------------------------------------------+
    // double computeAdjPercentile(PAdjustType pAdj, int nonred)
    // computes adjusted percentile according to type of p-adj, degrees of freedom
    //------------------------------------------------------------------------------------+
	double computeAdjPercentile(PAdjustType pAdj, int nonred) {
		return computeAdjPercentile(pAdj,nonred,0.0);
	}
	
    /**
     * The probability depends on the adjustment. For example, with ciLevel 0.95 and nonred 3,
     * Bonferroni gives 1 - 0.05/6 = 0.99167, and Sidak gives 0.5 + 0.5*0.95^(1/3) = 0.99149.
     * Unsupported adjustments return missing.
     */
    private double computeAdjPercentile(PAdjustType pAdj, int nonred, double df) {
    double result = MissingValue.getMissing();
    double ciLevel = settings.getConfidenceLevel();
    double alpha = 1. - ciLevel;
    double dProb = 0;
    switch (pAdj) {
    case LSD:
        dProb = ciLevel / 2. + 0.5;
        break;
    case BONFERRONI:
        dProb = 1. - alpha / (2 * (double) nonred);
        break;
    case SIDAK:
        dProb = Power.pow(ciLevel, 1. / (double) nonred);
        dProb = 0.5 + 0.5 * dProb;
        break;
    default:
        return MissingValue.getMissing();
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
    
    //------------------------------------------------------------------------------------+
    // computeCovarExpressions()
    // if specIndex < 0, then computes and inserts local covariates mean values
    //------------------------------------------------------------------------------------+    
	private boolean computeCovarExpressions(int specIndex, DoubleArray covarExpressions)
	{
		boolean result=true;
		if(covarExpressions != null)
			covarExpressions.clear();
		HashMap<Integer,Double> covarValues = null;
		if(specIndex >= 0)
			covarValues = vEmmeansSpecs.get(specIndex).getCovariates();
		else
		{
			covarValues = new HashMap<Integer,Double>();
			for(int i=0;i<vCovariatesInSettings.length;i++)
				covarValues.put(vCovariatesInSettings[i],vCovarMeans[i]);
		}

		for(int i=0;i<nEffects;i++)
			covarExpressions.add(1.0);
		for(int iEff=0;iEff<nEffects;iEff++)
		{
		    if(vModelEffects.get(iEff).getNCovariates() > 0)
		    {
		        ArrayList<Integer> covars = vModelEffects.get(iEff).getCovariates();
		        ArrayList<Integer> multipl = vModelEffects.get(iEff).getCovMultiplicities();
		        for(int ic=0;ic<covars.size();ic++)
		        {
	                double val = 0;
	                Integer key = covars.get(ic);
	                if(covarValues.containsKey(key))
	                    val = covarValues.get(key);

	                for(int j=0;j<multipl.get(ic);j++){
	                	Double temp = covarExpressions.get(iEff);
	                	temp = temp*val;
	                	covarExpressions.set(iEff, temp);
	                }    
		        }

		    }
		}
		return result;
	}
	
	//------------------------------------------------------------------------------------+
    // this function sets up categories for factors in this L matrix row
    // within vEMCellCats for case of incomplete design
    //------------------------------------------------------------------------------------+
	void processIncompleteTestFactors(int iRow, int nEMFactors, HashKey pRowKey, Hashtable<HashKey, double[]> table) {
		if (multiCompareMarginalsObj != null)
		    multiCompareMarginalsObj.processIncompleteTestFactors(iRow, nEMFactors, pRowKey, table);
		else {
			vEMCellCats[iRow] = new int[nEMFactors];
			int emFac = 0;
            for(int iFac=0;iFac<nEMFactors;iFac++)
            {
                if(iFac==emTestFactorIndex)
                    vEMCellCats[iRow][iFac] = pRowKey.getItemAt(nEMFactors-1)+minValue;
                else
                    vEMCellCats[iRow][iFac] = pRowKey.getItemAt(emFac++)+minValue;
            }
            if(emTestFactorIndex>=0 && iRow>0)
            {

            }
		}
	}

    //------------------------------------------------------------------------------------+
    //
    // Public functions below are intended for get and set pairwise test results
    //
    //------------------------------------------------------------------------------------+
	public int getNPairwiseEmmeansTests(int specIndex, int testIndex) {
		int result = -1;
		if (specIndex < 0 || specIndex >= vEmmeansSpecs.size())
			return result;
		boolean res = setEmmeansData(specIndex);
		if (res)
			res = setEmmeansTest(testIndex);
		if (res) {
			int testCatsSize = vTestCats.size();
			if (multiCompareMarginalsObj != null)
				testCatsSize = multiCompareMarginalsObj.getTestCatsSize();
			// Ordered pairs of test categories, for example 3 categories give 6. At least 1 is
			// reported even when there is a single category.
			result = testCatsSize * (testCatsSize - 1);
			if (result == 0) result = 1;
		}
		return result;
	}
	
	//------------------------------------------------------------------------------------+
    // As sequential adjustments have to be processed only once after all test statistics 
    // for hypothesis tests are computed, the first pairwise index triggers the computation
    //  tableFactors: list of the current target levels represented as a IIPair of (fctr idx,level idx)
    // compareCategs: 1 element list of second category of the pair after filtering out DiffPairs  
    //------------------------------------------------------------------------------------+
	public boolean getPairwiseEmmeansTests(
			        int specIndex, /* 0-based spec index */
                    int testIndex, // 0-based index of one of tests set for requested spec
                    int testPWIndex, // 0-based index of one of pairwise tests set for requested spec
                    ArrayList<IIPair> tableFactors, // factor indices plus categories that are to be tested
                    ArrayList<Integer> compareCategs, // categories of tested factor that are compared
                    EmmeansStats indRes) {

		boolean result = true;
		tableFactors.clear();
		compareCategs.clear();
		indRes.reset();
		
	    int groupSize = getNPairwiseEmmeansTests(specIndex, testIndex);

		// The pairwise results for the whole group are computed and cached on index 0 only. Later
		// indices read the cache, so callers must request index 0 first for each spec and test.
		if (testPWIndex == 0 && groupSize > 1) 
		{	
		    // get the number of pairwise combinations
			// now sets/ reserves
			if (vTempPairwiseTestResults == null)
				vTempPairwiseTestResults = new ArrayList<EmmeansStats>();
			else
				vTempPairwiseTestResults.clear();
			if (vTempTableFactors == null)
				vTempTableFactors = new ArrayList<ArrayList<IIPair>>();
			else
				vTempTableFactors.clear();
			if (vTempCompareCategs == null)
				vTempCompareCategs = new ArrayList<IntArray>();
			else
				vTempCompareCategs.clear();
			for (int i = 0; i < groupSize; i++) {
				EmmeansStats testRes = new EmmeansStats();
				ArrayList<IIPair> tempTableFactors = new ArrayList<IIPair>();
				IntArray tempCompareCategs = new IntArray();
			    result = computePairwiseEmmeansTests(specIndex,testIndex,i, tempTableFactors, tempCompareCategs,testRes);
			    vTempPairwiseTestResults.add(testRes);
				vTempTableFactors.add(tempTableFactors);
				vTempCompareCategs.add(tempCompareCategs);
			}
			if (vEmmeansSpecs.get(specIndex).getPAdjust() == PAdjustType.SEQ_BONFERRONI
					|| vEmmeansSpecs.get(specIndex).getPAdjust() == PAdjustType.SEQ_SIDAK)
				processSequentialAdjustment(groupSize / 2, vEmmeansSpecs.get(specIndex).getPAdjust());
		}// end of first computing pwTestValue 
		if (groupSize > 1){
			// set up requested values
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
			for (int i = 0; i < stats.vCategories.size(); i++) {
				indRes.vCategories.add(stats.vCategories.get(i));
			}

			indRes.mean = stats.mean;
			indRes.stdError = stats.stdError;
			indRes.lowerCI = stats.lowerCI;
			indRes.upperCI = stats.upperCI;
			indRes.sig = stats.sig;
			indRes.df = stats.df;
			indRes.t = stats.t;
		}
		else result = false;
		return result;
    }
	
    //------------------------------------------------------------------------------------+
    // computePairwiseEmmeansTests()
    //  computes individual pairwise test results for each call
    //------------------------------------------------------------------------------------+
	private boolean computePairwiseEmmeansTests(
			int specIndex, // 0-based spec index
			int testIndex, // 0-based index of one of tests set for requested spec
			int testPWIndex, // 0-based index of one of pairwise tests set for requested spec
			ArrayList<IIPair> tableFactors, // factor indices plus categories that are to be tested
			IntArray compareCategs, // categories of factors that are compared
			EmmeansStats indRes) {
		boolean result = true;
		if (specIndex < 0 || specIndex >= vEmmeansSpecs.size()) {
			result = false;
		}
		EmmeansSpec spec = vEmmeansSpecs.get(specIndex);
		if (result) {
			result = setEmmeansData(specIndex);
		}
		if (multiCompareMarginalsObj != null)
			return multiCompareMarginalsObj.getPairwiseEmmeansTests(specIndex, testIndex, testPWIndex, tableFactors,	compareCategs, indRes);
		if (result) {
			result = setEmmeansTest(testIndex);
		}
		
		int testCatsSize= (multiCompareMarginalsObj == null) ? vTestCats.size() : multiCompareMarginalsObj.getTestCatsSize();
		IntArray compareIndices;
        if (result && testCatsSize > 1) 
        {
        	compareIndices = new IntArray();
        	MultiCompareMarginals.computePairIndices(testPWIndex, testCatsSize, compareIndices);
        	if (compareIndices.size() != 2)
        		result = false;
        	
        	// here we set up compareCategs - note: here external categories!
        	compareCategs.clear();
        	// the first in order category value at the time being
            compareCategs.add(vTestCats.get(compareIndices.get(0)));

            // set up table factors by getting correspondence for factors to EM table and categories
            tableFactors.clear();
            IntArray factors = new IntArray();
            reorderFactors(spec.getFactors(),spec.getFactorsNestLevel(),factors);

            int[] cellCats = vEMCellCats[currTestRowOfL];

            for(int i=0;i<cellCats.length;i++)
            {
                if(i==emTestFactorIndex)
                    continue;
                IIPair newPair = new IIPair();
                newPair.first=factors.get(i); // factor index in long list
                newPair.second = cellCats[i]; // external category value
                tableFactors.add(newPair);
            }
            
            if(result)
            {
                // Picks the two compared rows from the current test block, then forms their
                // difference in tempCLMatrix.
                result = MultiCompareMarginals.getNRowsFromAMatrix(emLMatrix,compareIndices,tempLMatrix,currTestRowOfL);
                result = MultiCompareMarginals.subtractPairMatrix(tempLMatrix,tempCLMatrix);

              	double[] kMatrix= new double[1];
              	Arrays.fill(kMatrix, 0);
               	TestStats indTestResult = new TestStats();
               	ArrayList<TestStats> indResults = new ArrayList<TestStats>();

               	if(vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL)
                {
               		DenseRectMatrix pwContrastMatrix = new DenseRectMatrix(1,2);
               		pwContrastMatrix.setElem(0, 0, 1.0);
               		pwContrastMatrix.setElem(0, 1, -1.0);
             	    // The last argument is the number of distinct pairs, k(k-1)/2, used for the
             	    // multiplicity adjustment.
             	    modelTestsObj.computeOriginalOvAndIndTests(tempLMatrix, vBeta,pwContrastMatrix, indResults, indTestResult, (testCatsSize-1)*testCatsSize/2 );
             	    indTestResult = indResults.get(0);
               	}else
               	{
               		boolean needCI = true;
               		int row = 0;
               		double kValue = 0.0;
               		modelTestsObj.computeIndivTest(tempCLMatrix,row, kValue, (testCatsSize-1)*testCatsSize/2 , indTestResult,  needCI);
               	}
            	
            	indRes.mean = indTestResult.getContrastEstimate();
            	indRes.stdError = indTestResult.getStandardError();
            	indRes.df = indTestResult.getDF2();
                indRes.t = indTestResult.getWald();
                indRes.lowerCI = indTestResult.getLowerConfidenceInterval();
                indRes.upperCI = indTestResult.getUpperConfidenceInterval();
                
                // Sequential adjustments take the raw significance here, because
                // processSequentialAdjustment adjusts it later across the whole group.
                if ((vEmmeansSpecs.get(specIndex).getPAdjust() == PAdjustType.SEQ_BONFERRONI) || (vEmmeansSpecs.get(specIndex).getPAdjust() == PAdjustType.SEQ_SIDAK))
                	indRes.sig = indTestResult.getSig();
                else
                	indRes.sig = indTestResult.getAdjSig();
                
                // correct categories of processed pair
            	indRes.vCategories.clear();
            	indRes.vCategories.add(vTestCats.get(compareIndices.get(1)));
            } // we have matrix done properly and now we process it

        }// we pass through all checks to start processing
        else if( result && testCatsSize == 1)
        {
        	// this is de-facto useless but at least produces some output
        	
        	// here we set up compareCategs - note: here external categories!
        	compareCategs.clear();
        	// the first in order category value at the time being
            compareCategs.add(vTestCats.get(0));

            // set up table factors by getting correspondence for factors to EM table and categories
            tableFactors.clear();
            IntArray factors = new IntArray();
            reorderFactors(spec.getFactors(),spec.getFactorsNestLevel(),factors);

            int[] cellCats = vEMCellCats[currTestRowOfL];

            for(int i=0;i<cellCats.length;i++)
            {
                if(i==emTestFactorIndex)
                    continue;
                IIPair newPair = new IIPair();
                newPair.first=factors.get(i); // factor index in long list
                newPair.second = cellCats[i]; // external category value
                tableFactors.add(newPair);
            }
            // and here only can set up category
            indRes.reset();
            for(int i=0;i<compareCategs.size();i++)
            	indRes.vCategories.add(compareCategs.get(i));
        }

		return result;
    }
    
	//------------------------------------------------------------------------------------+
    // void processSequentialAdjustment(int nonRedund, PAdjustType pAdjustment)
    // Usage:Computes Sequential Adjustments and it is the same for BONFERRONI and SIDAK
    // nonRedund-number of non-redudant comparisons 
    //------------------------------------------------------------------------------------+
	private void processSequentialAdjustment(int nonRedund, PAdjustType pAdjustment) {
		int iRow = 0;
		int smallGroupSize;
		// calculate the number of values belonging to the smaller group
		if (multiCompareMarginalsObj != null)
			smallGroupSize = multiCompareMarginalsObj.getTestCatsSize() - 1;
		else
			smallGroupSize = vTestCats.size() - 1;
		// With a single test category there are no pairs, and the modulo below would divide by
		// zero.
		if (smallGroupSize == 0)
			return;
		if (pAdjustment == PAdjustType.SEQ_BONFERRONI || pAdjustment == PAdjustType.SEQ_SIDAK) {
			// first save the pVlues of non-redundant tests with indexes to a datastructure and sort in ascending manner
			ArrayList<DIPair> pValueIndexPairs = new ArrayList<DIPair>();
			// for the non redundant cases the smaller number is represented as groupIndex
			for (iRow = 0; iRow < vTempPairwiseTestResults.size(); iRow++) {
				int groupNumber = iRow / smallGroupSize;
				int groupIndex = iRow % smallGroupSize;
				if (groupNumber <= groupIndex) // separate the non-redundant cases
				{
					double sig = vTempPairwiseTestResults.get(iRow).sig;
					if (!MissingValue.isMissing(sig))
					{
						DIPair aPVIPair = new DIPair();
						aPVIPair.first = sig;
						aPVIPair.second = iRow;
						int v = 0;
						// Insertion sort by ascending p-value. Ties keep arrival order, and
						// missing p-values are skipped.
						for (v = 0; v < pValueIndexPairs.size(); v++) 
							if (sig < pValueIndexPairs.get(v).first)
								break;
						pValueIndexPairs.add(v,aPVIPair);
					}
				}
			}
			int iFirst = 0; //array index
			int nonRedCnt = 0;
			double adjPValue = 0.0;
			double ciLevel = settings.getConfidenceLevel();
			double alpha = 1.0 - ciLevel;
			double newPerc = 0.0;
			double halfCI = 0.0;
			double stdErr;
			double mean;
			double zProb = 0.0;
			double df2 = nDF;
			double adjPValuePrev;
			if (pValueIndexPairs.size() > 0) // there is at least one pair of means
			{
				if (pAdjustment == PAdjustType.SEQ_BONFERRONI) {
					// smallest
					adjPValue = (double) nonRedund * (pValueIndexPairs.get(iFirst).first);
					zProb = 1.0 - (alpha / (2.0 * (double) nonRedund));
				} else // SEQ_SIDAK
				{
					adjPValue = Power.pow(1.0 - pValueIndexPairs.get(iFirst).first,(double) nonRedund);
					adjPValue = 1.0 - adjPValue;
					zProb = Power.pow(ciLevel, 1.0 / (nonRedund));
					zProb = 0.5 + 0.5 * (zProb);
				}
				// Adjusted p-values are clamped to [0,1].
				if (adjPValue > 1.) adjPValue = 1.;
				else if (adjPValue < 0.) adjPValue = 0.;
				// set up values corresponding to smallest p-value
				int index = pValueIndexPairs.get(iFirst).second;
				vTempPairwiseTestResults.get(index).sig = adjPValue;
				mean = vTempPairwiseTestResults.get(index).mean;
				stdErr = vTempPairwiseTestResults.get(index).stdError;
				df2 = vTempPairwiseTestResults.get(index).df;
				newPerc = computePercentile(zProb, df2);
				if (!MissingValue.isMissing(stdErr) && !MissingValue.isMissing(newPerc)) {
					halfCI = stdErr * newPerc;
					vTempPairwiseTestResults.get(index).lowerCI = mean - halfCI;
					vTempPairwiseTestResults.get(index).upperCI = mean + halfCI;
				}
			}// end of smallest p value
			for (iRow = iFirst + 1; iRow < pValueIndexPairs.size(); iRow++)// index
			{
				nonRedCnt++;
				adjPValuePrev = adjPValue;
				double pValue = pValueIndexPairs.get(iRow).first;
				if (pAdjustment == PAdjustType.SEQ_BONFERRONI) 
				{
					adjPValue = (double) (nonRedund - nonRedCnt) * pValue;
					zProb = 1.0 - (alpha / (2.0 * (double) (nonRedund - nonRedCnt)));
				} 
				else // SEQ_SIDAK
				{
					adjPValue = Power.pow(1.0 - pValue, (double) (nonRedund - nonRedCnt));
					adjPValue = 1.0 - adjPValue;
					zProb = Power.pow(ciLevel, 1.0 / (nonRedund - nonRedCnt));
					zProb = 0.5 + 0.5 * (zProb);
				}
				if (adjPValue > 1.0)
					adjPValue = 1.0;
				else if (adjPValue < 0.0)
					adjPValue = 0.0;
				// Adjusted p-values are kept non-decreasing along the sorted order. When a step
				// would go down, the previous value is carried forward and the CI probability is
				// re-derived from it.
				if (adjPValue <= adjPValuePrev) // if it goes down then that certainly is minimum across inequalities
				{
					adjPValue = adjPValuePrev;
					if (pAdjustment == PAdjustType.SEQ_BONFERRONI) 
					{
						if (pValue > 0.0)
							zProb = 1.0 - (alpha / (2.0 * (double) adjPValue/pValue));
					} 
					else 
					// SEQ_SIDAK
					{
						if (pValue > 0.0 && pValue < 1.0 && adjPValue<1.0) 
						{
							// For Sidak, this ratio is the effective exponent k that satisfies
							// 1-adj = (1-p)^k. The percentile is recomputed from it only for plain
							// CHISQUARE or F_TEST.
							double oneOverX = Math.log(1 - pValue)/ Math.log(1 - adjPValue);
							if (this.testType == TestType.CHISQUARE)
								zProb = 1.0 - 0.5 * oneOverX * alpha;
							else if (this.testType == TestType.F_TEST) {
								zProb = Power.pow(ciLevel, oneOverX);
								zProb = 0.5 + 0.5 * (zProb);
							}
						}
					}
				}
				
				int index = pValueIndexPairs.get(iRow).second;
				double df_2 = vTempPairwiseTestResults.get(index).df;
				newPerc = computePercentile(zProb, df_2);
				vTempPairwiseTestResults.get(index).sig = adjPValue;
				mean = vTempPairwiseTestResults.get(index).mean;
				stdErr = vTempPairwiseTestResults.get(index).stdError;
				if (!MissingValue.isMissing(stdErr) && !MissingValue.isMissing(newPerc)) {
					halfCI = stdErr * newPerc;
					vTempPairwiseTestResults.get(index).lowerCI = mean - halfCI;
					vTempPairwiseTestResults.get(index).upperCI = mean + halfCI;
				}// end of iteration for one pair of means
			} // end of loop through all means except minimum
			// now recreate the array again to return only greater trianlge
			// and set the readily computed adjusted p synmetrically 
			for (iRow = 0; iRow < vTempPairwiseTestResults.size(); iRow++) {
				int groupNumber = iRow / smallGroupSize;
				int groupIndex = iRow % smallGroupSize;
				if (groupNumber <= groupIndex) // separate the non-redundant cases
				{
					// Maps the upper-triangle entry (groupNumber, groupIndex) to its mirror. For
					// example, with 3 categories (smallGroupSize 2), row 0 (pair 0-1) mirrors to
					// row 2, and row 1 (pair 0-2) mirrors to row 4.
					int rowUpdate = (groupIndex + 1) * smallGroupSize+ groupNumber;
					vTempPairwiseTestResults.get(rowUpdate).sig = vTempPairwiseTestResults.get(iRow).sig;
					vTempPairwiseTestResults.get(rowUpdate).lowerCI = -vTempPairwiseTestResults.get(iRow).upperCI;
					vTempPairwiseTestResults.get(rowUpdate).upperCI = -vTempPairwiseTestResults.get(iRow).lowerCI;
				}
			}
		}// PAdjustment== SEQ_BONFERRONI || pAdjustment== SEQ_SIDAK

	}
	
    //------------------------------------------------------------------------------------+
    // public boolean getPairwiseOverallTest(..)
    // get Overall Statistics
    //------------------------------------------------------------------------------------+
	public boolean getPairwiseOverallTest(int specIndex,int testIndex,ArrayList<IIPair> tableFactors,
            										TestStats overallTestRes) {
	   	boolean result = true;
		if (specIndex < 0 || specIndex >= vEmmeansSpecs.size()) {
			result = false;
		}
	    if(result){
	        result = setEmmeansData(specIndex);// multimarginals included in this
	    }
	    
	    if(result)
            result = setEmmeansTest(testIndex);// multimarginals included in this 
	    
	    int testCatsSize= (multiCompareMarginalsObj == null) ? vTestCats.size() : multiCompareMarginalsObj.getTestCatsSize();

        if(result)
        {
            if(multiCompareMarginalsObj != null)
            {
                result = multiCompareMarginalsObj.getTableFactors(specIndex, tableFactors);
            }
            else
            {
                status= getTableFactors(specIndex, tableFactors);
            }
        }
	    
	    // a simple contrast is used for the overall test
	    if(result && testCatsSize > 1)
	    {
	        Contrasts.computeSimpleContrast(testCatsSize,minValue,contrastMatrix);
	    }

	    if(result && testCatsSize > 1 )
	    {
	        if(result)
	        {
	            result = tempLMatrix.copyRows(emLMatrix,currTestRowOfL,testCatsSize);
	            
	        }
	        if(result)
	       	{
		        // so here we only apply full contrast matrix to current test rows of matrices
		        // just computing overall test here for contrast coefficients
	        	if(vEmmeansSpecs.get(specIndex).getScaleType() == ScaleType.ORIGINAL)
	            {
	        		modelTestsObj.computeOriginalOverallTest( tempLMatrix, vBeta, contrastMatrix, overallTestRes);
	        		
	            }else{
	        		tempCLMatrix.resize(contrastMatrix.getNRows(),tempLMatrix.getNCols());
	        		result = contrastMatrix.computeMatrixProduct(tempLMatrix, tempCLMatrix);
	        		modelTestsObj.computeOverallTest(tempCLMatrix, overallTestRes);
	            }
	       	}
	    }	
		return result;
	}

    //------------------------------------------------------------------------------------+
    // boolean getTableFactors(...)
    // to map categories to columns of table
    //------------------------------------------------------------------------------------+
	private boolean getTableFactors(int specIndex, ArrayList<IIPair> tableFactors) {
 		boolean result = true;
 		if(specIndex < 0 || specIndex >= vEmmeansSpecs.size() )
 			result = false;

 		if(result)
        {
         	EmmeansSpec spec = vEmmeansSpecs.get(specIndex);
         	
         	tableFactors.clear();
            IntArray factors = new IntArray();
            reorderFactors(spec.getFactors(),spec.getFactorsNestLevel(),factors);

            int[] cellCats = vEMCellCats[currTestRowOfL]; 
            
            for(int i=0;i<cellCats.length;i++)
            {
                if(i==emTestFactorIndex)
                    continue;
                IIPair newPair = new IIPair();
                newPair.first=factors.get(i); // factor index in long list
                newPair.second = cellCats[i]; // external category value
                tableFactors.add(newPair);
            }
        }
        return result;
    }
	
	public boolean isComputeIncompleteCounts(){
		return isComputeIncompleteCounts;
	}
}

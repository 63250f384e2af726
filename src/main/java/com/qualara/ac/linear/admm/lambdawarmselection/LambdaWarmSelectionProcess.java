/*
 * Runs a warm-started sweep over a grid of penalty values, either single lambdas or (lambda1,
 * lambda2) pairs, and keeps the point whose fitted parameters give the smallest ASE on the cached
 * data. A caller alternates two methods until isFinish reports that the grid is used up.
 * getExecutionPlan builds an ADMM plan for the grid point at lambdaIndex.
 * generateLambdaWarmSelectionResult reads that run's optimisation history, scores it and advances
 * lambdaIndex. The last converged estimate seeds the next plan's starting values, while the
 * best-scoring estimate and its index are kept apart for getLambda and getOptimEstimatedParams.
 */
package com.qualara.ac.linear.admm.lambdawarmselection;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.linear.admm.base.ADMMUtils;
import com.qualara.ac.linear.base.LEFilterRecordIterator;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public class LambdaWarmSelectionProcess {

	/**
	 * Grid of single lambda values; when non-null it takes precedence over lambda1Lambda2List in
	 * getExecutionPlan and isFinish.
	 */
	private double[] lambdaList = null;
	/**
	 * Grid of (lambda1, lambda2) pairs, consulted by getExecutionPlan and isFinish only when
	 * lambdaList is null.
	 */
	private List<Tuple2<Double, Double>> lambda1Lambda2List = null; 
	
	private Parameters parameters = null;
	private ADMMUtils utils = null;
	private ContainerService containerService = null;
	private RecordChannel cachedData = null;
	
	private boolean tgtIsCat = false;
	private boolean useSample = false;
	
	private DesignMatrix designMatrix = null;
	private int[] effectIndex = null;
	private double totalFreq = 0.0;
	
	private LinearSettings settings = null;
	private VarList varList = null;
	
	/**
	 * Position in the active grid of the next run; it is advanced once per parsed result, so it
	 * also counts the runs scored so far.
	 */
	private int lambdaIndex = 0;
	/**
	 * Estimate from the most recent converged run, reused as the starting values of the next plan;
	 * stays null until some run converges.
	 */
	private List<Double> estParams = null;
	private List<Double> optimEstParams = null;
	/**
	 * Best ASE so far and its grid position; minASEIndex stays -1 until a non-missing ASE is seen,
	 * which getLambda treats as no choice made.
	 */
	private double minASE = Double.POSITIVE_INFINITY;
	private int minASEIndex = - 1;
	/**
	 * Redundancy set handed to the most recent plan, returned alongside optimEstParams.
	 */
	private CCBitSet initRedun = null;

    /**
     * When true, the last estimated parameter is read as a log value and exponentiated before
     * scoring.
     */
    private boolean isPhiOrK = false;
	
	public LambdaWarmSelectionProcess (Parameters parameters, LinearSettings settings, ContainerService containerService,
									   RecordChannel cachedData, boolean tgtIsCat, boolean useSample,
									   DesignMatrix designMatrix, int[] effectIndex, VarList varList, double totalFreq,
									   double[] lambdaList, List<Tuple2<Double, Double>> lambda1Lambda2List)	
	{	
		this.parameters = parameters;
		this.settings = settings;
		this.containerService = containerService;
		this.cachedData = cachedData;
		this.tgtIsCat = tgtIsCat;
		this.useSample = useSample;
		this.designMatrix = designMatrix;
		this.effectIndex = effectIndex;
		this.varList = varList;
		this.totalFreq = totalFreq;
		this.lambdaList = lambdaList;
		this.lambda1Lambda2List = lambda1Lambda2List;
		
		this.utils = new ADMMUtils();
		this.lambdaIndex = 0;
	}
	
	/**
	 * Generate the lambda warm selection execution plan.
	 */
	public ExecutionPlan getExecutionPlan(ACSerializable mapperSharedData, double[] initParams, CCBitSet initRedun, boolean hasCaseCount)
	{
		ExecutionPlan plan = null; 
		
		// Warm start: once an earlier run has converged, its estimate replaces the caller's
		// initParams, so the caller's values are used only until the first convergence.
		if (estParams != null && estParams.size() > 0)
		{			
			// newInitParams
			int numOfParams = estParams.size();
			initParams = new double[numOfParams];
			for (int j = 0; j < estParams.size(); j++) 
				initParams[j] = estParams.get(j);	
			
		}
		
		
		// If both grids are set, the single-lambda grid wins; if neither is set no plan is built
		// and null is returned. The entry name carries the grid index, e.g. index 2 gives
		// admmOutput_2.json.
		if (this.lambdaList != null)
		{
			MutableParameters mp = new MutableParameters(parameters);
			mp.setParameter(Parameter.makeRealParam("lambda", this.lambdaList[lambdaIndex]));
			plan = generateExecutionPlan(mp, settings, mapperSharedData, "admmOutput_" + lambdaIndex + ".json", designMatrix.getNFixedParameters(), initParams, initRedun, hasCaseCount);
		}
		else if (this.lambda1Lambda2List != null )
		{
			MutableParameters mp = new MutableParameters(parameters);
			mp.setParameter(Parameter.makeRealParam("lambda1", this.lambda1Lambda2List.get(lambdaIndex).first));
			mp.setParameter(Parameter.makeRealParam("lambda2", this.lambda1Lambda2List.get(lambdaIndex).second));
			plan = generateExecutionPlan(mp, settings, mapperSharedData, "admmOutput_" + lambdaIndex + ".json", designMatrix.getNFixedParameters(), initParams, initRedun, hasCaseCount);
		}	
		// Kept so getOptimEstimatedParams can pair the best estimate with the redundancy set that
		// was in force.
		this.initRedun = initRedun;
		return plan;
	}
	
    private ExecutionPlan generateExecutionPlan(MutableParameters parameter, LinearSettings settings, ACSerializable mapperSharedData,
                                                String containerEntryName, int numOfParams, double[] initParam, CCBitSet initRedun, boolean hasCaseCount)
    {
    	// The parameter count comes from initParam.length, and penalty settings derived from the
    	// design matrix are added before the plan is built.
    	MutableParameters params = utils.generateEstimateParameters(settings, parameter, initParam.length, initParam, initRedun, containerEntryName);
    	utils.setParameters4Penalty(settings, params, this.designMatrix, false);
    	ExecutionPlan plan = new LambdaWarmSelectionPlan(params, mapperSharedData, settings, this.containerService, this.tgtIsCat, this.useSample, hasCaseCount);		
    	
    	return plan;
    }
	
	/**
	 * Generate the lambda warm selection process result.
	 */
	public void generateLambdaWarmSelectionResult(DirectorExecutionResults results) {
		
		// Non-container results are skipped. A container result with no container, or without an
		// admmOutput.json entry, raises JSON_NOT_EXISTING; an entry with no data stream is passed
		// over without advancing lambdaIndex.
		Iterator<DirectorExecutionResults.Result> it = results.iterator();
		while(it.hasNext()) {
			DirectorExecutionResults.Result result = it.next();
			if (result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER) {
				final ContainerIterator inContainerIterator = result.asContainerChannel().getContainerIterator();
				ReadableContainer container = null;
				if (inContainerIterator.hasNext()) {
					ReadableContainer inContainer = inContainerIterator.next();
					container = inContainer;
				}
				if (container != null)
				{
					container.open();
					try{
						ContainerReadEntry entry = container.getEntry("admmOutput.json");
						if(entry == null)
						{
							throw new ACException(ACMessages.JSON_NOT_EXISTING);
						}
						
						InputStream inputStream = entry.getData();
						if(inputStream != null)
						{
							try {
								
								JSONObject obj = JSONObject.parse(inputStream);							
								ADMMOptimHistory hist = new JsonReader(Persistence.PersistenceProfile.storage).readJson(ADMMOptimHistory.class, obj);
								
								List<Double> curEstParams = hist.getGlobalVar();
								boolean isConv = hist.getIsConverged();
								
								// Example: a stored last value of 0.0 becomes exp(0.0) = 1.0
								// before scoring.
								if (this.isPhiOrK)
                                {
                                    int pos = curEstParams.size() - 1;
                                    double tau = curEstParams.get(pos);
                                    curEstParams.set(pos, Math.exp(tau));
                                }
								
								double ase = this.computeASE(curEstParams);
								
								// Missing ASE values never win. Because the test is <=, a later
								// grid point with an equal ASE replaces an earlier one, so ties go
								// to the higher index.
								if (!MissingValue.isMissing(ase) && ase <= this.minASE)
								{
									this.minASE = ase;
									this.minASEIndex = this.lambdaIndex;
									this.optimEstParams = curEstParams;
								}
								
								// Only converged estimates feed the warm start; a run that did not
								// converge can still be chosen as best by ASE.
								if (isConv)	// converges
									this.estParams = curEstParams;

								// Advanced only after a successful parse, so the next
								// getExecutionPlan call targets the next grid point.
								this.lambdaIndex++;
								
							} catch (IOException e) {
								throw new ACException(ACMessages.JSON_PARSE_ERROR);
							}
						}
					}
					finally{
						// The container is closed even when a missing entry or a parse failure
						// throws.
						IOUtils.close(container);
					}
				}
				else {
					throw new ACException(ACMessages.JSON_NOT_EXISTING);
				}
			}
		}
	}
	
	/**
	 * Scores a parameter vector with a full pass over the cached records, with link parameter 0.0.
	 * The filter runs with doInnerPart true, no target category counts and the training-part flag
	 * false, so every call rereads the whole cached channel.
	 */
	private double computeASE(List<Double> estParams)
	{
		double[] beta = new double[estParams.size()];
		for (int i = 0; i < estParams.size(); i++)
			beta[i] = estParams.get(i);
		
    	double linkParam = 0.0;
    	    	
    	ASEStats aseStats = new ASEStats(this.designMatrix, this.effectIndex, beta, linkParam, this.settings);
    	
        FilterRecordIterator filterIterator = new LEFilterRecordIterator(this.cachedData.getRecordIterator(), this.varList, this.settings, true, this.totalFreq, null, false);
        aseStats.updateForIterator(filterIterator);

        return aseStats.getASEStats();
	}
	
	public List<Double> getEstimatedParams() {
		return this.estParams;
	}
		
	public Tuple2<List<Double>, CCBitSet> getOptimEstimatedParams() {
		return new Tuple2<List<Double>, CCBitSet>(this.optimEstParams, this.initRedun);
	}
	
	/**
	 * Assumes at least one grid is non-null; when lambdaList is null it reads lambda1Lambda2List
	 * directly.
	 */
	public boolean isFinish() {
		boolean result = false;
		if (this.lambdaList != null)
		{
			if (this.lambdaIndex >= this.lambdaList.length)
				result = true;
		}
		else
		{
			if (this.lambdaIndex >= this.lambda1Lambda2List.size())
				result = true;
		}
		
		return result;
	}
	
	/**
	 * Returns {lambda, lambda1, lambda2}, leaving NaN in the slots of a null grid. Example:
	 * lambdaList {1.0, 0.5, 0.1} with minASEIndex 1 gives {0.5, NaN, NaN}; with minASEIndex -1 it
	 * falls back to the last entry, giving {0.1, NaN, NaN}.
	 */
	public double[] getLambda() {
		double[] res = new double[3];
		res[0] = Double.NaN;
		res[1] = Double.NaN;
		res[2] = Double.NaN;
		
		int choice = this.minASEIndex;
		
		if (this.lambdaList != null)
		{
			if (choice != -1)
    			res[0] = this.lambdaList[choice];
			else
				res[0] = this.lambdaList[this.lambdaList.length - 1];
		}
		
		if (this.lambda1Lambda2List != null)
		{
			if (choice != -1)
			{
				res[1] = this.lambda1Lambda2List.get(choice).first;
				res[2] = this.lambda1Lambda2List.get(choice).second;
			}
			else
			{
				res[1] = this.lambda1Lambda2List.get(this.lambda1Lambda2List.size() - 1).first;
				res[2] = this.lambda1Lambda2List.get(this.lambda1Lambda2List.size() - 1).second;
			}
		}	
		
		
		return res;
	}
	
	/**
	 * Stays positive infinity until a non-missing ASE has been recorded.
	 */
	public double getMinASE() {
		return this.minASE;
	}
	
}

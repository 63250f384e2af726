/*
 * Runs a parametric survival regression as a chain of distributed map-reduce jobs, with mrJob
 * acting as the state of a small state machine. In each round, getExecutionPlan builds the plan
 * for the current job together with the shared data its mappers and reducers need.
 * processReducerResults then reads that plan's output, hands it to consumeReducerResults, and
 * moves mrJob on, until state becomes Finished. The jobs cover data preparation, initial values,
 * one ADMM estimation plan per candidate distribution, reported log-likelihoods with distribution
 * selection, an optional recurrent-event comparison, Hessian inversion and model evaluation.
 * Estimates, redundancy bit sets and result caches sit in fields shared across rounds, and
 * setOutput finally copies them into outputStats.
 */
package com.qualara.ac.paramregresmodel.mr;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acbase.tuple.Tuple4;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.aclifetime.dp.DPController;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.mr.prm.PRMRecurTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.prm.PRMTimePointsCollector;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.paramregresmodel.base.DistInfo;
import com.qualara.ac.paramregresmodel.base.MapperSharedData;
import com.qualara.ac.paramregresmodel.base.ModelParamsCache;
import com.qualara.ac.paramregresmodel.base.PRMMessageService;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.AFTRLTType;
import com.qualara.ac.paramregresmodel.base.enums.Crit4DistSel;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.base.enums.MapReduceJob;
import com.qualara.ac.paramregresmodel.comphess.HessianResult;
import com.qualara.ac.paramregresmodel.dp.PRMRecurrentRecordProducer;
import com.qualara.ac.paramregresmodel.estimation.ADMMDirectorHelper;
import com.qualara.ac.paramregresmodel.estimation.ADMMResult;
import com.qualara.ac.paramregresmodel.goodness.MEFinalizer;
import com.qualara.ac.paramregresmodel.goodness.MESurResult;
import com.qualara.ac.paramregresmodel.i18n.Messages;
import com.qualara.ac.paramregresmodel.initparam.InitParamResults;
import com.qualara.ac.paramregresmodel.initparam.Residual;
import com.qualara.ac.paramregresmodel.output.ActiveRegModelOutput;
import com.qualara.ac.paramregresmodel.output.InactiveRegModelOutput;
import com.qualara.ac.paramregresmodel.output.Inference;
import com.qualara.ac.paramregresmodel.output.InformationCriteria;
import com.qualara.ac.paramregresmodel.output.PRMOutputStats;
import com.qualara.ac.paramregresmodel.repLL.DistParamComb;
import com.qualara.ac.paramregresmodel.repLL.DistParamCombList;
import com.qualara.ac.paramregresmodel.repLL.RepLLPlan;
import com.qualara.ac.paramregresmodel.repLL.RepLLResultList;
import com.qualara.ac.paramregresmodel.repLL.RepLLShareData;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class performs the following tasks:
 * 1. Get the current mapper or reducer job to be done by its value.
 * 2. Calls the corresponding function in other class to finish the job, like mapper,
 * reducer, combiner, and shared data.
 * 3. Returns to director the plan to do the current work.
 */
public class PRMController {
	private MutableParameters parameters;

	private PRMSettings settings;

	private LiteDesignMatrix designMatrix;

    /**
     * Current job. It starts at DATA_PREP, or at DATA_PREP_SUMMARY when a subject field is set,
     * and only processReducerResults and consumeReducerResults move it forward.
     */
    private MapReduceJob mrJob = MapReduceJob.DATA_PREP;
    
	/** Logger */
	private static final Logger log = LogManager.getLogger(PRMController.class);

	/**
	 * Becomes Finished once setOutput has run, or Failed when a round returns no reducer result.
	 */
	private ACConstants.State state = ACConstants.State.Initialized;

	private DPController dpController = null;

	private VarList varList = null;

	private DPSharedData dpSharedData = null;
	
	private PRMOutputStats outputStats = null;
	
	private List<Double> initParam = null;

	private double[] initParamWithoutScale = null;

    /**
     * One flag per parameter, where a set bit marks a parameter kept in the model. Its length
     * follows initParam as values are inserted or appended.
     */
    private CCBitSet initRedun = null;

    /**
     * Copy of initRedun taken once the initial values are fixed. COMP_HESS resizes it to the
     * Hessian's order and passes it to cholInverse.
     */
    private CCBitSet finalRedun = null;
	
	/**
	 * Parameter count of the design matrix, with the intercept at index 0. Extra stratum
	 * intercepts and scale or theta values are not included.
	 */
	private int nParam = -1;
	
	/**
	 * True when the parameter count reaches the predictor threshold. Such models start from the
	 * intercept only and never run COMP_HESS.
	 */
	private boolean isLargeP = false;

	/**
	 * During ESTIMATION it starts at the number of parallel plans, and each processReducerResults
	 * call decrements it.
	 */
	private int numberOfWorkerPlans = 0;

	/**
	 * Estimates of the chosen distribution, set by postChoose and sent to the COMP_RLTAFT,
	 * COMP_HESS and MODEL_EVAL_BIN jobs.
	 */
	private double[] estParam = null;

	/**
	 * Scale values taken from the tail of the chosen estimates, one per stratum for non-subject
	 * data.
	 */
	private List<Double> scaleParam = new ArrayList<Double>();
	
	/**
	 * Holds the last estimate of the chosen model for subject-level data.
	 */
	private List<Double> scaleParamTheta = new ArrayList<Double>();

	private DenseSymMatrix minusHess = null;

	private DenseSymMatrix HessianMatrixInv = null;

	private ACSerializable modelEvalResult = null;
	
	/**
	 * Log-likelihood of the chosen model. postChoose sets it from the ADMM objective, and
	 * COMP_HESS later replaces it with the Hessian job's value.
	 */
	private double ll = Double.NaN;

	private List<Double> estParamList = null;
	
	private double[] finalInitParam = null;
	
	private boolean isConv = false;
	
	private ADMMOptimHistory hist = null;
	
	/**
	 * Log-likelihood of the RLT_AFT fit from COMP_RLTAFT, which chooseModelForRLT compares with
	 * ll.
	 */
	private double llRECAFT = Double.NaN;
	
	private List<Double> estParamListRECAFT = null;

	private double[] finalInitParamRECAFT = null;

	private boolean isConvRECAFT = false;

	private ADMMOptimHistory histRECAFT = null;

	/**
	 * Stays AFT unless chooseModelForRLT runs, and that happens only in COMP_RLTAFT, which only
	 * subject-level data reaches.
	 */
	private AFTRLTType aftRLTType = AFTRLTType.AFT;
	
	private double llRatioTestChiSqaure = Double.NaN;
	
	private double llRatioTestSig = Double.NaN;
	
	private PRMMessageService messageServ = PRMMessageService.getInstance();

	/**
	 * Filled by postChoose with the log-likelihood, convergence flag and criterion of every
	 * candidate that was not chosen.
	 */
	ModelParamsCache inactiveCache = new ModelParamsCache();

	/**
	 * Holds the chosen distribution's log-likelihood, convergence flag and AIC, BIC and AICC
	 * values, all stored as strings.
	 */
	ModelParamsCache activeCache = new ModelParamsCache();

	/**
	 * Number of strata. With more than one, each stratum gets its own intercept at the front of
	 * the parameters and, for non-exponential non-subject fits, its own scale at the back.
	 */
	private int stratumSize = 1;

	/**
	 * Variable list of the revised recurrent data model. Only feature selection on subject data
	 * sets it, and postChoose reads it to map indexes back to varList.
	 */
	private VarList revisedVarList = null;

	/**
	 * One entry per usable ADMM result. selectVariables may remove entries, and modelSelect picks
	 * from those left.
	 */
	private List<DistInfo> allDistInfo = new ArrayList<DistInfo>();

    /**
     * Built after estimation from allDistInfo and passed to the COMP_REPORTLL plan.
     */
    private ArrayList<DistParamComb> distParamList = null;
    
    /**
     * Constructs PRMController.
     *
     * @param settings        PRM settings
     * @param varList         VarList
     * @param parameters      mutable parameters
     * @param messageService  message service
     */
    public PRMController(PRMSettings settings, VarList varList,
			MutableParameters parameters, MessageService messageService)
    {
    	this.parameters = parameters;
    	
		this.varList = varList; 

    	this.settings = settings; 
    	
    	// The design matrix is built first because its parameter count drives isLargeP and the
    	// active model output.
    	designMatrix = PRMUtility.createDesignMatrix(varList, settings);

        dpController = new DPController(settings, varList, parameters, messageService);
        nParam = designMatrix.getNParameters();
        // Provisional value; addStratumInformation recomputes it once the number of strata is
        // known.
        isLargeP = nParam >= settings.getThreshold4PredictorNum();

        outputStats = new PRMOutputStats();
        
        distParamList = new ArrayList<DistParamComb>();
        
        outputStats.createActiveModelOutput(settings, settings.getDistType(), varList, designMatrix);
        
        // Subject-level data gets a summary pass first, and consumeReducerResults then moves it on
        // to DATA_PREP.
        if (this.settings.getSubjectFieldIndex() != -1) {
	        	mrJob = MapReduceJob.DATA_PREP_SUMMARY;
	    }
    }

    /**
	 * Gets the ExecutionPlan that could be executed to the current map or reduce job.
	 * 
	 */
    public ExecutionPlan getExecutionPlan() {
    	
    	// Publishes the current job's name in the parameters so the plan's workers can tell which
    	// job they run.
    	parameters.setParameter(Parameter.makeStringParam("jobName", mrJob.name()));
    	
    	boolean isOrigData = true;
        // isOrigData is false only for subject-level data after the two preparation jobs; every
        // other plan reads the original records.
        if (((this.mrJob != MapReduceJob.DATA_PREP) && (this.mrJob != MapReduceJob.DATA_PREP_SUMMARY)) && (this.settings.getSubjectFieldIndex() != -1)) {
        		isOrigData = false;
        }
        ExecutionPlan plan = null;
        
        // Reset to one every round; only ESTIMATION raises it to the number of plans.
        this.numberOfWorkerPlans  = 1;
        
    	if (mrJob == MapReduceJob.ESTIMATION) {
    		List<DistributionType> distNames = new ArrayList<DistributionType>();
    		
    		// AUTO fits four candidate distributions in parallel, while any other setting fits
    		// only the configured one.
    		if(settings.getDistType().equals(DistributionType.AUTO)) {
	    		distNames.add(DistributionType.EXPONENTIAL);
	    		distNames.add(DistributionType.WEIBULL);
	    		distNames.add(DistributionType.LOGLOGISTIC);
	    		distNames.add(DistributionType.LOGNORMAL);
    		}
    		else {
    			distNames.add(settings.getDistType());
    		}
    		
    		// initParam must already be set here, either from user values in DATA_PREP or from the
    		// INITVALUE or INITVALUESCALE jobs.
    		if(this.initParam.size() >= settings.getThreshold4PredictorNum()) {
              messageServ.sendWarningMessage(Messages.LBFGS_USED, settings.getThreshold4PredictorNum());
    		}
    		
    		// One parameter set per candidate, each becoming a worker plan. The count is recorded
    		// so processReducerResults knows when all ADMM results have been seen.
    		List<MutableParameters> params = ADMMDirectorHelper.generateMulParam(parameters, this.initParam, this.initRedun, this.stratumSize, distNames, designMatrix);
    		plan = ADMMDirectorHelper.getMulParalEstimatePlan(params, isOrigData);
    		this.numberOfWorkerPlans = params.size();
		}
    	else if (mrJob == MapReduceJob.COMP_REPORTLL) {
    		// Sends every surviving distribution with its selected parameters, redundancy bits and
    		// effects, so one plan reports the log-likelihood of each candidate.
    		plan = new RepLLPlan(isOrigData, settings, parameters, getMapSharedData(mrJob), new DistParamCombList(distParamList));
		}
    	else {
    		plan = new PRMPlan(isOrigData, mrJob, varList, settings, parameters, getMapSharedData(mrJob), getRedSharedData(mrJob));
    	}
    	return plan;
    }

    /**
     * Processes reducer results based on mr job and move work forward.
     * 
     */
    public ACConstants.State processReducerResults(DirectorExecutionResults previousResults) 
    {
    	// ESTIMATION results are counted across calls instead of being read from a single result
    	// channel.
    	if(this.mrJob == MapReduceJob.ESTIMATION) {
    		// The counter starts at the plan count, so the results are consumed on the call that
    		// drives it to -1. With four plans that is the fifth call; earlier calls return the
    		// state unchanged.
    		--this.numberOfWorkerPlans;
    		if(this.numberOfWorkerPlans == -1) {
    			List<Tuple3<String, ADMMOptimHistory, Boolean>> admmResults = ADMMDirectorHelper.extractResultFromADMM(previousResults);

    			// Order matters: consumeADMMResults fills allDistInfo, selectVariables sets the
    			// selected parameters and bits and may drop entries, and only then are the entries
    			// copied for COMP_REPORTLL.
    			consumeADMMResults(admmResults);

    			selectVariables();

    			for (DistInfo distInfo : allDistInfo) {
    				distParamList.add(new DistParamComb(distInfo.getDistType(), ACUtils.toDArray(distInfo.getSlecetedParam()), distInfo.getSelectedRedun(),distInfo.getMe()));
    			}
    			this.mrJob = MapReduceJob.COMP_REPORTLL;
    		}
    	}
    	else {
	    	///read reducer result>
	        RecordIterator jobResult = null;
	
	        Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
	
	        // Only the first result is read; any further results in previousResults are ignored.
	        if (it.hasNext()) {
	            DirectorExecutionResults.Result result = it.next();
	            log.debug("result: " + result.getLocation());
	            try            
	            {
	            	// Custom records are filtered out of the channel, except in DATA_PREP for
	            	// subject-level data, where the channel is read whole.
	            	if (settings.getSubjectFieldIndex() == -1) {
	            		jobResult = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(result.asRecordChannel().getRecordIterator());
	            	}
	            	else {
	            		// subject-recurrent data prep results are read without filtering
	            		if(this.mrJob != MapReduceJob.DATA_PREP) {
	                	jobResult = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(result.asRecordChannel().getRecordIterator());
	            		}
	            		else {
	            			jobResult = result.asRecordChannel().getRecordIterator();
	            		}
	            	}
	            }
	            catch (Exception e)
	            {
	                // A failed read leaves the iterator null, and it is passed on to
	                // consumeReducerResults as it is.
	                jobResult = null;
	            }
	
	        		consumeReducerResults(jobResult);
	        } else
	        {
	            // The state is set to Failed before the throw, so a later getState call reports
	            // the failure.
	            state = ACConstants.State.Failed;
	            throw new ACException("no reducer result in postAnalyze()", ACMessages.RECORD_CHANNEL_ERROR);
	        }
    	}
        return state;
    }

    /**
     * This function controls the work flow of the whole PRM node.
     * It consumes the results of the current job and moves mrJob to the next job.
     * @param iterator the reducer results of the current job
     */
    public void consumeReducerResults(RecordIterator iterator) 
    {
    	log.debug("consumeReducerResults start");
    	// Each case consumes the output of the job that just ran and sets mrJob to the next job.
    	// Only cases that also call setOutput set the state to Finished.
    	switch (this.mrJob) 
    	{
            case DATA_PREP_SUMMARY: 
            	
            	// The DPController merges the summary output, and its finalizer result becomes
            	// dpSharedData for later jobs and for setOutput.
            	dpController.consumeReducerResults(iterator);
            	dpSharedData = (DPSharedData)dpController.getFinalizer().getFinalizerResult();

				if (dpSharedData.getRecurrentDataStatus() == RecurrentDataStatus.INVALIDSTATUS)
				{
					// At least one subject has invalid status.
					throw new ACException(Messages.INVALID_STATUS_FOUND,dpSharedData.getIncorStaSubjectID());
				}
			
				if (dpSharedData.getRecurrentDataStatus() == RecurrentDataStatus.OVERlIMITATION)
				{
					// At least one subject has too many records.
					throw new ACException(Messages.RECORDS_OUT_OF_NUMBER,dpSharedData.getIncorStaSubjectID());
				}
				
				// Stops the run when every subject was dropped, which also covers a total of zero
				// subjects.
				if(dpSharedData.getTotalSubCount() == dpSharedData.getDroppedSubCount()) {
            		throw new ACException(Messages.NO_VALID_SUBJECT);
                }            	
                
                // When recurrent time points exist, three cases are rejected: an empty array, too
                // many points, or no failure status at all.
                if (dpSharedData.getTimePointsCollector() != null) {
	        		PRMRecurTimePointsCollector prmTimeCollector = (PRMRecurTimePointsCollector) dpSharedData.getTimePointsCollector();
	        		if (prmTimeCollector.getRecurrentTimePoint() != null) {
	        	    		if(prmTimeCollector.getRecurrentTimePoint().length == 0) {
	                		throw new ACException(DPMessages.ERROR_RECURRENT_INVALID);
	                    }
		        	    	if(prmTimeCollector.isOverLimitation()) {
		                	throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG_FOR_RECURRENT, prmTimeCollector.getRecurrentTimePoint().length);
		                }
		        	    	if(!prmTimeCollector.isHasFailureStatus()) {
		                	throw new ACException(DPMessages.ERROR_FAILURE_ZERO_PRM_RECURRENT, prmTimeCollector.getRecurrentTimePoint().length);
		                }
	        		}
                }

                IIPair totalPairKey = new IIPair(-1, -1);

                // Factor counts for the output come from the statistics entry keyed by the pair
                // (-1, -1).
                final DPFinalStatistics statistics = (DPFinalStatistics) dpSharedData.getStatisticTimepoints().get(totalPairKey);
                
                outputStats.getActiveModelOutput().setFactorCounts(statistics.getPredictors());

				// The DATA_PREP case below does no data-prep consumption for subject data, since
				// the summary results were consumed here.
				mrJob = MapReduceJob.DATA_PREP;
				break;
			case DATA_PREP:
				if (settings.getSubjectFieldIndex() == -1)
				{
					dpController.consumeReducerResults(iterator);
					dpSharedData = (DPSharedData) dpController.getFinalizer().getFinalizerResult();
					
					// Unweighted totals of 1 and 0 are both rejected, each with its own message.
					if(dpSharedData.getTotalUnWeight() == 1) {
                		throw new ACException(Messages.ONE_RECORD_CANNOT_BUILD);
                    }
                    else if(dpSharedData.getTotalUnWeight() == 0) {
                		throw new ACException(Messages.NO_VALID_RECORD);
                    }
                    // Must run before the initial-value length check, because it sets stratumSize,
                    // which that check uses.
                    addStratumInformation();
                    outputStats.getActiveModelOutput().setFactorCounts(dpSharedData.getFactorCounts());
				}
				
				// User-supplied initial values skip the INITVALUE jobs and go straight to
				// ESTIMATION.
				if (settings.getInitialValues() != null) {
					ArrayList<Double> ip = settings.getInitialValues();
					int expectedSize = 0;
					int actualSize = ip.size();
					if (settings.getSubjectFieldIndex() == -1){
						if(settings.getDistType() != DistributionType.EXPONENTIAL){
							// Non-subject layout: one intercept per stratum, then the predictors,
							// then one scale per stratum. For example, 4 design parameters and 3
							// strata need 4 + 6 - 1 = 9 values for Weibull, or 4 + 3 - 1 = 6 for
							// exponential.
							expectedSize = designMatrix.getNParameters() + 2*stratumSize - 1;
						}
						else{
							expectedSize = designMatrix.getNParameters() + stratumSize - 1;
						}
					}
					else{
						if(settings.getDistType() != DistributionType.EXPONENTIAL){
							// Subject-level layout: the design parameters, then a scale unless the
							// fit is exponential, then theta. So 4 design parameters need 6
							// values, or 5 for exponential.
							expectedSize = designMatrix.getNParameters() + 2;
						}
						else{
							expectedSize = designMatrix.getNParameters() + 1;
						}
					}
					if (expectedSize != actualSize) {
						throw new ACException(Messages.INVALID_INITVALUE_LENGTH, expectedSize, actualSize);
					}
					verifyInitValue(settings, ip);
	                this.initParam = ip;
	                // User values are all treated as kept. A fresh bit set of the same length is
	                // negated, and finalRedun starts as a copy of it.
	                this.initRedun = new CCBitSet(initParam.size());
		            initRedun.negate();
		            this.finalRedun = this.initRedun.clone();
					mrJob = MapReduceJob.ESTIMATION;
				} else {
					mrJob = MapReduceJob.INITVALUE;
				}
				break;
			case INITVALUE:
				// Each record carries an InitParamResults, and records without parameters are
				// skipped. If several records have parameters, each one rebuilds initParam, so the
				// last one wins.
				while (iterator.hasNext())
				{
					// consume map results
					Record keyedRecord = iterator.next();

					ACSerializable obj = ACSerializationUtils.readObject(InitParamResults.class, keyedRecord);

					final InitParamResults initValueResults = (InitParamResults) obj;
					this.initParamWithoutScale = initValueResults.getParam();
					if (this.initParamWithoutScale == null)
						continue;
					
					this.initParam = new ArrayList<Double>();
					// Without large P, entries whose bit is clear become 0.0, and the worker's
					// redundancy bits become initRedun.
					if (!this.isLargeP) {
						final CCBitSet redun = initValueResults.getRedun();
						
						for (int i=0; i<this.initParamWithoutScale.length; ++i)
						{
							if (redun.isIn(i))
							{
								this.initParam.add(this.initParamWithoutScale[i]);
							}
							else 
							{								
								this.initParam.add(0.0);
							}
						}
						this.initRedun = new CCBitSet(redun);
					}
					else {
						// With large P, only the intercept estimate is used. Every other design
						// parameter starts at 0.0, and all bits are flipped by negate.
						this.initParam.add(this.initParamWithoutScale[0]);
						for (int i=0; i<this.nParam-1; ++i) {
							this.initParam.add(0.0);
						}
						this.initRedun = new CCBitSet(this.initParam.size());
			            this.initRedun.negate();
					}
					
					// For subject data index 0 is the intercept. The start is rejected when every
					// later value is zero, or when every later bit is clear.
					if (settings.getSubjectFieldIndex() != -1 && !isLargeP) {
						boolean allPZero = true;
						boolean allPRedun = true;

						for (int i=1; i<this.initParam.size(); ++i)
						{
							if (initParam.get(i) != 0 && allPZero)
							{
								allPZero = false;
							}
							if (initRedun.get(i) && allPRedun)
							{
								allPRedun = false;
							}
						}
						if (allPZero || allPRedun)
						{
							throw new ACException(Messages.INVALID_INIT_PARAMS);
						}
					}				
				
					// add scale parameter
					if(settings.getDistType() != DistributionType.EXPONENTIAL){
					        // A placeholder scale of 0.0 is appended with a clear bit, and
					        // INITVALUESCALE later replaces its value using the residuals.
					        this.initParam.add(0.0);
					        this.initRedun.append(false);
						mrJob = MapReduceJob.INITVALUESCALE;
					}
					else{
						// Exponential fits have no scale, so subject data only appends the theta
						// start picked by defaultTheta, and the run goes straight to ESTIMATION.
						if (settings.getSubjectFieldIndex() != -1) {
							if (settings.getDefaultTheta().equals("tenPercent"))
								this.initParam.add(0.1);
							else if (settings.getDefaultTheta().equals("hundredPercent")) 
								this.initParam.add(1.0);
							else if (settings.getDefaultTheta().equals("onePercent")) 
								this.initParam.add(0.01);
							this.initRedun.append(false);
						}
						this.finalRedun = initRedun.clone();
						mrJob = MapReduceJob.ESTIMATION;
					}
					
					// Stratified data repeats the intercept at the front: with 3 strata, [a, b1,
					// b2, s] becomes [a, a, a, b1, b2, s].
					if (settings.getSubjectFieldIndex() == -1 && stratumSize > 1) {
						int count = stratumSize - 1;
						// to add same value to alpha0
						while(count-- > 0) {
							this.initParam.add(0, this.initParam.get(0));
						}
					
						// to modify the redundancy info (alpha0)
						CCBitSet tmpBitSet = new CCBitSet(this.initParam.size());
						tmpBitSet.negate();
						int predictorSize = this.settings.getPredictorFieldIndexes().length;
						for (int i = 1; i <= predictorSize; i++) {
							// Predictor bit i moves to position i + stratumSize - 1 to follow the
							// shifted intercepts. All other positions keep the value negate gave
							// them.
							tmpBitSet.set(i + stratumSize - 1, this.initRedun.get(i));
						}
						initRedun = tmpBitSet;
					}
				}
				break;
			case INITVALUESCALE:
				{
					while (iterator.hasNext())
					{
						// consume map results
						Record keyedRecord = iterator.next();
	
						// Each record holds a residual sum from the INITVALUESCALE workers, which
						// got the unscaled initial parameters as shared data.
						ACSerializable obj = ACSerializationUtils.readObject(Residual.class, keyedRecord);
	
						// The reference sigma is sqrt(residual / (n - 1)), where n is the total
						// weight for non-subject data or the unweighted count for subject data.
						// For example, a residual of 18 with weight 10 gives sqrt(2) ≈ 1.414.
						final Residual residual = (Residual) obj;
						// compute reference value for sigma
						double sigma = Math.sqrt(residual.getResidual() / ((settings.getSubjectFieldIndex() == -1) ? dpSharedData.getTotalWeight() - 1
	                                : dpSharedData.getTotalUnWeight() - 1));

						// A zero sigma stops the run. Otherwise the last slot (the placeholder
						// from INITVALUE) gets sigma when isDefaultSigma holds, or 1/sigma when it
						// does not.
						if (sigma == 0)
							throw new ACException(Messages.INITVAL_STDERR_ISZERO);
	
						// check if SIGMA specified
						if (settings.isDefaultSigma())
							this.initParam.set(this.initParam.size() - 1, sigma);
						else
							this.initParam.set(this.initParam.size() - 1, 1.0 / sigma);
					}
					// For subject data, theta must follow the scale, so for non-exponential fits
					// it is appended here rather than in INITVALUE.
					if (settings.getSubjectFieldIndex() != -1) {
						if (settings.getDefaultTheta().equals("tenPercent"))
							initParam.add(0.1);
						else if (settings.getDefaultTheta().equals("hundredPercent")) 
							initParam.add(1.0);
						else if (settings.getDefaultTheta().equals("onePercent")) 
							initParam.add(0.01);
						this.initRedun.append(false);
					}
					if(settings.getSubjectFieldIndex() == -1) {
						if (stratumSize > 1) {
							int count = stratumSize - 1;
							// Every stratum gets a copy of the scale: [a, a, a, b1, b2, s] becomes
							// [a, a, a, b1, b2, s, s, s].
							while(count-- > 0) {
								double val = this.initParam.get(this.initParam.size()-1);
								this.initParam.add(val);
							}
						
							// to modify the redundancy info (scale)
							CCBitSet tmpBitSet = new CCBitSet(this.initParam.size());
							tmpBitSet.negate();
							int predictorSize = this.settings.getPredictorFieldIndexes().length;
							for (int i = 1; i <= predictorSize; i++) {
								// initRedun was already shifted in INITVALUE, so the bits are
								// copied from the same shifted positions.
								tmpBitSet.set(i + stratumSize - 1, this.initRedun.get(i + stratumSize - 1));
							}
							initRedun = tmpBitSet;
						}
					}
					this.finalRedun = initRedun.clone();
					mrJob = MapReduceJob.ESTIMATION;
				}
				break;
			case COMP_REPORTLL:
				while (iterator.hasNext()) {
					Record keyedRecord = iterator.next();
					ACSerializable obj = ACSerializationUtils.readObject(RepLLResultList.class, keyedRecord);
					RepLLResultList repLLResults = (RepLLResultList)obj;
					
					// Empty result lists are skipped. A list whose log-likelihoods are all NaN
					// stops the run.
					if(repLLResults.getRepLLResultList().size() == 0) {
						continue;
					}
					boolean allInvalid = true;
					for (Tuple2<DistributionType, Double> tuple : repLLResults.getRepLLResultList()) {
						if (!Double.isNaN(tuple.second)) {
							allInvalid = false;
							break;
						}
					}
					if(allInvalid)
						throw new ACException(Messages.INVALID_LOGLIKEHOOD);

					DistributionType chosen = settings.getDistType();

					boolean autoFlag = false;
					
	    				if (chosen.equals(DistributionType.AUTO)) {
	    					autoFlag = true;
	    				}
	    				
					// Each reported log-likelihood overwrites the objective in the matching
					// distribution's history, so modelSelect and postChoose work from the reported
					// values.
					for (Tuple2<DistributionType, Double> tuple2 : repLLResults.getRepLLResultList()) {
						for (DistInfo tuple3 : allDistInfo) {
							if (tuple2.first.equals(tuple3.getDistType())) {				
								tuple3.getHist().setObjFun(tuple2.second);
								break;
							}
						}
					}			

					// With a single configured distribution, allDistInfo holds only that entry, so
					// modelSelect returns it.
					chosen = modelSelect(settings.getCrit4DistSel());

					// update distribution to original for parameter change of node id purpose.
					parameters.removeParameter("distribution");
					// The distribution parameter is rewritten with the chosen type's display name.
					// Any type not listed leaves the parameter removed.
					switch (chosen) {
	    					case WEIBULL:
	    						parameters.setParameter(new Parameter("distribution", new StringParamValue("Weibull")));
	    						break;
	    					case EXPONENTIAL:
	    						parameters.setParameter(new Parameter("distribution", new StringParamValue("Exponential")));
	    						break;
	    					case LOGLOGISTIC:
	    						parameters.setParameter(new Parameter("distribution", new StringParamValue("LogLogistic")));
	    						break;
	    					case LOGNORMAL:
	    						parameters.setParameter(new Parameter("distribution", new StringParamValue("LogNormal")));
	    						break;
	    					default:
	    						break;
	    					}
					// settings must hold the chosen type before postChoose, which reads
					// getDistType to decide where the scale values sit.
					settings.setDistType(chosen);

					postChoose(chosen, autoFlag);
					
					if (settings.getSubjectFieldIndex() == -1) {
						// Large-P non-subject models skip the Hessian. Without goodness of fit the
						// run ends here, while mrJob still reads MODEL_EVAL_BIN.
						if (isLargeP) {
		    					mrJob = MapReduceJob.MODEL_EVAL_BIN;

		    		            if (!settings.isApplyGoodnessOfFit()) {
									setOutput();

									state = ACConstants.State.Finished;
		    	        		}
						}
						else {
							mrJob = MapReduceJob.COMP_HESS;
						}
					}
					else {
						// Subject data next fits the RLT_AFT variant, which the workers read from
						// the _AFTRLTTTYPE parameter.
						parameters.removeParameter("_AFTRLTTTYPE");
						parameters.setParameter(new Parameter("_AFTRLTTTYPE",  new StringParamValue("RLTAFT")));
						mrJob = MapReduceJob.COMP_RLTAFT;
					}
					
				}
				break;
			case COMP_RLTAFT:
				while (iterator.hasNext()) {
					Record keyedRecord = iterator.next();
					ACSerializable obj = ACSerializationUtils.readObject(HessianResult.class, keyedRecord);
					HessianResult hessianResults = (HessianResult)obj;
					// The worker reports the negated log-likelihood, so the sign is flipped back
					// here.
					llRECAFT  = -hessianResults.getLL();
                    
	                if (log.isDebugEnabled()) {
	                    log.debug("The RLT_AFT LogLikehood value is " + llRECAFT);
	                }

                    // Runs after llRECAFT is set. At this point ll still holds the chosen model's
                    // value from postChoose.
                    aftRLTType = chooseModelForRLT();

            		activeCache.putAFTValue(settings.getDistType(), "LLValue", String.valueOf(llRECAFT));

            		if (aftRLTType.equals(AFTRLTType.RLTAFT)) {
                    	messageServ.sendWarningMessage(Messages.AFT_RECOMMENDED);
                    }   	

					// The marker is switched to RLT before the Hessian job that may follow.
					parameters.removeParameter("_AFTRLTTTYPE");
					parameters.setParameter(new Parameter("_AFTRLTTTYPE",  new StringParamValue("RLT")));

					// Large-P subject models end here without a Hessian.
					if (isLargeP) {
						setOutput();

						state = ACConstants.State.Finished;
					}
					else {
						mrJob = MapReduceJob.COMP_HESS;
					}
				}
				break;
			case COMP_HESS:
				while (iterator.hasNext())
				{
					// consume map values
					Record keyedRecord = iterator.next();

					ACSerializable obj = ACSerializationUtils.readObject(HessianResult.class, keyedRecord);

					final HessianResult hessianResults = (HessianResult) obj;
					// The reported term is subtracted from the negated worker log-likelihood. The
					// result replaces the ADMM-based value postChoose stored in ll.
					ll  = -hessianResults.getLL() - hessianResults.getReportedLL();
					minusHess = hessianResults.getHessian();
					// compute hessian inversion
					HessianMatrixInv = new DenseSymMatrix(minusHess.getNRows());
					// finalRedun is resized to the Hessian's order so cholInverse can take it
					// alongside the diagonal.
					this.finalRedun.resize(minusHess.getNRows());
					double[] diag = new double[minusHess.getNRows()];
					minusHess.getNCheckDiagonal(diag, settings.getOptimSettings().getCompTol());
					// A return of -1 from cholInverse stops the run with an internal error.
					int ret = minusHess.cholInverse(diag, settings.getOptimSettings().getCompTol(), HessianMatrixInv, this.finalRedun);
                    if (ret == -1)
                        throw new ACException("Fail to compute hessian inverse", ACMessages.INTERNAL_ERROR);
						
                    // The intercept bits are forced on after the inversion: one per stratum when
                    // strata exist, otherwise only index 0.
                    if (outputStats.getIndex2Stratum() != null) {
                    	int alpah0Num = outputStats.getIndex2Stratum().size();
                    	for (int i = 0; i < alpah0Num; i++) {
                    		this.finalRedun.set(i, true);
                    	}
                    } 
                    else {
            			this.finalRedun.set(0, true);
                    }
		
					// AFT non-exponential fits force on the trailing scale bits, one per stratum.
					// RLT fits force on the last two positions, or only the last one for
					// exponential.
					if(isAFTOutput()) {
						if(settings.getDistType() != DistributionType.EXPONENTIAL) {
							if (outputStats.getIndex2Stratum() != null) {
		                    	int alpah0Num = outputStats.getIndex2Stratum().size();
		                    	for (int i = 0; i < alpah0Num; i++) {
		                    		this.finalRedun.set(this.finalRedun.size()-i-1, true);
		                    	}
		                    }
							else {
		            			this.finalRedun.set(this.finalRedun.size() - 1, true);
		                    }
						}
					}
					else {
						if(settings.getDistType() != DistributionType.EXPONENTIAL) {
	            			this.finalRedun.set(this.finalRedun.size() - 2, true);
						}
						this.finalRedun.set(this.finalRedun.size() - 1, true);
					}
				}
				// Non-subject data goes on to model evaluation, while subject data finishes here.
				if (settings.getSubjectFieldIndex() == -1) {
						{
							mrJob = MapReduceJob.MODEL_EVAL_BIN;

				            if (!settings.isApplyGoodnessOfFit()) {
								setOutput();

								state = ACConstants.State.Finished;
			        		}
						}
				}
				else {
						setOutput();

						state = ACConstants.State.Finished;
				}
				break;
			case MODEL_EVAL_BIN:
				// only one record with the binning information.
				if (iterator.hasNext())
				{
					// consume map results
					Record keyedRecord = iterator.next();

					// The single binning record, if any, becomes the shared data for
					// MODEL_EVAL_SURVIVE.
					ACSerializable obj = ACSerializationUtils.readObject(MESurResult.class, keyedRecord);
					this.modelEvalResult = obj;
				}

				mrJob = MapReduceJob.MODEL_EVAL_SURVIVE;

				break;
			case MODEL_EVAL_SURVIVE:
				MEFinalizer finalizer = new MEFinalizer();

				// Survival results from all reducers are merged before use.
				finalizer.mergeReducerResults(iterator);

				this.modelEvalResult = finalizer.getFinalizerResult();
				MESurResult meResult = (MESurResult)modelEvalResult;
				
				List<Double> negLogSur = new ArrayList<Double>();
				
				double[] tmpPoints = meResult.getBinning().getPoints();
				// Builds Cox–Snell data: each survival ratio S gives -log S, a ratio of 1 gives 0,
				// and ratios at or below zero are left out.
				if (tmpPoints != null && tmpPoints.length > 0) {
					for(double sRatio : meResult.getSurvivalDistribution()) {
						if (sRatio == 1)
							negLogSur.add(0.0);
						else if (sRatio > 0) {
							negLogSur.add(-Math.log(sRatio));
						}
					}
					
					double[] cutPoints = null;
					// Cut points must start at 0, so points [2, 5] become [0, 2, 5].
					if (tmpPoints[0] == 0) {
						cutPoints = tmpPoints;
					}
					else {
						cutPoints = new double[tmpPoints.length+1];
						cutPoints[0] = 0;
						System.arraycopy(tmpPoints, 0, cutPoints, 1, tmpPoints.length);
					}
					final int expectedLength = cutPoints.length;
					// The -log S list is padded with zeros or cut to the cut-point count. For
					// example, ratios [1, 0.5] with cut points [0, 2, 5] give [0, 0.693, 0].
					if (negLogSur.size() < expectedLength)
					{
						int loop = expectedLength - negLogSur.size();
						while ((loop--) > 0)
						{
							negLogSur.add(0.0);
						}
					}
					else if (negLogSur.size() > expectedLength)
					{
						negLogSur = negLogSur.subList(0, expectedLength);
					}
					outputStats.getActiveModelOutput().setCoxSnellData(cutPoints, ACUtils.toDArray(negLogSur));
				}

				// Reached whether or not binning points exist, so the output is always finished
				// after this job.
				setOutput();

				state = ACConstants.State.Finished;
				break;
			default:
				break;
		}
    }
    
    /**
     * Add stratum information to input parameters and output filed statistics.
     */
    private void addStratumInformation() {
        
        // With a null or empty stratum map, stratumSize stays 1 and nothing is added.
        Map<ArrayList<DataVal>, Integer> stratumMap = dpSharedData.getStratum2Index();
		if (stratumMap != null && !stratumMap.isEmpty()) {
			// Each stratum adds an intercept, so 3 strata with 8 design parameters count as 10
			// against the predictor threshold.
			stratumSize = stratumMap.size();

			// the extra stratum intercepts count toward the predictor threshold
			isLargeP = nParam+stratumSize-1 >= settings.getThreshold4PredictorNum();

            //add stratum into output setting
			outputStats.setIndex2Strata(settings, varList, stratumMap);
			
            // add stratum information as a parameter
            parameters.setParameter(new Parameter("_stratum", new ListParamValue(PRMUtility.toStratumInfo(stratumMap, varList, settings))));
        }        
  }    

	/**
	 * Consume Reducer Results for ADMM-related jobs
	 * @param admmResults the results of the ADMM estimation plans
	 */
	public void consumeADMMResults(List<Tuple3<String, ADMMOptimHistory, Boolean>> admmResults) {
		// Each result becomes a tuple of distribution, AFT/RLT type, history and valid flag. Valid
		// ones go through adjustParam and are then checked for null estimates.
		List<Tuple4<String, String, ADMMOptimHistory, Boolean>> list = processADMMResults(admmResults);

		log.info("!@#$%^& The number of outter loop is: " + admmResults.get(0).second.getOptimHistory().size());

		for (Tuple4<String, String, ADMMOptimHistory, Boolean> tuple4 : list) {
			// Results without the valid flag produce only a warning and are not kept.
			if(tuple4.fourth) {
				adjustParam(tuple4);
				boolean flag = true;
				List<Double> paramsTemp = (ArrayList<Double>)tuple4.third.getGlobalVar();
				for (Double d : paramsTemp) {
					if(d == null) {
						// A null estimate stops the run for a single configured distribution.
						// Under AUTO, only that distribution is dropped, with a warning.
						if (!settings.getDistType().equals(DistributionType.AUTO)) {
							throw new ACException(Messages.COMPUTE_ERROR);
						}
		               	flag = false;
		               	messageServ.sendWarningMessage(Messages.COMPUTE_ERROR_AUTO, tuple4.first);
		               	break;
					}
				}
				
				if(flag) {
					allDistInfo.add(new DistInfo(DistributionType.valueOf(tuple4.first), AFTRLTType.valueOf(tuple4.second), tuple4.third));
				}
			}
			else {
                		messageServ.sendWarningMessage(Messages.INVALID_MODEL, tuple4.first);
			}
		}

		// Fails when no distribution survived, for example when every result was invalid or had
		// null estimates.
		if(allDistInfo.isEmpty()) {
        		throw new ACException(Messages.NO_VALID_MODEL);
		}
	}

	/**
	 * Splits each container name on underscores. The second piece is the distribution name, and
	 * the third, up to its first dot, is the AFT/RLT type; for example, "x_WEIBULL_AFT.y" gives
	 * WEIBULL and AFT. Names need at least three pieces.
	 */
	private List<Tuple4<String, String, ADMMOptimHistory, Boolean>> processADMMResults(List<Tuple3<String, ADMMOptimHistory, Boolean>> admmResults)
	{
        //format needed: (distName, AFT/RLT, hist, isConverged)
		List<Tuple4<String, String, ADMMOptimHistory, Boolean>> list = new ArrayList<Tuple4<String,String,ADMMOptimHistory,Boolean>>();
		
		for (Tuple3<String, ADMMOptimHistory, Boolean> tuple3 : admmResults) {
			String containerName = tuple3.first;
			ADMMOptimHistory hist = tuple3.second;
			String[] splits = containerName.split("_");
			list.add(new Tuple4<String, String, ADMMOptimHistory, Boolean>(splits[1], splits[2].split("\\.")[0], hist, tuple3.third));
		}
		
		return list;
	}
	
	/**
	 * Picks RLT when the RLT_AFT log-likelihood is NaN or infinite. Otherwise it runs a
	 * likelihood-ratio test: statistic 2(ll − llRECAFT), with the one-degree chi-square tail
	 * probability halved. For example, ll −100 and llRECAFT −103 give a statistic of 6 and p ≈
	 * 0.0072, so RLT at a 0.05 level. A p at or above the level gives RLTAFT.
	 */
	private AFTRLTType chooseModelForRLT() {
		
		if(Double.isNaN(llRECAFT) || Double.isInfinite(llRECAFT)) {
			return AFTRLTType.RLT;
		}
		
        // choose between AFT and RandomLT.
		AFTRLTType res = AFTRLTType.AFT;

		llRatioTestChiSqaure = 2*(ll - llRECAFT);
		llRatioTestSig = (1-DistributionFunctions.cdfChi(llRatioTestChiSqaure, 1))/2;
        if (llRatioTestSig < settings.getSigLevel4LLRatioTest()) {
        		res = AFTRLTType.RLT;
        }
        else {
        		res = AFTRLTType.RLTAFT;
        }

        return res;
	}

	/**
	 * Set Map/Reduce stats
	 */
	private void setOutput()
	{
        // Runs once at the end of the chain. HessianMatrixInv is still null here when the Hessian
        // job was skipped for large-P models.
        parameters.removeParameter("_AFTRLTTTYPE");
                    
		ActiveRegModelOutput activeModelOutput = outputStats.getActiveModelOutput();
		
		activeModelOutput.setDistType(settings.getDistType());
		
		// Non-subject output is always labelled AFT. Subject output follows aftRLTType, and RLT
		// output also reports subject counts and the test result.
		if (settings.getSubjectFieldIndex() == -1) {
			// Those are model summary in SPSS.
			activeModelOutput.setTotalCasesCount(dpSharedData.getTotalUnWeight());
			activeModelOutput.setTotalFreqWeight(dpSharedData.getTotalWeight());
			activeModelOutput.setDropCaseCount(dpSharedData.getExcludedUW());
			activeModelOutput.setDropFreqWeight(dpSharedData.getExcludedW());
			activeModelOutput.setConvergence(isConv);
			activeModelOutput.setAFTRLTType(AFTRLTType.AFT);
            if (!isConv) {
            	messageServ.sendWarningMessage(Messages.MODEL_NOT_CONVERGENT);
            }
		}
		else {
			// Those are model summary in SPSS.
			activeModelOutput.setTotalCasesCount(dpSharedData.getTotalUnWeight());
			activeModelOutput.setTotalFreqWeight(dpSharedData.getTotalWeight());
			activeModelOutput.setDropCaseCount(dpSharedData.getExcludedUW());
			activeModelOutput.setDropFreqWeight(dpSharedData.getExcludedW());
			activeModelOutput.setConvergence(isConv);
			activeModelOutput.setCache(activeCache);
			
			if (isAFTOutput()){
				activeModelOutput.setAFTRLTType(AFTRLTType.AFT);
				if (aftRLTType.equals(AFTRLTType.RLTAFT)) {
					activeModelOutput.setResult4SFMTest(llRatioTestChiSqaure, llRatioTestSig);
				}
			}
			else {
				activeModelOutput.setAFTRLTType(AFTRLTType.RLT);
				activeModelOutput.setTotalSubCount(dpSharedData.getTotalSubCount());
				activeModelOutput.setDropSubCount(dpSharedData.getDroppedSubCount());
				activeModelOutput.setResult4SFMTest(llRatioTestChiSqaure, llRatioTestSig);
			}
		}
		
		activeModelOutput.setLogLikliehood(ll);
		// create inference instance.
		Inference inference = new Inference(settings, designMatrix, HessianMatrixInv, estParam, ACUtils.toDArray(scaleParam),
                	ACUtils.toDArray(scaleParamTheta), isLargeP, initRedun, isAFTOutput(), outputStats.getIndex2Stratum());
		activeModelOutput.setInference(inference);

		//Step 3: AIC/BIC/AICC>         
		Iterator<String> it = activeCache.iterator();
		// Only the first key in activeCache is read for the AIC, BIC and AICC values that
		// postChoose stored.
		if(it.hasNext()) {
			String key = it.next();
			List<Tuple2<Crit4DistSel, Double>> critValues = new ArrayList<Tuple2<Crit4DistSel,Double>>(3);
			
			critValues.add(new Tuple2<Crit4DistSel, Double>(Crit4DistSel.AIC, Double.parseDouble(activeCache.getValue(key).get("criteria_AIC"))));
			critValues.add(new Tuple2<Crit4DistSel, Double>(Crit4DistSel.BIC, Double.parseDouble(activeCache.getValue(key).get("criteria_BIC"))));
			critValues.add(new Tuple2<Crit4DistSel, Double>(Crit4DistSel.AICC, Double.parseDouble(activeCache.getValue(key).get("criteria_AICC"))));			

			activeModelOutput.setCriteriaValue(critValues);
		}

		//Step 4: 
		// inactive cache>

		it = inactiveCache.iterator();
		// One inactive output per cached candidate. Each gets a single criterion value under the
		// configured selection rule.
		while(it.hasNext()) {
			String key = it.next();
			InactiveRegModelOutput inactiveRegModelOutput = outputStats.createInactiveModelOputput(settings, inactiveCache.getDistType(key));
			inactiveRegModelOutput.setAFTRLTType(inactiveCache.getAFTRLTType(key));
			inactiveRegModelOutput.setLogLikliehood(Double.parseDouble(inactiveCache.getValue(key).get("LLValue"))); 
			inactiveRegModelOutput.setConvergence(Boolean.parseBoolean(inactiveCache.getValue(key).get("isConvergence"))); 
		
			List<Tuple2<Crit4DistSel, Double>> aList = new ArrayList<Tuple2<Crit4DistSel, Double>>(1);
			aList.add(new Tuple2<Crit4DistSel, Double>(settings.getCrit4DistSel(), Double.parseDouble(inactiveCache.getValue(key).get("criteria"))));
			
			inactiveRegModelOutput.setCriteriaValue(aList); 
		}		
        
		// Survival curves span the minimum and maximum time points from the collector type that
		// matches the data layout.
		if (settings.getExportSurvivalCurves()) {
			double minT = 0;
			double maxT = 0;
			if (settings.getSubjectFieldIndex() == -1) {
				PRMTimePointsCollector collector = (PRMTimePointsCollector) dpSharedData.getTimePointsCollector();
				minT =  collector.getMinTimePoint();
				maxT =  collector.getMaxTimePoint();
			}
			else {
				PRMRecurTimePointsCollector collector = (PRMRecurTimePointsCollector) dpSharedData.getTimePointsCollector();
				minT =  collector.getMinTimePoint();
				maxT =  collector.getMaxTimePoint();
			}
            activeModelOutput.compuateCurvePoint(minT, maxT);
		}

		// Uses hist and finalInitParam, which postChoose sets.
		if (settings.getDisplayIterationHistory()) {
			activeModelOutput.setIterationHistory(this.hist.getOptimHistory());
			activeModelOutput.setFinalInitParam(finalInitParam);
		}
	}

	/**
	 * Returns what each job's mappers need: the finalizer result for subject DATA_PREP, the
	 * unscaled initial parameters for INITVALUESCALE, redundancy bits for COMP_REPORTLL, estimates
	 * for COMP_RLTAFT, COMP_HESS and MODEL_EVAL_BIN, and the binning result for
	 * MODEL_EVAL_SURVIVE.
	 */
	private ACSerializable getMapSharedData(MapReduceJob mrJob)
	{
		ACSerializable ret = null;

        switch (mrJob)
		{
        	case DATA_PREP:
        		if (settings.getSubjectFieldIndex() != -1) {
	        			ret = dpController.getFinalizer().getFinalizerResult(); 
        		}
        		break;
        	case INITVALUE:
        		ret = null;
        		break;
        	case INITVALUESCALE:
                InitParamResults sharedData = new InitParamResults();
                sharedData.setParam(this.initParamWithoutScale);
                ret = sharedData;
        		break;
        	case COMP_REPORTLL:
                ret = new RepLLShareData(this.initRedun);
                break;
        	case COMP_RLTAFT:
        	    // COMP_RLTAFT and COMP_HESS send the same estimates and bits and differ only in
        	    // the integer passed to ADMMResult.
        	    ret = new ADMMResult(this.estParam, 0, this.initRedun);
        	    break;
        	case COMP_HESS:
        	    ret = new ADMMResult(this.estParam, 3, this.initRedun);
            	break;
        	case MODEL_EVAL_BIN:
                MapperSharedData sharedData2 = new MapperSharedData();
                sharedData2.setEstParams(this.estParam);
                // Uses finalRedun as updated by COMP_HESS, not initRedun.
                sharedData2.setCcbit(this.finalRedun);
                ret = sharedData2;
                break;
            case MODEL_EVAL_SURVIVE:
            	ret = modelEvalResult;
            	break;
            default:
                break;
		}
        return ret;
	}

	/**
	 * Reducers get shared data only in DATA_PREP for subject-level data; every other job gets
	 * null.
	 */
	private ACSerializable getRedSharedData(MapReduceJob mrJob)
	{
		ACSerializable ret = null;

        switch (mrJob)
		{
        	case DATA_PREP:
        		if (settings.getSubjectFieldIndex() != -1) {
        			ret = dpController.getFinalizer().getFinalizerResult(); 
        		}
        		break;
        	case INITVALUE:
        		ret = null;
        		break;
        	default:
                break;
		}
        return ret;
	}
	
	/**
	 * Returns analytical controller state.
	 *
	 * @return the current state of analytical controller
	 */
	public ACConstants.State getState() {
		return state;
	}

	public PRMOutputStats getOutputStats() {
		return outputStats;
	}
	
	private boolean isAFTOutput() {
		if (aftRLTType.equals(AFTRLTType.AFT)) {
			return true;
		}
		else {
			return false;
		}	
	}
	
	/**
	 * Sets each distribution's selected parameters and redundancy bits. Without feature selection
	 * the full estimates are kept and bits are copied from initRedun. With it, effects are chosen
	 * by ADMMDirectorHelper and bits mark nonzero coefficients. In both cases intercepts and tail
	 * positions are forced on, and the first entry's AFT/RLT type decides which tail positions.
	 */
	private void selectVariables(){
		
		if (!settings.getFeatureSel()) {
			for(DistInfo distInfo : allDistInfo) {
				distInfo.setSelectedParam((ArrayList<Double>)distInfo.getHist().getGlobalVar()); 
				
				CCBitSet redun = new CCBitSet();
				
				// Bits are copied position by position from initRedun over the length of the
				// selected estimates.
				for(int i=0; i<distInfo.getSlecetedParam().size(); i++) {
					redun.append(initRedun.get(i));
				}
				
				// intercepts are never redundant
				if (outputStats.getIndex2Stratum() != null) {
                	int alpah0Num = outputStats.getIndex2Stratum().size();
                	for (int i = 0; i < alpah0Num; i++) {
                		redun.set(i, true);
                	}
                } 
                else {
        			redun.set(0, true);
                }
				
				if(allDistInfo.get(0).getRltaftType().equals(AFTRLTType.AFT)) {
					if(settings.getDistType() != DistributionType.EXPONENTIAL) {
						if (outputStats.getIndex2Stratum() != null) {
		                	int alpah0Num = outputStats.getIndex2Stratum().size();
		                	for (int i = 0; i < alpah0Num; i++) {
		                		redun.set(redun.size()-i-1, true);
		                	}
		                }
						else {
		        			redun.set(redun.size() - 1, true);
		                }
					}
				}
				else {
					if(settings.getDistType() != DistributionType.EXPONENTIAL) {
		    			redun.set(redun.size() - 2, true);
					}
					redun.set(redun.size() - 1, true);
				}
				distInfo.setSelectedRedun(redun);
			}
		}
		else {
			// Subject data needs a design matrix over the revised recurrent records; other data
			// reuses the current matrix.
			PRMRecurrentRecordProducer producer =null;
            LiteDesignMatrix revisedDesignMatrix = null;
            
		        	// build the design matrix of the revised recurrent data model
		    	if (settings.getSubjectFieldIndex() != -1) {
		            try
		            {
		                producer = new PRMRecurrentRecordProducer(varList, settings, null);
		            }
		            catch (Exception e)
		            {
		                e.printStackTrace();
		            }
		        	DataModel revisedDataModel = producer.getDataModel();
		            
		            final int fieldsNum = revisedDataModel.getFields().getNumberOfFields();
		            // The revised data model's first four fields are not predictors, so 7 fields
		            // give predictor indexes {4, 5, 6}.
		            final int[] predictorFieldIndexes = new int[fieldsNum - 4];
		            for(int i=0; i< fieldsNum - 4; i++){
		                predictorFieldIndexes[i] = i+4;
		            }
		            
		            // save original paremeters and cover them
		            final Parameter originalPred = parameters.getParameter("predictorFields");
		            final int[] originalIndexes = settings.getPredictorFieldIndexes();
		            
		            // predictorFields and the settings indexes are swapped only while the revised
		            // matrix is built and are restored afterwards, so later jobs still see the
		            // original predictors.
		            parameters.removeParameter("predictorFields");
		            parameters.setParameter(PRMUtility.parsePredictorToParam(settings, varList));
		            revisedVarList = VarListHelper.createVarList(revisedDataModel, parameters);

		            settings.setPredictorFieldIndexes(predictorFieldIndexes);
	        			revisedDesignMatrix = PRMUtility.createDesignMatrix(revisedVarList, settings);
		            
		            // recover original parameters
		            settings.setPredictorFieldIndexes(originalIndexes);
		            parameters.setParameter(originalPred);
	        }
	    	else {
	    			revisedDesignMatrix = designMatrix;
	        }

			List<DistInfo> NoPredSelectedDists = new ArrayList<DistInfo>();
			for(DistInfo distInfo : allDistInfo) {
				
	            int scaleParamSize = 0;
	            // Scale count for effect generation: stratumSize for non-exponential non-subject
	            // fits, and 0 for exponential ones. For subject data it is 1 or 2 when the
	            // estimates run that many past the design parameters, and 0 otherwise.
	            if (settings.getSubjectFieldIndex() == -1) {
	                if (distInfo.getDistType() != DistributionType.EXPONENTIAL) {
	                    scaleParamSize = stratumSize; 
	                }
	            }
	            else {
	                if (distInfo.getHist().getGlobalVar().size() == designMatrix.getNParameters() + 1) {
	                    scaleParamSize = 1;
	                }
	                else if (distInfo.getHist().getGlobalVar().size() == designMatrix.getNParameters() + 2) {
	                	scaleParamSize = 2;
	                }
	            }

				Tuple3<ArrayList<ModelEffect>, ArrayList<Double>, ArrayList<Integer>> selected = ADMMDirectorHelper.generateOutputEffects(revisedDesignMatrix, distInfo.getHist().getGlobalVar(), stratumSize, scaleParamSize);
				
				distInfo.setMe(selected.first);
				distInfo.setSelectedParam(selected.second);
				// The history's global variables are replaced by the selected values, so later
				// reads of the history see the reduced list.
				distInfo.getHist().setGlobalVar(selected.second);
				
				CCBitSet redun = new CCBitSet();
				
				for(int i=0; i<selected.second.size(); i++) {
					// Coefficients whose absolute value is below 1e-12 are marked as dropped.
					if (Math.abs(selected.second.get(i)) >= 1E-12) {
						redun.append(true);
					}
					else {
						redun.append(false);	
					}
				}

				// intercepts are never redundant
				if (outputStats.getIndex2Stratum() != null) {
                	int alpah0Num = outputStats.getIndex2Stratum().size();
                	for (int i = 0; i < alpah0Num; i++) {
                		redun.set(i, true);
                	}
                } 
                else {
        			redun.set(0, true);
                }
				
				if(allDistInfo.get(0).getRltaftType().equals(AFTRLTType.AFT)) {
					if(settings.getDistType() != DistributionType.EXPONENTIAL) {
						if (outputStats.getIndex2Stratum() != null) {
		                	int alpah0Num = outputStats.getIndex2Stratum().size();
		                	for (int i = 0; i < alpah0Num; i++) {
		                		redun.set(redun.size()-i-1, true);
		                	}
		                }
						else {
		        			redun.set(redun.size() - 1, true);
		                }
					}
				}
				else {
					if(settings.getDistType() != DistributionType.EXPONENTIAL) {
		    			redun.set(redun.size() - 2, true);
					}
					redun.set(redun.size() - 1, true);
				}
				distInfo.setSelectedRedun(redun);
				
				// Distributions with no selected effect are removed after the loop, so allDistInfo
				// is not changed while it is being iterated.
				if(distInfo.getMe().isEmpty()) {
					NoPredSelectedDists.add(distInfo);
				}

			}			
			
			if(NoPredSelectedDists.size() >= 1) {
				for(DistInfo distInfo : NoPredSelectedDists) {
					allDistInfo.remove(distInfo);
					messageServ.sendWarningMessage(Messages.NO_PRED_SELECT_SPEC, distInfo.getDistType().name());
				}
			}

			// The message depends on whether AUTO asked for all candidates or a single one.
			if(allDistInfo.size() == 0) {
				if (settings.getDistType().equals(DistributionType.AUTO)) {
					throw new ACException(Messages.NO_PRED_SELECT_ALL);
				}
				else {
					throw new ACException(Messages.NO_PRED_SELECTED);
				}
			}
		}
	}
	
	///return the distribution type with minimum AIC/BIC/AICC >
	private DistributionType modelSelect(Crit4DistSel crit) {
		// Builds InformationCriteria for each distribution from its log-likelihood (the negated
		// objective), the total weight and its redundancy bits, then returns the distribution with
		// the smallest value of the requested criterion.
		InformationCriteria infoCriteria = null;
		
		List<Double> distSelResults = new ArrayList<Double>();
		
		int index = 0;
		// maxCrit holds the smallest value seen so far. Ties keep the earlier entry, a NaN never
		// replaces it, and if every value is NaN the first entry is returned.
		double maxCrit = Double.MAX_VALUE;
		
		for(DistInfo tuple : allDistInfo) {
			CCBitSet thisRedun = tuple.getSelectedRedun();
			infoCriteria = new InformationCriteria(-tuple.getHist().getObjFun(), dpSharedData.getTotalWeight(), thisRedun.inRange(0, thisRedun.size()-1));
			double critInfo = Double.NaN;
			switch(crit) {
			case AIC:
				critInfo = infoCriteria.getAICValue();
				break;
			case AICC:
				critInfo = infoCriteria.getAICCValue();
				// A NaN AICC stops the run under AUTO, where it would decide the choice; otherwise
				// it only gives a warning.
				if(Double.isNaN(critInfo)) {
					if (settings.getDistType().equals(DistributionType.AUTO)) {
						throw new ACException(Messages.AICC_INVALID_IN_MODEL_SELECT);
					}
					else {
						messageServ.sendWarningMessage(Messages.AICC_INVALID);
					}
				}
				critInfo = infoCriteria.getAICCValue();
				break;
			case BIC:
				critInfo = infoCriteria.getBICValue();
				break;
			default:
				break;
			}
			distSelResults.add(critInfo);
			// Stored per distribution so postChoose can put it into inactiveCache.
			tuple.setCrit4DistSel(critInfo);
		}
		
		for(int i=0; i<distSelResults.size(); i++) {
			if(maxCrit > distSelResults.get(i)) {
				maxCrit = distSelResults.get(i);
				index = i;
			}
		}
		
		return allDistInfo.get(index).getDistType();
	}
	
	/**
	 * Transforms the tail estimates in place in the history's list. For non-exponential
	 * non-subject fits, the last stratumSize values are squared (tau 0.5 becomes 0.25). For
	 * subject data, the second-to-last value is exponentiated for non-exponential fits, and the
	 * last is always exponentiated (omega 0 becomes 1).
	 */
	private void adjustParam(Tuple4<String, String, ADMMOptimHistory, Boolean> tuple4) {
		List<Double> estParams = (List<Double>)tuple4.third.getGlobalVar();
    			
    			if (settings.getSubjectFieldIndex() == -1) {
    				// the length of Sigmas and Thetas vary, so use tricky way to descriminate Sigmas from Thetas.
                	if(!tuple4.first.equals(DistributionType.EXPONENTIAL.name())) {
                		int count = stratumSize;

                		while(count>0) {
                			int index = estParams.size() - count;
                			double tau = estParams.get(index);
                			
                			double tau_sqr = tau * tau;
                			estParams.set(index, tau_sqr);
                			count--;
                		}
                	}
    			}
    			else{
    				// scale parameter of non-exponential distributions
    				if (!tuple4.first.equals(DistributionType.EXPONENTIAL.name())) {
        				
        				double tau = estParams.get(estParams.size() - 2);				
        				
        				estParams.set(estParams.size() - 2, Math.exp(tau));
    				}
    				
    				// for all distributions
    				double omega = estParams.get(estParams.size() - 1);
    				estParams.set(estParams.size() - 1, Math.exp(omega));
    			}
	}

	/**
	 * Only the chosen distribution fills estParam, ll, isConv, hist, initRedun and activeCache.
	 * Every other candidate writes its log-likelihood, convergence flag and criterion into
	 * inactiveCache under its AFT or RLT type.
	 */
	private void postChoose(DistributionType chosen, boolean autoFlag)
	{
		for(DistInfo tuple3 : allDistInfo) {
			if (tuple3.getDistType().equals(chosen)) {
				this.estParamList = tuple3.getSlecetedParam();
				this.estParam = ACUtils.toDArray(estParamList);
				this.ll = -tuple3.getHist().getObjFun();
				this.isConv = tuple3.getHist().getIsConverged();
				this.hist = tuple3.getHist();
				this.initRedun = tuple3.getSelectedRedun();
				
				// When AUTO picks exponential, the scale slot is removed from initParam: the
				// second-to-last entry for subject data, where theta stays last, or the last entry
				// otherwise.
				if(chosen.equals(DistributionType.EXPONENTIAL) && autoFlag) {
                	this.finalInitParam = new double[this.initParam.size()-1];
	        			if (settings.getSubjectFieldIndex() != -1) {
	        				this.initParam.remove(this.initParam.size()-2);
	        			}
	        			else {
	        				this.initParam.remove(this.initParam.size()-1);
	        			}	
    				}            	            	

            		// finalInitParam mirrors initParam after any removal and is shown with the
            		// iteration history.
            		this.finalInitParam = ACUtils.toDArray(this.initParam);

		            if (!this.isConv) {
		            	messageServ.sendWarningMessage(Messages.MAX_ITER_REACHED_PARAM_EST);
		            }
		            
		            activeCache.putAFTValue(tuple3.getDistType(), "LLValue", String.valueOf(-tuple3.getHist().getObjFun())); 
		            activeCache.putAFTValue(tuple3.getDistType(), "isConvergence", String.valueOf(tuple3.getHist().getIsConverged())); 
		            
		    		// The criteria use the chosen model's log-likelihood and its selected bits,
		    		// just assigned to initRedun.
		    		InformationCriteria infoCrit = new InformationCriteria(this.ll, dpSharedData.getTotalWeight(),initRedun.inRange(0, initRedun.size()-1));
		    		activeCache.putAFTValue(tuple3.getDistType(), "criteria_AIC", String.valueOf(infoCrit.getAICValue())); 
		    		activeCache.putAFTValue(tuple3.getDistType(), "criteria_BIC", String.valueOf(infoCrit.getBICValue()));
		    		activeCache.putAFTValue(tuple3.getDistType(), "criteria_AICC", String.valueOf(infoCrit.getAICCValue()));
		                	            		
		    		// add code scale parameters into scaleParam
		    		if (settings.getSubjectFieldIndex() == -1) {
		    			// Reads getDistType, which the caller has already set to the chosen type.
		    			if(settings.getDistType() != DistributionType.EXPONENTIAL){
                	// the length of Sigmas and Thetas vary, so use tricky way to descriminate Sigmas from Thetas.
		                	
		    				int count = stratumSize;
	
		    	    			while(count>0) {
		    	    				int index = estParamList.size() - count;
		    	    				double tau = estParamList.get(index);
		    	    				scaleParam.add(tau);
		    	    				count--;
		    	    			}
		                }
		            }
		            else {
		            	
		            	if (settings.getDistType() != DistributionType.EXPONENTIAL) {
	            			{
		        				scaleParam.add(estParamList.get(estParamList.size() - 2));
		    	    			}
		            	}
		            	
	            		double omega = estParamList.get(estParamList.size() - 1);
	        			scaleParamTheta.add(omega);
	        			
		            }
		    		
		            // rebuild the design matrix with the selected predictors if feature selection dropped any
		            if(settings.getFeatureSel() && tuple3.getMe().size()+1 < designMatrix.getModelEffects().size()) {
		            	{
		            		// create new design matrix.
		            		int[] predictorFieldIndexes = new int[tuple3.getMe().size()];
		            		// Each selected effect contributes the variable index of its first
		            		// factor, or else its first covariate.
		            		int index = 0;
		            		for(ModelEffect me : tuple3.getMe()) {
		            			if(me.getFactors() != null)
		            				predictorFieldIndexes[index++] = me.getFactors().get(0);
		            			else if(me.getCovariates() != null) 
		            				predictorFieldIndexes[index++] = me.getCovariates().get(0);
		            		}

		            		// map revised variable indexes back to the original variable indexes
		            		parameters.removeParameter("predictorFields");
		            		if (settings.getSubjectFieldIndex() != -1) {
					          int[] postChoosePredictorIndexes = new int[predictorFieldIndexes.length];
					          for (int i = 0; i < postChoosePredictorIndexes.length; i++) {
					              // For subject data these indexes point into revisedVarList, so
					              // each one is mapped by variable name to its position in
					              // varList.
					              String name = revisedVarList.getVar(predictorFieldIndexes[i]).getName();
					              int postIndex = varList.indexOf(name);
					              postChoosePredictorIndexes[i] = postIndex;
					            }
					            settings.setPredictorFieldIndexes(postChoosePredictorIndexes);
					        } else {
					            settings.setPredictorFieldIndexes(predictorFieldIndexes);
					        }

					        // The rebuilt matrix replaces designMatrix for the Hessian job and the
					        // output, and featureSelFinished is set in the parameters.
					        designMatrix = PRMUtility.createDesignMatrix(varList, settings);

					        parameters.setParameter(PRMUtility.parsePredictorToParam(settings, varList));
					        outputStats.getActiveModelOutput().setDesignMatrix(designMatrix);

					        parameters.setParameter(new Parameter("featureSelFinished",  new BoolParamValue(true)));
		            	}
		            }
		 		}
				else if (tuple3.getRltaftType().equals(AFTRLTType.AFT)) {
			            
					// Values are stored as strings, and setOutput parses them back when building
					// the inactive outputs.
					inactiveCache.putAFTValue(tuple3.getDistType(), "LLValue", String.valueOf(-tuple3.getHist().getObjFun())); 
					inactiveCache.putAFTValue(tuple3.getDistType(), "isConvergence", String.valueOf(tuple3.getHist().getIsConverged())); 
					inactiveCache.putAFTValue(tuple3.getDistType(), "criteria", String.valueOf(tuple3.getCrit4DistSel())); 
				}
				else if (tuple3.getRltaftType().equals(AFTRLTType.RLT)) {
					inactiveCache.putRLTValue(tuple3.getDistType(), settings.getFrailtyDist(), "LLValue", String.valueOf(-tuple3.getHist().getObjFun())); 
					inactiveCache.putRLTValue(tuple3.getDistType(), settings.getFrailtyDist(), "isConvergence", String.valueOf(tuple3.getHist().getIsConverged())); 
					inactiveCache.putRLTValue(tuple3.getDistType(), settings.getFrailtyDist(), "criteria", String.valueOf(tuple3.getCrit4DistSel())); 
				}
			}
		}
	

	/**
	 * Verify the user input initial values
	 * 
	 */
    private static void verifyInitValue(PRMSettings settings, List<Double> initValues)
    {
    	// Index 0 is the intercept, which must be nonzero.
    	if (initValues.get(0) == 0) {
    		throw new ACException(Messages.INTERCEPT_IS_ZERO);
    	}

        if (settings.getSubjectFieldIndex() == -1)
        {
            // For non-subject non-exponential fits the last value is the scale and must be
            // positive.
            if (!settings.getDistType().equals(DistributionType.EXPONENTIAL) && (initValues.get(initValues.size() - 1) <= 0))
            {
                throw new ACException(Messages.SIGMA_SMALLER_ZERO);
            }
        }
        else
        {
        	// For subject data the last value is theta, and the value before it is the scale for
        	// non-exponential fits; both must be positive.
        	if (initValues.get(initValues.size() - 1) <= 0)
            {
                throw new ACException(Messages.THETA_SMALLER_ZERO);
            }

            if (!settings.getDistType().equals(DistributionType.EXPONENTIAL) && (initValues.get(initValues.size() - 2) <= 0))
            {
                throw new ACException(Messages.SIGMA_SMALLER_ZERO);
            }
        }
    }


	public MapReduceJob getMrJob() {
		return mrJob;
	}

	public int getNumberOfWorkerPlans() {
		return numberOfWorkerPlans;
	}

}

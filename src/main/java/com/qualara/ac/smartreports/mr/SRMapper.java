package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.smartreports.base.ProgressListener;
import com.qualara.ac.smartreports.base.SRRecordIterator;
import com.qualara.ac.smartreports.settings.BaseSettings;
import com.qualara.ac.smartreports.settings.FieldSettings;
import com.qualara.ac.smartreports.settings.SRSettingTags;
import com.qualara.ac.smartreports.settings.SettingForTestType;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.MissingValue;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is the mapper class of SmartReports.
 * When used in local mode, initialize(), processRecords(), getResult()
 * are called to do the test. Note the use of ProgressListener and cancelInfo.
 */
public class SRMapper implements Progressable{
	private static final Logger log = LogManager.getLogger(SRMapper.class);
	
	private SRMRResult result;
	private CancelInfo cancelInfo;	
	private FieldSettings fieldSettings;
	private SettingForTestType testTypeSetting;
	private BaseSettings baseSettings;
	
	private VarList varList;
	private Parameters parameters;
	private boolean isContTarget;
	private boolean includeOneWayTest;
	private boolean includeTwoWayTest;
	
	private int targetInd;
	private int freqWeightInd;
	private List<Integer> factorInds;
	
	private ProgressListener progressListener;
	private boolean useListwiseDelete;

	/**
	 * Constructor:
	 * Creates the SRMapper object. Sets the initial values.
	 *
	 */
	public SRMapper() {
		result = null;
		cancelInfo = null;
		fieldSettings = null;
		testTypeSetting = null;
		baseSettings = null;
		
		varList = null;
		parameters = null;
		isContTarget = true;
		includeOneWayTest = false;
		includeTwoWayTest = false;
		targetInd = -1;
		freqWeightInd = -1;
		factorInds = null;
		
		progressListener = null;
		useListwiseDelete = false;
	}

	/**
	 * Initializes the SRMapper.
	 * 
	 * @param parameters Parameters of the job
	 * @param varList VarList of the dataset
	 * @param listener ProgressListener for the job
	 * @param cancel CancelInfo for the job
	 */
	public void initialize(Parameters parameters, VarList varList, ProgressListener listener, CancelInfo cancel) {		
		log.debug("Initialization begin");
		this.parameters = parameters;
		this.varList = varList;		
		this.progressListener = listener;
		this.cancelInfo = cancel;
		
		
		log.debug("Initialization end");
	}
	
	/**
	 * Builds the report tables from the parameters. factorLevels holds one category count per
	 * input, in the same order as factorInds, which the init methods of the result rely on.
	 */
	private void initReportTables(){		
		// init field settings
		fieldSettings = new FieldSettings ();
		// parse and validate parameters
		fieldSettings.parseAndValidateParameters(parameters, varList);
		
		// init test type setting
		testTypeSetting = new SettingForTestType ();
		testTypeSetting.parseAndValidateParameters(parameters);
		
		// init base setting
		baseSettings = new BaseSettings ();
		baseSettings.parseAndValidateParameters(parameters);
		
		targetInd = fieldSettings.getTargetIndex();
    	freqWeightInd = fieldSettings.getFreWeightIndex();
		factorInds = fieldSettings.getInputIndexList();
		List<Integer> factorLevels = new ArrayList<Integer>();
    	for(Integer ind: factorInds){
    		factorLevels.add(varList.getVar(ind).getEncoder().getNumOfCategories());    		
    	}
    	
    	useListwiseDelete = baseSettings.isUseListwiseDelete();
		
		final int thresholdL = baseSettings.getThresholdL();
		
		// Any test type other than one_way or two_way turns on both kinds of test.
		if(testTypeSetting.getTestType()==SRSettingTags.TestType.one_way)
			includeOneWayTest =true;
		else if(testTypeSetting.getTestType()==SRSettingTags.TestType.two_way){
			includeTwoWayTest =true;
		}
		else{
			includeOneWayTest =true;
			includeTwoWayTest =true;
		}
		
		this.isContTarget = varList.getTarget().isContinuous();
		if(log.isDebugEnabled()){
			log.debug("Test type: " + testTypeSetting.getTestType().toString());
			log.debug("Is target continuous: " + isContTarget);
		}
		
		result = new SRMRResult();
		// For a continuous target, the target range comes from its ContinuousStats, so the
		// target's stats must be of that type or the cast fails.
		if(isContTarget){
			// target is continuous
			if(includeOneWayTest)
				// initializes the one way test report tables for continuous dependent variable.
				result.initOneWayTestResultForContTarget(targetInd, 
							((ContinuousStats)varList.getTarget().getStats()).getMin(), 
							((ContinuousStats)varList.getTarget().getStats()).getMax(), 
							factorInds, factorLevels, freqWeightInd);								
				
			if(includeTwoWayTest)
				// initializes the two way test report tables for continuous dependent variable.
				result.initTwoWayTestResultForContTarget(targetInd, 
							((ContinuousStats)varList.getTarget().getStats()).getMin(), 
							((ContinuousStats)varList.getTarget().getStats()).getMax(), 			
							factorInds, factorLevels, 
							thresholdL, freqWeightInd, new PredictorPairs(false));
		}
		else{
			int targetLevel = varList.getVar(targetInd).getEncoder().getNumOfCategories();
			if(includeOneWayTest)
				result.initOneWayTestResultForCatTarget(targetInd, targetLevel, factorInds, factorLevels,freqWeightInd);				
			
			if(includeTwoWayTest)
				result.initTwoWayTestResultForCatTarget(targetInd, targetLevel, factorInds, factorLevels, 
										thresholdL, freqWeightInd, new PredictorPairs(false));			
		}
	}
	
	/**
	 *  Iterates through the records passed by the framework. Updates the test result tables.
	 *  
	 *  @param recordIterator RecordIterator to iterate through the dataset records.
	 */
	public void processRecords(RecordIterator recordIterator) {
		log.debug("Process record begin");
		
		SRRecordIterator iter = new SRRecordIterator (recordIterator, varList);
		
		// Empty input is an error, and it is checked before the tables are built, so a mapper with
		// no records never builds a result.
		if (!iter.hasNext()){
			log.warn("ERROR: No records found");
			throw new ACException(ACMessages.RECORD_NO_RECORD);
		}
		if (result == null) {
			// Initialize the report tables
			initReportTables();
		}
		
		// Numbers of records dropped because of missing values.
		double unweightedMissCount = 0.0;
		double weightedMissCount = 0.0;
		
		double[] recVals;
		int count = 0;
		
		
		List<AccumStats4InteractTests> accumStatsOneWay = result.getAccumStatsForOneWay();
		List<AccumStats4InteractTests> accumStatsTwoWay = result.getAccumStatsForTwoWay();
		
    	// Cancellation stops the loop early, but the dropped counts gathered up to that point are
    	// still added below.
    	while (iter.hasNext() && !cancelInfo.isCanceled()) {
    		if (log.isTraceEnabled()) {
    			log.trace(iter.getProgress() + "has been processed");
    		}
	    	this.progressListener.setProgress(iter.getProgress());
	    	recVals = iter.next();
	    	
	    	// Without a frequency weight field, every record weighs 1.0.
	    	double weight = freqWeightInd>=0? recVals[freqWeightInd]: 1.0;
	    	
	    	// target value should not be missing, weight should not be missing and weight should be positive
	    	if(MissingValue.isMissing(recVals[targetInd]) || MissingValue.isMissing(weight)
	    			|| !(weight>0)){
	    		unweightedMissCount += 1;
	    		if(!MissingValue.isMissing(weight) && weight>0)
	    			weightedMissCount += weight;
	    		
	    		count++;
				continue;
	    	}
	    	// check whether use listwise deletion
	    	if(useListwiseDelete) {
	    		if(!hasMissingValueInPredictors(recVals)){    			
 		    		if(includeOneWayTest){
 		    			for(AccumStats4InteractTests oneWayReport: accumStatsOneWay){
 		    				// keep the data
 		    				oneWayReport.update(recVals, false);
 		    			}
 		    		}
		    		if(includeTwoWayTest){		    			
		    			for(AccumStats4InteractTests twoWayReport: accumStatsTwoWay){
		    				// keep the data
		    				twoWayReport.update(recVals, false);
		    			}
		    		}
	    		}
	    		else{
	    			// remove and counts the missing value that will be removed by listwise deletion	    			 
	    			unweightedMissCount += 1;	    			 
	    			weightedMissCount += weight;
	    		}
	    	}
	    	else{
	    		if(includeOneWayTest){
	    			for(AccumStats4InteractTests oneWayReport: accumStatsOneWay){
	    				// keep the data
	    				oneWayReport.update(recVals, true);
	    			}
	    		}
	    		if(includeTwoWayTest){
	    			for(AccumStats4InteractTests twoWayReport: accumStatsTwoWay){
	    				// keep the data
	    				twoWayReport.update(recVals, true);
	    			}
	    		}
	    	}
	    	count++;
	    }
		
		// add the counts of dropped records
    	if(includeOneWayTest){
    		for(AccumStats4InteractTests oneWayReport: accumStatsOneWay){
    			oneWayReport.addMissingCounts(unweightedMissCount, weightedMissCount);
			}
		}
		if(includeTwoWayTest){
			for(AccumStats4InteractTests twoWayReport: accumStatsTwoWay){
				twoWayReport.addMissingCounts(unweightedMissCount, weightedMissCount);
			}
		}
		
		if(log.isDebugEnabled()) {
			log.debug("Process record ended, " + count + "records processed.\n");
		}
	}
	
	/**
	 * Returns true as soon as any input field of the record is missing; the loop stops at the
	 * first one found.
	 */
	private boolean hasMissingValueInPredictors(double[] recVals){
		boolean ret = false;
		
		for (int i=0; i<factorInds.size() && !ret; i++){
	    	if(MissingValue.isMissing(recVals[factorInds.get(i)])){
	    		ret = true;
	    	}
	    }
		
		return ret;
	}

	/**
	 * Get the result when local mode is used.
	 * 
	 * @return The result of current mapper.
	 */
	public ACSerializable getResult() {
		return this.result;
	}
	
	/**
	 * Get the current progress.
	 * 
	 * @return The total progress
	 */
	public float getProgress() {
		// progressListener is set only by initialize; this fails if initialize was not called.
		return this.progressListener.getProgress();
	}

}

/*
 * Makes a first pass over the data for a linear model. For each valid record it adds frequency and
 * combined weights to the case counts, widens the target range, and feeds FindParams and the
 * univariate statistics held in a PrepareResult. initMapper must run before processRecords: it
 * reads the shared PrepareState for the weight variables, intercept use and model effects, while
 * the target comes from the parsed settings. processRecords then sets the total and valid record
 * counts, and getMapperResults hands the result over and drops this mapper's reference to it.
 */
package com.qualara.ac.linear.prepare;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.correlationmatrix.CorrMatUniStats;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Prepares processed records for further calculations.
 * Retrieves target range.
 * Counts frequency weighted and regression weighted cases.
 * Collects model parameters and univariate statistics.
 */
public class PrepareMapper implements Mapper {
	private static final Logger log = LogManager.getLogger(PrepareMapper.class);
	/**
	 * @brief Frequency weight index.
	 */
	private int freqWeightIndex = -1;
	/**
	 * @brief Regression weight index.
	 */
	private int regrWeightIndex = -1;
	/**
	 * @brief Target index.
	 */
	private int targetIndex = -1;
	/**
	 * @brief Prepare result.
	 */
	private PrepareResult prepareResult = null;
	
	private double[] designRowValues = null;
	
	private int[] designIndices = null;
	
	private double[] designNonZeroValues = null;
	private boolean bUseIntercept =  true;
	/**
	 * @brief Variable list.
	 */
	private VarList varList = null;
	
	private String taskId;
	private double freqWeightSum = 0d;
	/**
	 * @see com.qualara.ac.acmapreduce.Mapper#initMapper(Parameters, VarList, DataInput)
	 */
	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		this.varList = varList;
		this.taskId = LinearUtils.getTaskId(parameters);
		LinearSettings settings = new LinearSettings();
		settings.parseParameters(parameters, varList);
		
		// Without shared data the result is built with no settings and the indexes stay -1, so no
		// FindParams or univariate statistics are set up.
		if (sharedData == null) {
			prepareResult = new PrepareResult();
			return;
		}
		
		PrepareState theState = LinearUtils.readObject(PrepareState.class, sharedData);
		// Model effects come from the shared state and must be set before PrepareResult is built,
		// since its FindParams is made from these settings.
		settings.getRegSettings().setModelEffects(theState.getModelEffects());
		
		this.prepareResult = new PrepareResult(settings);
		
		this.freqWeightIndex = theState.getFrequencyWeightVar();
		this.regrWeightIndex = theState.getRegrWeightVar();
		this.targetIndex = settings.getRegSettings().getDependent();
		this.bUseIntercept = theState.isInterceptUse();
		
		prepareResult.setUniStats(new CorrMatUniStats(varList));
	}
	
	/**
	 * @see com.qualara.ac.acmapreduce.Mapper#processRecords(RecordIterator)
	 */
	@Override
	public void processRecords(RecordIterator recordIterator) {
		// Records are read as double arrays laid out by varList; the unweighted and weighted
		// record totals come from this iterator after the loop.
		FilterRecordIterator filterRecordIterator = new FilterRecordIterator(recordIterator, this.varList);
		// With no valid records the loop is skipped and the counts are still copied below.
		while(filterRecordIterator.hasNext()) {
			double[] record = filterRecordIterator.next();
			processRecord(record);
		}
		
		if(log.isDebugEnabled()) {
			log.debug("Records = " + filterRecordIterator.getNValidRecords());
		}
		
		// The counts are set, not added, so a second call replaces them with that iterator's
		// counts while case counts and statistics keep adding up.
		this.prepareResult.setUnweightedTotalRecords(filterRecordIterator.getNTotalRecords());
		this.prepareResult.setUnweightedValidRecords(filterRecordIterator.getNValidRecords());
		this.prepareResult.setWeightedTotalRecords(filterRecordIterator.getNWeightedTotalRecords());
		this.prepareResult.setWeightedValidRecords(filterRecordIterator.getNWeightedValidRecords());
	}
	/**
	 * @see com.qualara.ac.acmapreduce.Mapper#getMapperResults()
	 */
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		// After this call getPrepareResult returns null until initMapper runs again.
		Map<String, ACSerializable> result = LinearUtils.createResults(this.taskId, this.prepareResult);
		this.prepareResult = null;// Clear the prepare result instance
		return result;
	}
	
	public void processRecord(double[] record) {
		logTraceRecord(record);
		
		// Without a frequency weight each record counts as 1. freWeight keeps the frequency part
		// alone, while weight also takes the regression weight: frequency 3 and regression weight
		// 0.5 add 3 to nCases and 1.5 to nTotalCases.
		double weight = 1d;
		if (this.freqWeightIndex >= 0) {
			weight = record[this.freqWeightIndex];
		}
		double freWeight; 
		freWeight = weight;
		
		if (this.regrWeightIndex >= 0) {
			weight *= record[this.regrWeightIndex];
		}
		this.prepareResult.updateCaseCount(freWeight);
		this.prepareResult.updateCaseTotalCount(weight); 
		// targetIndex must have been set by initMapper from the settings; missing target values
		// are ignored by updateTargetRange.
		this.prepareResult.updateTargetRange(record[this.targetIndex]);
		this.prepareResult.updateFindAllParams(record);
		this.prepareResult.getUniStats().updateForRecord(record);
	}
	
	/**
	 * Logs the record values at trace level.
	 * 
	 * @param record the record
	 */
	private void logTraceRecord(double[] record) {
		if (log.isTraceEnabled()) {
			// Needs at least one value, since record[0] is read before the loop; the capacity is
			// only a starting size for the builder.
			StringBuilder sb = new StringBuilder(2 + record.length * 2);
			sb.append(": ");
			sb.append(record[0]);
			for (int i = 1; i < record.length; i++) {
				sb.append(", ");
				sb.append(record[i]);
			}
			log.trace(sb.toString());
		}
	}
	
	/**
	 * @brief Get the prepare result.
	 * 
	 * @return the prepare result
	 */
	public PrepareResult getPrepareResult() {
		return this.prepareResult;			
	}
}

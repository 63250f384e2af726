/*
 * Map stage of the smart-report job. initMapper stores the parameters and variable list and reads
 * PredictorPairs from the shared data. The first processRecords call that sees records builds the
 * settings and accumulators. Each call then feeds every record to all one-way and two-way
 * accumulators and adds missing-value counts. Finally it splits the accumulated SRMRResult into
 * one keyed entry per factor or factor pair, which getMapperResults exposes.
 */
package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.smartreports.base.SRRecordIterator;
import com.qualara.ac.smartreports.base.SRUtility;
import com.qualara.ac.smartreports.settings.BaseSettings;
import com.qualara.ac.smartreports.settings.FieldSettings;
import com.qualara.ac.smartreports.settings.SRSettingTags;
import com.qualara.ac.smartreports.settings.SettingForTestType;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiKeyMapper implements Mapper {
	private static Logger log = LogManager.getLogger(MultiKeyMapper.class);
	private VarList varList = null;
	private Parameters parameters = null;
	/**
	 * Starts empty and is replaced by a new map on each processRecords call that sees records. The
	 * accumulators behind it persist across calls and keep adding.
	 */
	private Map<String, ACSerializable> mapperResults = new HashMap<>();
	private SRMRResult result = null;
	private FieldSettings fieldSettings = null;
	private SettingForTestType testTypeSetting = null;
	private BaseSettings baseSettings = null;
	private boolean isContTarget = true;
	private boolean includeOneWayTest = false;
	private boolean includeTwoWayTest = false;
	private int targetInd = -1;
	private int freqWeightInd = -1;
	private List<Integer> factorInds = null;
	private boolean useListwiseDelete = false;
	/**
	 * An empty PredictorPairs is kept when no shared data is given.
	 */
	PredictorPairs predictorPairs = null;
	
	
	
	@Override
	public Map<String, ACSerializable>  getMapperResults() {
		return mapperResults; 
	}

	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		log.debug("Initialization begin");
		this.varList = varList;
		this.parameters = parameters;
		try {
			predictorPairs = new PredictorPairs();
			if (sharedData != null) {
				predictorPairs.readObject(sharedData);
			}
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		
		log.debug("Initialization end");
	}

	/**
	 * Parses field, test-type and base settings and creates the accumulators. It runs once, from
	 * the first processRecords call that sees records, because it sets result.
	 */
	private void initReportTables() {
		log.debug("initReportTables begin");
		fieldSettings = new FieldSettings();
		fieldSettings.parseAndValidateParameters(parameters, varList);
		testTypeSetting = new SettingForTestType();
		testTypeSetting.parseAndValidateParameters(parameters);
		baseSettings = new BaseSettings();
		baseSettings.parseAndValidateParameters(parameters);
		
		targetInd = fieldSettings.getTargetIndex();
		freqWeightInd = fieldSettings.getFreWeightIndex();
		factorInds = fieldSettings.getInputIndexList();
		List<Integer> factorLevels = new ArrayList<>();
		// Each factor variable must have an encoder, since its category count becomes that
		// factor's level count.
		for (Integer ind : factorInds) {
			factorLevels.add(varList.getVar(ind).getEncoder().getNumOfCategories());
		}
		useListwiseDelete = baseSettings.isUseListwiseDelete();
		int thresholdL = baseSettings.getThresholdL();
		// one_way enables only one-way tests and two_way only two-way tests; any other test type
		// enables both.
		if (testTypeSetting.getTestType() == SRSettingTags.TestType.one_way) {
			includeOneWayTest = true;
		} else if (testTypeSetting.getTestType() == SRSettingTags.TestType.two_way) {
			includeTwoWayTest = true;
		} else {
			includeOneWayTest = true;
			includeTwoWayTest = true;
		}
		if (log.isDebugEnabled()) {
			log.debug("Test type: " +  testTypeSetting.getTestType().toString());
		}
		
		isContTarget = varList.getTarget().isContinuous();
		if (log.isDebugEnabled()) {
			log.debug("Is target continuous: " + isContTarget );
		}
		result = new SRMRResult();
		// For a continuous target, the target's stats are cast to ContinuousStats to supply the
		// minimum and maximum.
		if (isContTarget) {
			if (includeOneWayTest) {
				result.initOneWayTestResultForContTarget(targetInd, 
						((ContinuousStats)varList.getTarget().getStats()).getMin(), 
						((ContinuousStats)varList.getTarget().getStats()).getMax(), factorInds, factorLevels, freqWeightInd);
			}
			if (includeTwoWayTest) {
				result.initTwoWayTestResultForContTarget(targetInd, 
						((ContinuousStats)varList.getTarget().getStats()).getMin(), 
						((ContinuousStats)varList.getTarget().getStats()).getMax(), factorInds, factorLevels, thresholdL, freqWeightInd, predictorPairs);
			}
		} else {
			int targetLevel = varList.getVar(targetInd).getEncoder().getNumOfCategories();
			if (includeOneWayTest) {
				result.initOneWayTestResultForCatTarget(targetInd, targetLevel, factorInds, factorLevels, freqWeightInd);
			}
			if (includeTwoWayTest) {
				result.initTwoWayTestResultForCatTarget(targetInd, targetLevel, factorInds, factorLevels, thresholdL, freqWeightInd, predictorPairs);
			}
		}
		log.debug("initReportTables begin");
	}
	
	@Override
	public void processRecords(RecordIterator recordIterator) {
		log.debug("Process record begin");
		
		SRRecordIterator iter = new SRRecordIterator(recordIterator, varList);
		// An empty batch returns before initialisation, leaving mapperResults untouched.
		if (!iter.hasNext()) {
			log.warn("ERROR: No records found");
			return;
		}
		
		if (result == null) {
			initReportTables();
		}
		
		double unweightedMissCount = 0.0;
		double weightedMissCount = 0.0;
		int count = 0;
		List<AccumStats4InteractTests> accumStatsOneWay = result.getAccumStatsForOneWay();
		List<AccumStats4InteractTests> accumStatsTwoWay = result.getAccumStatsForTwoWay();
		while (iter.hasNext()) {
			log.trace(iter.getProgress() + "has been processed");
			double[] recVals = iter.next();
			// Without a frequency weight field, every record weighs 1.0.
			double weight = (freqWeightInd >= 0) ? recVals[freqWeightInd] : 1.0;
			// A record is excluded when its target is missing, its weight is missing, or its
			// weight is not positive; the negated test also catches NaN. Each excluded record adds
			// 1 to the unweighted count, but only a positive, non-missing weight is added to the
			// weighted sum. For example, a missing target with weight 3 adds 1 and 3, while weight
			// 0 adds 1 and 0.
			if (MissingValue.isMissing(recVals[targetInd]) || MissingValue.isMissing(weight) || !(weight > 0)) {
				++unweightedMissCount;
				if (!MissingValue.isMissing(weight) && weight > 0) {
					weightedMissCount += weight;
				}
			} else {
				// With listwise deletion, a record missing any predictor skips every accumulator
				// and counts as missing with its weight. Complete records are passed with false,
				// whereas the non-listwise branch passes every valid record with true.
				if (useListwiseDelete) {
					if (!hasMissingValueInPredictors(recVals)) {
						if (includeOneWayTest) {
							for (AccumStats4InteractTests oneWayReport : accumStatsOneWay) {
								oneWayReport.update(recVals, false);
							}
						}
						if (includeTwoWayTest) {
							for (AccumStats4InteractTests twoWayReport : accumStatsTwoWay) {
								twoWayReport.update(recVals, false);
							}
						}
					} else {
						++unweightedMissCount;
						weightedMissCount += weight;
					}
				} else {
					if (includeOneWayTest) {
						for (AccumStats4InteractTests oneWayReport : accumStatsOneWay) {
							oneWayReport.update(recVals, true);
						}
					}
					if (includeTwoWayTest) {
						for (AccumStats4InteractTests twoWayReport : accumStatsTwoWay) {
							twoWayReport.update(recVals, true);
						}
					}
				}
			}
			// The count covers every record read, including excluded ones.
			++count;
		}
		
		// Each accumulator receives the same missing totals from this call, added after all
		// records are processed.
		if (includeOneWayTest) {
			for (AccumStats4InteractTests oneWayReport : accumStatsOneWay) {
				oneWayReport.addMissingCounts(unweightedMissCount, weightedMissCount);
			}
		}
		if (includeTwoWayTest) {
			for (AccumStats4InteractTests twoWayReport : accumStatsTwoWay) {
				twoWayReport.addMissingCounts(unweightedMissCount, weightedMissCount);
			}
		}
		
		mapperResults = spiltMapResults(result);

		log.debug("Process record ended, " + count + "records processed.\n");
	}
	
	

	private boolean hasMissingValueInPredictors(double[] recVals) {
		boolean ret = false;
		// The scan stops at the first missing predictor value.
		for (int i = 0; i < factorInds.size() && !ret; ++i) {
			if (MissingValue.isMissing(recVals[factorInds.get(i)])) {
				ret = true;
			}
		}
		
		return ret;
	}


	/**
	 * Reads from the result field. Each one-way accumulator becomes its own SRMRResult keyed by
	 * its first factor index, for example "3". Each two-way accumulator is keyed by both indices
	 * joined with a plus sign, for example "3+7". addToMap throws if two accumulators produce the
	 * same key.
	 */
	private Map<String, ACSerializable> spiltMapResults(SRMRResult mapResult) {
		Map<String, ACSerializable> splitResults = new HashMap<>();
		List<AccumStats4InteractTests> accumStatsOneWay = result.getAccumStatsForOneWay();
		List<AccumStats4InteractTests> accumStatsTwoWay = result.getAccumStatsForTwoWay();
		AccumStats4InteractTests report;
		
		for (int index = 0; index < accumStatsOneWay.size(); ++index) {
			report = accumStatsOneWay.get(index);
			int[] factorInds = report.getFactorIndices();
			String key = Integer.toString(factorInds[0]);
			SRMRResult keyResult = new SRMRResult();
			// The key and target type are set directly on the new result, and the report is added
			// to the list its getter returns.
			keyResult.key = key;
			keyResult.isForContTarget = isContTarget;
			List<AccumStats4InteractTests> oneWayKeyResult = keyResult.getAccumStatsForOneWay();
			oneWayKeyResult.add(report);
			
			SRUtility.addToMap(splitResults, key, keyResult);
		}
		
		for (int index = 0; index < accumStatsTwoWay.size(); ++index) {
			report = accumStatsTwoWay.get(index);
			int[] factorInds = report.getFactorIndices();
			String key = Integer.toString(factorInds[0]) + "+" + Integer.toString(factorInds[1]);
			SRMRResult keyResult = new SRMRResult();
			keyResult.key = key;
			keyResult.isForContTarget = isContTarget;
			List<AccumStats4InteractTests> twoWayKeyResult = keyResult.getAccumStatsForTwoWay();
			twoWayKeyResult.add(report);
			
			SRUtility.addToMap(splitResults, key, keyResult);
		}
		
		if (log.isDebugEnabled()) {
			log.debug("Number of key: " + splitResults.size());
			log.debug("Proceed " + splitResults.keySet() + " keys");
		}
		
		return splitResults;
	}
}

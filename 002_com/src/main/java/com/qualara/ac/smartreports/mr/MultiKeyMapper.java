/*
 * Accumulates, over one mapper's share of the records, the statistics for one-way and two-way
 * interaction tests against the target, then passes them on split by predictor key. initMapper
 * stores the variable list and parameters and reads the predictor pairs from the shared data. The
 * first processRecords call that sees a record builds the report tables from the settings, and
 * each later record updates every accumulator of the chosen test types. After the loop,
 * missing-record counts are added to each accumulator and the tables are split into one SRMRResult
 * per key, which getMapperResults returns.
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

import org.apache.log4j.Logger;

public class MultiKeyMapper implements Mapper {
	private static Logger log = Logger.getLogger(MultiKeyMapper.class);
	private VarList varList = null;
	private Parameters parameters = null;
	/**
	 * Replaced by the per-key split at the end of each processRecords call that sees records;
	 * stays empty until then.
	 */
	private Map<String, ACSerializable> mapperResults = new HashMap<>();
	private SRMRResult result = null; // Save report tables

	private FieldSettings fieldSettings = null;
	private SettingForTestType testTypeSetting = null;
	private BaseSettings baseSettings = null;

	/**
	 * These are derived from the settings in initReportTables and read by processRecords, so they
	 * hold their defaults until the first non-empty batch.
	 */
	private boolean isContTarget = true;
	private boolean includeOneWayTest = false;
	private boolean includeTwoWayTest = false;
	private int targetInd = -1;
	/**
	 * A value of -1 means there is no weight variable, so each record weighs 1.0.
	 */
	private int freqWeightInd = -1;
	private List<Integer> factorInds = null;
	private boolean useListwiseDelete = false;
	
	/**
	 * Read from the shared data at init and passed only to the two-way table set-up; with no
	 * shared data it holds no pairs and isUsed is false.
	 */
	PredictorPairs predictorPairs = null;


	@Override
	public Map<String, ACSerializable> getMapperResults() {
		return mapperResults;
	}

	@Override
	public void initMapper(Parameters parameters, VarList varList,
			DataInput sharedData) {
		log.debug("Initialization begin");
		this.varList = varList;
		this.parameters = parameters;
		
		try {
			predictorPairs = new PredictorPairs();
			if (sharedData != null){
				predictorPairs.readObject(sharedData);
			}

		} catch (IOException e) {
			// The IOException is rethrown as an unchecked ACException, so initMapper declares no
			// checked exception.
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}

		log.debug("Initialization end");

	}

	/**
	 * Needs initMapper to have set parameters and varList first; builds the settings and the empty
	 * accumulators held in result.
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
		// Holds the category count of each input, in the same order as factorInds, so the tables
		// can size their cells.
		List<Integer> factorLevels = new ArrayList<Integer>();
		for (Integer ind : factorInds) {
			factorLevels.add(varList.getVar(ind).getEncoder()
					.getNumOfCategories());
		}
		useListwiseDelete = baseSettings.isUseListwiseDelete();
		int thresholdL = baseSettings.getThresholdL();

		// Any test type other than one_way or two_way turns on both kinds of test.
		if (testTypeSetting.getTestType() == SRSettingTags.TestType.one_way) {
			includeOneWayTest = true;
		} else if (testTypeSetting.getTestType() == SRSettingTags.TestType.two_way) {
			includeTwoWayTest = true;
		} else {
			includeOneWayTest = true;
			includeTwoWayTest = true;
		}

		if (log.isDebugEnabled()) {
			log.debug("Test type: " + testTypeSetting.getTestType().toString());
		}

		isContTarget = varList.getTarget().isContinuous();
		if (log.isDebugEnabled()) {
			log.debug("Is target continuous: " + isContTarget);
		}

		result = new SRMRResult();

		// A continuous target passes its min and max from ContinuousStats, while a categorical
		// target passes its category count instead.
		if (isContTarget) {
			if (includeOneWayTest) {
				result.initOneWayTestResultForContTarget(targetInd,
						((ContinuousStats) varList.getTarget().getStats())
								.getMin(),
						((ContinuousStats) varList.getTarget().getStats())
								.getMax(), factorInds, factorLevels,
						freqWeightInd);
			}

			// Only the two-way set-up takes the threshold and the predictor pairs.
			if (includeTwoWayTest) {
				result.initTwoWayTestResultForContTarget(targetInd,
						((ContinuousStats) varList.getTarget().getStats())
								.getMin(),
						((ContinuousStats) varList.getTarget().getStats())
								.getMax(), factorInds, factorLevels,
						thresholdL, freqWeightInd,predictorPairs);

			}
		} else {
			int targetLevel = varList.getVar(targetInd).getEncoder()
					.getNumOfCategories();
			if (includeOneWayTest) {
				result.initOneWayTestResultForCatTarget(targetInd, targetLevel,
						factorInds, factorLevels, freqWeightInd);
			}

			if (includeTwoWayTest) {
				result.initTwoWayTestResultForCatTarget(targetInd, targetLevel,
						factorInds, factorLevels, thresholdL, freqWeightInd,
						predictorPairs);
			}

		}

		log.debug("initReportTables begin");

	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		log.debug("Process record begin");
		double recVals[];
		SRRecordIterator iter = new SRRecordIterator(recordIterator, varList);
		// An empty batch returns before the tables are built, so mapperResults keeps its earlier
		// value.
		if (!iter.hasNext()) {
			log.warn("ERROR: No records found");
			return;
		}

		// The tables are built once, on the first batch that has records, and are reused by later
		// calls, so their totals build up across batches.
		if (result == null) {
			initReportTables();
		}

		double unweightedMissCount = 0;
		double weightedMissCount = 0;
		double weight; // Frequency weight
		int count = 0;
		List<AccumStats4InteractTests> accumStatsOneWay = result
				.getAccumStatsForOneWay();
		List<AccumStats4InteractTests> accumStatsTwoWay = result
				.getAccumStatsForTwoWay();
		while (iter.hasNext()) {
			log.trace(iter.getProgress() + "has been processed");
			recVals = iter.next();
			weight = (freqWeightInd >= 0) ? recVals[freqWeightInd] : 1.0;

			// A record with a missing target, or with a missing, zero or negative weight, reaches
			// no accumulator. It always adds 1 to the unweighted missing count, but adds to the
			// weighted count only when its weight is positive: a missing target with weight 2.5
			// adds 1 and 2.5, while weight -1 adds 1 and 0.
			if (MissingValue.isMissing(recVals[targetInd])
					|| MissingValue.isMissing(weight) || !(weight > 0.0)) {
				unweightedMissCount++;
				if (!MissingValue.isMissing(weight) && weight > 0.0) {
					weightedMissCount += weight;
				}
			} else {
				// Under listwise deletion, a record missing any input is dropped from every table
				// and counted as missing. Otherwise every record is passed on with the flag set to
				// true instead of false.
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
						unweightedMissCount++;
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
			// The count includes records counted as missing or dropped.
			count++;

		}

		// The same batch-wide missing totals go to every accumulator of each active test type.
		if (includeOneWayTest) {
			for (AccumStats4InteractTests oneWayReport : accumStatsOneWay) {
				oneWayReport.addMissingCounts(unweightedMissCount,
						weightedMissCount);
			}
		}
		if (includeTwoWayTest) {
			for (AccumStats4InteractTests twoWayReport : accumStatsTwoWay) {
				twoWayReport.addMissingCounts(unweightedMissCount,
						weightedMissCount);
			}
		}

		// Replaces the results of any earlier batch with a split of the cumulative tables.
		mapperResults = spiltMapResults(result);

		log.debug("Process record ended, " + count + "records processed.\n");

	}

	/**
	 * Return true if any of the active predictors has missing value
	 */
	private boolean hasMissingValueInPredictors(double[] recVals) {
		boolean ret = false;
		// The loop stops at the first input found missing.
		for (int i = 0; i < factorInds.size() && !ret; i++) {
			if (MissingValue.isMissing(recVals[factorInds.get(i)])) {
				ret = true;
			}
		}
		return ret;

	}

	/**
	 * Builds one SRMRResult per accumulator, each holding that accumulator alone. A one-way table
	 * is keyed by its factor index, and a two-way table by both indices joined with a plus sign,
	 * so factors 3 and 5 give the keys "3", "5" and "3+5".
	 */
	private Map<String, ACSerializable> spiltMapResults(SRMRResult mapResult) {
		Map<String, ACSerializable> splitResults = new HashMap<String, ACSerializable>();

		List<AccumStats4InteractTests> accumStatsOneWay = result
				.getAccumStatsForOneWay();
		List<AccumStats4InteractTests> accumStatsTwoWay = result
				.getAccumStatsForTwoWay();

		for (int index = 0; index < accumStatsOneWay.size(); index++) {

			AccumStats4InteractTests report = accumStatsOneWay.get(index);

			int[] factorInds = report.getFactorIndices();
			String key = Integer.toString(factorInds[0]);
			SRMRResult keyResult = new SRMRResult();
			// The reducer reads this key to group the parts that come from different mappers.
			keyResult.key = key;
			keyResult.isForContTarget = isContTarget;
			List<AccumStats4InteractTests> oneWayKeyResult = keyResult
					.getAccumStatsForOneWay();
			oneWayKeyResult.add(report);
			SRUtility.addToMap(splitResults, key, keyResult);

		}

		for (int index = 0; index < accumStatsTwoWay.size(); index++) {
			AccumStats4InteractTests report = accumStatsTwoWay.get(index);
			int[] factorInds = report.getFactorIndices();
			String key = Integer.toString(factorInds[0]) + "+"
					+ Integer.toString(factorInds[1]);
			SRMRResult keyResult = new SRMRResult();
			keyResult.key = key;
			keyResult.isForContTarget = isContTarget;
			List<AccumStats4InteractTests> twoWayKeyResult = keyResult
					.getAccumStatsForTwoWay();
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

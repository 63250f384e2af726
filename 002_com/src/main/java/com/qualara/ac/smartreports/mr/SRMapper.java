/*
 * Accumulates statistics for one-way and/or two-way tests of each input factor against a target,
 * over a stream of records, for the map step. initialize stores the parameters, variable list,
 * progress listener and cancel flag. The first processRecords call parses the settings and builds
 * an SRMRResult holding one accumulator per test. It then feeds every usable record to those
 * accumulators and finally adds the missing-record counts. getResult hands back that same
 * SRMRResult for serialization. initialize must run before processRecords, because the settings
 * parse, the progress reporting and the cancel check all read what it stored.
 */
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

import org.apache.log4j.Logger;

public class SRMapper implements Progressable {
	private static final Logger log = Logger.getLogger(SRMapper.class);

	/**
	 * Built lazily by initReportTables and null until the first processRecords call. That null
	 * check is what keeps the tables from being rebuilt on later calls.
	 */
	private SRMRResult result = null;
	private CancelInfo cancelInfo = null;

	private FieldSettings fieldSettings = null;
	private SettingForTestType testTypeSetting = null;
	private BaseSettings baseSettings = null;
	private VarList varList = null;
	private Parameters parameters = null;
	private boolean isContTarget = true;
	/**
	 * Both test flags start false and are only ever set true in initReportTables, from the test
	 * type.
	 */
	private boolean includeOneWayTest = false;
	private boolean includeTwoWayTest = false;
	private int targetInd = -1;
	/**
	 * -1 means there is no frequency weight column; processRecords then uses a weight of 1.0.
	 */
	private int freqWeightInd = -1;
	private List<Integer> factorInds = null;
	private ProgressListener progressListener = null;
	private boolean useListwiseDelete = false;
	
	public void initialize(Parameters parameters, VarList varList, ProgressListener listener, CancelInfo cancel) {
		log.debug("Initialization begin");
		this.parameters = parameters;
		this.varList = varList;
		this.progressListener = listener;
		this.cancelInfo = cancel;
		log.debug("Initialization end");
	}
	
	/**
	 * Parses the field, test-type and base settings and builds empty result tables. Factor levels
	 * are the category counts of each input's encoder, in the same order as factorInds. A factor
	 * with zero categories gets no accumulator in SRMRResult.
	 */
	private void initReportTables() {
		fieldSettings = new FieldSettings();
		fieldSettings.parseAndValidateParameters(parameters, varList);
		testTypeSetting = new SettingForTestType();
		testTypeSetting.parseAndValidateParameters(parameters);
		baseSettings = new BaseSettings();
		baseSettings.parseAndValidateParameters(parameters);
		targetInd = fieldSettings.getTargetIndex();
		freqWeightInd = fieldSettings.getFreWeightIndex();
		factorInds = fieldSettings.getInputIndexList();
		List<Integer> factorLevels = new ArrayList<Integer>();
		for (Integer ind : factorInds) {
			factorLevels.add(varList.getVar(ind).getEncoder().getNumOfCategories());
		}
		useListwiseDelete = baseSettings.isUseListwiseDelete();
		int thresholdL = baseSettings.getThresholdL();
		
		// one_way enables only one-way tests, two_way enables only two-way tests, and any other
		// test type enables both.
		if (testTypeSetting.getTestType() == SRSettingTags.TestType.one_way) {
			includeOneWayTest = true;
		} else if (testTypeSetting.getTestType() == SRSettingTags.TestType.two_way) {
			includeTwoWayTest = true;
		} else {
			includeOneWayTest = true;
			includeTwoWayTest = true;
		}
		
		isContTarget = varList.getTarget().isContinuous();
		if (log.isDebugEnabled()) {
			log.debug("Test type: " + testTypeSetting.getTestType().toString());
			log.debug("Is target continuous: " + isContTarget);
		}
		result = new SRMRResult();
		// For a continuous target, its min and max come from the target's stats object, which is
		// cast to ContinuousStats.
		if (isContTarget) {
			if (includeOneWayTest) {
				result.initOneWayTestResultForContTarget(targetInd, 
					((ContinuousStats)varList.getTarget().getStats()).getMin(), 
					((ContinuousStats)varList.getTarget().getStats()).getMax(),
					factorInds, factorLevels, freqWeightInd);
			}
			// A new PredictorPairs(false) is passed. When its isUsed is false, SRMRResult chooses
			// the pairs from thresholdL.
			if (includeTwoWayTest) {
				result.initTwoWayTestResultForContTarget(targetInd, 
					((ContinuousStats)varList.getTarget().getStats()).getMin(), 
					((ContinuousStats)varList.getTarget().getStats()).getMax(),
					factorInds, factorLevels, thresholdL, freqWeightInd, new PredictorPairs(false));
			}
		} else {
			// A categorical target's level count is its encoder's number of categories.
			int targetLevel = varList.getVar(targetInd).getEncoder().getNumOfCategories();
			if (includeOneWayTest) {
				result.initOneWayTestResultForCatTarget(targetInd, targetLevel, factorInds, factorLevels, freqWeightInd);
			}
			if (includeTwoWayTest) {
				result.initTwoWayTestResultForCatTarget(targetInd, targetLevel, factorInds, factorLevels, thresholdL, freqWeightInd, new PredictorPairs(false));
			}
		}
	}	
	
	/**
	 * Throws ACException when the iterator is empty, before any tables are built. The counters are
	 * local, so each call adds only its own missing counts, while the accumulators themselves
	 * persist across calls.
	 */
	public void processRecords(RecordIterator recordIterator) {
		log.debug("Process record begin");
		SRRecordIterator iter = new SRRecordIterator(recordIterator, varList);
		if (!iter.hasNext()) {
			log.warn("ERROR: No records found");
			throw new ACException(ACMessages.RECORD_NO_RECORD);
		}
		if (result == null) {
			initReportTables();
		}
		
		double unweightedMissCount = 0.0;
		double weightedMissCount = 0.0;
		int count = 0;
		double[] recVals;
		double weight;
		List<AccumStats4InteractTests> accumStatsOneWay = result.getAccumStatsForOneWay();
		List<AccumStats4InteractTests> accumStatsTwoWay = result.getAccumStatsForTwoWay();
		// The cancel flag is checked before each record. On cancel the loop stops, and the counts
		// gathered so far are still added below.
		while (iter.hasNext() && !cancelInfo.isCanceled()) {
			log.trace(iter.getProgress() + "has been processed");
			progressListener.setProgress(iter.getProgress());
			
			recVals = iter.next();
			// Without a weight column every record weighs 1.0.
			weight = (freqWeightInd >= 0) ? recVals[freqWeightInd] : 1.0;
			
			// A record is dropped when its target is missing or its weight is missing, zero or
			// negative. It always adds one to the unweighted count but adds its weight only when
			// that weight is usable. For example, a missing target with weight 2.0 adds 1 and 2.0,
			// while a weight of 0 adds 1 and 0.
			if (MissingValue.isMissing(recVals[targetInd]) || MissingValue.isMissing(weight) || !(weight > 0.0)) {
				unweightedMissCount++;
				if (!MissingValue.isMissing(weight) && weight > 0.0) {
					weightedMissCount += weight;
				}
			} else {
				// With listwise deletion, a record missing any predictor is left out of every test
				// and counted as missing with its full weight. Records that pass are given to the
				// accumulators with false as the update flag.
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
					// Otherwise every accumulator gets the record with true as the update flag,
					// and no predictor check is made.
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
			// count includes dropped records as well as used ones.
			++count;
		}
		// Missing counts go to every accumulator once per call, after the loop.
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
		if (log.isDebugEnabled()) {
			log.debug("Process record ended, " + count + "records processed.\n");
		}
	}	
	
	/**
	 * Stops at the first input column whose value is missing; with no inputs it returns false.
	 */
	private boolean hasMissingValueInPredictors(double[] recVals) {
		boolean ret = false;
		for (int i = 0; i < factorInds.size() && !ret; i++) {
			if (MissingValue.isMissing(recVals[factorInds.get(i)])) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Returns the live SRMRResult, or null if the tables were never built.
	 */
	public ACSerializable getResult() {
		return result;
	}

	public float getProgress() {
		return progressListener.getProgress();
	}
}

/*
 * Filters survival-time records for a map step and keeps exclusion, conflict and censoring counts.
 * Subclasses decide which statuses count as censored or excluded and which time ranges are
 * excluded. preprocessRecord runs the inherited record filter, then the time check, then the
 * status check, and the first check that rejects a record adds it to the exclusion counts. Counts
 * go to the mapper itself and, when stratumGroupSum is set, to that summary as well.
 */
package com.qualara.ac.aclifetime.shared;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeRecordFilter;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public abstract class LifeTimeBaseMapper<T> extends SurvivalTimeRecordFilter implements Mapper {

	private static final long serialVersionUID = -7169377623772895333L;

	protected Parameters parameters;
	protected Map<T, ACSerializable> intermediateMap = new HashMap<T, ACSerializable>();
	/**
	 * A TreeMap, so getMapperResults returns the results sorted by key.
	 */
	protected Map<String, ACSerializable> mapResMap = new TreeMap<String, ACSerializable>();

	protected Map<ArrayList<DataVal>, Integer> group2Index = null;
	protected Map<ArrayList<DataVal>, Integer> stratum2Index = null;
	protected LifeTimeBaseSummary stratumGroupSum = null;

	public abstract boolean isCensoredStatus(StatusType status);

	public abstract boolean isExcludedStatus(StatusType status);

	public abstract boolean isExcludedTime(double beginTime, double endTime);

	protected void initFromSettings(DPSettings settings) {
		super.initFromSettings(settings, varList);

		// The lookup maps are created only when grouping or strata are configured; otherwise they
		// stay null and callers must allow for that.
		if (null != groupIndexes) {
			group2Index = new HashMap<ArrayList<DataVal>, Integer>();
		}

		if (null != strataIndexes) {
			stratum2Index = new HashMap<ArrayList<DataVal>, Integer>();
		}
	}

	@Override
	protected void initEncoder() {
		super.initEncoder();
	}

	protected void updateExcludeCount() {
		// A missing or non-positive weight counts the record as excluded only in the unweighted
		// total. A positive weight is also added to the weighted total.
		if (MissingValue.isMissing(fValue) || fValue <= 0) {
			if (null != this.stratumGroupSum) {
				stratumGroupSum.excludedUW++;
			}
			this.excludedUW++;
		} else {
			if (null != this.stratumGroupSum) {
				stratumGroupSum.excludedUW++;
				stratumGroupSum.excludedW += fValue;
			}
			this.excludedUW++;
			this.excludedW += fValue;
		}
	}

	public void updateStatistic(StatusType status) {
		if (isCensoredStatus(status))
			unwCensored++;
		else
			unwUncensored++;

		switch (status) {
		case LeftCensored:
			unwLeftcensored++;
			break;
		case RightCensored:
			unwRightcensored++;
			break;
		case IntervalCensored:
			unwIntervalcensored++;
			break;
		default:
			break;

		}

	}

	@Override
	public boolean preprocessRecord(Record record) {

		if (!super.preprocessRecord(record)) {
			updateExcludeCount();

			return false;
		}

		if (isExcludedTime(beginTime, endTime)) {
			updateExcludeCount();
			return false;
		}

		if (isExcludedStatus(status)) {
			updateExcludeCount();
			return false;
		}

		// A conflicted record is counted but still accepted.
		if (isConflicted()) {
			if (null != stratumGroupSum)
				stratumGroupSum.addConflicted(1);
			this.addConflicted(1);
		}

		return true;
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		return mapResMap;
	}

}

/*
 * Accumulates per-time-point sums for recurrent-event estimation and turns them into rates and a
 * running product of (1 - d/r). The time points (yValue) are loaded from the data-preparation
 * collector or from an earlier RecurResult, together with per-subject weights (cValue) and
 * per-subject M values (mValue). For each subject record, extractTimes gives the interval,
 * calcStatValue adds the subject into caller-owned arrays indexed by time point, and
 * updateStatValue applies the subject's weight. updateTotalRValue and updateTotalDValue fold
 * per-subject ratios into the rValue and dValue totals, and calcSurvival turns event and risk
 * arrays into a curve.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.mr.km.RecTimePointsCollector;
import com.qualara.ac.km.settings.Settings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RecurCommon {

	private static final Logger log = LogManager.getLogger(RecurCommon.class);
	private Settings settings = null;
	/**
	 * True when a begin field is configured but no end field; extractTimes then reads the begin
	 * field as a start and the passed tEnd as a length.
	 */
	private boolean isDurTime = false;
	private int subIdIndex;

	private int beginIndex;
	private int endIndex;
	private int truncationIndex;
	private boolean isWeightSpecified;

	private long subjectCount;
	private double[] yValue;
	private Map<DataVal, Double> cValue = new HashMap<DataVal, Double>();
	private Map<DataVal, Double> mValue = new HashMap<DataVal, Double>();
	/**
	 * Running totals per time point, filled by updateTotalRValue and updateTotalDValue; they stay
	 * null unless the DPSharedData constructor or the setters supply them.
	 */
	private double[] rValue = null;
	private double[] dValue = null;
	private double[] fValue = null;
	private List<DataVal> droppedSubjectIDList = new ArrayList<DataVal>();

	public RecurCommon(Settings settings) {
		initFromSettings(settings);
	}

	/**
	 * The shared data's collector must be a RecTimePointsCollector; the three result arrays are
	 * sized to the number of time points. With null shared data only the settings are read.
	 */
	public RecurCommon(Settings settings, DPSharedData dpSharedData) {
		initFromSettings(settings);
		if (dpSharedData != null) {
			RecTimePointsCollector collector = (RecTimePointsCollector) dpSharedData
					.getTimePointsCollector();
			yValue = collector.getRecurrentTimePoint();
			cValue = collector.getCWeight();
			mValue = collector.getSpecifiedIndex();
			subjectCount = dpSharedData.getTotalSubCount();
			fValue = new double[yValue.length];
			rValue = new double[yValue.length];
			dValue = new double[yValue.length];
		}
	}

	/**
	 * Only fValue is allocated here, so rValue and dValue stay null until set.
	 */
	public RecurCommon(Settings settings, RecurResult recResult) {
		initFromSettings(settings);
		if (recResult != null) {
			yValue = recResult.getYValue();
			cValue = recResult.getCValue();
			mValue = recResult.getMValue();
			droppedSubjectIDList = recResult.getDroppedSubjectIDList();
			fValue = new double[yValue.length];
		}
	}

	private void initFromSettings(Settings settings) {
		this.settings = settings;
		isWeightSpecified = settings.getWeightSpecified();
		beginIndex = settings.getBeginFieldIndex();
		endIndex = settings.getEndFieldIndex();
		truncationIndex = settings.getTruncationFieldIndex();
		if (beginIndex != -1 && endIndex == -1) {
			isDurTime = true; // It's duration time.
		}
	}

	/**
	 * Settings are not read here, so the index fields keep their default 0 and this check leaves
	 * isDurTime false; extractTimes then reads field 0 and updateStatValue never weights.
	 */
	public RecurCommon(double[] yValue, Map<DataVal, Double> mValue, Map<DataVal, Double> cValue) {
		this.yValue = yValue;
		this.mValue = mValue;
		this.cValue = cValue;
		if (beginIndex != -1 && endIndex == -1) {
			isDurTime = true; // It's duration time.
		}
	}

	/**
	 * aValue counts time points at or after tStart, rValue adds weight for those also at or before
	 * tEnd, and dValue adds weight at the point equal to tEnd only when the subject's M value is
	 * at least 2. Example: yValue {1,3,5}, tStart 2, tEnd 5, weight 1, M 2 gives index 1 a=1, r=1
	 * and index 2 a=1, r=1, d=1, leaving index 0 unchanged.
	 */
	public void calcStatValue(DataVal subId, double tStart, double tEnd,
			double[] aValue, double[] rValue, double[] dValue, double weight) {
		Double m = (Double) mValue.get(subId);
		int timeCount = yValue.length;
		for (int index = 0; index < timeCount; index++) {
			double t = yValue[index];
			if (tStart <= t) {
				aValue[index] += 1;
				if (t <= tEnd) {
					rValue[index] += weight;
				}
			}
			if (t == tEnd && m != null && m >= 2) {
				dValue[index] += weight;
			}
		}
	}

	public void calcAValue(DataVal subId, double tStart, double tEnd,
			double[] aValue) {
		Double m = (Double) mValue.get(subId);
		int timeCount = yValue.length;
		for (int index = 0; index < timeCount; index++) {
			double t = yValue[index];
			if (tStart <= t) {
				aValue[index] += 1;
			}
		}
	}

	/**
	 * update the intermediate statistics result according to the weight 
	 * @param subId: Value of subject ID
	 * @param rValue: Intermediate statistics result
	 * @param dValue: Intermediate statistics result
	 */
	public void updateStatValue(DataVal subId, double[] rValue,
			double[] dValue) {
		if (isWeightSpecified) {
			int timeCount = yValue.length;
			Double value = (Double) cValue.get(subId);
			double w = value == null ? 1.0 : value.doubleValue();
			for (int index = 0; index < timeCount; index++) {
				if (rValue != null) {
					rValue[index] = rValue[index] * w;
				}
				if (dValue != null) {
					dValue[index] = dValue[index] * w;
				}
			}
		}
	}

	/**
	 * Extract tStart and tEnd value from the record.
	 * @param record: Input record
	 * @return: Tuple2 contains tStart and tEnd
	 */
	public Tuple2<Double, Double> extractTimes(Record record, double tStart, double tEnd) {
		tStart = getDataVal(record.getField(beginIndex));
		if (!isDurTime) {
			tEnd = getDataVal(record.getField(endIndex));
		} else {
			tEnd = tStart + tEnd;
			if (truncationIndex == -1) {
				tStart = 0;
			} else {
				tStart = getDataVal(record.getField(truncationIndex));
			}
		}
		return new Tuple2<Double, Double>(tStart, tEnd);
	}

	/**
	 * Null or any other value type gives 0.0, and a non-numeric string throws
	 * NumberFormatException.
	 */
	public static double getDataVal(DataVal val) {
		double value = 0.0;
		if (val != null) {
			if (val instanceof IntVal) {
				value = (double) ((IntVal) val).getVal();
			} else if (val instanceof RealVal) {
				value = ((RealVal) val).getVal();
			} else if (val instanceof StringVal) {
				value = Double.parseDouble(((StringVal) val).getVal());
			}
		}
		return value;
	}

	/**
	 * Adds value[i]/aValue[i] onto finalValue[i] in place and returns the same array. A null value
	 * counts as zeros, entries with aValue 0 add nothing, and a stored total that is not positive
	 * restarts from 0. Example: stored 0.5, value 2, aValue 4 gives 1.0, and stored -0.3 gives
	 * 0.5. finalValue must be at least as long as aValue.
	 */
	public double[] updateResult(double[] value, double[] aValue,
			double[] finalValue) {
		double rate = 0.0;
		double value1, value2, finalV;
		for (int index = 0; index < aValue.length; index++) {
			value1 = aValue[index];
			value2 = 0.0;
			if (value != null) {
				value2 = value[index];
			}
			finalV = finalValue[index];
			rate = finalV > 0 ? finalV : 0;
			if (value1 != 0) {
				rate += value2 / value1;
			}
			finalValue[index] = rate;
		}
		return finalValue;
	}

	/**
	 * A point with r equal to 0 repeats the previous value. Example: d {1,0,2} and r {4,0,3} give
	 * {0.75, 0.75, 0.25}. rValue must be at least as long as dValue.
	 */
	public static double[] calcSurvival(double[] dValue, double[] rValue) {
		double[] sValue = new double[dValue.length];
		double value = 1.0;
		double value1, value2;
		for (int index = 0; index < dValue.length; index++) {
			value1 = dValue[index];
			value2 = rValue[index];
			if (value2 != 0) {
				value *= (1 - value1 / value2);
			}
			sValue[index] = value;
		}
		return sValue;
	}

	public double[] updateTotalRValue(double[] value, double[] aValue) {
		return updateResult(value, aValue, this.rValue);
	}

	public double[] updateTotalDValue(double[] value, double[] aValue) {
		return updateResult(value, aValue, this.dValue);
	}

	public double[] getYValue() {
		return yValue;
	}

	public Map<DataVal, Double> getMValue() {
		return mValue;
	}

	public Map<DataVal, Double> getCValue() {
		return cValue;
	}

	public long getSubjectCount() {
		return subjectCount;
	}

	public boolean isWeightSpecified() {
		return isWeightSpecified;
	}

	public List<DataVal> getDroppedSubjectIDList() {
		return droppedSubjectIDList;
	}

	public double[] getfValue() {
		return fValue;
	}

	public void setfValue(double[] fValue) {
		this.fValue = fValue;
	}

	public double[] getrValue() {
		return rValue;
	}

	public void setrValue(double[] rValue) {
		this.rValue = rValue;
	}

	public double[] getdValue() {
		return dValue;
	}

	public void setdValue(double[] dValue) {
		this.dValue = dValue;
	}

}

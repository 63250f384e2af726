/*
 * Holds the outlier-detection settings on top of the base fields t, lag and numOfTimePoints: the
 * target series, the identification range as start and end time point indices, the outlier
 * threshold (0.95 unless set) and the time settings. checkTimeRange fills in a start or end time
 * the user left empty, defaulting its index to lag or t and turning that index into a time through
 * the TimeSettings date-time convertor. validate then checks the range against lag, t and
 * numOfTimePoints, so those base fields must be set before it runs.
 */
package com.qualara.ac.tcm.analysis.parameter;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;

import java.util.Arrays;
import java.util.List;

/**
 * OD settings
 */
public class ODSettings extends AnalysisSettings{
	
	/**
	 * The targets for outlier detection
	 */
	private List<List<String>>targetTimeSeries;

	/**
	 * The start time point index for identification.
	 */
	protected int startTimePointIndex;
	/**
	 * The end time point index for identification.
	 */
	protected int endTimePointIndex;

	/**
	 * The outlier threshold.
	 */
	protected double threshold = 0.95;
	
	/**
	 * The maximum number of targets allowed by the system
	 */
	private int maxTargetsNum;
	
	/**
	 * Time settings
	 */
	protected TimeSettings timeSettings;

	public List<List<String>> getTargetTimeSeries() {
		return targetTimeSeries;
	}

	public void setTargetTimeSeries(List<List<String>> targetTimeSeries) {
		this.targetTimeSeries = targetTimeSeries;
	}

	public int getStartTimePointIndex() {
		return startTimePointIndex;
	}

	public void setStartTimePointIndex(int startTimePointIndex) {
		this.startTimePointIndex = startTimePointIndex;
	}

	public int getEndTimePointIndex() {
		return endTimePointIndex;
	}

	public void setEndTimePointIndex(int endTimePointIndex) {
		this.endTimePointIndex = endTimePointIndex;
	}

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	public TimeSettings getTimeSettings() {
		return timeSettings;
	}

	public void setTimeSettings(TimeSettings timeSettings) {
		this.timeSettings = timeSettings;
	}

	
	
	public int getMaxTargetsNum() {
		return maxTargetsNum;
	}

	public void setMaxTargetsNum(int maxTargetsNum) {
		this.maxTargetsNum = maxTargetsNum;
	}

	@Override
	public void validate() {
		super.validate();
		
		// Throws ACException when start is below lag, end exceeds t, or the range is empty or
		// reversed; with lag 3 and t 100, start 3 and end 100 pass, while start 2, end 101 or
		// start equal to end each fail.
		if( startTimePointIndex < lag 
				|| endTimePointIndex > t
				|| startTimePointIndex >= endTimePointIndex) {
			throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
		}
		
		// The data dimensions should be no less than the max identification range
		if(numOfTimePoints < endTimePointIndex) {
			throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
		}
	}
	
	/**
	 * Set the default start and end time if the user doesn't enter
	 */
	public void checkTimeRange(){
		// The local variable shadows the field; if no TimeSettings was set, the next line fails
		// with a NullPointerException.
		TimeSettings timeSettings = getTimeSettings();
		DateTimeConvertor convertor = timeSettings.getDateTimeConvertor();
		// 1. The case for standard time series
		if (timeSettings.isStdTime()) {
			// Only a missing time is replaced; a time already entered is kept, and its index is
			// not touched here.
			if(timeSettings.getStdStartTime() == null) {
				// The index is set first because the conversion on the next line reads it back
				// through the getter.
				setStartTimePointIndex(getLag());
				timeSettings.setStdStartTime((long)convertor.mapIndex2Time(getStartTimePointIndex()));
			}
			
			if(timeSettings.getStdEndTime() == null) {
				setEndTimePointIndex(getT());
				timeSettings.setStdEndTime((long)convertor.mapIndex2Time(getEndTimePointIndex()));
			}
			
		}else{
			// 2. The case for non-standard time series
			CyclicsEncoder cyclicEncoder = new CyclicsEncoder(
					convertor.getConvertorSettings().getCyclicRangeList());
			// The encoded time for the index is decoded into one value per cyclic, then cut to the
			// first getRemainedCyclics values; if that count is larger, Arrays.copyOf pads the
			// tail with zeros.
			if(timeSettings.getNonStdStartTime() == null){
				setStartTimePointIndex(getLag());
				double[] equalCyclicsAsDateTime = cyclicEncoder.decode(convertor.mapIndex2Time(getStartTimePointIndex()));
				double[] lessCyclicsAsDateTime = Arrays.copyOf(equalCyclicsAsDateTime, 
						convertor.getConvertorSettings().getRemainedCyclics());
				timeSettings.setNonStdStartTime(Utility.toIntList(lessCyclicsAsDateTime));
			}
			
			if(timeSettings.getNonStdEndTime() == null){
				setEndTimePointIndex(getT());
				double[] equalCyclicsAsDateTime = cyclicEncoder.decode(convertor.mapIndex2Time(getEndTimePointIndex()));
				double[] lessCyclicsAsDateTime = Arrays.copyOf(equalCyclicsAsDateTime, 
						convertor.getConvertorSettings().getRemainedCyclics());
				
				timeSettings.setNonStdEndTime(Utility.toIntList(lessCyclicsAsDateTime));
			}
			
		} 
	}
}

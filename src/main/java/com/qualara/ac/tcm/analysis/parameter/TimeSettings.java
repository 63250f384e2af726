package com.qualara.ac.tcm.analysis.parameter;

import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;

import java.util.List;

/**
 * Common settings about time.
 */
public class TimeSettings {

	/**
	 * Boxed, so null means unset. The std and nonStd forms are alternatives, selected by
	 * isStdTime.
	 */
	protected Long stdStartTime;
	protected Long stdEndTime;

	protected List<Integer> nonStdStartTime;
	protected List<Integer> nonStdEndTime;

	/**
	 * Defaults to false, so the nonStd lists apply unless this is set.
	 */
	protected boolean isStdTime = false;

	protected Long stdFurthestTime;
	protected List<Integer> nonStdFurthestTime;
	
	protected DateTimeConvertor dateTimeConvertor;

	/**
	 * @return the stdStartTime
	 */
	public Long getStdStartTime() {
		return stdStartTime;
	}

	/**
	 * @param stdStartTime the stdStartTime to set
	 */
	public void setStdStartTime(Long stdStartTime) {
		this.stdStartTime = stdStartTime;
	}
	
	/**
	 * Accepts the real-valued parameter form. A null leaves the current value unchanged instead of
	 * clearing it, and longValue() drops any fraction; for example, 1.9 becomes 1.
	 */
	public void setStdStartTime(Double stdStartTime) {
		if(stdStartTime != null){
			this.stdStartTime = stdStartTime.longValue();
		}
	}

	/**
	 * @return the stdEndTime
	 */
	public Long getStdEndTime() {
		return stdEndTime;
	}

	/**
	 * @param stdEndTime the stdEndTime to set
	 */
	public void setStdEndTime(Long stdEndTime) {
		this.stdEndTime = stdEndTime;
	}
	
	/**
	 * Same rule as setStdStartTime(Double): a null is ignored and the fraction is truncated.
	 */
	public void setStdEndTime(Double stdEndTime) {
		if(stdEndTime != null){
			this.stdEndTime = stdEndTime.longValue();
		}
	}

	/**
	 * @return the nonStdStartTime
	 */
	public List<Integer> getNonStdStartTime() {
		return nonStdStartTime;
	}

	/**
	 * @param nonStdStartTime the nonStdStartTime to set
	 */
	public void setNonStdStartTime(List<Integer> nonStdStartTime) {
		this.nonStdStartTime = nonStdStartTime;
	}

	/**
	 * @return the nonStdEndTime
	 */
	public List<Integer> getNonStdEndTime() {
		return nonStdEndTime;
	}

	/**
	 * @param nonStdEndTime the nonStdEndTime to set
	 */
	public void setNonStdEndTime(List<Integer> nonStdEndTime) {
		this.nonStdEndTime = nonStdEndTime;
	}

	/**
	 * @return the isStdTime
	 */
	public boolean isStdTime() {
		return isStdTime;
	}

	/**
	 * @param isStdTime the isStdTime to set
	 */
	public void setStdTime(boolean isStdTime) {
		this.isStdTime = isStdTime;
	}

	/**
	 * @return the stdFurthestTime
	 */
	public Long getStdFurthestTime() {
		return stdFurthestTime;
	}

	/**
	 * @param stdFurthestTime the stdFurthestTime to set
	 */
	public void setStdFurthestTime(Long stdFurthestTime) {
		this.stdFurthestTime = stdFurthestTime;
	}

	/**
	 * Same rule: a null keeps the existing value, and a value such as 12.7 is stored as 12.
	 */
	public void setStdFurthestTime(Double stdFurthestTime) {
		if(stdFurthestTime != null){
			this.stdFurthestTime = stdFurthestTime.longValue();
		}
	} 
	
	/**
	 * @return the nonStdFurthestTime
	 */
	public List<Integer> getNonStdFurthestTime() {
		return nonStdFurthestTime;
	}

	/**
	 * @param nonStdFurthestTime the nonStdFurthestTime to set
	 */
	public void setNonStdFurthestTime(List<Integer> nonStdFurthestTime) {
		this.nonStdFurthestTime = nonStdFurthestTime;
	}
	/**
	 * @return the dateTimeConvertor
	 */
	public DateTimeConvertor getDateTimeConvertor() {
		return dateTimeConvertor;
	}

	/**
	 * @param dateTimeConvertor the dateTimeConvertor to set
	 */
	public void setDateTimeConvertor(DateTimeConvertor dateTimeConvertor) {
		this.dateTimeConvertor = dateTimeConvertor;
	}
}

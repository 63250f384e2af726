package com.qualara.ac.tsdp.settings;

/**
 * This class stores user customized time range for the split fields
 */
public class SplitTimeInfo {
	
	protected String splitID;
	
	// start index in the time range
	protected int startTimeIndex;
	
	// end index in the time range
	protected int endTimeIndex;
	
	// start index in the input time range field parsed from the startTime
	protected int inputStartTimeIndex;
	
	// end index in the input time range field parsed from the endTime
	protected int inputEndTimeIndex;
	
	/**
	 * The input indices start at -1, meaning not set, until the setters assign them.
	 */
	public SplitTimeInfo(String splitID, int startTimeIndex, int endTimeIndex) {
		this.splitID = splitID;
		this.startTimeIndex = startTimeIndex;
		this.endTimeIndex = endTimeIndex;
		// -1 is used because it can never be a valid index.
		inputStartTimeIndex = -1;
		inputEndTimeIndex = -1;
	}

	/**
	 * @return the splitID
	 */
	public String getSplitID() {
		return splitID;
	}

	/**
	 * @return the startTimeIndex
	 */
	public int getStartTimeIndex() {
		return startTimeIndex;
	}

	/**
	 * @return the endTimeIndex
	 */
	public int getEndTimeIndex() {
		return endTimeIndex;
	}

	/**
	 * @return the inputStartTimeIndex
	 */
	public int getInputStartTimeIndex() {
		return inputStartTimeIndex;
	}

	/**
	 * @param inputStartTimeIndex the inputStartTimeIndex to set
	 */
	public void setInputStartTimeIndex(int inputStartTimeIndex) {
		this.inputStartTimeIndex = inputStartTimeIndex;
	}

	/**
	 * @return the inputEndTimeIndex
	 */
	public int getInputEndTimeIndex() {
		return inputEndTimeIndex;
	}

	/**
	 * @param inputEndTimeIndex the inputEndTimeIndex to set
	 */
	public void setInputEndTimeIndex(int inputEndTimeIndex) {
		this.inputEndTimeIndex = inputEndTimeIndex;
	}
	
}

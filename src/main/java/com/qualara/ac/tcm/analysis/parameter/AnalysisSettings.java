package com.qualara.ac.tcm.analysis.parameter;

/**
 * The settings for OD and RCA.
 * It is assumed that the user's entered data are divided into two segments. 
 * They are the original data and recent data. All of parameters related to settings are defined by reference to the time stamps.
 */
public class AnalysisSettings {

	/**
	 * The total number of time steps of the original data<br>
	 * [1,t]
	 */
	protected int t;

	/**
	 * The lag order of forecasting models. [0, lag)
	 */
	protected int lag;

	/**
	 * Whether the data are encoded or not
	 * The following cases must be true:
	 * 1. The user entered cyclic data
	 * 2. The user entered stdtime data(not noS_NonCyclic)
	 * such that the data need to be encoded. So that we need to decode the data of
	 * output to original 
	 */
	protected boolean isDataEncoded;
	
	/**
	 * The number of time points of the original data
	 */
	protected int numOfTimePoints;
	
	
	public int getT() {
		return t;
	}

	/**
	 * No range check is made here; the value only becomes the upper bound of the identification
	 * range once validate or checkTimeRange uses it.
	 */
	public void setT(int t) {
		this.t = t;
	}

	public int getLag() {
		return lag;
	}

	/**
	 * Not checked against t here; ODSettings.validate rejects a start index below this value.
	 */
	public void setLag(int lag) {
		this.lag = lag;
	}

	public boolean isDataEncoded() {
		return isDataEncoded;
	}

	public void setDataEncoded(boolean isDataEncoded) {
		this.isDataEncoded = isDataEncoded;
	}
	
	public int getNumOfTimePoints() {
		return numOfTimePoints;
	}

	public void setNumOfTimePoints(int numOfTimePoints) {
		this.numOfTimePoints = numOfTimePoints;
	}

	/**
	 * Base settings impose no rule of their own; subclasses override this and call it first, so a
	 * check added here applies to every analysis type.
	 */
	public void validate() {

	}

}

package com.qualara.ac.tsc.score.settings;

/**
 * Output and execution options shared by both fit and forecast scoring.
 */
public interface ScoreCommonSettings {
	public boolean isOutUsedData();

	public void setOutUsedData(boolean isOutUsedData);

	/**
	 * A fraction between 0 and 1 is expected, for example 0.95.
	 */
	public double getConfidenceLevel();

	public void setConfidenceLevel(double confidenLevel);
	
	/**
	 * retrieve if output input data
	 */
	public boolean isOutputInputData();

	/**
	 * set is output input data
	 */
	public void setOutputInputData(boolean isOutputInputData);
	
	/**
	 * get parallel mode
	 */
	public String getParallelMode() ;

	public void setParallelMode(String parallelMode);
	
	/**
	 * get if output models result
	 */
	public boolean isOutputMiningMOdelsResult();
	
	/**
	 * set outputing models result
	 */
	public void setOutputMiningMOdelsResult(boolean isOutputMiningMOdelsResult);
}

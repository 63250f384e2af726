/*
 * String keys under which the STP score parameters are declared and read back by the settings
 * code.
 */
package com.qualara.ac.stpscore.parameters;

public class STPScoreParameterNames
{
	public static final String FIRST_SORTING_TIMEINDEX = "firstSortingTimeIndex";
	
	public static final String FUTURE_TIMESTEPS = "futureTimeSteps";
	
	public static final String CONFIDENCE_LEVEL = "confidenceLevel";
	
	public static final String DUMP_SPLIT_DATA = "dumpSplitData";
}

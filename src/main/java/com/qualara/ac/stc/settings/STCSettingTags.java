/*
 * Declares the setting keys an STC run reads: target, location and time fields, clustering and
 * theta options, location labels, cycle timing and iteration limits. It also gives default values,
 * but only for the clustering options from numClusters through randomSeed. Keys for fields,
 * labels, time range, cycles, iterations and tolerance have no default here.
 */
package com.qualara.ac.stc.settings;

/**
 * Contains STC parameters names for parameters settings
 * 
 *
 */
public interface STCSettingTags {

	/*
	 * Parameters
	 */
	
	/* Names of parameters in settings for STC */
	public static final String Param_targetfield = "targetField";
	public static final String Param_locationFieldList = "locationFieldList";
	public static final String Param_timeIndexField = "timeField";
	
	// fuzzy settings
	public static final String Param_clusterNumber = "numClusters";
	/**
	 * Default_theta below gives 0.5 when this key is absent; autoAdjustTheta and numOfThetaValues
	 * control a range of theta values instead of a single one.
	 */
	public static final String Param_theta = "theta";
	public static final String Param_neighborsNumber = "numNeighbors";
	public static final String Param_basisPolynomials = "numBasisPolynomials";	
	public static final String Param_adjustScale = "adjustScale";
	public static final String Param_autoAdjustTheta = "autoAdjustTheta";
	public static final String Param_numOfThetaValues = "numOfThetaValues";
	public static final String Param_randomSeed = "randomSeed";
	
	// geometry labels
	public static final String Param_locationLabel = "locationLabel";

	// cycles identifiers
	public static final String Param_startTime = "startTime";
	public static final String Param_endTime = "endTime";
	public static final String Param_cycPeriodList = "cycPeriodList";
	public static final String Param_cycOffsetList = "cycOffsetList";
	public static final String Param_numOfMaxIterations = "numOfMaxIterations";
	public static final String Param_computingTolerance = "computingTolerance";
	
	
	/*
	 * Supported options for STC
	 */
	// default parameter value
	public static final int Default_clusterNumber = 3;
	public static final double Default_theta = 0.5;
	public static final int Default_neighborsNumber = 4;
	public static final int Default_basisPolynomials = 3;
	public static final boolean Default_adjustScale = false;
	public static final boolean Default_autoAdjustTheta = false;
	public static final int Default_numOfThetaValues = 10;
	/**
	 * Named in a different style from the other defaults, but pairs with Param_randomSeed.
	 */
	public static final long defaultRandomSeed = 738291L;
	
}

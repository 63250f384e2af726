/*
 * Shared string constants for the element names, attribute names and values used in
 * survival-analysis StatXML. ELE_ prefixes an element name, ATT_ an attribute name and VAL_ a
 * value or label. The exporter uses VAL_STRATUM, VAL_GROUP, both over-all labels and
 * ELE_REGREESION_PARAMETER.
 */
package com.qualara.ac.km.output;

public interface KMLTStatXMLTags {
	String ELE_REGREESION_PARAMETER="RegressionParameter";
	
	/**
	 * Censoring counts come in pairs of attribute names, one plain and one ending in Freq, for
	 * uncensored, left, right and interval censoring.
	 */
	String ATT_UNCENSORED_UNW="uncensored";
	
	String ATT_UNCENSORED="uncensoredFreq";
	
	String ATT_LEFT_CENSORED_UW="leftCensored";

	String ATT_LEFT_CENSORED="leftCensoredFreq";

	String ATT_RIGHT_CENSORED_UW="rightCensored";

	String ATT_RIGHT_CENSORED="rightCensoredFreq";

	String ATT_INTERVAL_CENSORED_UW="intervalCensored";
	
	String ATT_INTERVAL_CENSORED="intervalCensoredFreq";

	String ATT_TOTAL_UNCENSORED="totalEvent";
	
	String ATT_TOTAL_CENSORED="totalWithdrew";

	String ATT_MEDIAN_SURVIVAL_TIME="medianSurvivalTime";
	
	String ATT_MEAN_SURVIVAL_TIME="meanSurvivalTime";
	
	String ATT_STD_ERROR_MEAN_SURVIVAL_TIME="stdErrorMeanSurvivalTime";
	
	String ATT_FACTORS="factors";

	String VAL_INTERVALS = "intervals";
	
	String VAL_CENSORED = "withdrew";
	
	String VAL_UNCENSORED = "events";

	String VAL_ENTERING = "entering";

	String VAL_EXPOSED = "exposedToRisk";

	String VAL_TIME = "time";
	
	String VAL_STATUS = "status";
	
	String VAL_PROBABILITY_DENSITY = "probabilityDensity";

	String VAL_STD_ERR_PROBABILITY_DENSITY = "stdErrorProbabilityDensity";

	String VAL_SURIVAL = "survival";

	String VAL_STD_ERROR_SURIVAL = "stdErrorSurvival";

	String VAL_HAZARD = "hazard";

	String VAL_HAZARD_RATE = "hazardRate";

	String VAL_STD_HAZARD_RATE ="stdHazardRate";

	String VAL_PROPORTION_SURIVAL = "proportionSurviving";

	/**
	 * Labels the exporter writes when a stratum or group key is -1 and the matching field indexes
	 * are configured.
	 */
	String VAL_OVER_ALL_GROUP = "OverAllGroup";
	
	String VAL_OVER_ALL_STRATA = "OverAllStratum";
	
	String VAL_DESTRIBUTION = "Distribution";
	
	String VAL_MODELTEST = "ModelTests";
	
	String VAL_GROUP="Group";
	
	String VAL_STRATUM="Stratum";
	
	String VAL_PERCENTILES_SURVIVING_DISTRIBUTION="percentiles";
	
	String VAL_STD_ERROR_PERCENTILES_SURVIVING_DISTRIBUTION="stdErrorPercentiles";

}

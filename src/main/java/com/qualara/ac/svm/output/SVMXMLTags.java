package com.qualara.ac.svm.output;

/**
 * These strings are written as description and statistic attribute values in the StatXML output,
 * so changing one changes the document readers see.
 */
public interface SVMXMLTags {

	// variate data description value
	public static final String VAL_UNIVARIATESTATS = "UnivariateStats";
	public static final String VAL_CONTINUOUS_DESCRIPTIVES = "ContinuousDescriptives";
	public static final String VAL_PREDICTED_BY_OBSERVED = "PredictedByObserved";
	public static final String VAL_CATEGORICAL_FREQUENCIES = "CategoricalFrequencies";

	// statis attribute value
	public static final String VAL_NUMBER = "number";
	public static final String VAL_PERCENT = "percent";
	/**
	 * for unweighted number statis
	 */
	public static final String VAL_UNWEIGHTED_NUMBER= "unweightedNumber";

	// valFeature or vectorCoordinates attribution
	public static final String VAL_CATEGORIES= "categories";

}

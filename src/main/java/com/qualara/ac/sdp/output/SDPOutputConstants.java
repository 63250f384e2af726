/*
 * Holds the JSON key names that SDPOutput writes, plus container and file names for SDP output.
 * The key strings fix the file format, so changing one changes what readers of the JSON must look
 * for.
 */
package com.qualara.ac.sdp.output;

/**
 * The interface for some useful variables needed in Json output.
 */
public interface SDPOutputConstants {

	public static final String SDP_SETTINGS = "settings";

	public static final String SDP_OUTPUT = "output";

	public static final String SDP_OUTPUT_JSON = "SDPOutput.json";

	/**
	 * Passed to buildContainer as the container name.
	 */
	public static final String SDP_CONTAINER_NAME = "JSON";

	public static final String RA = "RA";

	public static final String RA_OUTPUT_JSON = "RAOutput.json";

	/**
	 * Used both in RA entries and in each per-target insight object.
	 */
	public static final String TARGET_NAME = "targetName";

	public static final String RELEVANT_FIELDS = "relevantFields";

	public static final String RRA = "RRA";

	public static final String RRA_OUTPUT_JSON = "RRAOutput.json";

	public static final String INSIGHT_FOR_TARGET = "insightForEachTarget";

	public static final String OBVIOUS_REDUNDANT_FIELDS = "obviousRedundantFields";

	public static final String OBVIOUS_REDUNDANT_TARGETS = "obviousRedundantTargets";

	/**
	 * The key differs from the constant name: it holds the list from getModelingFields, and the
	 * next key holds the list from getRelRank.
	 */
	public static final String MODELING_FIELDS = "rankedModelingFields";

	public static final String EXPLORE_FIELDS = "rankedExploreFields";

	public static final String REDUNDANT_INSIGHTS = "redundantInsights";

	public static final String DIFF_RANK = "differenceRank";

	public static final String MODELING_FIELD = "modelingField";

	public static final String STRONG_RELEVANT_FIELDS = "strongRelFields";

	public static final String HIGH_CORRELATION_FIELDS = "highCorFields";

	public static final String TOTAL_EXPLORE_FIELDS = "totalExploreFields";

	public static final String SELECTED_PAIRS = "selectedPairs";

	public static final String REDUNDANT_PAIRS = "redundantPairs";

	public static final String REGULAR_PAIRS = "regularPairs";
}

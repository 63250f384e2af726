/*
 * Holds the parameter keys, the accepted compare-method values and the output field names used in
 * parsing and in the reducer's output model.
 */
package com.qualara.ac.ebtspescore.setting;

public interface ParamName {
	public final static String COMPARE_METHOD = "compareMethod";
	public final static String TOP_N = "outTopPatterns";

	/**
	 * These equal the enum names, so a parameter value maps back through CompareMethod.fromString.
	 */
	public final static String V_SUPPORT = CompareMethod.VERTICALSUPPORT.name();
	public final static String CONFIDENCE = CompareMethod.CONFIDENCE.name();
	
	public final static String PATTERN_ID = "patternID";
	public final static String CON_OUTPUT = "confidence";
	public final static String VS_OUTPUT = "verticalSupport";
}

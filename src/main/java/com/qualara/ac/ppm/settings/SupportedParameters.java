/*
 * Declares, in a static initializer that runs once, every parameter SettingParser reads, with its
 * default and its allowed range. getSupportedParameters exposes them. The names here must match
 * the keys parse asks ParamParser for.
 */
package com.qualara.ac.ppm.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

public class SupportedParameters {

	private static final ExpectParamGenerator supportParams;
	
	static {
		supportParams = new ExpectParamGenerator();
		// The empty defaults for targetField, areaSizeField and timeIndexField make parse throw
		// SETTING_IS_REQUIRED unless a caller supplies them.
		supportParams.addStringParam("targetField", "");
		// These string lists have no default given here. An empty location list makes parse throw.
		supportParams.addStringListParam("inputFieldList");
		supportParams.addStringListParam("locationFieldList");
		supportParams.addStringParam("areaSizeField", "");
		supportParams.addStringParam("timeIndexField", "");
		supportParams.addBoolParam("intercept", true);
		supportParams.addBoolParam("computeTypeIII", true);
		supportParams.addBoolParam("computeLocationCluster", true);
		supportParams.addRealParam("similarityThreshold", 0.2, 0.0, 1.0, false, false);
		supportParams.addIntParam("topNCluster", 10, 1, 100, true, true);
		supportParams.addIntParam("arLag", 1, 1, 5, true, true);
		supportParams.addRealParam("significanceLevel", 0.05, 0.0, 1.0, false, false);
		// Given in percent. parse turns it into a tail fraction, so the default 95.0 becomes 0.05.
		supportParams.addRealParam("confidenceLevel", 95.0, 0.0, 100.0, false, false);
		supportParams.addRealParam("missingRecordsRatio", 0.05, 0.0, 1.0, false, false);
		supportParams.addIntParam("targetCountThreshold", 10, 1, Integer.MAX_VALUE, true, true);
		supportParams.addIntParam("dataSizeThreshold", 5000, 0, Integer.MAX_VALUE, true, true);
		supportParams.addRealParam("compTolerance", 1e-12, 0.0, Double.MAX_VALUE, false, true);
		// Defaults for the strict category thresholds used in parse: more than 100 categories
		// excludes a string predictor, and more than 24 converts a numeric one.
		supportParams.addIntParam("excludeStrCategories", 100, 1, Integer.MAX_VALUE, true, true);
		supportParams.addIntParam("convertNumCategories", 24, 1, Integer.MAX_VALUE, true, true);
		supportParams.addIntParam("modelEffectTestThreshold", 300, 0, Integer.MAX_VALUE, true, true);
	}
	
	public static Parameters getSupportedParameters()
	{
		return supportParams.getParameters();
	}
}

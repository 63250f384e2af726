/*
 * Builds, once in a static block, the table of parameters the STP settings accept, each with its
 * name, type, default and, for numbers, bounds. getSupportedParameters hands that shared table
 * out.
 */
package com.qualara.ac.stp.parameters;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

public class SupportedParameters {

	private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

	static {
		supportParams.addBoolParam("enhanceFitRegression", true);

		// The empty default means that when the field is not set, SettingParser rejects the run as
		// missing a required setting.
		supportParams.addStringParam("targetField", "");

		// Field list parameters
		supportParams.addStringListParam("inputFieldList");

		supportParams.addStringListParam("locationFieldList");
		// The time field also defaults to empty, so it too is required by SettingParser.
		supportParams.addStringParam("timeIndexField", "");

		// Option Parameters
		supportParams.addBoolParam("intercept", true);

		supportParams.addBoolParam("computeTypeIII", true);
		supportParams.addBoolParam("computeLocationCluster", true);
		supportParams.addRealParam("similarityThreshold", 0.2, 0.0, 1.0, false,
				false);

		supportParams.addIntParam("topNCluster", 10, 1, 100, true, true);

		// Both spellings are registered. SettingParser picks EOF_BASED if either one equals it,
		// and otherwise uses VARIOGRAM_BASED.
		supportParams.addStringParam("spatialCovarianceMaxtrixMethod",
				SpatialCovarianceMatrixMethod.VARIOGRAM_BASED.name(),
				SpatialCovarianceMatrixMethod.VARIOGRAM_BASED.name(), SpatialCovarianceMatrixMethod.EOF_BASED.name());
		supportParams.addStringParam("spatialCovarianceMatrixMethod",
				SpatialCovarianceMatrixMethod.VARIOGRAM_BASED.name(),
				SpatialCovarianceMatrixMethod.VARIOGRAM_BASED.name(), SpatialCovarianceMatrixMethod.EOF_BASED.name());
		supportParams.addIntParam("arLag", 1, 1, 5, true, true);
		supportParams.addRealParam("variogramModelOrder", 2d, 1d, 2d, true, true);
		supportParams.addRealParam("significanceLevel", 0.05, 0d, 1d, false, false);
		// Given as a percentage. SettingParser stores (100 - value) / 100, so the default 95
		// becomes 0.05.
		supportParams.addRealParam("confidenceLevel", 95d, 0d, 100d, false, false);
		supportParams.addRealParam("missingRecordsRatio", 0.05, 0d, 1d, false, false);
		supportParams.addIntParam("dataSizeThreshold", 5000, 0, Integer.MAX_VALUE, true, true);

		// Advanced option
		supportParams.addRealParam("compTolerance", 1e-12, 0d, Double.MAX_VALUE, false, true);
		// A string-stored categorical predictor with more categories than this (default 100) is
		// dropped from the inputs by SettingParser.
		supportParams.addIntParam("excludeStrCategories", 100, 1, Integer.MAX_VALUE, true, true);
		// A numeric categorical predictor with more categories than this (default 24) is replaced
		// by a continuous variable.
		supportParams.addIntParam("convertNumCategories", 24, 1, Integer.MAX_VALUE, true, true);
		supportParams.addIntParam("modelEffectTestThreshold", 300, 0, Integer.MAX_VALUE, true, true);
	}

	/**
	 * Get supported parameters
	 * 
	 * @return supported parameters
	 */
	public static Parameters getSupportedParameters() {
		return supportParams.getParameters();
	}
}

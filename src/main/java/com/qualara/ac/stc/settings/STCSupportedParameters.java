/*
 * Builds, once at class load, the table of parameters the STC analysis accepts, with each name's
 * type, default and allowed range, and hands it out through getSupportedParameters. The names
 * match those STCSettings reads, and the defaults match that class's initial field values.
 */
package com.qualara.ac.stc.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;

/**
 * Expect parameters are defined here
 * 
 */
public class STCSupportedParameters {
	private static final ExpectParamGenerator supportedParams;
	static {
		supportedParams = new ExpectParamGenerator();
		supportedParams.addStringParam("targetField", "");
		supportedParams.addStringListParam("locationFieldList");
		supportedParams.addStringListParam("timeField");
		supportedParams.addStringParam("locationLabel", "");
		// Integer parameters pass default, minimum and maximum in that order, so numClusters
		// defaults to 3 within 2 to 50.
		supportedParams.addIntParam("numClusters", 3, 2, 50, true, true);
		supportedParams.addRealParam("theta", 0.5, 0.0, 1.0, true, true);
		supportedParams.addIntParam("numNeighbors", 4, 1, 8, true, true);
		supportedParams.addIntParam("numBasisPolynomials", 3, 1, 7, true, true);
		supportedParams.addBoolParam("adjustScale", false);
		supportedParams.addBoolParam("autoAdjustTheta", false);
		supportedParams.addIntParam("numOfThetaValues", 10, 5, 20, true, true);
		supportedParams.addLongParam("randomSeed", 738291L, 1L, Long.MAX_VALUE, false, false);
		// Each start time entry is a real value bounded below by 0; the bounds are set in an
		// instance initializer of an anonymous ExpectRealParam subclass.
		supportedParams.addExpectParam(new ExpectParam("startTime",
				new ExpectListParam(new ParamValue[] { new ExpectRealParam() {
					{
						minValue = 0.0;
						maxValue = Double.MAX_VALUE;
					}
				} }), true));
		supportedParams.addExpectParam(new ExpectParam("endTime",
				new ExpectListParam(new ParamValue[] { new ExpectRealParam() {
					{
						minValue = 0.0;
						maxValue = Double.MAX_VALUE;
					}
				} }), true));
		// The per-period minimum of 2 agrees with STCSettings, which rejects any period of 1 or
		// less; the offset minimum of 0 below agrees with its rejection of negatives.
		supportedParams.addExpectParam(new ExpectParam("cycPeriodList",
				new ExpectListParam(new ParamValue[] { new ExpectIntParam() {
					{
						minValue = 2L;
						maxValue = Long.MAX_VALUE;
					}
				} }), true));
		supportedParams.addExpectParam(new ExpectParam("cycOffsetList",
				new ExpectListParam(new ParamValue[] { new ExpectIntParam() {
					{
						minValue = 0L;
						maxValue = Long.MAX_VALUE;
					}
				} }), true));
		// The second argument is the default, as with targetField, and the job constants after it
		// are the values this setting takes; STCSettings turns the chosen string into a
		// MapReduceJob.
		supportedParams.addStringParam("jobType",
				STCParamNames.MR_JOB_PREPARE, STCParamNames.MR_JOB_PREPARE,
				STCParamNames.MR_JOB_INITCOMP,
				STCParamNames.MR_JOB_ESTIMATION);
	}

	/**
	 * Returns the parameters built once in the static block.
	 */
	public static Parameters getSupportedParameters() {
		return supportedParams.getParameters();
	}
}

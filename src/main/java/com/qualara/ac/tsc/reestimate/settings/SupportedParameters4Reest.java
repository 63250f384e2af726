/*
 * Builds, once at class load, the fixed set of parameters that the reestimate algorithm accepts,
 * and hands it out through getSupportedParameters.
 */
package com.qualara.ac.tsc.reestimate.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.tsc.outlier.OutlierDetectMethod;
import com.qualara.ac.tsc.settings.SupportedParameters;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * all supported parameters for TimeSeriesReestimate algorithm.
 */

public class SupportedParameters4Reest {

	private final static ExpectParamGenerator supportedParams = new ExpectParamGenerator();
	
	static {
	    supportedParams.addBoolParam("reestimate_param", true);
	    // maxNumLags defaults to 24 and accepts values from 1 up to Integer.MAX_VALUE.
	    supportedParams.addExpectParam(SupportedParameters.newIntParameter("maxNumLags", 24, 1,
	            Integer.MAX_VALUE, true));
	    SupportedParameters.addPerformanceSettings(supportedParams);
        // outlierDetectMethod is limited to non and auto, and its default is taken from
        // OutlierDetectMethod.ENO.
        String [] outlierDetectMethodList = {"non","auto"};
        supportedParams.addStringParam("outlierDetectMethod", OutlierDetectMethod.ENO.toString(), outlierDetectMethodList);
	    
        // esOutlierThreshold defaults to 0.95 within 0.5 to 1.0; esOutlierTopNumber defaults to 10
        // with a minimum of 1.
        supportedParams.addRealParam("esOutlierThreshold", Double.valueOf(0.95), Double.valueOf(0.5), Double.valueOf(1.0), false, true);
        supportedParams.addIntParam("esOutlierTopNumber", Integer.valueOf(10), Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));

        SupportedParameters.addScoreSetttings(supportedParams);
	}    	
    
	public static Parameters getSupportedParameters(){
		return supportedParams.getParameters();
	}
}

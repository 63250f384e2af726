/*
 * Declares the four RTSDP parameters once, in a static initializer. exportFutureFlag and
 * isDeriveTimeField default to false. numOfValuesPerEmit defaults to 50000 and numSeriesPerReducer
 * to 10000, both bounded from 1 to Integer.MAX_VALUE. getSupportedParameters returns the
 * generator's resulting Parameters.
 */
package com.qualara.ac.rtsdp.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

public class RTSDPSupportedParameters {

    private static final ExpectParamGenerator parameters = new ExpectParamGenerator();
    
    static {
        
        // parameters for RTSDP
        parameters.addBoolParam(RTSDPParamConstants.EXPORT_FUTURE_FLAG, false);
        parameters.addIntParam(RTSDPParamConstants.NUM_OF_VALUES_PER_EMIT, Integer.valueOf(50000), Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));
        parameters.addIntParam(RTSDPParamConstants.NUM_SERIES_PER_REDUCER, Integer.valueOf(10000), Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));
        parameters.addBoolParam(RTSDPParamConstants.IS_DERIVE_TIME_FIELD, false);
    }
    
    public static Parameters getSupportedParameters() {
        return parameters.getParameters();
    }
    
}

/*
 * Declares the STP score parameters once, in a static initializer, with their defaults and ranges,
 * and exposes the resulting set.
 */
package com.qualara.ac.stpscore.parameters;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

public class STPScoreSupportedParameters
{
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();
    
    private static int DEF_FUCTURE_TIMESTEPS = Integer.MAX_VALUE;

    private static double DEF_CONFIDENCE_LEVEL = 95;
    
    static
    {
        supportParams.addBoolParam(STPScoreParameterNames.FIRST_SORTING_TIMEINDEX, false);
        // Future time steps must be at least 1 and default to MAX_VALUE.
        supportParams.addIntParam(STPScoreParameterNames.FUTURE_TIMESTEPS, DEF_FUCTURE_TIMESTEPS, 1, Integer.MAX_VALUE, true, true);

        // Confidence is a percentage from 0 to 100 with default 95, which
        // STPScoreSettings.getConfidenceLevel turns into 0.05.
        supportParams.addRealParam(STPScoreParameterNames.CONFIDENCE_LEVEL, DEF_CONFIDENCE_LEVEL, 0.0, 100.0, false, false);

        supportParams.addBoolParam(STPScoreParameterNames.DUMP_SPLIT_DATA, false);
    }

    public static Parameters getSupportedParameters()
    {
        return supportParams.getParameters();
    }
}

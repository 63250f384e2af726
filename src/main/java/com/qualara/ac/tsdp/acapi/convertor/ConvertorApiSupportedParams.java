/*
 * Declares, once when the class loads, each parameter the convertor component accepts, with its
 * default value and, for some, its allowed range. The component descriptor publishes this set, and
 * ConvertorApiSettings reads the values under these names.
 */
package com.qualara.ac.tsdp.acapi.convertor;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;

public class ConvertorApiSupportedParams {

  private static final ExpectParamGenerator parameters = new ExpectParamGenerator();

  static {
    // apiType defaults to TIME and accepts only the ApiType names.
    parameters.addStringParam(ConvertorApiConstants.API_TYPE, ApiType.TIME.toString(), ApiType.allStringValues());
    // Standard times are real numbers. Cyclic times are integer lists whose length
    // ConvertorApiSettings checks against the cycles above the aggregation level.
    parameters.addExpectParam(new ExpectParam("stdStartTime", new ExpectRealParam(), true));
    parameters.addExpectParam(new ExpectParam("stdEndTime", new ExpectRealParam(), true));
    parameters.addExpectParam(new ExpectParam("nonStdStartTime",
            new ExpectListParam(new ParamValue[]{new ExpectIntParam((Long) null)}), true));
    parameters.addExpectParam(new ExpectParam("nonStdEndTime",
            new ExpectListParam(new ParamValue[]{new ExpectIntParam((Long) null)}), true));
    // Both offsets default to 0, which in NEWEST mode selects only the last observation.
    parameters.addIntParam(ConvertorApiConstants.START_INDEX, 0);
    parameters.addIntParam(ConvertorApiConstants.END_INDEX, 0);
    // The future limit defaults to 100 and must be at least 1.
    parameters.addIntParam(ConvertorApiConstants.MAX_NUM_OF_FUTURE_TIMES, 100, 1, Integer.MAX_VALUE);
    parameters.addBoolParam(ConvertorApiConstants.EXPAND_END_TIME, false);
    // The expansion count defaults to 1, must be at least 1, and is only applied when
    // expandEndTime is true.
    parameters.addIntParam(ConvertorApiConstants.NUM_OF_EXPANDED_TIMES, 1, 1, Integer.MAX_VALUE);
  }

  public static Parameters getSupportedParameters() {
    return parameters.getParameters();
  }
}

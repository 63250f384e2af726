/*
 * Declares, once at class load, every parameter the component accepts, with its default, allowed
 * range or allowed string values, and flags, through a shared ExpectParamGenerator.
 * getSupportedParameters returns what was built. The numeric defaults (50 bins, states 1 to 5,
 * support 0.6, infinite start and end times, pattern level 5) and the false default for
 * exportDiscretData match the field defaults in Setting.
 */
package com.qualara.ac.ebtspe.setting;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

/**
 * Supported parameters
 */
public class SupportedParameter {

    /**
     * Filled in once by the static block below and then only read.
     */
    private static final ExpectParamGenerator parameter;

    static {
        parameter = new ExpectParamGenerator();

        parameter.addStringParam("entityIDField", false);
        parameter.addStringParam("eventTypeField", false);
        parameter.addStringParam("eventValueField", true);
        parameter.addStringParam("eventTimeField", false);

        parameter.addStringListParam("interestTypeList", true);

        // Defaults to PERSIST. The allowed values come from DiscretMethod.allStringValues, so
        // adding a DiscretMethod constant widens this list.
        parameter.addStringParam("durationBinMethod",
                DiscretMethod.PERSIST.toString(), DiscretMethod.allStringValues());
        parameter.addRealListParam("durationCutPointList", true);
        // Default 50 within 3 to 100. Unlike the other integer parameters, it passes two extra
        // boolean flags.
        parameter.addIntParam("durationInitialBins", 50, 3, 100, true, true);
        parameter.addIntParam("durationMinStateNum", 1, 1, 10);
        parameter.addIntParam("durationMaxStateNum", 5, 1, 10);
        parameter.addStringParam("durationTransformation",
                TransformMethod.NONE.toString(),
                TransformMethod.allStringValues());
        
        parameter.addStringParam("eventValueDiscretizationMethod",
                DiscretMethod.PERSIST.toString(), DiscretMethod.allStringValues());
        parameter.addRealListParam("eventValueCutPoints", true);
        parameter.addIntParam("numInitialBins4EventValue", 50, 3, 100);
        parameter.addIntParam("minStateNum4EventValue", 1, 1, 10);
        parameter.addIntParam("maxStateNum4EventValue", 5, 1, 10);
        
        // Builds one struct of three parallel lists: event type strings, plus minimum and maximum
        // state counts each limited to 1 to 10 through newIntParam.
        ExpectParam eventType = new ExpectParam("eventType",
                new ExpectListParam(new ParamValue[]{new ExpectStringParam()}), false);
        ExpectParam minState = new ExpectParam("minState",
                new ExpectListParam(new ParamValue[]{newIntParam(1, 10)}), false);
        ExpectParam maxState = new ExpectParam("maxState",
                new ExpectListParam(new ParamValue[]{newIntParam(1, 10)}), false);
        parameter.addExpectParam(new ExpectParam("numStateOfEventValue4EachType",
                new ExpectStructParam(new Parameter[]{eventType, minState, maxState}), true));

        // Default 0.6, limited to the range 0.0 to 1.0.
        parameter.addRealParam("verticalSupportThreshold", 0.6, 0.0, 1.0, false, true);
        parameter.addRealParam("startTime", Double.NEGATIVE_INFINITY);
        parameter.addRealParam("endTime", Double.POSITIVE_INFINITY);
        parameter.addStringParam("patternLevelMethod",
                PatternLevelMethod.AUTOMATIC.toString(),
                PatternLevelMethod.allStringValues());
        parameter.addIntParam("maxPatternLevel", 5, 1, 20);
        
        parameter.addBoolParam("exportDiscretData", false);
    }

    public static Parameters getSupportedParameters() {
        return parameter.getParameters();
    }

    /**
     * Creates an anonymous ExpectIntParam subclass whose instance initializer sets the inherited
     * minValue and maxValue as longs. A null bound would fail on unboxing.
     */
    private static ExpectIntParam newIntParam(final Integer minRange, final Integer maxRange) {
      return new ExpectIntParam() {
        {
            minValue = minRange.longValue(); maxValue = maxRange.longValue();
        }
      };
    }
}

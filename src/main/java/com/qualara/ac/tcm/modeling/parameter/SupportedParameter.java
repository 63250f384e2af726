/*
 * Defines, once when the class loads, every parameter the modeling component accepts: its type,
 * default, allowed values or range, and whether it is optional. getSupportedParameters then hands
 * these definitions out. A single static ExpectParamGenerator collects them in the static
 * initializer. The public static helpers build the nested ExpectParam descriptions that the
 * structured entries use: the target and predictor lists, and the maxNumberOfPredictor and maxLag
 * structs. Simple scalar entries go straight through the generator's add methods.
 */
package com.qualara.ac.tcm.modeling.parameter;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.tcm.ParallelMode;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class SupportedParameter {
    /**
     * Shared by all callers and filled only by the static block below, so the definitions are in
     * place before any static method can run.
     */
    private final static ExpectParamGenerator parameter = new ExpectParamGenerator();

    static {
        // A required list of structs. In each struct only targetList is required, and each of the
        // five members is a list of string lists built by newFieldListParameter.
        parameter.addExpectParam(new ExpectParam(
                "targetPredictorList",
                new ExpectListParam(new ParamValue[]{
                    new ExpectStructParam(new Parameter[]{
                        newFieldListParameter("targetList", false),
                        newFieldListParameter("targetExcludeList", true),
                        newFieldListParameter("predictorIncludeList", true),
                        newFieldListParameter("predictorCandidateList", true),
                        newFieldListParameter("predictorExcludeList", true)
                    })
                }),
                false
            ));

        // Both struct members are optional: useDefault defaults to true, and value defaults to 5
        // within 1 to 20.
        ExpectParam useDefaultParam = newBooleanParameter("useDefault", true, true);
        ExpectParam valueParam = newIntParameter("value", 5, 1, 20, true);

        parameter.addExpectParam(new ExpectParam(
                "maxNumberOfPredictor",
                new ExpectStructParam(new Parameter[]{
                    useDefaultParam,
                    valueParam,
                }),
                false
            ));

        // Required string member whose default is LagValueSource.USE_DEFAULT, with the values from
        // LagValueSource.allStringValues() given as its choices.
        ExpectParam sourceParam = new ExpectParam(
                "source",
                new ExpectStringParam(
                    LagValueSource.USE_DEFAULT.toString(),
                    LagValueSource.allStringValues()
                ),
                false
            );
        ExpectParam lagValueParam = newIntParameter("value", 5, 1, 20, true);

        parameter.addExpectParam(new ExpectParam(
                "maxLag",
                new ExpectStructParam(new Parameter[]{
                    sourceParam,
                    lagValueParam,
                }),
                false
            ));
        parameter.addRealParam("epsilon", 0.001, 0.0, Double.MAX_VALUE, false, true);
        parameter.addRealParam("epsilon2", 1.0e-008, 1.0e-012, 1.0e-005, true, true);
        parameter.addRealParam("confidenceLevel", 0.95, 0.0, 1.0, false, false);

        parameter.addBoolParam("exportCovarianceMatrix", false);
        parameter.addBoolParam("exportTop2Top3", false);
        parameter.addExpectParam(newIntParameter("modelsPerJob", 100, 1, Integer.MAX_VALUE, false));
        parameter.addStringParam(
                "_ISP_jobType_ISS_",
                JobType.DataPreparationMR.toString(),
                JobType.DataPreparationMR.toString(),
                JobType.GOMPMR.toString(),
                JobType.PostModelBuilding.toString()
            );
        parameter.addIntParam("_ISP_jobID_ISS_", 0);
        parameter.addBoolParam("_ISP_fieldNameEncoded_ISS_", false);

        parameter.addStringParam(
                "parallelMode",
                ParallelMode.AUTO_SELECT.toString(),
                ParallelMode.allStringValues()
            );

        parameter.addBoolParam("interestingness", false);
        // The four values after 0.0 and 1.0 add up to 1.0 (0.5 + 0.25 + 0.125 + 0.125).
        parameter.addRealListParam("interestingnessWeight",
                0.0, 1.0, 0.5, 0.25, 0.125, 0.125);
        parameter.addRealParam("threshold", 0.95, 0.5, 1.0);
    }

    public static Parameters getSupportedParameters() {
        return parameter.getParameters();
    }

    public static ExpectParam newBooleanParameter(String name, boolean defaultVale,
                                                  boolean optional) {
        return new ExpectParam(name, new ExpectBoolParam(defaultVale), optional);
    }

    public static ExpectParam newBooleanParameter(String name, boolean optional) {
        return new ExpectParam(name, new ExpectBoolParam(), optional);
    }

    public static ExpectParam newIntParameter(String name, int defaultValue,
                                              int min, int max, boolean optional) {
        // The double-brace anonymous subclass sets the inherited minValue and maxValue fields
        // after ExpectIntParam's constructor has run. The int bounds widen to long, and min and
        // max are captured because they are effectively final.
        return new ExpectParam(name, new ExpectIntParam(defaultValue) {{
            minValue = (long) min;
            maxValue = (long) max;
        }}, optional);
    }

    public static ExpectParam newIntParameter(String name, int min, int max, boolean optional) {
        // Same as the method above, but it uses ExpectIntParam's no-argument constructor, so no
        // default value is supplied here.
        return new ExpectParam(name, new ExpectIntParam() {{
            minValue = (long) min;
            maxValue = (long) max;
        }}, optional);
    }

    public static ExpectParam newFieldParameter(String name, boolean optional) {
        // Accepts a flat list of strings, one nesting level less than newFieldListParameter.
        return new ExpectParam(name, newStringListParam(), optional);
    }

    public static ExpectListParam newStringListParam() {
        // Each call builds a new description object.
        return new ExpectListParam(new ParamValue[]{new ExpectStringParam()});
    }

    public static ExpectParam newFieldListParameter(String name, boolean optional) {
        // The element type is itself a list of strings, so the accepted value nests two levels
        // deep, such as [["a"], ["b", "c"]].
        ExpectListParam[] innerList = {
            new ExpectListParam(new ParamValue[]{new ExpectStringParam()})
        };

        return new ExpectParam(name, new ExpectListParam(innerList), optional);
    }
}

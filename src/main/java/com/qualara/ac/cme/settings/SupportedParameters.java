/*
 * Builds one shared set of supported parameters when the class loads: a string list for evaluation
 * fields plus numeric settings. getSupportedParameters hands that set out.
 */
package com.qualara.ac.cme.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

public class SupportedParameters {
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();
    static {
        addFieldSettingsParams();
        addOtherSettingsParams();
    }
    
    /**
     * The static block fills the generator before any call can reach this method, so callers see
     * every parameter added below.
     */
    public static Parameters getSupportedParameters() {
        return supportParams.getParameters();
    }
    
    private static void addOtherSettingsParams() {
        // general
        supportParams.addIntParam("numBins", 40, 0, Integer.MAX_VALUE, false, false);
        supportParams.addIntParam("numExtEvalCats", 5, 2, Integer.MAX_VALUE, true, false);
        supportParams.addRealParam("sigLevel", 0.05, 0.0, 1.0, false, false);
        supportParams.addIntParam("maxNumImportantFields", 3, 0, 10, false, true);
        supportParams.addRealParam("FMeasureBeta", 1.0, 0.0, Double.MAX_VALUE, false, false);
    }

    private static void addFieldSettingsParams() {
        supportParams.addStringListParam("evaluationFieldList");
    }
}

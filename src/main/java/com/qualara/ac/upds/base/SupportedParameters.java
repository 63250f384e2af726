package com.qualara.ac.upds.base;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * The parameters of the update dataset summaries component.
 */
public class SupportedParameters {
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

    static {
        // Replaces all summaries unless set false, as UPDSSettings holds by default.
        supportParams.addBoolParam("IfUpdateAllSummaries", true);
    }

    /**
     * get all supported parameters of the component
     * @return parameters
     */
    public static Parameters getSupportedParameters() {
        return supportParams.getParameters();
    }
}

package com.qualara.ac.ppm.output;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.Set;

/**
 * Removes parameters which need not be exported to the build settings of the StatXML
 */
public class PPMParamFilter implements ParamFilter {

    private static Set<String> nonOutputParams = new HashSet<String>();

    static {
        // Matched against Parameter.getName exactly, including case.
        nonOutputParams.add("modelEffectTestThreshold");
    }

    @Override
    public boolean accept(Parameter param) {
        // Returns true to keep the parameter; only the names in the set are dropped.
        return !nonOutputParams.contains(param.getName());
    }
}

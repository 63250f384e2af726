/*
 * Accepts every parameter except those whose name exactly matches one of three fixed names, which
 * it rejects so they are left out of export.
 */
package com.qualara.ac.stp.exporter;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.Set;

/**
 * Removes parameters which need not be exported
 * 
 *
 */
public class STPParamFilter implements ParamFilter {

    /**
     * Filled once by the static block below and shared by all instances of the filter.
     */
    private static Set<String> nonOutputParams = new HashSet<String>();
    
    static {
        nonOutputParams.add("enhanceFitRegression");
        nonOutputParams.add("modelEffectTestThreshold");
        nonOutputParams.add("spatialCovarianceMatrixMethod");
    }
    
    @Override
    public boolean accept(Parameter param) {
        // HashSet lookup uses String equality, so the match is case-sensitive.
        if (nonOutputParams.contains(param.getName())) {
            return false;
        }
        
        return true;
    }

}

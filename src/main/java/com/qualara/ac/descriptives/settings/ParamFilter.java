package com.qualara.ac.descriptives.settings;

import com.qualara.analyticframework.api.parameters.Parameter;

/**
 * Interface used for parameters checking
 */
public interface ParamFilter {
    /**
     * Check if the specified parameter is qualified for a specific analysis
     * 
     * @param param the parameter to check
     * @return if the specified parameter is qualified for a specific analysis
     */
    public boolean accept(Parameter param);
}

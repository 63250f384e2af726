package com.qualara.ac.descriptives.settings;

import com.qualara.analyticframework.api.parameters.Parameter;

/**
 * To create parameter filters for different analytical components
 * 
 */
public class ParamFilterFactory {
    /**
     * Create a parameter filter according to the specified filter ID
     * 
     * @param filterID
     *            the ID used to specify a parameter filter
     * @return the created parameter filter
     */
    public static ParamFilter create(String filterID) {
        // An unrecognised ID returns null. "all" returns a filter that accepts every parameter.
        ParamFilter filter = null;
        if (filterID.equals("CA")) {
            filter = new CAParamFilter();
        } else if (filterID.equals("all")) {
            filter = new ParamFilter() {
                @Override
                public boolean accept(Parameter param) {
                    return true;
                }
            };
        }
        return filter;
    }
}

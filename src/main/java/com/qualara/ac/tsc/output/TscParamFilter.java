/*
 * accept returns false only for a parameter whose name is in a fixed set of seven names. The match
 * is exact and case-sensitive.
 */
package com.qualara.ac.tsc.output;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.Set;

public class TscParamFilter implements ParamFilter {

    /**
     * One static set, shared by every instance and filled once when the class loads. If getName
     * returns null, HashSet.contains gives false, so the parameter is accepted.
     */
    private static Set<String> nonOutputParams = new HashSet<String>();
    static {
        nonOutputParams.add("isBuild4Reest");
        nonOutputParams.add("esModelType4Reest");
        nonOutputParams.add("tsModelType");
        nonOutputParams.add("parallelMode");
        nonOutputParams.add("minModelsPerJobs");
        nonOutputParams.add("parallelModeThreshold");
        nonOutputParams.add("reestimate_param");
    }

    @Override
    public boolean accept(Parameter param) {
        if (nonOutputParams.contains(param.getName())) {
            return false;
        } else {
            return true;
        }
    }

}

/*
 * Filters parameters for output. accept rejects only names in nonOutputParams, which holds the
 * single internal current-job name, and accepts every other parameter.
 */
package com.qualara.ac.ebtspe.output;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.Set;

public class EBTSParamFilter implements ParamFilter
{
    private static Set<String> nonOutputParams = new HashSet<String>();
    
    static
    {
        nonOutputParams.add("__internalCurrentJob");
    }
    
    public boolean accept(Parameter param)
    {
        if(nonOutputParams.contains(param.getName()))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

}

/*
 * Filters the parameters written to the exported settings. accept rejects any parameter whose name
 * is in a fixed static set of internal names and accepts all others.
 */
package com.qualara.ac.tsdp.output;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.analyticframework.api.parameters.Parameter;

import java.util.HashSet;
import java.util.Set;

/**
 * 时间序列数据处理节点输出参数过滤器。
 * 输出时忽略列表中的内部参数。
 *
 */
public class TSDPParamFilter
    implements ParamFilter
{

    @Override
    public boolean accept(Parameter param)
    {
        if (nonOutputParams.contains(param.getName())) return false;
        return true;
    }

    /**
     * The set is filled once in the static initializer. Names are matched exactly and
     * case-sensitively through HashSet.contains.
     */
    private static Set<String> nonOutputParams = new HashSet<String>();
    static
    {
        nonOutputParams.add("mrJobType");
        nonOutputParams.add("numSeriesPerReducer");
        nonOutputParams.add("numOfValuesPerTimeInOneBlock");
        nonOutputParams.add("mapperGroupRatio");
        nonOutputParams.add("numOfRecordsPerEmit");
        nonOutputParams.add("manipulationFunc");
        nonOutputParams.add("distributionMethod");
        nonOutputParams.add("autoAdjustPerformance");
        nonOutputParams.add("numReducerHint");
        nonOutputParams.add("innerPeriodOffset");
    }

}

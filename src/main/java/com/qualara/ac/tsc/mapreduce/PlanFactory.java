/*
 * Picks the execution plan for a run from its settings. The tests are made in a fixed order, and
 * the first one that matches decides the plan type.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlanFactory {
    private final static Logger log = LogManager.getLogger(PlanFactory.class);

    public static ExecutionPlan createMultiExecutionPlan(Settings settings, MutableParameters parameters, ContainerChannel containerChannel, VarList varList) {
        // An expert, exhaustive-ARIMA-only, task-parallel setup gets EATaskParallelPlan even when
        // it is also uni-model. Short-circuit && means the cast to ExpertSettings is reached only
        // after isExpert() is true.
        ExecutionPlan execPlan = null;

        //如果是专家模式，并且是exhaustivearima，就要启动EATaskParallelPlan。
        if (settings.isExpert() && ((ExpertSettings) settings).isOnlyExaustiveArima() && settings.isUseTaskParallel())
            execPlan = new EATaskParallelPlan(parameters, containerChannel, settings,varList);
        else if(settings.isUniModel()){
            // Uni-model runs branch off here, before the task-parallel test, so they never get
            // MultiTaskParallelPlan or MultiDataParallelPlan.
            execPlan = createUniExecutionPlan(settings,parameters,containerChannel,varList);
        }else if (settings.isUseTaskParallel())
            execPlan = new MultiTaskParallelPlan(parameters, containerChannel, settings);
        else
            execPlan = new MultiDataParallelPlan(parameters, settings.getMapShareData(), varList, containerChannel, settings);
        return execPlan;
    }

    /**
     * Same choice for uni-model runs: the task-parallel flag selects UniTaskParallelPlan,
     * otherwise the plain data-parallel UniPlan.
     */
    public static ExecutionPlan createUniExecutionPlan(Settings settings, MutableParameters parameters, ContainerChannel containerChannel, VarList varList){
        ExecutionPlan execPlan = null;
        if (settings.isUseTaskParallel())
            execPlan = new UniTaskParallelPlan(parameters, containerChannel, settings);
        else
            execPlan = new UniPlan(parameters,containerChannel,settings);
        return execPlan;
    }
}

/*
 * Picks the execution plan for a run from the settings. The cases are tried in a fixed order and
 * the first match wins: expert runs limited to exhaustive ARIMA with task parallelism, then
 * single-model runs, then task-parallel multi-model runs, and last the data-parallel multi-model
 * plan.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

import org.apache.log4j.Logger;

public class PlanFactory {

  private final static Logger log = Logger.getLogger(PlanFactory.class);

  public static ExecutionPlan createMultiExecutionPlan(Settings settings,
      MutableParameters parameters,
      ContainerChannel containerChannel,
      VarList varList) {

    ExecutionPlan execPlan = null;

    // 只做Exhaustive ARIMA检索
    if (settings.isExpert() && ((ExpertSettings) settings).isOnlyExaustiveArima() && settings.isUseTaskParallel()) {
      execPlan = new EATaskParallelPlan(parameters, containerChannel, settings, varList);
    } else if (settings.isUniModel()) {
      execPlan = createUniExecutionPlan(settings, parameters, containerChannel, varList);
    } else if (settings.isUseTaskParallel()) {
      execPlan = new MultiTaskParallelPlan(parameters, containerChannel, settings);
    } else {
      // The mapper state taken from settings becomes the map-side shared data, and varList becomes
      // the reduce-side shared data.
      execPlan = new MultiDataParallelPlan(
          parameters,
          settings.getMapShareData(),
          varList,
          containerChannel,
          settings);
    }

    return execPlan;
  }

  /**
   * 单个模型时的执行计划
   */
  public static ExecutionPlan createUniExecutionPlan(Settings settings, MutableParameters parameters,
      ContainerChannel containerChannel, VarList varList) {

    ExecutionPlan execPlan = null;
    // The same task-parallel switch, here choosing between the per-target task plan and the plain
    // single-model map plan.
    if (settings.isUseTaskParallel()) {
      execPlan = new UniTaskParallelPlan(parameters, containerChannel, settings);
    } else {
      execPlan = new UniPlan(parameters, containerChannel, settings);
    }

    return execPlan;
  }

}

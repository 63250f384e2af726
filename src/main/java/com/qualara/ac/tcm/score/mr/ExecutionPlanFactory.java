/*
 * Builds the map-reduce execution plan for the current scoring job type that the algorithm
 * reports, choosing between re-estimate, forecast, fit and output plans. It first writes the job
 * type, and for forecast and fit the step and lag, into the shared parameters object, which each
 * plan receives. For forecasting it also decides whether to switch on multi-step forecasting and
 * whether to use the data-parallel plan. A separate helper counts how many forecast models a span
 * would need.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.tcm.ParallelMode;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.score.TCMScoreAlgorithm;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

import java.util.ArrayList;
import java.util.List;

public class ExecutionPlanFactory {
    public static ExecutionPlan createExecutionPlan(MutableParameters parameters,
            TCMScoreSettings settings, VarList inputVarList, TCMScoreAlgorithm algorithm,
            TargetPredictorGraph targetPredictGraph, ContainerChannel inputContainerChannel) {
        ExecutionPlan plan = null;
        
        // The job type is written into parameters before any plan is created, so every plan built
        // below sees it in the parameters it is given.
        MRJobType curJobType = algorithm.getCurMRJobType();
        parameters.setParameter(Parameter.makeStringParam("currentMapReduceJobType", curJobType.toString()));
        
        List<String> entryNameList = null;
        List<String> arEntryNameList = null;
        
        settings.getIncludedTargetList();
        switch (curJobType) {
        case RE_ESTIMATE:
            // Re-estimation covers every series in the graph, and only the global data-parallel
            // flag picks the data-parallel plan here; forecast parallel mode and series count play
            // no part.
            entryNameList = targetPredictGraph.getAllSeries();
            
            if (settings.isDataParallelMode()) {
                plan = new ReestimateDataParalleMRPlan(parameters, settings, inputVarList, entryNameList,
                        inputContainerChannel);
            } else {
                plan = new ReestimateMRPlan(parameters, settings, entryNameList,
                        inputContainerChannel);
            }
            break;
        case FORECAST:
            parameters.setParameter(Parameter.makeStringParam("currentForecastStepNumber", Integer.toString(algorithm.getCurForecastStep())));
            parameters.setParameter(Parameter.makeIntParam("currentForecastStepNumber", algorithm.getCurForecastStep()));
            parameters.setParameter(Parameter.makeIntParam("modelLag", algorithm.getModelLag()));
            
            // This list starts empty and is passed both to getEntryNameList and to whichever
            // forecast plan is built, so anything that call adds reaches the plan.
            arEntryNameList = new ArrayList<String>();
            entryNameList = TCMScoreUtils.getEntryNameList(targetPredictGraph, settings,
                    settings.getForecastSpan(), algorithm.getCurForecastStep(), arEntryNameList);
            
            // Multi-step forecasting is enabled only when all four conditions hold, for example
            // graph used, 10 entries against a limit of 20, span 3, not data parallel. The flag is
            // stored on settings, and in AUTO_SELECT mode it makes the next
            // isForecastDataParallelMode call skip the series-count test.
            if (settings.isUsedGraph()
                    && entryNameList.size() <= settings.getMaxMultiStepForecastModels()
                    && settings.getForecastSpan() > 1
                    && !isForecastDataParallelMode(settings, inputVarList)) {
                settings.setMultiStpesForecast(true);
                parameters.setParameter(Parameter.makeBoolParam("doMultiStepsForecast", true));
            }
            
            // The data-parallel plan is used only while the current step is at most the max lag;
            // with max lag 2, step 3 falls back to ForecastMRPlan. The cast requires
            // getForecastedData to return a TCMScoreSharedData here.
            if (isForecastDataParallelMode(settings, inputVarList)
                    && algorithm.getCurForecastStep() <= settings.getMaxLag()) {
                plan = new ForecastDataParalleMRPlan(parameters, settings, inputVarList, entryNameList,
                                arEntryNameList, inputContainerChannel, (TCMScoreSharedData) algorithm.getForecastedData(null));
            } else {
                plan = new ForecastMRPlan(parameters, settings,
                        entryNameList, arEntryNameList, inputContainerChannel,
                        algorithm.getForecastedData(null));
            }
            break;
        case FIT:
            parameters.setParameter(Parameter.makeIntParam("modelLag", algorithm.getModelLag()));
            
            // Fitting always asks for entries with a span of 1 at step 1, unlike output, which
            // uses the configured span and current step.
            entryNameList = TCMScoreUtils.getEntryNameList(targetPredictGraph, settings, 1, 1);
            
            plan = new FitMRPlan(parameters, settings, entryNameList,
                    inputContainerChannel, algorithm.getForecastedData(entryNameList));
            break;
        case OUTPUT:
            entryNameList = TCMScoreUtils.getEntryNameList(targetPredictGraph, settings,
                    settings.getForecastSpan(), algorithm.getCurForecastStep());
            plan = new OutputMRPlan(parameters, settings,
                    inputContainerChannel, algorithm.getForecastedData(entryNameList), entryNameList);
            break;
        // An unrecognised job type leaves plan null, and null is what the caller receives.
        default:
            break;
        }
        return plan;
    }
    
    /**
     * Returns true if the global data-parallel flag is set or the forecast mode is DATA_PARALLEL.
     * In AUTO_SELECT mode with multi-step off it also returns true when the value field has at
     * least 2000 encoded elements, so exactly 2000 already qualifies. That path requires the value
     * field's encoder to be a ListEncoder, or the cast throws.
     */
    private static boolean isForecastDataParallelMode(TCMScoreSettings settings,
            VarList inputVarList) {
        boolean ret = false;
        
        if (settings.isDataParallelMode()) {
            ret = true;
        } else if (settings.getForecastParallelMode() == ParallelMode.DATA_PARALLEL) {
            ret = true;
        } else {
            if (settings.getForecastParallelMode() == ParallelMode.AUTO_SELECT
                    && !settings.isMultiStpesForecast()) {
                ListEncoder listEncoder = (ListEncoder) inputVarList.getVar(settings.getValueField())
                        .getEncoder();
                if (listEncoder.getElementCount() >= 2000) {
                    // 如果序列个数大于2000，自动使用数据并行算法
                    ret = true;
                }
            }
        }
        
        return ret;
    }

    /**
     * When scoring all, every target series counts; otherwise the count is the entry list for the
     * given span at step 1.
     */
    public static int getMaxNumOfForecastModels(TargetPredictorGraph targetPredictGraph, TCMScoreSettings settings,
            int predictSpan) {
        int num = 0;
        if (settings.isScoreAll()) {
            num = targetPredictGraph.getAllTargetSeries().size();
        } else {
            List<String> targets = TCMScoreUtils.getEntryNameList(targetPredictGraph, settings, predictSpan, 1);
            num = targets.size();
        }
        
        return num;
    }
}

/*
 * Chooses a penalty value from a list of candidates by delegating to a BuildMultipleADMMProcess.
 * getExecutionPlan builds one plan for the lambda list and/or the lambda1-lambda2 pair list,
 * optionally seeded with initial parameters and redundancy flags. postAnalyze feeds the run's
 * results back so ASE values are computed, after which getLambda maps the chosen index to values.
 * Both lists are used as given and indexed by the same choice, so when both are present they must
 * line up.
 */
package com.qualara.ac.generalizedlinear.admm.lambdaselection;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.generalizedlinear.admm.base.BuildMultipleADMMProcess;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.math.statistics.CCBitSet;

import java.util.List;

public class LambdaSelectionProcess
{
    private double[] lambdaList = null;
    private List<Tuple2<Double, Double>> lambda1Lambda2List = null;

    private BuildMultipleADMMProcess process = null;

    public LambdaSelectionProcess(MutableParameters parameters, GLESettings settings,
            ContainerService containerService, RecordChannel cachedData, boolean tgtIsCat, boolean useSample,
            DesignMatrix designMatrix, int[] effectIndex, double[] depFreqCount, VarList varList, double totalFreq,
            double[] lambdaList, List<Tuple2<Double, Double>> lambda1Lambda2List)
    {
        this.process = new BuildMultipleADMMProcess(parameters, settings, containerService, cachedData, tgtIsCat,
                useSample, designMatrix, effectIndex, depFreqCount, varList, totalFreq);
        this.lambdaList = lambdaList;
        this.lambda1Lambda2List = lambda1Lambda2List;
    }

    public ExecutionPlan getExecutionPlan(ACSerializable mapperSharedData, double[] initParams, CCBitSet initRedun,
            boolean hasCaseCount)
    {
        return process.createModelEstPlanForLambdaList(lambdaList, lambda1Lambda2List, mapperSharedData, initParams,
                initRedun, hasCaseCount);
    }

    public void postAnalyze(DirectorExecutionResults results)
    {
        process.generateASEValues(results);
    }

    public double[] getLambda()
    {
        // Slot 0 holds the single lambda, and slots 1 and 2 hold the lambda1 and lambda2 of a
        // pair. A slot whose list is null stays NaN, and all three stay NaN when the choice is -1.
        double[] res = new double[3];
        res[0] = Double.NaN;
        res[1] = Double.NaN;
        res[2] = Double.NaN;
        int choice = process.getChoice();
        if (choice != -1)
        {
            if (lambdaList != null)
            {
                res[0] = lambdaList[choice];
            }
            if (lambda1Lambda2List != null)
            {
                res[1] = lambda1Lambda2List.get(choice).first;
                res[2] = lambda1Lambda2List.get(choice).second;
            }
        }
        return res;
    }
}

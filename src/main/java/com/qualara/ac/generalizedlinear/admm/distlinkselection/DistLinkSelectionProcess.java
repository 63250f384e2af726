/*
 * Chooses one distribution and link combination from a candidate list by delegating to a
 * BuildMultipleADMMProcess built from the constructor arguments. getExecutionPlan builds one plan
 * covering the whole list. After the framework runs it, postAnalyze hands the results back so ASE
 * values are computed, and only then do getDistLink and getMinASE report the pick. The list kept
 * here must stay the one the plan was built from, because the chosen index is looked up in it.
 */
package com.qualara.ac.generalizedlinear.admm.distlinkselection;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.generalizedlinear.admm.base.BuildMultipleADMMProcess;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncList;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

public class DistLinkSelectionProcess
{
    private DistLinkFuncList distLinkFuncList = null;
    private BuildMultipleADMMProcess process = null;

    public DistLinkSelectionProcess(MutableParameters parameters, GLESettings settings,
            ContainerService containerService, RecordChannel cachedData, DistLinkFuncList distLinkFuncList,
            boolean tgtIsCat, boolean useSample, DesignMatrix designMatrix, int[] effectIndex, double[] depFreqCount,
            VarList varList, double totalFreq)
    {
        this.process = new BuildMultipleADMMProcess(parameters, settings, containerService, cachedData, tgtIsCat,
                useSample, designMatrix, effectIndex, depFreqCount, varList, totalFreq);
        this.distLinkFuncList = distLinkFuncList;
    }

    public ExecutionPlan getExecutionPlan(ACSerializable mapperSharedData, boolean isLargeP, boolean hasCaseCount)
    {
        return process.createModelEstPlanForDistLinkList(distLinkFuncList, mapperSharedData, null, null, isLargeP,
                hasCaseCount);
    }

    public void postAnalyze(DirectorExecutionResults results)
    {
        process.generateASEValues(results);
    }

    /**
     * Returns null when the delegate reports choice -1. Otherwise the choice is used as a position
     * in the stored list, and that entry is cast to DistLinkFuncComb.
     */
    public DistLinkFuncComb getDistLink()
    {
        DistLinkFuncComb res = null;
        int choice = process.getChoice();
        if (choice != -1)
        {
            res = (DistLinkFuncComb) distLinkFuncList.getDistLinkFuncList().get(choice);
        }
        return res;
    }

    public double getMinASE()
    {
        return process.getMinASE();
    }
}

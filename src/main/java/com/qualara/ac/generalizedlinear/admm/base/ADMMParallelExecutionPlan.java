package com.qualara.ac.generalizedlinear.admm.base;

import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ParallelExecutionPlan;

import java.util.Collection;

/**
 * The ADMM model estimations of a list of penalty values, run side by side over the same cached
 * data; it carries what the plans share: whether the target is categorical, whether the data is
 * a sample and whether it has a case count.
 */
public class ADMMParallelExecutionPlan extends ParallelExecutionPlan {

    /**
     * These values are the same for every plan in the list, so they are kept once here.
     */
    private final boolean tgtIsCat;
    private final boolean useSample;
    private final boolean hasCaseCount;

    public ADMMParallelExecutionPlan(Collection<? extends ExecutionPlan> plans, boolean tgtIsCat, boolean useSample,
            boolean hasCaseCount)
    {
        // The plans are handed to the parallel plan as given.
        super(plans);
        this.tgtIsCat = tgtIsCat;
        this.useSample = useSample;
        this.hasCaseCount = hasCaseCount;
    }
}

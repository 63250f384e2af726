/*
 * Reports summed plan progress as the average over all plans.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.executionshelldef.ExecutionProgress;

class PlanProgress implements ExecutionProgress {
    final float fsum;
    final PlanIteration iteration;

    PlanProgress(PlanIteration iteration, float f) {
        this.iteration = iteration;
        this.fsum = f;
    }

    @Override
    public float getPercent() {
        // For example, a sum of 80 over two plans gives 40.
        return fsum / iteration.prep.progs.length;
    }
}

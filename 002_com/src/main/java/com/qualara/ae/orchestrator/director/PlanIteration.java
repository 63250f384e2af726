/*
 * Runs one plan of a parallel set as an iteration of its own, built from the parent iteration it.
 * It exposes a per-plan copy of the parent's director code and reports its index and the total
 * plan count. Before reporting to the parent's monitor, it merges its progress with that of its
 * siblings.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.utilities.functional.Function1Unit;

import java.util.Collection;

class PlanIteration implements DirectorRunner.Iteration {
    final ExecutionPlan executionPlan;
    final DirectorRunner.RunnerData runnerData;
    final Function1Unit doneSig;
    final int fidx;
    final DirectorRunner.Iteration it;
    final Collection allPlans;
    final ParallelPlanPrep prep;
    DirectorCode dc;
    ExecutionPlan ep;
    ExecutionMonitorBase monitor;

    PlanIteration(ParallelPlanPrep prep, ExecutionPlan executionPlan, DirectorRunner.RunnerData runnerData, Function1Unit doneSig, int fidx, DirectorRunner.Iteration it, Collection allPlans) {
        this.prep = prep;
        this.executionPlan = executionPlan;
        this.runnerData = runnerData;
        this.doneSig = doneSig;
        this.fidx = fidx;
        this.it = it;
        this.allPlans = allPlans;
        dc = null;
        ep = this.executionPlan;
        monitor = new PlanMonitor(PlanIteration.this, runnerData.getTracker());

    }

    @Override
    public DirectorCode directorCode() {
        // Copied lazily from the parent and cached; the monitor clears dc on cancel or error, so
        // the next call makes a fresh copy bound to this plan.
        if (dc == null) {
            dc = it.directorCode().copy();
            dc.setExecutionPlan(ep);
        }
        return dc;
    }


    @Override
    public int numIterations() {
        return allPlans.size();
    }

    @Override
    public ExecutionMonitorBase monitor() {
        return monitor;
    }

    final void notifyProgress() {
        float sum = 0;
        for (float f : prep.progs) {
            sum = sum + f;
        }
        // Only a rise is forwarded, so the parent never sees progress fall; for example, slots of
        // 50 and 30 sum to 80, which is reported only if above the last sum.
        if (sum > prep.oldProg) {
            prep.oldProg = sum;
            final float fsum = sum;
            it.monitor().onProgress(new PlanProgress(PlanIteration.this, fsum));
        }
    }

    @Override
    public int iterationNum() {
        return fidx;
    }
}

/*
 * Runs one execution plan as an asynchronous iteration among several parallel ones. It derives its
 * DirectorCode from the base iteration with this plan set, and reports through a PlanMonitor that
 * writes into the shared ParallelPlanPrep. Progress from all sibling plans is summed and forwarded
 * to the base iteration's monitor only when the sum grows.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.utilities.functional.Function1Unit;

import java.util.Collection;

class ParallelPlanIteration implements DirectorRunner.Iteration {
    final ParallelPlanPrep prep;
    DirectorCode dc;
    ExecutionPlan ep;
    ExecutionMonitorBase monitor;

    final ExecutionPlan plan;
    final DirectorRunner.RunnerData runnerData;
    final Function1Unit doneSig;
    final int index;
    final DirectorRunner.Iteration baseIteration;
    final Collection allPlans;

    ParallelPlanIteration(ParallelPlanPrep prep, ExecutionPlan plan, DirectorRunner.RunnerData data, Function1Unit unit, int i, DirectorRunner.Iteration iteration, Collection collection) {
        this.prep = prep;
        this.plan = plan;
        runnerData = data;
        doneSig = unit;
        index = i;
        baseIteration = iteration;
        allPlans = collection;
        dc = null;
        // directorCode() applies ep, not plan, to the copied code.
        ep = this.plan;
        monitor = new PlanMonitor(this, runnerData.getTracker());
    }

    /**
     * Lazily copies the base iteration's code and sets this plan on it; PlanMonitor clears dc on
     * cancel or error, so the next call builds a fresh copy.
     */
    public DirectorCode directorCode() {
        if (dc == null) {
            dc = baseIteration.directorCode().copy();
            dc.setExecutionPlan(ep);
        }
        return dc;
    }

    /**
     * Counts all sibling plans, not just this one.
     */
    public int numIterations() {
        return allPlans.size();
    }

    public ExecutionMonitorBase monitor() {
        return monitor;
    }

    /**
     * Sums every plan's slot in prep.progs; for three plans at 0.5, 1.0 and 0.0 the sum is 1.5,
     * forwarded only if above the shared prep.oldProg, so the reported total never decreases.
     */
    final void notifyProgress() {
        float sum;
        sum = 0.0F;
        for (float f : prep.progs) {
            sum += f;
        }

        if (sum > prep.oldProg) {
            prep.oldProg = sum;
            final float fsum = sum;
            baseIteration.monitor().onProgress(new ParallelProgress(this, fsum));
        }
    }

    public int iterationNum() {
        return index;
    }
}

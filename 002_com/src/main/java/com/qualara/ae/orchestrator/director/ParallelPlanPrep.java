/*
 * Turns a collection of execution plans into one parallel iteration per plan and holds the state
 * those iterations share while they run. Each iteration's monitor writes its plan's progress into
 * progs at its index, adds successful results to parResults, and sets canceled or error. results()
 * then wraps whatever was collected.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.orchestrator.director.DirectorRunner.Iteration;
import com.qualara.ae.orchestrator.director.DirectorRunner.RunnerData;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.log4j.Logger;

public class ParallelPlanPrep {

    static final Logger log = Logger.getLogger(ParallelPlanPrep.class);

    /**
     * Per-plan progress indexed by plan position; build sizes it, so build must run before any
     * iteration reports progress.
     */
    volatile float[] progs = null;
    /**
     * Highest progress sum reported so far; progress is forwarded only when the sum rises above
     * it.
     */
    float oldProg = 0;
    volatile ConcurrentLinkedQueue<LocInfo> parResults = new ConcurrentLinkedQueue<>();
    volatile boolean canceled;
    /**
     * Each recorded error overwrites the previous one, so only the latest is kept.
     */
    volatile LocException error;

    public ExecutionResults results() {
        return new ExecutionResults(parResults);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isError() {
        return error != null;
    }

    public LocException error() {
        return error;
    }

    /**
     * Builds parallel iterations from plan and director code in current it.
     * Call and collect these parallel results using results.
     *
     * @return parallel iterations to run, collect results()
     */
    public Collection<Iteration> build(final RunnerData runnerData, Collection<ExecutionPlan> plan, Iteration it, Function1Unit<Tuple2<ExecutionPlan, Integer>> doneSig) {
        progs = new float[plan.size()];
        final List<Iteration> its = new ArrayList<>();
        {
            int idx = 0;
            for (final ExecutionPlan e : plan) {
                // The index follows the plan collection's iteration order, from 0 to the plan
                // count minus one.
                final int fidx = idx;
                its.add(new PlanIteration(this, e, runnerData, doneSig, fidx, it, plan));
                idx++;
            }
        }
        return its;
    }
}

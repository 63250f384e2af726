/*
 * Receives the execution events of one plan iteration and writes them into the shared
 * ParallelPlanPrep state. Cancel, error and success each end by calling the done signal with the
 * plan and its index. Cancel and error also drop the cached director code.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;

import org.apache.log4j.Level;

class PlanMonitor extends ExecutionMonitorBase {
    final PlanIteration iteration;

    PlanMonitor(PlanIteration iteration, ExecutionTracker x0) {
        super(x0);
        this.iteration = iteration;
    }

    @Override
    public void onCancel() {
        iteration.prep.canceled = true;
        iteration.dc = null;
        iteration.doneSig.apply(new Tuple2(iteration.ep,
                iteration.fidx));
    }

    @Override
    public void onError(LocException cause) {
        iteration.prep.error = cause;
        iteration.dc = null;
        iteration.doneSig.apply(new Tuple2(iteration.ep,
                iteration.fidx));
    }

    @Override
    public void onInit(ExecutionInfo eInfo) {
    }

    @Override
    public void onSuccess(ExecutionResults result) {
        if (ParallelPlanPrep.log.isEnabledFor(Level.DEBUG)) {
            ParallelPlanPrep.log.debug("Got parallel result: " + result);
        }
        // Results from all plans go into one concurrent queue, so items from different plans are
        // interleaved in the order they are added.
        for (LocInfo l : result) {
            iteration.prep.parResults.add(l);
        }
        iteration.doneSig.apply(new Tuple2(iteration.ep,
                iteration.fidx));
    }

    @Override
    public void onProgress(ExecutionProgress progress) {
        // Stores this plan's latest percent in its own slot, then recomputes the sum across all
        // plans.
        iteration.prep.progs[iteration.fidx] = progress.getPercent();
        iteration.notifyProgress();
    }
}

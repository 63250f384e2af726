/*
 * Monitors one parallel plan iteration and turns its execution events into updates of the shared
 * ParallelPlanPrep: progress goes into the iteration's slot, results into the shared queue, and
 * cancel and error into flags. Success, cancel and error each end by calling doneSig with the plan
 * and its index.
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

import org.apache.logging.log4j.Level;

class PlanMonitor extends ExecutionMonitorBase {

	final ParallelPlanIteration iteration;
	PlanMonitor(ParallelPlanIteration iteration, ExecutionTracker tracker){
		super(tracker);
		this.iteration = iteration;
	}

	@Override
	public void onProgress(ExecutionProgress progress) {
		// Store this plan's fraction first so the recomputed sum includes it.
		iteration.prep.progs[iteration.index] = progress.getPercent();
		iteration.notifyProgress();
	}

	@Override
	public void onCancel() {
		iteration.prep.canceled = true;
		// Drops the cached DirectorCode so a later directorCode() call builds a fresh copy.
		iteration.dc = null;
		iteration.doneSig.apply(new Tuple2<>(iteration.ep, iteration.index));
	}

	@Override
	public void onInit(ExecutionInfo eInfo) {

	}

	@Override
	public void onError(LocException error) {
		iteration.prep.error = error;
		iteration.dc = null;
		iteration.doneSig.apply(new Tuple2<>(iteration.ep, iteration.index));
	}

	@Override
	public void onSuccess(ExecutionResults result) {
		if (ParallelPlanPrep.log.isEnabled(Level.DEBUG)) {
			ParallelPlanPrep.log.debug("Got parallel result: " + result);
		}
		// All LocInfos are queued before doneSig fires, so the completion handler already sees
		// them in the results.
		for (LocInfo l : result) {
			iteration.prep.parResults.add(l);
		}
		iteration.doneSig.apply(new Tuple2<>(iteration.ep, iteration.index));
	}
}

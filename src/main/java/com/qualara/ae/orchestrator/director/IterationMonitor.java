/*
 * Receives the outcome of one director pass and writes it back into the runner's shared holders. A
 * cancel sets the cancelled flag and an error stores the cause; both stop DirectorRunner.run's
 * loop. A success processes the raw results into the accumulated final results, stores them per
 * pass in the runner state, and publishes intermediate results and, when resumable, resume state.
 * Errors are also propagated to the runner's tracker when it is an ExecutionTrackerBase.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.ExecutionTrackerBase;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.ResumableDirector;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Level;

/**
 * Iteration monitor. This class subclasses ExecutionMonitorBase and overrides
 * onSuccess() to extract and process the results.
 */
class IterationMonitor extends ExecutionMonitorBase {
		
	/**
	 * Instantiates a new iteration monitor.
	 *
	 * @param iteration - the iteration instance
	 * @param tracker - The execution tracker
	 * @param rTracker - The runner's execution tracker
	 */
	IterationMonitor(final DirectorRunnerIteration iteration, ExecutionTracker tracker, ExecutionTracker rTracker) {
		super(tracker);
		this.iteration = iteration;
		this.rTracker = rTracker;
	}

	/**
	 * IterationMonitorTracker routes progress back through this field, so progress reported during
	 * result processing is scaled like any other.
	 */
	ExecutionMonitor self = this;
	final ExecutionTracker rTracker;
	final DirectorRunnerIteration iteration;
	
	
	@Override
	public void onCancel() {
		iteration.cancelled[0] = true;
		super.onCancel();
	}

	@Override
	public void onError(LocException cause) {
		// Unlike onCancel, this does not call super; the stored cause is thrown by
		// DirectorRunner.run once the pass returns.
		iteration.error[0] = cause;
		if (rTracker instanceof ExecutionTrackerBase)
			((ExecutionTrackerBase)rTracker).propagateError(cause);
	}

	@Override
	public void onSuccess(ExecutionResults result) {
		if (DirectorRunner.log.isEnabled(Level.DEBUG))
			DirectorRunner.log.debug("DirectorRunner.onSuccess: result="+ result);

		try {
			ExecutionTracker tracker = new IterationMonitorTracker(this, rTracker);
			long now = System.currentTimeMillis(); 
			// Relies on iteration.dir having been set, which run ensures by calling directorCode()
			// before the plan runs. The previous final results are passed in, so results
			// accumulate across passes.
			iteration.finalResults[0] = new DirectorResultsHandler(iteration.dir, iteration.runnerData.getExecutionInfo(), tracker)
			.processResults(DirectorRunner.merge(result), DirectorRunner.getWriteComponent(iteration.runnerData.executionInfo, iteration.dir.getPostExecution()), iteration.finalResults[0])
			.setCacheEnvName(result.getCacheEnvName());

			if (DirectorRunner.log.isEnabled(Level.DEBUG))
				DirectorRunner.log.debug("Execution processed results in: "+(System.currentTimeMillis() - now)+" ms");

			// The callback receives data file locations only; the data model file is skipped.
			if (result.getLocationsCallback() != null) {
				List<FileLocInfo> dataLocations = new ArrayList<FileLocInfo>();
				for (LocInfo l : iteration.finalResults[0]) {
					if (l instanceof DataModelFileLocInfo)
						continue;
					if (l instanceof FileLocInfo)
						dataLocations.add((FileLocInfo)l);
				}
				result.getLocationsCallback().apply(dataLocations);
			}
			iteration.finalResults[0] = new ExecutionResults(result.getLocationsCallback(), iteration.finalResults[0]);
			// Stored under the pass index so a later plan can read this pass's output through an
			// IterationSource pointer.
			iteration.runnerState.putIterationResults(iteration.iterationNum(), iteration.finalResults[0]);


                        ExecutionResults publishResults = iteration.finalResults[0].getIntermediateResults();

                        if(!publishResults.isEmpty()){
                            tracker.notifyIntermediateResults(publishResults);
                        }
                        
			final ExecutionDirector director = iteration.dir.getDirector();
			// The runner state is saved under the same "director-runner" key that run restores
			// from, and the director's own state under "director".
			if (director instanceof ResumableDirector && iteration.runnerData.isResumableState()) {
				final Path rsp = iteration.runnerData.getResumeStatePath();
				String resumeName = rsp.size() > 0 ? rsp.appendPart("director-runner").asString() : "director-runner";
				String directorResumeName = rsp.size() > 0 ? rsp.appendPart("director").asString() : "director";
				tracker.notifyResumeState(resumeName, iteration.runnerState);
				tracker.notifyResumeState(directorResumeName, (ResumableDirector)director);
			}
			
		} catch (LocException e) {
			iteration.error[0] = e;
		} catch (Throwable e) {
			// Any other failure, errors included, is wrapped as UNKNOWN_ERROR so the run loop
			// always gets a LocException to throw.
			iteration.error[0] = new LocException(ApplicationCode.UNKNOWN_ERROR, e);
		}
		if (iteration.error[0] != null && rTracker instanceof ExecutionTrackerBase)
			((ExecutionTrackerBase)rTracker).propagateError(iteration.error[0]);
	}

	@Override
	public void onProgress(ExecutionProgress progress) {
		// Rescales progress to the whole run: (pass index + pass percent) / iteration hint, so
		// pass 1 at 0.5 of 4 gives 0.375; a hint of zero or less reports 1.
		super.onProgress(new IterationProgress(this, progress));
	}

}

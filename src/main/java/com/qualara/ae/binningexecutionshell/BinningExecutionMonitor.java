package com.qualara.ae.binningexecutionshell;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Maps the progress of one job onto its share of a run with several jobs. It also wakes any
 * waiters when the job succeeds or fails.
 */
public class BinningExecutionMonitor extends ExecutionMonitorBase {

	private ExecutionResults results = null;
	private int numJobs = 1;
	private float startingPercent = 0;
	
	public BinningExecutionMonitor(ExecutionTracker tracker, int job, int numJobs) {
		super(tracker);
		if (job > numJobs) {
			throw new IllegalArgumentException("Number of jobs must be larger than current job number.");
		}
		// the per-job share is computed with integer division, so it is truncated.
		this.startingPercent = (100 / numJobs * .01f) * (job- 1);
		this.numJobs = numJobs;
	}

	public void onSuccess(ExecutionResults results) {
		this.results = results;
		notifyEverybody();
	}
	
	/**
	 * notifyAll() synchronized on this.
	 */
	private void notifyEverybody() {
		synchronized (this) {
			notifyAll();
		}
	}

	/**
	 * Returns the results of this JobMonitor.
	 * @return the results, or null if none were received
	 */
	public ExecutionResults getExecutionResults() {
		return results;
	}
	
	@Override
	public void onError(LocException cause) {
		super.onError(cause);
		notifyEverybody();
	}

	@Override
	public void onProgress(final ExecutionProgress progress) {
		super.onProgress(new ExecutionProgress() {
			public float getPercent() {
				// Example: with 2 jobs, job 2 at 0.4 is reported as 0.5 + 0.2 = 0.7.
				return startingPercent + (progress.getPercent() / numJobs);
			}
		});
	}
	
	/**
	 * Display given message to the user.
	 * Use onError to report errors.
	 * 
	 * @param message
	 *            - message to show
	 */
	@Override
	public void onMessage(LocMsg message) {
		super.onMessage(message);
	}


}

package com.qualara.ae.orchestrator.director;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ExecutionTrackerWrap;

class IterationMonitorTracker extends ExecutionTrackerWrap
{

    /**
     * Instantiates a new iteration monitor tracker
     *
     * @param monitor - The iteration monitor
     * @param tracker - The ExecutionTracker instance to wrap
     */
	IterationMonitorTracker(IterationMonitor monitor, ExecutionTracker tracker) {
		super(tracker);
		this.monitor = monitor;
	}

	/**
	 * Progress goes to the monitor's self field rather than straight to the wrapped tracker, so it
	 * is rescaled per iteration.
	 */
	final IterationMonitor monitor;

    /**
     * On progress notification, delegate to IterationMonitor::self
     * @param progress - The progress description
     */
	@Override
	public void notifyProgress(ExecutionProgress progress) {
		monitor.self.onProgress(progress);
	}
}

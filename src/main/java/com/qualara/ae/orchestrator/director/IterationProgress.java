package com.qualara.ae.orchestrator.director;

import com.qualara.ae.executionshelldef.ExecutionProgress;

import org.apache.logging.log4j.Level;

class IterationProgress implements ExecutionProgress
{
	
	/**
	 * Instantiates a new iteration progress
	 *
	 * @param monitor - The iteration monitor
	 * @param progress - The execution progress instance to wrap
	 */
	IterationProgress(IterationMonitor monitor, ExecutionProgress progress) {
		this.monitor = monitor;
		this.progress = progress;
	}

	final ExecutionProgress progress;
	final IterationMonitor monitor;

	/**
	 * Get the execution percentage done
	 *
	 * @return the value
	 */
	@Override
	public float getPercent() {
		float p = progress.getPercent();
		// Maps this iteration's fraction onto the whole run: with 1 done of 4 and p=0.5, (1+0.5)/4
		// = 0.375. A max of 0 or less reports 1.
		float prog = monitor.iteration.maxIterations <= 0 ? 1 : (float) (monitor.iteration.finalCount+p)/monitor.iteration.maxIterations;
		if (DirectorRunner.log.isEnabled(Level.DEBUG))
			DirectorRunner.log.debug("Director progress "+prog+" { "+monitor.iteration.finalCount+" + "+p+" / "+monitor.iteration.maxIterations+" }");
		return prog;
	}
}

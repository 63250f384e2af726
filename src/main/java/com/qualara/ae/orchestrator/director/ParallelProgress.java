/*
 * Reports parallel progress as the summed per-plan fractions divided by the plan count, e.g. a sum
 * of 1.5 over 3 plans gives 0.5.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.executionshelldef.ExecutionProgress;

class ParallelProgress implements ExecutionProgress {
	final float fsum;
	final ParallelPlanIteration iteration;
	ParallelProgress(ParallelPlanIteration iteration, float f){
		this.iteration = iteration;
		fsum = f;
	}
	@Override
	public float getPercent() {
		return fsum / iteration.prep.progs.length;
	}

}

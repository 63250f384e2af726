/*
 * Shared state for a set of parallel plan iterations. build creates one ParallelPlanIteration per
 * plan and sizes the progress array; each iteration's PlanMonitor then fills in progress, results,
 * the cancel flag and the error. build must run before any monitor callback, because progs stays
 * null until then.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParallelPlanPrep {

	final static Logger log = LogManager.getLogger(ParallelPlanPrep.class);

	/**
	 * One slot per plan, indexed by the iteration's index and written by PlanMonitor.onProgress.
	 */
	volatile float[] progs = null;

	/**
	 * Highest summed progress forwarded so far; a new sum is reported only if it exceeds this.
	 */
	float oldProg = 0.0f;

	/**
	 * Concurrent queue so monitors finishing on different threads can append result LocInfos.
	 */
	volatile ConcurrentLinkedQueue<LocInfo> parResults = new ConcurrentLinkedQueue<LocInfo>();

	volatile boolean canceled;

	/**
	 * Holds the most recently reported error; a later error overwrites an earlier one.
	 */
	volatile LocException error;

	public ExecutionResults results() {
		// Wraps the queue's contents as they stand at call time.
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
	 * Build asynchronous iterations -- one for each plan.
	 *
	 * @param runnerData
	 * @param plan
	 * @param it
	 * @param doneSig
	 * @return
	 */
	public Collection<DirectorRunner.Iteration> build(final DirectorRunner.RunnerData runnerData, final Collection<ExecutionPlan> plan, final DirectorRunner.Iteration it,
			final Function1Unit<Tuple2<ExecutionPlan, Integer>> doneSig) {
		progs = new float[plan.size()];
		List<DirectorRunner.Iteration> its = new ArrayList<DirectorRunner.Iteration>();
		int idx = 0;
		for (final ExecutionPlan e : plan) {
			// The index follows the collection's iteration order and selects this plan's slot in
			// progs.
			final int fidx = idx;
			its.add(new ParallelPlanIteration(this, e, runnerData, doneSig, fidx, it, plan));
			idx++;
		}
		return its;
	}

}

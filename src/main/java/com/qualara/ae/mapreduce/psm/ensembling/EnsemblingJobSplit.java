/*
 * The last job of the pipeline: it takes the first output of the previous job, lets
 * EnsemblerFactory pick an ensembler for it, and runs that ensembler. The ensembler is initialized
 * with the seeds given at construction and the shell context stored by initialize, so initialize
 * must be called before execute. The ensembler's output is returned as a single-element list.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.JobDef;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.utilities.i18n.LocException;

import java.util.Arrays;
import java.util.List;

public class EnsemblingJobSplit implements JobDef {

	private ShellContext setting;
	private ExecutionTracker tracker;
	private Ensembler ensembler;
	private int ensembingMapperSeed;
	private int ensembligReducerSeed;
	
	public EnsemblingJobSplit(int ensembingMapperSeed, int ensembligReducerSeed) {
		this.ensembingMapperSeed = ensembingMapperSeed;
		this.ensembligReducerSeed = ensembligReducerSeed;	
	}
	
	@Override
	public void initialize(ShellContext setting, ExecutionTracker tracker) {
		this.setting = setting;
		this.tracker = tracker;
	}

	@Override
	public List<TaskOutput> execute(List<TaskOutput> previousOutput) {
		// A null list is rejected with a localized error; a non-empty list is required because
		// only its first element is read.
		if (previousOutput == null) {
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, "Ensembling models"); 
		}
		final TaskOutput in = previousOutput.get(0);
		ensembler = EnsemblerFactory.makeEnsembler(in);
		
		TaskOutput out = null;
		ensembler.init(ensembingMapperSeed, ensembligReducerSeed, setting);
		out = ensembler.ensemble(in, tracker);			
				
		// Full progress is reported before the null check, so a failed ensembling also reports 1.
		tracker.notifyProgress(new ExecutionProgress() { public float getPercent() { return 1f; }});
		
		// A null result from the ensembler is turned into an execution-failed error.
		if(out == null){
			throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, "Execution failed during ensembling. See ensembling tasks logs for details...");
		}
		
		return Arrays.asList(out);
	}

	@Override
	public String getName() {
		return "Ensembling";
	}

	@Override
	public void cancel() {
		// Before execute has created an ensembler there is nothing running to cancel.
		if (ensembler != null) {
			ensembler.cancel();
		}
	}

	@Override
	public float getSplitProgressRatio() {
		// This job always reports a fixed ratio of 0.25.
		return 0.25f;
	}

}

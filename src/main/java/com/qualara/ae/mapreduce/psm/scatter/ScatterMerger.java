/*
 * Gathers the outputs of earlier steps into one list for the next step. Outputs named "MODELS" are
 * merged into a single output appended last, and all others pass through in their original order,
 * duplicates included. The step fails unless "MODELS", "GHDS", "GVDS" and "SAMPLES-DATA-MODEL"
 * each appear at least once.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.JobDef;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.utilities.i18n.LocException;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the previous outputs on to the subsequent step, merging all model outputs into one
 * and checking that every required output is present
 */
public class ScatterMerger implements JobDef {
	
	@Override
	public float getSplitProgressRatio() {
		return 0f;
	}

	@Override
	public String getName() {
		return "ScatterMerger";
	}

	@Override
	public void initialize(ShellContext setting, ExecutionTracker tracker) {
	}

	@Override
	public List<TaskOutput> execute(List<TaskOutput> prevOutputs) {
		boolean modelsFound = false;
	    boolean ghdsFound = false;
    	boolean gvdsFound = false;
    	boolean sampleDataModelFound = false;
		
		List<TaskOutput> result = new ArrayList<TaskOutput>();
		List<TaskOutput> models = new ArrayList<TaskOutput>();
		for (TaskOutput to : prevOutputs) {
			final String name = to.getName();
			if ("MODELS".equals(name)) {
				models.add(to);
			    modelsFound = true;
			    // Models are held back here so that they appear only once, as the merged output
			    // added after the loop.
			    continue;
			} else if ("GHDS".equals(name)) {
				ghdsFound = true;
			} else if ("GVDS".equals(name)) {
				gvdsFound = true;
			} else if ("SAMPLES-DATA-MODEL".equals(name)) {
				sampleDataModelFound = true;
			}
			
			result.add(to);
		}

		// The merge runs before the presence check, so a missing output is only detected
		// afterwards, and with no models an empty list is passed to merge.
		result.add(TaskOutput.merge("MODELS", models));

		if (!modelsFound || !ghdsFound || !gvdsFound || !sampleDataModelFound) {
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA, "Ensembling models");
		}

		return result;
	}

	@Override
	public void cancel() {
	}
}

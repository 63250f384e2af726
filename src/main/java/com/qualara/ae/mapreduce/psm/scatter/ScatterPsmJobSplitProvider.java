/*
 * Lists the steps of scatter-based PSM model building in run order. It counts records, builds base
 * models on scatter partitions, merges their outputs, runs MergeJobSplit and then ensembles.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.JobDef;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.psm.PsmJobSplitProvider;
import com.qualara.ae.mapreduce.psm.analytics.MergeJobSplit;
import com.qualara.ae.mapreduce.psm.ensembling.EnsemblingJobSplit;

import java.util.Arrays;
import java.util.List;

/**
 * Job split provider for scatter-based PSM model building
 */
public class ScatterPsmJobSplitProvider implements PsmJobSplitProvider {

	@Override
	public List<JobDef> getJobs(ShellContext shellContext) {
		// Seeds are drawn in argument order from one seeder started on the context seed: the first
		// goes to the scatter split and the next two to ensembling, so reordering the steps
		// changes which seed each receives.
		RandomSeeder rnd = new RandomSeeder(shellContext.getContextSeed());

	    return Arrays.asList(
	    		new ScatterRecordCounter(),
	    		new ScatterJobSplit(rnd.nextIntSeed(), new ScatterBaseModelBuildingMapReduceJob()),
	    		new ScatterMerger(),
	    		new MergeJobSplit(),
	    		new EnsemblingJobSplit(rnd.nextIntSeed(), rnd.nextIntSeed()));
	}
}

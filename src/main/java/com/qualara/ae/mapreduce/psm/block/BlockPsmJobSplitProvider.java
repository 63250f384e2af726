/*
 * Builds the fixed three-job pipeline for the block PSM flow: an analytic split that builds base
 * models, then a merge split, then an ensembling split. Every seed comes from one RandomSeeder
 * started from the context seed, so the same context seed gives the same job seeds.
 */
package com.qualara.ae.mapreduce.psm.block;

import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.JobDef;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.psm.PsmJobSplitProvider;
import com.qualara.ae.mapreduce.psm.analytics.AnalyticJobSplit;
import com.qualara.ae.mapreduce.psm.analytics.BaseModelBuildingMapReduceJob;
import com.qualara.ae.mapreduce.psm.analytics.MergeJobSplit;
import com.qualara.ae.mapreduce.psm.ensembling.EnsemblingJobSplit;

import java.util.Arrays;
import java.util.List;

public class BlockPsmJobSplitProvider implements PsmJobSplitProvider{
	public List<JobDef> getJobs(ShellContext shellContext){
		RandomSeeder rnd = new RandomSeeder(shellContext.getContextSeed());
		// Seeds are drawn in call order: the first goes to the analytic split, the second and
		// third to the ensembling mapper and reducer, so reordering the calls changes which job
		// gets which seed. The JobDef cast makes Arrays.asList infer List<JobDef>.
		return Arrays.asList((JobDef)new AnalyticJobSplit(rnd.nextIntSeed(), new BaseModelBuildingMapReduceJob()), new MergeJobSplit(), new EnsemblingJobSplit(rnd.nextIntSeed(), rnd.nextIntSeed()));
	}
}

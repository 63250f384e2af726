/*
 * Runs a two-branch non-equality join as Spark stages. run sums each branch's input location sizes
 * and stores which branch is smaller and which is larger in the shared configuration. The input
 * RDD from build then passes through an indexed map stage. When reduce capacity is positive, it
 * also passes through a partition-and-sort shuffle and an indexed reduce stage. canRun accepts
 * only jobs with a non-equality join plan and exactly two branches.
 */
package com.qualara.ae.spark.jobs.join;

import com.qualara.ae.mapreduce.join.nonequi.JoinJob;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.spark.RDDResolver;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.functions.PoolReduceFunc;
import com.qualara.ae.spark.jobs.RddBuilder;
import com.qualara.ae.spark.jobs.dataparallel.SparkPartitioner;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.NonEquiJoinPlan;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.hadoop.job.input.GeneralizedInputFormat;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;

import java.util.Collection;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;

/**
 * A Spark job for executing a Non-Equality Join plan
 * 
 *
 */
public class SparkNonEquiJoinJob extends SparkJoinJob implements RddBuilder{

	private static final Logger log = LogManager.getLogger(SparkNonEquiJoinJob.class);
	
	public SparkNonEquiJoinJob(Configuration configuration) {
		super(configuration);
	}

	@Override
	public JavaPairRDD<Binary, Binary> run(MapReduceJob job, JavaPairRDD<Binary, Binary> input) {
		// Stored first because branchSize reads this field.
		this.job = job;
		final JobProperties props = job.getProperties();
		String leftBranchName = props.get("join_branch-1");
		String rightBranchName = props.get("join_branch-2");
		
		long leftBranchSize = branchSize(leftBranchName);
		long rightBranchSize = branchSize(rightBranchName);

		if (log.isEnabled(Level.DEBUG)) {
			log.debug("nonequi joining left branch :"+leftBranchName+"["+leftBranchSize+"] with right branch: "
					+rightBranchName+"["+rightBranchSize+"]");
		}
		// On a tie the left branch is smaller and the right is larger, since the tests are <= and
		// >; with sizes 100 and 100, both keys still name different branches.
		configuration.set("@smallerBranch", leftBranchSize <= rightBranchSize ? leftBranchName : rightBranchName);
		configuration.set("@largerBranch", leftBranchSize >  rightBranchSize ? leftBranchName : rightBranchName);
		
		JavaPairRDD<Binary, Binary> mapperOut = input
				.mapPartitionsWithIndex(new IndexMapFunc(), true)
				.mapPartitionsToPair(new NoSkipMapper(broadcast, accumulator), true);

		// With zero reduce capacity the shuffle and reduce stage are skipped and the mapper output
		// is returned.
		final int numberOfReducers = systemInfo.getReduceCapacity();
		if(log.isEnabled(Level.DEBUG)) {
			log.debug("Using " + numberOfReducers + " reducer slots");
		}
		if (numberOfReducers > 0) {
			SparkPartitioner sparkPartitioner=new SparkPartitioner(numberOfReducers, broadcast);
			// SparkPartitioner spreads keys over numberOfReducers partitions and each partition is
			// sorted, so the reduce stage gets key-ordered input.
			JavaPairRDD<Binary, Binary> reducerInput = mapperOut.repartitionAndSortWithinPartitions(sparkPartitioner);
			JavaPairRDD<Binary, Binary> reducerOut = reducerInput
					.mapPartitionsWithIndex(new IndexMapFunc(), true)
					.mapPartitionsToPair(new PoolReduceFunc(broadcast, accumulator),true);
			return reducerOut;
		}
		
		return mapperOut;
	}
	
	/**
	 * 
	 * @param joinJob
	 * @return true if the joinJob matches the description of the @SparkNonEquiJoinJob
	 * 
	 */
	public static boolean canRun(final MapReduceJob joinJob) {
		final ExecutionPlan plan = joinJob.getAFExecutionPlan();
		if (plan instanceof NonEquiJoinPlan) {
			final JobProperties props = joinJob.getProperties();
			// check the number of branches we are asked to join here
			int branchCount = 0;
			// Counts consecutive join_branch-N properties from 1 up to the first gap, so
			// join_branch-1, -2 and -4 count as 2.
			while(props.get("join_branch-" + (branchCount+1)) != null) {
				branchCount ++;
			}
			if(branchCount != 2) { // for other options NonEqui Join is not supported
				if(log.isEnabled(Level.DEBUG)) {
					log.debug("Can not join " + branchCount + " branches with Spark ");
				}
				return false;
			}
			return true;
		}
		if(log.isEnabled(Level.WARN)) {
			log.warn("Unknown execution plan: "+plan.getClass().getName());
		}
		return false;
	}

	/**
	 * Sums the sizes of the branch's input locations and gives 0 when it has none; the job must be
	 * a non-equi JoinJob or the cast fails.
	 */
	private long branchSize(String branchName) {
		long sum = 0;
		Collection<LocInfo> inputLocations = ((JoinJob)job).getBranchLocInfos(branchName);

		for (final LocInfo locInfo : inputLocations) {
			sum += locInfo.getSize();
		}
		return sum;
	}

	@Override
	public JavaPairRDD<Binary, Binary> build(MapReduceJob job) {
		return RDDResolver.resolve(job, configuration, GeneralizedInputFormat.class);
	}
}

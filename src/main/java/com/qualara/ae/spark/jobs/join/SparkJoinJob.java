/*
 * Runs a join job on Spark. run reads the branch count and branch names from the job properties,
 * builds one mapped RDD per branch, and hands all of them, in property order, to a Joiner chosen
 * by join type. setup must come before run, since the joiner and the mappers use the broadcast,
 * accumulator and system info. addInputRDD called beforehand lets a branch reuse an existing RDD
 * instead of reading input. Each branch stream registers its input locations in JobInputKeeper and
 * sets input-branch-name in the shared Configuration, which is where JoinInputFormat looks them
 * up.
 */
package com.qualara.ae.spark.jobs.join;

import com.qualara.ae.mapreduce.join.JoinJob;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.spark.RDDResolver;
import com.qualara.ae.spark.SparkJob;
import com.qualara.ae.spark.functions.BranchAwareMapper;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.jobs.MultiRDDInput;
import com.qualara.ae.spark.jobs.RddBuilder;
import com.qualara.ae.spark.jobs.join.joiners.anti.AntiJoiner;
import com.qualara.ae.spark.jobs.join.joiners.cartesian.CartesianJoiner;
import com.qualara.ae.spark.jobs.join.joiners.inner.InnerJoiner;
import com.qualara.ae.spark.jobs.join.joiners.outer.OuterJoiner;
import com.qualara.ae.spark.utils.SparkUtils;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.hadoop.job.JobInputKeeper;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

public class SparkJoinJob implements SparkJob, MultiRDDInput, RddBuilder {
	private static final Logger log = LogManager.getLogger(SparkJoinJob.class);

	protected Configuration configuration;
	protected Broadcast<JobProperties> broadcast;
	protected AccumulatorV2 accumulator;
	protected MapReduceJob job;
	protected MapReduceSystemInfo systemInfo;
	/**
	 * Filled by addInputRDD and keyed by branch name; only the first RDD given for a branch is
	 * kept.
	 */
	protected Map<String, JavaPairRDD<Binary, Binary>> cacheBranchRdds = new HashMap<>();
	/**
	 * Made anew by each run; terminate acts on the latest one.
	 */
	protected Joiner joiner;

	public SparkJoinJob(Configuration configuration) {
		this.configuration = configuration;
	}

	@Override
	public SparkJoinJob setup(Broadcast<JobProperties> broadcast, AccumulatorV2 accumulator, MapReduceSystemInfo systemInfo) {
		this.broadcast = broadcast;
		this.accumulator = accumulator;
		this.systemInfo = systemInfo;
		return this;
	}

	@Override
	public JavaPairRDD<Binary, Binary> run(MapReduceJob job, JavaPairRDD<Binary, Binary> input) {
		// The job is stored first because makeJoiner and getInputLocations read it.
		this.job = job;
		JobProperties props = job.getProperties();
		ExecutionPlan plan = job.getAFExecutionPlan();
		JoinExecutionPlan joinPlan = (JoinExecutionPlan) plan;
		JoinExecutionPlan.JoinType joinType = joinPlan.getJoinType();

		this.joiner = makeJoiner(joinType);

		// A missing @branchNumber gives zero branches, so the joiner receives an empty map.
		int branchCount = props.getInt("@branchNumber", 0);
		// LinkedHashMap keeps the @joinStream order. Example: with @branchNumber=2,
		// @joinStream-1=orders and @joinStream-2=customers, the joiner sees orders first, then
		// customers.
		Map<String, JavaPairRDD<Binary, Binary>> brancheStreams = new LinkedHashMap<>();
		for (int i = 0; i < branchCount; i++) {

			String branchName = props.get("@joinStream-" + (i + 1));
			// This only logs; makeJoinStream makes its own decision about the cache.
			if (cacheBranchRdds.containsKey(branchName) && log.isEnabled(Level.DEBUG))
				log.debug("Use the RDD from cache for branch " + branchName);
			JavaPairRDD<Binary, Binary> branchStream = makeJoinStream(
					props, branchName, joiner, joinType);
			brancheStreams.put(branchName, branchStream);
		}
		if (log.isEnabled(Level.DEBUG))
			log.debug(" joining branches :" + brancheStreams.keySet());

		return joiner.join(brancheStreams);
	}

	protected Joiner makeJoiner(JoinExecutionPlan.JoinType joinType) {
		// Any type not listed, Inner included, falls through to InnerJoiner; CartesianJoiner is
		// the only one built without systemInfo.
		switch (joinType) {
			case Outer:
				return new OuterJoiner((JoinJob) job, broadcast, accumulator, systemInfo);
			case Cartesian:
				return new CartesianJoiner((JoinJob) job, broadcast, accumulator);
			case Anti:
				return new AntiJoiner((JoinJob) job, broadcast, accumulator, systemInfo);
			default:
				return new InnerJoiner((JoinJob) job, broadcast, accumulator, systemInfo);
		}
	}

	/**
	 * @param jobProperties
	 *            - job level properties
	 * @param branchName
	 *            - Input branch name
	 * @param joiner
	 *            - joiner
	 * @param joinType
	 * @return input RDD
	 */
	protected JavaPairRDD<Binary, Binary> makeJoinStream(JobProperties jobProperties, String branchName, Joiner joiner,
			JoinExecutionPlan.JoinType joinType) {

		// Registers this branch's locations under the same key that JoinInputFormat builds:
		// execution.id, a dash, then the branch name.
		JobInputKeeper.get().set(configuration.get("execution.id") + "-" + branchName,
				getInputLocations(branchName));
		// The Configuration is shared and overwritten on every branch, so after run it holds the
		// last branch's name.
		configuration.set("input-branch-name", branchName);

		boolean useCachedRdd = cacheBranchRdds.containsKey(branchName);

		if (log.isEnabled(Level.DEBUG))
			log.debug("Branch " + branchName + " in cache RDD: " + useCachedRdd);

		// A cached RDD skips input resolution, though its locations are still registered above.
		JavaPairRDD<Binary, Binary> right = useCachedRdd ? cacheBranchRdds.get(branchName)
				: RDDResolver.resolve(job, configuration, JoinInputFormat.class);

		// Each branch passes through IndexMapFunc and then BranchAwareMapper; the true flags keep
		// the existing partitioning.
		return right.mapPartitionsWithIndex(new IndexMapFunc(), true).mapPartitionsToPair(
				new BranchAwareMapper(broadcast, accumulator, branchName, SparkUtils.getDefaultEmitterClass(jobProperties)), true);
	}

	/**
	 * Locations with no branch are skipped, and the job's order is kept. Example: A(orders), B(no
	 * branch), C(orders) gives [A, C] for orders.
	 */
	protected Collection<? extends LocInfo> getInputLocations(String branchName) {
		List<LocInfo> branchInputLocations = new ArrayList();
		Collection<? extends LocInfo> allInputLocations = job.getInputLocations();

		for (LocInfo inputLoc : allInputLocations) {
			if (inputLoc.getBranch() != null) {
				if (inputLoc.getBranch().equals(branchName))
					branchInputLocations.add(inputLoc);
			}
		}
		if (log.isEnabled(Level.DEBUG))
			log.debug("Sellected input locations for " + branchName + " " + branchInputLocations);
		return branchInputLocations;
	}

	/**
	 * @param joinJob
	 * @return true if the join type and branch count can be run in Spark, false otherwise
	 */
	public static boolean canRun(MapReduceJob joinJob) {
		ExecutionPlan plan = joinJob.getAFExecutionPlan();
		if (plan instanceof JoinExecutionPlan) {
			JoinExecutionPlan joinPlan = (JoinExecutionPlan) plan;
			JoinExecutionPlan.JoinType joinType = joinPlan.getJoinType();
			JobProperties props = joinJob.getProperties();
			int branchCount = props.getInt("@branchNumber", 0);
			// Anti joins with more than two branches are rejected before the type check below.
			if (branchCount > 2 && joinType == JoinExecutionPlan.JoinType.Anti) {
				if (log.isEnabled(Level.WARN))
					log.warn("Can not run " + joinType + " join with " + branchCount + " branches in Spark ");
				return false;
			}
			// Matches the four types makeJoiner builds on purpose; any other join type returns
			// false.
			return joinType.equals(JoinExecutionPlan.JoinType.Inner) || joinType.equals(JoinExecutionPlan.JoinType.Outer)
					|| joinType.equals(JoinExecutionPlan.JoinType.Anti) || joinType.equals(JoinExecutionPlan.JoinType.Cartesian);
		} else if (log.isEnabled(Level.WARN))
			log.warn("Unknown execution plan: " + plan.getClass().getName());
		return false;
	}

	@Override
	public void addInputRDD(String branch, JavaPairRDD<Binary, Binary> branchRdd) {
		// A later RDD for a branch that is already cached is ignored.
		if (!cacheBranchRdds.containsKey(branch))
			cacheBranchRdds.put(branch, branchRdd);
	}

	@Override
	public JavaPairRDD<Binary, Binary> build(MapReduceJob job) {
		return null;
	}

	@Override
	public void terminate() {
		// Does nothing if run was never called.
		if (joiner != null)
			joiner.terminate();
	}
}

/*
 * Merges the partition counts emitted by the mappers into one total. The total goes to a
 * PartitionBuilder together with the sampling location, partition location, sort directions and
 * target partition count read from the job properties. init reads and checks those properties, and
 * reduce runs the merge and then invoke; nothing is emitted to the reducer's own output. A failure
 * in either step is logged, reported on the task context and rethrown as a LocException with the
 * sort failure code.
 */
package com.qualara.ae.mapreduce.sort.job.computing.balance;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.ae.mapreduce.sort.job.record.PartitionsWeights;
import com.qualara.ae.mapreduce.sort.job.record.PartitionsWeightsAccumulator;
import com.qualara.ae.mapreduce.sort.partition.PartitionBuilder;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollReduce;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;

import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BalancingReducer implements PollReduce<NullWritable, PartitionsWeights, NullWritable, NullWritable> {

	/** Class Logger. */
	private static final Logger log = LogManager.getLogger(BalancingReducer.class);

	/** Unique execution Id. */
	protected String executionId;

	/** project path */
	protected Path projectPath;

	/**
	 * All job properties.
	 */
	protected JobProperties jobProperties;
	
	/** Context seed. */
	protected int contextSeed;

	/** Task context, used e.g. to notify about issues during job execution */
	protected TaskContext jobContext;

	/**
	 * Both locations are required; init fails if either property is missing.
	 */
	private String samplingLocation;
	private String partitionLocation;
	/**
	 * Target number of partitions, read from "total.partitions.no" and passed to PartitionBuilder.
	 */
	private int partitionsNo;
	private SortSpec.Direction[] directions = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.mapreduce.task.Task#init(com.qualara.mapreduce.task.TaskContext)
	 */
	@Override
	public void init(TaskContext context) {
		try {
			this.jobContext = context;
			this.jobProperties = context.getJobProperties();
			projectPath = new Path(jobProperties.get("context.path"));
			executionId = jobProperties.get("execution.id");

			samplingLocation = jobProperties.get("sampling.location");
			if (samplingLocation == null) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Invalid sampling location: " + samplingLocation);
				}
				// This IllegalStateException is caught by the enclosing catch and rethrown as a
				// LocException after the context is notified.
				throw new IllegalStateException("Invalid sampling location: " + samplingLocation);
			}

			partitionLocation = jobProperties.get("partition.location");
			if (partitionLocation == null) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Invalid partition location: " + partitionLocation);
				}
				throw new IllegalStateException("Invalid partition location: " + partitionLocation);
			}
			// The same property the mappers read, so the builder and the mappers' partitioner
			// compare keys in the same directions.
			directions = SortCommon.buildDirectionList(jobProperties.get("sort.fields.direction", ""));
			if (directions.length == 0) {
				throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);
			}

			// Integer.valueOf throws NumberFormatException when the property is missing or not a
			// number; the catch below wraps it.
			partitionsNo = Integer.valueOf(jobProperties.get("total.partitions.no"));

			// Runs only after every property check has passed.
			MapReduceHelpers.initEngine(context);

		} catch (Exception ex) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("ERROR", ex);
			}
			// jobContext is already set unless context itself was null, and in that case
			// getJobProperties fails before anything could be notified.
			if (jobContext != null) {
				jobContext.notifyMessage("Sort reduce ", ex);
			}
			throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE, ex);

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.mapreduce.task.PollReduce#reduce(java.util.Iterator,
	 * com.qualara.mapreduce.task.Emitter)
	 */
	@Override
	public void reduce(Iterator<Tuple2<NullWritable, PartitionsWeights>> input, Emitter<NullWritable, NullWritable> output) {
		try {
			// The first weights value seeds the accumulator and later ones are added to it. With
			// no input at all, the accumulator stays null and null is what reaches
			// PartitionBuilder.
			PartitionsWeightsAccumulator accumulator = null;
			while (input.hasNext()) {
				Tuple2<NullWritable, PartitionsWeights> tpl = input.next();
				if (accumulator == null) {
					accumulator = new PartitionsWeightsAccumulator(tpl._2());
				} else {
					accumulator.add(tpl._2());
				}
			}

			// Sampling path, partition count, partition output path, directions and merged
			// weights, in that order; invoke then does the work.
			PartitionBuilder partBuilder = new PartitionBuilder(new Path(this.samplingLocation), this.partitionsNo, new Path(this.partitionLocation), directions, accumulator);

			partBuilder.invoke();

		} catch (Exception ex) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("ERROR", ex);
			}
			if (jobContext != null) {
				jobContext.notifyMessage("Sort reduce ", ex);
			}
			throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE, ex);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.mapreduce.task.Task#release()
	 */
	@Override
	public void release() {
	}

}

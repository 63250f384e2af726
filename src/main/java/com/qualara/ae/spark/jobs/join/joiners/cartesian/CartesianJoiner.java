/*
 * Joins branch streams by taking the cartesian product of all of them in the map's iteration
 * order. Each combined pair is then turned into an output record by ReducerCartesianJoin in an
 * indexed partition stage. No key matching or partition count is involved.
 */
package com.qualara.ae.spark.jobs.join.joiners.cartesian;

import com.qualara.ae.mapreduce.join.JoinJob;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.jobs.join.Joiner;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.JobProperties;

import java.util.Iterator;
import java.util.Map;

import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

public class CartesianJoiner implements Joiner {

	protected JoinJob job;
		
	/**
	 * The broadcast JobProperties variable
	 */
	protected Broadcast<JobProperties> broadcast;
	/**
	 * The job accumulator
	 */
	protected AccumulatorV2 accumulator;

	public CartesianJoiner(JoinJob job, Broadcast<JobProperties> broadcast,
			AccumulatorV2 accumulator) {
		this.job = job;
		this.broadcast = broadcast;
		this.accumulator = accumulator;
	}
	
	
	@Override
	public JavaPairRDD<Binary, Binary> join(
			Map<String, JavaPairRDD<Binary, Binary>> branchStreams) {

		Iterator<JavaPairRDD<Binary, Binary>> streamsIterator = branchStreams.values().iterator();
		// At least two streams are required, or next() throws NoSuchElementException.
		JavaPairRDD<Binary, Binary> leftDataStream = streamsIterator.next();
		JavaPairRDD<Binary, Binary> rightDataStream= streamsIterator.next();
		
		// Output size is the product of the inputs: 3 and 4 records give 12 pairs, and a third
		// stream of 2 makes 24; each step nests the pair again, hence the raw type.
		JavaPairRDD compoundJoin = leftDataStream.cartesian(rightDataStream);
		
		while(streamsIterator.hasNext()) {
			compoundJoin = compoundJoin.cartesian(streamsIterator.next());
		}
		
		JavaPairRDD<Binary, Binary> outRet = compoundJoin
				.mapPartitionsWithIndex(new IndexMapFunc(), true)
				.mapPartitionsToPair(new ReducerCartesianJoin(broadcast, accumulator), true);
		
		return outRet;
	}


	@Override
	public void terminate() {
	}

}

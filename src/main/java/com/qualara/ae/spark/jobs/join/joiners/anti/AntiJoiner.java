/*
 * Builds an anti join by full-outer-joining every branch stream in the map's iteration order. The
 * combined records are then filtered and shaped by ReducerAntiJoin in an indexed partition stage.
 */
package com.qualara.ae.spark.jobs.join.joiners.anti;

import com.qualara.ae.mapreduce.join.JoinJob;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.jobs.join.joiners.outer.OuterJoiner;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;

import java.util.Iterator;
import java.util.Map;

import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

public class AntiJoiner extends OuterJoiner {

	public AntiJoiner(JoinJob job, Broadcast<JobProperties> broadcast,
			AccumulatorV2 accumulator, MapReduceSystemInfo systemInfo) {
		super(job, broadcast, accumulator, systemInfo);
	}

	@Override
	public JavaPairRDD<Binary, Binary> join(
			Map<String, JavaPairRDD<Binary, Binary>> branchStreams) {

		Iterator<JavaPairRDD<Binary, Binary>> streamsIterator = branchStreams.values().iterator();
		// At least two streams are needed; with fewer, next() throws NoSuchElementException.
		JavaPairRDD<Binary, Binary> leftDataStream = streamsIterator.next();
		JavaPairRDD<Binary, Binary> rightDataStream= streamsIterator.next();

		// The count is computed from the first two streams only and reused for every later join.
		int partitionsNo = getJoinPartitions(leftDataStream,rightDataStream,systemInfo);
		// Raw type because each further full outer join nests the value inside another pair of
		// optionals.
		JavaPairRDD compoundJoin = leftDataStream.fullOuterJoin(rightDataStream, partitionsNo);
		
		while(streamsIterator.hasNext()) {
			compoundJoin = compoundJoin.fullOuterJoin(streamsIterator.next(), partitionsNo);
		}
		
		JavaPairRDD<Binary, Binary> outRet = compoundJoin
				.mapPartitionsWithIndex(new IndexMapFunc(), true)
				.mapPartitionsToPair(new ReducerAntiJoin(broadcast, accumulator), true);
		
		return outRet;
	}

}

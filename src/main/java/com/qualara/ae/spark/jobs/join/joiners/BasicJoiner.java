/*
 * Abstract joiner base that leaves join to subclasses and gives them a shared way to size a join's
 * partition count.
 */
package com.qualara.ae.spark.jobs.join.joiners;

import com.qualara.ae.spark.RDDResolver;
import com.qualara.ae.spark.jobs.join.Joiner;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;

import java.util.Map;

import org.apache.spark.api.java.JavaPairRDD;

/**
 * Base class for joiners that need the number of partitions for a join.
 */
public abstract class BasicJoiner implements Joiner {
	
	@Override
	public abstract JavaPairRDD<Binary, Binary> join(Map<String, JavaPairRDD<Binary, Binary>> branchStreams);

	
	/**
	 * Delegates to RDDResolver, which computes the count from the system info and both input
	 * streams.
	 */
	protected int getJoinPartitions(JavaPairRDD<Binary, Binary> leftDataStream, 
			JavaPairRDD<Binary, Binary> rightDataStream, MapReduceSystemInfo systemInfo) {

		return RDDResolver.getPartitions(systemInfo, leftDataStream, rightDataStream); 
	}
}

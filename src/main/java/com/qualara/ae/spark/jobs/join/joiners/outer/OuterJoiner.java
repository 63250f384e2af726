/*
 * Combines two or more keyed binary streams with Spark full outer joins, then hands the joined
 * rows to ReducerOuterJoin one partition at a time. join folds the streams in the map's iteration
 * order, so each extra stream nests the previous result one tuple level deeper. The reducer
 * flattens that nesting back into records per data set. The broadcast properties and accumulator
 * are passed on to the reducer, and systemInfo only feeds the partition count.
 */
package com.qualara.ae.spark.jobs.join.joiners.outer;

import com.qualara.ae.mapreduce.join.JoinJob;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.jobs.join.joiners.BasicJoiner;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;

import java.util.Iterator;
import java.util.Map;

import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

public class OuterJoiner extends BasicJoiner{
    protected JoinJob job;
    protected Broadcast<JobProperties> broadcast;
    protected AccumulatorV2 accumulator;
    protected MapReduceSystemInfo systemInfo;

    public OuterJoiner(
            final JoinJob job,
            final Broadcast<JobProperties> broadcast,
            final AccumulatorV2 accumulator,
            final MapReduceSystemInfo systemInfo
    ){
        this.job = job;
        this.broadcast = broadcast;
        this.accumulator = accumulator;
        this.systemInfo = systemInfo;
    }

    @Override
    public JavaPairRDD<Binary, Binary> join(final Map<String, JavaPairRDD<Binary, Binary>> branchStreams){
        Iterator<JavaPairRDD<Binary, Binary>> streamsIterator = branchStreams.values().iterator();
        // At least two streams are required; with fewer, the iterator's next() throws
        // NoSuchElementException.
        JavaPairRDD<Binary, Binary> leftDataStream = streamsIterator.next();
        JavaPairRDD<Binary, Binary> rightDataStream = streamsIterator.next();

        int partitionsNo = getJoinPartitions(leftDataStream, rightDataStream, systemInfo);

        // Kept as a raw type because each further fullOuterJoin changes the value type to a deeper
        // Tuple2 of Optionals.
        JavaPairRDD compoundJoin = leftDataStream.fullOuterJoin(rightDataStream, partitionsNo);
        while (streamsIterator.hasNext()){
            compoundJoin = compoundJoin.fullOuterJoin(streamsIterator.next(), partitionsNo);
        }

        JavaPairRDD<Binary, Binary> outRet = compoundJoin
                .mapPartitionsWithIndex(new IndexMapFunc(), true)
                .mapPartitionsToPair(
                        new ReducerOuterJoin(broadcast, accumulator),
                        true
                );

        return outRet;
    }

    @Override
    public void terminate(){
    }

}

/*
 * Joins several keyed branch streams, either map-side or by shuffle. When the branch count is
 * within spark.msj.maxBranches, it compares partition counts to pick a streamed branch and a small
 * branch. If the small side fits under spark.msj.maxBroadcast partitions, the small branches are
 * broadcast as a KeyedBranch and each streamed partition is joined locally by MSJReducerInnerJoin.
 * Otherwise the streams are chained with keyed joins, and ReducerInnerJoin reduces the combined
 * values. terminate() releases the broadcast that the map-side path creates.
 */
package com.qualara.ae.spark.jobs.join.joiners.inner;

import com.qualara.ae.mapreduce.join.JoinJob;
import com.qualara.ae.spark.SparkJobRunner;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.jobs.join.KeyedBranch;
import com.qualara.ae.spark.jobs.join.PairToList;
import com.qualara.ae.spark.jobs.join.joiners.BasicJoiner;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

/**
 * Join type inner joiner that works on a set of branches and returns a result that is the
 * concatenation of records. Supports N-way joins.
 *
 */
public class InnerJoiner extends BasicJoiner
{
  private static final Logger log = LogManager.getLogger(InnerJoiner.class);
  protected JoinJob job;  
  protected Broadcast<JobProperties> broadcast;
  protected AccumulatorV2 accumulator;
  protected MapReduceSystemInfo systemInfo;  
  /**
   * Set only on the map-side path; terminate() destroys it only when it was set.
   */
  protected Broadcast<KeyedBranch> broadcastedBranch;
  
  public InnerJoiner(JoinJob job, Broadcast<JobProperties> broadcast, AccumulatorV2 accumulator, MapReduceSystemInfo systemInfo)
  {
    this.job = job;
    this.broadcast = broadcast;
    this.accumulator = accumulator;
    this.systemInfo = systemInfo;
  }
  
  /**
   * @see com.qualara.ae.spark.jobs.join.joiners.Joiner#join(Map<String,JavaPairRDD<Binary, Binary>>)
   */
  @SuppressWarnings("resource")
  @Override
  public JavaPairRDD<Binary, Binary> join(Map<String, JavaPairRDD<Binary, Binary>> branchStreams)
  {
    JavaPairRDD<Binary, Binary> leftDataStream;
    JavaPairRDD<Binary, Binary> rightDataStream;
    JavaPairRDD<Binary, Binary> compoundJoin;
    // The shuffle path reads streams in this iterator's order and always takes two, so it needs at
    // least two branches.
    Iterator<JavaPairRDD<Binary, Binary>> streamsIterator = branchStreams.values().iterator();
    
    // MSJ is only tried up to a configured number of branches.
    if (branchStreams.size() <= Config.getInt("spark.msj.maxBranches", 2))
    {
      Tuple2<String,JavaPairRDD<Binary, Binary>> largeBranch = null;
      Map.Entry<String,JavaPairRDD<Binary, Binary>> smallBranch = null;
      // Partition counts of the chosen streamed branch and of the smallest branch so far.
      long largePartition = 0L;
      long smallPartition = 0L;
      // Sum of the partition counts of the branches collected for broadcast.
      long broadcastSize = 0L;
      
      // Branches with few enough partitions to be broadcast
      Map<String,JavaPairRDD<Binary, Binary>> broadcastable = new HashMap<String,JavaPairRDD<Binary, Binary>>();
      
      for (Map.Entry<String,JavaPairRDD<Binary, Binary>> branch: branchStreams.entrySet())
      {
        int branchSize = branch.getValue().partitions().size();
        // The first branch fills both roles, and it is broadcast if it has few enough partitions.
        if (smallBranch  == null && largeBranch == null) {
          // First
          largeBranch  = new Tuple2<>(branch.getKey(), branch.getValue());
          smallBranch  = branch;
          smallPartition = largePartition = branchSize;
          if (
                  branchSize <= Config.getInt("spark.msj.maxBroadcast",1))
          {
            broadcastSize += branchSize;
            broadcastable.put(branch.getKey(), branch.getValue());
          }
        }
        else if (smallPartition <= branchSize) {
          // Any later branch with at least as many partitions as the current smallest becomes the
          // streamed branch; it is compared with the smallest, not with the previous streamed
          // branch.
          largeBranch = new Tuple2<>(branch.getKey(), branch.getValue());
            largePartition = branchSize;
        }
        else if (smallPartition > branchSize) {
          // A branch is added for broadcast only when it becomes the new smallest.
          smallBranch = branch;
          smallPartition = branchSize;
          if (branchSize <= Config.getInt("spark.msj.maxBroadcast",1)){
            broadcastSize += branchSize;
            broadcastable
                    .put(branch.getKey(),branch.getValue());
          }
        }
        else {
          if (log.isEnabled(Level.WARN)) log.warn("We can not do MSJ on small data = " + broadcastSize + " splits");
          break;
        }
      }
      // The large branch is streamed through the join, so it is not also broadcast.
      if (largeBranch != null && !largeBranch._1().equals(smallBranch.getKey())
              && broadcastable.remove(largeBranch._1()) != null) {
        broadcastSize -= largePartition;
      }
      // Example with the default limit of 1: A has 1 partition and comes first, B has 10. A fills
      // both roles and is broadcast with size 1, then B becomes the streamed branch. B was never
      // added, so nothing is subtracted, and B is streamed against the broadcast A.
      if (broadcastSize > 0 && 
              smallBranch.getValue().partitions().size() <= Config.getInt("spark.msj.maxBroadcast",1)
        && largeBranch != null) 
      {
        if (log.isEnabled(Level.DEBUG)) log.debug("Spark MSJ with smallBranch splits="+ broadcastSize + " large branch(" + largeBranch._1() + ") splits: "+largeBranch._2().partitions().size());  
        // A small branch with no partitions holds no records, so the inner join is empty and that
        // empty stream is returned as it is.
        if (smallBranch.getValue().partitions().size() == 0) {
          // nothing we can do ...
          return  smallBranch.getValue();
        }
        broadcastedBranch = SparkJobRunner.getSparkContext().broadcast(new KeyedBranch(broadcastable));
        // Each streamed partition is tagged with its index, which the reducer reads as its task
        // id, and is joined against the broadcast branches without a shuffle.
        JavaPairRDD<Binary, Binary> ret =
                largeBranch._2()
                .mapPartitionsWithIndex(new IndexMapFunc(), false)
                  .mapPartitionsToPair(new MSJReducerInnerJoin(broadcast, broadcastedBranch, accumulator));
        return ret;
      }
    
    } else {
      if (log.isEnabled(Level.DEBUG)) log.debug("Can not do MSJ on "+branchStreams.size()+" splits");
    }
    
    leftDataStream = streamsIterator.next();
    rightDataStream = streamsIterator.next();
    // One partition count, taken from the first two streams, is used for every join in the chain.
    int partitionsNo = getJoinPartitions(leftDataStream, rightDataStream, systemInfo);
    compoundJoin = leftDataStream.join(rightDataStream,partitionsNo).mapToPair(new PairToList());
    // Each further branch is joined onto the running result. The reducer expects each final value
    // to be a ListBinary holding one record per branch.
    while (streamsIterator.hasNext()) 
    {
      compoundJoin = compoundJoin.join(streamsIterator.next(),partitionsNo).mapToPair(new PairToList());
    }
    
    JavaPairRDD<Binary, Binary> ret = 
            compoundJoin
            .mapPartitionsWithIndex(new IndexMapFunc(), false).mapPartitionsToPair(new ReducerInnerJoin(broadcast, accumulator));
    return ret;
  }
  
  /**
   * @see com.qualara.ae.spark.jobs.join.joiners.Joiner#terminate()
   */
  @Override
  public void terminate() {
    // The false flag tells Spark not to wait until the broadcast blocks are removed.
    if (broadcastedBranch != null)
      broadcastedBranch.destroy(false);
  }
}

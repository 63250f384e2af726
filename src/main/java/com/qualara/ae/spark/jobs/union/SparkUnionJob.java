/*
 * Builds a union job's output by producing one mapped RDD per branch id listed in the
 * "branches.ids" property and concatenating them with union. Each branch's RDD comes from the
 * cache filled by addInputRDD, or else is resolved through RDDResolver with UnionInputFormat. That
 * format finds the branch's input locations, which unionStream first stores in JobInputKeeper
 * under the execution id and branch name, through the shared Hadoop configuration. Each branch's
 * records are then tagged with an index offset built from a running split count and passed through
 * BranchAwareMapper with BinaryEmitter. Calls are expected in the order setup, any addInputRDD,
 * then run.
 */
package com.qualara.ae.spark.jobs.union;

import com.qualara.ae.mapreduce.union.UnionJob;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.spark.RDDResolver;
import com.qualara.ae.spark.SparkJob;
import com.qualara.ae.spark.functions.BranchAwareMapper;
import com.qualara.ae.spark.functions.IndexMapFunc;
import com.qualara.ae.spark.jobs.BinaryEmitter;
import com.qualara.ae.spark.jobs.MultiRDDInput;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.hadoop.job.JobInputKeeper;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.api.java.JavaRDD;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

import scala.Tuple2;

/**
 * Spark runner for {@code UnionJob}
 * 
 * 
 */
public class SparkUnionJob implements SparkJob, MultiRDDInput
  {

    private static final Logger log = LogManager.getLogger(SparkUnionJob.class);

    private Configuration configuration;

    private Broadcast<JobProperties> broadcast;

    private AccumulatorV2 accumulator;

    private UnionJob uj;

    /**
     * Keyed by branch name; unionStream uses a cached RDD instead of resolving the branch from its
     * input locations.
     */
    protected Map<String, JavaPairRDD<Binary, Binary>> cacheBranchRdds = new HashMap<>();

    /**
     * Running total of splits over all branches processed; it is never reset, so a second run
     * continues from the previous total.
     */
    private int count = 0;

    public SparkUnionJob(final Configuration hadoopConf)
      {
        this.configuration = hadoopConf;
      }

    @SuppressWarnings("deprecation")
    @Override
    public SparkJob setup(final Broadcast<JobProperties> broadcast, final AccumulatorV2 accumulator,
            MapReduceSystemInfo systemInfo)
      {
        this.broadcast = broadcast;
        this.accumulator = accumulator;
        return this;
      }

    @Override
    public void terminate()
      {

      }

    @Override
    public JavaPairRDD<Binary, Binary> run(final MapReduceJob job, final JavaPairRDD<Binary, Binary> input)
      {
        // A job that is not a UnionJob makes this cast throw ClassCastException.
        uj = ((UnionJob)job);

        JobProperties props = job.getProperties();

        List<JavaPairRDD<Binary, Binary>> branchList = new ArrayList<JavaPairRDD<Binary, Binary>>();

        // Loading the ids into a set means a duplicated id is processed only once, and branches
        // are visited in HashSet order rather than listed order.
        Set<String> branches = new HashSet<String>(Arrays.asList(props.get("branches.ids").split(",")));

        for (String key : branches)
          {
            branchList.add(unionStream(key, uj));
          }

        JavaPairRDD<Binary, Binary> result = null;

        // The first branch seeds the result and later ones are appended with union, which
        // concatenates partitions without a shuffle.
        for (JavaPairRDD<Binary, Binary> r : branchList)
          if (result == null)
            result = r;
          else
            result = result.union(r);

        return result;
      }

    private JavaPairRDD<Binary, Binary> unionStream(final String unionStream, final UnionJob job)
      {

        // The key is the execution id plus "-" plus the branch name, the same key UnionInputFormat
        // rebuilds from the configuration to fetch these locations.
        JobInputKeeper.get().set(configuration.get("execution.id")
                + "-" + unionStream, getInputLocations(unionStream));
        // This must be set before RDDResolver.resolve, because the input format reads it to pick
        // the branch; the shared configuration is overwritten for each branch.
        configuration.set("input-branch-name", unionStream);

        int numberOfSplits = 0;

        JavaPairRDD<Binary, Binary> stream;

        // For a cached RDD the split count is its partition count; otherwise the resolver is asked
        // for the branch's split count.
        if (cacheBranchRdds.containsKey(unionStream))
          {
            stream = cacheBranchRdds.get(unionStream);
            numberOfSplits = stream.partitions().size();
          }
        else
          {
            stream = RDDResolver.resolve(uj, configuration, UnionInputFormat.class);
            numberOfSplits = RDDResolver.getBranchSplitsNumber(job, configuration, unionStream);
          }

        // The offset grows before it is passed on: branches with 3 and then 5 splits give offsets
        // of 3 and then 8.
        count += numberOfSplits;
        JavaRDD<Tuple2<Tuple2<Integer, Binary>, Binary>> mapPartitionsWithIndex = stream
                .mapPartitionsWithIndex(new IndexMapFunc(count), true);

        JavaPairRDD<Binary, Binary> mapPartitions = mapPartitionsWithIndex
                .mapPartitionsToPair(
                        new BranchAwareMapper(broadcast, accumulator, unionStream, BinaryEmitter.class), true);

        return mapPartitions;
      }

    /**
     * Keeps only the job's locations whose branch equals the given name; locations with a null
     * branch are skipped, and the result is a new list.
     */
    private Collection<? extends LocInfo> getInputLocations(final String unionStream)
      {
        List<LocInfo> input = new ArrayList<LocInfo>();
        Collection<? extends LocInfo> allInputLocations = uj.getInputLocations();
        for (LocInfo inputLoc : allInputLocations)
          {
            if ((inputLoc.getBranch() != null) && (inputLoc.getBranch().equals(unionStream)))
              {
                input.add(inputLoc);
              }
          }
        if (log.isEnabled(Level.DEBUG))
          {
            log.debug("Selected input locations for " + unionStream + " " + input);
          }
        return input;
      }

    /**
     * Accepts any job; the job itself is not inspected.
     */
    public static boolean canRun(final MapReduceJob job)
      {
        return true;
      }

    /**
     * The first RDD registered for a branch wins, and later registrations for the same name are
     * ignored.
     */
    @Override
    public void addInputRDD(final String branch, final JavaPairRDD<Binary, Binary> branchRdd)
      {
        if (!cacheBranchRdds.containsKey(branch))
          {
            cacheBranchRdds.put(branch, branchRdd);
          }
      }

  }

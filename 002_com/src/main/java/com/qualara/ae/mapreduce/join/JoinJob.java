package com.qualara.ae.mapreduce.join;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.join.job.AntiJoinReducer;
import com.qualara.ae.mapreduce.join.job.InnerJoinReducer;
import com.qualara.ae.mapreduce.join.job.JoinMapper;
import com.qualara.ae.mapreduce.join.job.JoinPartitioner;
import com.qualara.ae.mapreduce.join.job.OuterJoinReducer;
import com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobResources;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.mapreduce.job.Partitioner;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.task.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This is the MapReduce job class for Join module.
 * It supports Inner, Outer and Anti join types.
 * 
 */
public class JoinJob extends SizeableMapReduceJob
{
    private static final Logger log = Logger.getLogger(JoinJob.class);
    
    /**
     * JobProperties property name used to store the seed number for generation of random identifiers for
     * the mappers.
     */
    public static final String MAPPER_RANDOM_SEED = "map.randomn.seed";

    /**
     * JobProperties property name used to store the seed number for generation of random identifiers for
     * the reducers.
     */
    public static final String REDUCER_RANDOM_SEED = "reduce.randomn.seed";

    private ExecutionTracker tracker;

    
    /**
     * JobProperties that describes every aspect of the job in terms of input, output, execution flow, 
     * and data model
     */
    protected JobProperties properties = new JobProperties();
    /**
     * Container of the jars used in this job.
     */
    private JobResources resources;
    
    /**
     * The direct data sources upon which this job relies
     */
    protected List<LocInfo> inputLocations = new ArrayList<LocInfo>();

    private String outputPath;

    private User user = null;

    private ExecutionPlan plan;
    
    /**
     * Instantiates a new join job. 
     * 
     * @param user the {@link User} to run the job on behalf of
     * @param tracker the ExecutionTracker receiving updates on progress
     * @param canCacheOutput
     */
    public JoinJob(User user, ExecutionTracker tracker, boolean canCacheOutput)
    {
        // Whether output may be cached is handled by the SizeableMapReduceJob base class.
        super(canCacheOutput);
        this.tracker = tracker;
        this.user = user;
    }
    
    /**
     * Returns the execution Plan this instance was generated from
     * @return
     */
    public ExecutionPlan getAFExecutionPlan()
    {
        return plan;
    }
    
    /**
     * Sets a reference to the execution plan this instance was generated from
     * @param plan
     * @return
     */
    public MapReduceJob setExecutionPlan(ExecutionPlan plan)
    {
        this.plan = plan;
        // Returns this so calls can be chained.
        return this; //fluent API
    }

    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getName()
     */
    /**
     * Job identifier
     * 
     * @return {@link String} representing the descriptive name of the job
     */
    public String getName()
    {
	// Falls back to the literal "consumer" and "user" when those properties are unset, so the name
	// is never built from null parts.
	return MapReduceHelpers.jobName(properties.get("ae.consumer", "consumer"), properties
		.get("ae.user.name", "user"), "Join");
    }
    
    @Override
    public String getOutputPath()
    {
        return this.outputPath;
    }

    public void setOutputPath(String outputPath)
    {
        this.outputPath = outputPath;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getNumberOfReducers(com.qualara.mapreduce.MapReduceSystemInfo)
     */
    @Override
    public int getNumberOfReducers(MapReduceSystemInfo sysInfo)
    {
        // Returns -1 rather than a count, so the reducer count is left to whatever the caller does
        // with a negative value.
        return -1;
    }
    
    @Override
    public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat()
    {
        // Returns null rather than an output format class, so the output format is left to the
        // caller.
        return null;
    }

    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getProperties()
     */
    public JobProperties getProperties()
    {
	return properties;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getResources()
     */
    public JobResources getResources()
    {
	return resources;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#setResources(com.qualara.mapreduce.job.JobResources)
     */
    public void setResources(JobResources loadResources)
    {
	resources = loadResources;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#onProgress(float, float)
     */
    public void onProgress(final float mapperProgress, final float reducerProgress)
    {
        if(log.isEnabledFor(Level.DEBUG))
            log.debug("onProgress Map: " + (mapperProgress * 100) + "% Reduce: " + (reducerProgress * 100) + "%");
        tracker.notifyProgress(new ExecutionProgress() {
            public float getPercent() {
                // Map progress carries 70% of the reported total and reduce progress 30%, so with
                // both in 0..1 the result stays in 0..1; for example map 0.5 and reduce 0 report
                // 0.35, and map 1 with reduce 0.5 reports 0.85.
                return ((mapperProgress * 0.7f) + (reducerProgress * 0.3f));
            }    
        });
    }
    
    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getMapperClass()
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends Task> getMapperClass()
    {
        return (Class<? extends Task>) JoinMapper.class;
    }

    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getReducerClass()
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends Task> getReducerClass()
    {
      String type = properties.get("@joinType");
      // valueOf throws if "@joinType" is absent or not an exact constant name, so the property
      // must be set before the reducer class is requested.
      JoinExecutionPlan.JoinType joinType = JoinExecutionPlan.JoinType.valueOf(type);

      Class<? extends Task> joinReducerClass = null;

      // Only Outer and Anti have their own reducers; every other join type, Inner included, falls
      // through to InnerJoinReducer.
      switch (joinType){
      case Outer:
          joinReducerClass = (Class<? extends Task>) OuterJoinReducer.class;
          break;
      case Anti:
          joinReducerClass = (Class<? extends Task>) AntiJoinReducer.class;
      break;
      default:
          joinReducerClass = (Class<? extends Task>) InnerJoinReducer.class;
      break;
      }
      return joinReducerClass;
    }

    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getMapOutputKeyClass()
     */
    @SuppressWarnings("unchecked")
    public Class<? extends Binary> getMapOutputKeyClass()
    {
        return Text.class;
    }

    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getMapOutputValueClass()
     */
    @SuppressWarnings("unchecked")
    public Class<? extends Binary> getMapOutputValueClass()
    {
        // Must match the value type JoinMapper emits, or the shuffle would carry records the
        // reducers cannot read.
        return JoinBinRecord.class;
    }

    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getReducerOutputKeyClass()
     */
    @SuppressWarnings("unchecked")
    public Class<? extends Binary> getReducerOutputKeyClass()
    {
        return Text.class;
    }

    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getReducerOutputValueClass()
     */
    @SuppressWarnings("unchecked")
    public Class<? extends Binary> getReducerOutputValueClass()
    {
        return BinRecord.class;
    }

    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getSortComparator()
     */
    @Override
    public Class<? extends Comparator<? extends Binary>> getSortComparator()
    {
        // A null comparator leaves key sorting to the framework default for Text keys.
        return null;
    }

    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getKeyGroupingComparator()
     */
    @Override
    public Class<? extends Comparator<? extends Binary>> getKeyGroupingComparator()
    {
        // A null comparator leaves grouping to the framework default, so each distinct key forms
        // its own reduce group.
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#getPartitioner()
     */
    @Override
    public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner()
    {
        // The partitioner is fixed for every join type, so records sharing a join key from all
        // input streams reach the same reducer whatever reducer class is chosen.
        return JoinPartitioner.class;
    }
    
    /* (non-Javadoc)
     * @see com.qualara.mapreduce.job.MapReduceJob#addInputLocations(java.util.Collection)
     */
    public void addInputLocations(Collection<LocInfo> inputs)
    {
        // Appends without removing duplicates, so adding the same location twice lists it twice.
        inputLocations.addAll(inputs);
    }

    /**
     * Return the associated {@link User}
     * 
     * @return The associated {@link User}
     * 
     * @see com.qualara.mapreduce.job.MapReduceJob#getUser()
     */
    public User getUser() {
        return this.user;
    }
    
    public Collection<LocInfo> getInputLocations()
    {
        return this.inputLocations;
    }
 

}

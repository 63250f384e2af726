/*
 * Configures a MapReduce job for non-equality joins. It supplies the mapper, reducer, partitioner
 * and grouping comparator classes, uses Text keys and BinRecord values, and builds the job's input
 * pairs. getInputLocations finds the input whose branch matches the LARGE_BRANCH property and
 * splits it into its sub-locations if it is composite. It pairs each resulting piece with every
 * input of another branch, so each map input carries one large piece and one other input. Mapper
 * and reducer progress is merged into one weighted percentage for the tracker.
 */
package com.qualara.ae.mapreduce.join.nonequi;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.join.nonequi.job.mapside.JoinKeyGroupingComparator;
import com.qualara.ae.mapreduce.join.nonequi.job.mapside.JoinMapper;
import com.qualara.ae.mapreduce.join.nonequi.job.mapside.JoinPartitioner;
import com.qualara.ae.mapreduce.join.nonequi.job.mapside.JoinReducer;
import com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Join Job
 * The MapReduce job for join
 */
public class JoinJob extends SizeableMapReduceJob
{
	/**
	 * Used only for debug-level progress messages, which onProgress checks for before building the
	 * string.
	 */
	private static final Logger log = Logger.getLogger(JoinJob.class);

	/**
	 * Property names for mapper.
	 */
	public static final String MAPPER_RANDOM_SEED = "map.randomn.seed";
	/**
	 * The larger file branch name.
	 */
	public static final String LARGE_BRANCH = "@largerBranch";
	/**
	 * The share data file path.
	 */
	public static final String SHARE_DATA = "@shareData"; 
	/**
	 * The join type(inner/left/right/full).
	 */
	public static final String JOIN_TYPE = "@joinType"; 

	/**
	 * Set once by the constructor; every onProgress call forwards to it.
	 */
	private ExecutionTracker tracker;
	/**
	 * Job settings: LARGE_BRANCH read here decides which input is split and paired, and the
	 * consumer and user name entries feed getName.
	 */
	protected JobProperties properties = new JobProperties();
	private JobResources resources;

	/**
	 * Holds inputs from all branches in the order they were added; being a list, it keeps
	 * duplicates.
	 */
	protected List<LocInfo> inputLocations = new ArrayList<LocInfo>();
	private String outputPath;
	private User user = null;
	private ExecutionPlan plan;

	/**
	 * Non-Equi Join Job
	 * @param user          The user who owns this job
	 * @param tracker   ExecutionTracker to report progress
	 */
	public JoinJob(User user, ExecutionTracker tracker, boolean canCacheOutput)
	{
		super(canCacheOutput);
		this.tracker = tracker;
		this.user = user;
	}

	/** {@inheritDoc} */
	public ExecutionPlan getAFExecutionPlan()
	{
		return plan;
	}

	/** {@inheritDoc} */
	public MapReduceJob setExecutionPlan(ExecutionPlan pln)
	{
		this.plan = pln;
		return this;
	}

	public String getName() 
	{
		// The names "consumer" and "user" are used when the properties lack those keys.
		return MapReduceHelpers.jobName(properties.get("ae.consumer", "consumer"), 
				properties.get("ae.user.name", "user"), "NonEquiJoin");
	}

	/** {@inheritDoc} */
	public String getOutputPath() 
	{
		return outputPath;
	}

	/** {@inheritDoc} */
	public void setOutputPath(String path) 
	{
		outputPath = path;
	}

	public int getNumberOfReducers(MapReduceSystemInfo sysInfo) 
	{
		return -1;
	}

	/** {@inheritDoc} */
	public JobProperties getProperties() 
	{
		return properties;
	}

	/** {@inheritDoc} */
	public JobResources getResources() 
	{
		return resources;
	}

	/** {@inheritDoc} */
	public void setResources(JobResources loadResources) 
	{
		resources = loadResources;
	}

	/** {@inheritDoc} */
	public void onProgress(final float mapperProgress, final float reducerProgress)
	{
		if (log.isEnabledFor(Level.DEBUG))
		{
			log.debug("onProgress Map: " + (mapperProgress * 100.0f) + "% Reduce: " + (reducerProgress * 100.0f) + "%");
		}

		// With mapper progress 1.0 and reducer progress 0.5, the tracker sees 0.3 + 0.35 = 0.65.
		tracker.notifyProgress(new ExecutionProgress() {
			public float getPercent() {
				//mapper progress counts for 30% and reducer progress for 70% of the total
				return mapperProgress * 0.3f + reducerProgress*0.7f;
			}
		});
	}

	/** {@inheritDoc} */
	public Class<? extends OutputFormat<? extends Binary,? extends Binary>> getOutputFormat() 
	{
		return null;
	}
	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	public Class<? extends Task> getMapperClass()
	{
		return JoinMapper.class;
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	public Class<? extends Task> getReducerClass() 
	{
		return JoinReducer.class;
	}
	/** {@inheritDoc} */
	public Class<? extends Binary> getMapOutputKeyClass() 
	{
		return Text.class;
	}
	/** {@inheritDoc} */
	public Class<? extends Binary> getMapOutputValueClass() 
	{
		return BinRecord.class;
	}
	
	/**{@inheritDoc}*/
	public Class<? extends Binary> getReducerOutputKeyClass()
	{
		return Text.class;
	}
	
	/**{@inheritDoc}*/
	public Class<? extends Binary> getReducerOutputValueClass()
	{
		return BinRecord.class;
	}

	/** {@inheritDoc} */
	public Class<? extends Comparator<? extends Binary>> getSortComparator() 
	{
		return null;
	}

	/** {@inheritDoc} */
	public Class<? extends Comparator<? extends Binary>> getKeyGroupingComparator() 
	{
		// Keys are split on ":" and compared part by part as integers, so "1:0" against "1:2"
		// gives -2 at the second part; only when all shared parts match does it fall back to the
		// full Text comparison.
		return JoinKeyGroupingComparator.class;
	}

	/** {@inheritDoc} */
	public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() 
	{
		return JoinPartitioner.class;
	}

    public void addInputLocations(Collection<LocInfo> inputs)
    {
    	// Appends without removing duplicates; the order added here sets the order of the pairs
    	// built later.
    	inputLocations.addAll(inputs);
    }

	public User getUser() {
		return user;
	}

	/**
     * Get the input location infos.
     * @return input's location infos.
     */
    public Collection<LocInfo> getInputLocations()
    {
    	Collection<LocInfo> locInfos = new ArrayList<LocInfo>();

    	LocInfo largeLocInfo = null;
    	for (LocInfo item : inputLocations)
    	{
    		// The large branch name is read from the properties on each check, and the first
    		// matching input wins because of the break.
    		if (item.getBranch().equals(properties.get(LARGE_BRANCH)))
    		{
    			largeLocInfo = item;
    			break;
    		}
    	}

    	// A null largeLocInfo fails instanceof and takes the else branch. For example, a large
    	// composite holding A1 and A2 with other inputs B and C yields the pairs (A1,B), (A1,C),
    	// (A2,B) and (A2,C).
    	if (largeLocInfo instanceof CompositeLocInfo)
        {
            Collection<LocInfo> colLocInfos = ((CompositeLocInfo)largeLocInfo).getLocations();
            for (LocInfo subLargeLocInfo : colLocInfos)
			{
				pairLocInfos(locInfos, subLargeLocInfo);
			}
        }
    	else
    	{
    		pairLocInfos(locInfos, largeLocInfo);
    	}

    	return locInfos;
    }

    public Collection<LocInfo> getBranchLocInfos(String branchName)
    {
		// A LinkedHashSet drops inputs that are equal to ones already seen while keeping
		// first-seen order, unlike getInputLocations, which keeps duplicates.
		Set<LocInfo> locInfos = new LinkedHashSet<LocInfo>();
    	for (LocInfo item : inputLocations)
    	{
    		if (item.getBranch().equals(branchName))
			{
				locInfos.add(item);
			}
    	}

		return locInfos;
    }

	private void pairLocInfos(Collection<LocInfo> locInfos, LocInfo locInfo)
	{
		// Inputs on the large branch are skipped, so a large piece is never paired with itself;
		// each other input, duplicates included, gets its own tuple.
		for (LocInfo item : inputLocations)
		{
			if (!item.getBranch().equals(properties.get(LARGE_BRANCH)))
			{
				CompositeLocInfo tuple = new CompositeLocInfo();
				// The large piece is added first and the other branch's input second, giving each
				// tuple the same member order.
				tuple.addLocation(locInfo, item);
				locInfos.add(tuple);
			}
		}
	}

}

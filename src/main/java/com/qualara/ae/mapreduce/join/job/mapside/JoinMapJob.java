/*
 * Configures a map-only join job. All input locations are folded into one composite location, so
 * the task sees every side of the join as a single input. The summed input size is kept in a
 * running total. JoinMapper is named as the mapper, and the reducer, reducer output types and
 * partitioner are all returned as null.
 */
package com.qualara.ae.mapreduce.join.job.mapside;

import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.join.JoinJob;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.Partitioner;
import com.qualara.mapreduce.task.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JoinMapJob extends JoinJob {
	final static public Logger log = Logger.getLogger(JoinMapJob.class);//NOSONAR

	/**
	 * Running total of input sizes, starting at zero and added to by each addInputLocations call.
	 */
	protected long size = 0;
	
	public JoinMapJob(User user, ExecutionTracker tracker, boolean canCacheOutput) {
		super(user, tracker, canCacheOutput);
	}

	public String getName() {
		return MapReduceHelpers.jobName(properties.get("ae.consumer", "consumer"),properties.get("ae.user.name", "user"),"MapSide Join");
	}
	
	public Collection<LocInfo> getInputLocations() { // combine all input locations into a single composite location
		CompositeLocInfo tuple = new CompositeLocInfo();
		for(LocInfo item: inputLocations) {
			tuple.addLocation(item);
		}
		// The returned list always holds exactly one element, the composite, even when
		// inputLocations is empty and the composite therefore holds no locations.
		List<LocInfo> locations = new ArrayList<>();
		if(log.isEnabledFor(Level.DEBUG))
			log.debug("Join Tuples: " + tuple);
		
		locations.add(tuple);
		
		return locations;
	}

	public void addInputLocations(Collection<LocInfo> inputs) {// accumulate the total size of the inputs
		super.addInputLocations(inputs);
		// Sums over the whole inputLocations collection as it stands after the parent call, adding
		// each location's size to the running total.
		for(LocInfo item: inputLocations) {
			size += item.getSize();
		}
	}

	public Long getTotalSize() {
		return size;
	}
    @SuppressWarnings("unchecked")
	public Class<? extends Task> getMapperClass() {
        return JoinMapper.class;
    }

	public Class<? extends Task> getReducerClass() {
		return null;
	}

	public Class<? extends Binary> getReducerOutputKeyClass() {
		return null;
	}

	public Class<? extends Binary> getReducerOutputValueClass() {
		return null;
	}

	public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
		return null;
	}
}

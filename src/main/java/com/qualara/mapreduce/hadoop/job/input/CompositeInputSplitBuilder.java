package com.qualara.mapreduce.hadoop.job.input;

import com.qualara.ae.mapreduce.common.join.mapside.MapSideJoinSplit;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.hadoop.job.HadoopInputSplitBuilderRegistrar;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Builds the splits of a composite location (the branches a map-side join reads together) on
 * Hadoop, as the M3R composite builder does on M3R: the splits of each branch's locations (made
 * by the builders registered for them) are combined so that each map-side join split holds one
 * split of every branch, and every combination of the branches' splits is made once.
 */
public class CompositeInputSplitBuilder implements InputSplitBuilder<Configuration> {

	private static final Logger log = Logger.getLogger(CompositeInputSplitBuilder.class);

	@Override
	public Collection<InputSplit> getInputSplits(LocInfo loc, Configuration config) throws IOException,
			InterruptedException {
		// A linked map keeps the branches in the order they first appear, and that order fixes the
		// order of the combinations made.
		Map<String, List<InputSplit>> branchSplits = new LinkedHashMap<String, List<InputSplit>>();
		HadoopInputSplitBuilderRegistrar registrar = ServiceRegistrar.get().getService(HadoopInputSplitBuilderRegistrar.class);
		// loc must be a CompositeLocInfo; any other LocInfo throws ClassCastException here.
		for (LocInfo location : ((CompositeLocInfo) loc).getLocations()) {
			if (!branchSplits.containsKey(location.getBranch())) {
				branchSplits.put(location.getBranch(), new ArrayList<InputSplit>());
			}
			// Several locations of one branch pool their splits into that branch's single list.
			branchSplits.get(location.getBranch()).addAll(registrar.get(location).getInputSplits(location, config));
		}
		List<InputSplit> splits = new ArrayList<InputSplit>();
		// Example: branches with 2, 3 and 0 splits give 2 * 3 = 6 join splits, with the empty
		// branch left out. With no branches, or only empty ones, one join split holding no splits
		// is made.
		combine(new ArrayList<List<InputSplit>>(branchSplits.values()), 0, new HashMap<Integer, InputSplit>(), splits);
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Composite input splits of " + branchSplits.size() + " branches: " + splits.size());
		}
		return splits;
	}

	/**
	 * Adds one join split for each way of taking a split of every branch from the given one on;
	 * branches without splits are left out.
	 */
	private void combine(List<List<InputSplit>> branches, int branch, Map<Integer, InputSplit> taken,
			List<InputSplit> splits) {
		if (branch == branches.size()) {
			MapSideJoinSplit split = new MapSideJoinSplit();
			// Copied because taken is changed again as the recursion goes on.
			split.addSplits(new ArrayList<InputSplit>(taken.values()));
			splits.add(split);
			return;
		}
		if (branches.get(branch).isEmpty()) {
			combine(branches, branch + 1, taken, splits);
			return;
		}
		for (InputSplit s : branches.get(branch)) {
			taken.put(branch, s);
			combine(branches, branch + 1, taken, splits);
		}
		// Each level undoes only its own choice, so taken is left as it was on entry.
		taken.remove(branch);
	}
}

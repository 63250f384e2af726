/*
 * Builds map-side join splits for a composite location. Each child location's splits come from the
 * builder registered under that location's name, and they are grouped by branch. computePairSplits
 * then combines the groups so that each output split holds one split from every non-empty branch,
 * stepping through the combinations odometer-style. When there is only a single branch, the result
 * is instead one join split that wraps all of that branch's splits.
 */
package com.qualara.ae.m3r;

import com.qualara.ae.m3r.mapreduce.M3RJob;
import com.qualara.ae.mapreduce.common.join.mapside.MapSideJoinSplit;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Split generator for composite (multiple inputs to be processed) location
 *
 */
public class M3RCompositeInputSplitBuilder implements InputSplitBuilder<M3RJob> {
	public static final Logger log = Logger.getLogger(M3RCompositeInputSplitBuilder.class);

	public M3RCompositeInputSplitBuilder() {}

	@Override
	public Collection<InputSplit> getInputSplits(LocInfo loc, M3RJob job) throws IOException, InterruptedException {
		List<InputSplit> splits = new ArrayList<InputSplit>();
		if (loc instanceof CompositeLocInfo) {
			// Form the blocks of splits by branch
			Map<String, List<InputSplit>> tupleSplits = new HashMap<String, List<InputSplit>>();
			CompositeLocInfo tupelsLocation = (CompositeLocInfo) loc;
			Collection<LocInfo> allLocations = tupelsLocation.getLocations();
			for (LocInfo location : allLocations) {
				// Child locations that share a branch have their splits appended to one list, in
				// the order getLocations returns the locations.
				if (!tupleSplits.containsKey(location.getBranch()))
					tupleSplits.put(location.getBranch(), new ArrayList<InputSplit>());
				// Get split builder
				Collection<InputSplit> locSplits = getLocSplits(location, job);
				if(log.isEnabledFor(Level.DEBUG))log.debug("The input split "+location+" has "+locSplits.size()+" splits");
				tupleSplits.get(location.getBranch()).addAll(locSplits);
			}
			// build splits matching all branches 
			splits = computePairSplits(tupleSplits);
			if(log.isEnabledFor(Level.DEBUG))log.debug("Compute splits: " + splits + " for the current map side join");
		} else {
			// Only composite locations are handled; any other location info is rejected before any
			// split is built.
			throw new InterruptedException("Invalid location info " + loc);
		}
		return splits;

	}

	/**
	 * Returns one join split for each combination of splits across branches. splitsMap holds each
	 * branch's current index and is null before the first pass. The first pass loads index 0 of
	 * every branch and emits that combination. Each later pass advances the first branch, in key
	 * order, that is not at its end. Branches passed over are reset to 0 on the way, like digits
	 * carrying. Example: branch A with 2 splits and branch B with 3 splits give 6 join splits.
	 */
	private List<InputSplit> computePairSplits(Map<String, List<InputSplit>> tupleSplits) {

		List<InputSplit> inputSplits = new ArrayList<InputSplit>();
		// With no branches at all this is 0, the loop below makes one empty pass, and an empty
		// list is returned.
		int branches = tupleSplits.keySet().size();
		
		if(log.isEnabledFor(Level.DEBUG))	log.debug("Build map side join for " + branches + " branches");

		// only one block no pairing required.
		if (branches == 1) {
			if(log.isEnabledFor(Level.DEBUG))	log.debug("Build block for one branch");
			List<InputSplit> oneBlockBranches = tupleSplits.values().iterator().next();
			MapSideJoinSplit mrSplit = new MapSideJoinSplit();
			mrSplit.addSplits(oneBlockBranches);
			inputSplits.add(mrSplit);
			return inputSplits;
		}

		// Pair of splits of all branches
		boolean hasNext = true;
		Map<String, Integer> splitsMap = new HashMap<String, Integer>();
		for (String branch : tupleSplits.keySet()) {
			splitsMap.put(branch, null);
		}

		Map<String, InputSplit> inputSplitsPairs = new HashMap<String, InputSplit>();
		while (hasNext) {
			hasNext = false;
			for (String branch : splitsMap.keySet()) {
				// Empty branches are skipped on every pass, so they take part in no combination;
				// if every branch is empty, no split is emitted.
				if (tupleSplits.get(branch).size() == 0){
					if(log.isEnabledFor(Level.WARN))log.warn("Branch "+branch+" is empty ");
					continue;
				}
				// initialize
				Integer position = splitsMap.get(branch);
				if (splitsMap.get(branch) == null) {
					inputSplitsPairs.put(branch, tupleSplits.get(branch).get(0));
					splitsMap.put(branch, 0);
					hasNext = true;
					continue;
				}
				// Advancing this branch and breaking means only one branch moves per pass. A pass
				// in which every branch wraps back to 0 leaves hasNext false, which ends the loop.
				if (splitsMap.get(branch) < tupleSplits.get(branch).size() - 1) {
					position++;
					splitsMap.put(branch, position);
					inputSplitsPairs.put(branch, tupleSplits.get(branch).get(position));
					hasNext = true;
					break;
				} else {
					splitsMap.put(branch, 0);
					inputSplitsPairs.put(branch, tupleSplits.get(branch).get(0));
				}
			}
			// Each pass that initialised or advanced a branch emits the current combination,
			// holding one split per non-empty branch.
			if (hasNext) {
				MapSideJoinSplit split = new MapSideJoinSplit();
				split.addSplits(inputSplitsPairs.values());
				inputSplits.add(split);
			}
		}
		
		if(log.isEnabledFor(Level.DEBUG))	log.debug("Composite input splits: " + inputSplits.size());
		return inputSplits;
	}

	private Collection<InputSplit> getLocSplits(LocInfo location, M3RJob job) throws IOException, InterruptedException {
		// The child builder is looked up in the registrar service by the location's name.
		M3RInputSplitBuilderRegistrar service = (M3RInputSplitBuilderRegistrar) ServiceRegistrar.get().getService(M3RInputSplitBuilderRegistrar.class);
		InputSplitBuilder setup = service.get(location);
		return setup.getInputSplits(location, job);

	}
}

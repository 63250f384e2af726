/*
 * Holds the bins of a numeric derivation keyed by each bin's value, in the order they were added.
 */
package com.qualara.vis.modelviewer.datamodel.common;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A derivation that bins a numeric field; the bins by their value.
 */
@Copyright
public class Discretize {

	private final String field;
	private final Map<String, DiscretizeBin> bins = new LinkedHashMap<String, DiscretizeBin>();

	public Discretize(String field) {
		this.field = field;
	}

	public String getField() {
		return field;
	}

	/**
	 * A bin whose value is already present replaces the earlier bin but keeps its first position
	 * in the map.
	 */
	public void addBin(DiscretizeBin bin) {
		bins.put(bin.getBinValue(), bin);
	}

	/**
	 * Returns the live map, so changes made through it show in this derivation.
	 */
	public Map<String, DiscretizeBin> getDiscretizeBinMap() {
		return bins;
	}
}

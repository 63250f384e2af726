/*
 * Names the map-reduce job kinds; fromString matches exact constant names and returns null for
 * anything else.
 */
package com.qualara.ac.tcm.modeling.base;

public enum MapReduceJob {
	UNKNOWN, TS_CLUSTER, MODEL_BUILDING;

	public static MapReduceJob fromString(final String value) {
		for (MapReduceJob p : MapReduceJob.values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}

		return null;
	}
}

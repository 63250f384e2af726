/*
 * Names the map-reduce jobs; fromString needs an exact constant name and returns null for anything
 * else, including null.
 */
package com.qualara.ac.association.mapreduce;

public enum MapReduceJob {
	
	GSAR_MODELBUILDING, COLLECT_GEO_INFO, FP_COUNTING, FP_GROWTHING, FP_AGGREGATIONG;
	
	public static MapReduceJob fromString(String value) {
		for (MapReduceJob p : MapReduceJob.values()) {
			if (p.name().equals(value)) return p;
		}
		return null;
	}

}

/*
 * Names each map-reduce stage of the procedure, and the factory picks mappers, reducers and result
 * classes by these values. fromString matches a constant name ignoring case, so "estimation" gives
 * ESTIMATION; it returns null when nothing matches.
 */
package com.qualara.ac.paramdistfit.mr;

/** 
 * An enumerator of all map-reduce jobs for PDF procedure
 */
public enum MapReduceJob {
	DATA_PREP,
	ESTIMATION,
	POST_ESTIMATION,
	BIG_DATA_INIT_VALUES,
	BIG_DATA_ESTIMATION,
	BIG_DATA_GOODNESS_INIT,
	BIG_DATA_GOODNESS_ESTIMATION,
	BIG_DATA_GROUP_COMP_INIT,
	BIG_DATA_GROUP_COMP_ESTIMATION;
	
	public static MapReduceJob fromString(String value) {
	    for(MapReduceJob p : MapReduceJob.values()) {
	        if(p.name().equalsIgnoreCase(value)) return p;
	    }
	    return null; 
	}
}

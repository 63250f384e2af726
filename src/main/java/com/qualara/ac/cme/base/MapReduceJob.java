package com.qualara.ac.cme.base;

/**
 * The map-reduce passes of CME: the data summary of the internal evaluation first, then the external
 * evaluation. A job travels to the map and reduce components under its exact, case-sensitive name.
 */
public enum MapReduceJob {
	UNKNOWN, INTEREVALDSCOMPUTING, EXTEREVALDSIICOMPUTING;
	public static MapReduceJob fromString(final String value) {
        for(final MapReduceJob p : MapReduceJob.values()) {
            // The match is exact, so null, other letter case or an unknown name gives UNKNOWN.
            if(p.name().equals(value)) {
                return p;
            }
        }
        return UNKNOWN;
    }
}

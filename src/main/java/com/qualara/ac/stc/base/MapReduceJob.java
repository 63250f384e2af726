/*
 * Lists the map-reduce job kinds; fromString matches a constant's exact, case-sensitive name and
 * returns null when none matches.
 */
package com.qualara.ac.stc.base;

public enum MapReduceJob {
	UNKNOWN, PREPARE, INITCOMPUTE, ESTIMATION;
	public static MapReduceJob fromString(final String value) {
        for(final MapReduceJob p : MapReduceJob.values()) {
            if(p.name().equals(value)) {
                return p;
            }
        }
        return null;
    }
}

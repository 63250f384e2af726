/*
 * Names the two map-reduce job kinds and turns an exact, case-sensitive name back into its
 * constant, or null.
 */
package com.qualara.ac.association.mapreduce;

public enum MapReduceJob {

    GSAR_MODELBUILDING, COLLECT_GEO_INFO;

    public static MapReduceJob fromString(String value){
    	for (MapReduceJob p : MapReduceJob.values())
    	{
    		if (p.name().equals(value))
    		{
    			return p;
    		}
    	}
    	return null;
    }
}

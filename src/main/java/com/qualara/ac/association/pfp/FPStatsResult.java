/*
 * Holds one flag saying whether the maximum item set count was reached, and serializes it as a
 * single boolean.
 */
package com.qualara.ac.association.pfp;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Result container for Association Rules stats results from Reducer to Merger.
 */
public class FPStatsResult extends MergeableResult 
{
	/**
	 * Version id used by Java serialization; writeObject and readObject write only the flag.
	 */
	private static final long serialVersionUID = 1L;
	private boolean reachMaxItemSets = false;
	public FPStatsResult() 
	{
	}
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeBoolean(reachMaxItemSets);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		reachMaxItemSets = dataInput.readBoolean();
		return this;
	}

	@Override
	public void merge(MergeableResult other) 
	{
		// Passing any other MergeableResult type throws a ClassCastException here.
		FPStatsResult res = (FPStatsResult)other;
		// Acts as a logical OR, so the flag never goes back to false, and merging a false result
		// leaves it unchanged.
		if (res.reachMaxItemSets)
			reachMaxItemSets = true;  
	}
	
	public int getNMerged()
	{
		// Returns 0 however many merges have been done.
		return 0;
	}

	public void setReachMaxItemSets(boolean isReach)
	{
		reachMaxItemSets = isReach;
	}
	
	public boolean isReachMaxItemSets()
	{
		return reachMaxItemSets;
	}
}

/*
 * Rewrites stratum and group indexes from a right slice into a left slice's numbering. The static
 * merge builds, for each dimension, a map from right index to left index and appends to the left
 * any value lists it lacks. translateIIPair then applies both maps to a pair and keeps the result
 * in stratumGroups, so equal translated pairs come back as one instance.
 */
package com.qualara.ac.km.slice;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SliceTranslator
{
	/**
	 * Maps a right-side stratum index to its left-side index; an index with no entry stays as it
	 * is.
	 */
	private Map<Integer, Integer>	stratum2Stratum	= new HashMap<Integer, Integer>();
	private Map<Integer, Integer>	group2Group		= new HashMap<Integer, Integer>();

	/**
	 * Holds the first instance seen of each translated pair; getStratumGroups hands out this same
	 * map.
	 */
	Map<IIPair, IIPair>				stratumGroups	= new HashMap<IIPair, IIPair>();

	private SliceTranslator(Map<Integer, Integer> stratum2Stratum, Map<Integer, Integer> group2Group)
	{
		this.stratum2Stratum = stratum2Stratum;
		this.group2Group = group2Group;
	}

	/**
	 * Both left maps are extended in place with any stratum or group value lists that appear only
	 * on the right.
	 */
	public static SliceTranslator merge(Map<Integer, ArrayList<DataVal>> leftIndex2Stratum,
	                                    Map<Integer, ArrayList<DataVal>> leftIndex2Group,
	                                    Map<Integer, ArrayList<DataVal>> rightIndex2Stratum,
	                                    Map<Integer, ArrayList<DataVal>> rightIndex2Group)
	{
		Map<Integer, Integer> stratum2Stratum = new HashMap<Integer, Integer>();
		Map<Integer, Integer> group2Group = new HashMap<Integer, Integer>();

		merge(leftIndex2Stratum, rightIndex2Stratum, stratum2Stratum);
		merge(leftIndex2Group, rightIndex2Group, group2Group);

		return new SliceTranslator(stratum2Stratum, group2Group);
	}

	/**
	 * build map of old keys to new keys
	 */
	public static boolean merge(Map<Integer, ArrayList<DataVal>> left, Map<Integer, ArrayList<DataVal>> right,
	                            Map<Integer, Integer> key2key)
	{
		// Set only when a shared value list sits at different indexes on the two sides; appending
		// a new list leaves it unchanged.
		boolean isDifferent = false;

		if (right != null)
		{
			// Used as a lookup from value list to left index and updated as lists are appended, so
			// a list repeated later in right reuses the index just given to it.
			Map<ArrayList<DataVal>, Integer> swapped = DPUtils.swapKeyAndValue(left);

			for (Map.Entry<Integer, ArrayList<DataVal>> it : right.entrySet())
			{
				Integer index = swapped.get(it.getValue());
				// append to left side (left slice = aggregated slice)
				if (index != null)
				{
					if (!index.equals(it.getKey()))
					{
						isDifferent = true;
						key2key.put(it.getKey(), index);
					}
				}
				else
				{
					// New indexes are left.size(), so left's keys are expected to run 0..size-1.
					// Example: left {0:[a],1:[b]} and right {0:[b],1:[c]} give key2key {0→1, 1→2},
					// and left gains 2:[c].
					index = left.size();
					left.put(index, it.getValue());
					swapped.put(it.getValue(), index);
					key2key.put(it.getKey(), index);
				}
			}
		}
		return isDifferent;
	}

	public static Integer TranslateIndex(Map<Integer, Integer> key2key, Integer oldIndex)
	{
		Integer newIndex = key2key.get(oldIndex);
		if (newIndex == null)
			return oldIndex;
		return newIndex;
	}

	public IIPair translateIIPair(IIPair key)
	{
		
		// Example: with stratum2Stratum {0→1} and no group entries, key (0,5) becomes (1,5).
		IIPair newKey =  new IIPair(TranslateIndex(stratum2Stratum, key.first),
		                              TranslateIndex(group2Group, key.second));

		IIPair replace = stratumGroups.get(newKey);
		if (replace != null)
		{
			return replace;
		}
		
		stratumGroups.put(newKey, newKey);

		return newKey;
	}

	public Map<IIPair, IIPair> getStratumGroups()
	{
		return stratumGroups;
	}
}

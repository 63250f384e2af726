/*
 * Groups composite keys by their left record only; keys that differ only in their right record
 * compare as equal.
 */
package com.qualara.ae.mapreduce.common.sort;

import java.util.Comparator;

public class SortKeyGroupingComparator implements Comparator<DualSortableBinRecord> {

	@Override
	public int compare(DualSortableBinRecord object1, DualSortableBinRecord object2) {
		return object1.getLeft().compareTo(object2.getLeft());
	}

}

/*
 * Appends a source list onto a destination list, or folds a source map into a destination map by
 * combining values per key through a ValueMerger. Both methods change dest in place and return it,
 * and a null dest comes back unchanged.
 */
package com.qualara.ac.srf.score.utils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class MergeableUtil {
	public static <T> List<T> Merge(List<T> dest, List<T> source) {
		if(null == dest) {
			return dest;
		}
		int size = source.size();
		for(int i = 0; i<size; ++i) {
			T item = source.get(i);
			dest.add(item);
		}
		return dest;
	}
	
	public static <T1, T2> Map<T1, T2> Merge(Map<T1, T2> dest, Map<T1, T2> source, ValueMerger<T2> valueMerger) {
		if(null==dest) {
			return dest;
		}
		Set<Map.Entry<T1, T2>> setOfDic = source.entrySet();
		for( Map.Entry<T1, T2> entry: setOfDic) {
			T1 key = entry.getKey();
			T2 val = entry.getValue();
			T2 originalVal = dest.get(key);
			// For a key missing from dest, originalVal is null, so the merger gets null as its
			// first argument.
			T2 mergedValue = valueMerger.MergedValue(originalVal, val);
			dest.put(key, mergedValue);
		}
		return dest;
	}
}

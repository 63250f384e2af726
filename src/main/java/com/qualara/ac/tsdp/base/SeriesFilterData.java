/*
 * Accumulates series filter criteria, a value set per dimension name plus a set of metric names,
 * dropping strings TSDPUtils.isValidString rejects and merging duplicates. Getters return the live
 * collections.
 */
package com.qualara.ac.tsdp.base;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SeriesFilterData {
	protected Map<String, Set<String>> dimFilterData = new HashMap<String, Set<String>>();
	protected Set<String> metricFilterData = new HashSet<String>();
	
	public void addDimension(String dimName,List<String> dimVals){
		if(TSDPUtils.isValidString(dimName) &&( dimVals != null)){
			Set<String> valueSet = dimFilterData.get(dimName);
			// A repeated dimension name merges into its existing set; a valid name with no valid
			// values still leaves an empty set entry.
			if(valueSet == null){
				valueSet = new HashSet<String>();
				dimFilterData.put(dimName, valueSet);
			}
			for(String val : dimVals){
				if(TSDPUtils.isValidString(val)){
					valueSet.add(val);
				}
			}
		}
	}
	
	public void addMetrics(List<String> metricNameList){
		if(metricNameList != null){
			for(String str : metricNameList){
				if(TSDPUtils.isValidString(str)){
					metricFilterData.add(str);
				}
			}
		}
	}
	
	public Map<String, Set<String>> getDimFilterData() {
		return dimFilterData;
	}

	public Set<String> getMetricFilterData() {
		return metricFilterData;
	}
}

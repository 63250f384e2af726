/*
 * Finds the StatusType of the stored range that contains a value; the TreeMap needs a comparator
 * such as RangeComparer, since DefinedRange is not Comparable.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RangeStatus implements DefinedStatus {

	TreeMap<DefinedRange,StatusType> ranges;
	
	public RangeStatus(TreeMap<DefinedRange,StatusType> ranges){
		this.ranges = ranges;
	}
	
	@Override
	public StatusType GetStatus(DataVal value) {
		// Wraps the value as a zero-width range of type None so the comparator matches it to any
		// range containing it; a value outside every range finds no key and gives None.
		DefinedRange  valueNode = new DefinedRange(value,value,StatusType.None);
		StatusType type = ranges.get(valueNode);
		if(type == null){
			return StatusType.None;
		}
		return type;
	}

	@Override
	public List<Object> getFValues() {
		// Returns the Failure entries as DefinedRange keys, in the tree's key order.
		List<Object> ret = new ArrayList<Object>();
		for(Map.Entry<DefinedRange,StatusType> entry : ranges.entrySet()){
			if(entry.getValue().equals(StatusType.Failure)){
				ret.add(entry.getKey());
			}
		}
		return ret;
	} 
}

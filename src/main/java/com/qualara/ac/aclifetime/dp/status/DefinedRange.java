/*
 * Maps every value between min and max, both inclusive, to a single StatusType, and is the key
 * type that RangeStatus stores and searches.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;

public class DefinedRange  implements DefinedStatus{
	
	private DataVal max;
	private DataVal min;
	private StatusType type;
	
	public DefinedRange(DataVal min, DataVal max, StatusType type) {
		this.max = max;
		this.min = min;
		this.type = type;
	}
	public StatusType getType() {
		return type;
	}
	public DataVal getMax() {
		return max;
	}
	public DataVal getMin() {
		return min;
	}

	/**
	 * Bounds are inclusive: with min 5 and max 10, the values 5 and 10 return type, while 4 or 11
	 * return None.
	 */
	@Override
	public StatusType GetStatus(DataVal value) {
		if (DPUtils.compareTo(value, max) > 0) {
			return StatusType.None;
		}
		if(DPUtils.compareTo(value, min) < 0){
			return StatusType.None;
		}
		return type;
	}

	/**
	 * Adds the range object itself rather than a value when its type is Failure, so this list
	 * holds DefinedRange items.
	 */
	@Override
	public List<Object> getFValues() {
		List<Object> ret = new ArrayList<Object>();
		if (type.equals(StatusType.Failure)) {
			ret.add(this);
		}
		return ret;
	} 

}

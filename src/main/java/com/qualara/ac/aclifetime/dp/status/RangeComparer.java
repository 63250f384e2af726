/*
 * Orders ranges by max, but treats a probe range of type None as equal to any range containing the
 * probe's max, which lets a TreeMap lookup land on the enclosing range.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.datarecord.DataVal;

import java.util.Comparator;

public class RangeComparer implements Comparator<DefinedRange> {

	/**
	 * With stored ranges [0,10] and [10,20] and a None probe at 15: 15 lies outside [0,10], so
	 * comparing 15 with 10 sends the search higher; 15 lies inside [10,20], so the result is 0.
	 */
	@Override
	public int compare(DefinedRange left, DefinedRange right) {
		if(left.getType() == StatusType.None){
			if(InRange(right,left.getMax())){
				return 0;
			}
		}
		else if(right.getType() == StatusType.None){
			if(InRange(left,right.getMax())){
				return 0;
			}
		}
		return DPUtils.compareTo(left.getMax(), right.getMax());
	}
	
	private boolean InRange(DefinedRange range, DataVal value) {
		StatusType type = range.GetStatus(value);
		if(type != StatusType.None){
			return true;
		}
		return false;
	}

}

/*
 * Adapts a stateful group function to the slice-based aggregation contract by resetting it,
 * feeding it each non-missing value in the slice, and reading the grouped result.
 */
package com.qualara.ac.tsdp.aggregation;

import com.qualara.ac.tsdp.group.GroupFun;
import com.qualara.math.MissingValue;

public class Group2AggregationAdapter implements AggregationFun{
	protected GroupFun groupFun;
	public Group2AggregationAdapter(GroupFun groupFun){
		this.groupFun = groupFun;
	}

	@Override
	public double apply(double[] values, int start, int len) {
		groupFun.reset();
		for(int i = start; i < start + len; i ++){
			if(!MissingValue.isMissing(values[i])){
				groupFun.add(values[i]);
			}
		}
		
		return groupFun.getGroupedValue();
	}

}

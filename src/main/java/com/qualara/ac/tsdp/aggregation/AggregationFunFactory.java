/*
 * Maps an aggregation type to the group function type of the same name and wraps that group
 * function in an adapter, or returns null.
 */
package com.qualara.ac.tsdp.aggregation;

import com.qualara.ac.tsdp.group.GroupFun;
import com.qualara.ac.tsdp.group.GroupFunFactory;
import com.qualara.ac.tsdp.group.GroupFunType;

public class AggregationFunFactory {
	public static AggregationFun createAggregateFun(AggregationType funType){
		// Enum valueOf throws IllegalArgumentException when GroupFunType has no constant with
		// exactly this name.
		GroupFunType groupType = GroupFunType.valueOf(funType.toString());
		GroupFun groupFun = GroupFunFactory.createGroupFun(groupType);
		if(groupFun != null){
			return new Group2AggregationAdapter(groupFun);
		}
		return null;
	}
}

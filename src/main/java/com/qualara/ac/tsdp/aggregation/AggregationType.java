/*
 * Lists the supported aggregation kinds; allStringValues returns their names in declaration order.
 */
package com.qualara.ac.tsdp.aggregation;

public enum AggregationType {
	MEAN,SUM,MODE,MIN,MAX;
	
	public static String[] allStringValues(){
		AggregationType[] values = AggregationType.values();
		String[] result = new String[values.length];
		int i = 0;
		for(AggregationType v : values){
			result[i] = v.toString();
			i++;
		}
		return result;
	}
	
}

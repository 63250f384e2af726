/*
 * Lists the compare functions and turns a string into one by matching names without regard to
 * case.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public enum KNNCompareFunctionType {
	unknow,
	absDiff,
	gaussSim,
	delta,
	equal,
	table;
	
	public static KNNCompareFunctionType fromString(final String value){
		for(KNNCompareFunctionType p : KNNCompareFunctionType.values()){
			if(p.name().equalsIgnoreCase(value))
				return p;
		}
		// A null or unmatched value gives unknow rather than the exception valueOf would throw.
		return KNNCompareFunctionType.unknow;
	}
}

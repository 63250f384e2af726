/*
 * Scale of the reported means; fromString matches exact names and returns null otherwise.
 */
package com.qualara.ac.emmeans.settings;

public enum ScaleType {
	ORIGINAL,
	TRANSFORMED;
	
	public static ScaleType fromString(String value){
		for (ScaleType v: values()){
			if(v.name().equals(value))
				return v;
		}
		
		return null;
	}
}

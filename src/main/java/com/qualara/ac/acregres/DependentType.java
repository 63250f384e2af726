package com.qualara.ac.acregres;

public enum DependentType {
	SINGLE,
	EVENTS_TRIALS,
	EVENTS_CONSTANT;
	
	/**
	 * Converts string value to the DependentType element.
	 * @param val String representing DependentType value
	 * @return DependentType element or null value in case of unknown string value 
	 */
	public static DependentType fromString(String val)
	{
		// Null is checked up front; any unmatched name, including case differences, also returns
		// null.
		if(val!=null)
		{
			for(DependentType obj : DependentType.values())
				if(obj.name().equals(val))
					return obj;
		}
		
		return null;
	}
	
}

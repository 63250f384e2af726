package com.qualara.ac.acregres;

public enum OffsetType {
	NONE,
	VARIABLE,
	VALUE;
	
	
	/**
	* Create OffsetType from string.<br>
	* @param value String with value name.
	* @return OffsetType with given name. 
	* @see #toString
	*/
	public static OffsetType fromString(String value) {
		// Exact, case-sensitive match on the name; null or unknown strings return null.
		for(OffsetType p: values())
			if (p.name().equals(value))
	    		 return p;
		 return null;
    }
};

package com.qualara.ac.acregres;

public enum PCovMatrixType {
	MODEL,
	ROBUST;
	
	/**
	* Create PCovMatrixType from string.<br>
	* @param value String with value name.
	* @return PCovMatrixType with given name. 
	* @see #toString
	*/
	public static PCovMatrixType fromString(String value) {
		// Exact, case-sensitive name lookup; any other input, including null, returns null.
		for(PCovMatrixType p: values())
			if (p.name().equals(value))
	    		 return p;
		 return null;
    }
};

package com.qualara.ac.acregres;

public enum PAdjustType {
	LSD,
	BONFERRONI,
	SEQ_BONFERRONI,
	SIDAK,
	SEQ_SIDAK,
	TUKEY,
	SCHEFFE;
	
	/**
	* Create PAdjust method from string.<br>
	* @param value String with value name.
	* @return PAdjust method with given name. 
	* @see #toString
	*/
	public static PAdjustType fromString(String value) {
		// Exact match on the constant name; null or unrecognized input returns null, so callers
		// must check the result.
		for(PAdjustType p: values())
			if (p.name().equals(value))
	    		 return p;
		 return null;
    }
	
    /**
     * Converts all the values contained in this enumeration to their string representations.
     * @return All the values contained in this enumeration in their string representations.
     */
    public static String[] allStringValues(){
        PAdjustType[] values = PAdjustType.values();
        String[] result = new String[values.length];
        for(PAdjustType v:values){
            // Ordinal indexing keeps the output in declaration order, from LSD through SCHEFFE,
            // matching values().
            result[v.ordinal()] = v.toString();
        }
        return result;
    }
};

package com.qualara.ac.acregres;

public enum RefCategType {
	LAST_CATEG,
	FIRST_CATEG,
	VALUE_CATEG;
	
	/**
	* Create RefCateg reference type from string.<br>
	* @param value String with value name.
	* @return RefCateg with given name. 
	* @see #toString
	*/
	public static RefCategType fromString(String value) {
		// Exact, case-sensitive name lookup; null or unknown input returns null rather than
		// throwing.
		for(RefCategType p: values())
			if (p.name().equals(value))
	    		 return p;
		 return null;
    }
	
    /**
     * Converts all the values contained in this enumeration to their string representations.
     * @return All the values contained in this enumeration in their string representations.
     */
    public static String[] allStringValues(){
        RefCategType[] values = RefCategType.values();
        String[] result = new String[values.length];
        for(RefCategType v:values){
            // Storing by ordinal gives LAST_CATEG, FIRST_CATEG, VALUE_CATEG in declaration order.
            result[v.ordinal()] = v.toString();
        }
        return result;
    }
};

package com.qualara.ac.acregres;

public enum ContrastType {
	NONE,
	SIMPLE,
	DEVIATION,
	HELMERT,
	DIFFERENCE,
	REPEATED,
	POLYNOMIAL,
	PAIRWISE;
	
	/**
	* Get contrast by its string representation.<br>
	* @param value String representing contrast.
	* @return Contrast with given name. 
	* @see #toString
	*/
	public static ContrastType fromString(String value) {
		// Matching is exact and case-sensitive on the constant name; unknown or null input yields
		// null rather than an exception.
		for(ContrastType p: values())
			if (p.name().equals(value))
	    		 return p;
		 return null;
    }
	
    /**
     * Converts all the values contained in this enumeration to their string representations.
     * @return All the values contained in this enumeration in their string representations.
     */
    public static String[] allStringValues(){
        ContrastType[] values = ContrastType.values();
        String[] result = new String[values.length];
        for(ContrastType v:values){
            // Indexing by ordinal keeps the array in declaration order, so result[i] matches
            // values()[i].
            result[v.ordinal()] = v.toString();
        }
        return result;
    }	
};

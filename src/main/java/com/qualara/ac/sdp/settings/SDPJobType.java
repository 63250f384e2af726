/*
 * Lists the map-reduce job kinds; the components compare their toString names against the
 * mrJobType parameter. allStringValues returns those names in declaration order.
 */
package com.qualara.ac.sdp.settings;

public enum SDPJobType {
	
	UNKNOWN,
	DATA_DESCRIPTIVE, 
	MULTIKEY_DATA_DESCRIPTIVE, 
	BIVARIATE_COMPUTATION, 
	MULTIKEY_BIVARIATE_COMPUTATION, 
	EXTRACT_FIELDS;
	
	public static String[] allStringValues(){
		SDPJobType[] values = values();
		String[] result = new String[values.length];
		int i = 0;
		for (SDPJobType v : values) {
			result[i] = v.toString();
			i++;
		}
		return result;
	}

}

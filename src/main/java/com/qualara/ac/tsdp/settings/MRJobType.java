/*
 * Lists the job kinds and returns their names in declaration order. That array supplies the
 * allowed strings of mrJobType, with UNKNOWN given first.
 */
package com.qualara.ac.tsdp.settings;

public enum MRJobType {
	UNKNOWN,
	COMPUTING,
	TRANSPOSE;
	
	public static String[] allStringValues() {
		MRJobType[] values = MRJobType.values();
		String[] result = new String[values.length];
		int index = 0;
		for (MRJobType type : MRJobType.values()) {
			result[index] = type.toString();
			index++;
		}
		return result;
	}
}

package com.qualara.ac.tsc.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * {@link ParallelMode} defines ways to run AC in parallel. 
 */
public enum ParallelMode {
	/**
	 * Only use task parallelization when task parallelization is possible and  
	 * number of models to build is greater than a pre-defined threshold,  
	 * otherwise use data parallelization
	 */
	AUTO_SELECT, 
	
	/**
	 * Only use data parallelization
	 */
	DATA_PARALLEL, 
	
	/**
	 * Only use task parallelization
	 */
	TASK_PARALLEL;
		
	/**
	 * Values come back in declaration order.
	 */
	public static String[] allStringValues() {
		ParallelMode[] values = ParallelMode.values();
		String strings[] = new String[values.length];
		int i = 0;
		for (ParallelMode v : values) {
			strings[i] = v.toString();
			i++;
		}
		return strings;
	}
	
	/**
	 * Matching is exact and case-sensitive against the constant names; a null value throws
	 * NullPointerException.
	 */
	public static ParallelMode fromString(String value) {
		if (value.equals(AUTO_SELECT.toString()))
			return AUTO_SELECT;
		else if (value.equals(DATA_PARALLEL.toString()))
			return DATA_PARALLEL;
		else if (value.equals(TASK_PARALLEL.toString()))
			return TASK_PARALLEL;
		
		// Any unknown name is reported as a settings error.
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}

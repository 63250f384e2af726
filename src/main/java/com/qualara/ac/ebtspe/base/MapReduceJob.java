/*
 * Names the kinds of job a run can be, with a lookup by exact constant name and one test method
 * per constant.
 */
package com.qualara.ac.ebtspe.base;

public enum MapReduceJob {
	
	UNKNOW,
	
	TIME_DISCRET,
	
	VALUE_DISCRET,
	
	PATTERN_MINING,
	
	DATA_OUTPUT;
	
	/**
	 * Matches case-sensitively on name(); any other string, including null, returns null rather
	 * than UNKNOW.
	 */
	public static MapReduceJob fromString(String value) {
		for (MapReduceJob p : values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	}

	public boolean isUnknownJob() {
		return this == UNKNOW;
	}

	public boolean isTimeDiscretJob() {
		return this == TIME_DISCRET;
	}

	public boolean isValueDiscretJob() {
		return this == VALUE_DISCRET;
	}

	public boolean isPatternMiningJob() {
		return this == PATTERN_MINING;
	}

	public boolean isDataOutputJob() {
		return this == DATA_OUTPUT;
	}	

}

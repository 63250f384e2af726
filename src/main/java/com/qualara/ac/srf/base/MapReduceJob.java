/*
 * Names the job stages and maps an exact, case-sensitive constant name back to its constant,
 * returning null for any other string, including null.
 */
package com.qualara.ac.srf.base;

public enum MapReduceJob {
	UNKNOWN, PREPARE, GETENV, SMARTTREEGROW, TREEGROW;

	public static MapReduceJob fromString(String value) {
		MapReduceJob[] jobs = values();
		int count = jobs.length;
		for (int j = 0; j < count; j++) {
			MapReduceJob p = jobs[j];
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	}
}

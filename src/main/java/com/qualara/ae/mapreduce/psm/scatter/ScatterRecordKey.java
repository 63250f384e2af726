package com.qualara.ae.mapreduce.psm.scatter;

/**
 * Keys identifying scatter results, each with a numeric key.
 *
 */
public enum ScatterRecordKey {

	/**
	 * Each constant carries a fixed numeric key, which getKey returns.
	 */
	DM(0), 

	GHDS(1),

	GVDS(2);
	
	private int key;
	
	ScatterRecordKey(int key) {
		this.key = key;
	}
	
	public int getKey() {
		return key;
	}
}

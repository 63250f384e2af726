/*
 * Callback interface that takes a single long progress value.
 */
package com.qualara.ae.helpers.db;

public interface SqlProgress {
	
	public void onProgress(long progress);

}

package com.qualara.analyticframework.api.temp;

/**
 * Creates temporary files for one component or director.
 */
public interface TempFileService {

	/**
	 * Each call gives a new file for this component or director.
	 */
	public WritableTempFile createFile();
}

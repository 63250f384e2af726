package com.qualara.analyticframework.api.temp;

/**
 * Gives each component or director its temporary file service and removes their files on
 * release.
 */
public interface TempFileManager {

	/**
	 * One service per module and entity; release later removes their files.
	 */
	public TempFileService getTempFileService(String moduleName, String entityName);

	/**
	 * Removes the files of every service handed out by this manager.
	 */
	public void release();
}

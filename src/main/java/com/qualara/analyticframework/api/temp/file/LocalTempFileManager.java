package com.qualara.analyticframework.api.temp.file;

import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.temp.TempFileManager;
import com.qualara.analyticframework.api.temp.TempFileService;
import com.qualara.utilities.io.FileUtils;

import java.io.File;

/**
 * A simple implementation of TempFileManager backed by the local file system.
 */
public class LocalTempFileManager implements TempFileManager {

	private String location;

	/**
	 * @param tempLocation
	 *
	 */
	public LocalTempFileManager( String tempLocation ) {

		this.location = tempLocation;
	}

	/**
	 * @param tempLocation
	 * @param context
	 *
	 */
	public LocalTempFileManager( String tempLocation, ExecutionContext context ) {

		// Each execution gets its own folder, e.g. "/tmp" and id 42 give "/tmp/42-tempfiles", so
		// release() deletes only that execution's files.
		this.location = tempLocation + "/" + context.getExecutionId() + "-tempfiles";
	}

	/**
	 * @see com.qualara.analyticframework.api.temp.TempFileManager#getTempFileService(java.lang.String, java.lang.String)
	 */
	@Override
	public TempFileService getTempFileService( String moduleName, String entityName ) {

		// A null module name maps to the "default" subfolder; a null entity name is not replaced
		// and becomes the literal "null" in the path.
		if ( moduleName == null )
			moduleName = "default";

		String path = location + "/" + moduleName + "/" + entityName;

		TempFileService service = new LocalTempFileService( path );

		return service;
	}

	/**
	 * Release all resources associated with the manager.
	 *
	 * <p>This will be called when the execution is complete</p>
	 *
	 */
	@Override
	public void release() {
		// Deletes the whole location tree, including every service folder created under it, so no
		// temp file may be used after release.
		FileUtils.deleteFolder( new File( location ) );
	}
}

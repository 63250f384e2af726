package com.qualara.analyticframework.api.temp.file;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.temp.TempFileService;
import com.qualara.analyticframework.api.temp.WritableTempFile;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

import java.io.File;
import java.io.IOException;

/**
 * A simple implementation of TempFileService backed by the local file system.
 *
 */
public class LocalTempFileService implements TempFileService {

	private String location;

	/** prefix of the temporary file names */
	static final String PREFIX = ".af";

	/**
	 * @param tempLocation
	 *
	 */
	public LocalTempFileService( String tempLocation ) {
		this.location = tempLocation;
	}

	/**
	 * createFile
	 *
	 */
	@Override
	public WritableTempFile createFile() {

		try {

			// Directories are created lazily on the first file, not when the service is built.
			File fileLocation = new File( location );

			// make sure the local dir exists
			fileLocation.mkdirs();

			// A unique name in the folder prevents collisions between files from the same service;
			// the null suffix makes the JDK use ".tmp".
			File tempFile = File.createTempFile( PREFIX, null, fileLocation );

			return new LocalWritableTempFile( tempFile );
		}
		catch ( IOException e ) {
			throw new AFException( new LocMsg( Messages.TEMPFILE_CREATE_ERROR, location ), e );
		}
	}
}

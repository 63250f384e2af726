/*
 * Wraps one local file so a caller can write to it and later hand the same file on for reading.
 * Neither open nor asReadable copies the file; both work on the stored File.
 */
package com.qualara.analyticframework.api.temp.file;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.temp.ReadableTempFile;
import com.qualara.analyticframework.api.temp.WritableTempFile;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * A file backed implementation of a Writable Temp File
 *
 */
public class LocalWritableTempFile implements WritableTempFile {

	private File tempFile;

	/**
	 * @param tempFile
	 *
	 */
	public LocalWritableTempFile( File tempFile ) {
		this.tempFile = tempFile;
	}

	/**
	 * open
	 *
	 * @return
	 */
	@Override
	public OutputStream open() {
		try {
			// Each call returns a new stream that truncates the file, so opening twice discards
			// what was written earlier.
			return new FileOutputStream( tempFile );
		}
		catch ( FileNotFoundException e ) {
			throw new AFException( new LocMsg( Messages.TEMPFILE_NOTFOUND, tempFile.getAbsolutePath() ), e );
		}
	}

	/**
	 * asReadable
	 *
	 * @return
	 */
	@Override
	public ReadableTempFile asReadable() {
		return new LocalReadableTempFile( tempFile );
	}
}

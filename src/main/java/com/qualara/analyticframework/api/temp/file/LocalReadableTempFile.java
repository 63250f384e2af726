package com.qualara.analyticframework.api.temp.file;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.temp.ReadableTempFile;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A file backed implementation of a ReadableTempFile
 */
public class LocalReadableTempFile implements ReadableTempFile {

	private File tempFile;

	/**
	 * @param tempFile
	 *
	 */
	public LocalReadableTempFile( File tempFile ) {
		this.tempFile = tempFile;
	}

	/**
	 * Returns an InputStream for opening the file.  A new InputStream must be returned
	 * each time this method is called.
	 *
	 * @return
	 */
	@Override
	public InputStream open() {
		try {
			// Each call opens a fresh FileInputStream, so every reader gets its own position from
			// the start of the file; the caller owns and must close the stream.
			return new FileInputStream( tempFile );
		}
		catch ( FileNotFoundException e ) {
			// A missing or unreadable file surfaces as an unchecked AFException carrying the
			// absolute path, not as a checked exception.
			throw new AFException( new LocMsg( Messages.TEMPFILE_NOTFOUND, tempFile.getAbsolutePath() ), e );
		}
	}
}

package com.qualara.analyticframework.api.temp;

import java.io.InputStream;

/**
 * A temporary file written earlier, to read back.
 */
public interface ReadableTempFile {

	/**
	 * Gives a stream over the content written earlier through the writable side.
	 */
	public InputStream open();
}

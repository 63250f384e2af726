package com.qualara.analyticframework.api.temp;

import java.io.OutputStream;

/**
 * A new temporary file to write; once written it can be read through asReadable.
 */
public interface WritableTempFile {

	public OutputStream open();

	/**
	 * Gives the reading side of this file once its content is written.
	 */
	public ReadableTempFile asReadable();
}

package com.qualara.ae.client.meta;

import java.io.InputStream;

/**
 * The content read from a file: the stream, its type, the size read and the size of the file.
 */
public interface FileContent {

	InputStream getInputStream();

	String getMimeType();

	long getSize();

	/**
	 * Differs from getSize when only part of the file was read.
	 */
	long getTotalSize();
}

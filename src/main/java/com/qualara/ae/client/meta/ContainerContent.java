package com.qualara.ae.client.meta;

import java.io.InputStream;

/**
 * The content of a container entry.
 */
public interface ContainerContent {

	/**
	 * getSize and getMimeType describe the content the stream delivers.
	 */
	InputStream getInputStream();

	String getMimeType();

	long getSize();
}

package com.qualara.ac.afcfbridge;

import com.qualara.ae.componentframework.StreamsFactoryCallback;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * An implementation of StreamsFactoryCallback that provides no input or
 * output streams (always returns null)
 */
public class EmptyStreemFactoryCallback implements StreamsFactoryCallback {

	/**
	 * Always null, so callers must handle a missing input stream.
	 */
	public InputStream getInputStream(String name) {
		return null;
	}

	/**
	 * Always null, so callers must handle a missing output stream.
	 */
	public OutputStream getOutputStream(String name) {
		return null;
	}

}

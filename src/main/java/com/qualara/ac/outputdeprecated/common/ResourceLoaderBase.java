package com.qualara.ac.outputdeprecated.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the rules (output templates) of a component from where its subclass finds them.
 */
public abstract class ResourceLoaderBase {

	/**
	 * The resource at path, or null if there is none.
	 */
	protected abstract InputStream getResourceAsStream(String path);

	/**
	 * The text of the rule at path, read as UTF-8; null if there is no such rule or it cannot be
	 * read.
	 */
	public String readRule(String path) {
		InputStream is = getResourceAsStream(path);
		if (is == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = is.read(buffer); n >= 0; n = is.read(buffer)) {
				bytes.write(buffer, 0, n);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// nothing more to read
			}
		}
	}
}

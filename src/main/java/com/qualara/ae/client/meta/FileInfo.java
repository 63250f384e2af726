/*
 * Holds a file's MIME type, size, modification time and attributes in final fields, each set once
 * by the constructor.
 */
package com.qualara.ae.client.meta;

import java.util.Properties;

/**
 * The type, size, modification time and attributes of a file.
 */
public class FileInfo {

	private final String mimeType;
	private final long size;
	private final long modifiedDate;
	/**
	 * The Properties object is stored and returned as given, so changes made through getAttributes
	 * show in this FileInfo.
	 */
	private final Properties attributes;

	public FileInfo(String mimeType, long size, long modifiedDate, Properties attributes) {
		this.mimeType = mimeType;
		this.size = size;
		this.modifiedDate = modifiedDate;
		this.attributes = attributes;
	}

	public String getMimeType() {
		return mimeType;
	}

	public long getSize() {
		return size;
	}

	public long getModifiedDate() {
		return modifiedDate;
	}

	public Properties getAttributes() {
		return attributes;
	}
}

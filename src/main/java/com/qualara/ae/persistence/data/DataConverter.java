package com.qualara.ae.persistence.data;

/**
 * A converter stored for one file of a data source: the file path and the converter content.
 */
public class DataConverter {

	private final String path;
	private final String content;

	/**
	 * Path and content are set once here, since the class has no setters.
	 */
	public DataConverter(String path, String content) {
		this.path = path;
		this.content = content;
	}

	public String getPath() {
		return path;
	}

	public String getContent() {
		return content;
	}
}

/*
 * Describes one path of a data source. Each constructor keeps the defaults of the fields it does
 * not take, and withInputSpecification can then be chained on to add the input specification.
 */
package com.qualara.ae.client.meta;

import java.util.HashMap;
import java.util.Map;

/**
 * A file or folder of a data source, with the specification of how to read it and its
 * attributes.
 */
public class PathInfo {

	private final String path;
	/**
	 * These are the defaults a constructor keeps when it does not set them: type File, an empty
	 * attribute map and exist true.
	 */
	private PathType type = PathType.File;
	private Map<String, String> attributes = new HashMap<String, String>();
	private String inputSpecification;
	private boolean exist = true;

	public PathInfo(String path) {
		this.path = path;
	}

	public PathInfo(String path, PathType type) {
		this.path = path;
		this.type = type;
	}

	public PathInfo(String path, Map<String, String> attributes) {
		this.path = path;
		// The given map replaces the default one as it is, so passing null here makes
		// getAttributes return null.
		this.attributes = attributes;
	}

	public PathInfo withInputSpecification(String inputSpecification) {
		this.inputSpecification = inputSpecification;
		// Returning this lets the call follow a constructor, as in new
		// PathInfo(p).withInputSpecification(s).
		return this;
	}

	public String getPath() {
		return path;
	}

	public PathType getType() {
		return type;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public String getInputSpecification() {
		return inputSpecification;
	}

	public boolean exist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}
}

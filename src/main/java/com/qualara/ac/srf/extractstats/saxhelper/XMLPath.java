/*
 * Keeps a path of open element names: the root as "/StatXML", then "//DataModel" and so on for
 * each child; back removes the last "//" segment.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

public class XMLPath {

	private String path = "/";
	private String last = "";
	private int index = 1;

	private static final String root = "/";
	private static final String children = "//";
	private static final String leftbracket = "[";
	private static final String rightbracket = "]";

	public XMLPath() {
		super();
	}

	public String getPath() {
		return path;
	}

	public void next(String name) {
		if (path == root) {
			path += name;
		} else if (last.equals(name)) {
			path += children + name + leftbracket + (index++) + rightbracket;
		} else {
			path += children + name;
			index = 1;
		}
		last = name;
	}

	public void back(String name) {
		if (!path.contains(children)) {
			path = root;
		} else {
			path = path.substring(0, path.lastIndexOf(children));
		}
	}
}

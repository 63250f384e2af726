/*
 * Describes one file by name, type and description, three strings kept as written, whitespace
 * included, from attributes or child text; unset ones stay null.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A file that goes with a data group.
 */
@Copyright
public class File {
	private String name;
	private String type;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

/*
 * An immutable role that is identified by its name alone; the description plays no part in
 * equality.
 */
package com.qualara.ae.security;

import java.io.Serializable;

/**
 * A named role. Equality uses the name.
 */
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String description;

	/**
	 * The description defaults to "".
	 */
	public Role(String name) {
		this(name, "");
	}

	public Role(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Two roles with the same name and different descriptions are equal, so a set keeps whichever
	 * of them it received first.
	 */
	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Role && (name == null ? ((Role) obj).name == null : name.equals(((Role) obj).name));
	}

	@Override
	public String toString() {
		return name;
	}
}

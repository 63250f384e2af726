/*
 * An immutable group that is identified by its name alone; a null name is allowed.
 */
package com.qualara.ae.security;

import java.io.Serializable;

/**
 * A group a user belongs to. Equality uses the name only.
 */
public class Group implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	public Group(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	/**
	 * A null name matches only another group whose name is null, which agrees with hashCode
	 * returning 0 for it.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof Group && (name == null ? ((Group) obj).name == null : name.equals(((Group) obj).name));
	}

	@Override
	public String toString() {
		return name;
	}
}

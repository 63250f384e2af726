/*
 * An immutable permission that is identified and ordered by its name. The name must not be null:
 * compareTo, hashCode and equals all dereference it.
 */
package com.qualara.ae.security;

import java.io.Serializable;

/**
 * A named permission. Equality and order use the name.
 */
public class Permission implements Serializable, Comparable<Permission> {

	private static final long serialVersionUID = 1L;

	private final String name;

	public Permission(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Plain String order; the TreeSets inside Permissions rely on it for sorting and for dropping
	 * duplicates.
	 */
	@Override
	public int compareTo(Permission o) {
		return name.compareTo(o.name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Permission && name.equals(((Permission) obj).name);
	}

	@Override
	public String toString() {
		return name;
	}
}

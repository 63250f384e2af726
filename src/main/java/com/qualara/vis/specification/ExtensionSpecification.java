package com.qualara.vis.specification;

/**
 * Settings of a visualization that its program adds (a key and its value each).
 */
public class ExtensionSpecification extends AbstractSpecification {

	public String get(String key) {
		// Keys share the attribute map, so a key named "id" or "role" is the same setting as the
		// id or role.
		return getAttribute(key);
	}

	public void put(String key, String value) {
		setAttribute(key, value);
	}
}

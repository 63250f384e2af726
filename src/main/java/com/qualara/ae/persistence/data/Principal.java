/*
 * Holds a principal's name and type, an optional consumer, and two mutable maps of string
 * attributes. Identity uses only the name and the type, so two principals that differ in consumer
 * or attributes are still equal and sort together. The maps are handed out and taken in by
 * reference, so a caller who changes a returned map changes this principal.
 */
package com.qualara.ae.persistence.data;

import com.qualara.ae.security.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A stored user or group. Equality and order use the name and the type.
 */
public class Principal implements Serializable, Comparable<Principal> {

	private static final long serialVersionUID = 1L;

	public enum Type {
		USER, GROUP
	}

	private final String name;
	private final Type type;
	private Consumer consumer;
	/**
	 * Starts as an empty map, so addAttributes works without a prior setAttributes. After
	 * setAttributes, later add calls write into the caller's map.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();
	private Map<String, String> systemAttributes = new HashMap<String, String>();

	public Principal(String name, Type type) {
		this.name = name;
		this.type = type;
	}

	/**
	 * A principal of the given consumer.
	 */
	public Principal(String name, Type type, Consumer consumer) {
		this(name, type);
		this.consumer = consumer;
	}

	public Consumer getConsumer() {
		return consumer;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	public boolean isUser() {
		return type == Type.USER;
	}

	public boolean isGroup() {
		return type == Type.GROUP;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}

	/**
	 * Merges into the current map; keys that are already present take the new values.
	 */
	public void addAttributes(Map<String, String> attributes) {
		this.attributes.putAll(attributes);
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	public void setSystemAttributes(Map<String, String> systemAttributes) {
		this.systemAttributes = systemAttributes;
	}

	public void addSystemAttributes(Map<String, String> systemAttributes) {
		this.systemAttributes.putAll(systemAttributes);
	}

	@Override
	public int compareTo(Principal o) {
		// The name decides first and the enum order breaks ties, so "x" USER sorts before "x"
		// GROUP.
		int c = name.compareTo(o.name);
		return c != 0 ? c : type.compareTo(o.type);
	}

	@Override
	public int hashCode() {
		// Built from the same two fields that equals compares, so equal principals share a hash.
		return name.hashCode() * 31 + type.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Principal)) {
			return false;
		}
		Principal other = (Principal) obj;
		return name.equals(other.name) && type == other.type;
	}

	@Override
	public String toString() {
		// For example, a user named x prints as "USER:x".
		return type + ":" + name;
	}
}

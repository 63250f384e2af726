package com.qualara.ae.asl.compiler.terms;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The meta properties at the head of a program, @key="value", as a linked list in source order.
 */
public class MetaProps extends Term {

	private String key;
	private String value;
	private MetaProps next;

	public MetaProps(String key, String value, MetaProps next) {
		this.key = key;
		this.value = value;
		this.next = next;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public MetaProps getNext() {
		return next;
	}

	/**
	 * The value of the first property named key in this list, or null.
	 */
	public String getProperty(String key) {
		// The walk starts at this node only, so properties before it are not seen. When a key
		// repeats, the first match wins.
		for (MetaProps p = this; p != null; p = p.next) {
			if (p.key.equals(key)) {
				return p.value;
			}
		}
		return null;
	}

	/**
	 * The properties of this list by key, in source order; a key given twice keeps its first
	 * value, as getProperty reads it.
	 */
	public Map<String, String> toMap() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (MetaProps p = this; p != null; p = p.next) {
			if (!map.containsKey(p.key)) {
				map.put(p.key, p.value);
			}
		}
		return map;
	}

	@Override
	public String toString() {
		// Each property prints as @key="value", followed by the rest of the list after one space.
		return "@" + key + "=\"" + value + "\"" + (next == null ? "" : " " + next);
	}
}

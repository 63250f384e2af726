/*
 * Holds the kinds and attribute maps of a principal search and turns them into query fragments.
 * getKindString joins one numbered parameter per kind with '&'. getAttrString and getSysAttrString
 * both use params, which joins prefixed, URL-encoded entries with ','.
 */
package com.qualara.ae.client.meta;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The principals of the given kinds that hold the given attribute values. The ...String getters
 * give the values as the query parameters of the REST API, "" when there are none.
 */
public class PrincipalByKindAndAttributes {

	private final PrincipalKind[] kinds;
	private final Map<String, String> attributes;
	private final Map<String, String> systemAttributes;

	public PrincipalByKindAndAttributes(PrincipalKind[] kinds, Map<String, String> attributes,
			Map<String, String> systemAttributes) {
		this.kinds = kinds;
		this.attributes = attributes;
		this.systemAttributes = systemAttributes;
	}

	public PrincipalKind[] getKinds() {
		return kinds;
	}

	/**
	 * The kinds as principalKind0=user&amp;principalKind1=group.
	 */
	public String getKindString() {
		// A null array gives ""; an empty array also gives "" because the loop never runs.
		if (kinds == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < kinds.length; i++) {
			if (i > 0) {
				sb.append('&');
			}
			// The index i numbers each parameter and the enum name is lower-cased, so GROUP at
			// index 0 gives "principalKind0=group".
			sb.append("principalKind").append(i).append('=').append(kinds[i].name().toLowerCase());
		}
		return sb.toString();
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public String getAttrString() {
		return params("attr_", attributes);
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	public String getSysAttrString() {
		return params("sysattr_", systemAttributes);
	}

	/**
	 * Entries follow the map's iteration order, and a null or empty map gives "". With prefix
	 * "sysattr_", {"a":"x y"} gives "sysattr_a=x+y".
	 */
	private static String params(String prefix, Map<String, String> values) {
		if (values == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		// One try covers the whole loop. UTF-8 must be supported on every Java platform, so the
		// exception cannot arise in practice and is rethrown unchecked.
		try {
			for (Map.Entry<String, String> e : values.entrySet()) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(prefix).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}

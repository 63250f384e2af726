/*
 * Pairs a namespace prefix with its URI, with value equality over both.
 */
package com.qualara.xml;

public class Namespace {

	private String prefix;
	private String uri;

	public Namespace(String prefix, String uri) {
		this.prefix = prefix;
		this.uri = uri;
	}

	public boolean hasPrefix() {
		// A blank or whitespace-only prefix counts as no prefix.
		return prefix != null && prefix.trim().length() > 0;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getUri() {
		return uri;
	}

	@Override
	public String toString() {
		return prefix + ":" + uri;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Namespace) {

			Namespace newNamespace = (Namespace) obj;

			byte res = 0;

			if (prefix != null) {
				res += prefix.equals(newNamespace.prefix) ? 1 : 0;
			}

			if (uri != null) {
				res += uri.equals(newNamespace.uri) ? 1 : 0;
			}

			// Each non-null field that matches the other's adds one, so true needs both this
			// prefix and this URI non-null and equal.
			return res == 2 ? true : false;
		}

		return false;
	}

	public int hashCode() {
		int hash = 0;

		if (prefix != null) {
			hash += prefix.hashCode() * 3;
		}

		if (uri != null) {
			hash += uri.hashCode() * 5;
		}

		return hash;
	}

}

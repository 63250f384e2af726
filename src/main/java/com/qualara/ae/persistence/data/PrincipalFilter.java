/*
 * Holds the kinds and attribute maps that a principal search matches, fixed at construction.
 */
package com.qualara.ae.persistence.data;

import com.qualara.ae.client.meta.PrincipalKind;

import java.util.Arrays;
import java.util.Map;

/**
 * What a search of the stored principals matches: the kinds, and the attribute values they must
 * hold.
 */
public class PrincipalFilter {

	private final PrincipalKind[] kinds;
	private final Map<String, String> attributes;
	private final Map<String, String> systemAttributes;

	/**
	 * Stores the array and maps as given, without copying, so later changes to them show through
	 * the getters.
	 */
	public PrincipalFilter(PrincipalKind[] kinds, Map<String, String> attributes,
			Map<String, String> systemAttributes) {
		this.kinds = kinds;
		this.attributes = attributes;
		this.systemAttributes = systemAttributes;
	}

	public PrincipalKind[] getKinds() {
		return kinds;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	@Override
	public String toString() {
		// Example: null kinds, an empty attributes map and null system attributes print as "kinds
		// null attributes {} system attributes null".
		return "kinds " + (kinds == null ? null : Arrays.asList(kinds)) + " attributes " + attributes
				+ " system attributes " + systemAttributes;
	}
}

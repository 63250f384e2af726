package com.qualara.ae.client.meta;

/**
 * The principals that belong to a group.
 */
public class PrincipalByGroupFilter extends PrincipalFilter {

	private final String group;

	public PrincipalByGroupFilter(String group) {
		// The group name is kept as given; null is not rejected.
		this.group = group;
	}

	public String getGroup() {
		return group;
	}
}

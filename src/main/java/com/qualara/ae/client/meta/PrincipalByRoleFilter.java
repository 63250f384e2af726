package com.qualara.ae.client.meta;

import java.util.Collection;

/**
 * The principals that have a role, or all of several roles.
 */
public class PrincipalByRoleFilter extends PrincipalFilter {

	private final String role;
	private final Collection<String> roles;

	/**
	 * Exactly one of role and roles is set; which one depends on the constructor used.
	 */
	public PrincipalByRoleFilter(String role) {
		this.role = role;
		this.roles = null;
	}

	public PrincipalByRoleFilter(Collection<String> roles) {
		this.role = null;
		this.roles = roles;
	}

	/**
	 * The one role, null when several were given.
	 */
	public String getRole() {
		return role;
	}

	/**
	 * Null when the filter was built from a single role.
	 */
	public Collection<String> getRoles() {
		return roles;
	}
}

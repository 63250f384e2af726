package com.qualara.ae.client.meta;

/**
 * The principals that hold the permissions, given as a comma-separated list.
 */
public class PrincipalByPermissionFilter extends PrincipalFilter {

	private final String permissions;

	public PrincipalByPermissionFilter(String permissions) {
		// The list is kept as one string and is not split here.
		this.permissions = permissions;
	}

	public String getPermissions() {
		return permissions;
	}
}
